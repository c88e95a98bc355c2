/*
 * Builds a LinearLayout holding one SurfaceView for video, and sizes that view from a LayoutState
 * of display bounds, fullscreen and visible flags, and the video's pixel size. setDisplaySize,
 * setLocation, setFullscreen and setVisible update that state and call refreshSurface.
 * refreshSurface uses the layout's measured size in fullscreen and the display bounds otherwise.
 * applyBounds then clips that area to the default activity's video layout and scales the video
 * into it, keeping its aspect ratio. setVideoSourceSize only records the size, which takes effect
 * at the next refresh.
 */
package com.evradex.android.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.evradex.android.NeoMADMIDletActivity;

public class VideoLayout
{
  public SurfaceView surfaceView;
  private SurfaceHolder surfaceHolder;
  public LinearLayout videoLinearLayout;
  public LinearLayout.LayoutParams surfaceViewParams;
  public LinearLayout.LayoutParams linearLayoutParams;
  /**
   * Set once the surface exists. MediaPlayer.launchStart() checks this flag through its video
   * control's layout before sizing the surface.
   */
  public boolean surfaceHolderCreated = false;
  private LayoutState layoutState = new LayoutState();

  public VideoLayout(Context context) 
  { 
    // Order matters: the surface view is added only if the layout already exists, and the holder
    // is taken from the surface view.
    createLinearLayout();
    createSurfaceView();
    createSurfaceHolder();
  }

  private void refreshSurface() {
	// The surface stays GONE until setVisible(true), since visible starts false.
	surfaceView.setVisibility(layoutState.visible ? View.VISIBLE : View.GONE);
	if(layoutState.fullscreen) {
		// These measured sizes are 0×0 before the first layout pass.
		int width = videoLinearLayout.getMeasuredWidth();
		int height = videoLinearLayout.getMeasuredHeight();
		Bounds bounds = new Bounds(0,0,width,height);
		applyBounds(bounds);
	}
	else {
		applyBounds(layoutState.displayBounds);
	}
  }
  
  private void applyBounds(Bounds bounds) {
	  // Nothing changes until setVideoSourceSize gives a positive size, because the aspect ratio
	  // comes from it.
	  if(layoutState.videoWidth > 0 && layoutState.videoHeight > 0) {
		  Bounds updatedBounds = new Bounds();
		  
		  // Clipping uses the default activity's video layout, which need not be this instance.
		  int width1 = NeoMADMIDletActivity.DEFAULT_ACTIVITY.myVideoLayout.videoLinearLayout.getMeasuredWidth();
		  int height1 = NeoMADMIDletActivity.DEFAULT_ACTIVITY.myVideoLayout.videoLinearLayout.getMeasuredHeight();
		  
		  Rect rect1 = new Rect(0, 0, width1, height1);
		  Rect rect2 = new Rect();
		  boolean intersects = rect2.setIntersect(rect1, new Rect(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height));
		  
		  Bounds containerBounds = new Bounds(0, 0, layoutState.videoWidth, layoutState.videoHeight);
		  Bounds videoBounds = new Bounds();
		  // With no overlap, the bounds stay all zero and the surface shrinks to 0×0.
		  if(intersects) {
			  videoBounds.x = rect2.left;
			  videoBounds.y = rect2.top;
			  videoBounds.width = rect2.width();
			  videoBounds.height = rect2.height();
			  updatedBounds = scaleToFit(videoBounds, containerBounds);
		  } 
		  
		  surfaceViewParams.leftMargin = updatedBounds.x;
		  surfaceViewParams.topMargin = updatedBounds.y;
		  surfaceViewParams.width = updatedBounds.width;
		  surfaceViewParams.height = updatedBounds.height;
		  videoLinearLayout.updateViewLayout(surfaceView, surfaceViewParams);
	  }	  
  }
  
