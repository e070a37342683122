/*
 * Shows the OA help section: a grid of fixed topic icons, each opening HelpContentActivity with a
 * topic code, above a list of help articles fetched through HelpFragmentPersent. A search starts
 * with setSearchStr or requstNewsList, which fills the reused tyHelp query and asks the presenter.
 * The presenter answers through getIconList, getNetResultCode or getNetError, and each of these
 * first dismisses the loading indicator. The grid's list is edited in place and its adapter
 * notified, so that same list object must stay bound to HelpGridAdapter. The host must register a
 * Shake callback with setLister before rl_shake can be clicked.
 */
package com.mivara.app.help_center.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.help_center.activity.HelpContentActivity;
import com.mivara.app.help_center.activity.HelpImageTextActivity;
import com.mivara.app.help_center.activity.HelpVideoNewActivity;
import com.mivara.app.help_center.adapter.HelpGridAdapter;
import com.mivara.app.help_center.adapter.HelpListVideoAdapter;
import com.mivara.app.help_center.net.iview.IHelpFragmentView;
import com.mivara.app.help_center.net.persent.HelpFragmentPersent;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.entity.TyHelp;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class HelpOaFragment extends BaseFragment<IHelpFragmentView, HelpFragmentPersent> implements
        IHelpFragmentView {
    @BindView(R.id.helpcenterGrid)
    GridView helpcenterGrid;
    @BindView(R.id.rl_shake)
    RelativeLayout rlShake;
    @BindView(R.id.btn_cancel)
    View hintView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_nodate)
    View rlNoData;
    @BindView(R.id.lv_help)
    ListView lvHelp;
    private HelpGridAdapter iconAdapter;
    /**
     * Backing list of the grid adapter. It is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged on iconAdapter sees each change.
     */
    private List<ScoreBean> list = new ArrayList<>();
    private TyHelp tyHelp;
    private String keyWords;
    private List<TyHelp> videoTyHelps = new ArrayList<>();
    private List<TyHelp> imageTyHelps = new ArrayList<>();
    /**
     * Articles in display order: all type "2" items first, then every other item. The list item
     * click listener indexes into this list, so it must match what the adapter shows.
     */
    private List<TyHelp> allTyHelps = new ArrayList<>();
    /**
     * Last raw response from the presenter; getIconList reads its items from here.
     */
    private List<TyHelp> tyHelps;
    private Shake shake;

    /**
     * Callback implemented by the host and fired when rl_shake is clicked; it is set through
     * setLister.
     */
    public interface Shake {
        void shake();
    }

    public void hideShake() {
        rlShake.setVisibility(View.GONE);
    }

    /**
     * Left empty, so no article list is requested when the fragment starts. The list area changes
     * only after setSearchStr or requstNewsList is called.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // A transparent selector removes the grid's default pressed highlight on cells.
        helpcenterGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The list is filled before the adapter is built, so the grid starts with the eight
        // collapsed icons.
        setData();
        iconAdapter = new HelpGridAdapter(list, getContext());
        helpcenterGrid.setAdapter(iconAdapter);
        setListener();
    }

    private void setListener() {
        // The hint view undoes the expansion from the "更多" cell: it rebuilds the eight-item list
        // and hides itself.
        hintView.setOnClickListener(v -> {
            setData();
            if (iconAdapter != null) {
                iconAdapter.notifyDataSetChanged();
            }
            hintView.setVisibility(View.GONE);
        });
        // The clicked cell's bean type picks the helptype extra. Every content case also sends
        // parentId "oa" and the cell title; the type-15 cell expands the grid instead of opening a
        // screen.
        helpcenterGrid.setOnItemClickListener((parent, view, position, id) -> {
            ScoreBean bean = list.get(position);
            Intent intent = new Intent(getContext(), HelpContentActivity.class);
            intent.putExtra("parentId", "oa");
            switch (bean.getType()) {
                case 0:
                    intent.putExtra("helptype", "14");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 1:
                    intent.putExtra("helptype", "15");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 2:
                    intent.putExtra("helptype", "16");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 3:
                    intent.putExtra("helptype", "9");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 4:
                    intent.putExtra("helptype", "4");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 5:
                    intent.putExtra("helptype", "38");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 6:
                    intent.putExtra("helptype", "3");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 42://奖票管理
                    intent.putExtra("helptype", "42");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 10://申请审批
                    intent.putExtra("helptype", "10");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                // Expands the grid in place: addData turns the eight icons into nine and drops
                // this cell, then the hint view is shown so the user can collapse it again.
                case 15://更多
                    addData();
                    iconAdapter.notifyDataSetChanged();
                    hintView.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }


    /**
     * Stores the keyword first, because requstNewsList reads keyWords into the query title.
     */
    public void setSearchStr(String key, boolean isAll) {
        keyWords = key;
        requstNewsList(isAll);
    }

    public void requstNewsList(boolean isAll) {
        // One TyHelp query object is created lazily and reused, so every field is set again on
        // each request.
        if (null == tyHelp) {
            tyHelp = new TyHelp();
        }
        tyHelp.setIsandroid("1");
        tyHelp.setTitle(keyWords);
        // isAll widens the search from the OA section ("oa") to every section ("all").
        tyHelp.setParentId(isAll ? "all" : "oa");
        persenter.requestIconList(tyHelp);
        // The loading indicator is shown after the request is sent; each of the three presenter
        // callbacks dismisses it.
        showLoading();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_help_center;
    }

    @Override
    public HelpFragmentPersent oncreatPersenter() {
        return new HelpFragmentPersent();
    }


    /**
     * Splits the response into two groups by type, then concatenates them. For types [1,2,1,2],
     * videoTyHelps gets the two type "2" items and allTyHelps becomes [2,2,1,1].
     */
    @Override
    public void getIconList(List<TyHelp> tyHelps1) {
        dismissLoading();
        tyHelps = tyHelps1;
        videoTyHelps.clear();
        imageTyHelps.clear();
        for (int i = 0; i < tyHelps.size(); i++) {
            // Each item's type must be non-null, since equals is called on it directly.
            if (tyHelps.get(i).getType().equals("2")) {
                videoTyHelps.add(tyHelps.get(i));
            } else {
                imageTyHelps.add(tyHelps.get(i));
            }

        }
        allTyHelps.clear();
        allTyHelps.addAll(videoTyHelps);
        allTyHelps.addAll(imageTyHelps);

        // An empty result hides the list and shows the no-data view; any result does the reverse.
        if (allTyHelps.size() == 0) {
            lvHelp.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            lvHelp.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
        // A new adapter and click listener are attached on every response. keyWords is passed to
        // the adapter along with the list.
        HelpListVideoAdapter helpListVideoAdapter = new HelpListVideoAdapter(allTyHelps, getContext(), keyWords);
        lvHelp.setAdapter(helpListVideoAdapter);
        lvHelp.setOnItemClickListener((parent, view1, positon, id) -> {
            // Type "1" opens the image-text screen; any other type opens the video screen with the
            // content field as the url extra.
            if (allTyHelps.get(positon).getType().equals("1")) {
                Intent intent = new Intent(getContext(), HelpImageTextActivity.class);
                // The "title" extra carries the item's description and "content" carries its
                // title.
                intent.putExtra("title", allTyHelps.get(positon).getDescription());
                intent.putExtra("share", allTyHelps.get(positon).getShareUrl());
                intent.putExtra("content", allTyHelps.get(positon).getTitle());
                startActivity(intent);

            } else {
                Intent intent = new Intent(getContext(), HelpVideoNewActivity.class);
                intent.putExtra("url", allTyHelps.get(positon).getContent());
                intent.putExtra("surl", allTyHelps.get(positon).getShareUrl());
                intent.putExtra("title", allTyHelps.get(positon).getTitle());
                startActivity(intent);
            }

        });
    }

    /**
     * A response carrying a result code is handed to the base class's code handler after the
     * loader is closed.
     */
    @Override
    public void getNetResultCode(int code, String message) {
        dismissLoading();
        getNetErrorCode(code, message);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }


    /**
     * Builds the collapsed grid: seven topics with types 0 to 6, plus the "更多" cell with type 15
     * at index 7. addData relies on that index.
     */
    private void setData() {
        list.clear();
        list.add(new ScoreBean(getString(R.string.title_cqlw), R.drawable.help_oa_attend, 0, "0"));
        list.add(new ScoreBean(getString(R.string.title_gzlh), R.drawable.help_oa_group, 1, "0"));
        list.add(new ScoreBean(getString(R.string.title_rcdb), R.drawable.help_oa_data, 2, "0"));
        list.add(new ScoreBean(getString(R.string.title_zxlh), R.drawable.help_task_execute, 3, "0"));
        list.add(new ScoreBean(getString(R.string.title_zrlh), R.drawable.help_resp_score, 4, "0"));
        list.add(new ScoreBean(getString(R.string.title_nllh), R.drawable.help_score_static, 5, "0"));
        list.add(new ScoreBean(getString(R.string.title_lzlh), R.drawable.help_reward_task, 6, "0"));
        list.add(new ScoreBean("更多", R.drawable.help_more, 15, "0"));
    }

    /**
     * Appends two cells after the "更多" cell, then removes index 7. Trace: 8 items grow to 10, and
     * removing index 7 drops "更多", leaving 9 items with types 0–6, 10 and 42.
     */
    private void addData() {
        list.add(new ScoreBean(getString(R.string.title_sqsp), R.drawable.help_oa_apply, 10, "0"));
        list.add(new ScoreBean("奖票管理", R.drawable.help_jpgl_icon, 42, "0"));
        list.remove(7);
    }

    /**
     * setLister must have been called before this click, because shake is dereferenced without a
     * check.
     */
    @OnClick(R.id.rl_shake)
    public void onViewClicked() {
        shake.shake();
    }

    public void setLister(Shake shake) {
        this.shake = shake;
    }
}
