/*
 * Forwards clicks to MyMainActivity.manageSubs, which opens the store's subscription page in a
 * viewing activity.
 */
package com.dallarel.androideffects.vibration;

import android.view.View;

class ManageSubsClickListener implements View.OnClickListener {
    final MyMainActivity act;

    ManageSubsClickListener(MyMainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.manageSubs();
    }
}
