/*
 * Holds a photo or video's type, filename, file and bytes behind protected getters. getName
 * returns "photo" only for PHOTO, and "video" otherwise, null included.
 */
package com.valdelio;

import java.io.File;

public class Media {
  protected enum MediaType { PHOTO, VIDEO }

  protected String getName() { return (mediaType == MediaType.PHOTO) ? "photo" : "video"; }

  protected String getFilename() { return filename; }

  protected File getFile() { return mediaFile; }

  protected byte[] getBytes() { return mediaBytes; }

  private MediaType mediaType;
  private String filename;
  private File mediaFile;
  private byte[] mediaBytes;
}
