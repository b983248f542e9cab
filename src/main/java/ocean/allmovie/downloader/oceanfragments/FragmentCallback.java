/*
 * Declares a callback that receives an intent and one of three result codes when a fragment
 * finishes.
 */
package ocean.allmovie.downloader.oceanfragments;

import android.content.Intent;

public interface FragmentCallback {

    public enum ResultCode {OK, CANCEL, BACK}

    String TAG = "FragmentCallback";

    void fragmentFinished(Intent intent, ResultCode resultCode);
}
