/*
 * Passes messages whose what is 5 to the attached WorkFragment's checkRefreshIcon. It ignores
 * every other message, and any message that arrives while no fragment is attached; attach and
 * detach set and clear that fragment.
 */
package com.mivara.app.home.part_work.handler;

import android.os.Handler;
import android.os.Message;

import com.mivara.app.home.part_work.WorkFragment;

public class WrokRefrashIconHandler extends Handler {
    private WorkFragment fragment;

    public void attach(WorkFragment fragment){
        this.fragment = fragment;
    }

    public void detach(){
        this.fragment = null;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (fragment == null){
            return;
        }

        switch (msg.what){
            // refresh icon request
            case 5:
                fragment.checkRefreshIcon();
                break;
            default:
                break;
        }
    }
}
