/*
 * Shows the wage payout for one month on two tabs, unpaid first and paid second, with a search box
 * above them. initView reads the month from the intent and creates both page fragments. initData
 * then sends a single checkdate query and hands the same result list to both fragments. Each page
 * registers a search listener through its setter, and every edit of the search text goes only to
 * the listener of the page currently shown.
 */
package com.mivara.app.part_cz.cz_salary.relaxwages;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.fragment.SentWagesFragment;
import com.mivara.app.part_cz.cz_salary.fragment.UnSendWagesFragment;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 工资发放：某月按部门分组的未发放（wlist）和已发放（ylist）员工，两页共用一次查询。
 * extras：date（月份，查询用）、dateStr（显示用）。
 */
public class RelaxWagesActivity extends MBaseActivity {
    /**
     * 当前月份，两页的明细和发放都用它
     */
    public String curMonth;
    /**
     * Only used to build the title in initView.
     */
    private String dateStr;
    private TabLayout tabRelax;
    private ViewPagerNoScroller vpRelax;
    private EditText editSearch;
    private UnSendWagesFragment unSendFragment;
    private SentWagesFragment sentFragment;
    /**
     * Set by the pages through the two setters below; either may still be null when text changes,
     * which the text watcher checks before calling it.
     */
    private ISearchListener unSendSearchListener, sentSearchListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relax_wages;
    }

    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        curMonth = getIntent().getStringExtra("date");
        dateStr = getIntent().getStringExtra("dateStr");
        TextView tvTitle = findViewById(R.id.msgActionBarLabTitle);
        // With dateStr null or empty the title is the fixed label alone; otherwise dateStr is put
        // in front of it.
        tvTitle.setText(TextUtils.isEmpty(dateStr) ? "工资发放" : dateStr + "工资发放");
        tabRelax = findViewById(R.id.tab_relax);
        vpRelax = findViewById(R.id.vp_relax);
        editSearch = findViewById(R.id.edit_search);

        // The order in which the fragments are added sets page order: index 0 is the unpaid page
        // and index 1 the paid page, and both the tab labels and the search routing rely on it.
        unSendFragment = UnSendWagesFragment.newInstance();
        sentFragment = SentWagesFragment.newInstance();
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(unSendFragment);
        list.add(sentFragment);
        vpRelax.setAdapter(new PersonWagesAdapter(getSupportFragmentManager(), this, list));
        // With only two pages, a limit of 2 keeps the page that is not shown retained instead of
        // destroyed.
        vpRelax.setOffscreenPageLimit(2);
        tabRelax.setupWithViewPager(vpRelax);
        // getTabAt returns tabs only after setupWithViewPager has created one per page, so these
        // lines must follow it.
        tabRelax.getTabAt(0).setText("未发放");
        tabRelax.getTabAt(1).setText("已发放");
    }

    @Override
    protected void initData() {
        // The callback writes to both fragments, so initView must have created them before this
        // request is sent.
        requestAnXinList();
    }

    /**
     * 查询当月工资发放情况，结果交给两页
     */
    public void requestAnXinList() {
        HashMap<String, String> map = new HashMap<>();
        // curMonth is the date extra as given; if the extra is missing, null is sent under
        // checkdate.
        map.put("checkdate", curMonth);
        showLoading();
        YqApiClient.getAPIService().reqeustAnXinList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<RelaxWagesParentModle>>>() {
            @Override
            public void success(ReturnVo<List<RelaxWagesParentModle>> returnVo, Response response) {
                dismissLoading();
                // Any non-zero status is handled as an error and neither page is updated, so both
                // keep what they showed before.
                if (returnVo.getStatusCode() != 0) {
                    getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                // A null payload becomes an empty list, so neither page is ever handed null.
                List<RelaxWagesParentModle> data = returnVo.getData() != null ? returnVo.getData() : new ArrayList<>();
                // Both pages receive the same list instance, so a change one page makes to it is
                // visible to the other.
                unSendFragment.setRelaxDetial(data);
                sentFragment.setRelaxDetial(data);
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                showWarning(error.toString(), 1);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> finish());
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text made only of spaces searches with an empty condition.
                String condition = s.toString().trim();
                // Page index 0 goes to the unpaid listener; any other index goes to the paid
                // listener.
                ISearchListener listener = vpRelax.getCurrentItem() == 0 ? unSendSearchListener : sentSearchListener;
                if (listener != null) {
                    listener.searchByCondition(condition);
                }
            }
        });
        tabRelax.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared only when non-empty, because setText fires afterTextChanged and would
                // otherwise send an empty search on every tab switch.
                if (editSearch.getText().length() > 0) {
                    editSearch.setText("");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Replaces any earlier listener; only one unpaid-page listener is held at a time.
     */
    public void setUnSendSearchListener(ISearchListener listener) {
        unSendSearchListener = listener;
    }

    public void setSentSearchListener(ISearchListener listener) {
        sentSearchListener = listener;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // No presenter is used; requestAnXinList calls the API client directly.
        return null;
    }

    /**
     * Each page implements this to filter its own list by the trimmed search text.
     */
    public interface ISearchListener {
        void searchByCondition(String condition);
    }
}
