/*
 * Drives an ExoPlayerAdsManager through one full cycle with a real ExoPlayer built on the
 * activity. The args give the page id (default empty), comma-separated ad break positions (default
 * "0") and an ads id (default "ads-1"). The binding controller holder, ad state holder and
 * playback state controller are kept as locals and passed into the manager, and the latter two
 * also into the prepare handler, so the run can print what the manager wrote into them after each
 * step. The order is setPlayer, start, optional prepare results, stop, a second start and release,
 * and the player is released in the finally block.
 */
package com.monetization.ads.example;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.yandex.mobile.ads.impl.AdBindingControllerCreator;
import com.yandex.mobile.ads.impl.AdEventListener;
import com.yandex.mobile.ads.impl.AdLoadingController;
import com.yandex.mobile.ads.impl.AdPlaybackStateController;
import com.yandex.mobile.ads.impl.AdPlaybackStateCreator;
import com.yandex.mobile.ads.impl.AdStateDataController;
import com.yandex.mobile.ads.impl.AdStateHolder;
import com.yandex.mobile.ads.impl.BindingControllerHolder;
import com.yandex.mobile.ads.impl.CurrentExoPlayerProvider;
import com.yandex.mobile.ads.impl.ExoPlayerAdPrepareHandler;
import com.yandex.mobile.ads.impl.ExoPlayerAdsManager;
import com.yandex.mobile.ads.impl.InstreamAd;
import com.yandex.mobile.ads.impl.PlayerListener;
import com.yandex.mobile.ads.impl.PlayerStateController;
import com.yandex.mobile.ads.impl.PlayerStateHolder;
import com.yandex.mobile.ads.impl.PositionProviderHolder;
import com.yandex.mobile.ads.impl.VideoAdPlaybackProxyListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.Shadows;

/**
 * The `fragments` job for 007's ExoPlayerAdsManager: wires it as the host does, with a real ExoPlayer, and drives
 * start (which loads the ad for `page`, with ad breaks at `breaks` ms), the prepare results, stop, a restart and release.
 */
final class ExoPlayerAdsManagerRun {
    private ExoPlayerAdsManagerRun() {}

