/*
 * Checks a business's short jobs on their status screens, using the helpers from PublishTest to
 * seed and find jobs in the fake backend. Each status screen is built directly from jobIntent and
 * acts on the job's stored row, which the tests read back to check status codes and wallet
 * figures. The tests show these codes: 0 waiting for payment, 1 in review after payment or
 * editing, 2 recruiting, 3 recruitment stopped, 5 closed and 6 rejected.
 */
package com.norrolix.jianyouquan.publish;

import static com.norrolix.jianyouquan.publish.PublishTest.business;
import static com.norrolix.jianyouquan.publish.PublishTest.click;
import static com.norrolix.jianyouquan.publish.PublishTest.clickText;
import static com.norrolix.jianyouquan.publish.PublishTest.job;
import static com.norrolix.jianyouquan.publish.PublishTest.next;
import static com.norrolix.jianyouquan.publish.PublishTest.row;
import static com.norrolix.jianyouquan.publish.PublishTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.ShortPostFragment;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusExamineActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusRecruitActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusUnExamineActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.NeedToPayActivity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublish2Activity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublish3Activity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublish4Activity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.WalletRoutes;
import server.User;

/** The business's short jobs by status; pay for or delete an unpaid one; edit, close, stop recruiting. */
public class JobStatusTest extends AppTest {

    /**
     * The visitor and sign-up counts are passed as 0 alongside the job id, as the status screens
     * read them from the intent.
     */
    private static Intent jobIntent(Class<?> screen, String jobId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("jobId", jobId)
                .putExtra("visterNum", "0").putExtra("signup", "0");
    }

    private static void payPassword(String digits) {
        // The keypad sits under the latest dialog's content view, so this works only while the
        // password sheet is the newest dialog.
        View pad = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        for (char d : digits.toCharArray()) {
            clickText(pad, String.valueOf(d));
        }
    }

