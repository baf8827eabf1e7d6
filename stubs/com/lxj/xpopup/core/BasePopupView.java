// Stand-in for the XPopup library (com.lxj.xpopup, not served): a popup is this view shown in a
// dialog over the current screen.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

public class BasePopupView extends FrameLayout {
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    public PopupStatus getPopupStatus() {
        return popupStatus;
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    /** Whether a tap outside or back closes the popup. */
    protected boolean isCancelable() {
        return true;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return this;
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this);
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(isCancelable());
            dialog.setOnDismissListener(d -> {
                popupStatus = PopupStatus.Dismiss;
                onDismiss();
            });
            Window window = dialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The status goes straight to Show and never passes through Showing, while XPopup marks a
        // popup Showing as its opening animation runs.
        popupStatus = PopupStatus.Show;
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            popupStatus = PopupStatus.Dismissing;
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                popupStatus = PopupStatus.Dismiss;
            }
        }
    }

    protected void onDismiss() {}

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
