/*
 * Calls DatePicker.setCalendarViewShown, which exists from API level 11, as one static method.
 */
package com.evradex.ui.android;

import android.widget.DatePicker;

import com.evradex.mad.DoNotObfuscate;

public class APILevel11 implements DoNotObfuscate { // API >= 11

	public static void datePickerSetCalendarViewShown(DatePicker datePicker, boolean shown) {
		datePicker.setCalendarViewShown(shown);
	}

}
