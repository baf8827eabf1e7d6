/*
 * Gives the achievement header typed access to twelve child views of layout_achieve_head plus its
 * root. bind finds eleven of them by id in a fixed order inside the missingId block, throwing with
 * the resource name of the first one missing. It then fetches tvAction outside that check. An
 * instance is built only after all eleven required lookups succeed, so tvAction is the only field
 * that can be unfilled in a returned binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.health.sleeptracker.R;

/**
 * Binding for layout_achieve_head (added: the screen code uses these views).
 */
public final class LayoutAchieveHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView A;

    @NonNull
    public final TextView B;

    @NonNull
    public final TextView C;

    @NonNull
    public final TextView D;

    @NonNull
    public final ProgressBar F;

    @NonNull
    public final AppCompatImageView u;

    /**
     * w and x are declared as plain View, so the lookups under their ids accept a view of any
     * class.
     */
    @NonNull
    public final View w;

    @NonNull
    public final View x;

    @NonNull
    public final TextView y;

    @NonNull
    public final TextView z;

    /**
     * This is the androidx.viewpager ViewPager, not ViewPager2; a ViewPager2 under this id makes
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView tvAction;

    /**
     * Parameters are positional, with many TextViews (A, B, C, D, y, z, tvAction), so reordering
     * still compiles but binds the wrong views; tvAction comes last here yet is assigned first
     * below, which does not change the result.
     */
    public LayoutAchieveHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView A, @NonNull TextView B, @NonNull TextView C, @NonNull TextView D, @NonNull ProgressBar F, @NonNull AppCompatImageView u, @NonNull View w, @NonNull View x, @NonNull TextView y, @NonNull TextView z, @NonNull ViewPager viewPager, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.F = F;
        this.u = u;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAchieveHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAchieveHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_achieve_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAchieveHeadBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run A, B, C, D, F, u, w, x, y, z, viewPager, and the first null breaks out with
        // id set to that view; for example, a missing F after A through D are found leaves id at
        // R.id.F.
        missingId: {
            id = R.id.A;
            TextView A = ViewBindings.findChildViewById(rootView, id);
            if (A == null) {
                break missingId;
            }

            id = R.id.B;
            TextView B = ViewBindings.findChildViewById(rootView, id);
            if (B == null) {
                break missingId;
            }

            id = R.id.C;
            TextView C = ViewBindings.findChildViewById(rootView, id);
            if (C == null) {
                break missingId;
            }

            id = R.id.D;
            TextView D = ViewBindings.findChildViewById(rootView, id);
            if (D == null) {
                break missingId;
            }

            id = R.id.F;
            ProgressBar F = ViewBindings.findChildViewById(rootView, id);
            if (F == null) {
                break missingId;
            }

            id = R.id.u;
            AppCompatImageView u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }

            id = R.id.w;
            View w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }

            id = R.id.x;
            View x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }

            id = R.id.y;
            TextView y = ViewBindings.findChildViewById(rootView, id);
            if (y == null) {
                break missingId;
            }

            id = R.id.z;
            TextView z = ViewBindings.findChildViewById(rootView, id);
            if (z == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // tvAction is fetched after the block's checks and has no check of its own, so its
            // absence never triggers the exception below and the field then holds the null that
            // findChildViewById returns.
            TextView tvAction = ViewBindings.findChildViewById(rootView, R.id.tvAction);

            return new LayoutAchieveHeadBinding((ConstraintLayout) rootView, A, B, C, D, F, u, w, x, y, z, viewPager, tvAction);
        }
        // This line is reached only through a break, so id is always one of the eleven checked ids
        // and never R.id.tvAction.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
