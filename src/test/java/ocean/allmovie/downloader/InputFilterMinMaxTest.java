/*
 * Checks that InputFilterMinMax keeps an edit only when the field's resulting text is a number
 * within its bounds, and that it does so whether the bounds are given as ints or as strings in
 * reverse order. By the InputFilter rule, a null return lets the edit through and an empty string
 * drops it.
 */
package ocean.allmovie.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputFilterMinMaxTest {
    /**
     * Simulates typing at the end of the field: the whole typed text is the source, and the
     * destination range is the empty span at the field's end, so nothing is replaced.
     */
    private static CharSequence type(InputFilterMinMax f, String field, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(field);
        return f.filter(typed, 0, typed.length(), dest, dest.length(), dest.length());
    }

    @Test
    public void keepsInRangeDropsTheRest() {
        // The string constructor gets its bounds swapped ("100", "1"), and every assertion must
        // still give the same answer as for (1, 100).
        for (InputFilterMinMax f : new InputFilterMinMax[]{new InputFilterMinMax(1, 100), new InputFilterMinMax("100", "1")}) {
            assertNull(type(f, "", "5"));
            // "10" followed by "0" reads 100, the top bound, so it is kept; "10" followed by "1"
            // reads 101 and is dropped below.
            assertNull(type(f, "10", "0"));
            // A lone minus sign is let through while the field is empty.
            assertNull(type(f, "", "-"));
            assertNull(type(f, "5", "-7"));
            assertEquals("", type(f, "10", "1"));
            // "0" alone is below the lower bound of 1.
            assertEquals("", type(f, "", "0"));
            assertEquals("", type(f, "1", "a"));
            // Eleven nines cannot be parsed as an int, so the edit is dropped rather than raising
            // an exception.
            assertEquals("", type(f, "", "99999999999"));
        }
        // An edit inside the field is checked as the field would then read.
        InputFilterMinMax f = new InputFilterMinMax(1, 500);
        // Replacing the second character of "99" with "0" gives "90", which lies in 1..500.
        assertNull(f.filter("0", 0, 1, new SpannableStringBuilder("99"), 1, 2));
        // Inserting "6" before "40" gives "640", which is above 500.
        assertEquals("", f.filter("6", 0, 1, new SpannableStringBuilder("40"), 0, 0));
        // A bound that is not a number fails in the constructor, not later when a key is typed.
        try {
            new InputFilterMinMax("1", "ten");
            throw new AssertionError("no exception");
        } catch (NumberFormatException expected) {
        }
    }
}
