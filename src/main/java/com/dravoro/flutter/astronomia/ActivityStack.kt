/*
 * Keeps track of the app's activities in creation order, holding each one through a weak
 * reference, by acting as activity lifecycle callbacks. Each activity is added when it is created.
 * Its entry is removed when it pauses while finishing, or when refreshActivityStackAfterFinish
 * finds it finishing. getActivityStack also drops entries whose activity has been
 * garbage-collected, so topActivity is the most recently created activity still reachable.
 */
package com.dravoro.flutter.astronomia

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityStack : Application.ActivityLifecycleCallbacks  {

    val activities = mutableListOf<WeakReference<Activity>>()

    val topActivity: Activity?
        get() = getActivityStack().lastOrNull()

    override fun onActivityPaused(activity: Activity) {
        // A pause that does not end the activity, such as when another activity covers it, keeps
        // its entry.
        if (!activity.isFinishing) {
            return
        }
        with(activities.iterator()) {
            while (hasNext()) {
                // Matches by identity and keeps iterating, so duplicate entries for one activity
                // are all removed.
                if (next().get() === activity) {
                    remove()
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    fun getActivityStack(): List<Activity> {
        val temp = mutableListOf<Activity>()
        with(activities.iterator()) {
            while (hasNext()) {
                val next = next().get()
                // Reading the stack prunes cleared references as a side effect, so the backing
                // list shrinks.
                if (next == null) {
                    remove()
                    continue
                }
                temp.add(next)
            }
        }
        return temp
    }

    fun refreshActivityStackAfterFinish() {
        with(activities.iterator()) {
            while (hasNext()) {
                val next = next().get()
                if (next != null && next.isFinishing) {
                    remove()
                }
            }
        }
    }
}
