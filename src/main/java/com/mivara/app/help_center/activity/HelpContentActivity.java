/*
 * Shows a list of help entries fetched from the server for the type, role and parent id passed in
 * the starting Intent, and filters it live as the user types in a search box. getHelpList builds
 * its query on one reused tyHelp object whose title the text watcher sets, and every text change
 * starts a new request. A sequence counter lets only the newest request replace the list, while
 * the login and token status codes are acted on for any response. Tapping an entry opens either a
 * video page or an image-text page, depending on the entry's type.
 */
package com.mivara.app.help_center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.help_center.adapter.HelpListContentAdapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.TyHelp;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 帮助内容列表
 */
public class HelpContentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * helptype, helprole and parentId come from the Intent and are copied into tyHelp before every
     * request. keyWords holds the latest trimmed search text and is handed to the adapter.
     */
    private String helptype, helprole, parentId, title, keyWords;
    private HelpListContentAdapter adapter;
    /**
     * Incremented for each request. A success with status 0 updates the list only if its captured
     * seq still equals this value.
     */
    private int requestSeq;

    @BindView(R.id.help_content)
    ListView help_content;
    @BindView(R.id.rl_nodate)
    View rlNoData;

    /**
     * Latest result that was not stale. The item click listener reads this field, so click
     * positions index into whichever list was last shown.
     */
    private List<TyHelp> tyHelps;
    private EditText et_search;
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    /**
     * One query object reused for all requests; only its title changes between searches.
     */
    private TyHelp tyHelp;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which fills help_content and rlNoData
        // from that layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_content);
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        context = this;
        configActionBar();
        init();
    }

    public void init() {
        helptype = getIntent().getStringExtra("helptype");
        parentId = getIntent().getStringExtra("parentId");
        helprole = getIntent().getStringExtra("helprole");
        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        // tyHelp is created here only when absent, so it exists before the first getHelpList call
        // below uses it.
        if (tyHelp == null) {
            tyHelp = new TyHelp();
        }
        // The first fetch runs with an unset title, before the search watcher is attached.
        getHelpList();
        setSearchEvent();
    }

    // =================================configActionBar=========================================
    private void configActionBar() {
        title = getIntent().getStringExtra("title");
        TextView lRight = (TextView) findViewById(R.id.msgActionBarLabTitle);
        lRight.setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    // =================================setSearchEvent=========================================
    private void setSearchEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including a clear made from code, sets the title and fires a
                // new request. An empty box sets the title to an empty string.
                keyWords = s.toString().trim();
                if (keyWords.length() > 0) {      //取的字符改变
                    tyHelp.setTitle(keyWords); //改变后的关键字
                } else {
                    tyHelp.setTitle("");
                }
                getHelpList();
                if (s.toString().trim().length() > 0)
                    search_img_deltext.setVisibility(View.VISIBLE);
                else
                    search_img_deltext.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // =================================getHelpList=========================================
    private void getHelpList() {
        YqApiClient yqApiClient = new YqApiClient();
        // Worked example: typing a then ab quickly gives seq 1 and seq 2. If the reply for seq 1
        // arrives last, 1 does not equal requestSeq 2, so its list is ignored.
        final int seq = ++requestSeq;
        tyHelp.setHelptype(helptype);
        tyHelp.setHelprole(helprole);
        tyHelp.setParentId(parentId);
        tyHelp.setIsandroid("1");
        showLoading();
        yqApiClient.getHelpList(tyHelp, new Callback<ReturnVo<List<TyHelp>>>() {
            @Override
            public void success(ReturnVo<List<TyHelp>> returnVo, Response response) {
                dismissLoading();
                if (returnVo == null) {
                    return;
                }
                // Status 999 shows a log-in-again dialog with the server message. Status 1999
                // clears the stored token, resets the app token to an empty SysToken and shows the
                // message through setNotWork. Both codes are handled even for stale replies.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(HelpContentActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), HelpContentActivity.this);
                } else if (returnVo.getStatusCode() == 0 && seq == requestSeq) {
                    tyHelps = returnVo.getData();
                    // A null or empty list hides the ListView and shows the no-data view.
                    // Otherwise the reverse happens, and a new adapter is built on the list and
                    // keyWords.
                    if (tyHelps == null || tyHelps.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                        help_content.setVisibility(View.GONE);
                    } else {
                        rlNoData.setVisibility(View.GONE);
                        help_content.setVisibility(View.VISIBLE);
                        adapter = new HelpListContentAdapter(tyHelps, context, keyWords);
                        help_content.setAdapter(adapter);
                        help_content.setOnItemClickListener((parent, view, position, id) -> {
                            // Type "2" opens the video page with the entry's content as the url.
                            // Any other type opens the image-text page with the share url, this
                            // screen's title, and the entry's title under the content key.
                            if (tyHelps.get(position).getType().equals("2")) {        //视频
                                Intent intent = new Intent(context, HelpVideoNewActivity.class);
                                intent.putExtra("url", tyHelps.get(position).getContent());
                                intent.putExtra("surl", tyHelps.get(position).getShareUrl());
                                intent.putExtra("title", tyHelps.get(position).getTitle());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, HelpImageTextActivity.class);
                                intent.putExtra("share", tyHelps.get(position).getShareUrl());
                                intent.putExtra("title", title);
                                intent.putExtra("content", tyHelps.get(position).getTitle());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure, only the loading indicator is dismissed and the error logged; the
                // list and no-data view keep their previous state.
                dismissLoading();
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
            //<editor-fold desc="搜索">
            case R.id.search_img_deltext:
                // Clearing the text triggers the text watcher, which resets the title and reloads
                // the list.
                et_search.setText("");
                break;
            case R.id.table_before_search:
                // Hides the row shown before searching and opens the keyboard on the search field.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.text_search_cancel:
                // Restores that row, clears the text (which reloads the list through the watcher)
                // and closes the keyboard.
                table_before_search.setVisibility(View.VISIBLE);
                et_search.setText("");
                closeKeyboard();
                break;
            //</editor-fold>
        }
    }
}
