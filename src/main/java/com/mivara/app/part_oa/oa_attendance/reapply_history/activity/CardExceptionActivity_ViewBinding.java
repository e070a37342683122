/*
 * Connects CardExceptionActivity to its layout: eight views are looked up by id into the
 * activity's fields. The back box, the commit row and the select image each get a click listener
 * that forwards to the activity's one onViewClicked(View). The clicked views are held in private
 * fields so unbind can detach their listeners after it has nulled the activity fields. unbind
 * works once and throws on a second call.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.CardExceptionAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.CardExceptionVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.ICardExceptoinView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.CardExceptionPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the views of CardExceptionActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class CardExceptionActivity_ViewBinding implements Unbinder {
  private CardExceptionActivity target;

  private View viewmsgActionBarBoxBack;

  private View viewll_commit;

  private View viewiv_select;

  public CardExceptionActivity_ViewBinding(CardExceptionActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CardExceptionActivity_ViewBinding(final CardExceptionActivity target, View source) {
    this.target = target;

    View view;
    // The title comes from the action bar id msgActionBarLabTitle, so the layout must contain a
    // TextView with that id or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvExceptionInfo = Utils.findRequiredViewAsType(source, R.id.tv_exception_info, "field 'tvExceptionInfo'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // llCommit is bound as a plain View with no type check, unlike the other fields; ll_commit is
    // looked up again below as a click target and both lookups return the same view.
    target.llCommit = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // Each listener holds the final target captured here, so unbind must remove it to stop clicks
    // from reaching the activity after release.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    viewll_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    viewiv_select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardExceptionActivity target = this.target;
    // A null target means unbind already ran; the exception makes a second call fail before it
    // touches the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvExceptionInfo = null;
    target.rlNodate = null;
    target.listView = null;
    target.llCommit = null;
    target.rlTitle = null;
    target.ptr = null;
    target.ivSelect = null;

    // Detaches each stored view's listener before dropping the reference.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewll_commit.setOnClickListener(null);
    viewll_commit = null;
    viewiv_select.setOnClickListener(null);
    viewiv_select = null;
  }
}
