/*
 * Binds and releases the five ChangeNetActivity views for ButterKnife. bind looks up each required
 * view by id in source and casts it into the matching field of target. unbind sets those same five
 * fields back to null.
 */
package com.mivara.app.a.yiqi.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class ChangeNetActivity$$ViewBinder<T extends com.mivara.app.a.yiqi.ui.ChangeNetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is absent; the quoted field name identifies the view in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuanjie, "field 'tuanjie'");
    target.tuanjie = finder.castView(view, R.id.tuanjie, "field 'tuanjie'");
    view = finder.findRequiredView(source, R.id.ceshi53, "field 'ceshi53'");
    target.ceshi53 = finder.castView(view, R.id.ceshi53, "field 'ceshi53'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.ceshiline, "field 'ceshiline'");
    target.ceshiline = finder.castView(view, R.id.ceshiline, "field 'ceshiline'");
    view = finder.findRequiredView(source, R.id.net_update, "field 'net_update'");
    target.net_update = finder.castView(view, R.id.net_update, "field 'net_update'");
  }

  @Override public void unbind(T target) {
    target.tuanjie = null;
    target.ceshi53 = null;
    target.line = null;
    target.ceshiline = null;
    target.net_update = null;
  }
}
