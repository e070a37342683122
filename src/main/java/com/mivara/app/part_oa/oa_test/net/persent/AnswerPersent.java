/*
 * Submits answers and loads exam topic data through an IAnswerModle, forwarding each outcome to
 * the view. Each method takes the view from weakReference on first use and issues the model call.
 * It passes a listener whose success, result-code and error callbacks reach the view only while
 * viewIsExist() is true.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.net.imodle.IAnswerModle;
import com.mivara.app.part_oa.oa_test.net.impl.AnswerImpl;
import com.mivara.app.part_oa.oa_test.net.iview.IAnswerView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class AnswerPersent extends BasePersenter<IAnswerView> {
	
	/**
	 * Cached on the first request and reused afterwards; the callbacks read this field, not
	 * weakReference.
	 */
	private IAnswerView iView;
	private IAnswerModle iModle = new AnswerImpl();
	
	/**
	 * The server's reply string is passed unchanged to getAnswerResult.
	 */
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
	 * Shares its success path with requestTestInfo: both deliver an ExamTopic to getTestInfo. The
	 * view therefore cannot tell from the callback alone which of the two requests produced the
	 * result.
	 */
	public void requstTestDetail(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.reqeustTestDetail(params, new IrqListener<ExamTopic>() {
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

}
