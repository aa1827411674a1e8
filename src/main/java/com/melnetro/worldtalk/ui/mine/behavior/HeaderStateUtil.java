package com.melnetro.worldtalk.ui.mine.behavior;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Remembers whether the profile header of a coordinator layout is collapsed (toolbar shown in
 * its compact form), as PersonalInfoToolbarBehavior last saw it.
 */
class HeaderStateUtil {

    private static final Map<View, Boolean> collapsedStates = new WeakHashMap<>();

    static void setCollapsed(View parent, boolean collapsed) {
        collapsedStates.put(parent, collapsed);
    }

    static boolean isCollapsed(View parent) {
        Boolean collapsed = collapsedStates.get(parent);
        return collapsed != null && collapsed;
    }
}
