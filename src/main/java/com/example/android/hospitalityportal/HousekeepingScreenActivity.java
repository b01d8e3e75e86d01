/*
 * Runs the housekeeping screen. onCreate hides the system bars, clears every button label and
 * wires the click handlers. Most handlers only pop a centered toast saying the request cannot be
 * made, while Home opens MainScreenActivity. A towel counter held in a field is stepped by the
 * plus and minus buttons and mirrored into a text view. onStart shows the current time and
 * registers a minute-tick receiver that keeps it current, and onStop unregisters that receiver, so
 * the clock runs only between those two calls.
 */
package com.example.android.hospitalityportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HousekeepingScreenActivity extends AppCompatActivity {

    Button plusExtraTowelButton;
    Button minusExtraTowelButton;
    Button extraTowelsButton;
    Button laundryButton;
    Button makeUpRoomButton;
    Button homeButton;
    Button speakLiveButton;

    TextView extraTowelCounterTextView;

    /**
     * The clock format is the full weekday name, a comma, the abbreviated month, the day of month,
     * a bullet, then two-digit 12-hour time with the AM/PM marker. No Locale is passed, so the
     * default locale decides the names. Both callers, onStart and the receiver, run on the main
     * thread, so the one formatter instance is not shared across threads.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    /**
     * A fresh receiver is created in each onStart and unregistered in onStop; the field is never
     * set back to null after unregistering.
     */
    BroadcastReceiver _broadcastReceiver;
    private TextView dateTimeTextView;
    /**
     * Requested towel count, held between 1 and 8 by the minus and plus handlers. It restarts at 2
     * on every new instance because it is not saved in the instance state. onCreate never writes
     * it to the text view, so until the first tap the text view shows whatever the layout holds.
     */
    private int intTowelCounter = 2;
    /**
     * Window decor view, used only in onCreate to apply the full-screen system UI flags.
     */
    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.housekeeping_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();

        // Hides the status and navigation bars and lays content out as if they were absent, so
        // views do not shift when the bars come and go. With plain IMMERSIVE rather than sticky, a
        // swipe from the edge brings the bars back, and they stay until the flags are set again,
        // which happens only here.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);

        /********************************************************************************** Extra Towels Button */
        extraTowelCounterTextView = (TextView) findViewById(R.id.housekeepingScreen_extraToweCounterTextView);

        minusExtraTowelButton = (Button) findViewById(R.id.housekeepingScreen_minusExtraTowelButton);
        // Clearing the label leaves the button with no text, whatever the layout gave it.
        minusExtraTowelButton.setText("");
        minusExtraTowelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Floor of 1: from 2 one tap gives 1 and updates the text, and further taps change
                // nothing.
                if (intTowelCounter > 1) {
                    --intTowelCounter;
                    extraTowelCounterTextView.setText(String.valueOf(intTowelCounter));
                }
            }
        });

        plusExtraTowelButton = (Button) findViewById(R.id.housekeepingScreen_plusExtraTowelButton);
        plusExtraTowelButton.setText("");
        plusExtraTowelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ceiling of 8: from 7 one tap gives 8 and the text shows 8, and at 8 a tap is
                // ignored.
                if (intTowelCounter < 8) {
                    ++intTowelCounter;
                    extraTowelCounterTextView.setText(String.valueOf(intTowelCounter));
                }
            }
        });

        extraTowelsButton = (Button) findViewById(R.id.housekeepingScreen_extraTowelsButton);
        extraTowelsButton.setText("");
        extraTowelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows a message; the towel count is neither read nor sent here.
                Toast toast = Toast.makeText(HousekeepingScreenActivity.this, "ATTENTION:\nExtra towels can not be requested now\nbecause the server is not available.", Toast.LENGTH_LONG);
                // CENTER_VERTICAL with zero x and y offsets puts the toast in the vertical middle
                // of the screen instead of its default spot near the bottom.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        /********************************************************************************** Housekeeping Buttons */
        laundryButton = (Button) findViewById(R.id.housekeepingScreen_laundryButton);
        laundryButton.setText("");
        laundryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast = Toast.makeText(HousekeepingScreenActivity.this, "ATTENTION:\nLaundry pickup request can not be made now\nbecause the server is not available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        makeUpRoomButton = (Button) findViewById(R.id.housekeepingScreen_makeUpRoomButton);
        makeUpRoomButton.setText("");
        makeUpRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast = Toast.makeText(HousekeepingScreenActivity.this, "ATTENTION:\nMake up room request can not be made now\nbecause the server is not available.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        /* ************************************************************************************ Home ******** */
        homeButton = (Button) findViewById(R.id.housekeepingScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainScreenActivity with no intent flags, so this screen stays on the back
                // stack below it unless the target's launch mode says otherwise.
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(intent);
            }
        });

        /* ************************************************************************************ Speak Live ******** */
        speakLiveButton = (Button) findViewById(R.id.housekeepingScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast = Toast.makeText(HousekeepingScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both the enter and exit animation removes the window transition for the
        // switch that is pending when this screen pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        ///////////////////////////////////////////////////////////////////////////////////////// watch

        dateTimeTextView = (TextView) findViewById(R.id.housekeepingScreen_dateTimeTextView);

        // Fills the clock at once, because the first tick broadcast can come up to a minute later.
        dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));
        // The system sends ACTION_TIME_TICK at each minute change and delivers it only to
        // receivers registered in code, not to ones declared in the manifest.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Registration here pairs with the unregister in onStop, so the clock updates only while
        // the screen is visible and no receiver is left behind after stop.
        registerReceiver(_broadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The check skips unregistering when no receiver has been created.
        if (_broadcastReceiver != null) {
            this.unregisterReceiver(_broadcastReceiver);
        }
    }
}
