/*
 * Walks the app as a script and prints a text trace rather than asserting. show builds each
 * started activity from its intent and dumps every TextView that has an id, and toast prints any
 * toast not yet printed. start keeps a stack of the screens behind the current one so that a
 * finished screen can hand back. toastsShown is the only state shared across calls.
 */
package com.example.android.hospitalityportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

// Starts the app under Robolectric: mvn test -Dtest=StartApp [-Dtaps=id1,id2,...]
// Opens the manifest's launcher activity and prints each screen; taps the named views in turn.
// A screen that finishes hands back to the one that opened it.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity screen = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Deque<Activity> behind = new ArrayDeque<>();
        // With no taps property the split yields one empty string, which is skipped, so only the
        // launcher screen prints; empty entries from ",," are skipped too.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            System.out.println("tap " + tap);
            // Each tap must be an id entry name in the app's package, like those print shows.
            screen.findViewById(context.getResources().getIdentifier(tap, "id", context.getPackageName())).performClick();
            // Printing toasts before following any intent puts a toast from the tap under the tap
            // line, ahead of the next screen's heading.
            toast();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                behind.push(screen);
                screen = show(next);
            } else if (screen.isFinishing() && !behind.isEmpty()) {
                screen = behind.pop();
                System.out.println("== back to " + screen.getClass().getSimpleName());
                print(screen.getWindow().getDecorView());
            }
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> screenClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        System.out.println("== " + screenClass.getSimpleName());
        print(screen.getWindow().getDecorView());
        toast();
        return screen;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Number of toasts already printed, so each toast is printed once; when several appear between
     * checks, only the latest text prints.
     */
    private static int toastsShown = 0;

    private static void toast() {
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast().replace("\n", " "));
        }
    }
}
