package com.cyrebex.selftestplatfrom.view.citypicker;

/**
 * The located city, first row of the picker, under the "定位" section.
 */
public class LocatedCity extends CityItem {

    public LocatedCity(String name, String province, String code) {
        // Empty pinyin, so getSection below must not take its first letter.
        super(name, province, code, "");
    }

    @Override
    public String getSection() {
        return "定位";
    }
}
