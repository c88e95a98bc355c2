/*
 * Holds a color as four channels of 0 to 255 and converts between packed ARGB ints and that form.
 * The named colors go through rgb, which forces alpha to 0xFF, while TRANSPARENT goes through argb
 * and so keeps its zero alpha.
 */
package com.evradex.graphics;

public final class Color {
	
	
	public static final Color TRANSPARENT = Color.argb(0x00FFFFFF);
	
	public static final Color BLACK = Color.rgb(0x00000000);
	public static final Color BLUE = Color.rgb(0x000000FF);
	public static final Color DARK_BLUE = Color.rgb(0x00000040);
	public static final Color CYAN = Color.rgb(0x0000FFFF);
	public static final Color DARK_GRAY = Color.rgb(0x00404040);
	public static final Color GRAY = Color.rgb(0x00808080);
	public static final Color GREEN = Color.rgb(0x0000FF00);
	public static final Color LIGHT_GRAY = Color.rgb(0x00C0C0C0);
	public static final Color MAGENTA = Color.rgb(0x00FF0080);	// TODO check color
	public static final Color ORANGE = Color.rgb(0x00FF8000);	// TODO check color
	public static final Color PINK = Color.rgb(0x00FF00FF);		// TODO check color
	public static final Color RED = Color.rgb(0x00FF0000);
	public static final Color WHITE = Color.rgb(0x00FFFFFF);
	public static final Color YELLOW = Color.rgb(0x00FFFF00);
	
	
	private int alpha = 0xFF;
	private int red;
	private int green;
	private int blue;

	
	/**
	 * Masking keeps each channel within 0 to 255, so a stray high bit cannot spill into a
	 * neighbouring channel when toARGB packs them.
	 */
	private Color(int alpha, int red, int green, int blue){
		this.alpha = alpha & 0xFF;
		this.red = red & 0xFF;
		this.green = green & 0xFF;
		this.blue = blue & 0xFF;
	}
	
	
	public static Color argb(int argb){
		return new Color(android.graphics.Color.alpha(argb),
				android.graphics.Color.red(argb),
				android.graphics.Color.green(argb),
				android.graphics.Color.blue(argb)
		);
	}
	
	
	public static Color rgb(int rgb){
		// Drops any alpha bits and sets alpha to 0xFF; for example 0x00FF8000 becomes 0xFFFF8000,
		// which gives red 255, green 128 and blue 0, fully opaque.
		return Color.argb((int)(0xFF000000 | (rgb & 0x00FFFFFF)));
	}
	
    
    public final int toARGB(){
    	return alpha << 24 | red << 16 | green << 8 | blue;
    }
    
    
    public final int toRGB(){
    	return 0xFF000000 | (red << 16) | (green << 8) | (blue);
    }
	
	
}
