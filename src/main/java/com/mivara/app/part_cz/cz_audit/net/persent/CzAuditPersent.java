package com.mivara.app.part_cz.cz_audit.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_audit.net.imodle.ICzAuditModle;
import com.mivara.app.part_cz.cz_audit.net.impl.CzAuditImpl;
import com.mivara.app.part_cz.cz_audit.net.iview.ICzAuditView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.RedDotMessage;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Presenter for the audit list. It forwards model results to the view.
 */
public class CzAuditPersent extends BasePersenter<ICzAuditView> {
	private ICzAuditView iView;
	private ICzAuditModle iModle = new CzAuditImpl();

	public void queryCzAuditList(HashMap<String,String> hmFilter,boolean isWxBgCz){
		// The view is taken from the weak reference only on the first call. Later calls reuse the
		// cached field.
		if (null == iView) {
			iView = weakReference.get();
		}
		iModle.queryCzAuditList(hmFilter,isWxBgCz, new IrqListener<List<ProductionValue>>() {
			@Override
			public void getNetResult(List<ProductionValue> returnVo) {
				// A response can arrive after the view is gone, so each callback checks
				// viewIsExist() before calling the view.
				if (viewIsExist()) {
					iView.getCzEvent(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()) {
					iView.getNetResultCode(resultCode,msg );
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

	public void getRedDotMessage() {
		HashMap<String, String> hmFilter = new HashMap<>();
		// Sends an empty filter map. A non-zero status code is dropped without notifying the view;
		// only transport failures are reported.
		YqApiClient.getAPIService().getCzRedDot(YqApplication.getToken().getToken(), hmFilter,
				new Callback<ReturnVo<RedDotMessage>>() {
					@Override
					public void success(ReturnVo<RedDotMessage> returnVo, Response response) {
						if (viewIsExist() && returnVo.getStatusCode() == 0) {
							iView.getRedDotMessage(returnVo.getData());
						}
					}

					@Override
					public void failure(RetrofitError error) {
						if (viewIsExist()) {
							iView.getNetError(error.toString());
						}
					}
				});
	}
}
