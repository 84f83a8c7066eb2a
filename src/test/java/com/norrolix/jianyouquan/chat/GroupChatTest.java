/*
 * Drives the chat and group screens of the app through Robolectric against the backend store,
 * checking both what the screens show and what they write to store tables. Each test seeds users,
 * jobs and enrollments with the base fixtures and the local enroll helper. It then builds each
 * activity from the Intent the previous screen started, and waits for loaded content with
 * waitUntil before clicking. businessDialog and openGroupNear open the job's group screen, the
 * first as the business and the second from a simulated GPS position. Each test uses its own
 * mobile numbers, so users made in different tests are distinct.
 */
package com.norrolix.jianyouquan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.im.activity.ConversationActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.NearbyCityActivity;
import com.norrolix.jianyouquan.im.activity.HuaWeiReportActivity;
import com.norrolix.jianyouquan.im.activity.YetClockInActivity;
import com.norrolix.jianyouquan.im.activity.YetEnrollActivity;
import com.norrolix.jianyouquan.im.activity.IMPrivateChatBusinessActivity;
import com.norrolix.jianyouquan.im.activity.SendPostActivity;
import com.norrolix.jianyouquan.im.activity.UpdateGroupLocationActivity;
import com.norrolix.jianyouquan.im.activity.UpdateGroupNoticeActivity;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.jobhunter.home.CompanyDesActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.model.Conversation;
import server.User;

/** Clock-in, private chat with a job card, the company page, the business running its group, the report form. */
public class GroupChatTest extends ChatTestBase {

    @Test
    public void enrolledUserClocksInAtTheMeetingPoint() {
        // A start of 0 days puts the job on today's date.
        JsonObject job = putJob(business("13800000011"), 0);
        User u = jobHunter("13900000011", "0.00");
        String enrollId = enroll(job, u);
        // 34.7610 differs from the job's latitude 34.7600 by 0.001°, about 111 m at equal
        // longitude, and this test expects the clock-in to be accepted.
        ConversationActivity group = openGroupNear(job, 34.7610);
        TextView signIn = group.findViewById(R.id.tv_sign_in);
        waitUntil(() -> signIn.getVisibility() == View.VISIBLE && "打卡".equals(signIn.getText().toString()));
        signIn.performClick();
        waitUntil(() -> "已打卡".equals(signIn.getText().toString()));
        assertTrue(backend.store().table("clockIns").keySet().stream().anyMatch(k -> k.startsWith(enrollId + "/")));
    }

    @Test
    public void clockInFarFromTheMeetingPointIsRefused() {
        JsonObject job = putJob(business("13800000012"), 0);
        User u = jobHunter("13900000012", "0.00");
        enroll(job, u);
        // 34.8100 is 0.05° north of the job, about 5.6 km, and the test expects the out-of-range
        // toast instead.
        ConversationActivity group = openGroupNear(job, 34.8100);
        TextView signIn = group.findViewById(R.id.tv_sign_in);
        waitUntil(() -> "打卡".equals(signIn.getText().toString()));
        signIn.performClick();
        waitUntil(() -> "超出打卡范围，请前往集合地附近进行打卡".equals(ShadowToast.getTextOfLatestToast()));
        // Passes when no clock-in exists at all, or when none belongs to this user.
        assertTrue(backend.store().table("clockIns").isEmpty() || backend.store().table("clockIns").values().stream()
                .noneMatch(r -> r.get("userId").getAsString().equals(u.id)));
    }

    @Test
    public void chatWithEmployerSendsTextAndJobCard() {
        User biz = business("13800000013");
        JsonObject job = putJob(biz, 1);
        jobHunter("13900000013", "0.00");
        JobDetailsActivity detail = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent().putExtra("jobId", job.get("jobId").getAsString())).setup().get();
        waitUntil(() -> "派发传单".equals(((TextView) detail.findViewById(R.id.tv_job_name)).getText().toString()));
        detail.findViewById(R.id.tv_to_chat).performClick();
        // The chat is started through RongIM from the application context, so its Intent is read
        // from the application's shadow.
        Intent chatIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The target is the business's id with its role suffix "_3".
        assertEquals(biz.id + "_3", chatIntent.getData().getQueryParameter("targetId"));
        ActivityController<ConversationActivity> chatController = Robolectric.buildActivity(ConversationActivity.class, chatIntent).setup();
        ConversationActivity chat = chatController.get();
        waitUntil(() -> "王先生".equals(((TextView) chat.findViewById(R.id.tv_private_user_name)).getText().toString()));
        assertEquals("个人商家", ((TextView) chat.findViewById(R.id.tv_private_user_des)).getText().toString());

