/*
 * Checks rules that the screens share, under Robolectric. declaredScreens lists every activity in
 * the manifest, and each one must open, show a clock that find locates by id-name suffix, refresh
 * that clock on each tick only while started, and, where it has a home button, open
 * MainScreenActivity. Other tests press counter buttons on the housekeeping, room service and
 * minibar screens to check floors, caps and derived prices. They also advance the main looper's
 * clock to run the emergency countdown. assertShowsTime compares a view with the current time and
 * allows for the minute turning between display and check.
 */
package com.example.android.hospitalityportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.example.android.hospitalityportal.Screens.PBX;
import static com.example.android.hospitalityportal.Screens.assertOpens;
import static com.example.android.hospitalityportal.Screens.open;
import static com.example.android.hospitalityportal.Screens.tap;
import static com.example.android.hospitalityportal.Screens.text;
import static org.hamcrest.CoreMatchers.anyOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.equalTo;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {

    /**
     * Clock pattern in the default locale, e.g. "Monday, Jan 5 • 03:07 PM": full weekday, short
     * stand-alone month, day, 12-hour time and AM/PM marker.
     */
    private static final String CLOCK = "EEEE, LLL d \u2022 hh:mm a";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyDeclaredScreenOpensShowsTheClockAndGoesHome() throws Exception {
        for (Class<? extends Activity> screenClass : declaredScreens()) {
            Activity screen = open(screenClass);
            // Found by id-name suffix rather than R.id, so an id such as
            // xyzScreen_dateTimeTextView matches whatever prefix the screen uses.
            TextView clock = (TextView) find(screen, "_dateTimeTextView");
            // The demo mode screen is the one declared screen that must have no clock; it is
            // checked for that and skipped for the rest.
            if (screenClass == DemoModeScreenActivity.class) {
                assertNull(clock);
                continue;
            }
            assertNotNull(screenClass.getSimpleName() + " shows no clock", clock);
            assertShowsTime(clock, "", CLOCK, 0);
            // The home button is optional; where one exists, assertOpens taps it and requires the
            // started screen to be MainScreenActivity.
            View home = find(screen, "_homeButton");
            if (home != null) assertOpens(screen, home.getId(), MainScreenActivity.class);
        }
    }

    @Test
    public void everyClockRefreshesOnTimeTickUntilTheScreenStops() throws Exception {
        for (Class<? extends Activity> screenClass : declaredScreens()) {
            if (screenClass == DemoModeScreenActivity.class) continue;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).setup();
            TextView clock = (TextView) find(controller.get(), "_dateTimeTextView");
            // Blanking the clock first means only a refresh caused by the tick can pass the next
            // check, not the text set at creation.
            clock.setText("");
            tick();
            assertShowsTime(clock, "", CLOCK, 0);

            // Once stopped, the screen must ignore the tick, so the blanked text has to stay
            // empty.
            controller.pause().stop();
            clock.setText("");
            tick();
            assertEquals(screenClass.getSimpleName() + " ticks after it stopped", "", clock.getText().toString());
        }
    }

    @Test
    public void towelCounterStartsAtTwoAndStaysWithinOneToEight() {
        Activity screen = open(HousekeepingScreenActivity.class);
        // Starts at 2; two minus presses reach 1 and the second is ignored; eight plus presses
        // from 1 would give 9 but stop at 8.
        assertEquals("2", text(screen, R.id.housekeepingScreen_extraToweCounterTextView));
        press(screen, R.id.housekeepingScreen_minusExtraTowelButton, 2);
        assertEquals("1", text(screen, R.id.housekeepingScreen_extraToweCounterTextView));
        press(screen, R.id.housekeepingScreen_plusExtraTowelButton, 8);
        assertEquals("8", text(screen, R.id.housekeepingScreen_extraToweCounterTextView));
    }

    @Test
    public void soupQuantityStaysWithinOneToNineAndTheSummaryPricesIt() {
        Activity cart = open(RoomService3ScreenActivity.class);
        // Starts at 1 for US$ 12.50, and minus at 1 is ignored; nine plus presses would give 10
        // but stop at 9, priced 9 × 12.50 = 112.50; one minus gives 8 × 12.50 = 100.00.
        assertCart(cart, "1", "US$ 12.50");
        press(cart, R.id.roomService3Screen_minusButton, 1);
        assertCart(cart, "1", "US$ 12.50");
        press(cart, R.id.roomService3Screen_plusButton, 9);
        assertCart(cart, "9", "US$ 112.50");
        press(cart, R.id.roomService3Screen_minusButton, 1);
        assertCart(cart, "8", "US$ 100.00");

        // tap builds the summary screen from the intent the order button started; it must show the
        // cart's eight soups.
        Activity summary = tap(cart, R.id.roomService3Screen_placeOrderButton);
        assertEquals("8", text(summary, R.id.roomService4Screen_OnionSoupQtyTextView));
        assertEquals("US$ 100.00", text(summary, R.id.roomService4Screen_OnionSoupPriceTextView));
        // Tax is 6% of the subtotal, 100.00 × 0.06 = 6.00, so the total is 106.00.
        assertEquals("US$ 6.00", text(summary, R.id.roomService4Screen_TaxPriceTextView));
        assertEquals("TOTAL US$ 106.00", text(summary, R.id.roomService4Screen_TotalPriceTextView));
        TextView delivery = summary.findViewById(R.id.roomService4Screen_deliveryTimeTextView);
        // Delivery is 15 minutes from now with no space after the colon, e.g. DELIVERY TIME:03:22
        // PM at 03:07 PM; blanking and ticking then checks that it is recomputed.
        assertShowsTime(delivery, "DELIVERY TIME:", "hh:mm a", 15);
        delivery.setText("");
        tick();
        assertShowsTime(delivery, "DELIVERY TIME:", "hh:mm a", 15);
    }

    /**
     * The cart holds only the soup, so the line price and the total must both equal the given
     * price.
     */
    private static void assertCart(Activity cart, String quantity, String price) {
        assertEquals(quantity, text(cart, R.id.roomService3Screen_OnionSoupQtyTextView));
        assertEquals(price, text(cart, R.id.roomService3Screen_OnionSoupPriceTextView));
        assertEquals(price, text(cart, R.id.roomService3Screen_TotalPriceTextView));
    }

    @Test
    public void minibarCountersStayWithinZeroToNineAndTotalTheirSum() {
        Activity minibar = open(MinibarScreenActivity.class);
        int[] quantities = {R.id.minibarScreen_ItemQty1TextView, R.id.minibarScreen_ItemQty2TextView, R.id.minibarScreen_ItemQty3TextView,
                R.id.minibarScreen_ItemQty4TextView, R.id.minibarScreen_ItemQty5TextView, R.id.minibarScreen_ItemQty6TextView};
        int[] minus = {R.id.minibarScreen_MinusButton1, R.id.minibarScreen_MinusButton2, R.id.minibarScreen_MinusButton3,
                R.id.minibarScreen_MinusButton4, R.id.minibarScreen_MinusButton5, R.id.minibarScreen_MinusButton6};
        int[] plus = {R.id.minibarScreen_PlusButton1, R.id.minibarScreen_PlusButton2, R.id.minibarScreen_PlusButton3,
                R.id.minibarScreen_PlusButton4, R.id.minibarScreen_PlusButton5, R.id.minibarScreen_PlusButton6};
        assertEquals("0", text(minibar, R.id.minibarScreen_TotalItems));
        for (int item = 0; item < 6; item++) {
            assertEquals("0", text(minibar, quantities[item]));
            // Each counter has a floor of 0, where minus is ignored, and a cap of 9, where ten
            // plus presses stop; it then drops to 8.
            press(minibar, minus[item], 1);
            assertEquals("0", text(minibar, quantities[item]));
            press(minibar, plus[item], 10);
            assertEquals("9", text(minibar, quantities[item]));
            press(minibar, minus[item], 1);
            assertEquals("8", text(minibar, quantities[item]));
            // Earlier items stay at 8, so after item index k the total is 8 × (k + 1); e.g. after
            // the third item it is 24.
            assertEquals(String.valueOf(8 * (item + 1)), text(minibar, R.id.minibarScreen_TotalItems));
        }
    }

    @Test
    public void emergencyCountdownBeepsEachSecondThenOffersToRepeat() {
        Activity screen = open(EmergencyCallScreenActivity.class);
        assertEquals("9", text(screen, R.id.emergency_call_screen_secondsCountDownTextView));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.emergency_call_screen_tapadorTextView).getVisibility());

        // idleFor moves the paused main looper's clock 11 seconds ahead and runs the callbacks
        // posted for that span, enough for the countdown to reach 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("0", text(screen, R.id.emergency_call_screen_secondsCountDownTextView));
        // Ten tones are counted from setup to zero; at zero the tapador text shows and a toast
        // mentions the PBX.
        assertEquals(10, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emergency_call_screen_tapadorTextView).getVisibility());
        assertThat(ShadowToast.getTextOfLatestToast(), containsString(PBX));
    }

    @Test
    public void emergencyCountdownStopsWithTheScreenAndStartsAgainFromTen() {
        ActivityController<EmergencyCallScreenActivity> controller = Robolectric.buildActivity(EmergencyCallScreenActivity.class).setup();
        Activity screen = controller.get();
        // Stopping right after setup must halt the countdown: 11 idle seconds leave 9, keep the
        // single tone played so far and add no toast beyond the count taken before idling.
        controller.pause().stop();
        int toasts = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("9", text(screen, R.id.emergency_call_screen_secondsCountDownTextView));
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // restart().resume() runs onRestart, onStart and onResume; the countdown begins again at
        // 10, and ten more tones bring the total to 11.
        controller.restart().resume();
        assertEquals("10", text(screen, R.id.emergency_call_screen_secondsCountDownTextView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("0", text(screen, R.id.emergency_call_screen_secondsCountDownTextView));
        assertEquals(11, ShadowToneGenerator.getPlayedTones().size());
    }

    private List<Class<? extends Activity>> declaredScreens() throws Exception {
        List<Class<? extends Activity>> screens = new ArrayList<>();
        // GET_ACTIVITIES fills activities from the manifest; asSubclass throws ClassCastException
        // for any name that is not an Activity.
        for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            screens.add(Class.forName(info.name).asSubclass(Activity.class));
        }
        // The exact count of 44 makes this fail whenever a manifest activity is added or removed,
        // until the number is updated.
        assertEquals(44, screens.size());
        return screens;
    }

    private void tick() {
        // sendBroadcast only queues delivery; idling the main looper runs the registered receivers
        // before the caller checks views.
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) screen.findViewById(id).performClick();
    }

    // The view shows the prefix and the time that many minutes from now (or from the minute before, should the minute turn).
    private static void assertShowsTime(TextView view, String prefix, String pattern, int minutesFromNow) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        long time = System.currentTimeMillis() + minutesFromNow * 60000L;
        // E.g. a view set at 09:59:59 and checked at 10:00:00 shows 09:59, which only the second
        // matcher accepts.
        assertThat(view.getText().toString(), anyOf(equalTo(prefix + format.format(new Date(time))),
                equalTo(prefix + format.format(new Date(time - 60000)))));
    }

    // The view whose id name ends as given, or null.
    private static View find(View view, String idEnding) {
        // Only ids in the app's own 0x7f package range are looked up by name; framework ids and
        // ids made by View.generateViewId fall below it.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000
                && view.getResources().getResourceEntryName(view.getId()).endsWith(idEnding)) return view;
        // Depth-first in tree order: a view is checked before its children, and the first match is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idEnding);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(Activity screen, String idEnding) {
        return find(screen.getWindow().getDecorView(), idEnding);
    }
}
