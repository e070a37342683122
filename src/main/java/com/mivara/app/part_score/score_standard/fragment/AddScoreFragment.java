/*
 * Shows a two-level expandable list of JkType groups with their JkEvent children and reports which
 * event is picked. A caller creates it with newInstance, passing an event id and type id that
 * onCreate reads back as the wished-for initial pick, then pushes data in through setAddList.
 * setAddList keeps the list and hands it to updateElv, which builds the adapter on the first
 * non-empty list and only swaps its data afterwards. The getters read the adapter's
 * selectGroupPosition and selectChildPosition, where -1 means nothing is picked, and index into
 * the same list the fragment holds.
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
 * 加分标准
 */

public class AddScoreFragment extends BaseFragment {

    @BindView(R.id.elv_sent_wages)
    ExpandableListView elvSentWages;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private AwardStandardAdapter adapter;
    private List<JkType> addList;
    private String eventId;
    private String jktypeid;

    /**
     * Arguments travel in the fragment's Bundle so they are still there if the fragment is
     * recreated; onCreate reads them back under the same two keys.
     */
    public static AddScoreFragment newInstance(String eventId, String jktypeid) {

        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        args.putString("jktypeid", jktypeid);
        AddScoreFragment fragment = new AddScoreFragment();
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
     * The list is stored before updateElv runs because the getters index into addList with
     * positions the adapter holds for this same list.
     */
    public void setAddList(List<JkType> addScoreList, boolean oprationName) {
        this.addList = addScoreList;
        updateElv(addScoreList, oprationName);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Returns null while either position is -1; otherwise the two positions index addList
     * directly, so group 1, child 0 gives the first event of the second group.
     */
    public JkEvent getSleJkType() {
        if (adapter != null && addList != null && addList.size() > 0 && adapter.selectGroupPosition != -1 && adapter.selectChildPosition != -1) {
            return addList.get(adapter.selectGroupPosition).getList().get(adapter.selectChildPosition);
        } else {
            return null;
        }
    }

    /**
     * Gives the name of the group holding the picked event, or null while nothing is picked.
     */
    public String getSleParentType() {
        if (adapter != null && adapter.selectGroupPosition != -1 && adapter.selectChildPosition != -1) {
            return addList.get(adapter.selectGroupPosition).getJkname();
        } else {
            return null;
        }
    }

    /**
     * Same test as getSleParentType, returning the group's type id instead of its name.
     */
    public String getSleParentId() {
        if (adapter != null && adapter.selectGroupPosition != -1 && adapter.selectChildPosition != -1) {
            return addList.get(adapter.selectGroupPosition).getJktypeid();
        } else {
            return null;
        }
    }


    /**
     *
     * @param addScoreList
     * @param isExpand 设置一二级列表是否展开
     */
    private void updateElv(List<JkType> addScoreList, boolean isExpand) {
        // A null or empty list shows the no-data view, clears any selection and returns before
        // the adapter's list is touched.
        if (addScoreList == null || addScoreList.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            elvSentWages.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.selectGroupPosition = -1;
                adapter.selectChildPosition = -1;
            }
            return;
        } else {
            rlNodate.setVisibility(View.GONE);
            elvSentWages.setVisibility(View.VISIBLE);
        }

        // On the first non-empty list the adapter is built and, when both arguments are non-empty,
        // the event whose type id and event id both equal them is preselected.
        if (adapter == null) {
            adapter = new AwardStandardAdapter(addScoreList, getContext());
            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(jktypeid)) {
                for (int i = 0; i < addScoreList.size(); i++) {
                    for (int j = 0; j < addScoreList.get(i).getList().size(); j++) {
                        JkEvent tempEvent = addScoreList.get(i).getList().get(j);
                        if (tempEvent.getJktypeid().equals(jktypeid) && tempEvent.getEventid().equals(eventId)) {
                            // Example: arguments matching the third event of the second group
                            // store group 1 and child 2.
                            adapter.selectGroupPosition = i;
                            adapter.selectChildPosition = j;
                            break;
                        }
                    }
                }
            }
            elvSentWages.setAdapter(adapter);
            // Only the preselected group is expanded on this first build; isExpand is not used on
            // this path.
            if (adapter.selectGroupPosition != -1 && adapter.selectChildPosition != -1) {
                elvSentWages.expandGroup(adapter.selectGroupPosition);
            }
        } else {
            // Later lists drop the earlier pick, since old positions may point past the new list's
            // bounds.
            adapter.selectGroupPosition = -1;
            adapter.selectChildPosition = -1;

            adapter.setNewList(addScoreList);
            // Every group is then expanded or collapsed together according to isExpand.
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
     * No presenter is created; data reaches this fragment only through setAddList.
     */
    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    /**
     * Same layout as SubScoreFragment, which binds the same two view ids.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_sent_wages;
    }
}
