/*
 * Checks LotteryView by drawing it into a bitmap and reading which ring cell is red.
 * highlightedCell samples each cell's centre, and the animation test steps the main looper in 10
 * ms slices, recording the highlighted cell after each slice until the listener fires.
 */
package com.caldavel.gmsupersdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LotteryViewTest {

    /** The ring's one red cell, read off the drawn view; -1 when none or several are red. */
    static int highlightedCell(View view) {
        // Same clockwise column and row order as LotteryView's ring, so the index returned matches
        // the view's cell numbering.
        int[][] ring = {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int size = Math.min(view.getWidth(), view.getHeight());
        int found = -1;
        for (int i = 0; i < ring.length; i++) {
            // Cell (c, r) has its centre at ((2c+1)·size/6, (2r+1)·size/6). On a 90 px view, cell
            // 3 (column 2, row 1) is sampled at (75, 45), inside its gap-inset square.
            int color = bitmap.getPixel((2 * ring[i][0] + 1) * size / 6, (2 * ring[i][1] + 1) * size / 6);
            if (color == Color.RED) {
                // A second red cell turns found into -2, which the return maps to -1.
                found = found == -1 ? i : -2;
            }
        }
        return found < 0 ? -1 : found;
    }

    @Test
    public void animationGoesRoundStopsOnItsIndexThenCallsTheListener() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LotteryView lotteryView = new LotteryView(activity, null);
        // Layout by hand gives the view a 90x90 size without attaching it, so each cell is 30 px.
        lotteryView.layout(0, 0, 90, 90);
        final View[] clicked = new View[1];
        lotteryView.showAnimator(5, 2000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = v;
            }
        });
        Set<Integer> seen = new HashSet<>();
        int elapsed = 0;
        // The 3000 ms cap ends the loop even if the listener never fires.
        while (clicked[0] == null && elapsed < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            elapsed += 10;
            seen.add(highlightedCell(lotteryView));
        }
        assertEquals(lotteryView, clicked[0]);
        assertTrue(elapsed >= 2000);
        // The animation runs from 0 to 2·8+5 = 21, so it passes every cell at least once.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7)), seen);
        assertEquals(5, highlightedCell(lotteryView));
    }
}
