/*
 * Measures its children at their full unconstrained height and reports that height to the listener
 * whenever it changes. It then sets either that full height or a capped one, depending on the open
 * flag. A tap toggles the flag; each toggle requests a new layout and then tells the listener.
 */
package com.norrolix.jianyouquan.view.upAndDownView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical panel that starts closed, showing only its first defaultShowHeight dp. A tap on the
 * panel opens it to its full height and a second tap closes it again.
 */
public class UpAndDownView extends LinearLayout {

    /**
     * Pixel height while closed; 0 or less means the panel is never cut short.
     */
    private int defaultShowHeight;
    /**
     * Last full height measured, kept so onAssignHeight fires only when it changes.
     */
    private int fullHeight;
    private boolean open;
    private UpAndDownListener upAndDownListener;

    public UpAndDownView(Context context) {
        this(context, null);
    }

    public UpAndDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open) {
                    close();
                } else {
                    open();
                }
            }
        });
    }

    /**
     * @param heightDp the height shown while closed, in dp
     */
    public void setDefaultShowHeight(int heightDp) {
        // Truncating dp conversion; e.g. 50 dp at density 2.75 gives 137 px.
        defaultShowHeight = (int) (heightDp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setUpDownListener(UpAndDownListener listener) {
        this.upAndDownListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // UNSPECIFIED lets the children take all the height they need, whatever the parent allows;
        // the shown height is chosen below.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int measured = getMeasuredHeight();
        if (measured != fullHeight) {
            fullHeight = measured;
            if (upAndDownListener != null) {
                upAndDownListener.onAssignHeight(fullHeight);
            }
        }
        // Closed with a 150 px cap and a full height of 400, it shows 150; with a full height of
        // 100 it shows 100, since the cap never makes it taller.
        int shown = open || defaultShowHeight <= 0 ? fullHeight : Math.min(defaultShowHeight, fullHeight);
        setMeasuredDimension(getMeasuredWidth(), shown);
    }

    private void open() {
        open = true;
        // requestLayout re-runs onMeasure, which picks the full height now that open is true.
        requestLayout();
        if (upAndDownListener != null) {
            upAndDownListener.onOpen();
        }
    }

    private void close() {
        open = false;
        requestLayout();
        if (upAndDownListener != null) {
            upAndDownListener.onClose();
        }
    }
}
