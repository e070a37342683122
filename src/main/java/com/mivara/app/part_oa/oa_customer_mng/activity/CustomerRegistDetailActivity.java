/*
 * Shows one customer's registration detail. initView reads the org id from the Intent and sends
 * three presenter requests: the detail, the saved reply phrases and the comments. The presenter
 * answers through the IRegistDetailView callbacks below, which fill the text fields and three
 * lists. Detail and comment answers may come back in either order, so two flags hold back the
 * comment list until both ctmDetailVo and the comments are set. A bottom bar posts comments or
 * replies, can swap the keyboard for an editable panel of saved phrases, and moves up by the
 * keyboard's height.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.account_mng.adapter.VideoCommentAdapter;
import com.mivara.app.account_mng.adapter.VideoPlayHistoryAdapter;
import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.account_mng.entity.VideoPropertyVo;
import com.mivara.app.account_mng.pay.PaymentOrderListActivity;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_oa.oa_customer_mng.adapter.ConstantsAdapter;
import com.mivara.app.part_oa.oa_customer_mng.adapter.CustomerChangeHistoryAdapter;
import com.mivara.app.part_oa.oa_customer_mng.dialog.ChangePublicDialog;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmRegistDetailVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerConstantsVo;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.IRegistDetailView;
import com.mivara.app.part_oa.oa_customer_mng.net.persent.RegistDetailPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 备注：客户报名详情
 */
