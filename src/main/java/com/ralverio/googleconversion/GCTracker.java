package com.ralverio.googleconversion;

/**
 * This class represents a GCTracker object
 * This object is use to send event to google conversion tracker.
 * 
 */
public class GCTracker extends AbstractGeneratedGCTracker{
}
