/*
 * Shows a menu of three screens (minibar, room status and device sanitizing) plus a home button.
 * It is reached from the entry screen's OK button and uses the same full-screen mode and live
 * date-and-time label as the home screen. onCreate wires each button to start its activity.
 * onStart shows the time and registers a minute-tick receiver that onStop unregisters, so the
 * label only refreshes while the screen is visible.
 */
package com.example.android.hospitalityportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MinibarRoomStatusChooseScreenActivity extends AppCompatActivity
{

    /**
     * All four are assigned in onCreate, and each gets cleared text and a click handler that
     * starts one activity.
     */
    Button homeButton, minibarButton, roomStatusButton, sanitizeThisDeviceButton;
    private TextView dateTimeTextView;
    BroadcastReceiver _broadcastReceiver;
    private View myImmersiveModeView;

    /**
     * Uses the same pattern as the home screen's clock; it is only called on the main thread, from
     * onStart and from the receiver.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which return null when the layout is not yet
        // inflated.
        setContentView(R.layout.minibar_room_status_choose_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );

        homeButton = findViewById(R.id.minibarRoomStatusChoose_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MinibarRoomStatusChooseScreenActivity.this.getBaseContext(), MainScreenActivity.class));
            }
        });

        minibarButton = findViewById(R.id.minibarRoomStatusChoose_MinibarButton);
        minibarButton.setText("");
        minibarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MinibarRoomStatusChooseScreenActivity.this.getBaseContext(), MinibarScreenActivity.class));
            }
        });

        roomStatusButton = findViewById(R.id.minibarRoomStatusChoose_RoomStatusButton);
        roomStatusButton.setText("");
        roomStatusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MinibarRoomStatusChooseScreenActivity.this.getBaseContext(), RoomStatusScreenActivity.class));
            }
        });

        sanitizeThisDeviceButton = findViewById(R.id.minibarRoomStatusChoose_SanitizeThisDeviceButton);
        sanitizeThisDeviceButton.setText("");
        sanitizeThisDeviceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MinibarRoomStatusChooseScreenActivity.this.getBaseContext(), SanitizeThisDeviceScreenActivity.class));
            }
        });
    }

    public void onPause() {
        // Zero for both animations removes the transition when the next screen starts over this
        // one.
        super.onPause();

        // get rid of the activity animation so the home screen does not slide on and off the screen
        overridePendingTransition(0, 0);
    }

    //Listening to intents to "wake up" the watches (usually as often as every minute)
    public void onStart(){
        super.onStart();

        // Display the date AND the time on the screen
        dateTimeTextView = (TextView) findViewById(R.id.minibarRoomStatusChoose_dateTimeTextView);
        // The time is shown immediately, because the tick broadcast only arrives at the next
        // minute boundary.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Add an event listener that updates the watch whenever the time tick changes
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This code is executed EVERY MINUTE
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Registered in code on every onStart, as the tick broadcast requires. It is delivered on
        // the main thread, so the view can be updated directly.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void onStop(){
        // Pairs with the registration in onStart, so the clock receiver does not outlive the
        // visible period.
        super.onStop();
        // If the activity is no longer running, don't run the 'clock updater' code
        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);
    }
}
