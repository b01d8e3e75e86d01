/*
 * Shows a full-screen weather page with one control, a home button that starts the main screen,
 * and a header clock. The clock text is set once in onStart and then rewritten by an
 * ACTION_TIME_TICK receiver registered in onStart and unregistered in onStop, so it advances once
 * a minute only while the screen is started. onPause drops the transition animation.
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

public class WeatherScreenActivity extends AppCompatActivity {
    BroadcastReceiver _broadcastReceiver;
    private TextView dateTimeTextView;
    Button homeButton;
    private View myImmersiveModeView;
    /**
     * Full weekday, short month, unpadded day, a bullet, then a two-digit 12-hour hour, minutes
     * and AM/PM, ending for instance in 04:50 PM.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_screen_activity);
        myImmersiveModeView = getWindow().getDecorView();
        // Immersive full-screen mode: hide the status and navigation bars
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );
        homeButton = findViewById(R.id.weatherScreen_homeButton);
        // Clears any label the layout gave the button.
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(WeatherScreenActivity.this.getBaseContext(), MainScreenActivity.class));
            }
        });
    }

    public void onPause() {
        super.onPause();
        // Zero for both animations suppresses the transition animation when this screen is left.
        overridePendingTransition(0, 0);
    }

    public void onStart() {
        super.onStart();
        dateTimeTextView = findViewById(R.id.weatherScreen_dateTimeTextView);
        // Filled immediately because the first tick may be up to a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
        _broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Time ticks reach only receivers registered in code, so each start registers a new
        // receiver and onStop removes it.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void onStop() {
        super.onStop();
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
