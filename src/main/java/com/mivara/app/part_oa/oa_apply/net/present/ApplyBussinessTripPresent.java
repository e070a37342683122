/*
 * Drives the business-trip application screen: detail lookup, add, update, delete, review,
 * permission and default-member queries, and setting default writer or reviewer. Each such method
 * caches the view from weakReference, calls one model method with a parameter map, and passes a
 * listener whose success branch calls a matching view method. Result codes go to getNetResultCode
 * and error strings to getNetError. Image upload skips the model and calls YqApiFileClient
 * directly with a multipart body, turning a non-zero status into a result-code report and a
 * success into the first returned string.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyBussinessTripVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyBussinessTripModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyBussinessTripImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyBussinessTirpView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

/**
 * 出差申请
 */

public class ApplyBussinessTripPresent extends BasePersenter<IApplyBussinessTirpView> {
	/**
	 * Every method except uploadImg goes through this model, so request building and parsing for
	 * those calls happen behind its interface.
	 */
	private IApplyBussinessTripModle iModle = new ApplyBussinessTripImpl() ;
	private IApplyBussinessTirpView iView ;

	/***修改填写人与审批人***/
	public  void updateWriteOrCheckMember(HashMap<String,String> map){
		// iView is read from weakReference only while it is still null, so the first call of any
		// method here sets it for all later ones.
		if(iView == null){
			iView = weakReference.get() ;
		}
		// The parameter map goes to the model unchanged; which keys select a writer or a reviewer
		// is decided there.
		iModle.updateWhiteOrCheckMemberSuccess(map, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()){
					iView.updateWhiteOrCheckMemberSuccess(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()){
					iView.getNetResultCode(resultCode,msg);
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

	/***修改出差申请信息*****/
	public void updateBussinessTrip(HashMap<String,String> map){
		if(iView== null){
			iView = weakReference.get() ;
		}
		// A successful update is reported through updateApplyEventSuccess with the returned string
		// passed on unchanged.
		iModle.updateBussinessTrip(map, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()){
					iView.updateApplyEventSuccess(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()){
					iView.getNetResultCode(resultCode,msg);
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


	/***获取出差申请详情******/
	public void requestBussinessTripDetail(HashMap<String,String> map){
		if(iView== null){
			iView = weakReference.get() ;
		}
		// The parsed detail object goes to getBussinessTripDetailVo; a failure produces no detail
		// call, only a result-code or error call.
		iModle.requestBussinessTripDetail(map, new IrqListener<ApplyBussinessTripVo>() {
			@Override
			public void getNetResult(ApplyBussinessTripVo returnVo) {
				if (viewIsExist()){
					iView.getBussinessTripDetailVo(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()){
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

	/****查询权限******/
	public void requestApplyPermission(HashMap<String,String> map){
		if(iView== null){
			iView = weakReference.get() ;
		}
		// The permission result arrives as a HaveApplyPermission object and is forwarded as is, so
		// the view decides what to enable.
		iModle.requestApplyPermission(map, new IrqListener<HaveApplyPermission>() {
			@Override
			public void getNetResult(HaveApplyPermission returnVo) {
				if (viewIsExist()){
					iView.getHaveApplyPermission(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int resultCode, String msg) {
				if (viewIsExist()){
					iView.getNetResultCode(resultCode,msg);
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

	/*****添加出差申请******/
	public void addApplyBussinessTrip(HashMap<String,String> map){
		if(iView== null){
			iView = weakReference.get() ;
		}
		// Adding, deleting and reviewing all receive a plain string on success and forward it to
		// their own view method.
		iModle.addApplyBussinessTrip(map, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if(viewIsExist()){
					iView.addEventSuccess(returnVo);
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
				if (viewIsExist()){
					iView.getNetError(error);
				}
			}
		});
	}

	/*****删除出差申请******/
	public void deleteApplyEvenet(HashMap<String,String> map){
		if(iView== null){
			iView = weakReference.get() ;
		}
		iModle.deleteApplyEvent(map, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if(viewIsExist()){
					iView.deleteApplyEventSuccess(returnVo);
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
				if (viewIsExist()){
					iView.getNetError(error);
				}
			}
		});
	}

	/******审核出差申请*****/
	public  void checkApplyEvent(HashMap<String,String> map){
		if(iView == null){
			iView = weakReference.get() ;
		}
		// Review outcomes share the same result-code and error paths as every other request here,
		// so the view cannot tell from getNetError alone which call failed.
		iModle.checkApplyEvent(map, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if(viewIsExist()){
					iView.checkApplySuccess(returnVo);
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

	/*******默认审批人******/
	public  void queryDefaultMember(HashMap<String,String> map){
		if(iView == null){
			iView = weakReference.get() ;
		}
		// The default-member query returns an ApplyDefaultMemberVo, which goes to
		// getDefaultMember.
		iModle.queryApplyDefaultMember(map, new IrqListener<ApplyDefaultMemberVo>() {
			@Override
			public void getNetResult(ApplyDefaultMemberVo returnVo) {
				if (viewIsExist()){
					iView.getDefaultMember(returnVo);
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

	/***设置默认填写人*******/
	public  void  setDefaulWriteMember(HashMap<String,String> map){
		if(viewIsExist()){
			iView = weakReference.get() ;
		}
		// Success is reported through setDefaultWriteSuccess; codes and errors follow the shared
		// view methods.
		iModle.setDefaultWrite(map, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if(viewIsExist()){
					iView.setDefaultWriteSuccess(returnVo);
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

	/***设置默认审批人*******/
	public void setDefaultCheckMember(HashMap<String,String> map){
		if(viewIsExist()){
			iView = weakReference.get() ;
		}
		// Success is reported through setDefaultCheckSuccess; codes and errors follow the shared
		// view methods.
		iModle.setDefaultCheck(map, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()){
					iView.setDefaultCheckSuccess(returnVo);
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


	/***上传图片*******/
	public void uploadImg(File path,String imgRule){
		if(iView == null){
			iView = weakReference.get();
		}

		// The multipart body carries two parts: the image under the name "files" and the imgRule
		// text under "imgRule".
		MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
		// The file is always sent as image/jpeg, whatever the actual format of the file at that
		// path.
		TypedFile typedFile = new TypedFile("image/jpeg", path);
		multipartTypedOutput.addPart("files",typedFile);
		multipartTypedOutput.addPart("imgRule",new TypedString(imgRule));

		// The current token from YqApplication is passed with every upload, and the response is
		// handled here rather than in a model.
		YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
			@Override
			public void success(ReturnVo<List<String>> returnVo, Response response) {
				// If viewIsExist() is false the whole response is ignored, including any error
				// status.
				if (!viewIsExist()) {
					return;
				}
				// A status code of 0 counts as success; any other value, for example 1 with a
				// message, goes to getNetResultCode with that code and message.
				if(returnVo.getStatusCode() != 0){
					iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
				}else{
					// Only the first string of the returned data list is passed to getUploadPic;
					// any further entries are ignored.
					iView.getUploadPic(returnVo.getData().get(0));
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				// Transport failures are reported as the text of the RetrofitError through
				// getNetError, the same method the model-based calls use.
				if (viewIsExist()) {
					iView.getNetError(retrofitError.toString());
				}
			}
		});
	}
}
