/*
 * Follows a published job through recruitment and settlement from the business's screens. Job,
 * enrolment and agent invite rows are seeded straight into the backend store, and job and
 * enrolment statuses are moved by hand between phases. The SpUtils "token" value is switched so
 * that the hunter's task, the agent's wallet and the hunter's ended tasks load as those users. It
 * must be set back to the business token before settlement is clicked. Results between separately
 * built screens are passed on by hand with receiveResult.
 */
package com.norrolix.jianyouquan.publish;

import static com.norrolix.jianyouquan.publish.PublishTest.business;
import static com.norrolix.jianyouquan.publish.PublishTest.click;
import static com.norrolix.jianyouquan.publish.PublishTest.job;
import static com.norrolix.jianyouquan.publish.PublishTest.next;
import static com.norrolix.jianyouquan.publish.PublishTest.row;
import static com.norrolix.jianyouquan.publish.PublishTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.agent.my.AgentWalletActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.DeductionActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusRecruitActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusSettlementActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.SettlementActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.SignUpListActivityActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.AllTaskFragment;
import com.norrolix.jianyouquan.jobhunter.me.task.TaskDetailActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AgentRoutes;
import server.Store;
import server.WalletRoutes;
import server.User;

/** A job with two sign-ups; the business removes one, deducts from and settles the other (and what the job hunter and agent then see). */
public class SettleTest extends AppTest {

    /**
     * Adds a job hunter with a fresh token and an enrolment row with jobStatus 1 and quitStutas 0,
     * then returns the enrollId. The hunter's id is stored as ordiUserId, which the test reads
     * back to find the user.
     */
    private static String enroll(String jobId, String mobile, String fullName) {
        synchronized (backend.store()) {
            User h = backend.store().addUser(mobile, "abc123");
            h.fullName = fullName;
            h.token = Store.newToken();
            JsonObject e = new JsonObject();
            String id = backend.store().nextId();
            e.addProperty("enrollId", id);
            e.addProperty("jobId", jobId);
            e.addProperty("ordiUserId", h.id);
            e.addProperty("jobStatus", 1);
            e.addProperty("quitStutas", 0);
            backend.store().table("enrolls").put(id, e);
            return id;
        }
    }

    /**
     * Every job-status screen here gets the jobId plus the string extras visterNum "3" and signup
     * "2".
     */
    private static Intent intent(Class<?> screen, String jobId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("jobId", jobId)
                .putExtra("visterNum", "3").putExtra("signup", "2");
    }

