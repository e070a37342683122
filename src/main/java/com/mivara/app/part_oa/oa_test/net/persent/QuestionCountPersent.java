/*
 * Loads a question list and updates exam state through an IQuestionCountModel, forwarding the
 * results to the view. Both methods take the view from weakReference on first use. They forward
 * each callback only while viewIsExist() is true.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.net.imodle.IQuestionCountModel;
import com.mivara.app.part_oa.oa_test.net.impl.QuesionCountImpl;
import com.mivara.app.part_oa.oa_test.net.iview.IQuestionCountView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class QuestionCountPersent extends BasePersenter<IQuestionCountView> {
	/**
	 * Shared by both methods' listeners; whichever method runs first fills it.
	 */
	private IQuestionCountView iView;
	private IQuestionCountModel iModle = new QuesionCountImpl();

	/**
	 * The ExamReceive result is passed to getQuestioinList unchanged.
	 */
	public void requestTestQuestion(HashMap<String, String> params) {
		if (iView == null)
			iView = weakReference.get();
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

	public void updateExamState(HashMap<String, String> params) {
		if (iView == null)
			iView = weakReference.get();
		// On success the listener ignores the returned Object and sends the fixed message "修改成功"
		// to updateExamStateResult, matching the same step in CountPercentPersent.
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

}
