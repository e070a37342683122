/*
 * Callbacks for the expanding and collapsing stages of an expandable selector.
 */
package com.mivara.app.part_oa.oa_schedule.view;

/**
 * ExpandableSelector listener
 */
public interface ExpandableSelectorListener {
    public void onExpand();
    public void onCollapse();
    public void onExpanded();
    public void onCollapsed();
}