    @Test
    public void removeOneSignUpThenDeductFromAndSettleTheOther() {
        // The wallet starts with no withdrawable money. The 600 frozen below matches the job row's
        // marginMoney, so the settlement arithmetic can be checked from zero.
        User u = business("13900000501", 0);
        String jobId = job(u, 2, "周末服务员");
        synchronized (backend.store()) {
            WalletRoutes.wallet(backend.store(), u.id, 3).addProperty("frozenMoney", 600.0);
        }
        String removed = enroll(jobId, "13900000502", "张三");
        String kept = enroll(jobId, "13900000503", "李四");
        // Looks up the kept enrolment's user through its ordiUserId, which is the hunter whose
        // wage and agent share are checked later.
        User hunter = backend.store().users.get(row("enrolls", kept).get("ordiUserId").getAsString());
        User agent;
        synchronized (backend.store()) {
            agent = backend.store().addUser("13900000504", "abc123");
            agent.token = Store.newToken();
            // Records the invite with the agent's code, which later gives the agent a share of
            // this hunter's wage.
            AgentRoutes.recordInvite(backend.store(), hunter, AgentRoutes.inviteCode(agent));
        }

        JobStatusRecruitActivity recruit = Robolectric.buildActivity(JobStatusRecruitActivity.class, intent(JobStatusRecruitActivity.class, jobId)).setup().get();
        // Waits for the job name to load before opening the sign-up list.
        waitUntil(() -> ((TextView) recruit.findViewById(R.id.tv_name)).getText().length() > 0);
        click(recruit.findViewById(R.id.rl_recruit));
        SignUpListActivityActivity people = next(recruit, SignUpListActivityActivity.class);
        RecyclerView list = people.findViewById(R.id.recycleView);
        rows(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Removes the first sign-up. One row should remain, and the removed enrolment's status
        // becomes 6.
        click(list.getChildAt(0).findViewById(R.id.tv_take_out_of));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(6, row("enrolls", removed).get("jobStatus").getAsInt());

        // Finishing recruitment closes the screen and moves the remaining enrolment to status 2.
        click(recruit.findViewById(R.id.tv_finish));
        waitUntil(recruit::isFinishing);
        assertEquals(2, row("enrolls", kept).get("jobStatus").getAsInt());

        // The work days pass: the job waits for settlement, its worker's wage is due.
        synchronized (backend.store()) {
            // Moves the job to 4 and the enrolment to 3 directly, as if the work days had passed.
            row("job", jobId).addProperty("jobStatus", 4);
            row("enrolls", kept).addProperty("jobStatus", 3);
        }
        JobStatusSettlementActivity status = Robolectric.buildActivity(JobStatusSettlementActivity.class, intent(JobStatusSettlementActivity.class, jobId)).setup().get();
        click(status.findViewById(R.id.tv_settlement));
        SettlementActivity settle = next(status, SettlementActivity.class);
        RecyclerView wages = settle.findViewById(R.id.recycleView);
        rows(wages);
        // The due wage of 300.00 is 150 a day × 2 days.
        assertEquals("300.00", ((TextView) wages.getChildAt(0).findViewById(R.id.tv_wage)).getText().toString());

        click(wages.getChildAt(0).findViewById(R.id.tv_deduction));
        DeductionActivity deduction = next(settle, DeductionActivity.class);
        ((EditText) deduction.findViewById(R.id.et_reason)).setText("迟到一小时");
        ((EditText) deduction.findViewById(R.id.et_amount)).setText("400");
        // A deduction of 400 exceeds the 300 wage and is refused with a toast. 50 is accepted once
        // a type has been chosen in the dialog.
        click(deduction.findViewById(R.id.tv_commit));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("扣款金额有误"));
        ((EditText) deduction.findViewById(R.id.et_amount)).setText("50");
        click(deduction.findViewById(R.id.rl_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(deduction.findViewById(R.id.tv_commit));
        waitUntil(deduction::isFinishing);
        assertEquals("扣款成功", ShadowToast.getTextOfLatestToast());
        // Hands the deduction result to the settlement screen, whose list then reloads to 300 − 50
        // = 250.00.
        shadowOf(settle).receiveResult(new Intent(settle, DeductionActivity.class), shadowOf(deduction).getResultCode(), shadowOf(deduction).getResultIntent());
        waitUntil(() -> wages.getChildCount() > 0
                && "250.00".equals(((TextView) wages.getChildAt(0).findViewById(R.id.tv_wage)).getText().toString()));
        // The job hunter's task now shows the deduction with its appeal button.
        SpUtils.setValue(settle, "token", hunter.token);
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(settle, TaskDetailActivity.class).putExtra("enrollId", kept)).setup().get();
        waitUntil(() -> "申诉".equals(((TextView) task.findViewById(R.id.tv_appeal)).getText().toString()));
        SpUtils.setValue(settle, "token", u.token);

        click(wages.getChildAt(0).findViewById(R.id.tv_settlement));
        // Confirms the settlement dialog. The enrolment reaching status 4 marks the settlement as
        // done in the store.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> row("enrolls", kept).get("jobStatus").getAsInt() == 4);
        synchronized (backend.store()) {
            assertEquals(250.0, WalletRoutes.wallet(backend.store(), hunter.id, 1).get("withdrawalMoney").getAsDouble(), 0.001);
            // The unfilled place's wage and the deduction went back to the business; the job ends.
            JsonObject w = WalletRoutes.wallet(backend.store(), u.id, 3);
            assertEquals(0.0, w.get("frozenMoney").getAsDouble(), 0.001);
            // The frozen 600 splits into the hunter's 250 and 350 back to the business: 300 for
            // the removed worker's place plus the 50 deducted. The job then ends at status 5.
            assertEquals(350.0, w.get("withdrawalMoney").getAsDouble(), 0.001);
            assertEquals(5, row("job", jobId).get("jobStatus").getAsInt());
        }
        // The row's settle button becomes disabled once settlement is done.
        waitUntil(() -> !wages.getChildAt(0).findViewById(R.id.tv_settlement).isEnabled());

        // The agent who invited the job hunter has its share of the wage (10%) to withdraw.
        SpUtils.setValue(settle, "token", agent.token);
        AgentWalletActivity wallet = Robolectric.buildActivity(AgentWalletActivity.class).setup().get();
        // The agent's total of 25.00 is 10% of the hunter's 250 wage.
        waitUntil(() -> "25.00".equals(((TextView) wallet.findViewById(R.id.tv_all_money)).getText().toString()));

        // The job hunter's ended tasks now list it, to be rated.
        SpUtils.setValue(settle, "token", hunter.token);
        AllTaskFragment ended = new AllTaskFragment();
        // The list type "4" must be set before the fragment is attached. commitNow in a plain
        // FragmentActivity makes getView non-null on the next line.
        ended.type = "4";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ended).commitNow();
        RecyclerView tasks = ended.getView().findViewById(R.id.recycleView);
        waitUntil(() -> tasks.getChildCount() == 1);
        assertEquals("周末服务员", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("评价", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_function)).getText().toString());
    }
}
