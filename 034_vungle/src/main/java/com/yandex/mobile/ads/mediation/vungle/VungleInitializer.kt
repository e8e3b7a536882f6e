package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.vungle.ads.VungleAds
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Responsible for the initialization of Vungle SDK.
 */
internal class VungleInitializer(
    private val initializationScope: CoroutineScope,
) {

    @JvmField
    val initMutex = Mutex()
    /**
     * Seeded from the SDK's state when this object is built, so an SDK already initialized
     * beforehand starts out counted as initialized.
     */
    @JvmField
    val initialized = AtomicBoolean(VungleAds.isInitialized())

    /**
     * Initializes Vungle SDK asynchronously.
     *
     * @param context Accessible context
     * @param appId  Vungle application id string
     * @param initializationListener requires [InitializationResultListener] as a listener object
     */
    fun initialize(context: Context, appId: String, initializationListener: InitializationResultListener) {
        // Returns at once. The work runs in initializationScope, and the outcome reaches the
        // listener, not the caller.
        initializationScope.launch {
            SdkInitCoroutine(
                sdkStateRef = this@VungleInitializer,
                initCallback = initializationListener,
                appContext = context,
                appId = appId
            ).execute()
        }
    }
}
