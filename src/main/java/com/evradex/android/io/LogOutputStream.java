package com.evradex.android.io;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * LogOutputStream: writes each line to the Android log.
 */
public class LogOutputStream extends OutputStream 
{
	/** Android log priority used for output. */
	public final static int LOG_LEVEL=2;
	
	/** Log tag. */
	private String tag;
	
	/** Bytes of the current, not yet logged line. */
	private ByteArrayOutputStream buffer;
	
	/**
	 * Constructor.
	 * @param tag Tag
	 */
	public LogOutputStream(String tag)
	{
		super();
		buffer=new ByteArrayOutputStream();
		this.tag=tag;
	}
	
	/* (non-Javadoc)
	 * @see java.io.OutputStream#write(int)
	 */
	public void write(int oneByte) throws IOException {
		if (oneByte == '\n') 
		{
			// The line excludes the '\n' and is decoded with the default charset; bytes after the
			// last '\n' stay buffered.
			String string = new String(buffer.toByteArray());
			// LOG_LEVEL is 2, equal to Log.VERBOSE, so only the Log.v branch runs; other values
			// would log nothing.
			switch(LOG_LEVEL)
			{
				case Log.DEBUG: Log.d(tag, string); break;
				case Log.ERROR: Log.e(tag, string);break;
				case Log.INFO: Log.i(tag, string);break;
				case Log.VERBOSE: Log.v(tag, string);break;
				case Log.WARN: Log.w(tag, string);break;
			}
			
			buffer = new ByteArrayOutputStream();
		} 
		else 
		{
			buffer.write(oneByte);
		}
	}
}
