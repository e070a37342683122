/*
 * Shows a paged list of system messages for the group id passed in the launching intent, using the
 * presenter to fetch pages and to report read state. initView and both pull-to-refresh listeners
 * call querySysMsg, which sends the group id and current page. The presenter answers through
 * getSysKqVo, getNetResultCode or getNetError, and each of them ends the header or footer refresh
 * depending on whether page is 1. Loaded items collect in msgSysList for the adapter. Tapping an
 * item may mark it read on the server and open a voucher screen, after which onActivityResult
 * hides that row's red dot.
 */
package com.mivara.app.home.part_massage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.mivara.app.home.part_massage.adapter.MsgSysAdapter;
import com.mivara.app.home.part_massage.entity.MessageSysVo;
import com.mivara.app.home.part_massage.net.iview.IMsgSysView;
import com.mivara.app.home.part_massage.net.persent.MsgSysPersent;
import com.mivara.app.vip_voucher.activity.VoucherHomeActivity;
import com.mivara.app.vip_voucher.activity.VoucherSentDetailActivity;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSysActivity extends MBaseActivity<IMsgSysView, MsgSysPersent> implements IMsgSysView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;//标题
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_msg)
    ListView lvMsg;
    @BindView(R.id.prv_msg)
    PullToRefreshView prvMsg;
    @BindView(R.id.rl_nodate)
    View rlNodate;
    private MsgSysAdapter msgSysAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on first-page loads and
     * appended to on later pages.
     */
    private ArrayList<MessageSysVo> msgSysList = new ArrayList<>();
    private String groupId;
    /**
     * Only cleared in the shown code, so while it stays empty getSysKqVo appends whole pages with
     * addAll.
     */
    private List<String> refreshMsgList = new ArrayList<>();
    /**
     * Next page to request, 1-based; getSysKqVo increments it after each non-empty page, and the
     * header refresh resets it to 1.
     */
    private int page = 1;
    private HashMap<String, String> map;
    /**
     * Adapter position of the last tapped item, read by onActivityResult; -1 means nothing has
     * been tapped yet.
     */
    private int intentPosition = -1;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");

    @Override
    protected MsgSysPersent oncreatPersenter() {
        return new MsgSysPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_kq;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("系统消息");
        groupId = getIntent().getStringExtra("groupId");
        querySysMsg();
    }

    private void querySysMsg() {
        if (map == null)
            map = new HashMap<>();
        // The same map instance is reused across requests, so these puts overwrite the previous
        // group id and page.
        map.put("groupId", groupId);
        map.put("page", page + "");
        persenter.querySysMsg(map);
        showLoading();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        prvMsg.setOnFooterRefreshListener(view -> querySysMsg());
        prvMsg.setOnHeaderRefreshListener(view -> {
            // Pull-down reload restarts from the first page, while pull-up keeps page as it is,
            // since it already points past the last loaded page.
            page = 1;
            querySysMsg();
        });
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> finish());
    }

    @Override
    public void getSysKqVo(List<MessageSysVo> list) {
        dismissLoading();
        // page still holds the requested page number here, so page 1 means a header refresh and
        // any other value a footer load.
        if (page != 1)
            prvMsg.onFooterRefreshComplete();
        if (page == 1) {
            prvMsg.onHeaderRefreshComplete(formatter.format(new Date()));
            refreshMsgList.clear();
            msgSysList.clear();
        }
        if (list.size() > 0) {
            // Example: after page 1 returns items, page becomes 2, so the next footer pull
            // requests page 2; an empty result leaves page unchanged, so pulling again repeats the
            // same request.
            ++page;
            if (refreshMsgList.size() > 0) {
                for (MessageSysVo msgSysVo : list) {
                    for (String id : refreshMsgList) {
                        if (id.equals(msgSysVo.getId()))
                            break;
                        msgSysList.add(msgSysVo);
                    }
                }
            } else {
                msgSysList.addAll(list);
            }
        }
        updateMsgAdapter();
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
        if (page != 1)
            prvMsg.onFooterRefreshComplete();
        if (page == 1)
            prvMsg.onHeaderRefreshComplete();
    }

    @Override
    public void getNetError(String err) {
        dismissLoading();
        showWarning(err, Toast.LENGTH_LONG);
        if (page != 1)
            prvMsg.onFooterRefreshComplete();
        if (page == 1)
            prvMsg.onHeaderRefreshComplete();
    }

    private void updateMsgAdapter() {
        // With no items, the pull-to-refresh view is hidden and the empty-state view is shown
        // instead.
        if (msgSysList.size() == 0) {
            prvMsg.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            lvMsg.setDividerHeight(0);
        } else {
            rlNodate.setVisibility(View.GONE);
            prvMsg.setVisibility(View.VISIBLE);
        }
        // The adapter and its tap listener are created once; later loads only pass the same list
        // back through setNewData.
        if (msgSysAdapter == null) {
            msgSysAdapter = new MsgSysAdapter(this, msgSysList);
            lvMsg.setAdapter(msgSysAdapter);
            msgSysAdapter.setOnItemDetailListener((position, msgSysVo) -> {
                intentPosition = position;
                Intent intent = null;
                if ("1".equals(msgSysVo.getTypeId())) {
                    try {
                        JSONObject jsonObject = (new JSONObject(msgSysVo.getParams()));
                        String paramsString = jsonObject.getString("voucherId");
                        intent = new Intent(this, VoucherSentDetailActivity.class);
                        intent.putExtra("voucherId", paramsString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("4".equals(msgSysVo.getTypeId())) {
                    intent = new Intent(this, VoucherHomeActivity.class);
                }
                // An item whose viewClick is not "1" is reported to the server as read on tap,
                // whether or not a screen is opened.
                if (!"1".equals(msgSysVo.getViewClick())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", msgSysVo.getId());
                    persenter.updateMsgReadState(map);
                }
                if (intent != null) {
                    // Request code 8 marks an unread item so that onActivityResult updates its red
                    // dot; already-read items use 7, which onActivityResult ignores.
                    startActivityForResult(intent, !"1".equals(msgSysVo.getViewClick()) ? 8 : 7);
                }
            });
        } else
            msgSysAdapter.setNewData(msgSysList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && intentPosition != -1) {
            if (msgSysAdapter != null) {
                MessageSysVo vo = msgSysAdapter.getmList().get(intentPosition);
                if ("1".equals(vo.getViewClick()))
                    return;
                int index = lvMsg.getFirstVisiblePosition();
                // ListView children exist only for visible rows, so the child index is the adapter
                // position minus the first visible position; for example, position 5 with first
                // visible 3 is child 2. The row is then marked read locally without reloading.
                if (intentPosition - index >= 0) {
                    View view = lvMsg.getChildAt(intentPosition - index);
                    View ivReadState = view.findViewById(R.id.iv_red_point);
                    vo.setViewClick("1");
                    ivReadState.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void updateMsgReadableSuccess(String msg) {

    }
}
