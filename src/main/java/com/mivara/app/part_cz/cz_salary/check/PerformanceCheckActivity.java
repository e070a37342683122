/*
 * Hosts a four-page pager whose tabs read 全部, 待核查, 免核查 and 已核查, all for one date, with a shared
 * search bar and an optional settings entry. onCreate binds the views, then initView reads the
 * intent extras and builds the pages, title bar, tabs and listeners in that order. Page position
 * is the common key: the list order in initViewPage, the tab labels and every dispatch in
 * refreshData, onPageSelected and onActivityResult assume 0 all, 1 awaiting, 2 exempt and 3
 * checked. A typed keyword goes to whichever search listener the visible page has registered
 * through the setters, and reloads call that fragment's loadData.
 */
package com.mivara.app.part_cz.cz_salary.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.part_cz.cz_salary.fragment.AllPerformanceFragment;
import com.mivara.app.part_cz.cz_salary.fragment.CheckedPerformanceFragment;
import com.mivara.app.part_cz.cz_salary.fragment.OverBasePerformanceFragment;
import com.mivara.app.part_cz.cz_salary.fragment.WaitCheckPerformanceFragment;
import com.mivara.app.yiqi.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class PerformanceCheckActivity extends BaseActivity{

    /**
     * Kept so reloads can reach each page directly; they stay null until initViewPage creates
     * them, which the null checks elsewhere guard against.
     */
    private WaitCheckPerformanceFragment noSetPersonFragment;
    private OverBasePerformanceFragment overBaseFragment;
    private CheckedPerformanceFragment checkedFragment;
    private AllPerformanceFragment allItemFragment;

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.tab_check)
    TabLayout tabCheck;
    @BindView(R.id.vp_check)
    ViewPager vpCheck;
    @BindView(R.id.tv_state_number)
    TextView tvStateNumber;

    /**
     * Public, and null if the intent carries no "date" extra.
     */
    public String curDate;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;

    /**
     * One keyword filter per page, each null until its setter is called; refreshData does nothing
     * for a page whose listener is still null.
     */
    private ISearchByConditaion unCheckSearchListener,overBaseSearchListener,checkedSearchListener,allSearchListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_check);
        isFullScreen(findViewById(R.id.rl_title));
        // Binding must follow setContentView so the ids resolve, and initView must follow binding
        // because it uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Passed unchanged to every page's newInstance.
     */
    public String dateStr;
    private boolean salaryCheck;

    private void initView() {
        curDate = getIntent().getStringExtra("date");
        dateStr = getIntent().getStringExtra("dateStr");
        // A missing extra defaults to false, which hides the settings entry and is also handed to
        // every page.
        salaryCheck = getIntent().getBooleanExtra("salaryCheck",false);//拥有工资核查权限  则显示 拥有核查权限，没有 则不显示
        rlSetting.setVisibility(salaryCheck?View.VISIBLE:View.GONE);
        // initViewPage must run before initTabLayout, because setupWithViewPager creates the tabs
        // that initTabLayout fetches by index; without them getTabAt returns null.
        initViewPage();
        configActionBar();
        initTabLayout();
        initEditListener();
    }

    private void initViewPage() {
        ArrayList<Fragment> list = new ArrayList<>();
        allItemFragment = AllPerformanceFragment.newInstance(salaryCheck,dateStr);
        noSetPersonFragment = WaitCheckPerformanceFragment.newInstance(salaryCheck,dateStr);
        overBaseFragment = OverBasePerformanceFragment.newInstance(salaryCheck,dateStr);
        checkedFragment = CheckedPerformanceFragment.newInstance(salaryCheck,dateStr);
        // Insertion order fixes page positions 0 to 3, which must match the labels in
        // getCustomView and the index checks elsewhere.
        list.add(allItemFragment);
        list.add(noSetPersonFragment);
        list.add(overBaseFragment);
        list.add(checkedFragment);
        FragmentManager manager = getSupportFragmentManager();
        PersonWagesAdapter adapter = new PersonWagesAdapter(manager,this,list);
        vpCheck.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page within range of any other, so no page is
        // destroyed when scrolled away.
        vpCheck.setOffscreenPageLimit(4);
        tabCheck.setupWithViewPager(vpCheck);
    }

    /**
     * 统一刷新各个页面数据
     */
    public void updateAllFragmentData(){
        // Reloads all four pages whatever is visible; each null check skips a page not yet
        // created.
        if(noSetPersonFragment!=null)noSetPersonFragment.loadData();
        if(overBaseFragment!=null)overBaseFragment.loadData();
        if(checkedFragment!=null)checkedFragment.loadData();
        if(allItemFragment!=null)allItemFragment.loadData();
    }

    /**
     * 监听软键盘回车  与 监听切换tab页
     */
    private void initEditListener() {
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // default handling.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {// 按下回车键
                    closeKeyboard();
                    // The keyword is trimmed, so a field of only spaces searches with an empty
                    // string.
                    String content = editSearch.getText().toString().trim();
                    refreshData(content);
                    return true;
                }
                return false;
            }
        });
        // Switching pages reloads the newly shown page and resets the search bar, so a keyword
        // typed on one page does not carry over to the next.
        vpCheck.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {//切换当前页面时
                if(position==1){
                    if(noSetPersonFragment!=null)noSetPersonFragment.loadData();
                }
                if(position==2){
                    if(overBaseFragment!=null)overBaseFragment.loadData();
                }
                if(position==3){
                    if(checkedFragment!=null)checkedFragment.loadData();
                }
                if(position==0){
                    if(allItemFragment!=null)allItemFragment.loadData();
                }
                // The text is cleared without calling refreshData; the new page has already been
                // reloaded by loadData above.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if(!editSearch.getText().toString().trim().equals("")){
                    editSearch.setText("");
                }
                closeKeyboard();
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Sends the keyword only to the visible page's listener and returns; with page 2 showing, for
     * example, only overBaseSearchListener runs. If that page has no listener yet, the call does
     * nothing.
     */
    private void refreshData(String keyWord){
        int curIndex = vpCheck.getCurrentItem();
        if(curIndex ==1  && unCheckSearchListener!=null){//界面上显示的是 待核查 的列表
            unCheckSearchListener.searByCondition(keyWord);return;
        }
        if(curIndex ==2  && overBaseSearchListener!=null){//界面上显示的是 免核查 的列表
            overBaseSearchListener.searByCondition(keyWord);return;
        }
        if(curIndex ==3  && checkedSearchListener!=null){//界面上显示的是 已核查 的列表
            checkedSearchListener.searByCondition(keyWord);return;
        }
        if(curIndex ==0  && allSearchListener!=null){//界面上显示的是 所有 列表
            allSearchListener.searByCondition(keyWord);return;
        }
    }


    /**
     * Restores the collapsed search row and empties the field, but does not reload or refilter any
     * page.
     */
    public void clearText(){
        tableBeforeSearch.setVisibility(View.VISIBLE);
        if (!editSearch.getText().toString().trim().equals("")) {
            editSearch.setText("");
        }
    }

    /**
     * Shows the given text as is in the count label.
     */
    public void setTitleNumber(String str){//设置人员数量
        tvStateNumber.setText(str);
    }


    private void initTabLayout() {
        // The count is fixed at 4 to match the pages; with fewer tabs getTabAt would return null
        // and the next line would throw.
        for (int i = 0; i < 4; i++) {// 给Tabs设置适配器
            TabLayout.Tab tab = tabCheck.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            // Tab 0 is styled by hand because the selection listener is added after this loop and
            // does not fire for the initial tab.
            if (i == 0) {//默认首位选中tab
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
            }
        }
        tabCheck.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选中tab
                // Selected tabs use size 17 and unselected ones 15, in setTextSize's default
                // scaled-pixel unit.
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//取消选中此tab
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(15);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * 自定义Tab的View
     */
    public View getCustomView(int position) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied
        // here.
        View v = LayoutInflater.from(this).inflate(R.layout.adapter_check_mgs_tab_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_tv);
        // Positions outside 0 to 3 keep whatever text the layout defines.
        switch (position){
            case 0:tv.setText("全部");
                break;
            case 1:tv.setText("待核查");
                break;
            case 2:tv.setText("免核查");
                break;
            case 3:tv.setText("已核查");
                break;
        }
        return v;
    }

    @OnClick({R.id.table_before_search, R.id.text_search_cancel, R.id.search_img_deltext, R.id.edit_search,R.id.rl_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting:
                // Request code 5 is the one onActivityResult uses to reload the visible page when
                // settings close.
                startActivityForResult(new Intent(this,PerformanceSettingActivity.class),5);
                break;
            // Hiding the collapsed row reveals the input, and the keyboard opens on it.
            case R.id.table_before_search:// 切换至 输入按钮
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:// 取消搜索
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");//清空
                }
                closeKeyboard();
                // An empty keyword asks the visible page to drop its filter.
                refreshData("");
                break;
            case R.id.search_img_deltext:// 移除字符
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");//清空
                }
                closeKeyboard();
                refreshData("");
                break;
            // A tap on the edit field itself lands here and does nothing.
            default:
                break;
        }
    }

    /**
     * 设置完  核查设置后  进行数据刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings reloads the visible page whatever the result code.
        if(requestCode==5){//核算 设置
            int curIndex = vpCheck.getCurrentItem();
            if(curIndex==1)if(noSetPersonFragment!=null)noSetPersonFragment.loadData();
            if(curIndex==2)if(overBaseFragment!=null)overBaseFragment.loadData();
            if(curIndex==3)if(checkedFragment!=null)checkedFragment.loadData();
            if(curIndex==0)if(allItemFragment!=null)allItemFragment.loadData();
        }else if(requestCode==6){//审核操作
            // Only a result code of 6 reloads; any other result leaves the page as it is.
            if(resultCode==6){//成功之后进行页面刷新
                int curIndex = vpCheck.getCurrentItem();
                if(curIndex==1)if(noSetPersonFragment!=null)noSetPersonFragment.loadData();
                if(curIndex==2)if(overBaseFragment!=null)overBaseFragment.loadData();
                if(curIndex==3)if(checkedFragment!=null)checkedFragment.loadData();
                if(curIndex==0)if(allItemFragment!=null)allItemFragment.loadData();
            }
        }
    }


    /**
     * 配置标题
     */
    private void configActionBar() {
        TextView title = (TextView) findViewById(R.id.msgActionBarLabTitle);
        title.setText(R.string.title_czhc);
        View backView = findViewById(R.id.msgActionBarBoxBack);
        // The back control closes the activity.
        backView.setOnClickListener(view -> finish());
    }


    //按关键字对当前列表数据进行筛选
    public interface ISearchByConditaion{
        /**
         * Receives the trimmed keyword, or an empty string when the search is cancelled or
         * cleared.
         */
        void searByCondition(String keyWord);
    }

    /**
     * Each setter replaces the previous listener for its page; passing null turns off search for
     * that page.
     */
    public void setUnCheckSearchListener(ISearchByConditaion searchListener){
        unCheckSearchListener = searchListener;
    }
    public void setOverBaseSearchListener(ISearchByConditaion searchListener){
        overBaseSearchListener = searchListener;
    }
    public void setCheckedSearchListener(ISearchByConditaion searchListener){
        checkedSearchListener = searchListener;
    }
    public void setAllSearchListener(ISearchByConditaion searchListener){
        allSearchListener = searchListener;
    }

}
