/*
 * Exercises the job hunter side under Robolectric: the home list with its district filter, sort
 * and paging, the city picker, switching city from a GPS fix, keyword and hot-tag search, and the
 * job detail page. addJob writes job rows straight into the backend store. setUp clears that
 * table, signs in a fresh hunter and stores Zhengzhou with its coordinates as the current city.
 * Every home screen built through home() is recorded in a static list so that tearDown can destroy
 * it after the test. Most checks poll with waitUntil because the app's requests finish
 * asynchronously.
 */
package com.norrolix.jianyouquan.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ChooseCityActivity;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.jobhunter.home.UserSearchActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.User;

/** The job hunter's home list with its filters, the city switch, search and a job's page. */
public class BrowseTest extends AppTest {

    /**
     * The job hunter signed in for the current test. favourite() and the saved-address check look
     * up rows by its id.
     */
    private User user;

    /** A recruiting job as the business's api/saveJob stores it. */
    static JsonObject addJob(String title, String city, String county, String salary, String lat) {
        JsonObject job = new JsonObject();
        synchronized (backend.store()) {
            // The id is taken from the store under the same lock as the insert, so it serves as
            // both the row key and the jobId field.
            String id = backend.store().nextId();
            job.addProperty("jobId", id);
            job.addProperty("jobType", "1");
            job.addProperty("jobPositionTitle", title);
            job.addProperty("industryId", "1");
            job.addProperty("positionId", "11");
            // Uses the title's last three characters as the position name, so "餐厅服务员" gives "服务员".
            // A title shorter than three characters would throw here.
            job.addProperty("positionName", title.substring(title.length() - 3));
            job.addProperty("jobSalary", salary);
            job.addProperty("jobUnit", "日");
            job.addProperty("jobSettlementMethodId", "1");
            job.addProperty("jobWelfareLableName", "包吃,日结");
            job.addProperty("jobTime", "09:00-18:00");
            job.addProperty("cityName", city);
            job.addProperty("countyName", county);
            job.addProperty("jobAddress", county + "人民路1号");
            // All jobs share one longitude. The latitude argument alone sets how far each job lies
            // from the stored 34.75.
            job.addProperty("jobLat", lat);
            job.addProperty("jobLng", "113.65");
            job.addProperty("jobPeopleNum", "3");
            job.addProperty("ordinaryMarginMoney", "30");
            job.addProperty("jobStartDate", "2024-05-01 09:00:00");
            job.addProperty("jobEndDate", "2024-05-03 18:00:00");
            job.addProperty("jobStatus", "2");
            backend.store().table("job").put(id, job);
        }
        return job;
    }

    @Before
    public void setUp() {
        synchronized (backend.store()) {
            // Clears the job table so each test sees only the jobs it adds.
            backend.store().table("job").clear();
        }
        // Gives each test a new 11-digit number: the random part runs from 0 to 8998, so the
        // suffix falls between 1000 and 9998.
        user = signIn("1380000" + (1000 + (int) (Math.random() * 8999)), 1);
        Context c = RuntimeEnvironment.getApplication();
        SpUtils.setValue(c, "city", "郑州市");
        SpUtils.setValue(c, "lat", "34.75");
        SpUtils.setValue(c, "lng", "113.65");
    }

