/*
 * Shows one product's paged list of entries still waiting to be settled, and lets the user settle
 * any one of them. Paging works through listProductWaitingSettle with the product ID from the
 * arguments and a fixed final argument of "0". Load-more raises currentPage, a refresh or the
 * status-5 event resets it, and a failed load-more rolls it back. Each row's "结算" button opens a
 * dialog that collects an amount and a reason for that row's settle ID. A valid amount is sent
 * through updateSettleOrder, and only a successful reply opens CashiExtensionSettleStatusActivity
 * and closes the dialog.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.ProductWatingSettleBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobExtensionSettlingFragment extends Fragment {
    /**
     * One-based page number for the next request. It is changed by load-more, by refresh, by the
     * refresh event and by rollback in onFault.
     */
    private int currentPage = 1;
    /**
     * Kept as text because the service method takes string arguments.
     */
    private String pageSize = "10";

    private XRefreshView mXRefreshView;
    private ConstraintLayout rl_empty_view;

    /**
     * Rows for TaskAdapter, appended page by page and emptied by a refresh.
     */
    private List<ProductWatingSettleBean.ListBean> list = new ArrayList<>();
    private TaskAdapter taskAdapter;

    RecyclerView recyclerView;
    public String type = "0";

    //产品ID
    private String productId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // A fragment created without an arguments bundle gets null from getArguments() and fails
        // here.
        productId = bundle.getString("productId");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.fragment_jobextension_settling, null);
        recyclerView = view.findViewById(R.id.recycleView);
        rl_empty_view = view.findViewById(R.id.rl_empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        taskAdapter = new TaskAdapter();
        recyclerView.setAdapter(taskAdapter);
        mXRefreshView = view.findViewById(R.id.xRefreshView);
        // 允许上拉加载和下拉刷新
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        CustomHeader customHeader = new CustomHeader(getActivity(), 1000);
        mXRefreshView.setCustomHeaderView(customHeader);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSlience) {
                super.onLoadMore(isSlience);
                // The indicator is stopped at once, without waiting for the page to arrive.
                mXRefreshView.stopLoadMore();
                // Raised first so that getData requests the following page.
                currentPage++;
                getData(false);

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mXRefreshView.stopRefresh();
                // refresh data here
                currentPage = 1;
                list.clear();
                // Starts again from page 1 with an emptied list.
                getData(true);
            }
        });
        // First load of page 1 when the view is built.
        getData(true);
        return view;
    }

    /**
     * When clear is true, the old rows are removed and the adapter is told before the request
     * starts. When it is false, the new page is appended after the existing rows.
     */
    void getData(boolean clear) {

        if (clear) {
            list.clear();
            taskAdapter.notifyDataSetChanged();
        }

        // Remembers which page this request asked for, so that a failed load-more only rolls
        // currentPage back if it still points at that page.
        final int page = currentPage;
        NetWorkManager.getInstance().getService().listProductWaitingSettle(String.valueOf(currentPage), pageSize, productId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ProductWatingSettleBean>() {

                    @Override
                    public void onSuccess(ProductWatingSettleBean bean, NetResult<ProductWatingSettleBean> netResult) {

                        List<ProductWatingSettleBean.ListBean> temp = bean.getList();

                        list.addAll(temp);
                        // Checks the accumulated list, so the empty view shows only when no rows
                        // have been loaded at all.
                        if (list == null || list.size() == 0) {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty_view.setVisibility(View.INVISIBLE);
                        }
                        taskAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // A failed next page is asked for again by the next load-more.
                        if (!clear && currentPage == page) {
                            // Example: load-more moves the page from 2 to 3 and the request fails.
                            // currentPage goes back to 2, so the next load-more requests 3 again.
                            currentPage--;
                        }
                    }

                });
    }

    /**
     * Builds and shows a settle dialog for one entry. settleId comes from the row that was tapped
     * and is captured by the submit listener.
     */
    private void showSettleDialog(String settleId) {
        View settleView = View.inflate(getContext(), R.layout.view_product_business_settle, null);
        final Dialog settleDialog = new Dialog(getActivity(), R.style.dialog);
        // Tapping outside, the back key, or the close icon dismisses the dialog without sending
        // anything.
        settleDialog.setCanceledOnTouchOutside(true);
        settleDialog.setContentView(settleView);
        settleDialog.setCancelable(true);
        settleDialog.show();
        EditText et_amount = settleView.findViewById(R.id.et_amount);
        EditText et_reason = settleView.findViewById(R.id.et_reason);
        TextView tv_commit = settleView.findViewById(R.id.tv_commit);
        ImageView iv_close = settleView.findViewById(R.id.iv_close);
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸

        WindowManager.LayoutParams lp = settleDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Integer division runs before the multiplication. For example, a width of 1080 gives 1080
        // / 4 = 270 and 270 × 3 = 810 pixels, and 1083 also gives 810 because the remainder is
        // dropped.
        lp.width = d.widthPixels / 4 * 3; // 宽度为屏幕宽度的四分之三
        settleDialog.getWindow().setAttributes(lp); // 设置生效
        // Called again after the new width is written to the window attributes.
        settleDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settleDialog.dismiss();
            }
        });
        settleView.findViewById(R.id.rl_bond).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the rl_bond area moves focus to the reason field.
                et_reason.requestFocus();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed. The trimmed amount text is what is sent and passed on,
                // not the parsed number.
                String amount = et_amount.getText().toString().trim();
                String reason = et_reason.getText().toString().trim();
                double money;
                try {
                    money = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    // Text that does not parse falls back to 0, so it takes the same rejection
                    // branch as a real zero.
                    money = 0;
                }
                // Empty text, text that is not a number such as ".", and a numeric zero such as
                // "0" or "0.00" are rejected. Any other value, including a negative one, is sent.
                if (TextUtils.isEmpty(amount) || money == 0) {
                    ToastUtil.showShort(getContext(), "请输入正确的金额");
                } else {
                    // Example: an amount of " 12.50 " is sent as "12.50" together with the trimmed
                    // reason, and the reason may be empty.
                    NetWorkManager.getInstance().getService().updateSettleOrder(settleId, amount, reason)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyNetObserver<String>(){
                                @Override
                                public void onSuccess(String string, NetResult<String> netResult) {
                                    // The status screen receives the same amount text under
                                    // "orderPrice" along with the settle ID.
                                    Intent intent=new Intent(getActivity(), CashiExtensionSettleStatusActivity.class);
                                    intent.putExtra("orderPrice",amount);
                                    intent.putExtra("settleId",settleId);
                                    startActivity(intent);
                                    // The dialog is dismissed only here, so after a failed request
                                    // it stays open with the values still entered.
                                    settleDialog.dismiss();
                                }
                            });
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListRefreshBean event) {
        // Only events with status 5 cause a reload from page 1.
        if (event.getStatus()==5){
            currentPage = 1;
            getData(true);
        }
    }

    public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = View.inflate(parent.getContext(), R.layout.item_job_extension_settling, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            // The position indexes directly into the fragment's list, whose size getItemCount
            // returns.
            ProductWatingSettleBean.ListBean listBean = list.get(position);
            holder.tvTitle.setText(listBean.getFullName());
            int sex = listBean.getSex();
            // Sex values other than 1 and 2 show no icon.
            if (sex == 1) {
                holder.ivSex.setImageResource(R.mipmap.ic_man);

            } else if (sex == 2) {
                holder.ivSex.setImageResource(R.mipmap.ic_woman);
            } else {
                holder.ivSex.setImageDrawable(null);
            }
            holder.tvMsg.setText(listBean.getSqSettleTime());
            String phone = listBean.getMobile();
            // The phone number is passed through UIUtils.tuoMinPhoneNumber before it is shown in
            // the wage field.
            holder.tvWage.setText(UIUtils.tuoMinPhoneNumber(phone));
            holder.tvCommit.setText("结算");
            // A new listener is set on every bind, so the button always opens the dialog for the
            // entry at this position.
            holder.tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSettleDialog(listBean.getSettleId());
                }
            });
            Glide.with(getContext()).load(listBean.getUserImg()).into(holder.civ);
            // Both wage labels are hidden, so the field shows only the formatted phone number.
            holder.tv_wage_front.setVisibility(View.GONE);
            holder.tv_wage_back.setVisibility(View.GONE);
            holder.tvWage.setTextColor(getResources().getColor(R.color.textColorLight));
        }

        @Override
        public int getItemCount() {
            return list.size();

        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so holders are only recycled for the same
            // position.
            return position;
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvWage;
            ImageView ivSex;
            TextView tvMsg;
            TextView tvCommit;
            ImageView civ;

            TextView tv_wage_front;
            TextView tv_wage_back;
            public MyHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvWage = itemView.findViewById(R.id.tv_wage);
                ivSex = itemView.findViewById(R.id.iv_sex);
                tvMsg = itemView.findViewById(R.id.tv_msg);
                tvCommit = itemView.findViewById(R.id.tv_commit);
                civ = itemView.findViewById(R.id.civ);

                tv_wage_front = itemView.findViewById(R.id.tv_wage_front);
                tv_wage_back = itemView.findViewById(R.id.tv_wage_back);
            }
        }
    }

}
