/*
 * Adds a clear button to an EditText by reusing its right compound drawable. The constructor
 * stores that drawable once, and updateClearIcon puts it back or removes it on each text change
 * and focus change. A tap released over the drawable's area empties the field, which triggers the
 * text watcher and so hides the icon again.
 */
package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose right compound drawable (set in XML) works as a clear button: it shows while
 * the field has focus and text, and a tap on it empties the field.
 */
public class ClearTextEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearTextEditText(Context context) {
        this(context, null);
    }

    public ClearTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        // The right drawable is captured after super has applied the XML attributes; a drawable
        // set later in code is not used as the clear icon.
        clearDrawable = getCompoundDrawables()[2];
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are kept as they are; only the right slot switches
        // between the stored icon and nothing.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This reads the current right drawable, so a tap there does nothing while the icon is
        // hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap zone runs from start to the inner edge of the right padding, covering the
            // drawable and its drawable padding: with width 300, padding 10, drawable 24 and
            // drawable padding 6, x from 260 to 290 clears the field.
            int start = getWidth() - getTotalPaddingRight();
            if (event.getX() >= start && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
