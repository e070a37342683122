/*
 * Carries a ranking response: a ranking page, the caller's own entry and rank, and a second list
 * of entries, each stored and returned as given.
 */
package com.mivara.app.a.score.jktask.bean;

import java.util.ArrayList;

/**
 * 悬赏任务 排行
 */
public class RewardTaskRank {

	private ArrayList<TaskRank> list;//排行榜
	private TaskRank jkGrant;//我的
	/**
	 * Kept as a String; the rank fragment shows it as "第N名" and treats null as not ranked.
	 */
	private String userRank;//员工排名
	private ArrayList<TaskRank> jkgrants;//排名
	
	public ArrayList<TaskRank> getList() {
		return list;
	}
	public void setList(ArrayList<TaskRank> list) {
		this.list = list;
	}
	public TaskRank getJkGrant() {
		return jkGrant;
	}
	public void setJkGrant(TaskRank jkGrant) {
		this.jkGrant = jkGrant;
	}
	public String getUserRank() {
		return userRank;
	}
	public void setUserRank(String userRank) {
		this.userRank = userRank;
	}
	public ArrayList<TaskRank> getJkgrants() {
		return jkgrants;
	}
	public void setJkgrants(ArrayList<TaskRank> jkgrants) {
		this.jkgrants = jkgrants;
	}
	
}
