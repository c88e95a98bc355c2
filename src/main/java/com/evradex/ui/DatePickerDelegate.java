/*
 * Operations that DatePicker forwards to its dialog or inline implementation, plus getUI for the
 * native view.
 */
package com.evradex.ui;

import com.evradex.graphics.Color;
import com.evradex.graphics.Font;

import java.util.Calendar;
import java.util.Date;

public interface DatePickerDelegate {

	public Date getDate();

	public android.view.View getUI();

	public void setContentAlignment(int alignment);

	public void setDate(Calendar date);

	public void setFont(Font font);

	public void setTextColor(Color c);

}
