/*
 * Ordering callback for Sorter; zero or less places o1 first.
 */
package com.ralverio.weareplaystation.util;

public interface Comparator
{
	public int compare(Object o1, Object o2);
}