  /**
   * Shrinks the area by one pixel each way, cuts one side to the container's aspect ratio and
   * centres the result. Example: a 400×400 area at 0,0 with a 640×360 video. The ratio 1.78 beats
   * 1.0, so height becomes (int)(399 / 1.78) = 224 and width stays 399. That gives x = (400 - 399)
   * / 2 = 0 and y = (400 - 224) / 2 = 88.
   */
  public static Bounds scaleToFit(Bounds videoBounds, Bounds containerBounds) {
	  Bounds returnedBounds = new Bounds(0, 0, 0, 0);
	  returnedBounds.width = videoBounds.width - 1;
	  returnedBounds.height = videoBounds.height - 1;
	  
	  int videoWidth = containerBounds.width;
	  int videoHeight = containerBounds.height;
	  double targetRatio = (double)videoWidth / (double)videoHeight;
	  double currentRatio = (double)videoBounds.width / videoBounds.height;
	  
	  if(targetRatio > currentRatio) returnedBounds.height = (int)(returnedBounds.width / targetRatio);
	  else returnedBounds.width = (int)(targetRatio * returnedBounds.height);
	  
	  returnedBounds.x = videoBounds.x + ((videoBounds.width - returnedBounds.width) / 2);
	  returnedBounds.y = videoBounds.y + ((videoBounds.height - returnedBounds.height) / 2);
	  return returnedBounds;
  }
  
  public void createLinearLayout()
  {
    videoLinearLayout = new LinearLayout(NeoMADMIDletActivity.DEFAULT_ACTIVITY.getBaseContext());
    videoLinearLayout.setGravity(Gravity.TOP | Gravity.LEFT);
    linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
    videoLinearLayout.setLayoutParams(linearLayoutParams);    
  }

  public void createSurfaceHolder()
  {
    if(surfaceView != null) {
    surfaceHolder= surfaceView.getHolder();
    surfaceHolder.addCallback(new SurfaceHolder.Callback()  
    {
      public final void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k)
      {
      }
      public final void surfaceCreated(SurfaceHolder surfaceholder)
      {
        if(surfaceViewParams != null) {
        	// A new surface starts at 0×0, so nothing shows before applyBounds sizes it.
        	surfaceViewParams.width = 0;
        	surfaceViewParams.height = 0;
            surfaceView.setLayoutParams(surfaceViewParams);
        }
        surfaceHolderCreated = true;
      }
      public final void surfaceDestroyed(SurfaceHolder surfaceholder)
      {
      }
    });
    surfaceHolder.setType(3);
    }
  }

  public void createSurfaceView()
  {
	surfaceViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    // Starting size and margins, used until applyBounds first replaces them.
    surfaceViewParams.width = 200;
    surfaceViewParams.height = 50;
    surfaceViewParams.topMargin = 0;
    surfaceViewParams.leftMargin = 20;
    surfaceView = new SurfaceView(NeoMADMIDletActivity.DEFAULT_ACTIVITY.getBaseContext());
    surfaceView.setLayoutParams(surfaceViewParams);
    if(videoLinearLayout != null) videoLinearLayout.addView(surfaceView);
  }
  
  public void setDisplaySize(int w, int h) {
	  layoutState.displayBounds.width = w;
	  layoutState.displayBounds.height = h;
	  refreshSurface();
  }
  
  public void setFullscreen(boolean flag) {
	  layoutState.fullscreen = flag;
	  refreshSurface();
  }
  
  public void setHolderFixedSize(int w, int h) {
	  // Sets the surface buffer to the video's pixel size, separately from the on-screen size in
	  // the layout params. This needs the holder from createSurfaceHolder().
	  surfaceHolder.setFixedSize(w, h);
  }
  
  public void setLocation(int x, int y) {
	  layoutState.displayBounds.x = x;
	  layoutState.displayBounds.y = y;
	  refreshSurface();
  }  
  
  public void setVideoSourceSize(int w, int h) {
	  // Non-positive sizes are ignored, and no refresh happens here.
	  if(w > 0 && h > 0) {
		  layoutState.videoWidth = w;
		  layoutState.videoHeight = h;
	  }
  }  
  
  public void setVisible(boolean flag) {
	  layoutState.visible = flag;
	  refreshSurface();
  }

  static final class Bounds {
	  int x, y, width, height;
	  
	  Bounds() { x = 0; y = 0; width = 0; height = 0; }
	  Bounds(int x, int y, int width, int height) { this.x = 0; this.y = 0; this.width = width; this.height = height; }
	  
	  public final String toString() {
	    return " x=" + x + " y=" + y + " w=" + width + " h=" + height;
	  }
  }
  
  static final class LayoutState {
	  Bounds displayBounds;
	  int videoWidth;
	  int videoHeight;
	  boolean fullscreen;
	  boolean visible;
	  
	  /**
	   * Display bounds start at zero, with the surface hidden and not fullscreen.
	   */
	  LayoutState() { displayBounds = new Bounds(0, 0, 0, 0); fullscreen = false; visible = false; }
  }
}