        View root = chat.findViewById(R.id.container);
        ((EditText) findByClass(root, EditText.class)).setText("你好，还招人吗？");
        findText(root, "发送").performClick();
        waitUntil(() -> findText(root, "你好，还招人吗？") != null);

        chat.findViewById(R.id.iv_private_msg).performClick();
        IMPrivateChatBusinessActivity profile = Robolectric.buildActivity(IMPrivateChatBusinessActivity.class, waitForStart(chat)).setup().get();
        profile.findViewById(R.id.rl_check_post).performClick();
        SendPostActivity posts = Robolectric.buildActivity(SendPostActivity.class, waitForStart(profile)).setup().get();
        waitUntil(() -> findText(posts.getWindow().getDecorView(), "派发传单") != null);
        posts.findViewById(R.id.tv_send).performClick();
        // Checked right after the click without waiting, so sending must finish the post list
        // synchronously.
        assertTrue(posts.isFinishing());

        // Pausing and resuming the chat makes it show the job card sent from the post list before
        // the list is searched.
        chatController.pause().resume();
        waitUntil(() -> findText(root, "派发传单") != null);
        ListView list = (ListView) findByClass(root, ListView.class);
        // Clicks the row at position 1, which the test expects to be the job card, since the
        // Intent it starts must open JobDetailsActivity for this job.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent card = waitForStart(chat);
        assertEquals(JobDetailsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(job.get("jobId").getAsString(), card.getStringExtra("jobId"));
    }

