/*
 * Builds a bottom popup menu from a list of MenuDialogBean. setsConfirm inflates one row per bean
 * into menuLayout, and a tap on a row dismisses the popup and then reports that bean's type to the
 * registered ICoallBack. The cancel view only dismisses. menuLayout is set in onViewCreated, so
 * setsConfirm must run after the content view is set up.
 */
package com.mivara.app.home.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralledor.app.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部弹出的功能菜单：每项一个图标和名称，点击后关闭并回传该项的菜单编号
 */
public class MenuPopup extends BasePopupWindow {

    private Context mContext;
    private LinearLayout menuLayout;
    private ICoallBack icallBack = null;

    public MenuPopup(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.menu_popup_dialog);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        menuLayout = (LinearLayout) contentView.findViewById(R.id.ll_menu_items);
        contentView.findViewById(R.id.tv_menu_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 按列表顺序放入菜单项
     */
    public MenuPopup setsConfirm(List<MenuDialogBean> list) {
        // Removes earlier rows, so a second call replaces the menu instead of adding to it; an
        // empty list leaves no rows.
        menuLayout.removeAllViews();
        for (MenuDialogBean bean : list) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_menu_popup, menuLayout, false);
            ((ImageView) item.findViewById(R.id.iv_menu_icon)).setImageResource(bean.getIcon());
            ((TextView) item.findViewById(R.id.tv_menu_name)).setText(bean.getName());
            item.setOnClickListener(v -> {
                dismiss();
                // With no callback set, a tap only closes the popup.
                if (icallBack != null) {
                    icallBack.onClickButton(bean.getType());
                }
            });
            menuLayout.addView(item);
        }
        return this;
    }

    public void setIcallBack(ICoallBack icallBack) {
        this.icallBack = icallBack;
    }

    public interface ICoallBack {
        void onClickButton(int type);
    }
}
