/*
 * Maps an entry class name to a small host scenario: each case builds the objects it needs from
 * the args, with defaults, calls them and prints the results through Host.print. The debug panel,
 * ExoPlayer ads manager and tv cases are handed to DebugPanelJob, ExoPlayerAdsManagerRun and
 * TvRun. Setters that the job cannot call directly go through staticMethod and reflection. An
 * exception in any case ends that case with a "rejected" line instead of escaping run, so lines
 * printed before the failure remain.
 */
package com.monetization.ads.example;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.mobile.ads.impl.DesignViewInflater;
import com.yandex.mobile.ads.impl.LayoutDesign;
import com.yandex.mobile.ads.impl.MainThreadRunner;
import com.yandex.mobile.ads.impl.MediaData;
import com.yandex.mobile.ads.impl.MediaValue;
import com.yandex.mobile.ads.impl.MediaViewRenderController;
import com.yandex.mobile.ads.impl.MraidWebView;
import com.yandex.mobile.ads.impl.MraidWebViewAdapter;
import com.yandex.mobile.ads.impl.MraidWebViewWrapper;
import com.yandex.mobile.ads.impl.NativeMediaViewBinder;
import com.yandex.mobile.ads.impl.NetworkResponse;
import com.yandex.mobile.ads.impl.Reporter;
import com.yandex.mobile.ads.impl.Route;
import com.yandex.mobile.ads.impl.RouteBlacklist;
import com.yandex.mobile.ads.impl.SdkConfigurationParser;
import com.yandex.mobile.ads.impl.ViewsAndNetworkKt;
import com.yandex.mobile.ads.impl.VolleyMapper;
import com.yandex.mobile.ads.impl.AppInfo;
import com.yandex.mobile.ads.impl.InstreamAdsImpl;
import com.yandex.mobile.ads.impl.SdkFactories;
import com.yandex.mobile.ads.impl.SdkInitializer;
import com.yandex.mobile.ads.impl.SdkLogger;
import com.yandex.mobile.ads.impl.VideoPoolSizeProvider;
import java.lang.reflect.Method;
import java.util.Map;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the host's part for an entry point of the host SDK fragments, named by the entry class, and prints its
 * results; package-private entry points are reached by reflection.
 */
