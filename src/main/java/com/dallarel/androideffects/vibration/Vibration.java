/*
 * Looks up the platform vibrator service through the given activity and keeps it in a
 * package-visible field.
 */
package com.dallarel.androideffects.vibration;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class Vibration {

    final Vibrator vibrator;

    public Vibration(Activity activity) {
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
