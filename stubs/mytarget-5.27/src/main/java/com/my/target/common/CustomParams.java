// Stand-in for the MyTarget SDK: the targeting sent with a request.
package com.my.target.common;

import java.util.HashMap;
import java.util.Map;

public final class CustomParams {
    private final Map<String, String> params = new HashMap<>();

    public void setAge(int age) { params.put("a", String.valueOf(age)); }

    public void setGender(int gender) { params.put("g", String.valueOf(gender)); }

    public void setCustomParam(String key, String value) { params.put(key, value); }
}
