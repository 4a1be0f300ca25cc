// Stand-in for com.bigkoo.pickerview (Android-PickerView), which no registry serves; written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Handed the inflated custom layout given to TimePickerBuilder.setLayoutRes. */
public interface CustomListener {
    void customLayout(View v);
}
