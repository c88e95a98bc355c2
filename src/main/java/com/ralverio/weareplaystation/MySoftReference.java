/*
 * Wraps a value in a SoftReference; get returns it, or null once the collector clears it.
 */
package com.ralverio.weareplaystation;

import java.lang.ref.SoftReference;

public class MySoftReference extends AbstractGeneratedMySoftReference {
	
	SoftReference ref = null;

	public MySoftReference(Object value) {
		super(value);
		ref = new SoftReference(value);
	}
	

    @Override
    public Object get() {
        return ref.get();
    }
}
