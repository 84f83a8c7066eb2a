/*
 * Shows a user's enrolled tasks in a RecyclerView, one row per TaskBean.ListBean, with title,
 * wage, address, unit and a status icon. onBindViewHolder picks the icon and the action button's
 * look from the job status. It then wires two taps to the DoAction callback: the row opens details
 * by enroll id, and the button either contacts the business or starts an evaluation. Each listener
 * reads the doAction field when tapped, so the host must call setDoAction before the user can tap.
 */
package com.norrolix.jianyouquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.TaskBean;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyHolder> {
    /**
     * Held by reference, not copied, and there is no method to swap it, so a refresh means editing
     * this same list and then calling a notify method.
     */
    private List<TaskBean.ListBean> list;
    private Context context;

    public TaskAdapter(Context context, List<TaskBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without the parent, so the layout manager supplies the row's layout params
        // rather than the XML root.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_task, null);

        return new MyHolder(view);
    }


    /**
     * Each position is its own view type, so a holder is only reused for the same position. This
     * position can still hold a different status after a refresh, so the button's visibility is
     * reset on every bind.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final MyHolder myHolder, int i) {

        final TaskBean.ListBean listBean = list.get(i);
        myHolder.tvTitle.setText(listBean.getJobPositionTitle());
        // The salary gets a trailing slash and the unit view beside it finishes the text, e.g.
        // salary 150 and unit 天 read as "150/天".
        myHolder.tvWage.setText(listBean.getJobSalary() + "/");
        myHolder.tvAddress.setText(listBean.getJobAddress());
        myHolder.tvUnit.setText(listBean.getJobUnit());
        final int jobStatus = listBean.getJobStatus();
        // Only statuses 5 to 7 hide the button again below.
        myHolder.tvFunction.setVisibility(View.VISIBLE);

        /*
         * 1:已报名; 2:工作中; 3:待结算; 4:已结束; 5、6、7:任务已取消*/
        switch (jobStatus) {
            // Statuses 1 to 3 share the yellow "联系商家" button and differ only in icon, while 4 uses
            // the grey "评价" button. A value outside 1 to 7 matches no case, so the button and icon
            // keep what the layout or this holder's last bind gave them.
            case 1:
                myHolder.tvFunction.setBackgroundResource(R.drawable.circle_yellow_10);
                myHolder.tvFunction.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.tvFunction.setText("联系商家");
                myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_signup);
                break;
            case 2:
                myHolder.tvFunction.setBackgroundResource(R.drawable.circle_yellow_10);
                myHolder.tvFunction.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.tvFunction.setText("联系商家");
                myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_working);
                break;
            case 3:
                myHolder.tvFunction.setBackgroundResource(R.drawable.circle_yellow_10);
                myHolder.tvFunction.setTextColor(context.getResources().getColor(R.color.white));
                myHolder.tvFunction.setText("联系商家");
                myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_settlment);
                break;
            case 4:
                myHolder.tvFunction.setBackgroundResource(R.drawable.circle_grey_10);
                myHolder.tvFunction.setTextColor(context.getResources().getColor(R.color.textColorLight));
                myHolder.tvFunction.setText("评价");
                myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_end);
                break;
            case 5:
            case 6:
            case 7:
                // INVISIBLE keeps the button's space, so the row does not shift for cancelled
                // tasks.
                myHolder.tvFunction.setVisibility(View.INVISIBLE);
                myHolder.tvFunction.setBackgroundResource(R.drawable.circle_grey_10);
                myHolder.tvFunction.setTextColor(context.getResources().getColor(R.color.textColorLight));
                myHolder.tvFunction.setText("评价");
                myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_cancel);
                break;
        }


        // Listeners are replaced on every bind and capture this row's bean, so a tap acts on the
        // data last bound here.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doAction.detail(listBean.getEnrollId());
            }
        });


        myHolder.tvFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A status of 3 or below, including 0 or negatives, goes to contactBusiness, while
                // 4 and anything above 7 go to evaluate. Statuses 5 to 7 hide the button, so taps
                // normally do not reach it.
                if (jobStatus <= 3) {
                    // The contact number fills phoneNum and the hidden ident fills contacts, in
                    // that order.
                    doAction.contactBusiness(listBean.getGroupId(), listBean.getUserId(), listBean.getContactNumber(), listBean.getHiddenIdent());
                } else {
                    doAction.evaluate(listBean.getEnrollId(), listBean.getJobId());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Read inside the listeners at tap time rather than at bind time, so it may be set after rows
     * are bound.
     */
    private DoAction doAction;

    public void setDoAction(DoAction doAction) {
        this.doAction = doAction;
    }

    public interface DoAction {
        /*参数：聊天群组id,商家会员公开ID(私聊发消息用)，电话,联系人*/
        void contactBusiness(String groupId, String userId, String phoneNum, String contacts);

        void evaluate(String enrollId, String jobId);

        /*参数：报名id*/
        void detail(String enrollId);
    }

    /**
     * Looks up the six row views once per inflated layout, so binding does no lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvWage;
        TextView tvUnit;
        TextView tvAddress;
        ImageView ivStatus;
        TextView tvFunction;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvWage = (TextView) itemView.findViewById(R.id.tv_wage);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
            tvFunction = (TextView) itemView.findViewById(R.id.tv_function);

        }
    }
}
