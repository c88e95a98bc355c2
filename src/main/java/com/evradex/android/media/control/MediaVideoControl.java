package com.evradex.android.media.control;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.evradex.android.NeoMADMIDletActivity;
import com.evradex.android.media.MediaPlayer;
import com.evradex.android.media.VideoLayout;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.control.VideoControl;

/** 
 * This class is the implementation of {@link VideoControl} interface
 */
public class MediaVideoControl extends MediaGUIControl implements VideoControl {
	/**
	 * Cached from the last getSourceWidth or getSourceHeight call, or from setVideoSourceSize.
	 */
	private int sourceWidth = 0;
	private int sourceHeight = 0;
	
	/**
	 * Location and size are kept even while there is no video layout, so updateVideoBounds can
	 * apply them later.
	 */
	public int displayX = 0;
	public int displayY = 0;
	
	public int displayWidth = 0;
	public int displayHeight = 0;
	
	public boolean displayVideoVisible = false;
	public boolean displayFullscreen;
	
	private int mode;
	
	private Displayable displayable;
	private Canvas canvas;
	
	private boolean initialized = false;
	
	public boolean videoLayoutCreated = false;
	public VideoLayout videoLayout;
	
	public MediaPlayer mmapiPlayer;
	private android.media.MediaPlayer androidPlayer;
	
	/**
	 * pl is the player that launchPrepare is called on; pl2 receives the surface and reports the
	 * source size.
	 */
	public MediaVideoControl(MediaPlayer pl, android.media.MediaPlayer pl2){
		this.mmapiPlayer = pl;
		this.androidPlayer = pl2;
	}
	
	/** 
	 * Initializes the display mode of this <code>VideoControl</code>.
	 * In mode 1 the video is attached to the given <code>Canvas</code>,
	 * in mode 0 the given <code>Displayable</code> is kept.
	 *
	 * @param type 
	 * 			the display mode, 1 or 0
	 * @return
	 *         the <code>Canvas</code> or <code>Displayable</code> that was passed in
	 * @throws IllegalStateException
	 * 			if the display mode has already been initialized
	 * @throws IllegalArgumentException
	 * 			if the mode is neither 1 nor 0
	*/
	@Override
	public Object initDisplayMode(int type, Object displ) {
		// Only one successful call is allowed per control.
		if(initialized)
			throw new IllegalStateException("initDisplayMode has been initialized previously.");
		
		Object finishedComponent = null;
		
		if(type != 1 && type != 0)
			throw new IllegalArgumentException("the mode is invalid");
		
		this.mode = type;
		
		/** mode 1 renders the video on a Canvas, mode 0 keeps a Displayable */
		if(this.mode == 1) {
			// In mode 1, displ must be a Canvas or the cast throws ClassCastException, with mode
			// already stored and initialized still false.
			this.canvas = (Canvas) displ;
			finishedComponent = this.canvas;
			this.canvas.setVideoControl(this);
		}
		else if(type == 0) {
			this.displayable = (Displayable) displ;
			finishedComponent = this.displayable;
		}
		// Set only after the mode branch completes, so a rejected or failed call can be made
		// again.
		initialized = true;
		return finishedComponent;
	}
	
	/**
	 * Returns the display height of generated multimedia content. This
	 * correspond to the height hint passed to the {@link #setDisplaySize}
	 * method.
	 * 
	 * @return the value passed to the last call to {@link #setDisplaySize},
	 *         or 0 if that method has not been called.
	 * 
	 * @throws IllegalStateException
	 *             if the {@link #initDisplayMode(int, Object)} has not
	 *             been called for this Control.
	*/
	@Override
	public int getDisplayHeight() {
		if(!initialized)
			throw new IllegalStateException("initDisplayMode has not been called.");
		
		return displayHeight;
	}
	
	/**
	 * Returns the display width of generated multimedia content. This
	 * corresponds to the width hint passed to the {@link #setDisplaySize}
	 * method.
	 * 
	 * @return the value passed to the last call to {@link #setDisplaySize},
	 *         or 0 if that method has not been called.
	 * 
	 * @throws IllegalStateException
	 *             if the {@link #initDisplayMode(int, Object)} has not
	 *             been called for this Control.
	*/
	@Override
	public int getDisplayWidth() {
		if(!initialized)
			throw new IllegalStateException("initDisplayMode has not been called.");
		
		return displayWidth;
	}
	
	/**
	 * Returns the x offset of the upper-left corner of generated multimedia
	 * content. This corresponds to the x value passed in the
	 * {@link #setDisplayLocation} method.
	 * 
	 * @return the x value passed to the last call to {@link #setDisplayLocation}
	 *         or, if that method has not been called, 0.
	*/
	@Override
	public int getDisplayX() {
		// Unlike the size getters, this does not require initDisplayMode.
		return this.displayX;
	}
	
	/**
	 * Returns the y offset of the upper-left corner of generated multimedia
	 * content. This corresponds to the y value passed in the
	 * {@link #setDisplayLocation} method.
	 * 
	 * @return the y value passed to the last call to {@link #setDisplayLocation}
	 *         or, if that method has not been called, 0.
	*/
	@Override
	public int getDisplayY() {
		return this.displayY;
	}
	
	/**
	 * Snapshots are not supported.
	 * 
	 * @param imageType
	 *          the MIME type of the image
	 *          
	 * @return always <code>null</code>
	*/
	@Override
	public byte[] getSnapshot(String imageType) {
		return null;
	}
	
	/**
	 * Returns the video height reported by the Android player, in pixels.
	 * 
	 * @return  the native height, or 0 if the player reports a negative value
	*/
	@Override
	public int getSourceHeight() {
		// Read again from the player on every call, which overwrites any value from
		// setVideoSourceSize; negative values are clamped to 0.
		sourceHeight = androidPlayer.getVideoHeight();
		if(sourceHeight < 0) {
			sourceHeight = 0;
		}
			
		return sourceHeight;
	}
	
