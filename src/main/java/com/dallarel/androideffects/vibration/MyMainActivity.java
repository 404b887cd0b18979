/*
 * Adds a billing test panel to a Unity player screen and wires its buttons. Background tasks fetch
 * SKU details or purchases through dvwaa_2, and ListRefreshRunnable puts the results into one
 * shared list view on the UI thread. Tapping a row stores it in selectedSku, which the buy and
 * consume buttons then read. A further set of buttons changes the requested screen orientation.
 */
package com.dallarel.androideffects.vibration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.buongiorno.wrapper.billing.SkuDetail;
import com.buongiorno.wrapper.billing.dvwaa_2;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

public class MyMainActivity extends UnityPlayerActivity {

    public Vibration vibration;
    /**
     * Set to this activity in onCreate; background listeners read it, so it is null until onCreate
     * has run.
     */
    public Context context;
    /**
     * Last SKU tapped in the list, written on the UI thread by SkuItemClickListener and read by
     * the buy and consume listeners; null until a row is tapped.
     */
    SkuDetail selectedSku;

    @Override protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibration = new Vibration(this);
        context = this;
        // The panel is added to the activity's content root next to what the superclass placed
        // there; it must be inflated before the findViewById calls below, which would otherwise
        // return null.
        getLayoutInflater().inflate(R.layout.panel, findViewById(android.R.id.content));
        // This one list view is shared by the fetch, consume and item listeners, so each new
        // result replaces what it shows.
        ListView list = findViewById(R.id.sku_list);
        findViewById(R.id.auth).setOnClickListener(new AuthOnClickListener(this));
        findViewById(R.id.retrieve_sku_details)
                .setOnClickListener(new RetrieveSkuDetailsClickListener(this, list));
        findViewById(R.id.retrieve_purchases)
                .setOnClickListener(new RetrievePurchasesClickListener(this, list));
        findViewById(R.id.buy).setOnClickListener(new BuyClickListener(this));
        findViewById(R.id.consume).setOnClickListener(new ConsumePurchaseClickListener(this, list));
        findViewById(R.id.manage_subs).setOnClickListener(new ManageSubsClickListener(this));
        list.setOnItemClickListener(new SkuItemClickListener(this));
        // A single listener instance serves all eight orientation buttons and tells them apart by
        // view id.
        OrientationClickListener orientation = new OrientationClickListener(this);
        for (int id : new int[] {R.id.locked, R.id.reverse_landscape, R.id.sensor_landscape,
                R.id.portrait, R.id.reverse_portrait, R.id.sensor_portrait, R.id.full_sensor,
                R.id.landscape}) {
            findViewById(id).setOnClickListener(orientation);
        }
    }

    /**
     * Called on a background thread: the fetch runs on the caller's thread and only the adapter
     * swap is posted to the UI thread, because Android views may only be changed there.
     */
    void retriveSkuDetails(String packageName, ListView listView) {
        runOnUiThread(new ListRefreshRunnable(this, listView, dvwaa_2.getSkuDetails(packageName)));
    }

    /**
     * Same pattern as retriveSkuDetails but lists purchases; consumePurchase also calls it to
     * refresh the list after a consume.
     */
    void retrievePurchases(String packageName, ListView listView) {
        runOnUiThread(new ListRefreshRunnable(this, listView, dvwaa_2.getPurchases(packageName)));
    }

    /**
     * Replaces the adapter instead of updating it; each row shows the item's toString through
     * simple_list_item_1. Must run on the UI thread.
     */
    void refreshSkuList(ListView listView, ArrayList skuList) {
        listView.setAdapter(new ArrayAdapter<SkuDetail>(this, android.R.layout.simple_list_item_1,
                skuList));
    }

    /**
     * Runs on a background thread: consumes first, posts a short toast such as "Gold consumed", or
     * "Gold not owned" when the call returns false, then reloads purchases so the list shows the
     * new state.
     */
    void consumePurchase(String packageName, final String title, String productId,
                         ListView listView) {
        final boolean consumed = dvwaa_2.consumePurchase(packageName, productId);
        // title and consumed are final so this anonymous Runnable can capture them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, title + (consumed ? " consumed" : " not owned"),
                        Toast.LENGTH_SHORT).show();
            }
        });
        retrievePurchases(packageName, listView);
    }

    /**
     * Opens the subscriptions page with ACTION_VIEW; if no installed app handles the intent,
     * startActivity throws ActivityNotFoundException.
     */
    void manageSubs() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")));
    }

    /**
     * Maps each orientation button id to an ActivityInfo constant and applies it with
     * setRequestedOrientation on the stored activity.
     */
    private static class OrientationClickListener implements View.OnClickListener {

        private Activity activity;

        public OrientationClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Landscape is preset, so the landscape button needs no case of its own and reaches it
            // through default.
            int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            switch (v.getId()) {
                case R.id.locked:
                    // Locked
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                    break;
                case R.id.reverse_landscape:
                    // ReverseLandscape
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case R.id.sensor_landscape:
                    // SensorLandscape
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                case R.id.portrait:
                    // Portrait
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case R.id.reverse_portrait:
                    // ReversePortrait
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case R.id.sensor_portrait:
                    // SensorPortrait
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    break;
                case R.id.full_sensor:
                    // FullSensor
                    screenOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
                    break;
                // Any unmatched id requests landscape.
                default:
                    // Landscape
                    break;
            }
            activity.setRequestedOrientation(screenOrientation);
        }
    }
}
