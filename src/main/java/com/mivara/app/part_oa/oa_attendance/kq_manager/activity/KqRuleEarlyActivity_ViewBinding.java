/*
 * Connects a KqRuleEarlyActivity to its layout. The two-argument constructor looks up each
 * required view by id under the source view and stores it in the matching activity field. For the
 * clickable views, it also attaches a debouncing click listener that forwards to the activity's
 * onViewClicked(View). Each clickable view is also kept in a private field here, so that unbind
 * can later detach its listener. Binding must happen after the activity's layout is in place,
 * because any missing id throws. unbind clears everything and may be called only once.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class KqRuleEarlyActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private KqRuleEarlyActivity target;

  /**
   * Each view field below holds one view that carries a click listener; it is assigned once in the
   * constructor and read only by unbind, to clear that listener.
   */
  private View view2131297951;

  private View view2131297928;

  private View view2131297767;

  private View view2131296847;

  private View view2131297940;

  private View view2131297927;

  private View view2131297675;

  private View view2131297924;

  private View view2131297703;

  private View view2131297713;

  /**
   * Searches the activity window's decor view, so the whole view tree is scanned; the window must
   * already hold the inflated layout or the first lookup throws.
   */
  public KqRuleEarlyActivity_ViewBinding(KqRuleEarlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because each anonymous listener
   * below captures it.
   */
  public KqRuleEarlyActivity_ViewBinding(final KqRuleEarlyActivity target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both an activity field and a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type, so a layout change fails here at bind time rather than
    // later as a null.
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFirstMin = Utils.findRequiredViewAsType(source, R.id.tv_first_min, "field 'tvFirstMin'", TextView.class);
    target.tvFirstMax = Utils.findRequiredViewAsType(source, R.id.tv_first_max, "field 'tvFirstMax'", TextView.class);
    target.tvFirstScore = Utils.findRequiredViewAsType(source, R.id.tv_first_score, "field 'tvFirstScore'", TextView.class);
    // Clickable views are first found untyped and then cast, so that the same reference can fill
    // the typed field and also be stored in view2131297767 for unbind.
    view = Utils.findRequiredView(source, R.id.rl_first_score, "field 'rlFirstScore' and method 'onViewClicked'");
    target.rlFirstScore = Utils.castView(view, R.id.rl_first_score, "field 'rlFirstScore'", RelativeLayout.class);
    view2131297767 = view;
    // The debouncing listener suppresses repeated clicks in quick succession; every listener here
    // calls the same onViewClicked, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views, bound with no listener; the activity only reads or writes them.
    target.tvFirstTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_time_info, "field 'tvFirstTimeInfo'", TextView.class);
    target.tvFirstScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_score_info, "field 'tvFirstScoreInfo'", TextView.class);
    target.tvSeconedMin = Utils.findRequiredViewAsType(source, R.id.tv_seconed_min, "field 'tvSeconedMin'", TextView.class);
    target.tvSeconedMax = Utils.findRequiredViewAsType(source, R.id.tv_seconed_max, "field 'tvSeconedMax'", TextView.class);
    target.tvSeconedScore = Utils.findRequiredViewAsType(source, R.id.tv_seconed_score, "field 'tvSeconedScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_seconed_score, "field 'rlSeconedScore' and method 'onViewClicked'");
    target.rlSeconedScore = Utils.castView(view, R.id.rl_seconed_score, "field 'rlSeconedScore'", RelativeLayout.class);
    view2131297927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeconedTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_seconed_time_info, "field 'tvSeconedTimeInfo'", TextView.class);
    target.tvSeconedScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_seconed_score_info, "field 'tvSeconedScoreInfo'", TextView.class);
    target.tvTimeMax = Utils.findRequiredViewAsType(source, R.id.tv_time_max, "field 'tvTimeMax'", TextView.class);
    target.rlTimeMax = Utils.findRequiredViewAsType(source, R.id.rl_time_max, "field 'rlTimeMax'", RelativeLayout.class);
    target.tvSocreMax = Utils.findRequiredViewAsType(source, R.id.tv_socre_max, "field 'tvSocreMax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_max, "field 'rlScoreMax' and method 'onViewClicked'");
    target.rlScoreMax = Utils.castView(view, R.id.rl_score_max, "field 'rlScoreMax'", RelativeLayout.class);
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeMaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_max_info, "field 'tvTimeMaxInfo'", TextView.class);
    target.tvScoreMaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_score_max_info, "field 'tvScoreMaxInfo'", TextView.class);
    // The rule check boxes get no listener from this binder, so any reaction to toggling them has
    // to be set up by the activity itself.
    target.cbSeconedRule = Utils.findRequiredViewAsType(source, R.id.cb_seconed_rule, "field 'cbSeconedRule'", CheckBox.class);
    target.cbThirdRule = Utils.findRequiredViewAsType(source, R.id.cb_third_rule, "field 'cbThirdRule'", CheckBox.class);
    // The save button is assigned without castView, so no type check is made and the activity
    // field receives it as a plain View.
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = view;
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The period rows and divider lines are bound only as references, with no click handling.
    target.rlPeroid2 = Utils.findRequiredViewAsType(source, R.id.rl_peroid_2, "field 'rlPeroid2'", RelativeLayout.class);
    // findRequiredView without a type is used for the divider lines and tvWtiv, so those fields
    // are plain View references.
    target.linePeroid2 = Utils.findRequiredView(source, R.id.line_peroid_2, "field 'linePeroid2'");
    target.rlPeroid3 = Utils.findRequiredViewAsType(source, R.id.rl_peroid_3, "field 'rlPeroid3'", RelativeLayout.class);
    target.cbFirstRule = Utils.findRequiredViewAsType(source, R.id.cb_first_rule, "field 'cbFirstRule'", CheckBox.class);
    target.linePeroid1 = Utils.findRequiredView(source, R.id.line_peroid_1, "field 'linePeroid1'");
    target.tvFirstAScore = Utils.findRequiredViewAsType(source, R.id.tv_first_a_score, "field 'tvFirstAScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_first_a_score, "field 'rlFirstAScore' and method 'onViewClicked'");
    target.rlFirstAScore = Utils.castView(view, R.id.rl_first_a_score, "field 'rlFirstAScore'", RelativeLayout.class);
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeconedAScore = Utils.findRequiredViewAsType(source, R.id.tv_seconed_a_score, "field 'tvSeconedAScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_seconed_a_score, "field 'rlSeconedAScore' and method 'onViewClicked'");
    target.rlSeconedAScore = Utils.castView(view, R.id.rl_seconed_a_score, "field 'rlSeconedAScore'", RelativeLayout.class);
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSocreAMax = Utils.findRequiredViewAsType(source, R.id.tv_socre_a_max, "field 'tvSocreAMax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_a_max, "field 'rlScoreAMax' and method 'onViewClicked'");
    target.rlScoreAMax = Utils.castView(view, R.id.rl_score_a_max, "field 'rlScoreAMax'", RelativeLayout.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWtiv = Utils.findRequiredView(source, R.id.tv_wtiv, "field 'tvWtiv'");
    target.lineWitv = Utils.findRequiredView(source, R.id.line_witv, "field 'lineWitv'");
    // The back button and the two time rows get listeners but no activity field; the references
    // held in this binder are the only way to clear their listeners.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first_time, "method 'onViewClicked'");
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seconed_time, "method 'onViewClicked'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method keep using
    // it, while any later call fails at the null check.
    KqRuleEarlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; code that reads these
    // fields after unbind sees null.
    target.msgActionBarLabTitle = null;
    target.rlTitle = null;
    target.tvFirstMin = null;
    target.tvFirstMax = null;
    target.tvFirstScore = null;
    target.rlFirstScore = null;
    target.tvFirstTimeInfo = null;
    target.tvFirstScoreInfo = null;
    target.tvSeconedMin = null;
    target.tvSeconedMax = null;
    target.tvSeconedScore = null;
    target.rlSeconedScore = null;
    target.tvSeconedTimeInfo = null;
    target.tvSeconedScoreInfo = null;
    target.tvTimeMax = null;
    target.rlTimeMax = null;
    target.tvSocreMax = null;
    target.rlScoreMax = null;
    target.tvTimeMaxInfo = null;
    target.tvScoreMaxInfo = null;
    target.cbSeconedRule = null;
    target.cbThirdRule = null;
    target.rlSave = null;
    target.rlPeroid2 = null;
    target.linePeroid2 = null;
    target.rlPeroid3 = null;
    target.cbFirstRule = null;
    target.linePeroid1 = null;
    target.tvFirstAScore = null;
    target.rlFirstAScore = null;
    target.tvSeconedAScore = null;
    target.rlSeconedAScore = null;
    target.tvSocreAMax = null;
    target.rlScoreAMax = null;
    target.tvWtiv = null;
    target.lineWitv = null;

    // Each listener captures target, so it is detached before the reference is dropped; otherwise
    // the views would keep the activity reachable.
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131297927.setOnClickListener(null);
    view2131297927 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
  }
}
