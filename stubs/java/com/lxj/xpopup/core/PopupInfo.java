// Stand-in for XPopup's PopupInfo: the settings an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public int popupWidth;
}
