/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.evradex.ui;

public class CrossThreadException extends RuntimeException
{
	public CrossThreadException(String msg)
	{
		super(msg);
	}
}
