/*
 * Collects the wage, welfare tags and commission for a short-job posting and forwards them, with
 * the values from the earlier steps, to InterviewerPublish4Activity. initData reads the incoming
 * extras. When a JSON "data" extra is present, it also prefills the form from a PublishJobMsgBean,
 * and the Next click writes the edited values back into that bean. A welfare list is fetched with
 * RxJava and shown in a three-column grid, where each click toggles an entry in the shared beans
 * list. The type field records which of three commission kinds is chosen, and that decides the
 * label and suffix sent with the commission text.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.ListWelfareBean;
import com.norrolix.jianyouquan.bean.PublishJobMsgBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InterviewerPublish3Activity extends BaseActivity {

    @BindView(R.id.rl_amount)
    LinearLayout rlAmount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_amount)
    ImageView ivAmount;
    @BindView(R.id.iv_achievement)
    ImageView ivAchievement;
    @BindView(R.id.tv_commission_type_name)
    TextView tvCommissionTypeName;
    @BindView(R.id.tv_commission_type_sign)
    TextView tvCommissionTypeSign;
    @BindView(R.id.tv_wages_day)
    TextView tvWagesDay;
    @BindView(R.id.tv_customize)
    TextView tvCustomize;
    @BindView(R.id.rl_achievement)
    LinearLayout rlAchievement;
    @BindView(R.id.rl_custom)
    LinearLayout rlCustom;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.et_wages)
    EditText etWages;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_commission)
    EditText etCommission;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Holds the selected welfare tags. In edit mode it is filled from the saved comma-separated
     * names, grid clicks toggle its entries, and Next joins it with commas.
     */
    private ArrayList<ListWelfareBean> beans = new ArrayList<>();
    /**
     * Holds the values carried from the earlier steps. In edit mode they are replaced from
     * dataBean, and Next then parses postID, industryID and persion back into ints.
     */
    private String postID, postName, industryID, industryName, jobtitle, content, persion, welfareID;
    /**
     * Starts at 1, so the first kind applies until a click or the edit-mode prefill picks another.
     */
    private int type = 1;//1为业绩提成，2为计件提成，3为自定义
    /**
     * Set only when the activity is opened with a "data" extra; a non-null value makes Next write
     * the edits back and forward them as JSON.
     */
    private PublishJobMsgBean dataBean;
    /**
     * Kept so onDestroy can cancel the welfare request if the screen closes before the response
     * arrives.
     */
    private Subscription welfareSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interviewer_publish3);
        ButterKnife.bind(this);

        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onSuccess from touching mRecyclerView after the activity is gone.
        if (welfareSubscription != null && !welfareSubscription.isUnsubscribed()) {
            welfareSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // Next is clickable only while the wage field holds non-whitespace text; for example, "  "
        // keeps it greyed and unclickable.
        etWages.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mTvNext.setClickable(false);
                    mTvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    mTvNext.setClickable(true);
                    mTvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        postID = intent.getStringExtra("postID");
        postName = intent.getStringExtra("postName");
        industryID = intent.getStringExtra("industryID");
        industryName = intent.getStringExtra("industryName");
        jobtitle = intent.getStringExtra("jobtitle");
        content = intent.getStringExtra("content");
        persion = intent.getStringExtra("persion");

        // Next starts disabled; the wage watcher or the edit-mode block enables it.
        mTvNext.setClickable(false);

        //编辑页面重新进入为编辑状态
        String data = intent.getStringExtra("data");
        // A JSON PublishJobMsgBean here means an existing post is being edited, so its fields
        // replace the extras read above.
        if (!TextUtils.isEmpty(data)) {
            dataBean = new Gson().fromJson(data, PublishJobMsgBean.class);

            // The numeric ids become Strings by concatenation to fit these fields, so 12 becomes
            // "12"; Next parses them back with parseInt.
            postID = "" + dataBean.getPositionId();
            postName = dataBean.getPositionName();
            industryID = "" + dataBean.getIndustryId();
            industryName = dataBean.getIndustryName();
            jobtitle = dataBean.getJobPositionTitle();
            content = dataBean.getJobContent();
            persion = "" + dataBean.getJobPeopleNum();

            int jobSalary = dataBean.getJobSalary();
            // initListener runs after initData, so this setText fires no watcher, and Next is
            // enabled explicitly at the end of this block.
            etWages.setText("" + jobSalary);
            etWages.setEnabled(false);

            String jobWelfareLableName = dataBean.getJobWelfareLableName();
            if (!TextUtils.isEmpty(jobWelfareLableName)) {
                // Rebuilds the selection from names only; "A,B" yields two beans that have just
                // paramName set.
                String[] split = jobWelfareLableName.split(",");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    ListWelfareBean bean = new ListWelfareBean();
                    bean.setParamName(s);
                    beans.add(bean);
                }

            }

            String jobCommissionType = dataBean.getJobCommissionType();
            String jobCommission = dataBean.getJobCommission();
            // The stored commission carries its unit suffix, and each branch strips it so the
            // field holds just the value, e.g. "5%" shows as "5". The first kind leaves type at
            // its default of 1.
            if (!TextUtils.isEmpty(jobCommissionType)) {
                if (jobCommissionType.equals("业绩提成")) {
                    ivAchievement.setImageResource(R.mipmap.ic_checkvbox_checked);
                    String s = jobCommission.replace("%", "");
                    etCommission.setText(s);
                } else if (jobCommissionType.equals("计件提成")) {
                    type = 2;
                    ivAmount.setImageResource(R.mipmap.ic_checkvbox_checked);
                    // A piece-rate value such as "3元/件" shows as "3".
                    String s = jobCommission.replace("元/件", "");
                    etCommission.setText(s);
                } else if (jobCommissionType.equals("自定义")) {
                    type = 3;
                    ivCustom.setImageResource(R.mipmap.ic_checkvbox_checked);
                    // Custom text is shown exactly as stored.
                    etCommission.setText(jobCommission);
                }
            }

            mTvNext.setClickable(true);
            mTvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
        }

        // Fetches the welfare options on the io scheduler and builds the grid on the main thread;
        // the grid has no adapter until the response arrives.
        welfareSubscription = NetWorkManager.getInstance()
                .getService()
                .getWelfare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ListWelfareBean>>() {
                    @Override
                    public void onSuccess(List<ListWelfareBean> data, NetResult<List<ListWelfareBean>> result) {
                        // The grid shows three items per row and scrolls vertically.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        mRecyclerView.setLayoutManager(gridLayoutManager);
                        MyAdapter myAdapter = new MyAdapter(data);
                        mRecyclerView.setAdapter(myAdapter);
                    }
                });


    }

    /**
     * A single handler serves all six bound clickable views and dispatches by view id.
     */
    @OnClick({R.id.rl_amount, R.id.iv_customer_service, R.id.rl_achievement, R.id.rl_custom, R.id.tv_next, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                // Opens WebActivity with the "type" extra set to "9".
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", "9");
                startActivity(intent);
                break;
            case R.id.rl_achievement:
                //业绩提成按钮
                type = 1;
                ivAchievement.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivAmount.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivCustom.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                tvCommissionTypeSign.setVisibility(View.VISIBLE);
                tvCommissionTypeName.setText("业绩提成");
                tvCommissionTypeSign.setText("%");
                etCommission.setText("");
                etCommission.setHint("请输入提成百分比");
                // Accepts digits with an optional decimal point.
                etCommission.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.rl_amount:
                //计件提成按钮
                type = 2;
                ivAchievement.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivAmount.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivCustom.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                tvCommissionTypeSign.setVisibility(View.VISIBLE);
                tvCommissionTypeName.setText("计件提成");
                tvCommissionTypeSign.setText("元/件");
                etCommission.setText("");
                etCommission.setHint("请输入金额");
                etCommission.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.rl_custom:
                //自定义按钮
                type = 3;
                ivAchievement.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivAmount.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivCustom.setImageResource(R.mipmap.ic_checkvbox_checked);
                tvCommissionTypeName.setText("提成");
                // The custom kind hides the unit label and accepts free text, because its value is
                // sent without a suffix.
                tvCommissionTypeSign.setVisibility(View.GONE);
                etCommission.setText("");
                etCommission.setHint("例：销售额的10%");
                etCommission.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.tv_next:

                //下一步，进入发布4界面
                String wages = etWages.getText().toString().trim();
                // A blank wage passes this check. A wage that parses to 0, such as "0" or "00",
                // stops here with a toast. Text that is not an int makes parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(wages)) {
                    if (Integer.parseInt(wages) == 0) {
                        ToastUtil.showShort(getApplicationContext(), "请填写正确的工资金额");
                        return;
                    }
                }
                // Joins the tag names with commas and no trailing comma, so [A, B, C] gives
                // "A,B,C". An empty selection gives "", and the welfare extra is then left out.
                StringBuilder sb = new StringBuilder();
                if (beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        sb.append(beans.get(i).getParamName());
                        if (i < beans.size() - 1)
                            sb.append(",");
                    }
                }
                String commission = etCommission.getText().toString().trim();
                Intent intent1 = new Intent(this, InterviewerPublish4Activity.class);
                intent1.putExtra("postID", postID).putExtra("postName", postName)
                        .putExtra("industryID", industryID).putExtra("industryName", industryName)
                        .putExtra("jobtitle", jobtitle).putExtra("content", content)
                        .putExtra("persion", persion).putExtra("wages", wages);

                if (!TextUtils.isEmpty(sb.toString()))
                    intent1.putExtra("welfareName", sb.toString());//福利

                // The commission is sent only when entered, with a suffix chosen by type; type 2
                // with "3" sends "3元/件".
                if (!TextUtils.isEmpty(commission)) {
                    if (type == 1) {//业绩提成
                        intent1.putExtra("commissionType", "业绩提成");
                        intent1.putExtra("commission", commission + "%");
                    } else if (type == 2) {//计件提成
                        intent1.putExtra("commissionType", "计件提成");
                        intent1.putExtra("commission", commission + "元/件");
                    } else if (type == 3) {//自定义
                        intent1.putExtra("commissionType", "自定义");
                        intent1.putExtra("commission", commission);
                    }
                }

                // The rate extras pass through unchanged from this activity's own intent.
                intent1.putExtra("rateInterviewer", getIntent().getStringExtra("rateInterviewer"));
                intent1.putExtra("rateJobHunter", getIntent().getStringExtra("rateJobHunter"));

                //编辑页面重新进入为编辑状态
                if (dataBean != null) {

                    // In edit mode the same values go back into the bean, which is sent under
                    // "data", the same key this screen reads its prefill from. The wage is not
                    // written back because its field is locked while editing.
                    dataBean.setPositionId(Integer.parseInt(postID));
                    dataBean.setPositionName(postName);
                    dataBean.setIndustryId(Integer.parseInt(industryID));
                    dataBean.setIndustryName(industryName);
                    dataBean.setJobPositionTitle(jobtitle);
                    dataBean.setJobContent(content);
                    dataBean.setJobPeopleNum(Integer.parseInt(persion));

                    // Tags and commission are overwritten only when non-empty, so leaving them
                    // blank keeps the bean's earlier values.
                    if (!TextUtils.isEmpty(sb.toString()))
                        dataBean.setJobWelfareLableName(sb.toString());//福利

                    if (!TextUtils.isEmpty(commission)) {
                        if (type == 1) {//业绩提成
                            dataBean.setJobCommissionType("业绩提成");
                            dataBean.setJobCommission(commission + "%");
                        } else if (type == 2) {//计件提成
                            dataBean.setJobCommissionType("计件提成");
                            dataBean.setJobCommission(commission + "元/件");
                        } else if (type == 3) {//自定义
                            dataBean.setJobCommissionType("自定义");
                            dataBean.setJobCommission(commission);
                        }
                    }

                    intent1.putExtra("data", new Gson().toJson(dataBean));
                }

                startActivity(intent1);
                // Slides the next screen in from the right.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

                break;
        }
    }

    /**
     * Adapter over the fetched welfare list. Clicking a row toggles that item in the activity's
     * beans list and recolours the row.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private List<ListWelfareBean> list;

        private MyAdapter(List<ListWelfareBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_interviewer_publish3, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Binding sets only the text; the checked colours change only inside the click
            // handler.
            holder.textView.setText(list.get(position).getParamName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty-list branch and the not-yet-selected branch add the item in the
                    // same way. contains and remove compare with ListWelfareBean.equals, so
                    // whether a prefilled name-only bean matches a fetched item depends on that
                    // method.
                    if (beans.size() > 0) {
                        ListWelfareBean bean = list.get(position);
                        if (beans.contains(bean)) {
                            beans.remove(bean);
                            holder.textView.setTextColor(getResources().getColor(R.color.textColorCommon));
                            holder.textView.setBackgroundResource(R.drawable.circle_publish_item_unchecked_bg);
                        } else {
                            beans.add(list.get(position));
                            holder.textView.setTextColor(Color.WHITE);
                            holder.textView.setBackgroundResource(R.drawable.circle_publish_item_checked_bg);
                        }
                    } else {
                        beans.add(list.get(position));
                        holder.textView.setTextColor(Color.WHITE);
                        holder.textView.setBackgroundResource(R.drawable.circle_publish_item_checked_bg);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        private MyHolder(@NonNull View itemView) {
            super(itemView);
            // Caches the tv_name view so binding needs no lookup.
            textView = itemView.findViewById(R.id.tv_name);
        }
    }


    private void save() {
    }

    /**
     * Runs on the main thread, and only while this instance is registered with EventBus. getRole()
     * must be non-null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoleMessage msg) {
        //收到finish消息时关闭此界面
        if (msg.getRole().equals("finish")) {
            this.finish();
        }
    }

}
