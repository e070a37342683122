/*
 * Binds ProductionStandardActivity's form layout into the activity's fields with ButterKnife. The
 * bound views are labels, edit fields, row containers, divider lines, radio groups and action-bar
 * parts. The constructor looks up each id under a root view and assigns it. Only the two voice
 * images get a click listener, and both call the activity's onClick22. unbind nulls each field the
 * constructor set and removes those two listeners, and it throws if the binding was already
 * released.
 */
package com.mivara.app.part_cz.cz_standard.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ProductionStandardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind depends on it being cleared
   * there.
   */
  private ProductionStandardActivity target;

  /**
   * Holds the first of the two voice image views so unbind can detach its listener. No other view
   * here gets a listener, so no other view needs an extra reference.
   */
  private View view2131297121;

  private View view2131297120;

  public ProductionStandardActivity_ViewBinding(ProductionStandardActivity target) {
    // Uses the window's decor view as the root. The activity's content must already be set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not under source or the view is not of the requested
   * class, and the description string names the field in that error. Every id below must therefore
   * exist in the layout the activity shows.
   */
  public ProductionStandardActivity_ViewBinding(final ProductionStandardActivity target,
      View source) {
    this.target = target;

    View view;
    // These labels are cast to TextView, so the layout may use TextView or any subclass of it for
    // them.
    target.production_typeNameTv = Utils.findRequiredViewAsType(source, R.id.production_typeNameTv, "field 'production_typeNameTv'", TextView.class);
    target.agencyNameTv = Utils.findRequiredViewAsType(source, R.id.agencyNameTv, "field 'agencyNameTv'", TextView.class);
    target.auditNameTv = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'auditNameTv'", TextView.class);
    target.enterNameTv = Utils.findRequiredViewAsType(source, R.id.enterNameTv, "field 'enterNameTv'", TextView.class);
    target.lastupdatNameTv = Utils.findRequiredViewAsType(source, R.id.lastupdatNameTv, "field 'lastupdatNameTv'", TextView.class);
    target.production_moldNameTv = Utils.findRequiredViewAsType(source, R.id.production_moldNameTv, "field 'production_moldNameTv'", TextView.class);
    target.production_scopeNameTv = Utils.findRequiredViewAsType(source, R.id.production_scopeNameTv, "field 'production_scopeNameTv'", TextView.class);
    target.enterExecuteNameTv = Utils.findRequiredViewAsType(source, R.id.enterExecuteNameTv, "field 'enterExecuteNameTv'", TextView.class);
    // The remark, standard, et_min_sum and et_max_sum inputs are only referenced here. No text
    // watcher or listener is attached to them in this class.
    target.production_remark_et = Utils.findRequiredViewAsType(source, R.id.production_remark_et, "field 'production_remark_et'", EditText.class);
    target.production_standardEt = Utils.findRequiredViewAsType(source, R.id.production_standardEt, "field 'production_standardEt'", EditText.class);
    target.et_min_sum = Utils.findRequiredViewAsType(source, R.id.et_min_sum, "field 'et_min_sum'", EditText.class);
    target.et_max_sum = Utils.findRequiredViewAsType(source, R.id.et_max_sum, "field 'et_max_sum'", EditText.class);
    // The _rela rows are cast to RelativeLayout. Changing one of them to another container type in
    // the layout makes binding throw.
    target.production_type_rela = Utils.findRequiredViewAsType(source, R.id.production_type_rela, "field 'production_type_rela'", RelativeLayout.class);
    target.lastupdate_rela = Utils.findRequiredViewAsType(source, R.id.lastupdate_rela, "field 'lastupdate_rela'", RelativeLayout.class);
    target.production_mold_rela = Utils.findRequiredViewAsType(source, R.id.production_mold_rela, "field 'production_mold_rela'", RelativeLayout.class);
    target.update_rela = Utils.findRequiredViewAsType(source, R.id.update_rela, "field 'update_rela'", RelativeLayout.class);
    target.rl_photobycamer = Utils.findRequiredViewAsType(source, R.id.rl_photobycamer, "field 'rl_photobycamer'", RelativeLayout.class);
    target.rl_photobygallery = Utils.findRequiredViewAsType(source, R.id.rl_photobygallery, "field 'rl_photobygallery'", RelativeLayout.class);
    target.production_scope_rela = Utils.findRequiredViewAsType(source, R.id.production_scope_rela, "field 'production_scope_rela'", RelativeLayout.class);
    target.enterExecute_rela = Utils.findRequiredViewAsType(source, R.id.enterExecute_rela, "field 'enterExecute_rela'", RelativeLayout.class);
    target.enter_rela = Utils.findRequiredViewAsType(source, R.id.enter_rela, "field 'enter_rela'", RelativeLayout.class);
    target.nopass_rela = Utils.findRequiredViewAsType(source, R.id.nopass_rela, "field 'nopass_rela'", RelativeLayout.class);
    target.lastupdate_rela_time = Utils.findRequiredViewAsType(source, R.id.lastupdate_rela_time, "field 'lastupdate_rela_time'", RelativeLayout.class);
    target.production_mold_right = Utils.findRequiredViewAsType(source, R.id.production_mold_right, "field 'production_mold_right'", ImageView.class);
    target.production_type_right = Utils.findRequiredViewAsType(source, R.id.production_type_right, "field 'production_type_right'", ImageView.class);
    target.production_scope_right = Utils.findRequiredViewAsType(source, R.id.production_scope_right, "field 'production_scope_right'", ImageView.class);
    // fgx and the other views bound with findRequiredView are not cast, so their activity fields
    // accept any View and the layout may use any widget type for those ids.
    target.fgx = Utils.findRequiredView(source, R.id.fgx, "field 'fgx'");
    // button_cancle, checkSubmit and checkReject are bound without click listeners, unlike the two
    // voice images below.
    target.button_cancle = Utils.findRequiredViewAsType(source, R.id.button_cancle, "field 'button_cancle'", Button.class);
    target.checklinear = Utils.findRequiredViewAsType(source, R.id.checklinear, "field 'checklinear'", LinearLayout.class);
    target.checkSubmit = Utils.findRequiredViewAsType(source, R.id.checkSubmit, "field 'checkSubmit'", TextView.class);
    target.checkReject = Utils.findRequiredViewAsType(source, R.id.checkReject, "field 'checkReject'", TextView.class);
    target.production_agencyName = Utils.findRequiredViewAsType(source, R.id.production_agencyName, "field 'production_agencyName'", TextView.class);
    target.production_auditName = Utils.findRequiredViewAsType(source, R.id.production_auditName, "field 'production_auditName'", TextView.class);
    target.nopassNameTv = Utils.findRequiredViewAsType(source, R.id.nopassNameTv, "field 'nopassNameTv'", TextView.class);
    target.nopass_line = Utils.findRequiredView(source, R.id.nopass_line, "field 'nopass_line'");
    target.enterTimeTv = Utils.findRequiredViewAsType(source, R.id.enterTimeTv, "field 'enterTimeTv'", TextView.class);
    target.lastupdateTimeTv = Utils.findRequiredViewAsType(source, R.id.lastupdateTimeTv, "field 'lastupdateTimeTv'", TextView.class);
    target.submitlinear = Utils.findRequiredViewAsType(source, R.id.submitlinear, "field 'submitlinear'", LinearLayout.class);
    target.productionEnterName = Utils.findRequiredViewAsType(source, R.id.production_enterName, "field 'productionEnterName'", TextView.class);
    target.lineUpdate = Utils.findRequiredView(source, R.id.line_update, "field 'lineUpdate'");
    target.lineRealTime = Utils.findRequiredView(source, R.id.line_real_time, "field 'lineRealTime'");
    target.lineEnter = Utils.findRequiredView(source, R.id.line_enter, "field 'lineEnter'");
    target.lineEnter1 = Utils.findRequiredView(source, R.id.line_enter1, "field 'lineEnter1'");
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    // The radio buttons and their RadioGroups are bound as separate references. This class
    // attaches no checked-change listener to any of them.
    target.rbSecret = Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rlSecret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rlSecret'", RelativeLayout.class);
    target.rbHint = Utils.findRequiredViewAsType(source, R.id.rb_hint, "field 'rbHint'", RadioButton.class);
    target.rbPrint = Utils.findRequiredViewAsType(source, R.id.rb_print, "field 'rbPrint'", RadioButton.class);
    target.rgPrint = Utils.findRequiredViewAsType(source, R.id.rg_print, "field 'rgPrint'", RadioGroup.class);
    target.rlPrint = Utils.findRequiredViewAsType(source, R.id.rl_print, "field 'rlPrint'", RelativeLayout.class);
    target.linePrint = Utils.findRequiredView(source, R.id.line_print, "field 'linePrint'");
    target.lineSecret = Utils.findRequiredView(source, R.id.line_secret, "field 'lineSecret'");
    // This id is read from the com.heiko.scan package's R class rather than com.ralledor.app.R. It
    // must still match a view under source, or binding throws.
    target.scrollView = Utils.findRequiredView(source, com.heiko.scan.R.id.scrollView, "field 'scrollView'");
    // rlMore and rlSave are plain View references to action-bar parts. Unlike the home screen's
    // binding, rlMore gets no click listener here.
    target.rlMore = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore'");
    target.rlSave = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave'");
    target.labTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'labTitle'", TextView.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.tvUpdateTimeInfo = Utils.findRequiredViewAsType(source, R.id.production_lastupdateTime, "field 'tvUpdateTimeInfo'", TextView.class);
    // Both voice images share onClick22 and pass the tapped view, and that view is what lets the
    // handler tell them apart. The debouncing listener drops a repeat tap while an earlier one is
    // still pending.
    view = Utils.findRequiredView(source, R.id.voice_img_bz, "field 'voiceImgBz' and method 'onClick22'");
    target.voiceImgBz = Utils.castView(view, R.id.voice_img_bz, "field 'voiceImgBz'", ImageView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick22(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_img_gz, "field 'voiceImgGz' and method 'onClick22'");
    target.voiceImgGz = Utils.castView(view, R.id.voice_img_gz, "field 'voiceImgGz'", ImageView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick22(p0);
      }
    });
    // The three take_type buttons and their group are plain references; this class selects no
    // default among them.
    target.takeType0 = Utils.findRequiredViewAsType(source, R.id.take_type_0, "field 'takeType0'", RadioButton.class);
    target.takeType1 = Utils.findRequiredViewAsType(source, R.id.take_type_1, "field 'takeType1'", RadioButton.class);
    target.takeType2 = Utils.findRequiredViewAsType(source, R.id.take_type_2, "field 'takeType2'", RadioButton.class);
    target.takeTypeGroup = Utils.findRequiredViewAsType(source, R.id.take_type_group, "field 'takeTypeGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Copies the field so the binding can be marked released before the clearing work starts.
    ProductionStandardActivity target = this.target;
    // A second call throws here instead of reaching the nulled voice image fields below and
    // failing with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding its views after unbinding. This list
    // matches the constructor's assignments one for one, so a field added there must also be
    // cleared here.
    target.production_typeNameTv = null;
    target.agencyNameTv = null;
    target.auditNameTv = null;
    target.enterNameTv = null;
    target.lastupdatNameTv = null;
    target.production_moldNameTv = null;
    target.production_scopeNameTv = null;
    target.enterExecuteNameTv = null;
    target.production_remark_et = null;
    target.production_standardEt = null;
    target.et_min_sum = null;
    target.et_max_sum = null;
    target.production_type_rela = null;
    target.lastupdate_rela = null;
    target.production_mold_rela = null;
    target.update_rela = null;
    target.rl_photobycamer = null;
    target.rl_photobygallery = null;
    target.production_scope_rela = null;
    target.enterExecute_rela = null;
    target.enter_rela = null;
    target.nopass_rela = null;
    target.lastupdate_rela_time = null;
    target.production_mold_right = null;
    target.production_type_right = null;
    target.production_scope_right = null;
    target.fgx = null;
    target.button_cancle = null;
    target.checklinear = null;
    target.checkSubmit = null;
    target.checkReject = null;
    target.production_agencyName = null;
    target.production_auditName = null;
    target.nopassNameTv = null;
    target.nopass_line = null;
    target.enterTimeTv = null;
    target.lastupdateTimeTv = null;
    target.submitlinear = null;
    target.productionEnterName = null;
    target.lineUpdate = null;
    target.lineRealTime = null;
    target.lineEnter = null;
    target.lineEnter1 = null;
    target.lineRemark = null;
    target.rbSecret = null;
    target.rbPublic = null;
    target.rgType = null;
    target.rlSecret = null;
    target.rbHint = null;
    target.rbPrint = null;
    target.rgPrint = null;
    target.rlPrint = null;
    target.linePrint = null;
    target.lineSecret = null;
    target.scrollView = null;
    target.rlMore = null;
    target.rlSave = null;
    target.labTitle = null;
    target.llContent = null;
    target.tvUpdateTimeInfo = null;
    target.voiceImgBz = null;
    target.voiceImgGz = null;
    target.takeType0 = null;
    target.takeType1 = null;
    target.takeType2 = null;
    target.takeTypeGroup = null;

    // Only the two voice images have listeners to remove. Each listener captures target, so
    // leaving one set would keep the released activity reachable through its view.
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
  }
}
