/*
 * Shows a paged, pull-to-refresh list of people for the interviewer home screen. The rows come
 * from getBusinessList, using the stored city and the current filter fields. onViewCreated starts
 * the first load, and the XRefreshView listener drives refresh and load-more by changing page
 * before calling getData. onMessageEvent replaces the filters from a ListRefreshBackBean and
 * reloads from page 1. All of these share the list, page and loadGeneration fields: getData bumps
 * loadGeneration on every refresh so that replies from older requests are dropped, and MyAdapter
 * binds rows from the same list, opening BusinessResumeActivity when a row is tapped.
 */
package com.norrolix.jianyouquan.interviewer.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.BusinessListBean;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBackBean;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeInterviewerFragment extends Fragment {
    /**
     * Rows backing MyAdapter; a refresh empties it and each accepted reply appends its page to the
     * end.
     */
    private List<BusinessListBean.ListBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each request; load-more increments it before the call, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Filter values sent as request parameters; getData turns sex "0", minAge "16", maxAge "70"
     * and education "5" into null before sending, so the first load sends sex as null.
     */
    private String sex = "0";
    private String minAge;
    private String maxAge;
    private String education;
    /**
     * Read once from SpUtils in onCreate and sent unchanged with every request.
     */
    private String city;
    private MyAdapter mAdapter;
    private RecyclerView mRecycleView;
    private XRefreshView mXRefreshView;
    private final String pageSize = "10";
    /**
     * Sort code from the last ListRefreshBackBean; it is 0 until one arrives and is sent as its
     * decimal text.
     */
    private int sort;
    private PopupWindow popupWindow;
    private Context context;
    private View vMask;
    private ConstraintLayout empty_view;
    /**
     * Bumped by each refresh; every request captures the value at its start, and its success
     * handler ignores the reply if the value has moved on since.
     */
    private int loadGeneration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; onMessageEvent receives events only between these
        // two calls.
        EventBus.getDefault().register(this);
        city = SpUtils.getValue(getContext(), "city");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the container is not used to resolve the root's layout
        // params.
        View view = inflater.inflate(R.layout.fragment_interviewer_home, null);

        empty_view = view.findViewById(R.id.rl_empty_view);
        // The no-data label inside the empty view is forced visible; the empty view itself is
        // shown or hidden by getData's success handler.
        TextView tv_no_data = empty_view.findViewById(R.id.tv_no_data_interview_home);
        tv_no_data.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        LinearLayout llMore = view.findViewById(R.id.ll_more);

        context = inflater.getContext();
        mRecycleView = view.findViewById(R.id.recycleView);
        mXRefreshView = view.findViewById(R.id.xRefreshView);
        View vRoot = view.findViewById(R.id.v_root);
        View rlScreen = view.findViewById(R.id.rl_screen);
        vMask = view.findViewById(R.id.v_mask);

        //刷新
        mXRefreshView.setAutoLoadMore(false);
        // Both pull directions are enabled and automatic load-more is off, so the next page loads
        // only when the user pulls.
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setAutoLoadMore(false);

        mXRefreshView.stopLoadMore();
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        mAdapter = new MyAdapter();
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(mAdapter);


        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            /**
             * 加载更多
             */
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped before the request is made, not when its reply arrives.
                mXRefreshView.stopLoadMore();
                page++;
                getData(false);
            }

            /**
             * 开始刷新
             */
            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                mXRefreshView.stopRefresh();
                // Restarts at the first page; getData(true) also clears the list and bumps
                // loadGeneration, so a reply to an earlier load-more is ignored.
                page = 1;
                list.clear();
                getData(true);
            }
        });


        rlScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a ListRefreshBean with code 3 for another subscriber; the only event this
                // fragment subscribes to is ListRefreshBackBean.
                EventBus.getDefault().post(new ListRefreshBean(3));
            }
        });

        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the screen button, with code 2.
                EventBus.getDefault().post(new ListRefreshBean(2));
            }
        });

        return view;
    }

    /**
     * Delivered on the main thread, so the field writes and getData run on the same thread as the
     * network callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListRefreshBackBean event) {
        // Each getter result is turned into text by concatenation; getData then nulls the default
        // values before sending.
        sex = event.getSex() + "";
        education = event.getXl() + "";
        minAge = event.getMinAge() + "";
        maxAge = event.getMaxAge() + "";
        sort = event.getSort();
        // New filters restart at page 1, and getData(true) clears the old rows.
        page = 1;
        getData(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load; it runs after onCreateView, so mAdapter and empty_view exist when the reply
        // arrives.
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // A refresh invalidates every earlier request by bumping the generation, and it empties
        // the screen at once, before the new reply arrives.
        if (isRefresh) {
            loadGeneration++;
            list.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Captured for the callbacks: generation tells onSuccess whether this reply is still
        // current, and requestedPage tells onFault whether another call has changed page since.
        final int generation = loadGeneration;
        final int requestedPage = page;

        // Default filter values are sent as null; because the fields themselves are overwritten,
        // they stay null for later pages until the next ListRefreshBackBean arrives.
        if (!TextUtils.isEmpty(minAge) && minAge.equals("16")) {
            minAge = null;
        }
        if (!TextUtils.isEmpty(maxAge) && maxAge.equals("70")) {
            maxAge = null;
        }
        if (!TextUtils.isEmpty(sex) && sex.equals("0")) {
            sex = null;
        }
        if (!TextUtils.isEmpty(education) && education.equals("5")) {
            education = null;
        }

        // Runs the request on the io scheduler and delivers results on the main thread, where the
        // list and views may be touched.
        NetWorkManager.getInstance().getService().getBusinessList(page + "", pageSize, city, sex, minAge, maxAge, education, String.valueOf(sort))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<BusinessListBean>() {
                    @Override
                    public void onSuccess(BusinessListBean result, NetResult<BusinessListBean> netResult) {
                        // Example: a refresh starts generation 1 and then a filter change starts
                        // generation 2; when the generation-1 reply arrives, 1 != 2, so it is
                        // dropped.
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (result != null) {
                            List<BusinessListBean.ListBean> list1 = result.getList();
                            // Appends this page after the rows already shown; on a refresh,
                            // getData emptied the list first.
                            list.addAll(list1);
                            if (list == null || list.size() == 0) {
                                // The empty view appears when no rows are held after this page,
                                // e.g. a first page with zero items.
                                empty_view.setVisibility(View.VISIBLE);
                            } else {
                                empty_view.setVisibility(View.INVISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // A failed next page is asked for again by the next load-more.
                        if (!isRefresh && page == requestedPage) {
                            // Example: load-more moves page from 1 to 2 and the request fails;
                            // page is still 2, so it goes back to 1. If a refresh has reset page
                            // to 1 meanwhile, page != 2 and nothing changes.
                            page--;
                        }
                    }
                });
    }


    /**
     * Binds rows from the fragment's list field; item views are inflated without a parent.
     */
    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.itme_interviewer_home, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The position indexes the shared list directly, so every change to list is followed
            // by notifyDataSetChanged.
            BusinessListBean.ListBean listBean = list.get(position);
            String fullName = listBean.getFullName();
            holder.tvName.setText(fullName);

            String countyName = listBean.getCountyName();
            holder.tvLocation.setText(countyName);

            // Sex code 1 or 2 loads one of two icons through Glide, and 0 hides the icon.
            int sex = listBean.getSex();
            if (sex == 0) {//未选择
                holder.ivSex.setVisibility(View.INVISIBLE);
            } else if (sex == 1) {//男
                holder.ivSex.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.ic_man).into(holder.ivSex);
            } else if (sex == 2) {//女
                holder.ivSex.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.ic_woman).into(holder.ivSex);
            }

            String age = listBean.getAge();
            String partTime = listBean.getPartTime();

            String strPartTime = "";
            // The age line is filled only when partTime is present and cleared otherwise. An
            // unknown code yields an empty suffix, e.g. "25岁·".
            if (!TextUtils.isEmpty(partTime)) {
                switch (partTime) {
                    case "1":
                        strPartTime = "在校学生";
                        break;
                    case "2":
                        strPartTime = "自由职业";
                        break;
                    case "3":
                        strPartTime = "上班族";
                        break;
                    default:
                        break;
                }

                if (!TextUtils.isEmpty(age)) {
                    // Example: age "25" with partTime "3" gives "25岁·上班族"; with no age, only the
                    // part-time text is shown.
                    holder.tvAge.setText(age + "岁·" + strPartTime);
                } else {
                    holder.tvAge.setText(strPartTime);
                }
            } else {
                holder.tvAge.setText("");
            }

            String education = listBean.getEducation();
            // Unrecognized education codes leave the text empty.
            holder.tvEducation.setText("");
            if (!TextUtils.isEmpty(education)) {
                switch (education) {
                    case "0":
                        holder.tvEducation.setText("其他");
                        break;
                    case "1":
                        holder.tvEducation.setText("高中/高职/技校");
                        break;
                    case "2":
                        holder.tvEducation.setText("专科");
                        break;
                    case "3":
                        holder.tvEducation.setText("本科");
                        break;
                    case "4":
                        holder.tvEducation.setText("硕士");
                        break;
                    case "5":
                        holder.tvEducation.setText("博士");
                        break;
                    default:
                        break;
                }
            }

            String userImg = listBean.getUserImg();
            // The head image URL is loaded with the context stored in onCreateView.
            Glide.with(context).load(userImg).into(holder.ivHead);

            //跳转到简历信息
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads userId at click time from the bean captured by this bind; each bind
                    // replaces the listener, so a recycled holder opens its current row.
                    String userId = listBean.getUserId();
                    Intent intent = new Intent(getActivity(), BusinessResumeActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Size of the shared list, so the count follows every addAll and clear.
            return list.size();
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvAge;
        private ImageView ivHead;
        private ImageView ivSex;
        private TextView tvEducation;
        private TextView tvLocation;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvEducation = itemView.findViewById(R.id.tv_education);
            tvLocation = itemView.findViewById(R.id.tv_location);
            ivHead = itemView.findViewById(R.id.civ);
            ivSex = itemView.findViewById(R.id.iv_sex);
        }
    }
}
