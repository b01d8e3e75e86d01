/*
 * Shows one restaurant's screen full-screen, with a clock label and five buttons. onCreate sets
 * the layout, hides the system bars and wires the buttons. Home opens the main screen and another
 * button opens the second restaurant screen. The booking, menu and call buttons each show only a
 * centred long toast. onStart sets the clock and registers a per-minute time-tick receiver, and
 * onStop unregisters it, so the label refreshes only while the screen is visible. onPause disables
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

public class Restaurant1ScreenActivity extends AppCompatActivity {

    /**
     * Shows a notice that no booking can be made, rather than opening a booking flow.
     */
    Button bookNow;
    Button menuButton;
    Button speakLiveButton;
    Button homeButton;
    Button ipanemaButton;

    private View myImmersiveModeView;
    private TextView dateTimeTextView;
    /**
     * Clock text in the default locale. For example, 19:30 on a Saturday, August 10 gives
     * "Saturday, Aug 10 • 07:30 PM" in an English locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    /**
     * Created in onStart and unregistered in onStop. Null before the first start.
     */
    BroadcastReceiver _broadcastReceiver;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.restaurant1_screen_activity);

        // Immersive mode
        myImmersiveModeView = getWindow().getDecorView();

        // IMMERSIVE together with HIDE_NAVIGATION keeps both bars hidden until an edge swipe. The
        // layout flags let content sit under the bars without resizing.
        myImmersiveModeView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        bookNow = (Button)findViewById (R.id.restaurant1Screen_bookNowButton);
        // Clears any text the layout sets, leaving the button without a label.
        bookNow.setText("");

        bookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No reservation is attempted. The toast is the whole response to the tap.
                Toast message = Toast.makeText(Restaurant1ScreenActivity.this, "ATTENTION:\nBookings can not be made now\nbecause no Reservation system is available.", Toast.LENGTH_LONG);
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });


        menuButton = (Button)findViewById (R.id.restaurant1Screen_menuButton);
        menuButton.setText("");

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is described by a toast only, and no menu screen is opened.
                Toast message = Toast.makeText(Restaurant1ScreenActivity.this, "Here is shown the menu of Majestic.", Toast.LENGTH_LONG);
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });


        homeButton = (Button)findViewById (R.id.restaurant1Screen_homeButton);
        homeButton.setText("");

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });


        ipanemaButton = (Button)findViewById (R.id.restaurant1Screen_ipanemaButton);
        ipanemaButton.setText("");

        ipanemaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the second restaurant screen, whose matching button leads back here. This
                // screen is not finished first.
                startActivity(new Intent(getBaseContext(), Restaurant2ScreenActivity.class));
            }
        });


        speakLiveButton = (Button)findViewById (R.id.restaurant1Screen_speakLiveButton);
        speakLiveButton.setText("");

        speakLiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same no-call notice as the other screens. Nothing is dialled.
                Toast message = Toast.makeText(Restaurant1ScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Zero for both animations makes the change to the next screen instant.
        Restaurant1ScreenActivity.this.overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        dateTimeTextView = findViewById(R.id.restaurant1Screen_dateTimeTextView);
        // The time is shown at once, since the first tick may be almost a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Handled on the main thread, so the view is safe to update here. Only an exact
                // time-tick action redraws.
                if(intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // The time tick comes every minute and reaches only receivers registered in code.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Matches the onStart registration. A fresh receiver is built on the next start.
        if(_broadcastReceiver != null) unregisterReceiver(_broadcastReceiver);
    }

}
