/*
 * Shows a reward-and-deduction progress screen. It builds a query from the current ten-day period
 * of the month, an optional empid argument and a filter screen's result, then fetches a summary
 * through the API client each time the fragment resumes. onCreateView sets the default period
 * label and operator, onActivityResult replaces the query with the picked period, and onResume
 * applies the empid argument and calls initData. On success the reply is kept in vo, setList
 * rebuilds the shared listItems that the inner adapter reads, and setData fills the name and score
 * labels. The query object taskRank is the state that each of these steps edits before the fetch.
 */
package com.mivara.app.a.score.jktask.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.jktask.RewardTaskActivity;
import com.mivara.app.a.score.jktask.RewardTaskFilterActivity;
import com.mivara.app.a.score.jktask.bean.TaskRank;
import com.mivara.app.a.score.jktask.widget.CircleProgressView;
import com.mivara.app.a.yiqi.entity.JKTarget;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/*
* 奖扣分
* */
public class RewardTaskFragment extends Fragment implements View.OnClickListener{
    /**
     * time shows the chosen period label; taskMyScore shows the fetched score with a points
     * suffix.
     */
    private TextView time,taskMyScore;
    private ListView rwTaskLstView;
    private ViewPagerListAdapter adapter;
    /**
     * Backing list read by the adapter; setList clears and refills it with four rows, and it stays
     * empty until the first status 0 reply.
     */
    private List<Item> listItems = new ArrayList<Item>();
    private TextView taskprossname;
    private HintDialog hintDialog;
    private TableRow pross_time;
    /**
     * Latest fetched summary; reset to an empty object before each request and replaced only on a
     * status 0 reply.
     */
    private JKTarget vo;
    private YqApiClient apiClient;
    /**
     * Query sent by initData; onActivityResult swaps in a new instance, so fields set earlier,
     * such as the operator id, are lost unless they are set again.
     */
    private TaskRank taskRank = new TaskRank();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private RewardTaskActivity getBaseActivity() {
        return (RewardTaskActivity) getActivity();
    }
    /**
     * Read once when the fragment object is built, so the default period follows that day even if
     * onCreateView runs again later.
     */
    private Calendar c = Calendar.getInstance();
    private String xun = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reward_task, null);
        rwTaskLstView = (ListView) rootView.findViewById(R.id.rwTaskLstView);
        time = (TextView) rootView.findViewById(com.necer.ncalendar.R.id.time);
        taskprossname = (TextView) rootView.findViewById(R.id.taskprossname);
        taskMyScore = (TextView) rootView.findViewById(R.id.taskMyScore);
        pross_time = (TableRow) rootView.findViewById(R.id.pross_time);
        // Picks the ten-day period: days 1 to 10 give the first, 21 and later the last, and 11 to
        // 20 the middle, so the 15th gives the middle period.
        if(c.get(Calendar.DAY_OF_MONTH)<=10){
            xun = "上旬";
        }else if(c.get(Calendar.DAY_OF_MONTH)>=21){
            xun = "下旬";
        }else{
            xun = "中旬";
        }
        // The default period and operator are applied only while the label has no text.
        if(time.getText().toString().equals("")){
            time.setText(YqDateUtil.currentDateMonth()+xun);
            // Staff outside the department named here get their own employee id set as the
            // operator in the query; members of that department keep no operator id.
            if(!DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("执行部")
                    && DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()!=null){
                taskRank.setOperatorid(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
            }
        }
        // The dialog and adapter must exist before onResume calls initData, whose success path
        // uses both.
        pross_time.setOnClickListener(this);
        hintDialog = new HintDialog(getBaseActivity());
        hintDialog.setText("加载数据...");
        setListAdapter();

        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pross_time:
                Intent intent = new Intent(getBaseActivity(), RewardTaskFilterActivity.class);
                // Request code 3 is what onActivityResult checks; the extra type 3 is passed to
                // the filter screen.
                intent.putExtra("type", 3);
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onActivityResult, so a non-empty empid argument overrides any
        // operator id set there, and every return to this fragment fetches again.
        String empid = getArguments().getString("empid");
        Log.i("resume",empid+"111111111111");
        if(empid != null && !empid.equals("")){
            taskRank.setOperatorid(empid);
            Log.i("resume",empid+"111111111111");
        }
        initData();
    }
    /**
     * Shows the loading dialog and sends taskRank; both callbacks dismiss the dialog.
     */
    private void initData(){
        vo = new JKTarget();
        hintDialog.show();
        apiClient = new YqApiClient();
        apiClient.rewardTaskPross(taskRank, new Callback<ReturnVo<JKTarget>>() {
            @Override
            public void success(ReturnVo<JKTarget> jkTargetReturnVo, Response response) {
                hintDialog.dismiss();
                if (jkTargetReturnVo == null) {
                    return;
                }
                // Status 999 asks the user to log in again, 0 carries data, and any other status
                // shows the server message as a toast; a null reply only closes the dialog.
                if (jkTargetReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), jkTargetReturnVo.getMessage());
                } else if (jkTargetReturnVo != null && jkTargetReturnVo.getStatusCode() == 0) {
                    vo = jkTargetReturnVo.getData();
                    setList();
                    setData();
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), jkTargetReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void setData(){
        taskprossname.setText(vo.getEmployeename());
        taskMyScore.setText(vo.getScore() + "分");
    }
    /**
     * Builds one row per measure in type order 0 to 3, each with a target total and the amount
     * reached, taken from paired getters of vo; the types match the switch in getView.
     */
    private void setList(){
        listItems.clear();
        List<Item> list = new ArrayList<Item>();
        Item item = new Item();
        item.type = 0;
        item.creatxun= vo.getCreatxun()!=null?vo.getCreatxun():"" ;
        item.total = vo.getXyjfbCont();
        item.progress = vo.getCyclejfbCont();
        list.add(item);

        Item item1 = new Item();
        item1.type = 1;
        item1.creatxun= vo.getCreatxun()!=null?vo.getCreatxun():"" ;
        item1.total = vo.getXykfbCont();
        item1.progress = vo.getCyclekfbCont();
        list.add(item1);

        Item item2 = new Item();
        item2.type = 2;
        item2.creatxun= vo.getCreatxun()!=null?vo.getCreatxun():"" ;
        item2.total = vo.getXyjfrciCont();
        item2.progress = vo.getCyclejfrciCont();
        list.add(item2);

        Item item3 = new Item();
        item3.type = 3;
        item3.creatxun= vo.getCreatxun()!=null?vo.getCreatxun():"" ;
        item3.total = vo.getXykfrciCont();
        item3.progress = vo.getCyclekfrciCont();
        list.add(item3);

        // Refills the same list instance the adapter reads, then notifies so the ListView redraws.
        listItems.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(getActivity());
        rwTaskLstView.setAdapter(adapter);
    }
    /**
     * Adapter over listItems; rows have no stable ids, so the position is used as the id.
     */
    public class ViewPagerListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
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

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final Item item = (Item) listItems.get(position);
            // Looks up the row's views once per inflated view and caches them in a holder on its
            // tag; recycled views reuse that holder.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_reward_task, null);
                holder = new ViewHolder();
                holder.itemRwTaskScoreLabel = (TextView) convertView.findViewById(R.id.itemRwTaskScoreLabel);
                holder.itemRwTaskScoreContent = (TextView) convertView.findViewById(R.id.itemRwTaskScoreContent);
                holder.itemRwTaskRewardedLabel = (TextView) convertView.findViewById(R.id.itemRwTaskRewardedLabel);
                holder.itemRwTaskRewardedContent = (TextView) convertView.findViewById(R.id.itemRwTaskRewardedContent);
                holder.itemRwTaskUnrewardLabel = (TextView) convertView.findViewById(R.id.itemRwTaskUnrewardLabel);
                holder.itemRwTaskUnrewardContent = (TextView) convertView.findViewById(R.id.itemRwTaskUnrewardContent);
                holder.circleProgressbar = (CircleProgressView)convertView.findViewById(R.id.circleProgressbar);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            int notyet = 0;
            int total = item.total;
            int passed = item.progress;
            // The remaining amount clamps at zero: total 40 and passed 30 give 10, while total 40
            // and passed 50 give 0.
            if ((total - passed) >= 0) {
                notyet = total - passed;
            } else {
                notyet = 0;
            }
            String creatxun = item.creatxun;
            Log.i("pass",total+"++++++"+passed);
            // Progress is an integer percent, for example 30 of 40 gives 3000 / 40 = 75; a zero
            // total skips the call, which avoids division by zero.
            if (total != 0) {
                holder.circleProgressbar.setProgress(passed * 100 / total);
            }
            // Types 0 and 1 show point amounts and types 2 and 3 show head counts; each case sets
            // the same three label and value pairs.
            switch (item.type) {
                case 0:
                    holder.itemRwTaskScoreLabel.setText("奖分任务:");
                    holder.itemRwTaskScoreContent.setText(total + "分");
                    holder.itemRwTaskRewardedLabel.setText("已奖分数:");
                    holder.itemRwTaskRewardedContent.setText(passed + "分");
                    holder.itemRwTaskUnrewardLabel.setText("未奖分数:");
                    holder.itemRwTaskUnrewardContent.setText(notyet + "分");
                    break;
                case 1:
                    holder.itemRwTaskScoreLabel.setText("扣分任务:");
                    holder.itemRwTaskScoreContent.setText(total + "分");
                    holder.itemRwTaskRewardedLabel.setText("已扣分数:");
                    holder.itemRwTaskRewardedContent.setText(passed + "分");
                    holder.itemRwTaskUnrewardLabel.setText("未扣分数:");
                    holder.itemRwTaskUnrewardContent.setText(notyet + "分");
                    break;
                case 2:
                    holder.itemRwTaskScoreLabel.setText("奖分人次:");
                    holder.itemRwTaskScoreContent.setText(total + "人");
                    holder.itemRwTaskRewardedLabel.setText("已奖人次:");
                    holder.itemRwTaskRewardedContent.setText(passed + "人");
                    holder.itemRwTaskUnrewardLabel.setText("未奖人次:");
                    holder.itemRwTaskUnrewardContent.setText(notyet + "人");
                    break;
                case 3:
                    holder.itemRwTaskScoreLabel.setText("扣分人次:");
                    holder.itemRwTaskScoreContent.setText(total + "人");
                    holder.itemRwTaskRewardedLabel.setText("已扣人次:");
                    holder.itemRwTaskRewardedContent.setText(passed + "人");
                    holder.itemRwTaskUnrewardLabel.setText("未扣人次:");
                    holder.itemRwTaskUnrewardContent.setText(notyet + "人");
                    break;
            }
            return convertView;
        }
        class ViewHolder {
            private TextView itemRwTaskScoreLabel, itemRwTaskScoreContent, itemRwTaskRewardedLabel,
                    itemRwTaskRewardedContent, itemRwTaskUnrewardLabel, itemRwTaskUnrewardContent, itemRwTaskLabTime;
            private SeekBar itemRwTaskSeek;
            private CircleProgressView circleProgressbar;
        }
    }

    /**
     * One list row: type selects labels and units, total is the target and progress the amount
     * reached.
     */
    private class Item {
        public int type;
        public int total;
        public int progress;
        public String creatxun;
    }

    /**
     * Only request code 3 with a result Intent is handled; a null Intent leaves the query
     * unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 3){
            if(data != null){
                String timeo = data.getStringExtra("time");
                String xun = data.getStringExtra("xun");
                String showtime = data.getStringExtra("showtime");
                Log.i("chaxun3", timeo + "+++" + xun + "++++" + showtime);
                time.setText(showtime);
                // A fresh query drops the previous operator id and period, so only this result and
                // the department rule below apply.
                taskRank = new TaskRank();
                // The value "5" leaves the ten-day field unset and queries by the time value
                // alone; any other value also sets it.
                if(xun.equals("5")){
                    taskRank.setOpertime(timeo);
                }else{
                    taskRank.setOpertime(timeo);
                    taskRank.setCreatxun(xun);
                }
                // The department rule from onCreateView is applied again because the query was
                // replaced.
                if(!DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("执行部")
                        && DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()!=null){
                    taskRank.setOperatorid(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                }
            }
        }
    }
}
