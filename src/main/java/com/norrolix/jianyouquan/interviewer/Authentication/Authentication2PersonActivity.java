/*
 * Second step of personal verification: it takes the name and ID number passed by the previous
 * screen, lets the user pick a front and a back ID-card photo, uploads each one and keeps the URL
 * the server returns. openAlbum opens the picker with a MyResultCallback tagged with the side.
 * That callback uploads the chosen file and, on success, stores the URL and shows the server copy.
 * next() refuses to submit until both URLs are set, then sends them with the name, ID number and
 * stored user id, and opens AuthenticationExameActivity as a "user". A second path takes ID-card
 * camera results in onActivityResult and uploads them through uploadImg.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Authentication2PersonActivity extends BaseActivity {


    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.rl_idcard_front)
    RelativeLayout rlIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.rl_idcard_back)
    RelativeLayout rlIdcardBack;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Side tags carried by MyResultCallback so the shared upload code knows which URL field and
     * image view to fill.
     */
    private final int  ID_PIC_TYPE_FRONT = 0;
    private final int  ID_PIC_TYPE_BACK = 1;
    /**
     * Read from the launching intent and forwarded unchanged in the submission; they are not
     * checked here.
     */
    private String name;
    private String idCard;

    /**
     * Server URLs of the uploaded photos; null until an upload succeeds, and next() treats null or
     * empty as not uploaded.
     */
    private String str_netimg_front;
    private String str_netimg_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenrication2_persion);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        idCard = intent.getStringExtra("idCard");
    }

    @OnClick({R.id.rl_idcard_front, R.id.rl_idcard_back, R.id.tv_next_step,R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_idcard_front:
                openAlbum(ID_PIC_TYPE_FRONT);
                break;
            case R.id.rl_idcard_back:
                openAlbum(ID_PIC_TYPE_BACK);
                break;
            case R.id.tv_next_step:
                next();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Allows a single image with a camera button shown. Compression is on, and per the setting
     * below images under 100 KB are left as they are. Cropping is off. The side tag travels in a
     * new callback for each opening.
     */
    private void openAlbum(int type){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 不指定屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true，用户则可以选择是否使用原图
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选  PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .cutOutQuality(90)// 裁剪输出质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MyResultCallback(type));
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia>{

        private int type;
        public MyResultCallback(int type){
            this.type = type;
        }
        @Override
        public void onResult(List<LocalMedia> result) {
            String path = "";
            for (LocalMedia media : result) {
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
            }
            // imgType 1 goes as a form map and the file as a multipart part named "file". The
            // request runs on the IO scheduler and the result is delivered on the main thread, so
            // the fields and image views are updated on the UI thread.
            HashMap<String, Integer> map = new HashMap<>();
            map.put("imgType", 1);
            File file = new File(path);
            RequestBody multipartBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), multipartBody);
            NetWorkManager.getInstance().getService().upLoadImg(map,body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<AllRoundBean>() {
                        @Override
                        public void onSuccess(AllRoundBean allRoundBean, NetResult<AllRoundBean> result) {

                            // The side tag picks the slot, and the view is loaded from the
                            // returned URL rather than the local file, so what is shown is the
                            // stored copy.
                            if (type == ID_PIC_TYPE_FRONT){
                                str_netimg_front = result.getImgUrl();
                                Glide.with(getApplicationContext()).load(str_netimg_front).into(ivIdcardFront);
                            }else if (type == ID_PIC_TYPE_BACK){
                                str_netimg_back = result.getImgUrl();
                                Glide.with(getApplicationContext()).load(str_netimg_back).into(ivIdcardBack);
                            }

                        }
                    });

        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Checks the front first, so when both are missing the message asks for the front.
     */
    private void next(){
        if (TextUtils.isEmpty(str_netimg_front)){
            ToastUtil.showShort(getApplicationContext(), "请先上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(str_netimg_back)){
            ToastUtil.showShort(getApplicationContext(), "请先上传身份证背面照片");
            return;
        }

        // The user id comes from SpUtils and is sent with the name, ID number and both URLs; the
        // five nulls and "3" are passed as they stand.
        String userid = SpUtils.getValue(getApplicationContext(),"userId");
        SpUtils.getValue(getApplicationContext(),"username");
        SpUtils.getValue(getApplicationContext(),"other_userimg");
        NetWorkManager.getInstance().getService()
                .getupdateBusinessAuth(userid, name, idCard ,
                        str_netimg_front,str_netimg_back,null,null,
                        null,null,null,"3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String s, NetResult<String> result) {
                        // This screen is not finished here; AuthenricationSuccessActivity's close
                        // path finishes it later through AppActivityManager.
                        ToastUtil.showShort(getApplicationContext(), "提交成功,审核中，请耐心等待");
                        Intent intent = new Intent(Authentication2PersonActivity.this, AuthenticationExameActivity.class);
                        intent.putExtra("type", "user");
                        startActivity(intent);
                    }
                });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取图片路径
        if (resultCode == 17) {
            String imagePath = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == 1) {
                    ivIdcardBack.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    uploadImg(imagePath, requestCode);
                } else if (requestCode == 2) {
                    ivIdcardFront.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    uploadImg(imagePath, requestCode);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the same upload request as MyResultCallback, but the request code picks which URL
     * field is set and no image view is reloaded, since onActivityResult already shows the local
     * file.
     */
    private void uploadImg(String imagePath, int requestCode) {

        HashMap<String, Integer> map = new HashMap<>();
        map.put("imgType", 1);

        File file = new File(imagePath);
        RequestBody multipartBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), multipartBody);

        NetWorkManager.getInstance().getService().upLoadImg(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<AllRoundBean>() {
                    @Override
                    public void onSuccess(AllRoundBean allRoundBean, NetResult<AllRoundBean> result) {

                        if (requestCode == 1) {
                            str_netimg_front = result.getImgUrl();
                        } else if (requestCode == 2) {
                            str_netimg_back = result.getImgUrl();
                        }

                    }

                });

    }



}
