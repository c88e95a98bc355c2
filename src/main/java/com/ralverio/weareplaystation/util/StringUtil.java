package com.ralverio.weareplaystation.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text helpers for the server's data.
 */
public class StringUtil
{
	/**
	 * Encodes a value for a URL query, in UTF-8.
	 */
	public static String urlEncode(String value)
	{
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Turns the server's HTML text into plain text: line breaks and paragraphs become new lines,
	 * other tags are dropped and the common entities are decoded. null stays null.
	 */
	public static String cleanHtmlString(String html)
	{
		if (html == null)
			return null;
		String text = html.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "");
		text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
		return text.trim();
	}
}
