/*
 * Lets the user report a business. They choose one of five categories, write a reason with a live
 * 200-character counter, and attach up to three images that are uploaded as soon as they are
 * picked. Picking goes from a CAMERA plus storage permission request to PictureSelector, then to
 * MyResultCallback, which clears the three URL slots and bumps pickGeneration before dealPic
 * uploads each file. Each finished upload fills the first empty slot unless a newer pick has
 * started. commit turns the chosen category into its label, joins the filled slots with commas,
 * picks the job or product id, and calls saveReportBusiRecord, closing the screen on success.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportActivity extends BaseActivity {

    /**
     * The four ids come from the intent extras in intiData. commit uses businessId, jobId and
     * productId, and enrollId is only stored.
     */
    private String businessId;
    private String jobId;
    private String productId;
    private String enrollId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_type_1)
    ImageView ivType1;
    @BindView(R.id.iv_type_2)
    ImageView ivType2;
    @BindView(R.id.iv_type_3)
    ImageView ivType3;
    @BindView(R.id.iv_type_4)
    ImageView ivType4;
    @BindView(R.id.iv_type_5)
    ImageView ivType5;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.ll_type_3)
    LinearLayout llType3;
    @BindView(R.id.ll_type_4)
    LinearLayout llType4;
    @BindView(R.id.ll_type_5)
    LinearLayout llType5;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_close_1)
    ImageView ivClose1;
    @BindView(R.id.rl_pic1)
    RelativeLayout rlPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_close_2)
    ImageView ivClose2;
    @BindView(R.id.rl_pic2)
    RelativeLayout rlPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_close_3)
    ImageView ivClose3;
    @BindView(R.id.rl_pic3)
    RelativeLayout rlPic3;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Chosen category, 1 to 5. It starts at 1 and is only changed by changeType.
     */
    private int type;
    /**
     * Image URL slots, filled in order 1, 2, 3 by dealPic and cleared together by each non-empty
     * pick.
     */
    private String imgUrl_1;
    private String imgUrl_2;
    private String imgUrl_3;
    /**
     * Bumped on every non-empty pick. Each upload records the value it started under and is
     * dropped if the value has moved on by the time it finishes.
     */
    private int pickGeneration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        intiData();
        intiListener();
    }


    private void intiData() {
        tvTitle.setText("举报");
        // Category 1 is chosen by default, so committing without tapping a category reports it as
        // the first label.
        type = 1;

        enrollId = getIntent().getStringExtra("enrollId");
        jobId = getIntent().getStringExtra("jobId");
        businessId = getIntent().getStringExtra("businessId");
        productId = getIntent().getStringExtra("productId");

    }


    private void intiListener() {


        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, e.g. 37 characters displays "37/200". Past
                // 200, e.g. at 201, the field shows an error and the counter takes the register
                // color; at 200 or fewer the normal color returns.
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
    }


    @OnClick({R.id.iv_back, R.id.ll_type_1, R.id.ll_type_2, R.id.ll_type_3, R.id.ll_type_4, R.id.ll_type_5, R.id.iv_add_pic, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type_1:
                changeType(1);
                break;
            case R.id.ll_type_2:
                changeType(2);
                break;
            case R.id.ll_type_3:
                changeType(3);
                break;
            case R.id.ll_type_4:
                changeType(4);
                break;
            case R.id.ll_type_5:
                changeType(5);
                break;

            case R.id.iv_add_pic:
                // RxPermissions emits true only if both CAMERA and WRITE_EXTERNAL_STORAGE are
                // granted, so losing either one blocks the gallery.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted){
                                openAlbum();
                            } else{
                                ToastUtil.showShort(this, "请打开存储权限和摄像头权限");
                            }
                        });
                break;
            case R.id.tv_commit:
                commit();
                break;

        }
    }

    private void commit() {
        String reportType = "";
        // The category number becomes the label the server receives. A type outside 1 to 5 would
        // send an empty string, but changeType only ever sets 1 to 5.
        switch (type) {
            case 1:
                //商家额外收费
                reportType = "商家额外收费";
                break;
            case 2:
                //商家态度恶劣
                reportType = "商家态度恶劣";
                break;
            case 3:
                //虚假信息
                reportType = "虚假信息";
                break;
            case 4:
                reportType = "其他收费";
                break;
            case 5:
                reportType = "其他";
                break;
        }

        String reason = etReason.getText().toString().trim();
        String imgs = "";

        // Only slot patterns filled from slot 1 upward are accepted: all three, 1 and 2, slot 1
        // alone, or none. Any other pattern, e.g. only slot 2 set, shows a toast and aborts.
        // dealPic always fills the first empty slot, which keeps the slots contiguous.
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            imgs = imgUrl_1 + "," + imgUrl_2 + "," + imgUrl_3;
        } else if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            imgs = imgUrl_1 + "," + imgUrl_2;
        } else if (!TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            imgs = imgUrl_1 ;
        } else if (TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            // no images attached
        } else {
            ToastUtil.showShort(getApplicationContext(), "未知异常--");
            return;
        }

        // No images means the argument is sent as null rather than as an empty string.
        if (TextUtils.isEmpty(imgs)){
            imgs = null;
        }

        String jobId1 = null;
        String businessId1 = businessId;
        String businessType = "1";
        // An empty productId means a job report (businessType "1", id from jobId). An empty jobId
        // with a productId means a product report ("2"). If both are set, the id stays null and
        // businessType stays "1".
        if (TextUtils.isEmpty(productId)){
            jobId1 = jobId;
        } else if (TextUtils.isEmpty(jobId)){
            jobId1 = productId;
            businessType = "2";
        }

        NetWorkManager
                .getInstance()
                .getService()
                .saveReportBusiRecord(
                        jobId1,
                        businessType,
                        businessId1,
                        reportType,
                        reason, imgs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String bean, NetResult<String> result) {
                        ToastUtil.showShort(getApplicationContext(), "举报信息已提交");
                        finish();
                    }
                });
    }

    private void openAlbum() {

        // All three slots full blocks the gallery. Otherwise a new pick of up to three images
        // replaces the current ones, because onResult clears every slot.
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            ToastUtil.showShort(getApplicationContext(), "最多可选择3张图片");
            return;
        }
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .queryMaxFileSize(3)// 只查多少M以内的图片、视频、音频  单位M

                .forResult(new MyResultCallback());
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            // An empty result, which isReturnEmpty allows, leaves the existing images and the
            // generation untouched. Only a non-empty pick wipes the slots, hides the previews and
            // invalidates uploads still in flight.
            if (result.size() > 0) {
                pickGeneration++;
                imgUrl_1 = null;
                imgUrl_2 = null;
                imgUrl_3 = null;
                rlPic1.setVisibility(View.GONE);
                rlPic2.setVisibility(View.GONE);
                rlPic3.setVisibility(View.GONE);
            }
            // Each picked image starts its own upload right away, so with three images there are
            // three requests in parallel.
            for (int i = 0; i < result.size(); i++) {
                LocalMedia media = result.get(i);
                dealPic(media);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Uploads one picked image and stores the returned URL in the first empty slot. A result that
     * finds all three slots filled is ignored, and maxSelectNum(3) keeps that from occurring.
     */
    private void dealPic(LocalMedia media) {
        // Captured before the upload starts, so the callback can compare it with the counter's
        // value at the moment the upload finishes.
        final int generation = pickGeneration;
        //第1步：提取path
        String realPath = "";
        // 是否裁剪
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            realPath = media.getCutPath();
        } else if (!media.isCompressed()) {
            // 原图
            realPath = media.getPath();
        } else {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            realPath = media.getCompressPath();
        }

        //第2步：参数传递
        Map<String, Integer> paramsPost = new HashMap<>();
        // Every upload is sent with imgType 1 next to the file part.
        paramsPost.put("imgType", 1);
        //第3步：文件上传
        File file = new File(realPath);
        // The file part is named "file" and keeps the local file name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        NetWorkManager.getInstance().getService()
                .upLoadImg(
                        paramsPost, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<AllRoundBean>() {
                    @Override
                    public void onSuccess(AllRoundBean bean, NetResult<AllRoundBean> result) {
                        // Uploads from an earlier pick are dropped.
                        if (generation != pickGeneration) {
                            return;
                        }
                        // The URL is read from the NetResult wrapper, not from the AllRoundBean
                        // body.
                        String imgUrl = result.getImgUrl();
                        // Uploads run in parallel and can finish in any order. Each one takes the
                        // first empty slot, so a failed upload leaves no gap.
                        if (TextUtils.isEmpty(imgUrl_1)) {
                            imgUrl_1 = imgUrl;
                            rlPic1.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic1);

                        } else if (TextUtils.isEmpty(imgUrl_2)) {
                            imgUrl_2 = imgUrl;
                            rlPic2.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic2);
                        } else if (TextUtils.isEmpty(imgUrl_3)) {
                            imgUrl_3 = imgUrl;
                            rlPic3.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic3);
                        }
                    }
                });
    }


    /**
     * Records the category and swaps the checkbox images so only the matching row shows as
     * checked, e.g. changeType(3) checks the third box and unchecks the rest.
     */
    private void changeType(int typePost) {
        type = typePost;
        switch (type) {
            case 1:
                ivType1.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivType2.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType3.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType4.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType5.setImageResource(R.mipmap.ic_checkvbox_unchecked);

                break;
            case 2:
                ivType1.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType2.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivType3.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType4.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType5.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                break;
            case 3:
                ivType1.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType2.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType3.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivType4.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType5.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                break;
            case 4:
                ivType1.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType2.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType3.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType4.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivType5.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                break;
            case 5:
                ivType1.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType2.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType3.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType4.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivType5.setImageResource(R.mipmap.ic_checkvbox_checked);
                break;
        }

    }
}
