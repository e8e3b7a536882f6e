/*
 * Reads back the arguments Host joined into a system property, sorts the extras into server
 * strings and typed local values, and drives one entry class through a job with a Robolectric
 * Activity as its context. The job is a format load followed by attach, bind or show and then
 * invalidation, or a bidder token, a suspend initialize, a prefetch followed by a load, or a Job
 * class found by name. Adapter methods are reached through find and invoke. Every listener is a
 * printing proxy that appends to callbacks and captures the banner view or native ad, and settle
 * polls callbacks to tell when an asynchronous step has ended.
 */
package com.monetization.ads.example;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** One run of the host's part under Robolectric, with an Activity as the context. */
@RunWith(RobolectricTestRunner.class)
public class HostRun {
    /**
     * Prepended to entry class names that do not start with com., and also the marker bindNative
     * uses to tell a binder type under this package from any other.
     */
    private static final String ROOT_PACKAGE = "com.yandex.mobile.ads.";
    /**
     * Used with find() on each new callback line, so any name containing one of these words ends
     * the load wait, e.g. onAdLoaded, onAppInstallAdLoaded or onAdFailedToLoad.
     */
    private static final Pattern LOAD_SETTLED = Pattern.compile("Loaded|Failed|Error");
    private static final Pattern SHOW_SETTLED = Pattern.compile("Dismissed|Closed|Failed|Error");

    /**
     * Filled by the listener proxy and by runInit's continuation and never cleared; settle looks
     * only at entries added after it starts.
     */
    private final List<String> callbacks = new ArrayList<>();
    /**
     * Set only when onAppInstallAdLoaded or onContentAdLoaded passes a non-null argument; while it
     * stays null, runFormat skips binding.
     */
    private Object nativeAd;
    /**
     * Set from the View argument of onAdLoaded; only banner runs attach it.
     */
    private View bannerView;
    private Activity activity;

    @Test
    public void run() throws Exception {
        // The separator is the control character Host joined with; index 1 is the entry class,
        // index 2 the job, and extras start at index 3.
        String[] args = System.getProperty(Host.ARGS).split(Host.SEPARATOR);
        String entryClass = args[1];
        String job = args[2];
        Map<String, String> server = new HashMap<>();
        Map<String, Object> local = new HashMap<>();
        Map<String, String> jobArgs = new HashMap<>();
        // Each extra goes into jobArgs unchanged and also into local (prefix stripped, value
        // typed) or server (string as given). For example, local.width=320 gives jobArgs
        // {local.width=320} and local {width=320 as Integer}. An argument without '=' becomes a
        // key with an empty value, and a repeated key keeps its last value.
        for (String arg : Arrays.copyOfRange(args, 3, args.length)) {
            int eq = arg.indexOf('=');
            String key = eq < 0 ? arg : arg.substring(0, eq);
            String value = eq < 0 ? "" : arg.substring(eq + 1);
            jobArgs.put(key, value);
            if (key.startsWith("local.")) {
                local.put(key.substring("local.".length()), localValue(value));
            } else {
                server.put(key, value);
            }
        }
        // setup() takes the Activity through create, start and resume and makes it visible, so
        // content views set later are attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host.print("job " + job + " on " + entryClass + " server=" + server + " local=" + local);
        // The five format names share runFormat. Any job not listed is loaded as a Job class named
        // after it, e.g. verify becomes com.monetization.ads.example.VerifyJob, which needs a
        // public no-argument constructor.
        switch (job) {
            case "banner":
            case "interstitial":
            case "rewarded":
            case "native":
            case "appopen":
                runFormat(create(entryClass), job, local, server);
                break;
            case "token":
                runToken(create(entryClass), server);
                break;
            case "init":
                runInit(create(entryClass), server);
                break;
            case "prefetch":
                runPrefetch(entryClass, local, server);
                break;
            default:
                // Only the first letter is uppercased, and an empty job name makes charAt(0)
                // throw.
                String name = "com.monetization.ads.example." + Character.toUpperCase(job.charAt(0)) + job.substring(1) + "Job";
                ((Job) Class.forName(name).getDeclaredConstructor().newInstance()).run(activity, entryClass, jobArgs);
        }
    }

    /**
     * Exactly true or false becomes a Boolean, and an optional minus with one to nine digits
     * becomes an Integer, which nine digits cannot overflow. Anything else stays a String: 0320
     * gives 320, while True or 10000000000 stay strings.
     */
    private static Object localValue(String value) {
        if (value.equals("true") || value.equals("false")) {
            return Boolean.valueOf(value);
        }
        return value.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(value) : value;
    }

