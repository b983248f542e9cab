// Stand-in for androidx.core's ContextCompat (the real AAR cannot be used here): asks the framework Context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        // Needs API 23, unlike androidx.
        return context.checkSelfPermission(permission);
    }
}
