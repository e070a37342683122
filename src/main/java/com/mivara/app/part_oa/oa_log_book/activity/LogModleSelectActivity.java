/*
 * Lets the user pick log templates from a list loaded through LogModleSelectPersent and returns
 * the picks to the caller. Templates passed in as "modleList" are marked selected when the list
 * arrives in getLogModleList. onSelectClick keeps selectModleList in step with each row's selected
 * flag and blocks a new pick once three are chosen. Creating a template opens LogModleEditActivity
 * and viewing one opens LogModleDetailActivity, both with request code 5; result code 5 from
 * either reloads the list. Commit rebuilds the selection from the adapter's rows and returns it
 * with result code 8.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_log_book.adapter.LogModleAdapter;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogModleSelectView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogModleSelectPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择日志模板
 */
public class LogModleSelectActivity extends MBaseActivity<ILogModleSelectView, LogModleSelectPersent> implements ILogModleSelectView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_state)
    TextView tvState;//菜单文字

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;//没有数据的提示

    @BindView(R.id.feedBackActionBarText)
    View rlCreate;//创建模板 菜单

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.ptr)
    PullToRefreshView ptr;//刷新控件

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;//提交按钮

    private LogModleAdapter logModleAdapter;//列表适配器
    private List<LogModleVo> modleList;//存放日志模板的集合
    /**
     * Starts as the caller's selection, is changed by onSelectClick, and is rebuilt from the rows
     * on commit.
     */
    private ArrayList<LogModleVo> selectModleList;//已选中的日志模板


    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_modle_select;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_xyrzmb);
        tvState.setText("\u65b0\u5efa\u6a21\u677f");
        rlCreate.setVisibility(View.VISIBLE);

        //接收进来时已选中的日志模板
        selectModleList = (ArrayList<LogModleVo>) getIntent().getSerializableExtra("modleList");
        // A missing extra means nothing starts selected.
        if (selectModleList == null) {
            selectModleList = new ArrayList<>();
        }
        showLoading();
        // The answer arrives in getLogModleList or one of the error callbacks, each of which
        // closes the loading view.
        persenter.queryLogModle(new HashMap<>());//程序开始获取模板列表
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Pull gestures only end the refresh animation; no reload is made here.
        ptr.setOnHeaderRefreshListener(view -> {
            ptr.onHeaderRefreshComplete();
        });
        ptr.setOnFooterRefreshListener(view -> {
            ptr.onFooterRefreshComplete();
        });
    }

    @Override
    protected LogModleSelectPersent oncreatPersenter() {
        return new LogModleSelectPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit, R.id.feedBackActionBarText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.feedBackActionBarText://新建模板
                Intent intent = new Intent(this, LogModleEditActivity.class);
                // Request code 5 pairs with the check in onActivityResult.
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_commit://提交按钮
                Intent intent1 = new Intent();
                // Refilled from the rows' own selected flags, so the result matches what the list
                // shows.
                selectModleList.clear();
                // Before the list has loaded there is no adapter, and the result then carries no
                // modleList extra.
                if (logModleAdapter != null) {
                    List<LogModleVo> list = logModleAdapter.getmList();
                    for (LogModleVo vo : list) {
                        if (vo.isSelecte()) {
                            selectModleList.add(vo);
                        }
                    }

                    intent1.putExtra("modleList", selectModleList);
                }
                setResult(8, intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 5 reloads; this reload runs without showing the loading view.
        if (requestCode == 5 && resultCode == 5) {//模板编辑返回
            persenter.queryLogModle(new HashMap<>());
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showWarning(error, 1);
        dismissLoading();
    }

    @Override
    public void getLogModleList(List<LogModleVo> logModleVoList) {
        dismissLoading();
        // Keeps the new list; its rows come with fresh selected flags that are set again below.
        modleList = logModleVoList;

        //处理列表选中状态
        for (LogModleVo modle : selectModleList) {
            // Matches by id because the rows are new objects, e.g. a preselected template with id
            // 12 marks the row with id 12; this keeps the picks across a reload.
            for (LogModleVo vo : modleList) {
                if (vo.getId().equals(modle.getId())) {
                    vo.setSelecte(true);
                }
            }
        }

        updateListView();
    }

    /********
     * 更新列表
     ******/
    private void updateListView() {
        // The adapter is built once; later loads only give it the new list.
        if (logModleAdapter == null) {
            logModleAdapter = new LogModleAdapter(this, modleList);
            logModleAdapter.setOnItemClickListener(new LogModleAdapter.OnItemClickListener() {
                @Override
                public void onDetailClick(int position, LogModleVo data) {
                    Intent dIntent = new Intent(LogModleSelectActivity.this, LogModleDetailActivity.class);
                    dIntent.putExtra("modle", data);
                    // Uses request code 5, so a result code 5 from the detail screen reloads the
                    // list.
                    startActivityForResult(dIntent, 5);
                }

                @Override
                public void onSelectClick(int position, LogModleVo data) {

                    // With three templates chosen, only deselecting is allowed; e.g. a fourth pick
                    // shows the warning and changes nothing.
                    if (selectModleList.size() == 3 && !data.isSelecte()) {
                        showWarning("\u65e5\u5fd7\u7ec4\u6700\u591a\u9009\u75283\u4e2a\u65e5\u5fd7\u6a21\u677f", 1);
                        return;
                    } else {
                        // Flips the row's flag first, so the check below sees the new state.
                        data.setSelecte(!data.isSelecte());
                        logModleAdapter.notifyDataSetChanged();
                    }

                    if (data.isSelecte()) {
                        selectModleList.add(data);
                    } else {
                        //删除选中的条目
                        for (int i = 0; i < selectModleList.size(); i++) {
                            // Removes by id, because the stored entry may be an object passed in
                            // by the caller rather than this row.
                            LogModleVo vo = selectModleList.get(i);
                            if (vo.getId().equals(data.getId())) {
                                selectModleList.remove(vo);
                                break;
                            }
                        }
                    }
                }
            });
            listView.setAdapter(logModleAdapter);
        } else {
            logModleAdapter.setNewData(modleList);
        }

    }
}
