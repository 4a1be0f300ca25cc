package com.dravoro.partner.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were last resumed. Activities push themselves
 * in onResume and pop themselves in onDestroy, so the top is the one in front.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivityStack = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getActivityManager() {
        return INSTANCE;
    }

    /**
     * Puts the activity on top. An activity already on the stack is moved to the top, never added
     * twice.
     */
    public synchronized void pushActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.remove(activity);
        mActivityStack.add(activity);
    }

    /**
     * Removes the activity from the stack; it is not finished here.
     */
    public synchronized void popActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public synchronized void popAllActivity() {
        List<Activity> activities = new ArrayList<>(mActivityStack);
        mActivityStack.clear();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The activity on top, or null when none is alive.
     */
    public synchronized Activity currentActivity() {
        if (mActivityStack.isEmpty()) {
            return null;
        }
        return mActivityStack.get(mActivityStack.size() - 1);
    }
}
