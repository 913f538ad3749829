/*
 * Tracks open activities in one process-wide list so they can be finished all at once, or all
 * except those of one class.
 */
package com.solvofen.zerorentsharing.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open activity (BaseActivity adds and removes them) so that screens can close others.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy, so changes to the live list while activities are finishing cannot
        // break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once; later removeActivity calls for these activities find nothing to remove,
        // which is harmless.
        activities.clear();
    }

    //关闭除cls外的所有Activity
    public void finishOtherActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // isInstance also spares subclasses of cls, and every open instance of it.
            if (!cls.isInstance(activity)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
