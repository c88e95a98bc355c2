package com.evradex.io.file;

/**
 * A file of the device's file system.
 */
public class File {

    public final java.io.File nativeFile;

    public File(String path) {
        nativeFile = new java.io.File(path);
    }
}
