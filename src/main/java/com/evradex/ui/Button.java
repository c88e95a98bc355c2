package com.evradex.ui;

import android.view.ContextThemeWrapper;

import com.evradex.app.ResManager;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.ui.listeners.ClickListener;

public class Button extends View implements android.view.View.OnClickListener
{
	protected android.widget.Button androidButton;
	private ClickListener clickListener;
	private int contentAlignment;
	private Font font;
	
	public Button()
	{
		this(Theme.style("Button"));
	}

	public Button(Theme theme)
	{
		// A non-null theme yields a themed button through ContextThemeWrapper and the theme's
		// attribute. Otherwise the plain constructor is used.
		if(theme!=null)
			androidButton=new android.widget.Button(new ContextThemeWrapper(currentContext(), theme.getResID()), null, theme.getAttrID());
		if(androidButton==null)
			androidButton=new android.widget.Button(currentContext());
		androidView=androidButton;
		androidButton.setOnClickListener(this);
		// Not focusable in touch mode, so the first tap clicks instead of just taking focus.
		androidButton.setFocusableInTouchMode(false);
		setFocusable(false);
	}
	
	public Button(String text)
	{
		this();
		setText(text);
	}
	
	@Override
	public void onClick(android.view.View v)
	{
		if(clickListener!=null)
			clickListener.onClick(this);
	}
	
	@Override
	public void setClickListener(ClickListener listener)
	{
		clickListener=listener;
	}
	
	/**
	 * Sets the side to justify the button content.
	 * @param side Used *View* constant ALIGN_XXX see constants of View class
	 */
	public void setContentAlignment(int side)
	{
		checkUiThread();
		contentAlignment=side;
		androidButton.setGravity(toGravity(side));
	}
	
	/**
	 * Sets the button font
	 * @param font The button font
	 */
	public void setFont(Font font)
	{
		// Checked before the thread check, so a null font throws NullPointerException on any
		// thread.
		if(font==null)
			throw new NullPointerException("The setFont() method parameter should not be null");
		checkUiThread();
		this.font=font;
		androidButton.setTypeface(font.mAndroidTypeFace);
		// Android reads this size as scaled pixels.
		androidButton.setTextSize(font.getSize());
	}
	
	/**
	 * Sets the button label
	 * @param resourceID Resource id of the label
	 */
	public void setText(int resourceID)
	{
		setText(ResManager.getString(resourceID));
	}
	
	/**
	 * Sets the button label
	 * @param label Button label
	 */
	public void setText(String label)
	{
		checkUiThread();
		androidButton.setText(label);
	}
	
	/**
	 * Sets button label text color
	 * @param color The text color
	 */
	public void setTextColor(Color color)
	{
		checkUiThread();
		// A null color is ignored and the current color stays.
		if(color!=null)
			androidButton.setTextColor(color.toARGB());
	}
}
