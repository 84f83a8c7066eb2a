/*
 * Shows and edits the basic part of a job seeker's résumé, kept in one ResumeBean decoded from
 * JSON in the launching intent. Clicks change the avatar through a permission request, gallery
 * pick and upload. They also open the certification or education editors, or select one of three
 * identity types. Editor results and certification events write back into that bean, and identity
 * holds the chosen type. commit validates the bean and the two edit fields, sends the update and,
 * on success, opens Resume2Activity with the updated bean.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.Manifest;
import android.content.Intent;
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
import com.norrolix.jianyouquan.CustomInterface.OnLimitClickHelper;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.bean.EventBus.CertificationRefreshBean;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.GlideEngine;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResumeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_real_name_authentication)
    TextView tvRealNameAuthentication;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.iv_real_name_authentication)
    ImageView ivRealNameAuthentication;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_user_certification)
    LinearLayout rlUserCertification;
    @BindView(R.id.et_phone_username)
    EditText etPhoneUsername;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.iv_type_3)
    ImageView ivType3;
    @BindView(R.id.iv_type_1)
    ImageView ivType1;
    @BindView(R.id.iv_type_2)
    ImageView ivType2;
    @BindView(R.id.tv_education_year)
    TextView tvEducationYear;
    @BindView(R.id.tv_scholl_name)
    TextView tvSchollName;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Single copy of the résumé being edited. It is null if the intent had no "msg" extra, in
     * which case commit refuses to submit and several handlers return early.
     */
    private ResumeBean resumeBean;
    /**
     * Selected identity type, "1", "2" or "3". It starts from the bean's partTime, is replaced by
     * the identity image clicks, and is then sent and stored by commit.
     */
    private String identity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout; initData and initListener rely on those fields being set.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initListener() {
        // The commit button gets its own listener here instead of going through onViewClicked.
        tvCommit.setOnClickListener(new OnLimitClickHelper(v -> {
            commit();
        }));
    }

    private void initData() {
        tvTitle.setText("我的简历");
        // Certification badges start hidden and are shown only when the bean has a non-empty full
        // name.
        tvRealNameAuthentication.setVisibility(View.INVISIBLE);
        ivRealNameAuthentication.setVisibility(View.INVISIBLE);
        String msg = getIntent().getStringExtra("msg");
        // The bean arrives as JSON text in the "msg" extra. When that extra is missing, nothing
        // below runs and every row keeps its layout defaults.
        resumeBean = new Gson().fromJson(msg, ResumeBean.class);
        if (resumeBean != null) {
            Glide.with(this)
                    .load(resumeBean.getUserImg())
                    .into(civ);
            tvRealName.setText(resumeBean.getFullName());
            if (TextUtils.isEmpty(resumeBean.getFullName())) {
                tvRealNameAuthentication.setVisibility(View.INVISIBLE);
                ivRealNameAuthentication.setVisibility(View.INVISIBLE);
            } else {
                tvRealNameAuthentication.setVisibility(View.VISIBLE);
                ivRealNameAuthentication.setVisibility(View.VISIBLE);
            }
            etPhoneUsername.setText(resumeBean.getUsername());
            int sex = resumeBean.getSex();
            // Sex code 0 clears the text, and 1 and 2 map to the two labels. Any other value
            // leaves whatever the view already shows.
            if (sex == 0) {
                tvSex.setText("");
            } else if (sex == 1) {
                tvSex.setText("男");
            } else if (sex == 2) {
                tvSex.setText("女");
            }
            tvBirthday.setText(resumeBean.getBirthday());
            etPhoneNum.setText(resumeBean.getMobile());
            String partTime = resumeBean.getPartTime();
            // Only the image matching partTime is highlighted and the others keep their layout
            // drawable. An empty or unknown value highlights none.
            if (!TextUtils.isEmpty(partTime)) {
                if (partTime.equals("1")) {
                    ivType1.setImageResource(R.drawable.circle_grey_green_bond_15);
                } else if (partTime.equals("2")) {
                    ivType2.setImageResource(R.drawable.circle_grey_green_bond_15);
                } else if (partTime.equals("3")) {
                    ivType3.setImageResource(R.drawable.circle_grey_green_bond_15);
                }
            }
            String schoolMajor = resumeBean.getSchoolMajor();
            String schoolName = resumeBean.getSchoolName();
            String schoolStartEndTime = resumeBean.getSchoolStartEndTime();
            int education = resumeBean.getEducation();
            // identity is seeded from the bean so an unchanged résumé can still pass the identity
            // check in commit.
            identity = resumeBean.getPartTime();
            tvSchollName.setText(schoolName);
            tvEducationYear.setText(schoolStartEndTime);
            // Education codes 0 to 5 become a label joined with the major; for example, code 3
            // with major "Math" shows "本科 | Math". Code 0 shows nothing when the major is empty,
            // while codes 1 to 5 always append the major. Codes outside 0 to 5 leave the row
            // untouched.
            switch (education) {
                case 0:
                    if (TextUtils.isEmpty(schoolMajor)) {
                        tvEducation.setText(null);
                    } else {
                        tvEducation.setText("其他" + " | " + schoolMajor);
                    }
                    break;
                case 1:
                    tvEducation.setText("高中/高职/技校" + " | " + schoolMajor);
                    break;
                case 2:
                    tvEducation.setText("专科" + " | " + schoolMajor);
                    break;
                case 3:
                    tvEducation.setText("本科" + " | " + schoolMajor);
                    break;
                case 4:
                    tvEducation.setText("硕士" + " | " + schoolMajor);
                    break;
                case 5:
                    tvEducation.setText("博士" + " | " + schoolMajor);
                    break;
            }
        }
    }

    private void openAlbum() {
        // Opens a single-selection image picker with camera, preview, free-style crop and
        // compression turned on. The chosen item reaches MyResultCallback.onResult, which uploads
        // it.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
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
                .isEnableCrop(true)
                .isCompress(true)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new MyResultCallback());
    }

    /**
     * Branches on the clicked view's id; an id with no matching case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_education, R.id.civ, R.id.ll_user_certification, R.id.iv_type_3, R.id.iv_type_1, R.id.iv_type_2, 2131296764})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.civ:
                // Camera and storage permissions are requested together. The gallery opens only
                // when all of them are granted; otherwise a toast asks the user to enable them.
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                openAlbum();
                            } else {
                                ToastUtil.showShort(this, "请打开存储权限和摄像头权限");
                            }
                        });
                break;
            case R.id.ll_user_certification:
                // Certification opens only when the bean has no sex, full name or birthday yet; if
                // any of them is set, the user is told certification is done. Without a bean it
                // always opens.
                if (resumeBean == null) {
                    startActivity(new Intent(this, UserCertificationActivity.class));
                } else {
                    String fullName = resumeBean.getFullName();
                    String birthday = resumeBean.getBirthday();
                    if (resumeBean.getSex() == 0 && TextUtils.isEmpty(fullName) && TextUtils.isEmpty(birthday)) {
                        startActivity(new Intent(this, UserCertificationActivity.class));
                    } else {
                        ToastUtil.showShort(getApplicationContext(), "您已完成实名认证");
                    }
                }
                break;
            case R.id.iv_type_1:
                // The three identity images act as one three-way choice: the tapped image is
                // highlighted, the other two are reset, and identity records its code.
                ivType1.setImageResource(R.drawable.circle_grey_green_bond_15);
                ivType2.setImageResource(R.drawable.circle_grey_15);
                ivType3.setImageResource(R.drawable.circle_grey_15);
                identity = "1";
                break;
            case R.id.iv_type_2:
                ivType2.setImageResource(R.drawable.circle_grey_green_bond_15);
                ivType1.setImageResource(R.drawable.circle_grey_15);
                ivType3.setImageResource(R.drawable.circle_grey_15);
                identity = "2";
                break;
            case R.id.iv_type_3:
                ivType3.setImageResource(R.drawable.circle_grey_green_bond_15);
                ivType1.setImageResource(R.drawable.circle_grey_15);
                ivType2.setImageResource(R.drawable.circle_grey_15);
                identity = "3";
                break;
            case R.id.rl_education:
                /**
                 * 教育经历
                 */
                if (resumeBean == null) {
                    // With no bean there is nothing to pre-fill, so the education editor is not
                    // opened.
                    break;
                }
                Intent intent = new Intent(this, EducationExperienceActivity.class);
                intent.putExtra("education", resumeBean.getEducation());
                intent.putExtra("schoolName", resumeBean.getSchoolName());
                intent.putExtra("schoolStartEndTime", resumeBean.getSchoolStartEndTime());
                intent.putExtra("schoolMajor", resumeBean.getSchoolMajor());
                // Starts the editor with request code 10; its answer is read in onActivityResult
                // whenever data comes back.
                startActivityForResult(intent, 10);
                break;

        }
    }

    private void commit() {
        // Without a bean there is nothing to submit; the toast reuses the real-name message.
        if (resumeBean == null) {
            ToastUtil.showShort(getApplicationContext(), "真实姓名不能为空");
            return;
        }
        String userId = resumeBean.getUserId();
        String userHeadImg = resumeBean.getUserImg();
        String realName = resumeBean.getFullName();
        int sex = resumeBean.getSex();
        String birthday = resumeBean.getBirthday();
        int education = resumeBean.getEducation();
        String schoolName = resumeBean.getSchoolName();
        String schoolStartEndTime = resumeBean.getSchoolStartEndTime();
        String schoolMajorGo = resumeBean.getSchoolMajor();

        // Only the user name and phone come from the edit fields. The other values come from the
        // bean, which the editors and certification events keep current.
        String userName = etPhoneUsername.getText().toString().trim();
        String phoneNum = etPhoneNum.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, so at most one toast appears.
        // The order is user name, real name, sex, birthday, identity, then the four education
        // values.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showShort(getApplicationContext(), "用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showShort(getApplicationContext(), "真实姓名不能为空");
            return;
        }
        if (sex == 0) {
            ToastUtil.showShort(getApplicationContext(), "性别不能为空");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showShort(getApplicationContext(), "生日不能为空");
            return;
        }

        if (TextUtils.isEmpty(identity)) {
            ToastUtil.showShort(getApplicationContext(), "身份类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(schoolMajorGo) || TextUtils.isEmpty(schoolStartEndTime) ||
                TextUtils.isEmpty(schoolName) || education == -1) {
            ToastUtil.showShort(getApplicationContext(), "教育经历不能为空");
            return;
        }

        // The bean is updated before the request is sent, so it holds the edited name, identity
        // and phone even if the request fails.
        resumeBean.setUsername(userName);
        resumeBean.setPartTime(identity);
        resumeBean.setUserImg(userHeadImg);
        resumeBean.setMobile(phoneNum);
        resumeBean.setEducation(education);
        resumeBean.setSchoolName(schoolName);
        resumeBean.setSchoolStartEndTime(schoolStartEndTime);
        resumeBean.setSchoolMajor(schoolMajorGo);


        // City, district and address are read from SpUtils storage, not from the bean, and are
        // sent alongside the résumé fields.
        String city = SpUtils.getValue(getApplicationContext(), "city");

        // The request runs on the IO scheduler and its result arrives on the main thread, so
        // onSuccess can start an activity directly. The education code is sent as its decimal
        // string, for example 3 becomes "3".
        NetWorkManager.getInstance().getService().updateUserMsg(userId, userHeadImg, userName, null, null,
                null, null, null, null, null, null,
                null, phoneNum, identity, education + "", schoolName, schoolStartEndTime, schoolMajorGo, resumeBean.getSchoolWordExp(),
                resumeBean.getPersonTag(), resumeBean.getWorkExp(), resumeBean.getSkillsCert(), city, SpUtils.getValue(getApplicationContext(), "district"),
                SpUtils.getValue(getApplicationContext(), "address"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> netResult) {
                        resumeBean.setMobile(phoneNum);
                        // The updated bean is serialized again and passed to Resume2Activity under
                        // the same "msg" key this screen reads.
                        Intent intent = new Intent(ResumeActivity.this, Resume2Activity.class);
                        intent.putExtra("msg", new Gson().toJson(resumeBean));
                        startActivity(intent);
                    }
                });
    }


    /**
     * Receives the gallery picker's result, picks the final file path of the chosen image and
     * uploads it as the new avatar.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            String imgPath = "";
            // The loop keeps the path of the last item in the list. A cropped but uncompressed
            // image uses the crop path and an untouched image uses the original path. Any
            // compressed image uses the compressed path.
            for (LocalMedia media : result) {
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    imgPath = media.getCutPath();
                } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                    //没裁剪，不压缩，原图
                    imgPath = media.getPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    imgPath = media.getCompressPath();
                }
            }


            HashMap<String, Integer> map = new HashMap<>();
            // 1 用户头像
            map.put("imgType", 1);

            // The file is sent as a multipart part named "file", with the file's own name as the
            // filename.
            File file = new File(imgPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            NetWorkManager.getInstance().getService().upLoadImg(map, part).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<AllRoundBean>() {
                        @Override
                        public void onSuccess(AllRoundBean data, NetResult<AllRoundBean> netResult) {
                            // The avatar URL returned by the upload is stored in the bean and
                            // shown at once; commit later sends that URL as the head image.
                            if (resumeBean == null) {
                                return;
                            }
                            resumeBean.setUserImg(netResult.getImgUrl());
                            Glide.with(ResumeActivity.this)
                                    .load(netResult.getImgUrl())
                                    .into(civ);
                        }
                    });
        }


        @Override
        public void onCancel() {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is treated as an education result from the editor. Its four string
        // extras replace the row's text and the bean's education fields.
        if (data != null) {
            String education = data.getStringExtra("education");
            String school = data.getStringExtra("school");
            String time = data.getStringExtra("time");
            String major = data.getStringExtra("major");

            tvEducation.setText(education + " | " + major);
            tvSchollName.setText(school);
            tvEducationYear.setText(time);

            // Labels are mapped back to codes; for example, "本科" becomes 3. "其他" and any label not
            // listed give 0.
            int educationNum = 0;
            if (!education.equals("其他")) {
                if (education.equals("高中高职技校")) {
                    educationNum = 1;
                } else if (education.equals("专科")) {
                    educationNum = 2;
                } else if (education.equals("本科")) {
                    educationNum = 3;
                } else if (education.equals("硕士")) {
                    educationNum = 4;
                } else if (education.equals("博士")) {
                    educationNum = 5;
                }
            }
            resumeBean.setEducation(educationNum);
            resumeBean.setSchoolName(school);
            resumeBean.setSchoolStartEndTime(time);
            resumeBean.setSchoolMajor(major);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageResume(CertificationRefreshBean certificationRefreshBean) {
        if (resumeBean == null) {
            return;
        }
        // Certification results overwrite the full name and birthday in the bean.
        resumeBean.setBirthday(certificationRefreshBean.getBirthday());
        resumeBean.setFullName(certificationRefreshBean.getFullName());
        String sex = certificationRefreshBean.getSex();
        // The shown sex text changes only for "1" or "2". An empty value leaves the text as it
        // was, while the bean stores 0.
        if (TextUtils.isEmpty(sex)) {
            sex = "0";
        } else {
            if (sex.equals("1")) {
                tvSex.setText("男");
            } else if (sex.equals("2")) {
                tvSex.setText("女");
            }
        }
        resumeBean.setSex(Integer.parseInt(sex));
        tvBirthday.setText(certificationRefreshBean.getBirthday());
        tvRealName.setText(certificationRefreshBean.getFullName());
        // Badge visibility follows the new full name, by the same rule initData applies.
        if (TextUtils.isEmpty(certificationRefreshBean.getFullName())) {
            tvRealNameAuthentication.setVisibility(View.INVISIBLE);
            ivRealNameAuthentication.setVisibility(View.INVISIBLE);
        } else {
            tvRealNameAuthentication.setVisibility(View.VISIBLE);
            ivRealNameAuthentication.setVisibility(View.VISIBLE);
        }
    }
}
