// Part of the backend stand-in (see BackendServer): the job hunter's side of jobs — the paged job list with
// its filters, keyword search, one job's page, favourites, the HOT-list click and the user's city.
// A job is a row of table("job") keyed by jobId, its fields named as the app's beans read them (JobListBean,
// userJobInfoBean) and as api/saveJob sends them: jobId, userId (the business), jobType ("1" short, "2" long),
// industryId, industryName, positionId, positionName, jobPositionTitle, jobContent, jobPeopleNum,
// jobSettlementMethodId, jobSalary, jobUnit, jobWelfareLableName ("a,b"), cityName, countyName, jobAddress,
// jobLng, jobLat, jobStartDate, jobEndDate ("yyyy-MM-dd HH:mm:ss"), jobTime, peopleAge, peopleSex ("0" any,
// "1" male, "2" female), peopleXl, peopleHeight, health, ordinaryMarginMoney, groupId, groupName,
// jobStatus ("2" recruiting: only these are listed), createTime ("yyyy-MM-dd HH:mm:ss").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class JobRoutes {

    public static void register(BackendServer s) {
        s.route("api/listJob", c -> list(c, null));
        s.route("api/listJobSearch", c -> list(c, c.param("search") == null ? "" : c.param("search").trim()));
        s.route("api/selectHomeJobMsg", JobRoutes::detail);
        s.route("api/saveOrdinaryFavoriteJob", JobRoutes::favorite);
        s.route("api/saveClickHot", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.user().id);
            c.server.store().table("clickHot").put(c.server.store().nextId(), row);
            return ok("成功");
        });
        s.route("api/updateOrdinaryAddress", c -> {
            String city = c.param("liveCityName");
            if (city == null || city.isEmpty()) {
                return fail("400", "城市不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.user().id);
            row.addProperty("liveCityName", city);
            c.server.store().table("ordinaryAddress").put(c.user().id, row);
            return ok("修改成功");
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean given(String v) {
        return v != null && !v.isEmpty();
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String shortCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Kilometres between two points (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Km from the request's lat/lng to the job, as the lists show it ("1.23"). */
    static String distance(Call c, JsonObject job) {
        return String.format(Locale.ROOT, "%.2f", km(num(c.param("lat")), num(c.param("lng")), num(str(job, "jobLat")), num(str(job, "jobLng"))));
    }

    /**
     * GET api/listJob (currPage, pageSize, cityName, paramType 1 nearest / 2 start time / 3 newest / 4 highest pay,
     * lng, lat, jobType, industryId, positionId, countyName, sex, welfareLableName "a,b", jobId = leave this job out)
     * and api/listJobSearch (the same without city and industry, plus search) → data {list}; empty filters are unset.
     */
    private static JsonElement list(Call c, String search) {
        String city = c.param("cityName");
        String sex = c.param("sex");
        String welfare = c.param("welfareLableName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : c.server.store().table("job").values()) {
            String status = str(job, "jobStatus");
            if (!status.isEmpty() && !status.equals("2")
                    || given(city) && !shortCity(str(job, "cityName")).equals(shortCity(city))
                    || given(c.param("jobType")) && !c.param("jobType").equals(str(job, "jobType"))
                    || given(c.param("industryId")) && !c.param("industryId").equals(str(job, "industryId"))
                    || given(c.param("positionId")) && !c.param("positionId").equals(str(job, "positionId"))
                    || given(c.param("countyName")) && !c.param("countyName").equals(str(job, "countyName"))
                    || given(c.param("jobId")) && c.param("jobId").equals(str(job, "jobId"))
                    || given(sex) && !(str(job, "peopleSex").matches("|0|不限") || sex.equals(str(job, "peopleSex")))
                    || given(welfare) && !Arrays.asList(str(job, "jobWelfareLableName").split(",")).containsAll(Arrays.asList(welfare.split(",")))
                    || given(search) && !(str(job, "jobPositionTitle") + " " + str(job, "positionName") + " " + str(job, "industryName")
                    + " " + str(job, "jobWelfareLableName") + " " + str(job, "jobContent")).contains(search)) {
                continue;
            }
            JsonObject row = job.deepCopy();
            row.addProperty("distance", distance(c, job));
            found.add(row);
        }
        String sort = c.param("paramType") == null ? "" : c.param("paramType");
        switch (sort) {
            case "1":
                found.sort(Comparator.comparingDouble(j -> num(str(j, "distance"))));
                break;
            case "2":
                found.sort(Comparator.comparing(j -> str(j, "jobStartDate")));
                break;
            case "3":
                Collections.reverse(found);
                found.sort(Comparator.comparing((JsonObject j) -> str(j, "createTime")).reversed());
                break;
            case "4":
                found.sort(Comparator.comparingDouble((JsonObject j) -> num(str(j, "jobSalary"))).reversed());
                break;
            default:
                break;
        }
        int size = Math.max(1, (int) num(c.param("pageSize")));
        int from = Math.max(0, ((int) num(c.param("currPage")) - 1) * size);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        return ok(data);
    }

    /** GET api/selectHomeJobMsg?jobId → the job with its business's name, picture and kind, and collStatus 1/0. */
    private static JsonElement detail(Call c) {
        Store store = c.server.store();
        JsonObject job = c.param("jobId") == null ? null : store.table("job").get(c.param("jobId"));
        if (job == null) {
            return fail("400", "职位不存在");
        }
        JsonObject data = job.deepCopy();
        User business = store.users.get(str(job, "userId"));
        if (business != null) {
            data.addProperty("fullName", business.fullName.isEmpty() ? business.name : business.fullName);
            data.addProperty("userImg", business.userImg);
            data.addProperty("businessRole", business.businessRole);
        }
        data.addProperty("collStatus", store.table("favoriteJob").containsKey(c.user().id + "_" + str(job, "jobId")) ? 1 : 0);
        return ok(data);
    }

    /**
     * POST api/saveOrdinaryFavoriteJob: jobId (a job's or a promotion product's id), idents "1" collect / "0" cancel;
     * a row {userId, id} of table("favoriteJob"), key userId_id.
     */
    private static JsonElement favorite(Call c) {
        Store store = c.server.store();
        String jobId = c.param("jobId");
        if (jobId == null || !store.table("job").containsKey(jobId) && !store.table("products").containsKey(jobId)) {
            return fail("400", "职位不存在");
        }
        String key = c.user().id + "_" + jobId;
        if ("1".equals(c.param("idents"))) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.user().id);
            row.addProperty("id", jobId);
            store.table("favoriteJob").put(key, row);
            return ok("收藏成功");
        }
        store.table("favoriteJob").remove(key);
        return ok("取消收藏");
    }
}
