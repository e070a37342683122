/*
 * Hosts a paged list of audit records, building five fragment pages normally or four when started
 * with the to_check extra, plus a row of three scope tabs in the five-page mode. Every reload goes
 * through switchStatus, which re-fetches the reminder data and hands the current scope, date
 * range, search text, order and auditId to the fragment on the visible page. Those values live in
 * fields written by the search box, the filter screen result and the scope tabs. Permission
 * queries started in initData decide which entries the expandable add menu offers. initView must
 * have created the fragments before any reload runs.
 */
package com.mivara.app.part_score.score_audit.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.home.activity.ScanCodeActivity;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.MenuDialogBean;
import com.mivara.app.home.tools.MenuPopup;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableItem;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableSelectorListener;
import com.mivara.app.part_score.score_audit.fragment.JkAllFragment;
import com.mivara.app.part_score.score_audit.fragment.JkCheckFragment;
import com.mivara.app.part_score.score_audit.fragment.JkOperatFragment;
import com.mivara.app.part_score.score_audit.fragment.JkPassFragment;
import com.mivara.app.part_score.score_audit.fragment.JkQuickFragment;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.entity.JkPermission;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.entity.eventbus.CzRefresh;
import com.mivara.app.yiqi.table.AppPermission;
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
 * Implements IMkPermissionView so the presenter built by oncreatPersenter can deliver the module
 * permission result through getMkPermission.
 */
public class JkAuditHomeActivity extends MBaseActivity<IMkPermissionView,MkPermissionPersent> implements IMkPermissionView{

