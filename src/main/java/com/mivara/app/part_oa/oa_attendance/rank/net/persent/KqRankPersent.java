/*
 * Presenter for ranking lists. Each method asks KqRankImpl for a list of KqRankVo and relays the
 * result, the status code or the error text to an IKqRankView. The view is looked up once from
 * weakReference and cached in iView, and each callback calls it only when viewIsExist() returns
 * true.
 */
package com.mivara.app.part_oa.oa_attendance.rank.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.rank.net.imodle.IKqRankModle;
import com.mivara.app.part_oa.oa_attendance.rank.net.impl.KqRankImpl;
import com.mivara.app.part_oa.oa_attendance.rank.net.iview.IKqRankView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class KqRankPersent extends BasePersenter<IKqRankView> {
	/**
	 * Null until the first successful weakReference.get(), and reused after that without being
	 * checked again.
	 */
	private IKqRankView iView;
	private IKqRankModle iModle = new KqRankImpl();
	/**
	 * 得到迟到的返回数据
	 * @param params
	 */
	public void queryRankLate(HashMap<String, String> params){
		if(iView == null){
			// weakReference must be non-null when a query starts, or this lookup throws.
			iView = weakReference.get();
		}
		
		iModle.queryRankLate(params, new IrqListener<List<KqRankVo>>() {
			
			@Override
			public void getNetResult(List<KqRankVo> returnVo) {
				if (viewIsExist()){
					// Both queries feed getKqRankList, so a view that shows both lists must track
					// which query it issued.
					iView.getKqRankList(returnVo);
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
	 * 早退请求返回数据
	 * @param params
	 */
	public void queryRankEarly(HashMap<String, String> params){
		if(iView == null){
			iView = weakReference.get();
		}
		
		// Same relay as queryRankLate, starting from queryRankEarly on the model.
		iModle.queryRankEarly(params, new IrqListener<List<KqRankVo>>() {
			
			@Override
			public void getNetResult(List<KqRankVo> returnVo) {
				if (viewIsExist()){
					iView.getKqRankList(returnVo);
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
