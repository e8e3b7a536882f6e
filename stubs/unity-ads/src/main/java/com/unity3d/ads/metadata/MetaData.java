// Stand-in for the Unity Ads SDK 4.x (com.unity3d.ads.metadata.MetaData): values set, then committed to the SDK's store.
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetaData {
    /** What the SDK has been told, key by key. */
    public static final Map<String, Object> COMMITTED = new ConcurrentHashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {}

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() { COMMITTED.putAll(values); }
}
