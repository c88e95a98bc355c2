package com.ralverio.weareplaystation;

/**
 * This class permit to connect with facebook
 * 
 * 
 */
public abstract class AbstractGeneratedFacebook {

}
