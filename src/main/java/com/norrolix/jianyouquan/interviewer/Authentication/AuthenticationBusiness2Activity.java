/*
 * Second step of business verification: collects a business license photo and submits it with the
 * company details gathered on the first step. onCreate reads the first step's extras into fields.
 * Tapping the license image opens a single-image picker, whose callback uploads the chosen file
 * and stores the returned URL in imgUrl. The next-step button runs commit(), which requires that
 * URL, a non-empty name box and the passed short name, then sends everything and opens
 * AuthenticationExameActivity with type "business". This screen is not finished on submit and
 * stays on the stack behind that activity.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.GlideEngine;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticationBusiness2Activity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.et_CompanyAbbreviation)
    EditText etCompanyAbbreviation;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Short company name from the first step; nothing on this screen edits it, so commit() sends
     * it exactly as received.
     */
    private String companyAbbreviation;
    private String fullName;
    /**
     * code and legalPerson come straight from the previous screen's extras and are forwarded
     * unchanged by commit().
     */
    private String code;
    private String legalPerson;
    /**
     * Server URL of the uploaded license. It is set only by the upload callback in
     * MyResultCallback and required by commit(), so the form cannot be submitted before an upload
     * succeeds.
     */
    private String imgUrl;
    @BindView(R.id.rl_xiangji)
    RelativeLayout rlXiangji;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_business2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        companyAbbreviation = intent.getStringExtra("CompanyAbbreviation");
        fullName = intent.getStringExtra("FullName");
        // The field shows the full name passed in. commit() reads the text in this box into
        // fullName, so edits here are submitted.
        etCompanyAbbreviation.setText(fullName);
        code = intent.getStringExtra("code");
        legalPerson = intent.getStringExtra("legalPerson");

        setSpanString();

    }

    /**
     * Builds the upload guideline text and colors two ranges green. setSpan uses fixed character
     * offsets with an exclusive end, so 13 to 18 covers indices 13 through 17 of the first line;
     * changing the wording shifts which characters get colored.
     */
    private void setSpanString() {
        String str = "1.营业执照信息和公章需要完整、清晰(若为黑白复印件可加盖公章之后，拍照上传);\n" +
                "2.营业执照中公司名称与您输入的公司名称完全一致(请注意总分公司);\n" +
                "3.营业执照为最新下发的，若有其他平台认证水印无效。";//文本数据
        SpannableString sp = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.textColorGreen));
        sp.setSpan(colorSpan, 13, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.textColorGreen));
        sp.setSpan(colorSpan1, 61, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
        // A highlight color with alpha 00 is fully transparent, so touching the text shows no
        // colored selection box.
        tvDes.setHighlightColor(Color.parseColor("#00FFFFFF"));
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvDes.setText(sp);
    }


    /**
     * ButterKnife routes clicks on these four views here; each id maps to exactly one action.
     */
    @OnClick({R.id.iv_business_license, R.id.tv_next_step, R.id.iv_close,R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_license:
                openAlbum();
                break;
            case R.id.tv_next_step://提交
                commit();
                break;
            case R.id.iv_close:
                // Clears the name box only. commit() re-reads the box, so submitting while it is
                // empty stops at the company-name toast.
                etCompanyAbbreviation.setText("");
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Validates in the order license, full name, short name, and stops at the first missing one
     * with a toast. A user who has not uploaded yet sees only the license prompt, whatever else is
     * empty.
     */
    private void commit() {
        SpUtils.getValue(getApplicationContext(), "userId");
        if (TextUtils.isEmpty(imgUrl)){
            ToastUtil.showShort(getApplicationContext(),"请上传营业执照");
            return;
        }
        fullName = etCompanyAbbreviation.getText().toString();
        if (TextUtils.isEmpty(fullName)){
            ToastUtil.showShort(getApplicationContext(),"请填写公司名称");
            return;
        }
        // companyAbbreviation comes from the intent, so this check fails only if the first step
        // passed no short name.
        if (TextUtils.isEmpty(companyAbbreviation)){
            ToastUtil.showShort(getApplicationContext(),"请填写公司简称");
            return;
        }

        // The user id is followed by four null arguments, then full name, short name, legal
        // person, code, license URL and a fixed last argument, in that order. The request runs on
        // the io scheduler and the result is delivered on the main thread so the callback can show
        // toasts and start activities.
        String userid = SpUtils.getValue(getApplicationContext(), "userId");
        NetWorkManager.getInstance().getService().getupdateBusinessAuth(userid, null, null,null, null, fullName,
                companyAbbreviation, legalPerson,
                code, imgUrl, "4").
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String str, NetResult<String> netResult) {
                        ToastUtil.showShort(getApplicationContext(), "提交成功,审核中，请耐心等待");
                        Intent intent = new Intent(AuthenticationBusiness2Activity.this, AuthenticationExameActivity.class);
                        intent.putExtra("type","business");
                        startActivity(intent);
                    }
                });

    }

    /**
     * Opens the picker for exactly one image, with the camera allowed, cropping off and
     * compression on. The pick is delivered to MyResultCallback rather than to onActivityResult.
     */
    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)//是否可预览照片
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new MyResultCallback());
    }

    /**
     * Turns the picked media into a local file path, uploads it as multipart form data, and on
     * success fills imgUrl and the license preview.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private final String TAG = "PicActivity";

        @Override
        public void onResult(List<LocalMedia> result) {

            // The loop overwrites url for each item, so with the picker limited to one image the
            // single pick decides the path.
            String url = "";
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
                // Chooses the path of the final version of the image. The second test reduces to
                // "not compressed", since that alone makes its inner clause true. Example: isCut
                // false and isCompressed true falls to the last branch and uses getCompressPath();
                // isCut true and isCompressed false uses getCutPath().
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    url = media.getCutPath();
                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                    // 既没有压缩，也没有裁剪
                    url = media.getPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    url = media.getCompressPath();
                }
            }
            // The query map carries imgType with a fixed value. The file goes as a part under the
            // key "file", with the file's own name as the filename.
            HashMap<String, Integer> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("imgType", 1);
            File file = new File(url);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part  和后端约定好Key，这里的partName是用file

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            NetWorkManager.getInstance().getService().upLoadImg(stringStringHashMap, body).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<AllRoundBean>() {
                        @Override
                        public void onSuccess(AllRoundBean str, NetResult<AllRoundBean> netResult) {
                            // The URL is read from netResult rather than from the AllRoundBean
                            // payload. The preview loads from that URL, and rlXiangji is hidden
                            // with INVISIBLE so it keeps its layout space.
                            imgUrl = netResult.getImgUrl();
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivBusinessLicense);
                            rlXiangji.setVisibility(View.INVISIBLE);
                        }
                    });
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }
}
