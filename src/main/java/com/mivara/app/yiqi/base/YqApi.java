/*
 * Declares the Retrofit 1 HTTP endpoints the app calls on its server, one interface method per
 * endpoint, covering login and passwords, OA apply and approval flows, attendance groups and
 * records, growth logs, scoring, production value, salary, exams, vouchers, video and file
 * uploads. Retrofit builds a proxy for the interface: each call serializes its @Body object (or
 * form fields, multipart parts, query values and headers) into a request and returns at once. The
 * outcome arrives later on the Callback passed as the last argument, through success with the
 * decoded payload or failure with a RetrofitError. Nearly all calls send a session token header,
 * some also a cookie header, and all but the two GPS calls decode into the shared ReturnVo
 * envelope. Several paths are bound to more than one method that differ only in body or declared
 * result type; the server picks the operation from the body, so callers must use the method whose
 * result type matches what that request returns.
 */
package com.mivara.app.yiqi.base;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.account_mng.entity.DayPeople;
import com.mivara.app.account_mng.entity.FindPassword;
import com.mivara.app.account_mng.entity.Group;
import com.mivara.app.account_mng.entity.MorePeopleDay;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.QuestionRoot;
import com.mivara.app.account_mng.entity.RadipCommit;
import com.mivara.app.account_mng.entity.TokenCode;
import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.entity.VideoTypeVo;
import com.mivara.app.home.bean.ProductionBFBBean;
import com.mivara.app.home.bean.SaveProductionBFBBean;
import com.mivara.app.home.part_application.entity.BannerData;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_contact.entity.Childrendepartments;
import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.entity.Duty;
import com.mivara.app.home.part_contact.entity.EmployeeInfoData;
import com.mivara.app.home.part_contact.entity.Role;
import com.mivara.app.home.part_contact.entity.SalaryList;
import com.mivara.app.home.part_massage.entity.MessageKqVo;
import com.mivara.app.home.part_massage.entity.MessageSysVo;
import com.mivara.app.home.part_massage.entity.NewMsgKqVo;
import com.mivara.app.home.tools.EmpBeans;
import com.mivara.app.home.tools.EmpInfoBean;
import com.mivara.app.home.tools.EmpLoyee;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.home.tools.GpsPoisBean;
import com.mivara.app.home.tools.GpsReturnVo;
import com.mivara.app.home.tools.MyOptBean;
import com.mivara.app.home.tools.TicketMessageBean;
import com.mivara.app.part_cz.cz_audit.entity.DefaultMember;
import com.mivara.app.part_cz.cz_audit.entity.EmpProductionDeatil;
import com.mivara.app.part_cz.cz_audit.entity.EmpProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionFinance;
import com.mivara.app.part_cz.cz_audit.entity.ProductionIntent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionRank;
import com.mivara.app.part_cz.cz_audit.entity.ProductionRemark;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_audit.entity.SuggestMngVo;
import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.CareScoreCommitVo;
import com.mivara.app.part_cz.cz_composite_score.entity.EmpPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleListVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpHomeVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupDetailVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupMngVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsMngHomeVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalDetailVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ScoreMngVo;
import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_mould.entity.CzMouldHomeVo;
import com.mivara.app.part_cz.cz_mould.entity.EventRemarkVo;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.CzProSettingModel;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.part_cz.cz_salary.entity.CheckModle;
import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.part_cz.cz_salary.entity.CheckSettingBean;
import com.mivara.app.part_cz.cz_salary.entity.CzJxJfSettingDetail;
import com.mivara.app.part_cz.cz_salary.entity.EmployeWageModle;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.entity.MonthModle;
import com.mivara.app.part_cz.cz_salary.entity.MonthPayListModle;
import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.PersonalListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.entity.RelaxPersonDetailModle;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.entity.WageDetail;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPre;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPreResult;
import com.mivara.app.part_cz.cz_salary.entity.WagesGroupListBean;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetModle;
import com.mivara.app.part_cz.cz_salary.entity.WorkMonthModle;
import com.mivara.app.part_oa.oa_apply.entity.AppGoodsDetailVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyBussinessTripVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyChangeWorkVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyGoOutVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyKqVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyOverTimeVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTaskDownVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeV;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_apply.entity.GoodsCommitVo;
import com.mivara.app.part_oa.oa_apply.entity.KqRealTimeVo;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.EarlyOrLateVo;
import com.mivara.app.part_oa.oa_attendance.entity.IsKqChange;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCountDetailVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCountVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqFastSettingVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqHomeVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqPlanVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqRuleInfoVo;
import com.mivara.app.part_oa.oa_attendance.entity.MemberVo;
import com.mivara.app.part_oa.oa_attendance.entity.PlanDateVo;
import com.mivara.app.part_oa.oa_attendance.entity.RankDetailVo;
import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.part_oa.oa_attendance.entity.ReapplyItemVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.HolidayInLawVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KaoQinTime;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiWeekDetailVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.CardExceptionVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardEmpVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardMngVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyDetailVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyNeedVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotNeedVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmPowerVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmRegistDetailVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerConstantsVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.EInfoVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.MatchReceiveEmpVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.ReceiverPowerVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogAddNeedVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogAddVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogDetailVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupHomeVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogRankVo;
import com.mivara.app.part_oa.oa_schedule.entity.Comment;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetLists;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_execute.entity.TaskStandardVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkDeptVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTargetTongJi;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskCycleVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskProgressVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskRankVo;
import com.mivara.app.part_oa.oa_test.entity.ExamCountPercent;
import com.mivara.app.part_oa.oa_test.entity.ExamEventVo;
import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamPaperVo;
import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.entity.ExamScoreCount;
import com.mivara.app.part_oa.oa_test.entity.ExamStateVo;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.entity.OptionInfo;
import com.mivara.app.part_score.score_audit.entity.CtmAllotCommitVo;
import com.mivara.app.part_score.score_audit.entity.JkEventVo;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.part_score.score_audit.entity.PrizeBuckle;
import com.mivara.app.part_score.score_audit.entity.PrizeBuckleSettings;
import com.mivara.app.part_score.score_duty.entity.DutyCardsVo;
import com.mivara.app.part_score.score_duty.entity.PersonalDutyVo;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.part_score.score_search.entity.ScoreEventDetailVo;
import com.mivara.app.part_score.score_search.entity.ScoreHomeVo;
import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.part_score.score_search.entity.TableVo;
import com.mivara.app.part_score.score_standard.enity.AwardAuditPeopleRead;
import com.mivara.app.part_score.score_standard.enity.DefaultCheckPeople;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.part_score.score_standard.enity.JkStandardVo;
import com.mivara.app.part_score.score_standard.enity.JkTyJlSettingDetail;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.part_score.score_static.modle.GdAddVo;
import com.mivara.app.part_score.score_static.modle.GdPersonalVo;
import com.mivara.app.part_score.score_static.modle.GdScoreSettingVo;
import com.mivara.app.part_score.score_static.modle.GdScoreStandardVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.vip_voucher.entity.IntroductEnterpriseHomeVo;
import com.mivara.app.vip_voucher.entity.VoucherDeductVo;
import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.yiqi.entity.AccountInfo;
import com.mivara.app.yiqi.entity.AddOrUpdateKqChange;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.entity.AppSource;
import com.mivara.app.yiqi.entity.Course;
import com.mivara.app.yiqi.entity.CzInvalidCheckData;
import com.mivara.app.yiqi.entity.Description;
import com.mivara.app.yiqi.entity.EmpBean;
import com.mivara.app.yiqi.entity.FeedBack;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.HelperApplyRequest;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.JKTarget;
import com.mivara.app.yiqi.entity.JkApply;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.JkLikeBean;
import com.mivara.app.yiqi.entity.JkPermission;
import com.mivara.app.yiqi.entity.KqChange;
import com.mivara.app.yiqi.entity.LogRemakVo;
import com.mivara.app.yiqi.entity.LogiResultVo;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.Organization;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.entity.ProductionRankResultVo;
import com.mivara.app.yiqi.entity.QrCode;
import com.mivara.app.yiqi.entity.RankAllowancePrivate;
import com.mivara.app.yiqi.entity.RankResultVo;
import com.mivara.app.yiqi.entity.RankTypeBean;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.entity.RenewVersion;
import com.mivara.app.yiqi.entity.ResponInfo;
import com.mivara.app.yiqi.entity.SpAgent;
import com.mivara.app.yiqi.entity.SwitchTag;
import com.mivara.app.yiqi.entity.SwitchTagData;
import com.mivara.app.yiqi.entity.TyHelp;
import com.mivara.app.yiqi.entity.UpDateHistory;
import com.mivara.app.yiqi.entity.UpdateHint;
import com.mivara.app.yiqi.entity.UpdatePassword;
import com.mivara.app.yiqi.entity.UserInfo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.JkGrant;
import com.mivara.app.yiqi.table.PhoneBean;
import com.mivara.app.yiqi.table.TargetInfo;
import com.mivara.app.yiqi.table.VacationApply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * All paths are relative and are resolved against the endpoint of the RestAdapter that creates the
 * proxy, so the two GPS lookups below resolve against that same endpoint when created from the
 * same adapter. Methods return void and take a Callback, so none of them block; a caller that
 * needs a result in order must chain the next call from the previous callback.
 */
public interface YqApi {

    /**
     * The raw Map body carries no key or value types, so anything put into it is serialized as a
     * JSON object as-is. Both a cookie and a token header are sent; leaveApplyAuditorChoose hits a
     * different path with the token alone and the same List<EmployeeInfo> result.
     */
    @POST("/jkapply/listDonot.html")
    void absenceApplyAuditorChoose(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<EmployeeInfo>>> callback);

