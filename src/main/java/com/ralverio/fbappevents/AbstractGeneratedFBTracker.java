package com.ralverio.fbappevents;

/**
 * This class represents a FBTracker object
 */
public abstract class AbstractGeneratedFBTracker {
}
