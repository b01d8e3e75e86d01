/*
 * Shows a concierge screen whose microphone and speak-live buttons only display centred long
 * toasts saying recording and live calls are unavailable, while the home button starts
 * MainScreenActivity. onCreate hides the system bars and wires the three buttons. onStart writes
 * the current date and time and registers a minute-tick receiver to keep it current; onStop
 * unregisters that receiver, so the two must stay paired. onPause removes the transition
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
import java.util.Date;

public class ConciergeScreenActivity extends AppCompatActivity {

    Button homeButton;
    Button microphoneButton;
    Button speakLiveButton;

    private TextView dateTimeTextView;
    /**
     * Produces text like "Wednesday, Apr 3 • 10:15 AM" using the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    /**
     * Assigned a new receiver in each onStart and released in onStop; null only before the first
     * start.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concierge_screen_activity);

//put in Immersive Mode
        myImmersiveModeView = getWindow().getDecorView();
        // These flags are applied once here; once a swipe shows the bars, nothing in this class
        // hides them again.
        myImmersiveModeView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Home
        homeButton = (Button) findViewById(R.id.conciergeScreen_homeButton);
        // Clears label text so the button shows only its non-text appearance.
        homeButton.setText("");
        //this is the action listener
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished; it is stopped by the framework, and onStop then
                // releases the clock receiver.
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(intent);
             }
        });

        // Microphone
        microphoneButton = (Button) findViewById(R.id.conciergeScreen_microphoneButton);
        microphoneButton.setText("");
        microphoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No recording is started; the handler only shows this notice, centred vertically.
                Toast alert = Toast.makeText(ConciergeScreenActivity.this, "ATTENTION:\nYou can not record now\nbecause there is no connection to the server.", Toast.LENGTH_LONG);
                alert.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                alert.show();
            }
        });

        // Speak Live
        speakLiveButton = (Button) findViewById(R.id.conciergeScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No call is made; the same notice text appears on the bar and bill screens.
                Toast alert = Toast.makeText(ConciergeScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                alert.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                alert.show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Suppresses the animation of the transition pending when the screen pauses, e.g. after
        // the home button.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

//text date/time
        dateTimeTextView = (TextView) findViewById(R.id.conciergeScreen_dateTimeTextView);
        // Filled immediately, since the tick receiver first fires at the next whole minute.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent intent) {
                // The filter admits only TIME_TICK, so every delivered intent refreshes the clock.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
//register the broadcast receiver
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        super.onStop();
//unregister the broadcast receiver
        if (_broadcastReceiver != null) {
            // Matches the registration in onStart; unregistering a receiver that is not registered
            // would throw IllegalArgumentException.
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
