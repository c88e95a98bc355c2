package com.ralverio.weareplaystation.communication;

/** This exception is occured when we request a link which is not well formated */
public class InvalidLinkException extends Exception {
}
