/*
 * A process-wide singleton initializes the IronSource SDK in demand-only mode once per ad unit and
 * records each unit it has passed to initISDemandOnly. The instance getter and initialize both use
 * double-checked locking, each on its own lock. Callers on different threads can therefore race
 * without creating a second instance or initializing a unit twice.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import java.util.HashSet

/**
 * A class to lazily initialize ironSource SDK. Each ad unit can be initialized only once.
 */
class IronSourceInitializer private constructor() {

    private val initializedAdUnits: MutableSet<IronSource.AD_UNIT> = HashSet()

    fun initialize(activity: Activity, appKey: String, adUnit: IronSource.AD_UNIT) {

        // The unlocked check skips locking once a unit is recorded. The repeat check under
        // INIT_LOCK stops a racing caller from initializing the same unit again.
        if (!initializedAdUnits.contains(adUnit)) {
            synchronized(INIT_LOCK) {
                if (!initializedAdUnits.contains(adUnit)) {
                    val adUnits = arrayOf(adUnit)
                    IronSource.initISDemandOnly(activity, appKey, *adUnits)
                    // The unit is recorded only after the SDK call returns, so a call that throws
                    // leaves the unit open to a later retry.
                    initializedAdUnits.add(adUnit)
                }
            }
        }
    }

    companion object {

        private val INSTANCE_LOCK = Any()
        private val INIT_LOCK = Any()
        /**
         * Volatile, so a thread that reads a non-null value also sees a fully constructed
         * instance.
         */
        @Volatile private var sInstance: IronSourceInitializer? = null

        @JvmStatic
        val instance: IronSourceInitializer
            get() {
                if (sInstance == null) {
                    synchronized(INSTANCE_LOCK) {
                        if (sInstance == null) {
                            sInstance = IronSourceInitializer()
                        }
                    }
                }
                return requireNotNull(sInstance)
            }
    }
}
