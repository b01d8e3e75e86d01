/*
 * Shows a brightness screen whose blank button only displays a centred long toast saying the app
 * lacks the privilege to change brightness, while the home button starts MainScreenActivity.
 * onCreate hides the system bars and wires both buttons. onStart shows the date and time and
 * registers a minute-tick receiver to refresh it, and onStop unregisters it. onPause switches off
 * the transition animation.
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

public class BrightnessScreenActivity extends AppCompatActivity {

    Button homeButton;
    Button blankButton;

    private TextView dateTimeTextView;
    /**
     * Default-locale clock format such as "Sunday, Dec 1 • 07:00 PM".
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    /**
     * A new receiver is stored here on every onStart; onStop reads it to unregister.
     */
    BroadcastReceiver _broadcastReceiver;

    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brightness_screen_activity);

        //put in Immersive Mode
        myImmersiveModeView = getWindow().getDecorView();
        // Set only in onCreate; a user swipe can bring the bars back and this class does not hide
        // them again.
        myImmersiveModeView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Home
        homeButton = (Button) findViewById(R.id.brightnessScreen_homeButton);
        homeButton.setText("");
        //this is the action listener
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(intent);
             }
        });

        // Blank
        blankButton = (Button) findViewById(R.id.brightnessScreen_blankButton);
        // Removes label text so only the button's non-text appearance from the layout shows.
        blankButton.setText("");
        //this is the action listener
        blankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen brightness is never changed by this handler; it only shows the
                // notice.
                Toast alert = Toast.makeText(BrightnessScreenActivity.this, "ATTENTION:\nThis demonstration app does not have enough privilege to change the screen brighteness.", Toast.LENGTH_LONG);
                alert.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                alert.show();
             }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the animation of the pending transition whenever the screen pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        //text date/time
        dateTimeTextView = (TextView) findViewById(R.id.brightnessScreen_dateTimeTextView);
        // Shown right away because the first tick only comes at the next minute boundary.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent intent) {
                // Only TIME_TICK intents reach this receiver through its filter, so each one
                // refreshes the label.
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
        if (_broadcastReceiver != null) {
            // Pairs with the registration in onStart so a stopped screen holds no receiver.
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
