/*
 * Wraps one text label, and toString returns that same label, so anything that renders items
 * through toString shows the label itself; a null label makes toString return null.
 */
package com.cyrebex.selftestplatfrom.bean;

public class ProvinceBean {
    private  String pickerViewText;

    public ProvinceBean(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public void setPickerViewText(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    @Override
    public String toString() {
        return pickerViewText;
    }
}
