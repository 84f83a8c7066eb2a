/*
 * Reloads the wallet totals and the first page of records on every onStart. Pull-down reloads page
 * 1 and pull-up appends the next page. currentPage and refreshSeq are the shared paging state: a
 * refresh bumps refreshSeq and resets the page, and each reply compares the sequence it was sent
 * with. The adapter holds the same list instance the screen fills, and its detail callback opens a
 * withdrawal status screen.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.adapter.WalletAdapter;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.BusinessWalletMsgBean;
import com.norrolix.jianyouquan.bean.WalletBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Business wallet: balance and frozen amount on top, the paged record list
 * (api/listBusinessConsRecordMsg) below. rl_to_wallet_des opens BusinessWalletDesActivity; a "提现"
 * record opens its withdrawal status.
 */
public class BusinessWalletActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wallet_num)
    TextView tvWalletNum;
    @BindView(R.id.tv_frozen_money)
    TextView tvFrozenMoney;
    @BindView(R.id.rl_to_wallet_des)
    RelativeLayout rlToWalletDes;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;

    private WalletAdapter walletAdapter;
    /**
     * This list is given to WalletAdapter at construction and again through setData. A refresh
     * reply clears it; a load-more reply appends to it.
     */
    private List<BusinessWalletMsgBean.ListBean> list = new ArrayList<>();
    /**
     * The page index starts at 1 and is sent as text, along with pageSize "10".
     */
    private int currentPage = 1;
    private final String pageSize = "10";
    /**
     * A generation counter that grows by one per refresh and never decreases. A reply is current
     * only if refreshSeq has not moved since the request was sent.
     */
    private int refreshSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_wallet);
        ButterKnife.bind(this);
        tvTitle.setText("我的钱包");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        walletAdapter = new WalletAdapter(getApplicationContext(), list);
        recycleView.setAdapter(walletAdapter);
        walletAdapter.setMessageDes(new WalletAdapter.MsgDes() {
            @Override
            public void moreMsg(String publicId) {
                Intent intent = new Intent(BusinessWalletActivity.this, BusinessWithDrawStatusActivity.class);
                intent.putExtra("withId", publicId);
                startActivity(intent);
            }
        });
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(new CustomHeader(this, 1000));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped at once rather than when the reply arrives, so the view
                // does not wait on the network.
                xRefreshView.stopLoadMore();
                // The page advances before the request is sent, and onFault steps it back if that
                // page fails.
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                xRefreshView.stopRefresh();
                getData(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Balance and records reload each time the screen shows, e.g. after a recharge.
        getWallet();
        getData(true);
    }

    private void getWallet() {
        NetWorkManager.getInstance().getService().getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean bean, NetResult<WalletBean> netResult) {
                        // tv_wallet_num shows getWithdrawalMoney, and the frozen sum goes to its
                        // own view. Both are formatted by UIUtils.toMoneyFormat.
                        tvWalletNum.setText(UIUtils.toMoneyFormat(bean.getWithdrawalMoney()));
                        tvFrozenMoney.setText(UIUtils.toMoneyFormat(bean.getFrozenMoney()));
                    }
                });
    }

    /**
     * isRefresh restarts at page 1; otherwise page currentPage is appended. years is sent empty, so
     * every record is listed.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            refreshSeq++;
            currentPage = 1;
        }
        // seq and page are captured when the request is sent. For example, a load-more for page 3
        // goes out with seq 2, then a pull-down sets refreshSeq to 3 and currentPage to 1. The
        // page 3 reply is then dropped instead of being appended to the fresh list.
        final int seq = refreshSeq;
        final int page = currentPage;
        NetWorkManager.getInstance().getService().getWalletDes(currentPage + "", pageSize, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<BusinessWalletMsgBean>() {
                    @Override
                    public void onSuccess(BusinessWalletMsgBean bean, NetResult<BusinessWalletMsgBean> result) {
                        if (seq != refreshSeq) {
                            return;
                        }
                        if (isRefresh) {
                            // Clearing only when the refresh reply arrives keeps the old rows on
                            // screen while page 1 loads.
                            list.clear();
                        }
                        // A null list leaves the held rows as they are, but the empty view below
                        // is still updated.
                        if (bean.getList() != null) {
                            list.addAll(bean.getList());
                        }
                        // INVISIBLE keeps the empty view's space in the layout. It shows only when
                        // no rows are held after this reply.
                        rlEmptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                        walletAdapter.setData(list);
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // A failed next page is asked for again by the next load-more.
                        if (!isRefresh && currentPage == page) {
                            // Steps back only when currentPage is still the failed page. Page 3
                            // failing gives 2, but if a refresh has since reset currentPage to 1,
                            // page and currentPage differ and 1 stays.
                            currentPage--;
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.rl_to_wallet_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_to_wallet_des:
                startActivity(new Intent(this, BusinessWalletDesActivity.class));
                break;
        }
    }
}