    private static void click(View v) {
        // Unlike BusinessTest.click, this fails the test when no click listener handled the tap.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The job rows of the home list (after banner, entries and filter bar). */
    private static int rows(RecyclerView rv) {
        // The first three adapter items are the banner, the entries and the filter bar, so a count
        // of 6 means 3 jobs and the first job sits at position 3.
        return rv.getAdapter().getItemCount() - 3;
    }

    private static String title(RecyclerView rv, int position) {
        // Lays the list out 20000 pixels tall so every row is bound.
        // findViewHolderForAdapterPosition returns null for rows that were not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Consumes the recorded start, so a later call sees only a newer one.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Home screens are destroyed after each test, so their fragments leave the (static) EventBus. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Pausing, stopping and destroying each screen unregisters its fragments from the
            // EventBus. Otherwise a screen left over from an earlier test could react to this
            // test's events.
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    private static MainJobHunterActivity home() {
        ActivityController<MainJobHunterActivity> c = Robolectric.buildActivity(MainJobHunterActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void homeListFiltersByDistrictAndSortsThenOpensJob() throws Exception {
        addJob("餐厅服务员", "郑州市", "金水区", "120", "34.76");
        addJob("超市促销员", "郑州市", "二七区", "150", "34.72");
        JsonObject best = addJob("商场导购员", "郑州市", "金水区", "200", "34.90");
        addJob("西湖讲解员", "杭州市", "西湖区", "300", "30.27");
        MainJobHunterActivity a = home();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Three of the four jobs are in 郑州市. The 杭州市 job is left out of the list.
        waitUntil(() -> rows(rv) == 3);
        // 餐厅服务员 at latitude 34.76 lies 0.01 from the stored 34.75, closer than 0.03 and 0.15 for
        // the other two, so it comes first.
        assertEquals("餐厅服务员", title(rv, 3));

        click(a.findViewById(R.id.rl_sort_second));
        Dialog filter = ShadowDialog.getLatestDialog();
        GridView districts = filter.findViewById(R.id.gridview_address);
        waitUntil(() -> districts.getAdapter().getCount() == 5);
        // Index 3 is the fourth entry, 金水区, which keeps the jobs at 120 and 200.
        districts.performItemClick(null, 3, 0); // 不限, 中原区, 二七区, 金水区
        click(filter.findViewById(R.id.tv_confirm));
        waitUntil(() -> rows(rv) == 2);

        click(a.findViewById(R.id.ll_sort));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_4)); // 薪资最高
        // Sorting by highest pay puts the 200 job ahead of the 120 job, so the first row becomes
        // 商场导购员.
        waitUntil(() -> rows(rv) == 2 && title(rv, 3).equals("商场导购员"));
        assertEquals("薪资最高", ((TextView) a.findViewById(R.id.tv_sort)).getText().toString());
        screenshot(a, "filtered");

        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Tapping the row opens the detail screen with that job's id as the "jobId" extra.
        assertEquals(best.get("jobId").getAsString(), next(a, JobDetailsActivity.class).getStringExtra("jobId"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        for (int i = 0; i < 12; i++) {
            addJob("第" + i + "个服务员", "郑州市", "金水区", "100", "34.76");
        }
        MainJobHunterActivity a = home();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The first page holds 10 of the 12 jobs. Scrolling far past the end loads the second
        // page.
        waitUntil(() -> rows(rv) == 10);
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv) == 12);
    }

    @Test
    public void switchingCityStoresItAndReloadsTheList() throws Exception {
        addJob("餐厅服务员", "郑州市", "金水区", "120", "34.76");
        addJob("西湖讲解员", "杭州市", "西湖区", "300", "30.27");
        MainJobHunterActivity a = home();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(rv) == 1);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0);
        // The stored "郑州市" is shown on the city tab as "郑州".
        assertEquals("郑州", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        click(tabs.getChildAt(0));

        // The picker is built from the intent the home screen started, so it runs with the same
        // extras.
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, next(a, ChooseCityActivity.class)).setup().get();
        RecyclerView cities = choose.findViewById(R.id.rv);
        waitUntil(() -> cities.getAdapter().getItemCount() == 6); // 当前定位, 热门城市, 4 cities
        screenshot(choose, "cities");
        cities.findViewHolderForAdapterPosition(3).itemView.performClick(); // 杭州
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(choose.isFinishing());
        // The picker returns result code 3. Nothing delivers it to the home screen in this test,
        // so the updates checked below are the home screen's own.
        assertEquals(3, shadowOf(choose).getResultCode());

        assertEquals("杭州", SpUtils.getValue(a, "city"));
        // After the switch the list holds only the 杭州 job, and the preferences hold the new city
        // and latitude.
        waitUntil(() -> rows(rv) == 1 && title(rv, 3).equals("西湖讲解员"));
        assertEquals("30.2741", SpUtils.getValue(a, "lat"));
        assertEquals("杭州", ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(0).findViewById(R.id.tv)).getText().toString());
        // The hunter's saved city in ordinaryAddress is written by a separate request, so it is
        // polled under the store lock.
        waitUntil(() -> {
            synchronized (backend.store()) {
                JsonObject row = backend.store().table("ordinaryAddress").get(user.id);
                return row != null && row.get("liveCityName").getAsString().equals("杭州");
            }
        });
    }

    @Test
    public void gpsFixInAnotherCityOffersToSwitchToIt() throws Exception {
        addJob("餐厅服务员", "郑州市", "金水区", "120", "34.76");
        addJob("西湖讲解员", "杭州市", "西湖区", "300", "30.27");
        Context c = RuntimeEnvironment.getApplication();
        // A GPS fix near 30.26, 120.15 is fed in while the preferences still say 郑州市, so the home
        // screen finds the fix in another city and shows the switch banner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER); // by the West Lake, with 郑州市 stored
        here.setLatitude(30.2600);
        here.setLongitude(120.1500);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        MainJobHunterActivity a = home();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(rv) == 1 && a.findViewById(R.id.rl_switch_city).getVisibility() == View.VISIBLE);
        assertEquals("定位显示你在“杭州”", ((TextView) a.findViewById(R.id.tv_switch_city)).getText().toString());
        screenshot(a, "located");

        // Accepting the switch stores the fix's city, district, address and latitude, then reloads
        // the list for 杭州.
        click(a.findViewById(R.id.tv_change_city));
        assertEquals("杭州市", SpUtils.getValue(a, "city"));
        assertEquals("西湖区", SpUtils.getValue(a, "district"));
        assertEquals("杭州市西湖区北山街与白堤交叉口", SpUtils.getValue(a, "address"));
        assertEquals("30.26", SpUtils.getValue(a, "lat"));
        assertEquals("杭州", ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(0).findViewById(R.id.tv)).getText().toString());
        waitUntil(() -> rows(rv) == 1 && title(rv, 3).equals("西湖讲解员"));
    }

    private static UserSearchActivity search() {
        MainJobHunterActivity a = home();
        // The search screen is built from the intent the home screen's search bar starts. That
        // home screen is also in opened, so tearDown destroys it too.
        click(a.findViewById(R.id.ll_search));
        return Robolectric.buildActivity(UserSearchActivity.class, next(a, UserSearchActivity.class)).setup().get();
    }

    @Test
    public void hotTagAndKeywordFindMatchingJobs() throws Exception {
        addJob("餐厅服务员", "郑州市", "金水区", "120", "34.76");
        addJob("超市促销员", "郑州市", "二七区", "150", "34.72");
        addJob("酒店服务员", "郑州市", "中原区", "130", "34.74");
        UserSearchActivity s = search();
        GridView hot = s.findViewById(R.id.gv);
        // Waits for the three hot tags. Index 0 is 服务员, which matches the two jobs whose titles
        // contain it.
        waitUntil(() -> hot.getAdapter().getCount() == 3);
        hot.performItemClick(null, 0, 0); // 服务员
        RecyclerView rv = s.findViewById(R.id.recycleView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_list).getVisibility());

        EditText et = s.findViewById(R.id.et);
        et.setText("促销");
        // Runs the search as the keyboard's search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        screenshot(s, "search");
        // The history keeps the newest keyword first, as a JSON array in the "search_history"
        // preference.
        assertEquals("[\"促销\",\"服务员\"]", SpUtils.getValue(s, "search_history"));
    }

    /** The sort bar's district and sex apply to the results, and the new search after page 2 starts at page 1. */
    @Test
    public void searchFiltersApplyFromPageOne() {
        // Twelve jobs match "服务员": seven in 二七区, one men-only job in 金水区 and four more in 金水区.
        // That fills page 1 with 10 rows and page 2 with 2.
        for (int i = 0; i < 7; i++) {
            addJob("二七" + i + "号服务员", "郑州市", "二七区", "100", "34.72");
        }
        JsonObject maleOnly = addJob("金水男服务员", "郑州市", "金水区", "100", "34.76");
        synchronized (backend.store()) {
            // Changes the stored row under the store lock, the lock the other store writes in
            // these tests hold.
            maleOnly.addProperty("peopleSex", "1");
        }
        for (int i = 0; i < 4; i++) {
            addJob("金水" + i + "号服务员", "郑州市", "金水区", "100", "34.76");
        }
        UserSearchActivity s = search();
        EditText et = s.findViewById(R.id.et);
        et.setText("服务员");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = s.findViewById(R.id.recycleView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 100000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);

        click(s.findViewById(R.id.rl_sort_second));
        Dialog filter = ShadowDialog.getLatestDialog();
        GridView districts = filter.findViewById(R.id.gridview_address);
        waitUntil(() -> districts.getAdapter().getCount() == 5);
        // Picks 金水区, then 女 in the sex grid.
        districts.performItemClick(null, 3, 0); // 不限, 中原区, 二七区, 金水区
        ((GridView) filter.findViewById(R.id.gridview_sex)).performItemClick(null, 2, 0); // 不限, 男, 女
        click(filter.findViewById(R.id.tv_confirm));
        // the four 金水区 jobs open to women, all on page 1
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void blankKeywordSearchesNothing() {
        addJob("餐厅服务员", "郑州市", "金水区", "120", "34.76");
        UserSearchActivity s = search();
        EditText et = s.findViewById(R.id.et);
        // A keyword of only spaces runs no search: the list stays invisible and nothing is added
        // to the history.
        et.setText("   ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, s.findViewById(R.id.ll_list).getVisibility());
        assertEquals("", SpUtils.getValue(s, "search_history"));
    }

    @Test
    public void jobDetailShowsTheJobAndCollects() throws Exception {
        JsonObject job = addJob("餐厅服务员", "郑州市", "金水区", "120", "34.76");
        addJob("酒店服务员", "郑州市", "中原区", "130", "34.74");
        String jobId = job.get("jobId").getAsString();
        // Opens the detail screen straight from an intent carrying the job id, without going
        // through the home list.
        JobDetailsActivity d = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("jobId", jobId)).setup().get();
        TextView name = d.findViewById(R.id.tv_job_name);
        waitUntil(() -> name.getText().toString().equals("餐厅服务员"));
        assertEquals("120.00/", ((TextView) d.findViewById(R.id.tv_wage)).getText().toString());
        assertEquals("服务员·3人·短期招聘", ((TextView) d.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("5月1日-5月3日", ((TextView) d.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_bottom).getVisibility());
        RecyclerView related = d.findViewById(R.id.recycleView);
        // The other job is the one related job listed. The adapter may still be null while the
        // page is loading, hence the null check.
        waitUntil(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 1);

        click(d.findViewById(R.id.iv_collection));
        // The collect state is read from the activity's private collStatus field, and the store
        // must hold the favourite row as well.
        waitUntil(() -> favourite(jobId) && (int) ReflectionHelpers.getField(d, "collStatus") == 1);
        click(d.findViewById(R.id.iv_collection));
        waitUntil(() -> !favourite(jobId));
        screenshot(d, "detail");

        // The share dialog is expected to carry a code image and the job's name.
        click(d.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) share.findViewById(R.id.iv_code)).getDrawable());
        assertEquals("餐厅服务员", ((TextView) share.findViewById(R.id.tv_job_name)).getText().toString());
    }

    private boolean favourite(String jobId) {
        synchronized (backend.store()) {
            // The key joins the user id and job id with an underscore, so user 5 and job 9 give
            // "5_9".
            return backend.store().table("favoriteJob").containsKey(user.id + "_" + jobId);
        }
    }
}
