/*
 * Presenter for ranking detail screens. Each of its three request methods calls the matching
 * KqRankDetailImp method and forwards the listener callbacks to an IKqRankDetailView. The view is
 * pulled from the base class's weakReference on the first request and cached in iView. Each
 * callback calls it only when viewIsExist() returns true at the time the reply is delivered.
 */
package com.mivara.app.part_oa.oa_attendance.rank.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.RankDetailVo;
import com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankDetailModle;
import com.mivara.app.part_oa.oa_attendance.rank.net.impl.KqRankDetailImp;
import com.mivara.app.part_oa.oa_attendance.rank.net.iview.IKqRankDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class KqRankDetailPersent extends BasePersenter<IKqRankDetailView> {
	/**
	 * Filled from weakReference the first time it is null and then kept for every later request.
	 */
	private IKqRankDetailView iView;
	/**
	 * Each presenter creates its own KqRankDetailImp. That class has no fields, so every call
	 * works only from its arguments.
	 */
	private IKqRankDetailModle iModle = new KqRankDetailImp();
	
	/**
	 * 请求迟到详情数据
	 * @param params
	 */
	public void requestLateRankDetail(HashMap<String, String> params){
		// weakReference must be set before any request method runs; if get() yields null, the
		// lookup is simply repeated on the next call.
		if(iView == null){
			iView = weakReference.get();
		}
		iModle.requsetLateRankDetail(params, new IrqListener<RankDetailVo>() {
			
			@Override
			public void getNetResult(RankDetailVo returnVo) {
				if (viewIsExist()){
					// The three detail requests all end in getKqRankDetail with a RankDetailVo, so
					// the view has to know which request it made.
					iView.getKqRankDetail(returnVo);
				}
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()){
					iView.getNetResultCode(resultCode, msg);
				}
				
			}
			
			@Override
			public void getNetError(String error) {
				if (viewIsExist()){
					iView.getNetError(error);
				}
				
			}
		});
	}
	/**
	 * 早退详情数据
	 * @param params
	 */
	public void requestEarlyRankDetail(HashMap<String, String> params){
		if(iView == null){
			iView = weakReference.get();
		}
		
		// Same forwarding as requestLateRankDetail, starting from requsetEarlyRankDetail.
		iModle.requsetEarlyRankDetail(params, new IrqListener<RankDetailVo>() {
			
			@Override
			public void getNetResult(RankDetailVo returnVo) {
				if (viewIsExist()){
					iView.getKqRankDetail(returnVo);
				}
				
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()){
					iView.getNetResultCode(resultCode, msg);
				}
				
			}
			
			@Override
			public void getNetError(String error) {
				if (viewIsExist()){
					iView.getNetError(error);
				}
				
			}
		});
	}
	/**
	 * 加班详情数据
	 * @param params
	 */
	public void requestHardWorkDetail(HashMap<String, String> params){
		if(iView == null){
			iView = weakReference.get();
		}
		// Same forwarding again, starting from requsetHardWorkRankDetail.
		iModle.requsetHardWorkRankDetail(params, new IrqListener<RankDetailVo>() {
			
			@Override
			public void getNetResult(RankDetailVo returnVo) {
				if (viewIsExist()){
					iView.getKqRankDetail(returnVo);
				}
				
			}
			
			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()){
					iView.getNetResultCode(resultCode, msg);
				}
				
			}
			
			@Override
			public void getNetError(String error) {
				if (viewIsExist()){
					iView.getNetError(error);
				}
				
			}
		});
	}

}
