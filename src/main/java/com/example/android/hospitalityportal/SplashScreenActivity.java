/*
 * Shows a full-screen welcome page with a live clock and two continue buttons that both open
 * MainScreenActivity. onCreate sets immersive mode, shows a long centred toast saying the screen
 * appears once at check-in, wires both buttons and writes false to the static do-not-disturb flag
 * in Utils. onStart fills the clock and registers a minute-tick receiver that onStop unregisters,
 * so updates happen only while the screen is visible. onPause turns off the transition animation.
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

import com.example.android.hospitalityportal.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

// In order to show "date and time" there's the "onStart", "onStop" and "onCreate" functions and the "_sdf..." and "_broadcastReceiver" variables.

public class SplashScreenActivity extends AppCompatActivity {

    // Declare a variable for the view object
    private View myImmersiveModeView;

    private Button cliqueParaContinuarButton;
    /**
     * Second button with the same action as the first, so tapping either one continues to the main
     * screen.
     */
    private Button cliqueParaContinuarButton2;
    private TextView dateTimeTextView;
    /**
     * Gives text such as "Tuesday, Jan 14 • 08:00 AM": full weekday, short month, day, two-digit
     * 12-hour time and AM/PM.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d • hh:mm a");
    /**
     * Null until the first onStart creates it; onStop checks for that.
     */
    BroadcastReceiver _broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();
        // Hides both system bars; an edge swipe shows them again, and the LAYOUT flags keep
        // content laid out as if the bars were gone.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);

        Toast tw = Toast.makeText(this, "IMPORTANT\n\nThis screen is displayed only once, when the guest checks-in at the hotel.", Toast.LENGTH_LONG);
        // Centres the toast vertically with no offset.
        tw.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        tw.show();

        cliqueParaContinuarButton = (Button)findViewById(R.id.splashScreen_CliqueParaContinuarButton);
        // Removes any label text the layout set on the button.
        cliqueParaContinuarButton.setText("");
        cliqueParaContinuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so it stays on the back stack below the main
                // screen.
                Intent startScreenActivityIntent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(startScreenActivityIntent);
            }
        });

        cliqueParaContinuarButton2 = (Button)findViewById(R.id.splashScreen_CliqueParaContinuarButton2);
        cliqueParaContinuarButton2.setText("");
        cliqueParaContinuarButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target as the first button.
                Intent startScreenActivityIntent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(startScreenActivityIntent);
            }
        });

        // A static field in Utils, so the cleared value persists after this activity and is what
        // any later reader of the flag sees.
        Utils.gBlnDoNotDisturbOn = false;    // remove "do-not-disturb"
    }

    @Override
    public void onPause() {
        super.onPause();
        // Applies to the transition that triggered the pause, such as opening the main screen.
        overridePendingTransition(0, 0);    // no window switching animation
    }

    @Override
    public void onStart() {
        super.onStart();

        dateTimeTextView = (TextView)findViewById(R.id.splashScreen_dateTimeTextView);
        // Filled right away instead of waiting up to a minute for the first tick.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // This property will be the receiver of the broadcast action
        _broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Time ticks arrive once per minute and only to receivers registered in code;
                // compareTo == 0 is a plain string equality check on the action.
                if (intent.getAction().compareTo(android.content.Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // Register a broadcast for receiving a notification every minute
        registerReceiver(_broadcastReceiver, new IntentFilter(android.content.Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the receiver made in the matching onStart, so none stays registered after
        // the screen stops.
        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);
    }
}
