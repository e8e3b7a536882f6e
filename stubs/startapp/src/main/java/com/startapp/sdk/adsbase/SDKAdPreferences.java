// Stand-in for the StartApp SDK: user data given at init.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {
    public enum Gender { MALE, FEMALE }

    private String age;
    private Gender gender;

    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public Gender getGender() { return gender; }
    public void setGender(Gender gender) { this.gender = gender; }
}
