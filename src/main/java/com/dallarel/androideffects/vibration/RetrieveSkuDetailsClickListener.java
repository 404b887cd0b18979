/*
 * On click, fetches SKU details for a fixed package name on AsyncTask's background executor;
 * MyMainActivity.retriveSkuDetails then posts the list to the UI thread, replacing the list view's
 * contents.
 */
package com.dallarel.androideffects.vibration;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class RetrieveSkuDetailsClickListener implements View.OnClickListener {

    final MyMainActivity act;
    final ListView listView;

    RetrieveSkuDetailsClickListener(MyMainActivity act, ListView listView) {
        this.act = act;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                act.retriveSkuDetails(
                        "com.buongiorno.android.billingtest.trivialdrivesample.huawei", listView);
            }
        });
    }

}
