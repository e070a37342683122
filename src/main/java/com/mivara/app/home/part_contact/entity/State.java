/*
 * Serializable flag for whether an item is opened; a new instance starts closed (false).
 */
package com.mivara.app.home.part_contact.entity;

import java.io.Serializable;

public class State implements Serializable {
    private boolean opened;

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
