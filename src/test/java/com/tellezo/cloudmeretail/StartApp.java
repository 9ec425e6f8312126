/*
 * Runs as a Robolectric test with native graphics on a 360 by 640 dp xhdpi screen. It takes the
 * package manager's launch intent and builds that activity through setup. It then prints the
 * application, activity and theme names and walks the decor view tree, one indented line per view.
 * Finally it draws the root into a bitmap and writes it out as a PNG.
 */
package com.tellezo.cloudmeretail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the manifest's launcher activity, its view tree on standard output and the
 * rendered screen in target/screen.png. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // then this line throws. asSubclass throws ClassCastException if the named class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs tasks posted during startup before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + app.getClass().getName() + " -> " + cls.getName()
                + " (theme " + app.getResources().getResourceEntryName(activity.getApplicationInfo().theme) + ")");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the root's laid-out size. A zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // A finished line looks like `  android.widget.TextView id/title "Hi" 200x48`, with GONE
        // or INVISIBLE appended when that applies.
        line.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() == View.GONE) {
            line.append(" GONE");
        } else if (view.getVisibility() == View.INVISIBLE) {
            line.append(" INVISIBLE");
        }
        System.out.println(line);
        // Children are printed depth-first in child order, each level two spaces deeper than its
        // parent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