    @Test
    public void jobsShowUnderTheirStatuses() {
        User u = business("13900000401", 0);
        job(u, 0, "待付款的兼职");
        job(u, 2, "招聘中的兼职");
        MainInterViewerActivity main = Robolectric.buildActivity(MainInterViewerActivity.class).setup().get();
        click(main.findViewById(R.id.rl_post));
        ShortPostFragment posts = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // ShortPostFragment sits among the child fragments of an added top-level fragment;
            // fragments that are not added are skipped, and the last match found is kept.
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                posts = child instanceof ShortPostFragment ? (ShortPostFragment) child : posts;
            }
        }
        RecyclerView list = posts.getView().findViewById(R.id.recycleView);
        rows(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The main screen's generated layout leaves its pager no height yet: the list gets the room a screen gives it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        // Once measured and laid out, the list has its first row as a child view; the recruiting
        // job comes first.
        list.layout(0, 0, 1080, 1500);
        View first = list.getChildAt(0);
        assertEquals("招聘中的兼职", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        click(first);
        JobStatusRecruitActivity recruit = next(main, JobStatusRecruitActivity.class);
        waitUntil(() -> ((TextView) recruit.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals("150/天", ((TextView) recruit.findViewById(R.id.tv_wage)).getText().toString());
    }

    @Test
    public void payForOneUnpaidJobAndDeleteTheOther() {
        // The business starts with an empty wallet, so the first correct password is answered with
        // the low-balance toast.
        User u = business("13900000402", 0);
        SpUtils.setValue(RuntimeEnvironment.getApplication(), "payPasswordBusiness", "1");
        String paid = job(u, 0, "要付款的兼职");
        String deleted = job(u, 0, "要删除的兼职");

        NeedToPayActivity pay = Robolectric.buildActivity(NeedToPayActivity.class, jobIntent(NeedToPayActivity.class, paid)).setup().get();
        click(pay.findViewById(R.id.tv_pay));
        payPassword("111111");
        // A wrong password leaves the sheet open with the tries left, so the right digits are
        // typed on the same keypad.
        waitUntil(() -> shows(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "支付密码不正确，您还可以输入2次"));
        payPassword("123456");
        waitUntil(pay::isFinishing);
        assertEquals("钱包余额不足，请充值后重新支付", ShadowToast.getTextOfLatestToast());
        // A refused payment leaves the job waiting for payment, status 0.
        assertEquals(0, row("job", paid).get("jobStatus").getAsInt());

        synchronized (backend.store()) {
            // The wallet is topped up in the store, and a fresh pay screen is opened to read the
            // new balance.
            WalletRoutes.wallet(backend.store(), u.id, 3).addProperty("withdrawalMoney", 1000.0);
        }
        NeedToPayActivity again = Robolectric.buildActivity(NeedToPayActivity.class, jobIntent(NeedToPayActivity.class, paid)).setup().get();
        click(again.findViewById(R.id.tv_pay));
        payPassword("123456");
        waitUntil(again::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, row("job", paid).get("jobStatus").getAsInt());
        JsonObject wallet = WalletRoutes.wallet(backend.store(), u.id, 3);
        // Of the 1000 put in, 340 stays withdrawable and 600 is now frozen, as the payment left
        // the wallet.
        assertEquals(340.0, wallet.get("withdrawalMoney").getAsDouble(), 0.001);
        assertEquals(600.0, wallet.get("frozenMoney").getAsDouble(), 0.001);

        NeedToPayActivity delete = Robolectric.buildActivity(NeedToPayActivity.class, jobIntent(NeedToPayActivity.class, deleted)).setup().get();
        // The delete button is clicked only once the screen has made it visible.
        waitUntil(() -> delete.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        click(delete.findViewById(R.id.tv_delete));
        waitUntil(delete::isFinishing);
        assertNull(row("job", deleted));
    }

    /** Whether a view under root shows the text (the pay password sheet's message). */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void editARejectedJobCloseOneInReviewAndStopRecruiting() {
        User u = business("13900000403", 0);
        SpUtils.setValue(RuntimeEnvironment.getApplication(), "payPasswordBusiness", "1");
        // A rejected job (status 6) with two welfare labels, which the grid shows as cells.
        String rejected = job(u, 6, "未通过的兼职");
        synchronized (backend.store()) {
            row("job", rejected).addProperty("jobWelfareLableName", "包吃,包住");
        }
        JobStatusUnExamineActivity un = Robolectric.buildActivity(JobStatusUnExamineActivity.class, jobIntent(JobStatusUnExamineActivity.class, rejected)).setup().get();
        // The welfare grid's cells are on screen before the buttons are found by id.
        waitUntil(() -> ((GridView) un.findViewById(R.id.gv)).getChildCount() > 0);
        click(un.findViewById(R.id.tv_modify));
        // Editing goes through publish steps 2 to 4; only the title is changed, and the other
        // steps are passed with their loaded values.
        InterviewerPublish2Activity step2 = next(un, InterviewerPublish2Activity.class);
        ((EditText) step2.findViewById(R.id.et_job_title)).setText("改过的兼职");
        click(step2.findViewById(R.id.tv_next));
        InterviewerPublish3Activity step3 = next(step2, InterviewerPublish3Activity.class);
        click(step3.findViewById(R.id.tv_next));
        InterviewerPublish4Activity step4 = next(step3, InterviewerPublish4Activity.class);
        click(step4.findViewById(R.id.tv_next));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("改过的兼职", row("job", rejected).get("jobPositionTitle").getAsString());
        // An edited job returns to review, status 1.
        assertEquals(1, row("job", rejected).get("jobStatus").getAsInt());

        JobStatusExamineActivity review = Robolectric.buildActivity(JobStatusExamineActivity.class, jobIntent(JobStatusExamineActivity.class, rejected)).setup().get();
        waitUntil(() -> ((GridView) review.findViewById(R.id.gv)).getChildCount() > 0);
        click(review.findViewById(R.id.tv_finish));
        waitUntil(review::isFinishing);
        // Closing the job from the review screen sets its status to 5.
        assertEquals(5, row("job", rejected).get("jobStatus").getAsInt());

        String recruiting = job(u, 2, "招聘中的兼职");
        synchronized (backend.store()) {
            JsonObject e = new JsonObject();
            e.addProperty("enrollId", "e1");
            e.addProperty("jobId", recruiting);
            // The enrolment is a recruited sign-up (jobStatus 1, not quit) by a new user, keyed
            // e1.
            e.addProperty("ordiUserId", backend.store().addUser("13900000404", "abc123").id);
            e.addProperty("jobStatus", 1);
            e.addProperty("quitStutas", 0);
            backend.store().table("enrolls").put("e1", e);
        }
        JobStatusRecruitActivity recruit = Robolectric.buildActivity(JobStatusRecruitActivity.class, jobIntent(JobStatusRecruitActivity.class, recruiting)).setup().get();
        click(recruit.findViewById(R.id.tv_finish));
        waitUntil(recruit::isFinishing);
        assertEquals(3, row("job", recruiting).get("jobStatus").getAsInt());
        // Stopping recruitment sets the job to 3 and moves the open enrolment to status 2.
        assertEquals(2, row("enrolls", "e1").get("jobStatus").getAsInt());
    }
}
