/*
 * Runs a report screen for a group chat. The user taps one of eight fixed category cells, types an
 * explanation, optionally attaches up to three pictures, and submits. Picture selection goes
 * through a permission request, then the gallery picker, then one upload per picked file. Each
 * upload's returned URL fills slot imgUrl_1..3 by the file's index and shows its thumbnail, and
 * the close buttons shift later slots down so filled slots stay contiguous from the first. On
 * submit the URLs are joined and sent with the category, the explanation and the intent extras to
 * saveGroupReportMsg, and the screen finishes only on a successful reply.
 */
package com.norrolix.jianyouquan.im.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuaweiReportDesActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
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
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Fixed category labels, filled in onCreate; the adapter shows them in this order and
     * selectPosition indexes into this list.
     */
    private List<String> sunlist = new ArrayList<>();
    /**
     * Index of the tapped category in sunlist, or -1 before any tap; the adapter's click listener
     * sets it together with label.
     */
    private int selectPosition = -1;
    private MySonAdapter mySonAdapter;
    /**
     * Text of the selected category. It is sent as label and, through sunlist.get(selectPosition),
     * as type, so both carry the same value.
     */
    private String label;
    /**
     * Reported user id from the intent; when it is empty at submit time it is replaced by groupId.
     */
    private String user;
    private String name;
    /**
     * Uploaded picture URLs for the three thumbnail slots; a null or empty value means the slot is
     * free and its RelativeLayout is hidden.
     */
    private String imgUrl_1,imgUrl_2,imgUrl_3;
    private String groupId;
    private String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huawei_report_des);
        ButterKnife.bind(this);
        // Any of these extras may be absent and leave the field null; only user gets a fallback,
        // at submit.
        groupId = getIntent().getStringExtra("groupId");
        user = getIntent().getStringExtra("user");
        name = getIntent().getStringExtra("name");
        groupName = getIntent().getStringExtra("groupName");
        tvTitle.setText("举报");
        sunlist.add("政治敏感");
        sunlist.add("低俗色情");
        sunlist.add("攻击歧视");
        sunlist.add("血腥暴力");
        sunlist.add("广告引流");
        sunlist.add("违法信息");
        sunlist.add("其他");
        sunlist.add("ta是未成年人");
        // Three columns, so the eight categories lay out in three rows of 3, 3 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(gridLayoutManager);
        mySonAdapter = new MySonAdapter();
        recycleView.setAdapter(mySonAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_add_pic, R.id.iv_close_1,R.id.iv_close_2,R.id.iv_close_3, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_pic:
                // Camera and storage are requested together. granted is true only when both are
                // allowed; otherwise a toast asks for them and the gallery does not open.
                RxPermissions rxPermissions = new RxPermissions(HuaweiReportDesActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA//camera这个调用系统摄像头的权限
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {

                                openAlbum();
                            } else {
                                ToastUtil.showShort(HuaweiReportDesActivity.this,"请打开存储权限和摄像头权限");
                            }
                        });
                break;
            // Removing slot 1 shifts the remaining URLs forward and hides the last filled slot
            // instead of slot 1, keeping the thumbnails contiguous. Example: slots A, B, C, tap
            // close 1, giving B, C with slot 3 hidden.
            case R.id.iv_close_1:
                if (TextUtils.isEmpty(imgUrl_2)&&TextUtils.isEmpty(imgUrl_3)){

                    rlPic1.setVisibility(View.GONE);
                    imgUrl_1=null;
                }else if (!TextUtils.isEmpty(imgUrl_2)&&TextUtils.isEmpty(imgUrl_3)){
                    imgUrl_1=imgUrl_2;
                    imgUrl_2=null;
                    rlPic2.setVisibility(View.GONE);
                    Glide.with(this).load(imgUrl_1).into(ivPic1);
                }else if (!TextUtils.isEmpty(imgUrl_2)&&!TextUtils.isEmpty(imgUrl_3)){
                    imgUrl_1=imgUrl_2;
                    imgUrl_2=imgUrl_3;
                    imgUrl_3=null;
                    rlPic3.setVisibility(View.GONE);
                    Glide.with(this).load(imgUrl_1).into(ivPic1);
                    Glide.with(this).load(imgUrl_2).into(ivPic2);

                }else if (TextUtils.isEmpty(imgUrl_2)&&!TextUtils.isEmpty(imgUrl_3)){
                    // Reached when slot 2 is empty and slot 3 is filled; the third URL moves
                    // straight into slot 1.
                    imgUrl_1=imgUrl_3;
                    imgUrl_3=null;
                    rlPic3.setVisibility(View.GONE);
                    Glide.with(this).load(imgUrl_1).into(ivPic1);
                }

                break;
            // Removing slot 2 pulls slot 3 into it when slot 3 is filled; slot 1 is untouched.
            case R.id.iv_close_2:

                if (TextUtils.isEmpty(imgUrl_3)){
                    rlPic2.setVisibility(View.GONE);
                    imgUrl_2=null;
                }else {
                    imgUrl_2=imgUrl_3;
                    imgUrl_3=null;
                    Glide.with(this).load(imgUrl_2).into(ivPic2);
                    rlPic3.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_close_3:
                rlPic3.setVisibility(View.GONE);
                imgUrl_3=null;
                break;
            case R.id.tv_commit:
                // Builds the picture list from the filled slots. Example: A and B filled with slot
                // 3 empty gives "A,B". Slots with a gap fall through to the last branch, which
                // collects the non-empty URLs in slot order and joins them with
                // UIUtils.listToString.
                String icons = "";
                if (!TextUtils.isEmpty(imgUrl_1)&&!TextUtils.isEmpty(imgUrl_2)&&!TextUtils.isEmpty(imgUrl_3)){
                    icons = imgUrl_1+","+imgUrl_2+","+imgUrl_3;
                }else if (!TextUtils.isEmpty(imgUrl_1)&&!TextUtils.isEmpty(imgUrl_2)&&TextUtils.isEmpty(imgUrl_3)){
                    icons = imgUrl_1+","+imgUrl_2;
                }else if (!TextUtils.isEmpty(imgUrl_1)&&TextUtils.isEmpty(imgUrl_2)&&TextUtils.isEmpty(imgUrl_3)){
                    icons = imgUrl_1;
                }else if (!TextUtils.isEmpty(imgUrl_1)||!TextUtils.isEmpty(imgUrl_2)||!TextUtils.isEmpty(imgUrl_3)){
                    List<String> urls = new ArrayList<>();
                    if (!TextUtils.isEmpty(imgUrl_1)) urls.add(imgUrl_1);
                    if (!TextUtils.isEmpty(imgUrl_2)) urls.add(imgUrl_2);
                    if (!TextUtils.isEmpty(imgUrl_3)) urls.add(imgUrl_3);
                    icons = UIUtils.listToString(urls);
                }
                // With no pictures, icons is sent as null rather than as an empty string.
                if (TextUtils.isEmpty(icons)){
                    icons=null;
                }

                String msg = etReason.getText().toString().trim();
                // Checks run in order: category label, then explanation text, then selectPosition.
                // The first failure shows a toast and returns before any request is made.
                if (TextUtils.isEmpty(label)) {
                    ToastUtil.showShort(getApplicationContext(), "请选择举报原因");
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(getApplicationContext(), "请选择举报说明");
                    return;
                }
                // The groupId fallback is written back to the field, so later submits from this
                // screen also use it.
                if (TextUtils.isEmpty(user)){
                    user=groupId;
                }
                if (selectPosition==-1){
                    ToastUtil.showShort(getApplicationContext(),"请选择举报类型");
                    return;
                }
                String type = sunlist.get(selectPosition);
                // The request runs on the io scheduler and its reply is delivered on the main
                // thread. Only onSuccess is overridden here, so the screen closes and shows the
                // success toast only when that callback fires.
                NetWorkManager.getInstance().getService().saveGroupReportMsg(groupId, user, groupName, label, type, msg,icons).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String data, NetResult<String> entity) {
                                finish();
                                ToastUtil.showShort(getApplicationContext(), "举报成功");
                            }
                        });
                break;
        }
    }

    /**
     * Opens the gallery picker unless all three slots are filled. A non-empty pick replaces every
     * current picture (see MyResultCallback), so up to three new images may be chosen even when
     * one or two slots are already filled.
     */
    private void openAlbum() {
        if (!TextUtils.isEmpty(imgUrl_1)&&!TextUtils.isEmpty(imgUrl_2)&&!TextUtils.isEmpty(imgUrl_3)){
            ToastUtil.showShort(getApplicationContext(),"最多可选择3张图片");
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())//图片加载方式
                .maxSelectNum(3)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向不做限制
                .isOriginalImageControl(false)// 开启原图功能,会隐藏压缩和裁剪功能,开启原图功能裁剪和压缩功能全部失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选
                .isSingleDirectReturn( false)// 单选模式下是否直接返回 PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                // 是否裁剪
                .isEnableCrop(false)
                // 是否压缩
                .isCompress(true)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .queryMaxFileSize(3)// 只查多少M以内的图片、视频、音频  单位M
                .forResult(new MyResultCallback());// 结果回调
    }

    /**
     * Receives the picker's selection. A non-empty result clears and hides all three slots before
     * uploading, so the new pick replaces the old set. An empty result, which isReturnEmpty
     * allows, leaves the current pictures as they were.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result.size()>0) {
                imgUrl_1 = null;
                imgUrl_2 = null;
                imgUrl_3 = null;
                rlPic1.setVisibility(View.GONE);
                rlPic2.setVisibility(View.GONE);
                rlPic3.setVisibility(View.GONE);
            }
            // Each picked file is uploaded separately with its index, and that index decides its
            // slot. Replies may arrive in any order but still land in slot i.
            for (int i = 0; i < result.size(); i++) {
                dealPic(i, result.get(i));
            }

        }

        @Override
        public void onCancel() {

        }
    }
    /**
     * Picks the file to upload: the cut path for an image that was cropped but not compressed, the
     * compressed path when compression was done, and otherwise the original path. With cropping
     * off and compression on in openAlbum, the compressed path is the usual case.
     */
    private void dealPic(int i,LocalMedia media) {
        String compressPath;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            compressPath = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过
            compressPath = media.getCompressPath();
        } else {
            // 原图
            compressPath = media.getPath();
        }
        // Sent alongside the file part; the file itself goes as form field "file" under its own
        // file name.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("imgType", 1);
        File file = new File(compressPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        NetWorkManager.getInstance().getService().upLoadImg(map, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<AllRoundBean>() {
                    @Override
                    public void onSuccess(AllRoundBean data, NetResult<AllRoundBean> entity) {
                        // The URL is read from the wrapper entity, not from data. Index 0..2
                        // selects slot 1..3 and higher indexes are ignored; the picker's maximum
                        // of three keeps the index within that range.
                        String imgUrl = entity.getImgUrl();
                        if (i==0){
                            imgUrl_1 = imgUrl;
                            rlPic1.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic1);
                        }else if (i==1){
                            imgUrl_2 = imgUrl;
                            rlPic2.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic2);
                        }else if (i==2){
                            imgUrl_3 = imgUrl;
                            rlPic3.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(imgUrl).into(ivPic3);
                        }

                    }
                });
    }
    /**
     * Grid adapter over sunlist that highlights the cell at selectPosition through the TextView's
     * selected state.
     */
    private class MySonAdapter extends RecyclerView.Adapter<MyPeriodSonHolder> {

        @Override
        public MyPeriodSonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item's root layout parameters are not resolved
            // against the RecyclerView.
            View view = getLayoutInflater().inflate(R.layout.item_profession_son_report, null);
            return new MyPeriodSonHolder(view);
        }

        @Override
        public void onBindViewHolder(MyPeriodSonHolder holder, int position) {
            String s = sunlist.get(position);
            holder.tv_name.setText(s);
            if (selectPosition == position) {
                holder.tv_name.setSelected(true);
            } else {
                holder.tv_name.setSelected(false);
            }
            // Tapping a cell records both its index and its label, then redraws every cell so that
            // only the new choice shows as selected.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    label = sunlist.get(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return sunlist.size();
        }

    }

    /**
     * Holds the single text view of one category cell.
     */
    private class MyPeriodSonHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        private MyPeriodSonHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

    }

}
