/*
 * Maps each rewarded instance id to a set of weakly held show listeners and fans SDK show events
 * out to them. Listeners are added per id, removed one by one, or all dropped when the ad closes.
 * Listeners that were garbage collected are skipped during dispatch.
 */
package com.yandex.mobile.ads.mediation.ironsource

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Хранилище связей между адом и юзер кодом
 */
internal class RewardedEventDispatcher {

     /**
      * Uses concurrent sets inside a concurrent map, so adds, removals and dispatch may run on
      * different threads without a ConcurrentModificationException.
      */
     private val listenersByInstance = ConcurrentHashMap<
            String,
            MutableSet<WeakReference<ShowListener>>
            >()

    /**
     * Задача бинд события которое будет приходить в конкретный инстанс айди
     */
    fun addListener(
        instanceId: String,
        eventListener: ShowListener
    ) {
        // The first listener for an id creates its set. Adding the same listener twice stores two
        // references, because WeakReference does not compare by referent.
        listenersByInstance.compute(instanceId) { _, listeners ->
            (listeners ?: ConcurrentHashMap.newKeySet<WeakReference<ShowListener>>()).apply {
                add(WeakReference(eventListener))
            }
        }
    }

    /**
     * Задача удалить листнер из набора
     */
    fun removeListener(
        instanceId: String,
        eventListener: ShowListener
    ) {
        // Matches by referent, so references whose listener was collected stay in the set. The id
        // is dropped only once its set is empty.
        listenersByInstance.computeIfPresent(instanceId) { _, listeners ->
            listeners.removeIf {
                it.get() == eventListener
            }
            if (listeners.isEmpty()) null else listeners
        }
    }

    /**
     * Пересылка юзеру события об показе рекламы
     */
    fun notifyAdOpened(instanceId: String) {
        listenersByInstance[instanceId]?.forEach {
            it.get()?.onRewardedVideoAdOpened(instanceId)
        }
    }

    /**
     * Пересылка юзеру события о закрытии рекламы
     *
     * Так же удаляет все подписки на этот инстанс айди
     */
    fun notifyAdClosed(instanceId: String) {
        // The entry is removed before dispatch, so listeners added during or after the close go
        // into a new set.
        listenersByInstance.remove(instanceId)?.forEach {
            it.get()?.onRewardedVideoAdClosed(instanceId)
        }
    }

    /**
     * Пересылка юзеру клика по рекламе
     */
    fun notifyAdClicked(instanceId: String) {
        listenersByInstance[instanceId]?.forEach {
            it.get()?.onRewardedVideoAdClicked(instanceId)
        }
    }

    /**
     * Пересылка юзеру события о получении награды
     */
    fun notifyAdRewarded(instanceId: String) {
        listenersByInstance[instanceId]?.forEach {
            it.get()?.onRewardedVideoAdRewarded(instanceId)
        }
    }
}
