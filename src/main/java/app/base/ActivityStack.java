/*
 * Keeps a lazily created, process-wide list of live activities so callers can finish several at
 * once. Lifecycle callbacks append each activity on creation and drop it on destruction, so the
 * last element is the newest. The finish helpers remove an entry before finishing it, so the later
 * destroy callback finds nothing left to remove.
 */
package app.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理 Activity 的工具类
 */
public class ActivityStack {
    public static ActivityStack instance;
    public Stack<Activity> activities;

    public ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null)
                    instance = new ActivityStack();
            }

        }
        return instance;
    }

    /**
     * 管理Activity
     */
    public void push(Activity activity) {
        if (activities == null)
            activities = new Stack<>();
        activities.add(activity);
    }

    /**
     * 移除除了最顶部Activity
     */
    public void finishAllExceptTop() {
        if (activities != null && activities.size() > 1) {
            // Walks down from the second-to-last index so each removal leaves the lower indices
            // valid and the newest activity, at the end, survives.
            for (int i = activities.size() - 2; i >= 0; i--)
                activities.remove(i).finish();
        }
    }

    /**
     * 移除指定类的Activity
     */
    public void finishAllOfClass(Class classpath) {
        if (activities != null && classpath != null) {
            for (int i = 0; i < activities.size(); i++) {
                // Matches the exact class only, so subclasses are kept; the i-- below rechecks the
                // element that shifted into slot i after a removal.
                if (activities.get(i).getClass() == classpath) {
                    activities.remove(i).finish();
                    i--;
                }
            }
        }
    }

    /**
     * activity销毁时调用
     */
    public void remove(Activity activity) {
        if (activities == null || activity == null)
            return;

        if (activities.contains(activity))
            activities.remove(activity);
    }



}
