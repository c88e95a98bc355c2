/*
 * Shows a MIDP Canvas on an Android SurfaceView by painting it into an off-screen RGB_565 bitmap
 * and copying that bitmap onto the surface. Surface callbacks build or rebuild the bitmap and its
 * Graphics. flushGraphics posts repaintTask to the UI thread at most once until the pending flag
 * is cleared. paintBackBuffer runs the MIDP paint and posts the result. Touch, key and size events
 * go to the MIDP canvas once one is set with setMIDPCanvas, and they are delivered while holding
 * the holder's monitor.
 */
package com.evradex.android.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.evradex.android.NeoMADMIDletActivity;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class CanvasView extends SurfaceView {

    public CanvasView(Context context) {
        super(context);

        // get focus
        this.setFocusable(true);
        // Focus in touch mode as well keeps key events reaching onKeyDown and onKeyUp after the
        // screen has been touched.
        this.setFocusableInTouchMode(true);

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        holder = this.getHolder();
        holder.setFormat(PixelFormat.OPAQUE);

        // callbacks
        holder.addCallback(new SurfaceHolder.Callback() {

            public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                // Rebuilds only when the new size differs from the last locked canvas. Before
                // surfaceCreated has run, surfaceCanvas is null and nothing happens.
                if ((surfaceCanvas != null) && ((width != surfaceCanvas.getWidth()) || (height != surfaceCanvas.getHeight()))) {
                    createBackBuffer(holder, width, height);
                }
            }

            public final void surfaceCreated(SurfaceHolder holder) {
                // Passing -1 for both sizes makes createBackBuffer use the surface's own width and
                // height.
                createBackBuffer(holder, -1, -1);
                // Set only after the back buffer has been built, and cleared again when the
                // surface goes away.
                created = true;
            }

            public final void surfaceDestroyed(SurfaceHolder holder) {
                created = false;
            }
        });

    }

    private boolean created = false;

    public boolean isCreated() {
        return created;
    }

    Graphics graphics;

    SurfaceHolder holder;

    /**
     * Set by flushGraphics and cleared at the start of paintBackBuffer, both under this view's
     * monitor.
     */
    boolean repaintPending = false;

    /**
     * The canvas last locked from the holder. surfaceChanged compares its size with the new one.
     */
    android.graphics.Canvas surfaceCanvas = null;

    Bitmap bitmap;

    private final Runnable repaintTask = new PaintTask(this);

    public Graphics getGraphics() {
        return graphics;
    }

    /**
     * A size of zero or less falls back to the locked canvas size, so (-1, -1) on a 480x800
     * surface gives a 480x800 bitmap. The surface is locked only to learn its size and is posted
     * in finally without drawing.
     */
    private void createBackBuffer(SurfaceHolder holder, int width, int height) {

        // graphics J2ME
        try {
            surfaceCanvas = holder.lockCanvas(null);

            synchronized (holder) {
                // Replaced under the holder lock, the same lock held while paintBackBuffer draws
                // the bitmap and while input events are delivered.
                bitmap = Bitmap.createBitmap(width <= 0 ? surfaceCanvas.getWidth() : width, height <= 0 ? surfaceCanvas.getHeight() : height, Bitmap.Config.RGB_565);
                graphics = new Graphics(bitmap);
            }
        } finally {
            holder.unlockCanvasAndPost(surfaceCanvas);
        }

    }

    // Paints the MIDP canvas into the back buffer and copies it onto the surface
    static void paintBackBuffer(CanvasView view) {
        // Cleared before painting, even when there is no graphics yet, so a flushGraphics made
        // during this paint schedules again.
        synchronized (view) {
            view.repaintPending = false;
        }
        // Until surfaceCreated has built the back buffer, graphics is null and nothing is painted.
        if (view.graphics != null) {
            try {
                view.graphics.reset();
                // An exception from the MIDP paint is printed, and the partly painted bitmap is
                // still copied to the surface.
                try {
                    if (view.midpCanvas != null) {
                        view.midpCanvas.doPaint(view.graphics);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The surface is locked anew for each paint. If lockCanvas returns null,
                // drawBitmap throws, the outer catch swallows it, and finally skips the unlock.
                view.surfaceCanvas = view.holder.lockCanvas(null);
                synchronized (view.holder) {
                    view.surfaceCanvas.drawBitmap(view.bitmap, 0.0F, 0.0F, null);
                }
            } catch (Exception e) {
            } finally {
                if (view.surfaceCanvas != null) {
                    view.holder.unlockCanvasAndPost(view.surfaceCanvas);
                }
            }
        }
    }

    /**
     * Calls made before the UI thread runs post the task only once. The first call sets
     * repaintPending and posts; later calls see it set and return.
     */
    public synchronized void flushGraphics() {

        if (!(repaintPending)) {
            repaintPending = true;
            // Posted through the static DEFAULT_ACTIVITY, which has to be set before the first
            // flush.
            NeoMADMIDletActivity.DEFAULT_ACTIVITY.runOnUiThread(repaintTask);
        }

    }

    Canvas midpCanvas;

    public Canvas getMIDPCanvas() {
        return this.midpCanvas;
    }

    public void setMIDPCanvas(Canvas midpCanvas) {
        this.midpCanvas = midpCanvas;
    }

    /**
     * The character for the current meta state is used when there is one. Otherwise the Android
     * key code is negated, so keyCode 4 with no character gives -4, and 67 gives -67, which is
     * then mapped to -8.
     */
    private static int translateKeyCode(int keyCode, KeyEvent event) {
        int outKeyCode = event.getUnicodeChar(event.getMetaState());

        if (outKeyCode == 0) {
            outKeyCode = -keyCode;
        }

        if (outKeyCode == -67) {
            // Backspace = clear
            outKeyCode = -8;
        }

        return outKeyCode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Stays false when no MIDP canvas is set or when the MIDP handler throws, so Android
        // treats the event as unhandled.
        boolean handled = false;
        synchronized (holder) {
            try {
                if (this.midpCanvas != null) {
                    // Coordinates are rounded to the nearest pixel, so 10.5 becomes 11.
                    int x = Math.round(event.getX());
                    int y = Math.round(event.getY());

                    // Other actions, such as cancel, are not forwarded but still count as handled.
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.midpCanvas.doPointerPressed(x, y);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        this.midpCanvas.doPointerDragged(x, y);
                        break;
                    case MotionEvent.ACTION_UP:
                        this.midpCanvas.doPointerReleased(x, y);
                        break;
                    }
                    handled = true;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return handled;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        synchronized (holder) {
            try {
                if (this.midpCanvas != null) {
                    // Only the new view size is forwarded. The back buffer is rebuilt by
                    // surfaceChanged, not here.
                    this.midpCanvas.doSizeChanged(w, h);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        synchronized (holder) {
            try {
                if (this.midpCanvas != null) {
                    int repeatCount = event.getRepeatCount();

                    int outKeyCode = CanvasView.translateKeyCode(keyCode, event);

                    // INTERCEPT BACK ACTION
                    if ((outKeyCode == -4) && (repeatCount > 10)) {
                        NeoMADMIDletActivity.DEFAULT_ACTIVITY.finish();
                    }

                    // The first press has a repeat count of 0 and goes to doKeyPressed.
                    // Auto-repeats go to doKeyRepeated.
                    if (repeatCount <= 0) {
                        this.midpCanvas.doKeyPressed(outKeyCode);
                    } else {
                        this.midpCanvas.doKeyRepeated(outKeyCode);
                    }

                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // Always false, so Android also runs its default handling for the key after the MIDP
            // canvas has seen it.
            return false;

        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        synchronized (holder) {
            try {
                if (this.midpCanvas != null) {
                    int outKeyCode = CanvasView.translateKeyCode(keyCode, event);
                    this.midpCanvas.doKeyReleased(outKeyCode);

                }

            } catch (Throwable t) {
                t.printStackTrace();
            }
            // As in onKeyDown, returning false leaves the release to Android's default handling
            // too.
            return false;

        }
    }

}
