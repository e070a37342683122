/*
 * Creates, edits and changes the state of a creation project and uploads its images, audio and
 * video, passing ICreateCzProModle results on to ICreateCzProView callbacks. Each public method
 * resolves the view lazily from the inherited weak reference and starts one model request. The
 * outcome reaches the view only when viewIsExist() returns true. Every call except deleteFile
 * reports failures through the shared getNetResultCode and getNetError view methods, so those
 * alone do not tell the view which request failed.
 */
package com.mivara.app.part_cz.cz_project.net.persent;

import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_cz.cz_project.net.iView.ICreateCzProView;
import com.mivara.app.part_cz.cz_project.net.imodle.ICreateCzProModle;
import com.mivara.app.part_cz.cz_project.net.impl.CreateCzProImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class CreateCzProPersent extends BasePersenter<ICreateCzProView> {

	/**
	 * Strong reference to the view, filled from weakReference on first use and never cleared here;
	 * if the weak reference was already empty it stays null and is fetched again on the next call.
	 */
	private ICreateCzProView iView;

	/**
	 * One model instance is created with the presenter and used by all of its requests.
	 */
	private ICreateCzProModle iModle = new CreateCzProImpl();

	public void requestCreateCzPro(HashMap<String, Object> entity) {
		// Every method repeats this lookup, so the first method called fixes the view instance
		// that all later callbacks use.
		if (iView == null) {
			iView = weakReference.get();
		}
		iModle.requestCzProject(entity, new IrqListener<String>() {

			@Override
			public void getNetResult(String result) {
				if (viewIsExist()) {
					iView.getCreateResult(result);
				}
			}

			@Override
			public void getNetResultCode(int code, String error) {
				if (viewIsExist()) {
					iView.getNetResultCode(code, error);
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
	
	public void updateCzPro(HashMap<String, Object> entity) {
		if (iView == null) {
			iView = weakReference.get();
		}
		iModle.updateCzProject(entity, new IrqListener<String>() {

			@Override
			public void getNetResult(String result) {
				if (viewIsExist()) {
					iView.getEditResult(result);
				}
			}

			@Override
			public void getNetResultCode(int code, String error) {
				if (viewIsExist()) {
					iView.getNetResultCode(code, error);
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
	
	
public void confirmCzPro(HashMap<String, String> entity) {
		if (iView == null) {
			iView = weakReference.get();
		}
		// confirmCzPro and changeCzProState both report success through getChangStateResult, so
		// the view gets the same callback for either request.
		iModle.confirmProjectState(entity, new IrqListener<String>() {

			@Override
			public void getNetResult(String result) {
				if (viewIsExist()) {
					iView.getChangStateResult(result);
				}
			}

			@Override
			public void getNetResultCode(int code, String error) {
				if (viewIsExist()) {
					iView.getNetResultCode(code, error);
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
	
	
	public void changeCzProState(HashMap<String, String> entity) {
		if (iView == null) {
			iView = weakReference.get();
		}
		iModle.changeCzProState(entity, new IrqListener<String>() {

			@Override
			public void getNetResult(String result) {
				if (viewIsExist()) {
					iView.getChangStateResult(result);
				}
			}

			@Override
			public void getNetResultCode(int code, String error) {
				if (viewIsExist()) {
					iView.getNetResultCode(code, error);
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

	public void upLoadImages(final List<File> files) {
		if (iView == null) {
			iView = weakReference.get();
		}
		iModle.uploadImages(files, new IrqListener<List<String>>() {

			@Override
			public void getNetResult(List<String> fileUrls) {
				if (viewIsExist()) {
					iView.getUploadImagesResult(fileUrls);
				}
			}

			@Override
			public void getNetResultCode(int code, String error) {
				if (viewIsExist()) {
					iView.getNetResultCode(code, error);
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

	public void upLoadAideoFile(final File file) {
		if (iView == null) {
			iView = weakReference.get();
		}
		// The audio upload reports through updateLoadVoiceResult, apart from the image and video
		// result callbacks.
		iModle.uplodAudioFile(file, new IrqListener<String>() {

			@Override
			public void getNetResult(String result) {
				if (viewIsExist()) {
					iView.updateLoadVoiceResult(result);
				}
			}

			@Override
			public void getNetResultCode(int code, String error) {
				if (viewIsExist()) {
					iView.getNetResultCode(code, error);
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
	 * The compressVideoModle argument is captured and handed back unchanged with the uploaded
	 * video's result, pairing the reply with the item that was sent.
	 */
	public void upLoadVideoFile(final File file, final PicOrVideoModle compressVideoModle) {
		if (iView == null) {
			iView = weakReference.get();
		}
		iModle.uplodVideoFile(file, new IrqListener<String>() {

			@Override
			public void getNetResult(String result) {
				if (viewIsExist()) {
					iView.updateLoadVideoResult(result, compressVideoModle);
				}
			}

			@Override
			public void getNetResultCode(int code, String error) {
				if (viewIsExist()) {
					iView.getNetResultCode(code, error);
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

	public void uploadImg(File path,final PicOrVideoModle compressVideoModle) {
		if (iView == null) {
			iView = weakReference.get();
		}
		// Works the same way as upLoadVideoFile: the PicOrVideoModle given here comes back with
		// the single image result, while upLoadImages sends a list and gets a list of URLs back
		// without any model.
		iModle.uploadImage(path, new IrqListener<String>() {

			@Override
			public void getNetResult(String result) {
				if (viewIsExist()) {
					iView.getUploadImageResult(result, compressVideoModle);
				}
			}

			@Override
			public void getNetResultCode(int code, String error) {
				if (viewIsExist()) {
					iView.getNetResultCode(code, error);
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
	
	public void deleteFile(HashMap<String, List<String>> urls) {
		if (iView == null) {
			iView = weakReference.get();
		}
		iModle.deleteFile(urls, new IrqListener<String>() {

			@Override
			public void getNetResult(String pathUrl) {
				if (viewIsExist()) {
					iView.deleteFileResult(pathUrl);
				}
			}

			// Only the success result of deleteFile reaches the view; a status code or a network
			// error ends here without any callback.
			@Override
			public void getNetResultCode(int code, String error) {
				
			}

			@Override
			public void getNetError(String error) {
				
			}

		});
	}
}
