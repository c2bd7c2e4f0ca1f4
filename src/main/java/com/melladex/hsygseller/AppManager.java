/*
 * Keeps a process-wide list of live activities so one page can close others by instance or by
 * class; BaseActivity adds each activity in onCreate and removes it in onDestroy.
 */
package com.melladex.hsygseller;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈
 */
public class AppManager {
	private static final AppManager instance = new AppManager();
	private final List<Activity> activityStack = new ArrayList<Activity>();

	public static AppManager getAppManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	public void finishActivity(Class<?> cls) {
		// Iterates over a copy because finishActivity removes from the list, which would throw
		// ConcurrentModificationException on the live list; only exact class matches close, not
		// subclasses.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls))
				finishActivity(activity);
		}
	}
}
