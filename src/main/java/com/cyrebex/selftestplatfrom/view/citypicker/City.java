package com.cyrebex.selftestplatfrom.view.citypicker;

/**
 * A hot city, and the row that lists them, under the "热门" section.
 */
public class City extends CityItem {

    public City(String name, String province, String code) {
        // Hot cities carry an empty fourth value.
        super(name, province, code, "");
    }

    @Override
    public String getSection() {
        // A fixed section, so every hot city falls under one header whatever its name.
        return "热门";
    }
}
