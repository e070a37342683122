/*
 * Connects the nine view fields of AddRewardTaskActivity to the views with matching resource ids
 * in the given source, and clears those fields again on unbind. Each id is looked up with
 * findRequiredView, so a layout that lacks any of them fails during binding rather than leaving a
 * null field. castView then converts the found view to the field's declared type, so a type
 * mismatch also fails at bind time.
 */
package com.mivara.app.a.score.jktask;

import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class AddRewardTaskActivity$$ViewBinder<T extends com.mivara.app.a.score.jktask.AddRewardTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted third argument only describes the field in the error raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.resp_pername, "field 'resp_pername'");
    target.resp_pername = (TextView) finder.castView(view, R.id.resp_pername, "field 'resp_pername'");
    view = finder.findRequiredView(source, R.id.et_task_jf, "field 'et_task_jf'");
    target.et_task_jf = (EditText) finder.castView(view, R.id.et_task_jf, "field 'et_task_jf'");
    view = finder.findRequiredView(source, R.id.et_task_kf, "field 'et_task_kf'");
    target.et_task_kf = (EditText) finder.castView(view, R.id.et_task_kf, "field 'et_task_kf'");
    view = finder.findRequiredView(source, R.id.et_task_jf_num, "field 'et_task_jf_num'");
    target.et_task_jf_num = (EditText) finder.castView(view, R.id.et_task_jf_num, "field 'et_task_jf_num'");
    view = finder.findRequiredView(source, R.id.et_task_kf_num, "field 'et_task_kf_num'");
    target.et_task_kf_num = (EditText) finder.castView(view, R.id.et_task_kf_num, "field 'et_task_kf_num'");
    view = finder.findRequiredView(source, R.id.task_jf_com, "field 'task_jf_com'");
    target.task_jf_com = (TextView) finder.castView(view, R.id.task_jf_com, "field 'task_jf_com'");
    view = finder.findRequiredView(source, R.id.lastpeople, "field 'lastpeople'");
    target.lastpeople = (TextView) finder.castView(view, R.id.lastpeople, "field 'lastpeople'");
    view = finder.findRequiredView(source, R.id.issued_per, "field 'issued_per'");
    target.issued_per = (TextView) finder.castView(view, R.id.issued_per, "field 'issued_per'");
    // lastupdate is a TableRow rather than a TextView; the activity changes its visibility, not
    // its text.
    view = finder.findRequiredView(source, R.id.lastupdate, "field 'lastupdate'");
    target.lastupdate = (TableRow) finder.castView(view, R.id.lastupdate, "field 'lastupdate'");
  }

  @Override
  public void unbind(T target) {
    // unbind must null the same fields that bind sets; any field left out here would keep its view
    // referenced after unbinding.
    target.resp_pername = null;
    target.et_task_jf = null;
    target.et_task_kf = null;
    target.et_task_jf_num = null;
    target.et_task_kf_num = null;
    target.task_jf_com = null;
    target.lastpeople = null;
    target.issued_per = null;
    target.lastupdate = null;
  }
}
