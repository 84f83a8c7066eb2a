package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch; checked state and its listener come from CompoundButton.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No on/off labels: SwitchCompat cannot lay out absent ones.
        setShowText(false);
    }
}
