/*
 * Shows a screen of legal holidays. initView() sets the title, adjusts the title bar for
 * full-screen mode, configures the bridge WebView and loads the page at YqConstants.HOLIDAY_URL
 * behind a loading indicator. The indicator is dismissed when the page reaches full progress or
 * when any IHolidayView callback from HolidayInLawPresent arrives. getHoliday() also stores the
 * received list and shows it in a RecyclerView.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.HolidayInLawAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.HolidayInLawVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IHolidayView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.HolidayInLawPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ralledor.app.R;

import java.util.List;

public class HolidayInLawActivity extends MBaseActivity<IHolidayView, HolidayInLawPresent> implements IHolidayView {


    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rcl_holiday)
    RecyclerView rclHoliday;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.webview)
    BridgeWebView bridgeWebView;

    private List<HolidayInLawVo> list;

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_fdjjr);
        isFullScreen(rlTitle);

        // Bridge messages from the page that name no registered handler go to this DefaultHandler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        this.bridgeWebView.setWebChromeClient(new myWebChromeClient());
        this.bridgeWebView.getSettings().setJavaScriptEnabled(true);
        this.bridgeWebView.getSettings().setBlockNetworkImage(false);
        this.bridgeWebView.getSettings().setDomStorageEnabled(true);
        this.bridgeWebView.getSettings().setGeolocationEnabled(true);
        // setMixedContentMode exists only from API 21, so the check keeps older devices from
        // calling a missing method. The setting lets a secure page load resources over plain HTTP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        showLoading();
        bridgeWebView.loadUrl(YqConstants.HOLIDAY_URL);
    }

    /**
     * Builds a new layout manager and adapter over the current list on every call, replacing
     * whatever the RecyclerView showed before.
     */
    private void updateHolidayRcl() {
        rclHoliday.setLayoutManager(new LinearLayoutManager(this));
        HolidayInLawAdapter adapter = new HolidayInLawAdapter(list);
        rclHoliday.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_holiday_inlaw;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected HolidayInLawPresent oncreatPersenter() {
        return new HolidayInLawPresent();
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }


    /**
     * Stores the list before rebuilding the RecyclerView, because updateHolidayRcl() reads the
     * field rather than taking a parameter.
     */
    @Override
    public void getHoliday(List<HolidayInLawVo> list) {

        this.list = list;
        updateHolidayRcl();
        dismissLoading();
    }

    /**
     * Error paths only hide the loading indicator; no message is shown to the user here.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
    }

    /**
     * An inner class so it can call the activity's dismissLoading(). Progress values below 100 are
     * ignored.
     */
    public  class myWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                //网页加载完毕，隐藏加载进度条
                dismissLoading();
            }
        }
    }
}
