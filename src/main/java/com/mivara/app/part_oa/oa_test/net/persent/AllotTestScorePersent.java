/*
 * Loads exam papers and one exam's details, and submits score allotments, all through an
 * IAllotTestScoreModle, relaying each outcome to the attached view. Every public method follows
 * the same path: take the view from weakReference if none is cached yet, call the matching model
 * method, and pass it a listener. That listener's three callbacks forward the success payload, a
 * server result code with its message, or an error text to the view. None of them act while
 * viewIsExist() returns false.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.ExamEventVo;
import com.mivara.app.part_oa.oa_test.entity.ExamPaperVo;
import com.mivara.app.part_oa.oa_test.net.impl.AllotTestScoreImpl;
import com.mivara.app.part_oa.oa_test.net.impl.IAllotTestScoreModle;
import com.mivara.app.part_oa.oa_test.net.iview.IAllotTestScoreView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class AllotTestScorePersent extends BasePersenter<IAllotTestScoreView>{
	
	/**
	 * Filled from weakReference by whichever request method runs first, then kept and reused by
	 * every later request and callback.
	 */
	private IAllotTestScoreView iView;
	/**
	 * The model implementation is fixed when the field is initialised, and all three requests go
	 * through this one instance.
	 */
	private IAllotTestScoreModle iModle = new AllotTestScoreImpl();
	
	public void queryAllotExamPages() {
		if (iView == null) iView = weakReference.get();
		iModle.queryExamPagerList(new IrqListener<List<ExamPaperVo>>() {
			@Override
			public void getNetResult(List<ExamPaperVo> returnVo) {
				if (viewIsExist()) {
					iView.getExamPages(returnVo);
				}
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()) {
					iView.getNetResultCode(resultCode, msg);;
				}
			}
			
			@Override
			public void getNetError(String error) {
				if (viewIsExist()) {
					iView.getNetError(error);
				}
			}
		});
	}
	
	public void queryExamDetail(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.queryExamDetail(params, new IrqListener<ExamEventVo>() {
			@Override
			public void getNetResult(ExamEventVo returnVo) {
				if (viewIsExist()) {
					iView.getEventDetail(returnVo);
				}
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()) {
					iView.getNetResultCode(resultCode, msg);;
				}
			}
			
			@Override
			public void getNetError(String error) {
				if (viewIsExist()) {
					iView.getNetError(error);
				}
			}
		});
	}
	
	/**
	 * On success the listener ignores the returned string and only signals completion through
	 * getAllotReult(), so the server's reply text never reaches the view.
	 */
	public void allotExamScore(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.allotExamScore(params, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()) {
					iView.getAllotReult();
				}
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()) {
					iView.getNetResultCode(resultCode, msg);;
				}
			}
			
			@Override
			public void getNetError(String error) {
				if (viewIsExist()) {
					iView.getNetError(error);
				}
			}
		});
	}

}
