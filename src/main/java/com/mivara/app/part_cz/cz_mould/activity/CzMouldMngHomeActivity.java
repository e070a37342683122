/*
 * Shows the operation template management screen. It asks the presenter for the user's module
 * permissions, turns the reply into a power code, and builds up to three CzMouldFragment pages in
 * a ViewPager with tabs. No page exists until getMkPermission runs, so listFragment stays null
 * before the reply arrives. A single search string is held here and pushed to whichever page is
 * current after a search, a clear, a page change, or a result code 6 from the create screen. The
 * create button either opens CzMouldCreateActivity directly with a fixed czType or offers both
 * types in a dialog when both permissions are held.
 */
package com.mivara.app.part_cz.cz_mould.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.mivara.app.part_cz.cz_mould.fragment.CzMouldFragment;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Des 操作模板管理home
 */
public class CzMouldMngHomeActivity extends MBaseActivity<IMkPermissionView, MkPermissionPersent> implements IMkPermissionView{
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.tab_cz)
    TabLayout tabCz;
    @BindView(R.id.rl_tab)
    View rlTab;
    @BindView(R.id.vp_cz_mould)
    ViewPager vpCzMould;
    /**
     * Create button. getMkPermission makes it visible, and onViewClicked ignores its click while
     * power is empty.
     */
    @BindView(R.id.feedBackActionBarText)
    View rlCreate;
    @BindView(R.id.tv_state)
    TextView tvCreate;

    /**
     * Set from the permission reply in getMkPermission. If neither permission flag is true, the
     * value becomes empty, which shows no pages and allows no creation. memo == 1 always forces "2".
     */
    private String power = "1"; //1-申报和下达权限 0-下达权限 2-申报权限
    /**
     * Current keyword, or null for no filter. Blank input, cancel and delete all store null, never
     * an empty string.
     */
    private String searchStr;
    /**
     * Built on the first use in showCreateDialog and reused for every later click.
     */
    private ThreeItemDialog createDialog;
    /**
     * Read from the launching intent's memo extra, defaulting to 0, and passed unchanged to every
     * page and every create intent.
     */
    private int memo;//为1时只显示申报模板

    /**
     * Pages in tab order. The list is null until getMkPermission runs, and empty when power is
     * empty.
     */
    private ArrayList<Fragment> listFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_mould_mng_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_czcymb);
        tvCreate.setText(R.string.txt_xjmb);
        // memo is read before the permission request, so it is already set when getMkPermission
        // uses it to override power.
        memo = getIntent().getIntExtra("memo",0);
        HashMap<String,String> map = new HashMap<>();
        map.put("menuname","jx_czsp");
        // Permission lookup for this menu key. The reply is handled in getMkPermission, which also
        // dismisses the loading indicator shown next.
        persenter.queryMkPermisstion(map);
        showLoading();
    }

    /**
     * 初始化Home
     */
    private void initHomeView(){
        PersonWagesAdapter adapter = new PersonWagesAdapter(getSupportFragmentManager(),this,listFragment);
        vpCzMould.setAdapter(adapter);
        // Keeps every page alive while the user switches tabs, so the fragment that
        // refreshSearchStr casts and calls keeps its view.
        vpCzMould.setOffscreenPageLimit(listFragment.size());
        tabCz.setupWithViewPager(vpCzMould);
        // Tabs appear only with more than one page, which happens only when power is "1". initTab
        // must run after setupWithViewPager, because that call creates the tabs initTab
        // customises.
        if(listFragment.size()>1){
            rlTab.setVisibility(View.VISIBLE);
            initTab();
        }else rlTab.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning true consumes it, and
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard();
                    String keyword = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        searchStr = null;
                    } else {//有搜索内容
                        searchStr = keyword;
                    }
                    refreshSearchStr();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return  new MkPermissionPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.table_before_search, R.id.search_img_deltext, R.id.text_search_cancel, R.id.feedBackActionBarText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row, then shows the keyboard for the search field.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                // Cancel restores the placeholder row and drops the filter. The delete icon below
                // does the same but leaves the placeholder row hidden.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                //清除文字
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                //关闭键盘
                closeKeyboard();
                searchStr = null;
                refreshSearchStr();
                break;
            case R.id.search_img_deltext:
                //清除文字
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                refreshSearchStr();
                break;
            case R.id.feedBackActionBarText:
                // An empty power means no create permission, so the click does nothing.
                if(TextUtils.isEmpty(power)) return;
                // Power "0" (issue only) sends czType "1", power "2" (declare only) sends czType
                // "2", and power "1" lets the user pick either type in a dialog. Request code 1 is
                // matched in onActivityResult.
                switch (power){
                    case "0":
                        Intent intent = new Intent(this,CzMouldCreateActivity.class);
                        intent.putExtra("czType","1");
                        intent.putExtra("useMould", "1");
                        intent.putExtra("memo",memo);
                        startActivityForResult(intent,1);
                        break;
                    case "2":
                        Intent intent2 = new Intent(this,CzMouldCreateActivity.class);
                        intent2.putExtra("czType","2");
                        intent2.putExtra("useMould", "1");
                        intent2.putExtra("memo",memo);
                        startActivityForResult(intent2,1);
                        break;
                    case "1":
                        showCreateDialog();
                        break;
                }
                break;
        }
    }

    /**
     * 刷新搜索内容
     */
    private void refreshSearchStr(){
        // Only the current page gets the keyword. Other pages receive it when they are selected,
        // through the page-change listener in initTab.
        int index = vpCzMould.getCurrentItem();
        // Skips an index past the end of the list, such as position 0 when power is empty and no
        // page exists.
        if(listFragment.size()>index){
            CzMouldFragment fragment = (CzMouldFragment)listFragment.get(index);
            fragment.refreshSearchStr(searchStr);
        }
    }

    /**
     * 显示创建模板dialog
     */
    private void showCreateDialog(){
        // The listener reads the memo field at click time, so a cached dialog still passes the
        // current value.
        if(createDialog==null){
            createDialog = new ThreeItemDialog(CzMouldMngHomeActivity.this);
            createDialog.setFirstText(getString(R.string.txt_xjczxdmb),getResources().getColor(R.color.themcolor));
            createDialog.setSeconedText(getString(R.string.txt_xjczsbmb),getResources().getColor(R.color.themcolor));
            createDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    createDialog.dismiss();
                    Intent intent = new Intent(CzMouldMngHomeActivity.this,CzMouldCreateActivity.class);
                    intent.putExtra("czType","1");
                    intent.putExtra("useMould", "1");
                    intent.putExtra("memo",memo);
                    startActivityForResult(intent,1);
                }

                @Override
                public void onSeconedClick() {
                    createDialog.dismiss();
                    Intent intent = new Intent(CzMouldMngHomeActivity.this,CzMouldCreateActivity.class);
                    intent.putExtra("czType","2");
                    intent.putExtra("useMould", "1");
                    intent.putExtra("memo",memo);
                    startActivityForResult(intent,1);
                }

                @Override
                public void onThirdClick() {
                    createDialog.dismiss();
                }
            });
        }
        createDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==1){
            // Only result code 6 from a create screen reloads the current page, using the same
            // keyword.
            if(resultCode== 6) refreshSearchStr();
        }
    }

    //创建TAB标题View
    public TextView getCustomView(int index) {
        // Builds the tab label for a position. Indexes 0, 1 and 2 match the pages built for power
        // "1" (all, czType "2", czType "1"), and any other index gets no text. Size 15 is the
        // unselected size used by initTab.
        TextView mTabTitle = new TextView(this);
        mTabTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTabTitle.setTextColor(getResources().getColorStateList(R.drawable.color_tab_selector));
        mTabTitle.setGravity(Gravity.CENTER);
        mTabTitle.setTextSize(15);
        switch (index){
            case 0:
                mTabTitle.setText("全部");
                break;
            case 1:
                mTabTitle.setText("申报模板");
                break;
            case 2:
                mTabTitle.setText("下达模板");
                break;
        }
        return mTabTitle;
    }


    @Override
    public void getMkPermission(AppPermissionMk permission) {
        dismissLoading();
        //申报权限
        boolean sb = permission.isCzmanager_sb();
        //下达权限
        boolean xd = permission.isCzmanager_xd();
        if(sb && xd) power ="1";
        else if(xd) power = "0";
        else if(sb) power = "2";
        else power = "";
        // This override is applied after the permission checks, so memo 1 shows only the declare
        // page even when the reply grants no declare permission.
        if(memo==1)  power = "2";
        listFragment = new ArrayList<>();
        // Each page gets a type filter ("" for all, "2", or "1"), the power code, a flag that is
        // true only for the first page, and memo. An empty power matches no case and leaves the
        // list empty.
        switch (power){
            case "0":
                listFragment.add(CzMouldFragment.newInstance("1",power,true,memo));
                break;
            case "1":
                listFragment.add(CzMouldFragment.newInstance("",power,true,memo));
                listFragment.add(CzMouldFragment.newInstance("2",power,false,memo));
                listFragment.add(CzMouldFragment.newInstance("1",power,false,memo));
                break;
            case "2":
                listFragment.add(CzMouldFragment.newInstance("2",power,true,memo));
                break;
        }

        initHomeView();
        editSearch.setHint(R.string.txt_czsp_hint);

        // Shown even when power is empty. In that case onViewClicked ignores the click.
        rlCreate.setVisibility(View.VISIBLE);
    }

    //初始化TAB
    private void initTab() {
        // Custom views replace the default tab labels. The first tab is styled as selected by hand
        // because the listener added below fires only on later selection changes.
        for (int i=0;i<listFragment.size();i++) {
            TabLayout.Tab tab =  tabCz.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            if(i==0) {
                tab.getCustomView().setSelected(true);
                TextView textView =(TextView) tab.getCustomView();
                textView.setTextSize(17);
            }
        }
        tabCz.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab uses size 17 and the selected colour state. An unselected tab
                // goes back to size 15.
                tab.getCustomView().setSelected(true);
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(false);
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



        vpCzMould.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pushes the held keyword to the newly shown page, so all pages filter by the same
                // text.
                refreshSearchStr();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
