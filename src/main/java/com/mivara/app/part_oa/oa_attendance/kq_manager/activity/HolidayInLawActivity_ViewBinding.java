/*
 * Binds five views of HolidayInLawActivity, including the holiday list and a BridgeWebView, into
 * the activity's fields, and routes clicks on the back box to its onViewClicked(), which takes no
 * arguments. The back view is also held in this object so that unbind can detach its listener
 * after the fields are cleared. unbind may run only once.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.HolidayInLawAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.HolidayInLawVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IHolidayView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.HolidayInLawPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.ralledor.app.R;
import java.util.List;

/**
 * Binds the views of HolidayInLawActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class HolidayInLawActivity_ViewBinding implements Unbinder {
  private HolidayInLawActivity target;

  private View viewmsgActionBarBoxBack;

  /**
   * Searches the whole window through its decor view, so the activity must set its content view
   * before this constructor runs.
   */
  public HolidayInLawActivity_ViewBinding(HolidayInLawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HolidayInLawActivity_ViewBinding(final HolidayInLawActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing, or that is not of the requested class, throws IllegalStateException
    // naming the quoted field, so layout mismatches show up at construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclHoliday = Utils.findRequiredViewAsType(source, R.id.rcl_holiday, "field 'rclHoliday'", RecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The view under R.id.webview must be a BridgeWebView or a subclass of it; a plain WebView
    // there makes this cast check throw.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'bridgeWebView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // Clicks that arrive before the debouncing listener's posted re-enable has run are dropped,
    // and the clicked View is not passed to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HolidayInLawActivity target = this.target;
    // A second call throws, because the back view below has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rclHoliday = null;
    target.tvYear = null;
    target.rlTitle = null;
    target.bridgeWebView = null;

    // Detaching the listener first means the view no longer holds the anonymous listener that
    // captures the activity.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
  }
}
