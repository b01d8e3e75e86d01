/*
 * Emergency call countdown screen. onCreate hides the system bars, hides a text view until later
 * and wires CANCEL, which opens TelephoneScreenActivity, and CALL, which only shows a toast that
 * no real call can be made. Each onStart sets up a clock refreshed by the per-minute time tick,
 * plus a ten-second countdown that beeps once a second. When the countdown ends the hidden text
 * view appears and the same toast is shown. onStop takes down the receiver, the timer and the tone
 * generator that onStart built.
 */
package com.example.android.hospitalityportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EmergencyCallScreenActivity extends AppCompatActivity
{
    private View myImmersiveModeView;

    Button cancelButton;
    Button callButton;

    /**
     * Kept invisible until the countdown's onFinish makes it visible.
     */
    TextView emergency_call_screen_tapadorTextView;

    /**
     * Shows the remaining seconds; it is written at start, on every tick and again on finish.
     */
    private TextView secondsCountDownTextView;
    private TextView dateTimeTextView;
    /**
     * Default locale, two-digit 12-hour hours with an AM/PM marker; shared by onStart and the
     * clock receiver.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");		// Sunday, Jan 6 • 9:46 AM
    /**
     * Null before the first onStart; each onStart replaces it with a new receiver, which onStop
     * unregisters.
     */
    BroadcastReceiver _broadcastReceiver;

    /**
     * A new generator is made in each onStart and released in onStop.
     */
    ToneGenerator beepToneGenerator;
    /**
     * Kept so onStop can cancel the countdown before it finishes.
     */
    CountDownTimer secondsCountDownTimer;

    TextView secondsCountDown;
    /**
     * Boxed counter shared with the timer callbacks: onStart sets it to 10 and each tick lowers it
     * by one.
     */
    Integer intSecondsCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) // Function is called automatically by Android.
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency_call_screen_activity);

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
        // TAP TO REPEAT TEXT VIEW.
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        emergency_call_screen_tapadorTextView = (TextView)findViewById(R.id.emergency_call_screen_tapadorTextView);
        // Initially, make the view invisible (not displayed), but still occupies space in the activity's layout.
        emergency_call_screen_tapadorTextView.setVisibility(View.INVISIBLE);
        // Empty text so the view carries no label of its own from the layout.
        emergency_call_screen_tapadorTextView.setText("");

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // EMERGENCY call cancel Button
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        cancelButton = (Button)findViewById(R.id.emergency_call_screen_cancelButton);
        // Clears the layout's label so the button shows no text.
        cancelButton.setText("");
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Display SCREEN DIALOG.
                Intent intent = new Intent(getBaseContext(), TelephoneScreenActivity.class);
                // Starting the telephone screen stops this one, and onStop then cancels the
                // countdown, so the finish toast does not appear after cancelling.
                startActivity(intent);
            }
        });

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // EMERGENCY call Button
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        callButton = (Button)findViewById(R.id.emergency_call_screen_callButton);
        callButton.setText("");
        callButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Toast toast = Toast.makeText(EmergencyCallScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                // Centers the toast vertically with no offset.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
    }

    // Remove transition when exiting this activity.
    public void onPause()
    {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // EMERGENCY DIALOG WATCH
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        dateTimeTextView = (TextView) findViewById(R.id.emergency_call_screen_dateTimeTextView);
        // Written at once because the first time tick can be up to a minute away.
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

        // Time ticks reach only receivers registered in code, so this registration is needed, and
        // it is undone in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // CALL DIALOG countdown seconds.
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        intSecondsCountDown = 10;
        secondsCountDownTextView = (TextView) findViewById(R.id.emergency_call_screen_secondsCountDownTextView);
        secondsCountDownTextView.setText( Integer.toString(intSecondsCountDown) );
        // Beeps play on the media stream at the generator's full volume of 100.
        beepToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        // start() is chained, so counting begins as soon as onStart runs; the returned timer is
        // stored so onStop can cancel it.
        secondsCountDownTimer = new CountDownTimer( (intSecondsCountDown*1000), 1000 )
        {
            public void onTick(long millisUntilFinished)
            {
                // The count is kept here rather than read from millisUntilFinished: from the 10
                // shown at start, the first tick shows 9, the next 8, and so on.
                intSecondsCountDown = intSecondsCountDown - 1;
                secondsCountDownTextView.setText( Integer.toString(intSecondsCountDown) );
                // Each tick also plays a 150 ms pip tone.
                beepToneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
            }

            public void onFinish()
            {
                // Reached only when the full ten seconds run out; a cancel in onStop skips this
                // step.
                emergency_call_screen_tapadorTextView.setVisibility(View.VISIBLE);
                // Shows again the last value the ticks reached, since onFinish does not lower the
                // count.
                secondsCountDownTextView.setText( Integer.toString(intSecondsCountDown) );

                // The same no-PBX message as the CALL button, shown on its own once the countdown
                // ends.
                Toast toast = Toast.makeText(EmergencyCallScreenActivity.this, "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        }.start();
    }

    public void onStop()
    {
        super.onStop();
        // Pairs with the registration in onStart; the null check covers a stop before any receiver
        // was created.
        if (_broadcastReceiver != null) { unregisterReceiver(_broadcastReceiver); }
        // Stop the countdown and its beeps when leaving the screen; onStart counts down again from 10.
        secondsCountDownTimer.cancel();
        // Done after the cancel above, so no later tick can call startTone on a released
        // generator; the next onStart creates a new one.
        beepToneGenerator.release();
    }
}
