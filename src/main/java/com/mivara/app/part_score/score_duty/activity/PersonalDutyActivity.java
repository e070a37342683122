/*
 * Shows one employee's duty cards as a pull-to-refresh list under a header with name, department,
 * job, item count and total score. initData reads empid and editPower from the intent and calls
 * requestData, which sends the id through the presenter. The result arrives in getNetInfo, which
 * fills the header and hands the card list to updateListView. The add button and each list item
 * open DutyCardDetailActivity with request code 6; a result of 5 triggers a refresh and is passed
 * on to this activity's caller. Both error callbacks hide the loading indicator and end the header
 * refresh.
 */
package com.mivara.app.part_score.score_duty.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_score.score_duty.adapter.DutyCardAdapter;
import com.mivara.app.part_score.score_duty.entity.PersonalDutyVo;
import com.mivara.app.part_score.score_duty.network.iview.IPersonalDutyView;
import com.mivara.app.part_score.score_duty.network.persent.DutyPersonalPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.ResponInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PersonalDutyActivity extends MBaseActivity<IPersonalDutyView, DutyPersonalPersent> implements IPersonalDutyView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.line_center)
    View lineCenter;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_content)
    View rlContent;

    /**
     * Request parameters, created on first use and then reused. Each request overwrites the single
     * emploreeid entry.
     */
    private HashMap<String, String> map;
    private String empid;
    private DutyCardAdapter adapter;
    private ArrayList<ResponInfo> list;
    /**
     * The name from the last successful load. It stays null until getNetInfo has run, so an add
     * tapped before that passes a null empName.
     */
    private String empName;
    /**
     * Month-day and hour:minute with a trailing space, passed to onHeaderRefreshComplete as the
     * refresh time.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");//设置时间格式
    /**
     * Read from the intent and false when absent. It shows the add button and is forwarded to the
     * detail screen for existing cards only, not for new ones.
     */
    private boolean editPower;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_duty_personal;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_zrjf);
    }

    @Override
    protected void initListener() {
        ptr.setOnHeaderRefreshListener(view -> requestData());

        // There is no paging: pulling up just ends the footer refresh straight away.
        ptr.setOnFooterRefreshListener(view -> ptr.onFooterRefreshComplete());
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        empid = getIntent().getStringExtra("empid");
        editPower = getIntent().getBooleanExtra("editPower", false);
        ivAdd.setVisibility(editPower ? View.VISIBLE : View.GONE);
        requestData();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(PersonalDutyActivity.this, DutyCardDetailActivity.class);
                intent.putExtra("isCreate", true);
                //传递一个姓名
                intent.putExtra("empName", empName);
                // Request code 6 is matched in onActivityResult together with result code 5.
                startActivityForResult(intent, 6);
                break;
            default:
                break;
        }
    }

    private void requestData() {
        if (map == null) {
            map = new HashMap<>();
        }
        // empid is null when the intent carried no empid extra, and that null is put into the map
        // as is.
        map.put("emploreeid", empid);
        persenter.requestPersonalDuty(map);
        showLoading();
    }

    @Override
    protected DutyPersonalPersent oncreatPersenter() {
        return new DutyPersonalPersent();
    }

    @Override
    public void getNetInfo(PersonalDutyVo info) {
        dismissLoading();
        ImageUtil.setCircleImg(this, info.getEmploreename(), info.getImgurl(), nonAvator, info.getSex(), nonImg);
        lineCenter.setVisibility(View.VISIBLE);
        tvName.setText(info.getEmploreename());
        tvDept.setText(info.getDepartment());
        tvJob.setText(info.getDutiesName());
        // Count and score get unit suffixes appended; for example, counts 3 and respscore 12 give
        // 3项 and 12分.
        tvItem.setText(info.getCounts() + "项");
        tvScore.setText(info.getRespscore()+"分");
        list = info.getList();
        empName = info.getEmploreename();
        updateListView();
        ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        rlContent.setVisibility(View.VISIBLE);
    }


    /**
     * An empty list hides the pull-to-refresh view and shows the no-data view. The adapter is
     * created on the first call, and later calls only pass the new list to it. The click handler
     * reads the list field at click time, so a position always indexes the latest list.
     */
    private void updateListView() {
        if (list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptr.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new DutyCardAdapter(this, list, null);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(PersonalDutyActivity.this, DutyCardDetailActivity.class);
                intent.putExtra("resid", list.get(position).getRespid());
                intent.putExtra("editPower", editPower);
                startActivityForResult(intent, 6);
            });
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 5 from the detail screen marks a change. This starts a header refresh and sets
        // result 5 here too, so the screen that opened this one also gets it.
        if (requestCode == 6 && resultCode == 5) {
            ptr.headerRefreshing();
            setResult(5);
        }
    }

    @Override
    public void getNetResultCode(int code, String message) {
        // Base-class handling of the code comes first; then loading and refresh are ended, the
        // same as in getNetError.
        getNetErrorCode(code, message);
        dismissLoading();
        ptr.onHeaderRefreshComplete();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
        ptr.onHeaderRefreshComplete();
    }
}
