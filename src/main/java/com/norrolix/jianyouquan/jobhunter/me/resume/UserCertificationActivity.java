/*
 * Collects a real name, an ID card number and one photo of each side of the ID card, then submits
 * them for real-name verification. Tapping a photo area asks for camera and storage permission,
 * opens a single-image picker through openAlbum, and MyResultCallback uploads the picked file. The
 * upload stores the returned URL in str_netimg_head or str_netimg_emblem and shows it in the
 * matching ImageView. commit only sends the request once both fields are filled in, the ID number
 * passes EdittextUtils.isIdCard and both URLs are set, so both uploads must succeed first. A
 * response code of 200 closes this screen and opens UserCertificationSuccessActivity with the
 * details the server returned.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.CustomInterface.OnLimitClickHelper;
import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.bean.CeritificationAgentBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.mvp.view.activity.LoginActivity;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.GlideEngine;
import com.norrolix.jianyouquan.utils.LoginUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCertificationActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_close_name)
    ImageView ivCloseName;
    @BindView(R.id.iv_close_idcard)
    ImageView ivCloseIdcard;
    @BindView(R.id.iv_img_head)
    ImageView ivImgHead;
    @BindView(R.id.rl_img_head)
    RelativeLayout rlImgHead;
    @BindView(R.id.iv_img_emblem)
    ImageView ivImgEmblem;
    @BindView(R.id.rl_img_emblem)
    RelativeLayout rlImgEmblem;

    /**
     * Tags that travel from onViewClicked through openAlbum into MyResultCallback, where they pick
     * which URL field and which ImageView receive the upload result.
     */
    private final int ID_PIC_TYPE_HEAD = 0;
    private final int ID_PIC_TYPE_EMBLEM = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_certification);
        ButterKnife.bind(this);
        initData();
        // The commit button gets its listener here because tv_commit is not among the @OnClick ids
        // below; the click runs through OnLimitClickHelper before reaching commit.
        tvCommit.setOnClickListener(new OnLimitClickHelper(v -> {
            commit();
        }));
    }

    private void initData() {
        tvTitle.setText("实名认证");

        // Each clear icon is visible only while its field holds non-blank text, so a field of
        // spaces alone still hides the icon.
        etRealName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivCloseName.setVisibility(View.INVISIBLE);
                } else {
                    ivCloseName.setVisibility(View.VISIBLE);
                }
            }
        });
        etIdcardNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivCloseIdcard.setVisibility(View.INVISIBLE);
                } else {
                    ivCloseIdcard.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_close_idcard, R.id.iv_close_name, R.id.rl_img_head, R.id.rl_img_emblem})
    public void onViewClicked(View view) {
        // A new RxPermissions is built on every click, including the back and clear branches that
        // never use it.
        RxPermissions rxPermissions = new RxPermissions(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close_name:
                // Setting empty text also fires the watcher above, which hides the icon on its
                // own; the next line hides it directly as well.
                etRealName.setText("");
                ivCloseName.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_close_idcard:
                etIdcardNum.setText("");
                ivCloseIdcard.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_img_head:
                // RxPermissions emits a single boolean for the whole request, true only when both
                // camera and storage permissions are granted; if either is refused, the picker
                // never opens and a toast is shown instead.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                openAlbum(ID_PIC_TYPE_HEAD);
                            } else {
                                ToastUtil.showShort(this, "请打开存储权限和摄像头权限");
                            }
                        });

                break;
            case R.id.rl_img_emblem:
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                openAlbum(ID_PIC_TYPE_EMBLEM);
                            } else {
                                ToastUtil.showShort(this, "请打开存储权限和摄像头权限");
                            }
                        });

                break;
        }
    }

    private void show() {

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name, ID number
     * present, ID number format, front photo URL, back photo URL.
     */
    private void commit() {

        String fullName = etRealName.getText().toString().trim();
        String idCardNum = etIdcardNum.getText().toString().trim();
        if (TextUtils.isEmpty(fullName)) {
            ToastUtil.showShort(getApplicationContext(), "真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCardNum)) {
            ToastUtil.showShort(getApplicationContext(), "身份证号码不能为空");
            return;
        }
        if (!EdittextUtils.isIdCard(idCardNum)) {
            ToastUtil.showShort(getApplicationContext(), "请输入正确的身份证号");
            return;
        }
        // These URLs stay empty until an upload succeeds in MyResultCallback, so a picked photo
        // whose upload failed still blocks submission.
        if (TextUtils.isEmpty(str_netimg_head)) {
            ToastUtil.showShort(getApplicationContext(), "请上传身份证头像面照片");
            return;
        }
        if (TextUtils.isEmpty(str_netimg_emblem)) {
            ToastUtil.showShort(getApplicationContext(), "请上传身份证国徽面照片");
            return;
        }
        // The button stays disabled while the request runs, and both onCompleted and onError turn
        // it back on and dismiss the dialog.
        Dialog loading = UIUtils.loading(this);
        tvCommit.setEnabled(false);

        // The request is subscribed on the io scheduler and delivered on the main thread, so the
        // callbacks below can touch views and start activities; the position of subscribeOn in the
        // chain does not change that.
        NetWorkManager.getInstance().getService().getRealNameAuth2(str_netimg_head, str_netimg_emblem, fullName, idCardNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CeritificationAgentBean>() {
                    @Override
                    public void onCompleted() {
                        loading.dismiss();
                        tvCommit.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        tvCommit.setEnabled(true);
                        ToastUtil.showShort(getApplicationContext(), "提交失败,请检查网络后重试");
                    }

                    @Override
                    public void onNext(CeritificationAgentBean agentBean) {
                        // On code 200 the success screen opens; on 201 the user is sent to login
                        // and logged out; on 403 and 500 the server message is shown; on 404 a
                        // fixed text is shown. Any other code shows nothing, though onCompleted
                        // still re-enables the button.
                        int code = agentBean.getCode();
                        if (code == 200) {
                            CeritificationAgentBean.DataBean data = agentBean.getData();
                            finish();
                            String fullname = data.getFullName();
                            String idCardNum = data.getIdCardNum();
                            // Sex is turned into a string because the success screen reads every
                            // extra with getStringExtra.
                            String sex = data.getSex() + "";
                            String birthday = data.getBirthday();
                            Intent intent = new Intent(UserCertificationActivity.this, UserCertificationSuccessActivity.class);
                            intent.putExtra("fullName", fullname);
                            intent.putExtra("idCardNum", idCardNum);
                            intent.putExtra("sex", sex);
                            intent.putExtra("birthday", birthday);
                            startActivity(intent);
                        } else if (code == 201) {
                            startActivity(new Intent(UserCertificationActivity.this, LoginActivity.class));
                            LoginUtils.loginOut(UserCertificationActivity.this);
                        } else if (code == 403) {
                            ToastUtil.showShort(getApplicationContext(), agentBean.getMsg() + "!");
                        } else if (code == 500) {
                            ToastUtil.showShort(getApplicationContext(), agentBean.getMsg() + "!");
                        } else if (code == 404) {
                            ToastUtil.showShort(getApplicationContext(), "404 NOT Found!");
                        }
                    }
                });
    }

    /**
     * Shared between MyResultCallback, which writes them after an upload, and commit, which
     * requires both to be non-empty.
     */
    private String str_netimg_head = "";
    private String str_netimg_emblem = "";

    /**
     * Opens the picker for exactly one image, with the camera available, cropping off and
     * compression on; the chosen type goes into the callback so the result lands in the right
     * slot.
     */
    private void openAlbum(int type) {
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
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new MyResultCallback(type));

    }

    /**
     * Each picker launch gets its own callback holding the side of the card it was opened for.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        private int type;

        public MyResultCallback(int type) {
            this.type = type;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            String imgPath = "";
            // Path choice: cropped but not compressed uses the cut path, any other uncompressed
            // image uses the original path, and a compressed image uses the compressed path. Only
            // one image can be selected, so the loop normally runs once; if the list were empty,
            // imgPath would stay "".
            for (LocalMedia media : result) {
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    imgPath = media.getCutPath();
                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                    // 原图
                    imgPath = media.getPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    imgPath = media.getCompressPath();
                }
            }


            // Both card sides are uploaded with the same imgType value of 1; only the callback's
            // type tells them apart.
            HashMap<String, Integer> map = new HashMap<>();
            map.put("imgType", 1);

            File file = new File(imgPath);
            // The file is sent as a multipart part named "file" under its own file name.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            NetWorkManager.getInstance().getService().upLoadImg(map, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<AllRoundBean>() {
                        @Override
                        public void onSuccess(AllRoundBean data, NetResult<AllRoundBean> result) {
                            // The URL is read from the NetResult wrapper, not from the
                            // AllRoundBean data. The URL fields are assigned only here, so a
                            // failed upload leaves the previous URL and image in place.
                            if (type == ID_PIC_TYPE_HEAD) {
                                str_netimg_head = result.getImgUrl();
                                Glide.with(getApplicationContext()).load(str_netimg_head).into(ivImgHead);
                            } else if (type == ID_PIC_TYPE_EMBLEM) {
                                str_netimg_emblem = result.getImgUrl();
                                Glide.with(getApplicationContext()).load(str_netimg_emblem).into(ivImgEmblem);
                            }
                        }
                    });

        }

        /**
         * Cancelling the picker changes nothing, so a photo uploaded earlier for that side stays
         * in use.
         */
        @Override
        public void onCancel() {

        }
    }


}
