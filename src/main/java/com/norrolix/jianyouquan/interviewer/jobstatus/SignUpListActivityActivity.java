/*
 * Shows the people signed up for one job as a paged, pull-to-refresh list, and lets the user act
 * on each entry. onCreate reads jobId and groupId from the starting Intent, connects the
 * RecyclerView to MyAdapter and the XRefreshView listener, then calls getData(true) for page one.
 * getData appends each page of the response to the shared data list, which MyAdapter reads for
 * both its count and its binding. Row buttons call toDeletePartUser or toDealQuit and, on success,
 * reload from page one; tapping a row opens a private chat.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.BusinessJobPeopleBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpListActivityActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    /**
     * Rows that MyAdapter shows. Pages are appended in the order their responses arrive, and a
     * refresh empties the list before page one comes back.
     */
    private List<BusinessJobPeopleBean.ListBean> data = new ArrayList<>();
    /**
     * Kept as a string because the service call takes every paging argument as text.
     */
    private String pageSize = "10";
    /**
     * One-based page to request next. Load-more raises it by one and a refresh sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Raised on every refresh. A response that started under an older value is dropped.
     */
    private int requestGeneration = 0;
    private MyAdapter myAdapter;
    /**
     * Read from the Intent extras in onCreate. If the extra is missing it stays null and is still
     * sent with each request.
     */
    private String jobId;
    /**
     * Only used as an argument to toDeletePartUser.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_list_activity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        jobId = intent.getStringExtra("jobId");
        groupId = intent.getStringExtra("groupId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);

        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);

        CustomHeader customHeader = new CustomHeader(this, 1000);
        xRefreshView.setCustomHeaderView(customHeader);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped before the request is sent, so it hides at once and does
                // not wait for the data to arrive.
                xRefreshView.stopLoadMore();
                // For example, once page 1 is shown, this asks for page 2 and appends its rows
                // after the first ten.
                currentPage+=1;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                // Like load-more, the header is dismissed at once. getData(true) then clears data
                // and resets the page again itself.
                xRefreshView.stopRefresh();
                currentPage = 1;
                data.clear();
                getData(true);
            }
        });
        // First load. It runs as a refresh so that it opens a generation.
        getData(true);
    }

    /**
     * Requests page currentPage of this job's sign-ups and appends the rows to data. With
     * isRefresh true it first starts a new generation, empties data and resets to page 1. For
     * example, after pages 1 to 3 are loaded, a refresh asks only for page 1, and any page 2 or 3
     * response still in flight is dropped. A load-more call keeps the current generation, so its
     * rows are added unless a refresh starts before it returns.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            requestGeneration++;
            data.clear();
            currentPage = 1;
        }
        // Captured so that onSuccess can tell whether a newer refresh has started since this
        // request was sent.
        final int generation = requestGeneration;
        // Needed because data may have just been cleared. Without it the adapter would keep the
        // old count while the list is empty.
        myAdapter.notifyDataSetChanged();
        // The request runs on the IO scheduler, and the result is delivered on the main thread
        // because onSuccess changes data and views.
        NetWorkManager.getInstance().getService()
                .getBusinessJobPeoples(jobId, "1", currentPage+"", pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<BusinessJobPeopleBean>() {
                    @Override
                    public void onSuccess(BusinessJobPeopleBean content, NetResult<BusinessJobPeopleBean> result) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        List<BusinessJobPeopleBean.ListBean> dataList = content.getList();
                        data.addAll(dataList);
                        // The empty view is shown when no rows exist after the append. INVISIBLE
                        // hides it but keeps its layout space.
                        if (data == null || data.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Back closes the screen. A click on the list itself matches a case that does nothing.
     */
    @OnClick({R.id.iv_back, R.id.recycleView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.recycleView:
                break;
        }
    }


    /**
     * Reads the activity's data list directly, so every change to data must be followed by
     * notifyDataSetChanged.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = View.inflate(getApplicationContext(), R.layout.item_signup_list, null);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            BusinessJobPeopleBean.ListBean dataBean = data.get(position);
            String fullName = dataBean.getFullName();
            String partTime = dataBean.getPartTime();
            // The partTime code is mapped in two steps: "1" becomes 0 and the first label, "2" the
            // second, "3" the third. A null or any other value keeps type at -1, so the age line
            // ends after the separator with no label.
            int type = -1;
            switch (partTime == null ? "" : partTime) {
                case "1":
                    type = 0;
                    break;
                case "2":
                    type = 1;
                    break;
                case "3":
                    type = 2;
                    break;
            }
            String partTimeStr = "";
            switch (type) {
                case 0:
                    partTimeStr = "在校学生";
                    break;
                case 1:
                    partTimeStr = "自由职业";
                    break;
                case 2:
                    partTimeStr = "上班族";
                    break;
            }
            // The age comes from UIUtils applied to the birthday. A result of 25 with code "3"
            // reads as 25, the age suffix, the separator, then the third label.
            int ageFromBirthTime = UIUtils.getAgeFromBirthTime(dataBean.getBirthday());
            holder.tvAge.setText(ageFromBirthTime + "岁·" + partTimeStr);
            holder.tvName.setText(fullName);
            String education = dataBean.getEducation();
            // Only codes "0" to "5" set the education text. An empty or other value leaves the
            // TextView empty.
            holder.tvEducation.setText("");
            if (!TextUtils.isEmpty(education)) {
                if (education.equals("1")) {
                    holder.tvEducation.setText("高中/高职/技校");
                } else if (education.equals("2")) {
                    holder.tvEducation.setText("专科");
                } else if (education.equals("3")) {
                    holder.tvEducation.setText("本科");
                } else if (education.equals("4")) {
                    holder.tvEducation.setText("硕士");
                } else if (education.equals("5")) {
                    holder.tvEducation.setText("博士");
                } else if (education.equals("0")) {
                    holder.tvEducation.setText("其他");
                }
            }
            String liveCityName = dataBean.getLiveCityName();
            holder.tvLocation.setText(liveCityName);
            // Code 1 loads the man icon and code 2 the woman icon. Any other value loads null,
            // which clears an icon left over from a reused row.
            String sex = dataBean.getSex() + "";
            if (!TextUtils.isEmpty(sex)) {
                if (sex.equals("1")) {
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_man).into(holder.ivSex);
                } else if (sex.equals("2")) {
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_woman).into(holder.ivSex);
                } else {
                    Glide.with(getApplicationContext()).load((String) null).into(holder.ivSex);
                }
            }
            Glide.with(getApplicationContext()).load(dataBean.getUserImg()).into(holder.ivHead);
            // Only quitStutas 1 shows the agree and disagree buttons, the quit icon and the
            // reason, with the reason text from getQuitContent. Every other value, including 0 and
            // 2, shows only the remove button and collapses the reason view with GONE.
            int quitStutas = dataBean.getQuitStutas();
            if (quitStutas == 0||quitStutas == 2) {
                holder.tvTakeOutOf.setVisibility(View.VISIBLE);
                holder.tvAgree.setVisibility(View.INVISIBLE);
                holder.tvNotAgree.setVisibility(View.INVISIBLE);
                holder.tvReason.setVisibility(View.GONE);
                holder.iv_quit_icon.setVisibility(View.INVISIBLE);
            } else {
                if (quitStutas == 1) {
                    holder.tvTakeOutOf.setVisibility(View.INVISIBLE);
                    holder.tvAgree.setVisibility(View.VISIBLE);
                    holder.tvNotAgree.setVisibility(View.VISIBLE);
                    holder.tvReason.setVisibility(View.VISIBLE);
                    holder.iv_quit_icon.setVisibility(View.VISIBLE);
                    holder.tvReason.setText("原因:\n"+dataBean.getQuitContent());
                } else {
                    holder.tvTakeOutOf.setVisibility(View.VISIBLE);
                    holder.tvAgree.setVisibility(View.INVISIBLE);
                    holder.tvNotAgree.setVisibility(View.INVISIBLE);
                    holder.tvReason.setVisibility(View.GONE);
                    holder.iv_quit_icon.setVisibility(View.INVISIBLE);
                }
            }
            // Listeners are set again on every bind, replacing the previous ones, so a reused
            // holder acts on the row it now shows.
            holder.tvTakeOutOf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetWorkManager.getInstance().getService()
                            .toDeletePartUser(jobId, dataBean.getUserId(), dataBean.getUsername(),groupId,dataBean.getRegid(),dataBean.getJobPositionTitle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyNetObserver<String>() {
                                @Override
                                public void onSuccess(String content, NetResult<String> result) {
                                    // After a successful removal the list reloads from page 1, so
                                    // the row goes away and the paging starts over.
                                    getData(true);
                                }
                            });
                }
            });

            holder.tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The agree and disagree handlers differ only in the fourth argument: "1" here
                    // and "2" below. Both show a toast and reload from page 1 on success.
                    NetWorkManager.getInstance().getService()
                            .toDealQuit(jobId, dataBean.getUserId() ,dataBean.getPartTime(),"1",dataBean.getRegid(),dataBean.getJobPositionTitle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyNetObserver<String>() {
                                @Override
                                public void onSuccess(String content, NetResult<String> result) {
                                    ToastUtil.showShort(getApplicationContext(),"操作成功");
                                    getData(true);
                                }
                            });

                }
            });
            holder.tvNotAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetWorkManager.getInstance().getService()
                            .toDealQuit(jobId, dataBean.getUserId(),dataBean.getPartTime(),"2",dataBean.getRegid(),dataBean.getJobPositionTitle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyNetObserver<String>() {
                                @Override
                                public void onSuccess(String content, NetResult<String> result) {
                                    ToastUtil.showShort(getApplicationContext(),"操作成功");
                                    getData(true);
                                }
                            });
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId = dataBean.getUserId();
                    // Opens a private conversation whose target id is the user id with "_1"
                    // appended.
                    RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.PRIVATE,userId + "_1", "私聊");

                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Looks up each row view once when the holder is built, so binding only sets values and
     * listeners.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivHead;
        private TextView tvName;
        private ImageView ivSex;
        private TextView tvAge;
        private TextView tvEducation;
        private TextView tvLocation;
        private TextView tvTakeOutOf;
        private TextView tvAgree;
        private TextView tvNotAgree;
        private TextView tvReason;
        private ImageView iv_quit_icon;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvEducation = itemView.findViewById(R.id.tv_education);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvTakeOutOf = itemView.findViewById(R.id.tv_take_out_of);
            tvAgree = itemView.findViewById(R.id.tv_agree);
            tvNotAgree = itemView.findViewById(R.id.tv_not_agree);
            tvReason = itemView.findViewById(R.id.tv_reason);
            iv_quit_icon = itemView.findViewById(R.id.iv_quit_icon);

        }
    }
}
