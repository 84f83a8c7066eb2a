/*
 * Robolectric tests that drive the job hunter's task screens against the in-process backend store.
 * Each test seeds a job and an enrolment, opens the screens, clicks through them, and checks both
 * what the views show and what the stored rows hold afterwards. seed and row lock the store while
 * they write or read. enrol creates a new business user together with that user's job and the
 * hunter's enrolment, and detail opens the task detail screen and waits until it has loaded. next
 * follows whatever the last click started, so a click that starts an activity must come before it.
 */
package com.norrolix.jianyouquan.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.jobhunter.Myfragment;
import com.norrolix.jianyouquan.jobhunter.me.task.ReportActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.TaskAppealActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.TaskAppealingActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.TaskDetailActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.TaskEvaluateActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.TaskSettmentFragment;
import com.norrolix.jianyouquan.jobhunter.me.task.UserTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import server.User;

/** A job hunter's short-job enrolments, seeded into the stand-in as the business side leaves them. */
public class TaskTest extends AppTest {

    /** A row of a stand-in table; returns its id. */
    public static String seed(String table, String idField, String json) {
        // The backend answers the app's requests while holding this same lock (the evaluate test
        // depends on that), so nextId and the table write happen as one step.
        synchronized (backend.store()) {
            String id = backend.store().nextId();
            // Gson's JsonParser.parse is lenient, so callers can write bare keys and single-quoted
            // strings, as enrol does.
            JsonObject row = new JsonParser().parse(json).getAsJsonObject();
            // The id is added after parsing, so it replaces any field of that name already in
            // json.
            row.addProperty(idField, id);
            backend.store().table(table).put(id, row);
            return id;
        }
    }

    static JsonObject row(String table, String id) {
        synchronized (backend.store()) {
            // The deep copy lets callers read the row after the lock is released without seeing
            // later changes to it.
            return backend.store().table(table).get(id).deepCopy();
        }
    }

    /** A job of a business and the hunter's enrolment in it, with extra enrolment fields. */
    static String enrol(User hunter, String title, int status, String extra) {
        User b;
        synchronized (backend.store()) {
            // The business user's mobile is built from a fresh id. If nextId returns "57",
            // substring(1) leaves "7" and the mobile becomes "139700".
            b = backend.store().addUser("139" + backend.store().nextId().substring(1) + "00", "x");
        }
        // The job belongs to the new business user, and its group id is "g" plus that user's id.
        // The title is spliced in without escaping, so it must not contain a single quote.
        String job = seed("job", "jobId", "{jobPositionTitle:'" + title + "',jobSalary:120,jobUnit:'天',jobAddress:'郑州市金水区',"
                + "userId:'" + b.id + "',groupId:'g" + b.id + "',jobStartDate:'2024-05-01 09:00:00',jobEndDate:'2024-05-02 18:00:00',jobTime:'09:00-18:00'}");
        // extra is placed just before the closing brace, so it must start with a comma, as in
        // ",deductionState:1". The status is the jobStatus that the screens group and label by.
        return seed("enrolls", "enrollId", "{jobId:'" + job + "',ordiUserId:'" + hunter.id + "',jobStatus:" + status
                + ",enrollTime:'2024-04-28 10:00',ordinaryMarginMoney:'50',quitStutas:0,appealStatus:0,evalStatus:'0'" + extra + "}");
    }

