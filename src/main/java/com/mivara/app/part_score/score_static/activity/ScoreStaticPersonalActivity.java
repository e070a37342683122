/*
 * Shows one employee's fixed score items and lets the user add or remove them. It reads the
 * employee's details from the launching intent and asks the presenter for the item list. Results
 * come back through the IGdPersonalDetailView callbacks, which fill in the totals and the list.
 * The filter button opens a three-option dialog. Its first option opens the add screen for a
 * result; its second switches the list into check mode, where llCheck is shown and rlFilter is
 * hidden. In check mode, taps toggle items and rebuild deleteId, which the confirm dialog sends to
 * the presenter for removal. After a child screen reports a change, or after a removal, the screen
 * reloads and sets result 5 so its caller can refresh too.
 */
package com.mivara.app.part_score.score_static.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_score.score_static.adapter.ScoreStaticStandardAdapter;
import com.mivara.app.part_score.score_static.modle.GdPersonalVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iView.IGdPersonalDetailView;
import com.mivara.app.part_score.score_static.net.persent.GdPersonalDetailPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScoreStaticPersonalActivity extends MBaseActivity<IGdPersonalDetailView, GdPersonalDetailPersent> implements IGdPersonalDetailView {

    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.ptr_score)
    PullToRefreshView ptrScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ll_title)
    View title;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count_score)
    TextView tvCountScore;
    @BindView(R.id.tv_count_money)
    TextView tvCountMoney;
    @BindView(R.id.tv_count_item)
    TextView tvCountItem;
    @BindView(R.id.ll_check)
    View llCheck;
    @BindView(R.id.rl_data)
    View rlData;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    private ScoreStaticStandardAdapter adapter;
    private String recordId;
    /**
     * Used only for the label shown when a header refresh completes; the pattern ends with a space
     * that goes into the label.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private ThreeItemDialog dialog;
    /**
     * Latest item list from the server; null or empty means the no-data view is shown.
     * choseSelectItem flips the check flags of its objects in place.
     */
    private List<GdScoreType> typeList;
    /**
     * Reused buffer for building deleteId, so no new buffer is allocated on each toggle.
     */
    private StringBuffer sb;
    private AlertDialog deleteDialog;
    /**
     * Comma-joined regscorelibid values of the checked items, or null when none is checked; every
     * detail load resets it.
     */
    private String deleteId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_static_detail;
    }

    @Override
    protected void initView() {
        // On notched screens the title bar is pushed down by headHeight so it sits below the
        // cutout.
        if (hasNotchScreen) {
            title.setPadding(0, headHeight, 0, 0);
        }
        tvTitle.setText(R.string.title_nllh);
        Intent intent = getIntent();
        recordId = intent.getStringExtra("recordId");
        String empName = intent.getStringExtra("empName");
        String empSex = intent.getStringExtra("empSex");
        String img = intent.getStringExtra("img");
        String dept = intent.getStringExtra("dept");
        ImageUtil.setCircleImg(this, empName, img, nonAvator, empSex, nonImg);
        tvName.setText(dept + "-" + empName);
        requestDetail();
        String apratyId = DbManager.getInstance().getEmployeeInfo(true).getRanking();

        // An employee whose ranking is "1" gets no filter button, so from this screen they cannot
        // reach the add or remove actions.
        rlFilter.setVisibility("1".equals(apratyId) ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void initData() {

    }

    /**
     * Reused for every detail request; only the scoreempid key is written, and it always holds
     * recordId.
     */
    private HashMap<String, String> map;

    private void requestDetail() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("scoreempid", recordId);
        persenter.requestDetail(map);
        // The loading indicator is dismissed by getPersonDetail, getNetResultCode or getNetError,
        // whichever callback arrives.
        showLoading();
    }

    @Override
    protected void initListener() {
        ptrScore.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                requestDetail();
            }
        });
        // There is no paging, because the whole list arrives in one response, so a footer pull
        // just ends at once.
        ptrScore.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                ptrScore.onFooterRefreshComplete();
            }
        });
    }


    @Override
    protected GdPersonalDetailPersent oncreatPersenter() {
        return new GdPersonalDetailPersent();
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter, R.id.tv_cancle, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                showEditDialog();
                break;
            case R.id.tv_commit:
                // Commit needs at least one checked item; otherwise it shows a warning and no
                // dialog.
                if (TextUtils.isEmpty(deleteId)) {
                    showWarning("请选择固定积分项", 1);
                } else {
                    showDeleteDialog();
                }
                break;
            case R.id.tv_cancle:
                //取消
                llCheck.setVisibility(View.GONE);
                rlFilter.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    updateListView();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is used for both the add screen and the standard detail screen. A child
        // returning 5 means data changed, so this screen reloads and passes 5 on to its own
        // caller.
        if (requestCode == 5 && resultCode == 5) {
            setResult(5);
            requestDetail();
        }
    }

    private void showEditDialog() {
        if (dialog == null) {
            dialog = new ThreeItemDialog(this);
            dialog.setItemTitle("添加固定积分项", "移除固定积分项");
            dialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    dialog.dismiss();
                    Intent intent = new Intent(ScoreStaticPersonalActivity.this, ScoreStaticAddActivity.class);
                    intent.putExtra("scoreempid", recordId);
                    startActivityForResult(intent, 5);
                }

                @Override
                public void onSeconedClick() {
                    llCheck.setVisibility(View.VISIBLE);
                    rlFilter.setVisibility(View.GONE);
                    if (adapter != null) {
                        updateListView();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onThirdClick() {
                    dialog.dismiss();
                }
            });
        }
        // With no items there is nothing to remove, so the second option is hidden and the first
        // option takes a different background.
        if (typeList == null || typeList.size() == 0) {
            dialog.setSecoendVisiable(false);
            dialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
        } else {
            dialog.setSecoendVisiable(true);
            dialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_bycamer));
        }
        dialog.show();
    }


    /**
     * Check mode has no flag of its own; it is read from llCheck's visibility, so every mode
     * switch goes through that view.
     */
    private boolean isEdit() {
        return llCheck.getVisibility() == View.VISIBLE;
    }

    @Override
    public void getPersonDetail(GdPersonalVo vo) {
        dismissLoading();
        ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        tvCountItem.setText(vo.getCount() + "项");
        tvCountScore.setText(vo.getZscore() + "分");
        tvCountMoney.setText(vo.getZjineStr() + "元");
        typeList = vo.getList();
        // A reload replaces the item objects, so any selection built from the old list is dropped.
        deleteId = null;
        updateListView();
    }

    private void updateListView() {
        if (typeList == null || typeList.size() == 0) {
            rlData.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlData.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
        }
        // The adapter is created on the first load only; later calls push the new list and mode
        // through setNewSteta.
        if (adapter == null) {
            adapter = new ScoreStaticStandardAdapter(this, typeList, isEdit());
            lvScore.setAdapter(adapter);
            adapter.setOnMngListener(new ScoreStaticStandardAdapter.IMngTypeListener() {
                @Override
                public void onItemClick(int position) {
                    // In check mode a row tap toggles its selection; otherwise the tapped item is
                    // serialised into the intent and its detail screen is opened for result 5.
                    if (isEdit()) {
                        choseSelectItem(position);
                    } else {
                        Intent intent = new Intent(ScoreStaticPersonalActivity.this, ScoreStandardDetailActivity.class);
                        intent.putExtra("vo", (Serializable) typeList.get(position));
                        startActivityForResult(intent, 5);
                    }
                }

                @Override
                public void onDelete(int position) {
                    choseSelectItem(position);
                }
            });
        } else {
            adapter.setNewSteta(typeList, isEdit());
        }
    }

    /**
     * Flips the tapped item's flag, then rebuilds deleteId from every checked item in list order.
     * For example, checked ids 7 and 9 build ",7,9", and dropping the leading comma gives "7,9".
     */
    private void choseSelectItem(int position) {
        typeList.get(position).setCheck(!typeList.get(position).isCheck());
        if (sb == null) {
            sb = new StringBuffer();
        } else {
            sb.delete(0, sb.toString().length());
        }
        for (GdScoreType vo : typeList) {
            if (vo.isCheck()) {
                sb.append(",");
                sb.append(vo.getRegscorelibid());
            }
        }
        adapter.setNewData(typeList);
        if (sb.toString().length() > 1) {
            deleteId = sb.substring(1, sb.toString().length());
        } else {
            deleteId = null;
        }
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("确定要移除该固定积分项吗？");
            deleteDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            deleteDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    deleteDialog.dismiss();
                    // A local map, separate from the detail-request field, so the delete key never
                    // ends up in later detail requests.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("scoreemplibid", deleteId);
                    persenter.deletePersonalType(map);
                    showLoading();
                }

                @Override
                public void onNegative() {
                    deleteDialog.dismiss();
                }
            });

        }
        // The listener reads deleteId when the user confirms, so the current selection is sent
        // even though the dialog is built only once.
        deleteDialog.show();
    }


    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        // Passes the status code and message to the base activity's handler after stopping the
        // spinner.
        getNetErrorCode(code, msg);
    }


    @Override
    public void getDeleteResult(String value) {
        // After a removal the screen leaves check mode and reloads; the reload's getPersonDetail
        // clears deleteId and dismisses the loading state.
        llCheck.setVisibility(View.GONE);
        rlFilter.setVisibility(View.VISIBLE);
        requestDetail();
        setResult(5);
    }

    @Override
    public void getNetError(String error) {
        // Any network failure ends the spinner and shows the error text as a warning.
        dismissLoading();
        showWarning(error, 1);
    }
}
