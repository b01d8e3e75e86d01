/*
 * Shows a full-screen family page whose buttons open MyFamily2ScreenActivity,
 * MyFamily3ScreenActivity or MainScreenActivity, plus a live-call button that only shows a notice.
 * onCreate binds the buttons and clears their text; onStart shows the current time and registers a
 * time-tick receiver that onStop removes, so the date-time label refreshes each minute while the
 * screen is visible.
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

public class MyFamily1ScreenActivity extends AppCompatActivity {
    BroadcastReceiver _broadcastReceiver;
    Button camilaButton;
    private TextView dateTimeTextView;
    Button grandmaButton;
    Button homeButton;
    private View myImmersiveModeView;
    Button speakLiveButton;
    /**
     * Formats the label as full weekday, short month and day, a bullet, then 12-hour time with
     * AM/PM in the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_family1_screen_activity);
        myImmersiveModeView = getWindow().getDecorView();
        // Immersive full-screen mode: hide the status and navigation bars
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );
        camilaButton = findViewById(R.id.myFamily1Screen_camilaButton);
        // Clearing the text leaves the button with no visible label; every button on this screen
        // is treated the same way.
        camilaButton.setText("");
        camilaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens MyFamily2ScreenActivity with a plain intent and leaves this activity on
                // the back stack.
                startActivity(new Intent(MyFamily1ScreenActivity.this.getBaseContext(), MyFamily2ScreenActivity.class));
            }
        });
        homeButton = findViewById(R.id.myFamily1Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MyFamily1ScreenActivity.this.getBaseContext(), MainScreenActivity.class));
            }
        });
        grandmaButton = findViewById(R.id.myFamily1Screen_grandmaButton);
        grandmaButton.setText("");
        grandmaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens MyFamily3ScreenActivity the same way.
                startActivity(new Intent(MyFamily1ScreenActivity.this.getBaseContext(), MyFamily3ScreenActivity.class));
            }
        });
        speakLiveButton = findViewById(R.id.myFamily1Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No call is placed; the handler only shows a long-duration toast that explains
                // why.
                Toast toast = Toast.makeText(MyFamily1ScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                // Centers the toast vertically instead of using the default bottom position.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
    }

    public void onPause() {
        super.onPause();
        // Turns off the transition animation when this screen leaves the foreground.
        overridePendingTransition(0, 0);
    }

    public void onStart() {
        super.onStart();
        dateTimeTextView = findViewById(R.id.myFamily1Screen_dateTimeTextView);
        // Fills the label at once because the first tick can arrive up to a minute later.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
        _broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Only the per-minute time-tick action, matched by exact string equality, updates
                // the label.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void onStop() {
        super.onStop();
        // Unregisters the receiver from the last onStart; the null check skips the call when none
        // has been created.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
