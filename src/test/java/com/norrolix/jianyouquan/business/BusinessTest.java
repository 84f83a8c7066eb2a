/*
 * Drives the business (recruiter) side under Robolectric: the recommended worker list with its sex
 * filter, personal then company verification with a simulated review, and the avatar change. Its
 * static helpers fragment, next, click and pick are also imported by AgentTest. next takes the
 * most recent activity start, so each call must follow the tap that caused it. pick imitates the
 * picture picker's result and waits for the upload to reach the store before returning.
 */
package com.norrolix.jianyouquan.business;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.interviewer.Authentication.Authentication2PersonActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationBusiness2Activity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationBusinessActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationExameActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationFialActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationPersonActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenricationSuccessActivity;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.MyInterviewerFramgent;
import com.norrolix.jianyouquan.interviewer.home.BusinessResumeActivity;
import com.norrolix.jianyouquan.interviewer.home.HomeInterviewerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import server.User;

/** The business main screen (roleId 3). */
public class BusinessTest extends AppTest {

    /** A job hunter of the stand-in with a filled-in resume, as the resume screen stores it. */
    static User hunter(String mobile, String name, int sex, int age, int education) {
        synchronized (backend.store()) {
            // Each hunter gets a resume row keyed by the user id, holding the given sex, age and
            // education.
            User u = backend.store().addUser(mobile, "abc123");
            JsonObject r = new JsonObject();
            r.addProperty("fullName", name);
            r.addProperty("sex", sex);
            r.addProperty("age", age);
            r.addProperty("education", education);
            r.addProperty("partTime", "1");
            r.addProperty("liveCountyName", "天河区");
            r.addProperty("defaultRate", "0");
            backend.store().table("resume").put(u.id, r);
            return u;
        }
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of the type and throws an AssertionError naming the
        // type when none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the recorded start, checks its target class, then builds and sets up that activity
        // with the same intent so its extras arrive.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    public static void click(View v) {
        // The result of performClick is not checked here, so a view without a click listener
        // passes silently.
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The picture picker hands back one image file, as PictureSelector does after a pick. */
    public static void pick(View opener) throws Exception {
        // Grants the camera and storage permissions so the opener goes on to launch the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(opener);
        // Drops the picker's activity start so that a later next() sees only the screen under
        // test.
        shadowOf((Activity) opener.getContext()).getNextStartedActivity();
        File f = File.createTempFile("pic", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // Waits for the file count to grow, which shows the app uploaded the picked image.
        int before = backend.store().files.size();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        waitUntil(() -> backend.store().files.size() > before);
        // The pause matters where pick is called twice in a row, as for the two sides of the ID
        // card.
        long end = System.currentTimeMillis() + 850; // the upload callback runs; the picker refuses a second open within 800 ms
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void recommendedWorkersFilterAndResume() throws Exception {
        hunter("13900000001", "张三", 1, 22, 3);
        hunter("13900000002", "李四", 2, 30, 2);
        hunter("13900000003", "王五", 2, 45, 1);
        signIn("13800000001", 3);
        MainInterViewerActivity main = Robolectric.buildActivity(MainInterViewerActivity.class).setup().get();
        View home = fragment(main, HomeInterviewerFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.recycleView);
        // The worker list shows all three seeded hunters before the filter is applied.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        click(home.findViewById(R.id.ll_more));
        Dialog filter = ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.tv_sex_woman));
        click(filter.findViewById(R.id.tv_sure));
        // Two of the three hunters have sex 2. The women filter is expected to leave those two.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        screenshot(main, "workers");

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("李四", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        click(row.itemView);
        BusinessResumeActivity resume = next(main, BusinessResumeActivity.class);
        waitUntil(() -> "李四".equals(((TextView) resume.findViewById(R.id.tv_full_name)).getText().toString()));
        // The age of 30 from the seeded resume shows at the start of the summary line.
        assertEquals("30岁·在校学生·专科", ((TextView) resume.findViewById(R.id.tv_msg)).getText().toString());
        screenshot(resume, "resume");
    }

    private static MyInterviewerFramgent meTab(MainInterViewerActivity main) {
        click(main.findViewById(R.id.rl_me));
        return fragment(main, MyInterviewerFramgent.class);
    }

    /** Taps the Me tab's verification row once the tab has loaded the status. */
    private static void openAuthentication(MainInterViewerActivity main) {
        View row = meTab(main).getView().findViewById(R.id.rl_authentication);
        // The tap is repeated on every poll because the row starts nothing until the Me tab has
        // loaded the status. Peeking leaves the start for next() to consume.
        waitUntil(() -> {
            row.performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
    }

    /** The review that the stand-in leaves to a person: pass or refuse the record under review. */
    private static void review(User u, boolean pass) {
        synchronized (backend.store()) {
            JsonObject row = backend.store().table("businessAuth").get(u.id);
            boolean personal = "3".equals(u.businessRole);
            // Role "3" marks a personal record under review. A pass gives "1" for personal and "2"
            // for company. A refusal gives "0" and "1", and authStatus becomes 0 on a pass, else 1
            // or 2.
            u.businessRole = pass ? (personal ? "1" : "2") : (personal ? "0" : "1");
            row.addProperty("authStatus", pass ? 0 : personal ? 1 : 2);
        }
    }

    @Test
    public void personalThenCompanyVerification() throws Exception {
        User me = signIn("13800000002", 3);
        MainInterViewerActivity main = Robolectric.buildActivity(MainInterViewerActivity.class).setup().get();
        openAuthentication(main);
        AuthenticationPersonActivity p1 = next(main, AuthenticationPersonActivity.class);
        ((EditText) p1.findViewById(R.id.et_phone_name)).setText("赵六");
        ((EditText) p1.findViewById(R.id.et_idcard)).setText("44010119900101123X");
        click(p1.findViewById(R.id.tv_next_step));
        Authentication2PersonActivity p2 = next(p1, Authentication2PersonActivity.class);
        click(p2.findViewById(R.id.tv_next_step));
        // Moving on without the front ID photo is refused with a toast.
        assertEquals("请先上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        pick(p2.findViewById(R.id.rl_idcard_front));
        pick(p2.findViewById(R.id.rl_idcard_back));
        click(p2.findViewById(R.id.tv_next_step));
        // The submission is sent asynchronously, so the test waits for the review screen to be
        // started.
        waitUntil(() -> shadowOf(p2).peekNextStartedActivity() != null);
        AuthenticationExameActivity exam = next(p2, AuthenticationExameActivity.class);
        assertEquals("您的个人认证已提交，我们将尽快审核", ((TextView) exam.findViewById(R.id.tv_msg)).getText().toString());
        // After submitting, the account is marked with role "3" and its name is kept in
        // businessAuth.
        assertEquals("3", me.businessRole);
        assertEquals("赵六", backend.store().table("businessAuth").get(me.id).get("fullName").getAsString());

        review(me, true);
        // A new main screen is built so the Me tab loads the status again after the review.
        MainInterViewerActivity main2 = Robolectric.buildActivity(MainInterViewerActivity.class).setup().get();
        openAuthentication(main2);
        AuthenricationSuccessActivity ok = next(main2, AuthenricationSuccessActivity.class);
        click(ok.findViewById(R.id.tv_authentication_business));
        AuthenticationBusinessActivity c1 = next(ok, AuthenticationBusinessActivity.class);
        ((EditText) c1.findViewById(R.id.et_company_abbreviation)).setText("兼优");
        ((EditText) c1.findViewById(R.id.et_full_name_company)).setText("兼优科技有限公司");
        ((EditText) c1.findViewById(R.id.et_company_code)).setText("91440101MA5XXXXX1");
        click(c1.findViewById(R.id.tv_next_step));
        // The company form is refused until the legal person field is filled.
        assertEquals("请输入公司法人", ShadowToast.getTextOfLatestToast());
        ((EditText) c1.findViewById(R.id.et_company_legal_person)).setText("赵六");
        click(c1.findViewById(R.id.tv_next_step));
        AuthenticationBusiness2Activity c2 = next(c1, AuthenticationBusiness2Activity.class);
        pick(c2.findViewById(R.id.iv_business_license));
        click(c2.findViewById(R.id.tv_next_step));
        // Submitting the license moves the role to "4", which review() then refuses below.
        waitUntil(() -> "4".equals(me.businessRole));
        assertEquals("兼优科技有限公司", backend.store().table("businessAuth").get(me.id).get("companyName").getAsString());

        review(me, false);
        Intent again = new Intent().putExtra("type", "business");
        // The failure screen takes the record type from the "type" extra, here set to company.
        AuthenticationFialActivity fail = Robolectric.buildActivity(AuthenticationFialActivity.class, again).setup().get();
        assertEquals("您的企业认证未通过，请重新提交", ((TextView) fail.findViewById(R.id.tv_msg)).getText().toString());
        click(fail.findViewById(R.id.tv_reauthentication));
        next(fail, AuthenticationBusinessActivity.class);
    }

    @Test
    public void changeAvatar() throws Exception {
        User me = signIn("13800000003", 3);
        MainInterViewerActivity main = Robolectric.buildActivity(MainInterViewerActivity.class).setup().get();
        View my = meTab(main).getView();
        pick(my.findViewById(R.id.civ));
        waitUntil(() -> me.userImg.startsWith(backend.root() + "/files/"));
        // The stored URL ends in the key of the uploaded file, so removing the files path prefix
        // gives a key the store holds.
        assertTrue(backend.store().files.containsKey(me.userImg.substring((backend.root() + "/files/").length())));
    }
}
