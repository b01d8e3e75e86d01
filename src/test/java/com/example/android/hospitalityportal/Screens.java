package com.example.android.hospitalityportal;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// The tests' one helper: builds screens as Android would, taps their views and reads what they show.
final class Screens {

    /**
     * The words the emergency screen's final toast must contain.
     */
    static final String PBX = "because this demonstration app is currently not connected to a real PBX.";

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Runs the screen through create, start, resume and visible, as a launch would.
        return Robolectric.buildActivity(screen).setup().get();
    }

    // Taps the view and builds the screen that the tap started, from the intent it started.
    static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Taking the started intent removes it, so each tap is read on its own even on the same
        // screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the tap started no screen", next);
        try {
            Class<? extends Activity> nextScreen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building from the started intent keeps its extras, which the next screen may read.
            return Robolectric.buildActivity(nextScreen, next).setup().get();
        } catch (ClassNotFoundException e) {
            // Unchecked, so callers need not declare it.
            throw new AssertionError(e);
        }
    }

    static void assertOpens(Activity screen, int id, Class<? extends Activity> expected) {
        assertEquals(expected, tap(screen, id).getClass());
    }

    // Taps the view and checks that exactly one toast came of it, holding the expected words.
    static void assertToast(Activity screen, int id, String expected) {
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(id).performClick();
        // Exactly one more: no toast, or two, fails.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertThat(ShadowToast.getTextOfLatestToast(), containsString(expected));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
