/*
 * Checks the staff screens: the entry screen's code and password buttons each give a hint toast
 * and ok opens the choice screen. The choice screen opens the minibar, room status and sanitize
 * screens, and both screens' back and confirm buttons lead back to the choice.
 */
package com.example.android.hospitalityportal;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.android.hospitalityportal.Screens.assertOpens;
import static com.example.android.hospitalityportal.Screens.assertToast;
import static com.example.android.hospitalityportal.Screens.open;

@RunWith(RobolectricTestRunner.class)
public class StaffScreensTest {

    @Test
    public void entryGivesItsHintsAndOkOpensTheChoice() {
        Activity entry = open(MinibarRoomStatusEntryScreenActivity.class);
        // assertToast requires exactly one new toast per tap, so each hint button must toast once.
        assertToast(entry, R.id.minibarRoomStatusEntryScreen_CodeButton, "the housekeeper's code is always 3421");
        assertToast(entry, R.id.minibarRoomStatusEntryScreen_PasswordButton, "password is filled-in automatically");
        assertOpens(entry, R.id.minibarRoomStatusEntryScreen_okButton, MinibarRoomStatusChooseScreenActivity.class);
    }

    @Test
    public void choiceOpensMinibarRoomStatusAndSanitizing() {
        Activity choice = open(MinibarRoomStatusChooseScreenActivity.class);
        assertOpens(choice, R.id.minibarRoomStatusChoose_MinibarButton, MinibarScreenActivity.class);
        assertOpens(choice, R.id.minibarRoomStatusChoose_RoomStatusButton, RoomStatusScreenActivity.class);
        assertOpens(choice, R.id.minibarRoomStatusChoose_SanitizeThisDeviceButton, SanitizeThisDeviceScreenActivity.class);
    }

    @Test
    public void minibarBackAndPostingReturnToTheChoice() {
        Activity minibar = open(MinibarScreenActivity.class);
        assertOpens(minibar, R.id.minibarScreen_backButton, MinibarRoomStatusChooseScreenActivity.class);
        // The same minibar screen is tapped twice; getNextStartedActivity removes each intent it
        // returns, so this check sees only the posting button's intent.
        assertOpens(minibar, R.id.minibarScreen_confirmPostingButton, MinibarRoomStatusChooseScreenActivity.class);
    }

    @Test
    public void roomStatusBackAndConfirmReturnToTheChoice() {
        Activity roomStatus = open(RoomStatusScreenActivity.class);
        assertOpens(roomStatus, R.id.roomStatusScreen_backButton, MinibarRoomStatusChooseScreenActivity.class);
        assertOpens(roomStatus, R.id.roomStatusScreen_confirmStatusButton, MinibarRoomStatusChooseScreenActivity.class);
    }
}
