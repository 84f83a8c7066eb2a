/*
 * Shows wallet transactions, one row per BusinessWalletMsgBean.ListBean, with a type icon, type
 * name, time and a signed amount colored by its sign. onBindViewHolder picks the icon from
 * consTypeIdent. A tap on a row whose consType is "提现" passes that row's public id to MsgDes.
 * setData swaps the list and rebinds every row; every row uses one content layout.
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
import com.norrolix.jianyouquan.bean.BusinessWalletMsgBean;

import java.text.DecimalFormat;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int HEAD = 1;
    private final int CONTENT = 2;
    private Context context;
    private List<BusinessWalletMsgBean.ListBean> list;

    public WalletAdapter(Context context, List<BusinessWalletMsgBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Every view type builds a ContentHolder, which the cast in onBindViewHolder depends on.
        view = View.inflate(parent.getContext(), R.layout.item_wallet_content, null);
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
        // other sign leaves the color this recycled holder last had.
        if (TextUtils.isEmpty(identifiers)) {
            contentHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.textColorCommon));
        } else if (identifiers.equals("+")) {
            contentHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.register));

        } else if (identifiers.equals("-")) {
            contentHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.textColorGreen));
        }
        // Always two decimals, e.g. 3 becomes "3.00", which becomes "-3.00" with sign "-"; a null
        // sign adds nothing.
        DecimalFormat df = new DecimalFormat("0.00");

        String money = df.format(listBean.getConsMoney());
        contentHolder.tvAmount.setText((identifiers == null ? "" : identifiers) + money);
        int consTypeIdent = listBean.getConsTypeIdent();

        // Codes 1 to 5 each choose an icon, and any other code falls back to code 2's icon. Each
        // bind therefore sets an icon, so a recycled holder never keeps the icon of an earlier
        // row.
        switch (consTypeIdent) {
            case 1:
                contentHolder.ivType.setImageResource(R.mipmap.ic_wallet_des_publish);
                break;
            case 2:
                contentHolder.ivType.setImageResource(R.mipmap.ic_wallet_des_reduction_back);
                break;
            case 3:
                contentHolder.ivType.setImageResource(R.mipmap.ic_wallet_des_payoff);
                break;
            case 4:
                contentHolder.ivType.setImageResource(R.mipmap.ic_wallet_des_withdraw);
                break;
            case 5:
                contentHolder.ivType.setImageResource(R.mipmap.ic_wallet_des_recharge);
                break;
            default:
                contentHolder.ivType.setImageResource(R.mipmap.ic_wallet_des_reduction_back);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty consType does nothing; only "提现" calls moreMsg.
                if (TextUtils.isEmpty(consType)) {

                } else if (consType.equals("提现")) {
                    messageDes.moreMsg(listBean.getPublicId());
                }

            }
        });
    }

    /**
     * Replaces the reference rather than the contents, then rebinds all rows.
     */
    public void setData(List<BusinessWalletMsgBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets every holder be recycled for any position, which is why each
        // bind resets icon, texts and listener.
        return CONTENT;
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        ImageView ivType;
        TextView tvTypeName;
        TextView tvDate;
        TextView tvAmount;

        public ContentHolder(View itemView) {
            super(itemView);
            ivType = (ImageView) itemView.findViewById(R.id.iv_type);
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
