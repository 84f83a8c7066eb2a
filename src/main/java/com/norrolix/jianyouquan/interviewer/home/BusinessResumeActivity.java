/*
 * Shows one user's profile and résumé, and lets the viewer call that user or open a private chat
 * with them. onCreate binds the views and attaches ListAdapter to the list. It then sends one
 * profile request for the userId extra, run on an IO thread with the result delivered on the main
 * thread. onSuccess fills the header, activity label, education, work, campus and certificate
 * sections, and hides each optional section whose source string is empty. It also stores mobile,
 * userImg and username in fields that onViewClicked reads later, so the call and chat actions see
 * null values until the response arrives.
 */
package com.norrolix.jianyouquan.interviewer.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.PracticalExperiencaBean;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessResumeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_mobile)
    LinearLayout tvMobile;
    @BindView(R.id.tv_un_complete)
    TextView tvUnComplete;
    @BindView(R.id.tv_last_live_time)
    TextView tvLastLiveTime;
    @BindView(R.id.tv_education_name)
    TextView tvEducationName;
    @BindView(R.id.tv_education_year)
    TextView tvEducationYear;
    @BindView(R.id.tv_education_msg)
    TextView tvEducationMsg;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_school_year)
    TextView tvSchoolYear;
    @BindView(R.id.tv_school_post)
    TextView tvSchoolPost;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_person_tag)
    TextView tvPersonTag;
    @BindView(R.id.ll_person_tag)
    LinearLayout llPersonTag;
    @BindView(R.id.ll_credentials)
    LinearLayout llCredentials;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Work-experience entries read by ListAdapter. onSuccess replaces the whole list, and the
     * adapter reads this field on every call, so the new entries appear after
     * notifyDataSetChanged.
     */
    private List<PracticalExperiencaBean> list = new ArrayList<>();
    /**
     * Id from the launching intent, or null if the extra is absent. It is used for the profile
     * request, and with "_1" appended as the chat target id.
     */
    private String userId;
    /**
     * Certificate tags that updateCredentials turns into one TextView each.
     */
    private List<String> credentials=new ArrayList<>();
    @BindView(R.id.ll_credentials_root)
    LinearLayout llCredentialsRoot;
    /**
     * Filled only in onSuccess and read by the chat action, so a tap before the response sends
     * null here.
     */
    private String username;
    private String userImg;
    /**
     * Filled only in onSuccess. The phone click ignores a null or empty value.
     */
    private String mobile;
    private ListAdapter listAdapter;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.tv_school_des)
    TextView tvSchoolDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_resume);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        tvTitle.setText("");
        // The adapter is attached before any data arrives, so the list shows zero rows until
        // workExp is parsed.
        listAdapter = new ListAdapter();
        lv.setAdapter(listAdapter);
        // Views are only touched inside onSuccess, which observeOn delivers on the main thread.
        NetWorkManager.getInstance().getService().getselectOrdinaryUserMsg(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ResumeBean>() {
                    @Override
                    public void onSuccess(ResumeBean entity, NetResult<ResumeBean> data) {
                        mobile = entity.getMobile();
                        userImg = entity.getUserImg();
                        username = entity.getUsername();
                        Glide.with(getApplicationContext())
                                .load(userImg)
                                .into(civ);
                        tvFullName.setText(entity.getFullName());
                        String defaultRate = entity.getDefaultRate();
                        // Shown as a percentage, so "12" becomes "12%".
                        tvUnComplete.setText(defaultRate+"%");
                        int age = entity.getAge();
                        long lastTime = UIUtils.getDaysDifferenceReturnLong(entity.getLastLoginTime());
                        // The thresholds are in milliseconds: one minute, one hour, one day and
                        // one week. For example, 5,400,000 fails the first two checks, passes the
                        // third, and 5,400,000 / 3,600,000 = 1 gives the one-hour-ago label.
                        if (lastTime<1000*60){
                            tvLastLiveTime.setText("活跃度：刚刚");
                        }else if (lastTime<1000*60*60){
                            long l = lastTime / (60 * 1000);
                            tvLastLiveTime.setText("活跃度："+l+"分钟前");
                        }else if (lastTime<1000*60*60*24){
                            long l = lastTime / (60 * 60 * 1000);
                            tvLastLiveTime.setText("活跃度："+l+"小时前");
                        }else if (lastTime<1000*60*60*24*7){
                            long l = lastTime / (24 * 60 * 60 * 1000);
                            tvLastLiveTime.setText("活跃度："+l+"天前");
                        }else {
                            tvLastLiveTime.setText("活跃度：一周前");
                        }
                        String partTime = entity.getPartTime();
                        String studentNo="";
                        // A null partTime is mapped to "" because switching on a null String
                        // throws NullPointerException. Values other than "1" to "3" leave
                        // studentNo empty.
                        switch (partTime == null ? "" : partTime) {
                            case "1":
                                studentNo="在校学生";
                                break;
                            case "2":
                                studentNo="自由职业";
                                break;
                            case "3":
                                studentNo="上班族";
                                break;
                        }
                        int education = entity.getEducation();
                        // For example, age 20, partTime "1" and education 3 give "20岁·在校学生·本科".
                        // Values outside 0 to 5 leave tvMsg unchanged.
                        switch (education) {
                            case 0:
                                tvMsg.setText(age + "岁·" + studentNo + "·其他");
                                break;
                            case 1:
                                tvMsg.setText(age + "岁·" + studentNo + "·高中/高职/技校");
                                break;
                            case 2:
                                tvMsg.setText(age + "岁·" + studentNo + "·专科");
                                break;
                            case 3:
                                tvMsg.setText(age + "岁·" + studentNo + "·本科");
                                break;
                            case 4:
                                tvMsg.setText(age + "岁·" + studentNo + "·硕士");
                                break;
                            case 5:
                                tvMsg.setText(age + "岁·" + studentNo + "·博士");
                                break;
                        }
                        String schoolName = entity.getSchoolName();
                        String schoolMajor = entity.getSchoolMajor();
                        String schoolStartEndTime = entity.getSchoolStartEndTime();
                        tvEducationName.setText(schoolName);
                        tvEducationMsg.setText(schoolMajor);
                        tvEducationYear.setText(schoolStartEndTime);
                        String workExp = entity.getWorkExp();
                        String skillsCert = entity.getSkillsCert();
                        String schoolWordExp = entity.getSchoolWordExp();
                        String personTag = entity.getPersonTag();
                        Gson gson = new Gson();
                        // workExp holds a JSON array of entries. The TypeToken keeps the List
                        // element type, which Gson needs in order to build PracticalExperiencaBean
                        // objects.
                        if (TextUtils.isEmpty(workExp)){
                            rlWork.setVisibility(View.GONE);
                        }else {
                            Type type = new TypeToken<List<PracticalExperiencaBean>>() {
                            }.getType();
                            list=gson.fromJson(workExp, type);
                            listAdapter.notifyDataSetChanged();
                        }
                        if (TextUtils.isEmpty(personTag)){
                            llPersonTag.setVisibility(View.GONE);
                        }else {
                            tvPersonTag.setText(personTag);
                        }
                        if (TextUtils.isEmpty(schoolWordExp)){
                            rlSchool.setVisibility(View.GONE);
                        }else {
                            // Unlike workExp, schoolWordExp holds a single JSON object, which
                            // fills one campus-experience block.
                            PracticalExperiencaBean bean = gson.fromJson(schoolWordExp, PracticalExperiencaBean.class);
                            String time = bean.getTime();
                            String title = bean.getTitle();
                            String position = bean.getPosition();
                            String desc = bean.getDesc();
                            tvSchoolName.setText(title);
                            tvSchoolYear.setText(time);
                            tvSchoolPost.setText(position);
                            // The description view is hidden when desc is empty and shown
                            // otherwise, with a fixed heading prepended.
                            if (TextUtils.isEmpty(desc)){
                                tvSchoolDes.setVisibility(View.GONE);
                            }else {
                                tvSchoolDes.setVisibility(View.VISIBLE);
                                tvSchoolDes.setText("经历描述：\n\n"+desc);
                            }
                        }
                        if (TextUtils.isEmpty(skillsCert)){
                            llCredentialsRoot.setVisibility(View.GONE);
                        }else {
                            llCredentialsRoot.setVisibility(View.VISIBLE);
                            // UIUtils.StringToList splits the certificate string into tags, and
                            // updateCredentials draws them.
                            credentials =UIUtils.StringToList(skillsCert);
                            updateCredentials();
                        }
                    }
                });
    }

    /**
     * Rebuilds the certificate row from credentials, adding one styled TextView per tag with a
     * 10-pixel right margin.
     */
    private void updateCredentials() {
        // Clearing first means a repeat call replaces the tags instead of appending duplicates.
        llCredentials.removeAllViews();
        for (int i = 0; i < credentials.size(); i++) {
            String tag = credentials.get(i);
            TextView tv = new TextView(getApplicationContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(11);
            tv.setPadding(5, 3, 5, 3);
            tv.setTextColor(getResources().getColor(R.color.textColorLight));
            tv.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
            tv.setText(tag);
            // This cast holds because the params set two statements earlier are
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.setMargins(0, 0, 10, 0);
            tv.setLayoutParams(layoutParams);
            tv.setTextColor(getResources().getColor(R.color.textColorLight));
            llCredentials.addView(tv);
        }
    }

    /**
     * Handles back, the phone row and the chat button, all routed here by the click listeners that
     * the binding class installs.
     */
    @OnClick({R.id.iv_back, R.id.ll_mobile, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.ll_mobile:
                //电话
                if (!TextUtils.isEmpty(mobile)){
                    CallPhone(mobile);
                }

                break;
            case R.id.tv_commit:
                //私聊
                io.rong.imlib.model.UserInfo info=new io.rong.imlib.model.UserInfo(userId+"_1",username,userImg == null ? null : Uri.parse(userImg));
                RongIM.getInstance().refreshUserInfoCache(info);
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,userId+"_1", "私聊");
                break;
        }
    }
    /**
     * Asks for CALL_PHONE through RxPermissions. If it is granted, the app dials with ACTION_CALL;
     * otherwise it shows a toast. The tel: URI is built from the field mobile, not from the phone
     * parameter.
     */
    private void CallPhone(String phone) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Uri uri = Uri.parse("tel:" + mobile);
                        // Permission is checked again before ACTION_CALL, and if it is missing the
                        // system settings screen opens instead.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this,"请到设置中打开电话权限",Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }else {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(this,"请到设置中打开电话权限",Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Turns each entry in list into an inflated work-experience row with description, title, job
     * type, position and time.
     */
    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // Nothing in this document calls getItem or getItemId, so these return fixed values.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view passed in is not reused.
            view = View.inflate(getApplicationContext(), R.layout.item_work_experience, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_position = view.findViewById(R.id.tv_position);
            TextView tv_time = view.findViewById(R.id.tv_time);
            ImageView iv_arrow_right = view.findViewById(R.id.iv_arrow_right);
            TextView tv_des = view.findViewById(R.id.tv_des);
            tv_des.setVisibility(View.VISIBLE);
            iv_arrow_right.setVisibility(View.INVISIBLE);
            PracticalExperiencaBean bean = list.get(i);
            String desc = bean.getDesc();
            tv_des.setText("工作内容：\n\n"+desc);
            tv_name.setText(bean.getTitle());
            String jobType = bean.getJobType();
            // jobType "1" becomes "兼职" and "2" becomes "全职"; any other value gives an empty
            // prefix, for example " | " followed by the position.
            String zhiwwei=jobType.equals("1")?"兼职":jobType.equals("2")?"全职":"";
            tv_position.setText(zhiwwei+" | "+bean.getPosition());
            tv_time.setText(bean.getTime());
            return view;
        }
    }
}
