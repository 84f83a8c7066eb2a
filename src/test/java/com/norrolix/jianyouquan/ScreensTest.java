/*
 * Runs one test over a table of screens: for each row it signs in a new number with the row's
 * role, builds an intent from the row's trailing name/value pairs, and drives the activity through
 * setup with Robolectric. It then waits until the named view is shown and, when the row gives a
 * text, until the view shows that text. Failures are caught per row and gathered, so one broken
 * screen does not hide the others. closeScreens is called before the next row, and one final
 * assertion lists every failed screen.
 */
package com.norrolix.jianyouquan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrolix.jianyouquan.agent.my.AgentWalletDetailedActivity;
import com.norrolix.jianyouquan.im.activity.HuaWeiReportActivity;
import com.norrolix.jianyouquan.im.activity.ImSearchActivity;
import com.norrolix.jianyouquan.im.activity.UpdateGroupLocationActivity;
import com.norrolix.jianyouquan.im.activity.YetClockInActivity;
import com.norrolix.jianyouquan.im.activity.YetEnrollActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.NearbyCityActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.ComplaintMainActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusCompleteActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusWorkActivity;
import com.norrolix.jianyouquan.interviewer.other.AboutUsActivity;
import com.norrolix.jianyouquan.interviewer.other.PaySettingActivity;
import com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.ExtensionEditRemarksMsgActivity;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessRechargeActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.PicBrowseActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.UserExtensionDetailActivity;
import com.norrolix.jianyouquan.jobhunter.me.resume.CredentialsDeleteActivity;
import com.norrolix.jianyouquan.jobhunter.me.resume.PersonalAdvantageActivity;
import com.norrolix.jianyouquan.jobhunter.me.resume.SchoolExperienceActivity;
import com.norrolix.jianyouquan.jobhunter.me.resume.WorkExperienceActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.TaskAppealingActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.extension.TaskExtensionEvaluateActivity;
import com.norrolix.jianyouquan.jobhunter.me.wallet.UserRechargeActivity;
import com.norrolix.jianyouquan.jobhunter.me.wallet.UserRevenueActivity;
import com.norrolix.jianyouquan.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Each screen that a control of the app opens and no other test reaches: built with the extras its caller puts,
 * signed in with the caller's role (1 job hunter, 2 agent, 3 business), it shows its layout.
 */
public class ScreensTest extends AppTest {
    /**
     * Passed as the "msg" extra by both the evaluation row and the task detail row, so those two
     * screens are built from one JSON record.
     */
    static final String TASK = "{\"productId\":\"1\",\"enrollId\":\"1\",\"evalStatus\":\"0\",\"promoteName\":\"推广\"}";

