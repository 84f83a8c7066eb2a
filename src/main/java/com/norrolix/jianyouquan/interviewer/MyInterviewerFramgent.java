/*
 * Builds the business-side profile screen: it shows the avatar, display name, frozen and
 * withdrawable balances and a verification badge, and sends taps on its rows to other screens or
 * to sticky role events. Each onStart fires three independent requests (getInfo, getWallet,
 * getAuthenticationStauts), and their callbacks fill shared fields such as mobile, username,
 * userId, userImg, authStatus and businessRole. Click handlers read those fields later, so taps
 * that depend on them do nothing until the matching response has arrived. Tapping the avatar runs
 * a chain of steps: permission request, gallery pick with crop, image upload, then the avatar
 * update, each step starting the next only on success.
 */
package com.norrolix.jianyouquan.interviewer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.bean.BusinessAuthMsgBean;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.bean.WalletBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenricationSuccessActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationBusinessActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationExameActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationFialActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationPersonActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.other.AccountManagementActivity;
import com.norrolix.jianyouquan.interviewer.other.BusinessModifyPwdActivity;
import com.norrolix.jianyouquan.interviewer.other.BusinessSettingActivity;
import com.norrolix.jianyouquan.interviewer.other.FeedBackActivity;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessWalletActivity;
import com.norrolix.jianyouquan.utils.GlideEngine;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述: 面试我的界面
 */
