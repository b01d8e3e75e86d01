/*
 * Runs a full-screen minibar entry screen where six item counters are changed with paired minus
 * and plus buttons, next to a running total of all items. onCreate binds every view, shows the
 * starting counts and gives each button a listener that changes one count and the shared total
 * together, then redraws both labels. The back and confirm-posting buttons both open
 * MinibarRoomStatusChooseScreenActivity, and the home button opens MainScreenActivity. From
 * onStart to onStop a broadcast receiver keeps a date-and-time label current.
 */
package com.example.android.hospitalityportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MinibarScreenActivity extends AppCompatActivity {
    BroadcastReceiver _broadcastReceiver;
    Button backButton;
    Button confirmPostingButton;
    private TextView dateTimeTextView;
    Button homeButton;
    TextView minibarScreen_ItemQty1TextView;
    TextView minibarScreen_ItemQty2TextView;
    TextView minibarScreen_ItemQty3TextView;
    TextView minibarScreen_ItemQty4TextView;
    TextView minibarScreen_ItemQty5TextView;
    TextView minibarScreen_ItemQty6TextView;
    Button minibarScreen_Minus1Button;
    Button minibarScreen_Minus2Button;
    Button minibarScreen_Minus3Button;
    Button minibarScreen_Minus4Button;
    Button minibarScreen_Minus5Button;
    Button minibarScreen_Minus6Button;
    Button minibarScreen_Plus1Button;
    Button minibarScreen_Plus2Button;
    Button minibarScreen_Plus3Button;
    Button minibarScreen_Plus4Button;
    Button minibarScreen_Plus5Button;
    Button minibarScreen_Plus6Button;
    TextView minibarScreen_TotalItemsTextView;
    private View myImmersiveModeView;
    /**
     * Per-item counts, kept by the button handlers within 0 to 9. They live only in this
     * instance's fields, so each newly created activity starts them at 0.
     */
    private int intQty1 = 0;
    private int intQty2 = 0;
    private int intQty3 = 0;
    private int intQty4 = 0;
    private int intQty5 = 0;
    private int intQty6 = 0;
    /**
     * Always equals intQty1 + … + intQty6, because every handler that changes one count changes
     * this total by the same step in the same branch; the range is therefore 0 to 54.
     */
    private int intTotalItems = 0;
    /**
     * Pattern gives the full weekday name, the abbreviated stand-alone month, the day, a bullet,
     * then 12-hour hours and minutes with the AM/PM marker, all in the default locale.
     */
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    /**
     * Every findViewById here must match an id in minibar_screen_activity, or the setText call
     * that follows throws a NullPointerException.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minibar_screen_activity);
        myImmersiveModeView = getWindow().getDecorView();
        // Immersive full-screen mode: hide the status and navigation bars
        myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );
        // Each quantity label is filled right after lookup so the screen shows the field values (0
        // at creation) before any button is pressed.
        minibarScreen_ItemQty1TextView = findViewById(R.id.minibarScreen_ItemQty1TextView);
        minibarScreen_ItemQty1TextView.setText(String.valueOf(intQty1));
        minibarScreen_ItemQty2TextView = findViewById(R.id.minibarScreen_ItemQty2TextView);
        minibarScreen_ItemQty2TextView.setText(String.valueOf(intQty2));
        minibarScreen_ItemQty3TextView = findViewById(R.id.minibarScreen_ItemQty3TextView);
        minibarScreen_ItemQty3TextView.setText(String.valueOf(intQty3));
        minibarScreen_ItemQty4TextView = findViewById(R.id.minibarScreen_ItemQty4TextView);
        minibarScreen_ItemQty4TextView.setText(String.valueOf(intQty4));
        minibarScreen_ItemQty5TextView = findViewById(R.id.minibarScreen_ItemQty5TextView);
        minibarScreen_ItemQty5TextView.setText(String.valueOf(intQty5));
        minibarScreen_ItemQty6TextView = findViewById(R.id.minibarScreen_ItemQty6TextView);
        minibarScreen_ItemQty6TextView.setText(String.valueOf(intQty6));
        minibarScreen_TotalItemsTextView = findViewById(R.id.minibarScreen_TotalItems);
        minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
        minibarScreen_Minus1Button = findViewById(R.id.minibarScreen_MinusButton1);
        // Clearing the text removes any label set in the layout, so the button shows no text; the
        // same is done for every button below.
        minibarScreen_Minus1Button.setText("");
        minibarScreen_Minus1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The guard stops the count at 0; pressing minus on an empty item changes neither
                // the count nor the total. Example: count 3 and total 7 become 2 and 6.
                if (intQty1 > 0) {
                    intQty1--;
                    intTotalItems--;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty1TextView.setText(String.valueOf(intQty1));
                }
            }
        });
        // Items 2 to 6 repeat the item 1 minus handler, each bound to its own count and label but
        // sharing intTotalItems.
        minibarScreen_Minus2Button = findViewById(R.id.minibarScreen_MinusButton2);
        minibarScreen_Minus2Button.setText("");
        minibarScreen_Minus2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty2 > 0) {
                    intQty2--;
                    intTotalItems--;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty2TextView.setText(String.valueOf(intQty2));
                }
            }
        });
        minibarScreen_Minus3Button = findViewById(R.id.minibarScreen_MinusButton3);
        minibarScreen_Minus3Button.setText("");
        minibarScreen_Minus3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty3 > 0) {
                    intQty3--;
                    intTotalItems--;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty3TextView.setText(String.valueOf(intQty3));
                }
            }
        });
        minibarScreen_Minus4Button = findViewById(R.id.minibarScreen_MinusButton4);
        minibarScreen_Minus4Button.setText("");
        minibarScreen_Minus4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty4 > 0) {
                    intQty4--;
                    intTotalItems--;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty4TextView.setText(String.valueOf(intQty4));
                }
            }
        });
        minibarScreen_Minus5Button = findViewById(R.id.minibarScreen_MinusButton5);
        minibarScreen_Minus5Button.setText("");
        minibarScreen_Minus5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty5 > 0) {
                    intQty5--;
                    intTotalItems--;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty5TextView.setText(String.valueOf(intQty5));
                }
            }
        });
        minibarScreen_Minus6Button = findViewById(R.id.minibarScreen_MinusButton6);
        minibarScreen_Minus6Button.setText("");
        minibarScreen_Minus6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty6 > 0) {
                    intQty6--;
                    intTotalItems--;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty6TextView.setText(String.valueOf(intQty6));
                }
            }
        });
        // Plus handlers mirror the minus ones: one count and the shared total rise together and
        // both labels are redrawn.
        minibarScreen_Plus1Button = findViewById(R.id.minibarScreen_PlusButton1);
        minibarScreen_Plus1Button.setText("");
        minibarScreen_Plus1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Caps each item at 9, so the count always fits one digit. Example: at 9 a press
                // does nothing; at 8 the count becomes 9 and the total rises by 1.
                if (intQty1 < 9) {
                    intQty1++;
                    intTotalItems++;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty1TextView.setText(String.valueOf(intQty1));
                }
            }
        });
        // Items 2 to 6 repeat the item 1 plus handler with their own count and label.
        minibarScreen_Plus2Button = findViewById(R.id.minibarScreen_PlusButton2);
        minibarScreen_Plus2Button.setText("");
        minibarScreen_Plus2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty2 < 9) {
                    intQty2++;
                    intTotalItems++;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty2TextView.setText(String.valueOf(intQty2));
                }
            }
        });
        minibarScreen_Plus3Button = findViewById(R.id.minibarScreen_PlusButton3);
        minibarScreen_Plus3Button.setText("");
        minibarScreen_Plus3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty3 < 9) {
                    intQty3++;
                    intTotalItems++;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty3TextView.setText(String.valueOf(intQty3));
                }
            }
        });
        minibarScreen_Plus4Button = findViewById(R.id.minibarScreen_PlusButton4);
        minibarScreen_Plus4Button.setText("");
        minibarScreen_Plus4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty4 < 9) {
                    intQty4++;
                    intTotalItems++;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty4TextView.setText(String.valueOf(intQty4));
                }
            }
        });
        minibarScreen_Plus5Button = findViewById(R.id.minibarScreen_PlusButton5);
        minibarScreen_Plus5Button.setText("");
        minibarScreen_Plus5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty5 < 9) {
                    intQty5++;
                    intTotalItems++;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty5TextView.setText(String.valueOf(intQty5));
                }
            }
        });
        minibarScreen_Plus6Button = findViewById(R.id.minibarScreen_PlusButton6);
        minibarScreen_Plus6Button.setText("");
        minibarScreen_Plus6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intQty6 < 9) {
                    intQty6++;
                    intTotalItems++;
                    minibarScreen_TotalItemsTextView.setText(String.valueOf(intTotalItems));
                    minibarScreen_ItemQty6TextView.setText(String.valueOf(intQty6));
                }
            }
        });
        backButton = findViewById(R.id.minibarScreen_backButton);
        backButton.setText("");
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the room-status choice screen with a plain intent that carries no extras.
                startActivity(new Intent(MinibarScreenActivity.this.getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });
        confirmPostingButton = findViewById(R.id.minibarScreen_confirmPostingButton);
        confirmPostingButton.setText("");
        // Starts the same screen as the back button with no extras, so none of the counts leave
        // this activity.
        confirmPostingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MinibarScreenActivity.this.getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });
        homeButton = findViewById(R.id.minibarScreen_homeButton);
        homeButton.setText("");
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes to MainScreenActivity without finishing this activity.
                startActivity(new Intent(MinibarScreenActivity.this.getBaseContext(), MainScreenActivity.class));
            }
        });
    }

    public void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition animation as this screen leaves
        // the foreground.
        overridePendingTransition(0, 0);
    }

    public void onStart() {
        super.onStart();
        // The label is looked up here, not in onCreate, so it is bound before the receiver that
        // writes to it is created.
        dateTimeTextView = findViewById(R.id.minibarScreen_dateTimeTextView);
        // Writes the time at once, because the first tick broadcast may come up to a minute later.
        dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
        // A new receiver is made on every onStart, so each visible period has its own
        // registration, which the following onStop removes.
        _broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // compareTo returns 0 only for an equal action string, so the label is rewritten
                // only on the per-minute time-tick broadcast.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    dateTimeTextView.setText(_sdfWatchTime.format(new Date()));
                }
            }
        };
        // ACTION_TIME_TICK can only be received by a receiver registered at runtime like this one,
        // not by one declared in the manifest.
        registerReceiver(_broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void onStop() {
        super.onStop();
        // The null check guards onStop from unregistering when no receiver has been created yet;
        // once set, the field keeps the receiver registered by the last onStart.
        if (_broadcastReceiver != null) {
            unregisterReceiver(_broadcastReceiver);
        }
    }
}