public class FragmentsJob implements Job {
    @Override
    public void run(Activity activity, String entryClass, Map<String, String> args) throws Exception {
        try {
            switch (entryClass) {
                case "common.CustomMobileAds":
                    // The setter runs only when "size" is given; otherwise the case only reads the
                    // current value. A non-numeric size throws NumberFormatException and is
                    // printed as rejected.
                    if (args.containsKey("size")) {
                        // If the setter itself throws, invoke wraps that in
                        // InvocationTargetException and the catch prints the setter's own
                        // exception.
                        staticMethod("com.yandex.mobile.ads.common.CustomMobileAds", "setVideoPoolSize", int.class)
                                .invoke(null, Integer.parseInt(args.get("size")));
                        Host.print("setVideoPoolSize(" + args.get("size") + ")");
                    }
                    // The value is read back through VideoPoolSizeProvider rather than the class
                    // whose setter was called, so the line shows what the provider sees.
                    Host.print("getVideoPoolSize() = " + VideoPoolSizeProvider.getVideoPoolSize());
                    break;
                case "impl.AppInfo":
                    AppInfo info = AppInfo.create();
                    Host.print("AppInfo.create(): name=" + info.getName() + " version=" + info.getVersion());
                    break;
                case "impl.SdkInitializer":
                    // Zero or a negative count skips the loop, and the line then reports x0 (or
                    // the negative number) with whatever was logged.
                    int times = Integer.parseInt(args.getOrDefault("times", "1"));
                    for (int i = 0; i < times; i++) {
                        SdkInitializer.initialize();
                    }
                    // ShadowLog keeps every message logged under SdkLogger.TAG, so repeated
                    // initialize calls show whether each one logs.
                    Host.print("initialize() x" + times + ", logged: " + ShadowLog.getLogsForTag(SdkLogger.TAG).stream()
                            .map(log -> log.msg).toList());
                    break;
                case "impl.SdkFactories":
                    Host.print("createAdRequestFactory() = " + SdkFactories.createAdRequestFactory().getSettings()
                            .getClass().getSimpleName() + " holder; createRewardFactory() = "
                            + SdkFactories.createRewardFactory().getClass().getSimpleName());
                    break;
                case "instream.CustomMobileInstreamAds":
                    String entry = "com.yandex.mobile.ads.instream.CustomMobileInstreamAds";
                    // Each flag is applied only when its key is present, and parseBoolean rejects
                    // anything but exactly "true" or "false".
                    if (args.containsKey("controls")) {
                        staticMethod(entry, "setControlsEnabled", boolean.class).invoke(null, parseBoolean(args.get("controls")));
                    }
                    if (args.containsKey("discard")) {
                        staticMethod(entry, "setDiscardAdGroupOnSkip", boolean.class).invoke(null, parseBoolean(args.get("discard")));
                    }
                    // Read back from the shared instance to show the settings after the optional
                    // setters ran.
                    InstreamAdsImpl settings = InstreamAdsImpl.Companion.getInstance();
                    Host.print("instream settings: controlsEnabled=" + settings.getControlsEnabled()
                            + " discardAdGroupOnSkip=" + settings.getDiscardAdGroupOnSkip());
                    break;
                case "impl.DebugPanelViewModel":
                    // With no "actions" argument only the view model's initial state is printed.
                    DebugPanelJob.run(args.getOrDefault("actions", ""));
                    break;
                case "impl.DesignViewInflater":
                    String layoutName = args.getOrDefault("layout", "activity_list_item");
                    // The layout name is looked up as a field of android.R.layout, so an unknown
                    // name throws NoSuchFieldException and is printed as rejected.
                    int layout = android.R.layout.class.getField(layoutName).getInt(null);
                    // The view class name is prefixed with android.widget, so "view=TextView"
                    // loads android.widget.TextView.
                    Class<?> viewClass = Class.forName("android.widget." + args.getOrDefault("view", "LinearLayout"));
                    @SuppressWarnings({"rawtypes", "unchecked"})
                    Object inflated = new DesignViewInflater().inflate(new FrameLayout(activity), new LayoutDesign(layout, viewClass));
                    Host.print("inflate(" + layoutName + " as " + viewClass.getSimpleName() + ") = "
                            + (inflated == null ? null : inflated.getClass().getSimpleName()));
                    break;
                case "impl.MainThreadRunner":
                    MainThreadRunner runner = new MainThreadRunner();
                    // Releasing before use shows how the runner handles work after release.
                    if (args.containsKey("release")) {
                        runner.release();
                    }
                    // Only "main" (the default) calls from the current thread; any other value
                    // posts from a new background thread, and caller serves only as that flag.
                    Thread caller = args.getOrDefault("thread", "main").equals("main") ? Thread.currentThread() : null;
                    Runnable task = () -> Host.print("runnable ran on the main thread: " + (Looper.myLooper() == Looper.getMainLooper()));
                    if (caller != null) {
                        runner.runOnMainThread(task);
                    } else {
                        Thread background = new Thread(() -> runner.runOnMainThread(task));
                        background.start();
                        // Joining makes sure runOnMainThread has returned on the background thread
                        // before the optional release and the looper idle.
                        background.join();
                        Host.print("posted from a background thread; idling the main looper");
                        // This release happens after the post but before the looper is idled, so
                        // the output shows whether an already posted task still runs.
                        if (args.containsKey("release")) {
                            runner.release();
                        }
                    }
                    // Runs any task that was posted to the main looper, so its line is printed
                    // here.
                    ShadowLooper.idleMainLooper();
                    break;
                case "impl.RouteBlacklist":
                    RouteBlacklist blacklist = new RouteBlacklist();
                    // An empty element is skipped, so the default "" adds no routes and "a,,b"
                    // adds two.
                    for (String url : args.getOrDefault("failed", "").split(",")) {
                        if (!url.isEmpty()) {
                            blacklist.addFailedRoute(new Route(url));
                        }
                    }
                    if (args.containsKey("remove")) {
                        blacklist.removeRoute(new Route(args.get("remove")));
                    }
                    // The check runs after all additions and the optional removal, so "failed=x"
                    // with "remove=x" shows whether removal clears the route.
                    Host.print("isFailedRoute(" + args.get("check") + ") = " + blacklist.isFailedRoute(new Route(args.get("check"))));
                    break;
                case "impl.SdkConfigurationParser":
                    // Each report the parser makes is printed as it happens, so those lines come
                    // before the "parse =" line.
                    Reporter reporter = (message, throwable) -> Host.print("reported: " + message + ": " + throwable);
                    SdkConfigurationParser parser = new SdkConfigurationParser(reporter, ViewsAndNetworkKt.createResponseParser(reporter),
                            new VolleyMapper());
                    // The status defaults to 200 and the body to empty; the body is encoded as
                    // UTF-8 bytes.
                    Host.print("parse = " + parser.parse(new NetworkResponse(Integer.parseInt(args.getOrDefault("status", "200")),
                            args.getOrDefault("body", "").getBytes(java.nio.charset.StandardCharsets.UTF_8))));
                    break;
                case "impl.NativeMediaViewBinder":
                    CustomizableMediaView mediaView = new CustomizableMediaView(activity);
                    MraidWebViewWrapper<MraidWebView, MediaData> wrapper = new MraidWebViewWrapper<>(new MraidWebView());
                    NativeMediaViewBinder binder = new NativeMediaViewBinder(mediaView, new MraidWebViewAdapter(),
                            new MediaViewRenderController(), wrapper);
                    // "html" wins over "empty": html gives media data holding that markup, "empty"
                    // gives a MediaValue with null data, and neither gives a null value.
                    MediaValue value = args.containsKey("html") ? new MediaValue(new MediaData(args.get("html")))
                            : args.containsKey("empty") ? new MediaValue(null) : null;
                    binder.bind(mediaView, value);
                    Host.print("bound: " + wrapper.getBoundData() + ", isBound = " + binder.isBound(mediaView, value));
                    // The cast picks the one-argument bind overload, and the next line prints the
                    // wrapper's bound data after that call.
                    binder.bind((View) mediaView);
                    Host.print("after unbinding the view: " + wrapper.getBoundData());
                    break;
                case "impl.ExoPlayerAdsManager":
                    ExoPlayerAdsManagerRun.run(activity, args);
                    break;
                case "impl.tv":
                    TvRun.run(activity, args);
                    break;
                default:
                    // An unknown entry prints one line and returns without throwing.
                    Host.print("no fragments entry point " + entryClass);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Host.print("rejected: " + e.getCause());
        } catch (Exception e) {
            Host.print("rejected: " + e);
        }
    }

    /**
     * Boolean.parseBoolean alone would turn "yes" or "1" silently into false; here anything but
     * the exact strings throws, so "TRUE" is also rejected.
     */
    private static boolean parseBoolean(String value) {
        if (!value.equals("true") && !value.equals("false")) {
            throw new IllegalArgumentException("not a boolean: " + value);
        }
        return Boolean.parseBoolean(value);
    }

    static Method staticMethod(String className, String name, Class<?>... parameters) throws Exception {
        // getDeclaredMethod finds a method of any access level declared on that class itself, but
        // not inherited ones, and setAccessible lets invoke reach non-public methods; callers pass
        // null as the receiver because these are static methods.
        Method method = Class.forName(className).getDeclaredMethod(name, parameters);
        method.setAccessible(true);
        return method;
    }
}
