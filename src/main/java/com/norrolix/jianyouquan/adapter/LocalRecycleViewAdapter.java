/*
 * Drives a list whose first three adapter positions are fixed headers, followed by one
 * item_home_list row for each JobListBean.ListBean. The headers are a banner carousel, a header
 * with four tappable areas, and a type-filter and sort bar. getItemViewType maps a position to a
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it; job rows
 * read the list at position minus 3. Header state lives in bannerList, str_post and strSort.
 * notifyBanner and notifyData set that state and then refresh only position 0 or position 2, while
 * setData replaces the job list and redraws everything. Header taps go to a MyOnClickListener and
 * job-row taps go to an OnItemClickListener.
 */
package com.norrolix.jianyouquan.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.BannerBean;
import com.norrolix.jianyouquan.bean.JobListBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class LocalRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Job entries shown after the three headers. The list is held by reference from setData, not
     * copied.
     */
    private List<JobListBean.ListBean> list = new ArrayList<>();
    /**
     * Banner entries. Each bind of position 0 builds a new banner adapter over whatever list this
     * field holds at that moment.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Activity context;
    /**
     * Selected type-filter text shown in header 3. Null, empty or "全部" (all) shows the grey
     * default label instead.
     */
    private String str_post;
    /**
     * Selected sort text shown in header 3. Null, empty or "默认排序" (default sort) shows the grey
     * default state.
     */
    private String strSort;

    /**
     * View-type codes. getItemViewType returns exactly one of these four for any position.
     */
    private final static int ITEM_TYPE_HEADER1 = 0X1;
    private final static int ITEM_TYPE_HEADER2 = 0X2;
    private final static int ITEM_TYPE_HEADER3 = 0X3;
    private final static int ITEM_TYPE_CONTENT = 0X4;


    public LocalRecycleViewAdapter(Activity context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void setData(List<JobListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with its parent and attachToRoot false, so the layout's root
        // params are kept and RecyclerView attaches the view itself. getItemViewType yields no
        // other code, so the trailing null return is not reached.
        switch (viewType) {
            case ITEM_TYPE_HEADER1:
                return new Header1Holder(mLayoutInflater.inflate(R.layout.item_home_head1, parent, false));
            case ITEM_TYPE_HEADER2:
                return new Header2Holder(mLayoutInflater.inflate(R.layout.item_home_head2, parent, false));
            case ITEM_TYPE_HEADER3:
                return new Header3Holder(mLayoutInflater.inflate(R.layout.item_home_head3, parent, false));
            case ITEM_TYPE_CONTENT:
                return new ContentHolder(mLayoutInflater.inflate(R.layout.item_home_list, parent, false));
        }

        return null;
    }

    /**
     * 筛选条件
     */
    public void notifyData(String str_post, String strSort) {
        // Both values are stored before notifying, so the rebind of position 2 reads the new
        // choices.
        this.str_post = str_post;
        this.strSort = strSort;
        // Position 2 is the filter and sort header. Only that one item is rebound; the banner and
        // the job rows are left as they are.
        notifyItemRangeChanged(2, 1);
    }

    /**
     * 更新轮播图
     */
    public void notifyBanner(List<BannerBean> list) {
        this.bannerList = list;
        // Rebinds only position 0, which attaches a new banner adapter built over this list.
        notifyItemRangeChanged(0, 1);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position instead of being read from the holder. It
        // matches the holder's class because onCreateViewHolder received the type from the same
        // method.
        int type = getItemViewType(position);

        if (type == ITEM_TYPE_HEADER1) {

            final Header1Holder header1Holder = (Header1Holder) holder;

            // A new BannerImageAdapter and CircleIndicator are attached on every bind of this
            // header, so the carousel always reflects the current bannerList.
            header1Holder.banner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, final BannerBean data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.itemView).load(data.getBannerImg()).into(holder.imageView);

                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String bannerUrl = data.getBannerUrl();

                            // Banners without a link ignore taps, so bannerToList is only ever
                            // called with a non-empty URL.
                            if (!TextUtils.isEmpty(bannerUrl)) {

                                myOnClickListener.bannerToList(bannerUrl);
                            }
                        }
                    });
                }
            }).setIndicator(new CircleIndicator(context));
        }

        if (type == ITEM_TYPE_HEADER2) {
            Header2Holder header2Holder = (Header2Holder) holder;
            // Each of the four areas forwards to its own argument-free MyOnClickListener method.
            // Setting the listeners again on each bind replaces the earlier ones.
            header2Holder.rl_to_extension.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener.toExtension();
                }
            });
            header2Holder.rl_label_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener.head2Label1();
                }
            });
            header2Holder.rl_label_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener.head2Label2();
                }
            });
            header2Holder.rl_label_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener.head2Label3();
                }
            });
        }

        if (type == ITEM_TYPE_HEADER3) {
            Header3Holder header3Holder = (Header3Holder) holder;

            header3Holder.ll_sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener.sortClick();
                }
            });

            header3Holder.ll_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener.typeClick();
                }
            });

            header3Holder.rl_sort_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener.sortSecondClick();
                }
            });

            // An active filter shows its own text with a green colour and a green arrow. "全部"
            // counts as no filter, the same as empty. Example: str_post "X" gives a green "X";
            // str_post "全部" gives the grey "类型筛选" (type filter) label.
            if (!TextUtils.isEmpty(str_post) && !str_post.equals("全部")) {
                header3Holder.tv_type.setText(str_post);
                header3Holder.iv_type.setImageResource(R.mipmap.ic_arrow_down_user_green);
                header3Holder.tv_type.setTextColor(context.getResources().getColor(R.color.textColorGreen));

            } else {
                header3Holder.tv_type.setText("类型筛选");
                header3Holder.iv_type.setImageResource(R.mipmap.ic_arrow_down_user_grey);
                header3Holder.tv_type.setTextColor(context.getResources().getColor(R.color.textColorCommon));
            }

            // The sort label follows the same rule. Every branch writes the text, icon and colour,
            // so a rebound header never keeps an earlier choice.
            if (!TextUtils.isEmpty(strSort) && !strSort.equals("默认排序")) {
                header3Holder.tv_sort.setText(strSort);

                header3Holder.iv_sort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                header3Holder.tv_sort.setTextColor(context.getResources().getColor(R.color.textColorGreen));
            } else {
                header3Holder.tv_sort.setText("默认排序");
                header3Holder.iv_sort.setImageResource(R.mipmap.ic_arrow_down_user_grey);
                header3Holder.tv_sort.setTextColor(context.getResources().getColor(R.color.textColorCommon));
            }
        }

        if (type == ITEM_TYPE_CONTENT) {

            ContentHolder contentHolder = (ContentHolder) holder;

            // Offset by the three headers: position 3 reads list[0]. With 5 entries, getItemCount
            // is 8 and the last position, 7, reads list[4].
            final JobListBean.ListBean listBean = list.get(position - 3);

            contentHolder.tvName.setText(listBean.getJobPositionTitle());

            // A unit of "日" is shown as "天" (both mean day); any other value is used as it is.
            // Example: salary "100" with unit "日" displays "100/天". A null unit concatenates as
            // "null".
            String jobUnit = listBean.getJobUnit();

            if (!TextUtils.isEmpty(jobUnit)) {
                if (jobUnit.equals("日")) {
                    jobUnit = "天";
                }
            }

            String jobSalary = listBean.getJobSalary();

            contentHolder.tvReward.setText(jobSalary + "/" + jobUnit);

            // The settlement id is compared as a string. Only "1" shows "日结"; any other value
            // clears the badge left by a recycled row.
            if (listBean.getJobSettlementMethodId().equals("1")) {

                contentHolder.tvRewardType.setText("日结");
            } else {
                contentHolder.tvRewardType.setText("");
            }
            contentHolder.tvOther.setText(listBean.getJobTime());

            // The distance is shown as-is with "km" appended, so "3.2" becomes "3.2km".
            contentHolder.tvDistance.setText(listBean.getDistance() + "km");

            contentHolder.tvAddress.setText(" | " + listBean.getJobAddress());

            // Removes the previous binding's chips before adding the time chip and the welfare
            // chips.
            contentHolder.ll_welfare.removeAllViews();

            String jobTime = listBean.getJobTime();

            TextView textView1 = new TextView(context);
            // -2 is WRAP_CONTENT. Text size 11 is in sp, while the padding and the 10 px right
            // margin are in pixels.
            textView1.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            textView1.setTextSize(11);
            textView1.setPadding(5, 3, 5, 3);
            textView1.setTextColor(context.getResources().getColor(R.color.textColorLight));
            textView1.setBackground(context.getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) textView1.getLayoutParams();
            params1.setMargins(0, 0, 10, 0);
            textView1.setLayoutParams(params1);
            textView1.setTextColor(context.getResources().getColor(R.color.textColorLight));
            textView1.setText(jobTime);
            // 默认用时间
            contentHolder.ll_welfare.addView(textView1);

            String jobWelfareLableName = listBean.getJobWelfareLableName();
            // Example: "A,B" yields the chips time, A and B. Trailing commas are dropped by split,
            // so "A," yields one label chip. An empty or null string leaves only the time chip.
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
                    // Passes the tapped row view and the job id captured when this row was bound.
                    onItemClickListener.OnClick(v, listBean.getJobId());
                }
            });

        }

    }

    /**
     * Item点击
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Must be set before any job row is tapped, because the row's click handler calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnClick(View view, String jobId);
    }

    /**
     * 控件点击
     */
    private MyOnClickListener myOnClickListener;

    /**
     * Must be set before the banner or the header 2 and 3 controls are tapped. All eight header
     * callbacks go through this one object.
     */
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void bannerToList(String url);

        void toExtension();

        void head2Label1();

        void head2Label2();

        void head2Label3();

        void sortClick();

        void typeClick();

        void sortSecondClick();
    }

    /**
     * 总个数
     */
    @Override
    public int getItemCount() {
        // The three headers are always present, so an empty job list still gives 3 items.
        return list.size() + 3;
    }

    /**
     * 条目类型
     */
    @Override
    public int getItemViewType(int position) {

        // Fixed mapping: positions 0, 1 and 2 are the headers, and every position of 3 or more is
        // a job row.
        if (position == 0) {
            return ITEM_TYPE_HEADER1;
        } else if (position == 1) {
            return ITEM_TYPE_HEADER2;
        } else if (position == 2) {
            return ITEM_TYPE_HEADER3;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * 头布局
     */
    private class Header1Holder extends RecyclerView.ViewHolder {

        /**
         * Carousel view from item_home_head1; it receives a new adapter on each bind.
         */
        Banner banner;

        private Header1Holder(View itemView) {
            super(itemView);

            banner = itemView.findViewById(R.id.banner);
        }
    }

    /**
     * 头布局2
     */
    private class Header2Holder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_to_extension;
        private RelativeLayout rl_label_1, rl_label_2, rl_label_3;


        private Header2Holder(View itemView) {
            super(itemView);

            rl_to_extension = itemView.findViewById(R.id.rl_to_extension);
            rl_label_1 = itemView.findViewById(R.id.rl_head_2_first);
            rl_label_2 = itemView.findViewById(R.id.rl_head_2_second);
            rl_label_3 = itemView.findViewById(R.id.rl_head_2_third);
        }
    }

    /**
     * 头布局3
     */
    private class Header3Holder extends RecyclerView.ViewHolder {

        private LinearLayout ll_sort;
        private LinearLayout ll_type;
        private TextView tv_sort;
        private TextView tv_type;

        private ImageView iv_sort;
        private ImageView iv_type;

        private RelativeLayout rl_sort_second;

        private Header3Holder(View itemView) {
            super(itemView);

            ll_sort = itemView.findViewById(R.id.ll_sort);
            ll_type = itemView.findViewById(R.id.ll_type);
            tv_sort = itemView.findViewById(R.id.tv_sort);
            tv_type = itemView.findViewById(R.id.tv_type);

            iv_sort = itemView.findViewById(R.id.iv_sort);
            iv_type = itemView.findViewById(R.id.iv_type);

            rl_sort_second = itemView.findViewById(R.id.rl_sort_second);
        }
    }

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
     * 头布局数据
     */
    private class DataBean {

        /**
         * Plain holder of a single int, with a getter and a setter that read and write it
         * directly.
         */
        int imageUrl;

        DataBean(int imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(int imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

}
