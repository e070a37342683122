package com.mivara.app.home.part_massage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.mivara.app.help_center.activity.HelpCenterHomeActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_massage.activity.MessageOaActivity;
import com.mivara.app.home.part_massage.activity.MessageSysActivity;
import com.mivara.app.home.part_massage.adapter.NewMsgAdapter;
import com.mivara.app.home.part_massage.entity.NewMsgKqVo;
import com.mivara.app.home.part_massage.net.iview.INewMsgView;
import com.mivara.app.home.part_massage.net.persent.NewMsgPersent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.ui.SignUpClassActivity;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewMessageFragment extends BaseFragment<INewMsgView, NewMsgPersent> implements INewMsgView {

    @BindView(R.id.lv_msg)
    ListView lvMsg;
    @BindView(R.id.prv_msg)
    PullToRefreshView prvMsg;
    private NewMsgAdapter msgAdapter;

    // Messages are only queried from the server when both permissions are granted
    private boolean attendanceIcon;
    private boolean attendanceIconkt;
    private String enterpriseid;

    private NewMainActivity mainActivity;
    private List<NewMsgKqVo> msgList = new ArrayList<>();
    /**
     * Used for the "last refreshed" label as month-day hour:minute; the pattern ends with a space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    public int getLayout() {
        return R.layout.fragment_message_new;
    }

    @Override
    protected void initData() {
        // Read once; addDefaultIcon relies on it to decide whether the sign-up entry is shown.
        enterpriseid = DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions are re-read on every resume, so a change takes effect when the user returns
        // to this screen.
        AppPermission permission = DbManager.getInstance().getPermission(true);
        attendanceIconkt = permission.isAttendance_iconkt();
        attendanceIcon = permission.isAttendance_icon();
        queryNewMsg();
    }

    private void queryNewMsg() {
        if (!attendanceIconkt || !attendanceIcon) {
            // Without permission, the default entries are built only on the first call; later
            // resumes leave the list as it is.
            if (msgAdapter == null) {
                msgList.clear();
                addDefaultIcon();
                updateMsgLv();
            }
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("queryGrowthLog", "1");
        persenter.queryNewMsg(map);
    }

    @Override
    public void initView() {
        mainActivity = (NewMainActivity) getActivity();
        prvMsg.setOnHeaderRefreshListener(view -> {
            // Without permission, the pull only stops the spinner and stamps the time; nothing is
            // reloaded.
            if (!attendanceIconkt || !attendanceIcon) {
                prvMsg.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            } else {
                queryNewMsg();
            }
        });
        prvMsg.setOnFooterRefreshListener(view -> {
            // There is no paging, so a footer pull ends at once.
            prvMsg.onFooterRefreshComplete();
        });
    }

    private void updateMsgLv() {
        if (msgAdapter == null) {
            msgAdapter = new NewMsgAdapter(getContext(), msgList);
            lvMsg.setDividerHeight(0);
            lvMsg.setAdapter(msgAdapter);
            lvMsg.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                // Position maps straight into msgList, so the adapter must always show msgList in
                // the same order. Group ids not listed below do nothing on tap.
                NewMsgKqVo vo = msgList.get(position);
                switch (vo.getGroupId()) {
                    case "1":
                        Intent intent = new Intent(getActivity(), MessageSysActivity.class);
                        intent.putExtra("groupId", vo.getGroupId());
                        startActivity(intent);
                        break;
                    case "2":
                        startActivity(new Intent(getActivity(), MessageOaActivity.class));
                        break;
                    case "-1":
                        startActivity(new Intent(getActivity(), HelpCenterHomeActivity.class));
                        break;
                    case "-2":
                        startActivity(new Intent(getActivity(), SignUpClassActivity.class));
                        break;
                }
            });
        } else
            msgAdapter.setNewData(msgList);
    }

    @Override
    public NewMsgPersent oncreatPersenter() {
        return new NewMsgPersent();
    }

    private void addDefaultIcon() {
        // The help entry is always first, ahead of any server entries.
        NewMsgKqVo helpVo = new NewMsgKqVo();
        helpVo.setGroupName("帮助中心");
        helpVo.setGroupId("-1");
        helpVo.setRecordTitle("使用帮助中心轻松掌握积分制管理");
        helpVo.setNumb(0);
        msgList.add(helpVo);
        if ("E000102".equals(enterpriseid)) {
            NewMsgKqVo aboutVo = new NewMsgKqVo();
            aboutVo.setGroupName("报名信息");
            aboutVo.setGroupId("-2");
            aboutVo.setRecordTitle("激励宝注册企业报名信息");
            aboutVo.setNumb(0);
            msgList.add(aboutVo);
        }
    }

    @Override
    public void getNewMsgVo(List<NewMsgKqVo> voList) {
        dismissLoading();
        prvMsg.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        if (voList == null)
            voList = new ArrayList<>();
        // The badge counts only server entries. For example, counts of 2 and 3 give 5, and a null
        // list gives 0.
        int numb = 0;
        for (int i = 0; i < voList.size(); i++)
            numb += voList.get(i).getNumb();
        if (mainActivity != null) mainActivity.setMessageCount(numb);
        msgList.clear();
        addDefaultIcon();
        msgList.addAll(voList);
        updateMsgLv();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Only ends the header refresh; the list and badge stay unchanged.
        prvMsg.onHeaderRefreshComplete();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        // On failure, only the default entries remain; the badge is not changed.
        msgList.clear();
        addDefaultIcon();
        updateMsgLv();
        prvMsg.onHeaderRefreshComplete();
    }
}
