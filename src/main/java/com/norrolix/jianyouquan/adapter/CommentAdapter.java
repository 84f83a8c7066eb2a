/*
 * Lists comments under one header row in a RecyclerView: position 0 is a summary header filled
 * from a CompanyDesMsgBean, and each later position shows list entry position minus one. The
 * header stays unfilled until setCompanyDesMsg supplies the bean and rebinds row 0. Each comment
 * row shows avatar, name, time, optional text, up to five labels and a like count. Tapping the
 * like area calls the server and, on success, updates the entry in place and rebinds its row.
 */
package com.norrolix.jianyouquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.CommentBean;
import com.norrolix.jianyouquan.bean.CompanyDesMsgBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.ratingBar.BaseRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Comment entries; index i is shown at adapter position i + 1, and the like handler writes
     * updated entries back into this list.
     */
    private List<CommentBean.ListBean> list;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private Context context;
    /**
     * Header data; while null, binding the header leaves its views as inflated.
     */
    private CompanyDesMsgBean bean;

    public CommentAdapter(Context context, List<CommentBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = View.inflate(context, R.layout.item_comment_title, null);
            return new TitleHolder(view);
        } else {
            View view = View.inflate(context, R.layout.item_comment, null);
            return new MyHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int itemViewType = this.getItemViewType(position);


        if (itemViewType == TYPE_HEADER) {
            if (bean != null){
                String evalAveScore = bean.getEvalAveScore();
                int evalPeopleNum = bean.getEvalPeopleNum();
                int satisfaction = bean.getSatisfaction();
                TitleHolder viewHolder = (TitleHolder) holder;
                viewHolder.tv_evalPeopleNum.setText(String.valueOf(evalPeopleNum));
                viewHolder.tv_satisfaction.setText(String.valueOf(satisfaction));

                // An empty score falls back to "0" so parsing yields zero stars; for example a
                // score of "8.6" shows 4.3 stars while the text keeps 8.6.
                if (TextUtils.isEmpty(evalAveScore)) {
                    evalAveScore = "0";
                }
                // the score is out of ten, the rating bar shows five stars
                viewHolder.scaleRatingBar.setRating(Float.parseFloat(evalAveScore)/2);
                viewHolder.scaleRatingBar.setEnabled(false);
                viewHolder.tv_rating_num.setText(evalAveScore);
            }
        } else {
            final MyHolder viewHolder = (MyHolder) holder;
            // Minus one skips the header row.
            final CommentBean.ListBean listBean = list.get(position - 1);
            String evalContent = listBean.getEvalContent();
            String evalLabel = listBean.getEvalLabel();
            String evalTime = listBean.getEvalTime();
            String userImg = listBean.getUserImg();
            String username = listBean.getUsername();

            Glide.with(context).load(userImg).into(viewHolder.civ);
            viewHolder.tvName.setText(username);
            viewHolder.tvTime.setText(evalTime);

            // Praise status 0 means not liked and gets the plain icon with the mid text color; any
            // other value shows the liked icon with the register color.
            if (listBean.getPraiseStatus() == 0){
                viewHolder.ivFavorite.setImageResource(R.mipmap.ic_favorite_hand_no);
                viewHolder.tvFavoriteNum.setTextColor(context.getResources().getColor(R.color.textColorMid));
            }else {
                viewHolder.ivFavorite.setImageResource(R.mipmap.ic_favorite_hand);
                viewHolder.tvFavoriteNum.setTextColor(context.getResources().getColor(R.color.register));
            }


            viewHolder.tvFavoriteNum.setText(String.valueOf(listBean.getPraiseNum()));

            // Visibility is set in both branches because holders are reused, so a row with text
            // can follow one without.
            if (TextUtils.isEmpty(evalContent)) {
                viewHolder.tvMsg.setVisibility(View.GONE);
            } else {
                viewHolder.tvMsg.setVisibility(View.VISIBLE);
                viewHolder.tvMsg.setText(evalContent);
            }

            if (TextUtils.isEmpty(evalLabel)) {

                viewHolder.tfl.setVisibility(View.GONE);
            } else {
                viewHolder.tfl.setVisibility(View.VISIBLE);

                viewHolder.tfl.setMaxSelectCount(5);

                List<String> labels = new ArrayList<>();

                // With commas only the first five parts are kept, so "a,b,c,d,e,f" shows a to e,
                // and split drops trailing empty parts, so "a,b," gives two labels; without a
                // comma the whole string is a single label.
                if (evalLabel.contains(",")){
                    String[] split = evalLabel.split(",");
                    for (int i = 0;i < split.length;i++){
                        if (i < 5){
                            labels.add(split[i]);
                        }
                    }
                }else {
                    labels.add(evalLabel);
                }

                // A new TagAdapter on each bind replaces whatever labels the reused holder showed
                // before.
                viewHolder.tfl.setAdapter(new TagAdapter<String>(labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View inflate = View.inflate(context, R.layout.item_tag_flow_layout, null);
                        TextView textView = inflate.findViewById(R.id.tv_name);
                        textView.setText(s);
                        return inflate;
                    }
                });

            }


            // The entry's enrollId identifies which comment the like request toggles.
            final String enrollId = listBean.getEnrollId();

            viewHolder.llFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listBean.getPraiseNum();

                    NetWorkManager
                            .getInstance()
                            .getService()
                            .updateOrdinaryGiveALikeBusiness(enrollId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyNetObserver<Boolean>() {

                                @Override
                                public void onSuccess(Boolean aBoolean, NetResult<Boolean> result) {
                                    // The server reply decides the new state: true means now
                                    // liked, so status 1 and count plus one; false means unliked,
                                    // status 0 and count minus one. For example a count of 3 with
                                    // reply true becomes 4 with the liked icon.
                                    if (aBoolean){
                                        listBean.setPraiseStatus(1);
                                        listBean.setPraiseNum(listBean.getPraiseNum()+1);
                                    }else {
                                        listBean.setPraiseStatus(0);
                                        listBean.setPraiseNum(listBean.getPraiseNum()-1);
                                    }

                                    // Writes the entry back at the header-adjusted index and
                                    // rebinds that row so icon, color and count refresh; position
                                    // is the value captured when the row was bound.
                                    list.set(position -1,listBean);

                                    notifyItemChanged(position);
                                }
                            });
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a comment.
        return (position == 0) ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so an empty list still shows the header row.
        return list.size() + 1;
    }

    /**
     * Caches the comment row's views, looked up once when the holder is created.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView civ;
        TextView tvName;
        TextView tvTime;
        TextView tvFavoriteNum;
        TextView tvMsg;
        ImageView ivFavorite;
        TagFlowLayout tfl;
        LinearLayout llFavorite;

        public MyHolder(View view) {
            super(view);
            civ = view.findViewById(R.id.civ);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            ivFavorite = view.findViewById(R.id.iv_favorite);
            tvFavoriteNum = view.findViewById(R.id.tv_favorite_num);
            tvMsg = view.findViewById(R.id.tv_msg);
            tfl = view.findViewById(R.id.tfl);
            llFavorite = view.findViewById(R.id.ll_favorite);
        }
    }

    /**
     * Header row views for the reviewer count, satisfaction, score text and the rating bar, which
     * binding makes read-only.
     */
    class TitleHolder extends RecyclerView.ViewHolder {

        private final TextView tv_evalPeopleNum;
        private final TextView tv_satisfaction;
        private final TextView tv_rating_num;
        private final BaseRatingBar scaleRatingBar;

        public TitleHolder(View view) {
            super(view);

            tv_evalPeopleNum = view.findViewById(R.id.tv_evalPeopleNum);
            tv_satisfaction = view.findViewById(R.id.tv_satisfaction);
            tv_rating_num= view.findViewById(R.id.tv_rating_num);
            scaleRatingBar = view.findViewById(R.id.scaleRatingBar);
        }
    }


    /**
     * Stores the header data and rebinds only row 0, leaving comment rows untouched.
     */
    public void setCompanyDesMsg(CompanyDesMsgBean bean){
        this.bean = bean;
        notifyItemChanged(0);
    }

}
