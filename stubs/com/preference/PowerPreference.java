// Stand-in for PowerPreference (the real AAR cannot be used here): the default preference file, kept in the
// SharedPreferences file "PowerPreference"; like the real one it cannot be used before init(Context).
package com.preference;

import android.content.Context;

public class PowerPreference {
    private static Preference defaultFile;

    public static void init(Context context) {
        defaultFile = new Preference(context.getSharedPreferences("PowerPreference", Context.MODE_PRIVATE));
    }

    public static Preference getDefaultFile() {
        if (defaultFile == null) {
            throw new IllegalStateException("PowerPreference.init(Context) has not been called");
        }
        return defaultFile;
    }
}
