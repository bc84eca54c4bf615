/*
 * Holds a String status and a list of Strings in city, with accessors that store and return the
 * list reference directly; both fields are null until set.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class CityTestBean {

    private String status;
    private List<String> city;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }
}
