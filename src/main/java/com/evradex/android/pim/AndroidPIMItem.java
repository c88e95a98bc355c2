/*
 * Reads PIM values from the current row of a cursor it shares with its list, turning a numeric
 * field into a column name through the given map. The date and string getters look the column up
 * by name on each call, so they return whatever row the cursor is on at that moment. Every add,
 * set, category and commit method does nothing, and the remaining getters return fixed defaults.
 */
package com.evradex.android.pim;

import android.database.Cursor;

import java.util.Map;

import javax.microedition.pim.PIMItem;
import javax.microedition.pim.PIMList;

/**
 * A PIMItem that obtains properties from the contacts database of the Android
 * platform.
 */
public class AndroidPIMItem implements PIMItem {

	/**
	 * Not owned here: the list creates, advances and closes this cursor.
	 */
	private Cursor cursor;

	private Map<Integer, String> columnNames;

	public AndroidPIMItem(Cursor cursor, Map<Integer, String> columnNames) {
		this.cursor = cursor;
		this.columnNames = columnNames;
	}

	public void addBinary(int arg0, int arg1, byte[] arg2, int arg3, int arg4) {

	}

	public void addBoolean(int arg0, int arg1, boolean arg2) {

	}

	public void addDate(int arg0, int arg1, long arg2) {

	}

	public void addInt(int arg0, int arg1, int arg2) {

	}

	public void addString(int arg0, int arg1, String arg2) {

	}

	public void addStringArray(int arg0, int arg1, String[] arg2) {

	}

	public void addToCategory(String arg0) {

	}

	public void commit() {

	}

	/**
	 * Every field reports exactly one value.
	 */
	public int countValues(int arg0) {
		return 1;
	}

	public int getAttributes(int arg0, int arg1) {
		return 0;
	}

	public byte[] getBinary(int arg0, int arg1) {
		return null;
	}

	public boolean getBoolean(int arg0, int arg1) {
		return false;
	}

	public String[] getCategories() {
		return null;
	}

	/**
	 * Unlike getString and getDate, this rejects a field with no mapped column by throwing a
	 * NullPointerException that names the field.
	 */
	protected int getColumnIndex(int field) {
		String columnName = getColumnName(field);
		if (columnName == null)
			throw new NullPointerException("no column name for field " + field);
		return cursor.getColumnIndex(columnName);
	}

	protected String getColumnName(int field) {
		return (String) columnNames.get(field);
	}

	public long getDate(int field, int indexInGroup) {
		return getDate(getColumnName(field));
	}

	/**
	 * The column index is looked up by name on each call, and the value is read as a long.
	 */
	public long getDate(String columnName) {
		return cursor.getLong(cursor.getColumnIndex(columnName));
	}

	public int[] getFields() {
		return null;
	}

	public int getInt(int field, int index) {
		return 0;
	}

	public PIMList getPIMList() {
		return null;
	}

	public String getString(int field, int indexInGroup) {
		return getString(getColumnName(field));
	}

	public String getString(String columnName) {
		return cursor.getString(cursor.getColumnIndex(columnName));
	}

	public String[] getStringArray(int field, int indexInGroup) {
		return getStringArray(getColumnName(field));
	}

	/**
	 * Wraps the single column string in a one-element array, so a NAME of 'Ann' gives {'Ann'}.
	 */
	public String[] getStringArray(String columnName) {
		return new String[] { getString(columnName) };
	}

	public boolean isModified() {
		return false;
	}

	public int maxCategories() {
		return 0;
	}

	public void removeFromCategory(String arg0) {

	}

	public void removeValue(int arg0, int arg1) {

	}

	public void setBinary(int arg0, int arg1, int arg2, byte[] arg3, int arg4,
			int arg5) {

	}

	public void setBoolean(int arg0, int arg1, int arg2, boolean arg3) {

	}

	public void setDate(int arg0, int arg1, int arg2, long arg3) {

	}

	public void setInt(int arg0, int arg1, int arg2, int arg3) {

	}

	public void setString(int arg0, int arg1, int arg2, String arg3) {

	}

	public void setStringArray(int arg0, int arg1, int arg2, String[] arg3) {

	}
}
