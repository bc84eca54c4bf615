package com.cyrebex.selftestplatfrom.view.citypicker;

/**
 * A city of the picker's list: its name, province, code and pinyin (whose first letter is its
 * section).
 */
public class CityItem {

    private final String name;
    private final String province;
    private final String code;
    private final String pinyin;

    public CityItem(String name, String province, String code, String pinyin) {
        this.name = name;
        this.province = province;
        this.code = code;
        this.pinyin = pinyin;
    }

    public String getCityName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }

    public String getPinyin() {
        return pinyin;
    }

    /** The index letter this city is listed under. */
    public String getSection() {
        // Needs a non-empty pinyin, or substring throws. LocatedCity has an empty pinyin and
        // overrides this.
        return pinyin.substring(0, 1).toUpperCase();
    }
}
