/*
 * Shows one promotion task the user has joined: a summary header row over a paged list of
 * settlement records. onCreate parses the task from the JSON "msg" extra and reads the "type"
 * extra ("1" or "3"), which picks the labels, the top-right icon and the actions offered. It then
 * loads the product summary through getData and the first page of records through getListData.
 * desList feeds the header and listSettle feeds the rows, and MyAdapter reads both, shifting row
 * positions by one for the header. Spinner, icon and bottom-button clicks end the task, file a
 * report, open a chat, request settlement or open the evaluation screen, and an EventBus event
 * marks the task as evaluated.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.EvaluateBean;
import com.norrolix.jianyouquan.bean.ExtensionPostListBean;
import com.norrolix.jianyouquan.bean.TaskExtensionListBean;
import com.norrolix.jianyouquan.bean.listOrdiSettleBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.jobhunter.me.task.ReportActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.extension.TaskExtensionEvaluateActivity;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserExtensionDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.recycleView)
    RecyclerViewEmptySupport recycleView;
    @BindView(R.id.tv_unexaming_reasion)
    TextView tvUnexamingReasion;
    @BindView(R.id.tv_unexaming_finish) TextView tvUnexamingFinish;
    @BindView(R.id.xRefreshView) XRefreshView xRefreshView;
    @BindView(R.id.spinner) AppCompatSpinner spinner;
    /**
     * Looked up again in onCreate by the same id as the bound xRefreshView; the refresh and
     * load-more listener works through this reference.
     */
    private XRefreshView mXRefreshView;
    private MyAdapter mAdapter;
    /**
     * One-based page number sent to listOrdiSettleRecord. A refresh resets it to 1, and load-more
     * increments it before requesting.
     */
    private int currentPage=1;
    /**
     * Product summary bound into the header row. It starts as an empty bean so the header can bind
     * before getData answers, and it is replaced when getData succeeds.
     */
    private ExtensionPostListBean.ListBean desList=new ExtensionPostListBean.ListBean();
    /**
     * Settlement records gathered across pages in arrival order; adapter row n (n ≥ 1) shows
     * element n - 1.
     */
    private List<listOrdiSettleBean.ListBean> listSettle=new ArrayList<>();
    private String productId;
    private String type;
    /**
     * Task parsed from the "msg" extra. It supplies enrollId, busiUserId, promoteName, regId and
     * evalStatus to the later actions.
     */
    private TaskExtensionListBean.ListBean listBean;
    /**
     * The spinner reports its initial selection of item 0 after the adapter is set. This flag
     * swallows that first report so the end-task dialog only opens on a later pick of item 0.
     */
    private boolean isSpinnerFirst = true;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_extension_detail);
        ButterKnife.bind(this);
        tvTitle.setText("任务详情");
        ivSetting.setVisibility(View.VISIBLE);

        String msg = getIntent().getStringExtra("msg");
        listBean = new Gson().fromJson(msg, TaskExtensionListBean.ListBean.class);
        productId = listBean.getProductId();
        type = getIntent().getStringExtra("type");
        // type must be non-null here. "1" labels the bottom button for settlement and shows the
        // more icon; "3" shows the complaint icon and labels the button from evalStatus ("0" go
        // evaluate, "1" evaluated). Any other value keeps the layout defaults.
        if(type.equals("1")){
            tvUnexamingReasion.setText("申请结算");
            ivSetting.setImageResource(R.mipmap.ic_extension_more);
        }else if(type.equals("3")){
            ivSetting.setImageResource(R.mipmap.ic_complaint);
            String evalStatus = listBean.getEvalStatus();
            if(evalStatus.equals("0")){
                tvUnexamingReasion.setText("去评价");
            }else if(evalStatus.equals("1")){
                tvUnexamingReasion.setText("已评价");
            }
        }
        // Entry order matters: the listener below treats index 0 as end task and index 1 as
        // complaint report.
        String[] arrShowType = new String[]{
                "结束任务","投诉举报"
        };
        // spinner需要适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplication(), R.layout.spinner_text, arrShowType);

        // 设置适配器
        spinner.setAdapter(adapter);

        // 设置下拉选中监听
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 ends the task only after the swallowed initial selection; position 1
                // opens the report screen at once.
                if (position == 0) {
                    if (isSpinnerFirst) {
                        isSpinnerFirst = false;
                    } else {
                        closeJob();
                    }
                } else if (position == 1) {
                    // Sends the same three extras as the complaint-icon path for type "3":
                    // enrollId, productId and the merchant's busiUserId as "businessId".
                    Intent intent = new Intent(UserExtensionDetailActivity.this, ReportActivity.class);
                    intent.putExtra("enrollId",listBean.getEnrollId());
                    intent.putExtra("productId",productId);
                    intent.putExtra("businessId",listBean.getBusiUserId());
                    startActivity(intent);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing is done when the selection clears; the event is only logged.
                Log.e("TAG", "sdljfksdf");
            }
        });



        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        // This local variable shadows the bound field of the same name and refers to the view with
        // the same id.
        RecyclerView recycleView = findViewById(R.id.recycleView);

        mXRefreshView = findViewById(R.id.xRefreshView);
        mAdapter = new MyAdapter();
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getApplicationContext(),1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);


                // Stops the load-more indicator at once, before the request is made; the rows grow
                // later, when the response arrives.
                mXRefreshView.stopLoadMore();
                // After page 1 has loaded, the first load-more asks for page 2 with page size 10
                // and appends what comes back.
                currentPage++;
                getListData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                mXRefreshView.stopRefresh();
                // Resets to page 1 and drops the old rows; getListData(true) clears again and
                // notifies, so only the header shows until new data arrives.
                currentPage=1;
                listSettle.clear();
                getListData(true);

            }
        });



        recycleView.setLayoutManager(lm);
        recycleView.setAdapter(mAdapter);
        // Both requests run at the same time and either may finish first. Each one notifies the
        // adapter, so the header and the rows fill in separately.
        getData();
        getListData(true);

    }

    /**
     * Asks the user to confirm ending the task. On confirm it calls updateOrdiProductEnrollStatus
     * with this task's enrollId, then on success shows a toast and closes the activity.
     */
    private void closeJob() {
        View view = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();

        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView msg = (TextView) view.findViewById(R.id.txt_msg);
        final Button left = (Button) view.findViewById(R.id.btn_neg);
        Button right = (Button) view.findViewById(R.id.btn_pos);
        DisplayMetrics d = new DisplayMetrics(); //获取屏幕宽度
        getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); //获得对话框当前的参数值
        // The integer division runs first: a 1080-pixel-wide screen gives 1080 / 4 = 270, times 3
        // = 810. A 1083-pixel screen also gives 810.
        lp.width = d.widthPixels /4 * 3; //宽度为屏幕宽度*0.75
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        title.setText("提示");
        msg.setText("是否结束任务");
        left.setText("取消");
        left.setTextColor(getResources().getColor(R.color.textColorMid));
        right.setText("确定");
        left.setOnClickListener(v -> dialog.dismiss());
        // The dialog is dismissed before the request is sent, so the activity closes later from
        // onSuccess, not from this click.
        right.setOnClickListener(v -> {
            dialog.dismiss();
            NetWorkManager.getInstance().getService()
                    .updateOrdiProductEnrollStatus(listBean.getEnrollId() )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new MyNetObserver<String>() {
                @Override
                public void onSuccess(String response, NetResult<String> o) {
                    ToastUtil.showShort(getApplicationContext(),"操作成功");
                    finish();
                }
            });


        });



    }

    /**
     * Fetches the product by productId, stores it in desList and notifies the adapter so the
     * header row rebinds with the new values.
     */
    private void getData() {
        NetWorkManager.getInstance().getService().getProductById( productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<ExtensionPostListBean.ListBean>() {
                    @Override
                    public void onSuccess(ExtensionPostListBean.ListBean bean, NetResult<ExtensionPostListBean.ListBean> o) {
                        desList = bean;
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Handles the back icon, the top-right icon and the two bottom buttons; the icon and
     * settlement button act according to type.
     */
    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.tv_unexaming_finish, R.id.tv_unexaming_reasion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                // For type "3" the icon opens the report screen directly. For type "1" it opens
                // the spinner drop-down, whose items end the task or report it.
                if(type.equals("3")){
                    Intent intent = new Intent(UserExtensionDetailActivity.this, ReportActivity.class);
                    intent.putExtra("enrollId",listBean.getEnrollId());
                    intent.putExtra("productId",productId);
                    intent.putExtra("businessId",listBean.getBusiUserId());
                    startActivity(intent);
                }else if(type.equals("1")){
                    spinner.performClick();

                }
                break;
            case R.id.tv_unexaming_finish:
                // Uses the merchant id from desList, which getData fills in. While it is null the
                // click does nothing.
                String userId = desList.getBusiUserId();
                if (userId == null) {
                    break;
                }
                // The chat target is the merchant id with "_3" appended, for example "123" becomes
                // "123_3", and the title is "私聊" (private chat).
                RongIM.getInstance().startConversation(
                        getApplicationContext(),
                        Conversation.ConversationType.PRIVATE,
                        userId + "_3", "私聊");

                break;
            case R.id.tv_unexaming_reasion:


                // Type "1" opens the settlement dialog. Type "3" opens the evaluation screen and
                // passes listBean, re-serialized to JSON, as its "msg" extra.
                if(type.equals("1")){
                    showSettelDialog(listBean.getEnrollId(),listBean.getPromoteName(),listBean.getRegId());
                }
                if(type.equals("3")){
                    Intent intent = new Intent(UserExtensionDetailActivity.this, TaskExtensionEvaluateActivity.class);
                    intent.putExtra("msg",new Gson().toJson(listBean));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Loads page currentPage of settlement records for productId, 10 per page, and appends them to
     * listSettle. With isRefresh it first empties the list and redraws, so old rows never mix with
     * the reloaded first page.
     */
    private void getListData(boolean isRefresh) {
        if(isRefresh){
            listSettle.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Page number and page size are passed as strings; for page 2 the call sends "2" and "10".
        NetWorkManager.getInstance().getService().listOrdiSettleRecord("" + currentPage, "10", productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<listOrdiSettleBean>() {
                    @Override
                    public void onSuccess(listOrdiSettleBean bean, NetResult<listOrdiSettleBean> o) {
                        // Rows are appended, not replaced, so pages pile up in the order their
                        // responses arrive.
                        listSettle.addAll(bean.getList());
                        mAdapter.notifyDataSetChanged();
                    }


                });
    }


    /**
     * Settlement dialog. The left button ("客服", customer service) opens WebActivity with type "3".
     * The right button submits saveSettleOrder with the enrollment, product, promotion name and
     * regId.
     */
    private void showSettelDialog(String enrollId, String promoteName, String regId) {
        View view = View.inflate(this, R.layout.view_alertdialog_extension, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();

        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView msg = (TextView) view.findViewById(R.id.txt_msg);
        final Button left = (Button) view.findViewById(R.id.btn_neg);
        Button right = (Button) view.findViewById(R.id.btn_pos);
        DisplayMetrics d = new DisplayMetrics(); //获取屏幕宽度
        getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); //获得对话框当前的参数值
        // Same width rule as closeJob: three quarters of the screen width, with the division done
        // first.
        lp.width = d.widthPixels /4 * 3; //宽度为屏幕宽度*0.75
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        title.setText("申请结算");
        msg.setText("结算金额将由商家填写，请确认已同商家协商结算金额。");
        left.setText("客服");
        left.setTextColor(getResources().getColor(R.color.textColorMid));
        right.setText("申请结算");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent=new Intent(UserExtensionDetailActivity.this, WebActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetWorkManager.getInstance().getService()
                        .saveSettleOrder(enrollId,
                                productId, promoteName, regId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String o, NetResult<String> netResult) {
                                ToastUtil.showShort(getApplicationContext(),"已成功提交申请结算申请");
                            }

                            @Override
                            public void onFault(NetException e) {
                                super.onFault(e);
                            }

                            // The dialog is dismissed when the request stream completes, not on
                            // click, so it stays open while the submission is running.
                            @Override
                            public void onCompleted() {
                                dialog.dismiss();
                                super.onCompleted();
                            }
                        });
            }
        });
    }

    /**
     * Delivered on the main thread. A code of 200 relabels the bottom button as evaluated; any
     * other code leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvaluateBean bean){
        if(bean.getCode()==200){
            tvUnexamingReasion.setText("已评价");
        }
    }

    /**
     * Adapter position 0 is the header (view type 0) and is bound from desList. Every later
     * position is a settlement record (view type 1) taken from listSettle.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // View type 0 inflates the header layout and any other type inflates the record
            // layout. Both are inflated without a parent view.
            if(viewType==0){
                View view = View.inflate(getApplicationContext(),R.layout.item_user_extension_detial_settle,null);
                return new MyHeadHolder(view);
            }else{
                View view = View.inflate(getApplicationContext(),R.layout.item_user_extension_detial_item,null);
                return new MyHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position2) {

            if(getItemViewType(position2)==0){
                MyHeadHolder holder1 = (MyHeadHolder) holder;
                holder1.tv_name.setText(desList.getPromoteName());
                StringBuilder msg=new StringBuilder();
                // Builds the header summary from three coded fields; a code with no branch adds
                // nothing. For example, promoteWay 1, settleAccountsWay 2 and ifProvideTrain 1
                // give "线上推广 | 业绩提成 | 有培训".
                int promoteWay = desList.getPromoteWay();
                if(promoteWay==1){
                    msg.append("线上推广 | ");
                }else if(promoteWay==2){
                    msg.append("线下推广 | ");
                }else if(promoteWay==0){
                    msg.append("不限推广方式 | ");
                }
                int settleAccountsWay = desList.getSettleAccountsWay();
                if(settleAccountsWay==0){
                    msg.append("不限结算方式 | ");
                }else if(settleAccountsWay==1){
                    msg.append("按单结算 | ");
                }else if(settleAccountsWay==2){
                    msg.append("业绩提成 | ");
                }
                int ifProvideTrain = desList.getIfProvideTrain();
                if(ifProvideTrain==0){
                    msg.append("无培训");
                }else if(ifProvideTrain==1){
                    msg.append("有培训");
                }
                holder1.tv_msg.setText(msg.toString());
                double productPrice = desList.getProductPrice();
                // A price of exactly 0 hides the wage row; any other price is shown through
                // UIUtils.toMoneyFormat.
                if(productPrice==0){
                    holder1.ll_wage.setVisibility(View.GONE);
                }else{
                    holder1.ll_wage.setVisibility(View.VISIBLE);
                    holder1.tv_wage.setText(UIUtils.toMoneyFormat(productPrice));
                }
                holder1.tv_address.setText(desList.getPromoteAddress());
                // The status text and notice follow type: "1" shows signed up and sets the
                // examining icon, while "3" shows ended.
                if(type.equals("1")){
                    holder1.tv_status.setText("已报名");
                    holder1.iv_status_examine.setImageResource(R.mipmap.ic_extension_examing);
                    holder1.tv_notice.setText("报名成功后即可进行推广任务，推广中可随时结算");
                }else if(type.equals("3")){
                    holder1.tv_status.setText("已结束");
                    holder1.tv_notice.setText("你的推广任务已结束，如有任何问题请联系商家或投诉");
                }
                // Tapping the header opens the full product page, keyed by the productId that
                // getData returned.
                holder1.rl_to_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UserExtensionDetailActivity.this, JobDetailsExtensionActivity.class);
                        intent.putExtra("productId", desList.getProductId());
                        startActivity(intent);
                    }
                });





            }else{
                MyHolder holder2 = (MyHolder) holder;
                // Subtracts the header slot: adapter position 3 reads listSettle index 2.
                int position = position2-1;
                listOrdiSettleBean.ListBean listBean = listSettle.get(position);
                int settleStatus = listBean.getSettleStatus();
                holder2.tv_time.setText(listBean.getSqSettleTime());
                // Status 0 shows an amount of 0 and hides the remark. Status 1 shows sqSettleMoney
                // and the remark. Any other status leaves the recycled views as they were last
                // bound.
                if(settleStatus==0){
                    holder2.tv_wage.setText("金额:0元");
                    holder2.tv_status.setTextColor(getResources().getColor(R.color.register));
                    holder2.tv_status.setText("未结算");
                    holder2.ll_remark.setVisibility(View.GONE);
                }else if(settleStatus==1){
                    holder2.tv_wage.setText("金额:"+listBean.getSqSettleMoney()+"元");
                    holder2.tv_status.setTextColor(getResources().getColor(R.color.textColorMid));
                    holder2.tv_status.setText("已结算");
                    String remark = listBean.getRemark();
                    holder2.ll_remark.setVisibility(View.VISIBLE);
                    holder2.tv_remark.setText(remark);
                }


            }


        }

        @Override
        public int getItemCount() {
            // The +1 is the header slot, so the count is never zero and an empty record list still
            // shows the header.
            return listSettle.size()+1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is a record row.
            if(position==0){
                return 0;
            }

            return 1;
        }
    }
    /**
     * Caches the views of one settlement-record row so onBindViewHolder does not look them up
     * again.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_time,tv_wage,tv_status,tv_remark;
        LinearLayout ll_remark;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_wage = itemView.findViewById(R.id.tv_wage);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            ll_remark = itemView.findViewById(R.id.ll_remark);
        }
    }
    /**
     * Caches the header row's views, including the wage container hidden for a zero price and the
     * tappable area that opens product details.
     */
    class MyHeadHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_address,tv_msg,tv_wage,tv_status,tv_notice;
        ImageView iv_status_examine,iv_status_end;
        RelativeLayout rl_to_detail;
        LinearLayout ll_wage;
        public MyHeadHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            tv_wage = itemView.findViewById(R.id.tv_wage);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_notice = itemView.findViewById(R.id.tv_notice);
            iv_status_examine = itemView.findViewById(R.id.iv_status_examine);
            iv_status_end = itemView.findViewById(R.id.iv_status_end);
            ll_wage = itemView.findViewById(R.id.ll_wage);
            rl_to_detail = itemView.findViewById(R.id.rl_to_detail);
        }
    }
}
