/*
 * Holds the latest JumpRedempationPage in LiveData so every observer sharing this ViewModel sees
 * each selection.
 */
package com.dravoro.partner.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravoro.partner.event.JumpRedempationPage;

public class RedemPageViewModel extends ViewModel {
    private final MutableLiveData<JumpRedempationPage> selected = new MutableLiveData<JumpRedempationPage>();

    public void select(JumpRedempationPage item) {
        // setValue must run on the main thread, and observers receive only the most recent item.
        selected.setValue(item);
    }

    public LiveData<JumpRedempationPage> getSelected() {
        return selected;
    }
}
