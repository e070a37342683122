/*
 * Shows the score (jf) help section: a grid of topic icons, each opening HelpContentActivity with
 * a topic code, above a list of help articles loaded through HelpFragmentPersent. initData sends
 * the first request with the current isSearch flag, and setSearchStr or requstNewsList send later
 * ones by filling the reused tyHelp query. The presenter replies through getIconList, which groups
 * and lists the articles, or through one of two error callbacks. The grid's contents depend on the
 * employee record that initView reads before building the list. Views are bound in onCreateView,
 * and the host supplies a Shake callback through setLister.
 */
package com.mivara.app.help_center.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.entity.TyHelp;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class HelpScoreFragment extends BaseFragment<IHelpFragmentView, HelpFragmentPersent> implements IHelpFragmentView {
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
    private List<ScoreBean> list = new ArrayList<>();
    private TyHelp tyHelp;
    private String keyWords;
    private List<TyHelp> videoTyHelps = new ArrayList<>();
    private List<TyHelp> imageTyHelps = new ArrayList<>();
    private List<TyHelp> allTyHelps = new ArrayList<>();
    /**
     * Employee record loaded in initView. setData checks its enterprise id, so it must be loaded
     * before setData runs.
     */
    private EmployeeInfo employee;
    /**
     * Remembers the last scope passed to requstNewsList, so initData repeats it. Before any
     * request it is false, which selects the "jf" scope.
     */
    private boolean isSearch;
    private Shake shake;

    public interface Shake {
        void shake();
    }

    public void hideShake() {
        rlShake.setVisibility(View.GONE);
    }

    /**
     * Requests the article list with the stored scope. On the first run keyWords is still null, so
     * the query title is null.
     */
    @Override
    protected void initData() {
        requstNewsList(isSearch);

    }

    @Override
    public void initView() {
        // Read before setData because setData decides from this record whether to add the extra
        // grid cell.
        employee = DbManager.getInstance().getEmployeeInfo(true);
        setData();
        helpcenterGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        iconAdapter = new HelpGridAdapter(list, getContext());
        helpcenterGrid.setAdapter(iconAdapter);
        setListener();
    }

    private void setListener() {
        hintView.setOnClickListener(v -> {
            setData();
            if (iconAdapter != null) {
                iconAdapter.notifyDataSetChanged();
            }
            hintView.setVisibility(View.GONE);
        });
        // The clicked cell's bean type picks the helptype extra. Every content case sends parentId
        // "jf" and the cell title; a type with no matching case does nothing.
        helpcenterGrid.setOnItemClickListener((parent, view, position, id) -> {
            ScoreBean bean = list.get(position);
            Intent intent = new Intent(getContext(), HelpContentActivity.class);
            intent.putExtra("parentId", "jf");
            switch (bean.getType()) {
                case 0:
                    intent.putExtra("helptype", "7");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 1:
                    intent.putExtra("helptype", "1");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 2:
                    intent.putExtra("helptype", "26");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 3:
                    intent.putExtra("helptype", "2");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 4:
                    intent.putExtra("helptype", "4");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 6:
                    intent.putExtra("helptype", "8");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 7:
                    addData();
                    iconAdapter.notifyDataSetChanged();
                    hintView.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    intent.putExtra("helptype", "37");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 12: //联系人
                    intent.putExtra("helptype", "12");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 13:
                    intent.putExtra("helptype", "13");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 39:
                    intent.putExtra("helptype", "39");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;

                case 41://扫码奖扣
                    intent.putExtra("helptype", "41");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;

            }

        });
    }

    /**
     * Stores the keyword first, because requstNewsList copies keyWords into the query title.
     */
    public void setSearchStr(String key, boolean isAll) {
        keyWords = key;
        requstNewsList(isAll);
    }

    public void requstNewsList(boolean isAll) {
        // The scope is saved so that a later initData call requests the same scope.
        this.isSearch = isAll;
        if (null == tyHelp) {
            tyHelp = new TyHelp();
        }
        tyHelp.setIsandroid("1");
        tyHelp.setTitle(keyWords);
        // isAll widens the search from the score section ("jf") to all sections ("all").
        tyHelp.setParentId(isAll ? "all" : "jf");
        persenter.requestIconList(tyHelp);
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
     * Each response rebuilds the three article lists from scratch. Type "2" items come first, then
     * all other items in their original order. For types [1,2,2], allTyHelps becomes [2,2,1].
     */
    @Override
    public void getIconList(List<TyHelp> tyHelps) {
        dismissLoading();
        videoTyHelps.clear();
        imageTyHelps.clear();
        // Each item's type must be non-null, since equals is called on it directly.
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

        // An empty result hides the list and shows the no-data view; a non-empty one does the
        // reverse.
        if (allTyHelps.size() == 0) {
            lvHelp.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            lvHelp.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
        // A new adapter is attached for each response and is given the current keyword along with
        // the list.
        HelpListVideoAdapter helpListVideoAdapter = new HelpListVideoAdapter(allTyHelps, getContext(), keyWords);
        lvHelp.setAdapter(helpListVideoAdapter);
        // Type "1" opens the image-text screen with the description as "title" and the title as
        // "content". Any other type opens the video screen with the content field as the url.
        lvHelp.setOnItemClickListener((parent, view1, i, id) -> {
            if (allTyHelps.get(i).getType().equals("1")) {
                Intent intent = new Intent(getContext(), HelpImageTextActivity.class);
                intent.putExtra("title", allTyHelps.get(i).getDescription());
                intent.putExtra("share", allTyHelps.get(i).getShareUrl());
                intent.putExtra("content", allTyHelps.get(i).getTitle());
                startActivity(intent);

            } else {
                Intent intent = new Intent(getContext(), HelpVideoNewActivity.class);
                intent.putExtra("url", allTyHelps.get(i).getContent());
                intent.putExtra("surl", allTyHelps.get(i).getShareUrl());
                intent.putExtra("title", allTyHelps.get(i).getTitle());
                startActivity(intent);
            }

        });

    }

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
     * Builds the grid in this order of bean types: 1, 3, 2, 6, 0, 41, 12, giving seven cells. An
     * eighth cell with type 13 is added when the enterprise check below passes.
     */
    private void setData() {
        list.clear();
        list.add(new ScoreBean(getString(R.string.title_wdjf), R.drawable.help_my_score, 1, "0"));
        list.add(new ScoreBean(getString(R.string.title_jfpm), R.drawable.help_score_rank, 3, "0"));
        ScoreBean bean = new ScoreBean(getString(R.string.title_jfcx), R.drawable.help_search, 2, "0");
        list.add(bean);
        list.add(new ScoreBean(getString(R.string.award_criteria), R.drawable.help_reward_normal, 6, "0"));
        ScoreBean bean1 = new ScoreBean(getString(R.string.title_jkdt), R.drawable.help_reward_hall, 0, "0");
        list.add(bean1);

        bean1 = new ScoreBean("扫码奖扣", R.drawable.help_smjk_icon, 41, "0");
        list.add(bean1);

        ScoreBean scoreBean = new ScoreBean("联系人", R.drawable.help_integral_contact, 12, "0");
        list.add(scoreBean);
        // only shown to employees of this one enterprise
        if (employee != null && "E000102".equals(employee.getEnterpriseid())) {
            ScoreBean score_ps = new ScoreBean(getString(R.string.title_fxsp), R.drawable.help_video_share, 13, "0");
            list.add(score_ps);
        }
    }

    /**
     * Removes the entry at index 7. In the list that setData builds, that is the eighth entry, the
     * type-13 cell added only under the enterprise check.
     */
    private void addData() {
        list.remove(7);
    }

    /**
     * Binds the annotated views to this fragment. This must follow super.onCreateView, which
     * supplies the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * setLister must be called before this click, because shake is used without a null check.
     */
    @OnClick(R.id.rl_shake)
    public void onViewClicked() {
        shake.shake();
    }

    public void setLister(Shake shake) {
        this.shake = shake;
    }

}
