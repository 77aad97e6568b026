/* Stands in for CityPicker's (com.zaaach) OnPickListener, not served by Maven Central. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    /** The user asked for the current city: answer with CityPicker.from(..).locateComplete(..). */
    void onLocate();

    void onCancel();
}
