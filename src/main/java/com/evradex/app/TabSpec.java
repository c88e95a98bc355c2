/*
 * Describes one tab: its target screen class, params, text and icons, plus optional selected-state
 * background, fonts and text colors. Setters return this so calls can be chained, and three flags
 * record whether any background, font or text-color setter has run. combineWithTabSpec fills the
 * fields still unset from another spec. TabScreen.addTab uses it to apply the spec from
 * setCustomTabBar as defaults before the tab reaches the TabManager.
 */
package com.evradex.app;

import android.graphics.drawable.Drawable;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;

/**
 * Defines a tab specification. This object is used when you want your tabs to have custom look 
 * (text color, fonts, custom "selected" background, etc).
 */
public class TabSpec 
{
    private String text;
    private Drawable icon, selectedIcon;

    private Drawable selectedBackgroundImage;
    private Background selectedBackground;
    private Color selectedBackgroundColor;

    private Class screen;
    private ScreenParams params;

    /**
     * Set by each selected-background setter, even one given null, and never reset.
     */
    private boolean customBackground = false;

    private Font font;
    private Font selectedFont;

    private Color fontColor;
    private Color selectedFontColor;

    /**
     * customFont is raised by setFont or setSelectedFont, and customTextColor by either color
     * setter; neither is ever reset.
     */
    private boolean customFont = false;
    private boolean customTextColor = false;

    /**
     * Constructors are private, so instances come only from newTabSpec.
     */
    private TabSpec() {}

    private TabSpec(Class screen)
    {
	this.screen = screen;
    } 		

    /**
     * Private drawable path shared by the Image setter and combineWithTabSpec, so both raise
     * customBackground.
     */
    private TabSpec setSelectedBackgroundDrawable(Drawable background)
    {
	this.selectedBackgroundImage = background;
	this.customBackground = true;
	return this;
    }

    public static TabSpec newTabSpec()
    {
	return new TabSpec();
    }

    public static TabSpec newTabSpec(Class screen)
    {
	return new TabSpec(screen);
    }

    /**
     * Fills the values not set on this spec from the given spec.
     * 
     * @param tabSpec
     * @return this spec
     */
    public TabSpec combineWithTabSpec(TabSpec tabSpec)
    {
	// A null argument leaves the spec unchanged. Values already set here win. Example: this spec
	// has text "A", and the other has text "B" and a font color; the result keeps "A", takes the
	// font color and raises customTextColor. Style fields are copied only when the other value is
	// non-null, so copying never raises a flag for nothing. Icons are assigned directly and raise
	// no flag.
	if (tabSpec != null) {
	    if(this.screen == null)
		this.setScreen(tabSpec.getScreen());
	    if (this.params == null) 
		this.setParams(tabSpec.getParams());
	    if (this.text == null) 
		this.setText(tabSpec.getText());
	    if (this.icon == null) 
		this.icon = tabSpec.getIcon();
	    if (this.selectedIcon == null) 
		this.selectedIcon = tabSpec.getSelectedIcon();
	    if (this.selectedBackgroundImage == null && tabSpec.getSelectedBackgroundImage() != null) 
		this.setSelectedBackgroundDrawable(tabSpec.getSelectedBackgroundImage());
	    if (this.selectedBackground == null && tabSpec.getSelectedBackground() != null) 
		this.setSelectedBackground(tabSpec.getSelectedBackground());
	    if (this.selectedBackgroundColor == null && tabSpec.getSelectedBackgroundColor() != null) 
		this.setSelectedBackgroundColor(tabSpec.getSelectedBackgroundColor());
	    if (this.font == null && tabSpec.getFont() != null) 
		this.setFont(tabSpec.getFont());
	    if (this.selectedFont == null && tabSpec.getSelectedFont() != null)
		this.setSelectedFont(tabSpec.getSelectedFont());
	    if (this.fontColor == null && tabSpec.getFontColor() != null) 
		this.setFontColor(tabSpec.getFontColor());
	    if (this.selectedFontColor == null && tabSpec.getSelectedFontColor() != null) 
		this.setSelectedFontColor(tabSpec.getSelectedFontColor());
	}
	return this;
    }

    public Font getFont()
    {
	return this.font;
    }

    public Color getFontColor()
    {
	return this.fontColor;
    }

    public Drawable getIcon()
    {
	return this.icon;
    }	

    public ScreenParams getParams()
    {
	return this.params;
    }

    public Class getScreen()
    {
	return this.screen;
    }

    public Background getSelectedBackground()
    {
	return this.selectedBackground;
    }

    public Color getSelectedBackgroundColor()
    {
	return this.selectedBackgroundColor;
    }

    public Drawable getSelectedBackgroundImage()
    {
	return this.selectedBackgroundImage;
    }

    public Font getSelectedFont()
    {
	return this.selectedFont;
    }

    public Color getSelectedFontColor()
    {
	return this.selectedFontColor;
    }

    public Drawable getSelectedIcon() 
    {
	return this.selectedIcon;
    }

    public String getText()
    {
	return this.text;
    }

    /**
     * True after any of the three selected-background setters.
     */
    public boolean isCustomBackGround()
    {
	return this.customBackground;
    }

    public boolean isCustomFont()
    {
	return this.customFont;
    }

    public boolean isCustomTextColor()
    {
	return this.customTextColor;
    }

    public TabSpec setFont(Font font)
    {
	this.font = font;
	this.customFont = true;
	return this;
    }

    public TabSpec setFontColor(Color color)
    {
	this.fontColor = color;
	this.customTextColor = true;
	return this;
    }

    public TabSpec setImage(int resId)
    {	
	// The resource is loaded as an Image and only its drawable is kept.
	return this.setImage(ResManager.getImage(resId));
    }

    public TabSpec setImage(Image icon)
    {
	// A null Image throws NullPointerException here.
	this.icon = icon.mAndroidDrawable;
	return this;
    }

    public TabSpec setParams(ScreenParams params)
    {
	this.params = params;
	return this;
    }

    public TabSpec setScreen(Class screen)
    {
	this.screen = screen;
	return this;
    }

    public TabSpec setSelectedBackground(Background selectedBackground)
    {
	this.selectedBackground = selectedBackground;
	this.customBackground = true;
	return this;
    }

    public TabSpec setSelectedBackgroundColor(Color color)
    {
	this.selectedBackgroundColor = color;
	this.customBackground = true;
	return this;
    }

    public TabSpec setSelectedBackgroundImage(int resId)
    {
	return this.setSelectedBackgroundImage(ResManager.getImage(resId));
    }

    public TabSpec setSelectedBackgroundImage(Image image) {
	// Stores the image's drawable through the private setter, which also raises customBackground.
	return setSelectedBackgroundDrawable(image.mAndroidDrawable);
    }

    public TabSpec setSelectedFont(Font selectedFont)
    {
	this.selectedFont = selectedFont;
	this.customFont = true;
	return this;
    }

    public TabSpec setSelectedFontColor(Color selectedFontColor)
    {
	this.selectedFontColor = selectedFontColor;
	this.customTextColor = true;
	return this;
    }

    public TabSpec setSelectedImage(int resId)
    {
	return this.setSelectedImage(ResManager.getImage(resId));
    }

    public TabSpec setSelectedImage(Image selectedIcon)
    {
	this.selectedIcon = selectedIcon.mAndroidDrawable;
	return this;
    }

    public TabSpec setText(int resId)
    {
	// The string is resolved from resources once, when this is called.
	return this.setText(ResManager.getString(resId));
    }

    public TabSpec setText(String text)
    {
	this.text = text;
	return this;
    }
}
