/*
 * Callback that fills a row's swipe menu, given the row position.
 */
package com.mivara.app.home.part_contact.rightmovelist;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu, int position);
}
