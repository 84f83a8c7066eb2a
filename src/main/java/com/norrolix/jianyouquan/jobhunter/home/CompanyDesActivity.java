/*
 * Shows a merchant's profile: a header with name, company, avatar, role label and position tags,
 * above a ViewPager with tabs. onCreate binds the views, reads busiUserId from the Intent and
 * starts getData. When the record arrives, the role decides the pager's pages. Role "1" gets open
 * positions and comments, and role "2" adds registration details. Each page fragment receives the
 * same busiUserId in its arguments and loads its own data.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.BusinessInfoBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyDesActivity extends BaseActivity {

    /**
     * The annotated fields are filled by ButterKnife.bind in onCreate, so they must not be
     * private.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    ImageView ivLabel3;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.ll_position_name)
    LinearLayout llPositionName;
    @BindView(R.id.tv_businessRole)
    TextView tvBusinessRole;

    /**
     * Taken from the "busiUserId" Intent extra; it keys the request and is passed to every page
     * fragment.
     */
    private String busiUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_des);
        // Must follow setContentView, because binding looks up the views in the content that is
        // already set.
        ButterKnife.bind(this);

        busiUserId = getIntent().getStringExtra("busiUserId");

        getData();

    }

    /**
     * Fetches the merchant record once. Its callback fills the header, builds the tag row and sets
     * up the pager and tabs.
     */
    private void getData() {

        NetWorkManager.getInstance().getService()
                .getBusiUserById(busiUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<BusinessInfoBean>() {

                    @Override
                    public void onSuccess(BusinessInfoBean businessDetailsBean, NetResult<BusinessInfoBean> netResult) {
                        //用户姓名
                        String fullName = businessDetailsBean.getFullName();
                        //用户头像
                        String userImg = businessDetailsBean.getUserImg();
                        //公司名称
                        String companyName = businessDetailsBean.getCompanyName();
                        //招聘岗位名字
                        String positionName = businessDetailsBean.getPositionName();
                        //商户用户角色
                        String businessRole = businessDetailsBean.getBusinessRole();

                        // With an empty role, or a role other than "1" or "2", no adapter is set,
                        // so the pager and tabs stay empty.
                        if (!TextUtils.isEmpty(businessRole)) {
                            if (businessRole.equals("1")) {//个人商家
                                // 设置商户应聘职务头部
                                tvBusinessRole.setText("个人商家");

                                // FragmentPagerAdapter calls getItem only when a page is first
                                // needed, and the fragment manager keeps that instance for later
                                // visits.
                                vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

                                    @Override
                                    public Fragment getItem(int i) {

                                        // With getCount returning 2, index 0 is the positions page
                                        // and the else branch only ever sees index 1, the comments
                                        // page.
                                        if (i == 0) {
                                            RecruitmentPositionFragment recruitmentPositionFragment = new RecruitmentPositionFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("busiUserId", busiUserId);
                                            recruitmentPositionFragment.setArguments(bundle);
                                            return recruitmentPositionFragment;
                                        } else {
                                            UserCommentFragment userCommentFragment = new UserCommentFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("busiUserId", busiUserId);
                                            userCommentFragment.setArguments(bundle);
                                            return userCommentFragment;
                                        }
                                    }

                                    @Override
                                    public int getCount() {
                                        return 2;
                                    }

                                });

                                // setupWithViewPager makes one tab per page, using the adapter's
                                // page titles; getPageTitle is not overridden and returns null, so
                                // the labels are set in the loop below.
                                tab.setupWithViewPager(vp);

                                // Labels the tabs 在招职位 (open positions) and 评论 (comments);
                                // getTabCount is 2 here.
                                for (int i = 0; i < tab.getTabCount(); i++) {
                                    if (i == 0) {
                                        tab.getTabAt(0).setText("在招职位");
                                    } else if (i == 1) {
                                        tab.getTabAt(1).setText("评论");
                                    }
                                }
                            } else if (businessRole.equals("2")) {//企业商家
                                //设置商户应聘职务头部
                                tvBusinessRole.setText("企业商家");

                                // Enterprise merchants get a third page with the registration
                                // details.
                                vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

                                    @Override
                                    public Fragment getItem(int i) {

                                        if (i == 0) {
                                            RecruitmentPositionFragment recruitmentPositionFragment = new RecruitmentPositionFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("busiUserId", busiUserId);
                                            recruitmentPositionFragment.setArguments(bundle);
                                            return recruitmentPositionFragment;
                                        } else if (i == 1) {
                                            UserCommentFragment userCommentFragment = new UserCommentFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("busiUserId", busiUserId);
                                            userCommentFragment.setArguments(bundle);
                                            return userCommentFragment;
                                        } else {
                                            BusinessInformationOfIndustryFragment businessInformationOfIndustryFragment = new BusinessInformationOfIndustryFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("busiUserId", busiUserId);
                                            businessInformationOfIndustryFragment.setArguments(bundle);
                                            return businessInformationOfIndustryFragment;
                                        }
                                    }

                                    @Override
                                    public int getCount() {
                                        return 3;
                                    }
                                });

                                tab.setupWithViewPager(vp);

                                // Same labels as for role "1", plus 工商信息 (registration info) for
                                // the third tab.
                                for (int i = 0; i < tab.getTabCount(); i++) {
                                    if (i == 0) {
                                        tab.getTabAt(0).setText("在招职位");
                                    } else if (i == 1) {
                                        tab.getTabAt(1).setText("评论");
                                    } else if (i == 2) {
                                        tab.getTabAt(2).setText("工商信息");
                                    }
                                }
                            }
                        }

                        //封装招聘岗位position
                        llPositionName.removeAllViews();
                        // Tags are built from the comma-separated names. For example, "A,B"
                        // gives the tags "A" and "B", while a single "A" gives the tag "A". Earlier tags
                        // are removed first, so a repeated result does not duplicate them.
                        if (!TextUtils.isEmpty(positionName)) {
                            // String.split drops trailing empty strings but keeps inner ones. For
                            // example, "A,B," gives two tags, while "A,,B" gives three, the middle
                            // one empty.
                            String[] split = positionName.split(",");
                            for (int i = 0; i < split.length; i++) {
                                String position = split[i];
                                TextView textView = new TextView(getApplicationContext());
                                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                // The size is in sp; the padding below is in raw pixels.
                                textView.setTextSize(11);
                                textView.setPadding(5, 3, 5, 3);
                                textView.setTextColor(getApplicationContext().getResources().getColor(R.color.textColorLight));
                                textView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                                // Reads back the params set above so that a 10-pixel right margin
                                // can space the tags apart.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                                layoutParams.setMargins(0, 0, 10, 0);
                                textView.setLayoutParams(layoutParams);
                                textView.setTextColor(getApplicationContext().getResources().getColor(R.color.textColorLight));
                                textView.setText(position);

                                llPositionName.addView(textView);
                            }
                        }

                        //用户姓名
                        tvUserName.setText(fullName);
                        //公司名称
                        tvCompanyName.setText(companyName);
                        //用户头像
                        Glide.with(getApplicationContext()).load(userImg).into(civ);
                        //商户用户评价平均打分
                        businessDetailsBean.getEvalAveScore();
                        //商户用户评价人数
                        businessDetailsBean.getEvalPeopleNum();
                        //商户用户被评分满意度
                        businessDetailsBean.getSatisfaction();
                    }
                });
    }

    /**
     * Both iv_back and ll_collection route here. Only iv_back has a case, and it closes the
     * activity.
     */
    @OnClick({R.id.iv_back, R.id.ll_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void collection() {
    }
}
