/*
 * Shows the people who enrolled for one product, loaded 10 at a time from listProductPromoteEnroll
 * and shown in a RecyclerView inside an XRefreshView. Pull-to-refresh clears the list and fetches
 * page 1. Load-more fetches the page after the last one that arrived, and is skipped while a
 * request is still active. The shared data list feeds MyAdapter. It is changed only on the main
 * thread, and the adapter is notified after each change. Tapping a row opens a private RongIM chat
 * with that person.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.norrolix.jianyouquan.bean.SignUpListExtensionBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.CustomHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: extension 报名人 列表
 */
public class SignUpListExtensionActivity extends BaseActivity {

    /**
     * Package-visible, not private, because the generated SignUpListExtensionActivity_ViewBinding
     * assigns these fields directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    /**
     * The backing list for MyAdapter. getData clears it or appends to it, and onBindViewHolder and
     * getItemCount read it.
     */
    private List<SignUpListExtensionBean.ListBean> data = new ArrayList<>();
    /**
     * The last page, 1-based, that arrived successfully. Only a refresh or onSuccess changes it.
     */
    private int currentPage = 1;
    private MyAdapter myAdapter;
    private String productId;
    /**
     * The most recent request. It is used to cancel on refresh and destroy, and to block
     * overlapping load-more calls.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because binding looks views up in the
        // inflated layout.
        setContentView(R.layout.activity_sign_up_list_extension);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * productId comes from the "productId" intent extra and is sent as-is. The adapter is attached
     * before the first getData so the notify calls have a target.
     */
    private void initData() {
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);
        // 自定义 header
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(new CustomHeader(this, 1000));
        // Both handlers stop their indicator at once, so the spinner does not track the request's
        // progress.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The load-more indicator is stopped before the request is sent. currentPage
                // advances when the page arrives, so after the first 10 rows the next call asks
                // for page 2.
                xRefreshView.stopLoadMore();
                // Skips load-more while the previous request's subscription is still active, so
                // the same next page is not requested twice.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    return;
                }
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Resets the page and list here, and getData(true) resets them again, including
                // cancelling any in-flight request.
                xRefreshView.stopRefresh();
                currentPage = 1;
                data.clear();
                getData(true);
            }
        });
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // A refresh also unsubscribes the in-flight request, so an older page cannot be appended
        // after the clear.
        if (isRefresh) {
            data.clear();
            currentPage = 1;
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
        // Refresh always asks for page 1. Load-more asks for currentPage + 1, so with currentPage
        // 3 it requests page 4. If no success arrives, currentPage stays 3 and the next load-more
        // requests page 4 again.
        final int page = isRefresh ? 1 : currentPage + 1;
        // Tells the adapter right away, so a refresh shows the emptied list before the response
        // comes back.
        myAdapter.notifyDataSetChanged();
        // Page number and page size ("10") are sent as strings. The request runs on the io
        // scheduler and its result is delivered on the main thread, where data and the views may
        // be touched.
        subscription = NetWorkManager.getInstance().getService().listProductPromoteEnroll(String.valueOf(page), "10", productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SignUpListExtensionBean>() {
                    @Override
                    public void onSuccess(SignUpListExtensionBean bean, NetResult<SignUpListExtensionBean> result) {
                        // The page counter advances only here, on a successful response.
                        currentPage = page;
                        List<SignUpListExtensionBean.ListBean> list = bean.getList();
                        data.addAll(list);
                        // The empty view appears only when the whole accumulated list is empty. A
                        // load-more that returns zero rows keeps the existing rows visible.
                        // INVISIBLE keeps the empty view's layout space.
                        if (data == null || data.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so onSuccess cannot update views after the activity is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


    /**
     * Reads the activity's data list directly. getItemCount is its size, so every change to data
     * must be followed by a notify call.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @Override
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent means the item root's layout_ attributes have no parent
            // to apply to, and RecyclerView gives the item default layout params.
            View inflate = View.inflate(getApplicationContext(), R.layout.item_extension_signup_list, null);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final MyHolder myHolder, int i) {
            final SignUpListExtensionBean.ListBean listBean = data.get(i);
            String userImg = listBean.getUserImg();
            int sex = listBean.getSex();
            // Every branch sets the icon, including clearing it for values other than 1 and 2.
            // Without that, a recycled holder would keep the previous row's icon.
            if (sex==1){
                myHolder.ivSex.setImageResource(R.mipmap.ic_man);
            } else if (sex==2) {
                myHolder.ivSex.setImageResource(R.mipmap.ic_woman);
            } else {
                myHolder.ivSex.setImageDrawable(null);
            }
            // Glide is given the application context, so the load is not tied to this activity's
            // lifecycle.
            Glide.with(getApplicationContext()).load(userImg).into(myHolder.ivHead);
            myHolder.tvName.setText(listBean.getFullName());
            StringBuilder builder = new StringBuilder();
            // Builds the age line as age plus "岁·", then the label for partTime 1, 2 or 3. For
            // example, age 22 with partTime 2 gives "22岁·自由职业". Any other partTime leaves just
            // "22岁·".
            builder.append(listBean.getAge() + "岁·");
            int partTime = listBean.getPartTime();
            if (partTime == 1) {
                builder.append("大学生");
            } else if (partTime == 2) {
                builder.append("自由职业");
            } else if (partTime == 3) {
                builder.append("上班族");
            }
            String ageInfo = builder.toString();
            myHolder.tvAge.setText(ageInfo);
            int education = listBean.getEducation();
            // Cleared first so that an education value outside 0 to 5 shows blank rather than a
            // recycled row's text.
            myHolder.tvEducation.setText("");
            switch (education) {
                case 0:
                    myHolder.tvEducation.setText("其他");
                    break;
                case 1:
                    myHolder.tvEducation.setText("高中/高职/技校");
                    break;
                case 2:
                    myHolder.tvEducation.setText("专科");
                    break;
                case 3:
                    myHolder.tvEducation.setText("本科");
                    break;
                case 4:
                    myHolder.tvEducation.setText("硕士");
                    break;
                case 5:
                    myHolder.tvEducation.setText("博士");
                    break;
                default:
                    break;
            }
            String ordiLifeAddress = listBean.getOrdiLifeAddress();
            myHolder.tvLocation.setText(ordiLifeAddress);
            // A fresh listener is set on every bind, capturing this row's listBean, so a recycled
            // holder opens the chat for its current row.
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ordiUserId = listBean.getOrdiUserId();
                    // The conversation target id is the user id with "_1" appended; for example,
                    // "123" becomes "123_1". "私聊" is passed as the title.
                    RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.PRIVATE, ordiUserId + "_1", "私聊");
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }


    /**
     * Finds the row's views once per holder so binding does not repeat the findViewById lookups.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivHead;
        private TextView tvName;
        private ImageView ivSex;
        private TextView tvAge;
        private TextView tvEducation;
        private TextView tvLocation;
        private TextView tvComplete;

        public MyHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvEducation = itemView.findViewById(R.id.tv_education);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvComplete = itemView.findViewById(R.id.tv_complete);
        }
    }

    /**
     * Also bound to recycleView, but that id falls to the default branch and does nothing. Only
     * iv_back closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.recycleView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
