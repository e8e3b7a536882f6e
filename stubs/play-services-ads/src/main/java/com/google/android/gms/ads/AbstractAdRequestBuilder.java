// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    String contentUrl;
    final Set<String> keywords = new LinkedHashSet<>();
    final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

    /**
     * Stores any URL unchecked, whereas the Google SDK rejects a null, empty or over-512-character
     * content URL.
     */
    @SuppressWarnings("unchecked")
    public T setContentUrl(String contentUrl) { this.contentUrl = contentUrl; return (T) this; }

    @SuppressWarnings("unchecked")
    public T addKeyword(String keyword) { keywords.add(keyword); return (T) this; }

    @SuppressWarnings("unchecked")
    public T addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { networkExtras.put(adapterClass, extras); return (T) this; }

    public abstract AdRequest build();
}
