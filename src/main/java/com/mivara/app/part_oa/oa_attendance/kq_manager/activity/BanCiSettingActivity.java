/*
 * Lets the user pick the shifts that an attendance group's scheduling will use, and returns them
 * as Shift objects. The presenter loads the shift list into weekDetailVos. getBanCi then ticks the
 * rows whose ids match the shifts passed in, or the rows that were ticked before a reload. A tap
 * toggles a row's tick status. Typing filters rows by name into checkWeekDetailVos. The edit icon
 * fetches a shift's detail and opens ZhouQiPeriodOfTimeActivity, which is also opened to add a new
 * shift. Its result code 7 triggers a reload. A delete asks for confirmation first. chosePosition
 * and isDel carry the tapped row and the delete state from the click through to the presenter's
 * callback.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.BanCiAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.Shift;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiWeekDetailVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.BanCiSettingView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.BanCiSettingPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;

public class BanCiSettingActivity extends MBaseActivity<BanCiSettingView, BanCiSettingPresent> implements BanCiSettingView {

    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.rv_ban_ci)
    RecyclerView rvBanCi;
    /**
     * Index of the row last tapped for edit or delete, counted in whichever list the adapter
     * showed at that moment. It is -1 after the add entry is tapped.
     */
    private int chosePosition;
    private BanCiAdapter banCiAdapter;
    /**
     * Full shift list from the last load. Each getBanCi call replaces it, and it is the list the
     * adapter shows when no search text is entered.
     */
    private ArrayList<ZhouQiWeekDetailVo> weekDetailVos;
    /**
     * Rows of weekDetailVos whose name contains the search text, rebuilt on each non-empty search.
     * It holds the same row objects, so a tick made while filtering also shows in the full list.
     */
    private ArrayList<ZhouQiWeekDetailVo> checkWeekDetailVos;
    private View footerView;
    private View addView;
    private TextView tv_week;
    private AlignWithIvTextView tvExplain;
    /**
     * Set as soon as a delete is tapped, before the dialog is confirmed; getNetResultCode clears
     * it.
     */
    boolean isDel;

    /**
     * Shifts to tick on load. These are first the ones passed in the intent, later the ones ticked
     * before a reload, and on commit the ones handed back.
     */
    private ArrayList<Shift> selectedShiftIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ban_ci_setting;
    }

    @Override
    protected BanCiSettingPresent oncreatPersenter() {
        return new BanCiSettingPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        msgActionBarLabTitle.setText("排班班次");
        isFullScreen(rlTitle);
        editSearch.setHint("请输入班次名称");
        // May be null when the caller passes no selection; getBanCi then skips ticking.
        selectedShiftIds = (ArrayList<Shift>) getIntent().getSerializableExtra("selectedShiftIds");
        initRcl();
        // Keeps the soft keyboard from opening with the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initRcl() {
        weekDetailVos = new ArrayList<>();
        rvBanCi.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty list and only gets the loaded rows through setNewData in
        // getBanCi.
        banCiAdapter = new BanCiAdapter(weekDetailVos);
        rvBanCi.setAdapter(banCiAdapter);
        banCiAdapter.addHeaderView(addHeadView());
        banCiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_left:
                    // Status "1" means ticked. A tap turns "1" into "2" and anything else into
                    // "1", so repeated taps flip between the two. During a search getData() is the
                    // filtered list, but it holds the same row objects as weekDetailVos.
                    banCiAdapter.getData().get(position).setStatus("1".equals(banCiAdapter.getData().get(position).getStatus()) ? "2" : "1");
                    banCiAdapter.notifyDataSetChanged();
                    break;
                case R.id.img_edit:
                    // Saved so the tapped row is still known when getBanCiDetail returns and opens
                    // the editor.
                    chosePosition = position;
                    showLoading();
                    persenter.getBanCiDetail(banCiAdapter.getData().get(position));
                    break;
                case R.id.tv_delete:
                    isDel = true;
                    showCommonDialog(position);
                    break;
            }
        });
    }

    private void showCommonDialog(int position) {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("班次删除后不可恢复，确定要删除\"" + banCiAdapter.getData().get(position).getSchedulingName() + "\"班次吗？");
        dialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            // chosePosition is set only on confirm, so delBanCi removes the row this dialog was
            // opened for.
            chosePosition = position;
            showLoading();
            persenter.delBanCi(banCiAdapter.getData().get(position).getSchedulingShiftId());
        });
        dialog.setNegativeButton("取消", true, v -> {
            //刷新下适配器，修改item里面的勾选内容
            banCiAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
    }


    //头布局
    private View addHeadView() {
        //添加班次入口
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_base_wages_set, null);
        addView = footerView.findViewById(R.id.rl_add);
        tv_week = footerView.findViewById(R.id.tv_week);
        tv_week.setText("添加班次");
        tvExplain = footerView.findViewById(R.id.tv_explain);
        tvExplain.setText("请选择该考勤组排班会用到的班次。可按实际需要新建排班班次。新建成功的班次会同步到班次选择列表，供其它周期排班选择");
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No row is being edited, so the index is cleared before the editor opens for a
                // new shift.
                chosePosition = -1;
                Intent intent = new Intent(BanCiSettingActivity.this, ZhouQiPeriodOfTimeActivity.class);
                intent.putExtra("isZhouQi", true);
                // Request code 5 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 5);
            }
        });
        return footerView;
    }

    @OnClick({R.id.text_search_cancel, R.id.table_before_search, R.id.search_img_deltext, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");
                closeKeyboard();
                // Restores the full list in the adapter after the search box is emptied.
                checkWordByList("");
                break;
            case R.id.search_img_deltext:
                editSearch.setText("");
                break;
            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.tv_commit:
                // Replaces the earlier selection with what is ticked now; an empty result keeps
                // the screen open.
                selectedShiftIds = tickedShifts();
                if (selectedShiftIds.size() == 0) {
                    showToast("请选择排班班次");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("selectedShiftIds", selectedShiftIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * The ticked rows of the full list, as the shifts handed back on commit.
     */
    private ArrayList<Shift> tickedShifts() {
        ArrayList<Shift> ticked = new ArrayList<>();
        // Copies the id, name, card time list and card times of each row with status "1" into a
        // new Shift, keeping the list order.
        for (int i = 0; i < weekDetailVos.size(); i++) {
            if ("1".equals(weekDetailVos.get(i).getStatus())) {
                Shift shift = new Shift();
                shift.setId(weekDetailVos.get(i).getSchedulingShiftId());
                shift.setName(weekDetailVos.get(i).getSchedulingName());
                shift.setTimes(weekDetailVos.get(i).getCardTimeList());
                shift.setCardTimes(weekDetailVos.get(i).getCardTimes());
                ticked.add(shift);
            }
        }
        return ticked;
    }

    @Override
    protected void initListener() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchWord = s.toString();
                checkWordByList(searchWord);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 进行文字的过滤获得过滤后的列表内容
     *
     * @param searchWord 过滤的文字
     */
    private void checkWordByList(String searchWord) {
        if (TextUtils.isEmpty(searchWord)) {
            // An empty search hands the adapter weekDetailVos itself rather than a copy.
            banCiAdapter.setNewData(weekDetailVos);
        } else {
            checkWeekDetailVos = new ArrayList<>();
            for (int i = 0; i < weekDetailVos.size(); i++) {
                // Uses a plain, case-sensitive String.contains match: "A" keeps "A1" but not "a1".
                if (weekDetailVos.get(i).getSchedulingName().contains(searchWord)) {
                    checkWeekDetailVos.add(weekDetailVos.get(i));
                }
            }
            banCiAdapter.setNewData(checkWeekDetailVos);
        }
    }


    @Override
    protected void initData() {
        showLoading();
        persenter.getBanCiList();
    }

    @OnClick({R.id.msgActionBarBoxBack})
    public void onClick() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 7 from the shift editor reloads the list; any other result leaves it
        // unchanged.
        if (requestCode == 5 && resultCode == 7) {
            persenter.getBanCiList();
        }
    }

    @Override
    public void getBanCi(ArrayList<ZhouQiWeekDetailVo> weekDetailVos) {
        dismissLoading();
        // On a reload, the ticks currently shown become the choice to restore.
        if (!this.weekDetailVos.isEmpty()) {
            selectedShiftIds = tickedShifts();
        }
        this.weekDetailVos = weekDetailVos;
        if (selectedShiftIds != null) {
            // A nested scan matches rows by schedulingShiftId. A selected id missing from the new
            // list ticks nothing, and unmatched rows keep the status the server sent.
            for (int i = 0; i < selectedShiftIds.size(); i++) {
                for (int j = 0; j < this.weekDetailVos.size(); j++) {
                    if (this.weekDetailVos.get(j).getSchedulingShiftId().equals(selectedShiftIds.get(i).getId())) {
                        this.weekDetailVos.get(j).setStatus("1");
                    }
                }
            }
        }

        // Any search text stays in the box, but the adapter now shows the full new list.
        banCiAdapter.setNewData(this.weekDetailVos);
    }

    @Override
    public void getNetResultCode(int code, String message) {
        dismissLoading();
        super.getNetErrorCode(code, message);
        // When this callback follows a delete tap, the list is redrawn and the flag is cleared for
        // the next delete.
        if (isDel) {
            banCiAdapter.notifyDataSetChanged();
            isDel = false;
        }
    }

    @Override
    public void getBanCiDetail(ZhouQiWeekDetailVo zhouQiWeekDetailVo) {
        dismissLoading();
        Intent intent = new Intent(this, ZhouQiPeriodOfTimeActivity.class);
        intent.putExtra("isZhouQi", true);
        intent.putExtra("curWeek", zhouQiWeekDetailVo);
        intent.putExtra("cardTimes", zhouQiWeekDetailVo.getCardTimes());
        startActivityForResult(intent, 5);
    }

    @Override
    public void delBanCi(Object o) {
        dismissLoading();
        // With search text present, chosePosition indexes checkWeekDetailVos. The first row of
        // weekDetailVos with the same name is removed, and then the row is removed from the
        // filtered list as well. Without search text, chosePosition indexes weekDetailVos
        // directly.
        if (!TextUtils.isEmpty(editSearch.getText())) {
            for (int i = 0; i < weekDetailVos.size(); i++) {
                if (checkWeekDetailVos.get(chosePosition).getSchedulingName().equals(weekDetailVos.get(i).getSchedulingName())) {
                    weekDetailVos.remove(i);
                    break;
                }
            }
            checkWeekDetailVos.remove(chosePosition);
        } else {
            weekDetailVos.remove(chosePosition);
        }
        banCiAdapter.notifyDataSetChanged();
    }
}
