/* Stands in for CityPickerView's (com.lljjcoder) OnCityItemClickListener, not served by Maven Central. */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {

    /** With ShowType.PRO_CITY the district is an empty DistrictBean (id and name ""). */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
