/*
 * Lists exam papers, reads a paper's state, and changes that state, all through an
 * IExamManageModle, reporting results to the view. Each method takes the view from weakReference
 * the first time, then issues the model call. It relays success, result code or error to the view,
 * skipping all three when viewIsExist() is false.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamStateVo;
import com.mivara.app.part_oa.oa_test.net.imodle.IExamManageModle;
import com.mivara.app.part_oa.oa_test.net.impl.ExamManageImpl;
import com.mivara.app.part_oa.oa_test.net.iview.IExamManageView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ExamManagePersent extends BasePersenter<IExamManageView> {
	
	/**
	 * Held after the first lookup; later calls skip weakReference entirely.
	 */
	private IExamManageView iView;
	private IExamManageModle iModle = new ExamManageImpl();
	
	/**
	 * Sends no parameters to the model; the ArrayList it returns goes to getExamList unchanged.
	 */
	public void queryExamPages() {
		if (iView == null) iView = weakReference.get();
		iModle.requestExamPages(new IrqListener<ArrayList<ExamPaper>>() {
			@Override
			public void getNetResult(ArrayList<ExamPaper> returnVo) {
				if (viewIsExist()) {
					iView.getExamList(returnVo);
				}
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()) {
					iView.getNetResultCode(resultCode, msg);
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
	 * Parameters go to the model's requestExamPagesState untouched, and the resulting ExamStateVo
	 * goes to getExamPagesState.
	 */
	public void requestExamState(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.requestExamPagesState(params, new IrqListener<ExamStateVo>() {
			@Override
			public void getNetResult(ExamStateVo returnVo) {
				if (viewIsExist()) {
					iView.getExamPagesState(returnVo);
				}
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()) {
					iView.getNetResultCode(resultCode, msg);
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
	 * Delegates to the model's updateExamState; the reply string is passed to getUpdateStateResult
	 * as received.
	 */
	public void updatePageState(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.updateExamState(params, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()) {
					iView.getUpdateStateResult(returnVo);
				}
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()) {
					iView.getNetResultCode(resultCode, msg);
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
