/*
 * Screen with a title bar, a search box and a RecyclerView list backed by CommentMemberAdapter,
 * which starts with an empty list, so its empty-state layout is what shows. The search row
 * switches between a tappable placeholder row and the live EditText: tapping the placeholder hides
 * it and opens the keyboard, and cancel brings it back. The keyboard's search action and the clear
 * and cancel buttons all write the shared searchStr field, which holds the trimmed keyword or null
 * when there is none.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.app.part_cz.cz_composite_score.adapter.CommentMemberAdapter;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class CommentMemberActivity extends MBaseActivity {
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
    @BindView(R.id.rcl_comment_member)
    RecyclerView rclCommentMember;
    /**
     * Last submitted search keyword, trimmed; it is null rather than an empty string when the box
     * is blank or has been cleared.
     */
    private String searchStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_comment_member;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("未评分人员");
        isFullScreen(rlTitle);
        rclCommentMember.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> entities = new ArrayList<>();
        // The adapter gets a fresh empty list, so until items are added the list shows the empty
        // view set two lines below.
        CommentMemberAdapter memberAdapter = new CommentMemberAdapter(entities);
        memberAdapter.bindToRecyclerView(rclCommentMember);
        memberAdapter.setEmptyView(R.layout.adapter_no_data);
    }

    @Override
    protected void initListener() {
        // Only the IME search action is handled here. Returning true consumes it; any other action
        // returns false so the editor's default handling still runs.
        editSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String keyword = editSearch.getText().toString().trim();
                // Input of only whitespace, such as "  ", trims to "" and is stored as null, so
                // blank and cleared searches end in the same state.
                if (TextUtils.isEmpty(keyword)) {
                    searchStr = null;
                } else {
                    searchStr = keyword;
                }
                return true;
            }
            return false;
        });
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // This screen creates no presenter.
        return null;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.search_img_deltext, R.id.text_search_cancel, R.id.table_before_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // A box holding only whitespace keeps its text. In every case the keyboard closes
                // and searchStr is reset.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                break;
            case R.id.text_search_cancel:
                // Cancel does the same reset as the clear icon and also shows the placeholder row
                // again, undoing the tap on table_before_search.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                break;
            case R.id.table_before_search:
                // Hiding the placeholder uncovers the search box, and the keyboard is then opened
                // for editSearch.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
        }
    }
}
