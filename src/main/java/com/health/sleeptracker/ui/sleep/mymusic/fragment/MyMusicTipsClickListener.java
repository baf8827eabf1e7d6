/*
 * On click, builds and shows a confirmation dialog for removing one row from either the collect
 * list or the history list. Mode 0 treats the data and adapter as collect types and shows the
 * dialog from the collect fragment's activity. Any other mode uses the history types and fragment.
 * Both branches use the same title, message and button texts and differ only in the confirm action
 * and the types they cast to.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.sleeptracker.ext.ResourceExtKt;
import com.health.sleeptracker.ui.base.BaseFragment;
import com.health.sleeptracker.ui.dialog.CommonTipsDialog;
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository;

/**
 * Shows the delete confirmation dialog for an item of the collect or history list.
 */
public final class MyMusicTipsClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseFragment fragment;
    public final Object data;
    public final BaseQuickAdapter adapter;

    /**
     * The fragment, data and adapter must match the mode, because onClick casts them to either the
     * collect or the history types and a mismatch throws ClassCastException.
     */
    public MyMusicTipsClickListener(BaseFragment fragment, Object data, BaseQuickAdapter adapter, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    CommonTipsDialog dialog = new CommonTipsDialog(ResourceExtKt.getResString(2130772999),
                            ResourceExtKt.getResString(2130772998));
                    dialog.setPositiveButton(ResourceExtKt.getResString(2130773012),
                            new actions.DialogConfirmAction((MyMusicRepository.MyCollectCombine) data, (MyMusicCollectFragment.RvAdapter) adapter, 16));
                    dialog.setNegativeButton(ResourceExtKt.getResString(2130773011), new com.health.sleeptracker.ui.pressure.DialogDismissAction(19));
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so the click must arrive while the fragment is still attached.
                    dialog.show(((MyMusicCollectFragment) fragment).requireActivity().getSupportFragmentManager());
                    return;
                }
            default:
                {
                    CommonTipsDialog dialog = new CommonTipsDialog(ResourceExtKt.getResString(2130772999),
                            ResourceExtKt.getResString(2130772998));
                    dialog.setPositiveButton(ResourceExtKt.getResString(2130773012),
                            new actions.DialogConfirmAction((MyMusicRepository.MyHistoryCombine) data, (MyMusicHistoryFragment.RvAdapter) adapter, 17));
                    dialog.setNegativeButton(ResourceExtKt.getResString(2130773011), new com.health.sleeptracker.ui.pressure.DialogDismissAction(20));
                    // The history branch shows its dialog through the same activity-level fragment
                    // manager as the collect branch.
                    dialog.show(((MyMusicHistoryFragment) fragment).requireActivity().getSupportFragmentManager());
                    return;
                }
        }
    }
}
