package com.dalviria.easyandroid.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * @use MaterialDialogFragment fragment = MaterialDialogFragment.newInstance()//
 * .title("title")//
 * .content("content")//
 * .cancelable(true)//
 * .message("message")//
 * .items(new String[]{"1", "2"}, new DialogInterface.OnClickListener() {//
 *
 * @Override public void onClick(DialogInterface dialog, int which) {//
 * //
 * }//
 * });//
 * fragment.positiveButton("ok", new DialogInterface.OnClickListener() {//
 * @Override public void onClick(DialogInterface dialog, int which) {//
 * //
 * }//
 * });
 * fragment.negativeButton("cancel", new DialogInterface.OnClickListener() {//
 * @Override public void onClick(DialogInterface dialog, int which) {//
 * //
 * }
 * });//
 * fragment.neutralButton("cancel", new DialogInterface.OnClickListener() {//
 * @Override public void onClick(DialogInterface dialog, int which) {//
 * //
 * }
 * });//
 * fragment.cancelListener(new DialogInterface.OnCancelListener() {//
 * @Override public void onCancel(DialogInterface dialog) {//
 * //
 * }
 * });//
 * fragment.show(getSupportFragmentManager());
 */
public class MaterialDialogFragment extends AppCompatDialogFragment {
    /**
     * Any lookup or dismissal by tag must use this same value; the field is not final, so
     * reassigning it changes the tag for every instance.
     */
    public static String TAG = "MaterialDialogFragment";
    private Bundle bundle = new Bundle();

    /**
     * The listeners are plain fields rather than bundle entries, so they are not kept across a
     * system re-creation of the fragment, and a re-created dialog has none of these callbacks.
     */
    private DialogInterface.OnClickListener positiveClickListener;
    private DialogInterface.OnClickListener negativeClickListener;
    private DialogInterface.OnClickListener neutralClickListener;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnClickListener itemClickListener;

    static {
        // binds the bodies of the native methods below
        fixHelper.fixfunc(new int[]{8018, 8019, 8020, 8021, 8022, 8023, 8024, 8025, 8026, 8027, 8028, 8029, 8030, 8031,
                8032, 8033, 8034, 8035, 8036, 8037});
    }

    /**
     * Kept as a no-argument constructor call, since the framework re-creates fragments through the
     * public no-argument constructor.
     */
    public static MaterialDialogFragment newInstance() {
        return new MaterialDialogFragment();
    }

    public native MaterialDialogFragment title(int resId);

    public native MaterialDialogFragment title(CharSequence title);

    public native MaterialDialogFragment message(int resId);

    public native MaterialDialogFragment message(CharSequence message);

    public native MaterialDialogFragment content(int resId);

    public native MaterialDialogFragment content(CharSequence string);

    public native MaterialDialogFragment cancelable(boolean cancelable);

    public native MaterialDialogFragment positiveButton(int textResId, final DialogInterface.OnClickListener listener);

    public native MaterialDialogFragment positiveButton(CharSequence text, final DialogInterface.OnClickListener listener);

    public native MaterialDialogFragment negativeButton(int textResId, final DialogInterface.OnClickListener listener);

    public native MaterialDialogFragment negativeButton(CharSequence text, final DialogInterface.OnClickListener listener);

    public native MaterialDialogFragment neutralButton(int textResId, final DialogInterface.OnClickListener listener);

    public native MaterialDialogFragment neutralButton(CharSequence text, final DialogInterface.OnClickListener listener);

    public native MaterialDialogFragment items(CharSequence[] items, final DialogInterface.OnClickListener listener);

    public native MaterialDialogFragment items(int arrayId, final DialogInterface.OnClickListener listener);

    public native MaterialDialogFragment cancelListener(DialogInterface.OnCancelListener listener);

    /**
     * Builder calls made after the dialog is created do not reach this method, so they should all
     * come before show, as in the usage above.
     */
    @Override
    public native Dialog onCreateDialog(Bundle savedInstanceState);

    @Override
    public native void onCancel(DialogInterface dialog);

    public native void show(EasyActivity easyActivity);

    public native void show(FragmentManager fragmentManager);


}
