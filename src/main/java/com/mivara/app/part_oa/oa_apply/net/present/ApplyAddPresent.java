/*
 * Sends approval-type requests to an ApplyAddImpl model and routes each asynchronous outcome back
 * to the view. Both methods fetch the view from weakReference on first use and pass in a listener
 * with three branches: a successful result goes to a view method specific to that request, a
 * result code with its message goes to getNetResultCode, and an error string goes to getNetError.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeV;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyAddModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyAddImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyAddView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyAddPresent extends BasePersenter<IApplyAddView> {
	/**
	 * The model runs the request and reports back only through the listener passed to it, so the
	 * presenter holds no result state of its own.
	 */
	private IApplyAddModle iModle = new ApplyAddImpl() ;
	private IApplyAddView iView ;

	/***更新审批类型*****/
	public void updateApplyType(ArrayList<ApplyTypeV> vo){


		// The view is cached once from weakReference, so later calls reuse the same reference
		// instead of reading it again.
		if(iView == null){
			iView = weakReference.get();
		}
		// Each callback checks viewIsExist() before touching iView, so nothing is delivered to the
		// view when that check is false.
		iModle.updateApplyType(vo, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if(viewIsExist()){
					iView.getUpdateTypeResult(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if(viewIsExist()){
					iView.getNetResultCode(resultCode,msg);
				}
			}

			@Override
			public void getNetError(String error) {
				if(viewIsExist()){
					iView.getNetError(error);
				}
			}
		});
	}

	/***获取审批类型*****/
	public void queryApplyType(HashMap<String,String> map){

		if(iView == null){
			iView = weakReference.get();
		}
		iModle.queryApplyType(map, new IrqListener<List<ApplyTypeVo>>() {
			@Override
			public void getNetResult(List<ApplyTypeVo> returnVo) {
				if(viewIsExist()){
					// On success the list of types is handed over as it arrives, with no filtering
					// or sorting here.
					iView.getTypeList(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if(viewIsExist()){
					iView.getNetResultCode(resultCode,msg);
				}
			}

			@Override
			public void getNetError(String error) {
				if(viewIsExist()){
					iView.getNetError(error);
				}
			}
		});
	}


}
