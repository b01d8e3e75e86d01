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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Order screen for onion soup. It holds the quantity in the static Utils.intOnionSoupQty, kept
 * between 1 and 9, and shows the price at 12.50 each. Place order hands that quantity to
 * RoomService4ScreenActivity.
 */
public class RoomService3ScreenActivity extends AppCompatActivity {
    // Immersive Mode view
    private View myImmersiveModeView;

    // Immersive Mode button
    Button cancelOrderButton;

    // Immersive Mode button
    Button homeButton;

    // Immersive Mode button
    Button speakLiveButton;

    // Immersive Mode button
    Button minusButton;

    // Immersive Mode button
    Button plusButton;

    // Immersive Mode button
    Button placeOrderButton;

    // For screen top right date & time display
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    /**
     * Formats with the default locale: full weekday, short month, day, then a 12-hour time with
     * AM/PM.
     */
    private TextView dateTimeTextView;
    BroadcastReceiver _broadcastReceiver;  // observes every minute's tick

    // For Xml Text views
    private TextView onionSoupQtyTextView;
    private TextView onionSoupPriceTextView;
    private TextView totalPriceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_service3_screen_activity);

        // Set Immersive Mode view (immersive, fullscreen, hidden navigation, stable layout)
        myImmersiveModeView = getWindow().getDecorView();
        // These flags are set only in onCreate. Once a swipe reveals the bars, they stay visible
        // on this screen.
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );

        // 2 decimal digits
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // Set quantity to one
        Utils.intOnionSoupQty = 1;

        // Set initial quantity text
        onionSoupQtyTextView = (TextView) findViewById(R.id.roomService3Screen_OnionSoupQtyTextView);
        // The quantity was reset to 1 just above, so every new instance of this screen starts a
        // fresh order. Returning from screen 4 with finish() reuses this instance and keeps its
        // quantity.
        onionSoupQtyTextView.setText(String.valueOf(Utils.intOnionSoupQty));

        // Set initial price text (US$ 12.50 per soup)
        onionSoupPriceTextView = (TextView) findViewById(R.id.roomService3Screen_OnionSoupPriceTextView);
        // Every quantity from 1 to 9 times 12.5 has at most one decimal place, so "0.00" shows it
        // exactly. For example, 3 × 12.5 gives "US$ 37.50".
        onionSoupPriceTextView.setText("US$ " + decimalFormat.format(Utils.intOnionSoupQty * 12.5));

        // Set total price text
        totalPriceTextView = (TextView) findViewById(R.id.roomService3Screen_TotalPriceTextView);
        // Soup is the only item, so the total is the same figure as the line price.
        totalPriceTextView.setText("US$ " + decimalFormat.format(Utils.intOnionSoupQty * 12.5));

        // Set button text and action: minus (decrease) quantity
        minusButton = (Button) findViewById(R.id.roomService3Screen_minusButton);
        minusButton.setText("");
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This keeps the lower bound at 1. A tap at 1 changes nothing, and no text is
                // rewritten.
                if (Utils.intOnionSoupQty > 1) { // Assure that last minus leaves quantity at 1
                    // Decrement quantity
                    Utils.intOnionSoupQty--;

                    // Set new quantity text
                    onionSoupQtyTextView.setText(String.valueOf(Utils.intOnionSoupQty));

                    // Set new price text
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // The line price and the total are both recomputed from the new quantity. For
                    // example, going from 2 to 1 shows "US$ 12.50".
                    onionSoupPriceTextView.setText("US$ " + decimalFormat.format(Utils.intOnionSoupQty * 12.5));

                    // Set new total price text
                    totalPriceTextView.setText("US$ " + decimalFormat.format(Utils.intOnionSoupQty * 12.5));
                }
            }
        });

        // Set button text and action: plus (increase) quantity
        plusButton = (Button) findViewById(R.id.roomService3Screen_plusButton);
        plusButton.setText("");
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This keeps the upper bound at 9. A tap at 9 changes nothing. At 9 the total
                // shows "US$ 112.50".
                if (Utils.intOnionSoupQty < 9) { // Assure that the last plus leaves quantity at 9
                    // Increase quantity by one
                    Utils.intOnionSoupQty++;

                    // Set new quantity text
                    onionSoupQtyTextView.setText(String.valueOf(Utils.intOnionSoupQty));

                    // Set new price text
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    onionSoupPriceTextView.setText("US$ " + decimalFormat.format(Utils.intOnionSoupQty * 12.5));

                    // Set new total price text
                    totalPriceTextView.setText("US$ " + decimalFormat.format(Utils.intOnionSoupQty * 12.5));
                }
            }
        });

        // Set button text and action: cancel order
        cancelOrderButton = (Button) findViewById(R.id.roomService3Screen_cancelOrderButton);
        cancelOrderButton.setText("");
        // Cancel leaves Utils.intOnionSoupQty as it is. The next order screen resets it when it is
        // created.
        cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to main page
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Set button text and action: home
        homeButton = (Button) findViewById(R.id.roomService3Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to main page
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Set button text and action: place order
        placeOrderButton = (Button) findViewById(R.id.roomService3Screen_placeOrderButton);
        placeOrderButton.setText("");
        // The quantity travels only through the static Utils.intOnionSoupQty, which screen 4 reads
        // once in its onCreate.
        placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to order details page
                startActivity(new Intent(getBaseContext(), RoomService4ScreenActivity.class));
            }
        });

        // Set button text and action: speak live
        speakLiveButton = (Button) findViewById(R.id.roomService3Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display pop-up message here
                Toast tstErrorDialog = Toast.makeText(RoomService3ScreenActivity.this,
                        "ATTENTION:\nA real call cannot be made now\nbecause this demonstration app is currently not connected to a real PBX.",
                        Toast.LENGTH_LONG);
                // Center the pop up Toast message on display
                tstErrorDialog.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                tstErrorDialog.show();
            }
        });
    }

    // When leaving this page:
    @Override
    public void onPause() {
        // Setting a zero transition while pausing makes every exit from this screen instant.
        super.onPause();
        // Immediate transfer, no animation
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStart() {
        // The clock is filled here because the first tick may be up to a minute away.
        super.onStart();

        // Get TextView which shows screen date & time
        dateTimeTextView = (TextView) findViewById(R.id.roomService3Screen_dateTimeTextView);

        // Set TextView whit current date & time
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // Now constantly check for date & time change
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {

                    // Update the date & time TextView
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // TIME_TICK reaches only receivers registered in code. This one is paired with the
        // unregister in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Remove broadcast receiver
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
