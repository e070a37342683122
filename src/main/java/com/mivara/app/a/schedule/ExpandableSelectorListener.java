package com.mivara.app.a.schedule;

/**
 * ExpandableSelector listener
 */
public interface ExpandableSelectorListener {
    /**
     * Four callbacks with no defaults, so every implementer must provide all of them.
     */
    public void onExpand();
    public void onCollapse();
    public void onExpanded();
    public void onCollapsed();
}
