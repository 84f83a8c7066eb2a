/*
 * Hosts a main screen with four pages (home, chat, posts, personal center) in a ViewPager, and a
 * bottom tab bar whose icons and label colors follow the selected page. onCreate builds the pages,
 * then fetches the business profile and caches its name, avatar and pay password in SpUtils.
 * EventBus ListRefreshBean events open one of two top dialogs, for sort order or for
 * gender/education/age filters. Both dialogs write into the shared num and select arrays and post
 * the combined choice back as a ListRefreshBackBean. A publish overlay routes by the server's
 * business role, and RoleMessage events switch role, ending this activity and, for role 1,
 * reconnecting RongIM with retries.
 */
package com.norrolix.jianyouquan.interviewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.agent.MainAgentActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBackBean;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.RongCloud.RYTokenBean;
import com.norrolix.jianyouquan.bean.SwichRoleBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.im.MainConversationListFragment;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationPersonActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.home.HomeInterviewerFragment;
import com.norrolix.jianyouquan.interviewer.publish.extension.PublishExtenSionActivity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublishActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.DoubleSeekBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主界面
 */
public class MainInterViewerActivity extends BaseActivity {

    /**
     * Bottom tab bar: each tab has a RelativeLayout click target (rl_*), an icon (iv_*) and a
     * label (tv_*). onPageSelected gives the current page's tab its highlighted icon and yellow
     * text, and gives every other tab its _un icon and textColorLight.
     */
    @BindView(R.id.rl_homePage)
    RelativeLayout rlHomePage;
    @BindView(R.id.iv_homepage)
    ImageView ivHomepage;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.tv_me)
    TextView tvMe;
    /**
     * Page fragments are created once in onCreate and kept in these fields. MyAdapter returns
     * these same instances by position instead of building new ones.
     */
    private HomeInterviewerFragment homeInterviewerFragment;
    private MyInterviewerFramgent myInterviewerFramgent;
    private PostInterviewerFragment postInterviewerFragment;
    /**
     * Typed as RongIM's ConversationListFragment. onCreate fills it with a
     * MainConversationListFragment, and initConversationList builds a plain one only while the
     * field is still null.
     */
    private ConversationListFragment chatInterviewerFragment;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Filter dialog, built by showWindow on its first call and reused afterwards. This is why num
     * is reset to its defaults only when the dialog is first built; later openings keep earlier
     * picks.
     */
    private Dialog moreDialog;
    /**
     * rl_publish opens the overlay rooted at rlRoot. rl_type_long, rl_type_short and
     * rl_type_extension are its three choices, and ivClose or a tap on rlRoot itself hides it
     * again. The overlay is only switched between VISIBLE and INVISIBLE.
     */
    @BindView(R.id.tv_publish)
    ImageView tvPublish;
    @BindView(R.id.rl_publish)
    RelativeLayout rl_publish;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_type_long)
    RelativeLayout rlTypeLong;
    @BindView(R.id.rl_type_short)
    RelativeLayout rlTypeShort;
    @BindView(R.id.rl_type_extension)
    RelativeLayout rlTypeExtension;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Sort dialog, built by showScreenWindow on its first call and reused afterwards. select[0] is
     * cleared to -1 only at that first build.
     */
    private Dialog screenDialog;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press is always far more than 2000 ms after it and only shows the toast.
     */
    private long mExitTime;
    /**
     * 首页筛选的选项列表
     * 0性别，0不限，男1，女2
     * 1学历，5不限，1高中，2大专，3本科，4硕士
     * 2年龄下限
     * 3年龄上限
     */
    final int[] num = {0, 5, 16, 70};
    /**
     * 筛选项
     */
    final String[] names = {"违约率从高到低排序", "违约率从低到高排序", "活跃度排序"};
    /**
     * One-element holder for the chosen index into names; -1 means no sort chosen. Both dialogs
     * send it as the last ListRefreshBackBean argument, so a filter confirmation also carries the
     * last sort choice.
     */
    final int[] select = {-1};

    /**
     * The four fragments are created before the adapter is attached, so MyAdapter.getItem returns
     * built instances rather than null fields when the pager asks for pages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_interviewer);
        // ButterKnife.bind has to follow setContentView, because it looks up every @BindView id
        // and the @OnClick ids in the inflated layout.
        ButterKnife.bind(this);
        postInterviewerFragment = new PostInterviewerFragment();
        homeInterviewerFragment = new HomeInterviewerFragment();
        chatInterviewerFragment = new MainConversationListFragment();
        myInterviewerFramgent = new MyInterviewerFramgent();

        vp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Keeps the tab bar in step with the pager, whether the page changes by a swipe or by
        // setCurrentItem from onViewClicked. A position outside 0-3 would leave the bar unchanged.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {//0位首页   1位聊天       2位发布会员       3位个人中心
                    ivHomepage.setImageResource(R.mipmap.ic_interviewer_home);
                    ivChat.setImageResource(R.mipmap.ic_interviewer_chat_un);
                    ivPost.setImageResource(R.mipmap.ic_interviewer_post_un);
                    ivMe.setImageResource(R.mipmap.ic_interviewer_me_un);
                    tvHomepage.setTextColor(getResources().getColor(R.color.yellow));
                    tvChat.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvPost.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvMe.setTextColor(getResources().getColor(R.color.textColorLight));
                } else if (position == 1) {
                    ivHomepage.setImageResource(R.mipmap.ic_interviewer_home_un);
                    ivChat.setImageResource(R.mipmap.ic_interviewer_chat);
                    ivPost.setImageResource(R.mipmap.ic_interviewer_post_un);
                    ivMe.setImageResource(R.mipmap.ic_interviewer_me_un);
                    tvHomepage.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvChat.setTextColor(getResources().getColor(R.color.yellow));
                    tvPost.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvMe.setTextColor(getResources().getColor(R.color.textColorLight));
                } else if (position == 2) {
                    ivHomepage.setImageResource(R.mipmap.ic_interviewer_home_un);
                    ivChat.setImageResource(R.mipmap.ic_interviewer_chat_un);
                    ivPost.setImageResource(R.mipmap.ic_interviewer_post);
                    ivMe.setImageResource(R.mipmap.ic_interviewer_me_un);
                    tvHomepage.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvChat.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvPost.setTextColor(getResources().getColor(R.color.yellow));
                    tvMe.setTextColor(getResources().getColor(R.color.textColorLight));
                } else if (position == 3) {
                    ivHomepage.setImageResource(R.mipmap.ic_interviewer_home_un);
                    ivChat.setImageResource(R.mipmap.ic_interviewer_chat_un);
                    ivPost.setImageResource(R.mipmap.ic_interviewer_post_un);
                    ivMe.setImageResource(R.mipmap.ic_interviewer_me);
                    tvHomepage.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvChat.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvPost.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvMe.setTextColor(getResources().getColor(R.color.yellow));
                }

            }
        });

        // The profile request runs on an io thread. Its result comes back later on the main thread
        // and only updates SpUtils, so nothing in onCreate waits for it.
        getInfo();
    }
    /**
     * Fetches the user profile on an io thread and handles it on the main thread; only onSuccess
     * is overridden here. When a business profile is present, its username, avatar and pay
     * password are written to SpUtils under business_name, business_img and payPasswordBusiness.
     * When that profile is absent, nothing is written.
     */
    private void getInfo() {
        NetWorkManager.getInstance().getService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 t, NetResult<UserInfoBean2> result) {

                        UserInfoBean2.UserBusinessBean business = t.getUserBusiness();
                        if (business != null) {

                            String userImg = business.getUserImg();
                            String username = business.getUsername();
                            SpUtils.setValue(getApplicationContext(), "business_name", username);
                            SpUtils.setValue(getApplicationContext(), "business_img", userImg);
                            String payPassword = business.getPayPassword();
                            SpUtils.setValue(getApplicationContext(), "payPasswordBusiness", payPassword);
                        }
                    }
                });
    }
    /**
     * 融云的会话列表界面。
     */
    public ConversationListFragment initConversationList() {
        if (chatInterviewerFragment == null) {
            chatInterviewerFragment = new ConversationListFragment();
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//设置系统会话聚合显示
                    .build();
            chatInterviewerFragment.setUri(uri);
        }

        return chatInterviewerFragment;
    }

    /**
     * Handles the tab bar and the publish overlay. Tab clicks move the pager and set the icons,
     * and the overlay clicks open, hide or route the publish choice.
     */
    @OnClick({R.id.rl_homePage,R.id.rl_chat,R.id.rl_post,R.id.rl_me,
            R.id.rl_publish,R.id.rl_root,R.id.rl_type_long,
            R.id.rl_type_short,R.id.rl_type_extension
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chat:
                // setCurrentItem also triggers onPageSelected when the page actually changes, and
                // that callback sets the label colors, which this branch does not touch.
                vp.setCurrentItem(1);
                ivHomepage.setImageResource(R.mipmap.ic_interviewer_home_un);
                ivChat.setImageResource(R.mipmap.ic_interviewer_chat);
                ivPost.setImageResource(R.mipmap.ic_interviewer_post_un);
                ivMe.setImageResource(R.mipmap.ic_interviewer_me_un);
                break;
            case R.id.rl_homePage:
                vp.setCurrentItem(0);
                ivHomepage.setImageResource(R.mipmap.ic_interviewer_home);
                ivChat.setImageResource(R.mipmap.ic_interviewer_chat_un);
                ivPost.setImageResource(R.mipmap.ic_interviewer_post_un);
                ivMe.setImageResource(R.mipmap.ic_interviewer_me_un);
                break;
            case R.id.rl_me:
                vp.setCurrentItem(3);
                ivHomepage.setImageResource(R.mipmap.ic_interviewer_home_un);
                ivChat.setImageResource(R.mipmap.ic_interviewer_chat_un);
                ivPost.setImageResource(R.mipmap.ic_interviewer_post_un);
                ivMe.setImageResource(R.mipmap.ic_interviewer_me);
                break;
            case R.id.rl_post:
                vp.setCurrentItem(2);
                ivHomepage.setImageResource(R.mipmap.ic_interviewer_home_un);
                ivChat.setImageResource(R.mipmap.ic_interviewer_chat_un);
                ivPost.setImageResource(R.mipmap.ic_interviewer_post);
                ivMe.setImageResource(R.mipmap.ic_interviewer_me_un);
                break;
            case R.id.rl_publish:
                showPublishTypeDialog();
                break;
            // rlRoot is the overlay's backdrop, so a tap that reaches it rather than a choice row
            // hides the overlay.
            case R.id.rl_root:
                rlRoot.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_type_long:
                // The long-term type only shows a "coming soon" toast, and the overlay stays open.
                ToastUtil.showShort(getApplicationContext(), "敬请期待");
                break;
            case R.id.rl_type_short:
                // For short jobs the overlay is hidden before the request starts. The extension
                // path instead hides it in onCompleted, after its request finishes.
                rlRoot.setVisibility(View.INVISIBLE);
                toPublish();
                break;
            case R.id.rl_type_extension:
                toExtenSionPublish();
                break;
                default:
                    break;
        }

    }

    /**
     * 接收筛选框弹窗事件
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListRefreshBean bus) {
        // ThreadMode.MAIN delivers the event on the main thread, so the dialogs can be shown
        // directly. Status 2 opens the filter dialog, 3 opens the sort dialog, and any other
        // status is ignored.
        if (bus.getStatus() == 2) {
            showWindow();
        } else if (bus.getStatus() == 3) {
            showScreenWindow();
        }
    }

    /**
     * 切换岗位类型
     */
    private void showPublishTypeDialog() {
        // Shows the overlay and sets the close icon's listener again on every call, replacing the
        // previous one; that listener only hides the overlay.
        rlRoot.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlRoot.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit. A back press more than 2000 ms after the recorded time shows the
        // toast and records the new time; a press within 2000 ms finishes the activity. Example:
        // presses at 10000 and 11500 ms finish, while presses at 10000 and 12500 ms each show the
        // toast. Returning true consumes back, and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the top sort dialog, listing the three names entries and marking the one at select[0].
     * The ll_more row closes this dialog and opens the filter dialog instead.
     */
    private void showScreenWindow() {

        View moreView = LayoutInflater.from(this).inflate(R.layout.item_pop_screen2, null);
        if (screenDialog == null) {
            screenDialog = new Dialog(this, R.style.BottomDialog);

            // The sort choice is cleared only here, at first build. Later openings keep the
            // previous index.
            select[0] = -1;

            screenDialog.setContentView(moreView);
            // The cast expects the content root to carry MarginLayoutParams once setContentView
            // has attached it. Its width is then set to the full screen width in pixels.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) moreView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            moreView.setLayoutParams(layoutParams);
            screenDialog.setCanceledOnTouchOutside(true); // 外部点击取消

            // Gravity.TOP pins the dialog to the top edge. The v_head header below is given the
            // status bar's pixel height, so the rest of the layout starts beneath that band.
            Window window = screenDialog.getWindow();
            window.setGravity(Gravity.TOP);
            View headView = moreView.findViewById(R.id.v_head);
            //自适应全面屏
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int currentHeight = getResources().getDimensionPixelSize(resourceId);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) headView.getLayoutParams();
            layoutParams2.height = currentHeight;
            headView.setLayoutParams(layoutParams2);

            // TYPE_APPLICATION_PANEL lays the dialog out as a panel over this activity's window.
            // FLAG_FULLSCREEN hides the status bar while the dialog's window is shown.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // AutoSize recomputes density for this activity, using the width in dp from
            // getAndroidScreenProperty as the size base; true selects width rather than height.
            AutoSize.autoConvertDensity(this, getAndroidScreenProperty(), true);
        }


        // show() runs on every call, reusing the single dialog built above.
        screenDialog.show();
        moreView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenDialog.dismiss();

                showWindow();
            }
        });
        ListView lv = moreView.findViewById(R.id.lv);
        // A fixed list of three rows, one per names entry. getItem and getItemId return
        // placeholders, because the click handler works from the position alone.
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Reuses the recycled row when the ListView passes one, inflating
                // item_pop_list_textview only when view is null.
                if (view == null) {
                    view = View.inflate(viewGroup.getContext(), R.layout.item_pop_list_textview, null);
                }
                TextView tvName = view.findViewById(R.id.tv_name);
                ImageView ivCheck = view.findViewById(R.id.iv_check);
                tvName.setText(names[i]);
                // Only the row whose index equals select[0] shows the check and green text. With
                // -1, every row is unchecked.
                if (i == select[0]) {
                    ivCheck.setVisibility(View.VISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.textColorGreen));
                } else {
                    ivCheck.setVisibility(View.INVISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.textColorCommon));
                }
                return view;
            }
        };
        // The adapter is local to this call, so each opening creates a new one that reads the
        // current select[0].
        lv.setAdapter(adapter);

        /**
         * 首页筛选的选项列表
         * 0性别，0不限，男1，女2
         * 1学历，5不限，1高中，2大专，3本科，4硕士
         * 2年龄下限
         * 3年龄上限
         */

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index is stored before posting, so the next opening shows it checked. The
                // filter values sent are whatever num holds at that moment, which is 0, 5, 16, 70
                // if no filter was ever changed.
                select[0] = i;
                EventBus.getDefault().post(new ListRefreshBackBean(num[0], num[1], num[2], num[3],i));
                adapter.notifyDataSetChanged();
                screenDialog.dismiss();
            }
        });

    }

    /**
     * Shows the top filter dialog for gender, education and age, editing num in place. Options act
     * as toggles: tapping the chosen option puts its slot back to "any" (0 for gender, 5 for
     * education), and tapping another option selects it and turns only that label green. tv_sure
     * posts the result; rl_screen switches to the sort dialog.
     */
    private void showWindow() {
        View moreView = LayoutInflater.from(this).inflate(R.layout.item_pop_screen, null);
        if (moreDialog == null) {
            moreDialog = new Dialog(this, R.style.BottomDialog);
           /**
            * 首页筛选的选项列表
            * 0性别，0不限，男1，女2
            * 1学历，5不限，1高中，2大专，3本科，4硕士
            * 2年龄下限
            * 3年龄上限
            */
            num[0] = 0;
            num[1] = 5;
            num[2] = 16;
            num[3] = 70;
            moreDialog.setContentView(moreView);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) moreView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            moreView.setLayoutParams(layoutParams);
            moreDialog.setCanceledOnTouchOutside(true); // 外部点击取消

            Window window = moreDialog.getWindow();
            window.setGravity(Gravity.TOP);
            View headView = moreView.findViewById(R.id.v_head);
            //自适应全面屏
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int currentHeight = getResources().getDimensionPixelSize(resourceId);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) headView.getLayoutParams();
            layoutParams2.height = currentHeight;
            headView.setLayoutParams(layoutParams2);

            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            AutoSize.autoConvertDensity(this, getAndroidScreenProperty(), true);
        }
        moreDialog.show();
        // Views of this call's inflated layout. Every listener below captures them and writes num,
        // which stays the single place the chosen filters live.
        TextView tvSure = moreView.findViewById(R.id.tv_sure);
        TextView tvAge = moreView.findViewById(R.id.tv_age);
        TextView tv_man = moreView.findViewById(R.id.tv_sex_man);
        TextView tv_woman = moreView.findViewById(R.id.tv_sex_woman);
        TextView tv_gaozhong = moreView.findViewById(R.id.tv_xl_gaozhong);
        TextView tv_dazhuan = moreView.findViewById(R.id.tv_xl_dazhuan);
        TextView tv_beke = moreView.findViewById(R.id.tv_xl_benke);
        TextView tv_shuoshi = moreView.findViewById(R.id.tv_xl_shuoshi);
        RelativeLayout rl_reset = moreView.findViewById(R.id.rl_reset);
        DoubleSeekBar doubleSeekBar = moreView.findViewById(R.id.seekBar);
        RelativeLayout rl_screen = moreView.findViewById(R.id.rl_screen);
        TextView tv_man_c = moreView.findViewById(R.id.tv_sex_man_c);

        // Slider bounds of 16 and 70, the same range as the defaults in num[2] and num[3].
        doubleSeekBar.setMinValue(16);
        doubleSeekBar.setMaxValue(70);

        rl_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is dismissed before the sort dialog opens, so only one top panel
                // shows at a time.
                moreDialog.dismiss();
                showScreenWindow();
            }
        });
        // Restores all four num slots to 0, 5, 16, 70, clears every gender and education label,
        // resets the slider and sets the range text to 16-70. Nothing is posted here, so the list
        // changes only when tv_sure is tapped.
        rl_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               /**
                * 首页筛选的选项列表
                * 0性别，0不限，男1，女2
                * 1学历，5不限，1高中，2大专，3本科，4硕士
                * 2年龄下限
                * 3年龄上限
                */
                num[0] = 0;
                num[1] = 5;
                num[2] = 16;
                num[3] = 70;
                /**
                 * 重置所有
                 */
                tv_man.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_woman.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_beke.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorLight));
                doubleSeekBar.reset();
                tv_man_c.setText("16-70");
            }
        });
        // num[0] toggles on repeated taps. From 0 or 2, a tap sets 1 and greens only tv_man; from
        // 1, a tap goes back to 0 and clears both labels.
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               /**
                * 首页筛选的选项列表
                * 0性别，0不限，男1，女2
                * 1学历，5不限，1高中，2大专，3本科，4硕士
                * 2年龄下限
                * 3年龄上限
                */
                if (num[0] == 1) {
                    num[0] = 0;
                    tv_man.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_woman.setTextColor(getResources().getColor(R.color.textColorLight));
                } else {
                    num[0] = 1;
                    tv_man.setTextColor(getResources().getColor(R.color.textColorGreen));
                    tv_woman.setTextColor(getResources().getColor(R.color.textColorLight));
                }
            }
        });
        // Mirror of the tv_man handler for value 2. From 0 or 1, a tap sets 2 and greens only
        // tv_woman; from 2, a tap goes back to 0.
        tv_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               /**
                * 首页筛选的选项列表
                * 0性别，0不限，男1，女2
                * 1学历，5不限，1高中，2大专，3本科，4硕士
                * 2年龄下限
                * 3年龄上限
                */
                if (num[0] == 2) {
                    num[0] = 0;
                    tv_woman.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_man.setTextColor(getResources().getColor(R.color.textColorLight));
                } else {
                    num[0] = 2;
                    tv_woman.setTextColor(getResources().getColor(R.color.textColorGreen));
                    tv_man.setTextColor(getResources().getColor(R.color.textColorLight));
                }
            }
        });

        // From any other value, a tap sets num[1] to 1 and greens only tv_gaozhong. A second tap
        // sets 5 ("any") and clears all four labels. The next three handlers do the same with 2, 3
        // and 4.
        tv_gaozhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               /**
                * 首页筛选的选项列表
                * 0性别，0不限，男1，女2
                * 1学历，5不限，1高中，2大专，3本科，4硕士
                * 2年龄下限
                * 3年龄上限
                */
                if (num[1] == 1) {
                    num[1] = 5;
                    tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_beke.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorLight));
                } else {
                    num[1] = 1;
                    tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorGreen));
                    tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_beke.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorLight));
                }
            }
        });

        // Same toggle for value 2. For example, with num[1] at 1, a tap here sets 2, moves the
        // green from tv_gaozhong to tv_dazhuan, and the next tap sets 5.
        tv_dazhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               /**
                * 首页筛选的选项列表
                * 0性别，0不限，男1，女2
                * 1学历，5不限，1高中，2大专，3本科，4硕士
                * 2年龄下限
                * 3年龄上限
                */
                if (num[1] == 2) {
                    num[1] = 5;
                    tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_beke.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorLight));
                } else {
                    num[1] = 2;
                    tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorGreen));
                    tv_beke.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorLight));
                }
            }
        });

        // Same toggle for value 3, greening only tv_beke while it is selected.
        tv_beke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               /**
                * 首页筛选的选项列表
                * 0性别，0不限，男1，女2
                * 1学历，5不限，1高中，2大专，3本科，4硕士
                * 2年龄下限
                * 3年龄上限
                */
                if (num[1] == 3) {
                    num[1] = 5;
                    tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_beke.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorLight));
                } else {
                    num[1] = 3;
                    tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_beke.setTextColor(getResources().getColor(R.color.textColorGreen));
                    tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorLight));
                }
            }
        });

        // Same toggle for value 4, greening only tv_shuoshi while it is selected.
        tv_shuoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               /**
                * 首页筛选的选项列表
                * 0性别，0不限，男1，女2
                * 1学历，5不限，1高中，2大专，3本科，4硕士
                * 2年龄下限
                * 3年龄上限
                */
                if (num[1] == 4) {
                    num[1] = 5;
                    tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_beke.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorLight));
                } else {
                    num[1] = 4;
                    tv_gaozhong.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_dazhuan.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_beke.setTextColor(getResources().getColor(R.color.textColorLight));
                    tv_shuoshi.setTextColor(getResources().getColor(R.color.textColorGreen));
                }
            }
        });

        // Adds 16 to both values the slider reports before showing and storing them. For example,
        // small 4 and big 20 show "20-36" and set num[2]=20, num[3]=36.
        doubleSeekBar.setOnChanged(new DoubleSeekBar.OnChanged() {
            @Override
            public void onChange(int small, int big) {
                /**
                 * 首页筛选的选项列表
                 * 0性别，0不限，男1，女2
                 * 1学历，5不限，1高中，2大专，3本科，4硕士
                 * 2年龄下限
                 * 3年龄上限
                 */
                tv_man_c.setText((small + 16) + "-" + (big + 16));
                num[2] = small + 16;
                num[3] = big + 16;
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 首页筛选的选项列表
                 * 0性别，0不限，男1，女2
                 * 1学历，5不限，1高中，2大专，3本科，4硕士
                 * 2年龄下限
                 * 3年龄上限
                 */
                int num0 = num[0];
                int num1 = num[1];
                int num2 = num[2];
                int num3 = num[3];

                EventBus.getDefault().post(new ListRefreshBackBean(num0, num1, num2, num3,select[0]));
                moreDialog.dismiss();
            }
        });

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * 切换到扩展岗位页面
     */
    private void toExtenSionPublish() {
        // Fetches the profile again each time, so the choice follows the server's current
        // businessRole. Empty, "0" or "3" opens AuthenticationPersonActivity; "1", "2" or "4"
        // opens PublishExtenSionActivity; any other value opens nothing. With a business profile
        // present, the pay password is cached in every case.
        NetWorkManager.getInstance().getService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 t, NetResult<UserInfoBean2> result) {

                        UserInfoBean2.UserBusinessBean business = t.getUserBusiness();
                        if (business != null) {
                            String businessRole = business.getBusinessRole();
                            if (!TextUtils.isEmpty(businessRole)) {
                                if (businessRole.equals("0") || businessRole.equals("3")) {
                                    startActivity(new Intent(MainInterViewerActivity.this, AuthenticationPersonActivity.class));
                                } else if (businessRole.equals("1") || businessRole.equals("2") || businessRole.equals("4")) {
                                    startActivity(new Intent(MainInterViewerActivity.this, PublishExtenSionActivity.class));
                                }
                            } else {
                                startActivity(new Intent(MainInterViewerActivity.this, AuthenticationPersonActivity.class));
                            }

                            String payPassword = business.getPayPassword();
                            SpUtils.setValue(getApplicationContext(), "payPasswordBusiness", payPassword);
                        }
                    }

                    // Hides the overlay once the response stream completes, whichever screen was
                    // opened. Under the Rx contract, onCompleted is not called after onError.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        rlRoot.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * 判断是否认证
     */
    private void toPublish() {
        // Same role routing as toExtenSionPublish, except that roles "1", "2" and "4" open
        // InterviewerPublishActivity. The caller has already hidden the overlay.
        NetWorkManager.getInstance().getService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 t, NetResult<UserInfoBean2> result) {

                        // With no business profile in the response, nothing opens and nothing is
                        // cached.
                        UserInfoBean2.UserBusinessBean business = t.getUserBusiness();
                        if (business != null) {

                            String businessRole = business.getBusinessRole();
                            if (!TextUtils.isEmpty(businessRole)) {
                                if (businessRole.equals("0") || businessRole.equals("3")) {
                                    startActivity(new Intent(MainInterViewerActivity.this, AuthenticationPersonActivity.class));
                                } else if (businessRole.equals("1") || businessRole.equals("2") || businessRole.equals("4")) {
                                    startActivity(new Intent(MainInterViewerActivity.this, InterviewerPublishActivity.class));
                                }
                            } else {
                                startActivity(new Intent(MainInterViewerActivity.this, AuthenticationPersonActivity.class));
                            }

                            String payPassword = business.getPayPassword();
                            SpUtils.setValue(getApplicationContext(), "payPasswordBusiness", payPassword);
                        }
                    }
                });
    }

    /**
     * 获取屏幕宽度(dp)
     *
     * @return
     */
    public int getAndroidScreenProperty() {
        // Converts the display width from pixels to dp by dividing by density and truncating. For
        // example, 1080 px at density 3.0 and 720 px at 2.0 both give 360. The result is the base
        // size given to AutoSize.
        WindowManager wm
                = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;         // 屏幕宽度（像素）
        int screenHeight = dm.heightPixels;       // 屏幕高度（像素）

        float density = dm.density;               // 屏幕密度（0.75 / 1.0 / 1.5）
        int screenDensity = dm.densityDpi;

        return (int) (screenWidth / density);
    }


    /**
     * 退出登录，角色切换
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleMessage messageEvent) {
        // Roles "1" and "2" each ask the server to save the new role for the userId and mobile
        // kept in SpUtils. A positive ifTitles shows a dialog with the remaining ban count and
        // keeps this screen. Otherwise this activity finishes and the new role's main screen
        // opens. Role "3" and any other value do nothing.
        if (messageEvent.getRole().equals("1")) {

            String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
            NetWorkManager.getInstance().getService().getSaveUserRole(SpUtils.getValue(getApplicationContext(), "userId"), mobile, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<SwichRoleBean>() {
                        @Override
                        public void onSuccess(SwichRoleBean t, NetResult<SwichRoleBean> result) {

                            int ifTitles = t.getIfTitles();
                            if (ifTitles > 0) {//封号期间
                                // The dialog only informs the user. Its OK button has an empty
                                // handler, and the current role and screen stay as they are.
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainInterViewerActivity.this);
                                builder.setTitle("提示：");
                                builder.setMessage(" 对不起，你兼职端处于封号状态，还有" + ifTitles + "解封。");
                                builder.setCancelable(true);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                builder.show();

                            } else {
                                // RongIM is logged out first, and getUserInfo then reconnects it
                                // with a token for the new role, starting its retry count at 0.
                                // The calls after finish() still run, because finish only
                                // schedules the activity's destruction.
                                RongIM.getInstance().logout();
                                MainInterViewerActivity.this.finish();
                                // roleId 1 and status 2 are written to SpUtils before
                                // MainJobHunterActivity is started.
                                SpUtils.setValueInt(MainInterViewerActivity.this.getApplicationContext(), "roleId", 1);
                                SpUtils.setValueInt(MainInterViewerActivity.this.getApplicationContext(), "status", 2);
                                getUserInfo("1", 0);
                                startActivity(new Intent(MainInterViewerActivity.this, MainJobHunterActivity.class));
                            }
                        }
                    });

        } else if (messageEvent.getRole().equals("2")) {

            String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
            NetWorkManager.getInstance().getService().getSaveUserRole(SpUtils.getValue(getApplicationContext(), "userId"), mobile, "2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<SwichRoleBean>() {
                        @Override
                        public void onSuccess(SwichRoleBean t, NetResult<SwichRoleBean> result) {

                            int ifTitles = t.getIfTitles();
                            int ifRealName = t.getIfRealName();
                            int ifOpen=t.getIfOpen();
                            // agent_vip is stored from ifOpen before the ban check, so it is
                            // updated even when the switch is refused.
                            SpUtils.setValueInt(MainInterViewerActivity.this.getApplicationContext(), "agent_vip", ifOpen);//0否，1是

                            if (ifTitles > 0) {//封号期间
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainInterViewerActivity.this);
                                builder.setTitle("提示：");
                                builder.setMessage(" 对不起，你兼职端处于封号状态，还有" + ifTitles + "解封。");
                                builder.setCancelable(true);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                builder.show();

                            } else {
                                // Unlike role 1, this path neither logs out of RongIM nor
                                // reconnects it. It stores roleId 2, status 2 and ifRealName under
                                // agent_real_name_int, then opens MainAgentActivity.
                                MainInterViewerActivity.this.finish();
                                SpUtils.setValueInt(MainInterViewerActivity.this.getApplicationContext(), "roleId", 2);
                                SpUtils.setValueInt(MainInterViewerActivity.this.getApplicationContext(), "status", 2);
                                SpUtils.setValueInt(MainInterViewerActivity.this.getApplicationContext(), "agent_real_name_int", ifRealName);
                                startActivity(new Intent(MainInterViewerActivity.this, MainAgentActivity.class));
                            }
                        }
                    });

        } else if (messageEvent.getRole().equals("3")) {

        }
    }

    /**
     * Hands the prebuilt fragments to the pager by position: 0 home, 1 chat, 2 posts, 3 personal
     * center. getCount fixes the pager at four pages, so the null fallback is reached only for
     * positions outside 0-3.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        private MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return homeInterviewerFragment;
                case 1:
                    return chatInterviewerFragment;
                case 2:
                    return postInterviewerFragment;
                case 3:
                    return myInterviewerFramgent;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }

    }

    /**
     * Fetches the profile and requests an IM token for the profile matching currentRole: the
     * ordinary one for role 1, the business one for role 3. Any other role, or a missing profile,
     * stops the chain with no further retry. num is the retry count passed through to
     * getRongYunToken.
     */
    private void getUserInfo(String roleId, int num) {
        NetWorkManager.getInstance().getService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 t, NetResult<UserInfoBean2> result) {

                        int role = t.getCurrentRole();

                        if (role == 1) {
                            UserInfoBean2.UserOrdinaryBean ordinary = t.getUserOrdinary();
                            if (ordinary != null) {
                                String userId = ordinary.getUserId();
                                String userImg = ordinary.getUserImg();
                                String username = ordinary.getUsername();
                                // The IM user id joins userId and role with an underscore. For
                                // example, userId 42 in role 1 becomes "42_1", so the same user
                                // gets a separate IM identity per role.
                                getRongYunToken(getApplicationContext(), userId + "_" + role, userImg, username, num);
                            }
                        } else if (role == 3) {
                            UserInfoBean2.UserBusinessBean business = t.getUserBusiness();
                            if (business != null) {
                                String userId = business.getUserId();
                                String userImg = business.getUserImg();
                                String username = business.getUsername();
                                getRongYunToken(getApplicationContext(), userId + "_" + role, userImg, username, num);
                            }
                        }
                    }
                });
    }

    /**
     * Requests a RongIM token for the given IM id, then connects with it. A failed request or a
     * failed connect restarts from getUserInfo with num+1 while num is below 3. Attempts therefore
     * run with num 0, 1, 2 and 3, at most four in all.
     */
    private void getRongYunToken(Context context, String userId, String userImg, String userName, int num) {
        NetWorkManager.getInstance().getService().getToken(userId, userImg, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RYTokenBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "getToken onError", e);
                        if (num < 3) {
                            getUserInfo("1", num + 1);
                        }
                    }

                    @Override
                    public void onNext(RYTokenBean ryTokenBean) {
                        // A reply whose code is not 200 neither stores a token nor triggers a
                        // retry.
                        if (ryTokenBean.getCode() == 200) {
                            String token = ryTokenBean.getToken();
                            ryTokenBean.getUserId();
                            SpUtils.setValue(context, "rongcloud_token", token);

                            // Logging out first drops any existing IM session before connecting
                            // with the new token, which is also kept in SpUtils under
                            // rongcloud_token.
                            RongIM.getInstance().logout();
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                                    Log.e("TAG", "onDatabaseOpened");
                                }

                                @Override
                                public void onSuccess(String s) {
                                    Log.e("TAG", s + "success");
                                }

                                @Override
                                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                                    Log.e("TAG", errorCode.getValue() + "errorCode");
                                    if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                                    }
                                    // The connect failure uses the same counter as a failed token
                                    // request, so both kinds of failure together are capped at
                                    // four attempts.
                                    if (num < 3) {
                                        getUserInfo("1", num + 1);
                                    }
                                }
                            });

                        }
                    }
                });

    }
}
