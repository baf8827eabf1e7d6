/*
 * Starts one of three FuncAidsFragment UI setups through launchFuncAidsUi and returns that call's
 * result unchanged. kind 0 maps to index 0 and kind 1 to index 1; every other kind falls through
 * to index 2.
 */
package com.health.sleeptracker.ui.exit;


import kotlin.jvm.functions.Function0;


/**
 * FuncAidsFragment 的 UI 设置器：在主线程启动 setDataUI 协程。
 * kind 参数决定启动哪个协程。
 */
public final class SetDataUiLauncher implements Function0<Object> {

    public final int kind;
    public final FuncAidsFragment fragment;

    public SetDataUiLauncher(FuncAidsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FuncAidsFragment fragment = this.fragment;
        switch (kind) {
            case 0: { // $setDataUI$1
                return FuncLaunchersKt.launchFuncAidsUi(fragment, 0);
            }
            case 1: { // $setDataUI$2
                return FuncLaunchersKt.launchFuncAidsUi(fragment, 1);
            }
            default: { // $setDataUI$3
                return FuncLaunchersKt.launchFuncAidsUi(fragment, 2);
            }
        }
    }
}