    @Test
    public void companyPageShowsBusinessJobsAndReviews() throws Exception {
        User biz = business("13800000014");
        // With businessRole "2" the company page is expected to show "企业商家", while the default "1"
        // shows "个人商家" in the private chat test.
        biz.businessRole = "2";
        JsonObject info = new JsonObject();
        info.addProperty("scopeOfBusiness", "广告设计、制作、代理、发布");
        backend.store().table("businesses").put(biz.id, info);
        JsonObject job = putJob(biz, 1);
        User u = jobHunter("13900000014", "0.00");
        JsonObject eval = new JsonObject();
        eval.addProperty("enrollId", enroll(job, u));
        eval.addProperty("busiUserId", biz.id);
        eval.addProperty("evalScore", 4);
        eval.addProperty("evalContent", "老板很准时结算");
        eval.addProperty("praiseNum", 0);
        backend.store().table("evals").put("e1", eval);

        JobDetailsActivity detail = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent().putExtra("jobId", job.get("jobId").getAsString())).setup().get();
        waitUntil(() -> "派发传单".equals(((TextView) detail.findViewById(R.id.tv_job_name)).getText().toString()));
        detail.findViewById(R.id.rl_company_des).performClick();
        CompanyDesActivity company = Robolectric.buildActivity(CompanyDesActivity.class, waitForStart(detail)).setup().get();
        View root = company.getWindow().getDecorView();
        waitUntil(() -> "企业商家".equals(((TextView) company.findViewById(R.id.tv_businessRole)).getText().toString()));
        waitUntil(() -> findText(root, "派发传单") != null);
        waitUntil(() -> findText(root, "老板很准时结算") != null);
        ((View) findText(root, "老板很准时结算").getParent()).findViewById(R.id.ll_favorite).performClick();
        waitUntil(() -> "1".equals(((TextView) ((View) findText(root, "老板很准时结算").getParent())
                .findViewById(R.id.tv_favorite_num)).getText().toString()));
        assertEquals(1, eval.get("praiseNum").getAsInt());
        androidx.viewpager.widget.ViewPager vp = company.findViewById(R.id.vp);
        // Steps the pager to the second and then the third page, where the business scope text is
        // expected.
        vp.setCurrentItem(1);
        vp.setCurrentItem(2);
        waitUntil(() -> findText(root, "广告设计、制作、代理、发布") != null);
        shadowOf(Looper.getMainLooper()).idle(); // the scope title takes the scope text's height
        screenshot(company, "company-info");
    }

    @Test
    public void businessEditsTheGroupNoticeAndMeetingPlace() {
        // The signed-in business posts the job, so it owns the group whose header is checked next.
        JsonObject job = putJob(signIn("13800000015", 3), 1);
        ConversationActivity group = Robolectric.buildActivity(ConversationActivity.class, conversationIntent(
                Conversation.ConversationType.GROUP, job.get("groupId").getAsString(), "派发传单")).setup().get();
        View header = group.findViewById(R.id.rl_im_business);
        waitUntil(() -> header.getVisibility() == View.VISIBLE);
        group.findViewById(R.id.iv_group_msg_business).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("快点儿来添加你的群公告信息吧～", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.iv_update_group_notice).performClick();
        Intent edit = shadowOf(group).getNextStartedActivityForResult().intent;
        UpdateGroupNoticeActivity notice = Robolectric.buildActivity(UpdateGroupNoticeActivity.class, edit).setup().get();
        ((EditText) notice.findViewById(R.id.et_msg)).setText("明早8:30在A口集合");
        notice.findViewById(R.id.tv_commit).performClick();
        waitUntil(notice::isFinishing);
        JsonObject stored = backend.store().table("groups").get(job.get("groupId").getAsString());
        assertEquals("明早8:30在A口集合", stored.get("groupNotice").getAsString());
        shadowOf(group).receiveResult(edit, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        // The dialog shows the new notice only after receiveResult, which passes on the notice
        // screen's result code and Intent.
        assertEquals("明早8:30在A口集合", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

        // The meeting place, moved from the group dialog, is what a member's location dialog then shows.
        group.findViewById(R.id.iv_group_msg_business).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_update_resort).performClick();
        UpdateGroupLocationActivity place = Robolectric.buildActivity(UpdateGroupLocationActivity.class,
                shadowOf(group).getNextStartedActivityForResult().intent).setup().get();
        // Camera and storage permissions are granted before the place screen asks for a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openGroupNear(job, 34.7790).finish(); // the device stands by 花园路地铁站
        place.findViewById(R.id.rl_to_location).performClick();
        Intent pick = shadowOf(place).getNextStartedActivityForResult().intent;
        NearbyCityActivity picker = Robolectric.buildActivity(NearbyCityActivity.class, pick).setup().get();
        ListView nearby = picker.findViewById(R.id.lv);
        waitUntil(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() > 0);
        // Picks the first nearby place; no item view is passed.
        nearby.performItemClick(null, 0, 0);
        shadowOf(place).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        place.findViewById(R.id.tv_commit).performClick();
        waitUntil(place::isFinishing);
        // Signing in a job hunter makes the group screen that is built next show the member's view
        // of the same group.
        jobHunter("13900000015", "0.00");
        ConversationActivity member = Robolectric.buildActivity(ConversationActivity.class, conversationIntent(
                Conversation.ConversationType.GROUP, job.get("groupId").getAsString(), "派发传单")).setup().get();
        // The location row gets its click listener only after the group data has loaded.
        waitUntil(() -> member.findViewById(R.id.ll_group_location).hasOnClickListeners());
        member.findViewById(R.id.ll_group_location).performClick();
        assertEquals("花园路与农业路交叉口花园路地铁站", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void groupMemberReportsTheGroup() {
        JsonObject job = putJob(signIn("13800000016", 3), 1);
        Dialog dialog = businessDialog(job);
        dialog.findViewById(R.id.rl_report_business).performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HuaWeiReportActivity form = Robolectric.buildActivity(HuaWeiReportActivity.class, report).setup().get();
        form.findViewById(R.id.tv_commit).performClick();
        // Committing with no reason chosen gives this toast at once, so no wait is needed.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((View) findText(form.getWindow().getDecorView(), "广告引流").getParent()).performClick();
        ((EditText) form.findViewById(R.id.et_reason)).setText("群里发广告");
        form.findViewById(R.id.tv_commit).performClick();
        waitUntil(form::isFinishing);
        // Takes the first stored report, since this test files only one.
        JsonObject stored = backend.store().table("groupReports").values().iterator().next();
        assertTrue(stored.toString().contains("群里发广告") && stored.toString().contains("广告引流"));
        assertEquals(job.get("groupId").getAsString(), stored.get("groupId").getAsString());
    }

    @Test
    public void businessSeesWhoSignedUpAndWhoClockedIn() {
        // The hunter is created before the business signs in, so the business's sign-in is the
        // latest one when the group screens open.
        User hunter = jobHunter("13900000017", "0.00");
        User biz = signIn("13800000017", 3);
        JsonObject job = putJob(biz, 0);
        String enrollId = enroll(job, hunter);
        businessDialog(job).findViewById(R.id.rl_yet_enroll).performClick();
        YetEnrollActivity enrolled = Robolectric.buildActivity(YetEnrollActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // One enrollment out of the job's two places gives "1/2".
        waitUntil(() -> "已报名 1/2".equals(((TextView) enrolled.findViewById(R.id.tv_msg)).getText().toString()));
        waitUntil(() -> findText(enrolled.getWindow().getDecorView(), "李四") != null);

        JsonObject clock = new JsonObject();
        clock.addProperty("enrollId", enrollId);
        clock.addProperty("jobId", job.get("jobId").getAsString());
        clock.addProperty("userId", hunter.id);
        clock.addProperty("clockAddress", "花园路地铁站A口");
        clock.addProperty("clockTime", "09:00");
        // The key follows the enrollId + "/" form that the first test checks for.
        backend.store().table("clockIns").put(enrollId + "/1", clock);
        // The job object is the one in the job table, so the status change reaches the stored job
        // before the clock-in list opens.
        job.addProperty("jobStatus", 3);
        businessDialog(job).findViewById(R.id.rl_yet_clock_in).performClick();
        YetClockInActivity clocked = Robolectric.buildActivity(YetClockInActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> findText(clocked.getWindow().getDecorView(), "李四") != null);
        // "1/1" counts the one clock-in against the one enrolled hunter.
        assertEquals("已打卡 1/1", ((TextView) clocked.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void businessChangesTheGroupHead() throws Exception {
        JsonObject job = putJob(signIn("13800000018", 3), 1);
        businessDialog(job).findViewById(R.id.iv_img_head).performClick();
        // The temp file holds three bytes; the test needs only its path for the upload.
        File pic = File.createTempFile("head", ".png");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        // Calls the picker's static result listener, set when the head was clicked, with one media
        // item as if it had been chosen in the picker.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        JsonObject group = backend.store().table("groups").get(job.get("groupId").getAsString());
        // Passes once the group head stored in the groups table is a path containing "/files/".
        waitUntil(() -> group.get("groupHead").getAsString().contains("/files/"));
    }

    /** The business's group dialog, opened from the header of the job's group. */
    private static Dialog businessDialog(JsonObject job) {
        // Each call builds a new group screen, so the dialog returned belongs to a fresh activity.
        ConversationActivity group = Robolectric.buildActivity(ConversationActivity.class, conversationIntent(
                Conversation.ConversationType.GROUP, job.get("groupId").getAsString(), "派发传单")).setup().get();
        waitUntil(() -> group.findViewById(R.id.rl_im_business).getVisibility() == View.VISIBLE);
        group.findViewById(R.id.iv_group_msg_business).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Writes the enrollment straight into the enrolls table with clockStatus 0, without going
     * through any screen, and returns its store id.
     */
    private static String enroll(JsonObject job, User u) {
        JsonObject e = new JsonObject();
        String id = backend.store().nextId();
        e.addProperty("enrollId", id);
        e.addProperty("jobId", job.get("jobId").getAsString());
        e.addProperty("ordiUserId", u.id);
        e.addProperty("clockStatus", 0);
        e.addProperty("jobStatus", 1);
        backend.store().table("enrolls").put(id, e);
        return id;
    }

    /** The group screen, on a device that allows location and stands at latitude lat on the job's meridian. */
    private static ConversationActivity openGroupNear(JsonObject job, double lat) {
        // Location permission, an enabled GPS provider and a simulated fix must all be set before
        // the activity is built, so the group screen can read a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        // Longitude is copied from the job, so the distance to the meeting point depends only on
        // latitude.
        here.setLongitude(job.get("jobLng").getAsDouble());
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        return Robolectric.buildActivity(ConversationActivity.class, conversationIntent(Conversation.ConversationType.GROUP,
                job.get("groupId").getAsString(), job.get("groupName").getAsString())).setup().get();
    }

    /**
     * Same depth-first search as findText, matching by class; the first instance in child order is
     * returned, or null if none.
     */
    private static View findByClass(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findByClass(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
