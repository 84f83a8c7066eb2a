/*
 * Robolectric tests of the job hunter's me tab: real-name verification, resume editing and
 * collected jobs. They borrow WalletTest's helpers to host the tab in a bare activity and to
 * follow each click to the activity it starts. pickPhoto feeds a temp file through the picture
 * selector's static result listener. Test data goes into User fields and store tables under the
 * store's lock, and results are read back the same way.
 */
package com.norrolix.jianyouquan.wallet;

import static com.norrolix.jianyouquan.wallet.WalletTest.find;
import static com.norrolix.jianyouquan.wallet.WalletTest.meTab;
import static com.norrolix.jianyouquan.wallet.WalletTest.next;
import static com.norrolix.jianyouquan.wallet.WalletTest.started;
import static com.norrolix.jianyouquan.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.jobhunter.Myfragment;
import com.norrolix.jianyouquan.jobhunter.me.resume.UserCertificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import server.User;

/** The job hunter's resume, real-name verification and collected jobs, from the "me" tab. */
public class MeTest extends AppTest {

    /** Picks a photo for the view's upload slot, as the picture selector hands it back. */
    static void pickPhoto(Activity a, int id) throws Exception {
        // Without these grants the click would not start the selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The listener is static. A different object after a click shows that the click started a
        // new selection.
        Object before = PictureSelectionConfig.listener;
        waitUntil(() -> { // the selector ignores a second start within a short time
            a.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return PictureSelectionConfig.listener != before;
        });
        // The selector's own intent is removed so that a later next or started call on this
        // activity sees the following screen.
        shadowOf(a).getNextStartedActivity(); // the selector's own screen
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The photo comes back through the listener the click installed, as the selector would
        // return it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /**
     * Works for any TextView, including EditText fields.
     */
    static void fill(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void verifiesRealName() throws Exception {
        User u = signIn("13800000201", 1);
        // Path: me tab, edit icon to the resume, then the certification row.
        Activity resume = next(meTab(new Myfragment()), R.id.iv_edit_name, null);
        Activity cert = next(resume, R.id.ll_user_certification, null);
        pickPhoto(cert, R.id.rl_img_head);
        pickPhoto(cert, R.id.rl_img_emblem);
        fill(cert, R.id.et_realName, "李四");
        fill(cert, R.id.et_idcard_num, "110105199003071220");
        Activity done = next(cert, R.id.tv_commit, null);
        assertEquals("李四", text(done, R.id.tv_name));
        // The ID number is shown masked, keeping the first six and last four digits with eight
        // stars between them.
        assertEquals("110105********1220", text(done, R.id.tv_id_card));
        screenshot(done, "me-certified");
        // These fields are read under the lock because the backend writes them. Verifying this
        // number sets ifRealName to 1 and sex to "2".
        synchronized (backend.store()) {
            assertEquals(1, u.ifRealName);
            assertEquals("2", u.sex);
        }
    }

    @Test
    public void wrongIdNumberIsRefused() throws Exception {
        User u = signIn("13800000202", 1);
        Activity cert = Robolectric.buildActivity(UserCertificationActivity.class).setup().get();
        fill(cert, R.id.et_realName, "李四");
        // A 14-digit number is rejected by the screen with a toast before any photo is picked.
        fill(cert, R.id.et_idcard_num, "11010519900307");
        cert.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        pickPhoto(cert, R.id.rl_img_head);
        pickPhoto(cert, R.id.rl_img_emblem);
        // This number differs from the one accepted in verifiesRealName only in its last digit,
        // and it must be refused.
        fill(cert, R.id.et_idcard_num, "110105199003071221");
        // Clicking repeats until the refusal toast shows, because the answer arrives
        // asynchronously.
        waitUntil(() -> {
            cert.findViewById(R.id.tv_commit).performClick();
            return "身份证号码不正确!".equals(ShadowToast.getTextOfLatestToast());
        });
        synchronized (backend.store()) {
            // A refused number leaves the user unverified.
            assertEquals(0, u.ifRealName);
        }
    }

    @Test
    public void savesResumeAndSeesItAgain() throws Exception {
        User u = signIn("13800000203", 1);
        // Seeds a verified user and a resume row. workExp is stored as a JSON string holding one
        // entry.
        synchronized (backend.store()) {
            u.fullName = "李四";
            u.sex = "2";
            u.ifRealName = 1;
            JsonObject r = new JsonObject();
            r.addProperty("education", -1);
            r.addProperty("birthday", "1990.03.07");
            r.addProperty("workExp", "[{title:'超市',jobType:'1',position:'理货员',time:'2019.07-2019.08'}]");
            backend.store().table("resume").put(u.id, r);
        }
        Activity me = meTab(new Myfragment());
        Activity resume = next(me, R.id.iv_edit_name, null);
        resume.findViewById(R.id.iv_type_2).performClick();
        Activity edu = next(resume, R.id.rl_education, null);
        edu.findViewById(R.id.tv_education).performClick();
        // The fourth item is chosen, which later shows as 本科.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        fill(edu, R.id.et_school_name, "郑州大学");
        fill(edu, R.id.et_time, "2008.09-2012.06");
        fill(edu, R.id.et_major, "计算机");
        edu.findViewById(R.id.tv_commit).performClick();
        // The education screen's result is handed to the resume screen by hand, from edu's result
        // code and intent.
        shadowOf(resume).receiveResult(edu.getIntent(), shadowOf(edu).getResultCode(), shadowOf(edu).getResultIntent());
        Activity resume2 = next(resume, R.id.tv_commit, null);
        android.widget.ListView work = resume2.findViewById(R.id.lv);
        waitUntil(() -> work.getChildCount() == 1); // the work-experience row is on screen before the commit is found by id
        // The seeded jobType '1' is shown as 兼职 before the position.
        assertEquals("兼职 | 理货员", ((TextView) work.getChildAt(0).findViewById(R.id.tv_position)).getText().toString());
        resume2.findViewById(R.id.tv_commit).performClick();
        // Saving the resume leads to MainJobHunterActivity, so the test waits for that start.
        waitUntil(() -> {
            android.content.Intent i = shadowOf(resume2).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(MainJobHunterActivity.class.getName());
        });

        // Reopening from the same me tab must show the saved education.
        Activity again = next(me, R.id.iv_edit_name, null);
        assertEquals("郑州大学", text(again, R.id.tv_scholl_name));
        assertEquals("本科 | 计算机", text(again, R.id.tv_education));
        assertEquals("2008.09-2012.06", text(again, R.id.tv_education_year));
        screenshot(again, "me-resume");
    }

    @Test
    public void listsCollectedJobs() throws Exception {
        User u = signIn("13800000204", 1);
        // A job with id 900 and a favourite linking it to the user, keyed by user id plus "_900",
        // with its id field naming the job.
        synchronized (backend.store()) {
            JsonObject job = new JsonObject();
            job.addProperty("jobId", "900");
            job.addProperty("jobPositionTitle", "周末促销员");
            job.addProperty("jobSalary", 150);
            job.addProperty("jobUnit", "天");
            job.addProperty("jobSettlementMethodId", 1);
            job.addProperty("jobAddress", "郑州金水区");
            backend.store().table("job").put("900", job);
            JsonObject fav = new JsonObject();
            fav.addProperty("userId", u.id);
            fav.addProperty("id", "900");
            backend.store().table("favoriteJob").put(u.id + "_900", fav);
        }
        Activity list = next(meTab(new Myfragment()), R.id.rl_my_favourite, null);
        waitUntil(() -> find(list.getWindow().getDecorView(), "周末促销员") != null);
        // The reward reads salary/unit, 150/天.
        assertEquals("150/天", text(list, R.id.tv_reward));
        screenshot(list, "me-favourites");
    }
}
