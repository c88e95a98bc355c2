/*
 * Shows an inline Android date widget for a DatePicker and keeps a Calendar in step with it both
 * ways. The constructor seeds the widget from the calendar, setDate pushes a new calendar through
 * refreshBackground, and onDateChanged writes the user's choice back. The getters report months
 * numbered 1 to 12.
 */
package com.evradex.ui;

import android.view.ContextThemeWrapper;

import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.ui.android.APILevel11;
import com.evradex.ui.listeners.DateChangedListener;
import com.evradex.util.DeviceInfo;

import java.util.Calendar;
import java.util.Date;

public class DateInlinePicker extends View
		implements
			android.widget.DatePicker.OnDateChangedListener,
			DatePickerDelegate {

	private DatePicker datePicker;
	private Calendar calendar = Calendar.getInstance();
	private android.widget.DatePicker androidDatePicker;

	public DateInlinePicker(DatePicker datePicker) {
		this.datePicker = datePicker;
		Theme theme = Theme.style("DatePicker");
		ContextThemeWrapper c = new ContextThemeWrapper(View.currentContext(), theme.getResID());
		this.androidDatePicker = new android.widget.DatePicker(c, null, theme.getAttrID());
		this.androidView = androidDatePicker;
		if (DeviceInfo.getOSVersion() >= 11) {
			// On OS version 11 and later the widget's calendar view is turned off.
			APILevel11.datePickerSetCalendarViewShown(androidDatePicker, false);
		}
		// The widget counts months from 0, so a 1-based March (3) goes in as 2; this call also
		// registers the change callback.
		androidDatePicker.init(getYear(), getMonth() - 1, getDay(),
				this);
	}

	private void refreshBackground() {
		androidDatePicker.updateDate(getYear(), getMonth() - 1, getDay());
	}

	public Date getDate() {
		return this.calendar.getTime();
	}

	public int getDay() {
		return this.calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getMonth() {
		return this.calendar.get(Calendar.MONTH) + 1;
	}

	public int getYear() {
		return this.calendar.get(Calendar.YEAR);
	}

	private DateChangedListener dateChangedListener;

	@Override
	public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The widget month is already 0-based, like Calendar, so it is stored unshifted, mutating
		// the held Calendar object.
		this.calendar.set(year, monthOfYear, dayOfMonth);
		if (dateChangedListener != null) {
			dateChangedListener.onDateChanged(datePicker, getDay(), getMonth(), getYear());
		}
	}

	public void setContentAlignment(int alignment) {
	}

	public void setDate(Calendar calendar) {
		// A null calendar resets to now; otherwise the caller's object is kept, not copied.
		this.calendar = calendar == null ? Calendar.getInstance() : calendar;
		refreshBackground();
	}

	public void setFont(Font font) {
	}

	public void setTextColor(Color color) {
	}

}
