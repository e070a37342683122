/*
 * Lists exam papers, fetches score counts, and submits score allotments through an
 * IScoreCountModle, passing each result to the view. Every method takes the view from
 * weakReference the first time, then calls the model. It relays success, result code or error,
 * skipping all of them when viewIsExist() is false.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamScoreCount;
import com.mivara.app.part_oa.oa_test.net.imodle.IScoreCountModle;
import com.mivara.app.part_oa.oa_test.net.impl.ScoreCountImpl;
import com.mivara.app.part_oa.oa_test.net.iview.IScoreCountView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreCountPersent extends BasePersenter<IScoreCountView>{
	
	/**
	 * Filled on first use, then reused by all three methods and their listeners.
	 */
	private IScoreCountView iView;
	private IScoreCountModle iModle = new ScoreCountImpl();
	
	/**
	 * Sends no parameters; the model's ArrayList of ExamPaper goes to getExamList as received.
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
	 * Score statistics arrive as an ExamScoreCount and are delivered to the view through
	 * getNetInfo.
	 */
	public void requestScoreCount(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.requestScoreCount(params, new IrqListener<ExamScoreCount>() {
			@Override
			public void getNetResult(ExamScoreCount returnVo) {
				if (viewIsExist()) {
					iView.getNetInfo(returnVo);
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
	 * Calls the model's allotScore. Unlike AllotTestScorePersent, this method passes the server's
	 * reply string to the view via getAllotScoreResult.
	 */
	public void allotExamScore(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.allotScore(params, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()) {
					iView.getAllotScoreResult(returnVo);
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
