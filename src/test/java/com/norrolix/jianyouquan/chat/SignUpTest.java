/*
 * Drives a job hunter's sign-up for a job through its group chat, checking what the app shows and
 * what the fake backend then stores. Each test seeds a business's job and a job hunter with a
 * wallet balance through the inherited helpers, then reaches the group's conversation screen
 * either from the job detail screen or through openGroup. Sign-up needs the group's commit button
 * to read 报名, which openPayDialog and the tests wait for before clicking it; the click opens a pay
 * dialog with wallet, Alipay and WeChat rows. Results are read back from the backend's tables:
 * groupMembers, wallet, payOrders and enrolls.
 */
package com.norrolix.jianyouquan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.im.activity.ConversationActivity;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.jobhunter.me.resume.ResumeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import io.rong.imlib.model.Conversation;
import server.User;

/** From a job's detail, join its group, sign up and pay the deposit. */
public class SignUpTest extends ChatTestBase {

    @Test
    public void signUpFromJobDetailPaysDepositFromWallet() throws Exception {
        // The job is published by a fresh business, and the job hunter starts with 80.00 in the
        // wallet, enough for the 50 deposit this test pays.
        JsonObject job = putJob(business("13800000001"), 1);
        User u = jobHunter("13900000001", "80.00");

        JobDetailsActivity detail = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent().putExtra("jobId", job.get("jobId").getAsString())).setup().get();
        // The job name appears only after the detail request has answered, so the sign-up click
        // below acts on loaded data.
        waitUntil(() -> "派发传单".equals(((TextView) detail.findViewById(R.id.tv_job_name)).getText().toString()));
        detail.findViewById(R.id.tv_sign_up).performClick();
        // The sign-up button does not enroll by itself: it starts the group conversation, whose
        // intent carries a rong: URI.
        Intent chat = waitForStart(detail);
        assertEquals("rong", chat.getData().getScheme());

        ConversationActivity group = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        TextView commit = group.findViewById(R.id.tv_commit);
        waitUntil(() -> "报名".equals(commit.getText().toString()));
        // By the time the button reads 报名, the job hunter is already in the group, stored under
        // the key groupId/userId_1.
        assertTrue(backend.store().table("groupMembers").containsKey(job.get("groupId").getAsString() + "/" + u.id + "_1"));
        commit.performClick();
        // The pay dialog is told apart from any other dialog by its wallet row.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_wallet) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("钱包(80.00元)", ((TextView) pay.findViewById(R.id.tv_wallet)).getText().toString());
        pay.findViewById(R.id.rl_wallet).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        // After confirm, the latest dialog is the password sheet, and the six digits are typed on
        // its keypad.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        typeDigits(sheet, "123456");
        // Sign-up has succeeded once the button turns to 已报名; the toast is read only after that.
        waitUntil(() -> "已报名".equals(commit.getText().toString()));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The deposit moves from the withdrawable balance to the frozen one: 80.00 - 50 = 30
        // withdrawable and 50 frozen, under the wallet key userId_1.
        JsonObject wallet = backend.store().table("wallet").get(u.id + "_1");
        assertEquals(30.0, wallet.get("withdrawalMoney").getAsDouble(), 0.001);
        assertEquals(50.0, wallet.get("frozenMoney").getAsDouble(), 0.001);
        screenshot(group, "signed-up");
    }

    /** A wallet short of the deposit says so; Alipay and WeChat answer unpaid; no enrolment is made. */
    @Test
    public void shortWalletAndUnpaidOrdersLeaveTheUserUnenrolled() {
        JsonObject job = putJob(business("13800000002"), 1);
        // A balance of 10.00 is below the 50 deposit, so the wallet row reads 余额不足 rather than an
        // amount.
        User u = jobHunter("13900000002", "10.00");
        ConversationActivity group = openGroup(job);
        Dialog pay = openPayDialog(group, null);
        assertEquals("钱包(余额不足)", ((TextView) pay.findViewById(R.id.tv_wallet)).getText().toString());
        pay.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Passing the old dialog makes the wait hold until a new pay dialog opens; without it the
        // old one would be returned at once.
        pay = openPayDialog(group, pay);
        pay.findViewById(R.id.rl_wx).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        // Two pay orders exist once the WeChat confirm has been answered, and the loop checks that
        // each carries the 50.0 deposit and is unpaid.
        waitUntil(() -> backend.store().table("payOrders").size() == 2);
        for (JsonObject order : backend.store().table("payOrders").values()) {
            assertEquals("50.0", order.get("amount").getAsString());
            assertFalse(order.get("paid").getAsBoolean());
        }
        // No enrolls row names this job hunter, so neither failed payment signed them up.
        assertTrue(backend.store().table("enrolls").values().stream().noneMatch(e -> e.get("ordiUserId").getAsString().equals(u.id)));
    }

    /** A wrong pay password is refused with the tries left. */
    @Test
    public void wrongPayPasswordShowsTriesLeft() {
        JsonObject job = putJob(business("13800000003"), 1);
        jobHunter("13900000003", "80.00");
        ConversationActivity group = openGroup(job);
        Dialog pay = openPayDialog(group, null);
        pay.findViewById(R.id.rl_wallet).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 654321 is not the password the successful test types (123456), so the sheet answers with
        // the tries left.
        typeDigits(sheet, "654321");
        waitUntil(() -> findText(sheet, "支付密码不正确，您还可以输入2次") != null);
    }

    /** Without a school in the resume, signing up opens the resume instead of paying. */
    @Test
    public void unfinishedResumeOpensResume() {
        JsonObject job = putJob(business("13800000004"), 1);
        User u = jobHunter("13900000004", "80.00");
        // Deleting the job hunter's resume row is enough to make the commit click open the resume
        // screen instead of the pay dialog.
        backend.store().table("resume").remove(u.id);
        ConversationActivity group = openGroup(job);
        TextView commit = group.findViewById(R.id.tv_commit);
        waitUntil(() -> "报名".equals(commit.getText().toString()));
        commit.performClick();
        assertEquals(ResumeActivity.class.getName(), waitForStart(group).getComponent().getClassName());
    }

    /**
     * Opens the job's group chat directly, with the group id and name the seeded job carries,
     * skipping the detail screen.
     */
    private static ConversationActivity openGroup(JsonObject job) {
        return Robolectric.buildActivity(ConversationActivity.class, conversationIntent(Conversation.ConversationType.GROUP,
                job.get("groupId").getAsString(), job.get("groupName").getAsString())).setup().get();
    }

    /**
     * Waits for the commit button to read 报名, clicks it, and returns the newest dialog that has a
     * wallet row and is not before; pass null on the first call.
     */
    private static Dialog openPayDialog(ConversationActivity group, Dialog before) {
        TextView commit = group.findViewById(R.id.tv_commit);
        waitUntil(() -> "报名".equals(commit.getText().toString()));
        commit.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_wallet) != null);
        return ShadowDialog.getLatestDialog();
    }
}
