/*
 * Each constant maps its int code to an ICalculateLocation implementation in the constructor.
 */
package com.hyphenate.easeui.widget;

import com.hyphenate.easeui.widget.location.ICalculateLocation;
import com.hyphenate.easeui.widget.location.TopLeftLocation;
import com.hyphenate.easeui.widget.location.TopRightLocation;

public enum Location {
    TOP_LEFT(1),

    TOP_RIGHT(3);

    /**
     * Set only for codes 1 and 3; any other code would leave it null.
     */
    ICalculateLocation calculateLocation;

    Location(int type) {
        switch (type) {
            case 1:
                calculateLocation = new TopLeftLocation();
                break;
            case 3:
                calculateLocation = new TopRightLocation();
                break;
        }
    }


}
