/*
 * Draws the group title bars for the city list: getItemOffsets opens a gap above each row that
 * starts a letter group, and onDraw paints the bar and its letter into that gap. Both ask
 * startsGroup, so a row gets space exactly when it gets a bar.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.bean.CityListBean;

import java.util.List;

/**
 * Draws a grey title bar with the index letter above the first row of each letter group. It
 * reads the same list instance the adapter shows.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<CityListBean.MsgBean> data;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textLeft;

    public TitleItemDecoration(Context context, List<CityListBean.MsgBean> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes in pixels: at density 3.0 the bar is 84px tall and the letter starts 45px in.
        titleHeight = (int) (28 * density);
        textLeft = (int) (15 * density);
        backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#999999"));
        // Uses scaledDensity so the letter follows the user's font size setting.
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean startsGroup(int position) {
        // getChildAdapterPosition returns -1 for a view whose position is unknown, so out-of-range
        // positions get no title.
        if (position < 0 || position >= data.size()) {
            return false;
        }
        String first = data.get(position).getFirst();
        if (TextUtils.isEmpty(first)) {
            return false;
        }
        // With first values "A", "A", "B", rows 0 and 2 start groups; rows with an empty first
        // value never do.
        return position == 0 || !first.equals(data.get(position - 1).getFirst());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsGroup(position)) {
                continue;
            }
            // The bar sits in the offset above the child, reaching from the child's top up by
            // titleHeight.
            int bottom = child.getTop();
            int top = bottom - titleHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            // Centres the text vertically: ascent is negative, so with ascent -20 and descent 5
            // the baseline lands 7.5px below the bar's middle.
            float baseline = top + titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            c.drawText(data.get(position).getFirst(), left + textLeft, baseline, textPaint);
        }
    }
}
