/*
 * Pairs an Android Typeface with a size and a set of style bits, and measures text width with
 * them. The static block needs Controller.sharedInstance to have a context before the class is
 * first used, and every font measures through one shared Paint.
 */
package com.evradex.graphics;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.evradex.app.Controller;

// TODO implement getBaselinePosition?

public final class Font{
	
	public static final Font DEFAULT;
	
	private static Paint paint;
	
	public Typeface mAndroidTypeFace;
	/**
	 * DEFAULT is built in the static block only after defaultSize is set, so it starts with the
	 * TextView's default text size rather than 0.
	 */
	private int size = defaultSize, style;
	private static int defaultSize;
	
	
	public Font(Typeface typeFace){
		mAndroidTypeFace = typeFace;
	}
	
	
	static{
		defaultSize = (int)(new TextView(Controller.sharedInstance.getContext()).getTextSize());
		paint = new Paint();
		DEFAULT = new Font(Typeface.DEFAULT);
	}
	
	
	private static boolean hasFlags(int bitVector, int flags){
		return (bitVector & flags) == flags;
	}
	
	
	/**
	 * A null typeface falls back to Typeface.DEFAULT, and the stored style is always 0 whatever
	 * the typeface's own style is.
	 */
	public static Font createFont(Typeface typeFace, int size){
		
		if(typeFace == null){
			typeFace = Typeface.DEFAULT;
		}
		
		Font font = new Font(typeFace);
		
		int mtdpStyle = 0;
		if( (typeFace.getStyle() & Typeface.ITALIC) == Typeface.ITALIC){
			// italic is not mapped to a style flag
		}
		
		font.style = mtdpStyle;
		font.size = size;
		
		return font;
	}
	
	
	public static Font createFont(Font font, int style, int size){
		
		Typeface typeFace = font.mAndroidTypeFace;
		
		int androidStyle;
		// Bold is chosen when any one of these bit groups is fully present in style, and 0x2 adds
		// italic on top; the style passed in is stored unchanged for getStyle.
		if( hasFlags(style, 0x1) || hasFlags(style, 0x10) || hasFlags(style, 0x40) || hasFlags(style, 0x400) || hasFlags(style, 0x800) ){
			androidStyle = Typeface.BOLD;
		}else{
			androidStyle = 0;
		}
		
		if( hasFlags(style, 0x2)){
			androidStyle |= Typeface.ITALIC;
		}
		if( hasFlags(style, 0x4)){
			// TODO underlined?
		}
		
		typeFace = Typeface.create(typeFace, androidStyle);
		
		font = new Font(typeFace);
		font.style = style;
		font.size = size;
		
		return font;
	}
	
	
	public final int getSize(){
		return size;
	}
	
	
	public final int getStyle(){
		return style;
	}
	
	
	public final int stringWidth(String stringToMeasure){
		paint.setTypeface(mAndroidTypeFace);
		paint.setTextSize(size);
		
		return (int)Math.round(paint.measureText(stringToMeasure));
	}
	
}
