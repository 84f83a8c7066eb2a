/*
 * Shows the user's task list as a paged, pull-to-refresh list and lets them act on each task.
 * onCreateView builds a RecyclerView whose TaskAdapter reads the shared list field, loads page 1,
 * and wires pull-to-refresh and load-more to currentPage and getData. getData fetches one page
 * from getlistOrdiPartJob, passing currentPage, pageSize and type. Each new request cancels the
 * one held in mSubscription, and on success the page is appended to list and the empty view is
 * toggled. Adapter callbacks open the evaluate or detail screen, or a bottom contact dialog that
 * can place a phone call, open a RongIM private chat or open a RongIM group chat.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norrolix.jianyouquan.adapter.TaskAdapter;
import com.norrolix.jianyouquan.bean.TaskBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class AllTaskFragment extends Fragment {


    /**
     * Page number sent to the server, starting at 1. Refresh resets it to 1 and only load-more
     * advances it.
     */
    private int currentPage = 1;
    /**
     * Sent as a string on every request, so each page asks for up to 10 items.
     */
    private String pageSize = "10";
    private XRefreshView mXRefreshView;
    RecyclerView recyclerView;
    private ConstraintLayout rl_empty_view;
    /**
     * The same list instance is handed to TaskAdapter, so it is only changed in place and the
     * adapter must be notified after each change.
     */
    private List<TaskBean.ListBean> list = new ArrayList<>();
    private TaskAdapter taskAdapter;
    /**
     * Holds the latest page request so getData and onDestroyView can cancel it, and so load-more
     * can tell whether a request is still running.
     */
    private Subscription mSubscription;
    /**
     * Passed unchanged as the third argument of every page request.
     */
    public String type = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_all_task, null);

        recyclerView = view.findViewById(R.id.recycleView);
        rl_empty_view = view.findViewById(R.id.rl_empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        taskAdapter = new TaskAdapter(view.getContext(), list);
        recyclerView.setAdapter(taskAdapter);
        // Runs before the refresh view is set up; getData only touches list, taskAdapter and
        // rl_empty_view, which are all ready by this point.
        getData(true);

        mXRefreshView = view.findViewById(R.id.xRefreshView);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped at once instead of waiting for the response. If a request
                // is still running, the method returns before currentPage++, so pulling twice
                // while page 2 loads does not skip to page 3.
                mXRefreshView.stopLoadMore();
                if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                    return;
                }
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                mXRefreshView.stopRefresh();
                // Starting over at page 1 with an empty list keeps refreshed data from being
                // appended after the old rows.
                currentPage = 1;
                list.clear();
                getData(true);

            }
        });


        taskAdapter.setDoAction(new TaskAdapter.DoAction() {
            @Override
            public void contactBusiness(String gid, String uid, String mobile, String hide) {

                // A phone number is required before the dialog opens, even though only its call
                // option uses it.
                if (!TextUtils.isEmpty(mobile)){
                    showContactDialog(gid, uid, mobile, hide);
                }else {
                    ToastUtil.showShort(getContext(), "未获取到手机号");
                }
            }

            @Override
            public void evaluate(String enrollId, String jobId) {
                Intent intent = new Intent(getActivity(), TaskEvaluateActivity.class);
                intent.putExtra("jobId", jobId);
                intent.putExtra("enrollId", enrollId);
                startActivity(intent);
            }

            @Override
            public void detail(String enrollId) {
                Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                intent.putExtra("enrollId", enrollId);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Builds a full-width bottom sheet with four actions. Close and both chat options dismiss the
     * sheet, while the call option leaves it open.
     */
    private void showContactDialog(String gid, String uid, String mobile, String hide) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contact_business, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();

        // Forces the content to the full screen width so the sheet spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;


        contentView.setLayoutParams(layoutParams);


        bottomDialog.setCanceledOnTouchOutside(true);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹窗动画
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Applies AutoSize's density conversion for the activity right before show, so the
        // dialog's views are measured under the adapted density.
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
                // The call goes through only when hide is exactly "0". Any other non-empty value
                // shows the privacy toast, and an empty or null hide does nothing.
                if (!TextUtils.isEmpty(hide)){
                    if (hide.equals("0")){
                        callPhone(mobile);
                    }else {
                        ToastUtil.showShort(getContext(), "商家已设置隐私权限");
                    }
                }
            }
        });

        contentView.findViewById(R.id.tv_chat_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The private chat target is uid with "_3" appended, e.g. uid "42" opens a
                // conversation with "42_3".
                RongIM.getInstance().startConversation(
                        getActivity(),
                        Conversation.ConversationType.PRIVATE,
                        uid + "_3",
                        "私聊");
            }
        });

        contentView.findViewById(R.id.tv_chat_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Group chats use gid as given, with no suffix.
                RongIM.getInstance().startConversation(
                        getActivity(),
                        Conversation.ConversationType.GROUP,
                        gid,
                        "群聊");
            }
        });
    }

    /**
     * Loads currentPage and appends it to list. With refresh true, the list is emptied and redrawn
     * first, so stale rows vanish while the request is pending.
     */
    void getData(boolean refresh) {
        // Cancelling first means an earlier response can't land after this one and append its page
        // to the list.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (refresh) {
            list.clear();
            taskAdapter.notifyDataSetChanged();
        }
        mSubscription = NetWorkManager.getInstance()
                .getService()
                .getlistOrdiPartJob(
                        String.valueOf(currentPage),
                        pageSize,
                        type
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<TaskBean>() {
                    @Override
                    public void onSuccess(TaskBean bean, NetResult<TaskBean> result) {

                        // The new page is appended, so after load-more the list holds pages
                        // 1..currentPage in order.
                        List<TaskBean.ListBean> list1 = bean.getList();
                        list.addAll(list1);
                        // The empty view appears only when the list as a whole is still empty
                        // after appending, not when a later page comes back empty.
                        if (list == null || list.size() == 0){
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }else {
                            rl_empty_view.setVisibility(View.INVISIBLE);
                        }
                        taskAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelled here so a late response can't update views and adapter that belong to a
        // destroyed view.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Asks for CALL_PHONE through RxPermissions and starts a direct ACTION_CALL to a tel: URI when
     * it is granted. If it is denied, only a toast is shown.
     */
    private void callPhone(String phoneNumber) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Uri uri = Uri.parse("tel:" + phoneNumber);
                        // Checked again with ActivityCompat before ACTION_CALL; if the check still
                        // fails, the system settings screen opens instead of dialing.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(getContext(), "请到设置中打开电话权限", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                            return;
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getContext(), "请到设置中打开电话权限", Toast.LENGTH_SHORT).show();
                        // Oups permission denied
                    }
                });

    }
}
