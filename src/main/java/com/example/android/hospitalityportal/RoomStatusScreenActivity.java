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

/**
 * Room status screen. Back and confirm both open a new MinibarRoomStatusChooseScreenActivity, and
 * neither finishes this screen nor records any status.
 */
public class RoomStatusScreenActivity extends AppCompatActivity {
    // Immersive Mode view
    private View myImmersiveModeView;

    // Immersive Mode button
    Button backButton;

    // Immersive Mode button
    Button confirmStatusButton;

    // Immersive Mode button
    Button homeButton;


    // For screen top right date & time display
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    /**
     * Formats with the default locale: full weekday, short month, day, then a 12-hour time with
     * AM/PM.
     */
    private TextView dateTimeTextView;
    BroadcastReceiver _broadcastReceiver;  // observes every minute's tick


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.room_status_screen_activity);

        // Set Immersive Mode view (immersive, fullscreen, hidden navigation, stable layout)
        myImmersiveModeView = getWindow().getDecorView();
        // These flags are set only in onCreate. Once a swipe reveals the bars, they stay visible
        // on this screen.
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );

        // Set button text and action: back
        backButton = (Button) findViewById(R.id.roomStatusScreen_backButton);
        backButton.setText("");
        // Back starts a new instance rather than calling finish(), so this screen stays on the
        // stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go back to page
                startActivity(new Intent(getBaseContext(),MinibarRoomStatusChooseScreenActivity.class));
            }
        });

        // Set button text and action: confirm status
        confirmStatusButton = (Button) findViewById(R.id.roomStatusScreen_confirmStatusButton);
        confirmStatusButton.setText("");
        confirmStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to page
                startActivity(new Intent(getBaseContext(),MinibarRoomStatusChooseScreenActivity.class));
            }
        });

        // Set button action: home
        homeButton = (Button) findViewById(R.id.roomStatusScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to main page
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });
    }
    // When leaving this page:
    @Override
    public void onPause() {
        // Setting a zero transition while pausing makes every exit from this screen instant.
        super.onPause();
        // Immediate transfer, no animation
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        // The clock is filled here because the first tick may be up to a minute away.
        super.onStart();

        // Get TextView which shows screen date & time
        dateTimeTextView = (TextView) findViewById(R.id.roomStatusScreen_dateTimeTextView);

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
        // TIME_TICK reaches only receivers registered in code. Each onStart registers one new
        // receiver, and onStop removes it.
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
