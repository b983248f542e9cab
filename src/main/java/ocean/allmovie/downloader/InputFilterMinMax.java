package ocean.allmovie.downloader;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects typed text that would put the field's number outside the bounds. min and max may be
 * given in either order.
 */
public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException if either string is not an integer.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Negative input is always accepted; otherwise the edited value must lie in range
        if (source.length() == 0 || source.charAt(0) != '-') {
            try {
                // The field as it would read: the typed text in place of the replaced range.
                String newVal = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
                int input = Integer.parseInt(newVal);
                if (inRange(min, max, input))
                    return null;
            } catch (NumberFormatException ignored) {
            }
            // Returning "" drops the typed text, while null keeps it. Text that is non-numeric or
            // overflows int is dropped too.
            return "";
        }
        return null;
    }

    private boolean inRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
