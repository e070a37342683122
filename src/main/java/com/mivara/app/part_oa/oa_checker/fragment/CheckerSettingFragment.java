/*
 * Shows a settings screen for one type: a header with the type name, and a list of setting groups
 * that starts with three placeholder groups and can grow from a footer button. The type name and
 * type travel in the arguments bundle. onCreateView reads them and binds the views, and initView
 * then fills the header and builds the list. The adapter, the footer click and initView all work
 * on the same checkerSettings list. A group's select action opens ChoseTimeActivity for a result
 * under request code SELCET.
 */
package com.mivara.app.part_oa.oa_checker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_checker.activity.ChoseTimeActivity;
import com.mivara.app.part_oa.oa_checker.adapter.CheckerSettingAdapter;
import com.mivara.app.part_oa.oa_checker.entity.CheckerSetting;
import com.mivara.app.yiqi.base.BasePersenter;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class CheckerSettingFragment extends BaseFragment {


    /**
     * Request code passed to startActivityForResult when ChoseTimeActivity is opened.
     */
    private static final int SELCET = 1001;
    private static final int UPDATECHECK = 1002;
    private String typeName;
    private String type;

    /**
     * Shared by reference with the adapter, so when the footer click appends an entry here, the
     * adapter shows it after the notify.
     */
    private List<CheckerSetting> checkerSettings;
    private CheckerSettingAdapter checkerSettingAdapter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.checker_setting_recyclerview)
    RecyclerView checkerSettingRecyclerview;

    /**
     * The system uses this public no-argument constructor when it recreates the fragment, and
     * restores the arguments saved by the other constructor.
     */
    public CheckerSettingFragment() {
    }

    /**
     * typeName is shown in the header and passed as the "title" extra to ChoseTimeActivity. Both are
     * kept in the arguments, which the system hands back when it recreates the fragment.
     */
    public CheckerSettingFragment(String typeName, String type) {
        Bundle args = new Bundle();
        args.putString("typeName", typeName);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        tvTypeName.setText(typeName);
        // Each call builds a fresh list of three groups named with their index, "条件组0" to "条件组2".
        // Groups added earlier from the footer are not kept.
        checkerSettings = new ArrayList<>();
        for(int i=0;i<3;i++){
            CheckerSetting para = new CheckerSetting();
            // Each group starts with an empty, non-null member list.
            para.setCheckMemberList(new ArrayList<>());
            para.setName("条件组"+i);
            checkerSettings.add(para);
        }
        initRecycleView();
    }



    private void initRecycleView() {
        // A recreated view brings a new RecyclerView with no layout manager, so one is set on
        // every call.
        checkerSettingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only once, so the footer is attached only once. Later calls give
        // it to the view's new list and swap in the current list.
        if (checkerSettingAdapter == null) {
            checkerSettingAdapter = new CheckerSettingAdapter(checkerSettings, new CheckerSettingAdapter.SelectListener() {
                @Override
                public void selectListener() {

                    Intent intent = new Intent(getActivity(), ChoseTimeActivity.class);
                    intent.putExtra("title", typeName);
                    startActivityForResult(intent, SELCET);
                }

                @Override
                public void updateCheck() {

                }
            });
            // bindToRecyclerView attaches the adapter to the list view before the footer is added.
            checkerSettingAdapter.bindToRecyclerView(checkerSettingRecyclerview);
            checkerSettingAdapter.addFooterView(initFootView());
        } else {
            checkerSettingRecyclerview.setAdapter(checkerSettingAdapter);
            checkerSettingAdapter.setNewData(checkerSettings);
        }
    }

    private View initFootView() {
        // Inflated with no parent, so the adapter decides where the footer is placed.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.foot_add_check_setting_layout, null);
        footerView.findViewById(R.id.tab_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a group with a fixed name and redraws the whole list.
                CheckerSetting para = new CheckerSetting();
                para.setCheckMemberList(new ArrayList<>());
                para.setName("条件组添加的");
                checkerSettings.add(para);
                checkerSettingAdapter.notifyDataSetChanged();

            }
        });
        return footerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must have been set, as the two-argument constructor does, because
        // getArguments() returns null otherwise.
        typeName = getArguments().getString("typeName");
        type = getArguments().getString("type");
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view returned by the base class.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public BasePersenter oncreatPersenter() {
        // Returns no presenter, since this screen makes no requests.
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.checker_setting_fragment;
    }
}
