/*
 * Dispatches bus events to a HomeFragment, and the type chosen at construction decides both the
 * event class the argument is cast to and the reaction. Type 0 reloads stories and content after a
 * VIP change. Type 1 reacts to main-page switches, and type 2 refreshes the nested horizontal
 * story lists. Any other type refreshes user info after a login. The branches that touch views
 * re-read the fragment's binding and null-check it before use, and every call returns Unit.
 */
package com.health.sleeptracker.ui.main.home;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.health.sleeptracker.business.story.view.StoryAssemblyViewHor;
import com.health.sleeptracker.databinding.FragmentHomeBinding;
import com.health.sleeptracker.databinding.LayoutStoryAssemblyViewHorBinding;
import com.health.sleeptracker.event.AccountChange;
import com.health.sleeptracker.event.MainSwitched;
import com.health.sleeptracker.event.VipChangeEvent;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.ui.main.home.view.HomeNoticeGuideView;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodSynRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeFragmentObserver implements Function1 {
    // Selects which event handler this instance runs
    public final int type;
    public final HomeFragment fragment;

    /**
     * The type must match the event this instance receives, because a mismatched cast in invoke
     * throws ClassCastException.
     */
    public HomeFragmentObserver(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RecyclerView.LayoutManager layoutManager;
        View findViewByPosition;
        int i = 0;
        HomeFragment homeFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Nothing happens unless the VIP state actually changed. Stories are rebuilt
                // before refreshContent runs, and the mood-record sync check comes last.
                if (((VipChangeEvent) obj).isVipChanged()) {
                    homeFragment.getStoryAdapter().setStories(HomeFragment.createStoryList());
                    homeFragment.refreshContent();
                    RecordMoodSynRepository.INSTANCE.checkRecordMoodUploadAndSyncData();
                }
                return Unit.INSTANCE;
            case 1:
                // Only this one fixed switchType value sets up the notice guide's click listener
                // and tells the story adapter its page is visible. Every other value takes the
                // tag-clearing branch.
                if (((MainSwitched) obj).switchType == 2131429831) {
                    HomeNoticeGuideView noticeGuideView = homeFragment.getNoticeGuideView();
                    if (noticeGuideView != null) {
                        noticeGuideView.setupClickListener();
                    }
                    homeFragment.getStoryAdapter().onPageVisible();
                } else {
                    // Clear the tags of all laid-out item views
                    int itemCount = homeFragment.getStoryAdapter().getItemCount() - 1;
                    if (itemCount >= 0) {
                        while (true) {
                            FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                            // The binding and layout manager are re-read on each pass. A position
                            // with no laid-out view returns null and is skipped.
                            if (!(fragmentHomeBinding == null || (layoutManager = fragmentHomeBinding.recyclerView.getLayoutManager()) == null || (findViewByPosition = layoutManager.findViewByPosition(i)) == null)) {
                                findViewByPosition.setTag(null);
                            }
                            if (i == itemCount) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                FragmentHomeBinding fragmentHomeBinding2 = homeFragment.binding;
                // Only attached child views are visited, not every adapter position. A null
                // binding gives a count of 0, so the loop does not run.
                int childCount = fragmentHomeBinding2 != null ? fragmentHomeBinding2.recyclerView.getChildCount() : 0;
                while (i < childCount) {
                    FragmentHomeBinding fragmentHomeBinding3 = homeFragment.binding;
                    View childAt = fragmentHomeBinding3 != null ? fragmentHomeBinding3.recyclerView.getChildAt(i) : null;
                    // Only horizontal story assembly rows are refreshed, by notifying their inner
                    // list adapter, and only when both the binding and the adapter exist.
                    if (childAt instanceof StoryAssemblyViewHor) {
                        LayoutStoryAssemblyViewHorBinding layoutStoryAssemblyViewHorBinding = ((StoryAssemblyViewHor) childAt).getBinding();
                        if (layoutStoryAssemblyViewHorBinding != null) {
                            RecyclerView.Adapter adapter = layoutStoryAssemblyViewHorBinding.list.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    i++;
                }
                return Unit.INSTANCE;
            default:
                // On login, user info is refreshed in the fragment's lifecycle scope. The result
                // goes to a type-0 HomeFragmentDataObserver, which calls onUserRefreshed when it
                // is given true.
                if (((AccountChange) obj).isLoggedIn()) {
                    UserControl.refreshUserInfo(LifecycleOwnerKt.getLifecycleScope(homeFragment), new HomeFragmentDataObserver(0));
                }
                return Unit.INSTANCE;
        }
    }
}
