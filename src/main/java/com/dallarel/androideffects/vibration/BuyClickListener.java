/*
 * Opens the purchase screen for the SKU the user last tapped in the list. It first records the
 * product details with dvwaa_2.setInfo, then starts BillingActivity_ for a result; a click with no
 * selection does nothing.
 */
package com.dallarel.androideffects.vibration;

import android.content.Intent;
import android.view.View;

import com.buongiorno.wrapper.MainApplication;
import com.buongiorno.wrapper.StartActivity;
import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.dvwaa_2;

class BuyClickListener implements View.OnClickListener {

    final MyMainActivity myMainActivity;

    @Override
    public void onClick(View v) {
        // selectedSku is set only by SkuItemClickListener, so it stays null until a list row is
        // tapped.
        if (myMainActivity.selectedSku!=null) {
            final Intent billingActivity = new Intent(MainApplication.context, BillingActivity_.class);
            // The intent carries no extras, so the product id and type go only to this call, which
            // runs before the launch.
            dvwaa_2.setInfo(3, "com.buongiorno.android.billingtest.trivialdrivesample.huawei",
                    myMainActivity.selectedSku.productId, myMainActivity.selectedSku.type, "d3v3l0p3r");
            StartActivity.startActivityForResult(myMainActivity, billingActivity, 0);
        }
    }

    BuyClickListener(MyMainActivity myMainActivity) {
        this.myMainActivity = myMainActivity;
    }
}
