/*
 * Presenter that starts personal-ranking requests on KqPersonalRankImpl and forwards each reply to
 * an IKqPersonalRankView. The view is taken from the base class's weakReference on first use and
 * cached in iView. Each callback calls the view only when viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_attendance.rank.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqPersonalRankModle;
import com.mivara.app.part_oa.oa_attendance.rank.net.impl.KqPersonalRankImpl;
import com.mivara.app.part_oa.oa_attendance.rank.net.iview.IKqPersonalRankView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class KqPersonalRankPersent extends BasePersenter<IKqPersonalRankView> {
	/**
	 * Stays null until weakReference.get() returns a view; once set, it is reused by every later
	 * request and never refreshed.
	 */
	private IKqPersonalRankView iView;
	private IKqPersonalRankModle iModle = new KqPersonalRankImpl();
	
	/**
	 * 获取迟到的排名
	 * @param params
	 */
	public void queryLatePersonalRank(HashMap<String, String> params){
		// weakReference must be non-null here. If get() returns null, iView stays null and the
		// next request tries again.
		if(iView == null){
			iView = weakReference.get();
		}
		
		iModle.queryRankPersonal(params, new IrqListener<RankPersonalVo>() {
			
			@Override
			public void getNetResult(RankPersonalVo returnVo) {
				// The reply arrives after this method has returned, so the view check happens at
				// delivery time, not at request time.
				if (viewIsExist()){
					iView.getRankPersonal(returnVo);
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
	 * 获取早退的排名
	 * @param params
	 */
	public void queryEarlyPersonalRank(HashMap<String, String> params){
		if(iView == null){
			iView = weakReference.get();
		}
		// Same forwarding as queryLatePersonalRank. Both results go to getRankPersonal, so the
		// view cannot tell them apart from the callback alone.
		iModle.queryRankEarlyPersonal(params, new IrqListener<RankPersonalVo>() {
			
			@Override
			public void getNetResult(RankPersonalVo returnVo) {
				if (viewIsExist()){
					iView.getRankPersonal(returnVo);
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
