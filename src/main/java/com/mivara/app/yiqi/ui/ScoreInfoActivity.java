/*
 * Shows a pull-to-refresh list of help entries for the points-information screen. getHelpList
 * sends the shared request object tyHelp with fixed category values. On status 0, setVideo splits
 * the items into video entries and the rest, joins them into allTyHelps with videos first, and
 * installs a new adapter. The item click listener indexes the same allTyHelps, so list order and
 * click targets stay aligned. Status 999 shows a log-in-again dialog, and 1999 clears the stored
 * token and marks the user as logged out.
 */
package com.mivara.app.yiqi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.help_center.activity.HelpImageTextActivity;
import com.mivara.app.help_center.activity.HelpVideoNewActivity;
import com.mivara.app.help_center.adapter.HelpGridAdapter;
import com.mivara.app.help_center.adapter.HelpListVideoAdapter;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.TyHelp;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreInfoActivity extends BaseActivity implements View.OnClickListener {

    private SwipeRefreshLayout mSwipe;
    /**
     * Filled by ButterKnife.bind in onCreate through ScoreInfoActivity_ViewBinding; it stays null
     * until then.
     */
    @BindView(R.id.pohelpLstView)
    ListView pohelpLstView;

    private Context context;
    private TableRow table_before_search;
    private Button btn_cancel;
    private EditText et_search;
    private String keyWords;
    private ImageView search_img_deltext;
    private TextView text_search_cancel;
    private HelpGridAdapter adapter;
    private HelpListVideoAdapter listVideoAdapter;
    private TyHelp tyHelp;
    private AppPermission per;
    private  List<ScoreBean>list;
    private List<TyHelp> tyHelps;
    private List<TyHelp> videoTyHelps = new ArrayList<>();
    private List<TyHelp> imageTyHelps = new ArrayList<>();
    /**
     * Holds the order shown in the list; setVideo rebuilds it on each successful load, and the
     * click listener reads it by position.
     */
    private List<TyHelp> allTyHelps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_info);
        isFullScreen(findViewById(R.id.rl_title));
        // Binding has to run before init, which sets the item click listener on pohelpLstView.
        ButterKnife.bind(this);
        context = this;
        configActionBar();
        init();
    }

    /**
     * 初始化方法
     */
    public void init() {
        mSwipe = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right after the request is sent, not when the
                // asynchronous answer arrives.
                getHelpList();
                mSwipe.setRefreshing(false);
            }
        });
        mSwipe.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        per = DbManager.getInstance().getPermission(true);
        configActionBar();
        // Created once and reused as the request body for every load, including refreshes.
        if (tyHelp == null) {
            tyHelp = new TyHelp();
        }
        getHelpList();
        pohelpLstView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Type is compared as a string. "1" opens the image-text page, with the entry's
            // description as its title and the entry's title as its content. Any other value opens
            // the video page, with the content field as the URL.
            if (allTyHelps.get(i).getType().equals("1")) {
                //图文界面
                Intent intent = new Intent(context, HelpImageTextActivity.class);
                intent.putExtra("title", allTyHelps.get(i).getDescription());
                intent.putExtra("share", allTyHelps.get(i).getShareUrl());
                intent.putExtra("content", allTyHelps.get(i).getTitle());
                startActivity(intent);
            } else {
                //视频界面
                Intent intent = new Intent(context, HelpVideoNewActivity.class);
                intent.putExtra("url", allTyHelps.get(i).getContent());
                intent.putExtra("surl", allTyHelps.get(i).getShareUrl());
                intent.putExtra("title", allTyHelps.get(i).getTitle());
                startActivity(intent);
            }
        });

    }


    /**
     * 上标栏
     */
    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("积分资讯");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }

    /**
     * 请求列表数据
     */
    private void getHelpList() {
        YqApiClient restClient = new YqApiClient();
        // Category "13" and the Android flag "1" are set again on every call, overwriting whatever
        // tyHelp held.
        tyHelp.setHelptype("13");
        tyHelp.setIsandroid("1");
        restClient.getHelpList(tyHelp, new Callback<ReturnVo<List<TyHelp>>>() {
            @Override
            public void success(ReturnVo<List<TyHelp>> result, Response response) {
                // Other non-zero codes fall through every branch and leave the list unchanged.
                if (result.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ScoreInfoActivity.this,
                            result.getMessage());
                } else if (result.getStatusCode() == 1999) {
                    clearTokenDb(); // 清空表中的数据
                    YqApplication.setToken(new SysToken());
                    setNotWork(result.getMessage(), ScoreInfoActivity.this);//设置未登录
                } else if (result != null && result.getStatusCode() == 0) {
                    tyHelps = result.getData();
                    Log.i("TYHELP",tyHelps.toString());
                    setVideo();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                    // Failures are only logged; the list keeps its previous contents.
                    Log.i("TYHELP","连接失败"+error.getMessage());
            }
        });
    }

    /**
     * 将请求的数据添加进数据
     */
    private void setVideo() {
        // Example: entries A, B, C, D with types 1, 2, 1, 2 are shown as B, D, A, C, because order
        // within each group is kept.
        videoTyHelps.clear();
        imageTyHelps.clear();
        for (int x=0;x<tyHelps.size();x++){
            if (tyHelps.get(x).getType().equals("2")){
                videoTyHelps.add(tyHelps.get(x));
            }else {
                imageTyHelps.add(tyHelps.get(x));
            }
        }
        allTyHelps.clear();
        allTyHelps.addAll(videoTyHelps);
        allTyHelps.addAll(imageTyHelps);
        // keyWords is handed to the adapter as is; it is never assigned in this class.
        listVideoAdapter = new HelpListVideoAdapter(allTyHelps, context,keyWords);
        pohelpLstView.setAdapter(listVideoAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.msgActionBarBoxBack) {
            finish();
        }
    }
}