    /**
     * Takes the latest intent that from started and checks its target class. It then sets up that
     * activity with the intent. If nothing was started, the intent is null and getComponent
     * throws.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static TaskDetailActivity detail(String enrollId) {
        // The screen looks up its row through the enrollId extra. The class name is set
        // explicitly, so the intent carries a component just as a real start would.
        Intent i = new Intent().putExtra("enrollId", enrollId).setClassName("com.norrolix.jianyouquan", TaskDetailActivity.class.getName());
        TaskDetailActivity a = Robolectric.buildActivity(TaskDetailActivity.class, i).setup().get();
        TextView status = a.findViewById(R.id.tv_status_text);
        // The status text stays empty until the detail reply arrives, so any text at all means the
        // enrolment has loaded.
        waitUntil(() -> status.getText().length() > 0);
        return a;
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the caller's next check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void myTasksShowByStatusWithCounts() throws Exception {
        // Role 1 signs in as a job hunter.
        User u = signIn("13800000801", 1);
        // One enrolment in status 1 and one in status 3. The me tab should count 2 in all, 1 under
        // apply and 1 under settle.
        enrol(u, "餐厅服务员", 1, "");
        enrol(u, "仓库分拣员", 3, "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Myfragment me = new Myfragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        TextView all = me.getView().findViewById(R.id.tv_task_all);
        // The counts arrive asynchronously, so the test waits for the total before reading the
        // other two counts.
        waitUntil(() -> "2".equals(all.getText().toString()));
        assertEquals("1", ((TextView) me.getView().findViewById(R.id.tv_task_apply)).getText().toString());
        assertEquals("1", ((TextView) me.getView().findViewById(R.id.tv_task_settle)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // findViewByPosition returns null for a row that is not laid out, so this checks that the
        // fifth row is on screen and has a height.
        View settings = ((RecyclerView) me.getView().findViewById(R.id.recycleView)).getLayoutManager().findViewByPosition(4);
        assertTrue(settings != null && settings.getHeight() > 0);
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        // Exactly one visible match of "待结算" inside the settle row means its label is shown once.
        me.getView().findViewById(R.id.rl_task_settle).findViewsWithText(words, "待结算", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(words.size() == 1 && words.get(0).getHeight() > 0);
        screenshot(host, "me");

        // The settle row opens UserTaskActivity. The loop keeps the last TaskSettmentFragment
        // among the child fragments of the first fragment; if there is none, settling stays null
        // and the next line throws.
        me.getView().findViewById(R.id.rl_task_settle).performClick();
        UserTaskActivity tasks = next(host, UserTaskActivity.class);
        Fragment settling = null;
        for (Fragment f : tasks.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            settling = f instanceof TaskSettmentFragment ? f : settling;
        }
        RecyclerView list = settling.getView().findViewById(R.id.recycleView);
        // Only the status-3 enrolment belongs on the settling list.
        waitUntil(() -> list.getChildCount() == 1);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("仓库分拣员", title.getText().toString());
        assertEquals(1, title.getLineCount()); // read whole, not a column of first characters
        // The address must also fit on one line.
        assertEquals(1, ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getLineCount());
        screenshot(tasks, "tasks-settling");
    }

    @Test
    public void forceCancelDeductsTheRateOfTheMargin() throws Exception {
        User u = signIn("13800000802", 1);
        String enrollId = enrol(u, "促销员", 1, "");
        TaskDetailActivity a = detail(enrollId);
        assertEquals("已报名", ((TextView) a.findViewById(R.id.tv_status_text)).getText().toString());

        // Force-quitting an enrolled task opens a dialog that states the deduction rate, 20.0%.
        click(a, R.id.tv_1_force_quit);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString().contains("20.0%"));
        // The force quit is confirmed through btn_neg in this dialog, after which the status
        // should turn to 已取消.
        dialog.findViewById(R.id.btn_neg).performClick();
        waitUntil(() -> "已取消".equals(((TextView) a.findViewById(R.id.tv_status_text)).getText().toString()));
        assertEquals("强制退出成功", ShadowToast.getTextOfLatestToast());
        // With the seeded margin of 50, a 20% rate deducts 50 × 0.2 = 10.00 yuan, and the rest is
        // unfrozen.
        assertEquals("强制取消报名扣除你10.00元保证金，剩余保证金解冻", ((TextView) a.findViewById(R.id.tv_5_cancel_msg)).getText().toString());
        // The cancel time on screen must match the quitTime the backend wrote into the row.
        assertEquals(row("enrolls", enrollId).get("quitTime").getAsString(), ((TextView) a.findViewById(R.id.tv_5_cancel_time)).getText().toString());
        assertEquals(6, row("enrolls", enrollId).get("jobStatus").getAsInt());
    }

    @Test
    public void quitNeedsAReason() {
        User u = signIn("13800000803", 1);
        String enrollId = enrol(u, "派单员", 1, "");
        TaskDetailActivity a = detail(enrollId);
        // Committing the quit sheet with no reason chosen must be refused with a toast.
        click(a, R.id.rl_cancel_sign_up);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());

        click(a, R.id.rl_cancel_sign_up);
        sheet = ShadowDialog.getLatestDialog();
        // Type 3 is chosen and a note typed. The stored quitOptions is the text for type 3, not
        // the note.
        sheet.findViewById(R.id.rl_type_3).performClick();
        ((EditText) sheet.findViewById(R.id.et_msg)).setText("临时有事");
        sheet.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "退出已申请".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject e = row("enrolls", enrollId);
        // quitStutas 1 records the quit request in the row.
        assertEquals(1, e.get("quitStutas").getAsInt());
        assertEquals("特殊原因无法按时到岗", e.get("quitOptions").getAsString());
    }

    @Test
    public void appealADeductionWithAPicture() throws Exception {
        User u = signIn("13800000804", 1);
        // Status 3 plus a deduction of '20' against a salary of '100', which makes the appeal
        // button available.
        String enrollId = enrol(u, "后厨帮工", 3, ",deductionState:1,deductionAmount:'20',deductionType:1,ordinarySalary:'100'");
        TaskDetailActivity d = detail(enrollId);
        click(d, R.id.tv_appeal);
        TaskAppealActivity a = next(d, TaskAppealActivity.class);
        ((EditText) a.findViewById(R.id.et_amount)).setText("20");
        click(a, R.id.tv_commit);
        // An amount with no explanation is refused before anything is sent.
        assertEquals("金额或者说明不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_amount)).setText("120");
        ((EditText) a.findViewById(R.id.et_reason)).setText("没有迟到，有打卡记录");
        click(a, R.id.tv_commit);
        // 120 is refused as more than the wages due, while 20 is accepted later once a picture is
        // attached.
        assertEquals("超出应得工资", ShadowToast.getTextOfLatestToast());

        // Permissions are granted first so that the click on iv_add_pic can start the picture
        // selector.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.iv_add_pic);
        File pic = File.createTempFile("clock", ".png");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        // PictureSelectionConfig.listener is static and was set by the click above, so calling it
        // hands the temp file back as if the user had picked it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The first picture slot appears once the picture is accepted.
        waitUntil(() -> a.findViewById(R.id.rl_pic1).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.et_amount)).setText("20");
        click(a, R.id.tv_commit);
        // The appeal screen finishes only after the backend accepts the submission.
        waitUntil(a::isFinishing);
        assertEquals(1, row("enrolls", enrollId).get("appealStatus").getAsInt());
        // Only one appeal exists at this point, so the first value is it. An appealImg path
        // containing /files/ shows the picture went through the backend's upload.
        JsonObject appeal = backend.store().table("appeals").values().iterator().next();
        assertTrue(appeal.get("appealImg").getAsString().contains("/files/"));
        // After the appeal, the detail button reads 申诉中 and opens TaskAppealingActivity instead of
        // the appeal form.
        waitUntil(() -> "申诉中".equals(((TextView) d.findViewById(R.id.tv_appeal)).getText().toString()));
        click(d, R.id.tv_appeal);
        TaskAppealingActivity appealing = next(d, TaskAppealingActivity.class);
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        appealing.getWindow().getDecorView().findViewsWithText(words, "申诉中", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(words.size() > 0 && words.get(0).isShown());
    }

    @Test
    public void reportTheEmployer() {
        User u = signIn("13800000805", 1);
        String enrollId = enrol(u, "快递员", 2, "");
        TaskDetailActivity d = detail(enrollId);
        // Report type 3 is stored as 虚假信息, and its publicId is the enrolment's job id.
        report(d, R.id.ll_type_3, "招聘信息与实际不符");
        assertEquals("举报信息已提交", ShadowToast.getTextOfLatestToast());
        JsonObject report = backend.store().table("reports").values().iterator().next();
        assertEquals("虚假信息", report.get("reportType").getAsString());
        assertEquals(row("enrolls", enrollId).get("jobId").getAsString(), report.get("publicId").getAsString());

        report(d, R.id.ll_type_5, "工作地点有变");
        // anyMatch is needed because the table now holds both reports. Type 5 is stored as 其他.
        assertTrue(backend.store().table("reports").values().stream().anyMatch(j -> j.get("reportType").getAsString().equals("其他")));
    }

    /** Files a report of one type with a reason from the task's detail screen, through its settings icon. */
    private static void report(TaskDetailActivity d, int type, String reason) {
        // The settings icon on the detail screen opens ReportActivity, and the helper returns only
        // once that screen finishes after a successful submit.
        click(d, R.id.iv_setting);
        ReportActivity r = next(d, ReportActivity.class);
        click(r, type);
        ((EditText) r.findViewById(R.id.et_reason)).setText(reason);
        click(r, R.id.tv_commit);
        waitUntil(r::isFinishing);
    }

