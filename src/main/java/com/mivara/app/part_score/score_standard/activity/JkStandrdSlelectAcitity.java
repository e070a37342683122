/*
 * Lets the user pick one standard from two tabbed lists and returns it to the calling screen.
 * initView builds two fragments in a ViewPager, shows a loading indicator and asks the presenter
 * for data. The presenter's reply arrives in getNetInfo, which stores it in vo and hands the
 * getScoretypej groups to the first fragment and the getScoretypek groups to the second. Typing in
 * the search box or pressing the keyboard's search action filters both group lists against vo and
 * pushes the results to the fragments, while clearing or cancelling restores the full lists. The
 * commit click reads the selection from the fragment on the visible page and finishes with it as
 * the activity result.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.WagesMagTabAdapter;
import com.mivara.app.part_score.score_standard.enity.JkStandardVo;
import com.mivara.app.part_score.score_standard.fragment.AddScoreFragment;
import com.mivara.app.part_score.score_standard.fragment.SubScoreFragment;
import com.mivara.app.part_score.score_standard.net.persent.AwardStandardSelectPersent;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.JkType;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IBaseView<JkStandardVo> itself, so the presenter's outcomes land in the three
 * overrides at the end of the class.
 */
public class JkStandrdSlelectAcitity extends MBaseActivity<IBaseView<JkStandardVo>, AwardStandardSelectPersent> implements IBaseView<JkStandardVo> {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.vp_jk_standard)
    ViewPager vpJkStandard;
    @BindView(R.id.tab_jk_standard)
    TabLayout tabJkStandard;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Clear button inside the search box, shown only while the trimmed query is non-empty.
     */
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    /**
     * Row shown before searching; tapping it hides the row and opens the keyboard, and the cancel
     * text shows it again.
     */
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;

    /**
     * Created once in initView and kept so the search, clear and commit paths can push lists to
     * them and read their selection.
     */
    private AddScoreFragment addScoreFragment;
    private SubScoreFragment subScoreFragment;

    /**
     * Last response from the presenter, null until getNetInfo runs; both filter paths start from
     * its lists, so each search filters the full data rather than the previous result.
     */
    private JkStandardVo vo;

    /**
     * Trimmed search text, rewritten on each edit and on each search action.
     */
    private String keyWords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_standard_select;
    }

    @Override
    protected AwardStandardSelectPersent oncreatPersenter() {
        return new AwardStandardSelectPersent();
    }

    /**
     * Nothing is prepared here; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.txt_jkbz_title);
        editSearch.setHint(R.string.txt_jkbz);

        isFullScreen(rlTitle);

        // Either extra may be absent, in which case getStringExtra yields null and that null is
        // passed on to both fragments.
        String eventid = getIntent().getStringExtra("eventId");
        String jktypeid = getIntent().getStringExtra("jktypeid");

        // Order matters: page 0 is the AddScoreFragment and page 1 the SubScoreFragment, which
        // both the commit click and the tab labels from getCustomView assume.
        ArrayList<Fragment> mFgList = new ArrayList<>();
        addScoreFragment = AddScoreFragment.newInstance(eventid, jktypeid);
        subScoreFragment = SubScoreFragment.newInstance(eventid, jktypeid);
        mFgList.add(addScoreFragment);
        mFgList.add(subScoreFragment);

        WagesMagTabAdapter mAdapter = new WagesMagTabAdapter(getSupportFragmentManager(), this, mFgList);
        vpJkStandard.setAdapter(mAdapter);
        // Creates the tabs from the adapter, so initTabLayout must run after this call to find
        // them.
        tabJkStandard.setupWithViewPager(vpJkStandard);
        //设置每个tab的自定义视图
        initTabLayout();

        // The loading indicator stays up until one of the three presenter callbacks calls
        // dismissLoading.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "5");
        persenter.queryAwardStandard(map);
    }

    @Override
    protected void initListener() {
        // Filters live on every edit. Until vo arrives the watcher only stores the text and
        // returns, so typing before the response neither filters nor toggles the clear button.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                keyWords = editSearch.getText().toString().trim();
                if (vo == null) {
                    return;
                }

                // A non-empty query rebuilds both lists as filtered copies; an empty one hands the
                // full vo lists back with the flag false.
                if (keyWords.length() > 0) {
                    List<JkType> jfList = new ArrayList<>();
                    // If vo has no getScoretypej list, the first fragment is left as it is rather
                    // than cleared.
                    if (vo.getScoretypej() != null) {
                        for (int i = 0; i < vo.getScoretypej().size(); i++) {
                            List<JkEvent> list = new ArrayList<>();
                            // A match is a case-sensitive substring hit in either the event name
                            // or the remark. For example, a group holding events named "Late
                            // arrival" and "Left early" keeps only the second event for the query
                            // "Left"; for "left" it keeps neither, and the group is then dropped.
                            for (int j = 0; j < vo.getScoretypej().get(i).getList().size(); j++) {
                                String eventname = vo.getScoretypej().get(i).getList().get(j).getEventname();
                                int index = vo.getScoretypej().get(i).getList().get(j).getRemark().indexOf(keyWords);
                                if (eventname.indexOf(keyWords) >= 0 || index >= 0) {
                                    list.add(vo.getScoretypej().get(i).getList().get(j));
                                }
                            }
                            // Only groups with at least one match survive. Each is copied into a
                            // new JkType with the same fields and just the matching events, so
                            // vo's own groups keep their full lists.
                            if (list.size() > 0) {
                                JkType type = new JkType();
                                type.setOrgid(vo.getScoretypej().get(i).getOrgid());
                                type.setIsrank(vo.getScoretypej().get(i).getIsrank());
                                type.setJkname(vo.getScoretypej().get(i).getJkname());
                                type.setJkparentid(vo.getScoretypej().get(i).getJkparentid());
                                type.setJkParentName(vo.getScoretypej().get(i).getJkParentName());
                                type.setJktypeid(vo.getScoretypej().get(i).getJktypeid());
                                type.setList(list);
                                jfList.add(type);
                            }
                        }
                        if (addScoreFragment != null) {
                            // The true flag marks this as a filtered result; the reset paths pass
                            // false.
                            addScoreFragment.setAddList(jfList, true);
                        }
                    }

                    // The same filter is applied to the getScoretypek groups for the second
                    // fragment.
                    List<JkType> kfList = new ArrayList<>();
                    if (vo.getScoretypek() != null) {
                        for (int i = 0; i < vo.getScoretypek().size(); i++) {
                            List<JkEvent> list = new ArrayList<>();
                            for (int j = 0; j < vo.getScoretypek().get(i).getList().size(); j++) {
                                String eventname = vo.getScoretypek().get(i).getList().get(j).getEventname();
                                String remark = vo.getScoretypek().get(i).getList().get(j).getRemark();
                                int index = eventname.indexOf(keyWords);
                                int index2 = remark.indexOf(keyWords);
                                if (index >= 0 || index2 >= 0) {
                                    list.add(vo.getScoretypek().get(i).getList().get(j));
                                }
                            }
                            if (list.size() > 0) {
                                JkType type = new JkType();
                                type.setOrgid(vo.getScoretypek().get(i).getOrgid());
                                type.setIsrank(vo.getScoretypek().get(i).getIsrank());
                                type.setJkname(vo.getScoretypek().get(i).getJkname());
                                type.setJkparentid(vo.getScoretypek().get(i).getJkparentid());
                                type.setJkParentName(vo.getScoretypek().get(i).getJkParentName());
                                type.setJktypeid(vo.getScoretypek().get(i).getJktypeid());
                                type.setList(list);
                                kfList.add(type);
                            }
                        }
                        if (subScoreFragment != null) {
                            subScoreFragment.setSubList(kfList, true);
                        }
                    }
                } else {
                    if (addScoreFragment != null) {
                        addScoreFragment.setAddList(vo.getScoretypej(), false);
                    }
                    if (subScoreFragment != null) {
                        subScoreFragment.setSubList(vo.getScoretypek(), false);
                    }
                }

                // The clear icon follows the trimmed query, so a query made only of spaces keeps
                // it hidden.
                if (keyWords.length() > 0) {
                    searchImgDeltext.setVisibility(View.VISIBLE);
                } else {
                    searchImgDeltext.setVisibility(View.GONE);
                }
            }
        });
        // Repeats the watcher's filtering when the keyboard's search key is pressed, closing the
        // keyboard first. Returning true consumes the search action even when vo is still null;
        // any other action returns false so default handling goes ahead.
        editSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                keyWords = editSearch.getText().toString().trim();
                if (vo == null) {
                    return true;
                }
                if (keyWords.length() > 0) {
                    List<JkType> jfList = new ArrayList<>();
                    if (vo.getScoretypej() != null) {
                        for (int i1 = 0; i1 < vo.getScoretypej().size(); i1++) {
                            List<JkEvent> list = new ArrayList<>();
                            for (int j = 0; j < vo.getScoretypej().get(i1).getList().size(); j++) {
                                String eventname = vo.getScoretypej().get(i1).getList().get(j).getEventname();
                                int index = vo.getScoretypej().get(i1).getList().get(j).getRemark().indexOf(keyWords);
                                if (eventname.indexOf(keyWords) >= 0 || index >= 0) {
                                    list.add(vo.getScoretypej().get(i1).getList().get(j));
                                }
                            }
                            if (list.size() > 0) {
                                JkType type = new JkType();
                                type.setOrgid(vo.getScoretypej().get(i1).getOrgid());
                                type.setIsrank(vo.getScoretypej().get(i1).getIsrank());
                                type.setJkname(vo.getScoretypej().get(i1).getJkname());
                                type.setJkparentid(vo.getScoretypej().get(i1).getJkparentid());
                                type.setJkParentName(vo.getScoretypej().get(i1).getJkParentName());
                                type.setJktypeid(vo.getScoretypej().get(i1).getJktypeid());
                                type.setList(list);
                                jfList.add(type);
                            }
                        }
                        if (addScoreFragment != null) {
                            addScoreFragment.setAddList(jfList, true);
                        }
                    }

                    List<JkType> kfList = new ArrayList<>();
                    if (vo.getScoretypek() != null) {
                        for (int i2 = 0; i2 < vo.getScoretypek().size(); i2++) {
                            List<JkEvent> list = new ArrayList<>();
                            for (int j = 0; j < vo.getScoretypek().get(i2).getList().size(); j++) {
                                String eventname = vo.getScoretypek().get(i2).getList().get(j).getEventname();
                                String remark = vo.getScoretypek().get(i2).getList().get(j).getRemark();
                                int index = eventname.indexOf(keyWords);
                                int index3 = remark.indexOf(keyWords);
                                if (index >= 0 || index3 >= 0) {
                                    list.add(vo.getScoretypek().get(i2).getList().get(j));
                                }
                            }
                            if (list.size() > 0) {
                                JkType type = new JkType();
                                type.setOrgid(vo.getScoretypek().get(i2).getOrgid());
                                type.setIsrank(vo.getScoretypek().get(i2).getIsrank());
                                type.setJkname(vo.getScoretypek().get(i2).getJkname());
                                type.setJkparentid(vo.getScoretypek().get(i2).getJkparentid());
                                type.setJkParentName(vo.getScoretypek().get(i2).getJkParentName());
                                type.setJktypeid(vo.getScoretypek().get(i2).getJktypeid());
                                type.setList(list);
                                kfList.add(type);
                            }
                        }
                        if (subScoreFragment != null) {
                            subScoreFragment.setSubList(kfList, true);
                        }
                    }
                } else {
                    if (addScoreFragment != null) {
                        addScoreFragment.setAddList(vo.getScoretypej(), false);
                    }
                    if (subScoreFragment != null) {
                        subScoreFragment.setSubList(vo.getScoretypek(), false);
                    }
                }

                if (keyWords.length() > 0) {
                    searchImgDeltext.setVisibility(View.VISIBLE);
                } else {
                    searchImgDeltext.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        });

    }

    /**
     * One handler for five views, dispatched by view id.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.text_search_cancel, R.id.search_img_deltext, R.id.table_before_search, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // Clearing the text fires the TextWatcher, which restores the full lists and hides
                // this icon. The check skips that when the box is already blank, and the explicit
                // restore below runs either way once vo has loaded.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                if (addScoreFragment != null && vo != null) {
                    addScoreFragment.setAddList(vo.getScoretypej(), false);
                }
                if (subScoreFragment != null && vo != null) {
                    subScoreFragment.setSubList(vo.getScoretypek(), false);
                }
                break;
            case R.id.table_before_search:
                // Swaps the pre-search row for the edit field and opens the keyboard on it.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                // Cancel empties the query and returns to the pre-search row, restoring both full
                // lists once vo has loaded.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (addScoreFragment != null && vo != null) {
                    addScoreFragment.setAddList(vo.getScoretypej(), false);
                }
                if (subScoreFragment != null && vo != null) {
                    subScoreFragment.setSubList(vo.getScoretypek(), false);
                }
                break;
            case R.id.tv_commit:
                JkEvent sleJkType = null;
                String sleParentType = null;
                String resJkId = null;

                // Reads the selection from whichever fragment is on screen: page 0 is the
                // AddScoreFragment, and any other page the SubScoreFragment.
                if (vpJkStandard.getCurrentItem() == 0) {
                    if (addScoreFragment != null) {
                        sleJkType = addScoreFragment.getSleJkType();
                    }
                    if (addScoreFragment != null) {
                        sleParentType = addScoreFragment.getSleParentType();
                    }
                    if (addScoreFragment != null) {
                        resJkId = addScoreFragment.getSleParentId();
                    }
                } else {
                    if (subScoreFragment != null) {
                        sleJkType = subScoreFragment.getSleJkType();
                    }
                    if (subScoreFragment != null) {
                        sleParentType = subScoreFragment.getSleParentType();
                    }
                    if (subScoreFragment != null) {
                        resJkId = subScoreFragment.getSleParentId();
                    }
                }

                // Without a chosen event the screen stays open and shows a warning. The parent
                // type and id are not checked, so they may be returned as null.
                if (sleJkType == null) {
                    showWarning("请选择奖扣标准", 1);
                    return;
                }

                Log.e("TAGxxx", "onViewClicked: " + sleJkType.getUploadImgRule());
                // The caller receives the chosen JkEvent under "sleJkType", the parent type under
                // "sleParentType" and the value from getSleParentId under "jkId".
                Intent intent = new Intent();
                intent.putExtra("sleJkType", sleJkType);
                intent.putExtra("sleParentType", sleParentType);
                intent.putExtra("jkId", resJkId);

                // RESULT_OK and the intent go back to the activity that started this one for a
                // result.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Gives both tabs custom views and keeps them styled: the selected tab's label is marked
     * selected at size 17 (16 + 1), and an unselected one is unmarked at 15. Tab 0 is styled by
     * hand because the listener is added only after that tab is already selected, so it gets no
     * selection callback for it.
     */
    private void initTabLayout() {
        // The loop expects tabs at indexes 0 and 1; getTabAt returns null for an index that has no
        // tab.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabJkStandard.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            if (i == 0) {
                //默认选中第一项
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(16 + 1);
            }
        }

        tabJkStandard.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(16 + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(15 + 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Inflates one tab label with no parent view. Position 0 gets txt_jf and position 1 gets
     * txt_kf; any other position keeps the layout's default text.
     */
    public View getCustomView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.adapter_award_standard_tab_item, null);
        TextView textView = v.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                textView.setText(R.string.txt_jf);
                break;
            case 1:
                textView.setText(R.string.txt_kf);
                break;
        }
        return v;
    }

    /**
     * Stores the response in vo, which enables searching, and shows the unfiltered lists in both
     * fragments. A query typed before the response arrives is not applied until the text changes
     * again.
     */
    @Override
    public void getNetInfo(JkStandardVo netResultBean) {
        dismissLoading();
        vo = netResultBean;
        if (addScoreFragment != null) {
            addScoreFragment.setAddList(netResultBean.getScoretypej(), false);
        }
        if (subScoreFragment != null) {
            subScoreFragment.setSubList(vo.getScoretypek(), false);
        }
    }

    /**
     * Dismisses the loader, then leaves handling of the code and message to getNetErrorCode from
     * the base class.
     */
    @Override
    public void getNetResultCode(int resultCode, String message) {
        dismissLoading();
        getNetErrorCode(resultCode, message);
    }

    /**
     * The error string is shown directly as the warning text.
     */
    @Override
    public void getNetError(String errorCode) {
        dismissLoading();
        showWarning(errorCode, 1);
    }

}
