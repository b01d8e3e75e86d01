/*
 * Shows the wake-up programming page full-screen, where the home button starts the main screen and
 * the speak-live button only shows a long, centered toast saying no call can be made. A clock view
 * gets the current day and time in onStart and is then refreshed every minute by an
 * ACTION_TIME_TICK receiver that lives between onStart and onStop. onPause suppresses the
 * transition animation so screen changes happen without it.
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

public class WakeupProgrammingScreenActivity extends AppCompatActivity {
    Button speakLiveButton;
    Button homeButton;
    private View myImmersiveModeView;
    private TextView dateTimeTextView;
    /**
     * Produces full weekday, short month, unpadded day, a bullet, then a two-digit 12-hour hour,
     * minutes and AM/PM, ending for instance in 06:15 AM; it uses the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    BroadcastReceiver _broadcastReceiver;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wakeup_programming_screen_activity);

        // Immersive mode
        myImmersiveModeView = getWindow().getDecorView();

        // With IMMERSIVE rather than the sticky variant, a swipe from an edge shows the bars again
        // and they stay until these flags are reapplied.
        myImmersiveModeView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN );

        homeButton = (Button)findViewById (R.id.wakeupProgrammingScreen_homeButton);
        // Clears any label the layout gave the button.
        homeButton.setText("");

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });


        speakLiveButton = (Button)findViewById (R.id.wakeupProgrammingScreen_speakLiveButton);
        speakLiveButton.setText("");

        speakLiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // No call is attempted; the toast is the only response, and the test suite matches
                // this button's toast against a shared expected text.
                Toast message = Toast.makeText(WakeupProgrammingScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                // CENTER_VERTICAL with zero offsets shows the toast in the vertical middle of the
                // screen instead of near the bottom.
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Zero for both animation resources means leaving this screen plays no transition
        // animation.
        WakeupProgrammingScreenActivity.this.overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        dateTimeTextView = findViewById(R.id.wakeupProgrammingScreen_dateTimeTextView);
        // Set at once because time ticks come only at minute boundaries.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The intent filter already limits delivery to time ticks; the comparison keeps
                // the update tied to that single action.
                if(intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // A time-tick receiver must be registered in code, so a new one is created and registered
        // on every start and removed in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Pairs with the registration in onStart, so the receiver stops touching the view once the
        // screen is stopped.
        if(_broadcastReceiver != null) unregisterReceiver(_broadcastReceiver);
    }

}