    @Test
    public void rateTheEmployerThenSeeItReadOnly() {
        User u = signIn("13800000806", 1);
        // Status 4 makes tv_to_chat_group open the evaluate screen.
        String enrollId = enrol(u, "服务员", 4, "");
        TaskDetailActivity d = detail(enrollId);
        click(d, R.id.tv_to_chat_group);
        TaskEvaluateActivity e;
        synchronized (backend.store()) { // holds the stand-in, so the screen's detail request is not answered yet
            e = next(d, TaskEvaluateActivity.class);
            click(e, R.id.tv_commit);
            // Before the detail reply arrives, commit neither closes the screen nor writes a
            // score.
            assertTrue(!e.isFinishing() && !row("enrolls", enrollId).has("evalScore"));
        }
        TextView commit = e.findViewById(R.id.tv_commit);
        // The commit button reads 评价 once the screen has loaded the enrolment.
        waitUntil(() -> "评价".equals(commit.getText().toString()));
        ((android.widget.RatingBar) e.findViewById(R.id.scaleRatingBar)).setRating(4);
        click(e, R.id.stv_3);
        click(e, R.id.tv_commit);
        waitUntil(e::isFinishing);
        JsonObject row = row("enrolls", enrollId);
        // Four stars are stored as "8.0", twice the rating.
        assertEquals("8.0", row.get("evalScore").getAsString());
        // stv_3 is the label stored as 包吃.
        assertEquals("包吃", row.get("evalLabel").getAsString());

        // Once evaluated, the detail button reads 已评价. Reopening shows the evaluation read-only
        // with commit disabled.
        waitUntil(() -> "已评价".equals(((TextView) d.findViewById(R.id.tv_to_chat_group)).getText().toString()));
        click(d, R.id.tv_to_chat_group);
        TaskEvaluateActivity again = next(d, TaskEvaluateActivity.class);
        waitUntil(() -> "已评价".equals(((TextView) again.findViewById(R.id.tv_commit)).getText().toString()));
        assertTrue(!again.findViewById(R.id.tv_commit).isEnabled());
    }
}
