/*
 * Adapts a java.net.URLConnection to the J2ME connection interfaces, so MIDP code can read
 * headers, URL parts and streams through one object. The constructors chain from a string to a URL
 * to openConnection() and store the result; only the string form applies Connector mode flags and
 * an optional connect timeout. Almost every method forwards to the wrapped connection or its URL.
 * HTTP-specific methods cast to HttpURLConnection and getSecurityInfo casts to HttpsURLConnection,
 * so those need a connection opened from a matching URL. Request method and properties must be set
 * before any stream or response call, because those calls send the request.
 */
package com.evradex.android.io;

import com.evradex.android.io.https.AndroidSecurityInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.HttpsConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SecurityInfo;
import javax.microedition.io.StreamConnection;
import javax.net.ssl.HttpsURLConnection;

/**
 * AndroidURLConnection: J2ME connection backed by a java.net.URLConnection.
 */
public class AndroidURLConnection implements 
		Connection, HttpConnection, HttpsConnection, InputConnection, OutputConnection,
		StreamConnection 
{
	/** Underlying Java URLConnection. */
	protected URLConnection connection;
	
	/**
	 * Constructor.
	 * @param url
	 * @param mode
	 * @param timeout
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	public AndroidURLConnection(String url,int mode,boolean timeout) throws MalformedURLException,IOException
	{
		// Parsing the string first means a malformed URL throws MalformedURLException before any
		// connection object exists.
		this( new URL(url));
		// READ and READ_WRITE enable input; WRITE alone leaves doInput at the URLConnection
		// default.
		if (Connector.READ == mode || Connector.READ_WRITE == mode)
			connection.setDoInput(true);
		// WRITE and READ_WRITE enable output, which openOutputStream needs to send a request body;
		// READ alone leaves it unset.
		if (mode == Connector.WRITE || mode == Connector.READ_WRITE)
			connection.setDoOutput(true);
		// Only the connect phase gets the 5000 ms limit; no read timeout is set here.
		if ( timeout) connection.setConnectTimeout(5000);
	}
	
	/**
	 * Constructor.
	 * @param url URL
	 * @throws IOException
	 */
	public AndroidURLConnection(URL url) throws IOException
	{
		// openConnection() creates the connection object without contacting the server; the
		// network is reached later by stream, header or response calls.
		this(url.openConnection());
	}
	
	/**
	 * Constructor
	 * @param connection a java URLConnection
	 */
	public AndroidURLConnection(URLConnection connection)
	{
		this.connection=connection;
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#close()
	 */
	public void close() throws IOException 
	{
		// Only drops the reference and closes no stream; every other method dereferences
		// connection, so none may be called after this.
		connection=null;
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getDate()
	 */
	public long getDate() 
	{
		return connection.getDate();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getEncoding()
	 */
	public String getEncoding() 
	{
		return connection.getContentEncoding();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getExpiration()
	 */
	public long getExpiration() 
	{
		return connection.getExpiration();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getFile()
	 */
	public String getFile() 
	{
		URL url=connection.getURL();
		return url.getFile();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getHeaderField(int)
	 */
	public String getHeaderField(int n) 
	{ 
		// URLConnection returns null once n is past the last header, so callers can loop over
		// indexes until they get null.
		return connection.getHeaderField(n);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getHeaderField(java.lang.String)
	 */
	public String getHeaderField(String name) 
	{ 
		return connection.getHeaderField(name);
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getHeaderFieldDate(java.lang.String, long)
	 */
	public long getHeaderFieldDate(String name, long def) 
	{
		return connection.getHeaderFieldDate(name, def);
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getHeaderFieldInt(java.lang.String, int)
	 */
	public int getHeaderFieldInt(String name, int def) 
	{
		return connection.getHeaderFieldInt(name, def);
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getHeaderFieldKey(int)
	 */
	public String getHeaderFieldKey(int n) 
	{
		return connection.getHeaderFieldKey(n);
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getHost()
	 */
	public String getHost() 
	{
		URL url=connection.getURL();
		return url.getHost();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getLastModified()
	 */
	public long getLastModified() 
	{
		return connection.getLastModified();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getLength()
	 */
	public long getLength() 
	{
		// The int content length is widened to long and stays -1 when the server sends no length.
		return connection.getContentLength();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getPort()
	 */
	public int getPort() 
	{
		URL url=connection.getURL();
		// Falls back to the protocol's default port when the URL gives no explicit port.
		return url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getProtocol()
	 */
	public String getProtocol() 
	{
		URL url=connection.getURL();
		return url.getProtocol();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getQuery()
	 */
	public String getQuery() 
	{
		URL url=connection.getURL();
		return url.getQuery();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getRef()
	 */
	public String getRef() 
	{
		URL url=connection.getURL();
		return url.getRef();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getRequestMethod()
	 */
	public String getRequestMethod() 
	{
		// For a non-HTTP URL this cast throws ClassCastException; getResponseCode and
		// getResponseMessage use the same cast.
		HttpURLConnection myconnection=(HttpURLConnection)connection;
		return myconnection.getRequestMethod();
	}

	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getRequestProperty(java.lang.String)
	 */
	public String getRequestProperty(String key) 
	{
		return connection.getRequestProperty(key);
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getResponseCode()
	 */
	public int getResponseCode() throws IOException 
	{
		// Sends the request if it has not gone out yet, so request setup has to come before this
		// call.
		HttpURLConnection myconnection=(HttpURLConnection)connection;
		return myconnection.getResponseCode();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getResponseMessage()
	 */
	public String getResponseMessage() throws IOException 
	{
		HttpURLConnection myconnection=(HttpURLConnection)connection;
		return myconnection.getResponseMessage();
	}

	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpsConnection#getSecurityInfo()
	 */
	public SecurityInfo getSecurityInfo() 
	{
		// Each call builds a new wrapper, and only an https URL yields a connection this cast
		// accepts.
		return new AndroidSecurityInfo((HttpsURLConnection)connection);
		
	}

	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getType()
	 */
	public String getType() 
	{
		return connection.getContentType();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#getURL()
	 */
	public String getURL() 
	{
		URL url=connection.getURL();
		return url.toString();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.InputConnection#openDataInputStream()
	 */
	public DataInputStream openDataInputStream() throws IOException 
	{
		return new DataInputStream(openInputStream());
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.OutputConnection#openDataOutputStream()
	 */
	public DataOutputStream openDataOutputStream() throws IOException 
	{
		return new DataOutputStream(openOutputStream());
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.InputConnection#openInputStream()
	 */
	public InputStream openInputStream() throws IOException 
	{
		// Getting the input stream connects and sends the request, after which request method and
		// properties can no longer change.
		return connection.getInputStream();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.OutputConnection#openOutputStream()
	 */
	public OutputStream openOutputStream() throws IOException 
	{
		return connection.getOutputStream();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#setRequestMethod(java.lang.String)
	 */
	public void setRequestMethod(String method) 
	{
		try 
		{
			// POST turns on output before the method is set, so openOutputStream can write a body
			// even when the constructor was given READ mode.
			if ("POST".equals(method)) connection.setDoOutput(true);
			HttpURLConnection myconnection=(HttpURLConnection)connection;
			myconnection.setRequestMethod(method);
		} catch (ProtocolException e) 
		{
			// An unsupported method is only printed, and the previously set method stays in
			// effect.
			e.printStackTrace();
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.io.HttpConnection#setRequestProperty(java.lang.String, java.lang.String)
	 */
	public void setRequestProperty(String key, String value) 
	{
		// URLConnection accepts this only before it connects; after a stream or response call it
		// throws IllegalStateException.
		connection.setRequestProperty(key,value);
	}
}
