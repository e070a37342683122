/*
 * Presenter for attendance messages that passes view requests to MsgKqImpl and relays each
 * listener outcome back to the IMsgKqView. On first use, the view is taken from the base class's
 * weakReference and cached in iView. Each callback asks viewIsExist() before calling the cached
 * view, so a reply judged by that check to be stale is dropped. Status errors and failures from
 * all three requests reach the same two view handlers, so the view cannot tell from the handler
 * alone which request failed.
 */
package com.mivara.app.home.part_massage.net.persent;

import com.mivara.app.home.part_massage.entity.MessageKqVo;
import com.mivara.app.home.part_massage.net.imodle.IMsgKqModle;
import com.mivara.app.home.part_massage.net.impl.MsgKqImpl;
import com.mivara.app.home.part_massage.net.iview.IMsgKqView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class MsgKqPersent extends BasePersenter<IMsgKqView> {
	/**
	 * Cache of the view, filled lazily from weakReference; it stays null, and is read again on the
	 * next request, if the reference was empty.
	 */
	private IMsgKqView iView;
	/**
	 * Each presenter creates and owns its own model instance.
	 */
	private IMsgKqModle iModle = new MsgKqImpl();
	/**
	 * 请求日志日期校验
	 */
	public void requestLogDateCheck(HashMap<String, String> dataMap) {
		// Filled once only; later requests reuse this cached view even if weakReference later
		// holds something else.
		if (iView == null) {
			iView = weakReference.get();
		}
		iModle.requestLogDateCheck(dataMap, new IrqListener<HashMap<String, String>>() {
			@Override
			public void getNetResult(HashMap<String, String> returnVo) {
				// Skips the view when viewIsExist() reports it gone, because the reply can arrive
				// after the screen has closed.
				if (viewIsExist()) {
					iView.getLogDateCheck(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int statusCode, String msg) {
				if (viewIsExist()) {
					iView.getNetResultCode(statusCode, msg);
				}
			}

			@Override
			public void getNetError(String arg) {
				if (viewIsExist()) {
					iView.getNetError(arg);
				}
			}
		});
	}
	/**
	 * 查询考勤消息
	 */
	public void queryKqMsg(HashMap<String, String> dataMap){
		if(iView==null){
			iView=weakReference.get();
		}
		  // Each outcome maps to one view method, with status errors and failures going to the
		  // view's shared handlers.
		  iModle.queryMsgByKq(dataMap, new IrqListener<List<MessageKqVo>>() {
			  @Override
			  public void getNetResult(List<MessageKqVo> returnVo) {
				  if (viewIsExist()) {
					  iView.getMsgKqVo(returnVo);
				  }
			  }

			  @Override
			  public void getNetResultCode(int statusCode, String msg) {
				  if (viewIsExist()) {
					  iView.getNetResultCode(statusCode, msg);
				  }
			  }

			  @Override
			  public void getNetError(String arg) {
				  if (viewIsExist()) {
					  iView.getNetError(arg);
				  }
			  }
		  });
	}
	/**
	 * 更新考勤消息读取状态
	 */
	public void updateMsgReadState(HashMap<String, String> dataMap){
		if(iView==null){
			iView=weakReference.get();
		}
		iModle.updateMsgReadable(dataMap, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if(viewIsExist()){
					// Receives the empty string the model sends when a read update succeeds.
					iView.updateMsgReadableSuccess(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int statusCode, String msg) {
				if(viewIsExist()){
					iView.getNetResultCode(statusCode,msg);
				}
			}

			@Override
			public void getNetError(String arg) {
				if(viewIsExist()){
					iView.getNetError(arg);
				}
			}
		});
	}
}
