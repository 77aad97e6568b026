/*
 * Stands in for CityPickerView's (com.lljjcoder) JDCityPicker, not served by Maven Central. showCityPicker() asks
 * in dialogs for a province, then a city, then (ShowType.PRO_CITY_DIS) a district of assets/stubs_places.json and
 * hands them to onSelected; leaving a dialog calls onCancel.
 */
package com.lljjcoder.style.cityjd;

import android.app.Activity;
import android.app.AlertDialog;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.List;

import stubs.Places;

public class JDCityPicker {

    private Activity activity;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The real picker shows one bottom popup with a tab for each level, but this stub opens a
     * separate AlertDialog for each level. Each dialog is built only after a pick in the one
     * before.
     */
    public void showCityPicker() {
        choose("选择省份", Places.children(activity, 1, null, null), province ->
                choose(province.name + " · 选择城市", Places.children(activity, 2, province.province, null), city -> {
                    ProvinceBean p = new ProvinceBean(province.adcode, province.name);
                    CityBean c = new CityBean(city.adcode, city.city);
                    if (config.getShowType() != JDCityConfig.ShowType.PRO_CITY_DIS) {
                        if (listener != null) listener.onSelected(p, c, new DistrictBean("", ""));
                        return;
                    }
                    choose(province.name + city.city + " · 选择区县", Places.children(activity, 3, city.province, city.city), d -> {
                        if (listener != null) listener.onSelected(p, c, new DistrictBean(d.adcode, d.district));
                    });
                }));
    }

    private interface Next {
        void on(Places.Place place);
    }

    private void choose(String title, List<Places.Place> places, Next next) {
        String[] names = new String[places.size()];
        for (int i = 0; i < names.length; i++) names[i] = places.get(i).name;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, (d, which) -> next.on(places.get(which)))
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }
}
