/*
 * Runs a task at once when called on the main thread and otherwise hands it to a
 * MainThreadExecutor, whose release is forwarded by release.
 */
package com.yandex.mobile.ads.impl

internal class MainThreadRunner {

    private val executor = MainThreadExecutor()
    private val mainThreadChecker = MainThreadChecker()

    fun runOnMainThread(runnable: Runnable) {
        if (mainThreadChecker.isMainThread()) {
            runnable.run()
        } else {
            executor.execute(runnable)
        }
    }

    fun release() {
        executor.release()
    }
}
