/*
 * Shows JobListBean.ListBean jobs as item_home_list rows and opens JobDetailsActivity for a tapped
 * job, passing its id in the "jobId" extra. The list comes from the constructor or from setList,
 * which replaces it and redraws all rows. Each bind sets the title, pay, settlement badge, time,
 * distance and address. It then rebuilds the tag strip with a time chip followed by one chip for
 * each comma-separated welfare label. The tap is handled inside the adapter through the stored
 * Activity, with no external listener.
 */
package com.norrolix.jianyouquan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.JobListBean;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class LongPeriodAdapter extends RecyclerView.Adapter<LongPeriodAdapter.ContentHolder> {

    private List<JobListBean.ListBean> list = new ArrayList<>();

    /**
     * Used to inflate rows, supply colours and drawables, and start the details screen.
     */
    private Activity activity;

    public LongPeriodAdapter(Activity activity, List<JobListBean.ListBean> list) {
        this.list = list;
        this.activity = activity;
    }

    public void setList(List<JobListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent with attachToRoot false, so the row keeps item_home_list's
        // root layout params until RecyclerView attaches it.
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.item_home_list, parent, false);

        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {

        // Declared final so the click listener below captures the entry bound at this position.
        final JobListBean.ListBean listBean = list.get(position);

        holder.tvName.setText(listBean.getJobPositionTitle());

        // Salary and unit are joined as they are, so "100" with "日" displays "100/日"; no unit is
        // rewritten here.
        holder.tvReward.setText(listBean.getJobSalary() + "/" + listBean.getJobUnit());

        // Only "1" shows "日结". Any other value clears the text so that a recycled row drops the
        // previous badge.
        if (listBean.getJobSettlementMethodId().equals("1")) {

            holder.tvRewardType.setText("日结");

        } else {
            holder.tvRewardType.setText("");
        }
        holder.tvOther.setText(listBean.getJobTime());

        holder.tvDistance.setText(listBean.getDistance() + "km");

        holder.tvAddress.setText(" | " + listBean.getJobAddress());

        // Removes the previous job's chips; otherwise each rebind of a recycled row would append
        // to them.
        holder.ll_welfare.removeAllViews();

        String jobTime = listBean.getJobTime();
        TextView textView = new TextView(activity.getApplicationContext());
        // -2 is WRAP_CONTENT. Chips are created with the application context, while their colour
        // and background come from the activity's resources; the margin and padding are in pixels.
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        textView.setTextSize(11);
        textView.setPadding(5, 3, 5, 3);
        textView.setTextColor(activity.getResources().getColor(R.color.textColorLight));
        textView.setBackground(activity.getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins(0, 0, 10, 0);
        textView.setLayoutParams(params);
        textView.setTextColor(activity.getResources().getColor(R.color.textColorLight));
        textView.setText(jobTime);
        // 默认用时间
        holder.ll_welfare.addView(textView);

        String jobWelfareLableName = listBean.getJobWelfareLableName();

        // Example: "A,B" yields the chips time, A and B. A null or empty string leaves only the
        // time chip, and "A," yields one label chip because split drops trailing empty parts.
        if (!TextUtils.isEmpty(jobWelfareLableName)) {

            // 如果有福利 分割福利
            String[] str = jobWelfareLableName.split(",");

            for (int i = 0; i < str.length; i++) {
                String s = str[i];
                TextView textView2 = new TextView(activity.getApplicationContext());
                textView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                textView2.setTextSize(11);
                textView2.setPadding(5, 3, 5, 3);
                textView2.setTextColor(activity.getResources().getColor(R.color.textColorLight));
                textView2.setBackground(activity.getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) textView2.getLayoutParams();
                params2.setMargins(0, 0, 10, 0);
                textView2.setLayoutParams(params2);
                textView2.setTextColor(activity.getResources().getColor(R.color.textColorLight));
                textView2.setText(s);
                holder.ll_welfare.addView(textView2);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts JobDetailsActivity from this activity, with the bound job's id stored
                // under the "jobId" key.
                Intent intent = new Intent(activity, JobDetailsActivity.class);
                intent.putExtra("jobId", listBean.getJobId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per job, with no header rows.
        return list.size();
    }

    /**
     * Not private, because it is the adapter's type argument and appears in the overridden method
     * signatures. It looks up the row's views once per inflated layout.
     */
    class ContentHolder extends RecyclerView.ViewHolder {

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
}
