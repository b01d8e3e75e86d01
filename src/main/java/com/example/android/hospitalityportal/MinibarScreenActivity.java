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
    private int intQty1 = 0;
    private int intQty2 = 0;
    private int intQty3 = 0;
    private int intQty4 = 0;
    private int intQty5 = 0;
    private int intQty6 = 0;
    private int intTotalItems = 0;
    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("EEEE, LLL d \u2022 hh:mm a");

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minibar_screen_activity);
        this.myImmersiveModeView = getWindow().getDecorView();
        // Immersive full-screen mode: hide the status and navigation bars
        this.myImmersiveModeView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN );
        this.minibarScreen_ItemQty1TextView = (TextView) findViewById(R.id.minibarScreen_ItemQty1TextView);
        this.minibarScreen_ItemQty1TextView.setText(String.valueOf(this.intQty1));
        this.minibarScreen_ItemQty2TextView = (TextView) findViewById(R.id.minibarScreen_ItemQty2TextView);
        this.minibarScreen_ItemQty2TextView.setText(String.valueOf(this.intQty2));
        this.minibarScreen_ItemQty3TextView = (TextView) findViewById(R.id.minibarScreen_ItemQty3TextView);
        this.minibarScreen_ItemQty3TextView.setText(String.valueOf(this.intQty3));
        this.minibarScreen_ItemQty4TextView = (TextView) findViewById(R.id.minibarScreen_ItemQty4TextView);
        this.minibarScreen_ItemQty4TextView.setText(String.valueOf(this.intQty4));
        this.minibarScreen_ItemQty5TextView = (TextView) findViewById(R.id.minibarScreen_ItemQty5TextView);
        this.minibarScreen_ItemQty5TextView.setText(String.valueOf(this.intQty5));
        this.minibarScreen_ItemQty6TextView = (TextView) findViewById(R.id.minibarScreen_ItemQty6TextView);
        this.minibarScreen_ItemQty6TextView.setText(String.valueOf(this.intQty6));
        this.minibarScreen_TotalItemsTextView = (TextView) findViewById(R.id.minibarScreen_TotalItems);
        this.minibarScreen_TotalItemsTextView.setText(String.valueOf(this.intTotalItems));
        this.minibarScreen_Minus1Button = (Button) findViewById(R.id.minibarScreen_MinusButton1);
        MinibarScreenActivity.this.minibarScreen_Minus1Button.setText("");
        this.minibarScreen_Minus1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty1 > 0) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty1--;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems--;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty1TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty1));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Minus2Button = (Button) findViewById(R.id.minibarScreen_MinusButton2);
        MinibarScreenActivity.this.minibarScreen_Minus2Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Minus2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty2 > 0) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty2--;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems--;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty2TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty2));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Minus3Button = (Button) findViewById(R.id.minibarScreen_MinusButton3);
        MinibarScreenActivity.this.minibarScreen_Minus3Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Minus3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty3 > 0) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty3--;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems--;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty3TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty3));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Minus4Button = (Button) findViewById(R.id.minibarScreen_MinusButton4);
        MinibarScreenActivity.this.minibarScreen_Minus4Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Minus4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty4 > 0) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty4--;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems--;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty4TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty4));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Minus5Button = (Button) findViewById(R.id.minibarScreen_MinusButton5);
        MinibarScreenActivity.this.minibarScreen_Minus5Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Minus5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty5 > 0) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty5--;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems--;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty5TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty5));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Minus6Button = (Button) findViewById(R.id.minibarScreen_MinusButton6);
        MinibarScreenActivity.this.minibarScreen_Minus6Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Minus6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty6 > 0) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty6--;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems--;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty6TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty6));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Plus1Button = (Button) findViewById(R.id.minibarScreen_PlusButton1);
        MinibarScreenActivity.this.minibarScreen_Plus1Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Plus1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty1 < 9) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty1++;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems++;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty1TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty1));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Plus2Button = (Button) findViewById(R.id.minibarScreen_PlusButton2);
        MinibarScreenActivity.this.minibarScreen_Plus2Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Plus2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty2 < 9) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty2++;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems++;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty2TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty2));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Plus3Button = (Button) findViewById(R.id.minibarScreen_PlusButton3);
        MinibarScreenActivity.this.minibarScreen_Plus3Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Plus3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty3 < 9) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty3++;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems++;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty3TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty3));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Plus4Button = (Button) findViewById(R.id.minibarScreen_PlusButton4);
        MinibarScreenActivity.this.minibarScreen_Plus4Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Plus4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty4 < 9) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty4++;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems++;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty4TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty4));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Plus5Button = (Button) findViewById(R.id.minibarScreen_PlusButton5);
        MinibarScreenActivity.this.minibarScreen_Plus5Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Plus5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty5 < 9) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty5++;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems++;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty5TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty5));
                }
            }
        });
        MinibarScreenActivity.this.minibarScreen_Plus6Button = (Button) findViewById(R.id.minibarScreen_PlusButton6);
        MinibarScreenActivity.this.minibarScreen_Plus6Button.setText("");
        MinibarScreenActivity.this.minibarScreen_Plus6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MinibarScreenActivity.this.intQty6 < 9) {
                    MinibarScreenActivity minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intQty6++;
                    minibarScreenActivity = MinibarScreenActivity.this;
                    minibarScreenActivity.intTotalItems++;
                    MinibarScreenActivity.this.minibarScreen_TotalItemsTextView.setText(String.valueOf(MinibarScreenActivity.this.intTotalItems));
                    MinibarScreenActivity.this.minibarScreen_ItemQty6TextView.setText(String.valueOf(MinibarScreenActivity.this.intQty6));
                }
            }
        });
        MinibarScreenActivity.this.backButton = (Button) findViewById(R.id.minibarScreen_backButton);
        MinibarScreenActivity.this.backButton.setText("");
        MinibarScreenActivity.this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MinibarScreenActivity.this.startActivity(new Intent(MinibarScreenActivity.this.getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });
        MinibarScreenActivity.this.confirmPostingButton = (Button) findViewById(R.id.minibarScreen_confirmPostingButton);
        MinibarScreenActivity.this.confirmPostingButton.setText("");
        MinibarScreenActivity.this.confirmPostingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MinibarScreenActivity.this.startActivity(new Intent(MinibarScreenActivity.this.getBaseContext(), MinibarRoomStatusChooseScreenActivity.class));
            }
        });
        MinibarScreenActivity.this.homeButton = (Button) findViewById(R.id.minibarScreen_homeButton);
        MinibarScreenActivity.this.homeButton.setText("");
        MinibarScreenActivity.this.homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MinibarScreenActivity.this.startActivity(new Intent(MinibarScreenActivity.this.getBaseContext(), MainScreenActivity.class));
            }
        });
    }

    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    public void onStart() {
        super.onStart();
        this.dateTimeTextView = (TextView) findViewById(R.id.minibarScreen_dateTimeTextView);
        this.dateTimeTextView.setText(this._sdfWatchTime.format(new Date()));
        this._broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    MinibarScreenActivity.this.dateTimeTextView.setText(MinibarScreenActivity.this._sdfWatchTime.format(new Date()));
                }
            }
        };
        registerReceiver(this._broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void onStop() {
        super.onStop();
        if (this._broadcastReceiver != null) {
            unregisterReceiver(this._broadcastReceiver);
        }
    }
}