    static void run(Activity activity, Map<String, String> args) {
        String pageId = args.getOrDefault("page", "");
        List<Long> breaks = new ArrayList<>();
        // Each position is trimmed and parsed, so "0, 15000" gives [0, 15000]. An empty or
        // non-numeric entry throws NumberFormatException, which FragmentsJob prints as rejected.
        for (String position : args.getOrDefault("breaks", "0").split(",")) {
            breaks.add(Long.parseLong(position.trim()));
        }
        // The same id is passed to both start calls.
        Object adsId = args.getOrDefault("ads", "ads-1");
        BindingControllerHolder bindingControllerHolder = new BindingControllerHolder();
        AdStateHolder adStateHolder = new AdStateHolder();
        AdPlaybackStateController adPlaybackStateController = new AdPlaybackStateController();
        // AdLoadingController is the only part that receives the page id and the break positions.
        ExoPlayerAdsManager manager = new ExoPlayerAdsManager(new AdStateDataController(), new AdPlaybackStateCreator(),
                new AdBindingControllerCreator(), bindingControllerHolder, new AdLoadingController(pageId, breaks),
                new PlayerStateController(), new ExoPlayerAdPrepareHandler(adStateHolder, adPlaybackStateController),
                new PositionProviderHolder(), new PlayerListener(), new VideoAdPlaybackProxyListener(), adStateHolder,
                adPlaybackStateController, new CurrentExoPlayerProvider(), new PlayerStateHolder());
        ExoPlayer player = new ExoPlayer.Builder(activity).build();
        FrameLayout container = new FrameLayout(activity);
        View closeButton = new View(activity);
        // The close button sits inside the ad container and is also reported as a close-purpose
        // overlay, so the binding controller's friendly overlays can be printed later.
        container.addView(closeButton);
        AdViewProvider adViewProvider = new AdViewProvider() {
            @Override
            public ViewGroup getAdViewGroup() {
                return container;
            }

            @Override
            public List<AdOverlayInfo> getAdOverlayInfos() {
                return List.of(new AdOverlayInfo(closeButton, AdOverlayInfo.PURPOSE_CLOSE_AD, "close button"));
            }
        };
        // Prints every AdPlaybackState the manager reports, so the state changes caused by each
        // step appear under that step's line.
        AdsLoader.EventListener eventListener = new AdsLoader.EventListener() {
            @Override
            public void onAdPlaybackState(AdPlaybackState state) {
                Host.print("  onAdPlaybackState: " + describe(state));
            }
        };
        manager.setAdEventListener(new AdEventListener() {
            @Override
            public void onAdStarted(InstreamAd instreamAd) {
                Host.print("  onAdStarted: ad of page " + instreamAd.getPageId());
            }
        });
        try {
            // The player is set before the first start, as ExoPlayer's AdsLoader contract expects.
            manager.setPlayer(player);
            Host.print("start(listener, ad view provider, adsId=" + adsId + ") with a real " + player.getClass().getSimpleName()
                    + "; the ad for page '" + pageId + "' loads");
            manager.start(eventListener, adViewProvider, adsId);
            // Idles the main looper so loading work posted there finishes before the binding and
            // ad groups are read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            printBinding(bindingControllerHolder);
            // The prepare calls run only when loading produced at least one ad group; with none
            // the run goes straight to stop.
            if (adPlaybackStateController.getAdPlaybackState().adGroupCount > 0) {
                Host.print("handlePrepareComplete(0, 0)");
                manager.handlePrepareComplete(0, 0);
                Host.print("  prepared ads (group, index): " + adStateHolder.getPreparedAds());
                // With 2 groups this is 1; with 1 group the error targets the same group 0 that
                // was just prepared.
                int lastGroup = adPlaybackStateController.getAdPlaybackState().adGroupCount - 1;
                Host.print("handlePrepareError(" + lastGroup + ", 0, IOException)");
                manager.handlePrepareError(lastGroup, 0, new IOException("ad media not found"));
            }
            Host.print("stop() while the player plays content (an ad's resume position is kept in us)");
            manager.stop();
            Host.print("start(...) again: resumes");
            // The same listener, view provider and ads id as the first start, so the printed
            // binding shows what the manager does when it resumes.
            manager.start(eventListener, adViewProvider, adsId);
            printBinding(bindingControllerHolder);
            Host.print("release()");
            manager.release();
            // Printed again after release so the change in the holder shows up.
            printBinding(bindingControllerHolder);
            Host.print("  ad playback state: " + describe(adPlaybackStateController.getAdPlaybackState()));
        } finally {
            player.release();
        }
    }

    private static void printBinding(BindingControllerHolder holder) {
        // Prints "none" when no controller is bound; otherwise the state, the overlay count and
        // the purpose of the first overlay.
        Host.print("  binding controller: " + (holder.getBindingController() == null ? "none"
                : holder.getBindingController().getState() + ", " + holder.getBindingController().getFriendlyOverlays()
                        .size() + " friendly overlay(s) " + holder.getBindingController().getFriendlyOverlays().get(0).getPurpose()));
    }

    private static String describe(AdPlaybackState state) {
        // The NONE sentinel is checked first and given its own wording.
        if (state.equals(AdPlaybackState.NONE)) {
            return "NONE (content plays without ads)";
        }
        StringBuilder groups = new StringBuilder();
        // Only the first ad of each group is checked; groups at 0 and 15000000 us with a failed
        // second one print as "0us:ad, 15000000us:ERROR".
        for (int i = 0; i < state.adGroupCount; i++) {
            AdPlaybackState.AdGroup group = state.getAdGroup(i);
            groups.append(i == 0 ? "" : ", ").append(group.timeUs).append("us:")
                    .append(group.states[0] == AdPlaybackState.AD_STATE_ERROR ? "ERROR" : "ad");
        }
        return "adsId=" + state.adsId + " groups=[" + groups + "] adResumePositionUs=" + state.adResumePositionUs;
    }
}
