package com.ralverio.weareplaystation;

public abstract class AbstractGeneratedMySoftReference {

	public AbstractGeneratedMySoftReference(Object object) {
	}

	/**
	 * Use to get the content of a soft reference
	 * @return	the cotent
	 */
	public Object get() {
		// The base version always returns null and keeps nothing from the constructor.
		return null;
	}
}
