/*
 * Draws a ContactMessage as a job card in the chat list; its annotation turns off the portrait and
 * progress display. newView inflates the card layout and keeps its child views in a ViewHolder set
 * as the view's tag. bindView needs that tag and fills the title, wage line, job-type line, a row
 * of chips for the work time and welfare labels, the month/day range, the time and the address. It
 * sets every cached view on each call, so a view bound again shows nothing from its last message.
 * The conversation list shows a fixed summary, and taps go to an optional
 * IContactCardClickListener.
 */
package com.norrolix.jianyouquan.im.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 职位卡片消息的展示
 */
@ProviderTag(messageContent = ContactMessage.class, showPortrait=false,showProgress = false)
public class ContactMessageItemProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {
    private static final String TAG = "ContactMessageItemProvider";

    /**
     * May be null; onItemClick then ignores taps.
     */
    private IContactCardClickListener iContactCardClickListener;

    public ContactMessageItemProvider(IContactCardClickListener iContactCardClickListener) {
        this.iContactCardClickListener = iContactCardClickListener;
    }

    /**
     * Holds the card's child views, found once in newView, so that bindView can reach them without
     * searching the layout again.
     */
    private static class ViewHolder {
        TextView tv_job_title;
        TextView tv_job_wage;
        TextView tv_job_type;
        LinearLayout ll_welfare;
        TextView tv_job_date;
        TextView tv_job_time;
        TextView tv_address;
    }

