/*
 * Shows one participant list of an OaMeet in a vertical RecyclerView. Its arguments, set by
 * ConferenceFragmentAdapter, choose the list. Type "1" selects the signed-in or not-signed-in
 * list, and any other type the confirmed or unconfirmed list. A staut of "ok" picks the first of
 * each pair. The same type and staut go on to RecyclerViewConAdapter, which uses them to pick each
 * row's status text.
 */
package com.mivara.app.a.schedule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.app.a.schedule.adapter.RecyclerViewConAdapter;
import com.mivara.app.a.schedule.vo.OaMeet;
import com.ralledor.app.R;

import java.util.ArrayList;

public class ListFragment extends Fragment {
    private View v;
    private RecyclerView recyclerView;
    private RecyclerViewConAdapter adapter;
    private OaMeet oaMeet;
    private String staut, type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_list, container, false);
        init();
        return v;
    }

    private void init() {
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        type = getArguments().getString("type");//1是签到2是确认
        staut = getArguments().getString("staut");//确认或者未确认
        // The arguments must be set before onCreateView, because they are read without null
        // checks. The raw ArrayList casts below require the OaMeet getters to return ArrayList
        // instances, or a ClassCastException follows.
        oaMeet = (OaMeet) getArguments().getSerializable("oameet");

        if (type.equals("1")) {
            if (staut.equals("ok")) {
                adapter = new RecyclerViewConAdapter(getActivity(), (ArrayList) oaMeet.getOkSignList(), staut, type);
            } else {
                adapter = new RecyclerViewConAdapter(getActivity(), (ArrayList) oaMeet.getNoSignList(), staut, type);
            }
        } else {
            if (staut.equals("ok")) {
                adapter = new RecyclerViewConAdapter(getActivity(), (ArrayList) oaMeet.getOkConfirmList(), staut, type);
            } else {
                adapter = new RecyclerViewConAdapter(getActivity(), (ArrayList) oaMeet.getNoConfirmList(), staut, type);
            }
        }
        recyclerView.setAdapter(adapter);
    }
}
