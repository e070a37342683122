/*
 * Fills three view fields of a CheckerSettingFragment from the root view passed to the
 * constructor, and unbind sets them back to null. It sets no click listeners.
 */
package com.mivara.app.part_oa.oa_checker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_checker.activity.ChoseTimeActivity;
import com.mivara.app.part_oa.oa_checker.adapter.CheckerSettingAdapter;
import com.mivara.app.part_oa.oa_checker.entity.CheckerSetting;
import com.mivara.app.yiqi.base.BasePersenter;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of CheckerSettingFragment that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class CheckerSettingFragment_ViewBinding implements Unbinder {
  private CheckerSettingFragment target;

  /**
   * Each lookup uses Butter Knife's findRequiredViewAsType, which throws if the id is absent from
   * source or the view is not of the given class. The quoted "field '...'" text names the field in
   * that error, so source must contain name, tv_type_name and checker_setting_recyclerview.
   */
  public CheckerSettingFragment_ViewBinding(final CheckerSettingFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.checkerSettingRecyclerview = Utils.findRequiredViewAsType(source, R.id.checker_setting_recyclerview, "field 'checkerSettingRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckerSettingFragment target = this.target;
    // Clearing this.target right after the check makes a second unbind find null and throw, so
    // each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tvTypeName = null;
    target.checkerSettingRecyclerview = null;

  }
}
