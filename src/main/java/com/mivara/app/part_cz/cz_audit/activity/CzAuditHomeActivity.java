/*
 * Hosts a swipeable list of CzAuditFragment pages, one per status code, and routes every filter
 * change into whichever page is showing. The status tab strip, the user-scope tab strip, the
 * search box, results from JkFilterActivity, CzRefresh events and messages on the static handler
 * all end in switchStatus. switchStatus pushes the shared fields otherorme, order, startDate,
 * endDate, sleEmpId, searchStr and to_check into the current fragment. Startup runs in a fixed
 * order: initView asks the presenter for module permissions, then getMkPermission stores the flags
 * and calls getdkCount. Only after that request answers, whether it succeeds or fails, does
 * initIconsSelector build the add menu from the flags.
 */
package com.mivara.app.part_cz.cz_audit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.MenuDialogBean;
import com.mivara.app.home.tools.MenuPopup;
import com.mivara.app.home.tools.MyOptBean;
import com.mivara.app.part_cz.cz_audit.CzAuditFragment;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_mould.activity.CzMouldMngHomeActivity;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableItem;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableSelectorListener;
import com.mivara.app.part_score.score_audit.activity.JkFilterActivity;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.entity.eventbus.CzRefresh;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements IMkPermissionView so the MkPermissionPersent built in oncreatPersenter can hand the
 * permission result back to getMkPermission.
 */
