/*
 * Lists extension task enrollments page by page for one type value and routes row actions to other
 * screens. onCreateView wires the RecyclerView, an adapter sharing the list field, and the
 * pull-to-refresh and load-more listener; onStart then loads page 1 through getData, which appends
 * each server page to the shared list and toggles the empty view. currentPage and list form the
 * shared paging state: refresh resets them, load-more advances the page and a failed load-more
 * rolls it back. Row callbacks open the evaluation or detail screen with the row as JSON, or show
 * a settlement dialog that submits a settle order.
 */
package com.norrolix.jianyouquan.jobhunter.me.task.extension;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.adapter.TaskExtensionAdapter;
import com.norrolix.jianyouquan.bean.TaskExtensionListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.jobhunter.home.extension.UserExtensionDetailActivity;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnrollTaskExtensionFragment extends Fragment {
    private XRefreshView mXRefreshView;
    private RecyclerView recyclerView;
    private TaskExtensionAdapter taskAdapter;
    /**
     * 1-based number of the last page requested; load-more advances it, refresh and getData(true)
     * reset it to 1, and a failed load-more decrements it again.
     */
    private int currentPage = 1;
    /**
     * Sent to the server as a string, so each request asks for up to 10 rows.
     */
    private String pageSize = "10";
    /**
     * Rows loaded so far across all pages; the adapter holds this same instance, so every change
     * here must be followed by notifyDataSetChanged.
     */
    private List<TaskExtensionListBean.ListBean> list = new ArrayList<>();
    /**
     * Filter sent with every list request and handed to the adapter and the detail screen;
     * subclasses override it in onCreate, which runs before onCreateView reads it.
     */
    public String type = "1";
    private ConstraintLayout rl_empty_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view takes no layout params from the container.
        View view = View.inflate(getContext(), R.layout.fragment_all_task, null);
        recyclerView = view.findViewById(R.id.recycleView);
        rl_empty_view = view.findViewById(R.id.rl_empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter reads type once here, so type must already hold its final value when the
        // view is created.
        taskAdapter = new TaskExtensionAdapter(view.getContext(), list, type);
        recyclerView.setAdapter(taskAdapter);

        mXRefreshView = view.findViewById(R.id.xRefreshView);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is released at once rather than when the page arrives, so another
                // load-more can start while this request is still running.
                mXRefreshView.stopLoadMore();
                // Moves to the next page: with pages 1 and 2 shown, this requests page 3 and its
                // rows are appended below them.
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mXRefreshView.stopRefresh();
                // Resets paging so the next request fetches page 1 into an empty list.
                currentPage = 1;
                list.clear();
                getData(true);
            }
        });

        taskAdapter.setDoAction(new TaskExtensionAdapter.DoAction() {
            @Override
            public void evaluate(TaskExtensionListBean.ListBean bean) {
                // The row travels as Gson JSON under "msg"; TaskExtensionEvaluateActivity parses
                // it back into a ListBean.
                Intent intent = new Intent(getActivity(), TaskExtensionEvaluateActivity.class);
                String json = new Gson().toJson(bean);
                intent.putExtra("msg", json);
                startActivity(intent);
            }

            @Override
            public void settle(String gid, String uid, String mobile, String hide) {
                // The four adapter strings are passed by position into showSettelDialog's
                // enrollId, promoteName, regId and productId parameters.
                showSettelDialog(gid, uid, mobile, hide);
            }

            @Override
            public void detail(TaskExtensionListBean.ListBean bean) {
                Intent intent = new Intent(getActivity(), UserExtensionDetailActivity.class);
                String json = new Gson().toJson(bean);
                intent.putExtra("msg", json);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the evaluate or detail screen reloads page 1
        // and drops any further pages that were loaded.
        getData(true);
    }

    /**
     * 联系商家
     */
    private void showContactDialog(String gid, String uid, String mobile, String hide) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contact_business, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        AutoSize.autoConvertDensity(getActivity(), UIUtils.getAndroidScreenProperty(getActivity()), true);
        bottomDialog.show();

        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(hide)) {
                    if (hide.equals("0")) {
                        callPhone(mobile);
                    } else {
                        ToastUtil.showShort(getContext(), "商家已设置隐私权限");
                    }
                }
            }
        });
        contentView.findViewById(R.id.tv_chat_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                        uid + "_3", "私聊");
            }
        });
        contentView.findViewById(R.id.tv_chat_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP,
                        gid, "群聊");
            }
        });

    }

    /**
     * 申请结算
     */
    private void showSettelDialog(String enrollId, String promoteName, String regId, String productId) {

        // Builds a two-button confirmation whose negative button opens the customer-service web
        // page and whose positive button submits the settle order.
        View view = View.inflate(getContext(), R.layout.view_alertdialog_extension, null);
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_title = view.findViewById(R.id.txt_title);
        TextView tv_msg = view.findViewById(R.id.txt_msg);
        Button btn_cancel = view.findViewById(R.id.btn_neg);
        Button btn_ok = view.findViewById(R.id.btn_pos);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is three quarters of the screen with the division done first: 1080 px gives 1080 /
        // 4 = 270, times 3 = 810 px, and 1081 px also gives 810.
        lp.width = dm.widthPixels / 4 * 3;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        tv_title.setText("申请结算");
        tv_msg.setText("结算金额将由商家填写，请确认已同商家协商结算金额。");
        btn_cancel.setText("客服");
        btn_cancel.setTextColor(getResources().getColor(R.color.textColorMid));
        btn_ok.setText("申请结算");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity picks what it shows from this type extra.
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go in enrollId, productId, promoteName, regId order; the request runs
                // on the io scheduler and its callbacks come back on the main thread, where the
                // toast and dismiss touch views.
                NetWorkManager.getInstance().getService().saveSettleOrder(enrollId, productId, promoteName, regId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String s, NetResult<String> netResult) {
                                ToastUtil.showShort(getContext(), "已成功提交申请结算申请");

                            }

                            @Override
                            public void onCompleted() {
                                // The dialog closes when the request completes, not on tap, so it
                                // stays up while the request is in flight and tapping again sends
                                // a second request.
                                dialog.dismiss();
                                super.onCompleted();
                            }
                        });
            }
        });

    }

    /**
     * Requests currentPage with the fixed page size and type; flag true starts a fresh load by
     * clearing rows and the adapter at once and going back to page 1, while false appends the
     * result to what is already shown.
     */
    void getData(boolean flag) {
        if (flag) {
            list.clear();
            taskAdapter.notifyDataSetChanged();
            currentPage = 1;
        }
        // Remembers which page this request is for, so onFault can tell whether currentPage has
        // moved since.
        final int page = currentPage;
        NetWorkManager.getInstance().getService().listOrdiEnrollPP(String.valueOf(currentPage), pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<TaskExtensionListBean>() {
                    @Override
                    public void onSuccess(TaskExtensionListBean taskListBean, NetResult<TaskExtensionListBean> netResult) {
                        List<TaskExtensionListBean.ListBean> beanList = taskListBean.getList();
                        // Each page is appended, so rows keep request order as long as responses
                        // arrive in the order they were sent.
                        list.addAll(beanList);
                        if (list == null || list.size() == 0) {
                            // The placeholder shows only when no rows are loaded across all pages;
                            // INVISIBLE hides it but keeps its layout space.
                            rl_empty_view.setVisibility(View.VISIBLE);
                        } else
                            rl_empty_view.setVisibility(View.INVISIBLE);
                        taskAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFault(NetException e) {
                        // A failed next page is requested again by the following load-more.
                        if (!flag && currentPage == page) {
                            // Only a load-more whose page is still current is rolled back: page 3
                            // failing with currentPage 3 goes back to 2, so the next load-more
                            // asks for 3 again; if a refresh reset currentPage to 1 meanwhile,
                            // nothing changes, and fresh loads are never rolled back.
                            currentPage--;
                        }
                        // The superclass's own fault handling still runs after the rollback.
                        super.onFault(e);
                    }
                });
    }

    /**
     * 直接拨号
     *
     * @param phoneNumber
     */
    private void callPhone(String phoneNumber) {
        // Asks for CALL_PHONE through RxPermissions, and the lambda receives the user's decision
        // as a boolean.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        // permission granted.
                        Uri uri = Uri.parse("tel:" + phoneNumber);
                        // 检查权限
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // If the permission is still not granted, the user is sent to the
                            // system settings screen instead of dialing, because ACTION_CALL needs
                            // CALL_PHONE.
                            Toast.makeText(getContext(), "请到设置中打开电话权限", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                            return;
                        }
                        // ACTION_CALL dials the number straight away rather than opening the
                        // dialer with it filled in.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        //传入电话
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        // permission denied.
                        Toast.makeText(getContext(), "请到设置中打开电话权限", Toast.LENGTH_SHORT).show();
                    }

                });
    }
}