    private static Object create(String entryClass) throws Exception {
        // A non-public no-argument constructor is also accepted because it is made accessible
        // first.
        String name = entryClass.startsWith("com.") ? entryClass : ROOT_PACKAGE + entryClass;
        var constructor = Class.forName(name).getDeclaredConstructor();
        constructor.setAccessible(true);
        Object adapter = constructor.newInstance();
        Host.print("created " + adapter.getClass().getName());
        return adapter;
    }

    private void runFormat(Object adapter, String job, Map<String, Object> local, Map<String, String> server) throws Exception {
        printAdapterInfo(adapter);
        // Every format's load takes four arguments: the Activity, its listener, the local extras
        // and the server extras, in that order.
        String load = Map.of("banner", "loadBanner", "interstitial", "loadInterstitial", "rewarded", "loadRewardedAd",
                "native", "loadAd", "appopen", "loadAppOpenAd").get(job);
        Method loadMethod = find(adapter, load, 4);
        // The proxy is built for the load method's second parameter type, so it implements
        // whatever listener interface this adapter declares there.
        invoke(adapter, loadMethod, activity, listener(loadMethod.getParameterTypes()[1]), local, server);
        settle(LOAD_SETTLED, 10_000);
        printAdObject(adapter);
        switch (job) {
            case "banner":
                // The container replaces the Activity's content so the banner is laid out in a
                // window; the one-second settle lets attach and layout work run.
                if (bannerView != null) {
                    FrameLayout container = new FrameLayout(activity);
                    activity.setContentView(container);
                    Host.print("attaching " + describe(bannerView));
                    container.addView(bannerView);
                    settle(null, 1_000);
                }
                break;
            case "native":
                if (nativeAd != null) {
                    bindNative();
                }
                break;
            default:
                String show = Map.of("interstitial", "showInterstitial", "rewarded", "showRewardedAd",
                        "appopen", "showAppOpenAd").get(job);
                // The show is tried only when isLoaded returns Boolean.TRUE, so null or a
                // non-Boolean result counts as not loaded.
                Object loaded = invoke(adapter, find(adapter, "isLoaded", 0));
                Host.print("isLoaded = " + loaded);
                if (Boolean.TRUE.equals(loaded)) {
                    // -1 accepts any parameter count; the count of the method found decides
                    // whether the Activity is passed.
                    Method showMethod = find(adapter, show, -1);
                    if (showMethod.getParameterCount() == 1) {
                        invoke(adapter, showMethod, activity);
                    } else {
                        invoke(adapter, showMethod);
                    }
                    settle(SHOW_SETTLED, 10_000);
                }
        }
        // find returns null when the class, its superclasses and its directly implemented
        // interfaces all lack onInvalidate, and the step is then skipped.
        Method invalidate = find(adapter, "onInvalidate", 0);
        if (invalidate != null) {
            invoke(adapter, invalidate);
            Host.print("invalidated");
        }
        // Lets work posted during invalidation run before the test method returns.
        settle(null, 200);
    }

