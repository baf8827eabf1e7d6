package com.health.sleeptracker.ui.main.articles;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.health.sleeptracker.databinding.FragmentArticlesBinding;
import com.health.sleeptracker.event.ArticlesSwitch;
import com.health.sleeptracker.event.MainSwitched;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Handler shared by two events. Kind 0 expects a MainSwitched and any other kind an
 * ArticlesSwitch, so the wrong event type fails the cast.
 */
public final class ArticlesEventHandler implements Function1 {
    public final int kind;
    public final ArticlesFragment fragment;

    public ArticlesEventHandler(ArticlesFragment articlesFragment, int i) {
        this.kind = i;
        this.fragment = articlesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ArticlesFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    MainSwitched switched = (MainSwitched) obj;
                    ArticlesFragment.Companion companion = ArticlesFragment.companion;
                    // Only a switch to this one tab id starts the coroutine. It runs in the
                    // fragment's lifecycle scope, so it is cancelled with that lifecycle.
                    if (switched.tabId == 2131429822) {
                        BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                                new ArticlesFragment$createObserver$2$1(fragment, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ArticlesSwitch articlesSwitch = (ArticlesSwitch) obj;
                    int indexOf = fragment.tabs.indexOf(articlesSwitch.tab);
                    // A tab missing from the list gives -1, so an unknown tab falls back to the
                    // first page, index 0.
                    if (indexOf < 0 || indexOf > fragment.tabs.size() - 1) {
                        indexOf = 0;
                    }
                    FragmentArticlesBinding binding = fragment.binding;
                    if (binding != null) {
                        ViewPager2 viewPager = binding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(indexOf);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
