/*
 * Drives a business through publishing a short job, using Robolectric screens against the
 * in-process backend that AppTest provides. The flow runs from the interviewer home through four
 * publish steps and the pay password pad to the success screen, then checks the stored job row,
 * the wallet debit and the job hunter's home list. Each helper that touches backend.store() locks
 * it first, because the backend answers requests on other threads. next() must follow the click
 * that starts a screen, because it takes that start from the source activity. SettleTest imports
 * click, rows, next, business, job and row from here.
 */
package com.norrolix.jianyouquan.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.interviewer.ChooseCity.NearbyCityActivity;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublish2Activity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublish3Activity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublish4Activity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublishActivity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.PublishSuccessActivity;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.RequirementActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.EasyPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import server.WalletRoutes;
import server.User;

/** A verified business with a funded wallet publishes a short job in four steps. */
public class PublishTest extends AppTest {

    /**
     * Runs the click and then drains the main looper, so posted handlers and any activity start
     * queued by the click have run before the caller reads the UI.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list's rows, and lets a frame lay them out. */
    static void rows(RecyclerView list) {
        // Rows arrive after an asynchronous request, so this polls until the adapter exists and is
        // non-empty; the 100 ms idle then lets RecyclerView lay out children, without which
        // getChildAt(0) is null.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Builds the new screen from the captured intent through create, start and resume, so the
     * extras the source put in reach it. getNextStartedActivity removes the intent it returns, so
     * each start can be taken only once.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The one-slot array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Clicks the first view under root that shows text (keys of the pay password pad). */
    static boolean clickText(View root, String text) {
        // Depth-first in child order, stopping at the first match and returning false when nothing
        // matches. Any TextView with equal text is clicked, whether or not it has a listener.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks the signed-in user as business role "2" and sets the pay password later typed on the
     * pad. The wallet's withdrawable balance is set under the store lock, since the app's requests
     * read the same store.
     */
    static User business(String mobile, double balance) {
        User u = signIn(mobile, 3);
        synchronized (backend.store()) {
            u.businessRole = "2";
            u.payPassword = "123456";
            WalletRoutes.wallet(backend.store(), u.id, 3).addProperty("withdrawalMoney", balance);
        }
        return u;
    }

    /** A job of the business as saveJob stores it: 2 people x 150 x 2 days, deposit 600 + fee 60, in the given status. */
    static String job(User u, int status, String title) {
        // Amounts follow the doc comment: marginMoney 600 = 2 people × 150 × 2 days, serviceMoney
        // 60 = 10% of 600, and ordinarySalary 300 = 150 × 2 days for one worker.
        JsonObject j = new JsonObject();
        String id;
        synchronized (backend.store()) {
            // The id comes from the store's counter, and the groupId is built from it, so each
            // call adds a separate row.
            id = backend.store().nextId();
            j.addProperty("jobId", id);
            j.addProperty("userId", u.id);
            j.addProperty("jobType", 1);
            j.addProperty("jobStatus", status);
            j.addProperty("jobPositionTitle", title);
            j.addProperty("jobContent", "传菜");
            j.addProperty("positionId", 11);
            j.addProperty("positionName", "服务员");
            j.addProperty("industryId", 1);
            j.addProperty("industryName", "餐饮");
            j.addProperty("jobPeopleNum", 2);
            j.addProperty("jobSalary", 150);
            j.addProperty("jobUnit", "天");
            j.addProperty("jobDayNum", 2);
            j.addProperty("jobStartDate", "2030-01-05 08:00:00");
            j.addProperty("jobEndDate", "2030-01-06 18:00:00");
            j.addProperty("jobTime", "08:00-18:00");
            j.addProperty("jobAddress", "郑州市金水区花园路1号");
            j.addProperty("contactNumber", u.mobile);
            j.addProperty("peopleSex", "0");
            j.addProperty("health", "0");
            j.addProperty("marginMoney", "600.0");
            j.addProperty("serviceMoney", "60.0");
            j.addProperty("ordinarySalary", "300.0");
            j.addProperty("browseNum", 0);
            j.addProperty("enrollNum", 0);
            j.addProperty("groupId", "group" + id);
            backend.store().table("job").put(id, j);
        }
        return id;
    }

    /**
     * Reads under the store lock. SettleTest moves job and enrolment statuses by calling
     * addProperty on the object returned here.
     */
    static JsonObject row(String table, String id) {
        synchronized (backend.store()) {
            return backend.store().table(table).get(id);
        }
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, so the view's own touch handling sees
     * a tap. performClick would skip the calendar's hit testing.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps a day of the calendar's month as a finger would. */
    private static void tapDay(CalendarView cv, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Zero-based cell of the day in a grid whose weeks start on Sunday: the first day's
        // weekday offset plus day minus one. If the 1st is a Wednesday (DAY_OF_WEEK 4, offset 3),
        // day 10 gives slot 12, which is column 5 of week row 1.
        int slot = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float cell = cv.getWidth() / 7f;
        // Rows are taken as 44 dp, converted to pixels. The 1 + shifts every week down one row
        // height, so week r is hit at row × (1 + r) + row / 2.
        float row = 44 * cv.getResources().getDisplayMetrics().density;
        tap(cv, cell * (slot % 7) + cell / 2, row * (1 + slot / 7) + row / 2);
    }

    @Test
    public void verifiedBusinessPublishesShortJob() throws Exception {
        // A balance of 5000 covers the deposit and fee, and the debit is checked as 4670 at the
        // end.
        User u = business("13900000301", 5000);
        MainInterViewerActivity main = Robolectric.buildActivity(MainInterViewerActivity.class).setup().get();
        // Opens the publish menu and picks the short-job type, which starts step 1.
        click(main.findViewById(R.id.rl_publish));
        click(main.findViewById(R.id.rl_type_short));
        InterviewerPublishActivity step1 = next(main, InterviewerPublishActivity.class);

        RecyclerView posts = step1.findViewById(R.id.recycleView_son);
        rows(posts);
        // Choosing the first position in the list moves on to step 2.
        click(posts.getChildAt(0));
        InterviewerPublish2Activity step2 = next(step1, InterviewerPublish2Activity.class);
        ((EditText) step2.findViewById(R.id.et_content)).setText("点餐、传菜");
        ((EditText) step2.findViewById(R.id.et_persion_num)).setText("2");
        // A step with an empty required field says so and stays.
        click(step2.findViewById(R.id.tv_next));
        // The job title is still empty, so the step shows the validation toast and starts nothing;
        // filling the title lets the same button advance.
        assertEquals("请填写完整信息再进行下一步", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step2).getNextStartedActivity());
        ((EditText) step2.findViewById(R.id.et_job_title)).setText("周末餐厅服务员");
        click(step2.findViewById(R.id.tv_next));
        InterviewerPublish3Activity step3 = next(step2, InterviewerPublish3Activity.class);

        ((EditText) step3.findViewById(R.id.et_wages)).setText("150");
        RecyclerView welfare = step3.findViewById(R.id.recycleView);
        rows(welfare);
        // Selects the first welfare tag before moving on to step 4.
        click(welfare.getChildAt(0));
        click(step3.findViewById(R.id.tv_next));
        InterviewerPublish4Activity step4 = next(step3, InterviewerPublish4Activity.class);

        click(step4.findViewById(R.id.rl_work_date_select));
        Dialog dates = ShadowDialog.getLatestDialog();
        CalendarView cv = dates.findViewById(R.id.calendarView);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // The chosen date is tomorrow. When tomorrow is in the next month, a right-to-left swipe
        // from 90% to 10% of the width pages the calendar first, because tapDay's grid math
        // assumes the shown month is the day's month.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            long t = SystemClock.uptimeMillis(); // a swipe to the next month
            cv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cv.getWidth() * 0.9f, 200, 0));
            cv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cv.getWidth() * 0.1f, 200, 0));
        }
        tapDay(cv, day);
        click(dates.findViewById(R.id.tv_commit));

        click(step4.findViewById(R.id.rl_work_time_select));
        Dialog times = ShadowDialog.getLatestDialog();
        ((EasyPickerView) times.findViewById(R.id.pv_start_time)).moveTo(17);
        ((EasyPickerView) times.findViewById(R.id.pv_end_time)).moveTo(37);
        click(times.findViewById(R.id.tv_confirm));
        assertEquals("08:00-18:00", ((TextView) step4.findViewById(R.id.tv_work_time)).getText().toString());

        click(step4.findViewById(R.id.rl_requirement));
        RequirementActivity req = next(step4, RequirementActivity.class);
        click(req.findViewById(R.id.tv_commit));
        // Separately built activities do not pass results to each other, so the requirement
        // screen's result code and intent are handed to step 4's result handling by hand.
        shadowOf(step4).receiveResult(new Intent(step4, RequirementActivity.class), shadowOf(req).getResultCode(), shadowOf(req).getResultIntent());

        // The place: first one of the places near the device (within 2 km, nearest first), then one found by name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The permissions and an enabled GPS provider with a simulated fix have to be in place
        // before the picker opens, so it can look up places near that point.
        LocationManager lm = (LocationManager) step4.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.7700);
        here.setLongitude(113.6840);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        click(step4.findViewById(R.id.rl_work_place_select));
        NearbyCityActivity picker = next(step4, NearbyCityActivity.class);
        ListView nearby = picker.findViewById(R.id.lv);
        // Waits for exactly two nearby places. The first is checked by name and the second, at
        // position 1, is clicked to choose it.
        waitUntil(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() == 2);
        assertEquals("郑州", ((TextView) picker.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("紫荆山公园", ((TextView) nearby.getAdapter().getView(0, null, nearby).findViewById(R.id.tv_name)).getText().toString());
        nearby.performItemClick(null, 1, 0);
        shadowOf(step4).receiveResult(new Intent(step4, NearbyCityActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("花园路地铁站", ((TextView) step4.findViewById(R.id.tv_workplace)).getText().toString());

        // Opening the picker again tests the search by name. Typing waits until the city label has
        // loaded.
        click(step4.findViewById(R.id.rl_work_place_select));
        NearbyCityActivity search = next(step4, NearbyCityActivity.class);
        waitUntil(() -> ((TextView) search.findViewById(R.id.tv_city)).getText().toString().equals("郑州"));
        ((EditText) search.findViewById(R.id.et_city_input)).setText("二七");
        RecyclerView tips = search.findViewById(R.id.recycleView);
        // The suggestion list must settle to exactly one row before that row is read and clicked.
        waitUntil(() -> tips.getChildCount() == 1);
        assertEquals("二七纪念塔", ((TextView) tips.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(tips.getChildAt(0));
        shadowOf(step4).receiveResult(new Intent(step4, NearbyCityActivity.class), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("二七纪念塔", ((TextView) step4.findViewById(R.id.tv_workplace)).getText().toString());

        // Next opens the pay password dialog. Each digit of the password set in business() must be
        // found and clicked on its pad.
        click(step4.findViewById(R.id.tv_next));
        View pad = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        for (char d : "123456".toCharArray()) {
            assertTrue(clickText(pad, String.valueOf(d)));
        }
        PublishSuccessActivity done = next(step4, PublishSuccessActivity.class);
        assertEquals("发布成功", ((TextView) done.findViewById(R.id.tv_status)).getText().toString());
        screenshot(done, "publish-success");

        synchronized (backend.store()) {
            // Takes the first row of the job table, which here is the job just published.
            JsonObject job = backend.store().table("job").values().iterator().next();
            assertEquals("周末餐厅服务员", job.get("jobPositionTitle").getAsString());
            assertEquals(1, job.get("jobStatus").getAsInt());
            assertEquals(150, job.get("jobSalary").getAsInt());
            // County, address and latitude come from the place picked by search, which replaced
            // the nearby choice.
            assertEquals("二七区", job.get("countyName").getAsString());
            assertEquals("解放路与人民路交叉口二七纪念塔", job.get("jobAddress").getAsString());
            assertEquals("34.7537", job.get("jobLat").getAsString());
            assertTrue(job.get("jobStartDate").getAsString().endsWith(" 08:00:00"));
            // 2 people x 150 x 1 day = 300 deposit, + 10% service fee = 330 out of 5000.
            assertEquals(4670.0, WalletRoutes.wallet(backend.store(), u.id, 3).get("withdrawalMoney").getAsDouble(), 0.001);
            job.addProperty("jobStatus", 2); // the platform's staff pass it (the stand-in has no reviewer)
        }
        // The job now shows in a job hunter's home list of the city.
        signIn("13900000302", 1);
        // Signs in as a second user with role 1 and sets the stored city, so the home list loads
        // the city's jobs for that user.
        SpUtils.setValue(done, "city", "郑州市");
        RecyclerView list = Robolectric.buildActivity(MainJobHunterActivity.class).setup().get().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 4); // banner, entries, filter bar, the job
        // A tall manual layout makes the row at adapter position 3 exist.
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.layout(0, 0, 1080, 20000);
        assertEquals("周末餐厅服务员", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
