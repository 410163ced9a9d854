/*
 * Static helpers for dialog windows. One makes a dialog's window background transparent and lets
 * it draw under see-through system bars, with flags chosen by platform level. The other sizes a
 * bottom sheet so that its collapsed state shows the whole content view. LoadingDialogFragment
 * calls the first when it builds its dialog.
 */
package com.dalviria.easyandroid.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dalviria.easyandroid.R;

public class DialogUtils {

    public static void setTransparentWindow(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From Lollipop the window draws its own bar backgrounds so the status bar colour can
            // be made transparent; translucent status is cleared because it would override that
            // colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bottom_alert_transparent);
            } else {
                // KitKat has no status bar colour setting, so the translucent status flag is used
                // instead.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bottom_alert_transparent);
            }
        }
    }

    public static void setBottomSheetPeek(View view) {
        View parent = (View) view.getParent();
        if (parent != null && parent instanceof CoordinatorLayout) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // Passing 0 for both specs means unspecified, so the view reports its full content
            // height, and using that as the peek height lets the sheet open showing everything.
            view.measure(0, 0);
            behavior.setPeekHeight(view.getMeasuredHeight());
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);
        }
    }


}
