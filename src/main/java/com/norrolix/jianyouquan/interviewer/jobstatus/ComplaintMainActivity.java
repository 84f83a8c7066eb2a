/*
 * Shows the people linked to the job whose jobId arrives in the launching Intent, fetched from
 * getBusinessJobPeoples with a fixed "2" argument. onCreate binds views through ButterKnife, sets
 * up the list and calls getData. getData's success handler appends the reply to data and toggles
 * the empty view. MyAdapter binds each row from data, hiding the reason and take-out views, and
 * tapping a row opens a private RongIM conversation. The back button finishes the activity.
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

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.BusinessJobPeopleBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintMainActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    private MyAdapter myAdapter;
    private List<BusinessJobPeopleBean.ListBean> data = new ArrayList<>();
    private String pageSize = "10";
    private String jobId;
    /**
     * Starts at 1 and is not changed in this class, so only the first page of pageSize rows is
     * requested.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_main);
        // Must follow setContentView so that the bound views exist before the list is set up
        // below.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Null if the launching Intent lacks the extra; it is passed to the request as is.
        jobId = intent.getStringExtra("jobId");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);
        // Runs after the adapter is attached, so the success handler's notify reaches it.
        getData();
    }

    private void getData() {
        // Redraws with the rows already held before the request goes out; data is not cleared
        // here, and the reply is appended to it.
        myAdapter.notifyDataSetChanged();
        NetWorkManager.getInstance().getService().getBusinessJobPeoples(jobId, "2", currentPage + "", pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<BusinessJobPeopleBean>() {
                    @Override
                    public void onSuccess(BusinessJobPeopleBean result, NetResult<BusinessJobPeopleBean> netResult) {
                        // Appends the reply's rows; the empty view shows only when the total held
                        // is zero.
                        data.addAll(result.getList());
                        if (data.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is wired to this method; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with the application context and no parent.
            View view = View.inflate(getApplicationContext(), R.layout.item_signup_list, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The reason view is removed from the layout, while the take-out view keeps its space
            // but is hidden; both are reset on every bind because holders are reused.
            holder.tvReason.setVisibility(View.GONE);
            holder.tvTakeOutOf.setVisibility(View.INVISIBLE);
            BusinessJobPeopleBean.ListBean listBean = data.get(position);
            String fullName = listBean.getFullName();

            String partTime = listBean.getPartTime();

            String strPartTime = "";
            // A switch on a null String throws NullPointerException, so null is mapped to the
            // empty string, which falls to default and leaves the suffix empty.
            switch (partTime == null ? "" : partTime) {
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
            }

            String birthday = listBean.getBirthday();
            // Age is computed from the birthday through UIUtils; e.g. an age of 30 with partTime
            // "2" shows "30岁·自由职业".
            int age = UIUtils.getAgeFromBirthTime(birthday);
            holder.tvAge.setText(age + "岁·" + strPartTime);
            holder.tvName.setText(fullName);

            String education = listBean.getEducation();
            // Cleared first so that a recycled row does not keep the previous person's education
            // when the code is empty or unknown.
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

            String liveCityName = listBean.getLiveCityName();
            holder.tvLocation.setText(liveCityName);

            // getSex is turned into text. Only "1" and "2" load an icon; other values clear it.
            String sex = "" + listBean.getSex();
            if (!TextUtils.isEmpty(sex)) {
                if (sex.equals("1")) {
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_man).into(holder.ivSex);
                } else if (sex.equals("2")) {
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_woman).into(holder.ivSex);
                } else {
                    Glide.with(getApplicationContext()).load((String) null).into(holder.ivSex);
                }
            }

            // The head image is loaded from its URL on every bind.
            Glide.with(getApplicationContext()).load(listBean.getUserImg()).into(holder.ivHead);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId = listBean.getUserId();
                    // The conversation target is the user id with "_1" appended, opened as a
                    // private conversation with a fixed title.
                    RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.PRIVATE, userId + "_1", "私聊");
                }
            });

        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Looks up each view of the item layout once per inflated row.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        private CircleImageView ivHead;
        private TextView tvName;
        private TextView tvAge;
        private TextView tvEducation;
        private TextView tvLocation;
        private TextView tvTakeOutOf;
        private TextView tvAgree;
        private TextView tvNotAgree;
        private TextView tvReason;
        private ImageView iv_quit_icon;
        private ImageView ivSex;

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
