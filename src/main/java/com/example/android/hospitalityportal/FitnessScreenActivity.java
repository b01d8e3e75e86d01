/*
 * Fitness screen with a live date-and-time line and five buttons. HOME opens MainScreenActivity;
 * SPEAK WITH SOMEONE and BOOK NOW show toasts saying the call or booking can't be done; FITNESS
 * and PERSONAL TRAINER show toasts describing what would appear there. onCreate sets immersive
 * mode and wires every button. onStart shows the current time and registers for the per-minute
 * time tick, and onStop unregisters, so the clock refreshes only while the screen is visible.
 * onPause removes the exit transition.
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

public class FitnessScreenActivity extends AppCompatActivity
{
    /**
     * Decor view receiving the system UI flags; it is used only in onCreate.
     */
    private View myImmersiveModeView;

    /**
     * Unlike the three buttons made as local variables in onCreate, HOME and SPEAK WITH SOMEONE
     * are kept in fields.
     */
    Button homeButton;
    Button speakLiveButton;

    private TextView dateTimeTextView;
    /**
     * Formats in the default locale; hh gives two-digit 12-hour hours and a gives the AM/PM
     * marker. Used by onStart and by the receiver.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");		// Sunday, Jan 6 • 9:46 AM
    /**
     * Null until the first onStart; each start swaps in a new receiver, which onStop unregisters.
     */
    BroadcastReceiver _broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) // Function is called automatically by Android.
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitness_screen_activity);

        // Enable immersive mode Android hiding on-screen navigation bar (back-home-menu) and status bar.
        myImmersiveModeView = getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility(
            0
            | View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
        );

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // BOOK NOW Button
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        Button bookNowButton = (Button)findViewById(R.id.fitnessScreen_bookNowButton);
        // Empty text so the button carries no label from the layout.
        bookNowButton.setText("");
        bookNowButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Booking is not done here; the tap only shows this message.
                Toast toast = Toast.makeText(FitnessScreenActivity.this, "ATTENTION:\nBookings can not be made now\nbecause the Fitness Reservation system is not available.", Toast.LENGTH_LONG);
                // Vertically centered toast with no offset, shown for the long duration.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });


        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // FITNESS Button
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        Button fitnessButton = (Button)findViewById(R.id.fitnessScreen_fitnessButton);
        // Clears the layout label, as for the other buttons.
        fitnessButton.setText("");
        fitnessButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A toast takes the place of the fitness menu; no other screen is opened.
                Toast toast = Toast.makeText(FitnessScreenActivity.this, "Here is shown the FITNESS menu.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // PERSONAL TRAINER Button
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        Button personalButton = (Button)findViewById(R.id.fitnessScreen_personalButton);
        // Clears the layout label so the button shows no text.
        personalButton.setText("");
        personalButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only a message is shown; no trainer options screen is opened.
                Toast toast = Toast.makeText(FitnessScreenActivity.this, "Here is shown the PERSONAL TRAINER options.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // HOME Button
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        homeButton = (Button)findViewById(R.id.fitnessScreen_homeButton);
        // Empty text so the button shows no label of its own.
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Display SCREEN DIALOG.
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                // Opens the main screen on top without flags, so this screen stays in the back
                // stack.
                startActivity(intent);
            }
        });

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // SPEAK WITH SOMEONE Button
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        speakLiveButton = (Button)findViewById(R.id.fitnessScreen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The same no-PBX message the other screens show for call buttons.
                Toast toast = Toast.makeText(FitnessScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
    }

    // Remove transition when exiting this activity.
    public void onPause()
    {
        super.onPause();
        // Zero for both animations turns off the transition when the screen is left.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        dateTimeTextView = (TextView) findViewById(R.id.fitnessScreen_dateTimeTextView);
        // Shown at once because the first time tick may be up to a minute away.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Detect Android-clock Change.
        _broadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String strAction = intent.getAction();
                if (strAction.compareTo(Intent.ACTION_TIME_TICK) == 0) // Per Android OS, this Action is tested once per minute.
                {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };

        // ACTION_TIME_TICK reaches only receivers registered in code, so it is registered here and
        // must be unregistered in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void onStop()
    {
        super.onStop();
        // Pairs with the registration in onStart; the null check covers a stop before any receiver
        // was created.
        if (_broadcastReceiver != null) { unregisterReceiver(_broadcastReceiver); }
    }
}
