/*
 * Builds the app's home screen: a full-screen grid of buttons, a date-and-time label that updates
 * each minute, and a Do Not Disturb indicator. In onCreate each button is looked up, its layout
 * text is cleared, and it gets a click handler that either starts another screen's activity or
 * shows a notice toast. onStart shows the current time and registers a minute-tick receiver, and
 * onStop removes it, so the clock only updates while the screen is visible. The Do Not Disturb
 * pair mirrors the shared Utils.gBlnDoNotDisturbOn flag, which is re-read on every onStart so
 * changes made on other screens appear when the user returns.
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

import com.example.android.hospitalityportal.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each onStart registers one clock receiver and the next onStop unregisters it, so at most one
 * receiver per instance is live at a time.
 */
public class MainScreenActivity extends AppCompatActivity
{

    /**
     * There is one field per on-screen tile, and all of them are assigned in onCreate. After their
     * listeners are set, only the two Do Not Disturb buttons are used again, by
     * UpdateDoNotDisturbIndicator.
     */
    Button airConditioningButton,
            barButton,
            billButton,
            brightnessButton,
            cityGuideButton,
            conciergeButton,
            curtainsButton,
            doNotDisturbIsOffButton,
            doNotDisturbIsOnButton,
            doorButton,
            eventsButton,
            expressCheckoutButton,
            fitnessButton,
            hotelChainButton,
            housekeepingButton,
            lightsButton,
            luggageButton,
            minibarRoomStatusEntryButton,
            mobileVersionButton,
            myFamilyButton,
            poolButton,
            restaurantButton,
            roomServiceButton,
            spaButton,
            takeMyTrayButton,
            telephoneButton,
            tourButton,
            voicemailButton,
            wakeupProgrammingButton,
            weatherButton;
    /**
     * This is looked up in onStart rather than onCreate. The tick receiver writes to this field,
     * so it must be assigned before the receiver is registered.
     */
    private TextView dateTimeTextView;
    /**
     * A new receiver replaces this on every onStart, and onStop unregisters whichever instance is
     * current.
     */
    BroadcastReceiver _broadcastReceiver;
    private View myImmersiveModeView;

