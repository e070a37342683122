/*
 * Shows a paged, pull-to-refresh list of employees ranked by points, plus the current user's own
 * rank, for either their department or their company. init builds the first query from stored
 * permissions and employee data, shows a progress dialog and requests page 1; the adapter and
 * refresh listeners are attached right after. getScoreRankList sends the shared query object with
 * a page number, and its callback replaces the list for page 1 or appends for later pages, then
 * closes the matching header or footer refresh. setjfRank swaps in a new query and reloads from
 * page 1. listItems is the state the adapter reads, and more holds the next page to fetch.
 */
package com.mivara.app.a.score.scorerank.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.MyRanking;
import com.mivara.app.a.yiqi.entity.RankResultVo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreRankFragment extends Fragment implements
        PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener{

    private Context context;
    private View rootView;

    private PullToRefreshView mPullToRefreshView;
    private ListView myScoreRankLstView;
    /**
     * Created in setListAdapter; setList and moreList call notifyDataSetChanged on it, so it must
     * exist before any response arrives.
     */
    private ViewPagerListAdapter adapter;
    /**
     *当前页面显示的跨度时间
     */
    private TextView time;
    /**
     * 排名标题
     */
    private TextView poRankLabRank;

    /** 我的名次、积分统计 */
    private TextView poRankTxtRank;
    private TextView poRankTxtMyScore;
    private TextView poRankLabMyRank;
    /**
     * Replaced from each successful response; a fresh empty MyRanking is used when the server
     * sends none.
     */
    private MyRanking myRank;
    /**
     * Current month as "yyyy-MM"; setjfRank shows it again when the time range is empty.
     */
    private String nowtime;
    /**
     * 加载进度dialog
     */
    private HintDialog dialog;
    /** 请求数据集合 */
    private List<JfQueryRank> jfList = new ArrayList<>();

    /** 下一页页码 */
    private int more = 2;
    /** 排名查询条件 */
    private JfQueryRank jfRank= new JfQueryRank();

    /* 列表显示项 */
    private List<Item> listItems = new ArrayList<Item>();
    /**
     * Formats the "last refreshed" stamp passed to onHeaderRefreshComplete.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm " );
    /**
     * Category label used inside the title brackets; null or empty category names become the
     * all-categories label.
     */
    private String jktypename;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the Toasts shown from the network callback.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_score_rank, parent, false);
        // init reads views from rootView, so it must run after the inflate above.
        init();
        return rootView;
    }

    public void init() {
        // Reloads the employee into YqApplication; its department, enterprise id and ranking flag
        // are read below and in the callback.
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));

        myScoreRankLstView = (ListView) rootView.findViewById(R.id.myScoreRankLstView);
        myScoreRankLstView.setDividerHeight(0); // 设置item之间的间距

        mPullToRefreshView=(PullToRefreshView) rootView.findViewById(R.id.main_pull_refresh_view);
        // This id comes from the com.necer.ncalendar resource class, not the app's own R.
        time = (TextView) rootView.findViewById(com.necer.ncalendar.R.id.time);
        poRankLabRank = (TextView) rootView.findViewById(R.id.poRankLabRank);
        poRankTxtRank = (TextView) rootView.findViewById(R.id.poRankTxtRank);
        poRankTxtMyScore = (TextView) rootView.findViewById(R.id.poRankTxtMyScore);
        poRankLabMyRank = (TextView) rootView.findViewById(R.id.poRankLabMyRank);
        myRank = new MyRanking();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
        // Despite its name, this holds the full "yyyy-MM-dd" date and is what the query receives
        // via setMounth.
        String month = format.format(new Date());
        nowtime = format1.format(new Date());
        time.setText(nowtime);
        if (DbManager.getInstance().getPermission(true).isScoreRank_departmentRank()) {
            poRankLabMyRank.setText("名次");
        } else {
            poRankLabMyRank.setText("名次");
        }
        if (jfRank.getJktypename()==null||jfRank.getJktypename().equals("")){
            jktypename="所有大类";
        }else {
            jktypename=jfRank.getJktypename();
        }
        // Department permission queries by department with orgid cleared; otherwise by enterprise
        // id with department cleared, so exactly one scope is set.
        if (DbManager.getInstance().getPermission(true).isScoreRank_departmentRank()) {
            jfRank.setDepartment(YqApplication.getEmployee().getDepartment());
            jfRank.setOrgid(null);
            jfRank.setMounth(month);
            poRankLabRank.setText("部门月度【" + jktypename + "】积分排名");
        } else {
            jfRank.setOrgid(YqApplication.getEmployee().getEnterpriseid());
            jfRank.setDepartment(null);
            jfRank.setMounth(month);
            poRankLabRank.setText("公司月度【" + jktypename + "】积分排名");
        }
        dialog = new HintDialog(getActivity());
        dialog.setText("正在进行排名...");
        // The dialog stays up until success or failure dismisses it.
        dialog.show();
        getScoreRankList(1);
        // The adapter is set after the request starts; setList in the callback depends on it being
        // set by the time the response is handled.
        setListAdapter();
        initEvent();
    }

    private void initEvent() {
        // The fragment handles both pulls: header reloads page 1, footer loads page more.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * 获得积分数据进行排名
     */
    private void getScoreRankList(final int page) {
        YqApiClient api = new YqApiClient();
        // The page is written into the shared query object, so every request uses whatever jfRank
        // currently holds.
        jfRank.setPage(String.valueOf(page));
        api.getScoreRankList(jfRank, new Callback<ReturnVo<RankResultVo>>() {
            @Override
            public void success(ReturnVo<RankResultVo> returnVo, Response response) {
                //隐藏进度对话框
                dialog.dismiss();
                // Status 999 shows the re-login dialog, 0 is success, and anything else, or a null
                // body, falls to the error branch.
                if (returnVo != null && returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {

                    // Only a non-empty result list counts as data; an empty one goes to the else
                    // branch.
                    if (returnVo.getData().getPage().getResults() != null
                            && !returnVo.getData().getPage().getResults().isEmpty()) {

                        // jfList holds only the page just received; setList or moreList turns it
                        // into list items.
                        jfList = returnVo.getData().getPage().getResults();
                        myRank = returnVo.getData().getMyrank() != null ? returnVo.getData().getMyrank() : new MyRanking();

                        // Ranking "1" means the employee takes part; a null or "0" rank then shows
                        // the no-rank text.
                        if ("1".equals(YqApplication.getEmployee().getRanking())) {
                            if(myRank.getRanks() !=null && !myRank.getRanks().equals("0")){
                                poRankTxtRank.setText("第"+myRank.getRanks()+"名");
                            }else{
                                poRankTxtRank.setText("暂无排名");
                            }
                        } else {
                            poRankTxtRank.setText("不参与排名");
                        }

                        // Page 1 replaces the list; any other page is appended.
                        if (page == 1) {
                            setList();
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format((new Date(System
                                    .currentTimeMillis()))));
                        } else {
                            moreList();
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    } else {
                        // Empty page 1 clears the list; an empty later page only ends the footer
                        // refresh and leaves more unchanged, so the next pull asks for the same
                        // page again.
                        if (page == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format((new Date(System
                                    .currentTimeMillis()))));
                            jfList = new ArrayList<>();
                            setList();

                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        // The user's own rank is still updated when the page has no rows.
                        myRank = returnVo.getData().getMyrank() != null ? returnVo.getData().getMyrank()
                                : new MyRanking();

                        if ("1".equals(YqApplication.getEmployee().getRanking())) {
                            // StringUtil.isEmpty covers the null rank here, so the equals check
                            // below only runs on a non-empty value.
                            if(StringUtil.isEmpty(myRank.getRanks())){
                                poRankTxtRank.setText("暂无排名");
                            }else{
                                if(!myRank.getRanks().equals("0")){
                                    poRankTxtRank.setText("第"+myRank.getRanks()+"名");
                                }else{
                                    poRankTxtRank.setText("暂无排名");
                                }
                            }
                        } else {
                            poRankTxtRank.setText("不参与排名");

                        }

                    }
                } else {
                    // Whichever refresh was in progress is closed; a Toast with the server message
                    // is shown only when a body came back.
                    if (page == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format((new Date(System
                                .currentTimeMillis()))));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    if (returnVo != null) {
                        Toast.makeText(context, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }



            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failure: dismiss, close the active refresh and show a
                // generic connection error.
                dialog.dismiss();
                if (page == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format((new Date(System
                            .currentTimeMillis()))));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();

            }
        });

    }



    private void setList() {

        // Clears first so page 1 replaces rather than appends.
        listItems.clear();
        List<Item> list = new ArrayList<>();
        for (JfQueryRank jf : jfList) {
            Item index = new Item();
            index.type = 0;
            index.jf = jf;
            list.add(index);
        }
        this.listItems.addAll(list);
        // After a reload the next footer pull asks for page 2.
        more = 2;
        adapter.notifyDataSetChanged();

    }
    private void moreList() {

        List<Item> list = new ArrayList<Item>();
        for (JfQueryRank jf : jfList) {
            Item index = new Item();
            index.type = 0;
            index.jf = jf;
            list.add(index);
        }

        listItems.addAll(list);
        // Advances the next page, e.g. after page 2 is appended, more becomes 3.
        more++;
        adapter.notifyDataSetChanged();

    }


    /**
     * One list row; the adapter reads only jf.
     */
    private class Item {
        public int type;
        public JfQueryRank jf;
        public YqPointEvent entity;
        public String title;

    }

    /**
     * Renders listItems of the enclosing fragment directly, so changes to that list must be
     * followed by notifyDataSetChanged.
     */
    public class ViewPagerListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return listItems.size();
        }

        public Object getItem(int position) {
            return listItems.get(position);

        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows through the ViewHolder stored in the view's tag, inflating only
         * when convertView is null.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = listItems.get(position);
            JfQueryRank jf = item.jf;
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_score_rank, null);
                holder = new ViewHolder();
                holder.itemScoDetailBoxContent = (ViewGroup)convertView.findViewById(R.id.itemScoDetailBoxContent);
                holder.itemScoRank = (TextView)convertView.findViewById(R.id.itemScoDetailLabTime);
                holder.itemScoRankEmpName = (TextView)convertView.findViewById(R.id.itemScoDetailLabName);
                holder.img_rank = (ImageView)convertView.findViewById(R.id.img_rank);
                holder.itemScoRankScore = (TextView)convertView.findViewById(R.id.itemScoDetailScore);
                convertView.setTag(holder);
            } else

                holder = (ViewHolder) convertView.getTag();
            // 奇偶行交替背景颜色
            if (position % 2 == 0) {
                // Even positions get the app background and odd ones white, giving alternating row
                // colours.
                holder.itemScoDetailBoxContent.setBackgroundColor(getResources().getColor(R.color.bg_app));

            } else {
                holder.itemScoDetailBoxContent.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Ranks "1" to "3" show a medal drawable with blank text; other ranks show the number
            // and hide the image with INVISIBLE, which keeps its space so columns stay aligned.
            if (jf.getRownum().equals("1")) {
                    holder.itemScoRank.setText("");
                    holder.img_rank.setVisibility(View.VISIBLE);
                    holder.img_rank.setBackground(getResources().getDrawable(R.drawable.rank1));
            } else if(jf.getRownum().equals("2")) {
                holder.itemScoRank.setText("");
                holder.img_rank.setVisibility(View.VISIBLE);
                holder.img_rank.setBackground(getResources().getDrawable(R.drawable.rank2));

            }else if(jf.getRownum().equals("3")){
                holder.itemScoRank.setText("");
                holder.img_rank.setVisibility(View.VISIBLE);
                holder.img_rank.setBackground(getResources().getDrawable(R.drawable.rank3));
            } else {
                holder.itemScoRank.setText((jf.getRownum() != null ? jf.getRownum() : ""));
                holder.img_rank.setVisibility(View.INVISIBLE);
            }
            holder.itemScoRankEmpName.setText(jf.getEmpname());
            // The score gets the "分" unit; a null score shows nothing.
            holder.itemScoRankScore.setText((jf.getTatalb() != null ? jf.getTatalb() + "分" : ""));

            return convertView;
        }

        class ViewHolder {
            private ViewGroup itemScoDetailBoxContent;
            private TextView itemScoRank;
            private TextView itemScoRankEmpName;
            private ImageView img_rank;
            private TextView itemScoRankScore;
        }
    }

    public void setListAdapter() {
        // Uses the activity as context for inflating rows.
        adapter = new ViewPagerListAdapter(getActivity());
        myScoreRankLstView.setAdapter(adapter);
    }

    /**
     * 根据新的查询条件更新排名标题和时间，并重新查询排名
     */
    public void setjfRank(JfQueryRank myjfRank, String empname,String timeRange,String timeDetail) {
        // Same category-label rule as in init, applied to the incoming query.
        if (myjfRank.getJktypename()==null||myjfRank.getJktypename().equals("")){
            jktypename="所有大类";
        }else {
            jktypename=myjfRank.getJktypename();
        }
        // Empty range shows a total-score title with the current month; "阶段" shows timeDetail; any
        // other range shows the query month with its last three characters dropped, turning a
        // "yyyy-MM-dd" value into "yyyy-MM". timeRange must be non-null, and in that last case
        // getMounth must be non-null with at least three characters.
        if (timeRange.equals("")==true){
            poRankLabRank.setText(empname+"【"+jktypename+"】"+"总分排名");
            time.setText(nowtime);
        }else if (timeRange.equals("阶段")){
            poRankLabRank.setText(empname+timeRange+"【"+jktypename+"】"+"积分排名");
            time.setText(timeDetail);
        }else {
            poRankLabRank.setText(empname+timeRange+"【"+jktypename+"】"+"积分排名");
            String new_month=myjfRank.getMounth().substring(0,myjfRank.getMounth().length()-3);
            time.setText(new_month);
        }
        // The whole query object is replaced, so later footer pages also use the new conditions.
        jfRank = myjfRank;
        dialog.show();
        getScoreRankList(1);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Requests the next page tracked by more.
        getScoreRankList(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads from page 1; setList then resets more to 2.
        getScoreRankList(1);
    }
}
