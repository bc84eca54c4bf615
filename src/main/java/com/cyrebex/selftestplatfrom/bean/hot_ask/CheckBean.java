/*
 * Pairs a type_name string with a checked flag that changes only through setChecked.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

public class CheckBean {
    private String type_name;
    /**
     * The explicit false matches Java's default, so a new bean always starts unchecked.
     */
    private boolean isChecked = false;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
