/*
 * Loads purchases for a fixed package name when clicked. The call runs on AsyncTask's shared
 * executor, off the UI thread, and MyMainActivity.retrievePurchases then posts the result to the
 * UI thread to refill the list view.
 */
package com.dallarel.androideffects.vibration;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class RetrievePurchasesClickListener implements View.OnClickListener {

    final MyMainActivity myMainActivity;
    final ListView listView;

    RetrievePurchasesClickListener(MyMainActivity myMainActivity, ListView listView) {
        this.myMainActivity = myMainActivity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                myMainActivity.retrievePurchases(
                        "com.buongiorno.android.billingtest.trivialdrivesample.huawei", listView);
            }
        });
    }

}
