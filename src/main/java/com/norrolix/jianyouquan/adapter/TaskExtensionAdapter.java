/*
 * Lists a user's promotion tasks, one row per TaskExtensionListBean.ListBean, and fixes each row's
 * action from the type string given at construction. Type "1" gives a settle button, and type "3"
 * gives an evaluate button whose label follows evalStatus. onBindViewHolder builds a tag line from
 * three codes, shows or hides the settlement amount, and routes taps through DoAction: the row
 * opens details, and the button settles or evaluates. Each listener reads the doAction field when
 * tapped, so setDoAction must be called before any tap.
 */
package com.norrolix.jianyouquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.TaskExtensionListBean;

import java.util.List;

public class TaskExtensionAdapter extends RecyclerView.Adapter<TaskExtensionAdapter.MyHolder> {
    private List<TaskExtensionListBean.ListBean> list;
    private Context context;
    private String type;//1:已报名；3:已结束

    /**
     * The type cannot be changed later, so lists needing another type need another adapter.
     */
    public TaskExtensionAdapter(Context context, List<TaskExtensionListBean.ListBean> list, String type) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without the parent, so the layout manager supplies default layout params for
        // the row.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_task_extension, null);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder myHolder, int i) {
        final TaskExtensionListBean.ListBean listBean = list.get(i);
        // Builds the tag line from up to three parts. For example, promoteWay 1, settleAccountsWay
        // 2 and ifProvideTrain 1 give "线上 | 业绩提成 | 有培训". Unknown codes add nothing, so a training
        // code other than 0 or 1 leaves the text ending in " | ".
        StringBuilder stringBuilder = new StringBuilder();

        int promoteWay = listBean.getPromoteWay();
        if (promoteWay == 0) {
            stringBuilder.append("不限推广方式 | ");
        } else if (promoteWay == 1) {
            stringBuilder.append("线上 | ");
        } else if (promoteWay == 2) {
            stringBuilder.append("线下 | ");
        }

        int settleAccountsWay = listBean.getSettleAccountsWay();
        if (settleAccountsWay == 0) {
            stringBuilder.append("不限结算方式 | ");
        } else if (settleAccountsWay == 1) {
            stringBuilder.append("按单结算 | ");
        } else if (settleAccountsWay == 2) {
            stringBuilder.append("业绩提成 | ");
        }

        int ifProvideTrain = listBean.getIfProvideTrain();
        if (ifProvideTrain == 0) {
            stringBuilder.append("无培训");
        } else if (ifProvideTrain == 1) {
            stringBuilder.append("有培训");
        }
        String address = stringBuilder.toString();
        myHolder.tvAddress.setText(address);
        myHolder.tvTitle.setText(listBean.getPromoteName());
        String sqSettleMoney = listBean.getSqSettleMoney();
        // A null or empty amount hides both the wage and the unit with INVISIBLE, which keeps
        // their space. For example, "20" shows "20/" and "元". Both branches set visibility because
        // a holder can come back to this position after the data changes.
        if (TextUtils.isEmpty(sqSettleMoney)) {
            myHolder.tvWage.setVisibility(View.INVISIBLE);
            myHolder.tvUnit.setVisibility(View.INVISIBLE);
        } else {
            myHolder.tvWage.setVisibility(View.VISIBLE);
            myHolder.tvUnit.setVisibility(View.VISIBLE);
            myHolder.tvWage.setText(sqSettleMoney+"/");
            myHolder.tvUnit.setText("元");
        }


        // A type other than "1" or "3" gives the button no new label or listener, so it keeps what
        // the layout or an earlier bind gave it.
        if (type.equals("1")) {
            myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_signup);
            myHolder.tvFunction.setBackgroundResource(R.drawable.circle_yellow_10);
            myHolder.tvFunction.setTextColor(context.getResources().getColor(R.color.white));
            myHolder.tvFunction.setText("申请结算");
            myHolder.tvFunction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Settlement receives four string fields, whereas detail and evaluate receive
                    // the whole bean.
                    doAction.settle(listBean.getEnrollId(),listBean.getPromoteName(),listBean.getRegId(),listBean.getProductId());
                }
            });
            myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_signup);
        } else if (type.equals("3")) {
            myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_end);
            myHolder.tvFunction.setBackgroundResource(R.drawable.circle_grey_10);
            myHolder.tvFunction.setTextColor(context.getResources().getColor(R.color.textColorLight));

            String evalStatus = listBean.getEvalStatus();
            // Only evalStatus "1" reads as evaluated; null, empty and every other value show
            // "去评价".
            if (TextUtils.isEmpty(evalStatus)) {
                myHolder.tvFunction.setText("去评价");
            }else if (evalStatus.equals("1")){
                myHolder.tvFunction.setText("已评价");
            }else{
                myHolder.tvFunction.setText("去评价");
            }
            myHolder.ivStatus.setImageResource(R.mipmap.ic_task_status_end);
            // The listener is attached whatever evalStatus is, so evaluate is also called for rows
            // already evaluated. The host gets the full bean to decide what to do.
            myHolder.tvFunction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAction.evaluate(listBean);
                }
            });
        }

        // Row taps pass the whole bean, so detail can read any field.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAction.detail(listBean);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Read inside each listener at tap time, so setting it after binding still takes effect.
     */
    private DoAction doAction;

    public void setDoAction(DoAction doAction) {
        this.doAction = doAction;
    }

    public interface DoAction {
        void detail(TaskExtensionListBean.ListBean listBean);
        void evaluate(TaskExtensionListBean.ListBean listBean);
        void settle(String enrollId,String promoteName,String regId,String productId);
    }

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
