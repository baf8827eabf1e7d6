/*
 * Binds the layout_source_info layout, a LinearLayout root holding one AppCompatTextView with id
 * text, either by inflating it or by wrapping an already inflated view, and throws a
 * NullPointerException naming the id when that text view cannot be found.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutSourceInfoBinding implements ViewBinding {
@NonNull
    public final LinearLayout root;

@NonNull
    public final AppCompatTextView text;

public LayoutSourceInfoBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView text) {
    this.root = root;
    this.text = text;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutSourceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutSourceInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; with a parent given
    // it still receives that parent's layout params, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.layout_source_info, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutSourceInfoBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, leaving this block can only mean text was missing, so id is
    // R.id.text when the exception is built.
    missingId: {
        id = R.id.text;
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            break missingId;
        }

        return new LayoutSourceInfoBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
