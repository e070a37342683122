/*
 * Updates an exam's state, submits answers, and loads topic info and percentage statistics, each
 * through the ICountPercentModle and back to the view. Every method takes the view from
 * weakReference on first use, then hands the model a listener. Its success callback feeds a view
 * method specific to that request, while result codes and errors all go to the shared
 * getNetResultCode and getNetError. Nothing reaches the view while viewIsExist() is false.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.ExamCountPercent;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.net.imodle.ICountPercentModle;
import com.mivara.app.part_oa.oa_test.net.impl.CountPercentImpl;
import com.mivara.app.part_oa.oa_test.net.iview.ICountPercentView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class CountPercentPersent extends BasePersenter<ICountPercentView>{
	
	/**
	 * Set by whichever method runs first and kept afterwards, so every listener uses the same view
	 * instance.
	 */
	private ICountPercentView iView;
	/**
	 * The concrete model is chosen at field initialisation, and all four requests use it.
	 */
	private ICountPercentModle iModle = new CountPercentImpl();
	
	public void updateExamState(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		// The listener is typed Object because the payload is discarded. On success the view
		// receives the fixed message "修改成功" instead of server data.
		iModle.updateExamState(params, new IrqListener<Object>() {
			@Override
			public void getNetResult(Object returnVo) {
				if (viewIsExist()) {
					iView.updateExamStateResult("修改成功");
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
	
	public void commitAnswer(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.commitAnswer(params, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()) {
					iView.getAnswerResult(returnVo);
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
	
	public void requestTestInfo(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.reqeustTestInfo(params, new IrqListener<ExamTopic>() {
			@Override
			public void getNetResult(ExamTopic returnVo) {
				if (viewIsExist()) {
					iView.getTestInfo(returnVo);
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
	 * The ExamCountPercent from the model goes straight to getCountPercent without checks, so if
	 * the model passes null, the view receives null.
	 */
	public void requestCountPercent(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.requestCountPercent(params, new IrqListener<ExamCountPercent>() {
			@Override
			public void getNetResult(ExamCountPercent returnVo) {
				if (viewIsExist()) {
					iView.getCountPercent(returnVo);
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
