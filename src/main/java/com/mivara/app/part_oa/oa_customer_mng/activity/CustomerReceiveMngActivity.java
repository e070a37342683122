/*
 * Shows a list of ReceiverPowerVo members and lets the user add, pause or enable, and remove them
 * through other screens. Loading starts in initView, which asks the presenter for the members. The
 * answer comes back through getReceiverPower, which stores the list and fills the list view
 * through updateListView. The 'more' button opens a dialog whose choices start
 * KqGroupMemberActivity or PowerMngSingleActivity with the current list. When those screens return
 * certain result codes, onActivityResult asks the presenter again and the list is rebuilt.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_customer_mng.adapter.CustomeReceiveMngAdapter;
import com.mivara.app.part_oa.oa_customer_mng.entity.ReceiverPowerVo;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.IReceivePowerMngView;
import com.mivara.app.part_oa.oa_customer_mng.net.persent.ReceiverMngPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.ralledor.app.R;

import java.util.ArrayList;

public class CustomerReceiveMngActivity extends MBaseActivity<IReceivePowerMngView, ReceiverMngPersent> implements IReceivePowerMngView {

    //标题
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    //搜索框
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    //下拉控件
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;


    /**
     * Holds the last search text, trimmed. The search key sets it, and the delete and cancel
     * buttons reset it to null.
     */
    private String searchStr;
    /**
     * Members as last delivered by getReceiverPower, and null until the first load returns. The
     * dialog and row-click handlers read this field when clicked, so they work on the newest list
     * rather than the one present when they were set up.
     */
    private ArrayList<ReceiverPowerVo> powerVoList;
    private CustomeReceiveMngAdapter receiveMngAdapter;
    /**
     * Built on the first 'more' click and reused after that.
     */
    private FourItemDialog fourItemDialog;

    //初始化界面
    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_djkhry);
        isFullScreen(rlTitle);
        rlMore.setVisibility(View.VISIBLE);
        // The spinner is hidden again by getReceiverPower, getNetResultCode or getNetError.
        showLoading();
        persenter.queryReceiverPowerMember();
    }

    @Override
    protected void initListener() {

        // Only the IME search action is handled and consumed by returning true; other actions
        // return false so default handling applies. Blank or whitespace-only input becomes null
        // rather than an empty string.
        editSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String searchText = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    searchStr = null;
                } else {
                    searchStr = searchText;
                }
                return true;
            }
            return false;
        });


        // Both pull directions only end the refresh indicator and send no query to the presenter.
        // The list is reloaded only from initView and onActivityResult.
        prv.setOnFooterRefreshListener(pullToRefreshView -> prv.onFooterRefreshComplete());

        prv.setOnHeaderRefreshListener(pullToRefreshView -> prv.onHeaderRefreshComplete());

    }


    /**
     * The first call creates the adapter and attaches it to lv; later calls hand the new list to
     * the same adapter through setNewData.
     */
    private void updateListView() {
        if (null == receiveMngAdapter) {
            receiveMngAdapter = new CustomeReceiveMngAdapter(this, powerVoList);
            lv.setAdapter(receiveMngAdapter);
        } else {
            receiveMngAdapter.setNewData(powerVoList);
        }

        // The row listener is set again on every refresh, replacing the previous one. It looks up
        // the clicked row in powerVoList by position and passes that row's id as groupId with type
        // "4" and request code 10. For that request, onActivityResult reloads only on result code
        // 8.
        receiveMngAdapter.setChangeMatchReceiveListener(position -> {
            Intent intent = new Intent(this, PowerMngSingleActivity.class);
            intent.putExtra("title", "匹配对接人员");
            intent.putExtra("type", "4");
            intent.putExtra("groupId", powerVoList.get(position).getId());
            startActivityForResult(intent, 10);
        });

    }


    @Override
    protected ReceiverMngPersent oncreatPersenter() {
        return new ReceiverMngPersent();
    }

    /**
     * Nothing to prepare here, since the first load is started from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_receive_mng;
    }


    @OnClick({R.id.msgActionBarBoxMore, R.id.msgActionBarBoxBack, R.id.text_search_cancel, R.id.table_before_search, R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the box only if its trimmed text is not empty, then hides the keyboard and
            // resets searchStr.
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                break;
            // Does the same as the delete icon, and also brings back the placeholder row that
            // table_before_search hides.
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                break;
            // Hides the placeholder row and opens the keyboard on the search box.
            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;

            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                //编辑
                showEditDialog();

                break;
        }
    }

    private void showEditDialog() {
        // Before the first load returns, powerVoList is null, so the 'more' button does nothing.
        if (null == powerVoList) {
            return;
        }
        // Texts and listeners are set only when the dialog is created. The listeners read
        // powerVoList at click time, so a reloaded list is picked up without rebuilding the
        // dialog.
        if (null == fourItemDialog) {
            fourItemDialog = new FourItemDialog(this);
            fourItemDialog.setFirstText("添加", getResources().getColor(R.color.themcolor));
            fourItemDialog.setSecoendText("暂停/启用", getResources().getColor(R.color.themcolor));
            fourItemDialog.setThirdText("移除", getResources().getColor(R.color.red));
            fourItemDialog.setEditListener(new FourItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    fourItemDialog.dismiss();
                    //添加
                    StringBuffer buffer = new StringBuffer();
                    for (ReceiverPowerVo vo : powerVoList) {
                        buffer.append(vo.getEmpId());
                        buffer.append(",");
                    }
                    //跳转到添加页面
                    Intent intent = new Intent(CustomerReceiveMngActivity.this, KqGroupMemberActivity.class);
                    // Ids are joined with commas and the trailing comma is cut off. For example,
                    // empIds 3 and 7 give "3,7", and an empty list gives "".
                    intent.putExtra("sleId", buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "");
                    intent.putExtra("title", "添加客户对接人员");
                    startActivityForResult(intent, 5);
                }

                @Override
                public void onSeconedClick() {
                    //暂停/启用
                    fourItemDialog.dismiss();
                    //跳转到选择页面
                    Intent intent = new Intent(CustomerReceiveMngActivity.this, PowerMngSingleActivity.class);
                    ArrayList<EmploeeyVo> members = new ArrayList<>();
                    StringBuffer buffer = new StringBuffer();
                    for (ReceiverPowerVo vo : powerVoList) {
                        // Members whose statu is 2 are left out of the choice list, and those with
                        // statu 1 also go into seleteId. For example, statu values 0, 1 and 2 with
                        // empIds 4, 5 and 6 give members 4 and 5, and seleteId "5".
                        if (2 != vo.getStatu()) {
                            EmploeeyVo employeyVo = new EmploeeyVo();
                            if (vo.getStatu() == 1) {
                                buffer.append(vo.getEmpId());
                                buffer.append(",");
                            }
                            employeyVo.setEmpname(vo.getEmployeeName());
                            employeyVo.setSex(vo.getSex());
                            employeyVo.setImagePath(vo.getImagePath());
                            employeyVo.setEmpid(vo.getEmpId());
                            members.add(employeyVo);
                        }
                    }
                    intent.putExtra("members", members);
                    intent.putExtra("type", "1");
                    intent.putExtra("seleteId", buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "");
                    intent.putExtra("title", "暂停客户对接人员");
                    startActivityForResult(intent, 5);
                }

                @Override
                public void onThirdClick() {
                    //移除
                    fourItemDialog.dismiss();
                    //跳转
                    Intent intent = new Intent(CustomerReceiveMngActivity.this, PowerMngSingleActivity.class);
                    ArrayList<EmploeeyVo> members = new ArrayList<>();
                    // Uses the same statu 2 exclusion as the pause choice but passes no selected
                    // ids. Request code 6 reloads only on result code 8.
                    for (ReceiverPowerVo vo : powerVoList) {
                        if (2 != vo.getStatu()) {
                            EmploeeyVo employeyVo = new EmploeeyVo();
                            employeyVo.setEmpname(vo.getEmployeeName());
                            employeyVo.setSex(vo.getSex());
                            employeyVo.setImagePath(vo.getImagePath());
                            employeyVo.setEmpid(vo.getEmpId());
                            members.add(employeyVo);
                        }
                    }
                    intent.putExtra("title", "移除客户对接人员");
                    intent.putExtra("members", members);
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 6);
                }
            });
        }
        fourItemDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 8 reloads for any request, while result 9 reloads only for requests 9 and 5. For
        // example, request 5 with result 9 reloads, but request 6 or 10 with result 9 does not.
        if (resultCode == 8) {
            showLoading();
            persenter.queryReceiverPowerMember();
        } else if (resultCode == 9 && requestCode == 9) {
            showLoading();
            persenter.queryReceiverPowerMember();
        } else if (resultCode == 9 && requestCode == 5) {
            showLoading();
            persenter.queryReceiverPowerMember();
        }
    }


    @Override
    public void getReceiverPower(ArrayList<ReceiverPowerVo> data) {
        dismissLoading();
        this.powerVoList = data;
        updateListView();
    }


    @Override
    public void getNetResultCode(int resultCode, String errorMsg) {
        // The base class handles the server result code first, then the spinner started by
        // showLoading is closed.
        getNetErrorCode(resultCode, errorMsg);
        dismissLoading();
    }

    @Override
    public void getNetError(String errorMsg) {
        showWarning(errorMsg, 1);
        dismissLoading();
    }
}
