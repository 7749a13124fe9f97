/*
 * Checks the select screen from launch: the launcher start, the ring of six balls that Send fans
 * out, and back handling. Ball positions are read from their translations, measured from the
 * container's centre, and a tap on a ball must start the matching content picker from
 * MainActivity.
 */
package com.obroro.android.sendmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensTheSelectScreen() {
        MainActivity main = launch(null);

        // The activity that launch returns is the MainActivity_ subclass, not MainActivity itself.
        assertTrue(main instanceof MainActivity_);
        assertTrue(main.findViewById(R.id.send).isEnabled());
        assertNotNull(shown(main, R.string.send));
        assertNotNull(shown(main, R.string.weekly));
    }

    @Test
    public void sendFansOutTheBallsAndABallTapReachesMain() {
        MainActivity main = launch(null);
        ViewGroup balls = (ViewGroup) main.findViewById(R.id.balls_container);
        main.findViewById(R.id.send).performClick();

        // This is the ring order: child i sits at angle 60·i.
        int[] names = {R.string.location, R.string.clipboard, R.string.video, R.string.picture, R.string.audio, R.string.app};
        assertEquals(names.length, balls.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View ball = balls.getChildAt(i);
            assertEquals(main.getString(names[i]), ((TextView) ball.findViewById(R.id.text)).getText().toString());
            assertTrue(ball.isClickable());
            // Evenly round the centre, starting on the right: 60 degrees apart, touching the edge.
            float x = ball.getTranslationX();
            float y = ball.getTranslationY();
            // The radius is half of the container's free width. For example, a 600 px container
            // with 100 px balls gives 250, so each ball's edge meets the container's edge. Integer
            // division and the 1 px tolerance absorb rounding.
            assertEquals((balls.getWidth() - ball.getWidth()) / 2, Math.hypot(x, y), 1);
            // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps this to 0
            // to 360. The last ball, at -60, reads as 300. Screen y grows downward, so the angles
            // run clockwise on screen.
            assertEquals(60 * i, (Math.toDegrees(Math.atan2(y, x)) + 360) % 360, 1);
        }
        // Send stays disabled while the ring is open.
        assertFalse(main.findViewById(R.id.send).isEnabled());

        // Child 2 is the video ball.
        balls.getChildAt(2).performClick();

        assertTrue(main.findViewById(R.id.send).isEnabled());
        // The tapped ball stops taking clicks.
        assertFalse(balls.getChildAt(2).isClickable());
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());
        assertTrue(tracked().contains("&ea=Video"));
    }

    @Test
    public void backClosesAnOpenRingThenLeaves() {
        MainActivity main = launch(null);
        main.findViewById(R.id.send).performClick();

        main.onBackPressed();
        // The first back press only closes the ring. Only the second finishes the activity.
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.send).isEnabled());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
