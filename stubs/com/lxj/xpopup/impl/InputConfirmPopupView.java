// Stand-in for the XPopup library (com.lxj.xpopup, not served): a confirm popup with a text field.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence hint,
                                 OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context, title, content, null, null, confirmListener, cancelListener, false);
        // The field keeps the platform look, while XPopup draws its own underline beneath the
        // input.
        editText = new EditText(context);
        editText.setHint(hint);
        body.addView(editText, body.getChildCount() - 1);
    }

    public EditText getEditText() {
        return editText;
    }
}
