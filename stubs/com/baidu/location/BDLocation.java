// Stand-in for a Baidu location fix.
package com.baidu.location;

/**
 * There is no positioning service: the fix comes from the system properties baidu.lat, baidu.lng,
 * baidu.city, baidu.district and baidu.street, defaulting to central Yichang.
 */
public class BDLocation {
    private final double latitude =
            Double.parseDouble(System.getProperty("baidu.lat", "30.713931"));
    private final double longitude =
            Double.parseDouble(System.getProperty("baidu.lng", "111.293300"));
    private final String city = System.getProperty("baidu.city", "宜昌市");
    private final String district = System.getProperty("baidu.district", "西陵区");
    private final String street = System.getProperty("baidu.street", "夷陵大道");

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return 30f;
    }

    /** Heading in degrees; there is no compass, so 0 (north). */
    public float getDirection() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return "";
    }

    public String getAddrStr() {
        return city + district + street;
    }
}
