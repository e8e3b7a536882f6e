/*
 * Delivers IronSource load results to listeners registered per instance id. Listeners are held
 * only through weak references, so registering does not keep one alive. All map access uses one
 * lock shared by every controller instance. On a result, the live listeners are copied, the whole
 * entry for that id is dropped, and the callbacks run outside the lock. Each registration
 * therefore serves one load outcome and must be made before that result arrives.
 */
package com.yandex.mobile.ads.mediation.base

import com.ironsource.mediationsdk.logger.IronSourceError
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class IronSourceOnAdLoadListenerController {

    private val listeners = HashMap<String, MutableSet<WeakReference<IronSourceOnAdLoadListener>>>()

    /**
     * The set for an id is created on first registration. WeakReference uses identity equality, so
     * adding the same listener twice stores two entries and it gets called twice.
     */
    fun addOnAdLoadListener(instanceId: String, listener: IronSourceOnAdLoadListener) {
        synchronized(LOCK) {
            var listenerSet = listeners[instanceId]

            if (listenerSet == null) {
                listenerSet = Collections.synchronizedSet(HashSet())
                listeners[instanceId] = listenerSet
            }

            listenerSet?.add(WeakReference(listener))
        }
    }

    fun removeOnAdLoadListener(instanceId: String, listener: IronSourceOnAdLoadListener) {
        synchronized(LOCK) {
            val listenerSet = listeners[instanceId]

            if (listenerSet != null) {
                val iterator = listenerSet.iterator()

                while (iterator.hasNext()) {
                    val weakReference = iterator.next()
                    val theListener = weakReference.get()

                    // Besides the given listener, this also drops references whose listener was
                    // already collected.
                    if (theListener == null || theListener == listener) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    fun onAdLoaded(instanceId: String) {
        val listenerList = mutableListOf<IronSourceOnAdLoadListener>()

        synchronized(LOCK) {
            val listenerSet = listeners[instanceId]

            if (listenerSet != null) {
                // Iterates over a copy of the set. Cleared references are skipped through
                // continue.
                for (weakReference in ArrayList(listenerSet)) {
                    listenerList.add(weakReference.get() ?: continue)
                }

                // Dropping the entry makes delivery one-shot: later results for this id reach
                // nobody until a listener registers again.
                listeners.remove(instanceId)
            }
        }

        // Callbacks run after the lock is released, so listener code does not block other threads
        // that register or report results.
        for (listener in listenerList) {
            listener.onAdLoaded(instanceId)
        }
    }

    fun onAdFailedToLoad(instanceId: String, ironSourceError: IronSourceError) {
        val listenerList = mutableListOf<IronSourceOnAdLoadListener>()

        synchronized(LOCK) {
            val listenerSet = listeners[instanceId]

            if (listenerSet != null) {
                for (weakReference in ArrayList(listenerSet)) {
                    listenerList.add(weakReference.get() ?: continue)
                }

                listeners.remove(instanceId)
            }
        }

        // The error is converted once, and the same AdRequestError goes to every listener. The
        // conversion runs even when no listener remains.
        val error = ironSourceErrorFactory.createIronSourceError(ironSourceError)

        for (listener in listenerList) {
            listener.onAdFailedToLoad(instanceId, error)
        }
    }

    private val ironSourceErrorFactory = IronSourceErrorFactory()

    companion object {

        // Lives in the companion object, so all controller instances serialize on this single
        // lock.
        private val LOCK = Any()
    }
}
