/*
 * Copies text shared to the app into the clipboard and closes at once without showing a screen.
 */
package ocean.allmovie.downloader;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import ocean.all.movie.downloader.R;

public class oceanSendTextToClipboard extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent.hasExtra(android.content.Intent.EXTRA_TEXT)) {
            ClipboardManager clipboard =
                    (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            CharSequence text = intent.getCharSequenceExtra(
                    android.content.Intent.EXTRA_TEXT);

            // The incoming intent's MIME type becomes the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText(
                    intent.getType(), text));

            Toast.makeText(getApplicationContext(), R.string.text_copied_to_clipboard,
                    Toast.LENGTH_SHORT).show();
        }

        // Finishing runs whether or not any text came, so the activity never stays open, and the
        // zero transition hides the exit animation.
        finish();

        overridePendingTransition(0, 0);
    }
}
