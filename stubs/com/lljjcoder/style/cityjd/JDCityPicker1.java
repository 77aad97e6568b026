/* Stands in for CityPickerView's (com.lljjcoder) JDCityPicker1, not served by Maven Central: the code only declares a field of it. */
package com.lljjcoder.style.cityjd;

public class JDCityPicker1 extends JDCityPicker {
}
