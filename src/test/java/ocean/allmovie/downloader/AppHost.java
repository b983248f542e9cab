/*
 * Runs as a JUnit test under Robolectric. It starts the server StandInHost provides and lets
 * StandInHost.launch walk the app's screens. It then saves each returned activity in order,
 * numbering the files from 1.
 */
package ocean.allmovie.downloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command's host (mvn test -Dtest=AppHost): runs the app from its launcher activity
 * under Robolectric against the stand-in server, saves a PNG of each screen it reaches under
 * target/screens/ and prints the texts shown on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws IOException {
        System.out.println("Stand-in server: " + StandInHost.start());
        Activity[] screens = StandInHost.launch();
        for (int i = 0; i < screens.length; i++) save(i + 1, screens[i]);
    }

    private static void save(int n, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Native graphics mode makes this draw real pixels; the decor view must already be laid
        // out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first save and does nothing once it exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + " saved as " + file);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped. Texts print depth-first in child order, and empty ones are left out.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
