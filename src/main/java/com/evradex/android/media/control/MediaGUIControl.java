package com.evradex.android.media.control;

import javax.microedition.media.control.GUIControl;

/** 
 * This class is the implementation of {@link GUIControl} interface
 * <p/>
 * Since it has no GUI elements there's not much.  
 */
public class MediaGUIControl implements GUIControl {
	/**
	 * Returns null for every mode and argument, since this control draws nothing itself.
	 */
	public static final int USE_GUI_PRIMITIVE = 0;

	@Override
	public Object initDisplayMode(int arg0, Object arg1) {
		return null;
	}

}
