// Stand-in for the XPopup library (com.lxj.xpopup, not served): popup states.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
