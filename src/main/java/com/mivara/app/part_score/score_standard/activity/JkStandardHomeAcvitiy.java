package com.mivara.app.part_score.score_standard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.WagesMagTabAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_score.score_standard.enity.AwardAuditPeopleRead;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.part_score.score_standard.fragment.ExecuteStandardFragment;
import com.mivara.app.part_score.score_standard.fragment.SuggestStandardFragment;
import com.mivara.app.part_score.score_standard.net.iview.IJkStadardHomeView;
import com.mivara.app.part_score.score_standard.net.persent.JkStandardHomePersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.widgets.FiveItemDialog;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reward and deduction standards home with two tabs: execute standards and proposed standards. It
 * filters by reward/deduction class, standard type and keyword, and shows actions according to the
 * module permissions.
 */
public class JkStandardHomeAcvitiy extends MBaseActivity<IJkStadardHomeView, JkStandardHomePersent> implements IJkStadardHomeView {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlMore;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.ssb_type)
    SearchSelectButton ssbJk;
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbStardand;
    @BindView(R.id.tab_jk_standard)
    TabLayout tabJkStandard;
    @BindView(R.id.vp_jk_standard)
    ViewPager vpJkStandard;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    private ArrayList<String> jkList=new ArrayList<>();
    private PopWinDownUtil popJk, popStandard;
    private String sleStandard, sleJk;
    private ExecuteStandardFragment executeFragment;
    private SuggestStandardFragment suggestFragment;
    private ArrayList<String> standardList;
    private TextView tvUnSetCount;
    private MessageCount messageCount;
    private boolean zxbzAddPower;// 权限
    private boolean bztyAddPower;// 权限
    private boolean jkTypeAdd;// 奖扣大类增加权限
    private String checkNames;
    private String operatNames;
    private String searchString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_standard_home;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        persenter.requestCheckPeople();
        ssbJk.setDefalut();
        tvTitle.setText(R.string.txt_jkbz_title);
        editSearch.setHint(R.string.txt_jkbz);
        executeFragment = ExecuteStandardFragment.newInstance();
        suggestFragment = SuggestStandardFragment.newInstance();
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(executeFragment);
        list.add(suggestFragment);
        WagesMagTabAdapter adapter = new WagesMagTabAdapter(getSupportFragmentManager(), this, list);
        vpJkStandard.setAdapter(adapter);
        tabJkStandard.setupWithViewPager(vpJkStandard);
        // Two tabs, matching the two fragments added to the adapter. Only the second tab shows an
        // unread badge.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tabAt = tabJkStandard.getTabAt(i);
            View customView = getCustomView(i);
            if (i == 0) {
                View tvCount = customView.findViewById(R.id.tv_count);
                tvCount.setVisibility(View.INVISIBLE);
            } else {
                tvUnSetCount = customView.findViewById(R.id.tv_count);
                // If no count has arrived yet, the badge keeps its layout state. getMessageCount
                // updates it later through tvUnSetCount.
                if(!TextUtils.isEmpty(unReadNumber)){
                    if(unReadNumber.equals("0")){
                        tvUnSetCount.setVisibility(View.INVISIBLE);
                    }else{
                        tvUnSetCount.setVisibility(View.VISIBLE);
                        tvUnSetCount.setText(unReadNumber);
                    }
                }
            }
            tabAt.setCustomView(customView);
            // The custom view replaces the default tab look, so the first (initial) page is marked
            // selected by hand.
            if (i == 0) {
                ImageView tabImg = (ImageView) tabAt.getCustomView().findViewById(R.id.tab_iv);
                tabImg.setSelected(true);
                TextView tabtv = (TextView) tabAt.getCustomView().findViewById(R.id.tab_tv);
                tabtv.setSelected(true);
            }

        }
    }

    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String keyWord = editSearch.getText().toString().trim();
                // An empty keyword is sent as null here. The clear and cancel buttons send an
                // empty string instead.
                if (TextUtils.isEmpty(keyWord)) {
                    searchString = null;
                } else {
                    searchString = keyWord;
                }
                refreshData();
                return true;
            }
            return false;
        });
        vpJkStandard.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both tabs share the same filters, so switching pages reloads the new page with
                // the current ones.
                refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void initData() {
        // The menu key for this screen. The reply arrives in getMkPermission.
        HashMap<String,String > map=new HashMap<>();
        map.put("menuname","jf_jkbz");
        persenter.queryMkPermisstion(map);
    }


    @Override
    protected JkStandardHomePersent oncreatPersenter() {
        return new JkStandardHomePersent();
    }

    @OnClick({R.id.msgActionBarBoxMore, R.id.table_before_search, R.id.iv_add, R.id.text_search_cancel,
            R.id.search_img_deltext, R.id.ssb_type, R.id.ssb_order, R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Shown only without class-add permission (see getMkPermission). It opens the proposed
            // reward screen read-only.
            case R.id.msgActionBarconfirm://提议标准按钮（无更多权限）
                Intent intent2=new Intent(this, JkStandardProposedRewardActivity.class);
                intent2.putExtra("isEdit",false);
                intent2.putExtra("model_type",1);
                startActivity(intent2);
                break;
            case R.id.msgActionBarBoxMore:
                final FiveItemDialog dialog = new FiveItemDialog(this);
                dialog.setItemTitle(getResources().getString(R.string.title_bztyjl),
                        getResources().getString(R.string.title_mrshr),
                        getResources().getString(R.string.txt_tjjkdl),
                        getResources().getString(R.string.txt_jkdlgl));
                dialog.setThirdText(getResources().getString(R.string.txt_tjjkdl), getResources().getColor(R.color.c107ED3));
                dialog.setEditListener(new FiveItemDialog.IEditListener() {
                    @Override
                    public void onFirstClick() {
                        // Same screen as the title-bar button, but opened for editing.
                        Intent intent1 = new Intent(JkStandardHomeAcvitiy.this, JkStandardProposedRewardActivity.class);
                        intent1.putExtra("isEdit",true);
                        intent1.putExtra("model_type",1);
                        startActivity(intent1);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSeconedClick() {
                        Intent intent1 = new Intent(JkStandardHomeAcvitiy.this, AwardAuditPeopleChooseActivity.class);
                        startActivity(intent1);
                        dialog.dismiss();
                    }

                    @Override
                    public void onThirdClick() {
                        Intent intent1 = new Intent(JkStandardHomeAcvitiy.this, LargeClassAddActivity.class);
                        // Result code 5 is not read in onActivityResult. The class list is
                        // reloaded in onResume on return instead.
                        startActivityForResult(intent1,5);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFourthClick() {
                        Intent intent1 = new Intent(JkStandardHomeAcvitiy.this, LargeClassManagerActivity.class);
                        startActivity(intent1);
                        dialog.dismiss();
                    }

                });
                dialog.show();

                break;
            case R.id.search_img_deltext:  // 搜索栏清空按钮
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                searchString = "";
                closeKeyboard();
                refreshData();
                break;
            case R.id.ssb_order://标准类
                initSelectBtDefalut(ssbStardand);
                showStandardWindow();
                break;
            case R.id.ssb_type://奖扣
                initSelectBtDefalut(ssbJk);
                showJkWindow();
                break;
            case R.id.table_before_search://搜索框
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.iv_add://增加悬浮点击
                Intent intent = new Intent(JkStandardHomeAcvitiy.this, JkStandardActivity.class);
                // The audit names come from getCheckPeople and are null until that reply arrives.
                intent.putExtra("operatNames", operatNames);
                intent.putExtra("checkNames", checkNames);
                intent.putExtra("zxbzAddPower", zxbzAddPower);
                intent.putExtra("bztyAddPower", bztyAddPower);
                // The result is handled in onActivityResult only when the result code is also 6.
                startActivityForResult(intent,6);
                break;
            case R.id.text_search_cancel://取消
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }

                searchString = "";
                closeKeyboard();
                refreshData();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from JkStandardActivity (request 6) that also sets result code 6 reloads
        // the list. Request 5 from the class-add screen is not handled here.
        if(requestCode==6&&resultCode==6){
            refreshData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the class add or manage screens reloads the
        // class list.
        persenter.requestSearchType();//搜索奖扣
        // Created once with type "1" and reused for every count request.
        if (messageCount == null) {
            messageCount = new MessageCount();
            messageCount.setType("1");
        }
        persenter.requestMessageCount(messageCount);
    }

    /**
     * The popup and its labels are created only on the first open. Later calls only toggle its
     * visibility, so the labels are not added twice.
     */
    private void showStandardWindow() {
        if (popStandard == null) {
            if (standardList == null) {
                standardList = new ArrayList<>();
            }
            // The position of each label is sent as the standard filter, so reordering or
            // inserting labels changes what every query asks for. For example, tapping "扣分" at
            // position 2 sends "2".
            standardList.add("全部");
            standardList.add("奖分");
            standardList.add("扣分");
            standardList.add("受控");
            standardList.add("不受控");
            standardList.add("A分标准");
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView grdTye = view.findViewById(R.id.gv_kind);
            grdTye.setNumColumns(3);//默认3列适合标准类搜索使用
            view.findViewById(R.id.ll_kind_root).setOnClickListener((View v) -> {
                popStandard.hide();
                ssbStardand.setSelect();
            });
            QueryByKindAdapter queryByKindAdapter = new QueryByKindAdapter(this, standardList);
            queryByKindAdapter.setIClickPosion((position) -> {
                popStandard.hide();
                ssbStardand.setSelect();
                // Position 0 ("全部") clears the filter: sleStandard becomes null and strType
                // becomes empty.
                if (position == 0) {
                    sleStandard = null;
                    strType = "";
                } else {
                    sleStandard = position + "";
                    strType = standardList.get(position);
                }
                refreshData();
            });
            grdTye.setAdapter(queryByKindAdapter);
            popStandard = new PopWinDownUtil(this, view, ssbStardand, headHeight);
            popStandard.show();
        } else {
            if (popStandard.isShowing()) {
                popStandard.hide();
            } else {
                popStandard.show();
            }
        }
    }


    private String strType = "";

    /**
     * Matches the label of the first typeList entry, so the default means no class filter.
     */
    private String strKind = "全部";
    private void showJkWindow() {
        if (popJk == null) {
            if (jkList == null) {
                return;
            }
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView grdTye = view.findViewById(R.id.gv_kind);
            grdTye.setNumColumns(3);//默认3列适合标准类搜索使用
            view.findViewById(R.id.ll_kind_root).setOnClickListener((View v) -> {
                popJk.hide();
                ssbJk.setSelect();
            });
            // The popup is built once and keeps this jkList reference. getSearchType later clears
            // and refills the same list in place rather than replacing it.
            QueryByKindAdapter queryByKindAdapter = new QueryByKindAdapter(this, jkList);
            queryByKindAdapter.setIClickPosion((position) -> {
                popJk.hide();
                ssbJk.setSelect();
                // Position indexes typeList, which getSearchType keeps in step with jkList.
                // Position 0 is the locally added "全部" entry, which only has its two value set.
                sleJk =typeList.get(position).getOne();
                strKind = typeList.get(position).getTwo();
                refreshData();
            });
            grdTye.setAdapter(queryByKindAdapter);
            popJk = new PopWinDownUtil(this, view, ssbJk, headHeight);
            popJk.show();
        } else {
            if (popJk.isShowing()) {
                popJk.hide();
            } else {
                popJk.show();
            }
        }
    }

    /**
     * Only the visible tab is reloaded. The suggest tab does not receive strKind or strType.
     */
    private void refreshData() {
        if (vpJkStandard.getCurrentItem() == 0) {
            if (executeFragment != null) {
                executeFragment.requestStandard(true, sleJk, searchString, sleStandard,strKind,strType);
            }
        } else {
            if (suggestFragment != null) {
                suggestFragment.requestStandard(true, sleJk, searchString, sleStandard);
            }
        }
    }


    /**
     * Closes the other filter popup so only one is open. The search row is restored only when no
     * keyword has been typed.
     */
    public void initSelectBtDefalut(SearchSelectButton bt) {
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        if (ssbJk == bt) {
            ssbJk.setSelect();
        } else {
            ssbJk.setUnSelect();
            if (popJk != null && popJk.isShowing()) {
                popJk.hide();
            }
        }
        if (ssbStardand == bt) {
            ssbStardand.setSelect();
        } else {
            ssbStardand.setUnSelect();
            if (popStandard != null && popStandard.isShowing()) {
                popStandard.hide();
            }
        }
    }

    /**
     * Positions other than 0 and 1 return the item with only its layout defaults.
     */
    public View getCustomView(int position) {

        View v = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView iv = v.findViewById(R.id.tab_iv);
        TextView tv = v.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.my_value_selector));
                tv.setText(R.string.title_zxbz);
                break;
            case 1:
                iv.setImageDrawable(getResources().getDrawable(R.drawable.add_my_value_selector));
                tv.setText(R.string.title_bzty);
                break;
        }
        return v;
    }

    String unReadNumber;
    @Override
    public void getMessageCount(MessageCount modle) {
        // "0" hides the badge and an empty value leaves it unchanged. tvUnSetCount is null until
        // initView has built the tabs, so the value is also kept in unReadNumber for initView to
        // apply.
        String jkEventCounts = modle.getJkEventCounts()+"";
        unReadNumber=jkEventCounts;
            if(!TextUtils.isEmpty(unReadNumber)){
                if(unReadNumber.equals("0")){
                    if(tvUnSetCount!=null){
                        tvUnSetCount.setVisibility(View.INVISIBLE);
                    }
                }else{
                    if(tvUnSetCount!=null) {
                        tvUnSetCount.setVisibility(View.VISIBLE);
                        tvUnSetCount.setText(unReadNumber);
                    }
                }
            }

    }

    @Override
    public void getCheckPeople(AwardAuditPeopleRead modle) {
        operatNames = modle.getOperats();
        checkNames = modle.getCheckNames();
    }
    private  List<JkLargeClass> typeList=new ArrayList<>();

    @Override
    public void getSearchType(List<JkLargeClass> modle) {
        // A null result keeps the previous typeList and jkList unchanged.
        if (modle==null)
            return ;
        //在首位加入“全部”选项
        JkLargeClass jlc=new JkLargeClass();
        // This "全部" entry goes at index 0 and matches the default value of strKind.
        jlc.setTwo("全部");
        //添加之前先清空
        typeList.clear();
        //统一添加到集合中
        typeList.add(jlc);
        typeList.addAll(modle);
        //现将缓存JkLargeClass中的Two添加到集合中
        jkList.clear();

        // jkList is rebuilt from typeList so that a grid position maps to the same typeList entry.
        for (int i = 0; i < typeList.size(); i++) {

            jkList.add(typeList.get(i).getTwo());
        }
    }
    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code,msg);
    }
    @Override
    public void getNetError(String e) {
        super.getNetError(e);
    }
    @Override
    public void getMkPermission(AppPermissionMk modle) {
        zxbzAddPower=modle.isJk_event_add();//判断是否有增加执行权限
        bztyAddPower=modle.isJk_bzevent_add();//判断是否有提议标准权限
        jkTypeAdd=modle.isJk_type_add();//奖扣字典新增权限
        // The floating add button appears if either add permission is granted.
        if(zxbzAddPower||bztyAddPower){
            ivAdd.setVisibility(View.VISIBLE);
        }else{
            ivAdd.setVisibility(View.GONE);
        }
        if(executeFragment!=null){
            executeFragment.setStandardEditPower(zxbzAddPower);
        }
        if(suggestFragment!=null){
            suggestFragment.setStandardEditPower(zxbzAddPower);
        }
        // Exactly one of the two title-bar actions is shown. With class-add permission it is the
        // more menu, and without it it is the rule button.
        if(jkTypeAdd){
            rlMore.setVisibility(View.VISIBLE);
          msgActionBarconfirm.setVisibility(View.GONE);
        }else {
            rlMore.setVisibility(View.GONE);
            msgActionBarconfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("奖励规则");
        }

    }
}
