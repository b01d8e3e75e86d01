/*
 * Shows a recent-calls list full-screen, with a clock label, five call buttons, a home button and
 * a button to the telephone screen. onCreate sets the layout, hides the system bars and wires
 * every button. The five call buttons show only a short centred notice and place no call. One of
 * them reports an unknown caller, while the other four name a number. onStart fills the clock and
 * registers a per-minute time-tick receiver, which onStop unregisters, so the label updates only
 * while the screen is visible. onPause cancels the transition animation.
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

public class RecentsScreenActivity extends AppCompatActivity {

    /**
     * One button per list entry, each wired in onCreate to its own notice.
     */
    Button call1Button;
    Button call2Button;
    Button call3Button;
    Button call4Button;
    Button call5Button;
    Button telephoneButton;

    Button homeButton;

    private View myImmersiveModeView;
    private TextView dateTimeTextView;
    /**
     * Default-locale clock text. For example, 14:00 on a Monday, May 6 reads "Monday, May 6 •
     * 02:00 PM" in an English locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    /**
     * Null before the first onStart, and rebuilt on each start.
     */
    BroadcastReceiver _broadcastReceiver;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recents_screen_activity);

        // Immersive mode
        myImmersiveModeView = getWindow().getDecorView();

        // Set once in onCreate. With HIDE_NAVIGATION, IMMERSIVE keeps both bars hidden until the
        // user swipes in from an edge, and LAYOUT_STABLE stops the content from jumping when they
        // show.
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


        call1Button = (Button)findViewById (R.id.recentsScreen_Call1Button);
        // Clears any layout text, so the entry shows no label. Each call button repeats this step.
        call1Button.setText("");

        call1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast names the number but starts no call. LENGTH_SHORT keeps it brief,
                // unlike the long notices on other screens.
                Toast message = Toast.makeText(RecentsScreenActivity.this, "ATTENTION:\nA real call cannot be made to '+55 11 5550 0100'\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_SHORT);
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });


        call2Button = (Button)findViewById (R.id.recentsScreen_Call2Button);
        call2Button.setText("");

        call2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry's notice differs from the others: it says the caller's number is
                // unknown instead of naming one.
                Toast message = Toast.makeText(RecentsScreenActivity.this, "ATTENTION:\nA real call cannot be made because the caller's number is unknown.", Toast.LENGTH_SHORT);
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });


        call3Button = (Button)findViewById (R.id.recentsScreen_Call3Button);
        call3Button.setText("");

        call3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast message = Toast.makeText(RecentsScreenActivity.this, "ATTENTION:\nA real call cannot be made to '5550-0100'\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_SHORT);
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });


        call4Button = (Button)findViewById (R.id.recentsScreen_Call4Button);
        call4Button.setText("");

        call4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast message = Toast.makeText(RecentsScreenActivity.this, "ATTENTION:\nA real call cannot be made to '(555)555-0199'\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_SHORT);
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });


        call5Button = (Button)findViewById (R.id.recentsScreen_Call5Button);
        call5Button.setText("");

        call5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast message = Toast.makeText(RecentsScreenActivity.this, "ATTENTION:\nA real call cannot be made to '95550-0123'\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_SHORT);
                message.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                message.show();
            }
        });


        homeButton = (Button)findViewById (R.id.recentsScreen_homeButton);
        homeButton.setText("");

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the main screen. The recents screen is not finished, so it stays below.
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });


        telephoneButton = (Button)findViewById (R.id.recentsScreen_telefoneButton);
        telephoneButton.setText("");

        telephoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on to the telephone screen. This is the only button here that leads
                // anywhere other than home.
                startActivity(new Intent(getBaseContext(), TelephoneScreenActivity.class));
            }
        });
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Zero enter and exit animations make the switch to the next screen instant.
        RecentsScreenActivity.this.overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Filled now so the label is correct before the first tick, which can be up to a minute
        // away.
        dateTimeTextView = findViewById(R.id.recentsScreen_dateTimeTextView);
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The receiver runs on the main thread, so the TextView can be set directly. Only
                // the time-tick action changes the label.
                if(intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0)
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // The once-a-minute time tick can only be received by a receiver registered at runtime,
        // like this one.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Unregisters the receiver made in onStart, so ticks stop while the list is hidden.
        if(_broadcastReceiver != null) unregisterReceiver(_broadcastReceiver);
    }

}
