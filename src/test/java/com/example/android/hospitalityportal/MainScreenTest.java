/*
 * Tests the main screen under Robolectric: every navigation button must start its own screen, the
 * city guide and hotel chain buttons must answer with toasts, and the do-not-disturb indicator
 * must follow the static flag Utils.gBlnDoNotDisturbOn. Because that flag is global and lasts
 * across tests, the indicator test sets it before each open, so each of its two screens starts
 * from a known value.
 */
package com.example.android.hospitalityportal;

import android.app.Activity;
import android.view.View;

import com.example.android.hospitalityportal.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.android.hospitalityportal.Screens.assertOpens;
import static com.example.android.hospitalityportal.Screens.assertToast;
import static com.example.android.hospitalityportal.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One main screen instance serves all 26 buttons; each assertOpens pairs one button id with
     * one activity class, so a new button needs its own line here.
     */
    @Test
    public void eachButtonOpensItsScreen() {
        Activity main = open(MainScreenActivity.class);
        assertOpens(main, R.id.mainScreen_airConditioningButton, AirConditioningScreenActivity.class);
        assertOpens(main, R.id.mainScreen_barButton, BarScreenActivity.class);
        assertOpens(main, R.id.mainScreen_billButton, BillScreenActivity.class);
        assertOpens(main, R.id.mainScreen_brightnessButton, BrightnessScreenActivity.class);
        assertOpens(main, R.id.mainScreen_conciergeButton, ConciergeScreenActivity.class);
        assertOpens(main, R.id.mainScreen_curtainsButton, CurtainsScreenActivity.class);
        assertOpens(main, R.id.mainScreen_doorButton, DoorScreenActivity.class);
        assertOpens(main, R.id.mainScreen_eventosButton, EventsScreenActivity.class);
        assertOpens(main, R.id.mainScreen_expressCheckoutButton, ExpressCheckoutScreenActivity.class);
        assertOpens(main, R.id.mainScreen_fitnessButton, FitnessScreenActivity.class);
        assertOpens(main, R.id.mainScreen_housekeepingButton, HousekeepingScreenActivity.class);
        assertOpens(main, R.id.mainScreen_lightsButton, LightsScreenActivity.class);
        assertOpens(main, R.id.mainScreen_luggageButton, LuggageScreenActivity.class);
        assertOpens(main, R.id.mainScreen_minibarRoomStatusEntryButton, MinibarRoomStatusEntryScreenActivity.class);
        assertOpens(main, R.id.mainScreen_mobileVersionButton, MobileVersionScreenActivity.class);
        assertOpens(main, R.id.mainScreen_myFamilyButton, MyFamily1ScreenActivity.class);
        assertOpens(main, R.id.mainScreen_poolButton, PoolScreenActivity.class);
        assertOpens(main, R.id.mainScreen_restaurantButton, Restaurant1ScreenActivity.class);
        assertOpens(main, R.id.mainScreen_roomServiceButton, RoomService1ScreenActivity.class);
        assertOpens(main, R.id.mainScreen_spaButton, SpaScreenActivity.class);
        assertOpens(main, R.id.mainScreen_takeMyTrayButton, TakeMyTrayScreenActivity.class);
        assertOpens(main, R.id.mainScreen_telefoneButton, TelephoneScreenActivity.class);
        assertOpens(main, R.id.mainScreen_tourButton, Tour1ScreenActivity.class);
        assertOpens(main, R.id.mainScreen_voicemailButton, VoicemailScreenActivity.class);
        assertOpens(main, R.id.mainScreen_wakeupProgrammingButton, WakeupProgrammingScreenActivity.class);
        assertOpens(main, R.id.mainScreen_weatherButton, WeatherScreenActivity.class);
    }

    @Test
    public void cityGuideAndHotelChainAnswerWithToasts() {
        // These two buttons are expected to answer in place with a toast and not open a screen.
        Activity main = open(MainScreenActivity.class);
        assertToast(main, R.id.mainScreen_cityGuideButton, "Here, information about the city");
        assertToast(main, R.id.mainScreen_hotelChainButton, "Here, information about other properties");
    }

    /**
     * Runs in two halves. With the flag false, the off indicator is shown and tapping it only
     * shows a toast, leaving the flag false. With the flag true, a new screen shows the on
     * indicator, and tapping it clears the flag and swaps the visible indicator on that same
     * screen, so the indicator can be turned off but not on.
     */
    @Test
    public void doNotDisturbIndicatorShowsItsStateAndOnlyTurnsOff() {
        // Set before open so the screen starts from a known value, since the static field keeps
        // whatever earlier tests left in it.
        Utils.gBlnDoNotDisturbOn = false;
        Activity main = open(MainScreenActivity.class);
        assertShows(main, R.id.mainScreen_doNotDisturbIsOffButton, R.id.mainScreen_doNotDisturbIsOnButton);
        assertToast(main, R.id.mainScreen_doNotDisturbIsOffButton, "Do Not Disturb can not be set now");
        assertFalse(Utils.gBlnDoNotDisturbOn);

        Utils.gBlnDoNotDisturbOn = true;
        // A new screen is opened so it is created with the flag already true.
        main = open(MainScreenActivity.class);
        assertShows(main, R.id.mainScreen_doNotDisturbIsOnButton, R.id.mainScreen_doNotDisturbIsOffButton);
        // Clicked directly because this tap should change state on the same screen rather than
        // start another activity.
        main.findViewById(R.id.mainScreen_doNotDisturbIsOnButton).performClick();
        assertFalse(Utils.gBlnDoNotDisturbOn);
        assertShows(main, R.id.mainScreen_doNotDisturbIsOffButton, R.id.mainScreen_doNotDisturbIsOnButton);
    }

    /**
     * Checks the two indicators as a pair: the shown one must be VISIBLE and the other INVISIBLE,
     * not GONE, so both keep their space in the layout.
     */
    private static void assertShows(Activity main, int shown, int hidden) {
        assertEquals(View.VISIBLE, main.findViewById(shown).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(hidden).getVisibility());
    }
}
