/*
 * An empty class, used by NativeBindingComponents as the type of its iconBinder field.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class MintegralPlaceholder {
}
