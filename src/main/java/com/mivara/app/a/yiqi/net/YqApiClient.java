/*
 * Wraps each remote call of the YqApi Retrofit interface in a method that takes a Retrofit
 * Callback and returns at once, so callers never build requests themselves. Each method first gets
 * a fresh YqApi proxy from getEndpoint, then either forwards the entity the caller passed or
 * builds a small one from plain ids, and usually adds the session cookie and token read from
 * YqApplication at that moment. Session-bound calls therefore need that state to be set first,
 * while calls such as login, registration, the verification-code request, password recovery and
 * several order calls send neither value. Results and server errors come back through the
 * Callback.
 */
package com.mivara.app.a.yiqi.net;

import com.mivara.app.a.contacts.entity.Childrendepartments;
import com.mivara.app.a.contacts.entity.Contacts;
import com.mivara.app.a.contacts.entity.DepartmentEmployee;
import com.mivara.app.a.contacts.entity.Duty;
import com.mivara.app.a.contacts.entity.EmployeeInfoData;
import com.mivara.app.a.contacts.entity.PhoneBean;
import com.mivara.app.a.contacts.entity.Role;
import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.lrf.entity.DayPeople;
import com.mivara.app.a.lrf.entity.Group;
import com.mivara.app.a.lrf.entity.MorePeopleDay;
import com.mivara.app.a.lrf.entity.PayOrder;
import com.mivara.app.a.lrf.entity.QuestionRoot;
import com.mivara.app.a.lrf.entity.RadipCommit;
import com.mivara.app.a.schedule.vo.Comment;
import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.schedule.vo.OaMeetLists;
import com.mivara.app.a.schedule.vo.OaMeetingPeople;
import com.mivara.app.a.score.jkarrival.entity.GetListJK;
import com.mivara.app.a.score.jkstandard.entity.AwardAuditPeopleRead;
import com.mivara.app.a.score.jkstandard.entity.BigClass;
import com.mivara.app.a.score.jkstandard.entity.DefaultCheckPeople;
import com.mivara.app.a.score.jktask.bean.JkTargetTongJi;
import com.mivara.app.a.score.jktask.bean.RewardTaskRank;
import com.mivara.app.a.score.jktask.bean.TaskRank;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AccountInfo;
import com.mivara.app.a.yiqi.entity.DepartmentItemData;
import com.mivara.app.a.yiqi.entity.Description;
import com.mivara.app.a.yiqi.entity.DoNotPostApply;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.FeedBack;
import com.mivara.app.a.yiqi.entity.ImagePath;
import com.mivara.app.a.yiqi.entity.JKTarget;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.JkApply;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.JkTargetPower;
import com.mivara.app.a.yiqi.entity.JkType;
import com.mivara.app.a.yiqi.entity.JkTypeResultVo;
import com.mivara.app.a.yiqi.entity.LogiResultVo;
import com.mivara.app.a.yiqi.entity.MessageCount;
import com.mivara.app.a.yiqi.entity.MinDepartment;
import com.mivara.app.a.yiqi.entity.Organization;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.RankResultVo;
import com.mivara.app.a.yiqi.entity.RankTypeBean;
import com.mivara.app.a.yiqi.entity.RenewVersion;
import com.mivara.app.a.yiqi.entity.ResponInfo;
import com.mivara.app.a.yiqi.entity.ScoreVo;
import com.mivara.app.a.yiqi.entity.StatisBing;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.entity.TaskContVo;
import com.mivara.app.a.yiqi.entity.TyHelp;
import com.mivara.app.a.yiqi.entity.UpdateHint;
import com.mivara.app.a.yiqi.entity.UserInfo;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.entity.YqPageInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * Keeps no per-request state: every public method builds its own proxy, so instances are
 * interchangeable and methods can be called in any order as far as this class is concerned.
 */
public class YqApiClient {
	/**
	 * Fixed for the life of the class; every adapter built by getEndpoint points at this base URL.
	 */
	private static final String API_URL = YqConstants.API_URL;

