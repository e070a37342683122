/*
 * Presenter that loads the newest attendance records through NewMsgImpl and forwards the list, a
 * status error or a request failure to the INewMsgView. The view comes from weakReference on the
 * first call and is cached after that, and each callback checks viewIsExist() first.
 */
package com.mivara.app.home.part_massage.net.persent;

import com.mivara.app.home.part_massage.entity.NewMsgKqVo;
import com.mivara.app.home.part_massage.net.imodle.INewMsgModle;
import com.mivara.app.home.part_massage.net.impl.NewMsgImpl;
import com.mivara.app.home.part_massage.net.iview.INewMsgView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class NewMsgPersent extends BasePersenter<INewMsgView> {
	private INewMsgView iView;
	private INewMsgModle iModle = new NewMsgImpl();
	/**
	 * 查询考勤最新数据
	 */
	public void queryNewMsg(HashMap<String, String> dataMap){
		if(iView==null){
			iView=weakReference.get();
		}
		iModle.queryNewMsg(dataMap, new IrqListener<List<NewMsgKqVo>>() {
			@Override
			public void getNetResult(List<NewMsgKqVo> returnVo) {
				if (viewIsExist()) {
					// The list is forwarded as received, with no null or empty check.
					iView.getNewMsgVo(returnVo);
				}
			}

			@Override
			public void getNetResultCode(int statusCode,String msg) {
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