    /**
     * The NextGrantId payload is the same result type that jKAuditNoPass and getCzApplyAgecy
     * return, so the pass, reject and production-apply audit calls can feed one shared handler.
     */
    @POST("/jkaudit/auditSendPass.html")
    void acrossJkEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<NextGrantId>> callback);

    /**
     * Writes to the same controller that allotPowerCtmMember reads with its go-prefixed path; the
     * Object payload is decoded into whatever generic structure the converter builds, so no typed
     * field can be read from it.
     */
    @POST("/AppTyYxAccessContorller/doUpdateDockingList.html")
    void addAllotPowerCtmMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * The add-apply calls under /sp/ all take a String-to-String map, so numbers and flags must be
     * turned into strings before they are put; each has an update counterpart under /sp/update…
     * and its detail is read back through /sp/queryapplyDetail.html.
     */
    @POST("/sp/addTravelApply.html")
    void addApplyBussinessTrip(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Paired with updateApplyChangeWorkDetail for edits and requesApplyChangeWorkDetail for
     * reading the stored apply back as ApplyChangeWorkVo.
     */
    @POST("/sp/addTransferApply.html")
    void addApplyChangeWork(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Paired with updateApplyGoOut and read back by requestApplyGoOutDetail as ApplyGoOutVo.
     */
    @POST("/sp/addOutApply.html")
    void addApplyGoOutEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Unlike its map-based siblings this apply is sent as a typed GoodsCommitVo, so the JSON keys
     * come from that class's serialized field names; updateApplyGoodsGet sends the same type.
     */
    @POST("/sp/addSpGoodsApply.html")
    void addApplyGoodsGet(@Header("token") String token, @Body GoodsCommitVo goodsCommitVo, Callback<ReturnVo<String>> callback);

    /**
     * Paired with updateApplyKq and read back by requestApplyKqVo; the path differs from
     * requestKqReapply, which posts patch-card data under /atten/ instead of /sp/.
     */
    @POST("/sp/addpatchCardApply.html")
    void addApplyKq(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Paired with updateApplyLeave; requestLeaveApplyWithKqTime posts to /sp/caclTime.html and
     * returns a string map, and requestApplyLeave reads the stored apply as ApplyLeaveVo.
     */
    @POST("/sp/appVacationApply.html")
    void addApplyLeave(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Paired with updateApplyOverTime and read back by requestApplyOverTime as ApplyOverTimeVo.
     */
    @POST("/sp/addOverTimeApply.html")
    void addApplyOverTime(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Paired with updateApplyTaskDown and read back by queryApplyTaskDownDetail as
     * ApplyTaskDownVo.
     */
    @POST("/sp/addDoNotPostApply.html")
    void addApplyTaskDown(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Sends a whole JkEvent object; delAwardEvent posts the same type to the delete path with the
     * cookie header added, and awardStandardQuery lists JkEvent objects.
     */
    @POST("/jkEvent/addJkEventnew.html")
    void addAwardEventNew(@Header("token") String token, @Body JkEvent jkEvent, Callback<ReturnVo<String>> callback);

    /**
     * addClockKqChange and addKqChange both send AddOrUpdateKqChange to different /sp/ paths; the
     * edit paths are updatelockKqChange and updateKqChange, which take the same body type.
     */
    @POST("/sp/addSpAttendanceCardtime.html")
    void addClockKqChange(@Header("token") String token, @Body AddOrUpdateKqChange kqChange, Callback<ReturnVo<String>> callback);

    /**
     * Writes a comment on the target with the map body; deleteCzChat removes one through
     * /cztarget/DelComment.html and getCzChatDetail reads the thread back as ChatModle items.
     */
    @POST("/cztarget/updateCzOrDelComment.html")
    void addCzChat(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Shares /czrank/selectorupdate.html with getFinanceQuery: this one sends a String map with
     * only the token, while getFinanceQuery sends a ProductionFinance object with cookie and
     * token; both decode a ProductionFinance.
     */
    @POST("/czrank/selectorupdate.html")
    void addCzDuty(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ProductionFinance>> callback);

    /**
     * Posts a ProductionValue, the same body type used by allotCz, getAddCzApply, getCzApply and
     * the other czapply calls; requestCzMouldDetail reads one back and deleteCzMould and
     * copyCzMould act on it by map parameters.
     */
    @POST("/czapply/czmbApplySave.html")
    void addCzMould(@Header("token") String token, @Body ProductionValue czGrantInfo, Callback<ReturnVo<String>> callback);

    /**
     * The payload is a List<Duty> rather than a status string, so the caller can rebuild its duty
     * list from the response; delDuty returns the same list type.
     */
    @POST("/dutyinfo/addDutyInfo.html")
    void addDuty(@Header("cookie") String cookie, @Header("token") String token, @Body Duty duty, Callback<ReturnVo<List<Duty>>> callback);

    /**
     * Batch add under /gdjfEmplist/; deletePersonalType removes through the same controller and
     * queryGdScoreSettingList reads the results.
     */
    @POST("/gdjfEmplist/addScoreEmpLibBatch.html")
    void addEmpGdType(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Add and update share this one path, so the map parameters decide which happens;
     * deleteGdScoreType removes through delRegScore.
     */
    @POST("/gdjfAssage/addOrupdateScore.html")
    void addGdScoreType(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Unlike the other gd writes this returns a typed GdAddVo payload instead of a plain string.
     */
    @POST("/gdjfAssage/gdjflistAdd.html")
    void addGdTypeList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<GdAddVo>> callback);

    /**
     * Sends an EmpBean, the same request type that getEmpInfo and getEmpVar post to other paths;
     * the Object payload has no typed fields.
     */
    @POST("/salary/add-group-tip.html")
    void addGroupTip(@Header("token") String token, @Body EmpBean empBean, Callback<ReturnVo<Object>> callback);

    /**
     * Sends a LogAddVo; updateLogDetail posts the same type to /growthlog/updateLog.html, so one
     * builder can serve both add and edit.
     */
    @POST("/growthlog/addLog.html")
    void addGrowLog(@Header("token") String token, @Body LogAddVo addVo, Callback<ReturnVo<Object>> callback);

    /**
     * addJkEvent and addTaskAllotScore send the same JkGrantNew body to two save paths, one ending
     * in Saves and the other in SavesNew, so the path alone decides which server handler runs.
     */
    @POST("/jktransmit/appjkTransmitSaves.html")
    void addJkEvent(@Header("token") String token, @Body JkGrantNew jkGrantNew, Callback<ReturnVo<String>> callback);

    /**
     * Companion of addClockKqChange for a different /sp/ path with the same AddOrUpdateKqChange
     * body.
     */
    @POST("/sp/addSpAttendanceWorkday.html")
    void addKqChange(@Header("token") String token, @Body AddOrUpdateKqChange kqChange, Callback<ReturnVo<String>> callback);

    /**
     * Sends a KqModeVo; queryKqMode returns a list of the same type, so objects read there can be
     * edited and posted back here.
     */
    @POST("/atten/addtype.html")
    void addKqMode(@Header("token") String token, @Body KqModeVo kqModeVo, Callback<ReturnVo<String>> callback);

    /**
     * Member add and remove for log groups use separate paths (this and deleteLogGroupMember),
     * both driven by map parameters.
     */
    @POST("/peo/addGppeople.html")
    void addLogGroupMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * addLogModle and editLogModle both send a LogModleVo; only the path (saveTemp vs updateTemp)
     * tells the server whether to create or modify.
     */
    @POST("/temp/saveTemp.html")
    void addLogModle(@Header("token") String token, @Body LogModleVo modleVo, Callback<ReturnVo<String>> callback);

    /**
     * The map is declared with Object values, so nested lists or numbers can be sent without
     * stringifying, unlike the String-valued maps used elsewhere.
     */
    @POST("/growthlog/addGrowthLogDraft.html")
    void addLogRemark(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<Object>> callback);

    /**
     * Shares /target/appAddJobGoes.html with taskAdd; this variant sends only the token header
     * while taskAdd also sends the cookie.
     */
    @POST("/target/appAddJobGoes.html")
    void addLuRuTask(@Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<String>> callback);

    /**
     * Sends a MsGroupDetailVo; updateMixScoreGroup posts the same type, and requestMixScoreDetail
     * and requestMixScoreDetailNew return it.
     */
    @POST("/score/addScoreGroup.html")
    void addMixScoreGroup(@Header("token") String token, @Body MsGroupDetailVo msGroupDetailVo, Callback<ReturnVo<Object>> callback);

    /**
     * Member add for the score group; deleteMsGroupMember removes through the sibling path with
     * the same map form.
     */
    @POST("/score/addScoreUser.html")
    void addMsGroupMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Returns the created template item as ModleItemVo, the same type groupAddMsModle sends in
     * lists and updateMsModle1 sends alone.
     */
    @POST("/score/addPfScoreMB.html")
    void addMsModle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ModleItemVo>> callback);

    /**
     * /atten/peoplesManager.html is bound to four methods: this one and unNeedKqMember decode a
     * String, queryKqPowerMember decodes ArrayList<EmploeeyVo> and queryNeedKqMember decodes
     * ArrayList<EmploeeysInfoVo>. The server chooses the action from the map, so a caller whose
     * parameters produce a list must use a list-typed variant or decoding fails into the failure
     * callback.
     */
    @POST("/atten/peoplesManager.html")
    void addOrDleKqMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Add and update share this path and both return the refreshed List<Childrendepartments>,
     * which is also what delDepartment and getDepartment decode.
     */
    @POST("/jktransmit/addAndUpdatesave.html")
    void addOrUpdataDepartment(@Header("cookie") String cookie, @Header("token") String token, @Body Organization organization, Callback<ReturnVo<List<Childrendepartments>>> callback);

    /**
     * Add and update share this path; the decoded EmployeeInfo payload is the same type
     * delEmployee returns.
     */
    @POST("/empinfo/addEmployeeInfo.html")
    void addOrUpdataEmployee(@Header("cookie") String cookie, @Header("token") String token, @Body EmployeeInfo employee, Callback<ReturnVo<EmployeeInfo>> callback);

    /**
     * The raw ReturnVo declares no payload type, so no specific data type is requested from the
     * converter for this response; deleteCustomerConstants is declared the same way.
     */
    @POST("/TyCommonPhrasesController/doUpdate.html")
    void addOrUpdateCustomerConstants(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Sends the full ZhouQiWeekDetailVo; toUpdatePre posts the same type to a -pre path, and
     * getBanCiDetail returns it, so a shift can be read, edited and written back as one object.
     */
    @POST("/atten/cycle-shift-save-or-update.html")
    void addOrUpdateCycleShift(@Header("token") String token, @Body ZhouQiWeekDetailVo weekDetailVo, Callback<ReturnVo<String>> callback);

    /**
     * One path handles both create and update of a log group; requestLogGroupDetail and
     * requestLogGroupRule return the same LogGroupVo type.
     */
    @POST("/group/saveOrupdate.html")
    void addOrUpdateLogGroup(@Header("token") String token, @Body LogGroupVo logGroupVo, Callback<ReturnVo<String>> callback);

    /**
     * Meeting entries use OaMeet as both body and list element; getDelSchedule, getScheduleList,
     * getAllDate and getSingleConference post the same type.
     */
    @POST("/oameet/addOaMeet.html")
    void addSchedule(@Header("cookie") String cookie, @Header("token") String token, @Body OaMeet oaMeet, Callback<ReturnVo<String>> callback);

    /**
     * Same JkGrantNew body as addJkEvent but the SavesNew path.
     */
    @POST("/jktransmit/appjkTransmitSavesNew.html")
    void addTaskAllotScore(@Header("token") String token, @Body JkGrantNew jkGrantNew, Callback<ReturnVo<String>> callback);

    /**
     * Task comments mirror the production comment calls: deleteTaskChat removes through
     * /target/DelComment.html and queryTaskComment reads them back as ChatModle items.
     */
    @POST("/target/updateOrDelComment.html")
    void addTaskComment(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Add and update share this path and the ProductionType body; deleteCztype posts the same type
     * to the delete path.
     */
    @POST("/czevent/addCZType.html")
    void addUpdateCztype(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionType type, Callback<ReturnVo<String>> callback);

    /**
     * Add and update share this path and the ProductionEvent body, which is reused by deleteEvent,
     * auditCzEvent, getEventInfo and the platform setters.
     */
    @POST("/czevent/addCZEvent.html")
    void addUpdateEvent(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<String>> callback);

    /**
     * Chat group membership uses Group as the body for createGroup, addUsers, delUsers,
     * getAddUsers, getDeleteUsers and getGroupMemner; the two can* queries return EmployeeInfo
     * lists of eligible people.
     */
    @POST("/easemob/addBatchUsersToChatGroup.html")
    void addUsers(@Header("cookie") String cookie, @Header("token") String token, @Body Group group, Callback<ReturnVo<String>> callback);

    /**
     * Playback writes around video go through separate paths: this counter, saveVideoPlayTime for
     * position, updateDurationTime for duration and requestVideoPress for likes.
     */
    @POST("/tyaccount/upPlayVideo.html")
    void addVideoPlayNumebr(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Add and update share this path; deleteVoucherDeductPower removes and queryVoucherDeductPower
     * lists as ArrayList<EmploeeyVo>.
     */
    @POST("/voucherpow/saveOrupdate.html")
    void addVoucherDeductPower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Object payload, so only the envelope can be relied on in the success callback.
     */
    @POST("/voucher/weixinShare.html")
    void addVoucherWxEmp(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * The body is a map whose values are lists, so it serializes to a JSON object whose fields are
     * arrays of CtmAllotCommitVo objects rather than flat strings.
     */
    @POST("/AppTyCustomerController/saveCustomerToGroup.html")
    void allotCtmMember(@Header("token") String token, @Body HashMap<String, ArrayList<CtmAllotCommitVo>> params, Callback<ReturnVo<Object>> callback);

    /**
     * Same ProductionValue body as addCzMould but the grant-save path.
     */
    @POST("/czapply/czxmGrantSave.html")
    void allotCz(@Header("token") String token, @Body ProductionValue czGrantInfo, Callback<ReturnVo<String>> callback);

    /**
     * allotExamScore and newAllotExamScore take the same String map form; the older path decodes
     * Object and the New path decodes String.
     */
    @POST("/exam/appExamIntegral.html")
    void allotExamScore(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Returns the members for the allot-power screen as ArrayList<EmploeeysInfoVo>; the matching
     * write is addAllotPowerCtmMember.
     */
    @POST("/AppTyYxAccessContorller/goUpdateDockingList.html")
    void allotPowerCtmMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Audit is done by posting the whole ProductionEvent with cookie and token headers.
     */
    @POST("/czevent/czEventAudit.html ")
    void auditCzEvent(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<String>> callback);

    /**
     * /jkEvent/manageJkType.html is bound to three methods: this one decodes String,
     * awardClassQuery decodes List<JkLargeClass> and awardClassSelect decodes JkStandardVo. The
     * server decides the operation from the map, so each request's parameters must match the
     * variant whose type the response has.
     */
    @POST("/jkEvent/manageJkType.html")
    void awardClassAdd(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * List variant of the shared manageJkType path.
     */
    @POST("/jkEvent/manageJkType.html")
    void awardClassQuery(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<JkLargeClass>>> callback);

    /**
     * Single-object variant of the shared manageJkType path.
     */
    @POST("/jkEvent/manageJkType.html")
    void awardClassSelect(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkStandardVo>> callback);

    /**
     * Returns a List<JkEvent>; getJkEvent and getRewardArranger return single JkEvent objects from
     * other paths.
     */
    @POST("/jkEvent/queryEventList.html")
    void awardStandardQuery(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<JkEvent>>> callback);

    /**
     * Likes use JkLikeBean for both cancel and save: cancelCZLike and updateCZLike under
     * /czapply/, cancelJkLike and updateJkLike under /jkaudit/.
     */
    @POST("/czapply/cancel-like-detail.html")
    void cancelCZLike(@Header("token") String token, @Body JkLikeBean like, Callback<ReturnVo<String>> callback);

    @POST("/jkaudit/cancel-like-detail.html")
    void cancelJkLike(@Header("token") String token, @Body JkLikeBean like, Callback<ReturnVo<String>> callback);

    /**
     * Object payload; nothing typed comes back.
     */
    @POST("/AppTyNewRegisterContorller/doupdateRegisterStatu.html")
    void changeCtmPublic(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    @POST("/cztarget/appUpdatestate.html")
    void changeCzProState(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * The payload is decoded as a String-to-String map; if the adapter uses Retrofit 1's default
     * Gson converter, numbers and booleans are read as strings, but a nested object or array in a
     * value makes decoding fail and routes to failure.
     */
    @POST("/growthlog/logcheck.html")
    void checkAddLogState(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<HashMap<String, String>>> callback);

    /**
     * Approval of an apply goes to a single path driven by the map parameters; deleteApplyEvent
     * removes an apply through its own path.
     */
    @POST("/sp/auditApply.html")
    void checkApplyEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Audit of an award event by map parameters, separate from acrossJkEvent and jKAuditNoPass,
     * which return NextGrantId.
     */
    @POST("/jkEvent/jkEventAudit.html")
    void checkAwardEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Both the body and the payload are maps with Object values, so mixed-type fields can travel
     * both ways without a dedicated class.
     */
    @POST("/growthlog/logAudit.html")
    void checkLogScore(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<HashMap<String, Object>>> callback);

    /**
     * Sends the scanned code data with the current token so the server can tie the scan to this
     * session.
     */
    @POST("/QRcodeLogin/appSweepCode.html")
    void checkLoginScanCode(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Form-encoded: account and password go as URL-encoded fields, not JSON, and no token or
     * cookie header is sent, so this works before a session exists.
     */
    @FormUrlEncoded
    @POST("/system/checkaccountByPassword.html")
    void checkPassword(@Field("account") String account, @Field("password") String password, Callback<ReturnVo<String>> callback);

    /**
     * Writes the check setting that queryCheckSetting reads back as CheckSettingBean; raw ReturnVo
     * payload.
     */
    @POST("/salary/addCheckSet.html")
    void checkSetting(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Updates the target's check result by map parameters; updateTaskstate changes target status
     * through a sibling path.
     */
    @POST("/target/updateTargetInfoisCheckSuccess.html")
    void checkTaskScoreSuccess(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Sends only a cookie header and no token; TokenCode is both the body and the payload type,
     * the same type getVerificationCode returns.
     */
    @POST("/system/checkForgetPasswordCode.html")
    void checkVerificationCode(@Header("cookie") String cookie, @Body TokenCode tokenCode, Callback<ReturnVo<TokenCode>> callback);

    /**
     * closeShake and requestShakeTag act on the shake-help switch; this one decodes String and
     * requestShakeTag decodes SwitchTag.
     */
    @POST("/employee-settings/close-shake-help-switch-tag.html")
    void closeShake(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * The saved CzJxJfSettingDetail is decoded back as the payload, the same type
     * queryCzJxJfSetting returns.
     */
    @POST("/salary/save-prize-buckle.html")
    void commitCzJxJfSettingData(@Header("token") String token, @Body CzJxJfSettingDetail jfSettingDetail, Callback<ReturnVo<CzJxJfSettingDetail>> callback);

    /**
     * Status writes for a production target go through this path and changeCzProState.
     */
    @POST("/cztarget/appUpdatenewThread.html")
    void confirmCzPro(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Copy is requested by map parameters and answered with a String payload.
     */
    @POST("/czapply/saveAsCzGrantToMb.html")
    void copyCzMould(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Creates the chat group from a Group body; membership changes follow through addUsers and
     * delUsers.
     */
    @POST("/easemob/createGroup.html")
    void createGroup(@Header("cookie") String cookie, @Header("token") String token, @Body Group group, Callback<ReturnVo<String>> callback);

    /**
     * createKqGroup and createKqZhouQiGroup send the same KqGroupVo to different save paths;
     * toCommitBefore posts to a -pre path first when the caller uses it.
     */
    @POST("/atten/saveOrUpdate.html")
    void createKqGroup(@Header("token") String token, @Body KqGroupVo kqGroupVo, Callback<ReturnVo<String>> callback);

    /**
     * Same KqGroupVo body as createKqGroup, cycle save path.
     */
    @POST("/atten/cycle-save-or-update.html")
    void createKqZhouQiGroup(@Header("token") String token, @Body KqGroupVo kqGroupVo, Callback<ReturnVo<String>> callback);

    /**
     * Returns MonthTotalModle, the same type requestMonthTotal decodes from
     * /salary/salaryOneList.html.
     */
    @POST("/salary/newSalary.html")
    void createSalary(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MonthTotalModle>> callback);

    /**
     * Add and update share this path with an OaSalaryGroup body; detailWagesGroup returns that
     * type and deleteGroup removes by map.
     */
    @POST("/salary/addupdategroup.html")
    void createWagesGroup(@Header("cookie") String cookie, @Header("token") String token, @Body OaSalaryGroup salaryGroup, Callback<ReturnVo> callback);

    /**
     * History rows decode as ArrayList<CtmAllotHistoryVo>.
     */
    @POST("/AppTyCustomerController/tyCustomerHistoryList.html")
    void customerChangeHistory(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<CtmAllotHistoryVo>>> callback);

    /**
     * Decodes List<ProductionValue>, the same element type as the czapply list calls.
     */
    @POST("/czapply/czxmlist.html")
    void czProHistory(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ProductionValue>>> callback);

    /**
     * DakeClass is the body for dakeSave, delClassInfo, getClassInfo, getOrderStatus and
     * orderList; the last two send no token or cookie.
     */
    @POST("/feedback/appDakeSave.html")
    void dakeSave(@Header("cookie") String cookie, @Header("token") String token, @Body DakeClass dakeClass, Callback<ReturnVo<DakeClass>> callback);

    /**
     * Delete by JkEvent object with cookie and token.
     */
    @POST("/jkEvent/deleteEvent.html")
    void delAwardEvent(@Header("cookie") String cookie, @Header("token") String token, @Body JkEvent jkEvent, Callback<ReturnVo<String>> callback);

    /**
     * Removes a cycle shift by map parameters; getBanCiList lists them.
     */
    @POST("/atten/delete-cycle-shift.html")
    void delBanCi(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Delete by DakeClass with cookie and token; the payload is a String, not the refreshed list.
     */
    @POST("/feedback/deleteDake.html")
    void delClassInfo(@Header("cookie") String cookie, @Header("token") String token, @Body DakeClass dakeClass, Callback<ReturnVo<String>> callback);

    /**
     * Returns the refreshed List<Childrendepartments> after the delete.
     */
    @POST("/jktransmit/delDepartInfoById.html")
    void delDepartment(@Header("cookie") String cookie, @Header("token") String token, @Body Organization organization, Callback<ReturnVo<List<Childrendepartments>>> callback);

    /**
     * Returns the refreshed List<Duty> after the delete.
     */
    @POST("/dutyinfo/delDutyInfoById.html")
    void delDuty(@Header("cookie") String cookie, @Header("token") String token, @Body Duty duty, Callback<ReturnVo<List<Duty>>> callback);

    /**
     * Delete by EmployeeInfo; the payload is decoded as EmployeeInfo.
     */
    @POST("/empinfo/delEmpyeeInfoById.html ")
    void delEmployee(@Header("cookie") String cookie, @Header("token") String token, @Body EmployeeInfo employee, Callback<ReturnVo<EmployeeInfo>> callback);

    /**
     * Membership removal counterpart of addUsers with the same Group body.
     */
    @POST("/easemob/removeBatchUsersFromChatGroup.html")
    void delUsers(@Header("cookie") String cookie, @Header("token") String token, @Body Group group, Callback<ReturnVo<String>> callback);

    /**
     * Removes an apply made through one of the /sp/ add calls, selected by map parameters.
     */
    @POST("/sp/deleteApply.html")
    void deleteApplyEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/TyCommonPhrasesController/doDel.html")
    void deleteCustomerConstants(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Counterpart of addCzChat.
     */
    @POST("/cztarget/DelComment.html")
    void deleteCzChat(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Counterpart of addCzDuty for removal.
     */
    @POST("/czrank/czResponsibilityDel.html")
    void deleteCzDuty(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Removes a mould saved with addCzMould.
     */
    @POST("/czapply/delGrantMb.html")
    void deleteCzMould(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Removes a production project created with getCzProjectCreate.
     */
    @POST("/cztarget/appDeleteCzOutputs.html")
    void deleteCzProject(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Delete counterpart of addUpdateCztype.
     */
    @POST("/czevent/deleteCZType.html")
    void deleteCztype(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionType type, Callback<ReturnVo<String>> callback);

    /**
     * Delete counterpart of addUpdateEvent.
     */
    @POST("/czevent/deleteEvent.html")
    void deleteEvent(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<String>> callback);

    /**
     * Delete counterpart of addGdScoreType.
     */
    @POST("/gdjfAssage/delRegScore.html")
    void deleteGdScoreType(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Raw ReturnVo; removes a wages group created with createWagesGroup.
     */
    @POST("/salary/deletegroup.html")
    void deleteGroup(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Removes a group created with createKqGroup or createKqZhouQiGroup.
     */
    @POST("/atten/delgroup.html")
    void deleteKqGroup(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Removes a log written with addGrowLog.
     */
    @POST("/growthlog/deleteGrowthLog.html")
    void deleteLogDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Removes a log group created with addOrUpdateLogGroup.
     */
    @POST("/group/groupdelete.html")
    void deleteLogGroup(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Counterpart of addLogGroupMember.
     */
    @POST("/peo/deleteGppeople.html")
    void deleteLogGroupMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Removes a template added with addLogModle.
     */
    @POST("/temp/deleteTemp.html")
    void deleteLogModle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Removes a draft stored with addLogRemark.
     */
    @POST("/growthlog/deleteGrowthLogDraft.html")
    void deleteLogRemark(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Object-valued map, so several ids can be sent as a list in one request.
     */
    @POST("/score/deleteScoreGroup.html")
    void deleteMixScoreGroup(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<Object>> callback);

    /**
     * Counterpart of addMsGroupMember.
     */
    @POST("/score/deleteScoreUser.html")
    void deleteMsGroupMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Counterpart of addMsModle.
     */
    @POST("/score/deletePfScoreMB.html")
    void deleteMsModle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Counterpart of addEmpGdType.
     */
    @POST("/gdjfEmplist/delScoreEmpLib.html")
    void deletePersonalType(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Raw ReturnVo; stopReceiverPowerMember uses the same form on a stop path.
     */
    @POST("/AppTyYxAccessContorller/delUpdateDockingList.html")
    void deleteReceiverPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Counterpart of addTaskComment.
     */
    @POST("/target/DelComment.html")
    void deleteTaskChat(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Counterpart of addVoucherDeductPower.
     */
    @POST("/voucherpow/delete.html")
    void deleteVoucherDeductPower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Returns the OaSalaryGroup that createWagesGroup writes, so it can be edited and posted back.
     */
    @POST("/salary/groupdetails.html")
    void detailWagesGroup(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<OaSalaryGroup>> callback);

    /**
     * Same LogModleVo body as addLogModle, update path.
     */
    @POST("/temp/updateTemp.html")
    void editLogModle(@Header("token") String token, @Body LogModleVo modleVo, Callback<ReturnVo<String>> callback);

    /**
     * Sends a FeedBack object; images are uploaded first through uploadImagePath, whose path is
     * returned as ImagePath.
     */
    @POST("/feedback/appFeedBackSave.html")
    void feedBackSave(@Header("cookie") String cookie, @Header("token") String token, @Body FeedBack feedBack, Callback<ReturnVo<String>> callback);

    /**
     * No token or cookie header is sent, so the reset must carry everything the server needs
     * inside FindPassword.
     */
    @POST("/system/appUpdateFindPw.html")
    void findPassword(@Body FindPassword findPassword, Callback<ReturnVo<String>> callback);

    /**
     * Raw Map body with cookie and token; decodes List<RankTypeBean>.
     */
    @POST("/appranking/jkTypelist.html")
    void geRankTypeList(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<RankTypeBean>>> callback);

    /**
     * Meeting comments use Comment as the body for add, delete and select; only getSelectComment
     * decodes a list.
     */
    @POST("/oameet/insertMeetComment.html ")
    void getAddComment(@Header("cookie") String cookie, @Header("token") String token, @Body Comment comment, Callback<ReturnVo<String>> callback);

    /**
     * Sends a ProductionValue with cookie and token; getDeleteCzApply removes one and
     * getCzApplyInfo reads one back.
     */
    @POST("/czapply/czApplySave.html")
    void getAddCzApply(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionValue czGrantInfo, Callback<ReturnVo<String>> callback);

    /**
     * getAddHelpApply and getUpdateHelpApply send the same HelperApplyRequest to insert and update
     * paths; getDelHelpApply removes by an Object-valued map.
     */
    @POST("/spagent/insert-sp-agent-apply-group.html")
    void getAddHelpApply(@Header("token") String token, @Body HelperApplyRequest request, Callback<ReturnVo<Object>> callback);

    /**
     * Add and update share this path; the saved ResponInfo is decoded back, the same type
     * getResponDeail returns.
     */
    @POST("/responsibility/addZrjfUpdatesave.html")
    void getAddRespon(@Header("cookie") String cookie, @Header("token") String token, @Body ResponInfo respon, Callback<ReturnVo<ResponInfo>> callback);

    /**
     * Returns employees who can be added to the Group sent; getDeleteUsers returns those who can
     * be removed.
     */
    @POST("/easemob/canAddPeople.html")
    void getAddUsers(@Header("cookie") String cookie, @Header("token") String token, @Body Group group, Callback<ReturnVo<List<EmployeeInfo>>> callback);

    /**
     * /czevent/list.html is bound to four methods: getAllCzEvent and getAllCzEventNew decode
     * List<ProductionEvent>, getCzEvent decodes List<ProductionType> and getPlaformCzEvent decodes
     * EmpProductionEvent. The body decides what the server lists, so the request built must match
     * the declared result type.
     */
    @POST("/czevent/list.html")
    void getAllCzEvent(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<List<ProductionEvent>>> callback);

    /**
     * Map-bodied, token-only variant of the shared /czevent/list.html path.
     */
    @POST("/czevent/list.html")
    void getAllCzEventNew(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ProductionEvent>>> callback);

    /**
     * Returns the dates as plain strings rather than OaMeet objects.
     */
    @POST("/oameet/listOaMeetList.html")
    void getAllDate(@Header("cookie") String cookie, @Header("token") String token, @Body OaMeet oaMeet, Callback<ReturnVo<List<String>>> callback);

    /**
     * getAllotPrizeBuckleData and getPrizeBuckleData post Object-valued maps to different paths
     * and both decode PrizeBuckle, which setPrizeBuckle also returns.
     */
    @POST("/prizebuckle/query-target-power.html")
    void getAllotPrizeBuckleData(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<PrizeBuckle>> callback);

    /**
     * getAnswer and getMorePeopleDay send the same MorePeopleDay body to different /apply/ paths
     * and both decode a String.
     */
    @POST("/apply/inserBatchByTyAnswerIds.html")
    void getAnswer(@Header("cookie") String cookie, @Header("token") String token, @Body MorePeopleDay morePeopleDay, Callback<ReturnVo<String>> callback);

    /**
     * getApplyCount and getCount both send RadipCommit; this one decodes a DayPeople object and
     * getCount decodes a bare Integer.
     */
    @POST("/apply/getApplyCount.html")
    void getApplyCount(@Header("cookie") String cookie, @Header("token") String token, @Body RadipCommit commit, Callback<ReturnVo<DayPeople>> callback);

    /**
     * Default checkers are read here as List<DepartmentEmployee> and written back through
     * setAwardAuditPeople with a DefaultCheckPeople body.
     */
    @POST("/jkEvent/listDefaultCheck.html")
    void getAwardAuditPeople(@Header("cookie") String cookie, @Header("token") String token, @Body JkApply jkApply, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Raw Map body; decodes AwardAuditPeopleRead.
     */
    @POST("/jkEvent/listoperatCheck.html")
    void getAwardAuditPeopleRead(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<AwardAuditPeopleRead>> callback);

    /**
     * The same ZhouQiWeekDetailVo type is sent and decoded, so the caller posts a partly filled
     * object and receives the full one.
     */
    @POST("/atten/show-cycle-scheduling-shift.html")
    void getBanCiDetail(@Header("token") String token, @Body ZhouQiWeekDetailVo weekDetailVo, Callback<ReturnVo<ZhouQiWeekDetailVo>> callback);

    /**
     * The body is declared as Object, so any serializable value can be posted; the payload is a
     * list of ZhouQiWeekDetailVo.
     */
    @POST("/atten/list-cycle-shift.html")
    void getBanCiList(@Header("token") String token, @Body Object body, Callback<ReturnVo<ArrayList<ZhouQiWeekDetailVo>>> callback);

    /**
     * Decodes BannerData with cookie and token.
     */
    @POST("/sysbanner/list-banner.html")
    void getBannerData(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<BannerData>> callback);

    /**
     * Raw HashMap body; decodes ArrayList<OaSalaryOne>, the same element type as getUnSetMember.
     */
    @POST("/salary/selectAddGroup.html")
    void getCheckMember(@Header("token") String token, @Body HashMap params, Callback<ReturnVo<ArrayList<OaSalaryOne>>> callback);

    /**
     * Sends a DakeClass filter and decodes a list of DakeClass.
     */
    @POST("/feedback/dakelist.html")
    void getClassInfo(@Header("cookie") String cookie, @Header("token") String token, @Body DakeClass dakeClass, Callback<ReturnVo<List<DakeClass>>> callback);

    /**
     * A GET with only the token header and no body or query; getMainQrCode, getQrCode and
     * getQrCodeList are the same shape on other paths.
     */
    @GET("/open/common/closeVideoQrcode.html")
    void getCloseQrCode(@Header("token") String token, Callback<ReturnVo<QrCode>> callback);

    /**
     * getCompanyInfo and getCompanyShare both send an EnterpriseInfo filter and decode
     * List<EnterpriseInfo>.
     */
    @POST("/enterprise/queryEnterprise.html")
    void getCompanyInfo(@Header("cookie") String cookie, @Header("token") String token, @Body EnterpriseInfo companyInfo, Callback<ReturnVo<List<EnterpriseInfo>>> callback);

    @POST("/enterprise/queryshareList.html")
    void getCompanyShare(@Header("cookie") String cookie, @Header("token") String token, @Body EnterpriseInfo companyInfo, Callback<ReturnVo<List<EnterpriseInfo>>> callback);

    /**
     * Sign-in for a meeting is sent as an OaMeetingPeople object.
     */
    @POST("/oameet/updateOaStatus.html")
    void getConferenceSign(@Header("cookie") String cookie, @Header("token") String token, @Body OaMeetingPeople meetingPeople, Callback<ReturnVo<String>> callback);

    /**
     * Same RadipCommit body as getApplyCount, but the payload is a bare Integer.
     */
    @POST("/apply/getChooseCount.html")
    void getCount(@Header("cookie") String cookie, @Header("token") String token, @Body RadipCommit commit, Callback<ReturnVo<Integer>> callback);

    /**
     * Decodes a Course object; the map parameters choose which course.
     */
    @POST("/open/common/get-video-course.html")
    void getCourseData(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Course>> callback);

    /**
     * /czapply/list.html is bound to three methods (this one, queryCzApply and queryCzWxApply)
     * that all decode List<ProductionValue>; this one sends a ProductionValue with cookie, the
     * other two a String map with the token alone.
     */
    @POST("/czapply/list.html")
    void getCzApply(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionValue czGrantInfo, Callback<ReturnVo<List<ProductionValue>>> callback);

    /**
     * Audit result is decoded as NextGrantId, like acrossJkEvent and jKAuditNoPass.
     */
    @POST("/czapply/czGrantAudit.html")
    void getCzApplyAgecy(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionValue czGrantInfo, Callback<ReturnVo<NextGrantId>> callback);

    /**
     * Reads a single ProductionValue, the type used across the czapply calls.
     */
    @POST("/czapply/queryGrantInfo.html")
    void getCzApplyInfo(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionValue czGrantInfo, Callback<ReturnVo<ProductionValue>> callback);

    /**
     * Decodes List<ChatModle>, the same element type queryTaskComment returns for task comments.
     */
    @POST("/cztarget/queryCzTargetComment.html")
    void getCzChatDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ChatModle>>> callback);

    /**
     * getCzCheckPower and getCzCreatePower decode the same ArrayList<EmpInfo> type from two
     * /cztarget/ paths.
     */
    @POST("/cztarget/appQuestAudit.html")
    void getCzCheckPower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmpInfo>>> callback);

    @POST("/cztarget/appQuestCreate.html")
    void getCzCreatePower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmpInfo>>> callback);

    /**
     * Shared /czevent/list.html variant that decodes List<ProductionType> instead of events.
     */
    @POST("/czevent/list.html")
    void getCzEvent(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<List<ProductionType>>> callback);

    /**
     * getCzInvalidRedDot, getCzRedDot and getRedDot decode the same RedDotMessage from /czrank/,
     * /czapply/ and /jkaudit/ paths.
     */
    @POST("/czrank/red-dot-prompt.html")
    void getCzInvalidRedDot(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RedDotMessage>> callback);

    /**
     * No body parameter, so the request is identified only by its path and token.
     */
    @POST("/salary/list-prize-buckle-employee.html")
    void getCzJxJfSettingObject(@Header("token") String token, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Sends a ProductionEvent and decodes List<EmployeeInfo>.
     */
    @POST("/czevent/selectoperate.html")
    void getCzOperate(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<List<EmployeeInfo>>> callback);

    /**
     * Reads one CzProject by map parameters; getCzProjectQuery returns lists of the same type.
     */
    @POST("/cztarget/appCzOutputs.html")
    void getCzProDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CzProject>> callback);

    /**
     * Decodes CzProSettingModel; updateCzProSetting writes settings through
     * /cztarget/appListSet.html with a raw ReturnVo.
     */
    @POST("/cztarget/appQuestList.html")
    void getCzProSetting(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CzProSettingModel>> callback);

    /**
     * getCzProjectCreate and getCzProjectUpdate take Object-valued maps so lists can be embedded;
     * both decode a String.
     */
    @POST("/cztarget/appNewOutputs.html")
    void getCzProjectCreate(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<String>> callback);

    @POST("/cztarget/appCzlistnew.html")
    void getCzProjectQuery(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<CzProject>>> callback);

    /**
     * Update counterpart of getCzProjectCreate.
     */
    @POST("/cztarget/appUpdateOutputs.html")
    void getCzProjectUpdate(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<String>> callback);

    /**
     * Sends a ProductionIntent and decodes List<DepartmentEmployee>.
     */
    @POST("/czrank/list.html")
    void getCzQuery(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionIntent productionIntent, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Same RedDotMessage type as getCzInvalidRedDot and getRedDot.
     */
    @POST("/czapply/red-dot-prompt.html")
    void getCzRedDot(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RedDotMessage>> callback);

    /**
     * Decodes a ProductionRemark object from /czapply/lists.html, not a list despite the plural
     * path.
     */
    @POST("/czapply/lists.html")
    void getCzRemark(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ProductionRemark>> callback);

    /**
     * Raw Map body; decodes List<ProductionType>, the same type getCzEvent reads from the shared
     * list path.
     */
    @POST("/czevent/typelist.html")
    void getCztype(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<ProductionType>>> callback);

    /**
     * getDefaultCheckMember and getDefaultOperatMember both send raw Maps and decode DefaultMember
     * from two /empinfo/ paths.
     */
    @POST("/empinfo/getJkTargetPowerEmployeeNameAndId.html")
    void getDefaultCheckMember(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<DefaultMember>> callback);

    @POST("/empinfo/getZxbAndFzrEmployeeNameAndId.html")
    void getDefaultOperatMember(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<DefaultMember>> callback);

    /**
     * Delete counterpart of getAddComment with the same Comment body.
     */
    @POST("/oameet/delOaMeetComment.html ")
    void getDelComment(@Header("cookie") String cookie, @Header("token") String token, @Body Comment comment, Callback<ReturnVo<String>> callback);

    /**
     * Object-valued map, so ids can be sent as lists.
     */
    @POST("/spagent/delete-sp-agent-apply-group.html")
    void getDelHelpApply(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<Object>> callback);

    /**
     * Delete by OaMeet with cookie and token.
     */
    @POST("/oameet/delOaMeet.html")
    void getDelSchedule(@Header("cookie") String cookie, @Header("token") String token, @Body OaMeet oaMeet, Callback<ReturnVo<String>> callback);

    /**
     * Delete by ProductionValue with cookie and token.
     */
    @POST("/czapply/delGrant.html")
    void getDeleteCzApply(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionValue czGrantInfo, Callback<ReturnVo<String>> callback);

    /**
     * Delete by ResponInfo; the payload is a String, not the refreshed item.
     */
    @POST("/responsibility/delZrjfAssageid.html")
    void getDeleteRespon(@Header("cookie") String cookie, @Header("token") String token, @Body ResponInfo respon, Callback<ReturnVo<String>> callback);

    @POST("/easemob/canDeletePeople.html")
    void getDeleteUsers(@Header("cookie") String cookie, @Header("token") String token, @Body Group group, Callback<ReturnVo<List<EmployeeInfo>>> callback);

    /**
     * Raw Map body; decodes the same List<Childrendepartments> the department writes return.
     */
    @POST("/jktransmit/listdepall.html")
    void getDepartment(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<Childrendepartments>>> callback);

    /**
     * Sends a Contacts filter and decodes List<DepartmentEmployee>.
     */
    @POST("/jktransmit/list.html")
    void getDepartmentEmployeesList(@Header("cookie") String cookie, @Header("token") String token, @Body Contacts contacts, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    @POST("/dutyinfo/view.html")
    void getDutylist(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<Duty>>> callback);

    /**
     * /czrank/querymycz.html is bound to getEmpCzQuery, decoding EmployeeInfo, and getYearCzQuery,
     * decoding EmpProductionDeatil; both send a ProductionIntent, whose contents decide which
     * shape comes back.
     */
    @POST("/czrank/querymycz.html")
    void getEmpCzQuery(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionIntent productionIntent, Callback<ReturnVo<EmployeeInfo>> callback);

    /**
     * getEmpInfo and getEmpVar both send an EmpBean and decode EmpInfoBean from different paths.
     */
    @POST("/employee-settings/watermark.html")
    void getEmpInfo(@Header("token") String token, @Body EmpBean empBean, Callback<ReturnVo<EmpInfoBean>> callback);

    /**
     * Sends an EmpLoyee filter and decodes an EmpBeans object.
     */
    @POST("/check/list-employee.html")
    void getEmpList(@Header("cookie") String cookie, @Header("token") String token, @Body EmpLoyee empLoyee, Callback<ReturnVo<EmpBeans>> callback);

    @POST("/system/global-parameters.html")
    void getEmpVar(@Header("token") String token, @Body EmpBean empBean, Callback<ReturnVo<EmpInfoBean>> callback);

    /**
     * Decodes EmployeeInfoData, a different type from the EmployeeInfo sent.
     */
    @POST("/empinfo/queryemployee.html")
    void getEmployeeInfo(@Header("cookie") String cookie, @Header("token") String token, @Body EmployeeInfo employee, Callback<ReturnVo<EmployeeInfoData>> callback);

    /**
     * Raw Map body; decodes List<PhoneBean>.
     */
    @POST("/jktransmit/listemployee.html")
    void getEmployeesList(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<PhoneBean>>> callback);

    /**
     * Reads one ProductionEvent back from the ProductionEvent sent.
     */
    @POST("/czevent/selectByczId.html")
    void getEventInfo(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<ProductionEvent>> callback);

    /**
     * Shared /czrank/selectorupdate.html variant with a ProductionFinance body and the cookie
     * header.
     */
    @POST("/czrank/selectorupdate.html")
    void getFinanceQuery(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionFinance finance, Callback<ReturnVo<ProductionFinance>> callback);

    /**
     * Sends no token or cookie; postStr, type and tk travel as URL query parameters on a GET, and
     * the payload is decoded as GpsReturnVo<GpsAddress> instead of ReturnVo.
     */
    @GET("/geocoder")
    void getGpsGeocode(@Query("postStr") String postStr, @Query("type") String type, @Query("tk") String tk, Callback<GpsReturnVo<GpsAddress>> callback);

    /**
     * The Java parameter keyWord is sent as the postStr query value; the callback decodes
     * GpsPoisBean directly with no envelope around it.
     */
    @GET("/v2/search")
    void getGpsSearch(@Query("postStr") String keyWord, @Query("type") String type, @Query("tk") String tk, Callback<GpsPoisBean> callback);

    /**
     * Returns members as Group objects, not EmployeeInfo.
     */
    @POST("/easemob/getChatGroupUsers.html")
    void getGroupMemner(@Header("cookie") String cookie, @Header("token") String token, @Body Group group, Callback<ReturnVo<List<Group>>> callback);

    /**
     * Sends a TyHelp filter and decodes List<TyHelp>.
     */
    @POST("/system/listContent.html")
    void getHelpList(@Header("cookie") String cookie, @Header("token") String token, @Body TyHelp tyHelp, Callback<ReturnVo<List<TyHelp>>> callback);

    /**
     * getJkEvent sends a JkApply and getJkEventDetail sends a JkGrant; both decode JkEvent.
     */
    @POST("/jkEvent/getEvent.html")
    void getJkEvent(@Header("cookie") String cookie, @Header("token") String token, @Body JkApply jkApply, Callback<ReturnVo<JkEvent>> callback);

    /**
     * requestJkAunditGrant posts the same JkGrant to the V2 path and decodes JkGrantNewRoot
     * instead.
     */
    @POST("/jkaudit/appAuditInfoDetil.html")
    void getJkEventDetail(@Header("cookie") String cookie, @Header("token") String token, @Body JkGrant jkGrant, Callback<ReturnVo<JkEvent>> callback);

    /**
     * Raw Map body; decodes List<Organization>, the same type getTargetList and rewardTaskEmp
     * return.
     */
    @POST("/sp/applyModifyCard.html")
    void getKqChangeTargetList(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<Organization>>> callback);

    /**
     * Decodes a VacationApply object.
     */
    @POST("/jkVacationApply/toVacationToAdd.html")
    void getLeaveApplyScore(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<VacationApply>> callback);

    /**
     * Round trip with setListSwitchTag, which posts the same SwitchTagData type back.
     */
    @POST("/employee-settings/list-switch-tag.html")
    void getListSwitchTag(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<SwitchTagData>> callback);

    /**
     * Decodes LogDetailVo, the same type requestLogDetail returns.
     */
    @POST("/growthlog/getGrowthLogDraft.html")
    void getLogRemark(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<LogDetailVo>> callback);

    /**
     * 绩效考核-积分管理-积分明细
     */
    @POST("/myscorequerry/getjkEventListApp.html")
    void getLogScoreDeailList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Page<JfQueryRank>>> callback);

    /**
     * getLoginCode, getVerificationCode and getVerificationCodeUnSafe all send an AccountInfo with
     * no token or cookie and decode TokenCode.
     */
    @POST("/system/sendLoginCode.html")
    void getLoginCode(@Body AccountInfo loginCodeBody, Callback<ReturnVo<TokenCode>> callback);

    /**
     * GET with only the token, like the other QR code calls.
     */
    @GET("/open/common/getVideoQrcodeBy.html")
    void getMainQrCode(@Header("token") String token, Callback<ReturnVo<QrCode>> callback);

    /**
     * MessageCount is both the body and the payload type.
     */
    @POST("/jfjkinformation/newsCount.html")
    void getMessageCount(@Header("cookie") String cookie, @Header("token") String token, @Body MessageCount messageCount, Callback<ReturnVo<MessageCount>> callback);

    /**
     * Raw Map body; decodes List<MinDepartment>.
     */
    @POST("/jktransmit/listdepRank.html")
    void getMinDepartment(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<MinDepartment>>> callback);

    /**
     * Sends and decodes RenewVersion.
     */
    @POST("/feedback/payMoney.html")
    void getMoney(@Header("cookie") String cookie, @Header("token") String token, @Body RenewVersion renewVersion, Callback<ReturnVo<RenewVersion>> callback);

    @POST("/apply/addMaxPeopleAndDays.html")
    void getMorePeopleDay(@Header("cookie") String cookie, @Header("token") String token, @Body MorePeopleDay morePeopleDay, Callback<ReturnVo<String>> callback);

    /**
     * Object-valued map body; decodes List<MyOptBean>.
     */
    @POST("/check/my-check.html")
    void getMyopt(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<List<MyOptBean>>> callback);

    /**
     * Decodes a Page<TargetInfo> from a TargetInfo filter; getTaskRemindList returns the same page
     * type.
     */
    @POST("/target/applistNewTwo.html")
    void getNewTaskList(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<Page<TargetInfo>>> callback);

    /**
     * Sends no token or cookie, only the DakeClass body.
     */
    @POST("/feedback/getOrderStatus.html")
    void getOrderStatus(@Body DakeClass dakeClass, Callback<ReturnVo<DakeClass>> callback);

    /**
     * Shared /czevent/list.html variant decoding a single EmpProductionEvent.
     */
    @POST("/czevent/list.html")
    void getPlaformCzEvent(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<EmpProductionEvent>> callback);

    /**
     * Same PrizeBuckle payload as getAllotPrizeBuckleData, switch-tag path.
     */
    @POST("/prizebuckle/switch-tag.html")
    void getPrizeBuckleData(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<PrizeBuckle>> callback);

    /**
     * getProductionRankDeail decodes Page<ProductionRank> and getProductionRankList decodes
     * ProductionRankResultVo, both from a ProductionRank body.
     */
    @POST("/description/questByidList.html")
    void getProductionRankDeail(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionRank productionRank, Callback<ReturnVo<Page<ProductionRank>>> callback);

    @POST("/description/questCzOutputsAll.html")
    void getProductionRankList(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionRank productionRank, Callback<ReturnVo<ProductionRankResultVo>> callback);

    /**
     * GET with only the token header.
     */
    @GET("/open/common/getQrcodeBy.html")
    void getQrCode(@Header("token") String token, Callback<ReturnVo<QrCode>> callback);

    /**
     * GET with only the token; decodes a list of QrCode.
     */
    @GET("/open/common/aboutQrcode.html")
    void getQrCodeList(@Header("token") String token, Callback<ReturnVo<List<QrCode>>> callback);

    /**
     * Raw Map body; decodes List<QuestionRoot>.
     */
    @POST("/apply/queryAllTopics.html")
    void getQuestionnaire(@Header("cookie") String cookie, @Header("token") String token, @Body Map body, Callback<ReturnVo<List<QuestionRoot>>> callback);

    /**
     * No body parameter; setRankAllowancePrivate writes the same RankAllowancePrivate type back
     * and decodes it.
     */
    @POST("/gdjfAssage/getRankAllowancePrivate.html")
    void getRankAllowancePrivate(@Header("cookie") String cookie, @Header("token") String token, Callback<ReturnVo<RankAllowancePrivate>> callback);

    /**
     * 总排行榜
     */
    @POST("/appranking/rankingUp.html")
    void getRanking(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<RankResultVo>> callback);

    /**
     * Same RedDotMessage type as the czapply and czrank red-dot calls.
     */
    @POST("/jkaudit/red-dot-prompt.html")
    void getRedDot(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RedDotMessage>> callback);

    /**
     * getRenewTime and getRenewVersion both decode List<RenewVersion>; one sends a RenewVersion
     * body and the other a raw Map.
     */
    @POST("/feedback/sumMoney.html")
    void getRenewTime(@Header("cookie") String cookie, @Header("token") String token, @Body RenewVersion renewVersion, Callback<ReturnVo<List<RenewVersion>>> callback);

    @POST("/feedback/getUpgradeList.html")
    void getRenewVersion(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<RenewVersion>>> callback);

    /**
     * Reads a ResponInfo from the ResponInfo sent.
     */
    @POST("/responsibility/queryZrjfList.html")
    void getResponDeail(@Header("cookie") String cookie, @Header("token") String token, @Body ResponInfo respon, Callback<ReturnVo<ResponInfo>> callback);

    /**
     * getRewardArranger decodes a JkEvent and getRewardArrivalArranger decodes
     * List<DepartmentEmployee> from the same JkEvent body type.
     */
    @POST("/jkapply/selectByorgIdeventId.html")
    void getRewardArranger(@Header("cookie") String cookie, @Header("token") String token, @Body JkEvent jkEvent, Callback<ReturnVo<JkEvent>> callback);

    @POST("/jkapply/listOperator.html")
    void getRewardArrivalArranger(@Header("cookie") String cookie, @Header("token") String token, @Body JkEvent jkEvent, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Raw Map body; decodes List<Role> from a /dutyinfo/ path.
     */
    @POST("/dutyinfo/list.html")
    void getRolelist(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<Role>>> callback);

    /**
     * List of OaMeet from an OaMeet filter.
     */
    @POST("/oameet/listOaMeet.html")
    void getScheduleList(@Header("cookie") String cookie, @Header("token") String token, @Body OaMeet oaMeet, Callback<ReturnVo<List<OaMeet>>> callback);

    /**
     * Raw Map body; decodes one OaMeetLists object.
     */
    @POST("/jfjkinformation/OaMeetLists.html")
    void getScheduleRemind(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<OaMeetLists>> callback);

    /**
     * Shares /myscorequerry/getjkEventListApp.html with getLogScoreDeailList above: this one sends
     * a JfQueryRank with cookie and token, the other a String map with the token alone; both
     * decode Page<JfQueryRank>.
     */
    @POST("/myscorequerry/getjkEventListApp.html")
    void getScoreDeailList(@Header("cookie") String cookie, @Header("token") String token, @Body JfQueryRank jfQueryRank, Callback<ReturnVo<Page<JfQueryRank>>> callback);

    /**
     * 积分排名
     */
    @POST("/appranking/rankingAll.html")
    void getScoreRankList(@Header("cookie") String cookie, @Header("token") String token, @Body JfQueryRank jfQueryRank, Callback<ReturnVo<RankResultVo>> callback);

    /**
     * Sends a Comment filter and decodes List<Comment>.
     */
    @POST("/oameet/selectOaMeetComment.html ")
    void getSelectComment(@Header("cookie") String cookie, @Header("token") String token, @Body Comment comment, Callback<ReturnVo<List<Comment>>> callback);

    /**
     * Reads a single OaMeet by the OaMeet sent.
     */
    @POST("/oameet/queryOaMeetDetails.html ")
    void getSingleConference(@Header("cookie") String cookie, @Header("token") String token, @Body OaMeet oaMeet, Callback<ReturnVo<OaMeet>> callback);

    /**
     * getSorce and getcomplete both send EmployeeInfo and decode JKTarget from different /target/
     * paths.
     */
    @POST("/target/queryJKTargetup.html")
    void getSorce(@Header("cookie") String cookie, @Header("token") String token, @Body EmployeeInfo employeeInfo, Callback<ReturnVo<JKTarget>> callback);

    /**
     * getSpAgentData, setTag and setuploadImgRule all decode SpAgent; the last two post to update
     * paths with Object-valued maps.
     */
    @POST("/spagent/switch-tag.html")
    void getSpAgentData(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<SpAgent>> callback);

    /**
     * Raw Map body; decodes List<Organization>.
     */
    @POST("/jktransmit/listopen.html")
    void getTargetList(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<Organization>>> callback);

    /**
     * getTaskRemindList is overloaded: this form sends only the TargetInfo body, the next adds
     * rows as a URL query parameter on the same path.
     */
    @POST("/target/appTargetlist.html")
    void getTaskRemindList(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<Page<TargetInfo>>> callback);

    /**
     * rows goes into the URL query while the TargetInfo still travels as the JSON body.
     */
    @POST("/target/appTargetlist.html")
    void getTaskRemindList(@Header("cookie") String cookie, @Header("token") String token, @Query("rows") String rows, @Body TargetInfo targetInfo, Callback<ReturnVo<Page<TargetInfo>>> callback);

    /**
     * Sends and decodes TargetInfo.
     */
    @POST("/system/changeType.html")
    void getTaskScoreRange(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<TargetInfo>> callback);

    /**
     * Read counterpart of setTicketMessage; both use Object-valued maps.
     */
    @POST("/ticket/activity-message.html")
    void getTicketMessage(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<TicketMessageBean>> callback);

    /**
     * GET with a cookie header and phone query parameter and no token.
     */
    @GET("/system/initExperience.html")
    void getToRefresh(@Header("cookie") String cookie, @Query("phone") String phone, Callback<ReturnVo<List<String>>> callback);

    /**
     * Shares /salary/selectSalaryList.html with setGroupMember: this one decodes
     * ArrayList<OaSalaryOne> and setGroupMember decodes ArrayList<GroupMemberBean>.
     */
    @POST("/salary/selectSalaryList.html")
    void getUnSetMember(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<OaSalaryOne>>> callback);

    /**
     * GET with only the token; decodes UpDateHistory.
     */
    @GET("/open/common/appReleaseList.html")
    void getUpDateHistoryList(@Header("token") String token, Callback<ReturnVo<UpDateHistory>> callback);

    /**
     * Same HelperApplyRequest body as getAddHelpApply, update path.
     */
    @POST("/spagent/update-sp-agent-apply-group.html")
    void getUpdateHelpApply(@Header("token") String token, @Body HelperApplyRequest request, Callback<ReturnVo<Object>> callback);

    /**
     * GET with cookie, token and a date query; decodes LogiResultVo, the same type the login calls
     * return.
     */
    @GET("/system/getUserInfoNew.html")
    void getUserInfo(@Header("cookie") String cookie, @Header("token") String token, @Query("date") String date, Callback<ReturnVo<LogiResultVo>> callback);

    /**
     * No headers; same AccountInfo body and TokenCode payload as getLoginCode.
     */
    @POST("/system/sendForgetPasswordCode.html")
    void getVerificationCode(@Body AccountInfo loginCodeBody, Callback<ReturnVo<TokenCode>> callback);

    /**
     * No headers; same shape as getVerificationCode on the update-password code path.
     */
    @POST("/system/sendUpdatePasswordCode.html")
    void getVerificationCodeUnSafe(@Body AccountInfo loginCodeBody, Callback<ReturnVo<TokenCode>> callback);

    /**
     * The payload is a Boolean, so the success callback receives ReturnVo<Boolean>.
     */
    @POST("/voucher/isvoucherpow.html")
    void getVoucherUserPower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Boolean>> callback);

    /**
     * Shared /czrank/querymycz.html variant decoding EmpProductionDeatil.
     */
    @POST("/czrank/querymycz.html")
    void getYearCzQuery(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionIntent productionIntent, Callback<ReturnVo<EmpProductionDeatil>> callback);

    /**
     * Decodes KaoQinTime.
     */
    @POST("/atten/attendance-scheduling-detail.html")
    void getZhouQiTimeDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KaoQinTime>> callback);

    /**
     * Same EmployeeInfo body and JKTarget payload as getSorce, other path.
     */
    @POST("/target/queryJKTarget.html")
    void getcomplete(@Header("cookie") String cookie, @Header("token") String token, @Body EmployeeInfo employeeInfo, Callback<ReturnVo<JKTarget>> callback);

    /**
     * The body is a map whose values are lists of ModleItemVo, so it serializes to a JSON object
     * holding arrays of template items.
     */
    @POST("/score/addPfScore.html")
    void groupAddMsModle(@Header("token") String token, @Body HashMap<String, List<ModleItemVo>> params, Callback<ReturnVo<Object>> callback);

    /**
     * Decodes IsKqChange.
     */
    @POST("/atten/sys-remind.html")
    void isKqChange(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<IsKqChange>> callback);

    /**
     * Delete by JkGrant; the payload is decoded as JkGrant.
     */
    @POST("/jkapply/delTransmit.html")
    void jKAudiDel(@Header("cookie") String cookie, @Header("token") String token, @Body JkGrant jkGrant, Callback<ReturnVo<JkGrant>> callback);

    /**
     * Reject counterpart of acrossJkEvent; both decode NextGrantId.
     */
    @POST("/jkaudit/auditNoPassV2.html")
    void jKAuditNoPass(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<NextGrantId>> callback);

    /**
     * The device calls under /atten/ (password, register, send, face picture) all take String maps
     * and decode a String.
     */
    @POST("/atten/getPassword.html")
    void kqDevicePassword(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/atten/saveOrUpdateDevice.html")
    void kqDeviceRegist(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/atten/onekeySend.html")
    void kqDeviceRegistSent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Reads the face picture as a String payload; uploadKqFacePic uploads one.
     */
    @POST("/atten/getFacepic.html")
    void kqFacePicQuery(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Token-only counterpart of absenceApplyAuditorChoose with a raw Map body.
     */
    @POST("/jkapply/listopenEmp.html")
    void leaveApplyAuditorChoose(@Header("token") String token, @Body Map params, Callback<ReturnVo<List<EmployeeInfo>>> callback);

    /**
     * GET with cookie and token and no body; payload is a String.
     */
    @GET("/madia/queryTyMediaListLatest.html")
    void lodingvideo(@Header("cookie") String cookie, @Header("token") String token, Callback<ReturnVo<String>> callback);

    /**
     * GET with cookie and token; payload is a String.
     */
    @GET("/system/appLoginOut.html")
    void loginOut(@Header("cookie") String cookie, @Header("token") String token, Callback<ReturnVo<String>> callback);

    /**
     * Reads candidates as ArrayList<MatchReceiveEmpVo>; matchReceiveCtmMemberChange saves the
     * choice.
     */
    @POST("/AppTyYxAccessContorller/removeDistributionPersonList.html")
    void matchReceiveCtmMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<MatchReceiveEmpVo>>> callback);

    @POST("/AppTyYxAccessContorller/removeDistributionPersonSave.html")
    void matchReceiveCtmMemberChange(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Same map form as allotExamScore but decodes a String.
     */
    @POST("/exam/appExamIntegralNew.html")
    void newAllotExamScore(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Object payload.
     */
    @POST("/tyaccount/manualmessagedoadd.html")
    void operatorResponse(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Sends no token or cookie; decodes List<DakeClass>.
     */
    @POST("/feedback/dakeOrderList.html")
    void orderList(@Body DakeClass dakeClass, Callback<ReturnVo<List<DakeClass>>> callback);

    /**
     * payOrder, payOrderDoorderquery, payOrderzhi and zhiPayOrder send no token or cookie; only
     * payRenewOrder and zhiRenewOrder add them.
     */
    @POST("/payorder/prepay.html")
    void payOrder(@Body PayOrder payOrder, Callback<ReturnVo<PayOrder>> callback);

    /**
     * Raw ReturnVo, like payOrderzhi.
     */
    @POST("/payorder/doorderquery.html")
    void payOrderDoorderquery(@Body PayOrder payOrder, Callback<ReturnVo> callback);

    @POST("/payorder/querytrade.html")
    void payOrderzhi(@Body RenewVersion renewVersion, Callback<ReturnVo> callback);

    /**
     * Sends RenewVersion with cookie and token and decodes a PayOrder, the same type payOrder
     * returns.
     */
    @POST("/payorder/upgradeprepay.html")
    void payRenewOrder(@Header("cookie") String cookie, @Header("token") String token, @Body RenewVersion renewVersion, Callback<ReturnVo<PayOrder>> callback);

    /**
     * Decodes one ExamEventVo.
     */
    @POST("/exam/queryWxdByBatchId.html")
    void queryAllotEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ExamEventVo>> callback);

    /**
     * Decodes List<ExamPaperVo>.
     */
    @POST("/exam/queryPaperBatchByOrgId.html")
    void queryAllotPagers(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ExamPaperVo>>> callback);

    /**
     * /AppTyYxAccessContorller/distributionList.html is bound to this method, decoding
     * List<EInfoVo>, and queryCtmAllotPowerMember, decoding ArrayList<EmploeeysInfoVo>; the
     * request parameters must yield the shape the chosen variant expects.
     */
    @POST("/AppTyYxAccessContorller/distributionList.html")
    void queryAllotPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<EInfoVo>>> callback);

    /**
     * Default-checker and default-sender lists come back as ArrayList<EmpInfoHolder> from /sp/,
     * /atten/ and /growthlog/ paths; the matching setters are setApplyDefaultCheckMember,
     * setKqDefaultCheckMember and setLogDefaultCheckMember.
     */
    @POST("/sp/defaultAuditlist.html")
    void queryApplyCheckMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmpInfoHolder>>> callback);

    /**
     * Shares /sp/myApply.html with requestKqChangeTime: this one decodes ApplyDefaultMemberVo and
     * the other KqChange.
     */
    @POST("/sp/myApply.html")
    void queryApplyDefaultMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ApplyDefaultMemberVo>> callback);

    /**
     * queryApplyEvent and queryApplyKqHistoryRecord both decode List<ApplyItemVo> from two /sp/
     * paths.
     */
    @POST("/sp/searchspList.html")
    void queryApplyEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ApplyItemVo>>> callback);

    @POST("/sp/patchCardList.html")
    void queryApplyKqHistoryRecord(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ApplyItemVo>>> callback);

    /**
     * /sp/queryapplyDetail.html is bound to nine methods, each decoding a different apply type
     * (ApplyTaskDownVo, ApplyChangeWorkVo, ApplyBussinessTripVo, ApplyGoOutVo, AppGoodsDetailVo,
     * ApplyKqVo, ApplyLeaveVo, ApplyOverTimeVo, KqChange). The server returns the detail of
     * whatever apply the parameters name, so the caller must pick the variant matching that
     * apply's kind; a mismatch decodes wrong fields or fails into the failure callback.
     */
    @POST("/sp/queryapplyDetail.html")
    void queryApplyTaskDownDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ApplyTaskDownVo>> callback);

    /**
     * queryApplyTypeCondition, queryApplyTypeIcon and queryApplyTypeIconNew decode
     * List<ApplyTypeVo> from three /sp/ paths; updateApplyType writes the set back.
     */
    @POST("/sp/functionlists.html")
    void queryApplyTypeCondition(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ApplyTypeVo>>> callback);

    @POST("/sp/functionlist.html")
    void queryApplyTypeIcon(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ApplyTypeVo>>> callback);

    @POST("/sp/button-to-set.html")
    void queryApplyTypeIconNew(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ApplyTypeVo>>> callback);

    /**
     * Send-list counterpart of queryApplyCheckMember; setApplyDefaultWriteMember writes it.
     */
    @POST("/sp/defaultSendlist.html")
    void queryApplyWriteMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmpInfoHolder>>> callback);

    /**
     * Decodes ArrayList<EventRemarkVo>; saveCheckRemark writes through the same controller with an
     * Object-valued map.
     */
    @POST("/comonwords/list.html")
    void queryCheckRemark(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EventRemarkVo>>> callback);

    /**
     * Read counterpart of checkSetting.
     */
    @POST("/salary/selectCheckSet.html")
    void queryCheckSetting(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CheckSettingBean>> callback);

    /**
     * Decodes ExamCountPercent.
     */
    @POST("/exam/appExamOption.html")
    void queryCountPercent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ExamCountPercent>> callback);

    /**
     * queryCreateKqGroupMember reads candidates and queryCreateKqGroupMemberSet writes the flag,
     * both by String maps.
     */
    @POST("/atten/getaddpeoplelist.html")
    void queryCreateKqGroupMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    @POST("/atten/updateaddflag.html")
    void queryCreateKqGroupMemberSet(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Decodes CtmAllotNeedVo.
     */
    @POST("/AppTyNewRegisterContorller/noDistribution.html")
    void queryCtmAllotInfo(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CtmAllotNeedVo>> callback);

    /**
     * Second method on the shared distributionList path, decoding ArrayList<EmploeeysInfoVo>.
     */
    @POST("/AppTyYxAccessContorller/distributionList.html")
    void queryCtmAllotPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * queryCtmMember, queryCustomerChange and queryCustomerRegist all decode lists of
     * CustomerRegistVo from different paths.
     */
    @POST("/AppTyNewRegisterContorller/newRegisterListNoSelect.html")
    void queryCtmMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<CustomerRegistVo>>> callback);

    /**
     * Decodes List<EInfoVo>, the same element type as queryAllotPowerMember.
     */
    @POST("/AppTyYxAccessContorller/DockingNormalList.html")
    void queryCtmReceiveMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<EInfoVo>>> callback);

    /**
     * Decodes ArrayList<CustomerRegistVo>.
     */
    @POST("/AppTyCustomerController/fromMeLeaveList.html")
    void queryCustomerChange(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<CustomerRegistVo>>> callback);

    /**
     * Read counterpart of addOrUpdateCustomerConstants.
     */
    @POST("/TyCommonPhrasesController/list.html")
    void queryCustomerConstants(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<CustomerConstantsVo>>> callback);

    /**
     * Decodes CtmPowerVo.
     */
    @POST("/AppTyYxAccessContorller/AllTypeList.html")
    void queryCustomerPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CtmPowerVo>> callback);

    @POST("/AppTyCustomerController/customerList.html")
    void queryCustomerRegist(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<CustomerRegistVo>>> callback);

    /**
     * Token-only map variant on the shared /czapply/list.html path.
     */
    @POST("/czapply/list.html")
    void queryCzApply(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ProductionValue>>> callback);

    /**
     * /czrank/czResponsibilityList.html is bound to this method, decoding List<InvalidCzModle>,
     * and queryCzInvalidDuty, decoding List<ProductionValue>.
     */
    @POST("/czrank/czResponsibilityList.html")
    void queryCzDuty(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<InvalidCzModle>>> callback);

    /**
     * Second variant on the shared czResponsibilityList path.
     */
    @POST("/czrank/czResponsibilityList.html")
    void queryCzInvalidDuty(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ProductionValue>>> callback);

    /**
     * No body parameter; decodes the CzJxJfSettingDetail that commitCzJxJfSettingData saves.
     */
    @POST("/salary/show-prize-buckle.html")
    void queryCzJxJfSetting(@Header("token") String token, Callback<ReturnVo<CzJxJfSettingDetail>> callback);

    /**
     * Decodes CzMouldHomeVo.
     */
    @POST("/czapply/czmblist.html")
    void queryCzMouldQuery(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CzMouldHomeVo>> callback);

    /**
     * Decodes List<DepartmentEmployee>.
     */
    @POST("/cztarget/getAppJkQxEmpList.html")
    void queryCzProSettingMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Object-valued map; saveCzProjectBFB writes the setting back with a SaveProductionBFBBean
     * body.
     */
    @POST("/czrank/query-percentage-setting.html")
    void queryCzProjectBFB(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<ProductionBFBBean>> callback);

    /**
     * Read side of the production proposed-output setting; queryCzProposedIntegralSetting posts to
     * the save path.
     */
    @POST("/czevent/show-standard-proposed-output.html")
    void queryCzProposedIntegral(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkTyJlSettingDetail>> callback);

    /**
     * Despite the query name this posts a full JkTyJlSettingDetail to a save path and decodes the
     * saved object back.
     */
    @POST("/czevent/save-standard-proposed-output.html")
    void queryCzProposedIntegralSetting(@Header("token") String token, @Body JkTyJlSettingDetail settingDetail, Callback<ReturnVo<JkTyJlSettingDetail>> callback);

    /**
     * Third method on the shared /czapply/list.html path, also decoding List<ProductionValue>.
     */
    @POST("/czapply/list.html")
    void queryCzWxApply(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ProductionValue>>> callback);

    /**
     * Decodes List<SleDeptModle>.
     */
    @POST("/jktransmit/departmentlist.html")
    void queryDepartment(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<SleDeptModle>>> callback);

    /**
     * Sends an AppSource and decodes a Description.
     */
    @POST("/description/queryDescription.html")
    void queryDescription(@Header("cookie") String cookie, @Header("token") String token, @Body AppSource appSource, Callback<ReturnVo<Description>> callback);

    /**
     * queryDutyCards and queryDutyList decode the same DutyCardsVo from two /responsibility/
     * paths.
     */
    @POST("/responsibility/dutyApp.html")
    void queryDutyCards(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<DutyCardsVo>> callback);

    @POST("/responsibility/ListApp.html")
    void queryDutyList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<DutyCardsVo>> callback);

    /**
     * The early, hard-work and late rankings follow one pattern: a detail call decoding
     * RankDetailVo, a personal call decoding RankPersonalVo, and a list call near requestKqRank
     * decoding List<KqRankVo>.
     */
    @POST("/atten/resultDetailearly.html")
    void queryEarlyDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RankDetailVo>> callback);

    @POST("/atten/listResultRankearlyRanking.html")
    void queryEarlyPersonal(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RankPersonalVo>> callback);

    /**
     * Decodes List<VideoCommentVo>; requestEnterpriseComment adds a comment and operatorResponse
     * adds a reply through sibling paths.
     */
    @POST("/tyaccount/leavemessagelist.html")
    void queryEnterpriseComment(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<VideoCommentVo>>> callback);

    /**
     * queryEnterpriseDetailList and queryEnterpriseVideo both decode List<VideoModle>.
     */
    @POST("/tyaccount/getallvideobytype.html")
    void queryEnterpriseDetailList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<VideoModle>>> callback);

    @POST("/tyaccount/list.html")
    void queryEnterpriseVideo(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<VideoModle>>> callback);

    /**
     * Decodes List<VideoTypeVo>.
     */
    @POST("/tyaccount/videoTypeList.html")
    void queryEnterpriselTypeList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<VideoTypeVo>>> callback);

    /**
     * Read side of updateExamPageState.
     */
    @POST("/exam/appExamPoticlist.html")
    void queryExamPageState(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ExamStateVo>> callback);

    /**
     * Decodes ArrayList<ExamPaper>.
     */
    @POST("/exam/appExamPaper.html")
    void queryExamPages(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<ExamPaper>>> callback);

    /**
     * Decodes GdPersonalVo.
     */
    @POST("/gdjfEmplist/gdjflist.html")
    void queryGdPersonal(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<GdPersonalVo>> callback);

    /**
     * Decodes GdScoreSettingVo.
     */
    @POST("/gdjfEmplist/gdjfEmplist.html")
    void queryGdScoreSettingList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<GdScoreSettingVo>> callback);

    /**
     * Decodes List<GdScoreType>.
     */
    @POST("/gdjfAssage/regularScoreType.html")
    void queryGdScoreType(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<GdScoreType>>> callback);

    /**
     * Decodes GdScoreStandardVo.
     */
    @POST("/gdjfAssage/gdjflist.html")
    void queryGdScoreTypeList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<GdScoreStandardVo>> callback);

    /**
     * Decodes ArrayList<GourpNameBean>.
     */
    @POST("/salary/selectGroups.html")
    void queryGorouName(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<GourpNameBean>>> callback);

    /**
     * The member-list calls under /peo/ and /score/ decode ArrayList<EmploeeysInfoVo>, so one list
     * adapter can show any of them.
     */
    @POST("/peo/getgroupPeolistFW.html")
    void queryGroupLogMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Detail call in the hard-work ranking set.
     */
    @POST("/atten/resultDetailworkhard.html")
    void queryHardWrokDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RankDetailVo>> callback);

    /**
     * Personal call in the hard-work ranking set.
     */
    @POST("/atten/listResultWorkhardRanking.html")
    void queryHardWrokPersonal(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RankPersonalVo>> callback);

    /**
     * Decodes IntroductEnterpriseHomeVo.
     */
    @POST("/enterprise/queryshareListv2.html")
    void queryInroductEnterprise(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<IntroductEnterpriseHomeVo>> callback);

    /**
     * queryJKAllotPermission and queryJKPermission decode the same JkPermission type from two
     * /prizebuckle/ paths.
     */
    @POST("/prizebuckle/query-target-power-detail.html")
    void queryJKAllotPermission(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkPermission>> callback);

    @POST("/prizebuckle/have-many-permission.html")
    void queryJKPermission(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkPermission>> callback);

    /**
     * Decodes one JkEventVo.
     */
    @POST("/jkaudit/applists.html")
    void queryJkEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkEventVo>> callback);

    /**
     * Decodes List<CardExceptionVo>; sendKqCardException sends the notice.
     */
    @POST("/atten/listPatchcardRankExp.html")
    void queryKqCardException(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<CardExceptionVo>>> callback);

    /**
     * Decodes KqChangeCheckResult.
     */
    @POST("/atten/checkSpAttendance.html")
    void queryKqCheckAttendance(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqChangeCheckResult>> callback);

    /**
     * Default-checker list for /atten/, decoding ArrayList<EmpInfoHolder>.
     */
    @POST("/atten/defaultAuditlist.html")
    void queryKqCheckPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmpInfoHolder>>> callback);

    /**
     * Decodes List<KqCountVo>; queryKqCountDetail decodes one KqCountDetailVo.
     */
    @POST("/atten/listAttendanceDetails.html")
    void queryKqCount(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqCountVo>>> callback);

    @POST("/atten/AttendanceDetails.html")
    void queryKqCountDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqCountDetailVo>> callback);

    /**
     * queryKqGroup and queryKqPlanGroup both decode KqGroupHomeVo; queryKqGroupList decodes
     * List<KqGroupVo>.
     */
    @POST("/atten/groupList.html")
    void queryKqGroup(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqGroupHomeVo>> callback);

    @POST("/atten/getGroupList.html")
    void queryKqGroupList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqGroupVo>>> callback);

    /**
     * Decodes List<ReapplyItemVo>.
     */
    @POST("/atten/patchList.html")
    void queryKqHistroy(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ReapplyItemVo>>> callback);

    /**
     * Decodes List<HolidayInLawVo>.
     */
    @POST("/atten/Getholiday.html")
    void queryKqHolidaiyInLaw(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<HolidayInLawVo>>> callback);

    /**
     * Decodes LossCardEmpVo; queryKqLossCardMng decodes List<LossCardMngVo>.
     */
    @POST("/atten/MypatchcardRanking.html")
    void queryKqLossCardEmp(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<LossCardEmpVo>> callback);

    @POST("/atten/listPatchcardRank.html")
    void queryKqLossCardMng(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<LossCardMngVo>>> callback);

    /**
     * Decodes List<EarlyOrLateVo>.
     */
    @POST("/atten/indexpeoplelist.html")
    void queryKqMemberByDay(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<EarlyOrLateVo>>> callback);

    /**
     * Decodes List<MessageKqVo>; requestKqMessageNewsRead marks notices as read.
     */
    @POST("/atten/MyNoticeList.html")
    void queryKqMessage(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<MessageKqVo>>> callback);

    /**
     * Posts to a /voucher/ path and decodes List<NewMsgKqVo>.
     */
    @POST("/voucher/sysNoticePoint.html")
    void queryKqMessageNews(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<NewMsgKqVo>>> callback);

    /**
     * List counterpart of addKqMode.
     */
    @POST("/atten/selecttypes.html")
    void queryKqMode(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqModeVo>>> callback);

    /**
     * Read side of updateKqPlan; both decode KqPlanVo.
     */
    @POST("/atten/getGroupPlan.html")
    void queryKqPlan(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqPlanVo>> callback);

    /**
     * Raw HashMap body, so any value types can be sent.
     */
    @POST("/atten/groupListPB.html")
    void queryKqPlanGroup(@Header("token") String token, @Body HashMap params, Callback<ReturnVo<KqGroupHomeVo>> callback);

    /**
     * Shared peoplesManager variant decoding ArrayList<EmploeeyVo>.
     */
    @POST("/atten/peoplesManager.html")
    void queryKqPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeyVo>>> callback);

    /**
     * Decodes AttendanceVo.
     */
    @POST("/atten/attendanceRecord.html")
    void queryKqRecord(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<AttendanceVo>> callback);

    /**
     * Decodes List<KqRecordDateVo>.
     */
    @POST("/atten/PeoCardAttendanceView.html")
    void queryKqRecordDate(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqRecordDateVo>>> callback);

    /**
     * Decodes ArrayList<KqRuleVo>; updateKqRule posts a KqRuleVo back.
     */
    @POST("/atten/rulelist.html")
    void queryKqRule(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<KqRuleVo>>> callback);

    /**
     * Decodes ArrayList<MemberVo>, unlike the EmpInfoHolder send lists under /sp/ and /growthlog/.
     */
    @POST("/atten/defaultSendlist.html")
    void queryKqWritePowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<MemberVo>>> callback);

    /**
     * Detail call in the late ranking set.
     */
    @POST("/atten/resultDetaillate.html")
    void queryLateDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RankDetailVo>> callback);

    /**
     * Personal call in the late ranking set.
     */
    @POST("/atten/listResultRanklateRanking.html")
    void queryLaterPersonal(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RankPersonalVo>> callback);

    /**
     * Default-checker list for logs.
     */
    @POST("/growthlog/defaultAuditlist.html")
    void queryLogCheckMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmpInfoHolder>>> callback);

    @POST("/peo/getaddPeolist.html")
    void queryLogCreateMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Decodes List<ProductionValue>.
     */
    @POST("/czrank/logCzList.html")
    void queryLogCzByXun(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ProductionValue>>> callback);

    @POST("/peo/getgroupPeolist.html")
    void queryLogGroupMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * The payload is a list of untyped String-to-Object maps, so fields are read by key rather
     * than from a class.
     */
    @POST("/group/grouplist.html")
    void queryLogGroupName(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<HashMap<String, Object>>>> callback);

    /**
     * Decodes List<LogListVo>.
     */
    @POST("/growthlog/logList.html")
    void queryLogList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<LogListVo>>> callback);

    @POST("/peo/getlogpeolist.html")
    void queryLogMngMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Decodes List<LogModleVo>, the type addLogModle and editLogModle send.
     */
    @POST("/temp/templist.html")
    void queryLogModle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<LogModleVo>>> callback);

    /**
     * The payload is decoded as a String-to-Boolean map.
     */
    @POST("/growthlog/powerquery.html")
    void queryLogPower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<HashMap<String, Boolean>>> callback);

    /**
     * Decodes List<LogRankVo>.
     */
    @POST("/growthlog/growthLogRank.html")
    void queryLogRank(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<LogRankVo>>> callback);

    @POST("/peo/getgrouppy.html")
    void queryLogReadMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Decodes List<LogRemakVo>; updateLogRemark posts one LogRemakVo back.
     */
    @POST("/growthlog/getWordslist.html")
    void queryLogRemark(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<LogRemakVo>>> callback);

    /**
     * Default-sender list for logs; setLogDefaultShareMember writes it.
     */
    @POST("/growthlog/defaultSendlist.html")
    void queryLogSharedMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmpInfoHolder>>> callback);

    @POST("/peo/noLogset.html")
    void queryLogUnNeedMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Decodes List<ScoreMngVo>.
     */
    @POST("/scoresearch/searchleaderscordedlist.html")
    void queryMisScoreMng(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ScoreMngVo>>> callback);

    /**
     * Decodes List<AverageScoreVo>.
     */
    @POST("/scoresearch/searchtransmitlist.html")
    void queryMixScoreAverage(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<AverageScoreVo>>> callback);

    @POST("/score/getXQCKPeolist.html")
    void queryMixScoreDetailPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Decodes EmpPersonalScoreVo.
     */
    @POST("/scoresearch/searchmyaveragelist.html")
    void queryMixScoreEmp(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<EmpPersonalScoreVo>> callback);

    /**
     * Decodes MsGroupMngVo.
     */
    @POST("/score/getIndexlist.html")
    void queryMixScoreGroup(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MsGroupMngVo>> callback);

    /**
     * Decodes List<MsGroupShortVo>.
     */
    @POST("/scoresearch/searchgroup.html")
    void queryMixScoreGroupName(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<MsGroupShortVo>>> callback);

    /**
     * Decodes AppPermissionMk.
     */
    @POST("/system/getQueryByQxIdIOS.html")
    void queryMkPermission(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<AppPermissionMk>> callback);

    @POST("/score/getaddnewPeolist.html")
    void queryMsGroupCreateMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    @POST("/score/getPfScorePeolist.html")
    void queryMsGroupMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    @POST("/score/getZHMGPeolist.html")
    void queryMsGroupScorePowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    @POST("/score/getScorePeolist.html")
    void queryMsGroupUnSetMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    @POST("/score/getZHPFPeolist.html")
    void queryMsGroupZhMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Decodes ModleListVo.
     */
    @POST("/score/ScoreMBList.html")
    void queryMsModle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ModleListVo>> callback);

    /**
     * Read side of setMsUnNeedMember.
     */
    @POST("/score/getWXPeolist.html")
    void queryMsUnNeedMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Shared peoplesManager variant decoding ArrayList<EmploeeysInfoVo>.
     */
    @POST("/atten/peoplesManager.html")
    void queryNeedKqMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * Decodes OptionInfo.
     */
    @POST("/exam/appExamScore.html")
    void queryOptionInfo(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<OptionInfo>> callback);

    /**
     * queryPersonTestDetail and queryQuestionAnswerQuest both decode ExamReceive.
     */
    @POST("/exam/appExamAnswerApp.html")
    void queryPersonTestDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ExamReceive>> callback);

    /**
     * Decodes PersonalDutyVo.
     */
    @POST("/responsibility/listByAppempid.html")
    void queryPersonalDutyList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<PersonalDutyVo>> callback);

    /**
     * Decodes List<LogModleVo>, the same type as queryLogModle.
     */
    @POST("/temp/templistpeo.html")
    void queryPersonalLogList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<LogModleVo>>> callback);

    /**
     * Read side of the proposed-integral setting under /jkEvent/.
     */
    @POST("/jkEvent/show-standard-proposed-integral.html")
    void queryProposedIntegral(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkTyJlSettingDetail>> callback);

    /**
     * Despite the query name this posts a full JkTyJlSettingDetail to a save path and decodes the
     * saved object back.
     */
    @POST("/jkEvent/save-standard-proposed-integral.html")
    void queryProposedIntegralSetting(@Header("token") String token, @Body JkTyJlSettingDetail settingDetail, Callback<ReturnVo<JkTyJlSettingDetail>> callback);

    /**
     * Object payload.
     */
    @POST("/exam/appExamAnswer.html")
    void queryQuestionAnswer(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    @POST("/exam/appExamAnswerQuest.html")
    void queryQuestionAnswerQuest(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ExamReceive>> callback);

    /**
     * queryQuestionContent and queryTextDetail both decode ExamTopic.
     */
    @POST("/exam/appExamTopic.html")
    void queryQuestionContent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ExamTopic>> callback);

    /**
     * Decodes ArrayList<ReceiverPowerVo>.
     */
    @POST("/AppTyYxAccessContorller/dockingList.html")
    void queryReceiverPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<ReceiverPowerVo>>> callback);

    /**
     * 积分查询
     */
    @POST("/myscorequerry/listAll.html")
    void queryScore(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ScoreHomeVo>> callback);

    /**
     * Decodes ExamScoreCount.
     */
    @POST("/exam/appExamScoreList.html")
    void queryScoreCount(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ExamScoreCount>> callback);

    /**
     * queryScoreJkEvent and queryScoreJkEventTask both decode ArrayList<ScoreJkEventVo> from two
     * /myscorequerry/ paths.
     */
    @POST("/myscorequerry/getjkEventListsOrderOptDate.html")
    void queryScoreJkEvent(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<ScoreJkEventVo>>> callback);

    @POST("/myscorequerry/getjkEventLists.html")
    void queryScoreJkEventTask(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<ScoreJkEventVo>>> callback);

    /**
     * 绩效考核-积分排行-部门
     */
    @POST("/appranking/jfBingListApp.html")
    void queryScoreTable(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<TableVo>> callback);

    /**
     * Posts to a /voucher/ path and decodes List<MessageSysVo>; requestSysMessageRead marks one as
     * read.
     */
    @POST("/voucher/sysNoticeList.html")
    void querySysMessage(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<MessageSysVo>>> callback);

    @POST("/target/queryTargetComment.html")
    void queryTaskComment(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ChatModle>>> callback);

    /**
     * Decodes List<JkGrantNew>, the type addJkEvent and addTaskAllotScore send.
     */
    @POST("/jkaudit/targetInfoHidtoryList.html")
    void queryTaskScoreHistory(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<JkGrantNew>>> callback);

    /**
     * Raw Map body; updateTemplate posts the TargetInfoTemplate back and decodes it.
     */
    @POST("/target/queryTargetTemplate.html")
    void queryTemplate(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<TargetInfoTemplate>> callback);

    @POST("/exam/appExamTopicApp.html")
    void queryTextDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ExamTopic>> callback);

    /**
     * Decodes ArrayList<EmploeeysInfoVo>.
     */
    @POST("/peo/notsetlogpeolist.html")
    void queryUnSetLogMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    /**
     * queryVoucherDeductMoneyHome and queryVoucherHome both decode VoucherHomeVo.
     */
    @POST("/voucherapply/list.html")
    void queryVoucherDeductMoneyHome(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<VoucherHomeVo>> callback);

    /**
     * Decodes ArrayList<EmploeeyVo>.
     */
    @POST("/voucherpow/list.html")
    void queryVoucherDeductPower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeyVo>>> callback);

    /**
     * Decodes ArrayList<EmploeeysInfoVo>.
     */
    @POST("/voucherpow/treePowerAll.html")
    void queryVoucherDeductPowerUnsetMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>> callback);

    @POST("/voucher/list.html")
    void queryVoucherHome(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<VoucherHomeVo>> callback);

    @POST("/tyaccount/delCommentReadStatu.html")
    void refreshVideoMsg(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Decodes List<RelaxWagesParentModle>.
     */
    @POST("/salary/anxinSalaryList.html")
    void reqeustAnXinList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<RelaxWagesParentModle>>> callback);

    /**
     * One of the nine methods on /sp/queryapplyDetail.html.
     */
    @POST("/sp/queryapplyDetail.html")
    void requesApplyChangeWorkDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ApplyChangeWorkVo>> callback);

    /**
     * Decodes LogAddNeedVo.
     */
    @POST("/growthlog/myLogApply.html")
    void requestAddNeedVo(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<LogAddNeedVo>> callback);

    /**
     * /salary/salaryDetail.html is bound to this method, decoding RelaxPersonDetailModle, and
     * requestEmploeyDetail, decoding EmployeWageModle.
     */
    @POST("/salary/salaryDetail.html")
    void requestAnXinDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<RelaxPersonDetailModle>> callback);

    @POST("/sp/queryapplyDetail.html")
    void requestApplyBussiness(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ApplyBussinessTripVo>> callback);

    /**
     * The spagent list calls decode List<DepartmentEmployee> from five paths, so one list adapter
     * can show any of them.
     */
    @POST("/spagent/list-apply-employee.html")
    void requestApplyEmployee(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    @POST("/sp/queryapplyDetail.html")
    void requestApplyGoOutDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ApplyGoOutVo>> callback);

    @POST("/sp/queryapplyDetail.html")
    void requestApplyGoodsDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<AppGoodsDetailVo>> callback);

    @POST("/spagent/list-have-apply-employee.html")
    void requestApplyHaveChoseEmployee(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    @POST("/spagent/list-have-apply-permission.html")
    void requestApplyHaveChosePermission(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    @POST("/spagent/have-agent-apply-employee.html")
    void requestApplyHaveEmployee(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Decodes List<KqRealTimeVo>.
     */
    @POST("/sp/realtime.html")
    void requestApplyKqRealTime(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqRealTimeVo>>> callback);

    @POST("/sp/queryapplyDetail.html")
    void requestApplyKqVo(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ApplyKqVo>> callback);

    @POST("/sp/queryapplyDetail.html")
    void requestApplyLeave(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ApplyLeaveVo>> callback);

    @POST("/sp/queryapplyDetail.html")
    void requestApplyOverTime(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ApplyOverTimeVo>> callback);

    @POST("/spagent/list-apply-permission.html")
    void requestApplyPermission(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Decodes List<DepartmentEmployee>.
     */
    @POST("/empinfo/list-all-employee.html")
    void requestChaoSongList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Raw ReturnVo.
     */
    @POST("/salary/czCheckAudit.html")
    void requestCheckAccrose(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * /salary/czCheckList.html is bound to this method, decoding ArrayList<CheckPeopleDetail>, and
     * requestCheckList, decoding one CheckModle.
     */
    @POST("/salary/czCheckList.html")
    void requestCheckDetailList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<CheckPeopleDetail>>> callback);

    /**
     * Second variant on the shared czCheckList path.
     */
    @POST("/salary/czCheckList.html")
    void requestCheckList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CheckModle>> callback);

    /**
     * Object payload.
     */
    @POST("/salary/czCheckCloseToRemind.html")
    void requestCheckSetting(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * requestCheckerList and requestCzCheckerList post to listChecked under /jkapply/ and
     * /czevent/, both decoding List<DepartmentEmployee>.
     */
    @POST("/jkapply/listChecked.html")
    void requestCheckerList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Decodes CtmRegistDetailVo.
     */
    @POST("/AppTyNewRegisterContorller/goUpdate.html")
    void requestCtmRegistDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CtmRegistDetailVo>> callback);

    @POST("/czevent/listChecked.html")
    void requestCzCheckerList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Reads the ProductionValue stored by addCzMould.
     */
    @POST("/czapply/queryMbGrantInfo.html")
    void requestCzMouldDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ProductionValue>> callback);

    /**
     * Decodes List<DepartmentEmployee>.
     */
    @POST("/czevent/listOperator.html")
    void requestCzOperateList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Decodes one ProductionEvent.
     */
    @POST("/czapply/czxmEvent.html")
    void requestCzStandard(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ProductionEvent>> callback);

    /**
     * /czevent/eventManager.html is bound to this method, decoding SuggestMngVo, and
     * updateCzStandardMng, decoding String.
     */
    @POST("/czevent/eventManager.html")
    void requestCzStandardMng(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<SuggestMngVo>> callback);

    /**
     * Second variant on the shared salaryDetail path.
     */
    @POST("/salary/salaryDetail.html")
    void requestEmploeyDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<EmployeWageModle>> callback);

    /**
     * Decodes a String.
     */
    @POST("/tyaccount/leavemessagedoadd.html")
    void requestEnterpriseComment(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/voucher/ownVoucher.html")
    void requestEnterprisePush(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Read side of updateFastAttenSetting, which posts a KqFastSettingVo back.
     */
    @POST("/atten/querySpeedCard.html")
    void requestFastAttenSetting(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqFastSettingVo>> callback);

    /**
     * Decodes HaveApplyPermission.
     */
    @POST("/spagent/have-apply-permission.html")
    void requestHaveApplyPermission(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<HaveApplyPermission>> callback);

    /**
     * Sends a JkGrant with cookie and token to the V2 path and decodes JkGrantNewRoot.
     */
    @POST("/jkaudit/appAuditInfoDetilV2.html")
    void requestJkAunditGrant(@Header("cookie") String cookie, @Header("token") String token, @Body JkGrant jkGrant, Callback<ReturnVo<JkGrantNewRoot>> callback);

    /**
     * 积分查询--单独员工的积分列表
     */
    @POST("/grant/getjkEventListApps.html")
    void requestJkMemberDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<ScoreJkEventVo>>> callback);

    /**
     * Decodes JkTaskCycleVo.
     */
    @POST("/grant/queryByEnterpriseIdAndDepartIdList.html")
    void requestJkTaskCycle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkTaskCycleVo>> callback);

    /**
     * Decodes ArrayList<JkDeptVo>.
     */
    @POST("/grant/queryByEnterpriseId.html")
    void requestJkTaskDept(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<JkDeptVo>>> callback);

    /**
     * Decodes the JkTargetTongJi that updateRewardTask posts.
     */
    @POST("/grant/selectJkTarget.html")
    void requestJkTaskDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkTargetTongJi>> callback);

    /**
     * Decodes JkTaskProgressVo.
     */
    @POST("/grant/queryTargetInfoApp.html")
    void requestJkTaskProgress(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkTaskProgressVo>> callback);

    /**
     * Decodes JkTaskRankVo from the V2 path.
     */
    @POST("/grant/queryGrantRankingAppV2.html")
    void requestJkTaskRank(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<JkTaskRankVo>> callback);

    /**
     * One of the nine methods on /sp/queryapplyDetail.html.
     */
    @POST("/sp/queryapplyDetail.html")
    void requestKqChangeDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqChange>> callback);

    /**
     * Second method on /sp/myApply.html, decoding KqChange.
     */
    @POST("/sp/myApply.html")
    void requestKqChangeTime(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqChange>> callback);

    /**
     * Decodes KqCheckVo.
     */
    @POST("/atten/addRecord.html")
    void requestKqCheck(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqCheckVo>> callback);

    /**
     * Decodes a single KqGroupVo, the type createKqGroup sends.
     */
    @POST("/atten/group-detail-v2.html")
    void requestKqGroupDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqGroupVo>> callback);

    /**
     * Decodes KqHomeVo.
     */
    @POST("/atten/indexCount.html")
    void requestKqHomePerson(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqHomeVo>> callback);

    /**
     * Object payload.
     */
    @POST("/atten/Readnotice.html")
    void requestKqMessageNewsRead(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * The four rank list calls decode List<KqRankVo> from four /atten/ paths.
     */
    @POST("/atten/listResultRank.html")
    void requestKqRank(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqRankVo>>> callback);

    @POST("/atten/listResultRankearly.html")
    void requestKqRankEarly(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqRankVo>>> callback);

    @POST("/atten/listResultWorkhard.html")
    void requestKqRankHardWork(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqRankVo>>> callback);

    @POST("/atten/listResultRanklate.html")
    void requestKqRankLate(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<KqRankVo>>> callback);

    /**
     * Add and update share this patch-card path.
     */
    @POST("/atten/addOrUpdatePatchCard.html")
    void requestKqReapply(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Decodes ReapplyNeedVo.
     */
    @POST("/atten/myPatchApply.html")
    void requestKqReapplyNeedInfo(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ReapplyNeedVo>> callback);

    @POST("/atten/patchcardDelete.html")
    void requestKqRecrdDelete(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Decodes ReapplyDetailVo.
     */
    @POST("/atten/patchCardDetail.html")
    void requestKqRecrdDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ReapplyDetailVo>> callback);

    /**
     * Decodes KqRuleInfoVo.
     */
    @POST("/atten/group-rule.html")
    void requestKqRuleInfo(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<KqRuleInfoVo>> callback);

    /**
     * The payload is a String-to-String map.
     */
    @POST("/sp/caclTime.html")
    void requestLeaveApplyWithKqTime(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<HashMap<String, String>>> callback);

    /**
     * The payload is a String-to-String map.
     */
    @POST("/growthlog/logDateCheck.html")
    void requestLogDateCheck(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<HashMap<String, String>>> callback);

    /**
     * Decodes LogDetailVo.
     */
    @POST("/growthlog/logDetail.html")
    void requestLogDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<LogDetailVo>> callback);

    /**
     * requestLogGroupDetail and requestLogGroupRule both decode LogGroupVo.
     */
    @POST("/group/groupdetail.html")
    void requestLogGroupDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<LogGroupVo>> callback);

    /**
     * Decodes LogGroupHomeVo.
     */
    @POST("/group/grouploglist.html")
    void requestLogGroupHomeVo(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<LogGroupHomeVo>> callback);

    @POST("/group/logrule.html")
    void requestLogGroupRule(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<LogGroupVo>> callback);

    /**
     * requestMisScoreCare is overloaded: this form sends a CareScoreCommitVo to a score path and
     * decodes String, while the next sends a String map to a scoresearch path and decodes
     * List<ModleItemVo>; the argument type picks the overload.
     */
    @POST("/score/addscorerecodedetail.html")
    void requestMisScoreCare(@Header("token") String token, @Body CareScoreCommitVo careScoreCommitVo, Callback<ReturnVo<String>> callback);

    /**
     * Map form of the overloaded requestMisScoreCare.
     */
    @POST("/scoresearch/searchaveragerdetaillist.html")
    void requestMisScoreCare(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<ModleItemVo>>> callback);

    /**
     * Object payload.
     */
    @POST("/score/addscorerecode.html")
    void requestMisScoreDirect(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Decodes MsEmpHomeVo.
     */
    @POST("/scoresearch/searchMyindex.html")
    void requestMisScoreEmpHome(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MsEmpHomeVo>> callback);

    /**
     * Decodes MsMngHomeVo.
     */
    @POST("/scoresearch/searchIndexFz.html")
    void requestMisScoreMngHome(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MsMngHomeVo>> callback);

    /**
     * Decodes MsPersonalScoreVo.
     */
    @POST("/scoresearch/searchaveragedetail.html")
    void requestMisScorePersonal(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MsPersonalScoreVo>> callback);

    /**
     * Decodes MsPersonalDetailVo.
     */
    @POST("/scoresearch/searchaveragerlist.html")
    void requestMisScorePersonalDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MsPersonalDetailVo>> callback);

    /**
     * requestMixScoreDetail and requestMixScoreDetailNew decode MsGroupDetailVo from paths ending
     * in groupdetail and groupdetail2.
     */
    @POST("/score/searchScoreGroupdetail.html")
    void requestMixScoreDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MsGroupDetailVo>> callback);

    @POST("/score/searchScoreGroupdetail2.html")
    void requestMixScoreDetailNew(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MsGroupDetailVo>> callback);

    /**
     * Decodes List<MonthModle>.
     */
    @POST("/salary/selectMonths.html")
    void requestMonthList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<MonthModle>>> callback);

    /**
     * /salary/salaryOneList.html is bound to this method, decoding MonthPayListModle, and
     * requestMonthTotal, decoding MonthTotalModle.
     */
    @POST("/salary/salaryOneList.html")
    void requestMonthPay(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MonthPayListModle>> callback);

    /**
     * Second variant on the shared salaryOneList path.
     */
    @POST("/salary/salaryOneList.html")
    void requestMonthTotal(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<MonthTotalModle>> callback);

    /**
     * Decodes ArrayList<EmploeeyVo>.
     */
    @POST("/score/getBPfScorePeolist.html")
    void requestMsGroupMemberSingle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<EmploeeyVo>>> callback);

    /**
     * Decodes VideoModle, the same type requestVideoDetail returns.
     */
    @POST("/tyaccount/getNextVideoDetil.html")
    void requestNextVideoDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<VideoModle>> callback);

    /**
     * Decodes PersonalListModle.
     */
    @POST("/salary/orderSalaryLists.html")
    void requestPersonalList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<PersonalListModle>> callback);

    /**
     * The three prizebuckle list calls decode List<DepartmentEmployee> from three paths.
     */
    @POST("/prizebuckle/list-many-permission.html")
    void requestPrizeBucklePermission(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    @POST("/prizebuckle/list-target-power.html")
    void requestPrizeBucklePermissionAllot(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    @POST("/prizebuckle/list-have-many-permission.html")
    void requestPrizeBucklePermissionNotAllot(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * The payload is a bare Integer.
     */
    @POST("/cztarget/appQuestMoney.html")
    void requestRestCz(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Integer>> callback);

    /**
     * Decodes SalaryList.
     */
    @POST("/salary/list-adjust-payroll-personnel.html")
    void requestSalaryAdjustPayRollList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<SalaryList>> callback);

    /**
     * Decodes List<DepartmentEmployee>.
     */
    @POST("/salary/list-create-salary.html")
    void requestSalaryCreateList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<DepartmentEmployee>>> callback);

    /**
     * Decodes ScoreEventDetailVo.
     */
    @POST("/myscorequerry/getjkEventDetails.html")
    void requestScoreEventDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ScoreEventDetailVo>> callback);

    /**
     * /salary/updateSalaryOne.html is bound to this method, which sends the token only and decodes
     * WagesSetModle, and setCheckPower, which adds the cookie and decodes a raw ReturnVo.
     */
    @POST("/salary/updateSalaryOne.html")
    void requestSetGroup(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<WagesSetModle>> callback);

    /**
     * Decodes SwitchTag.
     */
    @POST("/employee-settings/shake-help-switch-tag.html")
    void requestShakeTag(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<SwitchTag>> callback);

    @POST("/voucher/readSysNotice.html")
    void requestSysMessageRead(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Decodes List<TaskStandardVo>.
     */
    @POST("/target/goTargetInfoJKApply.html")
    void requestTaskStandard(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<List<TaskStandardVo>>> callback);

    @POST("/salary/czMianCheck.html")
    void requestUnCheckPower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * The count arrives as a String payload.
     */
    @POST("/salary/selectSalaryCount.html")
    void requestUnSetNumber(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Object payload.
     */
    @POST("/voucherapply/voucherApply.html")
    void requestUseVoucher(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Decodes VideoModle.
     */
    @POST("/tyaccount/queryVideoById.html")
    void requestVideoDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<VideoModle>> callback);

    /**
     * Decodes PayOrder, the type payOrder returns.
     */
    @POST("/feedback/appShopVideoSave.html")
    void requestVideoPayOrder(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<PayOrder>> callback);

    @POST("/tyaccount/upFabulous.html")
    void requestVideoPress(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Object payload.
     */
    @POST("/voucher/confirmVoucher.html")
    void requestVoucherDeduct(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Decodes VoucherDeductVo.
     */
    @POST("/voucher/powVoucherDetail.html")
    void requestVoucherDeductDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<VoucherDeductVo>> callback);

    /**
     * The payload is a String-to-String map.
     */
    @POST("/voucherapply/totalRowMoney.html")
    void requestVoucherDeductMoneyCount(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<HashMap<String, String>>> callback);

    /**
     * Decodes VoucherVo.
     */
    @POST("/voucher/toclickmakeuse.html")
    void requestVoucherDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<VoucherVo>> callback);

    /**
     * requestVoucherInfoDetail and requestVoucherUseDetail share /voucher/voucherDetail.html and
     * both decode VoucherVo, so they differ only in the map the caller builds.
     */
    @POST("/voucher/voucherDetail.html")
    void requestVoucherInfoDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<VoucherVo>> callback);

    @POST("/voucher/voucherDetail.html")
    void requestVoucherUseDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<VoucherVo>> callback);

    /**
     * /salary/setGroupDays.html is bound to this method, which sends a String map and decodes
     * WorkMonthModle, and updatetWorkDays, which sends a WorkMonthModle and decodes String.
     */
    @POST("/salary/setGroupDays.html")
    void requestWorkDays(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<WorkMonthModle>> callback);

    /**
     * Object payload.
     */
    @POST("/growthlog/submit-close-remind.html")
    void requestWrite(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    @POST("/salary/resetSalary.html")
    void resetSalary(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Raw Map body with cookie and token; decodes List<Organization>.
     */
    @POST("/grant/targetInfolist.html")
    void rewardTaskEmp(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<List<Organization>>> callback);

    /**
     * Object-valued map, so lists can be embedded.
     */
    @POST("/comonwords/saveComonWords.html")
    void saveCheckRemark(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<String>> callback);

    /**
     * Write side of queryCzProjectBFB.
     */
    @POST("/czrank/save-percentage-setting.html")
    void saveCzProjectBFB(@Header("token") String token, @Body SaveProductionBFBBean bfbBean, Callback<ReturnVo<Object>> callback);

    /**
     * Sends no token or cookie, only an EnterpriseInfo.
     */
    @POST("/madia/recordingTimes.html")
    void saveTime(@Body EnterpriseInfo enterpriseInfo, Callback<ReturnVo<String>> callback);

    /**
     * Decodes a String.
     */
    @POST("/tyaccount/saveVideoTime.html")
    void saveVideoPlayTime(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Raw ReturnVo; saveWagesDetailPre sends a WageDetailPre to an updateManagerPre path and
     * decodes WageDetailPreResult.
     */
    @POST("/salary/updateManager.html")
    void saveWagesDetail(@Header("token") String token, @Body WageDetail wageDetail, Callback<ReturnVo> callback);

    /**
     * Typed pre-save counterpart of saveWagesDetail.
     */
    @POST("/salary/updateManagerPre.html")
    void saveWagesDetailPre(@Header("token") String token, @Body WageDetailPre wageDetailPre, Callback<ReturnVo<WageDetailPreResult>> callback);

    /**
     * Decodes WagesGroupListBean.
     */
    @POST("/salary/grouplist.html")
    void searchWagesGroup(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<WagesGroupListBean>> callback);

    /**
     * Decodes a String.
     */
    @POST("/atten/Nocardnotice.html")
    void sendKqCardException(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Decodes a String.
     */
    @POST("/salary/upSalaryCheck.html")
    void sendSalary(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Object payload; useVoucherToEnterprise posts to a sibling voucher path.
     */
    @POST("/voucher/setVouTOOrgId.html")
    void sendVoucherToEnterprise(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Raw ReturnVo.
     */
    @POST("/AppTyYxAccessContorller/doUpdateDistribution.html")
    void setAllotPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    @POST("/sp/setdefaultAudit.html")
    void setApplyDefaultCheckMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/setdefaultSend.html")
    void setApplyDefaultWriteMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Write side of getAwardAuditPeople with a DefaultCheckPeople body.
     */
    @POST("/jkEvent/updatDefaultCheck.html")
    void setAwardAuditPeople(@Header("cookie") String cookie, @Header("token") String token, @Body DefaultCheckPeople checkPeople, Callback<ReturnVo<String>> callback);

    /**
     * Second method on /salary/updateSalaryOne.html, with the cookie header and a raw ReturnVo.
     */
    @POST("/salary/updateSalaryOne.html")
    void setCheckPower(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Raw ReturnVo with cookie and token.
     */
    @POST("/salary/addGroup.html")
    void setCreatePower(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Second method on /salary/selectSalaryList.html, decoding ArrayList<GroupMemberBean>.
     */
    @POST("/salary/selectSalaryList.html")
    void setGroupMember(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<GroupMemberBean>>> callback);

    @POST("/atten/setdefaultAudit.html")
    void setKqDefaultCheckMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/atten/setdefaultSend.html")
    void setKqDefaultWriteMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/employee-settings/set-switch-tag.html")
    void setListSwitchTag(@Header("token") String token, @Body SwitchTagData switchTagData, Callback<ReturnVo<Object>> callback);

    @POST("/growthlog/setAuditpeople.html")
    void setLogDefaultCheckMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/growthlog/setSendpeople.html")
    void setLogDefaultShareMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/score/setWXPfUser.html")
    void setMsUnNeedMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Posts to selectSalaryLists (plural), not the shared selectSalaryList path, and decodes
     * ArrayList<GroupMemberBean>.
     */
    @POST("/salary/selectSalaryLists.html")
    void setPersonWagesList(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<ArrayList<GroupMemberBean>>> callback);

    /**
     * setPlatformCzEvent and setPlatformCzPoint both send a ProductionEvent with cookie and token.
     */
    @POST("/czevent/addPlatform.html")
    void setPlatformCzEvent(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<String>> callback);

    @POST("/czevent/setpoint.html")
    void setPlatformCzPoint(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionEvent czEventInfo, Callback<ReturnVo<String>> callback);

    /**
     * Sends PrizeBuckleSettings and decodes PrizeBuckle.
     */
    @POST("/prizebuckle/prize-buckle-set.html")
    void setPrizeBuckle(@Header("token") String token, @Body PrizeBuckleSettings settings, Callback<ReturnVo<PrizeBuckle>> callback);

    /**
     * Write side of getRankAllowancePrivate.
     */
    @POST("/gdjfAssage/setRankAllowancePrivate.html")
    void setRankAllowancePrivate(@Header("cookie") String cookie, @Header("token") String token, @Body RankAllowancePrivate allowancePrivate, Callback<ReturnVo<RankAllowancePrivate>> callback);

    /**
     * Object-valued map; decodes SpAgent.
     */
    @POST("/spagent/update-sp-agent-apply.html")
    void setTag(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<SpAgent>> callback);

    /**
     * Object-valued map; Object payload.
     */
    @POST("/ticket/confirm-message.html")
    void setTicketMessage(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<Object>> callback);

    /**
     * Object-valued map; decodes SpAgent.
     */
    @POST("/sp/update-sp-extend.html")
    void setuploadImgRule(@Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo<SpAgent>> callback);

    /**
     * Raw ReturnVo.
     */
    @POST("/AppTyYxAccessContorller/stopUpdateDockingList.html")
    void stopReceiverPowerMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Second method on /target/appAddJobGoes.html, adding the cookie header.
     */
    @POST("/target/appAddJobGoes.html")
    void taskAdd(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<String>> callback);

    /**
     * taskAdjust, taskDelete, taskIssue and taskQuery all send a TargetInfo with cookie and token.
     */
    @POST("/target/updateJobGoes.html")
    void taskAdjust(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<String>> callback);

    @POST("/target/deltargetInfo.html")
    void taskDelete(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<String>> callback);

    @POST("/target/appAddSuccess.html")
    void taskIssue(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<String>> callback);

    /**
     * Reads a TargetInfo from the TargetInfo sent.
     */
    @POST("/target/queryTargetInfo.html")
    void taskQuery(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfo targetInfo, Callback<ReturnVo<TargetInfo>> callback);

    /**
     * Decodes a String.
     */
    @POST("/atten/group-save-or-update-pre.html")
    void toCommitBefore(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Object-valued map with cookie; raw ReturnVo.
     */
    @POST("/salary/set-oa-salary-black.html")
    void toCommitPayRoll(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, Object> params, Callback<ReturnVo> callback);

    /**
     * Decodes CzInvalidCheckData.
     */
    @POST("/czrank/countCzResponsibility.html")
    void toCzInvalidCheck(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<CzInvalidCheckData>> callback);

    /**
     * toLogin, toLoginCode and toWeChatLogin send a UserInfo with no token or cookie and decode
     * LogiResultVo, the type getUserInfo also returns.
     */
    @POST("/system/appTologinNew.html")
    void toLogin(@Body UserInfo userInfo, Callback<ReturnVo<LogiResultVo>> callback);

    @POST("/system/checkLoginCode.html")
    void toLoginCode(@Body UserInfo userInfo, Callback<ReturnVo<LogiResultVo>> callback);

    /**
     * Sends a ProductionValue and decodes Object.
     */
    @POST("/czrank/czResponsibilityReddotDel.html")
    void toReadProduction(@Header("cookie") String cookie, @Header("token") String token, @Body ProductionValue productionValue, Callback<ReturnVo<Object>> callback);

    /**
     * Sends an EnterpriseInfo with no headers and decodes LogiResultVo.
     */
    @POST("/system/appToRegister.html")
    void toRegister(@Body EnterpriseInfo user, Callback<ReturnVo<LogiResultVo>> callback);

    /**
     * Same ZhouQiWeekDetailVo body as addOrUpdateCycleShift, pre-update path.
     */
    @POST("/atten/update-cycle-shift-pre.html")
    void toUpdatePre(@Header("token") String token, @Body ZhouQiWeekDetailVo weekDetailVo, Callback<ReturnVo<String>> callback);

    /**
     * No headers; same shape as toLogin.
     */
    @POST("/system/weixinLogin.html")
    void toWeChatLogin(@Body UserInfo userInfo, Callback<ReturnVo<LogiResultVo>> callback);

    /**
     * Shared peoplesManager variant decoding String.
     */
    @POST("/atten/peoplesManager.html")
    void unNeedKqMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateTransferApply.html")
    void updateApplyChangeWorkDetail(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateAuditpeople.html")
    void updateApplyCheckMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateOutApply.html")
    void updateApplyGoOut(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateSpGoodsApply.html")
    void updateApplyGoodsGet(@Header("token") String token, @Body GoodsCommitVo goodsCommitVo, Callback<ReturnVo<String>> callback);

    @POST("/sp/updatepatchCardApply.html")
    void updateApplyKq(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateVacationApply.html")
    void updateApplyLeave(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateOverTimeApply.html")
    void updateApplyOverTime(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateDoNotPostApply.html")
    void updateApplyTaskDown(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * The body is a map whose values are lists of ApplyTypeV, so it serializes to a JSON object
     * holding arrays.
     */
    @POST("/sp/functionSetlist.html")
    void updateApplyType(@Header("token") String token, @Body HashMap<String, ArrayList<ApplyTypeV>> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateSendpeople.html")
    void updateApplyWriteMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Decodes a String.
     */
    @POST("/sp/updateAuditSendpeople.html")
    void updateApplyWriteOrCheckMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateTravelApply.html")
    void updateBussinessTrip(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/czapply/save-like-detail.html")
    void updateCZLike(@Header("token") String token, @Body JkLikeBean like, Callback<ReturnVo<String>> callback);

    /**
     * Raw ReturnVo.
     */
    @POST("/cztarget/appListSet.html")
    void updateCzProSetting(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo> callback);

    /**
     * Second method on /czevent/eventManager.html, decoding String.
     */
    @POST("/czevent/eventManager.html")
    void updateCzStandardMng(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Object payload.
     */
    @POST("/tyaccount/addLongTime.html")
    void updateDurationTime(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * The parameter named enterpriseInfo is a String map, not an EnterpriseInfo object.
     */
    @POST("/system/updateentname.html")
    void updateEnterpriseInfo(@Header("token") String token, @Body HashMap<String, String> enterpriseInfo, Callback<ReturnVo<String>> callback);

    @POST("/exam/updateExamPoticIdlist.html")
    void updateExamPageState(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Object payload.
     */
    @POST("/exam/ExamTopicApp.html")
    void updateExamState(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Write side of requestFastAttenSetting.
     */
    @POST("/atten/saveOrUpdateSpeed.html")
    void updateFastAttenSetting(@Header("token") String token, @Body KqFastSettingVo fastSettingVo, Callback<ReturnVo<String>> callback);

    /**
     * Object payload.
     */
    @POST("/score/updatePfScore.html")
    void updateGroupMsModle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Decodes a String.
     */
    @POST("/empinfo/updatehomeimg.html")
    void updateIconPower(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/jkaudit/save-like-detail.html")
    void updateJkLike(@Header("token") String token, @Body JkLikeBean like, Callback<ReturnVo<String>> callback);

    @POST("/sp/updateSpAttendanceWorkday.html")
    void updateKqChange(@Header("token") String token, @Body AddOrUpdateKqChange kqChange, Callback<ReturnVo<String>> callback);

    /**
     * The body is a map whose values are lists of PlanDateVo; the saved plan decodes as KqPlanVo.
     */
    @POST("/atten/SetGroupPlan.html")
    void updateKqPlan(@Header("token") String token, @Body HashMap<String, List<PlanDateVo>> params, Callback<ReturnVo<KqPlanVo>> callback);

    /**
     * Sends a KqRuleVo, the type queryKqRule lists.
     */
    @POST("/atten/updateAttendanceRewardRule.html")
    void updateKqRule(@Header("token") String token, @Body KqRuleVo kqRuleVo, Callback<ReturnVo<String>> callback);

    /**
     * Raw Map with cookie and token; Object payload.
     */
    @POST("/spagent/save-vacation-apply-type.html")
    void updateLeaveType(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<Object>> callback);

    /**
     * Object payload.
     */
    @POST("/growthlog/updateLogReadStatus.html")
    void updateLogAnnotateReadAllState(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    @POST("/peo/addloggroup.html")
    void updateLogCreateMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    @POST("/growthlog/updateLog.html")
    void updateLogDetail(@Header("token") String token, @Body LogAddVo addVo, Callback<ReturnVo<String>> callback);

    /**
     * Sends a LogRemakVo and decodes Object.
     */
    @POST("/growthlog/updateWord.html")
    void updateLogRemark(@Header("token") String token, @Body LogRemakVo remakVo, Callback<ReturnVo<Object>> callback);

    @POST("/peo/noLogSetOk.html")
    void updateLogUnNeedMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * Same MsGroupDetailVo body as addMixScoreGroup, update path.
     */
    @POST("/score/updateScoreGroup.html")
    void updateMixScoreGroup(@Header("token") String token, @Body MsGroupDetailVo msGroupDetailVo, Callback<ReturnVo<Object>> callback);

    @POST("/score/updateaddPFflag.html")
    void updateMsGroupCreateMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    @POST("/score/setXQPfUser.html")
    void updateMsGroupDetailMember(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * /score/updatePfScoreMB.html is bound to this method, which sends a String map, and
     * updateMsModle1, which sends a ModleItemVo; both decode Object.
     */
    @POST("/score/updatePfScoreMB.html")
    void updateMsModle(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Typed-body variant on the shared updatePfScoreMB path.
     */
    @POST("/score/updatePfScoreMB.html")
    void updateMsModle1(@Header("token") String token, @Body ModleItemVo modleItemVo, Callback<ReturnVo<Object>> callback);

    /**
     * Sends an UpdatePassword as JSON with cookie and token; updatePasswordWithoutToken posts to
     * the same path as form fields with no headers.
     */
    @POST("/system/appUpdatePassword.html")
    void updatePassword(@Header("cookie") String cookie, @Header("token") String token, @Body UpdatePassword param, Callback<ReturnVo<String>> callback);

    /**
     * Form-encoded, so userAccount, oldPassword and newPassword go as URL-encoded fields and no
     * session header is sent.
     */
    @FormUrlEncoded
    @POST("/system/appUpdatePassword.html")
    void updatePasswordWithoutToken(@Field("userAccount") String userAccount, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, Callback<ReturnVo<String>> callback);

    /**
     * JkTargetTongJi is both the body and the payload, the same type requestJkTaskDetail returns.
     */
    @POST("/grant/jkTaskAddorUpdate.html")
    void updateRewardTask(@Header("cookie") String cookie, @Header("token") String token, @Body JkTargetTongJi params, Callback<ReturnVo<JkTargetTongJi>> callback);

    @POST("/target/updateTargetInfoStatu.html")
    void updateTaskstate(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<String>> callback);

    /**
     * TargetInfoTemplate is both the body and the payload.
     */
    @POST("/target/updateTargetTemplate.html")
    void updateTemplate(@Header("cookie") String cookie, @Header("token") String token, @Body TargetInfoTemplate templateInfo, Callback<ReturnVo<TargetInfoTemplate>> callback);

    /**
     * Raw Map with cookie and token; decodes UpdateHint.
     */
    @POST("/description/serverupdate.html")
    void updatehint(@Header("cookie") String cookie, @Header("token") String token, @Body Map params, Callback<ReturnVo<UpdateHint>> callback);

    /**
     * Same AddOrUpdateKqChange body as addClockKqChange, update path.
     */
    @POST("/sp/updateSpAttendanceCardtime.html")
    void updatelockKqChange(@Header("token") String token, @Body AddOrUpdateKqChange kqChange, Callback<ReturnVo<String>> callback);

    /**
     * Second method on /salary/setGroupDays.html, sending a WorkMonthModle.
     */
    @POST("/salary/setGroupDays.html")
    void updatetWorkDays(@Header("token") String token, @Body WorkMonthModle workMonthModle, Callback<ReturnVo<String>> callback);

    /**
     * Multipart: the file travels as a part named filename, path goes into the URL query, and the
     * enctype value is sent as an ordinary header while Retrofit sets the multipart content type
     * itself.
     */
    @Multipart
    @POST("/NewSysUpload/upload.html")
    void uploadAudio(@Header("token") String token, @Header("enctype") String enctype, @Part("filename") TypedFile file, @Query("path") String path, Callback<ReturnVo<String>> callback);

    /**
     * uploadAwardImage, uploadImage and uploadImagePath have the same shape on three /fileupoad/
     * paths; the Java parameter path is sent as the folder query value and the payload decodes as
     * ImagePath.
     */
    @Multipart
    @POST("/fileupoad/uploadGrantImage.html")
    void uploadAwardImage(@Header("cookie") String cookie, @Header("token") String token, @Header("enctype") String enctype, @Part("filename") TypedFile file, @Query("folder") String path, Callback<ReturnVo<ImagePath>> callback);

    /**
     * Same shape as uploadAwardImage on the employee image path.
     */
    @Multipart
    @POST("/fileupoad/uploadEmplImage.html")
    void uploadImage(@Header("cookie") String cookie, @Header("token") String token, @Header("enctype") String enctype, @Part("filename") TypedFile file, @Query("folder") String path, Callback<ReturnVo<ImagePath>> callback);

    /**
     * Same shape as uploadAwardImage on the feedback path.
     */
    @Multipart
    @POST("/fileupoad/uploadfeedback.html")
    void uploadImagePath(@Header("cookie") String cookie, @Header("token") String token, @Header("enctype") String enctype, @Part("filename") TypedFile file, @Query("folder") String path, Callback<ReturnVo<ImagePath>> callback);

    /**
     * The file part here is named file, not filename as in the other uploads, and no enctype
     * header is sent.
     */
    @Multipart
    @POST("/atten/updateMDimag.html")
    void uploadKqFacePic(@Header("token") String token, @Part("file") TypedFile file, Callback<ReturnVo<String>> callback);

    @POST("/NewSysUpload/upload.html")
    void uploadMoreFile(@Header("token") String token, @Body MultipartTypedOutput files, @Query("path") String path, Callback<ReturnVo<String>> callback);

    /**
     * Object payload.
     */
    @POST("/voucher/usrvoucher.html")
    void useVoucherToEnterprise(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<Object>> callback);

    /**
     * Decodes WagesSetModle with cookie and token.
     */
    @POST("/salary/salaryManager.html")
    void wagesManagerDetail(@Header("cookie") String cookie, @Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<WagesSetModle>> callback);

    /**
     * Decodes QueryConditionModle.
     */
    @POST("/salary/selectGroupsDep.html")
    void wagesQueryCondition(@Header("token") String token, @Body HashMap<String, String> params, Callback<ReturnVo<QueryConditionModle>> callback);

    /**
     * No headers; the payload is a String.
     */
    @POST("/payorder/getOrderStr.html")
    void zhiPayOrder(@Body PayOrder payOrder, Callback<ReturnVo<String>> callback);

    /**
     * Adds cookie and token and decodes a String, unlike zhiPayOrder.
     */
    @POST("/payorder/getUpgradeOrderStr.html ")
    void zhiRenewOrder(@Header("cookie") String cookie, @Header("token") String token, @Body RenewVersion renewVersion, Callback<ReturnVo<String>> callback);
}
