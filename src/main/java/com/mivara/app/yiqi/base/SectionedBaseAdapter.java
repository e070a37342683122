/*
 * Each section contributes its title row followed by getCountForSection rows, and every flat
 * position maps back to a section and an index within it. Counts and lookups are cached, so after
 * the data changes, notifyDataSetChanged or notifyDataSetInvalidated must be called; both clear
 * the caches. Example with sections of 2 and 3 rows: positions 0 and 3 are titles, 1 and 2 are
 * rows 0 and 1 of section 0, 4 to 6 are rows 0 to 2 of section 1, and getCount is 7.
 */
package com.mivara.app.yiqi.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表适配器：把“组标题 + 组内各行”展开成一个 ListView 的位置序列，配合 PinnedHeaderListView 使用
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 0;

    /**
     * Caches are filled lazily by the lookups below; mCount and mSectionCount use -1 to mean not
     * yet computed.
     */
    private final SparseArray<Integer> mSectionPositionCache = new SparseArray<>();
    private final SparseArray<Integer> mSectionCache = new SparseArray<>();
    private final SparseArray<Integer> mSectionCountCache = new SparseArray<>();
    private int mCount = -1;
    private int mSectionCount = -1;

    @Override
    public void notifyDataSetChanged() {
        // Clearing first means the list's refresh reads fresh counts instead of cached ones.
        clearCaches();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        clearCaches();
        super.notifyDataSetInvalidated();
    }

    private void clearCaches() {
        mSectionCache.clear();
        mSectionPositionCache.clear();
        mSectionCountCache.clear();
        mCount = -1;
        mSectionCount = -1;
    }

    @Override
    public final int getCount() {
        if (mCount >= 0) {
            return mCount;
        }
        int count = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            count += internalGetCountForSection(i);
            count++; // 组标题
        }
        mCount = count;
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // For a title row the index within the section is -1, so getItem(section, -1) and
        // getItemId(section, -1) must accept that value.
        return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final long getItemId(int position) {
        return getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeader(position)) {
            return getSectionHeaderView(getSectionForPosition(position), convertView, parent);
        }
        return getItemView(getSectionForPosition(position), getPositionInSectionForPosition(position), convertView, parent);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            // Title types come after the row types: with the default counts, rows get type 0 and
            // titles 1 + 0 = 1, out of getViewTypeCount() = 2.
            return getItemViewTypeCount() + getSectionHeaderViewType(getSectionForPosition(position));
        }
        return getItemViewType(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final int getViewTypeCount() {
        return getItemViewTypeCount() + getSectionHeaderViewTypeCount();
    }

    @Override
    public final int getSectionForPosition(int position) {
        // Linear scan over sections, where each one spans its title plus its rows; with counts 2
        // and 3, position 5 falls in [3, 7) and maps to section 1.
        Integer cached = mSectionCache.get(position);
        if (cached != null) {
            return cached;
        }
        int sectionStart = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            int sectionCount = internalGetCountForSection(i);
            int sectionEnd = sectionStart + sectionCount + 1;
            if (position >= sectionStart && position < sectionEnd) {
                mSectionCache.put(position, i);
                return i;
            }
            sectionStart = sectionEnd;
        }
        // A position past the last section is reported as section 0 and is not cached.
        return 0;
    }

    public int getPositionInSectionForPosition(int position) {
        Integer cached = mSectionPositionCache.get(position);
        if (cached != null) {
            return cached;
        }
        int sectionStart = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            int sectionCount = internalGetCountForSection(i);
            int sectionEnd = sectionStart + sectionCount + 1;
            if (position >= sectionStart && position < sectionEnd) {
                // Example: position 3 with section start 3 gives 3 - 3 - 1 = -1, the title row;
                // position 5 gives 1.
                int positionInSection = position - sectionStart - 1;
                mSectionPositionCache.put(position, positionInSection);
                return positionInSection;
            }
            sectionStart = sectionEnd;
        }
        // Out-of-range positions yield 0 here, not -1.
        return 0;
    }

    @Override
    public final boolean isSectionHeader(int position) {
        // Not cached: each call walks the sections until position equals a section start or has
        // been passed.
        int sectionStart = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            if (position == sectionStart) {
                return true;
            } else if (position < sectionStart) {
                return false;
            }
            sectionStart += internalGetCountForSection(i) + 1;
        }
        return false;
    }

    public int getItemViewType(int section, int position) {
        return ITEM_VIEW_TYPE;
    }

    public int getItemViewTypeCount() {
        return 1;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return HEADER_VIEW_TYPE;
    }

    public int getSectionHeaderViewTypeCount() {
        return 1;
    }

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    @Override
    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * Caches each section's row count, so getCountForSection runs at most once per section between
     * cache clears.
     */
    private int internalGetCountForSection(int section) {
        Integer cached = mSectionCountCache.get(section);
        if (cached != null) {
            return cached;
        }
        int count = getCountForSection(section);
        mSectionCountCache.put(section, count);
        return count;
    }

    private int internalGetSectionCount() {
        if (mSectionCount >= 0) {
            return mSectionCount;
        }
        // getSectionCount is likewise queried once until clearCaches resets the value to -1.
        mSectionCount = getSectionCount();
        return mSectionCount;
    }
}