    /** Screen, role, id of a view it shows, that view's text (null: only shown), then the caller's extras as name, value. */
    static final Object[][] SCREENS = {
        {AboutUsActivity.class, 3, R.id.tv_msg, "版本号 1.0"},
        {PaySettingActivity.class, 3, R.id.tv_title, "支付设置", "userRole", "3"},
        {ResetTransationPwdActivity.class, 3, R.id.tv_title, "设置支付密码", "currentRole", "3"},
        {BusinessRechargeActivity.class, 3, R.id.tv_title, "充值"},
        {WXPayEntryActivity.class, 3, R.id.tv_status, "充值失败", "status", "false"},
        {JobStatusWorkActivity.class, 3, R.id.tv_sign_up, null, "jobId", "1", "visterNum", "3", "signup", "2"},
        {JobStatusCompleteActivity.class, 3, R.id.tv_visitor, "3", "jobId", "1", "visterNum", "3", "signup", "2"},
        {ComplaintMainActivity.class, 3, R.id.recycleView, null, "jobId", "1"},
        {NearbyCityActivity.class, 3, R.id.et_city_input, null},
        {ExtensionEditRemarksMsgActivity.class, 3, R.id.tv_title, "自定义备注", "content", "备注"},
        {AgentWalletDetailedActivity.class, 2, R.id.tv_title, "余额明细"},
        {ImSearchActivity.class, 1, android.R.id.content, null},
        {HuaWeiReportActivity.class, 1, R.id.tv_title, "举报"},
        {UpdateGroupLocationActivity.class, 3, R.id.tv_title, "集合地点", "groupId", "1", "gatherAddress", "北京"},
        {YetEnrollActivity.class, 3, R.id.tv_msg, "已报名 12/20", "jobPeopleNum", "20", "jobPpNum", "12", "jobId", "1", "groupId", "1"},
        {YetClockInActivity.class, 3, R.id.tv_msg, "已打卡 0/2", "jobId", "1", "jobPpNum", "2"},
        {UserRechargeActivity.class, 1, R.id.tv_title, "充值"},
        {UserRevenueActivity.class, 1, R.id.tv_title, "收入明细"},
        {WorkExperienceActivity.class, 1, R.id.tv_title, "工作经历", "type", "工作经历", "position", -1},
        {SchoolExperienceActivity.class, 1, R.id.tv_title, "在校经历", "msg", "{\"title\":\"学生会\"}"},
        {PersonalAdvantageActivity.class, 1, R.id.tv_title, "个人优势", "tag", "认真"},
        {CredentialsDeleteActivity.class, 1, R.id.tv_title, "技能证书", "msg", "驾照"},
        {TaskAppealingActivity.class, 1, R.id.iv_close, null},
        {TaskExtensionEvaluateActivity.class, 1, R.id.tv_title, "评价商家", "msg", TASK},
        {UserExtensionDetailActivity.class, 1, R.id.tv_title, "任务详情", "msg", TASK, "type", "3"},
        {PicBrowseActivity.class, 1, R.id.tv_pic_num, "1/1", "pic", "http://127.0.0.1/a.png"},
    };

    /**
     * Walks SCREENS in table order; the counter n only feeds the sign-in number, so each row signs
     * in as a different account.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void screensShowTheirLayout() {
        // Collects one "SimpleName: exception" line per failed screen instead of stopping at the
        // first failure.
        List<String> failed = new ArrayList<>();
        int n = 0;
        for (Object[] s : SCREENS) {
            // The mobile is "1390000" followed by 1000 + n, so the first row signs in as
            // 13900001000 and the second as 13900001001; the role is the row's second element,
            // unboxed from Integer.
            signIn("1390000" + (1000 + n++), (Integer) s[1]);
            Intent i = new Intent();
            // Extras start at index 4 and come in name, value pairs; in WorkExperienceActivity's
            // row, k = 4 puts "type" and k = 6 puts "position".
            for (int k = 4; k < s.length; k += 2) {
                // An Integer value is put as an int extra (the position -1 above) and any other
                // value as a String, so a screen that reads an int extra gets one.
                if (s[k + 1] instanceof Integer) {
                    i.putExtra((String) s[k], (int) (Integer) s[k + 1]);
                } else {
                    i.putExtra((String) s[k], (String) s[k + 1]);
                }
            }
            try {
                // setup() takes the activity through create, start and resume and makes it
                // visible, so the layout is attached before the view lookup; the cast is unchecked
                // because the table stores bare Class objects.
                Activity a = Robolectric.buildActivity((Class<Activity>) s[0], i).setup().get();
                View v = a.findViewById((Integer) s[2]);
                // With a null expected text only visibility is waited for; otherwise the view is
                // cast to TextView and its text must equal the table's string exactly.
                waitUntil(() -> v.isShown() && (s[3] == null || s[3].equals(((TextView) v).getText().toString())));
            } catch (Throwable e) {
                // Catching Throwable also catches assertion errors and errors thrown by the
                // screen's own code, so each one is recorded and the loop goes on.
                e.printStackTrace();
                failed.add(((Class<?>) s[0]).getSimpleName() + ": " + e);
            }
            // Called after every row, whether or not it failed, before the next sign-in.
            closeScreens();
        }
        // Comparing against the empty string lets one failure report name every failing screen,
        // one per line.
        assertEquals("", String.join("\n", failed));
    }
}
