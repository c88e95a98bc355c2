/*
 * Concrete class that inherits everything from AbstractGeneratedWeArePlaystation2 and declares
 * nothing.
 */
package com.ralverio.weareplaystation;

public class WeArePlaystation2 extends AbstractGeneratedWeArePlaystation2 {
}
