/*
 * Holds the latest JumpBookingPage in LiveData so every observer sharing this ViewModel sees each
 * selection.
 */
package com.dravoro.partner.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravoro.partner.event.JumpBookingPage;

public class BookingPageViewModel extends ViewModel {
    private final MutableLiveData<JumpBookingPage> selected = new MutableLiveData<JumpBookingPage>();

    public void select(JumpBookingPage item) {
        // setValue must run on the main thread, and observers receive only the most recent item.
        selected.setValue(item);
    }

    public LiveData<JumpBookingPage> getSelected() {
        return selected;
    }
}
