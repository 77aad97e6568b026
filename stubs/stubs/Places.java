/*
 * Shared by the stand-ins (no library of its own): the one data file of places, assets/stubs_places.json,
 * behind the AMap geocoding/location stand-ins, the two city pickers (com.zaaach, com.lljjcoder) and the backend
 * stand-in's area names.
 * A place is a province (city and district empty), a city (district empty) or a district.
 */
package stubs;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String name, province, city, district, adcode;
        public final double lat, lng;

        Place(JSONObject o) {
            name = o.optString("name");
            province = o.optString("province");
            city = o.optString("city");
            district = o.optString("district");
            adcode = o.optString("adcode");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        public int level() {
            return !district.isEmpty() ? 3 : !city.isEmpty() ? 2 : 1;
        }

        /** "广东省广州市天河区"; a municipality's city is not repeated. */
        public String address() {
            return province + (city.equals(province) ? "" : city) + district;
        }
    }

    private static List<Place> all;

    private Places() {
    }

    /** All places; with no context (the backend stand-in) the file is read from the source tree. */
    public static synchronized List<Place> all(Context context) {
        if (all == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = context != null ? context.getAssets().open("stubs_places.json")
                    : new FileInputStream("src/main/assets/stubs_places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) list.add(new Place(array.getJSONObject(i)));
            } catch (Exception e) {
                throw new IllegalStateException("assets/stubs_places.json unreadable", e);
            }
            all = Collections.unmodifiableList(list);
        }
        return all;
    }

    /** Places of one level under a parent: level 1 all provinces, 2 the cities of province, 3 the districts of city. */
    public static List<Place> children(Context context, int level, String province, String city) {
        List<Place> out = new ArrayList<>();
        for (Place p : all(context)) {
            if (p.level() == level && (level == 1 || p.province.equals(province)) && (level < 3 || p.city.equals(city))) out.add(p);
        }
        return out;
    }

    /**
     * Places named exactly {@code name}, most specific first; else the places whose name the text contains
     * (an address) or starts with ("杭州"), longest name first. {@code city} (name or adcode), when not empty, limits the search.
     */
    public static List<Place> find(Context context, String name, String city) {
        List<Place> exact = new ArrayList<>(), within = new ArrayList<>();
        String text = name == null ? "" : name.trim();
        for (Place p : all(context)) {
            if (city != null && !city.isEmpty() && !city.equals(p.city) && !city.equals(p.province) && !p.adcode.startsWith(city)) continue;
            if (p.name.equals(text)) exact.add(p);
            else if (!text.isEmpty() && (text.contains(p.name) || p.name.startsWith(text))) within.add(p);
        }
        Collections.sort(exact, (a, b) -> b.level() - a.level());
        Collections.sort(within, (a, b) -> b.name.length() != a.name.length() ? b.name.length() - a.name.length() : b.level() - a.level());
        return exact.isEmpty() ? within : exact;
    }

    /** The district nearest to a point (plain degree distance, longitude scaled by the latitude). */
    public static Place nearest(Context context, double lat, double lng) {
        Place best = null;
        double bestD = Double.MAX_VALUE, k = Math.cos(Math.toRadians(lat));
        for (Place p : all(context)) {
            if (p.level() != 3) continue;
            double dy = p.lat - lat, dx = (p.lng - lng) * k, d = dx * dx + dy * dy;
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }
}
