/*
 * Shows a full-screen demo screen whose one button opens SanitizingScreenActivity. onCreate hides
 * the system bars and wires the button, and onPause drops the transition animation when the screen
 * is left.
 */
package com.example.android.hospitalityportal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class DemoModeScreenActivity extends AppCompatActivity {

    /**
     * Window decor view that the system UI flags are set on; it is used only in onCreate.
     */
    private View myImmersiveModeView;

    Button touchScreenToContinueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_mode_screen_activity);
        // Enable immersive mode Android hiding on-screen navigation bar (back-home-menu) and status bar.
        myImmersiveModeView = getWindow().getDecorView();
        // IMMERSIVE without STICKY keeps the bars hidden until the user swipes from an edge, and
        // the two LAYOUT flags let the content be laid out under where the bars would sit.
        myImmersiveModeView.setSystemUiVisibility(
                0
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );

        touchScreenToContinueButton = (Button)findViewById(R.id.demoModeScreen_touchToContinueButton);

        // Clears any label the layout gives, so the button shows no text of its own.
        touchScreenToContinueButton.setText("");

        touchScreenToContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display SCREEN DIALOG.
                Intent intent = new Intent(getBaseContext(), SanitizingScreenActivity.class);
                startActivity(intent);
            }
        });
    }

    // Remove transition when exiting this screen.
    public void onPause() {
        super.onPause();
        // Passing zero for both animation resources turns off the enter and exit animations of the
        // pending screen switch.
        overridePendingTransition(0, 0);
    }
}
