/*
 * Draws a ranked bar list in which each row shows a name, a score followed by 分, and a bar whose
 * width grows with the score. The constructor takes the top and bottom scores from the first and
 * last items, so the list must already be sorted from highest to lowest. getView then uses
 * getWidth to scale each bar between a third of the given width and the full width. Bar colors
 * repeat in a cycle of five.
 */
package com.mivara.app.a.yiqi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.ralledor.app.R;

import java.util.List;

/**
 * 排名
 * 
 */
public class ScoreRankChartListAdapter extends BaseAdapter {

	private List<JfQueryRank> jfList;
	private Context context;
	private int width;
	private int max_Score;
	private int min_Score;

	public ScoreRankChartListAdapter(Context context, List<JfQueryRank> jfList,
			int width) {
		this.context = context;
		this.jfList = jfList;
		this.width = width;
		// Scores are strings parsed with Integer.parseInt, so a non-numeric value throws
		// NumberFormatException. For a null or empty list both bounds stay 0 and getCount returns
		// 0.
		if (jfList != null && !jfList.isEmpty()) {
			max_Score = Integer.parseInt(jfList.get(0).getTatalb());
			min_Score = Integer.parseInt(jfList.get(jfList.size() - 1).getTatalb());
		}
	}

	@Override
	public int getCount() {
		return (jfList != null && !jfList.isEmpty()) ? jfList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the JfQueryRank, so callers needing the item must index
		// jfList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.score_rank_chart_item, null);
			holder.tv_placename = (TextView) convertView
					.findViewById(R.id.tv_placename);
			holder.rl_placeprogress = (RelativeLayout) convertView
					.findViewById(R.id.rl_placeprogress);
			holder.tv_placescore = (TextView) convertView
					.findViewById(R.id.tv_placescore);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			convertView.setTag(holder);
		}
		holder.tv_placename.setText(jfList.get(position).getEmpname());

		holder.tv_placescore.setText(jfList.get(position).getTatalb() + "分");

		// 设置进度条的长度
		holder.rl_placeprogress.setVisibility(View.VISIBLE);
		int my_score = Integer.parseInt(jfList.get(position).getTatalb());

		int last_width = getWidth(min_Score, max_Score, width, my_score);
		ViewGroup.LayoutParams lp = holder.rl_placeprogress.getLayoutParams();
		lp.width = last_width;
		holder.rl_placeprogress.setLayoutParams(lp);

		// 设置背景颜色
		if (position % 5 == 0) {
			holder.rl_placeprogress.setBackgroundColor(context.getResources().getColor(R.color.bar_chart_rank_1));
		} else if (position % 5 == 1) {
			holder.rl_placeprogress.setBackgroundColor(context.getResources().getColor(R.color.bar_chart_rank_2));

		} else if (position % 5 == 2) {
			holder.rl_placeprogress.setBackgroundColor(context.getResources().getColor(R.color.bar_chart_rank_3));

		} else if (position % 5 == 3) {
			holder.rl_placeprogress.setBackgroundColor(context.getResources().getColor(R.color.bar_chart_rank_4));

		} else {
			holder.rl_placeprogress.setBackgroundColor(context.getResources().getColor(R.color.bar_chart_rank_5));
		}

		return convertView;
	}

	private class ViewHolder {
		TextView tv_placename;
		TextView tv_placescore;
		RelativeLayout rl_placeprogress;

	}

	/**
	 * 计算进度条的长度
	 * 
	 * @param min_Score
	 *            最小值
	 * @param max_Score
	 *            最大值
	 * @param with
	 *            最长层总长度
	 * @param my_score
	 *            每位员工的积分
	 */
	private int getWidth(int min_Score, int max_Score, int with, int my_score) {
		// Maps a score linearly onto the range with/3 to with, so the lowest score gets a third of
		// the width and the highest gets all of it. Example: with = 300, min 10, max 60, score 35
		// gives per = 200 / 50 = 4.0, add_with = 25 × 4 = 100, and a result of 100 + 100 = 200.
		// When all scores are equal, every bar gets with/3.
		int add_with;
		if (max_Score != min_Score) {
			// 斜率
			double per = with * 2.0 / 3.0
					/ (max_Score - min_Score);
			add_with = (int) ((my_score - min_Score) * per);
		} else {
			add_with = 0;
		}

		// with / 3 is integer division, so with = 100 gives a base of 33.
		return with / 3 + add_with;
	}

}
