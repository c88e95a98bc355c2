/*
 * A TextView that truncates its own text with "..." instead of using the platform ellipsizing. It
 * keeps the untruncated text in fullText. When needsUpdate is set, onDraw fits that text to
 * maxLines, or, if lines are unlimited, to as many lines as the height holds. Changes to the text,
 * max lines, line spacing, size or padding only set the flag, so the work waits until the next
 * draw. Marquee mode turns this off and leaves scrolling to the platform.
 */
package com.evradex.ui.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizingTextView extends TextView {
    /**
     * Replaced only by text set from outside. The truncated text set in onDraw never reaches this
     * field.
     */
    private CharSequence fullText;
    private boolean needsUpdate;

    private int maxLines;
    private float lineMultiplier = 1.0f;
    private float lineExtra = 0.0f;

    /**
     * True only while onDraw sets the truncated text, so onTextChanged can tell that change from a
     * caller's.
     */
    private boolean settingText;
    private boolean marquee;

    public EllipsizingTextView(Context context) {
        this(context, null);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Clears the platform ellipsize so it cannot truncate the text a second time.
        super.setEllipsize(null); // We handle this ourselves
        

        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.maxLines
            });
        
        // With no maxLines attribute the default is Integer.MAX_VALUE, which hasUnlimitedLines
        // treats as "fit to height".
        setMaxLines(attributes.getInt(0, Integer.MAX_VALUE));
        attributes.recycle();
    }

    private Layout createLayout(CharSequence text) {
        // The width leaves out horizontal padding, and the spacing matches the view's, so these
        // line counts match what is drawn.
        return new StaticLayout(text, getPaint(), getWidth()-getPaddingLeft()-getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineMultiplier, lineExtra, false);
    }

    private boolean hasUnlimitedLines() {
        return maxLines == Integer.MAX_VALUE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsUpdate && !marquee) {
            try {
                int lineHeight;
                int availableLines = 1;
                CharSequence text = fullText;
                Layout layout = createLayout(text);
                if (hasUnlimitedLines()) {
                    // One line's height comes from an empty layout. For example, a content height
                    // of 100 and a line height of 24 give 100 / 24 = 4 lines.
                    lineHeight = createLayout("").getLineBottom(0);
                    availableLines = (getHeight()-getPaddingTop()-getPaddingBottom()) / lineHeight;
                    if (availableLines == -1) {
                        availableLines = 1;
                    }
                } else {
                    availableLines = maxLines;
                }
    
                if (layout.getLineCount() > availableLines) {
                    // Cuts the text at the end of the last allowed line: with 2 lines allowed, at
                    // getLineEnd(1). The loop then drops the last word until the text plus "..."
                    // fits.
                    text = fullText.subSequence(0, layout.getLineEnd(availableLines - 1)).toString().trim();
                    while(createLayout(text + "...").getLineCount() > availableLines) {
                        int lastSpace = text.toString().lastIndexOf(' ');
                        // With no space left to cut at, trimming stops and the text may still
                        // overflow.
                        if(lastSpace == -1)
                            break;
                        text = text.subSequence(0, lastSpace);
                    }
                    // TextUtils.concat keeps any spans in the truncated text.
                    text = TextUtils.concat(text, "...");
                }
    
                // Equal text is not set again, which avoids a needless setText and the relayout it
                // brings.
                if (!text.equals(getText())) {
                    settingText = true;
                    try {
                        setText(text);
                    } finally {
                        settingText = false;
                    }
                }
                // Cleared only after success. A caught Error leaves the flag set, so the next draw
                // tries again.
                needsUpdate = false;
            } catch (java.lang.Error e) {
            }
        }
        try {
            super.onDraw(canvas);
        } catch (java.lang.Error e) {
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's size matters only in the unlimited case, where the height decides the line
        // count.
        if(hasUnlimitedLines()) {
            needsUpdate = true;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!settingText) {
            needsUpdate = true;
            fullText = text;
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ellipsize settings are not respected
        marquee = (where == TextUtils.TruncateAt.MARQUEE);
        if(marquee)
            super.setEllipsize(where);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept so createLayout measures with the same spacing as the view.
        lineExtra = add;
        lineMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        // The new limit changes the target line count, so the text is fitted again on the next
        // draw.
        needsUpdate = true;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding changes the height available for lines, which matters only when lines are
        // unlimited.
        if(hasUnlimitedLines()) {
            needsUpdate = true;
        }
    }

}
