/*
 * Presenter for system messages that routes list queries and read-state updates through MsgSysImpl
 * and passes each outcome to the IMsgSysView. The view is fetched from weakReference on the first
 * request and cached. Callbacks reach it only when viewIsExist() returns true, so replies that
 * arrive late are discarded.
 */
package com.mivara.app.home.part_massage.net.persent;

import com.mivara.app.home.part_massage.entity.MessageSysVo;
import com.mivara.app.home.part_massage.net.imodle.IMsgSysModle;
import com.mivara.app.home.part_massage.net.impl.MsgSysImpl;
import com.mivara.app.home.part_massage.net.iview.IMsgSysView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class MsgSysPersent extends BasePersenter<IMsgSysView> {
	/**
	 * Cached view that stays null until a request finds a non-empty weakReference.
	 */
	private IMsgSysView iView;
	private IMsgSysModle iModle = new MsgSysImpl();
	/**
	 * 查询系统消息
	 */
	public void querySysMsg(HashMap<String, String> dataMap){
		if(iView==null){
			iView=weakReference.get();
		}
		iModle.queryMsgSys(dataMap, new IrqListener<List<MessageSysVo>>() {
			@Override
			public void getNetResult(List<MessageSysVo> returnVo) {
				if (viewIsExist()) {
					iView.getSysKqVo(returnVo);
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
	 * 更新系统消息读取状态
	 */
	public void updateMsgReadState(HashMap<String, String> dataMap){
		if(iView==null){
			iView=weakReference.get();
		}
		iModle.updateMsgReadable(dataMap, new IrqListener<String>() {
			@Override
			public void getNetResult(String returnVo) {
				if (viewIsExist()) {
					// Receives the server's reply data for read updates, not the fixed empty
					// string the attendance presenter receives.
					iView.updateMsgReadableSuccess(returnVo);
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
}
