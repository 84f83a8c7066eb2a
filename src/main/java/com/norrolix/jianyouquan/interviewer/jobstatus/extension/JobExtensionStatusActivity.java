/*
 * Shows the status page for one promotion product and lets its publisher act on it. onCreate reads
 * productId from the intent, and getData fetches the product, stores it in listBean and calls one
 * of five state methods chosen by orderStatus; these set texts, visibility and click handlers.
 * Those handlers, together with onViewClicked, open settlement, sign-up, detail, payment and edit
 * screens, or send close or delete requests that return to MainInterViewerActivity and post
 * ListRefreshBean(4) on EventBus. share() places a blurred screenshot behind a full-screen dialog
 * holding a QR code from createQRCodeBitmap/addLogo and a summary card, which it renders to a
 * bitmap to save or share.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.ExtensionPostListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.CashierActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.PublishExtenSionProductActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.JobDetailsExtensionActivity;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are injected by ButterKnife in onCreate. Every status-specific handler reads listBean, so
 * they are installed only from within getData's success callback.
 */
public class JobExtensionStatusActivity extends BaseActivity {


    @BindView(R.id.tv_unexaming_finish)
    TextView tvUnexamingFinish;
    @BindView(R.id.tv_unexaming_reasion)
    TextView tvUnexamingReasion;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.ll_wage)
    LinearLayout llWage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_product_views)
    TextView tvProductViews;
    @BindView(R.id.tv_yet_enroll_num)
    TextView tvYetEnrollNum;
    @BindView(R.id.tv_notSettleNum)
    TextView tvNotSettleNum;
    @BindView(R.id.tv_yesSettleNum)
    TextView tvYesSettleNum;
    @BindView(R.id.ll_settlement)
    LinearLayout llSettlement;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_examine)
    TextView tvStatusExamine;
    @BindView(R.id.tv_status_work)
    TextView tvStatusWork;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_to_detail)
    RelativeLayout rlToDetail;
    @BindView(R.id.rl_enroll)
    RelativeLayout rlEnroll;
    @BindView(R.id.iv_status_end)
    ImageView ivStatusEnd;
    @BindView(R.id.iv_status_work)
    ImageView ivStatusWork;
    @BindView(R.id.iv_status_examine)
    ImageView ivStatusExamine;
    @BindView(R.id.tv_status_end)
    TextView tvStatusEnd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_examine_fail)
    TextView tvExamineFail;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.ll_settlement_1)
    RelativeLayout llSettlement1;
    @BindView(R.id.ll_settlement_2)
    RelativeLayout llSettlement2;
    /**
     * Taken as is from the intent. It drives the fetch and the detail page, while the other
     * screens receive listBean.getProductId().
     */
    private String productId;
    /**
     * Null until getData succeeds. The state methods and their listeners run only after that, but
     * onViewClicked can run earlier and checks for null itself.
     */
    private ExtensionPostListBean.ListBean listBean;
    /**
     * True until the spinner reports position 0 for the first time after its adapter is set in
     * work(). That first report is swallowed so the close dialog does not pop up on load. Later
     * position-0 selections open closeJob, but a Spinner does not report the item that is already
     * selected a second time.
     */
    private boolean isSpinnerFirst = true;
    /**
     * Kept in a field so the button listeners created inside closeJob can dismiss it. Each
     * closeJob call replaces it with a new dialog.
     */
    private Dialog closeJobDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_extension_status);
        // Must follow setContentView, because binding looks the annotated ids up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        tvTitle.setText("招聘详情");
        productId = getIntent().getStringExtra("productId");
        // A missing "productId" extra is passed on as null.
        getData(productId);
    }

    //orderStatus状态(0待支付 1审核中 2未通过 3推广中 4已结束)
    private void getData(String productId) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the view updates below are made on the UI thread. Only onSuccess is overridden here;
        // failures go through MyNetObserver's own handling.
        NetWorkManager.getInstance().getService().getProductById(productId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new MyNetObserver<ExtensionPostListBean.ListBean>() {
            @Override
            public void onSuccess(ExtensionPostListBean.ListBean data, NetResult<ExtensionPostListBean.ListBean> result) {
                listBean = data;
                int orderStatus = listBean.getOrderStatus();
                // An orderStatus outside 0–4 calls no state method, which leaves the layout in its
                // inflated state.
                switch (orderStatus) {
                    case 4:
                        end();
                        break;
                    case 3:
                        work();
                        break;
                    case 2:
                        examineFail();
                        break;
                    case 1:
                        examining();
                        break;
                    case 0:
                        needToPay();
                        break;
                }
                // Runs after the state method and decides settlement visibility again for any
                // status value, including ones the switch ignores.
                if (orderStatus == 3)
                    llSettlement.setVisibility(View.VISIBLE);
                else
                    llSettlement.setVisibility(View.GONE);
                tvName.setText(listBean.getPromoteName());

                // Builds "way | settlement | training". For example, promoteWay 1,
                // settleAccountsWay 2 and ifProvideTrain 1 give "线上推广 | 业绩提成 | 有培训". An unknown
                // code leaves out its segment, and an unknown training code leaves a trailing " |
                // ".
                StringBuilder stringBuilder = new StringBuilder();
                int promoteWay = listBean.getPromoteWay();
                if (promoteWay == 1) {
                    stringBuilder.append("线上推广").append(" | ");
                } else if (promoteWay == 2) {
                    stringBuilder.append("线下推广").append(" | ");
                } else if (promoteWay == 0) {
                    stringBuilder.append("不限推广方式").append(" | ");
                }
                int settleAccountsWay = listBean.getSettleAccountsWay();

                if (settleAccountsWay == 0) {
                    stringBuilder.append("不限结算方式").append(" | ");
                } else if (settleAccountsWay == 1) {
                    stringBuilder.append("按单结算").append(" | ");
                } else if (settleAccountsWay == 2) {
                    stringBuilder.append("业绩提成").append(" | ");
                }
                int ifProvideTrain = listBean.getIfProvideTrain();
                if (ifProvideTrain == 0)
                    stringBuilder.append("无培训");
                else if (ifProvideTrain == 1)
                    stringBuilder.append("有培训");
                tvMsg.setText(stringBuilder.toString());

                double productPrice = listBean.getProductPrice();
                // Only a price of exactly 0 hides the wage row. Any other value is formatted by
                // UIUtils.toMoneyFormat.
                if (productPrice == 0) {
                    llWage.setVisibility(View.GONE);
                } else {
                    tvWage.setText(UIUtils.toMoneyFormat(productPrice));
                    llWage.setVisibility(View.VISIBLE);
                }
                tvProductViews.setText(listBean.getProductViews());
                tvYetEnrollNum.setText(listBean.getProductEnrollNum());
                tvNotSettleNum.setText(listBean.getNotSettleNum());
                tvYesSettleNum.setText(listBean.getYesSettleNum());
                tvAddress.setText(listBean.getPromoteAddress());

            }
        });
    }

    //任务已结束
    private void end() {
        // Terminal state: no action buttons are wired, so only the navigation in onViewClicked
        // remains.
        tvNotice.setText("你的推广任务已结束，任何问题可咨询客服～");
        tvStatus.setText("已结束");
        llSettlement.setVisibility(View.GONE);
        rlCommit.setVisibility(View.GONE);

    }

    //推广中
    private void work() {
        // The icon becomes a menu button here. Its click opens the spinner dropdown that is set up
        // below.
        ivSetting.setVisibility(View.VISIBLE);
        ivSetting.setImageResource(R.mipmap.ic_extension_more);

        tvStatus.setText("推广中");
        tvNotice.setText("任务推广中，如有待结算订单请及时结算～");
        llSettlement.setVisibility(View.VISIBLE);
        ivStatusWork.setImageResource(R.mipmap.ic_extension_working);
        tvStatusWork.setTextColor(getResources().getColor(R.color.textColorCommon));
        rlCommit.setVisibility(View.GONE);

        // Both settlement rows open the same list screen and differ only in the "page" extra, "1"
        // or "2".
        llSettlement1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobExtensionStatusActivity.this, JobExtensionSettleListActivity.class);
                intent.putExtra("page", "1");
                intent.putExtra("productId", listBean.getProductId());
                startActivity(intent);
            }
        });
        llSettlement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobExtensionStatusActivity.this, JobExtensionSettleListActivity.class);
                intent.putExtra("page", "2");
                intent.putExtra("productId", listBean.getProductId());
                startActivity(intent);
            }
        });

        // The order matters: the listener below maps position 0 to closeJob and position 1 to
        // share.
        String[] array = {
                "结束任务",
                "分享"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplication(), R.layout.spinner_text, array);

        spinner.setAdapter(adapter);
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.performClick();
            }
        });
        // Selecting "分享" calls share, and selecting "结束任务" after the first automatic report calls
        // closeJob.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // 首次设置适配器时的自动选中不处理
                    if (isSpinnerFirst) {
                        isSpinnerFirst = false;
                    } else {
                        closeJob();
                    }

                } else if (position == 1) {
                    share();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    //未通过
    private void examineFail() {
        // Rejected state: the bottom bar shows the reason and finish buttons, and tvCommit is made
        // INVISIBLE so it keeps its space in the layout without showing. The reason text and
        // tvExamineFail both open modifyReason, and the finish button opens closeJob.
        tvStatus.setText("未通过");
        tvNotice.setVisibility(View.GONE);
        llSettlement.setVisibility(View.GONE);
        tvCommit.setVisibility(View.INVISIBLE);
        rlCommit.setVisibility(View.VISIBLE);
        tvUnexamingFinish.setVisibility(View.VISIBLE);
        tvUnexamingReasion.setVisibility(View.VISIBLE);
        ivStatusExamine.setImageResource(R.mipmap.ic_extension_examing);
        tvStatusExamine.setTextColor(getResources().getColor(R.color.textColorCommon));
        tvExamineFail.setVisibility(View.VISIBLE);
        tvUnexamingReasion.setVisibility(View.VISIBLE);
        tvExamineFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyReason();
            }
        });
        tvUnexamingReasion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyReason();
            }
        });
        tvUnexamingFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeJob();
            }
        });
    }


    //审核中
    private void examining() {

        // Under review: only tvCommit is relabelled and wired, to closeJob. The other bottom
        // buttons keep their layout defaults.
        tvStatus.setText("审核中");
        tvNotice.setText("预计三小时审核通过，任何问题可咨询客服～");
        llSettlement.setVisibility(View.GONE);
        ivStatusExamine.setImageResource(R.mipmap.ic_extension_examing);
        tvStatusExamine.setTextColor(getResources().getColor(R.color.textColorCommon));
        tvCommit.setText("结束任务");
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeJob();
            }
        });

    }

    /**
     * Shows the audit failure cause in a dialog. "立刻修改" serializes the whole listBean with Gson
     * and hands the JSON to the publish screen as "msg", and "客服" opens WebActivity with type "9".
     * Neither button dismisses the dialog; it closes on back or on a touch outside it.
     */
    private void modifyReason() {
        String orderAuditFailureCause = listBean.getOrderAuditFailureCause();
        View view = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        Button btn_neg = (Button) view.findViewById(R.id.btn_neg);
        Button btn_pos = (Button) view.findViewById(R.id.btn_pos);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer division happens before the multiply. A 1080-pixel screen gives 1080/4*3 = 810,
        // and 1081 also gives 810.
        p.width = metrics.widthPixels / 4 * 3;
        dialog.getWindow().setAttributes(p);
        dialog.show();
        txt_title.setText("驳回理由");
        txt_msg.setText(orderAuditFailureCause);
        btn_neg.setTextColor(getResources().getColor(R.color.textColorLight));
        btn_pos.setTextColor(getResources().getColor(R.color.textColorGreen));
        btn_neg.setText("客服");
        btn_pos.setText("立刻修改");

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JSON reflects listBean as it is at the moment of the tap.
                String s = new Gson().toJson(listBean);
                Intent intent = new Intent(JobExtensionStatusActivity.this, PublishExtenSionProductActivity.class);
                intent.putExtra("msg", s);
                startActivity(intent);
            }
        });
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobExtensionStatusActivity.this, WebActivity.class);
                intent.putExtra("type", "9");
                startActivity(intent);
            }
        });

    }

    //关闭发布
    private void closeJob() {
        // Builds a fresh confirmation dialog on every call and stores it in closeJobDialog.
        View view = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        closeJobDialog = new Dialog(this, R.style.dialog);
        closeJobDialog.setCanceledOnTouchOutside(true);
        closeJobDialog.setContentView(view);
        closeJobDialog.setCancelable(true);
        if (closeJobDialog != null && closeJobDialog.isShowing())
            return;
        closeJobDialog.show();
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        Button btn_neg = (Button) view.findViewById(R.id.btn_neg);
        Button btn_pos = (Button) view.findViewById(R.id.btn_pos);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = closeJobDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Same three-quarter-width sizing as in modifyReason.
        p.width = metrics.widthPixels / 4 * 3;
        closeJobDialog.getWindow().setAttributes(p);
        closeJobDialog.show();
        txt_title.setText("提示");
        txt_msg.setText("确定要结束发布么？");
        btn_neg.setText("取消");
        btn_pos.setText("确定");

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeJobDialog.dismiss();
            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the status update for this product. The dialog is dismissed in onCompleted
                // rather than onSuccess, so that dismissal follows the stream's completion path.
                NetWorkManager.getInstance().getService().updateProductStatus(listBean.getProductId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                closeJobDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(String data, NetResult<String> result) {
                                // Returns to the main screen and posts ListRefreshBean(4) for
                                // EventBus subscribers. This activity itself is not finished here.
                                startActivity(new Intent(JobExtensionStatusActivity.this, MainInterViewerActivity.class));
                                EventBus.getDefault().post(new ListRefreshBean(4));
                            }
                        });
            }
        });
    }


    //待支付
    private void needToPay() {
        // Awaiting payment: the two bottom buttons are relabelled as delete and pay. The notice
        // says the earlier payment failed.
        rlCommit.setVisibility(View.VISIBLE);
        tvUnexamingFinish.setVisibility(View.VISIBLE);
        tvUnexamingReasion.setVisibility(View.VISIBLE);
        tvStatusExamine.setTextColor(getResources().getColor(R.color.textColorCommon));
        tvUnexamingReasion.setVisibility(View.VISIBLE);
        ivStatusExamine.setImageResource(R.mipmap.ic_extension_examing);
        tvStatus.setText("待支付");
        tvNotice.setText("您的推广任务支付失败，请点击按钮重新去支付～");
        llSettlement.setVisibility(View.GONE);
        tvCommit.setVisibility(View.INVISIBLE);
        tvUnexamingFinish.setText("删除");
        tvUnexamingReasion.setText("立即支付");
        tvUnexamingFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes straight away, with no confirmation. On success it follows the same
                // navigation and refresh post as closing a job.
                NetWorkManager.getInstance().getService().deleteProduct(listBean.getProductId())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String data, NetResult<String> result) {
                                startActivity(new Intent(JobExtensionStatusActivity.this, MainInterViewerActivity.class));
                                EventBus.getDefault().post(new ListRefreshBean(4));
                            }
                        });
            }
        });
        tvUnexamingReasion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobExtensionStatusActivity.this, CashierActivity.class);
                intent.putExtra("productId", listBean.getProductId());
                // Concatenating with "" turns the price into its string form for the extra, so
                // 12.5 becomes "12.5".
                intent.putExtra("orderPrice", "" + listBean.getOrderPrice());
                intent.putExtra("productTypeName", listBean.getProductTypeName());
                startActivity(intent);
            }
        });
    }


    /**
     * iv_blur is bound so that the blur overlay is clickable and takes taps itself; its case does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_to_detail, R.id.rl_enroll, R.id.iv_blur})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_to_detail:
                Intent intent_details = new Intent(this, JobDetailsExtensionActivity.class);
                // Uses the id from the launching intent, so the detail page can open before the
                // product has loaded.
                intent_details.putExtra("productId", productId);
                intent_details.putExtra("from", "business");
                startActivity(intent_details);
                break;
            case R.id.rl_enroll:
                // The sign-up list opens only for status 3 or 4; taps at lower statuses do
                // nothing. Taps before listBean is loaded also do nothing.
                if (listBean != null && listBean.getOrderStatus() > 2) {
                    Intent intent_list = new Intent(this, SignUpListExtensionActivity.class);
                    intent_list.putExtra("productId", listBean.getProductId());
                    startActivity(intent_list);
                }
            case R.id.iv_blur:
                break;
        }
    }

    /**
     * Captures the window, crops off the status bar, blurs it into ivBlur and then shows the
     * full-screen share dialog. The card content comes from listBean, and share is reached only
     * from the spinner that work() sets up.
     */
    private void share() {
        final View view = getWindow().getDecorView();
        // The decor view's drawing cache gives a bitmap of the whole window as it is currently
        // drawn.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the status bar height. For example, on a 1080×2340 display with a 72 px bar
        // the crop is 1080×2268, starting at y = 72.
        int statusBarHeight = frame.top;
        // 去掉标题栏
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, statusBarHeight, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        view.destroyDrawingCache();
        // 高斯模糊
        Bitmap bitmap2 = rsBlur(getApplicationContext(), bitmap1, 25);
        Glide.with(this).load(bitmap2).into(ivBlur);
        // The overlay stays visible until the dialog's dismiss listener below hides it again.
        ivBlur.setVisibility(View.VISIBLE);

        View view1 = View.inflate(getApplicationContext(), R.layout.share_extension, null);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view1);
        dialog.setCancelable(true);
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The share dialog fills the whole display, unlike the three-quarter-width dialogs above.
        p.width = metrics.widthPixels;
        p.height = metrics.heightPixels;
        dialog.getWindow().setAttributes(p);
        AutoSize.autoConvertDensity(this, UIUtils.getAndroidScreenProperty(this), true);
        dialog.show();

        ImageView iv_code = (ImageView) view1.findViewById(R.id.iv_code);
        // The QR code is 800×800 px with error-correction level "H" and a margin of one module,
        // and the logo takes 20% of each side. These values go to createQRCodeBitmap as strings
        // and ints.
        int width = 800;
        int height = 800;
        String contents = "https://www.sample-app.example/";
        String charset = "UTF-8";
        String errorCorrection = "H";
        String margin = "1";
        int onColor = Color.BLACK;
        int offColor = Color.WHITE;
        float logoPercent = 0.2f;
        // The logo comes from the app's icon mipmap and is centred over the code by addLogo.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

        Bitmap qrCodeBitmap = createQRCodeBitmap(contents, width, height, charset, errorCorrection,
                margin, onColor, offColor, mBitmap, logoPercent);

        iv_code.setImageBitmap(qrCodeBitmap);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ivBlur.setVisibility(View.INVISIBLE);
            }
        });

        // Tapping the dialog background or the cancel text dismisses the dialog, which also clears
        // the blur.
        view1.findViewById(R.id.rl_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view1.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_job_name = (TextView) view1.findViewById(R.id.tv_job_name);
        TextView tv_msg = (TextView) view1.findViewById(R.id.tv_msg);
        LinearLayout ll_welfare = (LinearLayout) view1.findViewById(R.id.ll_welfare);
        TextView tv_data_1 = (TextView) view1.findViewById(R.id.tv_data_1);
        TextView tv_data_2 = (TextView) view1.findViewById(R.id.tv_data_2);
        TextView tv_address = (TextView) view1.findViewById(R.id.tv_address);
        TextView tv_msg2 = (TextView) view1.findViewById(R.id.tv_msg2);
        LinearLayout ll_shoot = (LinearLayout) view1.findViewById(R.id.ll_shoot);
        TextView tv_label_date = (TextView) view1.findViewById(R.id.tv_label_date);
        TextView tv_label_time = (TextView) view1.findViewById(R.id.tv_label_time);
        TextView tv_label_request = (TextView) view1.findViewById(R.id.tv_label_request);
        TextView tv_status = (TextView) view1.findViewById(R.id.tv_status);

        tv_label_request.setText("主营业务");
        tv_label_time.setText("详细需求");
        tv_label_date.setText("结算方式");
        tv_label_request.setText("主营业务");
        // Only types 0 and 1 set a label; any other value leaves tv_status as inflated.
        int productType = listBean.getProductType();
        if (productType == 0) {
            tv_status.setText("其他需求");
        } else if (productType == 1) {
            tv_status.setText("产品需求");
        }
        int settleAccountsWay = listBean.getSettleAccountsWay();
        String settlePercent = listBean.getSettlePercent();
        String settleSalary = listBean.getSettleSalary();

        // For example, with code 0, salary "5" and percent "10", the text is "按单结算：5元/单
        // 业绩提成：10%". Codes 1 and 2 show only one of the two parts, and other codes leave the text
        // unchanged.
        if (settleAccountsWay == 0) {
            tv_data_1.setText("按单结算：" + settleSalary + "元/单    业绩提成：" + settlePercent + "%");
        } else if (settleAccountsWay == 1) {
            tv_data_1.setText("按单结算：" + settleSalary + "元/单");
        } else if (settleAccountsWay == 2) {
            tv_data_1.setText("业绩提成：" + settlePercent + "%");
        }
        tv_data_2.setText(listBean.getPromoteAddress());
        // The promote address goes into both tv_data_2 and tv_address.
        tv_address.setText(listBean.getPromoteAddress());
        tv_msg2.setText(listBean.getMainBusiness());
        ll_welfare.removeAllViews();
        tv_job_name.setText(listBean.getPromoteName());

        // Same summary rule as in getData, except that promoteWay 1 and 2 use the shorter "线上" and
        // "线下".
        StringBuilder stringBuilder = new StringBuilder();
        int promoteWay = listBean.getPromoteWay();
        if (promoteWay == 1) {
            stringBuilder.append("线上").append(" | ");
        } else if (promoteWay == 2) {
            stringBuilder.append("线下").append(" | ");
        } else if (promoteWay == 0) {
            stringBuilder.append("不限推广方式").append(" | ");
        }

        if (settleAccountsWay == 0) {
            stringBuilder.append("不限结算方式").append(" | ");
        } else if (settleAccountsWay == 1) {
            stringBuilder.append("按单结算").append(" | ");
        } else if (settleAccountsWay == 2) {
            stringBuilder.append("业绩提成").append(" | ");
        }
        int ifProvideTrain = listBean.getIfProvideTrain();
        if (ifProvideTrain == 0)
            stringBuilder.append("无培训");
        else if (ifProvideTrain == 1)
            stringBuilder.append("有培训");
        tv_msg.setText(stringBuilder.toString());
        // A horizontal strip of action entries. Each entry's click renders the card and acts on
        // it.
        RecyclerView recycleView = (RecyclerView) view1.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        recycleView.setAdapter(new RecyclerView.Adapter<MyHolder>() {
            @Override
            public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(getApplicationContext(), R.layout.item_share, null);
                return new MyHolder(view);
            }

            @Override
            public void onBindViewHolder(MyHolder holder, int position) {
                switch (position) {
                    case 0:
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_save_pic).into(holder.imageView);
                        holder.tv_name.setText("保存");
                        break;
                    case 1:
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_share_moment).into(holder.imageView);
                        holder.tv_name.setText("朋友圈");
                        break;
                    case 2:
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_share_wechat).into(holder.imageView);
                        holder.tv_name.setText("微信");
                        break;
                    case 3:
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_share_qq).into(holder.imageView);
                        holder.tv_name.setText("QQ");
                        break;
                    case 4:
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_share_sina).into(holder.imageView);
                        holder.tv_name.setText("微博");
                        break;

                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bitmap takes ll_shoot's size at the moment of the tap, so it
                        // captures the card exactly as laid out in the open dialog.
                        Bitmap bitmap = Bitmap.createBitmap(ll_shoot.getWidth(), ll_shoot.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        ll_shoot.draw(canvas);
                        // The position is captured when the view is bound and selects the action:
                        // 0 saves the image, and 1 and 2 pass the bitmap to UIUtils.shareWXCircle
                        // with 2 and 1.
                        switch (position) {
                            case 0:
                                // 保存图片
                                dialog.dismiss();
                                // From API 30, scoped storage restricts writes to direct
                                // external-storage paths, so those devices go through
                                // UIUtils.saveImageToGallery. Older versions write the file here.
                                if (Build.VERSION.SDK_INT >= 30) {
                                    UIUtils.saveImageToGallery(getApplicationContext(), bitmap);
                                } else {
                                    saveBitmapToSdCard(getApplicationContext(), bitmap, "screenShot" + System.currentTimeMillis());
                                }
                                break;
                            case 1:
                                // 朋友圈
                                UIUtils.shareWXCircle(getApplicationContext(), bitmap, 2);
                                break;
                            case 2:
                                // 微信
                                UIUtils.shareWXCircle(getApplicationContext(), bitmap, 1);
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Only three entries are created, so only positions 0 to 2 are ever bound.
                return 3;
            }
        });
    }

    /**
     * Blurs the bitmap in place with RenderScript. The bitmap is copied into an input allocation,
     * blurred into a same-typed output allocation and copied back into source, which is then
     * returned. U8_4 matches four 8-bit channels per pixel, and the radius must lie in
     * ScriptIntrinsicBlur's range of above 0 up to 25. A new RenderScript context is created and
     * destroyed on every call.
     */
    private Bitmap rsBlur(Context context, Bitmap source, int radius) {
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, source);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(source);
        rs.destroy();
        return source;
    }

    /**
     * Holds the icon and label views of one item_share entry, so that binding does not repeat
     * findViewById.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView imageView;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Returns null for empty contents, for a negative width or height, and when ZXing throws
     * WriterException. Hints are added only for non-empty strings, so an empty charset, correction
     * level or margin falls back to the encoder's defaults. The logo is added only when logoBitmap
     * is non-null.
     */
    public Bitmap createQRCodeBitmap(String contents, int width, int height, String charset,
                                     String errorCorrection, String margin, int colorBlack, int colorWhite,
                                     Bitmap logoBitmap, float logoPercent) {

        if (TextUtils.isEmpty(contents)) { // 如果字符串为空，返回null
            return null;
        }
        // 负数没有意义
        if (width < 0 || height < 0) {
            return null;
        }

        try {

            Hashtable<EncodeHintType, String> configMap = new Hashtable<EncodeHintType, String>();
            if (!TextUtils.isEmpty(charset)) { // 字符转码格式设置
                configMap.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (!TextUtils.isEmpty(errorCorrection)) { // 容错率设置
                configMap.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) { // 空白边距设置
                configMap.put(EncodeHintType.MARGIN, margin);

            }

            // 生成二维码矩阵信息
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width,
                    height, configMap);

            // The pixels are stored row by row at index y * width + x. With width 800, the point
            // (3, 2) lands at index 1603.
            int[] pixels = new int[width * height];// 像素数目

            // 循环生成像素点
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {

                    // Each set module becomes colorBlack and each unset module becomes colorWhite,
                    // read over exactly the requested width × height.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = colorBlack;// 染黑指定区域的像素点
                    } else {
                        pixels[y * width + x] = colorWhite;// 染白指定区域的像素点
                    }
                }
            }
            // 生成二维码图片，格式为ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logoBitmap != null) {
                // addLogo returns a new composed bitmap, which replaces the plain code.
                bitmap = addLogo(bitmap, logoBitmap, logoPercent);
            }

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Draws the QR bitmap and then the logo, scaled and centred, onto a new ARGB_8888 bitmap. A
     * null src gives null, and a null logo returns src unchanged. A percent outside 0 to 1 falls
     * back to 0.2.
     */
    private Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        // logo占二维码整体大小的比例
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = 0.2f;
        }

        // 获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // Each scale factor makes the drawn logo that fraction of the code's side. For example,
        // 800 × 0.2 = 160, so a 192-px logo is scaled by 0.833.
        float scaleWidth = (srcWidth * logoPercent) / logoWidth;
        float scaleHeight = (srcHeight * logoPercent) / logoHeight;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // The canvas is scaled about the centre, and then the logo is drawn centred in unscaled
        // coordinates. For example, a 192-px logo spans x = 304 to 496, and after scaling by 0.833
        // about x = 400 it spans 320 to 480: 160 px, still centred.
        canvas.scale(scaleWidth, scaleHeight, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }

    /**
     * 将bitmap存到本地SD卡上
     */
    public String saveBitmapToSdCard(Context context, Bitmap bitmap, String name) {

        // The file name comes from the current time in milliseconds; the name argument is not part
        // of it. mkdir creates only the last folder of the path under the external storage
        // directory. If a file with that name already exists, nothing is written.
        String time = System.currentTimeMillis() + "";
        String path = Environment.getExternalStorageDirectory() + "/" + "1000ttt" + "/";
        File file2 = new File(path);

        if (file2.exists() == false) {
            file2.mkdir();
        }
        File file = new File(path + time + ".jpg");
        if (!file.exists()) {
            // 如果SD卡存在
            try {
                // The write happens only when external storage is mounted; otherwise the user gets
                // a toast. After a write, a media-scanner broadcast for the file's Uri lets
                // gallery apps pick it up.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    Intent in1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    in1.setData(uri);
                    context.sendBroadcast(in1);
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "不能读取到SD卡", Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        // The absolute path is returned in every case, whether or not the file was written.
        return file.getAbsolutePath();
    }
}
