/*
 * Shows one answer option of an exam question with its pick count, percentage and correct or wrong
 * mark, and pages through the people who chose it, optionally filtered by a name search. initView
 * reads the option and request parameters from the intent, fills the header and sends the first
 * request. Pull-down, pull-up and the search box all call requestOtionInfo, which rebuilds the
 * shared parameter map from the current page and searchName fields. getOptionInfo replaces or
 * extends the list depending on page, and the two error callbacks only close the loading and
 * refresh indicators. The page field decides both what is requested and how a response is merged.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_test.adapter.OptionPersonAdapter;
import com.mivara.app.part_oa.oa_test.entity.ExamOptionInfo;
import com.mivara.app.part_oa.oa_test.entity.ExamTopicOption;
import com.mivara.app.part_oa.oa_test.entity.OptionInfo;
import com.mivara.app.part_oa.oa_test.net.iview.IOptionInfoView;
import com.mivara.app.part_oa.oa_test.net.persent.OptionInfoPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 选项详情
 */

public class ExamOptionInfoActivity extends MBaseActivity<IOptionInfoView, OptionInfoPersent> implements IOptionInfoView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.iv_number)
    TextView ivNumber;
    @BindView(R.id.tv_state1)
    TextView tvState;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.lv_person)
    ListView lvPerson;
    @BindView(R.id.ptr_person)
    PullToRefreshView ptrPerson;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Zero-based option index from the intent; it drives both the letter badge and the xyAnswer
     * parameter.
     */
    private int position;
    private ExamTopicOption option;
    /**
     * Next page to request. It starts at 1, is reset to 1 by every pull-down or new search, and is
     * advanced only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Formats the last-refreshed label handed to the pull header; the pattern keeps a trailing
     * space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private OptionPersonAdapter adapter;
    private ArrayList<ExamOptionInfo> list = new ArrayList<>();
    private String examTestPaper;
    /**
     * Null means no filter; it is set only by the keyboard search action and cleared when the
     * field becomes empty.
     */
    private String searchName;
    private String barchId;
    /**
     * Created lazily and reused for every request; each call overwrites all six keys, so no value
     * from an earlier request survives.
     */
    private HashMap<String, String> map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_option_detail;
    }

    @Override
    protected void initView() {
        //设置状态栏
        isFullScreen(rlTitle);
        tvTitle.setText("选项详情");
        option = (ExamTopicOption) getIntent().getSerializableExtra("option");
        position = getIntent().getIntExtra("position", 0);
        examTestPaper = getIntent().getStringExtra("examTestPaper");
        barchId = getIntent().getStringExtra("barchId");
        // Without an option the header keeps its layout defaults and no request is made.
        if (option == null)
            return;
        requestOtionInfo();
        tvNumber.setText(option.getCounts() + "人选择");
        tvPercent.setText(option.getPercent() + "%");
        // Only judge "1" counts as correct; an empty, null or any other value shows the red wrong
        // state.
        if (!TextUtils.isEmpty(option.getJudge()) && option.getJudge().equals("1")) {
            tvState.setTextColor(getResources().getColor(R.color.green));
            tvState.setText("正确");
            tvPercent.setTextColor(getResources().getColor(R.color.green));
        } else {
            tvState.setTextColor(getResources().getColor(R.color.red));
            tvState.setText("错误");
            tvPercent.setTextColor(getResources().getColor(R.color.red));
        }
        // Positions 0 to 5 map to letters A to F; any other position leaves the badge as the
        // layout has it.
        switch (position) {
            case 0:
                ivNumber.setBackgroundResource(R.drawable.answer_a_bg);
                ivNumber.setText("A");
                break;
            case 1:
                ivNumber.setBackgroundResource(R.drawable.answer_b_bg);
                ivNumber.setText("B");
                break;
            case 2:
                ivNumber.setBackgroundResource(R.drawable.answer_c_bg);
                ivNumber.setText("C");
                break;
            case 3:
                ivNumber.setBackgroundResource(R.drawable.answer_d_bg);
                ivNumber.setText("D");
                break;
            case 4:
                ivNumber.setBackgroundResource(R.drawable.answer_e_bg);
                ivNumber.setText("E");
                break;
            case 5:
                ivNumber.setBackgroundResource(R.drawable.answer_f_bg);
                ivNumber.setText("F");
                break;
        }
    }

    private void requestOtionInfo() {
        if (map == null) {
            map = new HashMap<>();
        }
        // Integer addition runs before string concatenation, so position 0 sends "1" and position
        // 2 sends "3": the option number goes out one-based.
        map.put("xyAnswer", position + 1 + "");
        map.put("page", page + "");
        map.put("examTestPaper", examTestPaper);
        // HashMap accepts null values, so with no search the key is still present with a null
        // value.
        map.put("searchName", searchName);
        map.put("barchId", barchId);
        map.put("examTopicId", option.getExamTopicId());
        persenter.requestOptionInfo(map);
        showLoading();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ptrPerson.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                page = 1;
                requestOtionInfo();
            }
        });
        ptrPerson.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Load-more keeps page as it is; a successful non-empty load has already advanced
                // it, so this asks for the following page.
                requestOtionInfo();
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field reloads here, restoring the unfiltered first page; typed
                // text waits for the search key. This also fires when the delete or cancel button
                // clears the text.
                if (TextUtils.isEmpty(s.toString())) {
                    searchName = null;
                    page = 1;
                    requestOtionInfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so the keyboard's other actions keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard();
                    String s = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        searchName = null;
                    } else {
                        searchName = s;
                    }
                    page = 1;
                    requestOtionInfo();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected OptionInfoPersent oncreatPersenter() {
        return new OptionInfoPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.search_img_deltext, R.id.text_search_cancel, R.id.table_before_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // Clearing the text triggers onTextChanged, which reloads the unfiltered list; a
                // blank field is left alone, so no extra request is sent.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                break;
            case R.id.text_search_cancel:
                // Cancel brings the placeholder row back and clears the query the same way the
                // delete icon does.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Tapping the placeholder row hides it and opens the keyboard on the real search
                // field.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
        }
    }

    @Override
    public void getOptionInfo(OptionInfo info) {
        dismissLoading();
        // Page 1 means a fresh load, so the old rows are dropped; otherwise the new rows are
        // appended after the existing ones.
        if (page == 1) {
            ptrPerson.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrPerson.onFooterRefreshComplete();
        }
        list.addAll(info.getResults());
        updateListView();
        // An empty page leaves page unchanged, so another pull-up asks for the same page again.
        // For example, pages 1 and 2 return rows and page moves to 3; page 3 returns none, and
        // page stays 3.
        if (info.getResults().size() > 0) {
            page++;
        }

    }

    private void updateListView() {
        // An empty list swaps the pull view for the no-data placeholder, and any rows bring the
        // list back.
        if (list.size() == 0) {
            ptrPerson.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrPerson.setVisibility(View.VISIBLE);
        }
        // The adapter is built once around the list; later calls hand it the same list instance.
        if (adapter == null) {
            adapter = new OptionPersonAdapter(this, list);
            lvPerson.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Errors leave the list and page untouched; only the indicators are closed and the message
        // is shown.
        dismissLoading();
        finishRefresh();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        finishRefresh();
        showWarning(error, 1);
    }

    /**
     * Picks which indicator to close from page, as getOptionInfo does. A pull-down has already
     * reset page to 1, so it ends the header.
     */
    private void finishRefresh() {
        if (page == 1) {
            ptrPerson.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrPerson.onFooterRefreshComplete();
        }
    }
}