	private YqApi getEndpoint() {
		// A new RestAdapter with only the endpoint set is built on every call, so converter, HTTP
		// client and logging are Retrofit's defaults and nothing is reused between requests.
		RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_URL).build();
		// create returns a dynamic proxy driven by the annotations on YqApi, so URL paths, HTTP
		// verbs, headers and body encoding for every wrapper below are decided there, not in this
		// class.
		YqApi api = restAdapter.create(YqApi.class);
		return api;
	}

	// 用户登录
	public void toLogin(UserInfo user, Callback<ReturnVo<LogiResultVo>> callback) {
		// Unlike most methods here, no cookie or token is attached; only the caller's UserInfo is
		// sent.
		YqApi api = getEndpoint();
		api.toLogin(user, callback);
	}

	// 获取用户相关信息
	public void getUserInfor(Callback<ReturnVo<LogiResultVo>> callback) {
		YqApi api = getEndpoint();
		// The session-bound pattern used by most methods: userCookie and getToken().getToken() are
		// read when the call is made, so a call made before login or after logout carries whatever
		// those hold then; the object from getToken() is dereferenced directly and must be
		// non-null here.
		api.getUserInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), callback);
	}

	// 获取标题名称
	public void lodingvideo(Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// Same session pattern as getUserInfor with no request argument; the payload is a plain
		// String.
		api.lodingvideo(YqApplication.userCookie, YqApplication.getToken().getToken(), callback);
	}
	// 奕启判断是否需要重新登陆
	public void saveTime(EnterpriseInfo enterpriseInfo, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// No session values are attached; the caller's EnterpriseInfo is the only input.
		api.saveTime(enterpriseInfo, callback);
	}

	// 判断绩考目标完成度
	public void getcomplete(String employeeid, Callback<ReturnVo<JKTarget>> callback) {
		YqApi api = getEndpoint();
		// A throwaway EmployeeInfo carries the id; for employeeid "1001" this method sets
		// employeeid to "1001" and nothing else before sending it.
		EmployeeInfo employeeInfo = new EmployeeInfo();
		employeeInfo.setEmployeeid(employeeid);
		api.getcomplete(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, callback);
	}

	// 判断积分x的单位
	public void getSorce(String employeeid, Callback<ReturnVo<JKTarget>> callback) {
		// Same shape as getcomplete, including the JKTarget payload; only the YqApi method
		// differs.
		YqApi api = getEndpoint();
		EmployeeInfo employeeInfo = new EmployeeInfo();
		employeeInfo.setEmployeeid(employeeid);
		api.getSorce(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, callback);
	}

	// 获取app更新信息
	public void updatehint(Callback<ReturnVo<UpdateHint>> callback) {
		YqApi api = getEndpoint();
		// A new empty HashMap fills the argument this YqApi method expects, so no caller fields go
		// with the request; several callback-only methods below repeat this.
		api.updatehint(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}

	// 获取群成员
	public void getGroupMemner(String groupid, Callback<ReturnVo<List<Group>>> callback) {
		YqApi api = getEndpoint();
		// The Group is built from groupid alone; addUsers and delUsers instead forward a Group the
		// caller has filled.
		Group group = new Group();
		group.setGroupid(groupid);
		api.getGroupMemner(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
	}

	// 创建群聊
	public void createGroup(String groupname, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// Only the name is set on the new Group, and the reply payload is a String rather than a
		// Group.
		Group group = new Group();
		group.setGroupName(groupname);
		api.createGroup(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
	}

	// 获取可添加的成员
	public void getAddUsers(String groupid, Callback<ReturnVo<List<EmployeeInfo>>> callback) {
		YqApi api = getEndpoint();
		// Same groupid-only Group as getGroupMemner; the payload is the list of EmployeeInfo
		// candidates.
		Group group = new Group();
		group.setGroupid(groupid);
		api.getAddUsers(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
	}

	// 获取可删除的群成员
	public void getDeleteUsers(String groupid, Callback<ReturnVo<List<EmployeeInfo>>> callback) {
		// Mirrors getAddUsers with a different endpoint; both return EmployeeInfo lists.
		YqApi api = getEndpoint();
		Group group = new Group();
		group.setGroupid(groupid);
		api.getDeleteUsers(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
	}

	// 添加多人至群聊
	public void addUsers(Group group, Callback<ReturnVo<String>> callback) {
		// The caller's Group goes as given; this method sets none of its fields.
		YqApi api = getEndpoint();
		api.addUsers(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
	}

	// 删除群成员
	public void delUsers(Group group, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.delUsers(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
	}

	// 检查登陆密码是否正确
	public void checkPassword(@Query("account") String account, @Query("password") String password,
			Callback<ReturnVo<String>> callback) {
		// The @Query annotations on this wrapper's parameters are only metadata here, since
		// Retrofit reads request annotations from the YqApi interface it proxies; account and
		// password are simply passed on, with no cookie or token.
		YqApi api = getEndpoint();
		api.checkPassword(account, password, callback);
	}

	// 登出
	public void loginOut(Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// Sends the cookie and token of the session being closed; nothing in this method clears
		// YqApplication's values afterwards.
		api.loginOut(YqApplication.userCookie, YqApplication.getToken().getToken(), callback);
	}

	// 上传图片
	public void uploadImage(File iamgeFile, String folder, Callback<ReturnVo<ImagePath>> callback) {
		YqApi api = getEndpoint();
		// The file is wrapped with a fixed image/jpeg MIME type whatever file is passed, so
		// callers should hand in JPEG data.
		TypedFile tFile = new TypedFile("image/jpeg", iamgeFile);
		// The multipart/form-data literal, the TypedFile and folder are handed to YqApi, whose
		// annotations decide how they become request parts.
		api.uploadImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", tFile,
				folder, callback);
	}
	//意见反馈、投诉上传图片
	public void uploadTaskImage(File iamgeFile, String folder, Callback<ReturnVo<ImagePath>> callback) {
		YqApi api = getEndpoint();
		// Same steps as uploadImage; only the YqApi method, and so the endpoint, differs.
		TypedFile tFile = new TypedFile("image/jpeg", iamgeFile);
		api.uploadTaskImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", tFile,
				folder, callback);
	}
	//上传奖惩图片
		public void uploadAwardImage(File iamgeFile, String folder, Callback<ReturnVo<ImagePath>> callback) {
			YqApi api = getEndpoint();
			// Same steps as uploadImage, aimed at the award endpoint through
			// YqApi.uploadAwardImage.
			TypedFile tFile = new TypedFile("image/jpeg", iamgeFile);
			api.uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", tFile,
					folder, callback);
		}

	// 反馈保存
	public void feedBackSave(FeedBack feedBack, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// The FeedBack entity goes as the caller built it; the reply is a String status.
		api.feedBackSave(YqApplication.userCookie, YqApplication.getToken().getToken(), feedBack, callback);
	}

	// 获取功能介绍
	public void queryDescription(Callback<ReturnVo<Description>> callback) {
		YqApi api = getEndpoint();
		// Empty map again, so the Description comes back for the session alone.
		api.queryDescription(YqApplication.userCookie, YqApplication.getToken().getToken(),
				new HashMap<String, String>(), callback);
	}

	// 注册
	public void toRegister(EnterpriseInfo enterpriseInfo, Callback<ReturnVo<EnterpriseInfo>> callback) {
		YqApi api = getEndpoint();
		// Sent without session values; the EnterpriseInfo in the callback is the server's reply, a
		// separate object from the one passed in.
		api.toRegister(enterpriseInfo, callback);
	}

	// 获取验证码
	public void getVerificationCode(AccountInfo accountInfo, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// The code request carries only the AccountInfo, with no session values.
		api.getVerificationCode(accountInfo, callback);
	}

	// 验证码校验
	public void checkVerificationCode(String account, String verificationCode, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// Unlike getVerificationCode, the check attaches cookie and token, so it uses whatever
		// session state exists at call time.
		api.checkVerificationCode(YqApplication.userCookie, YqApplication.getToken().getToken(), account,
				verificationCode, callback);
	}

	// 更新密码
	public void updatePassword(String userAccount, String oldPassword, String newPassword,
			Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// Sends the same three strings as updatePasswordWithoutToken; the only difference is that
		// cookie and token go along.
		api.updatePassword(YqApplication.userCookie, YqApplication.getToken().getToken(), userAccount, oldPassword,
				newPassword, callback);
	}

	// 更新密码-无标题头
	public void updatePasswordWithoutToken(String userAccount, String oldPassword, String newPassword,
			Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// No session values; account, old and new password are the only inputs.
		api.updatePasswordWithoutToken(userAccount, oldPassword, newPassword, callback);
	}

	// 找回密码
	public void findPassword(String userAccount, String newPassword, String verificationCode,
			Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// No session values, so the verification code string is the only proof sent with the new
		// password.
		api.findPassword(userAccount, newPassword, verificationCode, callback);
	}

	// 根据时间查询个人权分
	public void getMyScore(JfQueryRank jfRank, Callback<ReturnVo<ScoreVo>> callback) {
		YqApi api = getEndpoint();
		// The caller's JfQueryRank filter is forwarded as given; getOtherScore takes the same type
		// and payload, differing only by endpoint.
		api.getMyScore(YqApplication.userCookie, YqApplication.getToken().getToken(), jfRank, callback);
	}

	// 根据时间查询下属权分
	public void getOtherScore(JfQueryRank jfRank, Callback<ReturnVo<ScoreVo>> callback) {
		YqApi api = getEndpoint();
		// Same input and ScoreVo payload as getMyScore.
		api.getOtherScore(YqApplication.userCookie, YqApplication.getToken().getToken(), jfRank, callback);
	}

	// 获取事件信息
	public void getScoreDetails(JfQueryRank jf, Callback<ReturnVo<JfQueryRank>> callback) {
		YqApi api = getEndpoint();
		// Delegates to YqApi.getIsRewardEvent, not a method named getScoreDetails, so look there
		// for the endpoint; the reply reuses JfQueryRank as its payload type.
		api.getIsRewardEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), jf, callback);
	}

	// 权采集
	public void getScoreEventList(JfQueryRank jf, Callback<ReturnVo<Page<JfQueryRank>>> callback) {
		YqApi api = getEndpoint();
		// JfQueryRank serves both as the query and as the row type of the returned Page.
		api.getScoreEventList(YqApplication.userCookie, YqApplication.getToken().getToken(), jf, callback);
	}

	// 权分排行
	public void getScoreRankList(JfQueryRank jfRank, Callback<ReturnVo<RankResultVo>> callback) {
		YqApi api = getEndpoint();
		// Same JfQueryRank input as getScoreChart, and both return RankResultVo.
		api.getScoreRankList(YqApplication.userCookie, YqApplication.getToken().getToken(), jfRank, callback);
	}

	// 总权分：个人权分、下属权分占比
	public void getScoreChart(JfQueryRank jfRank, Callback<ReturnVo<RankResultVo>> callback) {
		YqApi api = getEndpoint();
		// Shares input and payload type with getScoreRankList; only the endpoint differs.
		api.getScoreChart(YqApplication.userCookie, YqApplication.getToken().getToken(), jfRank, callback);
	}

	// 个人奖惩
	public void getRewardChart(JfQueryRank jfRank, Callback<ReturnVo<List<StatisBing>>> callback) {
		YqApi api = getEndpoint();
		// Returns a list of StatisBing entries; getOtherRewardChart has the same signature.
		api.getRewardChart(YqApplication.userCookie, YqApplication.getToken().getToken(), jfRank, callback);
	}

	// 下属奖惩
	public void getOtherRewardChart(JfQueryRank jfRank, Callback<ReturnVo<List<StatisBing>>> callback) {
		YqApi api = getEndpoint();
		// Same input and payload as getRewardChart, aimed at the subordinate endpoint.
		api.getOtherRewardChart(YqApplication.userCookie, YqApplication.getToken().getToken(), jfRank, callback);
	}

	// 获取岗位职责列表---待回复
	public void getResponList(String rows, YqPageInfo pageInfo, Callback<ReturnVo<Page<ResponInfo>>> callback) {
		YqApi api = getEndpoint();
		// rows is forwarded as a String beside the YqPageInfo rather than inside it, so a number
		// must be turned into text by the caller, e.g. "10".
		api.getResponList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, pageInfo, callback);
	}

	// 获取岗位职责列表---已回复
	public void getOtherResponList(String rows, YqPageInfo pageInfo, Callback<ReturnVo<Page<ResponInfo>>> callback) {
		YqApi api = getEndpoint();
		// Same argument order as getResponList: rows, then pageInfo.
		api.getOtherResponList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, pageInfo, callback);
	}

	// 岗位职责-----获取具体岗位信息
	public void getResponDeail(String respid, Callback<ReturnVo<ResponInfo>> callback) {
		YqApi api = getEndpoint();
		// A fresh ResponInfo carries only respid, set here; the full record comes back in the
		// callback.
		ResponInfo responInfo = new ResponInfo();
		responInfo.setRespid(respid);
		api.getResponDeail(YqApplication.userCookie, YqApplication.getToken().getToken(), responInfo, callback);
	}

	// 添加岗位职责
	public void getAddRespon(ResponInfo responInfo, Callback<ReturnVo<ResponInfo>> callback) {
		YqApi api = getEndpoint();
		api.getAddRespon(YqApplication.userCookie, YqApplication.getToken().getToken(), responInfo, callback);
	}

	// 删除岗位职责
	public void getDeleteRespon(String respid, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// Same respid-only ResponInfo as getResponDeail, sent to the delete endpoint.
		ResponInfo responInfo = new ResponInfo();
		responInfo.setRespid(respid);
		api.getDeleteRespon(YqApplication.userCookie, YqApplication.getToken().getToken(), responInfo, callback);
	}

	// 获取岗位职责列表
	public void getStaffList(String employeeid, String page, Callback<ReturnVo<Page<ResponInfo>>> callback) {
		YqApi api = getEndpoint();
		// Here paging rides inside the entity: for employeeid "E7" and page "3" the ResponInfo
		// gets setEmploreeid("E7") and setPage("3") and nothing else from this method.
		ResponInfo responInfo = new ResponInfo();
		responInfo.setEmploreeid(employeeid);
		responInfo.setPage(page);
		api.getStaffList(YqApplication.userCookie, YqApplication.getToken().getToken(), responInfo, callback);
	}

	// 我的奖惩统计
	public void myRespRewardTask(Callback<ReturnVo<TaskContVo>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the TaskContVo is computed for the session alone.
		api.myRespRewardTask(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}

	// 获取标准化绩效
	public void getJkTypeResult(JkApply jkApply, Callback<ReturnVo<JkTypeResultVo>> callback) {
		YqApi api = getEndpoint();
		// The caller's JkApply is forwarded; getJkEvent takes the same type and returns a JkEvent
		// instead.
		api.getJkTypeResult(YqApplication.userCookie, YqApplication.getToken().getToken(), jkApply, callback);
	}

	// 获取标准化绩效事件
	public void getJkEvent(JkApply jkApply, Callback<ReturnVo<JkEvent>> callback) {
		YqApi api = getEndpoint();
		api.getJkEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), jkApply, callback);
	}

	// 根据时间查询B分
	public void getDefindEventBScore(Callback<ReturnVo<Integer>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the payload is an Integer score.
		api.getDefindEventBScore(YqApplication.userCookie, YqApplication.getToken().getToken(),
				new HashMap<String, String>(), callback);
	}

	// 获取员工是否有打分权限
	public void getJkScorePower(String employeeid, Callback<ReturnVo<JkTargetPower>> callback) {
		YqApi api = getEndpoint();
		// A fresh JkTargetPower carries only the employeeid set here.
		JkTargetPower power = new JkTargetPower();
		power.setEmployeeid(employeeid);
		api.getJkScorePower(YqApplication.userCookie, YqApplication.getToken().getToken(), power, callback);
	}

	// 保存事件到达时间
	public void saveJKArrival(JkGrant grant, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// saveJKArrival and saveJKApply both forward a JkGrant and return a String; which action
		// runs is fixed by the endpoint, not by fields set here.
		api.saveJKArrival(YqApplication.userCookie, YqApplication.getToken().getToken(), grant, callback);
	}

	// 保存绩效事件申请
	public void saveJKApply(JkGrant grant, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.saveJKApply(YqApplication.userCookie, YqApplication.getToken().getToken(), grant, callback);
	}

	// 获取绩效审核列表(待处理，待申请)
	public void getJkAuditList(String rows, JkGrant grant, Callback<ReturnVo<Page<JkGrant>>> callback) {
		YqApi api = getEndpoint();
		// rows is forwarded as a String ahead of the grant filter.
		api.getJkAuditList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, grant, callback);
	}


	// 获取下属绩效申请数据
	public void getOtherJkAuditList(String rows, JkGrant grant, Callback<ReturnVo<Page<JkGrant>>> callback) {
		YqApi api = getEndpoint();
		api.getOtherJkAuditList(YqApplication.userCookie, YqApplication.getToken().getToken(), grant, callback);
	}

	// 获取申请审核记录
	public void getMyJkAuditList(String rows, JkGrant grant, Callback<ReturnVo<Page<JkGrant>>> callback) {
		YqApi api = getEndpoint();
		api.getMyJkAuditList(YqApplication.userCookie, YqApplication.getToken().getToken(), grant, callback);
	}

	// 获取奖惩审核记录
	public void getMyRewardJkAuditList(String rows, JkGrant grant, Callback<ReturnVo<Page<JkGrant>>> callback) {
		YqApi api = getEndpoint();
		api.getMyRewardJkAuditList(YqApplication.userCookie, YqApplication.getToken().getToken(), grant, callback);
	}

	// 绩效点评-----重新提交审核
	public void jKAuditSend(String grantids, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// grantids is a single String, so several ids must already be joined in the form the
		// server expects before calling.
		api.jKAuditSend(YqApplication.userCookie, YqApplication.getToken().getToken(), grantids, callback);
	}

	// 绩效点评-----通过(待评分)
	public void jKAuditPass(String grantids, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// Same grantids string as jKAuditSend, sent to the pass endpoint.
		api.jKAuditPass(YqApplication.userCookie, YqApplication.getToken().getToken(), grantids, callback);
	}

	// 绩效点评-----不通过(退回申请)
	public void jKAuditNoPass(String grantids, String bohuireason, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// The reject path is the only one of the three that also sends a reason string.
		api.jKAuditNoPass(YqApplication.userCookie, YqApplication.getToken().getToken(), grantids, bohuireason, callback);
	}

	// 获取绩效事件详情
	public void getJkEventDetail(JkGrant grant, Callback<ReturnVo<JkEvent>> callback) {
		YqApi api = getEndpoint();
		api.getJkEventDetail(YqApplication.userCookie, YqApplication.getToken().getToken(), grant, callback);
	}

	// 获取选中安排部的安排人
	public void getJkArrangerChoose(String jkpersonids, JkEvent event, Callback<ReturnVo<JkEvent>> callback) {
		YqApi api = getEndpoint();
		// jkpersonids travels as one String next to the JkEvent.
		api.getJkArrangerChoose(YqApplication.userCookie, YqApplication.getToken().getToken(), jkpersonids, event,callback);
	}

	// 消息-权分-奖惩列表
	public void getMsgScoreRewardList(String rows, JkGrant grant, Callback<ReturnVo<Page<JkGrant>>> callback) {
		YqApi api = getEndpoint();
		// rows and the JkGrant filter go in that order; getMsgScoreAuditList has the same shape.
		api.getMsgScoreRewardList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, grant, callback);
	}

	// 消息-权分-申请列表
	public void getMsgScoreAuditList(String rows, JkGrant grant, Callback<ReturnVo<Page<JkGrant>>> callback) {
		YqApi api = getEndpoint();
		api.getMsgScoreAuditList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, grant, callback);
	}


	// 获取请假列表
	public void getLeaveApplyList(String rows, VacationApply apply, Callback<ReturnVo<Page<VacationApply>>> callback) {
		YqApi api = getEndpoint();
		// rows is forwarded as a String before the VacationApply filter.
		api.getLeaveApplyList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, apply, callback);
	}
	//申请请假
	public void leaveApplyAdd(VacationApply apply, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// Add, audit and delete all forward the same VacationApply type; the endpoint alone
		// decides the action.
		api.leaveApplyAdd(YqApplication.userCookie, YqApplication.getToken().getToken(), apply, callback);
	}
	//请假审核
	public void leaveApplyAudit(VacationApply apply, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.leaveApplyAudit(YqApplication.userCookie, YqApplication.getToken().getToken(), apply, callback);
	}
	//删除请假申请
	public void leaveApplyDelete(VacationApply apply, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.leaveApplyDelete(YqApplication.userCookie, YqApplication.getToken().getToken(), apply, callback);
	}
		
	
	// 获取请假部门领导接口
	public void leaveApplyAuditorChoose(Callback<ReturnVo<List<EmployeeInfo>>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the list of EmployeeInfo is chosen by the server from the session.
		api.leaveApplyAuditorChoose(YqApplication.userCookie, YqApplication.getToken().getToken(),
				new HashMap<String, String>(), callback);
	}

	// 获取不到岗部门领导接口
	public void absenceApplyAuditorChoose(Callback<ReturnVo<List<EmployeeInfo>>> callback) {
		YqApi api = getEndpoint();
		// Same empty-map pattern as leaveApplyAuditorChoose, for the absence flow.
		api.absenceApplyAuditorChoose(YqApplication.userCookie, YqApplication.getToken().getToken(),
				new HashMap<String, String>(), callback);
	}

	// 绩效安排部分管领导选中接口
	public void defindAuditorChoose(Callback<ReturnVo<List<EmployeeInfo>>> callback) {
		YqApi api = getEndpoint();
		// Same empty-map pattern, returning EmployeeInfo candidates.
		api.defindAuditorChoose(YqApplication.userCookie, YqApplication.getToken().getToken(),
				new HashMap<String, String>(), callback);
	}

	// 获取个人剩余请假天数
	public void getLeaveApplyScore(Callback<ReturnVo<VacationApply>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the remaining balance arrives inside a VacationApply.
		api.getLeaveApplyScore(YqApplication.userCookie, YqApplication.getToken().getToken(),
				new HashMap<String, String>(), callback);
	}

	// 获取部门领导信息
	public void getDepartmentBoss(EmployeeInfo emp, Callback<ReturnVo<EmployeeInfo>> callback) {
		YqApi api = getEndpoint();
		// The caller's EmployeeInfo is sent, and the reply is a single EmployeeInfo.
		api.getDepartmentBoss(YqApplication.userCookie, YqApplication.getToken().getToken(), emp, callback);
	}

	// 不到岗申请
	public void absenceApply(DoNotPostApply apply, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// DoNotPostApply is the input here and the row type of getAbsenceApplyList's Page.
		api.absenceApply(YqApplication.userCookie, YqApplication.getToken().getToken(), apply, callback);
	}

	// 获取不到岗列表
	public void getAbsenceApplyList(String rows, DoNotPostApply apply,
			Callback<ReturnVo<Page<DoNotPostApply>>> callback) {
		YqApi api = getEndpoint();
		// rows precedes the DoNotPostApply filter, as in the leave list.
		api.getAbsenceApplyList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, apply, callback);
	}

	// 不到岗审核
	public void absenceApplyAudit(DoNotPostApply apply, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.absenceApplyAudit(YqApplication.userCookie, YqApplication.getToken().getToken(), apply, callback);
	}

	// 获取争锋列表
	public void getTaskList(TargetInfo targetInfo, Callback<ReturnVo<Page<TargetInfo>>> callback) {
		YqApi api = getEndpoint();
		// No rows argument; any paging has to be carried inside TargetInfo.
		api.getTaskList(YqApplication.userCookie, YqApplication.getToken().getToken(), targetInfo, callback);
	}

	// 获取奖惩设置列表---待处理
	public void getTaskRemindList(String rows, TargetInfo targetInfo, Callback<ReturnVo<Page<TargetInfo>>> callback) {
		YqApi api = getEndpoint();
		// Overload with rows; each overload calls the YqApi method with the matching parameter
		// list.
		api.getTaskRemindList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, targetInfo, callback);
	}

	// 获取奖惩设置列表
	public void getTaskRemindList(TargetInfo targetInfo, Callback<ReturnVo<Page<TargetInfo>>> callback) {
		YqApi api = getEndpoint();
		// Overload without rows, forwarding only the TargetInfo.
		api.getTaskRemindList(YqApplication.userCookie, YqApplication.getToken().getToken(), targetInfo, callback);
	}

	// 获取奖惩基准列表---已下发
	public void getTargetList(Callback<ReturnVo<List<Organization>>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of Organization.
		api.getTargetList(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}

	// 添加基准事件
	public void taskAdd(TargetInfo targetInfo, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// taskAdd, taskIssue, taskAdjust and taskDelete all forward one TargetInfo and return a
		// String, so the endpoint alone chooses the action.
		api.taskAdd(YqApplication.userCookie, YqApplication.getToken().getToken(), targetInfo, callback);
	}

	// 下发基准事件
	public void taskIssue(TargetInfo targetInfo, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.taskIssue(YqApplication.userCookie, YqApplication.getToken().getToken(), targetInfo, callback);
	}

	// 调整基准事件（包括基准选定、删除）
	public void taskAdjust(TargetInfo targetInfo, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.taskAdjust(YqApplication.userCookie, YqApplication.getToken().getToken(), targetInfo, callback);
	}

	// 删除基准事件
	public void taskDelete(TargetInfo targetInfo, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.taskDelete(YqApplication.userCookie, YqApplication.getToken().getToken(), targetInfo, callback);
	}

	// 获取范围
	public void getTaskScoreRange(TargetInfo targetInfo, Callback<ReturnVo<TargetInfo>> callback) {
		YqApi api = getEndpoint();
		// The TargetInfo reply carries the range fields.
		api.getTaskScoreRange(YqApplication.userCookie, YqApplication.getToken().getToken(), targetInfo, callback);
	}

	// 获取协同列表
	public void taskQuery(TargetInfo targetInfo, Callback<ReturnVo<TargetInfo>> callback) {
		YqApi api = getEndpoint();
		// Returns a single TargetInfo rather than a Page.
		api.taskQuery(YqApplication.userCookie, YqApplication.getToken().getToken(), targetInfo, callback);
	}

	//B分归零按钮
	public void aScoreToBScore(Callback<ReturnVo<Integer>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is an Integer.
		api.aScoreToBScore(YqApplication.userCookie, YqApplication.getToken().getToken(),
				new HashMap<String, String>(), callback);
	}

	//获取部门排行榜数据
	public void getDepartmentRankList(Callback<ReturnVo<List<DepartmentItemData>>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of DepartmentItemData.
		api.getDepartmentRankList(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}
	
	//获取排行榜排名类型
	public void  getRankTypeList(Callback<ReturnVo<List<RankTypeBean>>> callback) {
		YqApi api = getEndpoint();
		// Delegates to YqApi.geRankTypeList, whose name differs from this wrapper's.
		api.geRankTypeList(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}
	
	

	// 根据绩效事件编码,返回安排人集合
	public void getRewardArranger(JkEvent jkEvent, Callback<ReturnVo<JkEvent>> callback) {
		YqApi api = getEndpoint();
		// The JkEvent goes in and a JkEvent comes back.
		api.getRewardArranger(YqApplication.userCookie, YqApplication.getToken().getToken(), jkEvent, callback);
	}

	// 时间点安排人返回对象
	public void getRewardArrivalArranger(JkEvent jkEvent, Callback<ReturnVo<GetListJK>> callback) {
		YqApi api = getEndpoint();
		// Same JkEvent input as getRewardArranger, but the payload is GetListJK.
		api.getRewardArrivalArranger(YqApplication.userCookie, YqApplication.getToken().getToken(), jkEvent, callback);
	}

	// 获取员工通讯录
	public void getEmployeesList(Callback<ReturnVo<List<PhoneBean>>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of PhoneBean.
		api.getEmployeesList(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}

	// 获取部门员工列表
	public void getDepartmentEmployeesList(Contacts contacts, Callback<ReturnVo<List<DepartmentEmployee>>> callback) {
		YqApi api = getEndpoint();
		// The caller's Contacts object is the filter; the reply is a list of DepartmentEmployee.
		api.getDepartmentEmployeesList(YqApplication.userCookie, YqApplication.getToken().getToken(),
				contacts, callback);
	}

	// 获取部门列表
	public void getDepartment(Callback<ReturnVo<List<Childrendepartments>>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of Childrendepartments.
		api.getDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}

	// 获取最小部门列表
	public void getMinDepartment(Callback<ReturnVo<List<MinDepartment>>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of MinDepartment.
		api.getMinDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}

	// 添加或修改部门
	public void addOrUpdataDepartment(Organization organization, Callback<ReturnVo<List<Childrendepartments>>> callback) {
		YqApi api = getEndpoint();
		// Add/update and delete both return the department list as Childrendepartments.
		api.addOrUpdataDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), organization, callback);
	}

	// 删除部门
	public void delDepartment(Organization organization, Callback<ReturnVo<List<Childrendepartments>>> callback) {
		YqApi api = getEndpoint();
		api.delDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), organization, callback);
	}

	// 添加或修改员工信息
	public void addOrUpdataEmployee(EmployeeInfo employeeInfo, Callback<ReturnVo<EmployeeInfo>> callback) {
		YqApi api = getEndpoint();
		// Add/update and delete both take and return EmployeeInfo.
		api.addOrUpdataEmployee(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, callback);
	}

	// 删除员工
	public void delEmployee(EmployeeInfo employeeInfo, Callback<ReturnVo<EmployeeInfo>> callback) {
		YqApi api = getEndpoint();
		api.delEmployee(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, callback);
	}

	// 获取职务和职位列表
	public void getDutylist(Callback<ReturnVo<List<Duty>>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of Duty.
		api.getDutylist(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}

	// 获取角色列表
	public void getRoleList(Callback<ReturnVo<List<Role>>> callback) {
		YqApi api = getEndpoint();
		// Delegates to YqApi.getRolelist, spelled with a lower-case l.
		api.getRolelist(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
				callback);
	}

	// 添加职务和职位列表
	public void addDuty(Duty duty, Callback<ReturnVo<List<Duty>>> callback) {
		YqApi api = getEndpoint();
		// addDuty and delDuty both answer with a list of Duty.
		api.addDuty(YqApplication.userCookie, YqApplication.getToken().getToken(), duty, callback);
	}

	// 删除职务和职位列表
	public void delDuty(Duty duty, Callback<ReturnVo<List<Duty>>> callback) {
		YqApi api = getEndpoint();
		api.delDuty(YqApplication.userCookie, YqApplication.getToken().getToken(), duty, callback);
	}

	// 删除绩效大类
	public void delBigClass(JkType jkType, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// The JkType is forwarded; the reply is a String.
		api.delBigClass(YqApplication.userCookie, YqApplication.getToken().getToken(), jkType, callback);
	}

	// 添加奖惩列表
	public void addAwardEvent(JkEvent jkEvent, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// addAwardEvent and delAwardEvent both forward a JkEvent and return a String.
		api.addAwardEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), jkEvent, callback);
	}

	// 删除奖惩列表
	public void delAwardEvent(JkEvent jkEvent, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.delAwardEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), jkEvent, callback);
	}

	// 请求员工信息
	public void getEmployeeInfo(EmployeeInfo employeeInfo, Callback<ReturnVo<EmployeeInfoData>> callback) {
		YqApi api = getEndpoint();
		// The reply type is EmployeeInfoData, not EmployeeInfo.
		api.getEmployeeInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, callback);
	}

	// 添加大类和所属大类
	public void getAddorUpdataBigClass(JkType jkType, Callback<ReturnVo<JkTypeResultVo>> callback) {
		YqApi api = getEndpoint();
		// JkType in, JkTypeResultVo out.
		api.getAddorUpdataBigClass(YqApplication.userCookie, YqApplication.getToken().getToken(), jkType, callback);
	}

	// 刷新图片
	public void getToRefresh(String phone, Callback<ReturnVo<List<String>>> callback) {
		YqApi api = getEndpoint();
		// Sends the cookie and the phone string but no token.
		api.getToRefresh(YqApplication.userCookie, phone, callback);
	}

	// 获取奖惩大类
	public void getBigClass(Callback<ReturnVo<List<BigClass>>> callback) {
		YqApi api = getEndpoint();
		// No request argument at all, unlike the callback-only methods that send an empty map.
		api.getBigClass(YqApplication.userCookie, YqApplication.getToken().getToken(), callback);
	}
	
	// 获取默认审核人列表
	public void getAwardAuditPeople(Callback<ReturnVo<List<DepartmentEmployee>>> callback) {
		YqApi api = getEndpoint();
		// A new JkApply with no fields set by this method fills the request argument.
		JkApply jkApply=new JkApply();
		api.getAwardAuditPeople(YqApplication.userCookie, YqApplication.getToken().getToken(),jkApply, callback);
	}
	// 设置审核人
	public void setAwardAuditPeople(DefaultCheckPeople defaultCheckPeople, Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// The caller's DefaultCheckPeople is forwarded; the reply is a String.
		api.setAwardAuditPeople(YqApplication.userCookie, YqApplication.getToken().getToken(),defaultCheckPeople, callback);
	}
	
	//奖惩审核---点评人抄送人已读未读
	public void getAwardAuditPeopleRead(Callback<ReturnVo<AwardAuditPeopleRead>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is an AwardAuditPeopleRead.
		api.getAwardAuditPeopleRead(YqApplication.userCookie, YqApplication.getToken().getToken(),new HashMap<String, String>(), callback);
	}
	
	
	
	//每日搭客------根据条件查历史
	public void getCount(RadipCommit radipCommit,Callback<ReturnVo<Integer>> callback) {
		YqApi api = getEndpoint();
		// RadipCommit is the filter; the reply is an Integer count.
		api.getCount(YqApplication.userCookie, YqApplication.getToken().getToken(),radipCommit,callback);
	}
	
	//每日搭客------报名情况查看
	public void getApplyCount(RadipCommit radipCommit,Callback<ReturnVo<DayPeople>> callback) {
		YqApi api = getEndpoint();
		// Same RadipCommit input as getCount, returning DayPeople.
		api.getApplyCount(YqApplication.userCookie, YqApplication.getToken().getToken(),radipCommit,callback);
	}
	
	//每日搭客------获取提问
	public void getQuestionnaire(Callback<ReturnVo<List<QuestionRoot>>> callback) {
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of QuestionRoot.
		api.getQuestionnaire(YqApplication.userCookie, YqApplication.getToken().getToken(),new HashMap<String, String>(), callback);
	}
	//每日搭客------提交报名--多人
	public void getMorePeopleDay(MorePeopleDay morePeopleDay,Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		// getMorePeopleDay and getAnswer both forward a MorePeopleDay and return a String.
		api.getMorePeopleDay(YqApplication.userCookie, YqApplication.getToken().getToken(),morePeopleDay, callback);
	}
	//每日搭客------提交问卷--多人
	public void getAnswer(MorePeopleDay morePeopleDay,Callback<ReturnVo<String>> callback) {
		YqApi api = getEndpoint();
		api.getAnswer(YqApplication.userCookie, YqApplication.getToken().getToken(),morePeopleDay, callback);
	}
	
	//申请--再次编辑
	public void  jKAuditEdit(JkGrant jkGrant,Callback<ReturnVo<JkGrant>> callback){
		YqApi api = getEndpoint();
		// jKAuditEdit and jKAudiDel both forward a JkGrant and return a JkGrant.
		api.jKAuditEdit(YqApplication.userCookie, YqApplication.getToken().getToken(),jkGrant, callback);
	}
	//申请删除
	public void jKAudiDel(JkGrant jkGrant,Callback<ReturnVo<JkGrant>> callback){
		YqApi api = getEndpoint();
		api.jKAudiDel(YqApplication.userCookie, YqApplication.getToken().getToken(),jkGrant, callback);
	
	}
	//争锋多人排行
	public void  rewardTaskRank(String rows,TaskRank taskRank, Callback<ReturnVo<RewardTaskRank>> callback){
		YqApi api = getEndpoint();
		// rows precedes the TaskRank; rewardTaskScore has the same shape and payload type.
		api.rewardTaskRank(YqApplication.userCookie, YqApplication.getToken().getToken(),rows,taskRank, callback);
	}
	//争锋多人目标完成度
	public void rewardTaskScore(String rows,TaskRank taskRank, Callback<ReturnVo<RewardTaskRank>> callback){
		YqApi api = getEndpoint();
		api.rewardTaskScore(YqApplication.userCookie, YqApplication.getToken().getToken(),rows,taskRank, callback);
	}
	//争锋--点击头像判断完成度
	public void rewardTaskPross(TaskRank taskRank, Callback<ReturnVo<JKTarget>> callback){
		YqApi api = getEndpoint();
		// No rows argument here; the payload is a JKTarget.
		api.rewardTaskPross(YqApplication.userCookie, YqApplication.getToken().getToken(),taskRank, callback);
	}
	//企业管理Ⅱ查询部门集合
	public void rewardTaskEmp(Callback<ReturnVo<List<Organization>>> callback){
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of Organization.
		api.rewardTaskEmp(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(), callback);
	}
	//企业管理Ⅱ奖惩统计
	public void updateRewardTask(JkTargetTongJi jkTargetTongJi, Callback<ReturnVo<JkTargetTongJi>> callback){
		YqApi api = getEndpoint();
		// The same JkTargetTongJi type is sent and returned.
		api.updateRewardTask(YqApplication.userCookie, YqApplication.getToken().getToken(), jkTargetTongJi, callback);
	}
	
	//消息中心接口
	public void getMessageCount(MessageCount messageCount,Callback<ReturnVo<MessageCount>> callback){
		YqApi api = getEndpoint();
		// The MessageCount passed in is also the payload type of the reply.
		api.getMessageCount(YqApplication.userCookie, YqApplication.getToken().getToken(), messageCount, callback);
	}
	
	//帮助中心接口
	public void  getHelpList(TyHelp tyHelp,Callback<ReturnVo<List<TyHelp>>> callback){
		YqApi api = getEndpoint();
		// TyHelp is the filter and the list element type.
		api.getHelpList(YqApplication.userCookie, YqApplication.getToken().getToken(), tyHelp, callback);
	}
	
	//演示数据
	public void dakeSave(DakeClass dakeClass,Callback<ReturnVo<DakeClass>> callback){
		YqApi api = getEndpoint();
		// DakeClass in, DakeClass out.
		api.dakeSave(YqApplication.userCookie, YqApplication.getToken().getToken(), dakeClass, callback);
	}
	
	//获取信息列表
	public void getClassInfo(DakeClass dakeClass,Callback<ReturnVo<List<DakeClass>>> callback){
		YqApi api = getEndpoint();
		// The same DakeClass type is the filter and the list element.
		api.getClassInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), dakeClass, callback);
	}

	
	//获取公司信息
	public void getCompanyInfo(EnterpriseInfo enterpriseInfo,Callback<ReturnVo<List<EnterpriseInfo>>> callback){
		YqApi api = getEndpoint();
		// getCompanyInfo and getCompanyShare both take EnterpriseInfo and return a list of it.
		api.getCompanyInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), enterpriseInfo, callback);
	}
	//推荐拥有用户
	public void getCompanyShare (EnterpriseInfo enterpriseInfo,Callback<ReturnVo<List<EnterpriseInfo>>> callback){
		YqApi api = getEndpoint();
		api.getCompanyShare(YqApplication.userCookie, YqApplication.getToken().getToken(), enterpriseInfo, callback);  
	}
	//删除
	public void delClassInfo(DakeClass dakeClass,Callback<ReturnVo<String>> callback){
		YqApi api = getEndpoint();
		// The caller's DakeClass is forwarded; the reply is a String.
		api.delClassInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), dakeClass, callback);  
	}
	//生成订单
	public void payOrder(PayOrder order,Callback<ReturnVo<PayOrder>> callback){
		YqApi api = getEndpoint();
		// No session values; the PayOrder carries everything sent.
		api.payOrder(order,callback);
	}
	//生成续费订单
	public void payRenewOrder(RenewVersion renewVersion,Callback<ReturnVo<PayOrder>> callback){
		YqApi api = getEndpoint();
    	// Unlike payOrder, the renewal order attaches cookie and token.
    	api.payRenewOrder(YqApplication.userCookie, YqApplication.getToken().getToken(),renewVersion,callback);
	}
	//生成微信订单
	public void zhiPayOrder(PayOrder order,Callback<ReturnVo<String>> callback){
		YqApi api = getEndpoint();
    	// No session values; the reply payload is a String.
    	api.zhiPayOrder(order,callback);
	}
	//生成微信续费订单
	public void zhiRenewOrder(RenewVersion renewVersion,Callback<ReturnVo<String>> callback){
		YqApi api = getEndpoint();
		// Attaches cookie and token, like payRenewOrder.
		api.zhiRenewOrder(YqApplication.userCookie, YqApplication.getToken().getToken(),renewVersion,callback);
	}
    //生成支付宝订单
	public void payOrderDoorderquery(PayOrder order,Callback<ReturnVo> callback){
		YqApi api = getEndpoint();
		// The callback uses the raw ReturnVo type, so no payload type is fixed here; no session
		// values are sent.
		api.payOrderDoorderquery(order,callback);
	}
  //生成续费支付宝订单
	public void payOrderzhi(RenewVersion renewVersion,Callback<ReturnVo> callback){
		YqApi api = getEndpoint();
		// Raw ReturnVo again, and only the RenewVersion is sent, without session values.
		api.payOrderzhi(renewVersion,callback);
	}
	// 订单列表
	public void orderList(DakeClass dakeClass,Callback<ReturnVo<List<DakeClass>>> callback){
		YqApi api = getEndpoint();
		// No session values; the DakeClass is the only input.
		api.orderList(dakeClass,callback);
	}
	// 长连接订单状态
	public void getOrderStatus(DakeClass dakeClass,Callback<ReturnVo<DakeClass>> callback){
		YqApi api = getEndpoint();
		// No session values; a single DakeClass comes back.
		api.getOrderStatus(dakeClass,callback);
	}
	// 获取续费信息
	public void getRenewVersion(Callback<ReturnVo<List<RenewVersion>>> callback){
		YqApi api = getEndpoint();
		// Empty map; the reply is a list of RenewVersion.
		api.getRenewVersion(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(), callback);
	}
	// 获取所有版本的可续费时间
		public void getRenewTime(RenewVersion renewVersion,Callback<ReturnVo<List<RenewVersion>>> callback){
			YqApi api = getEndpoint();
			// The caller's RenewVersion is the filter; the reply is a list of it.
			api.getRenewTime(YqApplication.userCookie, YqApplication.getToken().getToken(),renewVersion, callback);
		}
		// 本月需付费用
		public void getMoney(RenewVersion renewVersion,Callback<ReturnVo<RenewVersion>> callback){
			YqApi api = getEndpoint();
			// Returns a single RenewVersion rather than a list.
			api.getMoney(YqApplication.userCookie, YqApplication.getToken().getToken(),renewVersion, callback);
		}
		
		// 奕契日程列表
				public void getScheduleList(OaMeet oaMeet,Callback<ReturnVo<List<OaMeet>>> callback){
					YqApi api = getEndpoint();
					// The OaMeet passed in is the filter, and the reply is a list of OaMeet.
					api.getScheduleList(YqApplication.userCookie, YqApplication.getToken().getToken(),oaMeet, callback);
				}
				// 添加日程
				public void addSchedule(OaMeet oaMeet,Callback<ReturnVo<String>> callback){
					YqApi api = getEndpoint();
					// The caller's OaMeet is sent as built; the reply is a String.
					api.addSchedule(YqApplication.userCookie, YqApplication.getToken().getToken(),oaMeet, callback);
				}

				// 获取所有需要标记的日期
				public void getAllDate(OaMeet oaMeet,Callback<ReturnVo<List<String>>> callback){
					YqApi api = getEndpoint();
					// The reply is a list of date strings; their format is set by the server.
					api.getAllDate(YqApplication.userCookie, YqApplication.getToken().getToken(),oaMeet, callback);
				}
				// 签名
				public void getConferenceSign(OaMeetingPeople oaMeet,Callback<ReturnVo<String>> callback){
					YqApi api = getEndpoint();
					// Takes OaMeetingPeople, not OaMeet, despite the parameter name.
					api.getConferenceSign(YqApplication.userCookie, YqApplication.getToken().getToken(),oaMeet, callback);
				}
				// 删除
				public void getDelSchedule(OaMeet oaMeet,Callback<ReturnVo<String>> callback){
					YqApi api = getEndpoint();
					// The OaMeet goes to the delete endpoint; the reply is a String.
					api.getDelSchedule(YqApplication.userCookie, YqApplication.getToken().getToken(),oaMeet, callback);
				}
				// 获取单个日程信息
				public void getSingleConference(OaMeet oaMeet,Callback<ReturnVo<OaMeet>> callback){
					YqApi api = getEndpoint();
					// Returns a single OaMeet.
					api.getSingleConference(YqApplication.userCookie, YqApplication.getToken().getToken(),oaMeet, callback);
				}
				// 获取评论--请求
				public void getSelectComment(Comment comment,Callback<ReturnVo<List<Comment>>> callback){
					YqApi api = getEndpoint();
					// Comment serves as filter and list element type.
					api.getSelectComment(YqApplication.userCookie, YqApplication.getToken().getToken(),comment, callback);
				}
				// 删除评论
				public void getDelComment(Comment comment,Callback<ReturnVo<String>> callback){
					YqApi api = getEndpoint();
					// getDelComment and getAddComment both forward a Comment and return a String.
					api.getDelComment(YqApplication.userCookie, YqApplication.getToken().getToken(),comment, callback);
				}
				// 添加评论
				public void getAddComment(Comment comment,Callback<ReturnVo<String>> callback){
					YqApi api = getEndpoint();
					api.getAddComment(YqApplication.userCookie, YqApplication.getToken().getToken(),comment, callback);
				}
				// 日程提醒
				public void getScheduleRemind(
										Callback<ReturnVo<OaMeetLists>> callback){
					YqApi api = getEndpoint();
					// Empty map; the reply is an OaMeetLists.
					api.getScheduleRemind(YqApplication.userCookie, YqApplication.getToken().getToken(),new HashMap<String , String>(), callback);
				}
}
