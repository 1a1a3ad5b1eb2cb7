/*
 * Tracks the app's live activities through one lifecycle listener registered on the Application.
 * An activity joins an insertion-ordered set when it is created and leaves it when it is
 * destroyed. The most recently resumed activity is kept as the current one. Each lifecycle event
 * is also passed, by name as a string, to every registered callback. start must run before any
 * lookup can return an activity; other helpers, such as the daily-image display, read the current
 * activity from this shared singleton.
 */
package com.zenvalio.lexiangwuxian.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

public class AlcHelper {

    @SuppressLint("StaticFieldLeak")
    private static AlcHelper alcHelper;
    /**
     * LinkedHashSet keeps creation order, so the first element is the oldest live activity and the
     * last is the newest.
     */
    private final Set<Activity> ACTIVITY_SET = new LinkedHashSet<>();
    /**
     * Every callback in this set is called on every lifecycle event, in the order it was added.
     */
    private final Set<AlcCallback> ALC_CALL_BACK = new LinkedHashSet<>();
    /**
     * Volatile, so a read from another thread sees the activity most recently resumed on the main
     * thread.
     */
    private volatile Activity currentActivity;

    /**
     * Lazy singleton, synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized AlcHelper getInstance() {
        if (alcHelper == null) {
            alcHelper = new AlcHelper();
        }
        return alcHelper;
    }

    public void start(Application application) {
        synchronized (this) {
            addActivityLifecycleCallbacks(application);
        }
    }

    /**
     * Returns the set object itself, so callers see later additions and removals.
     */
    public Set<Activity> getActivitySet() {
        return ACTIVITY_SET;
    }

    /**
     * The set does not shrink here; each entry leaves only when its onActivityDestroyed event
     * arrives later.
     */
    public void finishAllActivity() {
        for (Activity activity : getActivitySet()) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Compares the fully qualified class name, ignoring case, and returns the oldest match or
     * null.
     */
    public Activity getActivity(String className) {
        for (Activity activity : ACTIVITY_SET) {
            if (activity.getClass().getName().equalsIgnoreCase(className)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Walks the set to its last element. For three activities, num goes 0, 1, 2 and the third one
     * is returned; an empty set gives null.
     */
    public Activity getLastActivity() {
        if (ACTIVITY_SET.size() <= 0) {
            return null;
        }
        int num = 0;
        for (Activity activity : ACTIVITY_SET) {
            if (num == (ACTIVITY_SET.size() - 1)) {
                return activity;
            } else {
                num++;
            }
        }
        return null;
    }

    /**
     * The first element of the iteration is the oldest activity still alive.
     */
    public Activity getFirstActivity() {
        if (ACTIVITY_SET.size() <= 0) {
            return null;
        }
        for (Activity activity : ACTIVITY_SET) {
            return activity;
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Adding a callback that is already registered has no effect, so it is still called once per
     * event.
     */
    public void addCallback(AlcCallback callback) {
        ALC_CALL_BACK.add(callback);
    }

    public void removeCallback(AlcCallback callback) {
        ALC_CALL_BACK.remove(callback);
    }

    private void addActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Adding on create and removing on destroy keeps the set equal to the activities
                // between those two events.
                ACTIVITY_SET.add(activity);
                for (AlcCallback callback : ALC_CALL_BACK) {
                    callback.onCall("onActivityCreated", activity, bundle);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (AlcCallback callback : ALC_CALL_BACK) {
                    callback.onCall("onActivityStarted", activity, null);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume, not start, marks an activity as current, so it is the one in the
                // foreground.
                currentActivity = activity;
                for (AlcCallback callback : ALC_CALL_BACK) {
                    callback.onCall("onActivityResumed", activity, null);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (AlcCallback callback : ALC_CALL_BACK) {
                    callback.onCall("onActivityPaused", activity, null);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (AlcCallback callback : ALC_CALL_BACK) {
                    callback.onCall("onActivityStopped", activity, null);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                for (AlcCallback callback : ALC_CALL_BACK) {
                    callback.onCall("onActivitySaveInstanceState", activity, bundle);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITY_SET.remove(activity);
                // Cleared only when the destroyed activity is the current one, so a newer resumed
                // activity is not lost.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
                for (AlcCallback callback : ALC_CALL_BACK) {
                    callback.onCall("onActivityDestroyed", activity, null);
                }
            }
        });
    }

    /**
     * state is the event method's name, such as "onActivityPaused"; bundle is null except for the
     * create and save-state events.
     */
    interface AlcCallback {
        void onCall(String state, Activity activity, Bundle bundle);
    }
}
