/*
 * Static string helper that turns a null string into "".
 */
package com.evradex.util;

public class StringUtils {

	private static String[] emptyArray = new String[0];
	
	public static String neverNull(String str) {
		return str == null ? "" : str;
	}
}
