/*
 * Feeds a ViewPager with 500 pages, each holding a bar chart of six money values fetched for one
 * date window. instantiateItem inflates the page, works out the page's end date from its position
 * and starts a request with the current type and that date. The response arrives on the main
 * thread, where setData styles the chart and fills six bars, and the page's progress bar is hidden
 * when the stream completes. The request's Subscription is stored as the page view's tag so
 * destroyItem can cancel it. Tapping a bar passes that bar's date string to the CurrentDayData
 * callback.
 */
package com.norrolix.jianyouquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.selectAgentTreeShowBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartPageAdapter extends PagerAdapter {

    private Context context;
    /**
     * Sent with every request; a new value reaches pages already on screen only when they are
     * recreated, see getItemPosition.
     */
    private String type;
    /**
     * Applied only when a chart builds its data set for the first time, so setColor affects charts
     * built after the change.
     */
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public ChartPageAdapter(Context context,String type, int color) {
        this.context = context;
        this.type = type;
        this.color = color;
    }

    @Override
    public int getCount() {
        // Fixed page count; position 499 is the window ending today and each lower position steps
        // six days further back.
        return 500;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page on
        // notifyDataSetChanged, so a changed type or color leads to fresh requests and newly built
        // charts.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The tag holds the page's Subscription from instantiateItem; unsubscribing stops a late
        // response from filling a chart that has left the pager.
        Object tag = ((View) object).getTag();
        if (tag instanceof Subscription) {
            ((Subscription) tag).unsubscribe();
        }
        container.removeView((View) object);
    }

    private Typeface tfLight;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        View item = LayoutInflater.from(context).inflate(R.layout.chart, null);

        final BarChart chart = item.findViewById(R.id.chart);
        final ProgressBar pb = item.findViewById(R.id.pb);

        // each page covers six days, the last page ends today
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a negative day-of-year rolls back into earlier years;
        // for example position 497 gives (499-497)*6 = 12 days before today, and position 0 gives
        // 2994 days before.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - (499-position) * 6);
        Date time = calendar.getTime();
        String format = new SimpleDateFormat("yyyy.MM.dd").format(time);

        tfLight = Typeface.createFromAsset(context.getAssets(), "OpenSans-Light.ttf");

        // Network work runs on the io scheduler and callbacks on the main thread, which the
        // callbacks need because they touch the chart and progress bar.
        Subscription subscription = NetWorkManager
                .getInstance()
                .getService()
                .selectAgentTreeShow(type,format)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<selectAgentTreeShowBean>() {

                    @Override
                    public void onCompleted() {
                        // Hides the page's spinner when the request stream completes.
                        pb.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSuccess(selectAgentTreeShowBean bean, NetResult<selectAgentTreeShowBean> result) {
                        setData(bean, chart);
                    }

                });


        // Kept on the view so destroyItem can unsubscribe when the page is removed.
        item.setTag(subscription);
        container.addView(item);
        return item;
    }


    /**
     * Styles the chart and loads the six money values from the bean. The x-axis formatter is
     * replaced on every call, while the value formatter, color and tap listener are set only when
     * the chart has no data yet.
     */
    private void setData(final selectAgentTreeShowBean bean, BarChart chart) {

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        chart.getDescription().setEnabled(false);

        // Bar values are drawn only while fewer than 60 entries are visible, so all six value
        // labels show.
        chart.setMaxVisibleValueCount(60);

        chart.setDrawGridBackground(false);

        // Scaling, pinch zoom and double-tap zoom are all turned off so the six bars stay fixed in
        // view.
        chart.setScaleEnabled(false);

        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setDrawGridLines(false);

        chart.getXAxis().setDrawGridLines(false);



        // Both y-axes are hidden; the left axis is still configured below because its minimum sets
        // the bar baseline.
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);


        chart.setPinchZoom(false);

        chart.setDoubleTapToZoomEnabled(false);



        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with six labels gives one label per whole x position from 1 to 6.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // x position 1 shows the Six date and 6 the One date, matching the order the bars
                // are added below; any other value gets an empty label.
                switch ((int) value){

                    case 1:
                        return format(bean.getTimeSix());

                    case 2:
                        return format(bean.getTimeFive());

                    case 3:
                        return format(bean.getTimeFour());

                    case 4:
                        return format(bean.getTimeThree());

                    case 5:
                        return format(bean.getTimeTwo());

                    case 6:
                        return format(bean.getTimeOne());

                    default:
                        return "";
                }

            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        // Fixing the minimum at zero makes the bars rise from a zero baseline; labelCount with
        // force true spreads six evenly spaced values.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setGranularity(5f);
        leftAxis.setLabelCount(6, true);


        chart.getLegend().setEnabled(false);



        // Bars are added in the same order the axis formatter and tap listener use: x 1 holds the
        // Six fields and x 6 the One fields, so label, bar and tap result agree.
        ArrayList<BarEntry> values = new ArrayList<>();

        values.add(new BarEntry(1f, bean.getMoneySix()));
        values.add(new BarEntry(2f, bean.getMoneyFive()));
        values.add(new BarEntry(3f, bean.getMoneyFour()));
        values.add(new BarEntry(4f, bean.getMoneyThree()));
        values.add(new BarEntry(5f, bean.getMoneyTwo()));
        values.add(new BarEntry(6f, bean.getMoneyOne()));


        // A chart that already has data only has its values swapped and is told to recompute,
        // keeping the earlier formatter, color and listener.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(values, "\u6536\u76ca\u603b\u89c8");

            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Each bar label is the fixed prefix string followed by UIUtils.toMoneyFormat
                    // of the bar's value.
                    return "\uffe5"+UIUtils.toMoneyFormat(value);
                }
            });

            set1.setDrawIcons(false);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

            set1.setColor(color);

            // Alpha of the highlight overlay on the 0 to 255 scale.
            set1.setHighLightAlpha(47);

            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(tfLight);
            // Width is in x units; with bars one unit apart, each bar fills 30% of its slot.
            data.setBarWidth(0.3f);



            chart.setData(data);
            chart.requestLayout();

            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The tapped bar's x position picks the matching date string;
                    // setCurrentDayData must have been called first, since currentDayData is used
                    // without a null check. Positions outside 1 to 6 do nothing.
                    switch ((int) e.getX()){

                        case 1:
                            String timeSix = bean.getTimeSix();
                            currentDayData.day(timeSix);
                            break;

                        case 2:
                            String timeFive = bean.getTimeFive();
                            currentDayData.day(timeFive);

                            break;

                        case 3:
                            String timeFour = bean.getTimeFour();
                            currentDayData.day(timeFour);

                            break;

                        case 4:
                            String timeThree = bean.getTimeThree();
                            currentDayData.day(timeThree);

                            break;

                        case 5:
                            String timeTwo = bean.getTimeTwo();
                            currentDayData.day(timeTwo);

                            break;

                        case 6:
                            String timeOne = bean.getTimeOne();
                            currentDayData.day(timeOne);

                            break;
                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });

        }
    }


    // "yyyy.MM.dd" -> "MM.dd"
    private String format(String time){
        // Null or empty input and any length other than 10 are returned as they are; for a
        // 10-character value, characters 5 through 9 are kept.
        if (!TextUtils.isEmpty(time)){
            if (time.length() == 10){
                time = time.substring(5,10);
            }
        }

        return time;
    }

    /**
     * Receives the date string of a tapped bar; every page's tap listener uses this same field.
     */
    CurrentDayData currentDayData;

    public void setCurrentDayData(CurrentDayData currentDayData){
        this.currentDayData = currentDayData;
    }


    public void setType(String type) {
        this.type = type;
    }

    /**
     * Callback for a tap on a bar; the argument is the date of whichever of the six bars was
     * tapped.
     */
    public interface CurrentDayData{
        void day(String timeSix);
    }


}
