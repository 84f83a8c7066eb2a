/*
 * Loads one job posting by the "jobId" intent extra and fills this detail page, a map marker and a
 * list of related jobs from it. onCreate binds the views and starts getData. Its callback stores
 * display strings, coordinates, group and business ids and the whole response in fields, then
 * calls getDataRelated for the related list. Later clicks read those stored fields: share()
 * rebuilds a job card from them and can save it as an image, toChat joins the job's group chat
 * before opening it, and the collect and private chat actions use collStatus and businessId. The
 * MapView receives each activity lifecycle call so the map follows the screen's state.
 */
package com.norrolix.jianyouquan.jobhunter;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.InfoWinAdapter;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.JobListBean;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.bean.userJobInfoBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.jobhunter.home.CompanyDesActivity;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.FastBlur;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_welfare)
    LinearLayout llWelfare;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_company_icon)
    ImageView ivCompanyIcon;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.v_to_other_map)
    ImageView vToOtherMap;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_about_recoment_text)
    TextView tvAboutRecomentText;
    @BindView(R.id.rl_about_recoment)
    RelativeLayout rlAboutRecoment;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_to_chat)
    TextView tvToChat;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_company_des)
    RelativeLayout rlCompanyDes;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    /**
     * Collection state from the server: 0 shows the empty icon and 1 the filled one. It stays -1
     * until getData answers, and collection() ignores taps while it is neither 0 nor 1.
     */
    private int collStatus = -1;
    /**
     * True while the description is collapsed, so the next tap on ll_more expands it. getData sets
     * it back to true each time it refills the text.
     */
    private boolean isMore = true;
    private String jobId;
    /**
     * msg1, the two date strings, jobTime, msg2, jobAddress, jobPositionTitle and
     * jobWelfareLableName are kept after getData so share() can draw the same text onto its card.
     */
    private String msg1;
    private String jobStartDate;
    private String jobEndDate;
    private String jobTime;
    private String msg2;
    /**
     * Line count of the description, read right after its text is set. Both getData and the
     * ll_more toggle cap the visible lines at 5 using it.
     */
    private int lineCount;
    private UMShareListener umShareListener;
    private String jobAddress;
    /**
     * Job coordinates parsed from the server strings. They stay 0 before data arrives or when
     * parsing fails, and feed both the map marker and the external map handoff.
     */
    private double lat = 0;
    private double lng = 0;
    /**
     * groupId and groupName name the chat group joined in toChat; businessId is the poster's user
     * id used for the private chat and the company page.
     */
    private String groupId;
    private String jobPositionTitle;
    private String jobWelfareLableName;
    private String groupName;
    private String businessId;
    private String ordinaryMarginMoney;
    /**
     * Whole job response, turned into JSON and attached to the private chat started from
     * tv_to_chat.
     */
    private userJobInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);
        // The MapView needs this onCreate before getMap() is used in the getData callback;
        // savedInstanceState lets it restore its own state.
        mMapView.onCreate(savedInstanceState);
        jobId = getIntent().getStringExtra("jobId");
        // Only queues the request; its callback runs on the main thread after onCreate has
        // returned.
        getData();
        // Each share stage shows a short toast naming the platform and the stage reached.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showToast("onStart    " + share_media.getName());
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("onResult    " + share_media.getName());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("onError    " + share_media.getName());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("onCancel    " + share_media.getName());
            }
        };
    }

    /**
     * Shows the text as a short toast through ToastUtil, using the application context.
     */
    private void showToast(String onStart__) {
        ToastUtil.showShort(getApplicationContext(), onStart__);
    }

    /**
     * Requests jobs related to the loaded one, passing its type code, coordinates, industry and
     * position ids, the stored city and the job's own id, and shows them in recycleView. The
     * coordinates are joined with an empty string, so a null value is sent as the text "null".
     */
    private void getDataRelated(userJobInfoBean bean) {
        String jobType = bean.getJobType();
        String jobTypeId = "";
        if (!TextUtils.isEmpty(jobType)) {
            // jobType is the same numeric code that getData compares with "1" and "2". A value
            // matching neither sends an empty jobTypeId.
            if (jobType.equals("1")) {
                jobTypeId = "1";
            } else if (jobType.equals("2")) {
                jobTypeId = "2";
            }
        }
        // The city is the value stored in preferences under "city", not the job's own city name.
        String cityName = SpUtils.getValue(getApplicationContext(), "city");
        NetWorkManager.getInstance().getService().getlistJob("1", "10", cityName, jobTypeId, bean.getJobLng() + "", bean.getJobLat() + "", null, bean.getIndustryId() + "", bean.getPositionId() + "", "", "", "", bean.getJobId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<JobListBean>() {
                    @Override
                    public void onSuccess(JobListBean jobListBean, NetResult<JobListBean> result) {
                        List<JobListBean.ListBean> list = jobListBean.getList();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                            //禁止RecycleView垂直滑动
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        //没有相关推荐时隐藏
                        if (list == null || list.size() == 0) {
                            rlAboutRecoment.setVisibility(View.GONE);
                        }
                        // The adapter is attached even for a null or empty list;
                        // MyAdapter.getItemCount returns 0 for null.
                        recycleView.setLayoutManager(layoutManager);
                        MyAdapter adapter = new MyAdapter(list);
                        recycleView.setAdapter(adapter);
                    }
                });
    }

    /**
     * Fetches the job by jobId and on success fills every section of the page. The fields written
     * here are what share(), the click handlers and toChat read later, so those actions see nulls
     * or defaults until this answers.
     */
    private void getData() {
        NetWorkManager.getInstance().getService().getUserJobMsg(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<userJobInfoBean>() {
                    @Override
                    public void onSuccess(userJobInfoBean userJobInfoBean, NetResult<userJobInfoBean> result) {
                        // Stored first so the tv_to_chat handler can serialize the complete
                        // response.
                        bean = userJobInfoBean;
                        // Starts the related-job request at once; its answer arrives independently
                        // of the rest of this callback.
                        getDataRelated(userJobInfoBean);
                        businessId = userJobInfoBean.getUserId();

                        String ordinaryMarginMoney1 = userJobInfoBean.getOrdinaryMarginMoney();
                        int jobPeopleNum = userJobInfoBean.getJobPeopleNum();
                        // Float.parseFloat throws on null or non-numeric text. That case is logged
                        // and the rest of this callback still runs.
                        try {
                            // The margin amount is split per person, e.g. "100" with 4 people
                            // gives "25.0". With 0 people float division yields Infinity or NaN
                            // instead of an exception.
                            float math = Float.parseFloat(ordinaryMarginMoney1);
                            ordinaryMarginMoney = (math / jobPeopleNum) + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        groupId = userJobInfoBean.getGroupId();
                        groupName = userJobInfoBean.getGroupName();
                        collStatus = userJobInfoBean.getCollStatus();
                        if (collStatus == 0) {
                            ivCollection.setImageResource(R.mipmap.ic_collection_no);
                        } else {
                            ivCollection.setImageResource(R.mipmap.ic_collection_yes);
                        }
                        jobPositionTitle = userJobInfoBean.getJobPositionTitle();
                        tvJobName.setText(jobPositionTitle);

                        // The "0.00" pattern always gives two decimals, e.g. 12.5 becomes "12.50",
                        // shown with a trailing slash before the unit.
                        DecimalFormat df = new DecimalFormat("0.00");
                        String wage = df.format(userJobInfoBean.getJobSalary());
                        tvWage.setText(wage + "/");
                        tvUnit.setText(userJobInfoBean.getJobUnit());
                        String jobType = userJobInfoBean.getJobType();
                        if (!TextUtils.isEmpty(jobType)) {
                            // Position name, head count and term are joined with "·", e.g. type
                            // "1" with 5 people gives "name·5人·短期招聘". Any other type leaves msg1
                            // unchanged, which is null on the first load, so tvMsg then shows
                            // nothing.
                            if (jobType.equals("1")) {
                                msg1 = userJobInfoBean.getPositionName() + "·" + userJobInfoBean.getJobPeopleNum() + "人·短期招聘";
                            } else if (jobType.equals("2")) {
                                msg1 = userJobInfoBean.getPositionName() + "·" + userJobInfoBean.getJobPeopleNum() + "人·长期招聘";

                            }
                        }
                        tvMsg.setText(msg1);
                        // The bottom bar is made visible only when jobStatus is 2; otherwise it
                        // keeps the visibility the layout gave it.
                        if (userJobInfoBean.getJobStatus() == 2) {
                            rlBottom.setVisibility(View.VISIBLE);
                        }
                        jobWelfareLableName = userJobInfoBean.getJobWelfareLableName();
                        if (TextUtils.isEmpty(jobWelfareLableName)) {
                            llWelfare.setVisibility(View.GONE);
                        } else {
                            // Labels are comma separated and each piece becomes one tag: "a,b"
                            // gives two tags, and since String.split drops trailing empty pieces
                            // "a,b," also gives two.
                            String[] split = jobWelfareLableName.split(",");
                            for (int i = 0; i < split.length; i++) {
                                String s = split[i];
                                TextView tv = new TextView(getApplicationContext());
                                // -2 is LayoutParams.WRAP_CONTENT for both width and height; the
                                // text size is in sp and the padding in pixels.
                                tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                                tv.setTextSize(11);
                                tv.setPadding(5, 3, 5, 3);
                                tv.setTextColor(getResources().getColor(R.color.textColorLight));
                                tv.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                                layoutParams.setMargins(0, 0, 10, 0);//4个参数按顺序分别是左上右下
                                tv.setLayoutParams(layoutParams);
                                tv.setTextColor(getResources().getColor(R.color.textColorLight));
                                tv.setText(s);
                                llWelfare.addView(tv);
                            }
                        }
                        jobStartDate = userJobInfoBean.getJobStartDate();
                        jobEndDate = userJobInfoBean.getJobEndDate();
                        // Both dates must be present. They are parsed with the pattern below and
                        // shown as month and day only; Calendar.MONTH is zero based, hence the +1.
                        // E.g. month index 0 day 3 to month index 1 day 10 gives "1月3日-2月10日". A
                        // ParseException leaves tvDate as it was.
                        if (!TextUtils.isEmpty(jobStartDate) && !TextUtils.isEmpty(jobEndDate)) {
                            String startDate = null;
                            String endDate = null;
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date date = simpleDateFormat.parse(jobStartDate);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                int month = calendar.get(Calendar.MONTH);
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                int month1 = month + 1;
                                Date parse = simpleDateFormat.parse(jobEndDate);
                                calendar.setTime(parse);
                                int month2 = calendar.get(Calendar.MONTH);
                                int day1 = calendar.get(Calendar.DAY_OF_MONTH);
                                int month3 = month2 + 1;
                                startDate = month1 + "月" + day + "日";
                                endDate = month3 + "月" + day1 + "日";
                                String data_date = startDate + "-" + endDate;
                                tvDate.setText(data_date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        jobTime = userJobInfoBean.getJobTime();
                        tvTime.setText(jobTime);
                        String peopleSex = userJobInfoBean.getPeopleSex();
                        String peopleXl = userJobInfoBean.getPeopleXl();
                        String peopleAge = userJobInfoBean.getPeopleAge();
                        String peopleHeight = userJobInfoBean.getPeopleHeight();
                        String health = userJobInfoBean.getHealth();

                        // Requirement summary built from up to five fields, each but health
                        // followed by " | ". E.g. age "18-30", sex "1", education "不限", no height
                        // and health "1" give "18-30 | 仅限男生 | 学历不限 | 需要健康证". Sex other than "1" or
                        // "2" and health other than "0" or "1" add nothing.
                        StringBuilder msg = new StringBuilder();
                        if (!TextUtils.isEmpty(peopleAge)) {
                            if (peopleAge.equals("不限")) {
                                msg.append("年龄不限");
                                msg.append(" | ");
                            } else {
                                msg.append(peopleAge);
                                msg.append(" | ");
                            }
                        }
                        if (!TextUtils.isEmpty(peopleSex)) {
                            if (peopleSex.equals("1")) {
                                msg.append("仅限男生 | ");
                            } else if (peopleSex.equals("2")) {
                                msg.append("仅限女生 | ");
                            }
                        }
                        if (!TextUtils.isEmpty(peopleXl)) {
                            if (peopleXl.equals("不限")) {
                                msg.append("学历不限 | ");
                            } else {
                                msg.append(peopleXl);
                                msg.append(" | ");
                            }
                        }
                        if (!TextUtils.isEmpty(peopleHeight)) {
                            if (peopleHeight.equals("不限")) {
                                msg.append("身高不限");
                                msg.append(" | ");
                            } else {
                                msg.append(peopleHeight);
                                msg.append(" | ");
                            }
                        }
                        if (!TextUtils.isEmpty(health)) {
                            if (health.equals("0")) {
                                msg.append("不需要健康证");
                            } else if (health.equals("1")) {
                                msg.append("需要健康证");
                            }
                        }
                        msg2 = msg.toString();
                        //去掉末尾多余的分隔符
                        if (msg2.endsWith(" | ")) {
                            msg2 = msg2.substring(0, msg2.length() - 3);
                        }
                        if (TextUtils.isEmpty(msg2)) {
                            tvMsg2.setText("不限");
                        } else {
                            tvMsg2.setText(msg2);
                        }
                        tvContent.setText(userJobInfoBean.getJobContent());
                        // The count is capped for the collapsed view, e.g. 8 lines shows 5 while 3
                        // lines shows 3.
                        lineCount = tvContent.getLineCount();
                        if (lineCount > 5) {
                            tvContent.setLines(5);
                        } else {
                            tvContent.setLines(lineCount);
                        }
                        // Puts the toggle back in its collapsed state so the label, arrow, rlPost
                        // and isMore agree.
                        tvMore.setText("展开");
                        ivArrow.setImageResource(R.mipmap.ic_arrow_down_green);
                        rlPost.setVisibility(View.GONE);
                        isMore = true;

                        String userImg = userJobInfoBean.getUserImg();
                        String fullName = userJobInfoBean.getFullName();
                        String companyName = userJobInfoBean.getCompanyName();
                        int businessRole = userJobInfoBean.getBusinessRole();//0：普通，1：个人 2：企业
                        // For role 2 the company name is filled but its visibility is not changed
                        // here; roles outside 0 to 2 leave the header untouched.
                        if (businessRole == 0) {
                            tvFullName.setText(fullName);
                            tvIdentify.setVisibility(View.GONE);
                            tvCompanyName.setVisibility(View.GONE);
                        } else if (businessRole == 1) {
                            tvFullName.setText(fullName);
                            tvIdentify.setVisibility(View.VISIBLE);
                            tvCompanyName.setVisibility(View.GONE);
                            tvIdentify.setText("个人商家");
                        } else if (businessRole == 2) {
                            tvFullName.setText(fullName);
                            tvCompanyName.setText(companyName);
                            tvIdentify.setText("企业商家");
                            tvIdentify.setVisibility(View.VISIBLE);
                        }
                        Glide.with(getApplicationContext()).load(userImg).into(ivCompanyIcon);
                        String jobLat = userJobInfoBean.getJobLat();
                        String jobLng = userJobInfoBean.getJobLng();
                        String cityName = userJobInfoBean.getCityName();
                        //地址信息
                        jobAddress = userJobInfoBean.getJobAddress();
                        // A parse failure keeps the previous lat and lng, which are 0 on the first
                        // load, so the marker then sits at 0,0.
                        try {
                            lat = Double.parseDouble(jobLat);
                            lng = Double.parseDouble(jobLng);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AMap aMap = mMapView.getMap();
                        // The info window adapter gets the city and address; showInfoWindow below
                        // opens it without a tap.
                        aMap.setInfoWindowAdapter(new InfoWinAdapter(cityName, jobAddress));
                        //以地图想要显示的中心点的经纬度为中心点
                        LatLng latLng = new LatLng(lat, lng);
                        // The camera targets a point 0.0008 degrees north of the marker, so the
                        // marker appears a little below the screen center.
                        LatLng latLngCamera = new LatLng(lat + 0.0008, lng);
                        // Zoom 16 is applied first, then the move; both are instant moveCamera
                        // calls, not animations.
                        aMap.moveCamera((CameraUpdateFactory.zoomTo(16)));
                        //把地图移到指定的中心点
                        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLngCamera));
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_location)));
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.showInfoWindow();
                        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                            @Override
                            public void onMapScreenShot(Bitmap bitmap) {

                            }

                            @Override
                            public void onMapScreenShot(Bitmap bitmap, int status) {
                            }
                        });

                    }
                });
    }


    /**
     * Fills an info window view from a marker: the badge image, the title in red at size 15 and
     * the snippet in green at size 20. A null title or snippet gives empty text instead of a
     * colored span.
     */
    public void render(Marker marker, View view) {
        //如果想修改自定义Infow中的内容，请通过view找到它并进行修改，自定义View中的内容写死的
        ImageView badge = ((ImageView) view.findViewById(R.id.badge));
        badge.setImageResource(R.drawable.badge_wa);
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(Color.RED), 0,
                    titleText.length(), 0);
            titleUi.setTextSize(15.f);
            titleUi.setText(titleText);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetText.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
                    snippetText.length(), 0);
            snippetUi.setTextSize(20.f);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Binds related jobs from getDataRelated. It keeps the list it is given, and a null list gives
     * zero items.
     */
    private class MyAdapter extends RecyclerView.Adapter {
        private List<JobListBean.ListBean> list = new ArrayList<>();

        public MyAdapter(List<JobListBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_home_list, parent, false);
            return new ContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContentHolder contentHolder = (ContentHolder) holder;
            JobListBean.ListBean listBean = list.get(position);
            //名字
            contentHolder.tvName.setText(listBean.getJobPositionTitle());
            //工资
            String wage = listBean.getJobSalary();
            // Salary string and unit are joined with a slash, e.g. "100" and "天" give "100/天".
            contentHolder.tvReward.setText(wage + "/" + listBean.getJobUnit());
            //日结
            if (listBean.getJobSettlementMethodId().equals("1")) {
                contentHolder.tvRewardType.setText("日结");
            } else {
                contentHolder.tvRewardType.setText("");
            }

            contentHolder.tvOther.setText(listBean.getJobTime());
            // The distance value is shown as received with "km" appended.
            contentHolder.tvDistance.setText(listBean.getDistance() + "km");
            contentHolder.tvAddress.setText(" | " + listBean.getJobAddress());

            //岗位福利
            contentHolder.ll_welfare.removeAllViews();

            // ll_welfare was cleared just above because recycled holders still carry tags from
            // their previous row; without that the tags pile up. The first tag is always the job
            // time, followed by one tag per comma-separated welfare label.
            String jobTime = listBean.getJobTime();
            TextView tv = new TextView(getApplicationContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tv.setTextSize(11);
            tv.setPadding(5, 3, 5, 3);
            tv.setTextColor(getResources().getColor(R.color.textColorLight));
            tv.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.setMargins(0, 0, 10, 0);//4个参数按顺序分别是左上右下
            tv.setLayoutParams(layoutParams);
            tv.setTextColor(getResources().getColor(R.color.textColorLight));
            tv.setText(jobTime);
            contentHolder.ll_welfare.addView(tv);

            String jobWelfareLableName = listBean.getJobWelfareLableName();
            if (!TextUtils.isEmpty(jobWelfareLableName)) {
                String[] split = jobWelfareLableName.split(",");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    TextView tv1 = new TextView(getApplicationContext());
                    tv1.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    tv1.setTextSize(11);
                    tv1.setPadding(5, 3, 5, 3);
                    tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv1.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv1.getLayoutParams();
                    layoutParams1.setMargins(0, 0, 10, 0);//4个参数按顺序分别是左上右下
                    tv1.setLayoutParams(layoutParams1);
                    tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv1.setText(s);
                    contentHolder.ll_welfare.addView(tv1);
                }
            }
            //点击item,跳转到兼职详情页面
            contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens another instance of this same activity for the related job, stacked on
                    // top of the current one; only the id is passed and the new page fetches its
                    // own data.
                    Intent intent = new Intent(JobDetailsActivity.this, JobDetailsActivity.class);
                    String jobId = listBean.getJobId();
                    intent.putExtra("jobId", jobId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Finds the item_home_list row views once per holder so binding does not search the view tree
     * for each row.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvType;
        private TextView tvReward;
        private TextView tvRewardType;
        private TextView tvOther;
        private TextView tvDistance;
        private TextView tvAddress;
        private LinearLayout ll_welfare;

        private ContentHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvReward = (TextView) view.findViewById(R.id.tv_reward);
            tvRewardType = (TextView) view.findViewById(R.id.tv_reward_type);
            tvOther = (TextView) view.findViewById(R.id.tv_other);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            ll_welfare = (LinearLayout) view.findViewById(R.id.ll_welfare);
        }
    }

    /**
     * Single handler for every view listed in the annotation, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_more, R.id.v_to_other_map, R.id.rl_company_des, R.id.iv_collection, R.id.tv_sign_up, R.id.tv_to_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.ll_more:
                // isMore true means collapsed, so this branch shows all lineCount lines, reveals
                // rlPost and switches to the collapse label; the else branch restores the cap of
                // 5.
                if (isMore) {
                    tvContent.setLines(lineCount);
                    tvMore.setText("收起");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_up_green);
                    rlPost.setVisibility(View.VISIBLE);
                } else {
                    if (lineCount > 5) {
                        tvContent.setLines(5);
                    } else {
                        tvContent.setLines(lineCount);
                    }
                    tvMore.setText("展开");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_down_green);
                    rlPost.setVisibility(View.GONE);
                }
                isMore = !isMore;
                break;
            case R.id.iv_collection:
                collection();
                break;
            case R.id.tv_sign_up:
                // The sign-up button goes through toChat, which joins the job's group chat and
                // then opens it.
                toChat();
                break;
            case R.id.tv_to_chat:
                // businessId is set in the same callback as bean, so a non-empty id also means the
                // job data has loaded.
                if (TextUtils.isEmpty(businessId)) {
                    ToastUtil.showShort(getApplicationContext(), "未发现商户账号id");
                    return;
                }
                // The whole job record goes into the conversation bundle as JSON under "desc"; the
                // target id is businessId with "_3" appended.
                String json = new Gson().toJson(bean);
                Bundle bundle = new Bundle();
                bundle.putString("desc", json);
                RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.PRIVATE, businessId + "_3", "私聊", bundle);
                break;
            case R.id.rl_company_des:
                Intent intent = new Intent(this, CompanyDesActivity.class);
                // businessId is still null if this is tapped before getData answers.
                intent.putExtra("busiUserId", businessId);
                startActivity(intent);
                break;
            case R.id.v_to_other_map:
                // Passes the parsed coordinates, 0 when not loaded, and the address to
                // UIUtils.toOtherMap.
                UIUtils.toOtherMap(lat, lng, jobAddress, this);
                break;
        }
    }

    /**
     * Builds a blurred backdrop from a screenshot of the window, then shows a full-screen dialog
     * holding a job card, a QR code and the share targets. The card text comes from the fields
     * getData filled, so it is empty or null if tapped before loading.
     */
    private void share() {
        View view = this.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect frame = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The drawing cache covers the whole window including the status bar, and the crop starts
        // at frame.top to drop it. E.g. a 72 px status bar on a 2160 px display leaves 2088 rows
        // starting at row 72.
        int statusBarHeight = frame.top;
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        // 去掉状态栏
        Bitmap screenShoot = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight);
        // The crop is taken before the drawing cache is destroyed.
        view.destroyDrawingCache();
        // Radius 25 is the largest ScriptIntrinsicBlur accepts; rsBlur writes the blurred pixels
        // back into screenShoot and returns it.
        Bitmap rs = rsBlur(getApplicationContext(), screenShoot, 25);
        Glide.with(this).load(rs).into(ivBlur);
        // ivBlur stays visible behind the dialog until the dismiss listener sets it INVISIBLE.
        ivBlur.setVisibility(View.VISIBLE);

        View share = View.inflate(getApplicationContext(), R.layout.share, null);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(share);
        //点击返回按钮可取消
        dialog.setCancelable(true);
        //显示
        dialog.show();
        //窗口大小必须放在 show() 后面，不然窗口大小无效
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = dm.widthPixels;//宽度按屏幕宽度

        p.height = dm.heightPixels;//高度设置
        dialog.getWindow().setAttributes(p);
        // After sizing, the density is converted through AutoSize with the value from
        // UIUtils.getAndroidScreenProperty and show() is called again.
        float androidScreenProperty = UIUtils.getAndroidScreenProperty(this);
        AutoSize.autoConvertDensity(this, androidScreenProperty, true);
        dialog.show();
        //二维码
        ImageView ivCode = (ImageView) share.findViewById(R.id.iv_code);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        // The QR code is 800 by 800 px, encoded in UTF-8 with error correction "H" and margin "1",
        // with the app icon scaled to 0.2 of its width in the center.
        Bitmap bitmap1 = createQRCodeBitmap("https://www.sample-site.example/", 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.2f);
        ivCode.setImageBitmap(bitmap1);
        //关闭时隐藏模糊背景
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ivBlur.setVisibility(View.INVISIBLE);
            }
        });
        //点击取消按钮
        share.findViewById(R.id.rl_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        share.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tvJobName = (TextView) share.findViewById(R.id.tv_job_name);
        TextView tvMsg = (TextView) share.findViewById(R.id.tv_msg);
        LinearLayout llWelfare = (LinearLayout) share.findViewById(R.id.ll_welfare);
        TextView tvDate1 = (TextView) share.findViewById(R.id.tv_data_1);
        TextView tvDate2 = (TextView) share.findViewById(R.id.tv_data_2);
        TextView tvAddress = (TextView) share.findViewById(R.id.tv_address);
        TextView tvMsg2 = (TextView) share.findViewById(R.id.tv_msg2);
        LinearLayout llShoot = (LinearLayout) share.findViewById(R.id.ll_shoot);
        // The card's welfare row is cleared and then filled with the same comma-split rule as the
        // page.
        llWelfare.removeAllViews();
        //设置渲染数据

        tvJobName.setText(jobPositionTitle);
        tvMsg.setText(msg1);
        if (TextUtils.isEmpty(jobWelfareLableName)) {
            llWelfare.setVisibility(View.GONE);
        } else {
            String[] split = jobWelfareLableName.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                TextView tv = new TextView(getApplicationContext());
                tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                tv.setTextSize(11);
                tv.setPadding(5, 3, 5, 3);
                tv.setTextColor(getResources().getColor(R.color.textColorLight));
                tv.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                layoutParams.setMargins(0, 0, 10, 0);//4个参数按顺序分别是左上右下
                tv.setLayoutParams(layoutParams);
                tv.setTextColor(getResources().getColor(R.color.textColorLight));
                tv.setText(s);
                llWelfare.addView(tv);
            }
        }
        // Same month and day formatting as getData; the outer catch also logs any other exception
        // so the rest of the card still fills.
        String startDate = null;
        String endDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!TextUtils.isEmpty(jobStartDate) && !TextUtils.isEmpty(jobEndDate)) {
                try {
                    Date date = simpleDateFormat.parse(jobStartDate);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month1 = month + 1;
                    Date parse = simpleDateFormat.parse(jobEndDate);
                    calendar.setTime(parse);
                    int month2 = calendar.get(Calendar.MONTH);
                    int day1 = calendar.get(Calendar.DAY_OF_MONTH);
                    int month3 = month2 + 1;
                    startDate = month1 + "月" + day + "日";
                    endDate = month3 + "月" + day1 + "日";
                    String data_date = startDate + "-" + endDate;
                    tvDate1.setText(data_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Time, address and requirement text come straight from the stored fields; an empty msg2
        // shows 不限 as on the page.
        tvDate2.setText(jobTime);
        tvAddress.setText(jobAddress);
        if (TextUtils.isEmpty(msg2)) {
            tvMsg2.setText("不限");
        } else {
            tvMsg2.setText(msg2);
        }
        // Labels and icons are parallel arrays indexed by adapter position.
        String[] shareFrom = new String[]{"保存", "朋友圈", "微信", "QQ", "微博"};
        //分享图标
        int[] shareIcon = new int[]{R.mipmap.ic_save_pic, R.mipmap.ic_share_moment, R.mipmap.ic_share_wechat, R.mipmap.ic_share_qq, R.mipmap.ic_share_sina};
        RecyclerView recycleView = (RecyclerView) share.findViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(layoutManager);
        // Share targets are laid out horizontally, one item per position.
        recycleView.setAdapter(new RecyclerView.Adapter<MyHolder>() {
            @Override
            public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(getApplicationContext(), R.layout.item_share, null);
                return new MyHolder(view);
            }

            @Override
            public void onBindViewHolder(MyHolder holder, int position) {
                // Each case loads the icon and label at its own index; a position outside 0 to 4
                // would get neither.
                switch (position) {
                    case 0:
                        Glide.with(getApplicationContext()).load(shareIcon[0]).into(holder.imageView);
                        holder.tv_name.setText(shareFrom[0]);
                        break;
                    case 1:
                        Glide.with(getApplicationContext()).load(shareIcon[1]).into(holder.imageView);
                        holder.tv_name.setText(shareFrom[1]);
                        break;
                    case 2:
                        Glide.with(getApplicationContext()).load(shareIcon[2]).into(holder.imageView);
                        holder.tv_name.setText(shareFrom[2]);
                        break;
                    case 3:
                        Glide.with(getApplicationContext()).load(shareIcon[3]).into(holder.imageView);
                        holder.tv_name.setText(shareFrom[3]);
                        break;
                    case 4:
                        Glide.with(getApplicationContext()).load(shareIcon[4]).into(holder.imageView);
                        holder.tv_name.setText(shareFrom[4]);
                        break;
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // llShoot, the card, is drawn into an ARGB_8888 bitmap at its current
                        // size. The dialog is showing whenever an item can be tapped, so the size
                        // is measured, and createBitmap rejects a zero width or height.
                        Bitmap bitmap = Bitmap.createBitmap(llShoot.getWidth(), llShoot.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        llShoot.draw(canvas);

                        // Positions 1 and 2 pass the card to UIUtils.shareWXCircle with 2 and 1
                        // respectively; position 0 closes the dialog first and then saves.
                        switch (position) {
                            case 1:
                                UIUtils.shareWXCircle(getApplicationContext(), bitmap, 2);
                                break;
                            case 2:
                                UIUtils.shareWXCircle(getApplicationContext(), bitmap, 1);
                                break;
                            case 0:
                                dialog.dismiss();
                                // From API 30 (VERSION_CODES.R) the image goes through
                                // UIUtils.saveImageToGallery; older versions write a JPEG file
                                // with saveBitmapToSdCard.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    UIUtils.saveImageToGallery(getApplicationContext(), bitmap);
                                } else {
                                    saveBitmapToSdCard(getApplicationContext(), bitmap, "screenShot" + jobId);
                                }
                                break;
                        }

                    }
                });
            }

            @Override
            public int getItemCount() {
                // Five labels minus 2 gives three items, positions 0 to 2.
                return shareFrom.length - 2;
            }
        });
    }

    public void saveImageToGallery(Context context, Bitmap mBitmap) {
    }

    /**
     * 保存图片到图库
     *
     * @param mBitmap   图片
     * @param imageName 图片名
     */
    public static void saveImageToGallery(Context context, Bitmap mBitmap, String imageName) {
        long millis = System.currentTimeMillis();
        // The time stamp only appears where imageName holds a format specifier: "shot_%s" becomes
        // "shot_" plus the yyyyMMdd-HHmmss stamp and ".png", while a name without one is used as
        // is with ".png".
        String displayName = String.format(imageName + ".png", new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(millis)));
        ContentValues contentValues = new ContentValues();
        // The entry goes under Pictures/winetalk in shared storage.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "winetalk");
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, millis / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, millis / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (millis + DateUtils.DAY_IN_MILLIS) / 1000);
        // IS_PENDING 1 keeps the entry hidden from other apps while it is written, and
        // DATE_EXPIRES one day ahead lets the system remove it if it is never finished.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try (OutputStream fos = resolver.openOutputStream(uri)) {
            // A false return from compress is turned into an IOException so the same catch deletes
            // the half-made row and returns without publishing it.
            if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("Failed to compress");
            }
        } catch (IOException e) {
            resolver.delete(uri, null);
            return;
        }
        // On success one update clears IS_PENDING and removes the expiry, which makes the image
        // visible and keeps it.
        contentValues.clear();
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
        contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
        resolver.update(uri, contentValues, null, null);
    }

    /**
     * 将bitmap保存到path路径下 可以保存为jpg,png等
     */
    public String saveBitmapToSdCard(Context context, Bitmap bitmap, String bitmapName) {
        // Writes a JPEG at quality 100 into a "jianyouquan" folder under external storage, named
        // by the current milliseconds, then asks the media scanner to index it. The absolute path
        // is returned whether or not anything was written.
        String fileName = "";
        Long tsLong = System.currentTimeMillis();
        fileName = tsLong.toString();
        String external = Environment.getExternalStorageDirectory() + "/jianyouquan/";

        File path = new File(external);
        if (!path.exists()) {
            // mkdir creates only this last directory; its parent is the external storage root.
            path.mkdir();
        }

        File file = new File(external + fileName + ".jpg");
        // The write is skipped when a file with that millisecond name already exists, and the path
        // is still returned.
        if (!file.exists()) {
            try {
                String state = Environment.getExternalStorageState();//判断SDcard是否存在
                // The file is written only when the storage state is MEDIA_MOUNTED; otherwise a
                // toast says the card cannot be read.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    //保存成功但是在图库中找不到   发送广播通知系统媒体刷新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    context.sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "不能读取到SD卡", Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Holds the label and icon views of one item_share row.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView imageView;

        public MyHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            imageView = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Shows a long toast for each share stage; the error case appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(JobDetailsActivity.this, "onStart", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(JobDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(JobDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(JobDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };


    /**
     * 模糊bitmap
     */
    private Bitmap rsBlur(Context context, Bitmap bitmap, int radius) {
        // Blurs in place with ScriptIntrinsicBlur: the input allocation wraps the bitmap, the
        // output has the same type, U8_4 means four 8-bit channels per pixel, and the result is
        // copied back into the passed bitmap, which is also returned. The radius must be above 0
        // and at most 25, and the RenderScript context is destroyed after each call.
        Bitmap inputBitmap = bitmap;
        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur scriptBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptBlur.setInput(input);
        scriptBlur.setRadius(radius);
        scriptBlur.forEach(output);
        output.copyTo(inputBitmap);
        renderScript.destroy();
        return inputBitmap;
    }

    /**
     * 获得模糊处理后的屏幕截图
     */
    private Bitmap getBlurredScreenshot() {
        // Same status-bar crop as share(), but blurred through FastBlur.fastBlur with 5 instead of
        // RenderScript.
        View view = this.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        // 获取状态栏高度
        Rect frame = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // 获取屏幕长和高
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        int height = this.getWindowManager().getDefaultDisplay().getHeight();
        // 去掉状态栏
        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        Bitmap blurBitmap = FastBlur.fastBlur(b, 5);
        return blurBitmap != null ? blurBitmap : null;
    }

    private void toChat() {
        // Two chained requests: first the current user's profile by the stored "userId", then
        // joining groupId with that name and image. The group conversation opens only after the
        // join succeeds, and a missing groupId stops here with a toast.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtil.showShort(getApplicationContext(), "未发现群组id");
            return;
        }
        NetWorkManager.getInstance().getService().getselectOrdinaryUserMsg(SpUtils.getValue(getApplicationContext(), "userId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ResumeBean>() {
                    @Override
                    public void onSuccess(ResumeBean resumeBean, NetResult<ResumeBean> result) {
                        String userImg = resumeBean.getUserImg();
                        String username = resumeBean.getUsername();
                        String fullName = resumeBean.getFullName();
                        // Usernames that are phone numbers are masked with UIUtils.mobileEncrypt
                        // before being sent as the member's display name.
                        if (EdittextUtils.isMobileNO(username)) {//如果是电话号码
                            username = UIUtils.mobileEncrypt(username);//脱敏
                        }
                        // The member id sent is the stored userId with "_1" appended.
                        NetWorkManager.getInstance().getService().toJoinGroup(groupId, groupName, SpUtils.getValue(getApplicationContext(), "userId") + "_1", username, userImg)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MyNetObserver<String>() {
                                    @Override
                                    public void onSuccess(String s, NetResult<String> result) {
                                        RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.GROUP, groupId, groupName);
                                    }
                                });
                    }
                });
    }

    private void collection() {
        // Maps the current state to the flag to send: 0 sends "1" and 1 sends "0"; the initial -1
        // sends nothing.
        String favoriteFlag = "";
        if (collStatus == 0) {
            favoriteFlag = "1";
        } else if (collStatus == 1) {
            favoriteFlag = "0";
        }
        if (TextUtils.isEmpty(favoriteFlag)) {
            return;
        }
        final String flag = favoriteFlag;
        NetWorkManager.getInstance().getService().getSaveOrdinaryFavoriteJob(jobId, favoriteFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String s, NetResult<String> result) {
                        // The local flag is set from the sent flag only after the server accepts the
                        // change, so a failed request leaves the icon as it was. Two quick taps both
                        // send the flag computed from the not-yet-updated status.
                        collStatus = "1".equals(flag) ? 1 : 0;
                        if (collStatus == 0) {
                            ivCollection.setImageResource(R.mipmap.ic_collection_no);
                        } else {
                            ivCollection.setImageResource(R.mipmap.ic_collection_yes);
                        }
                    }
                });
    }

    /**
     * @param message   二维码内容
     * @param widthPix  二维码宽
     * @param heightPix 二维码高
     * @param character_set     编码
     * @param error_correction      错误等级
     * @param margin    空白边距
     * @param color_black   前景色
     * @param color_white   背景色
     * @param logoBitmap    中心logo
     * @param logoPercent   logo宽 大小
     * @return  二维码图，传入logo时加上logo
     */
    public Bitmap createQRCodeBitmap(String message, int widthPix, int heightPix, String character_set,
                                     String error_correction, String margin, int color_black, int color_white,
                                     Bitmap logoBitmap, float logoPercent) {
        Bitmap bitmap;

        // Returns null for an empty message, a negative size or a WriterException. Blank hint
        // values are left out so the encoder's defaults apply.
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            /** 1.1 字符转码格式 */
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            /** 1.2 容错率 */
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            /** 1.3 空白边距 */
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象  */
            BitMatrix matrix = new QRCodeWriter().encode(message, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = color_black;
                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象  */
            bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        // The logo is drawn only when one is given; otherwise the plain code is returned.
        if (logoBitmap != null) {
            bitmap = addLogo(bitmap, logoBitmap, logoPercent);
        }
        return bitmap;
    }

    /**
     * @param qr_bitmap   二维码图
     * @param logoBitmap    logo图
     * @param logoPercent   logo宽范围： 0 ~ 1  超出范围自动设置为 0.2
     * @return  加上logo的二维码图
     */
    private Bitmap addLogo(Bitmap qr_bitmap, Bitmap logoBitmap, float logoPercent) {
        // A null code gives null and a null logo returns the code unchanged.
        if (qr_bitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qr_bitmap;
        }
        // Percents outside 0 to 1 fall back to 0.2; exactly 0 is accepted and scales the logo to
        // nothing.
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = 0.2f;
        }
        //获取原始图片与水印图片的宽与高
        int qr_width = qr_bitmap.getWidth();
        int qr_height = qr_bitmap.getHeight();
        int logo_width = logoBitmap.getWidth();
        int logo_height = logoBitmap.getHeight();

        //新建与二维码同样大小的画布
        Bitmap newBitmap = Bitmap.createBitmap(qr_width, qr_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        //在 0，0坐标开始画入原始图片
        canvas.drawBitmap(qr_bitmap, 0, 0, null);
        //在中心画入水印图，比例为 logoPercent
        canvas.scale(qr_width * logoPercent / logo_width, qr_height * logoPercent / logo_height, qr_width / 2, qr_height / 2);
        //自定义水印的位置。这里设置居中
        canvas.drawBitmap(logoBitmap, qr_width / 2 - logo_width / 2, qr_height / 2 - logo_height / 2, null);
        return newBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the Umeng share flow receives results from the apps
        // it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
