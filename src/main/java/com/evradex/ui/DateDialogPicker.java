/*
 * A button whose label is the date held in its Calendar, formatted in the device's medium date
 * style. A click opens DatePicker's chooser, and a picked date that differs is written back
 * through setDate. setDate relabels the button and notifies DateChangedListener, with the
 * DatePicker given to the constructor as the source. Months are 1-based in this API and 0-based
 * inside Calendar.
 */
package com.evradex.ui;

import android.text.format.DateFormat;

import com.evradex.ui.listeners.DateChangedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * A view for selecting a date as a button only. A click on the button opens a chooser to pick a date.
 * 
 * @category UI
 */
public class DateDialogPicker extends Button implements android.view.View.OnClickListener, DatePickerDelegate
{
	/**
	 * setDate(Calendar) stores the caller's object itself, so later changes the caller makes to it
	 * reach this picker.
	 */
	private Calendar calendar;
	private DateChangedListener dateChangedListener;
	private DatePicker datePicker;
	
	public DateDialogPicker(DatePicker picker)
	{
		datePicker=picker;
		setToday();
		androidView.setOnClickListener(this);
	}
	
	private void refreshBackground()
	{
		setText(DateFormat.getMediumDateFormat(currentContext()).format(getDate()));
		// Every setDate call notifies, even when the date is unchanged.
		onDateChanged(getYear(), getMonth(),  getDay());
	}
	
	public Calendar getCalendar()
	{
		return calendar;
	}
	
	@Override
	public Date getDate()
	{
		return calendar.getTime();
	}

	public int getDay()
	{
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getMonth()
	{
		// Example: Calendar.MONTH 0 (January) is returned as 1.
		return calendar.get(Calendar.MONTH)+1;
	}

	public int getYear()
	{
		return calendar.get(Calendar.YEAR);
	}
	
	@Override
	public void onClick(android.view.View view)
	{
		final DateDialogPicker picker=this;
		DatePicker.openChooser(null, getCalendar(), new DateChangedListener()
		{
			@Override
			public final void onDateChanged(View view, int day, int month, int year)
			{
				// Skips the write-back, and the notification it would cause, when the chooser
				// returns the current date.
				if(day!=picker.getDay() || month!=picker.getMonth() || year!=picker.getYear())
					picker.setDate(day, month, year);
			}
		});
	}

	public void onDateChanged(int year, int monthOfYear, int dayOfMonth)
	{
		if(dateChangedListener!=null)
			dateChangedListener.onDateChanged(datePicker, dayOfMonth, monthOfYear, year);
	}

	public void setDate(int day, int month, int year)
	{
		// Example: month 3 is stored as Calendar index 2, which is March.
		calendar.set(Calendar.MONTH, month-1);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.YEAR, year);
		refreshBackground();
	}

	@Override
	public void setDate(Calendar calendar)
	{
		// A null calendar falls back to the current date and time.
		this.calendar=calendar==null ? Calendar.getInstance() : calendar;
		refreshBackground();
	}

	public void setToday()
	{
		setDate(Calendar.getInstance());
	}
}
