/*
 * Shows wallet transactions, one row per BusinessWalletMsgBean.ListBean, with type, time and a
 * signed amount colored by its sign. Every row uses one content layout. Tapping a row whose
 * consType is "提现" passes that row's public id to MsgDes, and setData swaps the list and rebinds
 * every row.
 */
package com.norrolix.jianyouquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.BusinessWalletMsgBean;

import java.text.DecimalFormat;
import java.util.List;

public class UserWalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int HEAD = 1;
    private final int CONTENT = 2;
    private Context context;
    private List<BusinessWalletMsgBean.ListBean> list;

    public UserWalletAdapter(Context context, List<BusinessWalletMsgBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type builds a ContentHolder, which the cast in onBindViewHolder relies on.
        View view = null;
        view = View.inflate(parent.getContext(), R.layout.item_user_wallet_content, null);
        return new ContentHolder(view);

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContentHolder contentHolder = (ContentHolder) holder;
        final BusinessWalletMsgBean.ListBean listBean = list.get(position);
        final String consType = listBean.getConsType();
        String identifiers = listBean.getIdentifiers();

        contentHolder.tvTypeName.setText(consType);
        contentHolder.tvDate.setText(listBean.getCreaTime());
        // A null or empty sign gets the common color, and "+" and "-" each get their own. Any
        // other sign matches no branch, so the amount keeps the color this recycled holder last
        // had.
        if (TextUtils.isEmpty(identifiers)) {
            contentHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.textColorCommon));
        } else if (identifiers.equals("+")) {
            contentHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.register));

        } else if (identifiers.equals("-")) {
            contentHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.textColorGreen));
        }
        // Always two decimals, e.g. 12.5 becomes "12.50", which becomes "+12.50" with sign "+".
        DecimalFormat df = new DecimalFormat("0.00");

        String money = df.format(listBean.getConsMoney());
        // A null sign adds nothing, so the text never shows "null".
        contentHolder.tvAmount.setText((identifiers == null ? "" : identifiers) + money);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constant comes first, so a null consType simply ignores the tap; only "提现"
                // rows react.
                if ("提现".equals(consType)) {
                    String publicId = listBean.getPublicId();
                    messageDes.moreMsg(publicId);

                }

            }
        });
    }

    /**
     * Replaces the reference rather than the contents, then rebinds every row.
     */
    public void setData(List<BusinessWalletMsgBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT;
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView tvTypeName;
        TextView tvDate;
        TextView tvAmount;

        public ContentHolder(View itemView) {
            super(itemView);
            tvTypeName = (TextView) itemView.findViewById(R.id.tv_type_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);

        }
    }

    /**
     * Called directly by the "提现" row listener, so it has to be set before such a row is tapped.
     */
    MsgDes messageDes;

    public void setMessageDes(MsgDes messageDes) {
        this.messageDes = messageDes;
    }

    public interface MsgDes {
        void moreMsg(String publicId);
    }

}