public class CzAuditHomeActivity extends MBaseActivity<IMkPermissionView, MkPermissionPersent>
        implements IMkPermissionView{
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_cz)
    TabLayout tabCz;
    @BindView(R.id.vp_cz_audit)
    ViewPager vpCzAudit;
    @BindView(R.id.tab_cz_user)
    TabLayout tabCzUser;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.bg_close)
    View bgClose;
    @BindView(R.id.iv_expand)
    ExpandableSelector ivExpand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.avatar1)
    RelativeLayout avatar1;
    @BindView(R.id.non_avator1)
    TextView nonAvator1;
    @BindView(R.id.non_img1)
    CustomCircleImageView nonImg1;
    @BindView(R.id.avatar2)
    RelativeLayout avatar2;
    @BindView(R.id.non_avator2)
    TextView nonAvator2;
    @BindView(R.id.non_img2)
    CustomCircleImageView nonImg2;
    @BindView(R.id.avatar3)
    RelativeLayout avatar3;
    @BindView(R.id.non_avator3)
    TextView nonAvator3;
    @BindView(R.id.non_img3)
    CustomCircleImageView nonImg3;
    @BindView(R.id.show_message)
    TableRow showMessage;
    /**
     * The order must match the ViewPager adapter pages, because switchStatus takes the fragment at
     * the pager's current index; in to_check mode index 3 is the "4" page, otherwise it is the "3"
     * page.
     */
    private ArrayList<Fragment> listFragment;
    /**
     * Holds "0", "1" or "2" from positions 0 to 2 of tabCzUser. In to_check mode that strip is
     * hidden and gets no listener, so the value stays "0".
     */
    private String otherorme = "0";
    /**
     * order, startDate, endDate and sleEmpId come back from the filter screen in onActivityResult;
     * searchStr is null whenever the search box is blank or cleared.
     */
    private String order, startDate, endDate,sleEmpId,searchStr;
    /**
     * Created while the activity is constructed, so it runs on the main thread; what 8890 reloads
     * the current page with the current filters.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 8890：刷新当前页
            if (msg.what == 8890) {
                switchStatus();
            }
        }
    };
    private String target;
    /**
     * Static hook so other screens can ask this one to refresh; initView sets it and onDestroy
     * sets it to null, so getHandler can return null and callers must check before sending.
     */
    public static Handler handler=null;
    /**
     * to_check chooses the reduced four-page layout with no user tabs and no add menu; both flags
     * are read once from the launching intent.
     */
    private boolean to_check,isWxBgCz;
    /**
     * Set only in getMkPermission; initIconsSelector and the iv_add click read them, so those must
     * run after the permission answer.
     */
    private boolean czmanagerSb,czmanagerXd;
    public static Handler getHandler() {
        return handler;
    }

    /**
     * Items for the bottom MenuPopup; the third constructor argument is the type that comes back
     * in onClickButton, so ids 0 to 4 must match the switch there.
     */
    private List<MenuDialogBean> menuDialogBeanList = new ArrayList<>();
    /**
     * From the local permission record in getMkPermission; gates the check-in entry of the menu.
     */
    private boolean isdkhk = false;
    /**
     * Reset to false before each getdkCount request and set true only when that request returns at
     * least one item.
     */
    private boolean isDK = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_audit_home;
    }



    @Override
    protected void initView() {
        handler=mHandler;
        // Registers onMessageEvent for CzRefresh posts; onDestroy unregisters it, so registration
        // lasts as long as the activity.
        EventBus.getDefault().register(this);
        to_check = getIntent().getBooleanExtra("to_check",false);
        isWxBgCz = getIntent().getBooleanExtra("isWxBgCz",false);
        tvTitle.setText(R.string.title_czsp);
        isFullScreen(rlTitle);
        rlFilter.setVisibility(View.VISIBLE);

        // In to_check mode the "3" status page is left out, so the pager has four pages instead of
        // five and getCustomView labels index 3 with the rejected status.
        if(to_check){
            listFragment = new ArrayList<>();
            CzAuditFragment allFragment = CzAuditFragment.newInstance("", to_check,isWxBgCz);//全部
            CzAuditFragment waitDealFragment = CzAuditFragment.newInstance("1", to_check,isWxBgCz);//待办
            CzAuditFragment waitAuditFragment = CzAuditFragment.newInstance("2", to_check,isWxBgCz);//待审核
            CzAuditFragment refusedFragment = CzAuditFragment.newInstance("4", to_check,isWxBgCz);//已驳回
            listFragment.add(allFragment);
            listFragment.add(waitDealFragment);
            listFragment.add(waitAuditFragment);
            listFragment.add(refusedFragment);
            PersonWagesAdapter adapter = new PersonWagesAdapter(getSupportFragmentManager(), this, listFragment);
            vpCzAudit.setAdapter(adapter);
            // A limit equal to the page count keeps every page loaded, so swiping back does not
            // rebuild a fragment and each listFragment entry stays the instance on screen.
            vpCzAudit.setOffscreenPageLimit(4);
            tabCz.setupWithViewPager(vpCzAudit);
            editSearch.setHint(R.string.txt_czsp_hint);
            tabCzUser.setVisibility(View.GONE);
            // Custom views are set only after setupWithViewPager, which rebuilds the tabs from the
            // adapter; the count 4 must equal the page count, otherwise getTabAt returns null.
            for (int i = 0; i < 4; i++) {
                TabLayout.Tab tab = tabCz.getTabAt(i);
                tab.setCustomView(getCustomView(i));
                // The first tab is styled by hand because the selection listener is added
                // afterwards and only fires on later changes.
                if (i == 0) {
                    tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                    tv.setTextSize(17.F);
                }
            }
            // Only the look changes here, 17sp selected and 15sp unselected; the data reload comes
            // from the page change listener below.
            tabCz.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                    tv.setTextSize(17.F);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                    tv.setTextSize(15.F);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            vpCzAudit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Any page change, by swipe, tab tap or setCurrentItem, reloads the newly
                    // shown page with the shared filters, because each fragment only learns of
                    // filter changes while it is current.
                    switchStatus();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }else{
            listFragment = new ArrayList<>();
            CzAuditFragment allFragment = CzAuditFragment.newInstance("", to_check,isWxBgCz);//全部
            CzAuditFragment waitDealFragment = CzAuditFragment.newInstance("1", to_check,isWxBgCz);//待办
            CzAuditFragment waitAuditFragment = CzAuditFragment.newInstance("2", to_check,isWxBgCz);//待审核
            CzAuditFragment doneFragment = CzAuditFragment.newInstance("3", to_check,isWxBgCz);//已通过
            CzAuditFragment refusedFragment = CzAuditFragment.newInstance("4", to_check,isWxBgCz);//已驳回
            listFragment.add(allFragment);
            listFragment.add(waitDealFragment);
            listFragment.add(waitAuditFragment);
            listFragment.add(doneFragment);
            listFragment.add(refusedFragment);
            PersonWagesAdapter adapter = new PersonWagesAdapter(getSupportFragmentManager(), this, listFragment);
            vpCzAudit.setAdapter(adapter);
            vpCzAudit.setOffscreenPageLimit(5);
            tabCz.setupWithViewPager(vpCzAudit);
            editSearch.setHint(R.string.txt_czsp_hint);
            initTabLayout();
        }
        /*
        查询模块权限
         */
        HashMap<String,String> map = new HashMap<>();
        // The presenter answers through getMkPermission, which then starts the check-in request
        // and builds the menu.
        map.put("menuname","jx_czsp");
        persenter.queryMkPermisstion(map);
    }

    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is consumed; returning false lets other editor
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard();
                    String s = editSearch.getText().toString().trim();
                    // Blank or whitespace-only input becomes null, so fragments see "no search"
                    // rather than an empty string.
                    if (TextUtils.isEmpty(s)) {
                        searchStr = null;
                    } else {
                        searchStr = s;
                    }
                    switchStatus();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }

    /**
     * tabCzUser is not tied to the pager; its three tabs only change otherorme and reload the
     * current status page.
     */
    private void initTabLayout() {
        tabCzUser.addTab(tabCzUser.newTab());
        tabCzUser.addTab(tabCzUser.newTab());
        tabCzUser.addTab(tabCzUser.newTab());
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabCzUser.getTabAt(i);
            tab.setCustomView(getCustom(i));
        }
        tabCzUser.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab position to the scope string, for example position 2 gives otherorme
                // "2", then reloads at once.
                int position = tab.getPosition();
                if (position == 0) {
                    otherorme = "0";
                    switchStatus();
                } else if (position == 1) {
                    otherorme = "1";
                    switchStatus();
                } else {
                    otherorme = "2";
                    switchStatus();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Five tabs here match the five pages built in the non-to_check branch of initView.
        for (int i = 0; i < 5; i++) {
            TabLayout.Tab tab = tabCz.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setTextSize(17.F);
            }
        }
        tabCz.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setTextSize(17.F);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setTextSize(15.F);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpCzAudit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switchStatus();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Inflates one user-scope tab with an icon selector and a label; positions outside 0 to 2 keep
     * the layout's default text.
     */
    public View getCustom(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView tabImg = (ImageView) view.findViewById(R.id.tab_iv);
        TextView tabTv = (TextView) view.findViewById(R.id.tab_tv);
        switch (position) {
            case 0://全部
                tabImg.setImageDrawable(getResources().getDrawable(R.drawable.all_production_selector));
                tabTv.setText("全部");
                break;
            case 1://我的
                tabImg.setImageDrawable(getResources().getDrawable(R.drawable.my_production_selector));
                tabTv.setText("我的");
                break;
            case 2://他的
                tabImg.setImageDrawable(getResources().getDrawable(R.drawable.other_production_selector));
                tabTv.setText("他的");

                break;
        }
        return view;
    }

    /**
     * Label order follows the pages built in initView: with to_check, position 3 is the rejected
     * page, because the passed page is absent.
     */
    public View getCustomView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_cz_invalid_tab_item, null);
        TextView tabTv = (TextView) view.findViewById(R.id.tab_tv);
        if(!to_check){
            switch (position) {
                case 0://全部
                    tabTv.setText("全部");
                    break;
                case 1://待经办
                    tabTv.setText("待经办");
                    break;
                case 2://待审核
                    tabTv.setText("待审核");
                    break;
                case 3://已通过
                    tabTv.setText("已通过");
                    break;
                case 4://已驳回
                    tabTv.setText("已驳回");
                    break;
            }
        }else{
            switch (position) {
                case 0://全部
                    tabTv.setText("全部");
                    break;
                case 1://待经办
                    tabTv.setText("待经办");
                    break;
                case 2://待审核
                    tabTv.setText("待审核");
                    break;
                case 3://已驳回
                    tabTv.setText("已驳回");
                    break;
            }
        }

        return view;
    }

    /**
     * Uses the pager's current index to pick the fragment from listFragment, so both lists must
     * share one order; the null check only guards an empty slot and does not catch an out-of-range
     * index.
     */
    private void switchStatus() {
        int currentItem = vpCzAudit.getCurrentItem();
        CzAuditFragment fragment = (CzAuditFragment) listFragment.get(currentItem);
        if (fragment != null) {
            fragment.refreshDateByCondition(otherorme, startDate, endDate, order,sleEmpId,searchStr,to_check);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.text_search_cancel, R.id.search_img_deltext, R.id.msgActionBarBoxBack, R.id.table_before_search, R.id.msgActionBarBoxFilter, R.id.iv_add,R.id.bg_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg_close:
                ivExpand.collapse();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter://筛选条件

                // Sends the current filter values under the keys "order", "start", "end",
                // "auditId" and "target"; onActivityResult reads the same keys back, so renaming
                // one side breaks the round trip.
                Intent intent = new Intent(this, JkFilterActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("start", startDate);
                intent.putExtra("end", endDate);
                intent.putExtra("auditId", sleEmpId);
                intent.putExtra("target", target);
                intent.putExtra("title","产值事件查询");
                startActivityForResult(intent, 5);
                break;
            case R.id.text_search_cancel:
                // Shows the placeholder row again, then clears the text and searchStr before
                // reloading so the page drops the search.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr=null;
                switchStatus();
                break;
            case R.id.table_before_search:
                //点击事件
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr=null;
                switchStatus();
                break;
            case R.id.iv_add:
                // czmanagerXd is checked first, so a user holding both permissions gets type "1";
                // with neither flag set the tap does nothing.
                if(czmanagerXd){
                    Intent intent2 = new Intent(this, ProductionDeclareActivity.class);
                    intent2.putExtra("type","1");
                    intent2.putExtra("title","产值下达");
                    startActivityForResult(intent2,5);
                }else if(czmanagerSb){
                    Intent intent3 = new Intent(this, ProductionDeclareActivity.class);
                    intent3.putExtra("type","2");
                    intent3.putExtra("title","产值申报");
                    startActivityForResult(intent3,5);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 5) {
            // Any value other than "1", null included, becomes "2"; for example "0" gives order
            // "2".
            order = "1".equals(data.getStringExtra("order")) ? "1" : "2";
            startDate = data.getStringExtra("start");
            endDate = data.getStringExtra("end");
            sleEmpId = data.getStringExtra("auditId");
            target = data.getStringExtra("target");
            switchStatus();
        }else if (requestCode == 5 && resultCode == 6) {
            switchStatus();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void initIconsSelector(){
        // The menu is built only when the user may report or assign and the screen is not in
        // to_check mode; otherwise the selector is hidden.
        if ((czmanagerSb|| czmanagerXd )&& !to_check) {
            List<ExpandableItem> expandableItems = new ArrayList<>();
            ExpandableItem itemOne = new ExpandableItem(R.drawable.menu_add, "");
            ExpandableItem itemTown = new ExpandableItem(R.drawable.productionvalue_down, "产值下达");
            ExpandableItem itemData = new ExpandableItem(R.drawable.productionvalue_up, "产值申报");
            ExpandableItem itemThree = new ExpandableItem(R.drawable.icon_allot_wx, "无效产值");
            ExpandableItem itemfour = new ExpandableItem(R.drawable.productionvalue_mould, "产值模板");
            expandableItems.add(itemOne);

            // The template and invalid entries are always added, report and assign only with their
            // own permission, so a user with only czmanagerSb gets ids 0, 1 and 3.
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.productionvalue_mould, "产值模板", 0));
            if(czmanagerSb){
                menuDialogBeanList.add(new MenuDialogBean(R.drawable.productionvalue_up, "产值申报", 1));
            }
            if(czmanagerXd){
                menuDialogBeanList.add(new MenuDialogBean(R.drawable.productionvalue_down, "产值下达", 2));
            }
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.icon_allot_wx, "无效产值", 3));
            // With isdkhk set, accounts where isNotPmAccount is true always get the check-in
            // entry; other accounts get it only when getdkCount found items.
            if (isdkhk) {
                Log.e("TAGxxx", "success:  isdkhk:" );
                if (DhTools.isNotPmAccount()) {
                    menuDialogBeanList.add(new MenuDialogBean(R.drawable.menu_dkkh, "打卡考核", 4));
                } else {
                    if (isDK) {
                        menuDialogBeanList.add(new MenuDialogBean(R.drawable.menu_dkkh, "打卡考核", 4));
                    }
                }


            }
            // Only the single add item is handed to the selector, so tapping it opens MenuPopup
            // with the full entry list instead of expanding inline.
            ivExpand.showExpandableItems(expandableItems);
            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAGxxx", "onClick: " +menuDialogBeanList.size()  );
                    MenuPopup menuPopup = new MenuPopup(CzAuditHomeActivity.this);
                    // Each type opens its screen with request code 5, so onActivityResult handles
                    // what comes back; type 4 starts a plain activity with no result.
                    menuPopup.setIcallBack(new MenuPopup.ICoallBack() {
                        @Override
                        public void onClickButton(int type) {
                            switch (type) {
                                case 0://产值模板
                                    Intent intent = new Intent(CzAuditHomeActivity.this, CzMouldMngHomeActivity.class);
                                    startActivityForResult(intent, 5);
                                    break;
                                case 1:  //产值申报
                                    Intent intent3 = new Intent(CzAuditHomeActivity.this, ProductionDeclareActivity.class);
                                    intent3.putExtra("type","2");
                                    intent3.putExtra("title","产值申报");
                                    startActivityForResult(intent3,5);
                                    break;
                                case 2://产值下达
                                    Intent intent2 = new Intent(CzAuditHomeActivity.this, ProductionDeclareActivity.class);
                                    intent2.putExtra("type","1");
                                    intent2.putExtra("title","产值下达");
                                    startActivityForResult(intent2,5);
                                    break;
                                case 3://无效产值
                                    Intent intent1 = new Intent(CzAuditHomeActivity.this, CzInvalidActivity.class);
                                    intent1.putExtra("isCreate", true);
                                    startActivityForResult( intent1, 5);
                                    break;
                                case 4:
                                    // 打卡考核,
                                    getStartDk();
                                    break;
                            }

                        }
                    });
                    // The popup shows the list as it is at the moment of the tap, so it reflects
                    // every entry added by initIconsSelector.
                    menuPopup.setsConfirm(menuDialogBeanList);
                    menuPopup.setPopupGravity(Gravity.BOTTOM);
                    menuPopup.showPopupWindow();
                }
            });

            ExpandableItem itemQ = new ExpandableItem(R.drawable.menu_add, "");
            ExpandableItem itemW = new ExpandableItem(com.huawei.hms.scankit.R.color.transparent, "");
            ivExpand.setExpandableSelectorListener(new ExpandableSelectorListener() {
                @Override
                public void onExpand() {
                    Log.e("TAGxxx", "onExpand: " );

                }

                @Override
                public void onCollapse() {
                    Log.e("TAGxxx", "onCollapse: " );

                }

                @Override
                public void onExpanded() {

                }

                @Override
                public void onCollapsed() {

                }
            });
        } else {
            ivExpand.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the first page of the user's items only to learn whether any exist; the answer sets
     * isDK, which initIconsSelector reads.
     */
    private void getdkCount() {
        HashMap<String, Object> countOptions = new HashMap<>();
        countOptions.put("page", 1);
        showLoading();
        // Cleared before the call so a failed or empty answer leaves the check-in entry off for
        // other accounts.
        isDK =false;
        YqApiClient.getAPIService().getMyopt(YqApplication.getToken().getToken(), countOptions
                , new Callback<ReturnVo<List<MyOptBean>>>() {
                    @Override
                    public void success(ReturnVo<List<MyOptBean>> stringReturnVo, Response response) {
                        dismissLoading();
                        // A nonzero status code is treated like an empty list: isDK stays false
                        // but the menu is still built.
                        if (stringReturnVo.getStatusCode() == 0) {
                            List<MyOptBean> data = stringReturnVo.getData();
                            Log.e("TAGxxx", "success:  count:" + data.size());
                            if (data.size() > 0) {
                                isDK =true;
                            }
                        }
                        // Both callbacks call initIconsSelector, so the menu appears whatever the
                        // network outcome; it is built only after this answer arrives.
                        initIconsSelector();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        initIconsSelector();
                        dismissLoading();
                    }
                });
    }

    /**
     * Opens the check-in web page in BannerDetailActivity, passing token, app source, app version
     * and phone as query parameters; the two branches differ only in the page path added after
     * "page=".
     */
    private void getStartDk() {
        if (DhTools.isNotPmAccount()) {
            Intent intent = new Intent(getApplicationContext(), BannerDetailActivity.class);
            intent.putExtra("urlPic", YqConstants.getDK_Server_URL() + "?" +
                    "token=" + YqApplication.getToken().getToken() + "&appSource=android" +
                    "&appVersion=" + VersionUtil.getAppVersion() + "&phone=" + YqApplication.getPhone() + "" +
                    "&url=" + YqConstants.getSERVER()+"/app&page=");
            intent.putExtra("type", 1);
            intent.putExtra("title", "考勤打卡");
            intent.putExtra("remark", "");
            startActivity(intent);

        } else {
            // This branch appends a fixed page path after "page=", while the other branch leaves
            // it empty.
            String url = YqApplication.getToken().getToken();
            String app_ver = VersionUtil.getAppVersion();

            Intent intent = new Intent(getApplicationContext(), BannerDetailActivity.class);
            intent.putExtra("urlPic", YqConstants.getDK_Server_URL() + "?" +
                    "token=" + url + "" +
                    "&appSource=android" +
                    "&appVersion=" + app_ver + "&phone=" + YqApplication.getPhone() + "" +
                    "&url=" + YqConstants.getSERVER()+"/app&page=" +
                    "/pages/order/order?s=2&title=");
            intent.putExtra("type", 1);
            intent.putExtra("title", "考勤打卡");
            intent.putExtra("remark", "");
            startActivity(intent);
        }
    }

    /**
     * Presenter callback for the "jx_czsp" query; it must set both flags before getdkCount,
     * because the menu built after that request reads them.
     */
    @Override
    public void getMkPermission(AppPermissionMk appPermission) {
        czmanagerSb = appPermission.isCzmanager_sb();
        czmanagerXd = appPermission.isCzmanager_xd();

        // Reads the check-in switch from the local DbManager record rather than from
        // appPermission.
        isdkhk = DbManager.getInstance().getPermission(false).isCheckItemOpen();

        // iv_add is shown only when the user has neither permission and the screen is not in
        // to_check mode; both other branches hide it.
        if(czmanagerSb && czmanagerXd){
            ivAdd.setVisibility(View.GONE);
        }else if(czmanagerXd  || czmanagerSb){
            ivAdd.setVisibility(View.GONE);
        }else{
            if(to_check){
                ivAdd.setVisibility(View.GONE);
            }else{
                ivAdd.setVisibility(View.VISIBLE);
            }

        }
        // Started last so the permission flags and isdkhk are already set when its callback builds
        // the menu.
        getdkCount();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared so outside callers stop reaching a handler whose activity is gone.
        handler=null;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CzRefresh czRefresh) {

        // Type 1 moves to page 1 and type 2 to page 2, and the page change listener reloads that
        // page. In the "1" or "2" scope, selecting user tab 0 runs its listener, which resets
        // otherorme to "0" and reloads; in scope "0" the reload is called directly.
        if (czRefresh.isToRefresh()) {
            if("2".equals(otherorme) || "1".equals(otherorme)){
                if (czRefresh.getType()==1){
                    vpCzAudit.setCurrentItem(1);
                }else  if (czRefresh.getType()==2){ // 待审核
                    vpCzAudit.setCurrentItem(2);
                }
                // Selecting tab 0 fires onTabSelected on tabCzUser, which sets otherorme to "0"
                // and calls switchStatus.
                tabCzUser.getTabAt(0).select();
            }else{
                if (czRefresh.getType()==1){
                    vpCzAudit.setCurrentItem(1);
                }else  if (czRefresh.getType()==2){ // 待审核
                    vpCzAudit.setCurrentItem(2);
                }
                switchStatus();
            }

        }
    }
    /**
     * Shows the pending-reminder row with a count and up to three avatars from the message's
     * employee list.
     */
    public void setRedDot(RedDotMessage redDotMessage ){
            tvType.setText("产值待办提醒");
            // The row appears only for a non-null message with a count that is neither null nor
            // "0" and is not marked to_check; anything else hides it.
            if (redDotMessage!=null&&redDotMessage.getRedDotSize() != null && !redDotMessage.getRedDotSize().equals("0") && !redDotMessage.isTo_check()) {

                    showMessage.setVisibility(View.VISIBLE);
                    tvCount.setText(redDotMessage.getRedDotSize());
                    // One or two employees show that many avatars, and three or more show only the
                    // first three, for example five employees fill avatar1 to avatar3; an empty
                    // list leaves the avatar visibility as it was.
                    if (redDotMessage.getEmployee().size() ==1){
                        avatar1.setVisibility(View.VISIBLE);
                        avatar2.setVisibility(View.GONE);
                        avatar3.setVisibility(View.GONE);
                        ImageUtil.setCircleImg(this, redDotMessage.getEmployee().get(0).getEmployeename(), redDotMessage.getEmployee().get(0).getImagepath(),
                                nonAvator1, redDotMessage.getEmployee().get(0).getSex(), nonImg1);
                    }else if ( redDotMessage.getEmployee().size() ==2){
                        avatar1.setVisibility(View.VISIBLE);
                        avatar2.setVisibility(View.VISIBLE);
                        avatar3.setVisibility(View.GONE);
                        ImageUtil.setCircleImg(this, redDotMessage.getEmployee().get(0).getEmployeename(), redDotMessage.getEmployee().get(0).getImagepath(), nonAvator1, redDotMessage.getEmployee().get(0).getSex(), nonImg1);
                        ImageUtil.setCircleImg(this, redDotMessage.getEmployee().get(1).getEmployeename(), redDotMessage.getEmployee().get(1).getImagepath(), nonAvator2, redDotMessage.getEmployee().get(1).getSex(), nonImg2);
                    }else if (redDotMessage.getEmployee().size() >=3 ) {
                        avatar1.setVisibility(View.VISIBLE);
                        avatar2.setVisibility(View.VISIBLE);
                        avatar3.setVisibility(View.VISIBLE);
                        ImageUtil.setCircleImg(this, redDotMessage.getEmployee().get(0).getEmployeename(), redDotMessage.getEmployee().get(0).getImagepath(), nonAvator1, redDotMessage.getEmployee().get(0).getSex(), nonImg1);
                        ImageUtil.setCircleImg(this, redDotMessage.getEmployee().get(1).getEmployeename(), redDotMessage.getEmployee().get(1).getImagepath(), nonAvator2, redDotMessage.getEmployee().get(1).getSex(), nonImg2);
                        ImageUtil.setCircleImg(this, redDotMessage.getEmployee().get(2).getEmployeename(), redDotMessage.getEmployee().get(2).getImagepath(), nonAvator3, redDotMessage.getEmployee().get(2).getSex(), nonImg3);
                    }
                    // Tapping opens a new instance of this activity in to_check mode, which has
                    // four pages and no user tabs.
                    showMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CzAuditHomeActivity.this, CzAuditHomeActivity.class);
                            intent.putExtra("to_check", true);
                            startActivity(intent);
                        }
                    });
            }else {
                showMessage.setVisibility(View.GONE);
            }
    }
}
