/*
 * Immutable pair of country and city from a geocoded address. Either may be null, because Address
 * getters return null when a value is unknown.
 */
package com.caltenex.band.my.training.model;

public class LocationCityInfo {

    private final String countryName;
    private final String city;

    public LocationCityInfo(String countryName, String city) {
        this.countryName = countryName;
        this.city = city;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCity() {
        return city;
    }
}