    private void bindNative() throws Exception {
        Object assets = invoke(nativeAd, find(nativeAd, "getMediatedNativeAdAssets", 0));
        Host.print("assets = " + assets);
        FrameLayout root = new FrameLayout(activity);
        LinearLayout column = new LinearLayout(activity);
        root.addView(column);
        TextView title = new TextView(activity);
        TextView body = new TextView(activity);
        TextView callToAction = new TextView(activity);
        TextView domain = new TextView(activity);
        TextView sponsored = new TextView(activity);
        TextView warning = new TextView(activity);
        ImageView icon = new ImageView(activity);
        ImageView feedback = new ImageView(activity);
        for (View view : new View[] {title, body, callToAction, domain, sponsored, warning, icon, feedback}) {
            column.addView(view);
        }
        // The asset views are put in the Activity's content before binding, so they are attached
        // to a window when the ad binds to them.
        activity.setContentView(root);
        Method bind = find(nativeAd, "bindNativeAd", 1);
        Class<?> binderType = bind.getParameterTypes()[0];
        // A binder type under ROOT_PACKAGE pairs with that package's nativeads.MediaView, and any
        // other with CustomizableMediaView; both are built from a Context and used as a
        // FrameLayout.
        boolean legacy = binderType.getName().startsWith(ROOT_PACKAGE);
        FrameLayout media = (FrameLayout) Class.forName(legacy ? ROOT_PACKAGE + "nativeads.MediaView"
                : "com.monetization.ads.nativeads.CustomizableMediaView").getConstructor(android.content.Context.class).newInstance(activity);
        column.addView(media);
        // The builder is the binder class's nested Builder, constructed with the root view.
        Class<?> builderType = Class.forName(binderType.getName() + "$Builder");
        Object builder = builderType.getConstructor(View.class).newInstance(root);
        Object[][] views = {{"setTitleView", title}, {"setBodyView", body}, {"setCallToActionView", callToAction},
                {"setDomainView", domain}, {"setSponsoredView", sponsored}, {"setWarningView", warning},
                {"setIconView", icon}, {"setFeedbackView", feedback}, {"setMediaView", media}};
        // Setters are matched by name among public methods only: each method with that name is
        // invoked with the view, and a name the builder does not have is passed over without
        // error.
        for (Object[] view : views) {
            for (Method setter : builderType.getMethods()) {
                if (setter.getName().equals(view[0])) {
                    setter.invoke(builder, view[1]);
                }
            }
        }
        // The host fills the three text assets itself before binding; the getters are looked up on
        // the assets' runtime class, so they must be public.
        title.setText((String) assets.getClass().getMethod("getTitle").invoke(assets));
        body.setText((String) assets.getClass().getMethod("getBody").invoke(assets));
        callToAction.setText((String) assets.getClass().getMethod("getCallToAction").invoke(assets));
        Object binder = builderType.getMethod("build").invoke(builder);
        invoke(nativeAd, bind, binder);
        settle(null, 500);
        // icon shows whether a drawable reached the icon view, and media children how many views
        // were added to the media view.
        Host.print("bound: title=\"" + title.getText() + "\" body=\"" + body.getText() + "\" callToAction=\""
                + callToAction.getText() + "\" icon=" + (icon.getDrawable() != null) + " media children=" + media.getChildCount());
        Host.print("clicking the call to action");
        // performClick runs whatever click listener the bind put on the call to action view, and
        // the settle lets the callbacks it causes print.
        callToAction.performClick();
        settle(null, 500);
        // unbindNativeAd gets the same binder object that was bound.
        invoke(nativeAd, find(nativeAd, "unbindNativeAd", 1), binder);
        invoke(nativeAd, find(nativeAd, "destroy", 0));
        Host.print("unbound and destroyed");
    }

    private void runToken(Object loader, Map<String, String> server) throws Exception {
        // The listener is the third argument here. Only a callback whose name contains Token ends
        // the wait; any other outcome waits the full ten seconds.
        Method load = find(loader, "loadBidderToken", 3);
        invoke(loader, load, activity, server, listener(load.getParameterTypes()[2]));
        settle(Pattern.compile("Token"), 10_000);
    }

