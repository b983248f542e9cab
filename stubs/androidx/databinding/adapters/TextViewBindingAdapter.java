// Stand-in for androidx.databinding's adapters.TextViewBindingAdapter (databinding-adapters runtime, not usable
// here): sets a TextView's text only when it changed.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Unlike the library, which skips a Spanned text equal to the current one, this stub
        // always sets a Spanned text again.
        if (text == null ? old.length() == 0 : !(text instanceof Spanned) && TextUtils.equals(text, old)) return;
        view.setText(text);
    }
}
