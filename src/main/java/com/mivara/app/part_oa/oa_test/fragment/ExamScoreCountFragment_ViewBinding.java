/*
 * Binds the views of a fragment's layout to that fragment's fields and sends clicks on five of
 * them to the fragment's single onViewClicked handler. The constructor looks up each view by id
 * inside the given source view and casts it where the field needs a specific type. It stores each
 * view on the target, and for clickable views it also keeps the view here and installs a
 * debouncing click listener. unbind reverses all of this and may be called only once per instance.
 */
package com.mivara.app.part_oa.oa_test.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ExamScoreCountFragment_ViewBinding implements Unbinder {
        /**
         * Fragment whose fields are filled in. It is set to null by unbind, and that null is how a
         * second unbind is detected.
         */
        private ExamScoreCountFragment target;

        /**
         * The five kept views are the ones given click listeners, held so that unbind can detach
         * those listeners without looking the views up again.
         */
        private View view2131624947;
        private View view2131624958;
        private View view2131624954;
        private View view2131624951;
        private View view2131624959;

        /**
         * Every lookup is a required one: if an id is absent from source, the library throws an
         * exception whose message is built from the quoted description, so the layout must contain
         * all of these ids.
         */
        public ExamScoreCountFragment_ViewBinding(final ExamScoreCountFragment target, View source) {
        this.target = target;

        View view;
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
        target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
        view2131624947 = view;
        // The debouncing base class filters out rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        // All five listeners forward to the same method with the clicked view, so the fragment
        // must tell them apart by that view.
        target.onViewClicked(p0);
        }
        });
        view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
        target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
        view2131624958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
        target.ptrScore = Utils.findRequiredViewAsType(source, R.id.ptr_score, "field 'ptrScore'", PullToRefreshView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_all_exam, "field 'rlAllExam' and method 'onViewClicked'");
        // No cast is done here because the field takes a plain View.
        target.rlAllExam = view;
        view2131624954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        target.ivAll = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
        // The layout id rl_t is the one that feeds the field rlTab.
        target.rlTab = Utils.findRequiredView(source, R.id.rl_t, "field 'rlTab'");
        target.tvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'tvExamCount'", TextView.class);
        target.tvExamScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'tvExamScore'", TextView.class);
        target.rlTv = Utils.findRequiredView(source, R.id.rl_tv, "field 'rlTv'");
        view = Utils.findRequiredView(source, R.id.iv_allot_jf, "field 'ivAllotJf' and method 'onViewClicked'");
        target.ivAllotJf = view;
        view2131624951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        target.rclTab = Utils.findRequiredViewAsType(source, R.id.rcl_tab, "field 'rclTab'", RecyclerView.class);
        // This view has only a click binding and no field on the fragment, so this class holds the
        // only reference to it.
        view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
        view2131624959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        }

        @Override
        public void unbind() {
        ExamScoreCountFragment target = this.target;
        // A second unbind call lands here because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets makes any later unbind fail fast.
        this.target = null;

        target.editSearch = null;
        target.textSearchCancel = null;
        target.tableBeforeSearch = null;
        target.lvScore = null;
        target.ptrScore = null;
        target.rlNodate = null;
        target.rlAllExam = null;
        target.ivAll = null;
        target.rlTab = null;
        target.tvExamCount = null;
        target.tvExamScore = null;
        target.rlTv = null;
        target.ivAllotJf = null;
        target.rclTab = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the fragment
        // from the views.
        view2131624947.setOnClickListener(null);
        view2131624947 = null;
        view2131624958.setOnClickListener(null);
        view2131624958 = null;
        view2131624954.setOnClickListener(null);
        view2131624954 = null;
        view2131624951.setOnClickListener(null);
        view2131624951 = null;
        view2131624959.setOnClickListener(null);
        view2131624959 = null;
        }
        }
