/*
 * Single-method contract for producing an Android View from a Context.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;
import android.view.View;

public interface ViewFactory
{
    public abstract View createView(Context context);
}