    /**
     * Produces the full weekday name, a comma, the abbreviated stand-alone month, the unpadded
     * day, a bullet, then two-digit 12-hour time with an AM/PM marker. For example, nine minutes
     * past nine in the evening ends in "09:09 PM". Names follow the default locale.
     * SimpleDateFormat is not thread-safe, but it is only called from onStart and the receiver's
     * onReceive, and both run on the main thread.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any findViewById call. Without the inflated layout, every lookup
        // below returns null and the setText calls that follow throw.
        setContentView(R.layout.main_screen_activity);

        myImmersiveModeView = getWindow().getDecorView();
        // Hides the status and navigation bars and lays content out beneath them. With IMMERSIVE,
        // an edge swipe brings the bars back and clears the hide flags. These flags are set only
        // here, not on later onStart calls.
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );

        doNotDisturbIsOffButton = findViewById(R.id.mainScreen_doNotDisturbIsOffButton);
        // Empties any label the layout gives the button; every button in this class is cleared the
        // same way.
        doNotDisturbIsOffButton.setText("");

        doNotDisturbIsOnButton = findViewById(R.id.mainScreen_doNotDisturbIsOnButton);
        doNotDisturbIsOnButton.setText("");

        // Both Do Not Disturb fields must be assigned before this call, because it sets the
        // visibility of each one.
        UpdateDoNotDisturbIndicator();

        doNotDisturbIsOffButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Leaves Utils.gBlnDoNotDisturbOn untouched, so from this screen the indicator can
                // be switched off but never switched on.
                Toast toast1 = Toast.makeText(MainScreenActivity.this, "ATTENTION:\nDo Not Disturb can not be set now\nbecause this demonstration app is currently not connected to a real PBX.", Toast.LENGTH_LONG);
                // Centres the toast vertically instead of using the default position; the other
                // toasts in this class use the same setting.
                toast1.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast1.show();
            }
        });

        doNotDisturbIsOnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This is the only place in this class that changes the shared flag. It writes
                // false and then immediately swaps which indicator button is visible.
                SetDoNotDisturbIndicator(false);
            }
        });

        airConditioningButton = findViewById(R.id.mainScreen_airConditioningButton);
        airConditioningButton.setText("");
        airConditioningButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts the target on top of this activity through the activity's own
                // startActivity; the base context only supplies the package for the explicit
                // Intent. Every other launching button below follows this pattern.
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), AirConditioningScreenActivity.class));
            }
        });

        barButton = findViewById(R.id.mainScreen_barButton);
        barButton.setText("");
        barButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), BarScreenActivity.class));
            }
        });

        billButton = findViewById(R.id.mainScreen_billButton);
        billButton.setText("");
        billButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), BillScreenActivity.class));
            }
        });

        brightnessButton = findViewById(R.id.mainScreen_brightnessButton);
        brightnessButton.setText("");
        brightnessButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), BrightnessScreenActivity.class));
            }
        });

        cityGuideButton = findViewById(R.id.mainScreen_cityGuideButton);
        cityGuideButton.setText("");
        cityGuideButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows a notice instead of opening a screen, and the hotel chain button below
                // does the same. The long duration leaves time to read the multi-line text.
                Toast toast1 = Toast.makeText(MainScreenActivity.this, "ATTENTION:\nHere, information about the city\ncould be displayed.", Toast.LENGTH_LONG);
                toast1.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast1.show();
            }
        });

        conciergeButton = findViewById(R.id.mainScreen_conciergeButton);
        conciergeButton.setText("");
        conciergeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), ConciergeScreenActivity.class));
            }
        });

        curtainsButton = findViewById(R.id.mainScreen_curtainsButton);
        curtainsButton.setText("");
        curtainsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), CurtainsScreenActivity.class));
            }
        });

        doorButton = findViewById(R.id.mainScreen_doorButton);
        doorButton.setText("");
        doorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), DoorScreenActivity.class));
            }
        });

        // The view id spelling differs from the field name, so the layout must keep the id
        // mainScreen_eventosButton or this lookup returns null.
        eventsButton = findViewById(R.id.mainScreen_eventosButton);
        eventsButton.setText("");
        eventsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), EventsScreenActivity.class));
            }
        });

        expressCheckoutButton = findViewById(R.id.mainScreen_expressCheckoutButton);
        expressCheckoutButton.setText("");
        expressCheckoutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), ExpressCheckoutScreenActivity.class));
            }
        });

        fitnessButton = findViewById(R.id.mainScreen_fitnessButton);
        fitnessButton.setText("");
        fitnessButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), FitnessScreenActivity.class));
            }
        });

        hotelChainButton = findViewById(R.id.mainScreen_hotelChainButton);
        hotelChainButton.setText("");
        hotelChainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast toast1 = Toast.makeText(MainScreenActivity.this, "ATTENTION:\nHere, information about other properties\nof the hotel chain could be displayed.", Toast.LENGTH_LONG);
                toast1.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast1.show();
            }
        });

        housekeepingButton = findViewById(R.id.mainScreen_housekeepingButton);
        housekeepingButton.setText("");
        housekeepingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), HousekeepingScreenActivity.class));
            }
        });

        lightsButton = findViewById(R.id.mainScreen_lightsButton);
        lightsButton.setText("");
        lightsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), LightsScreenActivity.class));
            }
        });

        luggageButton = findViewById(R.id.mainScreen_luggageButton);
        luggageButton.setText("");
        luggageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), LuggageScreenActivity.class));
            }
        });

        minibarRoomStatusEntryButton = findViewById(R.id.mainScreen_minibarRoomStatusEntryButton);
        minibarRoomStatusEntryButton.setText("");
        minibarRoomStatusEntryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), MinibarRoomStatusEntryScreenActivity.class));
            }
        });

        mobileVersionButton = findViewById(R.id.mainScreen_mobileVersionButton);
        mobileVersionButton.setText("");
        mobileVersionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), MobileVersionScreenActivity.class));
            }
        });

        myFamilyButton = findViewById(R.id.mainScreen_myFamilyButton);
        myFamilyButton.setText("");
        myFamilyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               startActivity(new Intent(MainScreenActivity.this.getBaseContext(), MyFamily1ScreenActivity.class));
            }
        });

        poolButton = findViewById(R.id.mainScreen_poolButton);
        poolButton.setText("");
        poolButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), PoolScreenActivity.class));
            }
        });

        restaurantButton = findViewById(R.id.mainScreen_restaurantButton);
        restaurantButton.setText("");
        restaurantButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), Restaurant1ScreenActivity.class));
            }
        });

        roomServiceButton = findViewById(R.id.mainScreen_roomServiceButton);
        roomServiceButton.setText("");
        roomServiceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), RoomService1ScreenActivity.class));
            }
        });

        spaButton = findViewById(R.id.mainScreen_spaButton);
        spaButton.setText("");
        spaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), SpaScreenActivity.class));
            }
        });

        takeMyTrayButton = findViewById(R.id.mainScreen_takeMyTrayButton);
        takeMyTrayButton.setText("");
        takeMyTrayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), TakeMyTrayScreenActivity.class));
            }
        });

        // As with the events button, the id spelling differs from the field name, and renaming it
        // in the layout alone would break this lookup.
        telephoneButton = findViewById(R.id.mainScreen_telefoneButton);
        telephoneButton.setText("");
        telephoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), TelephoneScreenActivity.class));
            }
        });

        tourButton = findViewById(R.id.mainScreen_tourButton);
        tourButton.setText("");
        tourButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), Tour1ScreenActivity.class));
            }
        });

        voicemailButton = findViewById(R.id.mainScreen_voicemailButton);
        voicemailButton.setText("");
        voicemailButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), VoicemailScreenActivity.class));
            }
        });

        wakeupProgrammingButton = findViewById(R.id.mainScreen_wakeupProgrammingButton);
        wakeupProgrammingButton.setText("");
        wakeupProgrammingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), WakeupProgrammingScreenActivity.class));
            }
        });

        weatherButton = findViewById(R.id.mainScreen_weatherButton);
        weatherButton.setText("");
        weatherButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this.getBaseContext(), WeatherScreenActivity.class));
            }
        });
    }

    public void onPause() {
        // onPause runs when another activity starts over this one. Passing zero for both
        // animations removes the enter and exit transition for that switch.
        super.onPause();

        // get rid of the activity animation so the home screen does not slide on and off the screen
        overridePendingTransition(0, 0);
    }

    //Listening to intents to "wake up" the watches (usually as often as every minute)
    public void onStart(){
        // Runs each time the screen becomes visible, including when the user comes back from a
        // sub-screen, so the clock and the indicator are refreshed on every return.
        super.onStart();

        // Display the date AND the time on the screen
        dateTimeTextView = (TextView) findViewById(R.id.mainScreen_dateTimeTextView);
        // Shows the time at once, because the tick broadcast only arrives at the next minute
        // boundary. Without this line the label would keep its layout text for up to a minute.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Add an event listener that updates the watch whenever the time tick changes
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This code is executed EVERY MINUTE
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    // The filter already limits delivery to the tick action; compareTo returning 0
                    // means the two action strings are equal.
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // The time-tick broadcast only reaches receivers registered in code, and it is delivered
        // on the main thread, so onReceive can update the view directly.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Re-reads the shared flag, because another screen may have changed it while this one was
        // stopped.
        UpdateDoNotDisturbIndicator();
    }

    /**
     * Undoes the registration made in the matching onStart. Without this step the old receiver
     * would stay registered and keep updating the label, while each return registered another one.
     */
    public void onStop(){
        super.onStop();
        // If the activity is no longer running, don't run the 'clock updater' code
        if (_broadcastReceiver != null)
            unregisterReceiver(_broadcastReceiver);
    }

    /**
     * Stores the value in the shared static flag first, so the refresh that follows, and any other
     * screen that reads Utils.gBlnDoNotDisturbOn, sees the new state.
     */
    private void SetDoNotDisturbIndicator(boolean gBlnDoNotDisturbOn)
    {
        Utils.gBlnDoNotDisturbOn=gBlnDoNotDisturbOn;
        UpdateDoNotDisturbIndicator();
    }

    /**
     * Exactly one of the two buttons ends up visible: a true flag shows the "on" button and a
     * false flag shows the "off" button. INVISIBLE keeps each button's layout space, so other
     * views do not shift when the two swap.
     */
    private void UpdateDoNotDisturbIndicator()
    {
        if(Utils.gBlnDoNotDisturbOn){
            doNotDisturbIsOffButton.setVisibility(View.INVISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.VISIBLE);
        }
        else{
            doNotDisturbIsOffButton.setVisibility(View.VISIBLE);
            doNotDisturbIsOnButton.setVisibility(View.INVISIBLE);
        }
    }

}
