/*
 * Runs the guest-facing screens under Robolectric, so each activity is created and clicked on the
 * JVM without a device. Each test opens a screen with the shared open helper and then checks, per
 * button, either that it answers with a toast matching the given text, that it starts a given
 * activity, or what a text view reads. tap hands back the activity a button started, which lets a
 * test walk a chain of screens and check each one in turn. PBX is the shared expected text for
 * every speak-live or call button that cannot place a real call.
 */
package com.example.android.hospitalityportal;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.example.android.hospitalityportal.Screens.PBX;
import static com.example.android.hospitalityportal.Screens.assertOpens;
import static com.example.android.hospitalityportal.Screens.assertToast;
import static com.example.android.hospitalityportal.Screens.open;
import static com.example.android.hospitalityportal.Screens.tap;
import static com.example.android.hospitalityportal.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuestScreensTest {

    /**
     * Each of the four climate buttons must answer with its own refusal toast; none of them may
     * open another screen.
     */
    @Test
    public void airConditioningAnswersThatNoneIsConfigured() {
        Activity screen = open(AirConditioningScreenActivity.class);
        assertToast(screen, R.id.airConditioningScreen_onOffButton, "No Air Conditioning is currently configured");
        assertToast(screen, R.id.airConditioningScreen_fanControlButton, "Fan can not be controlled");
        assertToast(screen, R.id.airConditioningScreen_lowerTemperatureButton, "Temperature can not be decreased");
        assertToast(screen, R.id.airConditioningScreen_higherTemperatureButton, "Temperature can not be increased");
    }

    /**
     * The bar screen has only two buttons to check: the unavailable notice and speak-live.
     */
    @Test
    public void barIsUnavailableAndSpeaksLive() {
        Activity screen = open(BarScreenActivity.class);
        assertToast(screen, R.id.barScreen_barUnavailableButton, "This bar is not available");
        assertToast(screen, R.id.barScreen_speakLiveButton, PBX);
    }

    /**
     * Expects the check-in line to read two days ago and the eleven dated rows to fall in three
     * groups: rows 1 to 3 two days ago, 4 to 7 yesterday, 8 to 11 today. The nested ternary maps
     * index 0 to 2, 3 to 6 and 7 to 10 onto those days; for index 5, item < 3 fails and item < 7
     * holds, so yesterday is expected.
     */
    @Test
    public void billDatesItsItemsOverTheLastThreeDaysAndSpeaksLive() {
        Activity screen = open(BillScreenActivity.class);
        String today = day(0), yesterday = day(-1), twoDaysAgo = day(-2);
        assertEquals("Check-In: " + twoDaysAgo, text(screen, R.id.billScreen_checkInDateTextView));
        int[] items = {R.id.billScreen_Date_1_TextView, R.id.billScreen_Date_2_TextView, R.id.billScreen_Date_3_TextView,
                R.id.billScreen_Date_4_TextView, R.id.billScreen_Date_5_TextView, R.id.billScreen_Date_6_TextView,
                R.id.billScreen_Date_7_TextView, R.id.billScreen_Date_8_TextView, R.id.billScreen_Date_9_TextView,
                R.id.billScreen_Date_10_TextView, R.id.billScreen_Date_11_TextView};
        for (int item = 0; item < items.length; item++) {
            // The message carries the one-based row number, so a failure names which row held the
            // wrong date.
            assertEquals("item " + (item + 1), item < 3 ? twoDaysAgo : item < 7 ? yesterday : today, text(screen, items[item]));
        }
        assertToast(screen, R.id.billScreen_speakLiveButton, PBX);
    }

    /**
     * Builds an expected label by shifting today's calendar by offset days and formatting it as
     * short month, slash, unpadded day. Calendar.add rolls over month and year ends, so an offset
     * of -1 on the first of a month yields the last day of the previous month; formatting uses the
     * default locale and time zone.
     */
    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        return new SimpleDateFormat("LLL/d").format(day.getTime());
    }

    @Test
    public void brightnessLacksThePrivilege() {
        // Only the blank button is checked; the toast must mention the missing privilege.
        assertToast(open(BrightnessScreenActivity.class), R.id.brightnessScreen_blankButton, "does not have enough privilege");
    }

    @Test
    public void conciergeCannotRecordAndSpeaksLive() {
        // The microphone button must report that the server is unreachable, while speak-live
        // answers with the shared call text.
        Activity screen = open(ConciergeScreenActivity.class);
        assertToast(screen, R.id.conciergeScreen_microphoneButton, "there is no connection to the server");
        assertToast(screen, R.id.conciergeScreen_speakLiveButton, PBX);
    }

    @Test
    public void curtainsAnswerThatNoAutomationIsConfigured() {
        // Both curtain selectors share one message, and the movement button has its own.
        Activity screen = open(CurtainsScreenActivity.class);
        assertToast(screen, R.id.curtainsScreen_curtain1Button, "Ths curtain can not be selected");
        assertToast(screen, R.id.curtainsScreen_curtain2Button, "Ths curtain can not be selected");
        assertToast(screen, R.id.curtainsScreen_curtainsMovementButton, "The curtains can not be moved");
    }

    @Test
    public void doorSecurityCallsThroughThePbx() {
        // The security button is expected to answer with the same call text as the speak-live
        // buttons.
        assertToast(open(DoorScreenActivity.class), R.id.doorScreen_securityButton, PBX);
    }

    @Test
    public void eventsExpressCheckoutAndPoolSpeakLive() {
        // Three screens share one test because each has only its speak-live button to check; each
        // open creates a separate activity.
        assertToast(open(EventsScreenActivity.class), R.id.eventsScreen_speakLiveButton, PBX);
        assertToast(open(ExpressCheckoutScreenActivity.class), R.id.expressCheckoutScreen_speakLiveButton, PBX);
        assertToast(open(PoolScreenActivity.class), R.id.poolScreen_speakLiveButton, PBX);
    }

    @Test
    public void fitnessAnswersItsButtonsAndSpeaksLive() {
        // Booking, fitness menu and personal trainer each answer with their own toast text before
        // the speak-live button is checked.
        Activity screen = open(FitnessScreenActivity.class);
        assertToast(screen, R.id.fitnessScreen_bookNowButton, "Fitness Reservation system is not available");
        assertToast(screen, R.id.fitnessScreen_fitnessButton, "FITNESS menu");
        assertToast(screen, R.id.fitnessScreen_personalButton, "PERSONAL TRAINER");
        assertToast(screen, R.id.fitnessScreen_speakLiveButton, PBX);
    }

    @Test
    public void housekeepingRequestsAnswerThatTheServerIsDown() {
        // Each of the three housekeeping requests has its own refusal text, followed by the
        // speak-live button.
        Activity screen = open(HousekeepingScreenActivity.class);
        assertToast(screen, R.id.housekeepingScreen_extraTowelsButton, "Extra towels can not be requested now");
        assertToast(screen, R.id.housekeepingScreen_laundryButton, "Laundry pickup request can not be made now");
        assertToast(screen, R.id.housekeepingScreen_makeUpRoomButton, "Make up room request can not be made now");
        assertToast(screen, R.id.housekeepingScreen_speakLiveButton, PBX);
    }

    @Test
    public void lightsAnswerThatNoAutomationIsConfigured() {
        // Lights 1, 4 and 6 expect the singular message and 2, 3 and 5 the plural one; the dimmer
        // and on/off buttons each have their own.
        Activity screen = open(LightsScreenActivity.class);
        assertToast(screen, R.id.lightsScreen_light1Button, "This light can not be selected");
        assertToast(screen, R.id.lightsScreen_light2Button, "These lights can not be selected");
        assertToast(screen, R.id.lightsScreen_light3Button, "These lights can not be selected");
        assertToast(screen, R.id.lightsScreen_light4Button, "This light can not be selected");
        assertToast(screen, R.id.lightsScreen_light5Button, "These lights can not be selected");
        assertToast(screen, R.id.lightsScreen_light6Button, "This light can not be selected");
        assertToast(screen, R.id.lightsScreen_lightsIntensityButton, "The lights can not be dimmered");
        assertToast(screen, R.id.lightsScreen_onOffButton, "No Lighting Automation System is currently configured");
    }

    @Test
    public void luggageRetrievalIsConfirmedAndBothScreensSpeakLive() {
        // The retrieval button is followed with tap, and the returned screen's class is checked
        // before its own speak-live button is tested.
        Activity screen = open(LuggageScreenActivity.class);
        assertToast(screen, R.id.luggageScreen_speakLiveButton, PBX);
        Activity retrieved = tap(screen, R.id.luggageScreen_requestRetrievalButton);
        assertEquals(LuggageWillBeRetrievedScreenActivity.class, retrieved.getClass());
        // This id spells "retrieved" with a lower-case r, unlike the tray screen's id, and must
        // match the layout as written.
        assertToast(retrieved, R.id.luggageWillBeretrievedScreen_speakLiveButton, PBX);
    }

    @Test
    public void trayRetrievalIsConfirmedAndBothScreensSpeakLive() {
        // Follows the same pattern as the luggage test, ending on
        // TrayWillBeRetrievedScreenActivity and its speak-live toast.
        Activity screen = open(TakeMyTrayScreenActivity.class);
        assertToast(screen, R.id.takeMyTrayScreen_speakLiveButton, PBX);
        Activity retrieved = tap(screen, R.id.takeMyTrayScreen_requestRetrievalButton);
        assertEquals(TrayWillBeRetrievedScreenActivity.class, retrieved.getClass());
        assertToast(retrieved, R.id.trayWillBeRetrievedScreen_speakLiveButton, PBX);
    }

    @Test
    public void myFamilyScreensLeadToEachOtherAndSpeakLive() {
        // Checks navigation in both directions: screen 1's grandma button opens screen 3 directly,
        // its camila button opens screen 2, screen 2's grandma opens screen 3, and screen 3's
        // camila leads back to screen 2.
        Activity first = open(MyFamily1ScreenActivity.class);
        assertToast(first, R.id.myFamily1Screen_speakLiveButton, PBX);
        assertOpens(first, R.id.myFamily1Screen_grandmaButton, MyFamily3ScreenActivity.class);
        Activity camila = tap(first, R.id.myFamily1Screen_camilaButton);
        assertEquals(MyFamily2ScreenActivity.class, camila.getClass());
        assertToast(camila, R.id.myFamily2Screen_speakLiveButton, PBX);
        Activity grandma = tap(camila, R.id.myFamily2Screen_grandmaButton);
        assertEquals(MyFamily3ScreenActivity.class, grandma.getClass());
        assertToast(grandma, R.id.myFamily3Screen_speakLiveButton, PBX);
        assertOpens(grandma, R.id.myFamily3Screen_camilaButton, MyFamily2ScreenActivity.class);
    }

    @Test
    public void restaurantsLeadToEachOtherAndAnswerTheirButtons() {
        // Walks from the first restaurant to the second and back, checking the book, menu and
        // speak-live toasts along the way; only the first screen is checked for a booking button.
        Activity majestic = open(Restaurant1ScreenActivity.class);
        assertToast(majestic, R.id.restaurant1Screen_bookNowButton, "no Reservation system is available");
        assertToast(majestic, R.id.restaurant1Screen_menuButton, "menu of Majestic");
        assertToast(majestic, R.id.restaurant1Screen_speakLiveButton, PBX);
        Activity ipanema = tap(majestic, R.id.restaurant1Screen_ipanemaButton);
        assertEquals(Restaurant2ScreenActivity.class, ipanema.getClass());
        assertToast(ipanema, R.id.restaurant2Screen_menuButton, "menu of Ipanema");
        assertToast(ipanema, R.id.restaurant2Screen_speakLiveButton, PBX);
        assertOpens(ipanema, R.id.restaurant2Screen_majesticButton, Restaurant1ScreenActivity.class);
    }

    @Test
    public void roomServiceOrderGoesFromTheMenuToTheSummary() {
        // Traces an order through four screens in sequence: menu, soup detail, cart, then summary.
        // The detail screen's back returns to the menu, the cart's cancel goes to the main screen,
        // and place order leads to the summary.
        Activity menu = open(RoomService1ScreenActivity.class);
        assertToast(menu, R.id.roomService1Screen_speakLiveButton, PBX);
        Activity soup = tap(menu, R.id.roomService1Screen_onionSoupButton);
        assertEquals(RoomService2ScreenActivity.class, soup.getClass());
        assertToast(soup, R.id.roomService2Screen_wineSuggestionCartButton, "wine suggested");
        assertToast(soup, R.id.roomService2Screen_speakLiveButton, PBX);
        assertOpens(soup, R.id.roomService2Screen_backButton, RoomService1ScreenActivity.class);
        Activity cart = tap(soup, R.id.roomService2Screen_addToCartButton);
        assertEquals(RoomService3ScreenActivity.class, cart.getClass());
        assertToast(cart, R.id.roomService3Screen_speakLiveButton, PBX);
        assertOpens(cart, R.id.roomService3Screen_cancelOrderButton, MainScreenActivity.class);
        Activity summary = tap(cart, R.id.roomService3Screen_placeOrderButton);
        assertEquals(RoomService4ScreenActivity.class, summary.getClass());
        assertToast(summary, R.id.roomService4Screen_rescheduleDeliveryButton, "Delivery can not be rescheduled now");
        assertToast(summary, R.id.roomService4Screen_speakLiveButton, PBX);
        // Clicked directly instead of through tap, because back is expected to finish the summary
        // rather than start another screen.
        summary.findViewById(R.id.roomService4Screen_backButton).performClick();
        assertTrue("back returns to the cart that opened the summary", summary.isFinishing());
        // The remaining checks reuse the finishing summary instance; both its cancel and
        // place-order buttons must lead to the main screen.
        assertOpens(summary, R.id.roomService4Screen_cancelOrderButton, MainScreenActivity.class);
        assertOpens(summary, R.id.roomService4Screen_placeOrderButton, MainScreenActivity.class);
    }

    @Test
    public void spaAnswersItsButtonsAndSpeaksLive() {
        Activity screen = open(SpaScreenActivity.class);
        assertToast(screen, R.id.spaScreen_bookNowButton, "Spa Reservation system is not available");
        assertToast(screen, R.id.spaScreen_spaButton, "SPA menu");
        assertToast(screen, R.id.spaScreen_fitnessButton, "FITNESS menu");
        assertToast(screen, R.id.spaScreen_speakLiveButton, PBX);
    }

    @Test
    public void telephoneCallsAnswerAndItsButtonsOpenTheirScreens() {
        // Operator and reception calls answer with toasts, while emergency, recents and voicemail
        // each start their own screen.
        Activity screen = open(TelephoneScreenActivity.class);
        assertToast(screen, R.id.telephoneScreen_CallOperatorButton, "A call to the operator cannot be made now");
        assertToast(screen, R.id.telephoneScreen_CallReceptionButton, "A call to the reception cannot be made now");
        assertOpens(screen, R.id.telephoneScreen_emergencyCallButton, EmergencyCallScreenActivity.class);
        assertOpens(screen, R.id.telephoneScreen_recentsButton, RecentsScreenActivity.class);
        assertOpens(screen, R.id.telephoneScreen_voicemailButton, VoicemailScreenActivity.class);
    }

    @Test
    public void emergencyCallCallsThroughThePbxOrCancelsToTheTelephone() {
        // Call answers with the shared call text, and cancel returns to the telephone screen.
        Activity screen = open(EmergencyCallScreenActivity.class);
        assertToast(screen, R.id.emergency_call_screen_callButton, PBX);
        assertOpens(screen, R.id.emergency_call_screen_cancelButton, TelephoneScreenActivity.class);
    }

    @Test
    public void recentCallsEachNameTheirNumber() {
        // Each recent-call button must quote its number in single quotes, except call 2, which
        // must say the number is unknown.
        Activity screen = open(RecentsScreenActivity.class);
        assertToast(screen, R.id.recentsScreen_Call1Button, "'+55 11 5550 0100'");
        assertToast(screen, R.id.recentsScreen_Call2Button, "the caller's number is unknown");
        assertToast(screen, R.id.recentsScreen_Call3Button, "'5550-0100'");
        assertToast(screen, R.id.recentsScreen_Call4Button, "'(555)555-0199'");
        assertToast(screen, R.id.recentsScreen_Call5Button, "'95550-0123'");
        assertOpens(screen, R.id.recentsScreen_telefoneButton, TelephoneScreenActivity.class);
    }

    @Test
    public void voicemailLeadsBackToTheTelephone() {
        // Uses the telefoneButton id that VoicemailScreenActivity looks up, and expects it to
        // start the telephone screen.
        assertOpens(open(VoicemailScreenActivity.class), R.id.voicemailScreen_telefoneButton, TelephoneScreenActivity.class);
    }

    @Test
    public void wakeupProgrammingSpeaksLive() {
        // Only the speak-live toast is checked; the home button is not covered here.
        assertToast(open(WakeupProgrammingScreenActivity.class), R.id.wakeupProgrammingScreen_speakLiveButton, PBX);
    }
}
