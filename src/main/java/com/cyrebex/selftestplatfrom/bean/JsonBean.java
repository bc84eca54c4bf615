/*
 * Two-level tree of names: each JsonBean has a name and a list of CityBean, and each CityBean has
 * a name and a list of area strings. Implementing IPickerViewData lets a picker show a JsonBean by
 * its name.
 */
package com.cyrebex.selftestplatfrom.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accessor names use CityList while the field itself is named city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    // 实现 PickerViewData 接口，
    // 这个用来显示在PickerView上面的字符串。
    @Override
    public String getPickerViewText() {
        // Gives null when name was never set, so the picker receives null for that entry.
        return this.name;
    }

    /**
     * Unlike JsonBean, this class does not implement IPickerViewData, and its areas are bare
     * Strings.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
