/*
 * Reports screen views and events to Firebase Analytics. The FirebaseAnalytics instance is created
 * on first use. Every call sets the merchant user properties again from the current account, so
 * calls made after login carry them. The shorter pushEvent overloads forward to the four-argument
 * one, with an empty label and -1 as the value.
 */
package com.dravoro.partner.gtm;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.myApp;

public class GTMFbStrategy implements AnalyticsStrategy{

    private FirebaseAnalytics mFirebaseAnalytics;

    private FirebaseAnalytics getFirebaseAnalytics() {
        if (null == mFirebaseAnalytics) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(myApp.getAppContext());
        }
        // This runs on every call, not just the first, so a change of account is picked up. When
        // no account info exists, no properties are set here.
        AccountInfoEntity accountInfoEntity = AccountBiz.getAccountInfoEntity();
        if(accountInfoEntity != null){
            mFirebaseAnalytics.setUserProperty("Merchant_ID", accountInfoEntity.id);
            mFirebaseAnalytics.setUserProperty("Merchant_User_ID", accountInfoEntity.userId);
        }
        return mFirebaseAnalytics;
    }

    @Override
    public void pushScreenName(Activity activity, String screenName, String screenClassOverride) {
        getFirebaseAnalytics().setCurrentScreen(activity, screenName, screenClassOverride);
    }

    @Override
    public void pushEvent(String category, String action) {
        pushEvent(category, action, "", -1);
    }

    @Override
    public void pushEvent(String category, String action, String label) {
        pushEvent(category, action, label, -1);
    }

    @Override
    public void pushEvent(String category, String action, String label, int value) {
        Bundle params = new Bundle();
        params.putString("category", category);
        // A null or empty label is left out of the bundle rather than sent as "".
        if(!TextUtils.isEmpty(label)){
            params.putString("label", label);
        }
        // -1 is the "no value" marker passed by the shorter overloads, so a value of exactly -1 is
        // never sent. Other values are sent as strings.
        if(value != -1){
            params.putString("value", String.valueOf(value));
        }
        // Spaces become underscores and the text is lowercased, for example "Confirm Booking"
        // becomes "confirm_booking", the event name sent to Firebase.
        String fmtAction = action.replaceAll(" ", "_").toLowerCase();
        getFirebaseAnalytics().logEvent(fmtAction, params);
    }
}
