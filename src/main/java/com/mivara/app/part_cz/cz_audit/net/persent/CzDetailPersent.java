/*
 * Connects an ICzDetailView to the detail requests. Each public method first fills iView from the
 * base class's weakReference if it is still null, then starts one request through the CzDetailImpl
 * model. The view is wrapped in an IrqListener that forwards success data to one view method, and
 * error codes and network errors to the shared view callbacks, each only while viewIsExist() is
 * true. Image upload skips the model and builds its multipart request here against
 * YqApiFileClient.
 */
package com.mivara.app.part_cz.cz_audit.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_audit.net.imodle.ICzDetailModle;
import com.mivara.app.part_cz.cz_audit.net.impl.CzDetailImpl;
import com.mivara.app.part_cz.cz_audit.net.iview.ICzDetailView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class CzDetailPersent extends BasePersenter<ICzDetailView> {
	/**
	 * Cached from weakReference by the first call that finds it null; no method here clears it, so
	 * later calls reuse the same view object.
	 */
	private ICzDetailView iView;
	/**
	 * One model instance serves every request this presenter starts; it keeps no state of its own.
	 */
	private ICzDetailModle iModle = new CzDetailImpl();

	public void copyCzEvent2Mould(HashMap<String, String> hmFilter) {
		if (null == iView) {
			iView = weakReference.get();
		}
		iModle.copyCzEvent2Mould(hmFilter, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()) {
					iView.getCopyCzEvent2MouldResult(returnVo);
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
	 * The model writes "auto" into grantValue before sending, so the caller's object is changed by
	 * this call.
	 */
	public void checkCzEvent(ProductionValue grantValue) {
		if (null == iView) {
			iView = weakReference.get();
		}
		iModle.checkCzApplyEvent(grantValue, new IrqListener<NextGrantId>() {
			@Override
			public void getNetResult(NextGrantId returnVo) {
				if (viewIsExist()) {
					iView.getCheckEventResult(returnVo);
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
	 * Same request as requestGrant; only the view callback differs, getCzEventInfo here against
	 * getGrantInfo there, so the view can tell which call an answer belongs to.
	 */
	public void requestCzApplyInfo(ProductionValue agencyBean) {
		if (null == iView) {
			iView = weakReference.get();
		}
		iModle.requestCzApplyEvent(agencyBean, new IrqListener<ProductionValue>() {
			@Override
			public void getNetResult(ProductionValue returnVo) {
				if (viewIsExist()) {
					iView.getCzEventInfo(returnVo);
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

	public void deleteCzApplyEvent(ProductionValue agencyBean) {
		if (null == iView) {
			iView = weakReference.get();
		}
		iModle.deleteCzApplyEvent(agencyBean, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()) {
					iView.deleteCzEventResult(returnVo);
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

	public void addCzApplyEvent(ProductionValue proValue) {
		if (null == iView) {
			iView = weakReference.get();
		}
		iModle.addCzApplyEvent(proValue, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()) {
					iView.addCzEventResult(returnVo);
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

	public void uploadCzImg(final File file,String imgRule) {
		if (null == iView) {
			iView = weakReference.get();
		}
		// The body gets two parts: the file under the name files, labeled image/jpeg, and imgRule
		// as a plain string field.
		MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
		multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", file));
		multipartTypedOutput.addPart("imgRule", new TypedString(imgRule));
		// Only the token is sent, not the user cookie, and unlike the model's upload this path
		// never deletes the local file.
		YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), multipartTypedOutput,
				new Callback<ReturnVo<List<String>>>() {
					@Override
					public void success(ReturnVo<List<String>> returnVo, Response response) {
						// Checked before the reply is read, so if the view is gone the whole
						// answer is ignored, error status included.
						if (!viewIsExist()) {
							return;
						}
						if (returnVo.getStatusCode() != 0) {
							iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
						} else {
							// Only the first returned string reaches the view; for a reply whose
							// data is [a, b], the view gets a.
							iView.getUoloadImgResult(returnVo.getData().get(0));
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

	/**
	 * Reuses the model's requestCzApplyEvent but routes the result to getGrantInfo.
	 */
	public void requestGrant(ProductionValue grantValue) {
		if (null == iView) {
			iView = weakReference.get();
		}
		iModle.requestCzApplyEvent(grantValue, new IrqListener<ProductionValue>() {
			@Override
			public void getNetResult(ProductionValue returnVo) {
				if (viewIsExist()) {
					iView.getGrantInfo(returnVo);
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
