/*
 * Shows a paged list of production-value audit events, grouped into pinned sections by operation
 * date, and opens a detail screen for a tapped event. The arguments set by newInstance fix status,
 * to_check and isWxBgCz. Pull-to-refresh, refreshDateByCondition and (for an empty status)
 * initData all go through queryCzAudit, which hands one reused parameter map to the presenter.
 * Results come back through getCzEvent, which rebuilds or extends listItems and then calls
 * updateListView. Errors come back through getNetResultCode or getNetError. The shared page field
 * decides the mode: page 1 replaces the list, and any higher page appends to it.
 */
package com.mivara.app.part_cz.cz_audit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity;
import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.adapter.CzAuditAdapter;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_audit.net.iview.ICzAuditView;
import com.mivara.app.part_cz.cz_audit.net.persent.CzAuditPersent;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_project.activity.AllotCzDetailActivity;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for CzAuditPersent. The presenter calls getCzEvent, getRedDotMessage,
 * getNetResultCode and getNetError when its requests finish.
 */
public class CzAuditFragment extends BaseFragment<ICzAuditView, CzAuditPersent> implements ICzAuditView {
    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_nodate)
    TextView tvNodata;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * The three bundle keys here must match the keys that initData reads back.
     */
    public static CzAuditFragment newInstance(String status, boolean to_check, boolean isWxBgCz) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putBoolean("to_check", to_check);
        bundle.putBoolean("isWxBgCz", isWxBgCz);
        CzAuditFragment jkAuditFragment = new CzAuditFragment();
        jkAuditFragment.setArguments(bundle);
        return jkAuditFragment;
    }

    /**
     * Current page, starting at 1. A header refresh or a new filter sets it back to 1, a footer
     * pull adds one, and a failed footer load subtracts one again.
     */
    private int page = 1;

    private CzAuditAdapter czAuditAdapter;
    private String status;
    private String otherorme;
    private String starttime;//非必填
    private String endtime;//非必填
    /**
     * Sent as "2" until refreshDateByCondition replaces it.
     */
    private String desc = "2";
    private String employeeId;
    private String remarkdesc;
    private boolean to_check;
    private boolean isWxBgCz;

    /**
     * Created on first use and reused for every query. A key is overwritten on each call but never
     * removed, except redDot.
     */
    private HashMap<String, String> map;
    /**
     * The last section built by getCzEvent. It is kept between pages, so rows on the next page
     * with the same date are added to the same section.
     */
    private PinnedItem<ProductionValue> item;
    private ArrayList<PinnedItem<ProductionValue>> listItems = new ArrayList<>();
    /**
     * Formats the "last refreshed" label passed to the header-complete call.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private RedDotMessage redDotMessage;//提示数量 详情

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        status = arguments.getString("status");
        to_check = arguments.getBoolean("to_check");
        isWxBgCz = arguments.getBoolean("isWxBgCz");
        // Only an empty status loads at once. A null or non-empty status waits for
        // refreshDateByCondition or a pull-down.
        if ("".equals(status))
            queryCzAudit();
    }

    /**
     * Replaces every filter and restarts at page 1. The old rows stay on screen until getCzEvent
     * clears them when the page-1 result arrives.
     */
    public void refreshDateByCondition(String otherorme, String starttime, String endtime, String desc, String employeeId, String remarkdesc, boolean to_check) {
        this.otherorme = otherorme;
        this.starttime = starttime;
        this.endtime = endtime;
        this.desc = desc;
        this.employeeId = employeeId;
        this.remarkdesc = remarkdesc;
        this.to_check = to_check;
        page = 1;
        queryCzAudit();
    }

    private void queryCzAudit() {
        if (map == null)
            map = new HashMap<>();
        // The isWxBgCz branch sends a fixed type "2", an empty searchText, the status and the
        // page. It ignores the date, order, employee and remark filters.
        if (isWxBgCz) {
            map.put("type", "2");
            map.put("status", status);
            map.put("searchText", "");
            map.put("page", page + "");
            // `redDot` is added or removed here on each query, so the reused map follows the
            // current `to_check`.
            if (to_check)
                map.put("redDot", "1");
            else
                map.remove("redDot");
        } else {
            // Any of these filters may still be null here, and they are stored as null values in
            // the map.
            map.put("page", String.valueOf(page));
            map.put("otherorme", otherorme);
            map.put("starttime", starttime);
            map.put("endtime", endtime);
            map.put("desc", desc);
            map.put("status", status);
            if (to_check)
                map.put("redDot", "1");
            else
                map.remove("redDot");
            map.put("employeeId", employeeId);
            map.put("remarkdesc", remarkdesc);
        }
        // showLoading runs after the request is sent. Each result and error callback pairs it with
        // dismissLoading.
        persenter.queryCzAuditList(map, isWxBgCz);
        showLoading();
    }

    @Override
    public void initView() {
        tvNodata.setText("当前状态下，暂无产值事件");
        // A pull-down always reloads from page 1.
        prv.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                page = 1;
                queryCzAudit();
            }
        });
        prv.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The next page is requested only while something is already listed. On an empty
                // list this listener starts no query.
                if (listItems.size() > 0) {
                    page++;
                    queryCzAudit();
                }
            }
        });
    }

    /**
     * Creates the adapter and click listener once. Later calls pass the same listItems and the
     * current remarkdesc through setNewList.
     */
    private void updateListView() {
        if (czAuditAdapter == null) {
            czAuditAdapter = new CzAuditAdapter(listItems, getContext(), remarkdesc);
            lv.setAdapter(czAuditAdapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    // The section picks the entry in listItems, and the position picks the row
                    // inside that section's list.
                    ProductionValue production = listItems.get(section).getList().get(position);

                    Log.e("TAGzzzz", "onItemClick: " + production.getGrantType());
                    // czGrant rows open a native screen. An empty pvid with qufen "2" opens
                    // CzInvalidActivity. Any other empty pvid opens ProductionInfoActivity. A
                    // non-empty pvid opens AllotCzDetailActivity. Each uses request code 2, so
                    // onActivityResult can refresh the list.
                    if (production.getGrantType().equals("czGrant")) {
                        if (TextUtils.isEmpty(production.getPvid())) {
                            if ("2".equals(production.getQufen())) {
                                Intent intent = new Intent(getContext(), CzInvalidActivity.class);
                                intent.putExtra("eventInfo", production);
                                // showReject is true only when the row's redDot equals 1.
                                intent.putExtra("showReject", production.getRedDot() == 1);
                                intent.putExtra("searchStr", remarkdesc);
                                // Sends a null list when the red-dot message has not arrived yet,
                                // for example before the first page-1 result.
                                intent.putStringArrayListExtra("businessId", redDotMessage == null ? null : redDotMessage.getBusinessIdList());
                                startActivityForResult(intent, 2);
                            } else {
                                Intent intent = new Intent(getContext(), ProductionInfoActivity.class);
                                intent.putExtra("proValue", production);
                                intent.putExtra("searchStr", remarkdesc);
                                intent.putExtra("showReject", production.getRedDot() == 1);
                                intent.putStringArrayListExtra("businessId", redDotMessage == null ? null : redDotMessage.getBusinessIdList());
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            Intent intent = new Intent(getContext(), AllotCzDetailActivity.class);
                            intent.putExtra("grantId", production.getGrantid());
                            intent.putExtra("proValue", production);
                            intent.putExtra("isFromItem", true); //代表从 产值审核 页面进入
                            intent.putExtra("searchStr", remarkdesc);
                            intent.putExtra("showReject", production.getRedDot() == 1);
                            intent.putStringArrayListExtra("businessId", redDotMessage == null ? null : redDotMessage.getBusinessIdList());
                            startActivityForResult(intent, 2);
                        }
                    } else {
                        // The other grant types open a web page. An unrecognised type leaves
                        // ossxUrl empty, so the page parameter is blank.
                        String ossxUrl_but;
                        String ossxUrl = "";
                        String openLink = YqApplication.getToken().getToken();
                        String version = VersionUtil.getAppVersion();
                        if (production.getGrantType().equals("applyPauseCheck")) {
                            // For a pause check, status "3" or "4" selects the CheckPauseOk page.
                            // Any other status selects CheckPause.
                            if(production.getStatus().equals("3") ||production.getStatus().equals("4")){
                                ossxUrl = "/pages/CheckPauseOk/CheckPauseOk?grantId="+production.getGrantid();
                            }else {
                                ossxUrl = "/pages/CheckPause/CheckPause?grantId="+production.getGrantid();
                            }
                            Log.e("TAGzzzz", "onItemClick: "+production.getGrantid() + "  "+production.getRemark()+" "+production.getStatus());
                        }
                        // For checkGrant, only status "3" selects the CheckInfoOk page.
                        if (production.getGrantType().equals("checkGrant")) {
                            if(production.getStatus().equals("3")){
                                ossxUrl = "/pages/CheckInfoOk/CheckInfoOk?grantId="+production.getGrantid();
                            }else {
                                ossxUrl = "/pages/chackInfo/chackInfo?grantId="+production.getGrantid();
                            }
                            Log.e("TAGzzzz", "onItemClick: "+production.getGrantid() + "  "+production.getRemark()+" "+production.getStatus());
                        }
                        // The template page is keyed by checkedid, not by grantid like the other
                        // two types.
                        if (production.getGrantType().equals("applyCheckTemplate")) {
                            if(production.getStatus().equals("3")){
                                ossxUrl = "/pages/TempShOk/TempShOk?checkAuditId="+production.getCheckedid();
                            }else {
                                ossxUrl = "/pages/TempSh/TempSh?checkAuditId="+production.getCheckedid();
                            }
                            Log.e("TAGzzzz", "onItemClick: "+production.getGrantid() + "  "+production.getRemark()+" "+production.getStatus());
                        }

                        // Builds a query string carrying the session token, the app version, the
                        // phone, the server app URL, the page path and the row remark as the
                        // title. The values are joined as they are.
                        ossxUrl_but = YqConstants.getDK_Server_URL()+"?token="+openLink+"&appSource=android&appVersion="+version+"&phone="+YqApplication.getPhone()+"&url="+YqConstants.getSERVER()+"/app&page="+ossxUrl+"&title="+production.getRemark();
                        Intent intent = new Intent(CzAuditFragment.this.getContext(), BannerDetailActivity.class);
                        intent.putExtra("urlPic", ossxUrl_but);
                        intent.putExtra("type", 1);
                        intent.putExtra("title", "考勤打卡");
                        intent.putExtra("remark", "");
                        // Started without a request code, so returning from the web page does not
                        // refresh the list.
                        CzAuditFragment.this.startActivity(intent);
                    }
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
                }
            });
        } else {
            czAuditAdapter.setNewList(listItems, remarkdesc);
        }

        // With no rows, the list is swapped for the empty view. In to_check mode a back button
        // also appears that finishes the host activity, with its label chosen by isWxBgCz.
        if (listItems.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            if (to_check) {
                tvBack.setVisibility(View.VISIBLE);
                tvNodata.setText("当前状态下,暂无产值代办事件");
                if (isWxBgCz) {
                    tvBack.setText("返回无效包干产值");
                } else {
                    tvBack.setText("返回产值审批");
                }
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
            } else {
                tvBack.setVisibility(View.GONE);
            }
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从详情页返回后刷新列表
        if (requestCode == 5 && resultCode == 6) {
            // The pairs (5,6), (2,6) and (2,5) all cause the same header refresh. Any other pair,
            // such as a detail screen closed without a result, leaves the list unchanged.
            prv.headerRefreshing();
        } else if (requestCode == 2 && resultCode == 6) {
            prv.headerRefreshing();
        } else if (requestCode == 2 && resultCode == 5) {
            prv.headerRefreshing();
        }
    }

    @Override
    public CzAuditPersent oncreatPersenter() {
        return new CzAuditPersent();
    }

    @Override
    public void getCzEvent(List<ProductionValue> list) {
        dismissLoading();
        // A first-page result clears the old rows and asks the presenter for the red-dot message.
        // Later pages only end the footer animation and append.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
            persenter.getRedDotMessage();
        } else {
            prv.onFooterRefreshComplete();
        }
        // Starts from the title of the last existing section, so an appended page keeps filling
        // that section when its first rows share its date.
        String title = null;
        if (listItems.size() > 0) {
            title = listItems.get(listItems.size() - 1).getTitle();
        }
        ProductionValue production;
        long stamp;
        for (int i = 0; i < list.size(); i++) {
            production = list.get(i);
            String nowTime;
            // Rows without an operation time are grouped under an empty title.
            if (production.getOpertime() != null) {
                nowTime = YqDateUtil.appToWithLineTime((production.getOpertime()));
            } else {
                nowTime = "";
            }
            // A new section starts whenever the date changes. Equal dates that are not next to
            // each other therefore form separate sections.
            if (!nowTime.equals(title)) {
                item = new PinnedItem<>();
                // Only the first section of the whole list gets the date-range header instead of
                // its own date. `title` still becomes that row's
                // date, so later rows with the same date join this section.
                if (listItems.isEmpty()) {
                    if (TextUtils.isEmpty(starttime) && TextUtils.isEmpty(endtime)) {
                        try {
                            // 默认显示最近 90 天
                            stamp = (YqDateUtil.dateToStamp(YqDateUtil.getNowTime("yyyy-MM-dd")) - 3 * 30 * 24 * 60 * 60 * 1000L);
                            item.setTitle(YqDateUtil.stampToDate(stamp + "") + " ~ " + YqDateUtil.getNowTime("yyyy-MM-dd"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        item.setTitle(starttime + " ~ " + endtime);
                    }
                } else {
                    item.setTitle(nowTime);
                }
                listItems.add(item);
            }
            // item is either the section just created or the last one, which is carried over from
            // the previous row or page.
            item.getList().add(production);
            title = nowTime;
        }
        updateListView();
    }

    @Override
    public void getRedDotMessage(RedDotMessage redDotMessage) {
        // Records the current to_check on the message before storing it. The stored message
        // supplies the businessId list for the detail screens.
        redDotMessage.setTo_check(to_check);
        this.redDotMessage = redDotMessage;
        Log.e("INFO:CONSOLE", "getRedDotMessage: "+redDotMessage.getRedDotSize());
        // The host's red dot is set only when otherorme is not "2" and redDotSize is present and
        // not "0". Every other case clears it. Both branches cast the host to CzAuditHomeActivity.
        if (!"2".equals(otherorme) && redDotMessage != null && redDotMessage.getRedDotSize() != null && !redDotMessage.getRedDotSize().equals("0")) {
            ((CzAuditHomeActivity) activity).setRedDot(redDotMessage);
            Log.e("INFO:CONSOLE", "getRedDotMessage2: "+redDotMessage.getRedDotSize());
        } else {
            ((CzAuditHomeActivity) activity).setRedDot(null);
            Log.e("INFO:CONSOLE", "getRedDotMessage3: "+redDotMessage.getRedDotSize());
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // On a server error code, a failed footer load moves page back, so the next pull asks for
        // the same page again.
        getNetErrorCode(resultCode, msg);
        if (page == 1)
            prv.onHeaderRefreshComplete();
        else {
            prv.onFooterRefreshComplete();
            page--;
        }
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        // Handles a failed request in the same way as an error code: it ends the matching refresh
        // animation and rolls a footer page back.
        super.getNetFailure(error);
        if (page == 1)
            prv.onHeaderRefreshComplete();
        else {
            prv.onFooterRefreshComplete();
            page--;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_jk_audit_all;
    }
}
