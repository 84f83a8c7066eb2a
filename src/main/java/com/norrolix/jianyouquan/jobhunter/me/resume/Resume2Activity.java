/*
 * Lets a job seeker review and edit a resume, then submit it. The resume arrives as JSON in the
 * "msg" extra and is parsed into resumeBean, which is the one record commit() reads back. The
 * personal tag, school experience and work experiences are edited in child screens started for a
 * result with codes 10, 11 and 12. onActivityResult writes each returned value into resumeBean and
 * refreshes the matching view. Work entries live in list and are drawn by MyAdapter, certificates
 * live in credentials and are drawn as text chips in llCredentials, and a CredentialsBean event
 * replaces the certificate list after a deletion screen.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.CustomInterface.OnLimitClickHelper;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.CredentialsBean;
import com.norrolix.jianyouquan.bean.PracticalExperiencaBean;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each section edit must be written back into resumeBean, because commit() reads all section
 * values from it except the work list, which it serializes from list.
 */
public class Resume2Activity extends BaseActivity {

    @BindView(R.id.iv_add_work)
    ImageView ivAddWork;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_personal_advantage)
    RelativeLayout rlPersonalAdvantage;
    @BindView(R.id.tv_personal_advantage)
    TextView tvPersonalAdvantage;
    @BindView(R.id.rl_practical_experience)
    RelativeLayout rlPracticalExperience;
    @BindView(R.id.tv_practical_experience)
    TextView tvPracticalExperience;
    @BindView(R.id.rl_credentials)
    RelativeLayout rlCredentials;
    @BindView(R.id.add_credentials)
    ImageView addCredentials;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_credentials)
    LinearLayout llCredentials;
    @BindView(R.id.tv_credentials_notice)
    TextView tvCredentialsNotice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_work_exp_notice)
    TextView tvWorkExpNotice;
    /**
     * Adapter for the work experience ListView; it reads the outer list field on every call.
     */
    private MyAdapter mAdapter;
    private ResumeBean resumeBean;
    /**
     * Work experience entries shown in lv, capped at 3 by the add button and serialized into
     * resumeBean's workExp after each change.
     */
    private List<PracticalExperiencaBean> list = new ArrayList<>();
    /**
     * Certificate names in display order, rendered as chips and joined into resumeBean's
     * skillsCert by UIUtils.listToString.
     */
    private List<String> credentials = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume2);
        // Views must be bound before initData(), which immediately writes to tvTitle, lv and the
        // other bound views.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initListener() {

        tvCommit.setOnClickListener(new OnLimitClickHelper(v -> commit()));
    }

    private void initData() {
        tvTitle.setText("我的简历");
        Intent intent = getIntent();
        String msg=intent.getStringExtra("msg");
        final Gson gson=new Gson();
        // Every later read of the resume comes from this parsed bean, so the caller must pass the
        // full resume JSON under "msg".
        resumeBean = gson.fromJson(msg, ResumeBean.class);
        mAdapter = new MyAdapter();
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row sends that entry as JSON together with its index, so the returned
                // result can replace the entry at the same position instead of appending.
                PracticalExperiencaBean bean = list.get(position);
                String msg=gson.toJson(bean);
                Intent intent=new Intent(Resume2Activity.this,WorkExperienceActivity.class);
                intent.putExtra("type","工作经历");
                intent.putExtra("position",position);
                intent.putExtra("msg",msg);
                startActivityForResult(intent,12);
            }
        });

        String workExp=resumeBean.getWorkExp();
        String personTag=resumeBean.getPersonTag();
        String schoolWordExp=resumeBean.getSchoolWordExp();
        String skillsCert=resumeBean.getSkillsCert();
        // Each section fills its view only when the stored value is non-empty; otherwise the
        // layout's default text stays.
        if (!TextUtils.isEmpty(personTag)){
            tvPersonalAdvantage.setText(personTag);
        }
        if (!TextUtils.isEmpty(schoolWordExp)){
            PracticalExperiencaBean schoolExpBean=gson.fromJson(schoolWordExp,PracticalExperiencaBean.class);
            tvPracticalExperience.setText(schoolExpBean.getTitle());
        }
        if (!TextUtils.isEmpty(skillsCert)){
            // The stored certificate string is split back into a list, and updateCredentials()
            // draws one chip per item and writes the joined string back into skillsCert.
            credentials=UIUtils.StringToList(skillsCert);
            updateCredentials();
        }
        if (!TextUtils.isEmpty(workExp)){
            // A TypeToken is needed so Gson builds a List of PracticalExperiencaBean rather than a
            // list of generic maps. The field is reassigned, which works because MyAdapter reads
            // list on each call.
            list=gson.fromJson(workExp,new TypeToken<List<PracticalExperiencaBean>>(){}.getType());
            if (list==null){
                list=new ArrayList<>();
            }
            mAdapter.notifyDataSetChanged();
        }
        // JSON that parses to null is replaced by an empty list above; the null check before size
        // remains as a guard.
        if (list==null||list.size()==0){
            tvWorkExpNotice.setVisibility(View.VISIBLE);
        }else {
            tvWorkExpNotice.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick({R.id.add_credentials, R.id.iv_add_work, R.id.iv_back, R.id.rl_credentials, R.id.rl_personal_advantage, R.id.rl_practical_experience})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_credentials:
                showCredentialsDialog();
                break;
            case R.id.iv_add_work:
                // At most three work entries are allowed; with 3 or more the toast shows and no
                // screen opens.
                if (list.size()>=3){
                    ToastUtil.showShort(getApplicationContext(),"最多可添加3条");
                    return;
                }
                Intent intent=new Intent(Resume2Activity.this,WorkExperienceActivity.class);
                intent.putExtra("type","工作经历");
                // Position -1 marks a new entry, and onActivityResult appends rather than replaces
                // when it sees that value.
                intent.putExtra("position",-1);
                startActivityForResult(intent,12);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_credentials:
                // With no certificates yet, the add dialog opens directly. Otherwise the joined
                // list goes to the deletion screen, whose changes come back through onMessageEvent
                // rather than onActivityResult.
                if (credentials.size() == 0) {
                    showCredentialsDialog();
                } else {
                    String msg = UIUtils.listToString(credentials);
                    Intent intent1 = new Intent(Resume2Activity.this, CredentialsDeleteActivity.class);
                    intent1.putExtra("msg", msg);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_personal_advantage:
                Intent intent2 = new Intent(Resume2Activity.this, PersonalAdvantageActivity.class);
                // The current value is passed so the child screen can start from it; its edited
                // value returns with result code 10.
                intent2.putExtra("tag",resumeBean.getPersonTag());
                startActivityForResult(intent2, 10);
                break;
            case R.id.rl_practical_experience:
                Intent intent3 = new Intent(Resume2Activity.this, SchoolExperienceActivity.class);
                intent3.putExtra("msg",resumeBean.getSchoolWordExp());
                startActivityForResult(intent3, 11);
                break;
        }
    }
    /**
     * Checks required fields in a fixed order and stops at the first one missing, showing its
     * toast. A sex of 0 and an education of -1 count as unset. It then sends the whole resume in
     * one update call.
     */
    private void commit() {
        String userId=resumeBean.getUserId();
        String userImg=resumeBean.getUserImg();
        String name=resumeBean.getFullName();
        int sex=resumeBean.getSex();
        String birthday=resumeBean.getBirthday();
        int education=resumeBean.getEducation();
        String school=resumeBean.getSchoolName();
        String startAndEndTime=resumeBean.getSchoolStartEndTime();
        String majar=resumeBean.getSchoolMajor();
        String username=resumeBean.getUsername();
        String mobile=resumeBean.getMobile();
        if (TextUtils.isEmpty(username)){
            ToastUtil.showShort(getApplicationContext(),"用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)){
            ToastUtil.showShort(getApplicationContext(),"真实姓名不能为空");
            return;
        }
        if (sex==0){
            ToastUtil.showShort(getApplicationContext(),"性别不能为空");
            return;
        }
        if (TextUtils.isEmpty(birthday)){
            ToastUtil.showShort(getApplicationContext(),"生日不能为空");
            return;
        }
        getAgeFromBirthTime(birthday);
        if (TextUtils.isEmpty(resumeBean.getPartTime())){
            ToastUtil.showShort(getApplicationContext(),"身份类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(majar)||TextUtils.isEmpty(startAndEndTime)||TextUtils.isEmpty(school)||education==-1){
            ToastUtil.showShort(getApplicationContext(),"教育经历不能为空");
            return;
        }

        // workExp stays null when there are no entries, so the request carries null rather than an
        // empty JSON array.
        String workExp=null;
        if (list!=null&&list.size()>0){
            Gson gson=new Gson();
            workExp=gson.toJson(list);
        }

        // Arguments are positional, and the null slots are fields this screen leaves unset. City,
        // district and address come from SpUtils storage, not from resumeBean. The call runs on
        // the io scheduler, and the success callback runs on the main thread.
        NetWorkManager.getInstance().getService().updateUserMsg(userId,userImg,username, null,null, null, null,null, null,null, null, null,
                mobile, resumeBean.getPartTime(), resumeBean.getEducation()+"", school, startAndEndTime, majar,
                resumeBean.getSchoolWordExp(), resumeBean.getPersonTag(), workExp, resumeBean.getSkillsCert(),
                SpUtils.getValue(getApplicationContext(),"city"),SpUtils.getValue(getApplicationContext(),"district"),
                SpUtils.getValue(getApplicationContext(),"address")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<String>() {
            @Override
            public void onSuccess(String content, NetResult<String> result) {
                // On success the main job hunter screen opens; this activity is not finished here.
                Intent intent=new Intent(Resume2Activity.this,MainJobHunterActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 根据用户出生日算出年龄
     */
    public  int getAgeFromBirthTime(String birthTime) {
        // The pattern expects dots between year, month and day, so a birthday stored as yyyy-MM-dd
        // fails to parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // birthDay starts as the current time, so a failed parse leaves it at now and the method
        // returns 0: year, month and day differences are all zero.
        Date birthDay=new Date();
        try {
            birthDay = simpleDateFormat.parse(birthTime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 on both the current and birth month.
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH)+1;  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH)+1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Whole years come from the year difference, minus one if this year's birthday has not yet
        // come. Example: a year difference of 20, birth month 8 day 15, current month 6 day 10
        // gives monthMinu -2, so the result is 19. In the same month with current day 20, dayMinu
        // is 5 and the result stays 20.
        int age = yearNow - yearBirth;   //计算整岁数
        int monthMinu=monthNow-monthBirth;
        int dayMinu=dayOfMonthNow-dayOfMonthBirth;
        // The clamp runs before the birthday adjustment below.
        if (age<0){
            age=0;
        }
        if (monthMinu<0||(monthMinu==0&&dayMinu<0)){  //当前月份小于出生月份，或同月且当前日期小于出生日期，说明生日未到
            age--;
        }
        return age;
    }
    private void showCredentialsDialog() {
        // Builds a dialog with one text field whose confirm button adds a certificate. The dialog
        // can be dismissed by tapping outside it or by pressing back.
        View view = View.inflate(getApplicationContext(), R.layout.view_credentials, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);  //这里设置主题
        dialog.setCanceledOnTouchOutside(true);  //点击dialog外取消dialog
        dialog.setContentView(view);  //加载view
        dialog.setCancelable(true);  //设置dialog是否可以取消
        dialog.show();

        //设置dialog的宽度
        DisplayMetrics dm = new DisplayMetrics();
        // The width is computed from the display width in pixels. Integer division happens first,
        // so 1080 px gives 1080 / 4 * 3 = 810 px.
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取像素
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  //获取Dialog的属性
        //Hight属性不需要设置，由控件自己占有大小
        params.width = dm.widthPixels / 4 * 3;  //宽度等于像素的3/4
        dialog.getWindow().setAttributes(params);  //修改Dialog的属性添加到dialog中
        dialog.show();
        final EditText et_context = (EditText) view.findViewById(R.id.et_content);
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so whitespace-only text counts as empty; then the toast
                // shows and the dialog stays open.
                String content = et_context.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(getApplicationContext(), "请填写证书");
                } else {
                    addCredentials(content);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Appends one certificate and rebuilds every chip from the full list. Clearing the layout
     * first stops earlier chips from being drawn twice. The joined list is then stored in
     * resumeBean.
     */
    private void addCredentials(String str) {
        tvCredentialsNotice.setVisibility(View.INVISIBLE);
        credentials.add(str);
        llCredentials.removeAllViews();
        for (int i = 0; i < credentials.size(); i++) {
            String skill = credentials.get(i);
            TextView tv = new TextView(getApplicationContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setTextSize(11);
            tv.setPadding(5, 3, 5, 3);
            tv.setTextColor(getResources().getColor(R.color.textColorLight));
            tv.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
            tv.setText(skill);

            //定义TextView之间,上，左，下，右的边距
            LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            // The 10 px right margin separates neighbouring chips in the horizontal row.
            marginParams.setMargins(0, 0, 10, 0);
            tv.setLayoutParams(marginParams);

            tv.setTextColor(getResources().getColor(R.color.textColorLight));
            llCredentials.addView(tv);
        }
        String cardString=UIUtils.listToString(credentials);
        resumeBean.setSkillsCert(cardString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data==null){
            return;
        }
        if (resultCode==10){  //个人标签
            String content=data.getStringExtra("content");
            resumeBean.setPersonTag(content);
            tvPersonalAdvantage.setText(resumeBean.getPersonTag());
        }else if (resultCode==11){  //在校经历
            String msg=data.getStringExtra("schoolExperience");
            String title=null;
            Gson gson=new Gson();
            // An empty school experience result clears both the stored JSON and the displayed
            // title.
            if (TextUtils.isEmpty(msg)){
                resumeBean.setSchoolWordExp(null);
                tvPracticalExperience.setText(null);
            }else {
                PracticalExperiencaBean  bean=gson.fromJson(msg,PracticalExperiencaBean.class);
                title=bean.getTitle();
                resumeBean.setSchoolWordExp(msg);
                tvPracticalExperience.setText(title);
            }
        }else if (resultCode==12){  //工作经历
            String msg=data.getStringExtra("workExperience");
            int position=data.getIntExtra("position", -1);
            Gson gson=new Gson();
            String work=null;
            // The entry is parsed before the empty check; an empty message means the entry at
            // position was deleted.
            PracticalExperiencaBean bean=gson.fromJson(msg,PracticalExperiencaBean.class);
            if (TextUtils.isEmpty(msg)){
                //删除item
                if (position>=0){
                    list.remove(position);
                    work=gson.toJson(list);
                    resumeBean.setWorkExp(work);
                    mAdapter.notifyDataSetChanged();
                }
            }else {
                // -1 appends, and any other index replaces in place. Example: with two entries,
                // editing row 1 calls set(1, bean) and the size stays 2. A null parse result
                // leaves the list unchanged.
                if (position==-1){  //添加一条
                    if (bean!=null){
                        list.add(bean);
                    }
                }else {  //修改一条
                    if (bean!=null){
                        list.set(position,bean);
                    }
                }
                // The whole list is reserialized, so workExp always mirrors list after an add,
                // edit or delete.
                work=gson.toJson(list);
                resumeBean.setWorkExp(work);
                mAdapter.notifyDataSetChanged();
            }
            // The empty-list hint is recomputed after every work result, so deleting the last
            // entry brings the hint back.
            if (list==null||list.size()==0){
                tvWorkExpNotice.setVisibility(View.VISIBLE);
            }else {
                tvWorkExpNotice.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * EventBus接收删除证书的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CredentialsBean mCredentialsBean){
        // The event carries the complete remaining list, so the old list is replaced rather than
        // merged.
        credentials.clear();
        credentials.addAll(mCredentialsBean.getList());
        // Existing chips are removed here because updateCredentials() only appends views.
        llCredentials.removeAllViews();
        if (credentials.size()==0){
            tvCredentialsNotice.setVisibility(View.VISIBLE);
        }else {
            tvCredentialsNotice.setVisibility(View.INVISIBLE);
        }
        updateCredentials();
    }

    /**
     * Appends one chip per credential without clearing llCredentials first, so callers must start
     * from an empty layout. initData() and onMessageEvent() both do. It also syncs the notice and
     * skillsCert.
     */
    private void updateCredentials() {
        for (int i = 0; i < credentials.size(); i++) {
            String skill = credentials.get(i);
            TextView tv = new TextView(getApplicationContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setTextSize(11);
            tv.setPadding(5, 3, 5, 3);
            tv.setTextColor(getResources().getColor(R.color.textColorLight));
            tv.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
            tv.setText(skill);

            //定义TextView之间,上，左，下，右的边距
            LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            marginParams.setMargins(0, 0, 10, 0);
            tv.setLayoutParams(marginParams);

            tv.setTextColor(getResources().getColor(R.color.textColorLight));
            llCredentials.addView(tv);
        }
        if (credentials.size()==0){
            tvCredentialsNotice.setVisibility(View.VISIBLE);
        }else {
            tvCredentialsNotice.setVisibility(View.INVISIBLE);
        }
        String cardString=UIUtils.listToString(credentials);
        resumeBean.setSkillsCert(cardString);
    }
    /**
     * Row views are inflated fresh on every getView call, and convertView is not reused.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(getApplicationContext(), R.layout.item_work_experience, null);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvPosition=(TextView)convertView.findViewById(R.id.tv_position);
            TextView tvTime=(TextView)convertView.findViewById(R.id.tv_time);
            PracticalExperiencaBean bean = list.get(position);
            String title = bean.getTitle();
            tvName.setText(title);
            String jobType=bean.getJobType();
            String type;
            // A jobType of "1" shows part-time, "2" shows full-time, and anything else shows
            // blank. The row reads that label, then " | ", then the position name.
            if (jobType.equals("1")){
                type="兼职";
            }else if(jobType.equals("2")){
                type="全职";
            }else {
                type="";
            }
            tvPosition.setText(type+" | "+bean.getPosition());
            tvTime.setText(bean.getTime());
            return convertView;
        }
    }
}
