/*
 * Text input that keeps typing but removes the long-press and selection routes to the copy, cut
 * and paste menu. init runs from every constructor. It turns off long-click and selectable text
 * and installs a selection action-mode callback that refuses to start. onTextContextMenuItem
 * rejects any menu action that still arrives.
 */
package com.mivara.app.yiqi.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不弹出复制/粘贴菜单的输入框（长按不选中文字）
 */
public class NoClickEditText extends AppCompatEditText {

    public NoClickEditText(Context context) {
        super(context);
        init();
    }

    public NoClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoClickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no selection toolbar is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Handles no menu id and never calls super, so requests such as paste or cut are not
        // carried out.
        return false;
    }
}
