/*
 * Connects an UnSendWagesFragment to views under a given root view. The constructor looks up the
 * expandable list, the rl_nodate layout and the tv_send view, and stores them in the fragment's
 * fields. It also sends clicks on tv_send and tv_allright to the fragment's onViewClicked. unbind
 * may run only once: it clears those fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.PersonalWagesDetailActivity;
import com.mivara.app.part_cz.cz_salary.adapter.UnSendWagesrElvAdapter;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesSonBean;
import com.mivara.app.part_cz.cz_salary.relaxwages.RelaxWagesActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Butter Knife binding for UnSendWagesFragment: finds its bound views and routes the clicks to its handler.
 */
public class UnSendWagesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null to mark the binding as
   * cleared.
   */
  private UnSendWagesFragment target;
  /**
   * Both clickable views are kept so unbind can detach their listeners, including tv_allright,
   * which has no field in the fragment.
   */
  private View tvAllrightView;
  private View tvSendView;

  /**
   * source is the fragment's root view; each findRequired call throws if its id is missing, so the
   * layout must contain all four ids.
   */
  public UnSendWagesFragment_ViewBinding(final UnSendWagesFragment target, View source) {
    this.target = target;

    View view;
    target.elvSentWages = Utils.findRequiredViewAsType(source, R.id.elv_sent_wages, "field 'elvSentWages'", ExpandableListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener ignores further clicks until this one has been dispatched, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is wired for tv_allright; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_allright, "method 'onViewClicked'");
    tvAllrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnSendWagesFragment target = this.target;
    // target is read into a local and the field nulled first, so any later unbind fails fast at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvSentWages = null;
    target.rlNodate = null;
    target.tvSend = null;

    // Removing the listeners drops the views' references back to the fragment, which the anonymous
    // listeners hold.
    tvAllrightView.setOnClickListener(null);
    tvAllrightView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
