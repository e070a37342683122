/*
 * Hosts four child list pages in a ViewPager with matching tabs, and shows a to-do banner built
 * from a red-dot message fetched from the server. The pager and the search box of the host
 * CzInvalidHomeActivity are kept in step. Selecting a page clears that page's search and shows the
 * activity's search row again. A search typed in the activity is sent only to the page on screen.
 * The month in curDate is passed to the current page by setCurDate and refreshData, and a
 * CzRefresh event from EventBus fetches the red dot again and reloads the current page.
 */
package com.mivara.app.part_cz.cz_invalid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidHomeActivity;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.entity.eventbus.CzRefresh;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;


public class CzInvalidFragment extends BaseFragment  {

    /**
     * The four pages, kept so that searches and month changes can be forwarded to the page at the
     * matching index. Index 0 is czAllFragment, 1 czCheckFragment, 2 czPassFragment and 3
     * czQuickFragment, the order in which initView adds them.
     */
    private CzInvalidPassFragment czPassFragment;
    private CzInvalidAllFragment czAllFragment;
    private CzInvalidCheckFragment czCheckFragment;
    private CzInvalidQuickFragment czQuickFragment;
    /**
     * Host activity, cast from getContext() in initView. Its search row and edit box are read and
     * reset when the page changes.
     */
    private CzInvalidHomeActivity activity;
    /**
     * Month string sent with every search and month change. It is null until setCurDate is called,
     * and a null value is passed on unchanged.
     */
    private String curDate;
    /**
     * Data from the last red-dot response with status 0, exposed through getRedDotMessage. It
     * stays null until such a response arrives.
     */
    private RedDotMessage redDotMessage;


