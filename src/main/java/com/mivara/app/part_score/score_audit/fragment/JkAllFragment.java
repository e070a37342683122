/*
 * Shows a paged list of event grants, grouped into sections by operation time, with
 * pull-to-refresh, load-more, a batch pass and a single-item reject. refreshData builds a reused
 * query map and asks the presenter for a page. The presenter answers through getJkEvents, which
 * merges the results into listItems and passes them to updateListView, which builds the adapter
 * once and only swaps the list after that. The fields page, ccurrentInTime and the filter strings
 * are shared by every request. The pass and reject calls read the checked state kept by the
 * adapter listeners, and each success reloads page one through a header refresh.
 */
package com.mivara.app.part_score.score_audit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_task_execute.activity.AllotTaskScoreActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditDetailActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.part_score.score_audit.adapter.JkAuditAdapter;
import com.mivara.app.part_score.score_audit.entity.JkEventItem;
import com.mivara.app.part_score.score_audit.entity.JkEventVo;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.net.iview.IJkEventView;
import com.mivara.app.part_score.score_audit.net.persent.JkEventPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class JkAllFragment extends BaseFragment<IJkEventView, JkEventPersent> implements IJkEventView {

	@BindView(R.id.prv)
	PullToRefreshView mPullToRefreshView;
	@BindView(R.id.lv)
	PinnedHeaderListView lv;
	@BindView(R.id.rl_nodate)
	RelativeLayout rlNodate;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.ll_root)
	LinearLayout llRoot;
	@BindView(R.id.tv_nodate)
	TextView tvNodate;
	/**
	 * Sections gathered across every loaded page; cleared only when a page-one response arrives.
	 */
	private ArrayList<JkEventItem> listItems = new ArrayList<JkEventItem>();;
	/**
	 * When this is "3", red dots are never applied to the list.
	 */
	private String tab = "1";
	/**
	 * Next page to request. Reset to 1 for new filters or a header refresh, and advanced only
	 * after a response that has results.
	 */
	int page = 1;
	/**
	 * Captured when page one is requested and sent as creatTime for later pages, so every page is
	 * anchored to the same moment.
	 */
	String ccurrentInTime;
	/**
	 * Gives the month-day hour:minute label with a trailing space that is shown when a header
	 * refresh completes.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
	private JkAuditAdapter adapter;
	private String searchStr;
	String jkpersonid;
	private JkAuditHomeActivity activity;
	JkEventItem item;
	/**
	 * Comma-joined grant ids of the checked items, rebuilt by checkJkEvent and read when the pass
	 * dialog is confirmed.
	 */
	private StringBuffer sbCheckId;


	private AlertDialog passDialog;
	private String startDate;
	private String endDate;
	/**
	 * Grant id of the single checked item; null when none or more than one is checked.
	 */
	private String quickId;
	/**
	 * Reused between requests, so keys persist. "redDot" is only ever added, so once getToCheck()
	 * is true it stays in this fragment's later requests.
	 */
	private HashMap<String, String> map;
	String order;
	@Override
	protected void initData() {
		// Casts the host, so the fragment must be hosted by JkAuditHomeActivity.
		activity=(JkAuditHomeActivity)getContext();
	}
	/**
	 * With updatetime true, the filters are replaced and paging restarts at page one. With false,
	 * the stored filters and the current page are reused, which is how load-more works.
	 */
	public void refreshData(boolean updatetime,String tab,String start,String end,String searchStr,String order,String jkpersonid){
		if(updatetime) {
			page=1;
			this.tab=tab;
			this.startDate=start;
			this.endDate =end;
			this.searchStr=searchStr;
			this.order=order;
			this.jkpersonid=jkpersonid;
			showLoading();
		}
		if(map==null){
			map = new HashMap<String, String>();
		}
		map.put("type",this.tab);
		map.put("status",null);
		map.put("searchStr",this.searchStr);
		map.put("starttime",this.startDate);
		map.put("endtime",this.endDate);
		map.put("page",page + "");
		if(((JkAuditHomeActivity)getContext()).getToCheck()){
			map.put("redDot","1");
		}
		map.put("jkpersonid",this.jkpersonid);
		map.put("order", this.order);
		// Page one takes a fresh time and drops creatTime; later pages send the captured time.
		if (page == 1 ) {
			ccurrentInTime = YqDateUtil.currentInTime();
			map.remove("creatTime");
		} else
			map.put("creatTime", ccurrentInTime);
		// The presenter is created and attached on demand; if none can be made, the request is
		// dropped.
		if (persenter == null) {
			persenter = oncreatPersenter();
				if (persenter != null)
					persenter.attatch(this);
		}
		if (persenter == null)
			return;
		persenter.requestJkEvent(map);
	}

	/**
	 * Swaps the empty-state view for the list, creates the adapter and its listeners on the first
	 * call, and only replaces the data on later calls.
	 */
	private void updateListView(final ArrayList<JkEventItem> list){
		if(list.size()==0){
			rlNodate.setVisibility(View.VISIBLE);
			mPullToRefreshView.setVisibility(View.GONE);

			// In to-check mode, the empty state offers a button that finishes the host activity.
			if(((JkAuditHomeActivity)getContext()).getToCheck()){
				tvBack.setVisibility(View.VISIBLE);
				tvNodate.setText("当前状态下,暂无奖扣代办事件");
				tvBack.setText("返回奖扣大厅");

				tvBack.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.finish();
					}
				});
			}else{
				tvBack.setVisibility(View.GONE);
			}
		}else{
			rlNodate.setVisibility(View.GONE);
			mPullToRefreshView.setVisibility(View.VISIBLE);
		}
		if (adapter == null) {
			adapter = new JkAuditAdapter(list, getContext(),searchStr);
			lv.setAdapter(adapter);

			adapter.setOnCheckItemListener(new JkAuditAdapter.ICheckItemListener() {
				@Override
				public void onItemClick(int section, int position) {
					// A position of -1 is ignored, and a grant without an event id opens nothing.
					if(position!=-1){
						JkGrantNew jgn= adapter.getList().get(section).list.get(position);

						if (TextUtils.isEmpty(jgn.getEventid())) {
							return;
						}
						// Red-dot business ids go to the next screen; they are null when the host
						// has no red-dot message.
						ArrayList<String> businessIds = activity.getRedDotMessage() == null ? null : activity.getRedDotMessage().getBusinessIdList();
						// Project type "1" opens the task scoring screen and any other type opens
						// the detail screen. Both use request code 6, which onActivityResult
						// watches.
						if("1".equals(jgn.getProjectType())){
							Intent intent=new Intent(getContext(),AllotTaskScoreActivity.class);
							intent.putStringArrayListExtra("businessId",businessIds);
							intent.putExtra("grant",(Serializable) adapter.getList().get(section).list.get(position));
							intent.putExtra("showTaskName", true);
							intent.putExtra("searchString", searchStr);
							startActivityForResult(intent, 6);
						}else{
							Intent intent=new Intent(getContext(),JkAuditDetailActivity.class);
							intent.putExtra("grant",(Serializable) adapter.getList().get(section).list.get(position));
							intent.putStringArrayListExtra("businessId",businessIds);
							intent.putExtra("searchString", searchStr);
							startActivityForResult(intent, 6);
						}

					}
				}

				@Override
				public void onCheckItem() {
					Log.e("INFO:CONSOLE", "onItemClick:1111 1");
					List<JkEventItem> adapterList=adapter.getList();
					quickId=null;
					int checkcount=0;
					for(int i=0;i<adapterList.size();i++){
						JkEventItem jei= adapterList.get(i);

						if(jei.list!=null&&list.size()>0) {
							for (int j = 0; j < jei.list.size(); j++) {
								if(jei.list.get(j).getCheck()!=null){
									checkcount++;
								}
								if(checkcount>1){
									quickId=null;
									activity.setCheckViewVisiable(true, false);
								}else if(checkcount==1&&quickId==null){
									activity.setCheckViewVisiable(true, true);
									quickId=jei.list.get(j).getGrantid();
								}else if(quickId==null||checkcount==0){
									quickId=null;
									activity.setCheckViewVisiable(false, false);
								}
							}
						}
					}
				}
			});


			lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int section, int position, long id) {
					JkGrantNew jgn= adapter.getList().get(section).list.get(position);
					// A "JifenScanApply" grant opens by its grant id alone, before any event id
					// check.
					if(!TextUtils.isEmpty(jgn.getGrantType())&&"JifenScanApply".equals(jgn.getGrantType())) {
						String grantid = jgn.getGrantid();
						JkAuditHomeActivity.openJK(getContext(), grantid);
					}else {
						if (TextUtils.isEmpty(jgn.getEventid())) {
							return;
						}
						ArrayList<String> businessIds = activity.getRedDotMessage() == null ? null : activity.getRedDotMessage().getBusinessIdList();
						if ("1".equals(jgn.getProjectType())) {
							Intent intent = new Intent(getContext(), AllotTaskScoreActivity.class);
							intent.putExtra("showTaskName", true);
							intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
							intent.putStringArrayListExtra("businessId", businessIds);
							intent.putExtra("searchString", searchStr);
							startActivityForResult(intent, 6);
						} else {
							Intent intent = new Intent(getContext(), JkAuditDetailActivity.class);
							intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
							intent.putStringArrayListExtra("businessId", businessIds);
							intent.putExtra("searchString", searchStr);
							startActivityForResult(intent, 6);
						}
					}
				}

				@Override
				public void onSectionClick(AdapterView<?> arg0, View arg1, int position, long id) {
					// Clicking section header 0 opens a new home screen in to-check mode.
					if(position==0){

						Intent intent= new Intent(getActivity(),JkAuditHomeActivity.class);
						intent.putExtra("to_check",true);
						getActivity().startActivity(intent);
					}
				}
			});
		} else {
			adapter.setNewList(list,searchStr);
		}
		// On page one, the list scrolls to the top and the red dots are refreshed. They are
		// cleared for tab "3" or when there are no business ids.
		if(page==1){
			lv.setSelection(0);
			if(!"3".equals(tab)&&activity.getRedDotMessage()!=null&&activity.getRedDotMessage().getBusinessIdList()!=null&&activity.getRedDotMessage().getBusinessIdList().size()>0){
				adapter.setRedDot(activity.getRedDotMessage());
			}else{
				adapter.setRedDot(null);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A detail screen that returns result code 5 triggers a header refresh, which reloads page
		// one.
		if (requestCode == 6 && resultCode == 5) {
				mPullToRefreshView.headerRefreshing();
		}
	}
	/**
	 * Collects the checked grants whose status is "1" or "2". For example, a (status 1) and b
	 * (status 2) build ",a,b", and the leading comma is removed to give "a,b". The dialog is shown
	 * even when nothing qualifies.
	 */
	public void checkJkEvent() {
		if(adapter==null){
			return;
		}
		List<JkEventItem> list=adapter.getList();
			if (sbCheckId == null)
				sbCheckId = new StringBuffer();
			else
				sbCheckId.setLength(0);
			for(int i=0;i<list.size();i++){
				JkEventItem jei= list.get(i);
				if(jei.list!=null&&listItems.size()>0) {
					for (int j = 0; j < jei.list.size(); j++) {
						if(jei.list.get(j).getCheck()!=null){
							if(jei.list.get(j).getStatus().equals("2")||jei.list.get(j).getStatus().equals("1")){
								sbCheckId.append(",");
								sbCheckId.append(jei.list.get(j).getGrantid());
							}
						}
					}
				}
			}
			if(sbCheckId.length()!=0)
				sbCheckId.deleteCharAt(0);
			showPassDialog();
	}

	/**
	 * The dialog is built once. Its confirm button reads sbCheckId at click time, so each rebuild
	 * by checkJkEvent is picked up.
	 */
	void showPassDialog() {
		if (passDialog == null) {
			passDialog = new AlertDialog(getActivity());
			passDialog.setTitle("提示");
			passDialog.setMessage("确定通过经办或审核吗？");
			passDialog.setTextGravity(1);
			passDialog.setPositiveButton("确定", true, (View.OnClickListener) v -> {
				passDialog.dismiss();
				persenter.checkJkEvent(sbCheckId.toString().trim());
			});
			passDialog.setNegativeButton("取消", true, (View.OnClickListener) view ->{
				passDialog.dismiss();
			});
		}
		passDialog.show();
	}



	/**
	 * Rejects the grant in quickId, which is set by the adapter's check listener.
	 */
	public void quickEvent(String quickReason) {
		showLoading();
		if (persenter == null) {
			persenter = oncreatPersenter();
			if (persenter != null) {
				persenter.attatch(this);
			}
		}
		if (persenter == null)
			return;
		persenter.quickJkEvent(quickId,quickReason);
	}

	@Override
	public void initView() {
		showLoading();
		// The first load uses the stored filters, which may still be null, and the default page of
		// 1.
		refreshData(false,tab,startDate,endDate,searchStr,order,jkpersonid);
		mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {// 上拉加载
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				refreshData(false,tab,startDate,endDate,searchStr,order,jkpersonid);
			}
		});
		mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {// 下拉刷新
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				// Resetting page makes refreshData fetch a new anchor time and drop creatTime.
				page = 1;
				refreshData(false,tab,startDate,endDate,searchStr,order,jkpersonid);
			}
		});
	}

	@Override
	public JkEventPersent oncreatPersenter() {
		return new JkEventPersent();
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_jk_audit_all;
	}

	@Override
	public void getJkEvents(JkEventVo jkEventVo) {
		dismissLoading();
		// Nothing is drawn while the views are unbound; loading was already dismissed.
		if(mPullToRefreshView==null)
			return;
		// Holds the title of the current group. When the last section is a range "start ~ end",
		// only the end part is compared.
		String title = null;
		if (page == 1) {
			activity.setCheckViewVisiable(false, false);
			mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
			listItems.clear();
		} else {
			mPullToRefreshView.onFooterRefreshComplete();
		}

		if (listItems.size() > 0) {
			title = listItems.get(listItems.size() - 1).title;
			if(title.contains(" ~ ")){
				title = title.split(" ~ ")[1];
			}
		}

		// Consecutive results with equal opertime share a section. A new section's title is the
		// range when it is the first result, otherwise the time. When the first result matches the
		// carried title, the item field from the previous page is reused, so the result joins the
		// last section.
		for (int i = 0; i < jkEventVo.getResults().size(); i++) {
			JkGrantNew jgn = jkEventVo.getResults().get(i);
			String time = jgn.getOpertime()!=null?jgn.getOpertime():"";
			if (!time.equals(title)) {
				item=new JkEventItem();
				if(i==0){
					item.title=jkEventVo.getParams().getStarttime()+" ~ "+jkEventVo.getParams().getEndtime();
				}else{
					item.title=time;
				}
				listItems.add(item);
			}
			item.list.add(jgn);
			title = time;
		}
		updateListView(listItems);
		// An empty page leaves page unchanged, so the next pull asks for the same page again.
		if(jkEventVo.getResults().size()>0){
			page++;
		}

	}

	@Override
	public void getNetResultCode(int code, String msg) {
		dismissLoading();
		// A refused answer ends the pull as well, so the list can be pulled again.
		if (mPullToRefreshView != null) {
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
		}
		getNetErrorCode(code,msg);
	}

	@Override
	public void getCheckResult(NextGrantId next) {
		// After a pass, the badge count is refreshed, the check bar is hidden and page one is
		// reloaded.
		YqApplication.getInstance().refreshBadgeCount();
		dismissLoading();
		showWarning("事件经办或审核成功", 1);
		activity.setCheckViewVisiable(false, false);
		mPullToRefreshView.headerRefreshing();
	}

	@Override
	public void getQuickResult(NextGrantId quick) {
		// After a reject, the badge count is refreshed, the check bar is hidden and page one is
		// reloaded.
		YqApplication.getInstance().refreshBadgeCount();
		dismissLoading();
		showWarning("驳回成功", 1);
		activity.setCheckViewVisiable(false, false);
		mPullToRefreshView.headerRefreshing();
	}

	@Override
	public void getNetError(String body) {
		dismissLoading();
		// Ends both refresh indicators, so the list can be pulled again after a failure.
		if (mPullToRefreshView != null) {
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
		}
		super.getNetFailure(body);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =	super.onCreateView(inflater, container, savedInstanceState);
		// Binds the @BindView fields to the inflated layout.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	/**
	 * Does nothing until the first list has created the adapter.
	 */
	public void refreshRedDot(RedDotMessage redDotMassage) {
		if(adapter!=null)
			adapter.setRedDot(redDotMassage);
	}
}
