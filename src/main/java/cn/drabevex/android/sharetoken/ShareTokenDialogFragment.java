/*
 * Dialog that shows a share token's first image and title with open and close buttons. Callers
 * chain newInstance(), shareToken(...), cancelable(...) and then show(...). The setters only fill
 * a Bundle, show installs it as the fragment's arguments, and onCreateDialog reads everything back
 * from those arguments, which survive recreation. The shareToken field is package-visible because
 * the open-button listener reads it.
 */
package cn.drabevex.android.sharetoken;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;

public class ShareTokenDialogFragment extends AppCompatDialogFragment {

    static {
        fixHelper.fixfunc(new int[]{3179, 3180, 3181, 3182, 3183});
    }

    public static String TAG = ShareTokenDialogFragment.class.getSimpleName();

    public static ShareTokenDialogFragment newInstance() {
        return new ShareTokenDialogFragment();
    }

    /**
     * Created with the fragment, so it is never null. It becomes the fragment's arguments.
     */
    private Bundle bundle = new Bundle();
    ShareToken shareToken;

    /**
     * Stored serialized in the bundle under "shareToken"; call it before show, since
     * onCreateDialog reads the token back and uses it without a null check.
     */
    public ShareTokenDialogFragment shareToken(ShareToken shareToken) {
        bundle.putSerializable("shareToken", shareToken);
        return this;
    }

    public ShareTokenDialogFragment cancelable(boolean cancelable) {
        bundle.putBoolean("cancelable", cancelable);
        return this;
    }

    /**
     * The token's image (its first) and title, a button that opens what it points at and one that
     * closes.
     */
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads from the arguments rather than the setters' state, so a recreated fragment still
        // finds its values.
        bundle = getArguments();
        shareToken = (ShareToken) bundle.getSerializable("shareToken");
        // A missing flag means cancelable.
        setCancelable(bundle.getBoolean("cancelable", true));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.share_token_dialog, null);
        ImageView image = (ImageView) view.findViewById(R.id.share_token_image);
        if (shareToken.getImg() == null || shareToken.getImg().isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(shareToken.getImg().get(0)).into(image);
        }
        ((TextView) view.findViewById(R.id.share_token_title)).setText(shareToken.getTitle());
        return new AlertDialog.Builder(getActivity()).setView(view)
                .setPositiveButton(R.string.share_token_open, new ShareTokenDialogFragment$1(this))
                .setNegativeButton(R.string.share_token_close, new ShareTokenDialogFragment$2(this)).create();
    }

    public void show(EasyActivity activity) {
        show(activity.getSupportFragmentManager());
    }

    /**
     * Arguments go in before show adds the fragment; setArguments on an already active fragment
     * throws, so one instance is shown once.
     */
    public void show(FragmentManager manager) {
        setArguments(bundle);
        show(manager, TAG);
    }
}
