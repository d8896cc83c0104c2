/*
 * Keeps a process-wide list of open screens so that one kind of screen can be closed from
 * elsewhere.
 */
package com.evvalio.jincai_plus.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 页面栈: BaseActivity adds each screen on create and removes it on destroy.
 */
public class AppManager {

    /**
     * Created lazily on first use, with no locking.
     */
    private static AppManager instance;

    /**
     * Strong references: a screen stays reachable until it is removed. Duplicates are kept.
     */
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen of class cls.
     */
    public void finishActivityOne(Class<?> cls) {
        // The iterator's remove is used because removing through the list inside the loop would
        // throw ConcurrentModificationException.
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                // Skips screens that are already closing.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
