// Stand-in for CalendarView (com.haibin.calendarview, not served by any registry): only the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * A month grid in range-selection mode. A tap picks the range start, a later tap the end (within
 * the selectable dates and the allowed range length); a horizontal swipe shows the previous or
 * next month. Listeners are told as the real view tells them.
 */
public class CalendarView extends View {

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final String WEEK = "日一二三四五六";
    private static final int SELECTED = Color.rgb(15, 229, 199);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private OnCalendarInterceptListener interceptListener;
    private long minDay = Long.MIN_VALUE;
    private long maxDay = Long.MAX_VALUE;
    private int minRange = -1;
    private int maxRange = -1;
    private Calendar start;
    private Calendar end;
    private int year;
    private int month;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    /** The selectable dates, both ends included. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minDay = dayNumber(minYear, minMonth, minDay);
        this.maxDay = dayNumber(maxYear, maxMonth, maxDay);
        invalidate();
    }

    /** Allowed length of a range in days (-1 = no limit). */
    public void setSelectRange(int minRange, int maxRange) {
        this.minRange = minRange;
        this.maxRange = maxRange;
    }

    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        showMonth(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    /** Every day from start to end, or an empty list while no end is chosen. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> range = new ArrayList<>();
        if (start == null || end == null) {
            return range;
        }
        GregorianCalendar day = utc(start.getYear(), start.getMonth(), start.getDay());
        long last = dayNumber(end.getYear(), end.getMonth(), end.getDay());
        while (day.getTimeInMillis() / 86400000L <= last) {
            range.add(calendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH)));
            day.add(java.util.Calendar.DATE, 1);
        }
        return range;
    }

    /** The range start (the last single tap), or null. */
    public Calendar getSelectedCalendar() {
        return start;
    }

    private void showMonth(int y, int m) {
        boolean changed = y != year || m != month;
        year = y;
        month = m;
        invalidate();
        if (changed && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    private static GregorianCalendar utc(int y, int m, int d) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(y, m - 1, d);
        return c;
    }

    private static long dayNumber(int y, int m, int d) {
        return utc(y, m, d).getTimeInMillis() / 86400000L;
    }

    private static long dayNumber(Calendar c) {
        return dayNumber(c.getYear(), c.getMonth(), c.getDay());
    }

    private static Calendar calendar(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    private int firstColumn() {
        return utc(year, month, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        return utc(year, month, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float rowHeight() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (rowHeight() * 7), heightMeasureSpec));
    }

    /**
     * This stub draws the weekday header and one month grid itself, while the library's
     * CalendarView is a FrameLayout whose week bar and month pages are child views.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / 7f;
        float row = rowHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), cell * i + cell / 2, row * 0.6f, paint);
        }
        long from = start == null ? Long.MAX_VALUE : dayNumber(start);
        long to = end == null ? from : dayNumber(end);
        int first = firstColumn();
        for (int d = 1; d <= daysInMonth(); d++) {
            int slot = first + d - 1;
            float cx = cell * (slot % 7) + cell / 2;
            float cy = row * (1 + slot / 7) + row / 2;
            long n = dayNumber(year, month, d);
            if (n >= from && n <= to) {
                paint.setColor(n == from || n == to ? SELECTED : Color.argb(60, 15, 229, 199));
                canvas.drawCircle(cx, cy, Math.min(cell, row) * 0.42f, paint);
            }
            paint.setColor(n < minDay || n > maxDay ? Color.LTGRAY : (n == from || n == to ? Color.WHITE : Color.BLACK));
            canvas.drawText(String.valueOf(d), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // On finger-up a swipe wider than a quarter of the width jumps straight to the next or
            // previous month, without the paged scroll animation of the library's month pager.
            if (Math.abs(dx) > getWidth() / 4f) {
                int m = month + (dx < 0 ? 1 : -1);
                showMonth(m > 12 ? year + 1 : m < 1 ? year - 1 : year, m > 12 ? 1 : m < 1 ? 12 : m);
            } else {
                int rowIndex = (int) (downY / rowHeight()) - 1;
                int slot = rowIndex * 7 + (int) (downX / (getWidth() / 7f));
                int d = slot - firstColumn() + 1;
                if (rowIndex >= 0 && d >= 1 && d <= daysInMonth()) {
                    onDayTapped(calendar(year, month, d));
                }
            }
        }
        return true;
    }

    private void onDayTapped(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        long n = dayNumber(day);
        if (n < minDay || n > maxDay) {
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        if (start == null || end != null || n < dayNumber(start)) {
            start = day;
            end = null;
            invalidate();
            if (rangeListener != null) {
                rangeListener.onCalendarRangeSelect(day, false);
            }
            return;
        }
        long size = n - dayNumber(start) + 1;
        if ((maxRange != -1 && size > maxRange) || (minRange != -1 && size < minRange)) {
            if (rangeListener != null) {
                rangeListener.onSelectOutOfRange(day, minRange != -1 && size < minRange);
            }
            return;
        }
        end = day;
        invalidate();
        if (rangeListener != null) {
            rangeListener.onCalendarRangeSelect(day, true);
        }
    }
}
