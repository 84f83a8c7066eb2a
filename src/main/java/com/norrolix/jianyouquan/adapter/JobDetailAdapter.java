/*
 * Shows a list of FavouriteBean.ListBean job entries as item_home_list rows and reports row taps
 * through an ItemClickListener. The list comes from the constructor or is replaced as a whole by
 * setData, which redraws every row. getItemCount and onBindViewHolder both read that same list by
 * position. Each bind fills the row's text fields and then rebuilds its tag strip: one chip for
 * the job time, followed by one chip for each comma-separated welfare label. setItemClickListener
 * must be called before the first row is tapped, because the click handler calls the listener
 * directly.
 */
package com.norrolix.jianyouquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.FavouriteBean;

import java.util.ArrayList;
import java.util.List;

public class JobDetailAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list reference, not a copy, so changes the caller makes to that list
     * appear only after setData or another notify call.
     */
    private List<FavouriteBean.ListBean> list = new ArrayList<>();

    /**
     * Used to create the tag TextViews and to look up their colours and background drawable.
     */
    private Context context;

    public JobDetailAdapter(Context context, List<FavouriteBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_home_list, null);

        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ContentHolder contentHolder = (ContentHolder) holder;

        // Declared final so the click listener below can capture the entry bound now. Each rebind
        // installs a fresh listener for the job the row now shows.
        final FavouriteBean.ListBean listBean = list.get(position);

        contentHolder.tvName.setText(listBean.getJobPositionTitle());

        contentHolder.tvReward.setText(listBean.getJobSalary() + "/" + listBean.getJobUnit());

        // A settlement method id of 1 shows the "日结" (daily settlement) badge. Any other id clears
        // the badge so that a recycled row does not keep the previous job's text.
        if (listBean.getJobSettlementMethodId() == 1) {

            contentHolder.tvRewardType.setText("日结");
        } else {
            contentHolder.tvRewardType.setText("");
        }
        contentHolder.tvOther.setText(listBean.getJobTime());

        contentHolder.tvAddress.setText(listBean.getJobAddress());

        // Rows are recycled, so the old chips are removed first. Without this step, each bind
        // would append new chips after those of the row's previous job.
        contentHolder.ll_welfare.removeAllViews();

        String jobTime = listBean.getJobTime();
        TextView textView = new TextView(context);
        // -2 is LayoutParams.WRAP_CONTENT for both width and height. The params are then read back
        // as LinearLayout params to add a 10 px right margin between chips; text size 11 is in sp
        // and the padding is in px.
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        textView.setTextSize(11);
        textView.setPadding(5, 3, 5, 3);
        textView.setTextColor(context.getResources().getColor(R.color.textColorLight));
        textView.setBackground(context.getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins(0, 0, 10, 0);
        textView.setLayoutParams(params);
        textView.setTextColor(context.getResources().getColor(R.color.textColorLight));
        textView.setText(jobTime);
        // 默认用时间
        contentHolder.ll_welfare.addView(textView);

        String jobWelfareLableName = listBean.getJobWelfareLableName();

        // Example: "A,B" becomes the chips time, A and B. A null or empty label string leaves only
        // the time chip. String.split drops trailing empty parts, so "A," gives a single label
        // chip, while "A,,B" gives an empty chip in the middle.
        if (!TextUtils.isEmpty(jobWelfareLableName)) {

            // 如果有福利 分割福利
            String[] str = jobWelfareLableName.split(",");

            for (int i = 0; i < str.length; i++) {
                String s = str[i];
                TextView textView2 = new TextView(context);
                textView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                textView2.setTextSize(11);
                textView2.setPadding(5, 3, 5, 3);
                textView2.setTextColor(context.getResources().getColor(R.color.textColorLight));
                textView2.setBackground(context.getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) textView2.getLayoutParams();
                params2.setMargins(0, 0, 10, 0);
                textView2.setLayoutParams(params2);
                textView2.setTextColor(context.getResources().getColor(R.color.textColorLight));
                textView2.setText(s);
                contentHolder.ll_welfare.addView(textView2);
            }
        }


        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on only the job id of the entry captured at bind time.
                itemClickListener.click(listBean.getJobId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and rebinds every visible row, whatever actually changed.
     */
    public void setData(List<FavouriteBean.ListBean> listBeans){
        this.list = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated layout, so binds do not repeat findViewById.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvType;
        private TextView tvReward;
        private TextView tvRewardType;
        private TextView tvOther;
        private TextView tvDistance;
        private TextView tvAddress;
        private LinearLayout ll_welfare;


        private ContentHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvReward = itemView.findViewById(R.id.tv_reward);
            tvRewardType = itemView.findViewById(R.id.tv_reward_type);
            tvOther = itemView.findViewById(R.id.tv_other);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ll_welfare = itemView.findViewById(R.id.ll_welfare);
        }
    }

    /**
     * item点击
     */
    private ItemClickListener itemClickListener;

    /**
     * Callback for row taps; it receives the tapped job's id.
     */
    public interface ItemClickListener {
        void click(String jobId);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
