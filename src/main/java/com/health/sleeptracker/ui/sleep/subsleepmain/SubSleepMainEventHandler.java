/*
 * Event callback for SubSleepMainFragment in which the mode set at construction decides both what
 * the argument is and what happens. Mode 0 takes a VipChangeEvent and, only for a VIP user,
 * refills the list adapter from the flavor's sleep-main data and reloads articles. Mode 1 takes a
 * MainSwitched event and either sets up the notice guide and tells the adapter its tab was
 * selected, or clears view tags across the list. Any other mode ignores its argument and refreshes
 * the inner adapters of horizontal story views attached to the recycler view. The fragment's
 * binding may be null, so every branch that reads it checks first.
 */
package com.health.sleeptracker.ui.sleep.subsleepmain;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.business.story.view.StoryAssemblyViewHor;
import com.health.sleeptracker.databinding.FragmentSubSleepMainBinding;
import com.health.sleeptracker.databinding.LayoutStoryAssemblyViewHorBinding;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.event.MainSwitched;
import com.health.sleeptracker.event.VipChangeEvent;
import com.health.sleeptracker.ui.main.home.view.HomeNoticeGuideView;
import com.health.sleeptracker.utils.LogExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SubSleepMainEventHandler implements Function1 {

    public final int mode;
    public final SubSleepMainFragment fragment;

    public SubSleepMainEventHandler(SubSleepMainFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                // Mode 0 assumes a VipChangeEvent, and a wrong type throws ClassCastException; a
                // non-VIP event changes nothing.
                if (((VipChangeEvent) p1).isVip()) {
                    SubSleepMainFragment fragment = this.fragment;
                    BaseQuickAdapter adapter = fragment.getListAdapter();
                    LogExtKt.log("==SubSleepMainFragment==getListData");
                    // setList replaces the adapter's whole contents with data built for the
                    // fragment's host context, and only after that does reloadArticles run.
                    adapter.setList(CustomApp.Companion.getFlavor().getSleepMainListData(fragment.getHostContext()));
                    fragment.reloadArticles();
                }
                return Unit.INSTANCE;
            case 1:
                {
                    int tabId = ((MainSwitched) p1).switchType;
                    SubSleepMainFragment fragment = this.fragment;
                    // Only a switch type equal to this resource id takes the guide and
                    // onTabSelected path; any other value clears item view tags instead.
                    if (tabId == 2131429831) {
                        HomeNoticeGuideView guideView = fragment.getNoticeGuideView();
                        // The guide view may be absent, so its click listener is set only when one
                        // exists.
                        if (guideView != null) {
                            guideView.setupClickListener();
                        }
                        fragment.getListAdapter().onTabSelected();
                    } else {
                        // Clear the tag of every visible item view
                        int last = fragment.getListAdapter().getItemCount() - 1;
                        // For an empty adapter, last is -1 and the loop is skipped. Otherwise
                        // positions 0 through last are visited; for example, 3 items give
                        // positions 0, 1 and 2.
                        if (last >= 0) {
                            int position = 0;
                            while (true) {
                                // The binding and layout manager are read again on each pass and
                                // checked for null, and findViewByPosition returns null for
                                // positions that are not laid out, so those items are skipped.
                                FragmentSubSleepMainBinding binding = fragment.binding;
                                if (binding != null) {
                                    RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                                    if (layoutManager != null) {
                                        View itemView = layoutManager.findViewByPosition(position);
                                        if (itemView != null) {
                                            itemView.setTag(null);
                                        }
                                    }
                                }
                                // The exit test comes after the position is handled, so last
                                // itself is included before the loop stops.
                                if (position == last) {
                                    break;
                                }
                                position++;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SubSleepMainFragment fragment = this.fragment;
                    FragmentSubSleepMainBinding binding = fragment.binding;
                    // Without a binding the count is 0 and no view is touched; getChildCount
                    // counts only attached child views, not every adapter item.
                    int childCount = binding != null ? binding.recyclerView.getChildCount() : 0;
                    for (int index = 0; index < childCount; index++) {
                        // The binding is read again on each pass; a null binding yields a null
                        // child, which the instanceof test below rejects.
                        FragmentSubSleepMainBinding currentBinding = fragment.binding;
                        View childAt;
                        if (currentBinding != null) {
                            childAt = currentBinding.recyclerView.getChildAt(index);
                        } else {
                            childAt = null;
                        }
                        // Only StoryAssemblyViewHor children are refreshed: their inner list
                        // adapter, if present, is told that its whole data set changed, so it
                        // rebinds every row.
                        if (childAt instanceof StoryAssemblyViewHor) {
                            LayoutStoryAssemblyViewHorBinding storyBinding = ((StoryAssemblyViewHor) childAt).getBinding();
                            if (storyBinding != null) {
                                RecyclerView.Adapter adapter = storyBinding.list.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
