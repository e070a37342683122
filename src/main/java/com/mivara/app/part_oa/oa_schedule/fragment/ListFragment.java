/*
 * Shows one group of people for a meeting in a RecyclerView with pull-to-refresh. onCreateView
 * inflates the layout and calls init, which sets up the list and swipe control and reads type,
 * staut and the meeting record from the arguments. onResume then calls refresh, so those arguments
 * are in place before the first request. refresh asks the server for the meeting by its ID,
 * replaces the stored record with the reply, and builds a new adapter over the one people list
 * that type and staut select.
 */
package com.mivara.app.part_oa.oa_schedule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivara.app.part_oa.oa_schedule.adapter.RecyclerViewConAdapter;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.ralledor.app.R;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ListFragment extends Fragment {
    private View v;
    private RecyclerView recyclerView;
    private RecyclerViewConAdapter adapter;
    private SwipeRefreshLayout mSwipe;
    private String type;
    private String staut;//ok,no;
    private OaMeet oaMeet;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.fragment_list,container,false);
        init();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The arguments must exist and hold non-null "type", "staut" and "oameet" values, because
     * refresh calls equals on the first two and getMeetID on the third.
     */
    private void init(){
        recyclerView=v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //刷新控件
        mSwipe = (SwipeRefreshLayout) v.findViewById(R.id.id_swipe_ly);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refresh only starts an asynchronous request, so the spinner is hidden right
                // away, before the reply arrives.
                refresh();
                // 将下拉进度收起来
                mSwipe.setRefreshing(false);
            }
        });
        // 设置下拉进度的颜色
        mSwipe.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        type=getArguments().getString("type");
        staut=getArguments().getString("staut");
        oaMeet= (OaMeet) getArguments().getSerializable("oameet");
    }

    private void refresh(){
        YqApiClient client = new YqApiClient();
        // Only the meeting ID is sent; every other field of the request object stays null.
        OaMeet oaMeet1=new OaMeet();
        oaMeet1.setMeetID(oaMeet.getMeetID());
        client.getSingleConference(oaMeet1, new Callback<ReturnVo<OaMeet>>() {
            @Override
            public void success(ReturnVo<OaMeet> returnVo, Response response) {
                // A null reply or any non-zero status code returns early, leaving the current
                // adapter and stored record unchanged.
                if (returnVo == null || returnVo.getStatusCode() != 0) return;
                // The stored record is replaced, so the next refresh sends the ID taken from this
                // reply.
                oaMeet=returnVo.getData();
                // Example: type "2" with staut "no" skips the sign branch and shows noConfirmList,
                // while type "1" with staut "ok" shows okSignList.
                if(type.equals("1")){
                    if(staut.equals("ok")){
                        adapter=new RecyclerViewConAdapter(getActivity(), (ArrayList<OaMeetingPeople>) oaMeet.getOkSignList(),staut,type);
                    }else {
                        adapter=new RecyclerViewConAdapter(getActivity(), (ArrayList<OaMeetingPeople>) oaMeet.getNoSignList(),staut,type);
                    }
                }else {
                    if(staut.equals("ok")){
                        adapter=new RecyclerViewConAdapter(getActivity(), (ArrayList<OaMeetingPeople>) oaMeet.getOkConfirmList(),staut,type);
                    }else {
                        adapter=new RecyclerViewConAdapter(getActivity(), (ArrayList<OaMeetingPeople>) oaMeet.getNoConfirmList(),staut,type);
                    }

                }
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void failure(RetrofitError retrofitError) {

            }
        });
    }

}
