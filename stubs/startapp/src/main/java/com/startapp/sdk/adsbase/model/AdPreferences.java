// Stand-in for the StartApp SDK: the targeting of one ad request.
package com.startapp.sdk.adsbase.model;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.SDKAdPreferences;

/**
 * Plain targeting fields stored without checks; each value starts null, and the coordinates start
 * at zero.
 */
public class AdPreferences {
    private String age;
    private SDKAdPreferences.Gender gender;
    private Double minCpm;
    private String keywords;
    private double latitude;
    private double longitude;
    private Ad.AdType type;

    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public SDKAdPreferences.Gender getGender() { return gender; }
    public void setGender(SDKAdPreferences.Gender gender) { this.gender = gender; }
    public Double getMinCpm() { return minCpm; }
    public void setMinCpm(Double minCpm) { this.minCpm = minCpm; }
    public String getKeywords() { return keywords; }
    public void setKeywords(String keywords) { this.keywords = keywords; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    /** Null asks for any type, video included. */
    public Ad.AdType getType() { return type; }
    public void setType(Ad.AdType type) { this.type = type; }
}