public class CustomerRegistDetailActivity extends MBaseActivity<IRegistDetailView, RegistDetailPersent> implements IRegistDetailView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_record_state)
    TextView tvState;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rcl_video_hoistory)
    RecyclerView rclVideoHoistory;
    @BindView(R.id.rcl_allot_hoistory)
    RecyclerView rclAllotHoistory;
    @BindView(R.id.rcl_comment)
    RecyclerView rclComment;
    @BindView(R.id.tv_write_name)
    TextView tvWriteName;
    @BindView(R.id.iv_keyborad)
    View ivKeyBoard;
    @BindView(R.id.iv_constants)
    View ivConstants;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_bootom)
    View rlBottom;
    @BindView(R.id.rcl_constants)
    RecyclerView rclConstants;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.line_from)
    View lineFrom;
    @BindView(R.id.rl_reallot)
    View rlReAllot;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.rl_edit_root)
    RelativeLayout rlEditRoot;
    @BindView(R.id.rl_comment_header)
    View rlCommentHeader;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.rl_comment_footer)
    View rlCommentFooter;

    @BindView(R.id.rl_video_info_root)
    View rlVideoInfo;

    @BindView(R.id.rl_change_history)
    View rlChangeHistory;

    /**
     * Customer key read from the Intent's "orgId" extra. It is sent as "orgId" in the detail,
     * comment and change requests, and as "customerId" when opening ChangeHistoryActivity.
     */
    private String companyorgId;
    private VideoCommentAdapter commentAdapter;

    private List<VideoCommentVo> commentVoList = new ArrayList<>();
    private VideoPlayHistoryAdapter videoHistoryAdapter;
    private List<VideoPropertyVo> videoHistoryList = new ArrayList<>();
    private List<CtmAllotHistoryVo> allotHistoryList = new ArrayList<>();
    private CustomerChangeHistoryAdapter changeHistoryAdapter;
    /**
     * Id of the comment being replied to, set by a reply-icon click. tv_send sends it as
     * "parentId", and addCommentSuccess resets it to null so the next send carries no parent.
     */
    private String responseCommentId;
    private ChangePublicDialog changePublicDialog;
    private EmployeeInfo employeeInfo;
    private PerformanceUselessDialog constantsDialog;
    /**
     * Map kept between calls and refilled in queryConstants. It holds the logged-in employee's
     * ids, not the customer's.
     */
    private HashMap<String, String> constantsMap;
    private ConstantsAdapter constantsAdapter;
    private List<CustomerConstantsVo> constantsList;
    /**
     * Map kept between calls and refilled in queryComment. Its "orgId" entry is overwritten on
     * each call.
     */
    private HashMap<String, String> commentMap;
    private CtmRegistDetailVo ctmDetailVo;
    /**
     * Unread count from the latest comment response. The badge code in getRegistDetail reads it
     * when the detail arrives after the comments.
     */
    private int unReadMsg;

    /**
     * The two flags are set by their response callbacks and never cleared. Whichever response
     * arrives second builds the comment list. Once both are true, each later comment refresh
     * rebuilds it at once.
     */
    private boolean detailRequestSuccess;
    private boolean commentRequestSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_regist_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // employeeInfo must be loaded before queryConstants reads its ids. tvMore starts selected,
        // which matches the video history list being shown at first.
        tvTitle.setText(R.string.title_zcxx);
        isFullScreen(rlTitle);
        companyorgId = getIntent().getStringExtra("orgId");
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        tvMore.setSelected(true);
        requestRegistDetail();
        queryConstants();
        queryComment();
    }

    private void requestRegistDetail() {
        // showLoading here is dismissed by getRegistDetail, getNetResultCode or getNetError. An
        // answer with a null vo returns before dismissLoading.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", companyorgId);
        persenter.reqeustRegistDetail(map);
    }

    private void queryConstants() {
        if (constantsMap == null) {
            constantsMap = new HashMap<>();
        }
        // Saved phrases belong to the employee, so they are queried by the employee's enterprise
        // and employee ids rather than the customer org id.
        constantsMap.put("orgId", employeeInfo.getEnterpriseid());
        constantsMap.put("empId", employeeInfo.getEmployeeid());
        persenter.queryCustomerConstants(constantsMap);
    }

    private void queryComment() {
        if (commentMap == null) {
            commentMap = new HashMap<>();
        }
        commentMap.put("orgId", companyorgId);
        persenter.queryCustomerComment(commentMap);
    }

    @Override
    protected void initListener() {
        // Read once here and captured by the layout listener, which copies it on each pass because
        // the no-navigation-bar branch overwrites the copy.
        int navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(this);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled only while the field is not empty. Text of only
                // spaces still enables it, but tv_send trims the text and sends nothing.
                if (TextUtils.isEmpty(s)) {
                    tvSend.setBackgroundResource(R.drawable.box_white_border);
                    tvSend.setTextColor(getResources().getColor(R.color.gray_font));
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setBackgroundResource(com.hyphenate.easeui.R.drawable.ease_chat_send_btn_selector);
                    tvSend.setTextColor(getResources().getColor(R.color.white));
                    tvSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 软键盘弹出时把底部输入栏上移
        rlBottom.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Keyboard height is the root height minus the visible frame's bottom, minus the
            // navigation bar where one exists. Example with a bar: root 2000, frame bottom 1200,
            // bar 100 gives 2000-1200-100 = 700. Without a bar, mNavigationBarHeight takes
            // r.bottom, so the result is 2000-1200 = 800.
            int mNavigationBarHeight = navigationBarHeight;
            Rect r = new Rect();
            // The listener can still fire after the view is gone, so a null field ends the pass
            // before anything is measured.
            if (rlBottom == null) return;
            rlBottom.getWindowVisibleDisplayFrame(r);
            int screenHeight = rlBottom.getRootView().getHeight();
            if (DisplayUtil.hasNavBar(this)) {
                screenHeight -= r.bottom;
            } else {
                mNavigationBarHeight = r.bottom;
            }
            int keyboardHieght = screenHeight - mNavigationBarHeight;
            // Anything above 180 px counts as an open keyboard and scrolls the bar's content up by
            // that amount. Smaller gaps, such as 0 when the frame reaches the bottom, reset the
            // scroll.
            if (keyboardHieght > 180) {
                rlBottom.scrollTo(0, keyboardHieght);
            } else {
                rlBottom.scrollTo(0, 0);
            }
        });
        // Tapping the input while the phrase panel is open closes the panel and its footer. It
        // also swaps the keyboard icon back to the phrase icon, so the two icons always show the
        // mode you can switch to.
        etComment.setOnClickListener(v -> {
            if (rclConstants.getVisibility() == View.VISIBLE) {
                ivKeyBoard.setVisibility(View.GONE);
                ivConstants.setVisibility(View.VISIBLE);
                rlCommentFooter.setVisibility(View.GONE);
                rclConstants.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The first call creates the adapter and binds it to the list. Later calls only hand over the
     * current list, because getRegistDetail replaces the list field on every detail response.
     */
    private void updateVideoPlayHistory() {
        if (videoHistoryAdapter == null) {
            rclVideoHoistory.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off so the list scrolls with the page instead of on its
            // own.
            rclVideoHoistory.setNestedScrollingEnabled(false);
            videoHistoryAdapter = new VideoPlayHistoryAdapter(videoHistoryList);
            videoHistoryAdapter.bindToRecyclerView(rclVideoHoistory);
        } else
            videoHistoryAdapter.setNewData(videoHistoryList);
    }

    /**
     * Built the same way as the video history: the adapter is created on the first detail response
     * and given new data afterwards.
     */
    private void updateAllotHistory() {
        if (changeHistoryAdapter == null) {
            changeHistoryAdapter = new CustomerChangeHistoryAdapter(allotHistoryList);
            rclAllotHoistory.setNestedScrollingEnabled(false);
            rclAllotHoistory.setLayoutManager(new LinearLayoutManager(this));
            changeHistoryAdapter.bindToRecyclerView(rclAllotHoistory);
        } else {
            changeHistoryAdapter.setNewData(allotHistoryList);
        }

    }

    /**
     * Needs both commentVoList and ctmDetailVo. The second flag is passed to the adapter as
     * whether the logged-in employee owns this customer (their ids match), so it is recomputed on
     * each refresh.
     */
    private void updateComment() {
        if (commentAdapter == null) {
            commentAdapter = new VideoCommentAdapter(commentVoList, employeeInfo.getEmployeeid().equals(ctmDetailVo.getEmpId()));
            rclComment.setLayoutManager(new LinearLayoutManager(this));
            // The footer is added before binding, so the list ends with 50 dp of blank space below
            // the last comment.
            commentAdapter.addFooterView(initFooterView());
            commentAdapter.bindToRecyclerView(rclComment);
            commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_response) {
                    if (rclConstants.getVisibility() == View.VISIBLE) {
                        rclConstants.setVisibility(View.GONE);
                    }
                    // The position indexes commentVoList, which is the same list the adapter was
                    // given on its last build or refresh.
                    responseCommentId = commentVoList.get(position).getId();
                    if (rlBottom.getVisibility() != View.VISIBLE) {
                        rlBottom.setVisibility(View.VISIBLE);
                    }
                    etComment.requestFocus();
                    // Opening a reply shows the bottom bar if the header had hidden it, and
                    // focuses the input with the keyboard.
                    showKeyboard(etComment);
                }
            });
        } else
            commentAdapter.setNewData(commentVoList, employeeInfo.getEmployeeid().equals(ctmDetailVo.getEmpId()));
    }

    private View initFooterView() {
        View view = new View(this);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 50)));
        return view;
    }

    /**
     * Built on the first opening of the phrase panel, from whatever getConstanstList last stored.
     * Later openings only reset the data.
     */
    private void updateChatConstants() {
        if (constantsAdapter == null) {
            constantsAdapter = new ConstantsAdapter(constantsList);
            rclConstants.setLayoutManager(new LinearLayoutManager(this));
            constantsAdapter.bindToRecyclerView(rclConstants);
            // The footer buttons are wired once, together with the adapter, so their listeners are
            // never attached twice.
            initConstantsFooterView();
            constantsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_constants:
                        // Tapping a phrase replaces the input text and puts the cursor at its end.
                        // It does not send the text.
                        etComment.setText(constantsList.get(position).getContent());
                        etComment.setSelection(etComment.getText().length());
                        break;
                    case R.id.iv_edit:
                        showConstantsDialog(position);
                        break;
                    case R.id.iv_delete:
                        // The delete request is sent and the row is removed at once.
                        // deleteConstantsSuccess does nothing, so the list does not wait for the
                        // server.
                        persenter.deleteConstant(constantsList.get(position).getId());
                        constantsAdapter.remove(position);
                        break;
                }
            });
        } else
            constantsAdapter.setNewData(constantsList);

    }


    /**
     * These views are looked up in the activity's layout. "Edit" hides add and edit, shows finish
     * and puts the adapter into edit mode; finish reverses both.
     */
    private void initConstantsFooterView() {
        View vAdd = findViewById(R.id.rl_add_constants);
        View vEdit = findViewById(R.id.iv_setting);
        View finish = findViewById(R.id.tv_finish);

        vAdd.setOnClickListener(view -> {
            showConstantsDialog(-1);
        });
        vEdit.setOnClickListener(view -> {
            vAdd.setVisibility(View.GONE);
            vEdit.setVisibility(View.GONE);
            finish.setVisibility(View.VISIBLE);
            constantsAdapter.setEdit(true);
        });
        finish.setOnClickListener(view -> {
            constantsAdapter.setEdit(false);
            finish.setVisibility(View.GONE);
            vAdd.setVisibility(View.VISIBLE);
            vEdit.setVisibility(View.VISIBLE);
        });
    }

    /**
     * A position of -1 means a new phrase; any other value edits that row. One dialog, capped at
     * 200 characters, is reused. Its callback is replaced on each call so it uses the current
     * position.
     */
    private void showConstantsDialog(int constantPosition) {
        if (constantsDialog == null) {
            constantsDialog = new PerformanceUselessDialog(this, "添加常用语", "常用回复（200字符以内）", 200);
        }
        // The text is reset on each opening, so a new phrase never starts with an earlier entry's
        // text.
        if (constantPosition != -1) {
            constantsDialog.setText(constantsList.get(constantPosition).getContent());
        } else {
            constantsDialog.setText("");
        }
        constantsDialog.setIEditResasonIfo(content -> {
            if (constantPosition != -1) {
                // An edit sends the row's id with the new text, then updates the row in place and
                // redraws only that item.
                persenter.addOrUpdateConstant(constantsList.get(constantPosition).getId(), content);
                constantsList.get(constantPosition).setContent(content);
                constantsAdapter.notifyItemChanged(constantPosition);
            } else {
                // A new phrase is sent with a null id. A local entry of type 1 with no id is put
                // at the top before any server reply.
                persenter.addOrUpdateConstant(null, content);
                CustomerConstantsVo vo = new CustomerConstantsVo();
                vo.setContent(content);
                vo.setType(1);
                constantsList.add(0, vo);
                constantsAdapter.notifyDataSetChanged();
            }

        });
        constantsDialog.show();
    }


    @Override
    protected RegistDetailPersent oncreatPersenter() {
        return new RegistDetailPersent();
    }


    @OnClick({R.id.iv_keyborad, R.id.iv_constants, R.id.tv_send, R.id.tv_more, R.id.tv_change_histroy, R.id.msgActionBarBoxBack, R.id.rl_msg, R.id.rl_pay, R.id.rl_reallot, R.id.tv_copy, R.id.rl_comment_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copying waits for the detail. The clipboard gets org name, two spaces, then the
                // customer name and phone joined with no separator.
                if (ctmDetailVo == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(ctmDetailVo.getOrgName() + "  " + ctmDetailVo.getCustomerName() + ctmDetailVo.getTel());
                showToast("复制成功");
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_more:
                // The selected state of tvMore tracks whether the video history list is visible,
                // and each click flips both.
                if (tvMore.isSelected()) {
                    tvMore.setSelected(false);
                    rclVideoHoistory.setVisibility(View.GONE);
                } else {
                    tvMore.setSelected(true);
                    rclVideoHoistory.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_change_histroy:
                Intent intent1 = new Intent(this, ChangeHistoryActivity.class);
                intent1.putExtra("customerId", companyorgId);
                startActivity(intent1);
                break;
            case R.id.iv_constants:
                // The keyboard is closed first and the panel toggle runs 200 ms later. The icons
                // swap at once, so the keyboard icon shows while the panel is open.
                closeKeyboard();
                rlTitle.postDelayed(() -> {
                    if (rclConstants.getVisibility() == View.VISIBLE) {
                        rclConstants.setVisibility(View.GONE);
                        rlCommentFooter.setVisibility(View.GONE);
                    } else {
                        rclConstants.setVisibility(View.VISIBLE);
                        rlCommentFooter.setVisibility(View.VISIBLE);
                        updateChatConstants();
                    }
                }, 200);
                ivConstants.setVisibility(View.GONE);
                ivKeyBoard.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_keyborad:
                // This switches back from the phrase panel to typing: it hides the panel and its
                // footer if open, then focuses the input and shows the keyboard.
                ivKeyBoard.setVisibility(View.GONE);
                ivConstants.setVisibility(View.VISIBLE);
                if (rclConstants.getVisibility() == View.VISIBLE) {
                    rclConstants.setVisibility(View.GONE);
                    rlCommentFooter.setVisibility(View.GONE);
                }
                etComment.requestFocus();
                showKeyboard(etComment);
                break;
            case R.id.rl_comment_header:
                // Collapsing the comments hides the header, the list, the input bar and the phrase
                // footer and shows rl_msg. A visible keyboard icon is switched back to the phrase
                // icon.
                rlCommentHeader.setVisibility(View.GONE);
                rclComment.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                rlMsg.setVisibility(View.VISIBLE);
                rlCommentFooter.setVisibility(View.GONE);
                if (ivKeyBoard.getVisibility() == View.VISIBLE) {
                    ivKeyBoard.setVisibility(View.GONE);
                    ivConstants.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_msg:
                rlMsg.setVisibility(View.GONE);
                rlCommentHeader.setVisibility(View.VISIBLE);
                rclComment.setVisibility(View.VISIBLE);
                // Expanding the comments marks messages read only while the unread badge is
                // showing. refreshReadMsgSuccess then clears and hides it.
                if (tvUnreadMsg.getVisibility() == View.VISIBLE) {
                    persenter.refreshMsgNumber(companyorgId, employeeInfo.getEnterpriseid(), employeeInfo.getEmployeeid());
                }
                break;
            case R.id.rl_pay:
                if (ctmDetailVo == null) //还未请求回来
                    return;
                // The order list opens only when count2 is above 0, that is when getRegistDetail
                // shows pending or paid. It is looked up by the customer's phone.
                if (ctmDetailVo.getCount2() > 0) {
                    Intent intent = new Intent(this, PaymentOrderListActivity.class);
                    intent.putExtra("phone", ctmDetailVo.getTel());
                    startActivity(intent);
                }
                break;
            case R.id.rl_reallot: //修改公私海
                showChangeReasonDialog();
                break;
            case R.id.tv_send:
                // The text is trimmed before the empty check and before sending. The input is
                // cleared only in addCommentSuccess, so a failed send keeps the text.
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("orgId", companyorgId);
                map.put("empId", employeeInfo.getEmployeeid());
                // Stays null for a plain comment and holds the chosen comment's id for a reply.
                map.put("parentId", responseCommentId);
                map.put("content", content);
                persenter.addComment(map);
                break;
        }
    }

    private void showChangeReasonDialog() {
        // The dialog and its callback are made once. Each confirmation sends the entered reason as
        // "remark" with the customer org id.
        if (changePublicDialog == null) {
            changePublicDialog = new ChangePublicDialog(this);
            changePublicDialog.setIEditResasonIfo(resonInfo -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("orgId", companyorgId);
                map.put("remark", resonInfo);
                persenter.changeCtmPublic(map);
            });
        }
        changePublicDialog.show();
    }


    @Override
    public void addCommentSuccess() {
        // Reloads the comments, which rebuilds the list at once because the detail flag is already
        // set, then clears the input and the reply target.
        queryComment();
        etComment.setText("");
        responseCommentId = null;
    }

    @Override
    public void changePublicCtmSuccess() {
        // Result code 8 is returned to the caller. The detail is then requested again, and the
        // change history screen opens.
        setResult(8);
        requestRegistDetail();
        dismissLoading();
        Intent intent1 = new Intent(this, ChangeHistoryActivity.class);
        intent1.putExtra("customerId", companyorgId);
        startActivity(intent1);
    }

    @Override
    public void refreshReadMsgSuccess() {
        tvUnreadMsg.setText("");
        tvUnreadMsg.setVisibility(View.GONE);
    }

    @Override
    public void getRegistDetail(CtmRegistDetailVo vo) {
        // A null answer changes nothing. The loading indicator stays until another callback
        // dismisses it.
        if (vo == null) return;
        ctmDetailVo = vo;
        detailRequestSuccess = true;
        // Runs the comment build only if the comments came back first; otherwise getCommentList
        // does it later. The badge caps at "99", so 150 unread shows "99" and 5 shows "5". It is
        // visible only to the owning employee.
        if (commentRequestSuccess) {
            updateComment();
            if (unReadMsg > 0) {
                tvUnreadMsg.setText(unReadMsg > 99 ? "99" : "" + unReadMsg);
                tvUnreadMsg.setVisibility(employeeInfo.getEmployeeid().equals(ctmDetailVo.getEmpId()) ? View.VISIBLE : View.GONE);
            } else {
                tvUnreadMsg.setVisibility(View.GONE);
            }
        }
        tvPhone.setText(vo.getTel());
        tvEnterpriseName.setText(vo.getOrgName());
        tvRegistTime.setText(vo.getCreateDate());
        tvFrom.setText(vo.getLaiyuan());
        tvMasterName.setText(vo.getCustomerName());
        // getLongTime is split into minutes and leftover seconds: 125 gives 125/60 = 2 and 125 -
        // 120 = 5, shown as "2分5秒".
        int minus = vo.getLongTime() / 60;
        int second = vo.getLongTime() - minus * 60;
        tvDuration.setText(minus + "分" + second + "秒");
        // The public/private change entry appears only when statu is 2 and the logged-in employee
        // owns this customer.
        if (2 == ctmDetailVo.getStatu() && employeeInfo.getEmployeeid().equals(vo.getEmpId())) {
            rlReAllot.setVisibility(View.VISIBLE);
        } else {
            rlReAllot.setVisibility(View.GONE);
        }
        // count2 selects the state label: 0 grey 未报名, 1 red 待支付, 2 green 已支付. Any other value
        // leaves the previous text and color.
        switch (vo.getCount2()) {
            case 0:
                tvState.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                tvState.setText("未报名");
                break;
            case 1:
                tvState.setTextColor(getResources().getColor(R.color.red));
                tvState.setText("待支付");
                break;
            case 2:
                tvState.setTextColor(getResources().getColor(R.color.green));
                tvState.setText("已支付");

                break;

        }
        // Both lists are replaced by the ones in the response. Each section is hidden when its
        // list is null or empty, and the divider is hidden only when both sections are.
        allotHistoryList = vo.getTyCustomerHistoryList();
        videoHistoryList = vo.getTyVideoPathTimesList();
        rlChangeHistory.setVisibility((allotHistoryList == null || allotHistoryList.size() == 0) ? View.GONE : View.VISIBLE);
        rlVideoInfo.setVisibility((videoHistoryList == null || videoHistoryList.size() == 0) ? View.GONE : View.VISIBLE);
        lineFrom.setVisibility(rlChangeHistory.getVisibility() == View.GONE && rlVideoInfo.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        updateAllotHistory();
        updateVideoPlayHistory();
        dismissLoading();
        // The content view is shown only after the first detail has filled it.
        nsvContent.setVisibility(View.VISIBLE);

    }

    @Override
    public void getCommentList(List<VideoCommentVo> commentVoList, int unReadMsg) {
        // Stores the list that updateComment and the reply clicks index. The badge code below
        // reads the parameter, which has the same value as the field it was just copied into.
        this.commentVoList = commentVoList;
        this.unReadMsg = unReadMsg;
        commentRequestSuccess = true;
        if (detailRequestSuccess) {
            updateComment();
            if (unReadMsg > 0) {
                tvUnreadMsg.setText(unReadMsg > 99 ? "99" : "" + unReadMsg);
                tvUnreadMsg.setVisibility(employeeInfo.getEmployeeid().equals(ctmDetailVo.getEmpId()) ? View.VISIBLE : View.GONE);
            } else {
                tvUnreadMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getConstanstList(List<CustomerConstantsVo> constantsVoList) {
        // Only stores the list. The panel reads it when iv_constants first opens it, so it is not
        // rebuilt if the list arrives later.
        constantsList = constantsVoList;
    }


    @Override
    public void deleteConstantsSuccess() {

    }

    @Override
    public void editConstantsSuccess() {

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Result codes go to the base activity's handler, and the loading indicator is then
        // dismissed.
        super.getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        // Errors are shown as a warning and the loading indicator is dismissed. Neither response
        // flag is set, so a failed request does not build the comment list.
        showWarning(error, 1);
        dismissLoading();
    }


}
