/*
 * Lets the app pick a date through a popup dialog or an inline widget, chosen at construction, and
 * forwards each setter to that DatePickerDelegate. setDate validates year, day and month before
 * handing the Calendar on, and the Date overload converts to a GregorianCalendar first. The static
 * openChooser path shows a DatePickerFragment and reports the picked date to a listener. The
 * shared static currentFragment allows only one such dialog, and the fragment clears it on cancel
 * or dismiss.
 */
package com.evradex.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;

import com.evradex.app.Controller;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.ui.listeners.DateChangedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePicker extends View {

	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

		private Calendar calendar;
		private DateChangedListener dateChangedListener;

		/**
		 * The fragment manager re-creates the fragment with this constructor after the activity
		 * is re-created; the dialog then restores the date that it showed.
		 */
		public DatePickerFragment() {
			this(Calendar.getInstance());
		}

		public DatePickerFragment(Calendar calendar) {
			super();
			this.calendar = calendar;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			super.onCancel(dialog);
			currentFragment = null;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the given date as the default date in the picker
			Calendar c = calendar;
			int year = c.get(Calendar.YEAR);
			// Calendar.MONTH is 0-based, the same base DatePickerDialog takes, so it is passed
			// unchanged.
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			Context context = View.currentContext();
			Theme theme = Theme.style("DatePickerDialog");
			context = new ContextThemeWrapper(context, theme.getResID());
			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(context, theme.getResID(), this, year, month, day);
		}

		public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
			if (dateChangedListener != null) {
				// The picked month arrives 0-based and is shifted to 1–12, so June (5) becomes 6.
				// The picker argument is null because this path has no DatePicker instance.
				dateChangedListener.onDateChanged(null, day, month + 1, year);
			}
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			super.onDismiss(dialog);
			currentFragment = null;
		}

		public void setListener(DateChangedListener l) {
			this.dateChangedListener = l;
		}
	}

	public static void openChooser(View view, Calendar date, DateChangedListener listener)
			throws NullPointerException {
		// A call made while a dialog is open is ignored, and its date and listener are dropped.
		if (currentFragment == null) {
			DatePickerFragment fragment = new DatePickerFragment(date);
			fragment.setListener(listener);
			currentFragment = fragment;
			fragment.show(Controller.sharedInstance.getCurrent().getActivity().getSupportFragmentManager(), "datePicker");
		}
	}

	private DatePickerDelegate delegate;
	private static DialogFragment currentFragment;

	public DatePicker() {
		this(0);
	}

	public DatePicker(int mode) {
		// Mode 0 gives the dialog delegate; any other value gives the inline one.
		if (mode == 0) {
			delegate = new DateDialogPicker(this);
		} else {
			delegate = new DateInlinePicker(this);
		}
		this.androidView = delegate.getUI();
		this.contentStretchWidth = 2;
	}

	private static void stretchToLayoutValue(int year) {
		// Rejects only negative years; zero passes.
		if (year < 0) {
			throw new IllegalArgumentException("Year must be positive but was " + year);
		}
	}

	private static void checkMonth(int month) {
		if (month <= 0 || month > 12) {
			throw new IllegalArgumentException("Month should be between 1 and 12");
		}
	}

	private static void checkDay(int day) {
		if (day <= 0 || day > 31) {
			throw new IllegalArgumentException("Day should be between 1 and 31");
		}
	}

	public Date getDate() {
		return delegate.getDate();
	}

	public void setContentAlignment(int alignment) {
		checkUiThread();
		delegate.setContentAlignment(alignment);
	}

	public void setDate(Calendar date) {
		checkUiThread();
		// A null date throws NullPointerException here. Checks run year, day, then month, with
		// MONTH shifted from 0-based to 1–12.
		stretchToLayoutValue(date.get(Calendar.YEAR));
		checkDay(date.get(Calendar.DAY_OF_MONTH));
		checkMonth(date.get(Calendar.MONTH) + 1);
		delegate.setDate(date);
	}

	public void setDate(Date date) {
		checkUiThread();
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		setDate(calendar);
	}

	public void setFont(Font font) {
		if (font == null) {
			throw new NullPointerException("The setFont() method parameter should not be null");
		}
		checkUiThread();
		delegate.setFont(font);
	}

	public void setTextColor(Color c) {
		checkUiThread();
		delegate.setTextColor(c);
	}

}