public class MyInterviewerFramgent extends Fragment implements View.OnClickListener {
    private CircleImageView mCivHead;
    private ImageView mAuthentication,mVAuthentication;
    private TextView mUserName;
    /**
     * Context taken from the inflater in onCreateView; getInfo uses it for preference writes, so
     * it is only set once the view has been created.
     */
    private Context context;
    private RelativeLayout tv_toparttime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_interviewer_my, null);
        context = inflater.getContext();
        mCivHead = inflate.findViewById(R.id.civ);
        mAuthentication = inflate.findViewById(R.id.iv_authentication);
        mVAuthentication = inflate.findViewById(R.id.v_authentication);
        mUserName = inflate.findViewById(R.id.tv_username);
        tv_frozen_money = inflate.findViewById(R.id.tv_frozen_money);
        tv_money = inflate.findViewById(R.id.tv_money);
        mAuthentication.setOnClickListener(this);
        mVAuthentication.setOnClickListener(this);
        tv_toparttime = inflate.findViewById(R.id.rl_part_time);
        rl_procurationem=inflate.findViewById(R.id.rl_procurationem);
        rl_customer_service=inflate.findViewById(R.id.rl_customer_service);
        // postSticky keeps the last RoleMessage in EventBus, so a subscriber that registers after
        // this tap still receives it; this row sends "2".
        rl_procurationem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送角色
                EventBus.getDefault().postSticky(new RoleMessage("2"));
            }
        });
        rl_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),WebActivity.class);
                intent.putExtra("type","9");
                startActivity(intent);
            }
        });
        inflate.findViewById(R.id.rl_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        });
        inflate.findViewById(R.id.rl_change_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mobile is filled by getInfo, so while it is null or empty (before the response,
                // or if the server sends none) the tap is ignored instead of opening account
                // management without a number.
                if (!TextUtils.isEmpty(mobile)){
                    Intent intent = new Intent(getActivity(), AccountManagementActivity.class);
                    intent.putExtra("mobile",mobile);
                    startActivity(intent);
                }
            }
        });
        inflate.findViewById(R.id.rl_modify_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BusinessModifyPwdActivity.class));
            }
        });
        inflate.findViewById(R.id.rl_authentication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAuthentication();
            }
        });
        // Same sticky mechanism as rl_procurationem but with role "1"; whichever of the two rows
        // was tapped last is the message a late subscriber gets.
        tv_toparttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送兼职角色
                EventBus.getDefault().postSticky(new RoleMessage("1"));
            }
        });

        inflate.findViewById(R.id.rl_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), BusinessWalletActivity.class));
            }
        });
        mCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeHeadImage();
            }
        });
        inflate.findViewById(R.id.rl_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BusinessSettingActivity.class);
                intent.putExtra("userRole","3");
                startActivity(intent);
            }
        });
        return inflate;
    }

    /**
     * First step of the avatar change: RxPermissions.request emits a single true only when both
     * camera and storage permission are granted, and only then is the gallery opened; refusing
     * either one shows a toast and ends the flow.
     */
    private void changeHeadImage() {

        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openAlbum();
                    } else {
                        ToastUtil.showShort(getActivity(), "请打开存储权限和摄像头权限");
                    }
                });

    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Opens the picture selector for exactly one image, with a camera button, free-style crop
        // under a circular dimmed overlay, and compression; the chosen item comes back through
        // MyResultCallback.onResult, which does the upload.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                // 是否返回空数据
                .isReturnEmpty(false)
                // 设置相册Activity方向，不设置默认使用系统
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                // 是否显示原图控制按钮，如果设置为true则用户可以自己选择是否使用原图
                .isOriginalImageControl(false)
                // 单选模式
                .selectionMode(PictureConfig.SINGLE)
                // 单选直接返回
                .isSingleDirectReturn(false)
                // 预览图片
                .isPreviewImage(true)
                // 设置是否显示相机按钮
                .isCamera(true)
                // 设置相册动画效果
                .isZoomAnim(true)
                // 裁剪
                .isEnableCrop(true)
                // 压缩图片
                .isCompress(true)
                // 压缩存储方式
                .synOrAsy(true)
                // 可自由缩放或裁剪
                .freeStyleCropEnabled(true)
                // 是否圆形裁剪
                .circleDimmedLayer(true)
                // 裁剪压缩质量 默认90 int
                .cutOutQuality(90)
                // 小于100kb的图片不压缩
                .minimumCompressSize(100)
                .forResult(new MyResultCallback());
    }

    /**
     * Second step of the avatar change: turns the picked item into a multipart upload and, on
     * success, hands the returned URL to setHead; onCancel is empty, so cancelling leaves the
     * avatar as it was.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            String realPath = "";
            // Picks the file the selector actually produced: a cropped but uncompressed item uses
            // the crop path, any compressed item uses the compressed path (e.g. cut and compressed
            // gives getCompressPath), and an untouched item uses the original path.
            // maxSelectNum(1) gives one item, and if there were more the last would win because
            // realPath is overwritten on each pass.
            for (LocalMedia media : result) {
                if (media.isCut() && !media.isCompressed()) {
                    realPath = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    realPath = media.getCompressPath();
                } else {
                    realPath = media.getPath();
                }
            }
            HashMap<String, Integer> map = new HashMap<>();
            // The map sends imgType 1 with the file part in the upload request.
            map.put("imgType", 1);
            File file = new File(realPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part is named "file" and keeps the local file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            NetWorkManager.getInstance().getService().upLoadImg(map, part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<AllRoundBean>() {
                        @Override
                        public void onSuccess(AllRoundBean allRoundBean, NetResult netResult) {
                            // The uploaded image's address is read from the NetResult wrapper, not
                            // from the AllRoundBean body.
                            String imgUrl = netResult.getImgUrl();
                            setHead(imgUrl);
                        }
                    });
        }

        @Override
        public void onCancel() {

        }


    }

    /**
     * Third step of the avatar change: asks the server to use the uploaded URL as the avatar, and
     * only after that call succeeds loads the same URL into the round head view, so a failed
     * update keeps the old picture shown.
     */
    private void setHead(String imgUrl) {
        NetWorkManager.getInstance().getService()
                .updateUserImg(imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String o, NetResult<String> netResult) {
                        Glide.with(getContext()).load(imgUrl).into(mCivHead);
                    }
                });
    }

    /**
     * Chooses the verification screen from businessRole and authStatus, both set by
     * getAuthenticationStauts; until that response arrives businessRole is null and a tap does
     * nothing, and a role other than "0" to "4" also starts nothing.
     */
    private void toAuthentication() {
        if (!TextUtils.isEmpty(businessRole)){
            if (businessRole.equals("0")){//未认证
                // For role "0", status 0 or 3 opens the personal form, 2 the business form and 1
                // the failure screen with type user; any other status opens nothing.
                if (authStatus==0||authStatus==3){//申请认证
                    Intent intent = new Intent(getActivity(), AuthenticationPersonActivity.class);
                    intent.putExtra("userName",username);
                    intent.putExtra("userId",userId);
                    intent.putExtra("userImg",userImg);
                    startActivity(intent);
                }else if (authStatus==2){
                    Intent intent = new Intent(getActivity(), AuthenticationBusinessActivity.class);
                    intent.putExtra("userName",username);
                    intent.putExtra("userId",userId);
                    intent.putExtra("userImg",userImg);
                    startActivity(intent);
                }else if (authStatus==1){//认证失败
                    Intent intent = new Intent(getActivity(), AuthenticationFialActivity.class);
                    intent.putExtra("userName",username);
                    intent.putExtra("userId",userId);
                    intent.putExtra("userImg",userImg);
                    intent.putExtra("type","user");
                    startActivity(intent);
                }
            }else if (businessRole.equals("1")){//个人认证
                // For role "1", only status 2 leads to the failure screen with type business;
                // every other status, e.g. 0, falls through to the success screen with type user.
                if (authStatus==2){//企业认证失败
                    Intent intent = new Intent(getActivity(), AuthenticationFialActivity.class);
                    intent.putExtra("userName",username);
                    intent.putExtra("userId",userId);
                    intent.putExtra("userImg",userImg);
                    intent.putExtra("type","business");
                    startActivity(intent);
                }else {//个人认证成功
                    Intent intent = new Intent(getActivity(), AuthenricationSuccessActivity.class);
                    intent.putExtra("userName",username);
                    intent.putExtra("userId",userId);
                    intent.putExtra("userImg",userImg);
                    intent.putExtra("type","user");
                    startActivity(intent);
                }

            }else if (businessRole.equals("2")){//企业认证成功
                Intent intent = new Intent(getActivity(), AuthenricationSuccessActivity.class);
                intent.putExtra("userName",username);
                intent.putExtra("userId",userId);
                intent.putExtra("userImg",userImg);
                intent.putExtra("type","business");
                startActivity(intent);
            }else if (businessRole.equals("3")){//个人考试
                // The exam screen gets only the "type" extra, without the user name, id or image
                // that the other screens receive.
                Intent intent = new Intent(getActivity(), AuthenticationExameActivity.class);
                intent.putExtra("type","user");
                startActivity(intent);
            }else if (businessRole.equals("4")){//企业考试
                Intent intent = new Intent(getActivity(), AuthenticationExameActivity.class);
                intent.putExtra("type","business");
                startActivity(intent);
            }

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to this fragment, so profile, balances and badge are
        // fetched again after coming back from the wallet, verification or settings screens; the
        // three calls are independent and may finish in any order.
        getInfo();
        getWallet();
        getAuthenticationStauts();

    }

    private void getAuthenticationStauts() {
        NetWorkManager.getInstance().getService().getBusinessAuthMsg()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<BusinessAuthMsgBean>() {
                    @Override
                    public void onSuccess(BusinessAuthMsgBean bean, NetResult<BusinessAuthMsgBean> netResult) {
                        // Stores the values that toAuthentication reads later; they change only on
                        // success, so a failed request keeps the previous routing state and icon.
                        authStatus = bean.getAuthStatus();
                        businessRole = bean.getBusinessRole();
                        if (!TextUtils.isEmpty(businessRole)){
                            // Roles share icons in pairs: "0" and "3" use the first badge, "1" and
                            // "4" the second, "2" the third; an unlisted role leaves the icon
                            // already shown.
                            switch (businessRole){
                                case "0"://未认证
                                case "3"://个人考试
                                    Glide.with(requireContext()).load(R.mipmap.ic_authentication1).into(mAuthentication);
                                    break;
                                case "1"://个人认证
                                case "4"://企业考试
                                    Glide.with(requireContext()).load(R.mipmap.ic_authentication2).into(mAuthentication);
                                    break;
                                case "2"://企业认证
                                    Glide.with(requireContext()).load(R.mipmap.ic_authentication3).into(mAuthentication);
                                    break;
                            }
                        }
                    }
                });
    }

    private void getWallet() {
        NetWorkManager.getInstance().getService().getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean bean, NetResult<WalletBean> netResult) {
                        double frozenMoney = bean.getFrozenMoney();
                        double withdrawalMoney = bean.getWithdrawalMoney();
                        // Pattern "0.00" always shows two decimals with no grouping, e.g. 12.5
                        // becomes "12.50" and 1234.567 becomes "1234.57".
                        DecimalFormat df = new DecimalFormat("0.00");
                        tv_frozen_money.setText(df.format(frozenMoney));
                        tv_money.setText(df.format(withdrawalMoney));
                    }
                });
    }
    /**
     * Filled asynchronously by getAuthenticationStauts and getInfo and read by the click handlers;
     * they keep their defaults (0 and null) until the first successful response.
     */
    private int authStatus;
    private String businessRole;
    private String userImg, username, userId, mobile;//用户信息
    private void getInfo() {
        NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 userInfoBean2, NetResult<UserInfoBean2> netResult) {
                        UserInfoBean2.UserBusinessBean userBusiness = userInfoBean2.getUserBusiness();
                        // A missing business section leaves every field and view unchanged.
                        if (userBusiness !=null){
                        userImg = userBusiness.getUserImg();
                        username = userBusiness.getUsername();
                        userId = userBusiness.getUserId();
                        String fullName = userBusiness.getFullName();
                        // Saves id, name and image under fixed preference keys, where other code
                        // can read them without repeating this request.
                        SpUtils.setValue(context, "userId", userId);
                        SpUtils.setValue(context, "other_username", username);
                        SpUtils.setValue(context, "other_userimg", userImg);
                        // The display name prefers fullName and falls back to username when
                        // fullName is null or empty.
                        if (TextUtils.isEmpty(fullName)){
                            mUserName.setText(username);
                        }else {
                            mUserName.setText(fullName);
                        }
                        String payPassword = userBusiness.getPayPassword();
                        // The pay password value from the server is stored under the
                        // "payPasswordBusiness" key.
                        SpUtils.setValue(getContext(),"payPasswordBusiness",payPassword);
                        Glide.with(requireContext()).load(userImg).into(mCivHead);
                        // mobile is set last; from this point on the change-phone row responds to
                        // taps.
                        mobile = userBusiness.getMobile();
                    }
                    }
                });
    }

    private TextView tv_frozen_money, tv_money;

    private RelativeLayout rl_customer_service;
    private RelativeLayout rl_procurationem;

    @Override
    public void onClick(View v) {
        // Only the two authentication image views use this listener; both lead to the same routing
        // as the verification row.
        switch (v.getId()) {
            case R.id.iv_authentication:
            case R.id.v_authentication:
                toAuthentication();
                break;
        }
    }
}