    private void runInit(Object initializer, Map<String, String> server) throws Exception {
        // A one-element array lets the anonymous continuation store into a local.
        Object[] result = new Object[1];
        // Calls the Kotlin suspend initialize(context, extras) from Java by passing a hand-made
        // Continuation as its third argument.
        Continuation<Object> continuation = new Continuation<>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                // value is the raw object Kotlin passes to resumeWith, so a failure arrives as a
                // Result.Failure wrapper and prints as such.
                result[0] = value;
                callbacks.add("resumed");
            }
        };
        Object returned = invoke(initializer, find(initializer, "initialize", 3), activity, server, continuation);
        // A suspend function returns COROUTINE_SUSPENDED when it will finish later through
        // resumeWith; any other return value is already the result.
        if (returned != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result[0] = returned;
        } else {
            // If resumed does not appear within ten seconds, result[0] is still null and prints as
            // null.
            settle(Pattern.compile("resumed"), 10_000);
        }
        Host.print("initialize -> " + result[0]);
    }

    private void runPrefetch(String entryClass, Map<String, Object> local, Map<String, String> server) throws Exception {
        Object adapter = create(entryClass);
        Method prefetch = find(adapter, "prefetchAd", 3);
        // The prefetch gets only the server extras; local extras are used by the load that
        // follows.
        invoke(adapter, prefetch, activity, server, listener(prefetch.getParameterTypes()[2]));
        settle(Pattern.compile("Prefetch"), 10_000);
        // The follow-up format comes from which four-parameter load method the class has, checked
        // in the order banner, interstitial, rewarded; a class with none of them is run as native.
        // The same adapter instance loads, so the load follows its own prefetch.
        String format = find(adapter, "loadBanner", 4) != null ? "banner" : find(adapter, "loadInterstitial", 4) != null
                ? "interstitial" : find(adapter, "loadRewardedAd", 4) != null ? "rewarded" : "native";
        Host.print("then a " + format + " load");
        runFormat(adapter, format, local, server);
    }

    /** A listener of the given interface that prints every callback with its arguments. */
    private Object listener(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Object's methods are answered directly, so the proxy can be printed, hashed and
            // compared by identity without being logged as callbacks.
            switch (method.getName()) {
                case "toString":
                    return "listener";
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
            }
            List<String> shown = new ArrayList<>();
            // args is null for a method without parameters.
            for (Object arg : args == null ? new Object[0] : args) {
                shown.add(describe(arg));
                // A later matching callback overwrites an earlier capture, and a native load
                // passing null leaves nativeAd as it was.
                if (arg instanceof View && method.getName().equals("onAdLoaded")) {
                    bannerView = (View) arg;
                } else if (arg != null && method.getName().matches("on(AppInstall|Content)AdLoaded")) {
                    nativeAd = arg;
                }
            }
            String line = method.getName() + "(" + String.join(", ", shown) + ")";
            callbacks.add(line);
            Host.print("callback " + line);
            // Returning null suits void listener methods; for a method with a primitive return
            // type the Proxy API would throw NullPointerException.
            return null;
        });
    }

    private static String describe(Object arg) {
        // Views print as their class and size instead of toString; the size is 0x0 until layout,
        // as for a banner described before it is attached.
        if (arg instanceof View) {
            View view = (View) arg;
            return "view " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        }
        return String.valueOf(arg);
    }

    private void printAdapterInfo(Object adapter) throws Exception {
        // Optional: an adapter without getAdapterInfo prints nothing here, and printAdObject below
        // treats getAdObject the same way.
        Method info = find(adapter, "getAdapterInfo", 0);
        if (info != null) {
            Host.print("adapterInfo = " + invoke(adapter, info));
        }
    }

    private void printAdObject(Object adapter) throws Exception {
        Method adObject = find(adapter, "getAdObject", 0);
        if (adObject != null) {
            Host.print("adObject = " + invoke(adapter, adObject));
        }
    }

    /** Lets the main looper and background work run until a callback matches, or for the given time. */
    private void settle(Pattern until, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Only callbacks added after this point can end the wait, so a Loaded line from an earlier
        // step cannot end a show wait.
        int seen = callbacks.size();
        while (System.currentTimeMillis() < end) {
            // Runs tasks posted to the main looper; background threads keep working during each 20
            // ms sleep, and anything they post is run on the next pass.
            ShadowLooper.idleMainLooper();
            if (until != null && callbacks.subList(seen, callbacks.size()).stream().anyMatch(c -> until.matcher(c).find())) {
                break;
            }
            Thread.sleep(20);
        }
        // Ten more passes, about 200 ms, run whatever the matching callback or the timeout left
        // posted. Even a millis of 0, where the loop above never runs, still idles the looper ten
        // times.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The method as the host reaches it: by name, whatever its visibility (legacy adapters keep them package-private). */
    private static Method find(Object target, String name, int parameters) {
        // Declared methods of the class and then of each superclass are searched, skipping bridge
        // and synthetic copies. The first match is made accessible. A negative count accepts any
        // number of parameters, and the order among overloads is whatever getDeclaredMethods
        // returns.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && !method.isBridge() && !method.isSynthetic()
                        && (parameters < 0 || method.getParameterCount() == parameters)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        // Only then are the public methods of the class's own interfaces tried; interfaces
        // declared only by a superclass are not searched. Null means the name was not found, which
        // callers use to treat a step as optional.
        for (Class<?> type : target.getClass().getInterfaces()) {
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name) && (parameters < 0 || method.getParameterCount() == parameters)) {
                    return method;
                }
            }
        }
        return null;
    }

    private static Object invoke(Object target, Method method, Object... args) throws Exception {
        // Prints the adapter's own exception, then rethrows the wrapper so the JUnit run fails;
        // Host then prints its trace and exits with status 1.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Host.print("threw " + e.getCause());
            throw e;
        }
    }

}
