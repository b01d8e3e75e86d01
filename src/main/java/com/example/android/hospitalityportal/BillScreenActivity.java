/*
 * Shows a bill screen with home and speak-live buttons and a set of date labels computed relative
 * to today. onCreate hides the system bars and wires the two buttons; onStart fills the clock,
 * registers a minute-tick receiver for it, and writes the check-in date and eleven item dates
 * using addDays. The clock label follows each tick, while the bill dates are recomputed only when
 * onStart runs again. onStop unregisters the receiver and onPause removes the transition
 * animation.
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
import java.util.Calendar;
import java.util.Date;

public class BillScreenActivity extends AppCompatActivity {

    Button homeButton;
    Button speakLiveButton;

    private TextView dateTimeTextView;
    /**
     * Clock format, e.g. "Tuesday, Sep 10 • 11:45 AM", in the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    /**
     * Replaced on every onStart and unregistered in onStop; null only before the first onStart.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    /**
     * These label fields are looked up and filled in onStart, not onCreate, so their text is
     * rebuilt each time the screen starts.
     */
    TextView billScreen_checkInDateTextView;
    TextView billScreen_Date_1_TextView;
    TextView billScreen_Date_2_TextView;
    TextView billScreen_Date_3_TextView;
    TextView billScreen_Date_4_TextView;
    TextView billScreen_Date_5_TextView;
    TextView billScreen_Date_6_TextView;
    TextView billScreen_Date_7_TextView;
    TextView billScreen_Date_8_TextView;
    TextView billScreen_Date_9_TextView;
    TextView billScreen_Date_10_TextView;
    TextView billScreen_Date_11_TextView;
    /**
     * Short month and day separated by a slash, e.g. "Mar/4"; the item format below uses the same
     * pattern and both use the default locale.
     */
    private final SimpleDateFormat _sdfCheckInDate = new SimpleDateFormat("LLL/d");
    private final SimpleDateFormat _sdfItemDate = new SimpleDateFormat("LLL/d");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_screen_activity);

        //put in Immersive Mode
        myImmersiveModeView = getWindow().getDecorView();
        // Applied only here in onCreate, so the bars are hidden from the moment the layout is
        // shown.
        myImmersiveModeView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Home
        homeButton = (Button) findViewById(R.id.billScreen_homeButton);
        // Clears label text so the home button shows only its non-text appearance.
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No flags and no finish call here; this screen stops through the normal
                // lifecycle, which triggers onStop and the receiver release.
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(intent);
            }
        });

        // Speak Live
        speakLiveButton = (Button) findViewById(R.id.billScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Long centred toast; no call is placed by this button.
                Toast alert = Toast.makeText(BillScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                alert.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                alert.show();
            }
        });

   }

    @Override
    public void onPause() {
        super.onPause();
        // Suppresses the animation of the transition pending at pause time, e.g. after the home
        // button starts the main screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        //text date/time
        dateTimeTextView = (TextView) findViewById(R.id.billScreen_dateTimeTextView);
        // Written before the receiver exists because the first tick comes only at the next whole
        // minute.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent intent) {
                // The filter lets only TIME_TICK through, so every delivered intent reformats the
                // clock.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        //register the broadcast receiver
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

       // Check-in date
        billScreen_checkInDateTextView = (TextView) findViewById(R.id.billScreen_checkInDateTextView);
        // Check-in is always two calendar days before now; run on Mar 1 of a non-leap year it
        // reads "Check-In: Feb/27".
        billScreen_checkInDateTextView.setText("Check-In: " + _sdfCheckInDate.format(addDays(new Date(), -2)));
        billScreen_Date_1_TextView = (TextView) findViewById(R.id.billScreen_Date_1_TextView);
        // Rows 1 to 3 carry the check-in day, rows 4 to 7 the day before today and rows 8 to 11
        // today; each row calls new Date separately, so a start just before midnight can give
        // neighbouring rows different days.
        billScreen_Date_1_TextView.setText(_sdfItemDate.format(addDays(new Date(), -2)));
        billScreen_Date_2_TextView = (TextView) findViewById(R.id.billScreen_Date_2_TextView);
        billScreen_Date_2_TextView.setText(_sdfItemDate.format(addDays(new Date(), -2)));
        billScreen_Date_3_TextView = (TextView) findViewById(R.id.billScreen_Date_3_TextView);
        billScreen_Date_3_TextView.setText(_sdfItemDate.format(addDays(new Date(), -2)));
        billScreen_Date_4_TextView = (TextView) findViewById(R.id.billScreen_Date_4_TextView);
        billScreen_Date_4_TextView.setText(_sdfItemDate.format(addDays(new Date(), -1)));
        billScreen_Date_5_TextView = (TextView) findViewById(R.id.billScreen_Date_5_TextView);
        billScreen_Date_5_TextView.setText(_sdfItemDate.format(addDays(new Date(), -1)));
        billScreen_Date_6_TextView = (TextView) findViewById(R.id.billScreen_Date_6_TextView);
        billScreen_Date_6_TextView.setText(_sdfItemDate.format(addDays(new Date(), -1)));
        billScreen_Date_7_TextView = (TextView) findViewById(R.id.billScreen_Date_7_TextView);
        billScreen_Date_7_TextView.setText(_sdfItemDate.format(addDays(new Date(), -1)));
        billScreen_Date_8_TextView = (TextView) findViewById(R.id.billScreen_Date_8_TextView);
        billScreen_Date_8_TextView.setText(_sdfItemDate.format(new Date()));
        billScreen_Date_9_TextView = (TextView) findViewById(R.id.billScreen_Date_9_TextView);
        billScreen_Date_9_TextView.setText(_sdfItemDate.format(new Date()));
        billScreen_Date_10_TextView = (TextView) findViewById(R.id.billScreen_Date_10_TextView);
        billScreen_Date_10_TextView.setText(_sdfItemDate.format(new Date()));
        billScreen_Date_11_TextView = (TextView) findViewById(R.id.billScreen_Date_11_TextView);
        billScreen_Date_11_TextView.setText(_sdfItemDate.format(new Date()));

    }

    /**
     * Shifts a date by whole calendar days in the default time zone; Calendar.add carries over
     * month and year ends, e.g. Jan 1 with -2 gives Dec 30 of the previous year, and 0 returns the
     * same instant as a new Date object.
     */
    private static Date addDays(Date startDate, int days)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        c.add(Calendar.DATE, days);
        return c.getTime();
    }


    @Override
    public void onStop() {
        super.onStop();
//unregister the broadcast receiver
        if (_broadcastReceiver != null) {
            // Releases the receiver registered in onStart; each onStop follows an onStart, so each
            // receiver is unregistered once.
            unregisterReceiver(_broadcastReceiver);
        }
    }

}
