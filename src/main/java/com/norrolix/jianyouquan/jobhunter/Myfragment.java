/*
 * Builds a user's personal page: onCreateView inflates the layout, binds each view and routes its
 * clicks to one shared handler, and every onStart fires four independent network requests whose
 * responses fill the username, avatar, task counters and recruitment counters and cache account
 * fields. Most clicks open a detail activity with string extras; two instead post a sticky
 * RoleMessage on EventBus to switch role. A five-cell grid, backed by two parallel arrays, opens
 * service, account, password, feedback and settings screens. A picker path uploads a chosen image,
 * saves its URL through a second request, then shows it as the avatar.
 */
package com.norrolix.jianyouquan.jobhunter;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.WebTitleActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.bean.TaskNumBean;
import com.norrolix.jianyouquan.bean.TaskNumExtensionBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.other.AccountManagementActivity;
import com.norrolix.jianyouquan.interviewer.other.BusinessModifyPwdActivity;
import com.norrolix.jianyouquan.interviewer.other.BusinessSettingActivity;
import com.norrolix.jianyouquan.interviewer.other.FeedBackActivity;
import com.norrolix.jianyouquan.jobhunter.me.UserCollectionActivity;
import com.norrolix.jianyouquan.jobhunter.me.resume.ResumeActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.UserTaskActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.extension.UserTaskExtensionActivity;
import com.norrolix.jianyouquan.jobhunter.me.wallet.UserWalletActivity;
import com.norrolix.jianyouquan.utils.GlideEngine;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Myfragment extends Fragment implements View.OnClickListener {
    /**
     * Taken from the inflater in onCreateView and later used by Glide in the initData callback.
     */
    private Context context;
    private RecyclerView recycleView;
    /**
     * Icon and label for each grid cell, both indexed by adapter position; the two arrays must
     * keep the same length as the count in getItemCount, which is 5.
     */
    private int[] intsicon = new int[]{R.mipmap.ic_contact_us, R.mipmap.ic_chage_bind_phone, R.mipmap.ic_modify_pwd, R.mipmap.ic_about_us, R.mipmap.ic_setting};
    private String[] strsname = new String[]{"客服中心", "账号管理", "修改密码", "意见反馈", "设置"};
    private RelativeLayout rl_interviewer;
    private RelativeLayout rlWallet;
    private CircleImageView mCiv;
    private TextView tv_username;
    private TextView tv_task_all;
    private TextView tv_task_apply;
    private TextView tv_task_settle;
    private TextView tv_task_end;
    private RelativeLayout rl_task_all;
    private RelativeLayout rl_task_apply;
    private RelativeLayout rl_task_settle;
    private RelativeLayout rl_task_end;
    private RelativeLayout rl_task;
    private RelativeLayout rl_complete_resume;
    private ImageView iv_edit_name;
    /**
     * payPassword, mobile and realName stay null until a getInfo response arrives with a non-null
     * userOrdinary; the wallet and account-management taps are ignored while the value they need
     * is empty.
     */
    private String payPassword;
    private String mobile;
    private String realName;
    private RelativeLayout rl_to_agent;
    private RelativeLayout rl_my_favourite;
    private RelativeLayout rl_task_apply_extension;
    private TextView tv_task_apply_extension;
    private RelativeLayout rl_task_settle_extension;
    private TextView tv_task_settle_extension;
    private RelativeLayout rl_task_end_extension;
    private TextView tv_task_end_extension;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        View view = View.inflate(context, R.layout.fragment_my, null);
        recycleView = view.findViewById(R.id.recycleView);
        rl_interviewer = view.findViewById(R.id.rl_to_interviewer);
        rlWallet = view.findViewById(R.id.rl_wallet);

        // Four columns, so the five grid cells lay out as four in the first row and one in the
        // second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(gridLayoutManager);
        GridAdapter gridAdapter = new GridAdapter();
        recycleView.setAdapter(gridAdapter);
        mCiv = view.findViewById(R.id.civ);
        tv_username = view.findViewById(R.id.tv_username);
        rl_task = view.findViewById(R.id.rl_task);
        iv_edit_name = view.findViewById(R.id.iv_edit_name);
        tv_task_all = view.findViewById(R.id.tv_task_all);
        tv_task_apply = view.findViewById(R.id.tv_task_apply);
        tv_task_settle = view.findViewById(R.id.tv_task_settle);
        tv_task_end = view.findViewById(R.id.tv_task_end);
        rl_task_all = view.findViewById(R.id.rl_task_all);
        rl_task_apply = view.findViewById(R.id.rl_task_apply);
        rl_task_settle = view.findViewById(R.id.rl_task_settle);
        rl_task_end = view.findViewById(R.id.rl_task_end);
        rl_complete_resume = view.findViewById(R.id.rl_complete_resume);
        rl_to_agent = view.findViewById(R.id.rl_to_agent);
        rl_my_favourite = view.findViewById(R.id.rl_my_favourite);
        //招聘任务
        tv_task_apply_extension = view.findViewById(R.id.tv_task_apply_extension);
        rl_task_apply_extension = view.findViewById(R.id.rl_task_apply_extension);
        rl_task_settle_extension=view.findViewById(R.id.rl_task_settle_extension);
        tv_task_settle_extension = view.findViewById(R.id.tv_task_settle_extension);
        rl_task_end_extension = view.findViewById(R.id.rl_task_end_extension);
        tv_task_end_extension=view.findViewById(R.id.tv_task_end_extension);

        // Must follow every findViewById above, because it calls setOnClickListener on each of
        // those fields.
        initListener();
        return view;
    }

    /**
     * Fetches the current user's account record and copies mobile, realName and payPassword into
     * fields that later click handlers read.
     */
    private void getInfo() {
        NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 userInfoBean, NetResult<UserInfoBean2> netResult) {
                        UserInfoBean2.UserOrdinaryBean userOrdinary = userInfoBean.getUserOrdinary();
                        // When userOrdinary is null the fields keep whatever an earlier response
                        // set.
                        if (userOrdinary != null) {
                            mobile = userOrdinary.getMobile();
                            realName = userOrdinary.getRealName();
                            payPassword = userOrdinary.getPayPassword();
                            String payPasswordUser = userOrdinary.getPayPassword();
                            // The pay password is also persisted through SpUtils under the key
                            // payPasswordUser, so it outlives this fragment.
                            SpUtils.setValue(getContext(), "payPasswordUser", payPasswordUser);
                        }
                    }
                });
    }

    private void initData() {
        // The userId saved in SpUtils selects whose profile is fetched; the username and avatar
        // URL in the response fill the header, and the URL is also cached under user_img.
        String userId = SpUtils.getValue(getContext(), "userId");
        NetWorkManager.getInstance().getService()
                .getselectOrdinaryUserMsg(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ResumeBean>() {
                    @Override
                    public void onSuccess(ResumeBean resumeBean, NetResult<ResumeBean> netResult) {
                        String fullName = resumeBean.getFullName();
                        String user_img = resumeBean.getUserImg();
                        String username = resumeBean.getUsername();
                        tv_username.setText(username);
                        Glide.with(context).load(user_img).into(mCiv);
                        SpUtils.setValue(getContext(), "user_img", user_img);

                    }
                });
    }

    private void initListener() {
        rl_interviewer.setOnClickListener(this);
        mCiv.setOnClickListener(this);
        rlWallet.setOnClickListener(this);
        rl_task.setOnClickListener(this);
        rl_task_all.setOnClickListener(this);
        rl_task_apply.setOnClickListener(this);
        rl_task_settle.setOnClickListener(this);
        rl_task_end.setOnClickListener(this);
        rl_complete_resume.setOnClickListener(this);
        iv_edit_name.setOnClickListener(this);
        rl_to_agent.setOnClickListener(this);
        rl_my_favourite.setOnClickListener(this);

        rl_task_apply_extension.setOnClickListener(this);
        rl_task_settle_extension.setOnClickListener(this);
        rl_task_end_extension.setOnClickListener(this);
    }


    /**
     * Posts RoleMessage "3" as a sticky event, so a subscriber that registers after this call
     * still receives it.
     */
    private void changeRoles() {
        RoleMessage msg = new RoleMessage("3");
        EventBus.getDefault().postSticky(msg);
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view id registered in initListener; a view with no matching case is
        // ignored.
        switch (v.getId()) {
            case R.id.rl_to_interviewer:
                changeRoles();
                break;
            case R.id.civ:
            case R.id.iv_edit_name:
                toResumeActivity();
                break;
            case R.id.rl_wallet:
                // realName comes from getInfo; until it has arrived non-empty the tap opens
                // nothing. The wallet screen receives both realName and payPassword.
                if (!TextUtils.isEmpty(realName)) {
                    Intent intent = new Intent(getActivity(), UserWalletActivity.class);
                    intent.putExtra("realName", realName);
                    intent.putExtra("payPassword", payPassword);
                    startActivity(intent);
                }
                break;
            case R.id.rl_task:
                // Opened without a type extra, unlike the four counter cells below, which pass
                // type 0, 1, 3 and 4.
                startActivity(new Intent(getActivity(), UserTaskActivity.class));
                break;
            case R.id.rl_task_all:
                Intent intent1 = new Intent(getActivity(), UserTaskActivity.class);
                intent1.putExtra("type", "0");
                startActivity(intent1);
                break;
            case R.id.rl_task_apply:
                Intent intent2 = new Intent(getActivity(), UserTaskActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.rl_task_settle:
                Intent intent3 = new Intent(getActivity(), UserTaskActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.rl_task_end:
                Intent intent4 = new Intent(getActivity(), UserTaskActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.rl_complete_resume:
                isCompleteResume();
                break;
            case R.id.rl_to_agent:
                // Same sticky posting as changeRoles, here with the value "2".
                RoleMessage msg = new RoleMessage("2");
                EventBus.getDefault().postSticky(msg);
                break;
            case R.id.rl_my_favourite://我的收藏
                Intent i = new Intent(getActivity(), UserCollectionActivity.class);
                startActivity(i);
                break;
            case R.id.rl_task_apply_extension:
                // The recruitment task screen takes a status extra instead of type: 1 for the
                // apply cell, 3 for the end cell.
                Intent in = new Intent(getActivity(), UserTaskExtensionActivity.class);
                in.putExtra("status", "1");
                startActivity(in);
                break;
            case R.id.iv_more_extension:
                Intent i1 = new Intent(getActivity(), UserTaskExtensionActivity.class);
                i1.putExtra("status", "1");
                startActivity(i1);
                break;
            case R.id.rl_task_settle_extension:
                break;
            case R.id.rl_task_end_extension:
                Intent i2 = new Intent(getActivity(), UserTaskExtensionActivity.class);
                i2.putExtra("status", "3");
                startActivity(i2);
                break;
        }
    }

    /**
     * Fetches the profile again rather than reusing the initData result, serialises the whole
     * ResumeBean to JSON with Gson and hands it to ResumeActivity as the msg extra. requireNonNull
     * throws if the fragment has no context at the moment of the tap.
     */
    private void toResumeActivity() {
        String userId = SpUtils.getValue(Objects.requireNonNull(getContext()), "userId");
        NetWorkManager.getInstance().getService()
                .getselectOrdinaryUserMsg(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ResumeBean>() {
                    @Override
                    public void onSuccess(ResumeBean resumeBean, NetResult<ResumeBean> netResult) {
                        Gson gson = new Gson();
                        String strData = gson.toJson(resumeBean);
                        Intent intent = new Intent(getActivity(), ResumeActivity.class);
                        intent.putExtra("msg", strData);
                        startActivity(intent);

                    }
                });
    }

    /**
     * Holds the icon and label views of one item_grid cell, looked up once when the holder is
     * created.
     */
    private class GridHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_text;

        private GridHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_text = itemView.findViewById(R.id.tv_name);
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<GridHolder> {
        @NonNull
        @Override
        public GridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.item_grid, null);

            return new GridHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GridHolder holder, int position) {
            holder.tv_text.setText(strsname[position]);
            holder.iv_icon.setImageResource(intsicon[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                        case 0:
                            // The first cell opens WebActivity with type 8.
                            Intent intent0 = new Intent(getActivity(), WebActivity.class);
                            intent0.putExtra("type", "8");
                            startActivity(intent0);
                            break;
                        case 1:
                            // Account management needs the mobile cached by getInfo; without it
                            // the tap does nothing.
                            if (!TextUtils.isEmpty(mobile)) {
                                Intent intent = new Intent(getActivity(), AccountManagementActivity.class);
                                intent.putExtra("mobile", mobile);
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), BusinessModifyPwdActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(getActivity(), FeedBackActivity.class));
                            break;
                        case 4:
                            Intent intent = new Intent(getActivity(), BusinessSettingActivity.class);
                            intent.putExtra("userRole", "1");
                            startActivity(intent);
                            break;
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Fixed at 5 rather than taken from the arrays, so changing the menu means editing
            // both arrays and this count together.
            return 5;
        }
    }

    /**
     * Runs on every start, so coming back from any screen opened here refreshes the header and
     * counters. The four requests run in parallel on the io scheduler, and each callback updates
     * only its own views on the main thread, so the order in which responses arrive does not
     * matter.
     */
    @Override
    public void onStart() {
        super.onStart();
        getInfo();
        initData();
        NetWorkManager.getInstance().getService()
                .getSelectOrdiTaskNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<TaskNumBean>() {


                    @Override
                    public void onSuccess(TaskNumBean taskNumBean, NetResult<TaskNumBean> netResult) {
                        int taskAll = taskNumBean.getTaskAll();
                        int taskApply = taskNumBean.getTaskApply();
                        int taskEnd = taskNumBean.getTaskEnd();
                        int taskSettl = taskNumBean.getTaskSettl();
                        // Each int is turned into a String first, because TextView.setText(int)
                        // would treat the number as a string resource id.
                        tv_task_all.setText(taskAll + "");
                        tv_task_apply.setText(taskApply + "");
                        tv_task_settle.setText(taskSettl + "");
                        tv_task_end.setText(taskEnd + "");
                    }
                });
        //招聘任务个数
        NetWorkManager.getInstance()
                .getService()
                .selectPromoteNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<TaskNumExtensionBean>() {

                    @Override
                    public void onSuccess(TaskNumExtensionBean taskNumExtensionBean, NetResult<TaskNumExtensionBean> netResult) {

                        // String.valueOf serves the same purpose as the concatenation above:
                        // setText must receive text, not an int.
                        tv_task_apply_extension.setText(String.valueOf(taskNumExtensionBean.getEnrollNum()));
                        tv_task_settle_extension.setText(String.valueOf(taskNumExtensionBean.getSettleNum()));
                        tv_task_end_extension.setText(String.valueOf(taskNumExtensionBean.getEndEnrollNum()));
                    }
                });
    }

    /**
     * Decides where the complete-resume cell leads. Only currentRole 1 acts: an empty schoolName
     * sends the user to ResumeActivity with the profile as JSON, as toResumeActivity does;
     * otherwise WebTitleActivity opens. For any other role the tap has no effect.
     */
    private void isCompleteResume() {
        NetWorkManager.getInstance().getService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {

                    @Override
                    public void onSuccess(UserInfoBean2 userInfoBean2, NetResult<UserInfoBean2> netResult) {
                        int currentRole = userInfoBean2.getCurrentRole();
                        if (currentRole == 1) {
                            String schoolName = userInfoBean2.getUserOrdinary().getSchoolName();
                            if (TextUtils.isEmpty(schoolName)) {

                                String userId = SpUtils.getValue(Objects.requireNonNull(getContext()), "userId");
                                // The profile request is started inside the first response, so
                                // ResumeActivity opens only after both calls succeed.
                                NetWorkManager.getInstance().getService()
                                        .getselectOrdinaryUserMsg(userId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new MyNetObserver<ResumeBean>() {
                                            @Override
                                            public void onSuccess(ResumeBean resumeBean, NetResult<ResumeBean> netResult) {
                                                Gson gson = new Gson();
                                                String strData = gson.toJson(resumeBean);
                                                Intent intent = new Intent(getActivity(), ResumeActivity.class);
                                                intent.putExtra("msg", strData);
                                                startActivity(intent);

                                            }
                                        });
                            } else {
                                Intent intent = new Intent(getActivity(), WebTitleActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the picture selector for exactly one image, with camera, preview, free-style crop
     * under a circular dim layer and compression at quality 90 enabled; the selection is delivered
     * to MyResultCallback, which uploads it.
     */
    private void openAlbum() {
        PictureSelector.create(Myfragment.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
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

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            String path = "";

            // With single selection the list holds one item; if it held more, the last item's path
            // would win. A cropped but uncompressed image uses the crop path, any compressed image
            // uses the compressed path, and anything else uses the original path.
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

            // Sent as multipart: imgType 1 in the map plus the file under the form field named
            // file.
            HashMap<String, Integer> bodyMap = new HashMap<>();
            bodyMap.put("imgType", 1);
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            NetWorkManager.getInstance().getService().upLoadImg(bodyMap, part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<AllRoundBean>() {

                        @Override
                        public void onSuccess(AllRoundBean allRoundBean, NetResult<AllRoundBean> netResult) {
                            // The URL is read from the NetResult wrapper, not from the
                            // AllRoundBean body.
                            String imgUrl = netResult.getImgUrl();

                            setHead(imgUrl);
                        }
                    });
        }

        /**
         * Cancelling the picker uploads nothing and leaves the avatar unchanged.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Sends the uploaded image URL to the server and loads that URL into the avatar only after the
     * call succeeds, so the header changes only once the server has accepted it.
     */
    private void setHead(String imgUrl) {
        NetWorkManager.getInstance().getService().toupdateJobDeduCauseMsg(imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {

                    @Override
                    public void onSuccess(String s, NetResult<String> netResult) {
                        Glide.with(getContext()).load(imgUrl).into(mCiv);
                    }
                });
    }
}