    @BindView(R.id.vp_jk_audit)
    ViewPager vpJkAudit;
    @BindView(R.id.tab_jk)
    TabLayout tabJk;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.tab_jk_user)
    TabLayout tabJkUser;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_expand)
    ExpandableSelector ivExpand;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_quick)
    TextView tvQucik;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;
    /**
     * Page fragments addressed by pager position in switchStatus, quickEvent and checkEvent; the
     * five-page layout creates all five.
     */
    private JkAllFragment jkAllFragment;
    private JkOperatFragment jkOperatFragment;
    private JkCheckFragment jkCheckFragment;
    /**
     * Assigned only in the five-page layout. The four-page branches never reach it, because in
     * that layout position 3 maps to jkQuickFragment.
     */
    private JkPassFragment jkPassFragment;
    private JkQuickFragment jkQuickFragment;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Filter values written by the filter screen result in onActivityResult and sent back to that
     * screen so it opens prefilled. All stay null until a filter is applied.
     */
    private String order;
    private String startDate;
    private String endDate;
    private String auditId;
    /**
     * Only passed to and from the filter screen; switchStatus does not hand it to the fragments,
     * unlike the other filter fields.
     */
    private String target;
    /**
     * Scope value "1", "2" or "3", coming from scope tabs 0 to 2. switchStatus stores whatever it
     * is given here, and in the four-page layout it stays "1".
     */
    private String tab="1";
    private AppPermission appPermission;
    /**
     * Set from the module permission result in getMkPermission before the allot query starts.
     */
    private boolean rewardApply;
    /**
     * True only when the allot permission query returns the string "1"; together with rewardApply
     * it picks the add menu.
     */
    private boolean rewardIssue;
    @BindView(R.id.bg_close)
    View bgClose;
    private BroadcastReceiver jkRestData;
    /**
     * Entries of the bottom popup menu. Each menu builder clears and refills it, and showDialog
     * reads it each time the popup opens.
     */
    private List<MenuDialogBean> menuDialogBeanList = new ArrayList<>();
    /**
     * Last successful reminder response, stamped with to_check; null until the first one arrives.
     */
    private RedDotMessage redDotMessage;
    /**
     * Launch mode read from the intent extra; true when this screen was opened from the reminder
     * row in setRedDot.
     */
    private boolean to_check;
    /**
     * Search keyword passed to the fragments; null when the search box is blank or has been
     * cleared.
     */
    private String searchStr;
    @BindView(R.id.show_message)
    TableRow showMessage;
    @BindView(R.id.non_img1)
    CustomCircleImageView nonImg1;
    @BindView(R.id.non_img2)
    CustomCircleImageView nonImg2;
    @BindView(R.id.non_avator1)
    TextView nonAvator1;
    @BindView(R.id.non_img3)
    CustomCircleImageView nonImg3;
    @BindView(R.id.non_avator2)
    TextView nonAvator2;
    @BindView(R.id.non_avator3)
    TextView nonAvator3;
    @BindView(R.id.avatar1)
    RelativeLayout avatar1;
    @BindView(R.id.avatar2)
    RelativeLayout avatar2;
    @BindView(R.id.avatar3)
    RelativeLayout avatar3;
    @BindView(R.id.tv_my_count)
    TextView tvMyCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Exposes the launch mode. It is false when the extra was absent.
     */
    public boolean getToCheck() {
        return to_check;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_audit_home;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // A missing extra gives false, which selects the five-page layout.
        to_check=getIntent().getBooleanExtra("to_check",false);
        rlFilter.setVisibility(View.VISIBLE);
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_jkdt);
        editSearch.setHint(R.string.txt_srjkdx);
        // A local broadcast with action JK_REST_DATA reloads the current page with the current
        // scope. The receiver is unregistered in onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(JkAuditHomeActivity.this);
        // Read once here. The menu builders later call its scan-code flags, so they depend on this
        // having run first.
        appPermission = DbManager.getInstance().getPermission(true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("JK_REST_DATA");
        jkRestData = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switchStatus(tab);
            }
        };
        localBroadcastManager.registerReceiver(jkRestData, intentFilter);
        // Five pages in adapter order: JkAllFragment, JkOperatFragment, JkCheckFragment,
        // JkPassFragment, JkQuickFragment. The position switches elsewhere follow this order.
        if (!to_check){
            // 获取要填充的数据集合
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            jkAllFragment = new JkAllFragment();
            jkOperatFragment = new JkOperatFragment();
            jkCheckFragment = new JkCheckFragment();
            jkPassFragment = new JkPassFragment();
            jkQuickFragment = new JkQuickFragment();
            fragmentList.add(jkAllFragment);
            fragmentList.add(jkOperatFragment);
            fragmentList.add(jkCheckFragment);
            fragmentList.add(jkPassFragment);
            fragmentList.add(jkQuickFragment);
            // The adapter takes the list in order, so list order defines the page positions that
            // the switches rely on.
            PersonWagesAdapter personWagesAdapter = new PersonWagesAdapter(getSupportFragmentManager(),JkAuditHomeActivity.this,fragmentList);
            vpJkAudit.setAdapter(personWagesAdapter);
            // With five pages and a limit of 5, the pager keeps every page alive as the user moves
            // between them.
            vpJkAudit.setOffscreenPageLimit(5);
            // setupWithViewPager creates one tab per adapter page, which is why the loops can
            // fetch tabs by index afterwards.
            tabJk.setupWithViewPager(vpJkAudit);
            // Must follow setupWithViewPager, because it styles the five tabs that call created;
            // it also adds the scope tabs and the page listener.
            initTabLayout();
        }else{
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            jkAllFragment = new JkAllFragment();
            jkOperatFragment = new JkOperatFragment();
            jkCheckFragment = new JkCheckFragment();
            jkQuickFragment = new JkQuickFragment();
            fragmentList.add(jkAllFragment);
            fragmentList.add(jkOperatFragment);
            fragmentList.add(jkCheckFragment);
            fragmentList.add(jkQuickFragment);
            PersonWagesAdapter personWagesAdapter = new PersonWagesAdapter(getSupportFragmentManager(),JkAuditHomeActivity.this,fragmentList);
            vpJkAudit.setAdapter(personWagesAdapter);
            vpJkAudit.setOffscreenPageLimit(4);
            tabJk.setupWithViewPager(vpJkAudit);
            // Hidden and never given tabs, so the scope stays "1" in this mode.
            tabJkUser.setVisibility(View.GONE);
            // The count of 4 has to match fragmentList. getTabAt returns null for an index with no
            // tab.
            for (int i = 0; i < 4; i++) {
                TabLayout.Tab tab = tabJk.getTabAt(i);
                tab.setCustomView(getCustomViewCheck(i));
                // Only the first tab starts in the selected state at 17sp, matching the pager's
                // starting page.
                if (i==0){
                    tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                    TextView tabTextView = (TextView)tab.getCustomView().findViewById(R.id.tab_tv);
                    tabTextView.setTextSize(17);
                }

            }
            vpJkAudit.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // A page change hides the check bar that setCheckViewVisiable shows, so the
                    // bar raised for the previous page is not left showing.
                    if (llCheck.getVisibility() == View.VISIBLE){
                        llCheck.setVisibility(View.GONE);
                    }
                    // Reloads the newly visible page with the unchanged scope and filters.
                    switchStatus(tab);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }



    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard();
                    String str = editSearch.getText().toString().trim();
                    // A blank or whitespace-only entry clears the keyword. For example "  " trims
                    // to empty and sets searchStr to null.
                    if (TextUtils.isEmpty(str)){
                        searchStr=null;
                    }else {
                        searchStr=str;
                    }
                    switchStatus(tab);
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 填充数据
     */
    @Override
    protected void initData() {
        // Five-page mode: the presenter query for menu name jf_jkdt answers through
        // getMkPermission, which then starts the allot query. queryJKPermission separately fills
        // permission.
        if (!to_check){
            HashMap<String,String> map=new HashMap<>();
            map.put("menuname","jf_jkdt");
            persenter.queryMkPermisstion(map);
            queryJKPermission();
        }else{
            // Check mode skips both permission queries, so no add menu is built.
            ivAdd.setVisibility(View.GONE);
        }
        // Runs in both modes; setRedDot hides the reminder row when to_check is true.
        getRedDot();
    }

    /**
     * Posts an empty parameter map with the session token. On status 0 it keeps and renders the
     * data. A non-zero status is dropped without a message, and a transport failure goes to
     * getNetError.
     */
    private void getRedDot() {
        HashMap<String,String> map=new HashMap<>();
        YqApiClient.getAPIService().getRedDot(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<RedDotMessage>>() {
            @Override
            public void success(ReturnVo<RedDotMessage> result, Response response) {
                if (result.getStatusCode() == 0) {
                    redDotMessage=result.getData();
                    // Stamped here because setRedDot receives only the message and uses this flag
                    // to keep the row hidden in check mode.
                    redDotMessage.setTo_check(to_check);
                    setRedDot(redDotMessage);
                }
            }
            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * The row appears only when the message is non-null, has at least one business id and is not
     * flagged for check mode; otherwise the row is hidden.
     */
    public void setRedDot(RedDotMessage result){
        // The label is set before the visibility check, so it is filled even when the row stays
        // hidden.
        tvType.setText("奖扣待办提醒");
        if (result!=null&&result.getBusinessIdList()!=null&&result.getBusinessIdList().size()>0&&!result.isTo_check()){
            showMessage.setVisibility(View.VISIBLE);
            // Shows the number of business ids. For example, a list of 4 ids displays "4".
            tvMyCount.setText(""+result.getBusinessIdList().size());//红点数据
            // Avatar slots follow the employee count: 1 shows slot one, 2 shows slots one and two,
            // and 3 or more fill all three from the first three employees, so 5 employees show
            // only the first three. An empty list leaves the slots as they were.
            if(result.getEmployee().size()==1){
                avatar1.setVisibility(View.VISIBLE);
                avatar2.setVisibility(View.GONE);
                avatar3.setVisibility(View.GONE);
                ImageUtil.setCircleImg(JkAuditHomeActivity.this,result.getEmployee().get(0).getEmployeename(),result.getEmployee().get(0).getImagepath(),nonAvator1,result.getEmployee().get(0).getSex(),nonImg1);

            }else if(result.getEmployee().size()==2){
                avatar1.setVisibility(View.VISIBLE);
                avatar2.setVisibility(View.VISIBLE);
                avatar3.setVisibility(View.GONE);
                ImageUtil.setCircleImg(JkAuditHomeActivity.this,result.getEmployee().get(0).getEmployeename(),result.getEmployee().get(0).getImagepath(),nonAvator1,result.getEmployee().get(0).getSex(),nonImg1);
                ImageUtil.setCircleImg(JkAuditHomeActivity.this,result.getEmployee().get(1).getEmployeename(),result.getEmployee().get(1).getImagepath(),nonAvator2,result.getEmployee().get(1).getSex(),nonImg2);

            }else if(result.getEmployee().size()>=3){
                avatar1.setVisibility(View.VISIBLE);
                avatar2.setVisibility(View.VISIBLE);
                avatar3.setVisibility(View.VISIBLE);
                ImageUtil.setCircleImg(JkAuditHomeActivity.this,result.getEmployee().get(0).getEmployeename(),result.getEmployee().get(0).getImagepath(),nonAvator1,result.getEmployee().get(0).getSex(),nonImg1);
                ImageUtil.setCircleImg(JkAuditHomeActivity.this,result.getEmployee().get(1).getEmployeename(),result.getEmployee().get(1).getImagepath(),nonAvator2,result.getEmployee().get(1).getSex(),nonImg2);
                ImageUtil.setCircleImg(JkAuditHomeActivity.this,result.getEmployee().get(2).getEmployeename(),result.getEmployee().get(2).getImagepath(),nonAvator3,result.getEmployee().get(2).getSex(),nonImg3);

            }
            // Tapping the row opens another instance of this activity with to_check true, which
            // builds the four-page layout without scope tabs.
            showMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(JkAuditHomeActivity.this, JkAuditHomeActivity.class);
                    intent.putExtra("to_check",true);
                    startActivity(intent);
                }
            });
        }else{
            showMessage.setVisibility(View.GONE);
        }
    }

    private void refreshRedDot(RedDotMessage redDotMessage){
        int position = vpJkAudit.getCurrentItem();
        if (to_check){
            switch (position) {
                case 0:
                    jkAllFragment.refreshRedDot(redDotMessage);
                    break;
                case 1:
                    jkOperatFragment.refreshRedDot(redDotMessage);
                    break;
                case 2:
                    jkCheckFragment.refreshRedDot(redDotMessage);
                    break;

                case 3:
                    jkQuickFragment.refreshRedDot(redDotMessage);
                    break;

            }
        }else{
            switch (position) {
                case 0:
                    jkAllFragment.refreshRedDot(redDotMessage);
                    break;
                case 1:
                    jkOperatFragment.refreshRedDot(redDotMessage);
                    break;
                case 2:
                    jkCheckFragment.refreshRedDot(redDotMessage);
                    break;

                case 3:
                    jkPassFragment.refreshRedDot(redDotMessage);
                    break;
                case 4:
                    jkQuickFragment.refreshRedDot(redDotMessage);
                    break;
            }
        }
    }

    /**
     * Shows the loading indicator and dismisses it when a response arrives. On status 0 it stores
     * the returned permission string, which the apply screens receive as hasAllot when it equals
     * "1".
     */
    private void queryJKPermission() {
        showLoading();
        YqApiClient.getAPIService().queryJKPermission(YqApplication.getToken().getToken(), new HashMap<String, String>(), new Callback<ReturnVo<JkPermission>>() {
            @Override
            public void success(ReturnVo<JkPermission> result, Response response) {
                dismissLoading();
                if (result.getStatusCode() == 0) {
                    permission = result.getData().getPermission();
                } else {
                    getNetErrorCode(result.getStatusCode(), result.getMessage());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * isVisiable toggles the check bar and isChecked enables its quick action. onPageSelected
     * hides the bar again on each page change.
     */
    public void setCheckViewVisiable(boolean isVisiable,boolean isChecked){
        llCheck.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        tvQucik.setEnabled(isChecked);
    }
    /**
     * Until queryJKPermission succeeds this is null, and "1".equals(null) is false, so hasAllot is
     * sent as false. In check mode it is never fetched.
     */
    String permission;
    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack,R.id.iv_add,R.id.search_img_deltext,R.id.text_search_cancel,R.id.table_before_search,R.id.msgActionBarBoxFilter,R.id.tv_quick,R.id.bg_close,R.id.tv_across})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_across:
                checkEvent();
                break;
            // Opens the remark screen. The entered reason comes back through onActivityResult and
            // is handed to quickEvent.
            case R.id.tv_quick:
                Intent intent18=new Intent(JkAuditHomeActivity.this,EventCheckRemarkActivity.class);
                intent18.putExtra("remarkType",1);
                intent18.putExtra("applyType",-2);
                startActivityForResult(intent18, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.bg_close:
                ivExpand.collapse();
                break;
            case R.id.iv_add:
                // The apply permission wins when both are granted. With neither, the tap does
                // nothing.
                if (rewardApply){
                    Intent intent1 = new Intent(JkAuditHomeActivity.this, JkAuditDetailActivity.class);
                    intent1.putExtra("jkAllot",false);
                    // Request code 6: a result code 5 from the opened screen reloads the current
                    // page in onActivityResult.
                    intent1.putExtra("hasAllot", "1".equals(permission));
                    startActivityForResult(intent1,6);
                }else if (rewardIssue){
                    Intent intent1 = new Intent(JkAuditHomeActivity.this, JkAuditDetailActivity.class);
                    intent1.putExtra("jkAllot",true);
                    startActivityForResult(intent1,6);
                }
                break;
            case R.id.msgActionBarBoxFilter:
                // Passes the current filter values so the screen opens prefilled. Its result,
                // under request code 1, replaces all five fields.
                Intent intent = new Intent(JkAuditHomeActivity.this, JkFilterActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("start", startDate);
                intent.putExtra("end", endDate);
                intent.putExtra("auditId", auditId);
                intent.putExtra("target", target);
                intent.putExtra("isRank",false);
                startActivityForResult(intent, 1);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.table_before_search:
                // Swaps the placeholder row for the live search box and brings up the keyboard on
                // it.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            // Clears the text only when something is typed, then drops the keyword and reloads.
            case R.id.search_img_deltext:
                if(!editSearch.getText().toString().trim().equals("")){
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr=null;
                switchStatus(tab);
                break;

            // Works like the clear action but also restores the placeholder row that the search
            // tap hid.
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if(!editSearch.getText().toString().trim().equals("")){
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr=null;
                switchStatus(tab);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 is shared by the apply and allot screens and the scan-code page; each of
        // them triggers a reload when it returns result code 5.
        if (requestCode == 6 && resultCode == 5) {
            switchStatus(tab);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Every field is overwritten. A key missing from the result yields null, which clears
            // that filter.
            order = data.getStringExtra("order");
            startDate = data.getStringExtra("start");
            endDate = data.getStringExtra("end");
            auditId = data.getStringExtra("auditId");
            target = data.getStringExtra("target");
            switchStatus(tab);
        }else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE && resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE){
            // The reason is forwarded only when present and non-empty. Cancelling the remark
            // screen produces no action.
            if (data != null){
                String reason = data.getStringExtra("checkRemark");
                if (!TextUtils.isEmpty(reason)){
                    quickEvent(reason);
                }
            }
        }
    }
    /**
     * Position mapping follows the active layout: 3 is pass and 4 is quick in the five-page
     * layout, and 3 is quick in the four-page to_check layout.
     */
    void quickEvent(String r){
        // Reads the page that is current when the remark returns. For example, at position 3 the
        // reason goes to jkPassFragment in five-page mode and to jkQuickFragment in check mode.
        int position = vpJkAudit.getCurrentItem();
        switch (position) {
            case 0:
                jkAllFragment.quickEvent(r);
                break;
            case 1:
                jkOperatFragment.quickEvent(r);
                break;
            case 2:
                jkCheckFragment.quickEvent(r);
                break;
            case 3:
                if (to_check){
                    jkQuickFragment.quickEvent(r);
                }else{
                    jkPassFragment.quickEvent(r);
                }
                break;
            case 4:
                jkQuickFragment.quickEvent(r);
                break;
        }
    }
    /**
     * Same layout-dependent mapping as quickEvent.
     */
    void checkEvent(){
        // A position outside the layout's range does nothing.
        int position = vpJkAudit.getCurrentItem();
        switch (position) {
            case 0:
                jkAllFragment.checkJkEvent();
                break;
            case 1:
                jkOperatFragment.checkJkEvent();
                break;
            case 2:
                jkCheckFragment.checkJkEvent();
                break;
            case 3:
                if (to_check){
                    jkQuickFragment.checkJkEvent();
                }else{
                    jkPassFragment.checkJkEvent();
                }
                break;
            case 4:
                jkQuickFragment.checkJkEvent();
                break;
        }
    }


    /**
     * Builds three scope tabs, each with an icon and label from getCustom. Positions 0, 1 and 2
     * map to scope values "1", "2" and "3".
     */
    private void initTabLayout() {
        // 创建Tab选项标签
        tabJkUser.addTab(tabJkUser.newTab());
        tabJkUser.addTab(tabJkUser.newTab());
        tabJkUser.addTab(tabJkUser.newTab());
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabJkUser.getTabAt(i);
            tab.setCustomView(getCustom(i));
        }

        // Added after the tabs, so the automatic selection of the first added tab does not trigger
        // a load. Switching scope calls switchStatus, which stores the new value in tab.
        tabJkUser.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        switchStatus("1");
                        break;
                    case 1:
                        switchStatus("2");
                        break;
                    case 2:
                        switchStatus("3");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Assumes setupWithViewPager created exactly five tabs from the adapter; a shorter adapter
        // would make getTabAt return null here.
        for (int i = 0; i < 5; i++) {
            TabLayout.Tab tab = tabJk.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            if (i==0){
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView tabTextView = (TextView)tab.getCustomView().findViewById(R.id.tab_tv);
                tabTextView.setTextSize(17);
            }
        }
        // The selected tab label gets the selected state and 17sp; unselected labels drop back to
        // 15sp.
        tabJk.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);//选中加粗显示
                TextView tabTextView = (TextView)tab.getCustomView().findViewById(R.id.tab_tv);
                tabTextView.setTextSize(17);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                TextView tabTextView = (TextView)tab.getCustomView().findViewById(R.id.tab_tv);
                tabTextView.setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setOnPageChangeListener holds a single listener, so this one is the page listener for
        // the five-page layout.
        vpJkAudit.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (llCheck.getVisibility() == View.VISIBLE){
                    llCheck.setVisibility(View.GONE);
                }
                switchStatus(tab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Central reload: it re-fetches the reminder data, stores the scope in tab, then calls
     * refreshData with true on the fragment at the current position. For example, five-page mode
     * at position 3 with scope "2" calls jkPassFragment.refreshData(true, "2", startDate, endDate,
     * searchStr, order, auditId). A position with no case does nothing.
     */
    void switchStatus(final String tab){
        // The reminder data is requested again on every reload, whether it comes from a page
        // switch, search, filter result, broadcast or event.
        getRedDot();
        this.tab=tab;
        int position = vpJkAudit.getCurrentItem();
        Log.e("getJkEvents", "switchStatus: on");
        // Check mode uses the four-page mapping, where position 3 is the quick fragment.
        if (to_check){
            switch (position) {
                case 0:
                    jkAllFragment.refreshData(true,tab, startDate, endDate, searchStr,order,auditId);
                    break;
                case 1:
                    jkOperatFragment.refreshData(true,tab, startDate, endDate, searchStr,order,auditId);
                    break;
                case 2:
                    Log.e("getJkEvents", "switchStatus: on2222");
                    jkCheckFragment.refreshData(true, tab, startDate, endDate, searchStr,order,auditId);
                    break;

                case 3:
                    jkQuickFragment.refreshData(true,tab, startDate, endDate, searchStr,order,auditId);
                    break;

            }
        }else{

            switch (position) {
                case 0:
                    jkAllFragment.refreshData(true,tab, startDate, endDate, searchStr,order,auditId);
                    break;
                case 1:
                    jkOperatFragment.refreshData(true,tab, startDate, endDate, searchStr,order,auditId);
                    break;
                case 2:
                    jkCheckFragment.refreshData(true,tab, startDate, endDate, searchStr,order,auditId);
                    break;

                case 3:
                    jkPassFragment.refreshData(true,tab, startDate, endDate, searchStr,order,auditId);
                    break;
                case 4:
                    jkQuickFragment.refreshData(true,tab, startDate, endDate, searchStr,order,auditId);
                    break;
            }
        }
    }

    /**
     * Inflates one scope tab view with an icon selector and label. Positions outside 0 to 2 keep
     * the layout's default icon and text.
     */
    public View getCustom(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.adapter_redcount_mgs_tab_item, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.tab_iv);
        TextView textView = (TextView) v.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.all_production_selector));
                textView.setText("全部");
                break;
            case 1:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.my_production_selector));
                textView.setText("我的");
                break;
            case 2:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.other_production_selector));
                textView.setText("他的");
                break;
        }
        return v;
    }
    /**
     * Labels in the five-page adapter order. Each index must stay aligned with fragmentList in
     * initView.
     */
    public View getCustomView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.adapter_cz_invalid_tab_item, null);
        TextView textView = (TextView) v.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                textView.setText("全部");
                break;
            case 1:
                textView.setText("待经办");
                break;
            case 2:
                textView.setText("待审核");
                break;
            case 3:
                textView.setText("已通过");
                break;
            case 4:
                textView.setText("已驳回");
                break;
        }
        return v;
    }
    /**
     * Four labels for the check layout. The five-page label at position 3 is left out and position
     * 3 takes the label used at position 4 there, so it sits over the quick fragment.
     */
    public View getCustomViewCheck(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.adapter_cz_invalid_tab_item, null);
        TextView textView = (TextView) v.findViewById(R.id.tab_tv);
        switch (position) {
            case 0:
                textView.setText("全部");
                break;
            case 1:
                textView.setText("待经办");
                break;
            case 2:
                textView.setText("待审核");
                break;
            case 3:
                textView.setText("已驳回");
                break;

        }
        return v;
    }

    /**
     * Menu for a user outside the two listed departments who holds exactly one of the two
     * permissions: camera, scan and apply entries, plus scan-code when both appPermission flags
     * are set.
     */
    private void initIconsSelector2() {
        List<ExpandableItem> items = new ArrayList<>();
        items.add(new ExpandableItem(R.drawable.menu_add, ""));
        menuDialogBeanList.clear();
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.shuiyinxiangji, "水印相机", XJ_JKTJ));
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.saoyisao, "扫一扫", SAO_YI_SAO));
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.jk_request, "奖扣申请", APPLY_JK));
        // The scan-code entry needs both flags; either one false leaves it out.
        if (appPermission.isJifenScanIcon()&& appPermission.isJifenScanOpen()){
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.dialog_smjk_icon, "点码奖扣", DIAN_MA_JK));
        }
        if (!menuDialogBeanList.isEmpty()) {
            ivExpand.showExpandableItems(items);
            showDialog();
        }
    }
    /**
     * Menu used when both permissions are granted. Popup order is scan, allot (when rewardIssue),
     * apply, optional scan-code, then camera.
     */
    private void initIconsSelector() {
        List<ExpandableItem> items = new ArrayList<>();
        items.add(new ExpandableItem(R.drawable.menu_add, ""));
        menuDialogBeanList.clear();
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.saoyisao, "扫一扫", SAO_YI_SAO));
        if (rewardIssue){
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.jk_allot, "奖扣下达", APPLY_JK_ALLOT));
        }
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.jk_request, "奖扣申请", APPLY_JK));
        if (appPermission.isJifenScanIcon()&& appPermission.isJifenScanOpen()){
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.dialog_smjk_icon, "点码奖扣", DIAN_MA_JK));
        }
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.shuiyinxiangji, "水印相机", XJ_JKTJ));
        if (!menuDialogBeanList.isEmpty()) {
            ivExpand.showExpandableItems(items);
            showDialog();
        } else {
            ivExpand.showExpandableItems(items);
            ivExpand.setOnExpandableItemClickListener((index, view) -> {
                switch (index) {
                    case 0:
                        Intent intent1 = new Intent(JkAuditHomeActivity.this, JkAuditDetailActivity.class);
                        intent1.putExtra("jkAllot",true);
                        startActivityForResult(intent1,6);
                        break;
                    case 2:
                        Intent intent2 = new Intent(JkAuditHomeActivity.this, JkAuditDetailActivity.class);
                        intent2.putExtra("jkAllot",false);
                        intent2.putExtra("hasAllot", "1".equals(permission));
                        startActivityForResult(intent2,6);
                        break;
                }
                ivExpand.postDelayed(() -> {
                    // 500毫秒后折叠
                    ivExpand.collapse();
                }, 500);
            });

            final ExpandableItem ollapseItem = new ExpandableItem(R.drawable.menu_add, "");
            final ExpandableItem expandItem = new ExpandableItem(com.huawei.hms.scankit.R.color.transparent, "");
            ivExpand.setExpandableSelectorListener(new ExpandableSelectorListener() {
                @Override
                public void onCollapse() {
                    bgClose.setVisibility(View.GONE);
                    ivExpand.updateExpandableItem(0, ollapseItem);
                }
                @Override
                public void onExpand() {
                    bgClose.setVisibility(View.VISIBLE);
                    ivExpand.updateExpandableItem(0, expandItem);
                }
                @Override
                public void onExpanded() {
                }
                @Override
                public void onCollapsed() {
                }
            });
        }
    }

    /**
     * Menu entry ids matched by the switch in showDialog. APPLY_JK and APPLY_JK2 share the value
     * 3, so entries built with APPLY_JK are handled by the APPLY_JK2 case.
     */
    private static final int SAO_YI_SAO = 6;//扫一扫
    private static final int XJ_JKTJ    = 5;//相机奖扣添加
    private static final int DIAN_MA_JK  = 1;//点码奖扣
    private static final int APPLY_JK  = 3;//奖扣申请
    private static final int APPLY_JK2  = 3;//奖扣申请
    private static final int APPLY_JK_ALLOT = 4;//奖扣下达
    /**
     * Only the settings menu adds this id. It opens the settings screen without waiting for a
     * result.
     */
    private static final int APPLY_JK_CFG  = 2;//申请设置

    /**
     * Sets a click listener that builds a new popup on each tap from the current
     * menuDialogBeanList, so a later rebuild of the list shows up on the next tap.
     */
    private void showDialog() {
        ivExpand.setOnClickListener(v -> {
            MenuPopup dialog3 = new MenuPopup(JkAuditHomeActivity.this);
            dialog3.setIcallBack(new MenuPopup.ICoallBack() {
                @Override
                public void onClickButton(int index) {
                    switch (index) {
                        case XJ_JKTJ:
                            // The camera entry needs the camera permission and both storage
                            // permissions. If any is missing it requests the set and shows an
                            // explanation popup, and onRequestPermissionsResult starts the camera
                            // once access is granted.
                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), CAMERA) == PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                                startTake();
                            } else {
                                ActivityCompat.requestPermissions(JkAuditHomeActivity.this, DhTools.CamPermissions, REQUEST_XJ_TAKE);
                                permissioPopup = new PermissioPopup(JkAuditHomeActivity.this);
                                permissioPopup.setsConfirm(getResources().getString(R.string.perm_xj_title), getResources().getString(R.string.perm_xj_text)).show();
                            }
                            break;
                        // Same permission flow as the camera entry, with its own request code and
                        // explanation texts.
                        case SAO_YI_SAO:
                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), CAMERA) == PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                startSC();
                            } else {
                                ActivityCompat.requestPermissions(JkAuditHomeActivity.this, DhTools.CamPermissions, REQUEST_SRANNER);
                                permissioPopup = new PermissioPopup(JkAuditHomeActivity.this);
                                permissioPopup.setsConfirm(getResources().getString(R.string.perm_src_title),getResources().getString(R.string.perm_src_text)).show();
                            }
                            break;

                        case APPLY_JK_CFG:
                            Intent intent = new Intent(JkAuditHomeActivity.this, JkAuditSettingActivity.class);
                            startActivity(intent);
                            break;
                        // This case also receives entries created with APPLY_JK; it opens the
                        // apply screen with hasAllot taken from permission.
                        case APPLY_JK2:
                            Intent intent1 = new Intent(JkAuditHomeActivity.this, JkAuditDetailActivity.class);
                            intent1.putExtra("jkAllot",false);
                            intent1.putExtra("hasAllot", "1".equals(permission));
                            startActivityForResult(intent1,6);
                            break;
                        // The allot entry opens the detail screen in allot mode without hasAllot,
                        // under request code 6 like the apply entry.
                        case APPLY_JK_ALLOT:
                            Intent intent2 = new Intent(JkAuditHomeActivity.this, JkAuditDetailActivity.class);
                            intent2.putExtra("jkAllot",true);
                            startActivityForResult(intent2,6);
                            break;
                        case DIAN_MA_JK:
                            getStartDMJK();
                            break;
                    }
                }
            });
            // The popup receives the list as it stands at tap time and opens anchored to the
            // bottom.
            dialog3.setsConfirm(menuDialogBeanList);
            dialog3.setPopupGravity(Gravity.BOTTOM);
            dialog3.showPopupWindow();
        });
    }

    /**
     * These request codes are matched by literal value in onRequestPermissionsResult, so changing
     * them here needs the same change there.
     */
    private final static int REQUEST_XJ_TAKE = 10256;//拍照权限
    private final static int REQUEST_SRANNER = 10258;//扫描权限
    /**
     * Holds the most recent explanation popup; any permission result dismisses it.
     */
    PermissioPopup permissioPopup;
    /**
     * 扫描
     */
    final void startSC() {
        startActivity(new Intent(this, ScanCodeActivity.class));
    }
    /**
     * 拍照
     */
    final void startTake() {
        Intent intent = new Intent(this, DhCamActivity.class);
        intent.putExtra("ismain", true);
        // The organisation name comes from stored config, with a default text when that key is
        // absent. The user name comes from the locally stored employee record.
        intent.putExtra("comp", DhTools.getConfigString(getApplicationContext(), "orgName","示例企业"));
        intent.putExtra("userName",DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        startActivity(intent);
    }
    /**
     * 点码奖扣
     */
    final void getStartDMJK() {
        // Picks the page path by account type: the management list when DhTools.isNotPmAccount
        // returns true, the staff list otherwise.
        String urlparm = "/pages/codeListManage/codeListManage?s=2";
        if (!DhTools.isNotPmAccount()){
            urlparm = "/pages/codeListStaff/codeListStaff?s=2";
        }
        String token=YqApplication.getToken().getToken();
        String appVersion= VersionUtil.getAppVersion();
        Intent i = new Intent(getApplicationContext(), BannerDetailActivity.class);
        // The page is reached through query parameters: token, platform, app version, phone,
        // server base plus "/app", the page path and an empty title.
        i.putExtra("urlPic", YqConstants.getDK_Server_URL() + "?token=" + token + "&appSource=android&appVersion="+ appVersion
                +"&phone="+ YqApplication.getPhone() +"&url="+YqConstants.getSERVER()+"/app&page=" + urlparm + "&title=");
        i.putExtra("type", 1);
        i.putExtra("title", "点码奖扣");
        i.putExtra("remark", "");
        // Uses request code 6, so a result code 5 from this page reloads the list in the same way
        // as the apply screens.
        startActivityForResult(i, 6);
    }

    /**
     * 覆写活动类的权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission result first dismisses the explanation popup.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) {
            permissioPopup.dismiss();//窗口消失
        }
       // 拍照权限
        if (requestCode == 10256) {
            // Decides from the first entry of grantResults. An empty array counts as refused and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTake();
           } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        // 扫码
        if (requestCode == 10258) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSC();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * 展示奖扣详情
     */
    public static void openJK(Context context,String grID) {
        // Static, so any Context can open a record's detail page. The grant id is appended to the
        // page path and the URL is built the same way as in getStartDMJK.
        String urlparm = "/pages/JKdetails/JKdetails?grantId="+grID;
        String token=YqApplication.getToken().getToken();
        String appVersion= VersionUtil.getAppVersion();
        Intent i = new Intent(context, BannerDetailActivity.class);
        i.putExtra("urlPic", YqConstants.getDK_Server_URL() + "?token=" + token + "&appSource=android&appVersion="+ appVersion
                +"&phone="+ YqApplication.getPhone() +"&url="+YqConstants.getSERVER()+"/app&page=" + urlparm + "&title=");
        i.putExtra("type", 1);
        i.putExtra("title", "点码奖扣");
        i.putExtra("remark", "");
        context.startActivity(i);
    }



        private void initIconsSelectorSetting2() {
        List<ExpandableItem> items = new ArrayList<>();
        items.add(new ExpandableItem(R.drawable.menu_add, ""));
        menuDialogBeanList.clear();
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.saoyisao, "扫一扫", SAO_YI_SAO));
        if (!rewardIssue) {
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.jiangkoushenqing, "奖扣申请", APPLY_JK2));
        }
        if (appPermission.isJifenScanIcon()&& appPermission.isJifenScanOpen()){
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.dialog_smjk_icon, "点码奖扣", DIAN_MA_JK));
        }
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.shuiyinxiangji, "水印相机", XJ_JKTJ));
        if (!menuDialogBeanList.isEmpty()) {
            ivExpand.showExpandableItems(items);
            showDialog();
        }
    }

    /**
     * Menu for the two listed departments when exactly one permission is granted: scan, the
     * settings entry, allot when rewardIssue, optional scan-code, then camera.
     */
    private void initIconsSelectorSetting() {
        List<ExpandableItem> items = new ArrayList<>();
        items.add(new ExpandableItem(R.drawable.menu_add, ""));
        menuDialogBeanList.clear();
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.saoyisao, "扫一扫", SAO_YI_SAO));
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.jk_audit_setting, "申请设置", APPLY_JK_CFG));
        if (rewardIssue){
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.jk_allot, "奖扣下达", APPLY_JK_ALLOT));
        }
        if (appPermission.isJifenScanIcon()&& appPermission.isJifenScanOpen()){
            menuDialogBeanList.add(new MenuDialogBean(R.drawable.dialog_smjk_icon, "点码奖扣", DIAN_MA_JK));
        }
        menuDialogBeanList.add(new MenuDialogBean(R.drawable.shuiyinxiangji, "水印相机", XJ_JKTJ));
        if (!menuDialogBeanList.isEmpty()) {
            ivExpand.showExpandableItems(items);
            showDialog();
        } else {
            ivExpand.showExpandableItems(items);
            ivExpand.setOnExpandableItemClickListener((index, view) -> {
                switch (index) {
                    case 0:
                        Intent intent1 = new Intent(JkAuditHomeActivity.this, JkAuditDetailActivity.class);
                        intent1.putExtra("jkAllot",true);
                        startActivityForResult(intent1,6);
                        break;
                    case 2:
                        startActivity(new Intent(JkAuditHomeActivity.this, JkAuditSettingActivity.class));
                        break;
                }
                ivExpand.postDelayed(() -> {
                    // 500毫秒后折叠
                    ivExpand.collapse();
                }, 500);
            });

            final ExpandableItem ollapseItem = new ExpandableItem(R.drawable.menu_add, "");
            final ExpandableItem expandItem = new ExpandableItem(com.huawei.hms.scankit.R.color.transparent, "");
            ivExpand.setExpandableSelectorListener(new ExpandableSelectorListener() {
                @Override
                public void onCollapse() {
                    bgClose.setVisibility(View.GONE);
                    ivExpand.updateExpandableItem(0, ollapseItem);
                }

                @Override
                public void onExpand() {
                    bgClose.setVisibility(View.VISIBLE);
                    ivExpand.updateExpandableItem(0, expandItem);
                }

                @Override
                public void onExpanded() {
                }

                @Override
                public void onCollapsed() {
                }
            });
        }
    }
    @Override
    public void getMkPermission(AppPermissionMk result) {
        // Stored before the allot query starts, so getJKAllotPPermission can compare both flags
        // when its response arrives.
        rewardApply=result.isReward_apply();
        getJKAllotPPermission();
    }


    /**
     * Decides the add controls once both permission flags are known. Neither flag hides both
     * buttons, and both flags true uses initIconsSelector. With exactly one flag, the two listed
     * department names get initIconsSelectorSetting and anyone else gets initIconsSelector2. For
     * example, apply true and issue false in another department gives initIconsSelector2.
     */
    private void getJKAllotPPermission() {
        YqApiClient.getAPIService().queryJKAllotPermission(YqApplication.getToken().getToken(), new HashMap<String, String>(), new Callback<ReturnVo<JkPermission>>() {
            @Override
            public void success(ReturnVo<JkPermission> result, Response response) {
            if (result.getStatusCode() == 0) {
                    rewardIssue= "1".equals(result.getData().getPermission());
                    // Check mode hides both controls whatever the permissions are.
                    if (to_check){
                        ivAdd.setVisibility(View.GONE);
                        ivExpand.setVisibility(View.GONE);
                    }else if (rewardApply || rewardIssue){
                        // Unequal flags mean exactly one of the two permissions is granted.
                        if (rewardIssue !=rewardApply){
                            // 申请和下达只有一个有权限时，按部门决定菜单
                            if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("企业负责人")||
                                    DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("执行部")){
                                ivExpand.setVisibility(View.VISIBLE);
                                ivAdd.setVisibility(View.GONE);
                                initIconsSelectorSetting();
                            }else{
                                ivExpand.setVisibility(View.VISIBLE);
                                ivAdd.setVisibility(View.GONE);
                                initIconsSelector2();
                            }
                        }else{
                            ivExpand.setVisibility(View.VISIBLE);
                            ivAdd.setVisibility(View.GONE);
                            initIconsSelector();
                        }
                    }else{
                        ivAdd.setVisibility(View.GONE);
                        ivExpand.setVisibility(View.GONE);
                    }
            } else {
                // A non-zero status is reported through getNetErrorCode and leaves both buttons as
                // they were.
                getNetErrorCode(result.getStatusCode(), result.getMessage());
            }
            }
            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * Delivered on the main thread. The event's type moves the pager to page 1 or 2; any other
     * type keeps the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CzRefresh event) {
        if (event.isToRefresh()) {
            // With scope "2" or "3" it selects scope tab 0, whose listener calls
            // switchStatus("1"), so the reload also resets the scope. For example, scope "3" with
            // type 2 moves to page 2 and reloads with scope "1".
            if ("3".equals(tab) || "2".equals(tab)) {
                if (event.getType() == 1) {
                    // Changing the page also fires onPageSelected, which reloads that page on its
                    // own as well.
                    vpJkAudit.setCurrentItem(1);
                } else if (event.getType() == 2) {
                    vpJkAudit.setCurrentItem(2);
                }
                tabJkUser.getTabAt(0).select();
            } else {
                // Scope is already "1" here, so the page reloads with it directly. In the
                // four-page layout tab stays "1", so only this branch runs there and the absent
                // scope tabs are never touched.
                if (event.getType() == 1) {
                    vpJkAudit.setCurrentItem(1);
                } else if (event.getType() == 2) {
                    vpJkAudit.setCurrentItem(2);
                }
                switchStatus(tab);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initView, so neither the subscriber nor the receiver
        // outlives the activity.
        EventBus.getDefault().unregister(this);
        localBroadcastManager.unregisterReceiver(jkRestData);
    }

    /**
     * Last reminder data kept by getRedDot; null until the first successful response.
     */
    public RedDotMessage getRedDotMessage() {
        return redDotMessage;
    }
}
