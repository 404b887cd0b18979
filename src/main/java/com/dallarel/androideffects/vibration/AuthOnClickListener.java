/*
 * Starts an authentication step when its view is clicked, calling dvwaa_2.doAuthActions with the
 * activity's stored context on AsyncTask's shared background executor so the click handler returns
 * at once.
 */
package com.dallarel.androideffects.vibration;

import android.os.AsyncTask;
import android.view.View;

import com.buongiorno.wrapper.billing.dvwaa_2;

class AuthOnClickListener implements View.OnClickListener {

    final MyMainActivity act;

    AuthOnClickListener(MyMainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    dvwaa_2.doAuthActions(act.context);
                } catch (Exception e) {
                }
            }
        });
    }

}
