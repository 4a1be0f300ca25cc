// Stand-in for com.bigkoo.pickerview (Android-PickerView), which no registry serves; written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the picked date when the picker's data is returned (submit button or returnData()). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
