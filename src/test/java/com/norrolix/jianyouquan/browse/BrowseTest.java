package com.norrolix.jianyouquan.browse;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BrowseTest extends AppTest {

    /** A recruiting job as the business's api/saveJob stores it. */
    static JsonObject addJob(String title, String county, String salary, String lat, String lng) {
        JsonObject job = new JsonObject();
        synchronized (backend.store()) {
            String id = backend.store().nextId();
            job.addProperty("jobId", id);
            job.addProperty("jobType", "1");
            job.addProperty("jobPositionTitle", title);
            job.addProperty("positionName", "服务员");
            job.addProperty("jobSalary", salary);
            job.addProperty("jobUnit", "日");
            job.addProperty("jobSettlementMethodId", "1");
            job.addProperty("jobWelfareLableName", "包吃,日结");
            job.addProperty("jobTime", "09:00-18:00");
            job.addProperty("cityName", "郑州市");
            job.addProperty("countyName", county);
            job.addProperty("jobAddress", county + "人民路1号");
            job.addProperty("jobLat", lat);
            job.addProperty("jobLng", lng);
            job.addProperty("jobPeopleNum", "3");
            job.addProperty("ordinaryMarginMoney", "30");
            job.addProperty("jobStatus", "2");
            backend.store().table("job").put(id, job);
        }
        return job;
    }

    @Test
    public void smoke() throws Exception {
        signIn("13800000001", 1);
        SpUtils.setValue(RuntimeEnvironment.getApplication(), "city", "郑州市");
        addJob("餐厅服务员", "金水区", "120", "34.76", "113.70");
        addJob("超市促销员", "二七区", "150", "34.72", "113.64");
        MainJobHunterActivity a = Robolectric.buildActivity(MainJobHunterActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        screenshot(a, "j1-list");
    }
}
