/*
 * Stands in for CityPicker (com.zaaach.citypicker), not served by Maven Central. show() opens a dialog listing the
 * located city (asking the listener to locate when there is none), the hot cities, then every city of
 * assets/stubs_places.json; a tap hands the City to onPick, leaving the dialog calls onCancel.
 * CityPicker.from(host).locateComplete(..) reaches the dialog the same host opened.
 */
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import stubs.Places;

/**
 * Builds an AlertDialog whose list rows match the rows list one for one: first the located-city
 * slot (null until a city is located), then the hot cities, then each level-2 entry of Places.
 * Tapping the null slot asks onLocate again instead of picking. SHOWN is weakly keyed by host, so
 * locateComplete called on a new from(host) instance refills the dialog that host still has open.
 */
public class CityPicker {

    private static final WeakHashMap<Object, CityPicker> SHOWN = new WeakHashMap<>();

    private final Object host;
    private boolean animation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private int locateState = LocateState.LOCATING;
    private List<HotCity> hotCities;
    private OnPickListener listener;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<City> rows = new ArrayList<>();

    private CityPicker(Object host) {
        this.host = host;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        if (city != null) locateState = LocateState.SUCCESS;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        Activity activity = host instanceof Fragment ? ((Fragment) host).requireActivity() : (Activity) host;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, which, id) -> pick(which));
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setView(list)
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
        dialog.setOnDismissListener(d -> {
            if (SHOWN.get(host) == this) SHOWN.remove(host);
        });
        fillRows();
        if (animation && animationStyle != 0 && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(animationStyle);
        SHOWN.put(host, this);
        dialog.show();
        if (locatedCity == null && listener != null) listener.onLocate();
    }

    /** Hands the located city (state LocateState.SUCCESS, or FAILURE) to the dialog this host has open. */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker shown = SHOWN.get(host);
        if (shown == null) return;
        shown.locatedCity = state == LocateState.SUCCESS ? city : null;
        shown.locateState = state;
        shown.fillRows();
    }

    private void fillRows() {
        rows.clear();
        List<String> labels = new ArrayList<>();
        rows.add(locatedCity);
        labels.add("当前定位：" + (locatedCity != null ? locatedCity.getName()
                : locateState == LocateState.FAILURE ? "定位失败，点击重试" : "正在定位…"));
        if (hotCities != null) for (HotCity c : hotCities) {
            rows.add(c);
            labels.add("热门：" + c.getName());
        }
        for (Places.Place p : Places.all(adapter.getContext())) {
            if (p.level() != 2) continue;
            rows.add(new City(p.city, p.province, p.adcode));
            labels.add(p.city + "（" + p.province + "）");
        }
        adapter.clear();
        adapter.addAll(labels);
    }

    private void pick(int position) {
        City city = rows.get(position);
        if (city == null) {
            locateState = LocateState.LOCATING;
            fillRows();
            if (listener != null) listener.onLocate();
            return;
        }
        dialog.dismiss();
        if (listener != null) listener.onPick(position, city);
    }
}
