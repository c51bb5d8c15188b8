// Stand-in for MVPArms' AppManager: keeps the stack of live activities (tracked through the
// Application's lifecycle callbacks once init has run) and starts, finds and finishes them.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    /**
     * The activity resumed last; cleared when it is destroyed.
     */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(Application application) {
        mApplication = application;
        mActivityList.clear();
        mCurrentActivity = null;
        // Activities reach the list only through the callback registered here, so only those
        // created after init are kept; in MVPArms the framework's own activity callbacks fill the
        // list and init only stores the Application.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        });
        return this;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The activity created last that is still alive.
     */
    public Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * Starts from the current activity, or from the Application in a new task when none is shown.
     */
    public void startActivity(Intent intent) {
        // MVPArms starts from the top activity instead (the one created last that is still alive);
        // here the last resumed activity is used, and when there is none the Application starts
        // the intent in a new task.
        if (mCurrentActivity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        mCurrentActivity.startActivity(intent);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    public void killActivity(Class<?> activityClass) {
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(activityClass)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    public boolean activityClassIsLive(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    public void killAll() {
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            iterator.remove();
            activity.finish();
        }
    }

    /**
     * Finishes every activity except those of the given classes.
     */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excludes = Arrays.asList(excludeActivityClasses);
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (excludes.contains(activity.getClass())) {
                continue;
            }
            iterator.remove();
            activity.finish();
        }
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void appExit() {
        killAll();
        Process.killProcess(Process.myPid());
    }
}
