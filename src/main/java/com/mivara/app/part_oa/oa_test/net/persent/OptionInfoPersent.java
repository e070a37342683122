/*
 * Requests option info with the given parameters through an IOptionInfoModle. It passes the
 * OptionInfo result, a result code with its message, or an error to the view, but only while
 * viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_test.net.persent;

import com.mivara.app.part_oa.oa_test.entity.OptionInfo;
import com.mivara.app.part_oa.oa_test.net.imodle.IOptionInfoModle;
import com.mivara.app.part_oa.oa_test.net.impl.OptionInfoImpl;
import com.mivara.app.part_oa.oa_test.net.iview.IOptionInfoView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class OptionInfoPersent extends BasePersenter<IOptionInfoView> {
	
	/**
	 * Cached from weakReference on the first request; later requests reuse it even if
	 * weakReference changes, since it is only read while this is null.
	 */
	private IOptionInfoView iView;
	private IOptionInfoModle iModle = new OptionInfoImpl();
	
	public void requestOptionInfo(HashMap<String, String> params) {
		if (iView == null) iView = weakReference.get();
		iModle.requestOptionInfo(params, new IrqListener<OptionInfo>() {
			@Override
			public void getNetResult(OptionInfo returnVo) {
				if (viewIsExist()) {
					iView.getOptionInfo(returnVo);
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
