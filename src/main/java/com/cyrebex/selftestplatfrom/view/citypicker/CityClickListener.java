package com.cyrebex.selftestplatfrom.view.citypicker;

/**
 * Told when a city of the picker is tapped.
 */
public interface CityClickListener {

    /**
     * For a hot city, position is the hot row's position, the same for every hot city.
     */
    void onCityClicked(int position, CityItem city);

    void onListCleared();
}
