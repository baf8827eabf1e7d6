package com.health.sleeptracker.ui.exit;

import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.health.sleeptracker.databinding.DialogFuncBinding;
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * FuncDialog / FuncSleepTestFragment 相关的 Lambda，kind 参数决定具体逻辑。
 */
public final class FuncDialogAction implements Function0<Object> {

    /**
     * The kind value fixes the type of owner. Kind 0 needs a FuncSleepTestFragment, kind 1 a
     * FuncDialog, and any other kind a DialogFuncBinding.
     */
    public final int kind;
    public final Object owner;

    // kind 0: 在主线程启动 FuncSleepTestFragment 的 setDataUI 协程
    // kind 1: 获取 FuncDialog 所在 Activity 的 FuncViewModel
    // 其它: 隐藏 DialogFuncBinding 中的占位视图

    public FuncDialogAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                FuncSleepTestFragment fragment = (FuncSleepTestFragment) owner;
                // setDataUi starts its coroutine on the main dispatcher in the fragment's
                // lifecycle scope, so it can touch views and is cancelled with the fragment.
                fragment.setDataUi(fragment);
                return Unit.INSTANCE;
            }
            case 1: {
                FuncDialog dialog = (FuncDialog) owner;
                // Scoping the ViewModel to the activity lets the dialog share one FuncViewModel
                // instance with anything else that asks the same activity. requireActivity throws
                // if the dialog is not attached.
                return (FuncViewModel) new ViewModelProvider(dialog.requireActivity()).get(FuncViewModel.class);
            }
            default: {
                DialogFuncBinding binding = (DialogFuncBinding) owner;
                // With GONE the placeholder also gives up its space in the layout, not
                // just its visibility.
                binding.nativePlaceholder.getRoot().setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }
    }
}
