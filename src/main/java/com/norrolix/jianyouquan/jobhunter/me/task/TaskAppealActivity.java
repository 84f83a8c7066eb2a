/*
 * Screen where a worker appeals a deduction on a task by entering an amount and a reason,
 * attaching up to three photos, and submitting. onCreate reads the enrollment, job, business and
 * salary extras and sets up the input watchers. Picking photos goes through a permission request,
 * the picture selector, and then one upload per photo, and each upload fills the first free slot
 * in imgUrl_1..3. The close buttons shift later slots down, so filled slots stay at the front, and
 * commit relies on that order when it joins the URLs. A successful submit posts an AppealBean on
 * EventBus and closes the screen.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.norrolix.jianyouquan.bean.EventBus.AppealBean;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskAppealActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ic_rmb)
    ImageView icRmb;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.et_reason)
    EditText etReason;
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
     * Intent extras read in initData. All five are passed unchanged to saveOrdiAppeal, and
     * ordinarySalary also caps the amount in commit.
     */
    private String strEnrollId;
    private String strJobId;
    private String businessId;
    private String deductionAmount;
    private String ordinarySalary;

    /**
     * Server URLs of the uploaded photos, filled front to back. A null or empty slot counts as
     * free.
     */
    private String imgUrl_1;
    private String imgUrl_2;
    private String imgUrl_3;

    /** Counts non-empty picks so uploads from an earlier pick can be told apart. */
    private int pickSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_appeal);
        // Binding must happen before initData and initListener, because both of them use the bound
        // views.
        ButterKnife.bind(this);

        initData();
        initListener();
    }

    private void initData() {
        tvTitle.setText("申诉");

        strEnrollId = getIntent().getStringExtra("enrollId");
        strJobId = getIntent().getStringExtra("jobId");

        businessId = getIntent().getStringExtra("businessId");
        deductionAmount = getIntent().getStringExtra("deductionAmount");
        ordinarySalary = getIntent().getStringExtra("ordinarySalary");
    }

    private void initListener() {
        // On each change the counter is updated to "n/200". Past 200 characters it turns the
        // warning colour and shows an error. commit enforces the same limit.
        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                tvLimit.setText(length + "/200");
                if (length > 200) {
                    etReason.setError("输入超长");
                    tvLimit.setTextColor(getResources().getColor(R.color.register));
                    return;
                }
                tvLimit.setTextColor(getResources().getColor(R.color.textColorCommon));
            }
        });

        //保留2位小数
        etAmount.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged, so the trim happens after the
            // edit has been applied to the Editable.
            boolean deleteLastChar;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Example: "12.345" has length 6 and its dot at index 2. Since 6-2=4 is not
                    // below 4, the flag is set. "12.34" gives 3, which clears it.
                    deleteLastChar = !(s.length() - s.toString().lastIndexOf(".") < 4);//小数点后是否超过2位
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                if (deleteLastChar) {
                    // setText fires this watcher again. The shorter text has at most two decimals,
                    // so the flag clears and the re-entry stops. Example: "12.345" becomes
                    // "12.34", with the cursor moved to the end.
                    etAmount.setText(s.toString().substring(0, s.toString().length() - 1));
                    etAmount.setSelection(etAmount.getText().length());
                }

                if (s.toString().startsWith(".")) {
                    // A leading dot gets a zero in front of it, so ".5" becomes "0.5".
                    etAmount.setText("0" + s);
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_add_pic, R.id.iv_close_1, R.id.rl_pic1, R.id.iv_close_2, R.id.rl_pic2, R.id.iv_close_3, R.id.rl_pic3, R.id.tv_commit})
    public void onViewClicked(View view) {
        // rl_pic1..3 are routed here but have no case, so tapping a picture changes nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_pic://选择照片
                RxPermissions rxPermissions = new RxPermissions(this);
                // The album opens only when both camera and storage are granted. The answer
                // arrives asynchronously, so the break below runs before the album opens.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {//权限获取成功
                                openAlbum();
                            } else {//权限获取失败
                                ToastUtil.showShort(this, "请打开存储权限和摄像头权限");
                            }
                        });
                break;
            case R.id.iv_close_1:
                // Removing a picture shifts the later ones down one slot and hides the last
                // visible container, which keeps filled slots at the front. Example: with A, B, C,
                // closing the first leaves slot1=B and slot2=C, hides the third container, and
                // reloads the first two images.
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
                }
                break;
            case R.id.iv_close_2://关闭按钮
                // Same shift as for the first slot: a third picture moves into slot 2 and its
                // container is hidden. Otherwise slot 2 is just cleared.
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
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void openAlbum() {
        // Refuses while all three slots are full. Any non-empty new pick replaces every slot (see
        // MyResultCallback), so a picture has to be removed before picking again.
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            ToastUtil.showShort(getApplicationContext(), "最多可选择3张图片");
            return;
        }

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只显示图片
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(3)// 最大选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向不限
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(true)//是否圆形裁剪
                .cutOutQuality(90)//裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .queryMaxFileSize(3)// 只查多少M以内的图片、视频、音频  单位M
                .forResult(new MyResultCallback());
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            // An empty result, which isReturnEmpty allows, leaves the current pictures as they
            // are. A non-empty one bumps pickSerial and clears all slots before the new uploads
            // start.
            if (result.size() > 0) {
                pickSerial++;
                imgUrl_1 = null;
                imgUrl_2 = null;
                imgUrl_3 = null;
                rlPic1.setVisibility(View.GONE);
                rlPic2.setVisibility(View.GONE);
                rlPic3.setVisibility(View.GONE);
            }

            // Each finished upload takes the first empty slot. No more than three come back
            // because maxSelectNum is 3.
            for (int i = 0; i < result.size(); i++) {
                // Uploads run concurrently and finish in any order, so slot order follows
                // completion order, not selection order.
                dealPic(result.get(i));
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Uploads one chosen picture. On success it stores the returned URL in the first empty slot
     * and shows it, so the slots stay packed whatever order the uploads finish in. Results from an
     * earlier pick are dropped.
     */
    private void dealPic(LocalMedia localMedia) {
        // Captured before the upload so onSuccess can compare it with the current serial. Example:
        // pick two photos (serial 1), then pick again before they return (serial 2), and the two
        // late results are dropped.
        final int serial = pickSerial;
        String realPath = null;
        // Uses the cropped file when the image was cropped but not compressed, the compressed file
        // whenever compression happened, and the original path otherwise.
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            realPath = localMedia.getCutPath();
        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
            realPath = localMedia.getCompressPath();
        } else {
            realPath = localMedia.getPath();
        }

        HashMap<String, Integer> map = new HashMap<>();
        map.put("imgType", 1);

        File file = new File(realPath);
        RequestBody requestBody = RequestBody//RequestBody是一个请求的中的请求体，它为我们提供要上传的文件类型
                .create(MediaType.parse("multipart/form-data"), file);//这里的file与multipart/form-data对应。
        MultipartBody.Part imgFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // The upload runs on the IO scheduler and its callback on the main thread, where the slot
        // fields and views are updated.
        NetWorkManager.getInstance().getService().upLoadImg(map, imgFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<AllRoundBean>() {
                    @Override
                    public void onSuccess(AllRoundBean allRoundBean, NetResult<AllRoundBean> netResult) {
                        // A result from an earlier pick is ignored, so it cannot land among the
                        // new pictures.
                        if (serial != pickSerial) return;
                        String imgUrl = netResult.getImgUrl();
                        // When all three slots are filled the result is ignored.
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

    //提交
    private void commit() {
        // Checks run in this order: amount above ordinarySalary, either field empty, reason over
        // 200 characters, then amount zero. The first check that fails shows a toast and stops.
        // Example: amount "150" with ordinarySalary "100" stops at the first check.
        String amount = etAmount.getText().toString().trim();
        String reason = etReason.getText().toString().trim();

        if (!TextUtils.isEmpty(amount)) {
            Double strAmount = Double.parseDouble(amount);
            Double strOrdinarySalary = Double.parseDouble(ordinarySalary);
            if (strAmount > strOrdinarySalary) {
                ToastUtil.showShort(getApplicationContext(), "超出应得工资");
                return;
            }
        }

        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(reason)) {
            ToastUtil.showShort(getApplicationContext(), "金额或者说明不能为空");
            return;
        }

        double dAmount = Double.parseDouble(amount);
        if (reason.length() > 200) {
            ToastUtil.showShort(getApplicationContext(), "输入超长");
            return;
        }
        // Catches inputs such as "0" or "0.00", which pass the empty check.
        if (dAmount == 0) {
            ToastUtil.showShort(getApplicationContext(), "请输入扣款金额");
            return;
        }

        String strImageUrls = null;
        // Relies on the slots being packed. Three, two or one leading URLs are joined with commas,
        // and no pictures gives an empty string. Any gap, such as slot 2 set while slot 1 is
        // empty, is stopped with a toast.
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            strImageUrls = imgUrl_1 + "," + imgUrl_2 + "," + imgUrl_3;
        } else if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            strImageUrls = imgUrl_1 + "," + imgUrl_2;
        } else if (!TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            strImageUrls = imgUrl_1;
        } else if (TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            strImageUrls = "";
        } else {
            ToastUtil.showShort(getApplicationContext(), "未知异常--");
            return;
        }

        // No pictures are sent as null rather than as an empty string.
        if (TextUtils.isEmpty(strImageUrls)) {
            strImageUrls = null;
        }

        // On success an AppealBean carrying 200 is posted for EventBus subscribers, then this
        // screen closes.
        NetWorkManager.getInstance().getService().saveOrdiAppeal(strEnrollId, strJobId, businessId, ordinarySalary, deductionAmount, amount, reason, strImageUrls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String s, NetResult<String> netResult) {
                        EventBus.getDefault().post(new AppealBean(200));
                        finish();
                    }
                });
    }

}
