/*
 * Records the tapped list row as the activity's selected SKU, which the buy and consume listeners
 * read later, and marks the row's view as selected.
 */
package com.dallarel.androideffects.vibration;

import android.view.View;
import android.widget.AdapterView;

import com.buongiorno.wrapper.billing.SkuDetail;

class SkuItemClickListener implements AdapterView.OnItemClickListener {
    final MyMainActivity act;

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        view.setSelected(true);
        // The cast throws ClassCastException if the list holds items that are not SkuDetail.
        act.selectedSku = (SkuDetail) parent.getItemAtPosition(position);
    }

    SkuItemClickListener(MyMainActivity act) {
        this.act = act;
    }
}
