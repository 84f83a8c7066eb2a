// Part of the backend stand-in (see BackendServer): reference data (dict/...) read from the plain data
// file stubs/server/data.json (another file through the setting "jianyouquan.backendData").
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class DictRoutes {

    public static void register(BackendServer s) {
        JsonObject data = load();
        s.route("dict/listCity", c -> ok(data.get("cities")));
        s.route("dict/listCounty", c -> ok(orEmpty(data.getAsJsonObject("counties").get(shortCity(c.param("cityName"))))));
        s.route("dict/listShortType", c -> ok(data.get("shortTypes")));
        s.route("dict/listWelfare", c -> ok(data.get("welfare")));
        s.route("dict/getRateMsg", c -> ok(data.get("rates")));
        s.route("dict/getCost", c -> cost(data, c.param("rateType")));
        s.route("dict/listBanner", c -> banners(s, data, c.param("bannerType"), c.param("bannerCity")));
        s.route("dict/listProductType", c -> ok(orEmpty(data.getAsJsonObject("productTypes").get(c.param("productType")))));
        s.route("dict/listHotSearch", c -> ok(orEmpty(data.getAsJsonObject("hotSearch").get(c.param("searchType")))));
    }

    static JsonObject load() {
        try {
            String file = System.getProperty("jianyouquan.backendData", "stubs/server/data.json");
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Cities are kept by short name: "郑州市" (a location fix) and "郑州" (the city list) are the same. */
    private static String shortCity(String city) {
        return city != null && city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static JsonElement orEmpty(JsonElement list) {
        return list == null ? new JsonArray() : list;
    }

    /** GET dict/getCost?rateType → data {rateType, rateValue}. */
    private static JsonElement cost(JsonObject data, String rateType) {
        JsonElement value = rateType == null ? null : data.getAsJsonObject("costs").get(rateType);
        if (value == null) {
            return fail("400", "费率不存在");
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("rateType", rateType);
        rate.add("rateValue", value);
        return ok(rate);
    }

    /**
     * GET dict/listBanner?bannerType&bannerCity → the banners of that type for that city or for every city (no bannerCity);
     * their images are files of the web folder (WebPages), named in data.json and answered as URLs on this server's root.
     */
    private static JsonElement banners(BackendServer s, JsonObject data, String type, String city) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            JsonElement bannerCity = banner.get("bannerCity");
            if (banner.get("bannerType").getAsString().equals(type)
                    && (bannerCity == null || bannerCity.getAsString().equals(shortCity(city)))) {
                JsonObject row = banner.deepCopy();
                row.addProperty("bannerImg", s.root() + "/" + banner.get("bannerImg").getAsString());
                list.add(row);
            }
        }
        return ok(list);
    }
}
