/*
 * Builds the agent's profile screen. It inflates the layout, wires each row to a role-switch
 * event, a web page or a settings activity, loads the agent's profile once per created view and
 * reloads the withdrawable wallet amount every time the fragment starts. Most actions first call
 * UIUtils.ComeAgent and stop if it returns true. Tapping the avatar runs a chain: request
 * permissions, pick and crop one image, upload the file, then send the returned URL to
 * updateUserImg and show it. Every network call runs on the io scheduler and delivers its result
 * on the main thread, where the views held in fields are updated.
 */
package com.norrolix.jianyouquan.agent.fragment;

import android.Manifest;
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
import com.norrolix.jianyouquan.agent.my.AgentWalletActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.GetAgentByWalletMsgBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.other.AccountManagementActivity;
import com.norrolix.jianyouquan.interviewer.other.BusinessModifyPwdActivity;
import com.norrolix.jianyouquan.interviewer.other.BusinessSettingActivity;
import com.norrolix.jianyouquan.interviewer.other.FeedBackActivity;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentMyFragment extends Fragment {

    /**
     * Gets its click listener only inside the wallet response, so until the first successful
     * onStart request a tap on this row does nothing.
     */
    private RelativeLayout rl_wallet;
    private TextView tv_frozen_money;
    private TextView tv_username;
    /**
     * Shows the avatar and also starts the avatar-change flow when tapped.
     */
    private ImageView civ;
    private ImageView iv_sex;
    private TextView tv_level;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View.inflate with a null root ignores the container, so the root's XML layout params are
        // not resolved against a parent.
        View view = View.inflate(getContext(), R.layout.fragment_agent_my, null);
        tv_frozen_money = view.findViewById(R.id.tv_frozen_money);
        rl_wallet = view.findViewById(R.id.ll_wallet);
        tv_username = view.findViewById(R.id.tv_username);
        civ = view.findViewById(R.id.civ);
        iv_sex = view.findViewById(R.id.iv_sex);
        tv_level = view.findViewById(R.id.tv_level);
        view.findViewById(R.id.rl_procurationem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sticky post, so a subscriber that registers after this click still receives the
                // latest RoleMessage; this row and the next skip the ComeAgent guard.
                EventBus.getDefault().postSticky(new RoleMessage("3"));
            }
        });
        view.findViewById(R.id.rl_part_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(new RoleMessage("1"));
            }
        });
        view.findViewById(R.id.rl_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from ComeAgent cancels the action; the same guard protects every
                // row below except settings.
                if (UIUtils.ComeAgent(getActivity())){
                    return;
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity reads the "type" extra; this row passes "11" and the authentication
                // row passes "12".
                intent.putExtra("type", "11");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_authentication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtils.ComeAgent(getActivity())){
                    return;
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("type", "12");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtils.ComeAgent(getActivity())){
                    return;
                }
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        });
        view.findViewById(R.id.rl_change_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtils.ComeAgent(getActivity())){
                    return;
                }
                // The mobile number comes from SpUtils; if none is stored, the tap does nothing
                // and shows no message.
                String mobile = SpUtils.getValue(getContext(),"mobile");
                if (!TextUtils.isEmpty(mobile)){
                    Intent intent = new Intent(getActivity(), AccountManagementActivity.class);
                    intent.putExtra("mobile",mobile);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.rl_modify_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtils.ComeAgent(getActivity())){
                    return;
                }
                startActivity(new Intent(getActivity(), BusinessModifyPwdActivity.class));
            }
        });
        view.findViewById(R.id.rl_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BusinessSettingActivity.class);
                // Settings opens with userRole "2" and without the ComeAgent check.
                intent.putExtra("userRole","2");
                startActivity(intent);

            }
        });
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtils.ComeAgent(getActivity())){
                    return;
                }
                changeHeadImage();
            }
        });
        // Runs on each onCreateView, so the profile reloads when the view is recreated but not on
        // every onStart.
        getInfo();
        return view;
    }

    /**
     * Fetches the user info, caches the avatar URL and pay password in SpUtils under
     * agent-specific keys, then fills the avatar, name, level and sex views.
     */
    private void getInfo() {
            NetWorkManager
                    .getInstance()
                    .getService()
                    .getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<UserInfoBean2>() {
                        @Override
                        public void onSuccess(UserInfoBean2 data, NetResult<UserInfoBean2> result) {
                            // The response can arrive after the fragment has detached; SpUtils and
                            // Glide both need a context, so the update stops there.
                            if (getContext() == null) {
                                return;
                            }
                            UserInfoBean2.UserAgentBean agent = data.getUserAgent();
                            String userImg = agent.getUserImg();
                            SpUtils.setValue(getContext(),"agent_img",userImg);
                            String payPassword = agent.getPayPassword();
                            SpUtils.setValue(getContext(),"payPasswordAgent",payPassword);
                            Glide.with(getContext()).load(userImg).into(civ);
                            String fullName = agent.getFullName();
                            String mobile = agent.getMobile();
                            // Falls back to the mobile number when the full name is empty, e.g. an
                            // agent with no name set shows their phone number instead.
                            if (TextUtils.isEmpty(fullName)){
                                tv_username.setText(mobile);
                            }else{
                                tv_username.setText(fullName);
                            }
                            // Prefixes the level, so level 3 is shown as "LV.3".
                            tv_level.setText("LV."+agent.getAgentLevel());
                            String sex = agent.getSex();
                             // Only "1" and "2" change the icon; any other value, or an empty one,
                             // leaves the image the layout started with.
                             if (!TextUtils.isEmpty(sex)){
                                 if (sex.equals("1")){
                                     iv_sex.setImageResource(R.mipmap.ic_agent_man);
                                 }else if (sex.equals("2")){
                                     iv_sex.setImageResource(R.mipmap.ic_agent_woman);
                                 }
                             }
                        }
                    });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Placed in onStart so the amount refreshes whenever the fragment becomes visible again,
        // for example after returning from AgentWalletActivity.
        NetWorkManager
                .getInstance()
                .getService()
                .getAgentByWalletMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<GetAgentByWalletMsgBean>() {
                    @Override
                    public void onSuccess(GetAgentByWalletMsgBean data, NetResult<GetAgentByWalletMsgBean> result) {
                        String withdrawalMoney = data.getWithdrawalMoney();
                        tv_frozen_money.setText(UIUtils.bigDecimalMoney(String.valueOf(withdrawalMoney)));
                        // A new listener is set on each successful response, replacing the
                        // previous one.
                        rl_wallet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (UIUtils.ComeAgent(getActivity())){
                                    return;
                                }
                                Intent intent = new Intent(getActivity(), AgentWalletActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }
    /**
     * RxPermissions emits true only when both camera and storage are granted; if either is
     * refused, the toast asks the user to enable both and the picker is not opened.
     */
    private void changeHeadImage() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // 用户已经同意该权限
                openAlbum();

            } else {
                // 用户拒绝了该权限
                ToastUtil.showShort(getActivity(),"请打开存储权限和摄像头权限");
            }
        });

    }

    /**
     * Configures the picker for exactly one image with a camera tile, preview, free-style cropping
     * under a circular dim layer and compression, and delivers the choice to MyResultCallback.
     */
    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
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
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MyResultCallback());
    }


    /**
     * Receives the picked media, uploads the file and hands the returned URL to setHead.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        MyResultCallback() {
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Starts empty and takes the path of the last item in the loop; with maxSelectNum(1)
            // the list holds a single item.
            String imgPath = "";
            for (LocalMedia media : result) {
                // Picks which file to upload: cropped but not compressed gives the crop path; not
                // compressed gives the original path; compressed gives the compressed path. For
                // example, cut=true and compressed=true falls through to getCompressPath, and
                // cut=false and compressed=false takes getPath.
                if (media.isCut() && !media.isCompressed()) {
                    //1.media.isCut();裁剪
                    imgPath = media.getCutPath();
                } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                    //3.未压缩时使用原图路径
                    imgPath = media.getPath();
                } else {
                    //2.media.isCompressed()：压缩图片的请求路径
                    imgPath = media.getCompressPath();
                }
            }
            // imgType 1 is sent with the file part to the upload endpoint.
            HashMap<String, Integer> map = new HashMap<>();
            map.put("imgType", 1);
            File file = new File(imgPath);
            // Wraps the file as a multipart body; the part is named "file" and keeps the file's
            // own name.
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", file.getName(), image);
            NetWorkManager
                    .getInstance()
                    .getService()
                    .upLoadImg(map, file1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<AllRoundBean>() {
                @Override
                public void onSuccess(AllRoundBean data, NetResult result) {
                    // The uploaded image URL is read from the NetResult envelope, not from the
                    // AllRoundBean data.
                    String imgUrl = result.getImgUrl();
                    setHead(imgUrl);
                }
            });
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Stores the new avatar URL on the server and then shows the same URL in civ; the cached
     * "agent_img" value in SpUtils is not rewritten here and only changes on the next getInfo.
     */
    private void setHead(String imgUrl) {
        NetWorkManager
                .getInstance()
                .getService()
                .updateUserImg(imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
            @Override
            public void onSuccess(String data, NetResult<String> result) {
                // Skips the image load if the fragment has detached before the update returns.
                if (getContext() == null) {
                    return;
                }
                Glide.with(getContext()).load(imgUrl).into(civ);
            }
        });
    }

}
