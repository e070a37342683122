/*
 * Loads a question list as an ExamReceive through an IPersonTestResultModel and relays the result,
 * a server result code, or an error text to the view. The view is taken from weakReference on
 * first use, and callbacks are forwarded only while viewIsExist() is true.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.net.imodle.IPersonTestResultModel;
import com.mivara.app.part_oa.oa_test.net.impl.PersonTestResultImpl;
import com.mivara.app.part_oa.oa_test.net.iview.IPersonTestResultView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class IPersonTestResultPersent extends BasePersenter<IPersonTestResultView> {
	
	/**
	 * Set on the first call and reused by every later callback.
	 */
	private IPersonTestResultView iView;
	private IPersonTestResultModel iModle = new PersonTestResultImpl();
	
	public void requestTestQuestion(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.requestQuestList(params, new IrqListener<ExamReceive>() {
			@Override
			public void getNetResult(ExamReceive returnVo) {
				if (viewIsExist()) {
					iView.getQuestioinList(returnVo);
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
