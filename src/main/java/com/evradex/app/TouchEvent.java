package com.evradex.app;

import android.view.MotionEvent;

/**
 * This class define the touch event
 */
public class TouchEvent {

    /**
     * Define position and state of touch event
     * 
     * @param e
     * @param yOffset
     */
    public TouchEvent (MotionEvent e, float yOffset) {		
	super();
	setAndroidEvent(e, yOffset);
    }

    private MotionEvent event;

    private int x;
    private int y;
    private int downX;
    private int downY;
    private int deltaX;
    private int deltaY;

    private boolean pressed = true;
    private boolean moved = false;
    private boolean released = false;
    public boolean cancelled = false;


    /**
     * Gets the coordinate x of the cursor (in pixels).
     * @return x coordinate.
     */
    public int getX() {
	return x;
    }
    /**
     * Gets the coordinate y of the cursor (in pixels).
     * @return y coordinate.
     */
    public int getY() {
	return y;
    }

    /**
     * Check if the action was cancelled
     * @return
     * true if the action was cancelled.
     */
    public boolean isCancelled() {
	return cancelled;
    }

    /**
     * The touch event happend on a touch down.
     * @return true if the touch event is "touch down".
     */
    public boolean isPressed() {
	return pressed;
    }

    /**
     * The touch event happend on a touch up.
     * @return true if the touch event is "touch up".
     */
    public boolean isReleased() {
	return released;
    }	

    /**
     * Coordinates are truncated before the offset is removed. For example, getY 120.7 with yOffset
     * 20.9 gives y = 120 - 20 = 100.
     */
    public void setAndroidEvent (MotionEvent androidEvent, float yOffset){
	this.event = androidEvent;

	pressed = (this.event.getAction() == MotionEvent.ACTION_DOWN);
	moved = (this.event.getAction() == MotionEvent.ACTION_MOVE);

	int newX = (int) this.event.getX();
	int newY = (int) this.event.getY() - (int) yOffset;

	// Both cancel and outside actions count as cancelled, and both are also reported as released.
	cancelled = (this.event.getAction() == MotionEvent.ACTION_CANCEL || this.event.getAction() == MotionEvent.ACTION_OUTSIDE);

	// Every action other than down and move counts as released, not only up.
	released = (!pressed && !moved) || this.event.getAction() == MotionEvent.ACTION_UP;

	// A down action resets the start point and zeroes both deltas.
	if (pressed) {
	    x = downX = newX;
	    y = downY = newY;
	    deltaX = 0;
	    deltaY = 0;
	}
	else {
	    // Deltas are measured from the previous event given to this object, not from the down
	    // point. For example, x 50 followed by a move to 58 gives deltaX 8.
	    deltaX = newX - x;
	    deltaY = newY - y;
	    x = newX;
	    y = newY;
	}
    }
}
