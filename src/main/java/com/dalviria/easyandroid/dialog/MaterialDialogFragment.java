/*
 * Builds an alert dialog inside a dialog fragment from chained setters. Texts, the cancel flag and
 * list items go into a bundle, which show hands to the fragment as its arguments. onCreateDialog
 * reads them back and adds a button or a list only for the parts that were given. Click and cancel
 * listeners stay in fields, and each button or list click passes through a small listener class
 * that forwards it to the matching field if that field is set.
 */
package com.dalviria.easyandroid.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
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
    public static String TAG = "MaterialDialogFragment";
    private Bundle bundle = new Bundle();

    /**
     * Package-visible so the forwarding listener classes can read them at click time; the field's
     * value at the moment of the click is the listener that gets called.
     */
    DialogInterface.OnClickListener positiveClickListener;
    DialogInterface.OnClickListener negativeClickListener;
    DialogInterface.OnClickListener neutralClickListener;
    /**
     * Called from onCancel, after the base class has handled the cancel.
     */
    private DialogInterface.OnCancelListener cancelListener;
    DialogInterface.OnClickListener itemClickListener;

    static {
        fixHelper.fixfunc(new int[]{8018, 8019, 8020, 8021, 8022, 8023, 8024, 8025, 8026, 8027, 8028, 8029, 8030, 8031,
                8032, 8033, 8034, 8035, 8036, 8037});
    }

    public static MaterialDialogFragment newInstance() {
        return new MaterialDialogFragment();
    }

    /**
     * Texts are kept in the arguments, either as text under key or as a resource id under key + "Res",
     * which is read when the dialog is built.
     */
    private MaterialDialogFragment put(String key, CharSequence text) {
        bundle.putCharSequence(key, text);
        return this;
    }

    private MaterialDialogFragment put(String key, int resId) {
        bundle.putInt(key + "Res", resId);
        return this;
    }

    /**
     * A resource id wins over plain text for the same key. For example, title(id) followed by
     * title("A") still shows the resource string, because the "titleRes" entry remains. Returns
     * null when neither form was set.
     */
    private CharSequence text(String key) {
        if (bundle.containsKey(key + "Res")) {
            // getText resolves through the fragment's resources, so this needs an attached
            // fragment, as it is during onCreateDialog.
            return getText(bundle.getInt(key + "Res"));
        }
        return bundle.getCharSequence(key);
    }

    public MaterialDialogFragment title(int resId) {
        return put("title", resId);
    }

    public MaterialDialogFragment title(CharSequence title) {
        return put("title", title);
    }

    public MaterialDialogFragment message(int resId) {
        return put("message", resId);
    }

    public MaterialDialogFragment message(CharSequence message) {
        return put("message", message);
    }

    /**
     * The body text, as message.
     */
    public MaterialDialogFragment content(int resId) {
        return message(resId);
    }

    public MaterialDialogFragment content(CharSequence string) {
        return message(string);
    }

    public MaterialDialogFragment cancelable(boolean cancelable) {
        bundle.putBoolean("cancelable", cancelable);
        return this;
    }

    /**
     * A button shows whenever its text is given; a null listener only closes the dialog.
     */
    public MaterialDialogFragment positiveButton(int textResId, final DialogInterface.OnClickListener listener) {
        positiveClickListener = listener;
        return put("positive", textResId);
    }

    public MaterialDialogFragment positiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        positiveClickListener = listener;
        return put("positive", text);
    }

    public MaterialDialogFragment negativeButton(int textResId, final DialogInterface.OnClickListener listener) {
        negativeClickListener = listener;
        return put("negative", textResId);
    }

    public MaterialDialogFragment negativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        negativeClickListener = listener;
        return put("negative", text);
    }

    public MaterialDialogFragment neutralButton(int textResId, final DialogInterface.OnClickListener listener) {
        neutralClickListener = listener;
        return put("neutral", textResId);
    }

    public MaterialDialogFragment neutralButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        neutralClickListener = listener;
        return put("neutral", text);
    }

    /**
     * Plain items and "itemsRes" are separate keys; if both were set, onCreateDialog uses the
     * resource array.
     */
    public MaterialDialogFragment items(CharSequence[] items, final DialogInterface.OnClickListener listener) {
        itemClickListener = listener;
        bundle.putCharSequenceArray("items", items);
        return this;
    }

    public MaterialDialogFragment items(int arrayId, final DialogInterface.OnClickListener listener) {
        itemClickListener = listener;
        bundle.putInt("itemsRes", arrayId);
        return this;
    }

    public MaterialDialogFragment cancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            bundle = getArguments();
        }
        // Defaults to cancelable when cancelable(...) was never called.
        setCancelable(bundle.getBoolean("cancelable", true));
        // Title and message lookups return null for any part that was never set.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(text("title")).setMessage(text("message"));
        // Each button is added only when its text resolves to non-null; text is looked up once for
        // the test and again for the label.
        if (text("positive") != null) {
            builder.setPositiveButton(text("positive"), new MaterialDialogFragment$1(this));
        }
        if (text("negative") != null) {
            builder.setNegativeButton(text("negative"), new MaterialDialogFragment$2(this));
        }
        if (text("neutral") != null) {
            builder.setNeutralButton(text("neutral"), new MaterialDialogFragment$3(this));
        }
        // Both list sources share one forwarding listener class, which passes the clicked item's
        // index as which.
        if (bundle.containsKey("itemsRes")) {
            builder.setItems(getResources().getTextArray(bundle.getInt("itemsRes")), new MaterialDialogFragment$4(this));
        } else if (bundle.containsKey("items")) {
            builder.setItems(bundle.getCharSequenceArray("items"), new MaterialDialogFragment$4(this));
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cancel listener fires only on a cancel, such as back or a touch outside the dialog,
        // and not when a button dismisses it.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    public void show(EasyActivity easyActivity) {
        show(easyActivity.getSupportFragmentManager());
    }

    /**
     * Shows the dialog at once under TAG.
     */
    public void show(FragmentManager fragmentManager) {
        // The arguments must be set before showNow, because the dialog built during showNow reads
        // its options back from them.
        setArguments(bundle);
        showNow(fragmentManager, TAG);
    }

}
