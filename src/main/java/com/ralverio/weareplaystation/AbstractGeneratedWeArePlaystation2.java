/*
 * Abstract subclass of WeArePlaystation that declares no members of its own.
 */
package com.ralverio.weareplaystation;

public abstract class AbstractGeneratedWeArePlaystation2 extends WeArePlaystation {
}
