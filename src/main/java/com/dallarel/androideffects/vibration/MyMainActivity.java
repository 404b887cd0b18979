package com.dallarel.androideffects.vibration;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;

public class MyMainActivity extends UnityPlayerActivity {

    public Vibration vibration;

    /**
     * Vibration is built after super.onCreate and is given this activity.
     */
    @Override protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibration = new Vibration(this);
    }

    /**
     * Maps the id of the clicked orientation button to a requested screen orientation.
     */
    private static class OrientationClickListener implements View.OnClickListener {

        private Activity activity;

        public OrientationClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            int screenOrientation = 0;
            // Raw ids of the orientation buttons
            switch (v.getId()) {
                case 2131296349:
                    // Locked
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                    break;
                case 2131296350:
                    // ReverseLandscape
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case 2131296351:
                    // SensorLandscape
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                case 2131296352:
                    // Portrait
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case 2131296353:
                    // ReversePortrait
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case 2131296354:
                    // SensorPortrait
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    break;
                case 2131296355:
                    // FullSensor
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
                    break;
                // The value stays 0, which is SCREEN_ORIENTATION_LANDSCAPE, so any unmatched id
                // requests landscape.
                default:
                    // Landscape
                    break;
            }
            activity.setRequestedOrientation(screenOrientation);
        }
    }
}
