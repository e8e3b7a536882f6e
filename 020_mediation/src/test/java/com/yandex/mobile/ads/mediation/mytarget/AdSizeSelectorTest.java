/*
 * Robolectric tests of how the myTarget banner size is chosen from the local and server width and
 * height on a test activity's screen.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import com.my.target.ads.MyTargetView;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSizeSelectorTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void picksLargestFittingSizeServerPairFirstAndRejectsWhatExceedsScreen() {
        // Local 320x300 with no server pair: 300x250 is the largest size that fits.
        assertEquals("300x250", text(select(Map.of("width", 320, "height", 300), Map.of())));
        // The server pair "320" by "60" is read before the local pair, so 320x50 wins.
        assertEquals("320x50", text(select(Map.of("width", 320, "height", 300), Map.of("width", "320", "height", "60"))));
        // A height of 40 fits no size; the 728x90 space on the next line fits a size but is wider
        // than the test screen.
        assertNull(select(Map.of("width", 320, "height", 40), Map.of()));
        assertNull(select(Map.of("width", 728, "height", 90), Map.of()));
    }

    private MyTargetView.AdSize select(Map<String, Object> local, Map<String, String> server) {
        return new AdSizeSelector().selectAdSize(activity, new MediationParams(local, server));
    }

    private static String text(MyTargetView.AdSize size) { return size.getWidth() + "x" + size.getHeight(); }
}
