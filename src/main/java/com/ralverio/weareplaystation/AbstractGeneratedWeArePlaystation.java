package com.ralverio.weareplaystation;

/**
 * This class present WeArePlaystation class.
 * 
 * 
 */
public abstract class AbstractGeneratedWeArePlaystation extends WeArePlaystationGeneric {

}
