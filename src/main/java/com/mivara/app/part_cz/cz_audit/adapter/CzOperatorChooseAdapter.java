/*
 * Shows a list of EmployeeInfo rows with single selection: the adapter keeps one selected index,
 * where -1 means none, and each row's setData compares its own position against it to pick the
 * text colour and the check icon. Tapping a row toggles that index, either selecting the row or
 * clearing it if it was already selected, then redraws the whole list so the earlier choice loses
 * its highlight. Callers can read or set the index directly, and loading new data resets it.
 */
package com.mivara.app.part_cz.cz_audit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 选择经营者
 */
public class CzOperatorChooseAdapter extends BaseLvAdapter<EmployeeInfo> {
    /**
     * Index in the current list of the chosen employee; -1 means nothing is chosen, because no row
     * position can equal it.
     */
    private int selectPosition = -1;
    public CzOperatorChooseAdapter(Context context, List<EmployeeInfo> mList) {
        super(context, mList, R.layout.adapter_jk_operator_choose_single);
    }

    @Override
    public void setNewData(List<EmployeeInfo> mList) {
        // Cleared before the list is swapped, since an old index would otherwise highlight
        // whatever row now sits at that position.
        selectPosition = -1;
        super.setNewData(mList);
    }

    /**
     * Only stores the index; the caller must refresh the list for the highlight to move.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public BaseViewHolder<EmployeeInfo> getHolder(View v) {
        return new JkOperatorHolder(v);
    }

    private class JkOperatorHolder extends BaseViewHolder<EmployeeInfo> {
        private TextView itemSubEventLabName;
        private CustomCircleImageView img_avator;
        private TextView item_contcats_avator;
        private ImageView itemSubEventImg;
        private View rlRoot;
        private View line;

        private JkOperatorHolder(View v) {
            super(v);
        }

        @Override
        public void bindView(View v) {
            itemSubEventLabName = (TextView) v.findViewById(R.id.itemSubEventLabName);
            item_contcats_avator = (TextView) v.findViewById(R.id.item_contcats_avator);
            img_avator = (CustomCircleImageView) v.findViewById(R.id.img_avator);
            itemSubEventImg = (ImageView) v.findViewById(R.id.itemSubEventImg);
            rlRoot = v.findViewById(R.id.rl_root);
            line = v.findViewById(com.heiko.scan.R.id.line);
        }

        @Override
        public void setData(int position, EmployeeInfo m) {
            if (position == selectPosition) {
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.themcolor));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
            } else {
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            ImageUtil.setCircleImg(context, m.getEmployeename(), m.getImagepath(), item_contcats_avator, m.getSex(), img_avator);
            itemSubEventLabName.setText(m.getEmployeename());
            // Example: with row 2 selected, tapping row 2 sets the index to -1, while tapping row
            // 4 sets it to 4; notifyDataSetChanged then rebinds every row so only the new one is
            // highlighted.
            rlRoot.setOnClickListener(v -> {
                if (position == selectPosition) {
                    selectPosition = -1;
                } else {
                    selectPosition = position;
                }
                notifyDataSetChanged();
            });
            // The divider is hidden only under the last row, for example row 4 of a five-item
            // list.
            line.setVisibility(position == getmList().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
