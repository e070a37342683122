/*
 * Creates a new log template, or edits the template passed in as the "modle" extra. A template has
 * a four-character name, two checkbox flags and a list of content titles. initView loads the
 * template, or seeds one empty item. updateRcl builds the adapter with a footer that adds items,
 * and its delete handler records the ids of removed items in sbDelete. On commit the input is
 * checked and written back into modle: a template with an id is handed to showEditLogModleDialog,
 * whose positive button calls persenter.editLogModle, and any other template goes to
 * persenter.addLogModle. Both success callbacks finish with result code 5.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_log_book.adapter.LogModleCreateAdapter;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleItemVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogModleDetailView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogDetailPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建或编辑日志模板
 */
public class LogModleEditActivity extends MBaseActivity<ILogModleDetailView, LogDetailPersent> implements ILogModleDetailView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_modle_name)
    EditText etModleName;//模板名称

    @BindView(R.id.rcl_modle)
    RecyclerView rclModle;//编辑的列表
    //底部view
    private View footerView;
    /**
     * Divider inside the footer; it is hidden whenever the list holds exactly one item.
     */
    private View footerLine;

    @BindView(R.id.cb_photo)
    CheckBox cbPhoto;//图文日志

    @BindView(R.id.cb_voice)
    CheckBox cbVoice;//语音视频日志

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    /**
     * Stays null for a new template until commit creates one; the same object is sent to the
     * presenter and, after an edit, returned in the result intent.
     */
    private LogModleVo modle;//接收修改的数据
    /**
     * Handed to the adapter in updateRcl; in edit mode it is first replaced by the template's own
     * list.
     */
    private List<LogModleItemVo> listModle = new ArrayList<>();
    private LogModleCreateAdapter modleAdapter;//列表的适配器
    /**
     * Ids are stored with a leading comma each, e.g. deleting items with ids 7 and 9 builds
     * ",7,9", which commit turns into "7,9".
     */
    private StringBuilder sbDelete;//要删除的标题id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_modle_create;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_rzmb);
        // Null when the screen was opened to create a template.
        modle = (LogModleVo) getIntent().getSerializableExtra("modle");

        if (modle != null) {
            listModle = modle.getList();
            // Flags are strings, and only "1" counts as checked.
            cbPhoto.setChecked("1".equals(modle.getImage()));
            cbVoice.setChecked("1".equals(modle.getVoice()));

            etModleName.setText(modle.getTempName());
            // Puts the cursor after the last character of the name.
            etModleName.setSelection(modle.getTempName().length());
            //默认模板的名称禁止编辑
            if ("\u5de5\u4f5c\u65e5\u62a5".equals(modle.getTempName()) ||
                    "\u5de5\u4f5c\u5468\u62a5".equals(modle.getTempName()) ||
                    "\u5de5\u4f5c\u6708\u62a5".equals(modle.getTempName())) {
                etModleName.setEnabled(false);
            }
        } else {
            // A new template starts with one item whose status is "1", so the list is never empty.
            LogModleItemVo vo = new LogModleItemVo();
            vo.setStatus("1");
            listModle.add(vo);
        }
        // Runs on both paths; the first call creates the adapter.
        updateRcl();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        etModleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps only the first four characters wherever the new one was typed, e.g. typing
                // "x" in front of "abcd" gives "xabc", and a warning is shown.
                if (s.toString().length() > 4) {
                    // Detached while setText runs, because setText would otherwise call
                    // onTextChanged again from inside this call.
                    etModleName.removeTextChangedListener(this);
                    etModleName.setText(s.toString().substring(0, 4));
                    etModleName.setSelection(4);
                    etModleName.addTextChangedListener(this);
                    showWarning("\u8bf7\u586b\u51994\u4e2a\u6587\u5b57\u7684\u6a21\u677f\u540d\u79f0", 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected LogDetailPersent oncreatPersenter() {
        return new LogDetailPersent();
    }

    /**
     * 设置数据适配器
     */
    private void updateRcl() {
        // The adapter is built once; later calls only hand it listModle again.
        if (modleAdapter == null) {
            rclModle.setLayoutManager(new LinearLayoutManager(this));
            modleAdapter = new LogModleCreateAdapter(listModle);

            //添加底部view
            modleAdapter.addFooterView(initFooterView());

            rclModle.setAdapter(modleAdapter);

            modleAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                if (view.getId() == R.id.iv_del) {//删除
                    // The first item cannot be deleted, so deleting never empties the list.
                    if (position == 0) {
                        return;
                    }
                    closeKeyboard();

                    LogModleItemVo vo = listModle.get(position);
                    // Only items that already carry an id are reported for deletion; items added
                    // on this screen just drop out of the list.
                    if (!TextUtils.isEmpty(vo.getId())) {
                        if (sbDelete == null) {
                            sbDelete = new StringBuilder();
                        }
                        sbDelete.append(",").append(vo.getId());
                    }

                    modleAdapter.remove(position);
                    // Shows the add footer again in case adding had hidden it at five items.
                    if (footerView.getVisibility() == View.GONE) {
                        footerView.setVisibility(View.VISIBLE);
                    }
                    if (footerLine != null) {
                        // e.g. deleting down to a single item hides the divider.
                        footerLine.setVisibility(listModle.size() == 1 ? View.GONE : View.VISIBLE);
                    }
                }
            });
        } else {
            modleAdapter.setNewData(listModle);
        }
    }

    private View initFooterView() {
        // Inflated without a parent because the adapter attaches it as its footer.
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_log_modle_create, null);
        footerLine = footerView.findViewById(R.id.footer_line);
        // The starting divider state follows the list size when the footer is built.
        footerLine.setVisibility(listModle.size() == 1 ? View.GONE : View.VISIBLE);
        footerView.setOnClickListener(v -> {//添加
            closeKeyboard();

            LogModleItemVo vo = new LogModleItemVo();
            vo.setStatus("1");

            modleAdapter.addData(vo);
            footerLine.setVisibility(listModle.size() == 1 ? View.GONE : View.VISIBLE);
            // Reaching exactly five items hides the add footer; a delete shows it again.
            if (listModle.size() == 5) {
                footerView.setVisibility(View.GONE);
            }
        });
        return footerView;
    }

    @Override
    public void editLogModleResult(String editSuccess) {
        dismissLoading();
        Intent intent = new Intent();
        // Gives the edited template back to the caller together with result code 5.
        intent.putExtra("modle", modle);
        setResult(5, intent);
        finish();

    }

    @Override
    public void addLogModleResult(String addSuccess) {
        dismissLoading();
        // LogModleSelectActivity reloads its template list when it gets result code 5.
        setResult(5);
        finish();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                String modleName = etModleName.getText().toString().trim();
                // The watcher only caps the length, so names shorter than four characters after
                // trimming are rejected here.
                if (modleName.length() != 4) {
                    showWarning("\u8bf7\u586b\u51994\u4e2a\u6587\u5b57\u7684\u6a21\u677f\u540d\u79f0", 1);
                    return;
                }

                List<LogModleItemVo> data = modleAdapter.getData();

                for (LogModleItemVo vo : data) {
                    // Every item title must be 4 to 10 characters long; the first title that fails
                    // stops the commit.
                    if (TextUtils.isEmpty(vo.getTempStr()) || vo.getTempStr().length() < 4 || vo.getTempStr().length() > 10) {
                        showWarning("\u8bf7\u8f93\u51654-10\u4e2a\u6587\u5b57\u7684\u5185\u5bb9\u6807\u9898", 1);
                        return;
                    }
                }

                // In create mode the object is made on the first commit and reused if the commit
                // is repeated.
                if (modle == null) {
                    modle = new LogModleVo();
                }

                modle.setTempName(modleName);
                modle.setVoice(cbVoice.isChecked() ? "1" : "0");
                modle.setImage(cbPhoto.isChecked() ? "1" : "0");
                // Stores the adapter's current items, including any added or removed on this
                // screen.
                modle.setList(data);

                // A template that has an id already exists, so it takes the edit path; all others
                // are added.
                if (!TextUtils.isEmpty(modle.getId())) {//修改
                    // deleteids is set only if at least one item with an id was removed.
                    if (sbDelete != null && sbDelete.length() > 0) {
                        //去掉开头的逗号
                        modle.setDeleteids(sbDelete.substring(1));
                    }
                    modle.setId(modle.getId());
                    showEditLogModleDialog();
                } else {
                    // The loading view is closed by whichever callback answers the request.
                    persenter.addLogModle(modle);
                    showLoading();
                }

                break;
        }
    }

    /**
     * 修改的提示框
     */
    private void showEditLogModleDialog() {
        // Only the positive button sends the edit, showing the loading view first; the negative
        // button just closes, leaving modle changed in memory but not sent.
        AlertDialog editDialog = new AlertDialog(this);
        editDialog.setTitle("\u7f16\u8f91\u6a21\u677f");
        editDialog.setTextGravity(Gravity.LEFT);
        editDialog.setMessage("\u65e5\u5fd7\u6a21\u677f\u7f16\u8f91\u4fdd\u5b58\u6210\u529f\u540e\uff0c\u6240\u6709\u5f15\u7528\u8be5\u6a21\u677f\u7684\u65e5\u5fd7\u7ec4\u4eba\u5458\uff0c\u90fd\u5c06\u6309\u65b0\u6a21\u677f\u7684\u683c\u5f0f\u63d0\u4ea4\u65e5\u5fd7\uff0c\u5bf9\u5df2\u63d0\u4ea4\u7684\u65e5\u5fd7\u65e0\u5f71\u54cd\u3002\u786e\u5b9a\u4fee\u6539\u8be5\u65e5\u5fd7\u6a21\u677f\u5417\uff1f");
        editDialog.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                showLoading();
                editDialog.dismiss();
                persenter.editLogModle(modle);
            }

            @Override
            public void onNegative() {
                editDialog.dismiss();
            }
        });
    }
}
