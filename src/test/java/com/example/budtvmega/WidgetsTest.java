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
        assertEquals(100f, scroller.calculateSpeedPerPixel(context.getResources().getDisplayMetrics()), 0f);
        assertEquals(2 * 300 * 100, scroller.calculateTimeForScrolling(300));
    }
}
