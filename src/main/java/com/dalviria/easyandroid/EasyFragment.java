package com.dalviria.easyandroid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ali.fixHelper;
import com.dalviria.easyandroid.util.umeng.UmengAnalytics;

/**
 * 基类Fragment
 */

public class EasyFragment extends Fragment {
    protected EasyActivity activity;

    protected boolean hasInit;

    static {
        fixHelper.fixfunc(new int[]{9193, 9194, 9195, 9196, 9197, 9198, 9199, 9200});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (EasyActivity) getActivity();
    }

    /**
     * In a FragmentPagerAdapter the hint comes before the fragment is resumed (handled in onResume)
     * and again when its page is chosen: the data is loaded the first time the resumed fragment is
     * visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !hasInit) {
            hasInit = true;
            onInitData();
        }
    }

    /**
     * Called once, when the fragment is first visible: load its data here.
     */
    public void onInitData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengAnalytics.pageStart(getClass().getSimpleName());
        if (getUserVisibleHint() && !hasInit) {
            hasInit = true;
            onInitData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.pageEnd(getClass().getSimpleName());
    }

    public EasyActivity getEasyActivity() {
        return activity;
    }

    /**
     * Screens are started by the activity, whose animation they get.
     */
    @Override
    public void startActivity(Intent intent) {
        getEasyActivity().startActivity(intent);
    }

    /**
     * Started by the activity: the result reaches this fragment when the activity's
     * isActivityResultToFragment() is true.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        getEasyActivity().startActivityForResult(intent, requestCode);
    }
}
