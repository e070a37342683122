/*
 * Looks up each of ChangeNetActivity's six annotated view fields by id and assigns them, then sets
 * them back to null on unbind.
 */
package com.mivara.app.yiqi.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ChangeNetActivity_ViewBinding implements Unbinder {
  private ChangeNetActivity target;

  public ChangeNetActivity_ViewBinding(ChangeNetActivity target) {
    // With no root given, views are searched under the window's decor view, so this must run after
    // setContentView, as ChangeNetActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNetActivity_ViewBinding(ChangeNetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.aLiLine = Utils.findRequiredViewAsType(source, R.id.aLiLine, "field 'aLiLine'", TextView.class);
    target.aLiLine2 = Utils.findRequiredViewAsType(source, R.id.aLiLine2, "field 'aLiLine2'", TextView.class);
    target.aliTest = Utils.findRequiredViewAsType(source, R.id.aliTest, "field 'aliTest'", TextView.class);
    target.wwTest = Utils.findRequiredViewAsType(source, R.id.wwTest, "field 'wwTest'", TextView.class);
    target.ceshiline = Utils.findRequiredViewAsType(source, R.id.ceshiline, "field 'ceshiline'", EditText.class);
    target.net_update = Utils.findRequiredViewAsType(source, R.id.net_update, "field 'net_update'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeNetActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aLiLine = null;
    target.aLiLine2 = null;
    target.aliTest = null;
    target.wwTest = null;
    target.ceshiline = null;
    target.net_update = null;
  }
}
