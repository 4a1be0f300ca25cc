// Stand-in for com.bigkoo.pickerview (Android-PickerView), which no registry serves; written from the app's calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the date the wheels show each time the user moves a wheel. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
