/*
 * Drives the launch activity under Robolectric through its buttons: orientation requests, sign-in,
 * loading products, buying, listing and consuming purchases, and the subscription link. The
 * helpers chain together: select calls showsList to load three products before tapping one, buy
 * runs the billing activity that the click requested, and waitFor pumps the main looper until an
 * asynchronous result appears. The static dvwaa_2.paid flag decides whether buying succeeds.
 */
package com.dallarel.androideffects.vibration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ListView;

import com.buongiorno.wrapper.MainApplication;
import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.dvwaa_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {

    MyMainActivity activity;
    ListView list;

    @Before
    public void launch() throws Exception {
        // paid is static, so a test that sets it true would carry over into the next one; every
        // test therefore starts unpaid.
        dvwaa_2.paid = false;
        Context app = RuntimeEnvironment.getApplication();
        // Launching through the package's launch intent, rather than naming MyMainActivity, checks
        // the manifest too: the cast fails if another activity is the launcher.
        activity = (MyMainActivity) start(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        list = activity.findViewById(R.id.sku_list);
    }

    /** Starts the activity that the intent names, as Android would. */
    Activity start(Intent intent) throws Exception {
        // The intent must name a component; setup() drives the activity through create, start and
        // resume, so it is ready to be clicked.
        Class<?> named = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(named.asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Polls up to 500 times, each time sleeping 10 ms and running the tasks queued on the main
     * looper, so it waits about 5 s at most; the last assertTrue fails the test on timeout.
     */
    void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void showsList(int id, String... titles) throws Exception {
        // Clearing the adapter first means the wait below ends only once this click has set a new
        // one.
        list.setAdapter(null);
        click(id);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(titles.length, list.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], list.getItemAtPosition(i).toString());
        }
    }

    void select(int position) throws Exception {
        // Positions follow this order: 0 is Gas, 1 is Premium and 2 is Infinite gas.
        showsList(R.id.retrieve_sku_details, "Gas", "Premium", "Infinite gas");
        // Items must be laid out as child views before an item click can be performed.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
    }

    Activity buy() throws Exception {
        click(R.id.buy);
        // Robolectric only records the requested activity and does not run it, so it is built with
        // start to run its onCreate.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        return start(started.intent);
    }

    void toastSays(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void launchesFromManifest() {
        assertTrue(activity.getApplication() instanceof MainApplication);
        assertSame(activity.getApplication(), MainApplication.context);
        assertNotNull(activity.vibration.vibrator);
        assertTrue(activity.findViewById(R.id.auth).isShown());
    }

    @Test
    public void eachButtonRequestsItsOrientation() {
        // Each row pairs a button with the orientation it must request; all the values differ, so
        // each assertion sees the latest click.
        int[][] expected = {
                {R.id.locked, ActivityInfo.SCREEN_ORIENTATION_LOCKED},
                {R.id.reverse_landscape, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE},
                {R.id.sensor_landscape, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE},
                {R.id.portrait, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
                {R.id.reverse_portrait, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT},
                {R.id.sensor_portrait, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT},
                {R.id.full_sensor, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR},
                {R.id.landscape, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE}};
        for (int[] button : expected) {
            click(button[0]);
            assertEquals(button[1], activity.getRequestedOrientation());
        }
    }

    @Test
    public void authSignsInWithTheActivity() throws Exception {
        click(R.id.auth);
        // Sign-in may finish on another thread, so the test waits until the activity itself has
        // been handed over.
        waitFor(() -> dvwaa_2.context == activity);
    }

    @Test
    public void tapOnARetrievedSkuSelectsIt() throws Exception {
        select(2);
        assertEquals("infinite_gas", activity.selectedSku.productId);
        assertEquals("subs", activity.selectedSku.type);
    }

    @Test
    public void buyStartsBillingOnlyWithASelection() throws Exception {
        click(R.id.buy);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        select(0);
        // paid is still false here, so billing cancels and finishes, and the purchase list comes
        // back empty.
        Activity billing = buy();
        assertTrue(billing instanceof BillingActivity_);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(billing).getResultCode());
        assertTrue(billing.isFinishing());
        showsList(R.id.retrieve_purchases);
    }

    @Test
    public void consumeTellsWhenNotOwned() throws Exception {
        click(R.id.consume);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        select(1);
        click(R.id.consume);
        toastSays("Premium not owned");
    }

    @Test
    public void paidPurchaseIsListedUntilConsumed() throws Exception {
        dvwaa_2.paid = true;
        select(0);
        assertEquals(Activity.RESULT_OK, shadowOf(buy()).getResultCode());
        showsList(R.id.retrieve_purchases, "Gas");
        // Clearing the adapter again makes the last wait need a list that is set after consuming,
        // and that list must be empty.
        list.setAdapter(null);
        click(R.id.consume);
        toastSays("Gas consumed");
        waitFor(() -> list.getAdapter() != null && list.getCount() == 0);
    }

    @Test
    public void manageSubsOpensTheSubscriptionPage() {
        click(R.id.manage_subs);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().endsWith("/subscriptions"));
    }
}
