/*
 * Displays a two-level expandable list of JkType groups and their JkEvent children and exposes the
 * picked event, its group name and its group id. newInstance packs an event id and type id that
 * onCreate restores as the initial pick; setSubList then stores the list and passes it to
 * updateElv. The adapter is built once, on the first non-empty list, and afterwards only receives
 * new data with its pick cleared. The getters read the adapter's two position fields, -1 meaning
 * no pick, and index into subList.
 */
package com.mivara.app.part_score.score_standard.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_score.score_standard.adapter.AwardStandardAdapter;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.JkType;
import com.ralledor.app.R;

import java.util.List;

/**
 * 减分标准
 */

public class SubScoreFragment extends BaseFragment {

    @BindView(R.id.elv_sent_wages)
    ExpandableListView elvSentWages;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private AwardStandardAdapter adapter;
    private List<JkType> subList;
    private String eventId;
    private String jktypeid;

    /**
     * The two ids are only used when the adapter is first built, to preselect a matching event.
     */
    public static SubScoreFragment newInstance(String eventId, String jktypeid) {

        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        args.putString("jktypeid", jktypeid);
        SubScoreFragment fragment = new SubScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        eventId = bundle.getString("eventId");
        jktypeid = bundle.getString("jktypeid");
    }

    /**
     * Returns null while either position is -1; otherwise group and child positions index subList
     * directly, so 0 and 3 give the fourth event of the first group.
     */
    public JkEvent getSleJkType() {
        if (adapter != null && adapter.selectGroupPosition != -1 && adapter.selectChildPosition != -1) {
            return subList .get(adapter.selectGroupPosition).getList().get(adapter.selectChildPosition);
        } else {
            return null;
        }
    }

    /**
     * Name of the group holding the pick, or null without one.
     */
    public String getSleParentType() {
        if (adapter != null && adapter.selectGroupPosition != -1 && adapter.selectChildPosition != -1) {
            return subList.get(adapter.selectGroupPosition).getJkname();
        } else {
            return null;
        }
    }

    /**
     * Type id of that same group, under the same test.
     */
    public String getSleParentId() {
        if (adapter != null && adapter.selectGroupPosition != -1 && adapter.selectChildPosition != -1) {
            return subList.get(adapter.selectGroupPosition).getJktypeid();
        } else {
            return null;
        }
    }




    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * subList is set first because the getters index into it with the adapter's positions.
     */
    public void setSubList(List<JkType> addScoreList, boolean oprationName) {
        this.subList = addScoreList;
        updateElv(addScoreList, oprationName);
    }

    /**
     * isExpand only matters once the adapter exists; the first build expands just the preselected
     * group.
     */
    private void updateElv(List<JkType> addScoreList, boolean isExpand) {
        // A null or empty list shows the no-data view, clears any selection on the adapter and
        // returns.
        if (addScoreList == null || addScoreList.size() == 0) {
            if (adapter != null) {
                adapter.selectGroupPosition = -1;
                adapter.selectChildPosition = -1;
            }
            rlNodate.setVisibility(View.VISIBLE);
            elvSentWages.setVisibility(View.GONE);
            return;
        } else {
            rlNodate.setVisibility(View.GONE);
            elvSentWages.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new AwardStandardAdapter(addScoreList, getContext());
            // Preselection needs both arguments non-empty; an event matches only when its type id
            // and event id both equal them.
            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(jktypeid)) {
                for (int i = 0; i < addScoreList.size(); i++) {
                    for (int j = 0; j < addScoreList.get(i).getList().size(); j++) {
                        JkEvent tempEvent = addScoreList.get(i).getList().get(j);
                        if (tempEvent.getJktypeid().equals(jktypeid) && tempEvent.getEventid().equals(eventId)) {
                            // Example: a match at the second event of the first group stores 0 and
                            // 1.
                            adapter.selectGroupPosition = i;
                            adapter.selectChildPosition = j;
                            break;
                        }
                    }
                }
            }
            elvSentWages.setAdapter(adapter);
            // Expanding the preselected group puts the pick in view on first display.
            if (adapter.selectGroupPosition != -1 && adapter.selectChildPosition != -1) {
                elvSentWages.expandGroup(adapter.selectGroupPosition);
            }
        } else {
            // Positions from the old list are dropped so the getters do not read old indices
            // against the new list.
            adapter.selectGroupPosition = -1;
            adapter.selectChildPosition = -1;

            adapter.setNewList(addScoreList);
            // All groups open or close together.
            for (int i = 0; i < addScoreList.size(); i++) {
                if (isExpand) {
                    elvSentWages.expandGroup(i);
                } else {
                    elvSentWages.collapseGroup(i);
                }
            }
        }
    }

    /**
     * Returns no presenter; the list arrives only through setSubList.
     */
    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    /**
     * Uses the same layout as AddScoreFragment, so the same two views are bound.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_sent_wages;
    }
}