    /**
     * 新建卡片view并缓存其子控件
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_card, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_job_title = (TextView) view.findViewById(R.id.tv_job_title);
        holder.tv_job_wage = (TextView) view.findViewById(R.id.tv_job_wage);
        holder.tv_job_type = (TextView) view.findViewById(R.id.tv_job_type);
        holder.ll_welfare = (LinearLayout) view.findViewById(R.id.ll_welfare);
        holder.tv_job_date = (TextView) view.findViewById(R.id.tv_job_date);
        holder.tv_job_time = (TextView) view.findViewById(R.id.tv_job_time);
        holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
        // bindView gets the holder back from this tag, so only views made here can be bound.
        view.setTag(holder);
        return view;
    }

    /**
     * 数据与view绑定
     *
     * @param v              ：newView里初始化好的view
     * @param position：数据在原数据集合中的位置
     * @param bean     ：要显示的ContactMessage
     * @param uiMessage      所在的消息
     */
    @Override
    public void bindView(View v, int position, ContactMessage bean, UIMessage uiMessage) {
        // The cast relies on the ViewHolder tag that newView set.
        ViewHolder holder = (ViewHolder) v.getTag();
        bean.getJobId();
        String title = bean.getJobTitle();
        String jobWage = bean.getJobWage();
        String jobUnit = bean.getJobUnit();
        String jobPositionName = bean.getJobPositionName();
        String jobPeopleNum = bean.getjobPeopleNum();
        String jobType = bean.getJobType();
        String jobWelfareLableName = bean.getJobWelfareLableName();
        String jobStartDate = bean.getJobStartDate();
        String jobEndDate = bean.getJobEndDate();
        String jobTime = bean.getJobTime();
        String address = bean.getJobAddress();
        // 更新UI
        holder.tv_job_title.setText(title);
        // A wage of "100" with unit "日" shows "100/天"; with unit "小时" it shows "100/小时".
        if (!TextUtils.isEmpty(jobUnit) && jobUnit.equals("日")) {
            holder.tv_job_wage.setText(jobWage + "/天");
        } else {
            holder.tv_job_wage.setText(jobWage + "/" + jobUnit);
        }

        StringBuilder typeStr = new StringBuilder();
        // Position "服务员", count "3" and type "1" give "服务员·3人·短期兼职". A type other than "1" or "2"
        // leaves the line ending in "·".
        typeStr.append(jobPositionName).append("·").append(jobPeopleNum).append("人·");
        if (!TextUtils.isEmpty(jobType)) {
            if (jobType.equals("1")) {
                typeStr.append("短期兼职");
            } else if (jobType.equals("2")) {
                typeStr.append("长期兼职");
            }
        }

        holder.tv_job_type.setText(typeStr.toString());

        // 福利标签
        holder.ll_welfare.removeAllViews();
        // The welfare row was emptied just above; otherwise a view bound again would keep its old
        // chips and add the new ones after them.
        Context context = v.getContext();
        // The first chip always shows the work time, styled the same as the label chips below.
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(11);
        tv.setPadding(5, 3, 5, 3);
        tv.setTextColor(context.getResources().getColor(R.color.textColorLight));
        tv.setBackground(context.getResources().getDrawable(R.drawable.rect_grey_duck_nobond));

        // getLayoutParams returns the LinearLayout.LayoutParams set two lines up, so the cast
        // holds; the right margin of 10 spaces the chips apart.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.setMargins(0, 0, 10, 0);
        tv.setLayoutParams(layoutParams);

        tv.setTextColor(context.getResources().getColor(R.color.textColorLight));
        // The value "不限" expands to "不限工作时间"; any other value, null included, is shown through
        // string concatenation.
        if (!TextUtils.isEmpty(jobTime) && jobTime.equals("不限")) {
            tv.setText("不限工作时间");
        } else {
            tv.setText("" + jobTime);
        }
        ViewGroup parent = (ViewGroup) tv.getParent();
        if (parent != null) {
            parent.removeView(tv);
        }
        holder.ll_welfare.addView(tv);

        // An empty or null label string adds no label chips. "包吃,包住" splits into two chips, "包吃"
        // and "包住"; Java's split drops trailing empty parts, so "包吃," gives one chip. Text without
        // a comma becomes a single chip.
        if (!TextUtils.isEmpty(jobWelfareLableName)) {
            if (jobWelfareLableName.contains(",")) {
                String[] arrayLable = jobWelfareLableName.split(",");
                for (int i = 0; i < arrayLable.length; i++) {
                    String lableName = arrayLable[i];
                    TextView tv1 = new TextView(context);
                    tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tv1.setTextSize(11);
                    tv1.setPadding(5, 3, 5, 3);
                    tv1.setTextColor(context.getResources().getColor(R.color.textColorLight));
                    tv1.setBackground(context.getResources().getDrawable(R.drawable.rect_grey_duck_nobond));

                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv1.getLayoutParams();
                    layoutParams1.setMargins(0, 0, 10, 0);
                    tv1.setLayoutParams(layoutParams1);

                    tv1.setTextColor(context.getResources().getColor(R.color.textColorLight));
                    tv1.setText(lableName);
                    holder.ll_welfare.addView(tv1);

                }
            } else {
                TextView tv2 = new TextView(context);
                tv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                tv2.setTextSize(11);
                tv2.setPadding(5, 3, 5, 3);
                tv2.setTextColor(context.getResources().getColor(R.color.textColorLight));
                tv2.setBackground(context.getResources().getDrawable(R.drawable.rect_grey_duck_nobond));

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tv2.getLayoutParams();
                layoutParams2.setMargins(0, 0, 10, 0);
                tv2.setLayoutParams(layoutParams2);

                tv2.setTextColor(context.getResources().getColor(R.color.textColorLight));
                tv2.setText(jobWelfareLableName);
                ViewGroup parent2 = (ViewGroup) tv2.getParent();
                if (parent2 != null) {
                    parent2.removeView(tv2);
                }
                holder.ll_welfare.addView(tv2);
            }
        }

        // 工作日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both dates must match "yyyy-MM-dd HH:mm:ss". Calendar.MONTH is zero-based, hence the +1.
        // A start in month 3 day 5 and an end in month 4 day 1 show as "3月5日-4月1日". If either
        // parse fails, tv_job_date is cleared.
        try {
            Date startDate = format.parse(jobStartDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            int st_month = calendar.get(Calendar.MONTH) + 1;
            int st_day = calendar.get(Calendar.DAY_OF_MONTH);


            // One Calendar is reused, so the start month and day must be read before setTime is
            // called again with the end date.
            Date endDate = format.parse(jobEndDate);
            calendar.setTime(endDate);
            int end_month = calendar.get(Calendar.MONTH) + 1;
            int end_day = calendar.get(Calendar.DAY_OF_MONTH);

            String dateStr = st_month + "月" + st_day + "日" + "-" + end_month + "月" + end_day + "日";
            holder.tv_job_date.setText(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            // A null jobStartDate or jobEndDate also ends up here, since SimpleDateFormat.parse
            // throws NullPointerException on null.
            holder.tv_job_date.setText("");
        }
        // The time line shows jobTime unchanged, unlike the first chip, which expands "不限".
        holder.tv_job_time.setText(jobTime);
        holder.tv_address.setText(address);


    }

    /**
     * This overload returns null; the summary text comes from the Context overload below.
     */
    @Override
    public Spannable getContentSummary(ContactMessage ContactMsg) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, ContactMessage ContactMsg) {
        // 会话列表中显示的消息摘要
        return new SpannableString("[职位推荐]");
    }

    @Override
    public void onItemClick(View view, int i, ContactMessage ContactMsg, UIMessage uiMessage) {
        // Passes the tapped card view and its message on unchanged.
        if (iContactCardClickListener != null) {
            iContactCardClickListener.onContactCardClick(view, ContactMsg);
        }
    }
}
