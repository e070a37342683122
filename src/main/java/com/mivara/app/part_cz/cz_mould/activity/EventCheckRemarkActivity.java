/*
 * Shows a screen where the user types an approval remark or a rejection reason, and keeps a list
 * of saved common phrases that can be picked, added, edited, reordered, deleted and saved. The
 * intent extras remarkType and applyType choose the title, the hints and the module name. For a
 * non-zero remarkType, initData asks the presenter for the saved phrases; they come back through
 * getRemarkList, which builds or refills the adapter through updateRemark. Any change to the list
 * shows the save bar, and tapping it sends the non-empty phrases to the presenter. Commit returns
 * the typed text to the caller under REMARK_RESULT_CODE.
 */
package com.mivara.app.part_cz.cz_mould.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_mould.adapter.CheckRemarkAdapter;
import com.mivara.app.part_cz.cz_mould.entity.EventRemarkVo;
import com.mivara.app.part_cz.cz_mould.net.persent.CheckRemarkPersent;
import com.mivara.app.part_cz.cz_mould.net.view.ICheckRemarkView;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.widgets.recyclerview.OnItemMenuClickListener;
import com.mivara.app.yiqi.widgets.recyclerview.SwipeMenuCreator;
import com.mivara.app.yiqi.widgets.recyclerview.SwipeMenuItem;
import com.mivara.app.yiqi.widgets.recyclerview.SwipeRecyclerView;
import com.mivara.app.yiqi.widgets.recyclerview.touch.OnItemMoveListener;
import com.mivara.app.yiqi.widgets.recyclerview.touch.OnItemStateChangedListener;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EventCheckRemarkActivity extends MBaseActivity<ICheckRemarkView, CheckRemarkPersent> implements ICheckRemarkView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_reason)
    ExtendedEditText etReason;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_dialog)
    RelativeLayout llDialog;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView rclRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_create_remark)
    TextView tvCreateRemark;
    @BindView(R.id.tv_title_remark)
    TextView tvTitleRmark;
    @BindView(R.id.rl_remark)
    View rlRemark;
    @BindView(R.id.submitlinear)
    View llSave;
    @BindView(R.id.iv_close)
    View ivClose;

    /**
     * Holds the saved phrases shown in the list. It is replaced on each getRemarkList call and
     * stays null until the first one, which never happens when remarkType is 0.
     */
    private ArrayList<EventRemarkVo> listRemark;
    private CheckRemarkAdapter remarkAdapter;
    private int remarkType;
    /**
     * Module name sent with both the query and the save. It stays empty in the approval branch and
     * for any unlisted applyType in the rejection branch.
     */
    private String requestType;
    /**
     * Hint handed to the adapter for its phrase rows; it depends on both remarkType and applyType.
     */
    private String adapteItemHint;
    /**
     * Defaults to -1 when the extra is absent, which the rejection branch maps to the "czsp"
     * module.
     */
    private int applyType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_check;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        remarkType = intent.getIntExtra("remarkType", 0);
        applyType = intent.getIntExtra("applyType", -1);
        //默认是选中的
        tvRemark.setSelected(true);

        // Space kept under the list while the save bar is visible. The field initializer at its
        // declaration runs at construction, before initView, so this value is not overwritten.
        bottomPadding = DisplayUtil.dp2px(this, 55);
    }

    @Override
    protected void initData() {
        String hint = null;
        String title = null;
        String reasonTitle = null;
        requestType = "";
        // Any remarkType other than 0 or 1 matches no case, so title, hint and reasonTitle stay
        // null. For example, remarkType 1 with applyType 3 gives requestType "sqsp_3", and
        // applyType -2 also replaces the title.
        switch (remarkType) {
            case 0://审批意见
                hint = getString(R.string.txt_spyj);
                title = getString(R.string.apply_waring_accross_title);
                reasonTitle = getString(R.string.txt_tgcypy);

                // The approval branch changes only the row hint; requestType stays empty here.
                switch (applyType) {
                    case 1:
                        adapteItemHint = getString(R.string.txt_qjsqtg);
                        break;
                    case 2:
                        adapteItemHint = getString(R.string.txt_jkrwxttg);
                        break;
                    case 3:
                        adapteItemHint = getString(R.string.txt_wcsqtg);
                        break;
                    case 4:
                        adapteItemHint = getString(R.string.txt_ccsqtg);
                        break;
                    case 5:
                        adapteItemHint = getString(R.string.txt_wplysqtg);
                        break;
                    case 6:
                        adapteItemHint = getString(R.string.txt_jbsqtg);
                        break;
                    case 7:
                        adapteItemHint = getString(R.string.txt_bksqtg);
                        break;
                    case 8:
                        adapteItemHint = getString(R.string.txt_txsqtg);
                        break;
                    default:
                        adapteItemHint = getString(R.string.txt_cyytg);
                        break;
                }
                break;
            case 1://驳回理由
                hint = getString(R.string.txt_srbhyy);
                title = getString(R.string.apply_waring_quick_title);
                reasonTitle = getString(R.string.txt_bhcypy);
                switch (applyType) {
                    case 1:
                        requestType = "sqsp_1";
                        adapteItemHint = getString(R.string.txt_qjsqbh);
                        break;
                    case 2:
                        requestType = "sqsp_2";
                        adapteItemHint = getString(R.string.txt_jkrwxtbh);
                        break;
                    case 3:
                        requestType = "sqsp_3";
                        adapteItemHint = getString(R.string.txt_wcsqbh);
                        break;
                    case 4:
                        requestType = "sqsp_4";
                        adapteItemHint = getString(R.string.txt_ccsqbh);
                        break;
                    case 5:
                        requestType = "sqsp_5";
                        adapteItemHint = getString(R.string.txt_wplysqbh);
                        break;
                    case 6:
                        requestType = "sqsp_6";
                        adapteItemHint = getString(R.string.txt_jbsqbh);
                        break;
                    case 7:
                        requestType = "sqsp_7";
                        adapteItemHint = getString(R.string.txt_bksqbh);
                        break;
                    case 8:
                        requestType = "sqsp_8";
                        adapteItemHint = getString(R.string.txt_txsqbh);
                        break;
                    case -1:
                        requestType = "czsp";
                        adapteItemHint = getString(R.string.txt_cyybhcz);
                        break;
                    case -2:
                        title = getString(R.string.apply_quick_title);
                        requestType = "jkdt";
                        adapteItemHint = getString(R.string.txt_cyybhjf);
                        break;
                    default:
                        adapteItemHint = getString(R.string.txt_cyybh);
                        break;
                }
                break;
        }

        tvTitle.setText(title);
        etReason.setHint(hint);
        tvTitleRmark.setText(reasonTitle);

        // Phrases are fetched only when remarkType is not 0. Otherwise the list and adapter stay
        // null, and the null checks in the click handlers turn create, edit and save into no-ops.
        if (remarkType != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("moduleName", requestType);
            persenter.queryCheckRemark(map);
        }
    }

    @Override
    protected void initListener() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This sees the text after the edit, so text past 50 characters is cut at once.
                int selectStart = 0;
                if (s.length() > 50) {
                    Toast.makeText(EventCheckRemarkActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    // The listeners are cleared before setText and this watcher is added back
                    // afterwards, so the programmatic truncation does not run this callback again.
                    // For example, pasting 60 characters keeps the first 50 and puts the cursor at
                    // 50.
                    etReason.clearTextChangedListeners();
                    selectStart = 50;
                    etReason.setText(s.toString().substring(0, selectStart));//设置tv截取规定的
                    etReason.setSelection(selectStart);//光标移动到最后面
                    etReason.addTextChangedListener(this);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Deleting a phrase frees a slot under the 20-phrase cap, so the create button is enabled
        // again. The save bar is shown so the deletion can be saved.
        mItemMenuClickListener = (menuBridge, adapterPosition) -> {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            if (direction == -1) { // 如果是右侧菜单。
                tvCreateRemark.setEnabled(true);
                remarkAdapter.getData().remove(adapterPosition);
                if (llSave.getVisibility() != View.VISIBLE) {
                    rclRemark.setPadding(0, 0, 0, bottomPadding);
                    llSave.setVisibility(View.VISIBLE);
                }
                remarkAdapter.notifyDataSetChanged();
            }
        };
        // 侧滑菜单创建者。
        mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            // Each delete button in the right-hand swipe menu is 90dp wide and as tall as its row.
            int width = DisplayUtil.dp2px(EventCheckRemarkActivity.this, 90);

            SwipeMenuItem deleteItem = new SwipeMenuItem(EventCheckRemarkActivity.this)
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem); // 菜单可以添加多个。
        };

        // A full refresh after a drag or swipe ends rebinds every row, so any per-position state
        // matches the order left by the notifyItemMoved calls.
        mOnItemStateChangedListener = (viewHolder, actionState) -> {
            // 当状态改变的时候这里会被调用。
            // 长按拖拽，滑动删除，手指松开，都会引起状态改变。
            if (actionState == 0) {
                //拖拽，滑动结束。
                if (remarkAdapter != null) {
                    remarkAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    private int bottomPadding = 0;

    /**
     * The counter i is used only by the save branch below.
     */
    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_commit, R.id.tv_create_remark, R.id.tv_remark, R.id.submitlinear})
    public void onViewClicked(View view) {
        int i = 0;
        switch (view.getId()) {
            case R.id.iv_close:
                // Collapses the phrase panel. A selected tvRemark means the panel is hidden, which
                // matches the initial state set in initView.
                rlRemark.setVisibility(View.GONE);
                llSave.setVisibility(View.GONE);
                tvRemark.setSelected(true);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_commit:
                // The emptiness check trims the text, but the untrimmed text is what is returned
                // to the caller.
                if (TextUtils.isEmpty(etReason.getText().toString().trim()))
                    showToast(R.string.txt_bhyybnwk);
                else {
                    Intent intent = new Intent();
                    intent.putExtra("checkRemark", etReason.getText().toString());
                    setResult(REMARK_RESULT_CODE, intent);
                    finish();
                }
                break;
            case R.id.tv_create_remark:
                if (remarkAdapter != null) {
                    // Caps the list at 20 phrases. For example, with 19 phrases, adding one makes
                    // 20 and disables the create button below.
                    if (listRemark.size() >= 20) {
                        showWarning("常用批语最多可设置20条", 1);
                        return;
                    }
                    EventRemarkVo remarkVo = new EventRemarkVo();
                    // The new blank phrase goes at the top in edit mode, and the list scrolls
                    // there so its input is visible.
                    listRemark.add(0, remarkVo);
                    remarkAdapter.setEditPositon(0);
                    remarkAdapter.notifyDataSetChanged();
                    rclRemark.smoothScrollToPosition(0);
                    rclRemark.setPadding(0, 0, 0, bottomPadding);
                    llSave.setVisibility(View.VISIBLE);

                    if (listRemark.size() == 20)
                        tvCreateRemark.setEnabled(false);
                }
                break;
            case R.id.tv_remark:
                // Toggles the panel. When it opens, the save bar comes back only if a row is still
                // in edit mode, meaning the edit position is not -1.
                if (tvRemark.isSelected()) {
                    tvRemark.setSelected(false);
                    rlRemark.setVisibility(View.VISIBLE);
                    if (remarkAdapter != null && remarkAdapter.getEditPositon() != -1) {
                        rclRemark.setPadding(0, 0, 0, bottomPadding);
                        llSave.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlRemark.setVisibility(View.GONE);
                    tvRemark.setSelected(true);
                    llSave.setVisibility(View.GONE);
                }
                break;
            case R.id.submitlinear:
                llSave.setVisibility(View.GONE);

                if (remarkAdapter != null) {
                    remarkAdapter.setEditPositon(-1);
                    rclRemark.setPadding(0, 0, 0, 0);

                    List<EventRemarkVo> remarkVos = remarkAdapter.getData();
                    ArrayList<String> reamrkStrs = new ArrayList<>();
                    // After a removal, i-- cancels the i++ so the element that moved into slot i
                    // is checked next. For example, ["a","","b"] gives wordsList ["a","b"], and
                    // the blank entry is dropped from the adapter data.
                    while (i < remarkVos.size()) {
                        //移除没有的批语
                        if (TextUtils.isEmpty(remarkVos.get(i).getWords())) {
                            remarkVos.remove(i);
                            i--;
                        } else {
                            reamrkStrs.add(remarkVos.get(i).getWords());
                        }
                        i++;
                    }
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("moduleName", requestType);
                    param.put("wordsList", reamrkStrs);
                    // The save is sent without waiting for a reply. remarkSaveResult later updates
                    // only the create button.
                    persenter.saveCheckRemark(param);
                    remarkAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private OnItemMenuClickListener mItemMenuClickListener;
    private SwipeMenuCreator mSwipeMenuCreator;
    private OnItemStateChangedListener mOnItemStateChangedListener;

    /**
     * The first call builds the adapter and sets up the RecyclerView: long-press drag on,
     * swipe-to-delete off, and the delete swipe menu. Later calls only swap in the new list.
     */
    private void updateRemark() {
        if (remarkAdapter == null) {
            remarkAdapter = new CheckRemarkAdapter(listRemark, adapteItemHint);
            // 是否可以将item拖拽。
            rclRemark.setLongPressDragEnabled(true);
            // 禁用侧滑删除。
            rclRemark.setItemViewSwipeEnabled(false);
            // 菜单点击监听。
            rclRemark.setOnItemMenuClickListener(mItemMenuClickListener);
            // 侧滑菜单。
            rclRemark.setSwipeMenuCreator(mSwipeMenuCreator);
            // RecyclerView的Item的Touch事件。
            rclRemark.setOnItemMoveListener(getItemMoveListener());
            // 拖拽和侧滑触发监听。
            rclRemark.setOnItemStateChangedListener(mOnItemStateChangedListener);

            remarkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The edit icon toggles edit mode on the tapped row, turning it off when the row
                // was already being edited. The save bar is shown in both cases.
                if (view.getId() == R.id.iv_edit) {
                    //修改
                    if (remarkAdapter.getEditPositon() == position)
                        remarkAdapter.setEditPositon(-1);
                    else
                        remarkAdapter.setEditPositon(position);
                    remarkAdapter.notifyDataSetChanged();
                    rclRemark.setPadding(0, 0, 0, bottomPadding);
                    llSave.setVisibility(View.VISIBLE);
                } else if (view.getId() == R.id.ll_root_remark) {
                    //选择
                    etReason.setText(listRemark.get(position).getWords());
                    etReason.setSelection(etReason.getText().length());
                }
            });

            rclRemark.setLayoutManager(new LinearLayoutManager(this));
            remarkAdapter.bindToRecyclerView(rclRemark); // 绑定Adapter：这很重要。
        } else {
            remarkAdapter.setNewData(listRemark);
        }
    }

    /**
     * Each step of a drag swaps the two positions in listRemark and tells the adapter. The first
     * move shows the save bar so the new order can be saved. Rows with different view types refuse
     * to swap.
     */
    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 不同的ViewType不能拖拽换位置。
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(listRemark, fromPosition, toPosition);
                remarkAdapter.notifyItemMoved(fromPosition, toPosition);
                if (llSave.getVisibility() != View.VISIBLE) {
                    rclRemark.setPadding(0, 0, 0, bottomPadding);
                    llSave.setVisibility(View.VISIBLE);
                }
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        };
    }

    @Override
    protected CheckRemarkPersent oncreatPersenter() {
        return new CheckRemarkPersent();
    }

    @Override
    public void remarkSaveResult(String result) {
        // The create button is enabled only while fewer than 20 phrases exist; the result string
        // is not read.
        tvCreateRemark.setEnabled(listRemark != null && listRemark.size() < 20);
    }

    @Override
    public void getRemarkList(ArrayList<EventRemarkVo> remarkList) {
        dismissLoading();
        listRemark = remarkList;
        if (listRemark == null)
            listRemark = new ArrayList<>();
        boolean isAdd = false;
        if (listRemark.size() == 0) {
            EventRemarkVo remarkVo = new EventRemarkVo();
            listRemark.add(remarkVo);
            isAdd = true;
        }
        updateRemark();
        if (isAdd) {
            remarkAdapter.setEditPositon(0);
            remarkAdapter.notifyDataSetChanged();
        }

        // Brings the create button in line with the 20-phrase cap after every load.
        tvCreateRemark.setEnabled(listRemark != null && listRemark.size() < 20);
    }

    @Override
    public void getNetResultCode(int code, String message) {
        dismissLoading();
        getNetErrorCode(code, message);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    /**
     * Request and result codes share the value 199. Callers use REMARK_RESULT_CODE to recognise a
     * returned remark under the "checkRemark" extra.
     */
    public static int REMARK_REQUEST_CODE = 199;
    public static int REMARK_RESULT_CODE = 199;
}
