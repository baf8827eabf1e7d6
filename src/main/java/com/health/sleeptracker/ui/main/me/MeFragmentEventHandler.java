/*
 * Function1 callback that routes events and values into a MeBaseFragment, with kind choosing the
 * route. The four event kinds (red dot, VIP change, account change and date format change) each
 * refresh one part of the screen. Two Boolean kinds rebuild the lists when true and return null
 * instead of Unit, and kind 4 adds one menu item to mineItems at most once. Kinds 7 and 8 handle
 * View clicks for sync and for the flavor screen, and any other kind shares a CSV file path
 * through a chooser; changes to mineItems are paired with adapter notifications so the
 * RecyclerView stays in step.
 */
package com.health.sleeptracker.ui.main.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.event.AccountChange;
import com.health.sleeptracker.event.DateFormatChangeEvent;
import com.health.sleeptracker.event.RedDotEvent;
import com.health.sleeptracker.event.VipChangeEvent;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.main.me.adapter.MineAdapter;
import com.health.sleeptracker.ui.main.me.model.MineItem;
import com.health.sleeptracker.ui.sleep.OpenFrom;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class MeFragmentEventHandler implements Function1 {

    public final int kind;
    public final MeBaseFragment fragment;

    public MeFragmentEventHandler(MeBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final MeBaseFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                {
                    RedDotEvent event = (RedDotEvent) obj;
                    fragment.refreshVersionItem();
                    return Unit.INSTANCE;
                }
            case 1:
                // False leaves the lists as they are.
                if ((Boolean) obj) {
                    fragment.rebuildListsOnMain();
                }
                return null;
            case 2:
                if ((Boolean) obj) {
                    fragment.rebuildListsOnMain();
                }
                return null;
            case 3:
                {
                    VipChangeEvent event = (VipChangeEvent) obj;
                    fragment.refreshAccountState();
                    return Unit.INSTANCE;
                }
            case 4:
                if ((Boolean) obj) {
                    try {
                        // The same name id is compared in the loop below, so an item already in
                        // the list is found by it.
                        MineItem vip = new MineItem(2130772927, 2131298757, false, "", null);
                        ArrayList items = fragment.mineItems;
                        ArrayList matches = new ArrayList<>();
                        for (Object element : items) {
                            // Comparing with == against an int constant compares values.
                            if (((MineItem) element).getName() == 2130772927) {
                                matches.add(element);
                            }
                        }

                        // Insert the item only once
                        if (matches.isEmpty()) {
                            // Index 1 places the item right after the first one. mineItems must
                            // already hold at least one item, or add throws
                            // IndexOutOfBoundsException, which the empty catch absorbs and the
                            // list stays unchanged.
                            fragment.mineItems.add(1, vip);
                            RecyclerView.Adapter adapter = fragment.itemAdapter;
                            if (adapter != null) {
                                // Only the inserted position is notified, so existing rows are not
                                // rebound.
                                adapter.notifyItemInserted(1);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                return Unit.INSTANCE;
            case 5:
                {
                    AccountChange change = (AccountChange) obj;
                    fragment.refreshUserInfo();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    DateFormatChangeEvent event = (DateFormatChangeEvent) obj;
                    fragment.refreshCacheSize();
                    // The header list is replaced with a fresh baseItems list and fully redrawn,
                    // since every position may have changed.
                    MineAdapter adapter = fragment.headerAdapter;
                    if (adapter != null) {
                        adapter.setItems(MeBaseFragment.baseItems());
                        adapter.notifyDataSetChanged();
                    }

                    return Unit.INSTANCE;
                }
            case 7:
                {
                    View view = (View) obj;
                    EventReport.reportEventToAll("Me_DataSyn_Click");
                    UserControl userControl = UserControl.INSTANCE;
                    // A logged-in user starts a sync at once; anyone else is sent to sign-in, with
                    // true as its argument.
                    if (UserControl.isLoggedIn()) {
                        fragment.startSync(false);
                    } else {
                        fragment.signIn(true);
                    }

                    return Unit.INSTANCE;
                }
            case 8:
                {
                    View view = (View) obj;
                    fragment.refreshAccountState();
                    // refreshAccountState runs before the flavor screen opens with OpenFrom.Me as
                    // its origin.
                    CustomApp.Companion.getFlavor().open(fragment.requireAppActivity(), OpenFrom.Me);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The argument is a file path; for example, a path ending in sleep.csv gives a
                    // chooser titled sleep.csv.
                    String path = (String) obj;
                    File file = new File(path);
                    // The authority is the package name plus .fileprovider, which must match the
                    // FileProvider declared in the manifest, and the file must lie in one of its
                    // configured paths, or getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(),
                            fragment.requireContext().getPackageName() + ".fileprovider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/csv");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the
                    // content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.startActivity(Intent.createChooser(intent, file.getName()));
                    return Unit.INSTANCE;
                }
        }
    }
}
