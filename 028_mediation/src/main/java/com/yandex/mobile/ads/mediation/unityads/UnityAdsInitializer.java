/*
 * Lets concurrent requests share a single Unity Ads initialization attempt. Every caller queues
 * its listener under lock; only the caller that finds no attempt in progress writes mediation
 * metadata, arms a timeout on the handler and starts the SDK. When the SDK answers, the timeout is
 * cancelled and every queued listener is drained and told the result. If the timeout fires first,
 * the flag is cleared and interruptAction runs, so a later call can start over.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.content.Context;
import android.os.Handler;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnityAdsInitializer {

    /**
     * Cleared on failure or timeout, but left set after success.
     */
    public boolean initializing;
    /**
     * Invoked on the handler's thread with lock held when the timeout fires.
     */
    public final Function0 interruptAction;
    public final Object lock;
    public final UnityAdsConfig config;
    public final Handler handler;
    private final long delayInMillis;
    /**
     * One Runnable instance, so removeCallbacks cancels exactly the timeout that was posted.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public final void run() {
            UnityAdsInitializer.onInitializationTimeout(UnityAdsInitializer.this);
        }
    };
    // Guarded by lock: every caller waiting for the attempt in progress
    public final List<InitializationListener> waitingListeners = new ArrayList<>();

    public UnityAdsInitializer(
            UnityAdsConfig config,
            Handler handler,
            Function0<Unit> interruptAction,
            long delayInMillis
    ) {
        this.config = config;
        this.handler = handler;
        this.interruptAction = interruptAction;
        this.delayInMillis = delayInMillis;
        this.lock = new Object();
    }

    public final void initialize(Context context, String gameId, boolean debugMode, InitializationListener listener) {
        this.config.getClass();
        // When the SDK is already initialized, the listener is answered right away on the calling
        // thread and never queued.
        if (UnityAds.isInitialized()) {
            listener.onInitializationComplete();
            return;
        }
        boolean shouldStart = false;
        // Only a caller that finds no attempt in progress starts the SDK; calls made while the
        // flag is set wait for its result.
        synchronized (lock) {
            waitingListeners.add(listener);
            if (!initializing) {
                initializing = true;
                shouldStart = true;
            }
            Unit unit = Unit.INSTANCE;
        }
        if (shouldStart) {
            // One shared callback answers every queued listener, including any that join while
            // this attempt is pending.
            InitListenerHolder holder = new InitListenerHolder(new InitializationListener() {
                @Override
                public void onInitializationComplete() {
                    for (InitializationListener waiting : takeWaitingListeners()) waiting.onInitializationComplete();
                }

                @Override
                public void onInitializationFailed(String message) {
                    // The flag is cleared before listeners run, so a listener that retries from
                    // its failure callback starts a new attempt instead of queuing behind the
                    // failed one.
                    synchronized (lock) {
                        initializing = false;
                    }
                    for (InitializationListener waiting : takeWaitingListeners()) waiting.onInitializationFailed(message);
                }
            });
            this.config.getClass();
            MediationMetaData metaData = new MediationMetaData(context);
            metaData.setName("Yandex");
            metaData.setVersion("4.16.1.1");
            metaData.commit();
            // Unless init answers first, after delayInMillis the flag is cleared and pending
            // requests are interrupted, so a later call can start a new attempt.
            this.handler.postDelayed(timeout, this.delayInMillis);
            UnityAds.initialize(context, gameId, debugMode, new InitializationListenerAdapter(holder));
        }
    }

    private List<InitializationListener> takeWaitingListeners() {
        // Cancelling the timeout first keeps interruptAction from running after the SDK has
        // already answered.
        handler.removeCallbacks(timeout);
        synchronized (lock) {
            // Copying and clearing under lock lets the listeners run outside it, and each queued
            // listener is answered at most once.
            List<InitializationListener> listeners = new ArrayList<>(waitingListeners);
            waitingListeners.clear();
            return listeners;
        }
    }

    // Allows a new initialization attempt and interrupts pending requests once the timeout elapses.
    public static final void onInitializationTimeout(UnityAdsInitializer initializer) {
        // Queued listeners are not removed here; they stay in waitingListeners until a later SDK
        // result drains them.
        synchronized (initializer.lock) {
            initializer.initializing = false;
            initializer.interruptAction.invoke();
            Unit unit = Unit.INSTANCE;
        }
    }
}
