/*
 * A Runnable whose kind picks one of two fragment tasks. Kind 0 refreshes an all-articles
 * fragment's visible state, and any other kind adds bottom space to a common-articles fragment's
 * content. The fragment is cast to the type the kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package com.health.sleeptracker.ui.main.articles;

import android.content.res.Resources;

import com.health.sleeptracker.CTX;
import com.health.sleeptracker.databinding.FragmentCommonArticlesBinding;
import com.health.sleeptracker.ui.base.BaseFragment;
import com.health.sleeptracker.utils.NewBarUtils;

public final class CommonArticlesNavTask implements Runnable {
    public final int kind;
    public final BaseFragment fragment;

    public CommonArticlesNavTask(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AllArticlesFragment) this.fragment).refreshVisibleState();
                return;
            default:
                {
                    FragmentCommonArticlesBinding binding = ((CommonArticlesFragment) this.fragment).binding;
                    // Nothing is padded when the binding is null.
                    if (binding != null) {
                        // navigation bar height converted to dp, plus extra spacing
                        NewBarUtils.applyBottomSpace(binding.content,
                                (int) (CTX.app.getNavViewHeight() / Resources.getSystem().getDisplayMetrics().density
                                + 0.5F) + 26, 4);
                    }
                    return;
                }
        }
    }
}
