package com.buongiorno.wrapper.billing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the billing wrapper's purchase screen: it buys what {@link dvwaa_2#setInfo} named
 * when the store is paid, answers RESULT_OK or RESULT_CANCELED, and finishes.
 */
public class BillingActivity_ extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(dvwaa_2.buy() ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
