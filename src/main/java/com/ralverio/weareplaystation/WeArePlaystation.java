package com.ralverio.weareplaystation;

/**
 * This class present WeArePlaystation class.
 * 
 * 
 */
public class WeArePlaystation extends AbstractGeneratedWeArePlaystation {


}
