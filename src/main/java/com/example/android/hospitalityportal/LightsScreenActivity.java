/*
 * Runs the lights screen. onCreate hides the system bars, clears each button label and wires the
 * handlers. Home opens MainScreenActivity. The six light buttons, the intensity button and the
 * on/off button each show only a short centered toast saying no lighting system is configured, and
 * none of them changes any state. onStart shows the current time and registers a minute-tick
 * receiver that rewrites it. onStop unregisters that receiver, so the clock runs only while the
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

public class LightsScreenActivity extends AppCompatActivity {

    Button light1Button;
    Button light2Button;
    Button light3Button;
    Button light4Button;
    Button light5Button;
    Button light6Button;
    Button lightsIntensityButton;
    Button lightsOnOffButton;
    Button homeButton;

    /**
     * The clock format is the full weekday name, the abbreviated month and the day, a bullet, then
     * two-digit 12-hour time with AM/PM, in the default locale because no Locale is given.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    /**
     * Replaced by a new receiver in each onStart and unregistered in onStop, but never cleared
     * afterwards.
     */
    BroadcastReceiver _broadcastReceiver;
    private TextView dateTimeTextView;
    /**
     * Decor view of the window, used only once in onCreate to set the system UI flags.
     */
    private View myImmersiveModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lights_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();

        // Hides both system bars and keeps the layout sized as if they were gone. Because the flag
        // is non-sticky IMMERSIVE, a swipe from the edge shows the bars again, and this code sets
        // the flags only here in onCreate.
        myImmersiveModeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE );
        /* ************************************************************************************ Home ******** */
        homeButton = (Button) findViewById(R.id.lightsScreen_homeButton);
        // Empty text so the button shows no label regardless of the layout.
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No intent flags are set, so the main screen is started over this one and this
                // activity stays on the back stack unless the manifest's launch mode changes that.
                Intent intent = new Intent(getBaseContext(), MainScreenActivity.class);
                startActivity(intent);
            }
        });

        /********************************************************************************** Lights */
        light1Button = (Button) findViewById(R.id.lightsScreen_light1Button);
        light1Button.setText("");
        // Light buttons 1, 4 and 6 use the singular "This light" message, while buttons 2, 3 and 5
        // use the plural "These lights" one.
        light1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LENGTH_SHORT here, unlike the long toasts on the other screens, so the message
                // clears sooner on repeated taps.
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThis light can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                // Zero offsets with CENTER_VERTICAL place the toast in the vertical middle of the
                // screen.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light2Button = (Button) findViewById(R.id.lightsScreen_light2Button);
        light2Button.setText("");
        light2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plural wording, shared with buttons 3 and 5.
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThese lights can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light3Button = (Button) findViewById(R.id.lightsScreen_light3Button);
        light3Button.setText("");
        light3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThese lights can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light4Button = (Button) findViewById(R.id.lightsScreen_light4Button);
        light4Button.setText("");
        light4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThis light can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light5Button = (Button) findViewById(R.id.lightsScreen_light5Button);
        light5Button.setText("");
        light5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThese lights can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        light6Button = (Button) findViewById(R.id.lightsScreen_light6Button);
        light6Button.setText("");
        light6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThis light can not be selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        lightsIntensityButton = (Button) findViewById(R.id.lightsScreen_lightsIntensityButton);
        lightsIntensityButton.setText("");
        lightsIntensityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intensity button's message covers both dimming and selecting.
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nThe lights can not be dimmered nor selected \nbecause no Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });

        lightsOnOffButton = (Button) findViewById(R.id.lightsScreen_onOffButton);
        lightsOnOffButton.setText("");
        lightsOnOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on/off button's message is the only one that names no light and gives just
                // the missing-system reason.
                Toast toast = Toast.makeText(LightsScreenActivity.this, "ATTENTION:\nNo Lighting Automation System is currently configured", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero for both the enter and exit animation turns off the window transition for the
        // change that is pending when this screen pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        ///////////////////////////////////////////////////////////////////////////////////////// watch

        dateTimeTextView = (TextView) findViewById(R.id.lightsScreen_dateTimeTextView);

        // Sets the time right away, since the first minute tick may be up to sixty seconds off.
        dateTimeTextView.setText(_sdfWatchTime.format(new java.util.Date()));
        // ACTION_TIME_TICK fires once a minute and reaches only receivers registered at runtime,
        // which is why the receiver is built in code.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter lets through only this action, so the check keeps the update tied to
                // the tick.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // Paired with the unregister in onStop, so ticks update the text view only while the
        // activity is started.
        registerReceiver(_broadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skips unregistering when no receiver has been created.
        if (_broadcastReceiver != null) {
            this.unregisterReceiver(_broadcastReceiver);
        }
    }
}
