package com.evradex.android.pim;

import android.database.Cursor;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The data of a PIMItem is preloaded when the item is created and cached.
 */
public class PreloadingAndroidPIMItem extends AndroidPIMItem {
    
    /**
     * the cached column values
     */
    private Map<String, Object> preloadedValues;

    /**
     * Values are read once here, while the cursor is on this item's row, so later cursor moves do
     * not change them.
     */
    public PreloadingAndroidPIMItem(Cursor cursor,
	    Map<Integer, String> columnNames, Map<String, Class> valueTypes) {
	super(cursor, columnNames);
	preloadedValues = new HashMap(valueTypes.size());
	preload(valueTypes);
    }

    @Override
    public long getDate(int field, int index) {
	return (Long) preloadedValues.get(getColumnName(field));
    }

    @Override
    public String getString(int field, int index) {
	return (String) preloadedValues.get(getColumnName(field));
    }

    @Override
    public String[] getStringArray(int field, int index) {
	return (String[]) preloadedValues.get(getColumnName(field));
    }

    /**
     * Preloads the data of this PIMItem.
     * 
     * @param fields
     *            a mapping from column name to field type
     */
    protected void preload(Map<String, Class> fields) {
	// Only String, String[] and Date columns are read; any other type is cached as null.
	for (String column : fields.keySet()) {
	    // get the type of the column
	    Class type = fields.get(column);
	    Object value;
	    // query the value and convert it
	    if (type == String.class) {
		// The super calls read the cursor directly, bypassing this class's overrides, which read
		// the cache still being filled.
		value = super.getString(column);
	    } else if (type == String[].class) {
		value = super.getStringArray(column);
	    } else if (type == Date.class) {
		value = super.getDate(column);
	    } else {
		value = null;
	    }
	    preloadedValues.put(column, value);
	}
    }
}
