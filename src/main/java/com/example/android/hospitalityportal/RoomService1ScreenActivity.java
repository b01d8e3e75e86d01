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

/**
 * Room service menu screen. Every button either shows a toast or starts another screen without
 * finishing this one, and the corner clock is refreshed once a minute while the screen is visible.
 */
public class RoomService1ScreenActivity extends AppCompatActivity {
    // Immersive Mode view
    private View myImmersiveModeView;

    // Immersive Mode button
    Button homeButton;

    // Immersive Mode button
    Button onionSoupButton;

    // Immersive Mode button
    Button speakLiveButton;

    // For screen top right date & time display
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    /**
     * Formats with the default locale as it was when the activity was built: full weekday, short
     * month, day, then a 12-hour time with AM/PM.
     */
    private TextView dateTimeTextView;
    BroadcastReceiver _broadcastReceiver;  // observes every minute's tick


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_service1_screen_activity);

        // Set Immersive Mode view (immersive, fullscreen, hidden navigation, stable layout)
        myImmersiveModeView = getWindow().getDecorView();
        // These flags are set only in onCreate. When a swipe reveals the system bars, the hide
        // flags are cleared, and nothing in this class sets them again.
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );

        // Set button text and action: home
        homeButton = (Button) findViewById(R.id.roomService1Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to Main page
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Set button text and action: speak live
        speakLiveButton = (Button) findViewById(R.id.roomService1Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display pop-up message here
                Toast tstErrorDialog = Toast.makeText(RoomService1ScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.",
                        Toast.LENGTH_LONG);
                // Center the pop up Toast message on display
                tstErrorDialog.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                tstErrorDialog.show();
            }
        });

        // Set button text and action: onion soup
        onionSoupButton = (Button) findViewById(R.id.roomService1Screen_onionSoupButton);
        onionSoupButton.setText("");
        onionSoupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to onion soup page
                startActivity(new Intent(getBaseContext(), RoomService2ScreenActivity.class));
            }
        });
    }

    // When leaving this page:
    @Override
    public void onPause() {
        // Setting a zero transition while pausing applies to whichever screen a button just
        // started, so every exit from this screen is instant.
        super.onPause();
        // Immediate transfer, no animation
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        // The text is set here because TIME_TICK arrives only on minute boundaries. Without it,
        // the clock would be empty or stale until the next minute, including on return from
        // another screen.
        super.onStart();

        // Get TextView which shows screen date & time
        dateTimeTextView = (TextView) findViewById(R.id.roomService1Screen_dateTimeTextView);

        // Set TextView whit current date & time
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Now constantly check for date & time change
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {

                    // Update the date & time TextView
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // TIME_TICK reaches only receivers registered in code, not in the manifest. Each onStart
        // registers one new receiver, and onStop removes that same object.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        // _broadcastReceiver is assigned in every onStart, so after a start it is non-null here.
        super.onStop();

        // Remove broadcast receiver
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
