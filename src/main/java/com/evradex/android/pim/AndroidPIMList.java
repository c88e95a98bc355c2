/*
 * Runs a content-provider query over a fixed URI and column set and returns the rows as PIM items,
 * one per row, built by the subclass's create. Each call to items runs a fresh query and returns
 * its own enumeration. Every cursor opened by items is kept until close, which closes them all, so
 * enumerations can only be used until then.
 */
package com.evradex.android.pim;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMItem;
import javax.microedition.pim.PIMList;

/**
 * A PIMList that queries a content provider. 
 * 
 * This base class takes the URI, used as first argument for the {@link ContentResolver#query(Uri, String[], String, String[], String)}
 * method.
 * 
 */
public abstract class AndroidPIMList implements PIMList {
	
	/**
	 * the name of the list
	 */
	private String name;
	/**
	 * the content resolver to use for the queries
	 */
	protected ContentResolver contentResolver;
	/**
	 * the base URI for queries
	 */
	private Uri uri;
	/**
	 * the selected columns
	 */
	private String[] columns;
	/**
	 * Every cursor handed out by items, kept so that close can release them.
	 */
	private Collection<Cursor> openCursors;
	
	protected AndroidPIMList(String name, ContentResolver cr, Uri uri, String[] columns)
	{
		super();
		
		this.name = name;
		contentResolver = cr;
		this.uri = uri;
		this.columns = columns;
		openCursors = new ArrayList<Cursor>();
	}

	public static final String[] convert(Collection<String> columns)
	{
		return convert(columns, new String[0]);
	}

	/**
	 * Places firstColumns ahead of the collection's values, which follow in iteration order; for
	 * example, {x, y} and [a, b] give {x, y, a, b}.
	 */
	public static final String[] convert(Collection<String> columns, String[] firstColumns)
	{
		String[] c = new String[columns.size() + firstColumns.length];
		System.arraycopy(firstColumns, 0, c, 0, firstColumns.length);
		int i = firstColumns.length;
		for(Iterator<String> it = columns.iterator(); it.hasNext(); i++)
			c[i] = it.next();
		return c;
	}

	/**
	 * @see PIMList#close()
	 */
	public void close() throws PIMException
	{
		for(Iterator it = openCursors.iterator(); it.hasNext();)
			((Cursor)it.next()).close();
		openCursors.clear();
	}
	protected abstract PIMItem create(Cursor cursor);

	public String getName()
	{
		return name;
	}

	public Enumeration items() throws PIMException
	{

		Cursor cursor = contentResolver.query(uri, columns, null, null, null);
		// A null cursor becomes a PIMException naming the URI and the columns joined with ', '.
		if(cursor == null)
		{
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < columns.length; i++)
			{
				sb.append(columns[i]);
				if(i < columns.length - 1)
					sb.append(", ");
			}
			throw new PIMException("invalid query " + uri.toString() + " " + sb);
		}
		
		openCursors.add(cursor);
		return new ItemEnumeration(cursor);
	}
	private final class ItemEnumeration implements Enumeration
	{
		private Cursor cursor;
		private AndroidPIMList owner = AndroidPIMList.this;

		public ItemEnumeration(Cursor cursor)
		{
			super();
			this.cursor = cursor;
			
			// Positions on the first row; on an empty result isAfterLast is true straight away, so
			// no items are produced.
			cursor.moveToFirst();
		}

		/**
		 * @see java.util.Enumeration#hasMoreElements()
		 */
		public final boolean hasMoreElements()
		{
			return !cursor.isAfterLast();
		}

		/**
		 * @see java.util.Enumeration#nextElement()
		 */
		public final Object nextElement()
		{
			// The item is built before moving on, so create sees the row that is being returned.
			PIMItem item = owner.create(cursor);
			cursor.moveToNext();
			return item;
		}
	}
}
