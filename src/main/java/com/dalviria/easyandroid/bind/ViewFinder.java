/*
 * Wraps one of four lookup roots; each constructor fills only its own field. Lookups try those
 * fields in a fixed order and return null when the needed root is absent.
 */
package com.dalviria.easyandroid.bind;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.View;

/**
 * <b>描述:</b>BindUtils查找View和Preference的对象：在View、Activity、PreferenceActivity或PreferenceGroup中查找<br>
 */
public class ViewFinder {

    private View view;
    private Activity activity;
    private PreferenceActivity preferenceActivity;
    private PreferenceGroup preferenceGroup;

    public ViewFinder(View view) {
        this.view = view;
    }

    public ViewFinder(Activity activity) {
        this.activity = activity;
    }

    public ViewFinder(PreferenceActivity preferenceActivity) {
        this.preferenceActivity = preferenceActivity;
        // Also stored as activity so View lookups work for a PreferenceActivity.
        this.activity = preferenceActivity;
    }

    public ViewFinder(PreferenceGroup preferenceGroup) {
        this.preferenceGroup = preferenceGroup;
    }

    /**
     * 在指定View中根据资源ID查找View，返回类型由调用处决定
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        // Unchecked cast: asking for the wrong T fails with ClassCastException at the caller.
        return (T) view.findViewById(id);
    }

    /**
     * 查找ID为id的View；parentId大于0且找到父布局时只在父布局中查找
     */
    public View findViewById(int id, int parentId) {
        // With parentId 0 the whole root is searched; a positive parentId that finds no parent
        // also falls back to the whole root.
        View parent = parentId > 0 ? findViewById(parentId) : null;
        return parent != null ? parent.findViewById(id) : findViewById(id);
    }

    private View findViewById(int id) {
        if (activity != null) {
            return activity.findViewById(id);
        }
        return view == null ? null : view.findViewById(id);
    }

    public Preference findPreference(String key) {
        // A finder built from a View or a plain Activity has preferenceActivity null, so this call
        // throws NullPointerException there.
        return preferenceGroup != null ? preferenceGroup.findPreference(key) : preferenceActivity.findPreference(key);
    }

    public Context getContext() {
        if (view != null) {
            return view.getContext();
        }
        if (activity != null) {
            return activity;
        }
        return preferenceGroup == null ? null : preferenceGroup.getContext();
    }
}
