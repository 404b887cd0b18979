/*
 * Carries a list view and a list of SKU details or purchases from a background thread to the UI
 * thread, where run fills the view through MyMainActivity.refreshSkuList; instances are handed to
 * runOnUiThread.
 */
package com.dallarel.androideffects.vibration;

import android.widget.ListView;

import java.util.ArrayList;

class ListRefreshRunnable implements Runnable {

    final MyMainActivity activity;
    final ListView listView;
    final ArrayList skuList;

    ListRefreshRunnable(MyMainActivity activity, ListView listView, ArrayList skuDetails) {
        this.activity = activity;
        this.listView = listView;
        this.skuList = skuDetails;
    }

    @Override
    public void run() {
        activity.refreshSkuList(listView, skuList);
    }
}
