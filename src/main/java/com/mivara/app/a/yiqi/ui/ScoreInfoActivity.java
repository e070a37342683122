/*
 * Shows a list of help entries fetched from the server for help type "13", with video entries
 * first, and opens an image-text or video screen when a row is tapped. onCreate binds views and
 * sets up the action bar, then init wires swipe-to-refresh and the row click listener and starts
 * the first load through getHelpList. On a status 0 response, the callback stores the data in
 * tyHelps and calls setVideo, which rebuilds allTyHelps and installs a new adapter. The click
 * listener reads allTyHelps by position, so it depends on that list having the same order as the
 * adapter's rows.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.help.HelpGridAdapter;
import com.mivara.app.a.help.HelpImageTextActivity;
import com.mivara.app.a.help.HelpListVideoAdapter;
import com.mivara.app.a.help.HelpVideoActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.ScoreBean;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TyHelp;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by ScoreInfoActivity$$ViewBinder during ButterKnife.bind in onCreate, so it is null
     * until that call.
     */
    @Bind(R.id.pohelpLstView)
    ListView pohelpLstView;
    private ImageView search_img_deltext;
    private EditText et_search;
    private TextView text_search_cancel;
    private TableRow table_before_search;
    private Button btn_cancel;
    private SwipeRefreshLayout mSwipe;

    private AppPermission per;
    private Context context;
    private HelpGridAdapter adapter;

    private HelpListVideoAdapter listVideoAdapter;
    private TyHelp tyHelp;
    private List<TyHelp> tyHelps;

    /**
     * videoTyHelps and imageTyHelps are cleared and refilled on every load; allTyHelps is the
     * combined list given to the adapter and read by the click listener.
     */
    private List<TyHelp> videoTyHelps = new ArrayList<TyHelp>();
    private List<TyHelp> imageTyHelps = new ArrayList<TyHelp>();
    private List<TyHelp> allTyHelps = new ArrayList<TyHelp>();
    private List<ScoreBean> list;
    private String keyWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_info);
        // Binding must come before init, because init calls setOnItemClickListener on
        // pohelpLstView.
        ButterKnife.bind(this);
        context = this;
        configActionBar();
        init();
    }

    public void init() {
        mSwipe = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHelpList();
                mSwipe.setRefreshing(false);
            }
        });
        mSwipe.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        per = DbManager.getInstance().getPermission(true);

        configActionBar();
        // One TyHelp is kept as the request object and reused by every call to getHelpList, which
        // sets its filter fields before sending.
        if (tyHelp == null) tyHelp = new TyHelp();
        getHelpList();
        pohelpLstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "1" opens HelpImageTextActivity; every other type, including "2", opens
                // HelpVideoActivity. The two screens get different extra keys: the share link goes
                // under "share" for image-text and under "surl" for video, and the image-text
                // screen gets the description as "title" and the title as "content".
                if (allTyHelps.get(position).getType().equals("1")) {
                    Intent i = new Intent(context, HelpImageTextActivity.class);
                    i.putExtra("url", allTyHelps.get(position).getContent());
                    i.putExtra("title", allTyHelps.get(position).getDescription());
                    i.putExtra("share", allTyHelps.get(position).getShareUrl());
                    i.putExtra("content", allTyHelps.get(position).getTitle());
                    startActivity(i);
                } else {
                    Intent i = new Intent(context, HelpVideoActivity.class);
                    i.putExtra("url", allTyHelps.get(position).getContent());
                    i.putExtra("surl", allTyHelps.get(position).getShareUrl());
                    i.putExtra("title", allTyHelps.get(position).getTitle());
                    startActivity(i);

                }

            }
        });

    }

    /**
     * Replaces the default title and home icon with the action_bar_message layout, sets its title
     * text and sends back-box clicks to onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("积分资讯");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * 获取帮助列表API
     */
    private void getHelpList() {
        YqApiClient apiClient = new YqApiClient();
        // These filter values are written onto the shared tyHelp before each request, so every
        // refresh asks for the same list.
        tyHelp.setHelptype("13");
        tyHelp.setIsandroid("1");
        apiClient.getHelpList(tyHelp, new Callback<ReturnVo<List<TyHelp>>>() {
            @Override
            public void success(ReturnVo<List<TyHelp>> listReturnVo, Response response) {
                // Status 999 shows a log-in-again dialog, 1999 clears the stored token, resets the
                // application token to an empty SysToken and shows the message, and 0 loads the
                // data. Any other code changes nothing. Retrofit delivers this callback on the
                // Android main thread, which setVideo needs because it sets the list adapter.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ScoreInfoActivity.this, listReturnVo
                            .getMessage());
                }else if(listReturnVo.getStatusCode() == 1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), ScoreInfoActivity.this);
                } else if (listReturnVo != null
                        && listReturnVo.getStatusCode() == 0) {
                    tyHelps = listReturnVo.getData();
                    Log.i("TYHELP", tyHelps.toString());
                    setVideo();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // On failure the error is only logged and the list keeps whatever it showed
                // before.
                Log.i("TYHELP", "连接失败" + retrofitError.getMessage());
            }
        });
    }


    /**
     * Splits the entries into two groups and joins them with videos first, keeping the order
     * within each group. Example: entries A(type "1"), B("2"), C("3"), D("2") give video [B, D],
     * image [A, C], and allTyHelps [B, D, A, C].
     */
    private void setVideo() {

        videoTyHelps.clear();
        imageTyHelps.clear();
        for (int i = 0; i < tyHelps.size(); i++) {
            if (tyHelps.get(i).getType().equals("2")) {
                videoTyHelps.add(tyHelps.get(i));
            } else {
                imageTyHelps.add(tyHelps.get(i));
            }
        }

        allTyHelps.clear();
        allTyHelps.addAll(videoTyHelps);
        allTyHelps.addAll(imageTyHelps);

        // A new adapter is built on every load instead of notifying the old one.
        listVideoAdapter = new HelpListVideoAdapter(allTyHelps, context, keyWords);
        pohelpLstView.setAdapter(listVideoAdapter);
    }


    @Override
    public void onClick(View v) {
        // Only the action bar back box is handled; it closes this screen.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}
