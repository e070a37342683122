/*
 * Shows a messages screen with a conversation list as a child fragment and three shortcut rows
 * that open other screens. onCreateView inflates the layout, finds the rows and calls init. init
 * wires clicks on list rows, picks which shortcut rows to show from the stored employee record,
 * and attaches their click handlers. getCount fetches a message count and keeps it in messCount.
 */
package com.mivara.app.yiqi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mivara.app.help_center.activity.HelpCenterHomeActivity;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_contact.activity.ECChatActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.ui.CompanyResActivity;
import com.mivara.app.yiqi.ui.ScoreInfoActivity;
import com.mivara.app.yiqi.ui.SignUpClassActivity;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChatFragment extends Fragment {
	private View v;
	private RelativeLayout score_info;
	private RelativeLayout company_info;
	private RelativeLayout class_info;
	/**
	 * Starts as an empty MessageCount and is replaced only by a status 0 reply with data in
	 * getCount.
	 */
	private MessageCount messCount=new MessageCount();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_chat, null);
		class_info=(RelativeLayout) v.findViewById(R.id.sign_info);
		score_info=(RelativeLayout) v.findViewById(R.id.score_info);
		company_info=(RelativeLayout) v.findViewById(R.id.company_info);
		TextView info_msg_number=(TextView) v.findViewById(R.id.info_msg_number);
		TextView score_msg_number=(TextView) v.findViewById(R.id.score_msg_number);
		init();
		return v;
	}

	private void init() {
		// Reusing a list that the child fragment manager already holds keeps a second list from
		// being added. The click listener is set in both cases, but the transaction below runs
		// only for a newly created list.
		Fragment existingList = getChildFragmentManager().findFragmentById(R.id.chatlist);
		EaseConversationListFragment easeConversationListFragment = existingList instanceof EaseConversationListFragment
				? (EaseConversationListFragment) existingList : new EaseConversationListFragment();
		// Row 0 always opens the help center, whatever conversation it holds. Any other row opens
		// the chat screen with the conversation id as userId and chatType 2 for a group or 1
		// otherwise; for example, a one-to-one conversation at position 3 gives chatType 1.
		easeConversationListFragment.setConversationListItemClickListener((position, conversation) -> {
			int chatType = 1;
			if(position == 0) {
				startActivity(new Intent(getActivity(), HelpCenterHomeActivity.class));
			} else {
				Intent intent = new Intent(getActivity(), ECChatActivity.class);
				if(conversation.isGroup()) {
					intent.putExtra("userId", conversation.conversationId());
					chatType = 2;
					intent.putExtra("chatType", chatType);
				} else {
					intent.putExtra("userId", conversation.conversationId());
					chatType = 1;
					intent.putExtra("chatType", chatType);
				}
				startActivity(intent);
			}
		});
		if (easeConversationListFragment != existingList) {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.add(R.id.chatlist, easeConversationListFragment);
			transaction.commit();
		}
		// The sign-up and company rows are shown only when the employee id is one of six fixed
		// ids. Otherwise they keep the visibility set in the layout. The null check comes first,
		// so equals is never called on null.
		String employeeid=DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
		//用户是否有报名权限
		if (employeeid!=null && (employeeid.equals("E0001629") ||employeeid.equals("E0001633")
				||employeeid.equals("E0001634")||employeeid.equals("E0014622")
				||employeeid.equals("E0037892") || employeeid.equals("E0006993"))) {
			class_info.setVisibility(View.VISIBLE);
			company_info.setVisibility(View.VISIBLE);
		}
			//用户是否显示积分商城
		if (DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid()!=null && 
				DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid().equals("E000102")) {
			// Reached only when the stored enterprise id is non-null and equals the fixed value.
			score_info.setVisibility(View.VISIBLE);
		}
		// Click handlers are attached whether or not the rows were made visible.
		class_info.setOnClickListener(view -> startActivity(new Intent(getActivity(), SignUpClassActivity.class)));
		score_info.setOnClickListener(view -> startActivity(new Intent(getActivity(), ScoreInfoActivity.class)));
		company_info.setOnClickListener(view -> startActivity(new Intent(getActivity(), CompanyResActivity.class)));
	}
//获取未读消息条数
	private void getCount() {
		// A status 0 reply with data replaces messCount. Status 1999 clears the stored token,
		// resets the application token to an empty SysToken and passes the server message to
		// setNotWork. Any other reply changes nothing.
		MessageCount m=new MessageCount();
		m.setType("1");
		new YqApiClient().getMessageCount(m, new Callback<ReturnVo<MessageCount>>() {
			@Override
			public void success(ReturnVo<MessageCount> updateHintReturnVo, Response response) {
				if(updateHintReturnVo!=null&&updateHintReturnVo.getData()!=null&&updateHintReturnVo.getStatusCode()==0){
					messCount=updateHintReturnVo.getData();
				}else if(updateHintReturnVo.getStatusCode() == 1999) {
					YqBizHelper.clearTokenDb();
					YqApplication.setToken(new SysToken());
					YqBizHelper.setNotWork(updateHintReturnVo.getMessage(),getActivity());
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				// Failures are only logged, and messCount keeps its previous value.
				Log.i("COUNT",retrofitError.getMessage()+"更新失败");

			}
        });
		
	}
}
