/*
 * Shows a monthly score ranking as a chart list, scoped to the employee's department or company.
 * init, run from onCreateView, binds the views, fills jfRank with the current day and a scope
 * chosen by permission, and requests the first page through getScoreChart. The callback builds the
 * chart adapter and writes the employee's own rank line. setjfRank, called from the pager adapter,
 * swaps in a new query, rewrites the title and time label, and requests again. jfRank, nowtime and
 * width are shared by these paths.
 */
package com.mivara.app.a.score.scorerank.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.adapter.ScoreRankChartListAdapter;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.MyRanking;
import com.mivara.app.a.yiqi.entity.RankResultVo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.view.MyListView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChartFragment extends Fragment {

	/**
	 * Current year and month in yyyy-MM form; it is the default time label and is restored when
	 * setjfRank gets an empty stage.
	 */
	private String nowtime;
	private TextView tv_myrank;
	private TextView tv_timelimit;
	private LinearLayout linear_char;
	private TextView tv_scoreranktitle;
	private List<JfQueryRank> jfList=new ArrayList<JfQueryRank>();
	/**
	 * Query sent to the ranking service; init fills its scope and month, and setjfRank replaces
	 * the whole object.
	 */
	private JfQueryRank jfRank=new JfQueryRank();
	private View v;
	private Context context;
	private String jktypename;
	private ScoreRankChartListAdapter scoreRankChartListAdapter;
	private MyListView chart_list;
	private int screen_width; // 手机屏幕的宽度
	private float density; // 手机屏幕的密度
	/**
	 * Screen width minus 15 dp, in pixels, passed to the chart adapter; e.g. 1080 px at density 3
	 * gives 1080 - 45 = 1035.
	 */
	private int width; // 图表的宽度
	private HintDialog dialog;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept from onCreate so the error toasts in the callback still have a Context.
		context=getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		v=inflater.inflate(R.layout.fragment_chart, container, false);
		init();
		return v;
	}
	public void init(){
		dialog=new HintDialog(getActivity());
		dialog.setText("正在进行排名...");
		tv_timelimit=(TextView)v.findViewById(R.id.tv_timelimit);
		tv_scoreranktitle=(TextView)v.findViewById(R.id.tv_scoreranktitle);
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		 SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
		// Despite the name, this holds the full yyyy-MM-dd day; setjfRank later cuts the last
		// three characters off such a value to get yyyy-MM.
		String month=sdf.format(new Date());
		nowtime=sdf2.format(new Date());
		tv_timelimit.setText(nowtime);
		// A null or empty category name falls back to the default label used in the title.
		if(jfRank.getJktypename() !=null && !jfRank.getJktypename().equals("")){
			
			jktypename=jfRank.getJktypename();
		}else{
			jktypename="所有大类";
		}
		// Exactly one scope filter is set: department ranking clears orgid, otherwise the
		// enterprise id is used and department is cleared.
		if(DbManager.getInstance().getPermission(true).isScoreRank_departmentRank()) {
			jfRank.setDepartment(YqApplication.getEmployee().getDepartment());
			jfRank.setOrgid(null);
			jfRank.setMounth(month);
			tv_scoreranktitle.setText("部门月度【"+jktypename+"】积分排名");
		}else{
			jfRank.setOrgid(YqApplication.getEmployee().getEnterpriseid());
			jfRank.setDepartment(null);
			jfRank.setMounth(month);
			tv_scoreranktitle.setText("公司月度【"+jktypename+"】积分排名");
		}
		tv_myrank=(TextView)v.findViewById(R.id.tv_myrank);
		linear_char=(LinearLayout)v.findViewById(R.id.linear_char);
		chart_list=(MyListView)v.findViewById(R.id.chart_list);
		chart_list.setDividerHeight(0);
		getScoreChart(jfRank);
		getScreenWidth();

	}
	/**
	 * 获取屏幕宽度
	 */
	private void getScreenWidth() {
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		screen_width = metric.widthPixels;
		density = metric.density;
		width = screen_width - (int) (15 * density);
	}

	
	private void getScoreChart(JfQueryRank jfRank){
		dialog.show();
		YqApiClient apiClient=new YqApiClient();
		// Only the first page of results is ever requested.
		jfRank.setPage("1");
		apiClient.getScoreRankList(jfRank, new Callback<ReturnVo<RankResultVo>>() {

			@Override
			public void success(ReturnVo<RankResultVo> jfQueryRankResultVo, Response response) {
				dialog.dismiss();
				// The fragment may have been detached while the request ran; the dialog is still
				// dismissed before returning.
				if (getActivity() == null) {
					return;
				}
				linear_char.setVisibility(View.VISIBLE);
				// Status 999 asks the user to log in again, 0 is success, and any other status or
				// a null body shows the connection toast.
				if(jfQueryRankResultVo!=null && jfQueryRankResultVo.getStatusCode()==999) {
					YqBizHelper.loginAgainDialog(getActivity(), jfQueryRankResultVo.getMessage());
				}else if (jfQueryRankResultVo!=null && jfQueryRankResultVo.getStatusCode()==0) {
					jfList=jfQueryRankResultVo.getData().getPage().getResults();
					
					// An empty result hides the chart container, but the personal rank line below
					// is still updated.
					if(jfList==null || jfList.isEmpty()){
						Toast.makeText(getActivity(), "积分排名图表暂无数据！", Toast.LENGTH_SHORT).show();
						linear_char.setVisibility(View.GONE);
					}
					else{
						scoreRankChartListAdapter=new ScoreRankChartListAdapter(getActivity(), jfList,width);
						chart_list.setAdapter(scoreRankChartListAdapter);
					}
					// A ranking flag of "1" means the employee takes part; both rank and points
					// must be non-empty to show the rank line.
					if ("1".equals(YqApplication.getEmployee().getRanking())) {	
						MyRanking myrank = jfQueryRankResultVo.getData().getMyrank();
						if (myrank !=null && StringUtil.isNotEmpty(myrank.getCoutFen()) && StringUtil.isNotEmpty(myrank.getRanks())) {
							tv_myrank.setText(YqApplication.getEmployee().getEmployeename()+"第 "+myrank.getRanks()+" 名 "+myrank.getCoutFen()+" 分");
						}else {
							tv_myrank.setText(YqApplication.getEmployee().getEmployeename()+"暂无积分排名");
						}
					} else {
						tv_myrank.setText(YqApplication.getEmployee().getEmployeename()+"不参与积分排名");
 					}
				} else {
					Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				dialog.dismiss();
				Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	public void setjfRank(JfQueryRank jfRank,String company_department,String stage,String timeDetail){
		if(jfRank.getJktypename() !=null && !jfRank.getJktypename().equals("")){
			
			jktypename=jfRank.getJktypename();
		}else{
			jktypename="所有大类";
		}
		// stage picks the title and time label: empty gives the total-score title with nowtime,
		// "阶段" uses timeDetail, and anything else uses the month taken from jfRank.
		if (stage.equals("")) {
			tv_scoreranktitle.setText(company_department+"【"+jktypename+"】总分排名");
			tv_timelimit.setText(nowtime);
		}else if(stage.equals("阶段")){
			tv_scoreranktitle.setText(company_department+stage+"【"+jktypename+"】积分排名");
			tv_timelimit.setText(timeDetail);
		}else{
			tv_scoreranktitle.setText(company_department+stage+"【"+jktypename+"】积分排名");
			// Drops the last three characters, so a yyyy-MM-dd value of length 10 becomes
			// substring(0, 7), the yyyy-MM part; the value needs at least three characters.
			String new_month=jfRank.getMounth().substring(0, jfRank.getMounth().length()-3);
			tv_timelimit.setText(new_month);
		}
		// Keeping this query means a later init, after the view is recreated, starts from it,
		// although init overwrites its scope and month.
		this.jfRank=jfRank;
		dialog.show();
		this.jfRank=jfRank;
		getScoreChart(jfRank);
	}
	
}
