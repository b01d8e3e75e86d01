/*
 * Checks the ways into the app. The package's launch intent must name SplashScreenActivity, and
 * the launcher query must also list DemoModeScreenActivity. The splash screen and the sanitizing
 * screen reached from demo mode must each show their toast, clear the shared
 * Utils.gBlnDoNotDisturbOn flag, and continue to MainScreenActivity. Both flag tests set the flag
 * first, so a false value afterward shows that the screen reset it.
 */
package com.example.android.hospitalityportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.example.android.hospitalityportal.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.example.android.hospitalityportal.Screens.assertOpens;
import static com.example.android.hospitalityportal.Screens.open;
import static com.example.android.hospitalityportal.Screens.tap;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StartingTest {

    @Test
    public void launcherOpensTheWelcomeAndListsDemoModeToo() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        // Restricted to this package; hasItems lets other launcher entries appear as well.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(entry.activityInfo.name);
        }
        assertThat(entries, hasItems(SplashScreenActivity.class.getName(), DemoModeScreenActivity.class.getName()));
    }

    @Test
    public void welcomeToastsClearsDoNotDisturbAndBothButtonsContinue() {
        // Set to true before opening, so the later assertFalse proves that opening the splash
        // screen cleared it.
        Utils.gBlnDoNotDisturbOn = true;
        Activity welcome = open(SplashScreenActivity.class);

        assertThat(ShadowToast.getTextOfLatestToast(), containsString("displayed only once, when the guest checks-in"));
        assertFalse(Utils.gBlnDoNotDisturbOn);
        assertOpens(welcome, R.id.splashScreen_CliqueParaContinuarButton, MainScreenActivity.class);
        assertOpens(welcome, R.id.splashScreen_CliqueParaContinuarButton2, MainScreenActivity.class);
    }

    @Test
    public void demoModeGoesThroughSanitizingToTheMainScreen() {
        Utils.gBlnDoNotDisturbOn = true;
        Activity sanitizing = tap(open(DemoModeScreenActivity.class), R.id.demoModeScreen_touchToContinueButton);

        assertEquals(SanitizingScreenActivity.class, sanitizing.getClass());
        // The latest toast is the sanitizing screen's, since tap built that screen after the demo
        // mode screen.
        assertThat(ShadowToast.getTextOfLatestToast(), containsString("only if the device has been sanitized"));
        assertFalse(Utils.gBlnDoNotDisturbOn);
        assertOpens(sanitizing, R.id.sanitizingScreen_touchToContinueButton, MainScreenActivity.class);
    }
}
