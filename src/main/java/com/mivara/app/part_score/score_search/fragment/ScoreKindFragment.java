/*
 * Shows a list of score kinds, or a no-data placeholder when there are none. It loads nothing
 * itself; it only displays what its owner passes to setListData.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_score.score_search.adapter.ScoreKindAdapter;
import com.mivara.app.part_score.score_search.entity.ScoreKindVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.ralledor.app.R;

import java.util.ArrayList;

public class ScoreKindFragment extends BaseFragment {
    @BindView(R.id.lv_kind)
    ListView lvKind;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * The adapter is created on the first non-empty list and reused afterwards. Later lists
     * replace its data, not the adapter itself.
     */
    private ScoreKindAdapter adapter;

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_score_kind_count;
    }

    public void setListData(ArrayList<ScoreKindVo> listData) {
        // A null or empty list shows the placeholder and leaves any existing adapter, with its old
        // rows, behind the hidden list. Both views are dereferenced, so they must already be
        // bound.
        if (listData==null||listData.size()==0){
            lvKind.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else {
            lvKind.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
            if (adapter==null){
                adapter = new ScoreKindAdapter(getContext(),listData);
                lvKind.setAdapter(adapter);
            }else {
                adapter.setNewData(listData);
            }
        }
    }
}
