package com.cyrebex.selftestplatfrom.view.citypicker;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's cities, from assets/cities.txt (one "name,province,code,pinyin" a line, in pinyin
 * order).
 */
public class CityDataProvider {

    private final List<CityItem> cities = new ArrayList<>();

    public CityDataProvider(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("cities.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split(",");
                cities.add(new CityItem(fields[0], fields[1], fields[2], fields[3]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cities.txt", e);
        }
    }

    public List<CityItem> getAllCities() {
        return new ArrayList<>(cities);
    }

    /** Cities whose name or pinyin contains the keyword, or whose pinyin starts with it. */
    public List<CityItem> searchCities(String keyword) {
        List<CityItem> found = new ArrayList<>();
        for (CityItem city : cities) {
            if (city.getCityName().contains(keyword) || city.getPinyin().startsWith(keyword.toLowerCase())) {
                found.add(city);
            }
        }
        return found;
    }
}
