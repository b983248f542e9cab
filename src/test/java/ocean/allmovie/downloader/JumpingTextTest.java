/*
 * Tests the pieces of the jumping-text effect. JumpingSpan measures its text like plain text but
 * draws it offset by its translation. SinTypeEvaluator yields a signed sine pulse of height end −
 * start. InvalidateViewOnUpdate redraws the view on every animator frame.
 */
package ocean.allmovie.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JumpingTextTest {
    @Test
    public void spanShiftsDrawingNotWidth() {
        // Holds the x and y that drawText receives, because the anonymous Canvas can only write to
        // an effectively final array.
        float[] at = new float[2];
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                assertEquals("bc", text.subSequence(start, end).toString());
                at[0] = x;
                at[1] = y;
            }
        };
        Paint paint = new Paint();
        paint.setTextSize(40);
        JumpingSpan span = new JumpingSpan();
        // Measures characters 1..3 of "abcd", that is "bc", which is also the text the canvas
        // checks for when it draws.
        int width = span.getSize(paint, "abcd", 1, 3, null);
        span.setTranslationX(3);
        span.setTranslationY(-8);
        // Setting a translation must not change the reported width, so the line's layout stays
        // fixed while the text moves.
        assertEquals(width, span.getSize(paint, "abcd", 1, 3, null));
        assertEquals((int) paint.measureText("bc"), width);
        // The span is drawn at x 10 on baseline 50, so with translation (3, −8) the text must land
        // at 13 and 42.
        span.draw(canvas, "abcd", 1, 3, 10, 0, 50, 60, paint);
        assertEquals(13, at[0], 0);
        assertEquals(42, at[1], 0);
    }

    @Test
    public void sinEvaluatorFollowsClampedPeriod() {
        SinTypeEvaluator e = new SinTypeEvaluator();
        float[] fractions = {0, 0.125f, 0.25f, 0.5f, 0.75f, 1};
        // For start 5 and end 15 the height is 10. The asserted values follow 10·sin(2π·fraction)
        // over the first half: 0, 10·sin(π/4), 10 at the peak, and 0 at 0.5. After that they stay
        // 0 instead of going negative. The start value is not added.
        double[] expected = {0, Math.sqrt(0.5) * 10, 10, 0, 0, 0};
        for (int i = 0; i < fractions.length; i++) {
            assertEquals(expected[i], e.evaluate(fractions[i], 5, 15).doubleValue(), 1e-5);
        }
        // With start 0 and end −4 the height is negative, so the peak at a quarter of the way is
        // −4.
        assertEquals(-4, e.evaluate(0.25f, 0f, -4f).doubleValue(), 1e-6);
    }

    @Test
    public void animatorInvalidatesViewEachFrame() {
        // A one-element array lets the overridden invalidate() count calls.
        int[] count = {0};
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidate() {
                count[0]++;
            }
        };
        // The second listener counts frames independently, so the test can require exactly one
        // invalidate per frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        animator.addUpdateListener(new InvalidateViewOnUpdate(view));
        int[] frames = {0};
        animator.addUpdateListener(a -> frames[0]++);
        animator.start();
        // Idling 300 ms runs past the 200 ms duration, so the animation finishes and every frame
        // is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(frames[0] > 2);
        assertEquals(frames[0], count[0]);
    }
}
