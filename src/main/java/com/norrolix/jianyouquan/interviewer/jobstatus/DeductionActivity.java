/*
 * Screen where the user enters a deduction amount, a written reason and a category picked from a
 * bottom dialog, and attaches up to three photos, then sends them all in one request. onCreate
 * reads the job details from intent extras. The chosen category is held in type and str_reason,
 * and the photos in imgUrl_1 to imgUrl_3, each shown in one of three frames. Photos picked in the
 * gallery are uploaded by dealPic, whose callbacks fill slots by selection index, while the close
 * buttons shift later slots down. commit checks the inputs against the job wage, joins the slot
 * URLs and, on success, returns result code 10 with a "code" extra of 200.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.GlideEngine;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeductionActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so no handler may touch them before
     * that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ic_rmb)
    ImageView icRmb;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.rl_pic1)
    RelativeLayout rlPic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rlPic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rlPic3;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.iv_close_1)
    ImageView ivClose1;
    @BindView(R.id.iv_close_2)
    ImageView ivClose2;
    @BindView(R.id.iv_close_3)
    ImageView ivClose3;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;


    private String jobId;
    /**
     * Job wage as passed in the "wage" extra; commit parses it and uses it as the upper bound for
     * the deduction.
     */
    private String wage;
    private String businessId;
    private String ordiUserId;
    /**
     * Server URLs of uploaded photos, one per visible frame; an empty or null value means that
     * frame is hidden and has no photo.
     */
    private String imgUrl_1;
    private String imgUrl_2;
    private String imgUrl_3;
    /**
     * Selected category, 1 to 4, or 0 while none has ever been chosen; the value is sent to the
     * server as a string.
     */
    private int type = 0;
    private String enrollId;
    /**
     * Category label set only by the dialog's confirm button; commit uses it only to check that a
     * category was confirmed.
     */
    private String str_reason;
    private String jobPositionTitle;
    /**
     * Filled from the "mobile" extra and passed through to toDuction unchanged.
     */
    private String regId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        setContentView(R.layout.activity_deduction);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        ordiUserId = intent.getStringExtra("ordiUserId");
        jobId = intent.getStringExtra("jobId");
        // Unlike the other values, this comes from stored preferences under "userId", not from the
        // intent.
        businessId = SpUtils.getValue(getApplicationContext(), "userId");
        wage = intent.getStringExtra("wage");
        enrollId = intent.getStringExtra("enrollId");
        jobPositionTitle = intent.getStringExtra("jobPositionTitle");
        regId = intent.getStringExtra("mobile");

        // Keeps the "n/200" counter in step with the reason text on every change; going past 200
        // flags the field in red, and commit still rejects such text.
        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG", start + "   " + before + "    " + count);
                int length = s.length();
                tvLimit.setText(length + "/200");
                if (length > 200) {
                    etReason.setError("输入超长");
                    tvLimit.setTextColor(getResources().getColor(R.color.register));
                } else {
                    tvLimit.setTextColor(getResources().getColor(R.color.textColorCommon));
                }
            }
        });

        // Caps the amount at two decimal places and turns a leading dot into "0." by rewriting the
        // text after each change.
        etAmount.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged; it is only reassigned while the
            // text contains a dot.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果包含小数点，限制小数点后两位数
                if (s.toString().contains(".")) {
                    // True once three or more digits follow the last dot, for example "12.345":
                    // length 6 minus index 2 gives 4, so the last char is cut.
                    deleteLastChar = (s.length() - s.toString().lastIndexOf(".")) >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                if (deleteLastChar) {
                    // setText runs this watcher again on "12.34", where 5 minus 2 gives 3, so the
                    // flag turns false and the rewrite stops after one pass.
                    etAmount.setText(s.toString().substring(0, s.toString().length() - 1));
                    etAmount.setSelection(etAmount.getText().length());
                }

                //如果以小数点开头，自动在前面补0
                if (s.toString().startsWith(".")) {
                    // For ".5" this sets "0.5"; the nested watcher call sees no leading dot and
                    // leaves it unchanged.
                    etAmount.setText("0" + s);
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_add_pic, R.id.rl_type, R.id.tv_commit, R.id.iv_close_1, R.id.iv_close_2, R.id.iv_close_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_pic:
                // The gallery also offers a camera button, so both camera and storage access are
                // asked for; if either is refused, only a toast is shown.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                openAlbum();
                            } else {
                                ToastUtil.showShort(DeductionActivity.this, "请打开存储权限和摄像头权限");
                            }
                        });
                break;
            case R.id.rl_type:
                showDeductionDialog();
                break;
            case R.id.tv_commit:
                commit();
                break;
            // The close buttons move later images down so filled slots always start at slot 1 with
            // no gaps.
            case R.id.iv_close_1:
                // Four cases by which later slots are filled: none, only 2, both 2 and 3, or only
                // 3, which is the gap case.
                if (TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
                    rlPic1.setVisibility(View.GONE);
                    imgUrl_1 = null;
                } else if (!TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
                    imgUrl_1 = imgUrl_2;
                    imgUrl_2 = null;
                    rlPic2.setVisibility(View.GONE);
                    Glide.with(this).load(imgUrl_1).into(ivPic1);
                } else if (!TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
                    imgUrl_1 = imgUrl_2;
                    imgUrl_2 = imgUrl_3;
                    imgUrl_3 = null;
                    rlPic3.setVisibility(View.GONE);
                    Glide.with(this).load(imgUrl_1).into(ivPic1);
                    Glide.with(this).load(imgUrl_2).into(ivPic2);
                } else {
                    imgUrl_1 = imgUrl_3;
                    imgUrl_3 = null;
                    rlPic3.setVisibility(View.GONE);
                    Glide.with(this).load(imgUrl_1).into(ivPic1);
                }
                break;
            case R.id.iv_close_2:
                // With slot 3 filled, its photo moves into slot 2 and frame 3 is hidden, so frame
                // 2 stays visible.
                if (TextUtils.isEmpty(imgUrl_3)) {
                    rlPic2.setVisibility(View.GONE);
                    imgUrl_2 = null;
                } else {
                    imgUrl_2 = imgUrl_3;
                    imgUrl_3 = null;
                    Glide.with(this).load(imgUrl_2).into(ivPic2);
                    rlPic3.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_close_3:
                rlPic3.setVisibility(View.GONE);
                imgUrl_3 = null;
                break;
        }
    }

    /**
     * Shows the category picker as a full-width bottom sheet. The check marks and type change live
     * while rows are tapped, but only confirm writes str_reason and the label.
     */
    private void showDeductionDialog() {
        // The first opening preselects category 1, so type is no longer 0 even if the user then
        // cancels; commit's check of the str_reason field covers that case.
        if (type == 0) {
            type = 1;
        }
        // Value restored by the close icon and by cancelling, so a tap on a row that is not
        // confirmed does not stick.
        final int shownType = type;
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_deduction_reason, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Covers a tap outside the dialog or the back key, both of which cancel rather than
        // dismiss.
        bottomDialog.setOnCancelListener(d -> type = shownType);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Adapts the density to the current screen width in dp, as computed by
        // getAndroidScreenProperty, before the dialog is shown.
        AutoSize.autoConvertDensity(DeductionActivity.this, getAndroidScreenProperty(), true);
        bottomDialog.show();
        ImageView iv_1 = contentView.findViewById(R.id.iv_type1);
        ImageView iv_2 = contentView.findViewById(R.id.iv_type2);
        ImageView iv_3 = contentView.findViewById(R.id.iv_type3);
        ImageView iv_4 = contentView.findViewById(R.id.iv_type4);
        // All marks are cleared first, then only the current type is checked.
        iv_1.setImageResource(R.mipmap.ic_recharge_uncheck);
        iv_2.setImageResource(R.mipmap.ic_recharge_uncheck);
        iv_3.setImageResource(R.mipmap.ic_recharge_uncheck);
        iv_4.setImageResource(R.mipmap.ic_recharge_uncheck);
        switch (type) {
            case 0:
            case 1:
                iv_1.setImageResource(R.mipmap.ic_recharge_check);
                break;
            case 2:
                iv_2.setImageResource(R.mipmap.ic_recharge_check);
                break;
            case 3:
                iv_3.setImageResource(R.mipmap.ic_recharge_check);
                break;
            case 4:
                iv_4.setImageResource(R.mipmap.ic_recharge_check);
                break;
        }
        contentView.findViewById(R.id.rl_type1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                iv_1.setImageResource(R.mipmap.ic_recharge_check);
                iv_2.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_3.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_4.setImageResource(R.mipmap.ic_recharge_uncheck);
            }
        });
        contentView.findViewById(R.id.rl_type2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                iv_1.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_2.setImageResource(R.mipmap.ic_recharge_check);
                iv_3.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_4.setImageResource(R.mipmap.ic_recharge_uncheck);
            }
        });
        contentView.findViewById(R.id.rl_type3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                iv_1.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_2.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_3.setImageResource(R.mipmap.ic_recharge_check);
                iv_4.setImageResource(R.mipmap.ic_recharge_uncheck);
            }
        });
        contentView.findViewById(R.id.rl_type4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                iv_1.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_2.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_3.setImageResource(R.mipmap.ic_recharge_uncheck);
                iv_4.setImageResource(R.mipmap.ic_recharge_check);
            }
        });
        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = shownType;
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the chosen number to its label; type is always 1 to 4 here, since the
                // dialog sets it to 1 when it opens.
                switch (type) {
                    case 1:
                        str_reason = "迟到早退";
                        break;
                    case 2:
                        str_reason = "无故旷工";
                        break;
                    case 3:
                        str_reason = "工作失误";
                        break;
                    case 4:
                        str_reason = "其他";
                        break;
                }
                tvTypeName.setText(str_reason);
                tvTypeName.setTextColor(getResources().getColor(R.color.textColorCommon));
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * 获取屏幕宽度   dp
     */
    public int getAndroidScreenProperty() {
        // Width in dp is the pixel width divided by density, truncated; for example, 1080 px at
        // density 2.75 gives 392.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽（像素）
        int height = dm.heightPixels;       // 屏幕高（像素）
        float density = dm.density;         // 屏幕密度
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        return (int) (width / density);  //屏幕宽度(dp)
    }

    /**
     * Sends the deduction after checking the inputs in a fixed order, showing a toast and stopping
     * at the first failure.
     */
    private void commit() {
        String str_wage = etAmount.getText().toString().trim();
        // This local shadows the field: it holds the typed reason, which is what gets sent, while
        // this.str_reason below refers to the confirmed category.
        String str_reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(str_wage) || TextUtils.isEmpty(str_reason)) {
            ToastUtil.showShort(getApplicationContext(), "金额或者原因不能为空");
            return;
        }
        double deductionWage = Double.parseDouble(str_wage);
        // A job wage of zero or less rules out any deduction, so the next check stops there before
        // the amount is compared.
        double jobWage = Double.parseDouble(wage);

        if (jobWage <= 0) {
            ToastUtil.showShort(getApplicationContext(), "扣款金额有误    " + jobWage);
            return;
        }
        // The deduction may equal the wage but not exceed it; with a wage of 100, an amount of 100
        // passes and 150 is refused.
        if (jobWage < deductionWage) {
            ToastUtil.showShort(getApplicationContext(), "扣款金额有误     " + jobWage + "      " + deductionWage);
            return;
        }
        if (str_reason.length() > 200) {
            ToastUtil.showShort(getApplicationContext(), "输入超长");
            return;
        }

        // Checked after the wage bounds, so an amount like "0" or "0.00" passes those and is
        // rejected here.
        if (deductionWage == 0) {
            ToastUtil.showShort(getApplicationContext(), "请输入扣款金额");
            return;
        }
        if (type == 0) {
            ToastUtil.showShort(getApplicationContext(), "请先选择扣款原因");
            return;
        }
        if (TextUtils.isEmpty(this.str_reason)) {
            ToastUtil.showShort(getApplicationContext(), "请先选择扣款原因");
            return;
        }

        // Image URLs are joined with commas in slot order, for example "a,b" for two images. A gap
        // between slots falls into the last branch, which still joins the filled slots in order.
        String url;
        // The three explicit branches cover the gap-free layouts kept by the close buttons and the
        // uploads; any other mix reaches the final branch.
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            url = imgUrl_1 + "," + imgUrl_2 + "," + imgUrl_3;
        } else if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            url = imgUrl_1 + "," + imgUrl_2;
        } else if (!TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            url = imgUrl_1;
        } else if (TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            url = "";
        } else {
            List<String> urls = new ArrayList<>();
            if (!TextUtils.isEmpty(imgUrl_1)) urls.add(imgUrl_1);
            if (!TextUtils.isEmpty(imgUrl_2)) urls.add(imgUrl_2);
            if (!TextUtils.isEmpty(imgUrl_3)) urls.add(imgUrl_3);
            url = UIUtils.listToString(urls);
        }

        // No photos gives an empty string, which is turned into null so the request gets no value
        // rather than an empty one.
        if (TextUtils.isEmpty(url)) {
            url = null;
        }

        // The request runs on an IO thread and the callback runs on the main thread, where it can
        // show a toast and finish the activity.
        NetWorkManager.getInstance()
                .getService()
                .toDuction(enrollId, str_wage, type + "", str_reason, url, regId,jobPositionTitle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String value, NetResult<String> result) {
                        ToastUtil.showShort(getApplicationContext(), "扣款成功");
                        Intent intent = new Intent();
                        intent.putExtra("code", 200);
                        // The caller gets result code 10 plus a "code" extra of 200 as the success
                        // signal.
                        setResult(10, intent);
                        finish();

                    }
                });

    }

    /**
     * Opens the gallery for up to three images. A new pick replaces all current photos instead of
     * adding to them, so the early return only blocks picking once every slot is full.
     */
    private void openAlbum() {
        // The check needs all three slots to be filled; with one or two photos, the gallery still
        // opens and any new pick replaces them all.
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            ToastUtil.showShort(getApplicationContext(), "最多可选择3张图片");
            return;
        }
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)// 最大图片选择数量 int---限制弹出图片
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回 会通知调用方取消了选择。true or false
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统 int
                .isOriginalImageControl(false) // 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false) // 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .cutOutQuality(90) // 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .queryMaxFileSize(3.0f)//查询指定目录下的3M内的图片资源
                .forResult(new MyResultCallback());
    }

    /**
     * 图片回调方法
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Clears every slot before uploading, because the new selection replaces the old one; an
         * empty result leaves the current photos as they are.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            //先清空图片
            if (result.size() > 0) {
                imgUrl_1 = null;
                imgUrl_2 = null;
                imgUrl_3 = null;
                rlPic1.setVisibility(View.GONE);
                rlPic2.setVisibility(View.GONE);
                rlPic3.setVisibility(View.GONE);
            }

            // Each image is uploaded on its own and is tied to a slot by its position, so slot
            // order follows selection order whatever order the uploads finish in.
            for (int i = 0; i < result.size(); i++) {//逐张上传图片
                LocalMedia localMedia = result.get(i);
                dealPic(i, localMedia);

            }
        }

        /**
         * Leaving the gallery without choosing keeps the current photos and frames unchanged.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Uploads one selected image and, when the upload reaches onSuccess, puts its URL in the slot
     * for index 0, 1 or 2. A slot whose upload never reaches onSuccess stays empty and hidden,
     * which can leave a gap that commit's last branch handles.
     */
    private void dealPic(int index, LocalMedia localMedia) {
        String imgPath;
        //上传图片
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            // 裁剪过
            imgPath = localMedia.getCutPath();
        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            imgPath = localMedia.getCompressPath();
        } else {
            // 原图
            imgPath = localMedia.getPath();
        }
        // Sent with the file as request parameters, with the image type set to 1.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("imgType", 1);
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part is named "file" and keeps the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        NetWorkManager.getInstance().getService().upLoadImg(map, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<AllRoundBean>() {

                    @Override
                    public void onSuccess(AllRoundBean value, NetResult<AllRoundBean> result) {
                        // The URL is read from the response wrapper, not from the parsed body
                        // value.
                        String imgUrl = result.getImgUrl();
                        // An index above 2 fills no slot; the gallery limit of three keeps the
                        // index within 0 to 2.
                        if (index == 0) {
                            imgUrl_1 = imgUrl;
                            rlPic1.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic1);
                        } else if (index == 1) {
                            imgUrl_2 = imgUrl;
                            rlPic2.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic2);
                        } else if (index == 2) {
                            imgUrl_3 = imgUrl;
                            rlPic3.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic3);
                        }

                    }
                });

    }
}
