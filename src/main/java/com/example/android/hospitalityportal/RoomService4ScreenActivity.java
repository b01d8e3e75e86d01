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
 * Order summary screen. Prices, tax and total are fixed when the screen is created, from the
 * static Utils.intOnionSoupQty. The delivery time is kept 15 minutes ahead of the clock on every
 * minute tick.
 */
public class RoomService4ScreenActivity extends AppCompatActivity {
    // Immersive Mode view
    private View myImmersiveModeView;

    // Immersive Mode button
    Button cancelOrderButton;

    // Immersive Mode button
    Button homeButton;

    // Immersive Mode button
    Button speakLiveButton;

    // Immersive Mode button
    Button backButton;

    // Immersive Mode button
    Button rescheduleDeliveryButton;

    // Immersive Mode button
    Button placeOrderButton;

    // For screen top right date & time display
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");
    private TextView dateTimeTextView;

    /**
     * This 12-hour time with AM/PM uses the default locale, as the corner clock does.
     */
    private final SimpleDateFormat _sdfDeliveryTime = new SimpleDateFormat("hh:mm a");
    private TextView deliveryTimeTextView;

    BroadcastReceiver _broadcastReceiver;  // observes every minute's tick

    // For Xml Text views
    private TextView onionSoupQtyTextView;
    private TextView onionSoupPriceTextView;
    private TextView totalPriceTextView;
    private TextView taxPriceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.room_service4_screen_activity);

        // Set Immersive Mode view (immersive, fullscreen, hidden navigation, stable layout)
        myImmersiveModeView = getWindow().getDecorView();
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );

        // 2 decimal digits
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // Set quantity text
        onionSoupQtyTextView = (TextView) findViewById(R.id.roomService4Screen_OnionSoupQtyTextView);
        // The quantity is read only here. A change made afterwards on screen 3 shows up only in a
        // new instance of this screen.
        onionSoupQtyTextView.setText(String.valueOf(Utils.intOnionSoupQty));

        // Set price text (US$ 12.50 per soup)
        onionSoupPriceTextView = (TextView) findViewById(R.id.roomService4Screen_OnionSoupPriceTextView);
        // The price is quantity × 12.50. For example, a quantity of 4 gives "US$ 50.00".
        onionSoupPriceTextView.setText("US$ " + decimalFormat.format(Utils.intOnionSoupQty * 12.5));

        // Set tax total text (US$ 0.75 per soup)
        taxPriceTextView = (TextView) findViewById(R.id.roomService4Screen_TaxPriceTextView);
        // The tax is 0.75 per soup. For example, a quantity of 4 gives "US$ 3.00".
        taxPriceTextView.setText("US$ " + decimalFormat.format(Utils.intOnionSoupQty * 0.75));

        // Set total price text (price plus tax per soup)
        totalPriceTextView = (TextView) findViewById(R.id.roomService4Screen_TotalPriceTextView);
        // 13.25 is 12.50 plus 0.75, so the total equals price plus tax. For example, a quantity of
        // 4 gives 50.00 + 3.00, which is "TOTAL US$ 53.00". If either rate changes, this one must
        // change with it.
        totalPriceTextView.setText("TOTAL US$ " + decimalFormat.format(Utils.intOnionSoupQty * 13.25));

        // Set button text and action: back
        backButton = (Button) findViewById(R.id.roomService4Screen_backButton);
        backButton.setText("");
        // finish() returns to the order screen that started this one, and that screen keeps its
        // quantity. The other buttons instead start new screens.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go back to previous page
                finish();
            }
        });

        // Set button text and action: cancel order
        cancelOrderButton = (Button) findViewById(R.id.roomService4Screen_cancelOrderButton);
        cancelOrderButton.setText("");
        cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to main page
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Set button text and action: home
        homeButton = (Button) findViewById(R.id.roomService4Screen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to main page
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Set button text and action: done
        placeOrderButton = (Button) findViewById(R.id.roomService4Screen_placeOrderButton);
        placeOrderButton.setText("");
        // Done only opens the main screen; no order is sent anywhere.
        placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to main page
                startActivity(new Intent(getBaseContext(), MainScreenActivity.class));
            }
        });

        // Set button text and action: reschedule delivery time.
        rescheduleDeliveryButton = (Button) findViewById(R.id.roomService4Screen_rescheduleDeliveryButton);
        rescheduleDeliveryButton.setText("");
        rescheduleDeliveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No rescheduler is available, so display error pop up message here
                Toast tstErrorDialog = Toast.makeText(RoomService4ScreenActivity.this,
                        "ATTENTION:\nDelivery can not be rescheduled now\nbecause no real rescheduler server is available.",
                        Toast.LENGTH_LONG);
                // Center the pop up Toast message on display
                tstErrorDialog.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                tstErrorDialog.show();
            }
        });

        // Set button text and action: speak live
        speakLiveButton = (Button) findViewById(R.id.roomService4Screen_speakLiveButton);
        speakLiveButton.setText("");
        speakLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display pop-up message here
                Toast tstErrorDialog = Toast.makeText(RoomService4ScreenActivity.this,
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
        // Both texts are filled here because the first tick may be up to a minute away.
        super.onStart();

        // * * * Changing date & time * * *

        // Get TextView which shows screen date & time
        dateTimeTextView = (TextView) findViewById(R.id.roomService4Screen_dateTimeTextView);

        // Set TextView whit current date & time
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

        // * * * Displaying updated delivery time * * *

        // Get TextView which shows delivery time
        deliveryTimeTextView = (TextView) findViewById(R.id.roomService4Screen_deliveryTimeTextView);

        // Set TextView with default delivery time of 15 minutes from current time
        deliveryTimeTextView.setText("DELIVERY TIME:" + _sdfDeliveryTime.format(addMinutesToDate(15, new Date())));

        // Now constantly check for date & time change and update delivery time text view
        _broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The delivery time is recomputed from the current time on each tick. It therefore
                // always reads 15 minutes ahead and never stays fixed at the time the order was
                // shown.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {

                    // Update the date & time TextView
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));

                    // Update the delivery time TextView
                    deliveryTimeTextView.setText("DELIVERY TIME:" + _sdfDeliveryTime.format(addMinutesToDate(15, new Date())));
                }
            }
        };
        // TIME_TICK reaches only receivers registered in code. This one is paired with the
        // unregister in onStop.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    // Add minutes to a date
    private static Date addMinutesToDate(int minutes, Date beforeTime) {
        // ONE_MINUTE_IN_MILLIS is a long, so minutes × ONE_MINUTE_IN_MILLIS is computed in long
        // and cannot overflow int. For example, 15 gives 900000 ms. A negative count moves the
        // time back, and a null beforeTime throws.
        final long ONE_MINUTE_IN_MILLIS = 60000;  // millisecs

        long curTimeInMs = beforeTime.getTime();
        Date afterAddingMins = new Date(curTimeInMs + (minutes * ONE_MINUTE_IN_MILLIS));
        return afterAddingMins;
    }

    @Override
    public void onStop() {
        // _broadcastReceiver is assigned in every onStart, so after a start it is non-null here.
        super.onStop();

        // Remove broadcast receiver
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
