/*
 * Shows output memos on three tab pages and reloads them each time the screen comes back to the
 * foreground. onResume shows a loading indicator and asks the presenter for data. The result comes
 * back through one of the ICzMemoView callbacks, and each of them closes the indicator. The first
 * successful result builds the fragments, the pager and the tabs. Each later result only hands the
 * two lists to the existing fragments. The image button opens the declaration screen.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionRemark;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_mine.fragment.CzMemoAllFragment;
import com.mivara.app.part_cz.cz_mine.fragment.CzMemoSectionFragment;
import com.mivara.app.part_cz.cz_mine.net.iview.ICzMemoView;
import com.mivara.app.part_cz.cz_mine.net.persent.CzMemoPersent;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class CzNewMemoActivity extends MBaseActivity<com.mivara.app.part_cz.cz_mine.net.iview.ICzMemoView, com.mivara.app.part_cz.cz_mine.net.persent.CzMemoPersent>implements ICzMemoView {
    /**
     * Pages in adapter order: the all page, then the section page fed bwlist, then the one fed
     * wxlist. Tab index i in initTab and getCustomView refers to element i here.
     */
    private ArrayList<Fragment> listFragment=new ArrayList<>();
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_cz)
    TabLayout tabCz;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.vp_cz_memo)
    ViewPager vpCzMemo;
    private CzMemoAllFragment czMemoAllFragment;
    private CzMemoSectionFragment czSectionOneFragment;
    private CzMemoSectionFragment czSectionTwoFragment;
    @BindView(R.id.img_memo)
    ImageView imgMemo;
    /**
     * Kept in a field so the listener instance is built only once, however often initTab runs.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_new_memo;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_czbw);
        isFullScreen(rlTitle);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so returning from the declaration
        // screen reloads both lists. The matching dismissLoading call is in each result callback.
        showLoading();
        persenter.queryCzMemeAndInvalide();
    }

    @Override
    protected CzMemoPersent oncreatPersenter() {
        return new CzMemoPersent();
    }

    private void initTab() {
            for(int i=0; i<listFragment.size(); i++){
                // Tabs exist only after setupWithViewPager has run, so this method must be called
                // after it. getTabAt here assumes one tab per fragment.
                TabLayout.Tab customTab= tabCz.getTabAt(i);
                customTab.setCustomView(getCustomView(i));
                // The first tab starts out selected, so it is marked selected and enlarged to 17sp
                // by hand. The listener below reacts only to later changes.
                if(i==0){
                    customTab.getCustomView().setSelected(true);
                    ((TextView)customTab.getCustomView()).setTextSize(17);
                }

            }

        if (onTabSelectedListener==null){
        onTabSelectedListener=  new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are left unchanged.
                if(tab.getCustomView()==null)
                    return;
                tab.getCustomView().setSelected(true);
                ((TextView)tab.getCustomView()).setTextSize(17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView()==null)
                    return;
                // This restores the 15sp size that getCustomView sets.
                tab.getCustomView().setSelected(false);
                ((TextView)tab.getCustomView()).setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        }
        tabCz.addOnTabSelectedListener(onTabSelectedListener);

    }
    /**
     * 返回自定义的tab view
     */
    public TextView getCustomView(int index) {

        TextView textView = new TextView(this);

        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        // The colour comes from a state list, so the text colour follows the selected state set by
        // initTab and by the listener.
        textView.setTextColor(getResources().getColorStateList(R.drawable.color_tab_selector));

        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);

        // An index outside 0 to 2 leaves the label empty.
        switch (index) {
            case 0:
                textView.setText("全部");
                break;

            case 1:
                textView.setText("产值备忘");
                break;

            case 2:
                textView.setText("无效产值");
                break;
        }
        return textView;
    }

    @OnClick({R.id.msgActionBarBoxBack,R.id.img_memo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.img_memo:
                // Opens the declaration screen with type "2", the memo title and memo flag 1. When
                // the user comes back, onResume reloads the lists.
                Intent intent = new Intent(this, ProductionDeclareActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("title","产值备忘");
                intent.putExtra("memo",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getCzMemoAndInvalide(ProductionRemark czDataList) {
        dismissLoading();
        List<ProductionValue> wxlist = czDataList.getWxlist();
        List<ProductionValue> bwlist = czDataList.getBwlist();
        // Each fragment is created at most once and appended in a fixed order, so repeated results
        // never grow listFragment past three entries.
        if (czMemoAllFragment==null){
            czMemoAllFragment=new CzMemoAllFragment();
            listFragment.add(czMemoAllFragment);
        }
        if (czSectionOneFragment==null){
            czSectionOneFragment=new CzMemoSectionFragment();
            listFragment.add(czSectionOneFragment);
        }
        if (czSectionTwoFragment==null){
            czSectionTwoFragment=new CzMemoSectionFragment();
            listFragment.add(czSectionTwoFragment);
        }
        // The pager and tab setup runs only while rlTab is GONE. It then makes rlTab VISIBLE, so
        // later results skip this block and only refresh the data.
        if (listFragment.size()==3&&rlTab.getVisibility()==View.GONE){
            PersonWagesAdapter omAdapter = new PersonWagesAdapter(getSupportFragmentManager(), this, listFragment);
            vpCzMemo.setAdapter(omAdapter);
            // A limit equal to the page count keeps the fragment of each page alive, so none is
            // torn down while the user swipes.
            vpCzMemo.setOffscreenPageLimit(listFragment.size());
            tabCz.setupWithViewPager(vpCzMemo);
            initTab();
            rlTab.setVisibility(View.VISIBLE);
        }
        // The all page receives both lists. The section pages get one list each, with 0 passed
        // alongside bwlist and 1 alongside wxlist.
        if (czMemoAllFragment!=null){
            czMemoAllFragment.setCzDataList(wxlist,bwlist);
        }
        if (czSectionOneFragment!=null){
            czSectionOneFragment.setCzDataList(bwlist,0);
        }
        if (czSectionTwoFragment!=null){
            czSectionTwoFragment.setCzDataList(wxlist,1);
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // After the indicator is closed, a non-success result code goes to the base activity's
        // handler.
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error);
    }
}
