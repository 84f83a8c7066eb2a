/*
 * Shows the settings screen for a private chat with one peer. onCreate reads a target id, a role
 * string and a JSON payload from the launching intent, parses the payload into a profile bean
 * chosen by the role, and fills the header. initData then asks the RongIM client for the
 * conversation's notification, pin and blacklist states, sets three switches from the answers, and
 * attaches listeners that write switch changes back. The role, the peer user id and the target id
 * are kept in fields, and the click handler reuses them to open the peer's profile or the job-post
 * picker.
 */
package com.norrolix.jianyouquan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.BusinessInfoBean;
import com.norrolix.jianyouquan.bean.EventBus.SendCardMessageBean;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.interviewer.home.BusinessResumeActivity;
import com.norrolix.jianyouquan.jobhunter.home.CompanyDesActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.SwitchButton;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMPrivateChatBusinessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.sb_message_notice)
    SwitchButton sbMessageNotice;
    @BindView(R.id.sb_on_top)
    SwitchButton sbOnTop;
    @BindView(R.id.sb_blacklist)
    SwitchButton sbBlacklist;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_check_post)
    RelativeLayout rlCheckPost;
    @BindView(R.id.tv_name_user)
    TextView tvNameUser;
    /**
     * Peer's user id, read from the parsed payload; it is passed on to the profile screens and,
     * for the "user" role, to the job-post picker.
     */
    private String userId;
    /**
     * Role string from the intent; only "user" and "business" have branches, so any other value
     * leaves the header blank and makes the head and post-row clicks do nothing.
     */
    private String type;
    /**
     * RongIM conversation target id; every status query, every setter and the card send in the
     * picker are keyed on it.
     */
    private String targetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_m_private_chat_business);
        ButterKnife.bind(this);
        tvTitle.setText("聊天详情");
        Gson gson = new Gson();
        targetId = getIntent().getStringExtra("targetId");
        type = getIntent().getStringExtra("type");
        String msg = getIntent().getStringExtra("msg");
        // For the "user" role the payload is a business profile: the avatar is loaded, the name is
        // shown as its first character plus an honorific, and the second line depends on
        // businessRole.
        if (type.equals("user")) {
            BusinessInfoBean userBean = gson.fromJson(msg, BusinessInfoBean.class);
            String businessRole = userBean.getBusinessRole();
            userId = userBean.getUserId();
            String fullName = userBean.getFullName();
            int sex = userBean.getSex();
            String companyName = userBean.getCompanyName();
            String userImg = userBean.getUserImg();
            Glide.with(this).load(userImg).into(civ);
            // Only sex values 1 and 2 set a name; for example, a full name beginning with 李 and
            // sex 1 shows 李先生, while any other value leaves tvName as laid out.
            if (sex == 1) {
                tvName.setText(fullName.substring(0, 1) + "先生");
            } else if (sex == 2) {
                tvName.setText(fullName.substring(0, 1) + "女士");

            }
            // businessRole "1" shows a fixed individual-merchant label and "2" shows the company
            // name; an empty or other role leaves the address line untouched.
            if (!TextUtils.isEmpty(businessRole)) {
                if (businessRole.equals("1")) {

                    tvAddress.setText("个人商家");
                } else if (businessRole.equals("2")) {
                    tvAddress.setText(companyName);
                }
            }


        } else if (type.equals("business")) {
            // For the "business" role the payload is a resume, and the name goes into tvNameUser
            // rather than tvName, so the two roles fill different views.
            ResumeBean resumeBean = gson.fromJson(msg, ResumeBean.class);
            String userImage = resumeBean.getUserImg();
            userId = resumeBean.getUserId();
            int sex = resumeBean.getSex();
            String fullName = resumeBean.getFullName();
            Glide.with(this).load(userImage).into(civ);
            if (sex == 1) {
                tvNameUser.setText(fullName.substring(0, 1) + "先生");
            } else if (sex == 2) {
                tvNameUser.setText(fullName.substring(0, 1) + "女士");

            }
        }
        // Runs after targetId has been read, since every query and listener in initData uses it.
        initData();
    }

    /**
     * Issues three independent asynchronous status queries and then attaches the switch listeners;
     * results arrive through callbacks in no fixed order. Every onError is empty, so after a
     * failed query that switch keeps its layout default.
     */
    private void initData() {
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                // Checked means muted: NOTIFY unchecks the switch and DO_NOT_DISTURB checks it,
                // the same mapping the listener below uses when writing back.
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                    sbMessageNotice.setChecked(false);

                } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    sbMessageNotice.setChecked(true);


                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {

                // A null result leaves the pin switch unchanged.
                if (conversation != null) {
                    sbOnTop.setChecked(conversation.isTop());
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

        RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                // Status value 1 unchecks the blacklist switch and 0 checks it; any other value
                // leaves it as it is.
                int value = blacklistStatus.getValue();
                if (value == 1) {
                    sbBlacklist.setChecked(false);
                } else if (value == 0) {
                    sbBlacklist.setChecked(true);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        sbBlacklist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked adds the target to the blacklist and unchecked removes it; the null
                // callback means the result is not observed and the switch is not reverted if the
                // call fails.
                if (b) {
                    RongIM.getInstance().addToBlacklist(targetId, null);


                } else {
                    RongIM.getInstance().removeFromBlacklist(targetId, null);

                }
            }
        });
        sbMessageNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


                // Inverts the switch state: unchecked sets NOTIFY and checked sets DO_NOT_DISTURB.
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, !b ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, null);

            }
        });
        sbOnTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The pin flag follows the switch state directly; like the other setters, this
                // call gets no callback.
                RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, b, null);

            }
        });

    }


    /**
     * Handles the three click-bound views. The head row opens the profile screen that matches the
     * role, passing the peer id under busiUserId for a business profile and under userId for a
     * resume.
     */
    @OnClick({R.id.iv_back, R.id.rl_head, R.id.rl_check_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                if (type.equals("user")) {
                    Intent intent = new Intent(this, CompanyDesActivity.class);
                    intent.putExtra("busiUserId", userId);
                    startActivity(intent);

                } else if (type.equals("business")) {
                    Intent intent = new Intent(this, BusinessResumeActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
                break;
            // Both roles open the job-post picker with this conversation's target id. For
            // "business" the listing is keyed on the userId stored locally in SpUtils; for "user"
            // it is keyed on the peer's userId from the payload.
            case R.id.rl_check_post:
                if (type.equals("business")) {
                    Intent intent = new Intent(this, SendPostActivity.class);
                    intent.putExtra("userId", SpUtils.getValue(getApplicationContext(), "userId"));
                    intent.putExtra("targetId", targetId);
                    startActivity(intent);
                } else if (type.equals("user")) {
                    Intent intent = new Intent(this, SendPostActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("targetId", targetId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Closes this screen when a SendCardMessageBean is delivered on the main thread, such as the
     * one SendPostActivity posts after a job card is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendCardMessageBean cardMessageBean) {
        finish();
    }

}
