/*
 * Drives the app through its first screens under Robolectric and records each one. start() brings
 * up the StandIn server, resolves the manifest's launcher activity and builds it, then follows
 * each activity start the current screen makes, for at most five screens. For each screen, show()
 * uses the recursive collectTexts() walk to print the visible texts, lays the decor view out at
 * 480×800 if it has no size yet, and writes a PNG named after the activity class. Between screens,
 * nextStarted() pumps the main looper so that posted timers and replies can run and start the next
 * activity.
 */
package com.sw.huomadianjing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the host: the Application from the manifest, then the
 * launcher activity, then each activity that the app itself starts next. Prints each screen's
 * visible texts and saves a screenshot under target/screens/. Not a test (its name matches no
 * test pattern): run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started and reset before any activity is built, so every call the screens
        // make reaches it.
        System.out.println("stand-in server at " + StandIn.start().url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query runs against the manifest; get(0) takes the first match and throws
        // IndexOutOfBoundsException when no launcher activity is declared.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // The component must be set explicitly: an intent with only an action and a category has a
        // null component, and Class.forName below reads the class name from it.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The loop ends when a screen starts nothing within the wait (launch becomes null) or
        // after five screens, so activities that keep starting each other cannot loop forever.
        for (int screen = 0; launch != null && screen < 5; screen++) {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible; passing launch
            // keeps whatever extras the previous screen put on the intent.
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            show(activity);
            // Each screen gets up to 8000 ms, which leaves room for a countdown like the splash's;
            // the splash tests wait up to 5 s for it.
            launch = nextStarted(activity, 8000);
        }
    }

    /** Runs the main looper until the activity starts another one, or the time is up. */
    static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        // The deadline is wall-clock time, and each pass idles and then sleeps 50 ms, so an 8000
        // ms wait makes at most about 160 passes, while background threads get real time to post
        // their replies.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent from the shadow's record, so a later call
            // cannot see it again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents with no component, such as a chooser or a permission request, are consumed
            // and passed over, because the next screen can only be built from a class name.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
        // An activity may not have been laid out yet; with a width of 0, Bitmap.createBitmap below
        // would throw IllegalArgumentException.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file name is the activity's simple name, so a second visit to the same activity
        // overwrites its first screenshot; the relative path resolves against the working
        // directory.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // The result of mkdirs is ignored; it returns false when the directory already exists, and
        // that case is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file);
    }

    static void collectTexts(View view, List<String> texts) {
        // isShown() is false when this view or any of its ancestors is not VISIBLE, so a hidden
        // subtree is skipped in full.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are skipped, so blank labels add no "" entries to the printed list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