    /**
     * Filled by the generated CzInvalidFragment_ViewBinding when onCreateView binds. Each of the
     * three avatar slots pairs a circle image, a text fallback and a container layout.
     */
    @BindView(R.id.tab_cz)
    TabLayout tabCz;
    @BindView(R.id.vp_cz)
    ViewPager vpCz;
    @BindView(R.id.non_img1)
    CustomCircleImageView nonImg1;
    @BindView(R.id.non_avator1)
    TextView nonAvator1;
    @BindView(R.id.avatar1)
    RelativeLayout avatar1;
    @BindView(R.id.non_img2)
    CustomCircleImageView nonImg2;
    @BindView(R.id.non_avator2)
    TextView nonAvator2;
    @BindView(R.id.avatar2)
    RelativeLayout avatar2;
    @BindView(R.id.non_img3)
    CustomCircleImageView nonImg3;
    @BindView(R.id.non_avator3)
    TextView nonAvator3;
    @BindView(R.id.avatar3)
    RelativeLayout avatar3;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_my_count)
    TextView tvMyCount;
    @BindView(R.id.show_message)
    TableRow showMessage;


    public static CzInvalidFragment newInstance(){
        return new CzInvalidFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cz_invalid;
    }

    @Override
    protected void initData() {

    }


    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    /**
     * Fetches the red dot each time the fragment starts, so coming back to this screen redraws the
     * banner from fresh data.
     */
    @Override
    public void onStart() {
        super.onStart();
        getRedDot();
    }

    /**
     * Requests the red-dot message with the current user's token and an empty parameter map. Only
     * status code 0 stores the data and redraws the banner; any other status leaves the previous
     * banner as it was. A network failure is passed as text to getNetFailure.
     */
    private void getRedDot() {
        HashMap<String,String> map = new HashMap<String, String>();
        YqApiClient.getAPIService().getCzInvalidRedDot(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<RedDotMessage>>() {
            @Override
            public void success(ReturnVo<RedDotMessage> redDotMessageReturnVo, Response response) {
                if (redDotMessageReturnVo.getStatusCode() == 0){
                    redDotMessage=redDotMessageReturnVo.getData();
                    setRedDot(redDotMessage);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetFailure(error.toString());
            }
        });
    }
    /**
     * Shows the banner only when the message has at least one business id and isTo_check is false,
     * and hides it otherwise. The number shown is the count of business ids. Up to three avatar
     * slots are filled in order: five employees fill slots 1 to 3 with the first three, two
     * employees fill slots 1 and 2 and hide slot 3, and zero employees hide all three.
     */
    public void setRedDot(RedDotMessage redDotMessage){
        // The title is set before the visibility check, so it is in place even while the row is
        // hidden.
        tvType.setText("产值待办提醒");
        if (redDotMessage!=null&&redDotMessage.getBusinessIdList()!=null&&redDotMessage.getBusinessIdList().size()>0&&!redDotMessage.isTo_check()){
            showMessage.setVisibility(View.VISIBLE);
            // Appending an empty string turns the int count into text; setText(int) would treat
            // the number as a string resource id.
            tvMyCount.setText(redDotMessage.getBusinessIdList().size()+"");
            if (redDotMessage.getEmployee().size()==1) {
                avatar1.setVisibility(View.VISIBLE);
                avatar2.setVisibility(View.GONE);
                avatar3.setVisibility(View.GONE);
                ImageUtil.setCircleImg(getActivity(), redDotMessage.getEmployee().get(0).getEmployeename(), redDotMessage.getEmployee().get(0).getImagepath(), nonAvator1, redDotMessage.getEmployee().get(0).getSex(), nonImg1);
            }else if (redDotMessage.getEmployee().size()==2) {
                avatar1.setVisibility(View.VISIBLE);
                avatar2.setVisibility(View.VISIBLE);
                avatar3.setVisibility(View.GONE);
                ImageUtil.setCircleImg(getActivity(), redDotMessage.getEmployee().get(0).getEmployeename(), redDotMessage.getEmployee().get(0).getImagepath(), nonAvator1, redDotMessage.getEmployee().get(0).getSex(), nonImg1);
                ImageUtil.setCircleImg(getActivity(), redDotMessage.getEmployee().get(1).getEmployeename(), redDotMessage.getEmployee().get(1).getImagepath(), nonAvator2, redDotMessage.getEmployee().get(1).getSex(), nonImg2);
            }else if (redDotMessage.getEmployee().size()>=3) {
                avatar1.setVisibility(View.VISIBLE);
                avatar2.setVisibility(View.VISIBLE);
                avatar3.setVisibility(View.VISIBLE);
                ImageUtil.setCircleImg(getActivity(), redDotMessage.getEmployee().get(0).getEmployeename(), redDotMessage.getEmployee().get(0).getImagepath(), nonAvator1, redDotMessage.getEmployee().get(0).getSex(), nonImg1);
                ImageUtil.setCircleImg(getActivity(), redDotMessage.getEmployee().get(1).getEmployeename(), redDotMessage.getEmployee().get(1).getImagepath(), nonAvator2, redDotMessage.getEmployee().get(1).getSex(), nonImg2);
                ImageUtil.setCircleImg(getActivity(), redDotMessage.getEmployee().get(2).getEmployeename(), redDotMessage.getEmployee().get(2).getImagepath(), nonAvator3, redDotMessage.getEmployee().get(2).getSex(), nonImg3);
            }else {
                avatar1.setVisibility(View.GONE);
                avatar2.setVisibility(View.GONE);
                avatar3.setVisibility(View.GONE);
            }
            // Each time the banner is shown the click listener is replaced rather than added, so
            // taps never stack. A tap opens CzAuditHomeActivity with both extras set to true.
            showMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CzAuditHomeActivity.class);
                    intent.putExtra("to_check",true);
                    intent.putExtra("isWxBgCz",true);
                    getActivity().startActivity(intent);
                }
            });
        }else {
            showMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this fragment with EventBus, builds the four pages in a fixed order and wires
     * together the pager, the tabs and the activity search. The order of the list.add calls sets
     * the index that every switch in this class relies on. These steps use the bound views, so
     * binding must already have happened.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ArrayList<Fragment> list=new ArrayList<Fragment>();
        czAllFragment=CzInvalidAllFragment.newInstance();
        czCheckFragment=CzInvalidCheckFragment.newInstance();
        czPassFragment=CzInvalidPassFragment.newInstance();
        czQuickFragment=CzInvalidQuickFragment.newInstance();
        list.add(czAllFragment);
        list.add(czCheckFragment);
        list.add(czPassFragment);
        list.add(czQuickFragment);

        PersonWagesAdapter adapter = new PersonWagesAdapter(getChildFragmentManager(), getContext(), list);
        vpCz.setAdapter(adapter);
        // The limit counts pages on each side of the current one, so with four pages every page
        // fragment stays alive. This keeps the stored references attached while the user pages
        // back and forth.
        vpCz.setOffscreenPageLimit(4);
        // setupWithViewPager creates the tabs from the adapter, so it must run before
        // initTabLayout, which reads tabs 0 to 3 with getTabAt and would get null without them.
        tabCz.setupWithViewPager(vpCz);
        // The cast throws ClassCastException if this fragment is placed in any other activity.
        activity = (CzInvalidHomeActivity)getContext();
        initTabLayout();

        vpCz.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a page change, the new page's search runs with an empty condition and the
                // current month, which clears any filter typed while on another page.
                switch (position){
                    case 0:
                        if (czAllFragment!=null){
                            czAllFragment.setSearchText("",curDate,true);
                        }
                        break;
                    case 1:
                        if (czCheckFragment!=null){
                            czCheckFragment.setSearchText("",curDate,true);
                        }
                        break;
                    case 2:
                        if (czPassFragment!=null){
                            czPassFragment.setSearchText("",curDate,true);
                        }
                        break;
                    case 3:
                        if (czQuickFragment!=null){
                            czQuickFragment.setSearchText("",curDate,true);
                        }
                        break;
                }

                // If the activity's search row is hidden, it is shown again and its text box is
                // cleared, so the box matches the empty search just sent to the page.
                if (activity.tableBeforeSearch.getVisibility()!=View.VISIBLE){
                    activity.tableBeforeSearch.setVisibility(View.VISIBLE);
                    activity.editSearch.setText("");

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A search from the activity reaches only the page on screen. The other pages keep their
        // old results until they are selected, and then onPageSelected resets them with an empty
        // condition.
        activity.setInvalidSearchListener(new CzInvalidHomeActivity.ISearchByConditaion() {
            @Override
            public void searByCondition(String condition) {
                int i = vpCz.getCurrentItem();
                switch (i){
                    case 0:
                        if (czAllFragment!=null){
                            czAllFragment.setSearchText(condition,curDate,true);
                        }
                        break;
                    case 1:
                        if (czCheckFragment!=null){
                            czCheckFragment.setSearchText(condition,curDate,true);
                        }
                        break;
                    case 2:
                        if (czPassFragment!=null){
                            czPassFragment.setSearchText(condition,curDate,true);
                        }
                        break;
                    case 3:
                        if (czQuickFragment!=null){
                            czQuickFragment.setSearchText(condition,curDate,true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reloads only the current page with the stored month. It is called from onMessageEvent after
     * a CzRefresh event.
     */
    public void refreshData(){
        int i = vpCz.getCurrentItem();
        switch (i){
            case 0:
                if (czAllFragment!=null){
                    czAllFragment.setCurMonth(curDate);

                }
                break;
            case 1:
                if (czCheckFragment!=null){
                    czCheckFragment.setCurMonth(curDate);
                }
                break;
            case 2:
                if (czPassFragment!=null){
                    czPassFragment.setCurMonth(curDate);
                }
                break;
            case 3:
                if (czQuickFragment!=null){
                    czQuickFragment.setCurMonth(curDate);
                }
                break;
        }

    }


    /**
     * Stores the month for later searches and page changes, then reloads only the current page.
     * The other pages receive the month through setSearchText when they are selected.
     */
    public void setCurDate(String curDate){
        this.curDate=curDate;
        int i = vpCz.getCurrentItem();
        switch (i){
            case 0:
                if (czAllFragment!=null){
                    czAllFragment.setCurMonth(curDate);
                }
                break;
            case 1:
                if (czCheckFragment!=null){
                    czCheckFragment.setCurMonth(curDate);
                }
                break;
            case 2:
                if (czPassFragment!=null){
                    czPassFragment.setCurMonth(curDate);
                }
                break;
            case 3:
                if (czQuickFragment!=null){
                    czQuickFragment.setCurMonth(curDate);
                }
                break;
        }
    }

    /**
     * Replaces each of the four tabs with a custom view and styles tab 0 as selected at size 17 by
     * hand. The listener is added afterwards, so it never receives the first selection.
     */
    private void initTabLayout() {
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = tabCz.getTabAt(i);
            tab.setCustomView(getCustomView(i));
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17f);
            }
        }
        // The selected tab's text is marked selected and enlarged to 17, and a tab losing
        // selection drops back to 15. setTextSize(float) takes scaled pixels.
        tabCz.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17f);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                ((TextView)tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(15f);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inflates a tab view with no parent, so the root layout parameters in the XML are not
     * applied. Positions 0 to 3 choose the label in page order; any other position keeps the text
     * from the layout.
     */
    public View getCustomView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_cz_invalid_tab_item, null);
        TextView tabText = (TextView) view.findViewById(R.id.tab_tv);
        switch (position){
            case 0:
                tabText.setText("全部");
                break;
            case 1:
                tabText.setText("待审核");
                break;
            case 2:
                tabText.setText("已通过");
                break;
            case 3:
                tabText.setText("已驳回");
                break;
        }

        return view;
    }

    /**
     * Posts the work so that it runs after layout, then gives every tab in the TabLayout's first
     * child equal weight, no padding and 10dp margins on each side. This relies on that first
     * child being a LinearLayout that holds the tab views.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                // Converted once, outside the loop, because every tab gets the same margin.
                int dp10 = DisplayUtil.dp2px(getContext(),10);
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);
                    tabView.setPadding(0, 0, 0, 0);
                    // Width 0 with weight 1 shares the space left after margins evenly. With four
                    // tabs on a strip of width W, each tab is (W minus 80dp) divided by 4, which
                    // is a quarter of W minus 20dp.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
                    params.gravity= Gravity.CENTER;
                    params.rightMargin = dp10;
                    params.leftMargin = dp10;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    public RedDotMessage getRedDotMessage() {
        return redDotMessage;
    }

    /**
     * Matches the registration in initView, so EventBus stops delivering refresh events once this
     * fragment's views are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread because the handler touches views and starts a network call
     * whose callback updates them. An event whose isToRefresh is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CzRefresh czRefresh) {
        if (czRefresh.isToRefresh()){
            getRedDot();
            refreshData();
        }

    }

    /**
     * Binds the annotated fields to the view that the base class inflated, through the generated
     * CzInvalidFragment_ViewBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);

        return view;
    }
}
