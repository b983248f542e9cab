// Stand-in for androidx.appcompat's AppCompatActivity (the real AAR cannot be used here): a framework Activity whose
// support action bar is the framework one (the app theme has no window action bar, so a Toolbar can become it).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper per call; androidx keeps one.
        return bar == null ? null : new ActionBar(bar);
    }
}
