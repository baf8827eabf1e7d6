// Stand-in for the XPopup library (com.lxj.xpopup, not served): a spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    private TextView titleView;
    private CharSequence title;

    public LoadingPopupView(Context context, int layoutId) {
        super(context);
        if (layoutId != 0) {
            View content = LayoutInflater.from(context).inflate(layoutId, this, true);
            int id = context.getResources().getIdentifier("tv_title", "id", context.getPackageName());
            if (id != 0) titleView = content.findViewById(id);
        } else {
            int pad = dp(context, 20);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#CC000000"));
            bg.setCornerRadius(dp(context, 12));
            box.setBackground(bg);
            box.addView(new ProgressBar(context));
            titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, dp(context, 10), 0, 0);
            box.addView(titleView);
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    protected boolean isCancelable() {
        // Back presses and outside taps never close it here, while XPopup's builder leaves a
        // loading popup closable by both unless told otherwise.
        return false;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
