/*
 * Shows the user's balance records for one month as a paged list, optionally filtered to spending
 * or income. onCreate binds the views, writes the current month into year as four digits, a dash
 * and a two-digit month, wires the adapter and the pull listeners, then loads page one. Choosing a
 * type, picking a month and pulling down all go through getData(true). That call empties the
 * shared list, resets currentPage and bumps requestGeneration so replies to earlier requests are
 * dropped. Pulling up increments currentPage and calls getData(false) to append the next page.
 * records() is the only network call and can be overridden, keeping the same paging and filter
 * arguments.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.norrolix.jianyouquan.adapter.UserWalletAdapter;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.BusinessWalletMsgBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessWithDrawStatusActivity;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.EasyPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserWalletDetailedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_show_date)
    RelativeLayout rlShowDate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_type)
    TextView tvType;
    private UserWalletAdapter walletAdapter;
    /**
     * One-based page number sent to the server; every refresh resets it to 1 and each load-more
     * adds one.
     */
    private int currentPage=1;
    /**
     * Number of records asked for per request, sent as a string.
     */
    private int pageSize=10;
    private String year;
    /**
     * The adapter is built on this same instance, so clearing or appending here changes what the
     * adapter holds.
     */
    private List<BusinessWalletMsgBean.ListBean> list=new ArrayList<>();
    /**
     * Tag for the current query. Refreshes increment it, and replies carrying an older value are
     * ignored.
     */
    private int requestGeneration;
    /**
     * Type filter sent with each request: null for all, "0" for the spending label and "1" for the
     * income label chosen in showTypeDialog.
     */
    private String type;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wallet_detailed);
        ButterKnife.bind(this);
        initData();
        getData(true);
    }

    private void initData() {
        tvTitle.setText("余额明细");
        Calendar time = Calendar.getInstance();
        int years = time.get(time.YEAR);
        // Calendar.MONTH is zero-based, so one is added. For example, 2 becomes 3, which the
        // branch below pads to "03".
        int month = time.get(time.MONTH);
        int i = month + 1;
        if (i < 10) {
            year= years+"-"+"0"+ i;
        }else {
            year= years+"-"+i;
        }
        tvDate.setText(year);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        walletAdapter=new UserWalletAdapter(getApplicationContext(),list);
        recycleView.setAdapter(walletAdapter);
        recycleView.setHasFixedSize(true);
        xRefreshView.setPullRefreshEnable(false);
        // Tapping a row's detail opens the withdrawal status screen with that record's id and
        // identity "1".
        walletAdapter.setMessageDes(new UserWalletAdapter.MsgDes() {
            @Override
            public void moreMsg(String id) {
                Intent intent = new Intent(UserWalletDetailedActivity.this, BusinessWithDrawStatusActivity.class);
                intent.putExtra("withId",id);
                intent.putExtra("identity","1");
                startActivity(intent);
            }
        });

        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        //设置自定义布局
        xRefreshView.setCustomHeaderView(new CustomHeader(this, 1000));
        // Both callbacks hide the indicator before the request starts, so it is never tied to the
        // reply. Load-more fetches the next page without a new generation, so its rows are
        // appended to the current query.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                xRefreshView.stopLoadMore();
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                xRefreshView.stopRefresh();
                currentPage=1;
                list.clear();
                getData(true);
            }
        });
    }



    /**
     * Handles the three views the binding class wires to this method, dispatching on their ids.
     */
    @OnClick({R.id.iv_back, R.id.rl_show_date, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                showTypeDialog();
                break;
            case R.id.rl_show_date:
                showTimeSelectDialog();
                break;

        }
    }

    /**
     * Reuses a three-row bottom sheet layout, relabelled as all, spending and income. Each row
     * sets the type filter and reloads from page one.
     */
    private void showTypeDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_to_other_map, null);
        bottomDialog.setContentView(contentView);
        // The cast depends on setContentView having given the content view margin layout params;
        // the width is then stretched to the full screen width in pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Re-applies AutoSize density scaling from the current screen width in dp before the
        // dialog is shown.
        AutoSize.autoConvertDensity(this, getAndroidScreenProperty(), true);
        //显示dialog
        bottomDialog.show();
        View gaodeLayout = contentView.findViewById(R.id.ll_gaodemap);
        View baiduLayout = contentView.findViewById(R.id.ll_baidumap);
        View tencentLayout = contentView.findViewById(R.id.ll_tencentmap);
        TextView tvTitle=contentView.findViewById(R.id.tv_title);
        TextView tvLabel1=contentView.findViewById(R.id.tv_label1);
        TextView tvLabel2=contentView.findViewById(R.id.tv_label2);
        TextView tvLabel3=contentView.findViewById(R.id.tv_label3);
        tvTitle.setText("选择类型");
        tvLabel1.setText("全部");
        tvLabel2.setText("支出");
        tvLabel3.setText("收入");
        gaodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                type=null;
                getData(true);
                tvType.setText("全部");
            }
        });
        baiduLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                type="0";
                getData(true);
                tvType.setText("支出");
            }
        });
        tencentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                type="1";
                getData(true);
                tvType.setText("收入");
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * A refresh clears the list, redraws the empty adapter at once, returns to page one and starts
     * a new generation before the request is sent.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh){
            list.clear();
            walletAdapter.notifyDataSetChanged();
            currentPage=1;
            requestGeneration++;
        }
        // Captures the generation for this request so the reply can check it is still current.
        final int generation = requestGeneration;
        records(currentPage+"",pageSize+"",year,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<BusinessWalletMsgBean>() {
                    @Override
                    public void onSuccess(BusinessWalletMsgBean o, NetResult<BusinessWalletMsgBean> result) {
                        // For example, a request tagged 3 is in flight and the user picks income,
                        // which raises requestGeneration to 4. When the old reply arrives, 3 != 4,
                        // so it is dropped instead of mixing old rows into the new list.
                        if (generation != requestGeneration) {
                            return;
                        }
                        List<BusinessWalletMsgBean.ListBean> list = o.getList();
                         // Appends the page to the shared list, so load-more replies accumulate
                         // after the earlier pages.
                         UserWalletDetailedActivity.this.list.addAll(list);
                        if ((UserWalletDetailedActivity.this.list==null)||(UserWalletDetailedActivity.this.list.size()==0)){
                            rlEmptyView.setVisibility(View.VISIBLE);
                        }else {
                            // INVISIBLE rather than GONE, so the empty view keeps its space in the
                            // layout.
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                        walletAdapter.setData(UserWalletDetailedActivity.this.list);

                    }

                });
    }

    /**
     * The records request; AgentWalletDetailedActivity asks the agent's endpoint instead.
     */
    protected Observable<NetResult<BusinessWalletMsgBean>> records(String currPage, String pageSize, String year, String type) {
        // Page number and page size are passed to the service as strings, together with the month
        // and the type filter.
        return NetWorkManager.getInstance().getService().listOrdinaryConsRecordMsg(currPage, pageSize, year, type);
    }

    /**
     * A bottom sheet with two pickers: thirty years starting at 2000, and months 1 to 12.
     * Confirming writes the choice into year and reloads from page one.
     */
    private void showTimeSelectDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(
                R.layout.dialog_time_select, null);
        final EasyPickerView pvStart = (EasyPickerView) contentView
                .findViewById(R.id.pv_start_time);
        final EasyPickerView pvEnd = (EasyPickerView) contentView
                .findViewById(R.id.pv_end_time);
        final ArrayList<String> hDataList = new ArrayList<>();
        final ArrayList<String> hDataList1 = new ArrayList<>();
        for (int i = 2000; i < 2030; i++) {
            hDataList.add(""+i);
        }
        for (int i = 0; i < 12; i++) {
            hDataList1.add(""+(i+1));
        }
        pvStart.setDataList(hDataList);
        pvEnd.setDataList(hDataList1);
        // Starts the year picker at index 21, the twenty-second entry of hDataList.
        pvStart.moveTo(21);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        AutoSize.autoConvertDensity(this, getAndroidScreenProperty(), true);
        //显示dialog
        bottomDialog.show();
        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        TextView tvname = (TextView) contentView.findViewById(R.id.tv_name);
        tvname.setText("日期选择");
        TextView tvLabel1=contentView.findViewById(R.id.tv_label1);
        tvLabel1.setText("年");
        TextView tvLabel2=contentView.findViewById(R.id.tv_label2);
        tvLabel2.setText("月");
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here month holds the picked year string and day holds the picked month number,
                // both read back from the lists by index.
                int curIndex = pvStart.getCurIndex();
                int curIndex1 = pvEnd.getCurIndex();
                String month = hDataList.get(curIndex);
                String day = hDataList1.get(curIndex1);
                // Pads single-digit months, so "7" becomes "07" and year keeps the same two-digit
                // month form that initData writes.
                if (day.length()==1){
                    day="0"+day;
                }
                tvDate.setText(month + "/" + day);
                year=month+"-"+day;
                currentPage=1;
                getData(true);
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Returns the screen width in dp, truncated to an int. For example, 1080 px at density 3.0
     * gives 360. Both dialogs pass this to AutoSize.
     */
    public int getAndroidScreenProperty() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        return screenWidth;
    }


}
