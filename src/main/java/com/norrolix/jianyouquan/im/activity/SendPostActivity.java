/*
 * Lets the user pick one job posting and send it into a private chat as a card message. Postings
 * for the userId passed in the intent are loaded page by page from the network and appended to a
 * shared list that backs the adapter. A refresh generation counter keeps late responses from
 * mixing into a newer list. Tapping send on a row builds a ContactMessage from that posting, sends
 * it to the intent's targetId through RongIM, posts a SendCardMessageBean on EventBus and closes
 * the screen.
 */
package com.norrolix.jianyouquan.im.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.SendCardMessageBean;
import com.norrolix.jianyouquan.bean.RecruitmentPositionBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.im.card.ContactMessage;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.CustomHeader;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendPostActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    private MyAdapter mAdapter;

    /**
     * Last page whose response was accepted; it moves forward only in onSuccess, never when a
     * request is sent.
     */
    private int currentPage = 1;
    /**
     * Page size, kept as text because the page number is also sent as text in the same request.
     */
    private String pageSize = "10";
    /**
     * Backing list for the adapter: it is cleared on refresh, appended to on each accepted page,
     * and read directly by onBindViewHolder and getItemCount.
     */
    private List<RecruitmentPositionBean.ListBean> list = new ArrayList<>();
    /**
     * Account id whose postings are listed; the chat settings screen passes either the locally
     * stored id or the peer's id.
     */
    private String userId;
    private String targetId;
    /**
     * Incremented on every refresh; a response tagged with an older value is discarded.
     */
    private int refreshGeneration = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_post);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        targetId = getIntent().getStringExtra("targetId");
        tvTitle.setText("查看岗位");
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new MyAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Both pull gestures are enabled, and each listener stops its gesture's animation at once
        // rather than when the data arrives.
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        CustomHeader header = new CustomHeader(getApplicationContext(), 1000);
        mXRefreshView.setCustomHeaderView(header);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                mXRefreshView.stopLoadMore();
                // The page is advanced only when the next page has arrived.
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // getData(true) repeats this reset, so the page and the list are cleared twice on
                // a pull refresh.
                mXRefreshView.stopRefresh();
                currentPage = 1;
                list.clear();
                getData(true);
            }
        });

        getData(true);
    }

    /**
     * Requests one page and appends it on success. When isDown is true the load starts over: the
     * list is cleared, the page is reset, the generation is incremented, and the adapter is told
     * at once so the old rows disappear before the response arrives. When isDown is false it asks
     * for the page after currentPage.
     */
    private void getData(boolean isDown) {
        if (isDown) {
            list.clear();
            currentPage = 1;
            refreshGeneration++;
            mAdapter.notifyDataSetChanged();
        }
        final int generation = refreshGeneration;
        // Example: after pages 1 and 2 have been accepted, currentPage is 2, so a load-more asks
        // for page 3 and a refresh asks for page 1.
        final int requestPage = isDown ? 1 : currentPage + 1;
        // Sends the page number and the size as text, together with the stored lng and lat; the
        // call runs on an io thread and its result is delivered on the main thread, where the list
        // and the views are touched.
        NetWorkManager.getInstance().getService().listBudinessRecruitJobPosition(
                requestPage + "", pageSize, userId, SpUtils.getValue(getApplicationContext(), "lng"),
                SpUtils.getValue(getApplicationContext(), "lat"), null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<RecruitmentPositionBean>() {
                    @Override
                    public void onSuccess(RecruitmentPositionBean recruitmentPositionBean, NetResult<RecruitmentPositionBean> netResult) {
                        // Discards stale results: any response from before the latest refresh, and
                        // any load-more result whose page is no longer the next one. For example,
                        // if two load-mores both ask for page 3, the first sets currentPage to 3;
                        // the second then sees 3 != 4 and is ignored, so no rows are duplicated.
                        if (generation != refreshGeneration || (!isDown && requestPage != currentPage + 1)) {
                            return;
                        }
                        currentPage = requestPage;
                        list.addAll(recruitmentPositionBean.getList());
                        // The empty view shows only when nothing has been accepted since the last
                        // refresh; INVISIBLE keeps its space in the layout.
                        if (list == null || list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * The setting icon is wired for clicks but has no action on this screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                break;
        }
    }

    /**
     * Adapter with a single row type over the outer list; it holds no data of its own.
     */
    private class MyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContentHolder(getLayoutInflater().inflate(R.layout.item_send_post, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContentHolder contentHolder = (ContentHolder) holder;
            RecruitmentPositionBean.ListBean listBean = list.get(position);
            contentHolder.tvName.setText(listBean.getJobPositionTitle());
            contentHolder.tvAddress.setText(listBean.getJobAddress());
            contentHolder.tvPeopleNum.setText("/" + listBean.getJobPeopleNum());
            contentHolder.tvPpNum.setText("" + listBean.getJobEnrollPpNum());
            // A posting is full when the enrolled count equals the wanted count; for example, 5 of
            // 5 shows 满员 with no /5 and greys out the send button, while 3 of 5 shows 3 and /5.
            // Both branches set the enabled state and the style, because a recycled holder may
            // carry the other state.
            if (listBean.getJobPeopleNum() == listBean.getJobEnrollPpNum()) {
                contentHolder.tvPeopleNum.setText("");
                contentHolder.tvPpNum.setText("满员");
                contentHolder.tv_send.setEnabled(false);
                contentHolder.tv_send.setBackgroundResource(R.drawable.circle_grey_10);
                contentHolder.tv_send.setTextColor(getResources().getColor(R.color.textColorLight));

            } else {
                contentHolder.tv_send.setEnabled(true);
                contentHolder.tv_send.setBackgroundResource(R.drawable.circle_yellow_10);
                contentHolder.tv_send.setTextColor(getResources().getColor(R.color.white));

            }
            // A new listener is set on every bind, replacing the one from the row this holder last
            // showed. Sending is asynchronous, so the event is posted and the screen closes before
            // the send result is known.
            contentHolder.tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendMessage(listBean);
                    EventBus.getDefault().post(new SendCardMessageBean());
                    finish();

                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Builds the card from the posting's fields, turning each into text by string concatenation,
     * so a null field becomes the text "null"; the job time is passed as it is returned. The
     * message is addressed to targetId as a private conversation, and its callbacks only log.
     */
    private void sendMessage(RecruitmentPositionBean.ListBean listBean) {
        ContactMessage cm = ContactMessage.obtain("" + listBean.getJobId(), "" + listBean.getJobPositionTitle(),
                "" + listBean.getJobSalary(), "" + listBean.getJobUnit(), "" + listBean.getPositionName(),
                "" + listBean.getJobPeopleNum(), "" + listBean.getJobType(), "" + listBean.getJobWelfareLableName(),
                "" + listBean.getJobStartDate(), "" + listBean.getJobEndDate(),
                listBean.getJobTime(), "" + listBean.getJobAddress());
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, cm);

        // The two string arguments are the push content and the push data sent with the message.
        RongIM.getInstance().sendMessage(message, "自定义消息pushContent", "自定义消息pushData", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.e("TAG","onAttached");
            }

            @Override
            public void onSuccess(Message message) {
                Log.e("TAG","onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("TAG","onError"+message);
            }
        });
    }

    /**
     * Looks up the row's views once per inflated item, so binding does not search the view tree
     * again.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvAddress;
        private TextView tv_send;
        private TextView tvPeopleNum;
        private TextView tvPpNum;

        private ContentHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tv_send = itemView.findViewById(R.id.tv_send);
            tvPeopleNum = itemView.findViewById(R.id.tv_people_num);
            tvPpNum = itemView.findViewById(R.id.tv_pp_num);
        }
    }

}
