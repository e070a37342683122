/*
 * Hosts three help fragments in a pager that is switched by a radio-button tab bar, with a search
 * box in the title area. Tab changes and the keyboard search action both end in
 * refreshFragmentData, which passes the shared searchStr and isSearch fields to whichever fragment
 * is on screen. Tapping the search row enters search mode and sets isSearch. The action-bar
 * confirm area leaves search mode, clears the query and refreshes. Each fragment's listener calls
 * hideShake on all three fragments.
 */
package com.mivara.app.help_center.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.help_center.fragment.HelpCzFragment;
import com.mivara.app.help_center.fragment.HelpOaFragment;
import com.mivara.app.help_center.fragment.HelpScoreFragment;
import com.mivara.app.home.part_mine.activity.SettingFeedbackActivity;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterHomeActivity extends MBaseActivity {

    @BindView(R.id.vp_help)
    NoScrollerViewpager vpHelp;
    @BindView(R.id.rb_score)
    RadioButton rbScore;
    @BindView(R.id.rb_oa)
    RadioButton rbOa;
    @BindView(R.id.rb_cz)
    RadioButton rbCz;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.feedBackActionBarText)
    View feedBack;
    @BindView(R.id.et_help)
    EditText editSearch;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_confirm)
    TextView tvCancle;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout rlCancle;

    /**
     * Kept as fields so the tab and search handlers can reach each page directly. Their order in
     * initView fixes pager indices 0, 1 and 2, which the switch cases below rely on.
     */
    private HelpScoreFragment scoreFragment;
    private HelpOaFragment oaFragment;
    private HelpCzFragment czFragment;
    /**
     * True while the search edit row is open, and passed along with searchStr on every refresh.
     */
    private boolean isSearch;
    /**
     * Trimmed query from the last search action. It is null when that query was blank, after a tab
     * change, and after search is closed.
     */
    private String searchStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center_new;
    }

    @Override
    protected void initView() {
        tvTitle.setText("帮助中心");
        isFullScreen(findViewById(R.id.rl_title));
        List<Fragment> fragmentLists = new ArrayList<>();
        scoreFragment = new HelpScoreFragment();
        oaFragment = new HelpOaFragment();
        czFragment = new HelpCzFragment();
        fragmentLists.add(scoreFragment);
        fragmentLists.add(oaFragment);
        fragmentLists.add(czFragment);
        PersonWagesAdapter pagerAdapter = new PersonWagesAdapter(getSupportFragmentManager(), this, fragmentLists);
        vpHelp.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so the fragments held in fields
        // are not destroyed when tabs switch.
        vpHelp.setOffscreenPageLimit(3);
        rbScore.setChecked(true);
        rlSearch.setVisibility(View.VISIBLE);
        tvCancle.setText("取消");
        // Whichever fragment fires its listener, every page's hideShake runs.
        scoreFragment.setLister(() -> {
            scoreFragment.hideShake();
            oaFragment.hideShake();
            czFragment.hideShake();
        });
        oaFragment.setLister(() -> {
            scoreFragment.hideShake();
            oaFragment.hideShake();
            czFragment.hideShake();
        });
        czFragment.setLister(() -> {
            scoreFragment.hideShake();
            oaFragment.hideShake();
            czFragment.hideShake();
        });
    }

    @Override
    protected void initListener() {
        // Switching tabs always drops the current query. The newly shown fragment is therefore
        // refreshed with a null searchStr and the current isSearch.
        rlTab.setOnCheckedChangeListener((group, checkedId) -> {
            searchStr = null;
            if (!editSearch.getText().toString().trim().equals("")) {
                editSearch.setText("");
            }
            switch (checkedId) {
                case R.id.rb_score:
                    // setCurrentItem must come before refreshFragmentData, because the refresh
                    // targets vpHelp.getCurrentItem(). The false argument switches pages without a
                    // scroll animation.
                    vpHelp.setCurrentItem(0, false);
                    refreshFragmentData();
                    break;
                case R.id.rb_oa:
                    vpHelp.setCurrentItem(1, false);
                    refreshFragmentData();
                    break;
                case R.id.rb_cz:
                    vpHelp.setCurrentItem(2, false);
                    refreshFragmentData();
                    break;
                default:
                    break;
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed. Any other action
                // returns false, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    closeKeyboard();
                    String trim = editSearch.getText().toString().trim();
                    // A blank query is stored as null rather than an empty string, which is the
                    // same value the tab and confirm handlers use to clear a search.
                    if (TextUtils.isEmpty(trim)) {
                        searchStr = null;
                    } else {
                        searchStr = trim;
                    }
                    refreshFragmentData();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Only the fragment on the current page receives the query. The other pages keep whatever they
     * were last given until they are shown and refreshed again.
     */
    private void refreshFragmentData() {
        switch (vpHelp.getCurrentItem()) {
            case 0:
                scoreFragment.setSearchStr(searchStr, isSearch);
                break;
            case 1:
                oaFragment.setSearchStr(searchStr, isSearch);
                break;
            case 2:
                czFragment.setSearchStr(searchStr, isSearch);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // This screen uses no presenter, so null is handed to the base activity.
        return null;
    }

    @OnClick({R.id.iv_feedback, R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_feedback:
                startActivity(new Intent(this, SettingFeedbackActivity.class));
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.text_search_cancel://取消
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                isSearch = false;
                break;
            // Swaps the search row for the edit row and the action-bar cancel area, opens the
            // keyboard and marks search mode. Nothing is refreshed until a search action or a tab
            // change.
            case R.id.rl_search:
                rlSearch.setVisibility(View.GONE);
                rlEdit.setVisibility(View.VISIBLE);
                rlCancle.setVisibility(View.VISIBLE);
                showKeyboard(editSearch);
                isSearch = true;
                break;
            // Leaves search mode by clearing the text, restoring the search row and hiding the
            // edit row and cancel area. It then refreshes the current fragment with a null
            // searchStr and a false isSearch, so the fragment receives the cleared state.
            case R.id.msgActionBarconfirm:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                rlSearch.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                rlCancle.setVisibility(View.GONE);
                closeKeyboard();
                isSearch = false;
                searchStr = null;
                refreshFragmentData();
                break;
            default:
                break;
        }
    }
}
