package cn.drabevex.android.sharetoken;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Built with newInstance, configured by the chained setters, then shown through one of the show
 * overloads.
 */
public class ShareTokenDialogFragment extends AppCompatDialogFragment {

    // native method bodies are supplied by the hotfix runtime
    static {
        // Five ids, matching the five native methods declared below.
        fixHelper.fixfunc(new int[]{3179, 3180, 3181, 3182, 3183});
    }

    public static String TAG = ShareTokenDialogFragment.class.getSimpleName();

    public static ShareTokenDialogFragment newInstance() {
        return new ShareTokenDialogFragment();
    }

    /**
     * Created with the fragment, so it is never null.
     */
    private Bundle bundle = new Bundle();
    private ShareToken shareToken;

    /**
     * Returns this fragment so configuration calls can be chained before show.
     */
    public native ShareTokenDialogFragment shareToken(ShareToken shareToken);

    public native ShareTokenDialogFragment cancelable(boolean cancelable);

    @SuppressLint("InflateParams")
    @Override
    public native Dialog onCreateDialog(Bundle savedInstanceState);

    public native void show(EasyActivity activity);

    public native void show(FragmentManager manager);
}
