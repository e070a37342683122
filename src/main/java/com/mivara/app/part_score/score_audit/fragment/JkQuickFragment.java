/*
 * Lists grant events fetched through JkEventPersent, grouped into sections by operation time, in a
 * PinnedHeaderListView with pull-to-refresh paging. refreshData stores the filters and builds the
 * request map. getJkEvents merges each returned page into listItems, and updateListView pushes
 * that list into a single JkAuditAdapter. Check boxes in the adapter update the host's check view
 * and set quickId, which quickEvent sends with a reason. checkJkEvent sends all checked ids, and
 * both success callbacks start a header refresh that reloads page 1; page, filters, map and
 * quickId are fields shared by all of these calls.
 */
package com.mivara.app.part_score.score_audit.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_task_execute.activity.AllotTaskScoreActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditDetailActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.part_score.score_audit.adapter.JkAuditAdapter;
import com.mivara.app.part_score.score_audit.entity.JkEventItem;
import com.mivara.app.part_score.score_audit.entity.JkEventVo;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.net.iview.IJkEventView;
import com.mivara.app.part_score.score_audit.net.persent.JkEventPersent;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class JkQuickFragment extends BaseFragment<IJkEventView, JkEventPersent> implements IJkEventView {

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Section currently being filled; it stays set between pages so a page that continues the last
     * title appends to it.
     */
    JkEventItem item;
    private JkAuditHomeActivity activity;
    /**
     * Sections accumulated across pages; cleared only when a page-1 result arrives.
     */
    private ArrayList<JkEventItem> listItems = new ArrayList<>();
    //适配器
    private JkAuditAdapter adapter;
    @BindView(R.id.prv)
    PullToRefreshView mPullToRefreshView;

    // 分区, 条目ListView
    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @Override
    protected void initData() {

        // The host must be a JkAuditHomeActivity, because the cast fails otherwise and later calls
        // rely on its check view and red-dot data.
        activity = ((JkAuditHomeActivity) getContext());
    }

    /**
     * Created once and reused for every request, so keys such as creatTime and redDot stay set
     * until they are overwritten or removed.
     */
    private HashMap<String, String> map;

    private String searchStr;

    private String tab;

    private String startDate;

    private String endDate;

    /**
     * Only a refresh=true call replaces the stored filters and resets paging; the pull listeners
     * pass refresh=false with the stored values, so they reload with the same filters and without
     * the loading dialog.
     */
    public void refreshData(boolean refresh, String tab, String startDate, String endDate, String searchStr, String order, String jkpersonid) {

        if (refresh) {
            page = 1;
            this.tab = tab;
            this.startDate = startDate;
            this.endDate = endDate;
            this.searchStr = searchStr;
            this.order = order;
            this.jkpersonid = jkpersonid;
            showLoading();
        }
        if (map == null) {
            map = new HashMap<String, String>();
        }
        map.put("type", this.tab);
        // The status filter is fixed at 4 for this list.
        map.put("status", "4");
        map.put("searchStr", this.searchStr);
        map.put("starttime", this.startDate);
        map.put("endtime", this.endDate);
        map.put("page", page + "");
        map.put("jkpersonid", this.jkpersonid);
        map.put("order", this.order);

        // Page 1 captures a fresh time value and drops creatTime, while later pages send that same
        // value, so every page of one listing is requested against the same moment.
        if(page==1){
            ccurrentInTime =  YqDateUtil.currentInTime();
            map.remove("creatTime");
        }else {
            map.put("creatTime", ccurrentInTime);
        }
        // redDot is added only while the host reports getToCheck; because the map is reused, the
        // key is not removed on later calls.
        if (((JkAuditHomeActivity) getContext()).getToCheck())
            map.put("redDot", 1 + "");

        // The presenter is created and attached on demand; if it still cannot be created, the
        // request is skipped silently.
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }
        if (persenter == null) {
            return;
        }
        persenter.requestJkEvent(map);
    }

    String ccurrentInTime;
    private void updateListView(final ArrayList<JkEventItem> list) {

        // An empty list swaps the pull view for the no-data panel; in to-check mode that panel
        // also offers a button that closes the host activity.
        if (list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
            if (((JkAuditHomeActivity) getContext()).getToCheck()) {
                tvBack.setVisibility(View.VISIBLE);
                tvNodate.setText("当前状态下,暂无奖扣代办事件");
                tvBack.setText("返回奖扣大厅");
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
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        //数据处理


        if (adapter == null) {

            // The adapter and both click listeners are built only on the first update, and later
            // updates only swap in the new list and search string.
            adapter = new JkAuditAdapter(list, getContext(), this.searchStr);
            lv.setAdapter(adapter);

            adapter.setOnCheckItemListener(new JkAuditAdapter.ICheckItemListener() {
                @Override
                public void onCheckItem() {
                    //获取到所有的组
                    List<JkEventItem> realList = adapter.getList();
                    // Recounts checks over all grants on every change. With exactly one check,
                    // quickId becomes its grant id and the view is shown as (true,true). With two
                    // or more, quickId is null and the last call is (true,false). With none, it
                    // ends at (false,false). For example, if only the second of three grants is
                    // checked, the first pass sets (false,false), the second sets (true,true), and
                    // the third changes nothing.
                    quickId = null;
                    int checkCount = 0;
                    for (int i = 0; i < realList.size(); i++) {
                        JkEventItem item = realList.get(i);
                        if (item.list != null && list.size() > 0) {

                            for (int j = 0; j < item.list.size(); j++) {

                                if (item.list.get(j).getCheck() != null)
                                    checkCount++;

                                if (checkCount > 1) {
                                    quickId = null;
                                    activity.setCheckViewVisiable(true, false);
                                } else {

                                    if (quickId == null && checkCount == 1) {
                                        activity.setCheckViewVisiable(true, true);
                                        quickId = item.list.get(j).getGrantid();
                                    } else if (quickId != null && checkCount != 0) {
                                    } else {
                                        quickId = null;
                                        activity.setCheckViewVisiable(false, false);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onItemClick(int section, int position) {
                    JkGrantNew jgn = adapter.getList().get(section).list.get(position);
                    // Grants without an event id cannot be opened.
                    if (TextUtils.isEmpty(jgn.getEventid())) return;

                    // Project type 1 opens the task-score screen and every other type opens the
                    // audit detail; both use request code 6, which onActivityResult matches.
                    if ("1".equals(jgn.getProjectType())) {

                        Intent intent = new Intent(getContext(), AllotTaskScoreActivity.class);
                        intent.putExtra("searchString", searchStr);
                        intent.putExtra("showTaskName", true);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        startActivityForResult(intent, 6);
                    } else {

                        Intent intent = new Intent(getContext(), JkAuditDetailActivity.class);
                        intent.putExtra("searchString", searchStr);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        startActivityForResult(intent, 6);
                    }
                }
            });

            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onSectionClick(AdapterView<?> adapterView, View view, int i, long l) {
                }

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long l) {
                    JkGrantNew jgn = adapter.getList().get(section).list.get(position);

                    // Scan-apply grants go to the hall by grant id before the event-id check, so
                    // they open even without an event id.
                    if (!TextUtils.isEmpty(jgn.getGrantType()) && "JifenScanApply".equals(jgn.getGrantType())) {
                        String grantId = jgn.getGrantid();
                        //关联奖扣大厅跳转
                        JkAuditHomeActivity.openJK(getContext(), grantId);
                        return;
                    }

                    if (TextUtils.isEmpty(jgn.getEventid())) return;

                    // Red-dot business ids are passed on only when the host has a red-dot message;
                    // otherwise the extra is null.
                    ArrayList<String> businessIds = activity.getRedDotMessage() == null ? null : activity.getRedDotMessage().getBusinessIdList();
                    if ("1".equals(jgn.getProjectType())) {

                        Intent intent = new Intent(getContext(), AllotTaskScoreActivity.class);
                        intent.putExtra("showTaskName", true);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putExtra("searchString", searchStr);
                        intent.putStringArrayListExtra("businessId", businessIds);
                        startActivityForResult(intent, 6);
                    } else {

                        Intent intent = new Intent(getContext(), JkAuditDetailActivity.class);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putExtra("searchString", searchStr);
                        intent.putStringArrayListExtra("businessId", businessIds);
                        startActivityForResult(intent, 6);
                    }
                }
            });

        } else {
            adapter.setNewList(list, searchStr);
        }
        // A first page scrolls back to the top and resets red dots, which are shown only outside
        // tab 3 and only when the message has at least one business id.
        if (page == 1) {
            lv.setSelection(0);


            if (!"3".equals(tab) && activity.getRedDotMessage() != null && activity.getRedDotMessage().getBusinessIdList() != null && activity.getRedDotMessage().getBusinessIdList().size() > 0) {
                adapter.setRedDot(activity.getRedDotMessage());
            } else
                adapter.setRedDot(null);

        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_jk_audit_all;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 from either detail screen starts a header refresh, so the list reloads
        // from page 1.
        if (requestCode == 6 && resultCode == 5) {
            mPullToRefreshView.headerRefreshing();
        }
    }

    /**
     * Next page to request; reset to 1 on refresh and increased only after a page that returned
     * results.
     */
    int page = 1;
    String order;
    String jkpersonid;

    /**
     * Collects the grant ids of checked items whose status is 1 or 2 into a comma list and sends
     * it for approval. For example, checked ids a and b build ",a,b", and dropping the first
     * character gives "a,b". With nothing selected, an empty string is sent.
     */
    public void checkJkEvent() {

        if (adapter == null) return;

        // Does nothing until the adapter exists, because the checks live in the adapter's list.
        List<JkEventItem> list = adapter.getList();
        if (sbCheckId == null)
            sbCheckId = new StringBuffer();
        else sbCheckId.setLength(0);

        for (int i = 0; i < list.size(); i++) {
            JkEventItem item = list.get(i);
            if (item.list != null && listItems.size() > 0) {


                for (int a = 0; a < item.list.size(); a++) {
                    JkGrantNew jgn = item.list.get(a);
                    if (jgn.getCheck() != null &&
                            (jgn.getStatus().equals("2") || jgn.getStatus().equals("1"))

                            )
                        sbCheckId.append(",").append(jgn.getGrantid());
                }
            }
        }
        if (sbCheckId .length() != 0)
            sbCheckId.deleteCharAt(0);

        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }
        if (persenter == null) {
            return;
        }
        persenter.checkJkEvent(sbCheckId.toString().trim());
    }

    /**
     * Sends the single grant id left in quickId by the last check callback together with the
     * reason; quickId is null unless exactly one item is checked.
     */
    public void quickEvent(String reason) {
        showLoading();

        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }
        if (persenter == null) {
            return;
        }
        persenter.quickJkEvent(quickId, reason);
    }

    @Override
    public void initView() {
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Loading more reuses the stored filters and the current page number.
                refreshData(false, tab, startDate, endDate, searchStr, order, jkpersonid);
            }

        });
        //下拉刷新监听器
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // page is reset here because refreshData resets it only when refresh is true.
                page = 1;
                refreshData(false, tab, startDate, endDate, searchStr, order, jkpersonid);
            }
        });

    }

    @Override
    public JkEventPersent oncreatPersenter() {
        return new JkEventPersent();
    }

    private String quickId;
    private StringBuffer sbCheckId;
    /**
     * Timestamp text shown as the last header-refresh time.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * 任务列表成功
     *
     * @param jkEventVo
     */
    @Override
    public void getJkEvents(JkEventVo jkEventVo) {
        dismissLoading();
        // Returns early if the pull view is already gone, so nothing is touched after the views
        // are unbound.
        if (mPullToRefreshView == null)
            return;
        // A first page closes the header pull, hides the check view and clears the old sections; a
        // later page only closes the footer pull.
        if (page == 1) {
            activity.setCheckViewVisiable(false,false);
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else
            mPullToRefreshView.onFooterRefreshComplete();

        // Starting from the last existing title lets a new page continue that section. For
        // example, if the last section is 05-01 and the page holds 05-01 and 05-02, the first
        // grant joins the old section and the second opens a new one. A null opertime is grouped
        // under an empty title.
        String temp = null;
        if (listItems.size() > 0)
            temp = listItems.get(listItems.size() - 1).title;


        for (int i = 0; i < jkEventVo.getResults().size(); i++) {
            JkGrantNew jgn = jkEventVo.getResults().get(i);
            String sTemp = jgn.getOpertime() != null ? jgn.getOpertime() : "";

            if (!sTemp.equals(temp)) {
                item = new JkEventItem();
                item.title = sTemp;
                listItems.add(item);
            }
            item.list.add(jgn);

            temp = sTemp;
        }

        updateListView(listItems);
        // An empty page leaves the page counter as it is, so the next footer pull asks for the
        // same page again.
        if (jkEventVo.getResults().size() > 0)
            page++;
    }

    /**
     * 任务列表失败
     *
     * @param code
     * @param msg
     */
    @Override
    public void getNetResultCode(int code, String msg) {

        dismissLoading();
        // A refused answer ends the pull as well, so the list can be pulled again.
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
        getNetErrorCode(code, msg);
    }

    @Override
    public void getCheckResult(NextGrantId success) {
        // The approval success message is shown, and the header refresh reloads page 1 with the
        // stored filters.
        showWarning("事件通过", 1);
        mPullToRefreshView.headerRefreshing();
    }

    @Override
    public void getQuickResult(NextGrantId quick) {

        // After a rejection the check view is hidden, because the reload replaces the checked
        // rows.
        dismissLoading();

        showWarning("驳回成功", 1);
        activity.setCheckViewVisiable(false,false);
        mPullToRefreshView.headerRefreshing();
    }

    @Override
    public void getNetError(String error) {

        // Both pull indicators are closed so the user can pull again after a failed request.
        dismissLoading();
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
        super.getNetFailure(error);
    }

    /**
     * Red dots can only be applied once the adapter exists; earlier calls are ignored.
     */
    public void refreshRedDot(RedDotMessage redDotMessage) {
        if (adapter != null)
            adapter.setRedDot(redDotMessage);
    }
}
