/*
 * Confirmation screen for a handling (经办) or review approval. The user types an optional comment
 * of at most 50 characters, and Commit returns it to the caller as the "checkRemark" extra with
 * result code 299. When the "remarkType" extra is non-zero, the presenter loads saved common
 * phrases for a module name chosen from applyType and status. getRemarkList puts them in a swipe
 * and drag list where phrases can be added, edited, reordered and deleted, then saved in one
 * request. Tapping a phrase copies it into the comment box.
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
import java.util.Objects;

/**
 * 经办意见 与 审核意见（含常用批语管理）
 */
public class NewEventCheckRemarkActivity extends MBaseActivity<ICheckRemarkView, CheckRemarkPersent> implements ICheckRemarkView {

    /**
     * Zero skips the phrase query in initData, so remarkAdapter stays null and the create and save
     * buttons do nothing.
     */
    private int remarkType;//非0时加载常用批语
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
    private CheckRemarkAdapter remarkAdapter;
    private ArrayList<EventRemarkVo> listRemark;

    @BindView(R.id.tv_remark)
    TextView tvRemark;//常用批语展开/收起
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
     * 55dp converted to pixels in initView; applied as list bottom padding whenever the save bar
     * is shown, and reset to 0 when it hides.
     */
    private int bottomPadding;
    private int applyType;
    private int status;//1经办 其他审核
    /**
     * Sent with both the query and the save; stays empty when applyType is neither 1 nor 2.
     */
    private String requestType;//常用批语的模块名
    /**
     * Commit reports result code 299 together with the trimmed comment.
     */
    public static int REMARK_REQUEST_CODE = 299;
    public static int REMARK_RESULT_CODE = 299;
    /**
     * Hint handed to the adapter for each phrase row; stays null when applyType is neither 1 nor
     * 2.
     */
    private String adapteItemHint;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_event_check;
    }


    @Override
    protected void initView() {
        final Intent intent = getIntent();
        remarkType = intent.getIntExtra("remarkType", 0);
        applyType = intent.getIntExtra("applyType", -1);
        status = 1;
        // The "status" extra must be present, because requireNonNull throws when it is missing. An
        // empty string keeps the default 1 (handling), and any other text must parse as an int,
        // e.g. "2" selects review.
        if (!Objects.requireNonNull(intent.getStringExtra("status")).isEmpty())
            status = Integer.parseInt(intent.getStringExtra("status"));
        // Selected means the phrase panel is collapsed, so the first tap on tv_remark opens it.
        tvRemark.setSelected(true);
        bottomPadding = DisplayUtil.dp2px(this, 55);
    }

    @Override
    protected void initData() {
        requestType = "";
        String title_remark;
        String title = "确定要通过审核吗？";
        if (status == 1) {
            title = "确定要经办通过吗？";
        }
        // applyType 1 and 2 differ only in the module-name prefix, and each picks the handling or
        // review variant by status, e.g. applyType 2 with status 3 gives "czsp_shtg".
        if (applyType == 1) {
            title_remark = "请输入经办常用批语，最多50个字符";
            if (status != 1)
                title_remark = "请输入审核常用批语，最多50个字符";
            adapteItemHint = title_remark;
            requestType = "jkdt_jbtg";
            if (status != 1)
                requestType = "jkdt_shtg";

        } else if (applyType == 2) {
            title_remark = "请输入经办常用批语，最多50个字符";
            if (status != 1) {
                title_remark = "请输入审核常用批语，最多50个字符";
            }
            adapteItemHint = title_remark;
            requestType = "czsp_jbtg";
            if (status != 1)
                requestType = "czsp_shtg";
        }
        tvTitle.setText(title);
        etReason.setHint("请输入评语和批语，支持表情输入（非必填）");
        tvTitleRmark.setText(status == 1 ? "经办常用批语" : "审核常用批语");

        // The result arrives in getRemarkList, or in getNetError or getNetResultCode on failure.
        if (remarkType != 0) {
            HashMap<String, String> mapParam = new HashMap<>();
            mapParam.put("moduleName", requestType);
            persenter.queryCheckRemark(mapParam);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_commit,
            R.id.tv_create_remark,
            R.id.tv_remark,
            R.id.submitlinear,
            R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_close:
                // Closing resets the toggle to collapsed but keeps the adapter's edit position, so
                // reopening shows the save bar again if a row was still being edited.
                rlRemark.setVisibility(View.GONE);
                llSave.setVisibility(View.GONE);
                tvRemark.setSelected(true);
                break;
            case R.id.tv_commit:
                // Trimmed, so a whitespace-only comment is returned as an empty string.
                final String reason = etReason.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("checkRemark", reason);
                setResult(REMARK_RESULT_CODE, intent);
                finish();
                break;
            case R.id.tv_remark:
                if (tvRemark.isSelected()) {
                    tvRemark.setSelected(false);
                    rlRemark.setVisibility(View.VISIBLE);
                    // The save bar only reappears when a row is in edit mode; -1 means no row is
                    // being edited.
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
            case R.id.tv_create_remark:
                if (remarkAdapter != null) {
                    // Caps the list at 20 entries, and adding the 20th disables the button (19
                    // becomes 20). A delete or a later save result re-enables it.
                    if (listRemark.size() >= 20) {
                        showWarning("常用批语最多可设置20条", 1);
                        return;
                    }
                    EventRemarkVo remark = new EventRemarkVo();
                    // The blank phrase goes to the top and is put into edit mode so the user can
                    // type into it directly.
                    listRemark.add(0, remark);
                    remarkAdapter.setEditPositon(0);
                    remarkAdapter.notifyDataSetChanged();
                    rclRemark.smoothScrollToPosition(0);
                    rclRemark.setPadding(0, 0, 0, bottomPadding);
                    llSave.setVisibility(View.VISIBLE);
                    if (listRemark.size() == 20)
                        tvCreateRemark.setEnabled(false);
                }

                break;
            case R.id.submitlinear:
                llSave.setVisibility(View.GONE);
                if (remarkAdapter == null)
                    return;
                // Ends edit mode before collecting, so every row renders read-only again.
                remarkAdapter.setEditPositon(-1);
                rclRemark.setPadding(0, 0, 0, 0);
                List<EventRemarkVo> listData = remarkAdapter.getData();
                ArrayList<String> list = new ArrayList<>();
                // 去掉空批语，其余收集后保存
                for (int i = 0; i < listData.size(); i++) {
                    if (TextUtils.isEmpty(listData.get(i).getWords())) {
                        listData.remove(i);
                        i--;
                    } else
                        list.add(listData.get(i).getWords());

                }
                HashMap<String, Object> mapRequest = new HashMap<>();
                mapRequest.put("moduleName", requestType);
                mapRequest.put("wordsList", list);
                // The adapter refresh below runs right away and does not wait for the save result.
                persenter.saveCheckRemark(mapRequest);
                remarkAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected void initListener() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CharSequence temp = s;
                // Pasting 55 characters keeps the first 50 and puts the cursor at the end, with a
                // toast. The watcher is detached around setText and attached again with this.
                if (temp.length() > 50) {
                    Toast.makeText(NewEventCheckRemarkActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    etReason.clearTextChangedListeners();
                    etReason.setText(temp.toString().substring(0, 50));
                    etReason.setSelection(50);
                    etReason.addTextChangedListener(this);
                }
            }
        });

        // Only the right-side menu has an item, the delete built in mSwipeMenuCreator. A delete
        // frees a slot, so create is re-enabled, and the removal stays unsaved until the save bar
        // is tapped.
        mItemMenuClickListener = (menuBridge, position) -> {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                tvCreateRemark.setEnabled(true);
                List<EventRemarkVo> listData = remarkAdapter.getData();
                listData.remove(position);
                if (llSave.getVisibility() != View.VISIBLE) {
                    rclRemark.setPadding(0, 0, 0, bottomPadding);
                    llSave.setVisibility(View.VISIBLE);
                }
                remarkAdapter.notifyDataSetChanged();
            }
        };
        // Adds one 90dp-wide, full-height red delete item to the right swipe menu of each row.
        mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, position) -> {
            int width = DisplayUtil.dp2px(this, 90);
            SwipeMenuItem deleteItem = new SwipeMenuItem(this);
            deleteItem.setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        };

        // When a drag ends in the idle state, the whole list is rebound so the rows show their new
        // positions.
        mOnItemStateChangedListener = (viewHolder, actionState) -> {
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {

            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {

            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                if (remarkAdapter != null) {
                    remarkAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Assigned in initListener and read when updateRemark first builds the adapter, so
     * initListener must run before the first list arrives.
     */
    private SwipeMenuCreator mSwipeMenuCreator;
    private OnItemMenuClickListener mItemMenuClickListener;
    private OnItemStateChangedListener mOnItemStateChangedListener;


    @Override
    protected CheckRemarkPersent oncreatPersenter() {
        return new CheckRemarkPersent();
    }

    @Override
    public void remarkSaveResult(String result) {
        // Re-enables create only while fewer than 20 phrases are held; the result string is not
        // inspected.
        tvCreateRemark.setEnabled(listRemark != null && listRemark.size() < 20);
    }

    @Override
    public void getRemarkList(ArrayList<EventRemarkVo> remarkList) {

        dismissLoading();
        // A null list becomes empty, and an empty list gets one blank row in edit mode, so there
        // is always a row to type into.
        listRemark = remarkList;
        boolean needChangeAdapter = false;
        if (listRemark == null)
            listRemark = new ArrayList<>();
        if (listRemark.size() == 0) {
            EventRemarkVo remark = new EventRemarkVo();
            listRemark.add(remark);
            needChangeAdapter = true;
        }

        updateRemark();
        if (needChangeAdapter) {
            remarkAdapter.setEditPositon(0);
            remarkAdapter.notifyDataSetChanged();
        }
        tvCreateRemark.setEnabled(listRemark != null && listRemark.size() < 20);
    }

    /**
     * 根据条件更新列表
     */
    private void updateRemark() {
        // The first call creates the adapter and wires the list: long-press drag on,
        // swipe-to-dismiss off, and the swipe menu and move and state listeners attached. Later
        // calls only replace the data.
        if (remarkAdapter == null) {
            remarkAdapter = new CheckRemarkAdapter(listRemark, adapteItemHint);
            rclRemark.setLongPressDragEnabled(true);
            rclRemark.setItemViewSwipeEnabled(false);
            rclRemark.setOnItemMenuClickListener(mItemMenuClickListener);
            rclRemark.setSwipeMenuCreator(mSwipeMenuCreator);
            rclRemark.setOnItemMoveListener(getItemMoveListener());
            rclRemark.setOnItemStateChangedListener(mOnItemStateChangedListener);
            remarkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The edit icon toggles edit mode: tapping the row already being edited ends
                // editing, and tapping any other row makes it the edited one.
                if (view.getId() == R.id.iv_edit) {
                    if (remarkAdapter.getEditPositon() == position)
                        remarkAdapter.setEditPositon(-1);
                    else
                        remarkAdapter.setEditPositon(position);
                    remarkAdapter.notifyDataSetChanged();
                    rclRemark.setPadding(0, 0, 0, bottomPadding);
                    llSave.setVisibility(View.VISIBLE);
                } else if (view.getId() == R.id.ll_root_remark) {
                    etReason.setText(listRemark.get(position).getWords());
                    etReason.setSelection(etReason.getText().length());
                }
            });
            rclRemark.setLayoutManager(new LinearLayoutManager(this));
            remarkAdapter.bindToRecyclerView(rclRemark);
        } else {
            remarkAdapter.setNewData(listRemark);
        }
    }

    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Rows of different view types cannot swap, and returning false rejects the move.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType())
                    return false;
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Swapping the backing list keeps the data order in step with the visual order
                // that the save later sends.
                Collections.swap(listRemark, fromPosition, toPosition);
                remarkAdapter.notifyItemMoved(fromPosition, toPosition);
                if (llSave.getVisibility() != View.VISIBLE) {
                    rclRemark.setPadding(0, 0, 0, bottomPadding);
                    llSave.setVisibility(View.VISIBLE);
                }
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        };
    }

    @Override
    public void getNetResultCode(int code, String message) {
        // Hides the loading state before passing the code to the base class's handling.
        dismissLoading();
        getNetErrorCode(code, message);

    }

    @Override
    public void getNetError(String errorMsg) {
        dismissLoading();
        // Shows the error as a warning, and the list and buttons keep their current state.
        showWarning(errorMsg, 1);

    }
}
