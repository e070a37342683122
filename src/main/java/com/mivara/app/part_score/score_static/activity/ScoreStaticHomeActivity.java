/*
 * Shows two tabs in a pager, a settings fragment and a standards fragment, each with a custom
 * icon-and-title tab view; the first tab has a count badge. initView builds the tabs and, only for
 * two department names, wires the title-bar "more" button. That button drives a chain of calls:
 * getRankAllowancePrivate fetches a rank-allowance visibility flag, showEditDialog offers a
 * hide/show item, and setRankAllowancePrivate flips the flag and sends it back. setUnReadNumber
 * updates the badge view that initView stored, so it depends on initView having run first.
 */
package com.mivara.app.part_score.score_static.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_score.score_static.fragment.StaticSettingFragment;
import com.mivara.app.part_score.score_static.fragment.StaticStandardFragment;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.RankAllowancePrivate;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *  配置设置
 */

public class ScoreStaticHomeActivity extends MBaseActivity {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.vp_static)
    ViewPagerNoScroller vpStatic;
    @BindView(R.id.tab_static)
    TabLayout tabStatic;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout moreView;

    /**
     * Count badge on the first tab, assigned in initView and later rewritten by setUnReadNumber.
     */
    private TextView tvUnSetCount;
    private ThreeItemDialog editDialog;
    /**
     * Latest fetched flag object. The dialog and its listener are built once and reused, so the
     * listener reads this field rather than a captured parameter, to act on the most recent fetch.
     */
    private RankAllowancePrivate currentRankAllowancePrivate;

    private EmployeeInfo employee;

    /**
     * Stays 0 unless setUnReadNumber has been called, so the badge normally starts hidden when
     * initView runs.
     */
    private int unReadNumber = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_static_home;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_nllh);
        //获取员工信息
        employee = DbManager.getInstance().getEmployeeInfo(true);
        // Only these two department names get the "more" action. For anyone else, moreView keeps
        // its layout visibility and has no click listener.
        if ("企业负责人".equals(employee.getDepartmentname()) || "执行部".equals(employee.getDepartmentname())) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRankAllowancePrivate();
                }
            });
        }
        // The order of the fragments sets the tab order: settings at 0 and standards at 1,
        // matching the cases in getCustomView.
        ArrayList<Fragment> fragments = new ArrayList<>();
        StaticSettingFragment settingFragment = new StaticSettingFragment();
        StaticStandardFragment standardFragment = new StaticStandardFragment();
        fragments.add(settingFragment);
        fragments.add(standardFragment);
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), ScoreStaticHomeActivity.this, fragments);
        vpStatic.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter. The custom views must therefore
        // be attached after this call, which is what the loop below does.
        tabStatic.setupWithViewPager(vpStatic);
        // The bound of 2 matches the two fragments. A larger bound would make getTabAt return
        // null.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab itemTab = tabStatic.getTabAt(i);
            View viewTab = getCustomView(i);
            // Only tab 0 carries a badge. Tab 1's count view is hidden and no reference to it is
            // kept.
            if (i == 1) {
                viewTab.findViewById(R.id.tv_count).setVisibility(View.INVISIBLE);
            } else {
                tvUnSetCount = viewTab.findViewById(R.id.tv_count);
                if (unReadNumber == 0) {
                    tvUnSetCount.setVisibility(View.INVISIBLE);
                } else {
                    tvUnSetCount.setVisibility(View.VISIBLE);
                    tvUnSetCount.setText(unReadNumber > 99 ? unReadNumber + ".." : unReadNumber + "");
                }
            }
            itemTab.setCustomView(viewTab);
            // Tab 0 starts selected, so its icon and title selectors show the selected state from
            // the start.
            if (i == 0) {
                itemTab.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                itemTab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
            }
        }


    }

    private void getRankAllowancePrivate() {
        // When there is no network, a toast is shown and no request is sent.
        if (YqApplication.isNetConnect()) {
            YqApiClient client = new YqApiClient();
            client.getRankAllowancePrivate(new Callback<ReturnVo<RankAllowancePrivate>>() {
                @Override
                public void success(ReturnVo<RankAllowancePrivate> returnVo, Response response) {
                    // Status 0 opens the dialog with the returned data, and any other status shows
                    // the server message. A null response is ignored.
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        showEditDialog(returnVo.getData());
                    } else if (returnVo != null)
                        Toast.makeText(ScoreStaticHomeActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void failure(RetrofitError error) {
                    getNetError(error.toString());
                }
            });
        } else {
            Toast.makeText(ScoreStaticHomeActivity.this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Each call stores the new object, creates the dialog and its listener only on first use, and
     * then refreshes the title and look before showing it.
     */
    private void showEditDialog(final RankAllowancePrivate rankAllowancePrivate) {
        currentRankAllowancePrivate = rankAllowancePrivate;
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    setRankAllowancePrivate(currentRankAllowancePrivate);
                    editDialog.dismiss();

                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        // A value of "0" gives the title "hide rank allowance", and any other value gives "show
        // rank allowance". The second title is empty.
        editDialog.setItemTitle(rankAllowancePrivate.getRankAllowancePrivate().equals("0") ? "隐藏职级津贴" : "显示职级津贴"
                , "");
        editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
        // With the second item hidden, the user chooses between the first item, which toggles the
        // flag, and the third, which only dismisses the dialog.
        editDialog.setSecoendVisiable(false);
        editDialog.show();
    }

    /**
     * Changes the passed object in place, then sends it. "1" becomes "0", while "0" or any other
     * value becomes "1". When called from the dialog, this object is currentRankAllowancePrivate.
     */
    private void setRankAllowancePrivate(RankAllowancePrivate rankAllowancePrivate) {
        RankAllowancePrivate rankPrivate = null;
        if (YqApplication.isNetConnect()) {
            YqApiClient client = new YqApiClient();
            rankPrivate = rankAllowancePrivate;
            rankPrivate.setRankAllowancePrivate(rankPrivate.getRankAllowancePrivate().equals("1") ? "0" : "1");
            // A non-zero status code shows the server message. Failures are reported through getNetError.
            client.setRankAllowancePrivate(rankPrivate, new Callback<ReturnVo<RankAllowancePrivate>>() {
                @Override
                public void success(ReturnVo<RankAllowancePrivate> rankAllowancePrivateReturnVo, Response response) {
                    if (rankAllowancePrivateReturnVo != null && rankAllowancePrivateReturnVo.getStatusCode() != 0)
                        Toast.makeText(ScoreStaticHomeActivity.this, rankAllowancePrivateReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void failure(RetrofitError error) {
                    getNetError(error.toString());
                }
            });
        } else {
            Toast.makeText(ScoreStaticHomeActivity.this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * Needs tvUnSetCount, so initView must have run first. Examples: 0 hides the badge, 5 shows
     * "5", and 150 shows "99+".
     */
    public void setUnReadNumber(int number) {
        this.unReadNumber = number;
        if (unReadNumber == 0) {
            tvUnSetCount.setVisibility(View.INVISIBLE);
        } else {
            tvUnSetCount.setVisibility(View.VISIBLE);
            tvUnSetCount.setText(unReadNumber > 99 ? "99+" : unReadNumber + "");
        }

    }

    public View getCustomView(int position) {
        // Inflated with no parent, because the tab takes it as its custom view. Positions other
        // than 0 and 1 keep the layout's default icon and text.
        View customView = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tvIcon = customView.findViewById(R.id.tab_iv);
        TextView title = customView.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                tvIcon.setImageDrawable(getResources().getDrawable(R.drawable.rb_score_duty_card_selector));
                title.setText("配置");
                break;
            case 1:
                tvIcon.setImageDrawable(getResources().getDrawable(R.drawable.my_value_selector));
                title.setText("标准");
                break;
            default:
                break;
        }
        return customView;
    }

    /**
     * Only the back button id is handled, and it closes the screen. Any other id does nothing.
     */
    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                ScoreStaticHomeActivity.this.finish();
                break;
        }
    }
}
