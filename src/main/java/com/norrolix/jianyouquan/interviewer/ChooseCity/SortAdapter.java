/*
 * Adapter for the city list, where each row is a plain TextView built in code and filled from the
 * shared list by position. Row 0 reads the located city set through setDingData instead of its own
 * item, and row 1 has no click action. getPositionForSection maps an index letter to the row to
 * scroll to.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.bean.CityListBean;

import java.util.List;

/**
 * City list sorted by index letter. Row 0 ("当前定位") shows the located city, row 1 ("热门城市")
 * is a label, and every other row is a city. Tapping the located city or a city reports it through
 * OnCityBackListener.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    /**
     * Receives the chosen city's name, latitude and longitude, all as strings.
     */
    public interface OnCityBackListener {
        void back(String city, String lat, String lng);
    }

    private static final int LOCATION_ROW = 0;

    private final ChooseCityActivity activity;
    /**
     * Held by reference, not copied, so changes made elsewhere show up after a notify.
     */
    private List<CityListBean.MsgBean> list;
    /**
     * Located city name; null or empty means location is still running, and "定位失败" marks a failed
     * location.
     */
    private String dingCity;
    private String dingLat;
    private String dingLng;
    private OnCityBackListener onCityBackListener;

    public SortAdapter(ChooseCityActivity activity, List<CityListBean.MsgBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setList(List<CityListBean.MsgBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The located city and its coordinates, shown in the "当前定位" row.
     */
    public void setDingData(String city, String lat, String lng) {
        dingCity = city;
        dingLat = lat;
        dingLng = lng;
        // Only row 0 depends on these values, so only it is rebound.
        notifyItemChanged(LOCATION_ROW);
    }

    public void setOnCityBackListener(OnCityBackListener onCityBackListener) {
        this.onCityBackListener = onCityBackListener;
    }

    /**
     * The first row whose index letter starts with section, or -1.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < list.size(); i++) {
            String first = list.get(i).getFirst();
            // Compares only the first character, in upper case, so section 'b' finds a row whose
            // first value starts with 'B'. The scan runs from the top, so the first such row wins,
            // and items with an empty first value never match.
            if (!TextUtils.isEmpty(first) && Character.toUpperCase(first.charAt(0)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(activity);
        // Padding in dp converted to pixels; at density 2.0, 15dp becomes 30px and 12dp becomes
        // 24px, with the cast dropping any fraction.
        int padH = (int) (15 * activity.getResources().getDisplayMetrics().density);
        int padV = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padH, padV, padH, padV);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows 0 and 1 still need an entry in list at their positions, even though row 0 shows
        // other data.
        final CityListBean.MsgBean bean = list.get(position);
        if (position == LOCATION_ROW) {
            holder.tvName.setText(TextUtils.isEmpty(dingCity) ? "定位中..." : dingCity);
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while location is pending or has failed, so the listener
                    // never receives the placeholder text.
                    if (onCityBackListener != null && !TextUtils.isEmpty(dingCity) && !"定位失败".equals(dingCity)) {
                        onCityBackListener.back(dingCity, dingLat, dingLng);
                    }
                }
            });
        } else if (position == 1) {
            holder.tvName.setText(bean.getShortname());
            // Holders are reused across rows, so the label row must clear any listener left over
            // from a city row.
            holder.tvName.setOnClickListener(null);
        } else {
            holder.tvName.setText(bean.getShortname());
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityBackListener != null) {
                        onCityBackListener.back(bean.getShortname(), bean.getLat(), bean.getLng());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView;
        }
    }
}
