/*
 * Checks CustomSmoothScroller's speed and time overrides on Robolectric's default display metrics.
 */
package com.example.budtvmega;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void smoothScrollerKeepsItsSpeedInRangeAndDoublesTheTime() {
        CustomSmoothScroller scroller = new CustomSmoothScroller(context);
        // 25 ms per inch at 160 dpi is 6400 pixels per second, above the limit of 2000.
        assertEquals(1000f / 2000, scroller.calculateSpeedPerPixel(context.getResources().getDisplayMetrics()), 0f);
        // 2 * 300 / 2 = 300, double the 150 that 300 / 2 gives.
        assertEquals(2 * 300 / 2, scroller.calculateTimeForScrolling(300));
    }
}
