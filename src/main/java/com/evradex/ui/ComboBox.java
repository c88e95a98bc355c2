/*
 * Wraps an Android Spinner fed by an ArrayAdapter of strings, whose item views receive the combo
 * box's font and text color. When the spinner reports a selection, ItemSelectedListener gets the
 * index and the row's label, but only if the index differs from the last one recorded.
 * setSelectedIndex records the index before moving the spinner, so its own selection event does
 * not notify the listener.
 */
package com.evradex.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.ui.listeners.ItemSelectedListener;

public class ComboBox extends View implements AdapterView.OnItemSelectedListener
{
	private Spinner spinner;
	private ItemAdapter adapter;
	/**
	 * Starts at 0, so a selection report for index 0 that arrives before any other does not
	 * notify.
	 */
	private int selectedIndex;
	private ItemSelectedListener itemSelectedListener;
	private Font font=null;
	private Color textColor;
	
	
	public ComboBox()
	{
		this(Theme.style("ComboBox"));
	}
	

	public ComboBox(Theme theme)
	{
		if(theme!=null)
			spinner=new Spinner(new ContextThemeWrapper(currentContext(), theme.getResID()), null, theme.getAttrID());
		if(spinner==null)
			spinner=new Spinner(currentContext());
		
		androidView=spinner;
		
		spinner.setOnItemSelectedListener(this);
		// ItemAdapter ignores the layout passed here and always uses simple_spinner_item.
		adapter=new ItemAdapter(spinner.getContext(), android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	
	public void addItem(String item)
	{
		checkUiThread();
		if(item!=null)
			adapter.add(item);
	}
	
	public int getSelectedIndex()
	{
		return spinner.getSelectedItemPosition();
	}
	
	
	@Override
	public void onItemSelected(AdapterView<?> adapter, android.view.View view, int index, long id)
	{
		if(itemSelectedListener!=null && selectedIndex!=index)
			itemSelectedListener.onItemSelected(index, ((TextView)view).getText().toString());
		selectedIndex=index;
	}
	
	
	@Override
	public void onNothingSelected(AdapterView<?> adapter)
	{
		
	}
	
	public void setSelectedIndex(int index)
	{
		checkUiThread();
		selectedIndex=index;
		// selectedIndex is already equal to index when onItemSelected runs, so the listener stays
		// silent.
		spinner.setSelection(index, true);
	}
	
	final class ItemAdapter extends ArrayAdapter<String>
	{
	    public ItemAdapter(Context context, int textViewResourceId)
		{
	        super(context, android.R.layout.simple_spinner_item);
		}
	    
	    
	    @Override
	    public final android.view.View getView(int position, android.view.View convertView, ViewGroup parent)
	    {
	         // Font and color are applied on every getView call. Drop-down rows come from
	         // getDropDownView, which is not overridden here.
	         TextView v=(TextView)super.getView(position, convertView, parent);
	         if(font!=null)
	        	 v.setTypeface(font.mAndroidTypeFace);
	         if(textColor!=null)
	        	 v.setTextColor(textColor.toARGB());
	         return v;
	    }
	}
}
