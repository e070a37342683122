/*
 * Shows a searchable list of help entries for the help type and role given in the launching
 * intent, and opens a chosen entry in a video screen or an image-text screen. onCreate sets the
 * layout, binds views and builds the action bar, then runs init. init wires the clicks, sends the
 * first list request and attaches the search watcher. Each edit of the search box rewrites the
 * title filter on one shared TyHelp query object and sends a new request through getHelpList. Each
 * request carries a sequence number, so only the reply to the latest request can replace the list
 * and adapter.
 */
package com.mivara.app.a.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TyHelp;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HelpContentActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.help_content)
    ListView help_content;

    private Context context;
    /**
     * Category and role taken from the intent extras; getHelpList copies them onto the query
     * object before every request.
     */
    private String helptype;
    private String helprole;
    /**
     * Screen title from the intent, read in configActionBar and also passed to the image-text
     * screen as its title.
     */
    private String title;
    /**
     * One query object reused by every list request; its title field carries the current search
     * text.
     */
    private TyHelp tyHelp;
    private String keyWords;//搜索对象
    private HelpListContentAdapter adapter;
    /**
     * Entries from the latest accepted response; item clicks index into this list by position, so
     * it must hold the same data as the adapter.
     */
    private List<TyHelp> tyHelps;
    /**
     * Counter raised once per request; a response is applied only if the value it captured still
     * equals this field.
     */
    private int helpListRequestSeq;

    private ImageView search_img_deltext;  //清空搜索框
    private EditText et_search;            //搜索框
    private TableRow table_before_search;  //搜索前布局
    private TextView text_search_cancel;   //取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_content);
        ButterKnife.bind(this);
        context = this;
        configActionBar();
        init();
    }

    /**
     * 初始化数据
     */
    public void init() {
        helptype= getIntent().getStringExtra("helptype");
        helprole= getIntent().getStringExtra("helprole");

        //搜索框
        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);

        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);

        if (tyHelp == null) {
            tyHelp = new TyHelp();
        }
        help_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries of type "2" open the video screen with the entry's content as the URL.
                // Every other type opens the image-text screen, which receives the content as
                // HTML, the share link, this screen's title and the entry title.
                if (  tyHelps.get(position).getType().equals("2")){
                    Intent intent = new Intent(context, HelpVideoActivity.class);
                    intent.putExtra("url", tyHelps.get(position).getContent());
                    intent.putExtra("title", tyHelps.get(position).getTitle());
                    startActivity(intent);
                }else {
                    // 跳转到图文混排界面
                    Intent intent = new Intent(context, HelpImageTextActivity.class);
                    intent.putExtra("url", tyHelps.get(position).getContent());
                    intent.putExtra("share", tyHelps.get(position).getShareUrl());
                    intent.putExtra("title", title);
                    intent.putExtra("content", tyHelps.get(position).getTitle());
                    startActivity(intent);
                }

            }
        });

            // The first request goes out before the text watcher is attached, so it uses whatever
            // title the query object holds at that point.
            getHelpList();

        // 搜索键盘事件处理
        setSearchEvent();
    }


    /**
     * 初始化标题栏组件
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        title = getIntent().getStringExtra("title");

        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(title);

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * 搜索框键盘事件处理
     */
    private void setSearchEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //按输入的关键字重新查询帮助列表
                keyWords = s.toString().trim();
                if (keyWords.length() > 0) {
                    tyHelp.setTitle(keyWords);
                } else {
                    tyHelp.setTitle("");
                }
                getHelpList();
                if (s.toString().trim().length() > 0) {
                    //搜索框不为空，显示清空搜索框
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
     * 获取帮助列表
     *
     */
    private void getHelpList() {
        YqApiClient apiClient = new YqApiClient();
        tyHelp.setHelptype(helptype);
        tyHelp.setHelprole(helprole);
        tyHelp.setIsandroid("1");
        // Captures this request's number. Typing "a" then "ab" sends requests 1 and 2; if reply 1
        // arrives after request 2 was sent, 1 != 2 and reply 1 is dropped.
        final int requestSeq = ++helpListRequestSeq;
        apiClient.getHelpList(tyHelp, new Callback<ReturnVo<List<TyHelp>>>() {
            @Override
            public void success(ReturnVo<List<TyHelp>> listReturnVo, Response response) {
                if (requestSeq != helpListRequestSeq || listReturnVo == null) {
                    return;
                }

                // Status 999 shows the login-again dialog. Status 1999 clears the stored token,
                // resets the in-memory token to an empty SysToken and shows the server message.
                // Status 0 replaces the list, and any other code leaves the current list as it is.
                if (listReturnVo.getStatusCode() == 999) {
                    //提示重新登录
                    YqBizHelper.loginAgainDialog(HelpContentActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    //服务器返回未登录提示
                    setNotWork(listReturnVo.getMessage(), HelpContentActivity.this);
                } else if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                    tyHelps = listReturnVo.getData();
                    Log.i("TYHELP", tyHelps.toString());
                    // A new adapter is built for each response using the keyword current when the
                    // reply arrives, so the highlight follows the latest search text.
                    adapter = new HelpListContentAdapter(tyHelps, context, keyWords);
                    help_content.setAdapter(adapter);

                }
            }

            @Override
            public void failure(RetrofitError error) {

                // Failures are only logged, and the list already shown stays in place.
                Log.i("TYHELP", "连接失败" + error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                et_search.setText("");
                break;
            // Cancel shows the pre-search row again and clears the box; the clear fires
            // onTextChanged, which reloads the unfiltered list.
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                et_search.setText("");
                closeKeyboard();
                break;
            // Tapping the pre-search row hides it to reveal the search box and opens the keyboard
            // on it.
            case R.id.table_before_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            default:
                break;
        }
    }


}