	/**
	 * Returns the video width reported by the Android player, in pixels.
	 * 
	 * @return  the native width, or 0 if the player reports a negative value
	*/
	@Override
	public int getSourceWidth() {
		sourceWidth = androidPlayer.getVideoWidth();
		if(sourceWidth < 0)
			sourceWidth = 0;
		
		return sourceWidth;
	}
	
	/**
	 * Stores the display location and applies it to the video layout, if any.
	 * 
	 * @param x the display X location
	 * @param y the display Y location
	 * 
	 * @throws IllegalStateException
	 * 			If {@link #initDisplayMode(int, Object)} has not been called.
	*/
	@Override
	public void setDisplayLocation(int x, int y) {
		if(!initialized)
			throw new IllegalStateException("initDisplayMode has not been called.");
		
		// Stored before the layout check, so updateVideoBounds can apply them once a layout
		// exists.
		this.displayX = x;
		this.displayY = y;
		
		if(this.videoLayout != null) {
			this.videoLayout.setLocation(displayX, displayY);
		}
	}
	
	/**
	 * Stores the display size and applies it to the video layout, if any.
	 * 
	 * @param width the display width
	 * @param height the display height
	 * 
	 * @throws IllegalStateException
	 * 			If {@link #initDisplayMode(int, Object)} has not been called.
	*/
	@Override
	public void setDisplaySize(int width, int height) {
		if(!initialized)
			throw new IllegalStateException("initDisplayMode has not been called.");
		
		this.displayWidth = width;
		this.displayHeight = height;
		
		if(this.videoLayout != null) {
			this.videoLayout.setDisplaySize(displayWidth, displayHeight);
		}
	}
	
	/**
	 * Stores the visibility; it is applied to the video layout only in mode 1.
	 * 
	 * @param visible a {@link Boolean} indicating the visibility of the component
	 * 
	 * @throws IllegalStateException
	 * 			If {@link #initDisplayMode(int, Object)} has not been called.
	*/
	@Override
	public void setVisible(boolean visible) {
		if(!initialized)
			throw new IllegalStateException("initDisplayMode has not been called.");
		
		// Stored in both modes; in mode 0 the value reaches the layout only through
		// updateVideoBounds.
		this.displayVideoVisible = visible;
		
		if(this.mode == 0)
			return;
		else if(this.mode == 1) {
			if(videoLayout != null)
				this.videoLayout.setVisible(displayVideoVisible);
		}		
	}
	
	/**
	 * The layout comes from the default activity. Without one, videoLayout stays null, no surface
	 * is attached, and preparation is still attempted.
	 */
	public void createVideoLayout() {
		if(NeoMADMIDletActivity.DEFAULT_ACTIVITY != null){
			videoLayout = NeoMADMIDletActivity.DEFAULT_ACTIVITY.getVideoLayout();
			videoLayoutCreated = true;
		}
		else {
			videoLayout = null;
			videoLayoutCreated = false;
		}
		
		this.readyToPrepare();
	}
	
	public void readyToPrepare() {
		// With no Android player, neither the surface nor preparation is set up.
		if(this.androidPlayer != null) {
			if(this.videoLayoutCreated){
				// videoLayoutCreated is only true after createVideoLayout got a layout, so
				// videoLayout is set here. A hidden surface view means preparing without a
				// display.
				if(videoLayout.surfaceView.getVisibility() == View.VISIBLE) {
					/** attach the player to the surface only while it is visible */
					SurfaceHolder surfHold = videoLayout.surfaceView.getHolder();
					this.androidPlayer.setDisplay(surfHold);
				}
			}
			
			// Failures from launchPrepare are logged and swallowed, so callers never see them.
			try{
				mmapiPlayer.launchPrepare();
			}catch(Exception e) {
				Log.e("MediaVideoControl", "readyToPrepare Exception: " + e);
			}
		}
	}
	
	/**
	 * Unlike the source getters, this does no clamping; the values go to the layout as given.
	 */
	public void setVideoSourceSize(int width, int height) {
		this.sourceWidth = width;
		this.sourceHeight = height;
		
		if(this.videoLayout != null) {
			this.videoLayout.setVideoSourceSize(this.sourceWidth, this.sourceHeight);
		}
	}
	
	public void setHolderFixedSize(int width, int height) {
		// Zero or negative sizes are ignored, and the holder keeps its current size.
		if(this.videoLayout != null && width > 0 && height > 0) {
			this.videoLayout.setHolderFixedSize(width, height);
		}
	}
	
	/** 
	 * Stores the full screen mode and applies it to the video layout, if any.
	 * 
	 * @param fullScreenMode a boolean true or false
	 * 
	 * @throws IllegalStateException
	 * 			If {@link #initDisplayMode(int, Object)} has not been called.
	 * 
	 */
	@Override
	public void setDisplayFullScreen(boolean fullScreenMode) {
		if(!initialized)
			throw new IllegalStateException("initDisplayMode has not been called.");
		
		this.displayFullscreen = fullScreenMode;
		
		if(this.videoLayout != null)
			this.videoLayout.setFullscreen(displayFullscreen);
	}
	
	/**
	 * Requires videoLayout to be set. Visibility is applied here in either mode, unlike
	 * setVisible.
	 */
	public void updateVideoBounds() {
		/** re-apply all stored display settings to the video layout */
		this.videoLayout.setLocation(displayX, displayY);
		this.videoLayout.setDisplaySize(displayWidth, displayHeight);
		this.videoLayout.setFullscreen(displayFullscreen);
		this.videoLayout.setVisible(displayVideoVisible);
	}
}
