/*
 * A help-center page for one section. A grid of topic tiles opens HelpContentActivity with a fixed
 * helptype code, and a "more" tile expands the grid. A list shows help articles fetched through
 * the presenter. setSearchStr stores the keywords and sends a TyHelp query, and the presenter
 * answers through getIconList, getNetResultCode or getNetError, each of which clears the loading
 * indicator. A tap on the close icon is passed to the Shake callback supplied by the host.
 */
package com.mivara.app.help_center.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.mivara.app.yiqi.entity.TyHelp;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class HelpCzFragment extends BaseFragment<IHelpFragmentView, HelpFragmentPersent> implements IHelpFragmentView {

    @BindView(R.id.lv_help)
    ListView lvHelp;
    @BindView(R.id.rl_nodate)
    View rlNoData;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.helpcenterGrid)
    GridView helpcenterGrid;
    @BindView(R.id.rl_shake)
    RelativeLayout rlShake;
    @BindView(R.id.btn_cancel)
    View hintView;
    /**
     * This list is handed to the grid adapter and later changed in place, with each change
     * followed by notifyDataSetChanged.
     */
    private List<ScoreBean> list = new ArrayList<>();
    private HelpGridAdapter iconAdapter;
    private Shake shake;
    private String keyWords;
    private TyHelp tyHelp;
    private List<TyHelp> tyHelps;
    /**
     * Every response is split into these two lists and merged into allTyHelps with videos first,
     * and the list view's click handler indexes into allTyHelps.
     */
    private List<TyHelp> videoTyHelps = new ArrayList<>();
    private List<TyHelp> imageTyHelps = new ArrayList<>();
    private List<TyHelp> allTyHelps = new ArrayList<>();

    public void hideShake() {
        rlShake.setVisibility(View.GONE);
    }

    @Override
    public void initView() {

        helpcenterGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置点击不变色
        // The initial eight tiles are filled before the adapter is created, so the first layout
        // already shows them.
        setData();

        iconAdapter = new HelpGridAdapter(list, getContext());
        helpcenterGrid.setAdapter(iconAdapter);
        setListener();
    }

    private void setListener() {
        // Tapping the hint collapses the grid back to the initial eight tiles and hides the hint,
        // which undoes the "more" expansion.
        hintView.setOnClickListener(v -> {
            setData();
            if (iconAdapter != null) {
                iconAdapter.notifyDataSetChanged();
            }
            hintView.setVisibility(View.GONE);
        });

        // The switch is keyed on the bean's type code, not on the grid position. For example,
        // position 4 holds the tile with type 43 and sends helptype "43", and every case sends
        // parentId "jx".
        helpcenterGrid.setOnItemClickListener((adapterView, view, i, l) -> {
            ScoreBean bean = list.get(i);
            //跳转到HelpContentActivity
            Intent intent = new Intent(getContext(), HelpContentActivity.class);
            intent.putExtra("parentId", "jx");
            switch (bean.getType()) {
                case 0:
                    //我的出征
                    intent.putExtra("helptype", "17");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;

                case 1:
                    //出征查询
                    intent.putExtra("helptype", "18");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);

                    break;

                case 2:
                    //出征排名
                    intent.putExtra("helptype", "19");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 3:
                    //出征审批
                    intent.putExtra("helptype", "20");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 4:
                    //出征项目
                    intent.putExtra("helptype", "21");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);

                    break;
                case 5:
                    //工资绩效
                    intent.putExtra("helptype", "22");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);

                    break;
                case 6:
                    //打卡考核
                    intent.putExtra("helptype", "40");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);

                    break;
                case 7:
                    //更多：展开其余条目
                    addData();
                    iconAdapter.notifyDataSetChanged();
                    hintView.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    //产值标准
                    intent.putExtra("helptype", "24");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 9:
                    //岗位出征
                    intent.putExtra("helptype", "25");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                case 43:
                    //产值扫码
                    intent.putExtra("helptype", "43");
                    intent.putExtra("title", bean.getTitle());
                    startActivity(intent);
                    break;
                default:
                    break;

            }

        });
    }


    public void setSearchStr(String keyWords, boolean isSearch) {
        this.keyWords = keyWords;
        // The keywords are stored before the request because requstNewsList reads them from the
        // field, and getIconList later passes them to the list adapter.
        requstNewsList(isSearch);
    }

    public void requstNewsList(boolean isSearch) {
        // One TyHelp query object is created on first use and then reused, each call overwriting
        // its fields.
        if (tyHelp == null) {
            tyHelp = new TyHelp();
        }
        tyHelp.setIsandroid("1");
        tyHelp.setTitle(keyWords);
        // A search covers all sections with "all", while a normal load stays within "jx".
        tyHelp.setParentId(isSearch ? "all" : "jx");
//        执行搜索操作
        persenter.requestIconList(tyHelp);
        // The loading indicator is shown after the request is sent, and every presenter callback
        // dismisses it.
        showLoading();
    }

    @Override
    protected void initData() {

    }

    @Override
    public HelpFragmentPersent oncreatPersenter() {
        return new HelpFragmentPersent();
    }

    @Override
    public void getIconList(List<TyHelp> helpList) {
        dismissLoading();
        tyHelps = helpList;
        //列表展示
        videoTyHelps.clear();
        imageTyHelps.clear();
        for (int i = 0; i < tyHelps.size(); i++) {
            // Only type "2" counts as video, and any other type goes to the image list. For
            // example, types 1, 2, 1 come out in the order 2, 1, 1.
            if (tyHelps.get(i).getType().equals("2")) {
                videoTyHelps.add(tyHelps.get(i));
            } else {
                imageTyHelps.add(tyHelps.get(i));
            }
        }
        allTyHelps.clear();
        allTyHelps.addAll(videoTyHelps);
        allTyHelps.addAll(imageTyHelps);
        // An empty result hides the list and shows the no-data view instead.
        if (allTyHelps.size() == 0) {
            lvHelp.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            lvHelp.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }

        // A new adapter and a new click listener are installed for every response, and the
        // keywords are passed along with the items.
        HelpListVideoAdapter helpListVideoAdapter = new HelpListVideoAdapter(allTyHelps, getContext(), keyWords);
        lvHelp.setAdapter(helpListVideoAdapter);
        lvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only type "1" opens the image-text page, and every other type, including "2",
                // opens the video page.
                if (allTyHelps.get(position).getType().equals("1")) {
                    //我是图片
                    Intent intent = new Intent(getContext(), HelpImageTextActivity.class);
                    intent.putExtra("title", allTyHelps.get(position).getDescription());
                    intent.putExtra("share", allTyHelps.get(position).getShareUrl());
                    intent.putExtra("content", allTyHelps.get(position).getTitle());
                    startActivity(intent);
                } else {
                    //我是视频
                    Intent intent = new Intent(getContext(), HelpVideoNewActivity.class);
                    intent.putExtra("url", allTyHelps.get(position).getContent());
                    intent.putExtra("surl", allTyHelps.get(position).getShareUrl());
                    intent.putExtra("title", allTyHelps.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // Non-success result codes are passed on to the base class's getNetErrorCode together with
        // the message.
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }


    /**
     * The list is cleared first, so repeated calls always give the same eight tiles. The "more"
     * tile must stay at index 7 because addData removes that index.
     */
    private void setData() {
        list.clear();
        list.add(new ScoreBean(getString(R.string.title_wdcz), R.drawable.help_cz_my, 0, "0"));
        list.add(new ScoreBean(getString(R.string.title_czcx), R.drawable.help_cz_query, 1, "0"));
        list.add(new ScoreBean(getString(R.string.title_czpm), R.drawable.help_cz_rank, 2, "0"));
        list.add(new ScoreBean(getString(R.string.title_czsp), R.drawable.help_cz_audit, 3, "0"));
        list.add(new ScoreBean("产值扫码", R.drawable.help_czsm_icon, 43, "0"));
        list.add(new ScoreBean("打卡考核", R.drawable.help_ddkh, 6, "0"));
        list.add(new ScoreBean(getString(R.string.title_czxm), R.drawable.help_cz_project, 4, "0"));
        list.add(new ScoreBean("更多", R.drawable.help_more, 7, "0"));

    }

    /**
     * Starting from the eight initial tiles, this appends types 5, 8 and 9 and then removes index
     * 7, which is the "more" tile, leaving ten tiles: 0, 1, 2, 3, 43, 6, 4, 5, 8, 9. It must only
     * run on the collapsed list.
     */
    private void addData() {
        list.add(new ScoreBean(getString(R.string.title_gzjx), R.drawable.help_cz_wages, 5, "0"));
        list.add(new ScoreBean(getString(R.string.title_czbz), R.drawable.help_cz_standard, 8, "0"));
        list.add(new ScoreBean(getString(R.string.title_bgcz), R.drawable.help_cz_duty, 9, "0"));
        list.remove(7);
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.img_close)


    public void onViewClicked() {
        // The host must have called setLister before the close icon is tapped.
        shake.shake();
    }

    public void setLister(Shake shake) {
        this.shake = shake;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the base class's inflated view before it is returned, so the
        // @BindView fields are filled by the time initView can use them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayout() {

        return R.layout.fragment_help_center;
    }

    public interface Shake {
        /**
         * 关闭摇一摇dialog
         */
        void shake();
    }


}
