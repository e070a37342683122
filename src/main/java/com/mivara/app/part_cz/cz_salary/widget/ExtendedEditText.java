/*
 * Edit text that also records every added TextWatcher in a private list, so
 * clearTextChangedListeners can detach them all without the caller keeping references.
 */
package com.mivara.app.part_cz.cz_salary.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

/**
 * 可一次清除全部 TextWatcher 的输入框（列表复用时先清除再重新添加）
 */
public class ExtendedEditText extends AppCompatEditText {
    /**
     * Created on first add and set back to null after clearing. It keeps duplicates if the same
     * watcher is added twice.
     */
    private ArrayList<TextWatcher> mListeners = null;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        mListeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (mListeners != null) {
            // indexOf plus remove(int) drops only the first matching entry, so a watcher added
            // twice stays listed once.
            int i = mListeners.indexOf(watcher);
            if (i >= 0) {
                mListeners.remove(i);
            }
        }
        super.removeTextChangedListener(watcher);
    }

    /**
     * 清除全部 TextWatcher
     */
    public void clearTextChangedListeners() {
        if (mListeners != null) {
            for (TextWatcher watcher : mListeners) {
                // Calls the base method directly, because the overridden one would remove from
                // mListeners while this loop iterates it and throw
                // ConcurrentModificationException.
                super.removeTextChangedListener(watcher);
            }
            mListeners.clear();
            mListeners = null;
        }
    }
}
