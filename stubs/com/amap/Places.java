// Part of the AMap stand-ins (location and search SDKs, not served by any registry): the table of places that
// PoiSearch, Inputtips and AMapLocationClient answer from, read from the plain data file stubs/com/amap/places.json
// (another file through the setting "jianyouquan.amapPlaces").
package com.amap;

import android.location.Location;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    /** One named place: city is the full name ("郑州市"), district the county within it ("金水区"). */
    public static final class Place {
        public String name;
        public String address;
        public String district;
        public String city;
        public String adcode;
        public double lat;
        public double lng;

        /** Straight-line distance in metres (android's ellipsoid computation). */
        public float distanceTo(double latitude, double longitude) {
            float[] result = new float[1];
            Location.distanceBetween(latitude, longitude, lat, lng, result);
            return result[0];
        }

        /** Cities match by short name: "郑州" (the city list) and "郑州市" (a fix) are the same. */
        public boolean inCity(String name) {
            return shortCity(city).equals(shortCity(name));
        }

        /** Whether the keyword is part of the name or the address. */
        public boolean matches(String keyword) {
            return name.contains(keyword) || address.contains(keyword);
        }
    }

    private static List<Place> table;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (table == null) {
            try {
                String file = System.getProperty("jianyouquan.amapPlaces", "stubs/com/amap/places.json");
                String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                table = Collections.unmodifiableList(Arrays.asList(new Gson().fromJson(json, Place[].class)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return table;
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<Place> near(double latitude, double longitude, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place p : all()) {
            if (p.distanceTo(latitude, longitude) <= radius) {
                found.add(p);
            }
        }
        Collections.sort(found, Comparator.comparingDouble(p -> p.distanceTo(latitude, longitude)));
        return found;
    }

    /** The place of the table nearest to the point. */
    public static Place nearest(double latitude, double longitude) {
        return Collections.min(all(), Comparator.comparingDouble(p -> p.distanceTo(latitude, longitude)));
    }

    private static String shortCity(String city) {
        return city != null && city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
