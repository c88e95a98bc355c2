/*
 * Checked exception that carries only a message.
 */
package com.valdelio;

public class BazaarException extends Exception {
    public BazaarException(String msg) {
        super(msg);
    }
}
