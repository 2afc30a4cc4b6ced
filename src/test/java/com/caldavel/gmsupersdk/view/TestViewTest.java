/*
 * Checks TestView's life cycle. It starts attached but GONE, show makes it VISIBLE, and startAnim
 * runs the lottery under R.id.gm_lottory_test to the given cell. hide then makes it GONE, and
 * destory detaches it.
 */
package com.caldavel.gmsupersdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.talsalix.bt.qipa.kw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestViewTest {

    @Test
    public void overlayShowsRunsTheLotteryHidesAndDetaches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestView testView = new TestView(activity);
        // The constructor alone is expected to attach the overlay to a parent.
        assertNotNull(testView.getParent());
        assertEquals(View.GONE, testView.getVisibility());
        testView.show();
        assertEquals(View.VISIBLE, testView.getVisibility());
        testView.startAnim(3, 1000);
        // Idling the main looper for the full 1000 ms duration lets the animation end before the
        // cell is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, LotteryViewTest.highlightedCell(testView.findViewById(R.id.gm_lottory_test)));
        testView.hide();
        assertEquals(View.GONE, testView.getVisibility());
        testView.destory();
        assertNull(testView.getParent());
    }
}
