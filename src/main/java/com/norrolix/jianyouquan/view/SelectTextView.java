package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tag that toggles between selected and not selected when tapped; the selected state is shown
 * through View.setSelected, so a selector background or text colour can follow it.
 */
public class SelectTextView extends AppCompatTextView {

    private boolean isSelect;

    public SelectTextView(Context context) {
        this(context, null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(!isSelect);
            }
        });
    }

    public void setSelect(boolean select) {
        isSelect = select;
        setSelected(select);
    }

    public boolean getIsSelect() {
        return isSelect;
    }
}
