/*
 * Consumes the purchase of the selected SKU off the UI thread. The click posts a task to
 * AsyncTask's executor that calls MyMainActivity.consumePurchase with a fixed package name, the
 * SKU's title for the toast and its product id; that method then reloads the purchase list.
 */
package com.dallarel.androideffects.vibration;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class ConsumePurchaseClickListener implements View.OnClickListener {

    final MyMainActivity myMainActivity;
    final ListView listView;

    ConsumePurchaseClickListener(MyMainActivity myMainActivity, ListView listView) {
        this.myMainActivity = myMainActivity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        // Without a selected row the click is ignored and no background work starts.
        if (myMainActivity.selectedSku != null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    myMainActivity.consumePurchase(
                            "com.buongiorno.android.billingtest.trivialdrivesample.huawei",
                            myMainActivity.selectedSku.title, myMainActivity.selectedSku.productId,
                            listView);
                }
            });
        }
    }

}
