/*
 * Shows a help screen with two parts: a grid of topic tiles built from the user's stored
 * permissions, and a list of help articles fetched from the server. Tapping a tile opens
 * HelpContentActivity with a numeric topic code, and tapping an article opens an image-text or a
 * video page depending on its type. The "更多" tile appends extra tiles, and btn_cancel shrinks the
 * grid back to its first eight. Typing in the search box puts the trimmed text into the shared
 * tyHelp request object as its title, hides the grid and fetches again, as does swipe-to-refresh.
 * Each fetch carries a sequence number, so only the newest reply replaces the list, which setVideo
 * orders with videos first.
 */
package com.mivara.app.a.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.ScoreBean;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TyHelp;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.SettingFeedbackActivity;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate, so it is null
     * until then.
     */
    @Bind(R.id.helpcenterGrid)
    GridView helpcenterGrid;
    @Bind(R.id.pohelpLstView)
    ListView pohelpLstView;
    private HelpGridAdapter adapter;
    /**
     * Backing list of the grid adapter; setData and addData change it in place and then the
     * adapter is notified, so the adapter keeps seeing the same list object.
     */
    private List<ScoreBean> list;
    private Context context;
    private Button btn_cancel;
    /**
     * Permission flags read once in init; they decide which tiles setData and addData add and are
     * sent as the "helprole" extra.
     */
    private AppPermission per ;

    private EditText et_search;

    private TableRow table_before_search;

    private TextView text_search_cancel;

    private List<TyHelp> tyHelps;
    private HelpListVideoAdapter listVideoAdapter;
    private SwipeRefreshLayout mSwipe;
    /**
     * One request object reused for every fetch; its title holds the current search keyword, and
     * an empty title is sent when the box is empty.
     */
    private TyHelp tyHelp;
    /**
     * Trimmed search text, handed to each new list adapter; it stays null until the search text
     * first changes.
     */
    private String keyWords;
    private ImageView search_img_deltext;

    private List<TyHelp> videoTyHelps = new ArrayList<>();
    private List<TyHelp> imageTyHelps = new ArrayList<>();
    /**
     * Same list object the article adapter is built on, so a click position indexes it directly.
     */
    private List<TyHelp> allTyHelps = new ArrayList<>();
    /**
     * Raised on every fetch; a reply is applied only if its captured number still equals this
     * field, that is, if no later fetch has started.
     */
    private int helpRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Must run before init, which uses helpcenterGrid and pohelpLstView.
        ButterKnife.bind(this);
        context = this;
        configActionBar();
        init();
    }
    /**
     * Order matters here: per must be loaded before setData reads it, and tyHelp must exist before
     * getHelpList and the text watcher touch it.
     */
    public  void  init(){
        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        mSwipe = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHelpList();
                // The fetch is asynchronous, so the spinner is stopped right away and does not
                // wait for the reply.
                mSwipe.setRefreshing(false);
            }
        });
        mSwipe.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        btn_cancel  = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        per =  DbManager.getInstance().getPermission(true);
        list = new ArrayList<>();
        setData();
        adapter = new HelpGridAdapter(list, context);
        helpcenterGrid.setAdapter(adapter);
        setListener();
        configActionBar();
        // Creates the shared filter object only once, so its title stays empty until the user
        // types.
        if (tyHelp == null) {
            tyHelp = new TyHelp();
        }
        getHelpList();
        setSearchEvent();
    }

    /**
     * Grid taps map the tile's type to a topic code that is not the same number, e.g. the 奖扣标准
     * tile has type 7 and sends helptype "8"; the 更多 tile (type 15) expands the grid instead of
     * opening a page.
     */
    private void setListener() {
        // 帮助中心
        helpcenterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the grid index into list, which matches the adapter because both
                // share the same list.
                ScoreBean bean = (ScoreBean) list.get(position);
                Intent intent = new Intent(context,HelpContentActivity.class);
                // Any type without a case does nothing when tapped.
                switch (bean.getType()) {
                    case 12: // 联系人
                        intent.putExtra("helptype", "12");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 0: // 我的积分
                        intent.putExtra("helptype", "1");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 1: // 积分排名
                        intent.putExtra("helptype", "2");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 2: // 奖扣任务
                        intent.putExtra("helptype", "3");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 3: // 责任积分
                        intent.putExtra("helptype", "4");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 4: // 奖扣申请
                        intent.putExtra("helptype", "5");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 5: // 奖扣下达
                        intent.putExtra("helptype", "6");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 6: // 奖扣审核
                        intent.putExtra("helptype", "7");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 7: // 奖扣标准
                        intent.putExtra("helptype", "8");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    // Types 8, 9 and 11 map out of order, to 11, 10 and 9.
                    case 8: // 不在岗申请
                        intent.putExtra("helptype", "11");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 9: // 请假申请
                        intent.putExtra("helptype", "10");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    case 11: // 任务执行
                        intent.putExtra("helptype", "9");
                        intent.putExtra("helprole",per.getType());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                    // 更多: appends the extra tiles and shows btn_cancel so the grid can be
                    // collapsed again.
                    case 15:
                        addData();
                        adapter.notifyDataSetChanged();
                        btn_cancel.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Article taps send type "1" items to HelpImageTextActivity and every other type to
        // HelpVideoActivity.
        pohelpLstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (allTyHelps.get(position).getType().equals("1")) {
                    Intent intent = new Intent(context, HelpImageTextActivity.class);
                    // For the image-text page, the description is sent as "title" and the article
                    // title as "content".
                    intent.putExtra("url",allTyHelps.get(position).getContent());
                    intent.putExtra("title",allTyHelps.get(position).getDescription());
                    intent.putExtra("share",allTyHelps.get(position).getShareUrl());
                    intent.putExtra("content",allTyHelps.get(position).getTitle());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(context,HelpVideoActivity.class);
                    intent.putExtra("url",allTyHelps.get(position).getContent());
                    intent.putExtra("surl",allTyHelps.get(position).getShareUrl());
                    intent.putExtra("title",allTyHelps.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Every change to the text starts a new fetch, so a fast typist causes several overlapping
     * requests, and the sequence check in getHelpList keeps only the last one.
     */
    private void setSearchEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With text present the grid is hidden so that only search results show; clearing
                // the box restores the grid and removes the title filter.
                keyWords = s.toString().trim();
                if (keyWords.length() > 0) {
                    tyHelp.setTitle(keyWords);
                    helpcenterGrid.setVisibility(View.GONE);
                } else {
                    tyHelp.setTitle("");
                    helpcenterGrid.setVisibility(View.VISIBLE);
                }
                getHelpList(); //开始搜索
                if (s.toString().trim().length() > 0) {
                    search_img_deltext.setVisibility(View.VISIBLE);
                } else {
                    search_img_deltext.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebuilds the collapsed grid with exactly eight tiles, 更多 last at index 7; only the second
     * tile's label and icon depend on the permission.
     */
    private  void setData(){
        list.clear();
        list.add(new ScoreBean("联系人",R.drawable.help_task_hint,12,"0"));
        if (per.isScore_myScore()) {
            list.add(new ScoreBean("我的积分",R.drawable.help_my_score,0,"0"));
        }else{
            list.add(new ScoreBean("积分查询",R.drawable.help_search,0,"0"));
        }
        list.add(new ScoreBean("积分排名",R.drawable.help_score_rank,1,"0"));
        list.add(new ScoreBean("奖扣标准",R.drawable.help_reward_normal,7,"0"));
        list.add(new ScoreBean("责任积分",R.drawable.help_resp_score,3,"0"));
        list.add(new ScoreBean("奖扣申请",R.drawable.help_reward_apply,4,"0"));
        list.add(new ScoreBean("奖扣下达",R.drawable.help_reward_arrival,5,"0"));
        list.add(new ScoreBean("更多",R.drawable.help_more,15,"0"));
    }
    /**
     * Removes index 7, which is 更多 right after setData, then appends three to five tiles: one of
     * audit or hall, task execution and leave always, reward task and absence only with their
     * permissions. Because 更多 is gone afterwards, this cannot run twice without setData in
     * between.
     */
    private  void  addData(){
        list.remove(7);
        if (per.isReward_audit()) {
            list.add(new ScoreBean("奖扣审核",R.drawable.help_reward_audit,6,"0"));
        }else {
            list.add(new ScoreBean("奖扣大厅",R.drawable.help_reward_hall,6,"0"));
        }
        if (per.isScore_rewardTask()) {
            list.add(new ScoreBean("奖扣任务",R.drawable.help_reward_task,2,"0"));
        }
        list.add(new ScoreBean("任务执行",R.drawable.help_task_execute,11,"0"));
        if (per.isMessage_absenceApply()) {
            list.add(new ScoreBean("不在岗申请",R.drawable.help_nowork_apply,8,"0"));
        }
        list.add(new ScoreBean("请假申请",R.drawable.help_leave_apply,9,"0"));

    }
    /**
     * Replaces the default action bar with a custom view whose back and feedback labels are both
     * routed to onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("帮助中心");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.feedBackActionBarText).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.feedBackActionBarText).setOnClickListener(this);
    }
    /**
     * Reply codes 999 and 1999 are handled whatever the sequence number is; only a status 0 reply
     * to the newest request replaces the article list, and a failure only logs, leaving the old
     * list shown.
     */
    private void getHelpList() {
        YqApiClient apiClient = new YqApiClient();
        tyHelp.setIsandroid("1");
        // Example: the first fetch from init gets 1, typing "a" gets 2 and "ab" gets 3; if reply 2
        // comes back after reply 3, 2 is not 3 and it is ignored.
        final int seq = ++helpRequestSeq;
        apiClient.getHelpList(tyHelp, new retrofit.Callback<ReturnVo<List<TyHelp>>>() {
            @Override
            public void success(ReturnVo<List<TyHelp>> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() == 999) { // token过期
                    YqBizHelper.loginAgainDialog(HelpCenterActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) { // 未登录 或登录信息丢失
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), HelpCenterActivity.this);
                } else {
                    if (seq == helpRequestSeq && listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                        tyHelps = listReturnVo.getData();
                        Log.i("TYHELP",tyHelps.toString());
                        setVideo();
                    }
                }
            }
            @Override
            public void failure(RetrofitError error) {

                Log.i("TYHELP","连接失败" + error.getMessage());

            }
        });
    }
    /**
     * Splits the reply into type "2" items and all others, keeping server order inside each group.
     * Example: [image A, video B, image C] becomes [B, A, C]. A new adapter is then built with the
     * current keyword.
     */
    private  void  setVideo(){
        videoTyHelps.clear();
        imageTyHelps.clear();
        for (int i = 0 ; i < tyHelps.size(); i++) {
            if (tyHelps.get(i).getType().equals("2")) {
                videoTyHelps.add(tyHelps.get(i));
            }else{
                imageTyHelps.add(tyHelps.get(i));
            }
        }
        // allTyHelps is cleared and refilled rather than replaced, since click handling reads this
        // same object.
        allTyHelps.clear();
        allTyHelps.addAll(videoTyHelps);
        allTyHelps.addAll(imageTyHelps);
        listVideoAdapter = new HelpListVideoAdapter(allTyHelps,context,keyWords);
        pohelpLstView.setAdapter(listVideoAdapter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.feedBackActionBarText: // 反馈意见
                Intent intent1 = new Intent(this,SettingFeedbackActivity.class);
                startActivity(intent1);
                break;
            case R.id.search_img_deltext:
                // Setting empty text fires the text watcher, which clears the filter, shows the
                // grid and fetches again.
                et_search.setText("");
                break;
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                // Clearing the text also restores the unfiltered list and the grid through the
                // text watcher.
                et_search.setText("");
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row and opens the keyboard on the search field it covers.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.btn_cancel:
                // Collapses the grid back to the eight default tiles.
                setData();
                adapter.notifyDataSetChanged();
                btn_cancel.setVisibility(View.GONE); //返回的时候就不显示
                break;
        }
    }
}
