/*
 * Builds a screen with a conversation list hosted as a child fragment, plus three entry rows that
 * open class sign-up, score and company screens. onCreateView binds the views first and then calls
 * init, which relies on those fields to set visibility and click handlers. In the list, the first
 * row opens the help center and every other row opens a chat screen for that conversation. The
 * class and company rows are made visible only for five fixed employee ids, and the score row only
 * for one enterprise id. getCount asks the server for a type "1" count and keeps the result in
 * messCount. When the reply's status is 1999, it clears the stored token instead.
 */
package com.mivara.app.a.yiqi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.contacts.activity.ECChatActivity;
import com.mivara.app.a.help.HelpCenterActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.MessageCount;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.CompanyResActivity;
import com.mivara.app.a.yiqi.ui.ScoreInfoActivity;
import com.mivara.app.a.yiqi.ui.SignUpClassActivity;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChatFragment extends Fragment {

    /**
     * Root view of the inflated layout, which onCreateView returns.
     */
    private View v;

    private TextView score_msg_number, info_msg_number;

    private RelativeLayout class_info, score_info, company_info;

    /**
     * Latest count from getCount. It starts as an empty MessageCount and is replaced only by a
     * successful reply with data.
     */
    private MessageCount messCount = new MessageCount();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so nothing is attached here. The fragment system attaches the
        // returned view itself.
        v = inflater.inflate(R.layout.fragment_chat, null);
        class_info = (RelativeLayout) v.findViewById(R.id.sign_info);
        score_info = (RelativeLayout) v.findViewById(R.id.score_info);
        company_info = (RelativeLayout) v.findViewById(R.id.company_info);
        info_msg_number = (TextView) v.findViewById(R.id.info_msg_number);
        score_msg_number = (TextView) v.findViewById(R.id.score_msg_number);
        // Must come after the findViewById calls, because init reads class_info, score_info and
        // company_info.
        init();
        return v;
    }


    private void init() {
        // If the child fragment manager already holds a list in the chatlist container, for
        // example after the fragment is recreated, that list is reused so a second copy is not
        // stacked on top.
        Fragment existingList = getChildFragmentManager().findFragmentById(R.id.chatlist);
        EaseConversationListFragment easeConversationListFragment = existingList instanceof EaseConversationListFragment
                ? (EaseConversationListFragment) existingList : new EaseConversationListFragment();
        easeConversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(int p, EMConversation conversation) {
                // Position 0 always opens the help center, whatever conversation sits in that row.
                if (p == 0) {
                    Intent intent = new Intent(getActivity(),
                            HelpCenterActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ECChatActivity.class);
                    // Both branches pass the conversation id as "userId". Only chatType differs: 2
                    // for a group and 1 otherwise.
                    if (conversation.isGroup()) {
                        // 群组类型
                        intent.putExtra("userId", conversation.conversationId());
                        intent.putExtra("chatType", 2);
                    } else {
                        intent.putExtra("userId", conversation.conversationId());
                        intent.putExtra("chatType", 1);
                    }
                    startActivity(intent);
                }
            }
        });
        FragmentManager manager = getChildFragmentManager();
        // Only a newly created list is added. A reused one is already in the container but still
        // gets the click listener set above.
        if (easeConversationListFragment != existingList) {
            FragmentTransaction ts = manager.beginTransaction();
            ts.add(R.id.chatlist, easeConversationListFragment);
            ts.commit();
        }
        // The employee record is read with argument true both here and below. The rows below are
        // only ever made visible in this code, so for every other account they keep whatever
        // visibility the layout gives them.
        String account = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        if (account.equals("E0001629") || account.equals("E0001633") || account.equals("E0001634") || account.equals("E0014622") || account.equals("E0006993")) {
            class_info.setVisibility(View.VISIBLE);
            company_info.setVisibility(View.VISIBLE);
        }
        // The score row is shown only when the enterprise id equals "E000102".
        if (DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid().equals("E000102")) {
            score_info.setVisibility(View.VISIBLE);
        }
        class_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),
                        SignUpClassActivity.class);
                startActivity(intent);
            }
        });
        score_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),
                        ScoreInfoActivity.class);
                startActivity(intent);
            }
        });
        company_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompanyResActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a request of type "1". The reply arrives through the Retrofit callback, not as a
     * return value.
     */
    private void getCount() {
        MessageCount messageCount = new MessageCount();
        messageCount.setType("1");
        final YqApiClient apiClient = new YqApiClient();
        apiClient.getMessageCount(messageCount, new Callback<ReturnVo<MessageCount>>() {
            @Override
            public void success(ReturnVo<MessageCount> updateHintReturnVo, Response response) {
                // Success requires a non-null reply, non-null data and status code 0. Any other
                // reply falls through to the status check below.
                if (updateHintReturnVo != null && updateHintReturnVo.getData() != null && updateHintReturnVo.getStatusCode() == 0) {
                    messCount = updateHintReturnVo.getData();
                    if (messCount != null) {
                    }
                } else {
                    // Status 1999 clears the stored token, resets the application token to an
                    // empty SysToken, and then passes the server message to setNotWork. Other
                    // non-success statuses are ignored.
                    if (updateHintReturnVo != null && updateHintReturnVo.getStatusCode() == 1999) {
                        YqBizHelper.clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        YqBizHelper.setNotWork(updateHintReturnVo.getMessage(), getActivity());
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A network failure is only logged; messCount keeps its previous value.
                Log.i("COUNT", retrofitError.getMessage() + "更新失败");
            }
        });
    }

}
