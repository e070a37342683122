/*
 * Wraps the YqApi Retrofit interface so screens can reach the backend with a request object and a
 * Callback. Each instance method either passes a caller-built object through or fills a new one
 * from simple arguments. It usually adds the session cookie and token read from YqApplication at
 * call time, and Retrofit later reports success or failure through the callback. All business
 * methods get their proxy from getEndpoint, which builds a new adapter on every call. The two
 * location methods at the end use getGpsEndpoint, which targets a fixed map host. The static
 * getAPIService and getGpsApiService keep lazily built proxies in static fields that the instance
 * methods do not use, and the two share the restAdapter field.
 */
package com.mivara.app.yiqi.base;

import android.util.Log;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.account_mng.entity.DayPeople;
import com.mivara.app.account_mng.entity.FindPassword;
import com.mivara.app.account_mng.entity.Group;
import com.mivara.app.account_mng.entity.MorePeopleDay;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.QuestionRoot;
import com.mivara.app.account_mng.entity.RadipCommit;
import com.mivara.app.account_mng.entity.TokenCode;
import com.mivara.app.home.bean.ProductionBFBBean;
import com.mivara.app.home.bean.SaveProductionBFBBean;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_contact.entity.Childrendepartments;
import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.entity.Duty;
import com.mivara.app.home.part_contact.entity.EmployeeInfoData;
import com.mivara.app.home.part_contact.entity.Role;
import com.mivara.app.home.tools.EmpBeans;
import com.mivara.app.home.tools.EmpInfoBean;
import com.mivara.app.home.tools.EmpLoyee;
import com.mivara.app.home.tools.GpsAddress;
import com.mivara.app.home.tools.GpsPoisBean;
import com.mivara.app.home.tools.GpsReturnVo;
import com.mivara.app.home.tools.MyOptBean;
import com.mivara.app.part_cz.cz_audit.entity.DefaultMember;
import com.mivara.app.part_cz.cz_audit.entity.EmpProductionDeatil;
import com.mivara.app.part_cz.cz_audit.entity.EmpProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionFinance;
import com.mivara.app.part_cz.cz_audit.entity.ProductionIntent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionRank;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_oa.oa_schedule.entity.Comment;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeetingPeople;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.part_score.score_standard.enity.DefaultCheckPeople;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.entity.AccountInfo;
import com.mivara.app.yiqi.entity.AppSource;
import com.mivara.app.yiqi.entity.Description;
import com.mivara.app.yiqi.entity.EmpBean;
import com.mivara.app.yiqi.entity.FeedBack;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.JKTarget;
import com.mivara.app.yiqi.entity.JkApply;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.JkLikeBean;
import com.mivara.app.yiqi.entity.LogiResultVo;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.entity.Organization;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.entity.ProductionRankResultVo;
import com.mivara.app.yiqi.entity.QrCode;
import com.mivara.app.yiqi.entity.RankAllowancePrivate;
import com.mivara.app.yiqi.entity.RankResultVo;
import com.mivara.app.yiqi.entity.RankTypeBean;
import com.mivara.app.yiqi.entity.RenewVersion;
import com.mivara.app.yiqi.entity.TyHelp;
import com.mivara.app.yiqi.entity.UpDateHistory;
import com.mivara.app.yiqi.entity.UpdateHint;
import com.mivara.app.yiqi.entity.UpdatePassword;
import com.mivara.app.yiqi.entity.UserInfo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.TargetInfo;
import com.mivara.app.yiqi.utils.JsonFormat;
import com.mivara.app.yiqi.utils.LogUtils;
import com.mivara.app.yiqi.utils.VersionUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * Holds no instance fields, so any number of instances behave the same; every instance method ends
 * in one asynchronous YqApi call and returns before the response arrives.
 */
public class YqApiClient {

    /**
     * Read when the class initializes; getAPIService and getEndpoint both use it as the endpoint,
     * and their interceptors log it on every request.
     */
    private static String API_URL = YqConstants.API_URL;
    /**
     * Written by both static getters: the first one to build sets it and the other overwrites it
     * when it builds, so after both have run it refers to the map-host adapter. The proxies
     * already stored in api and gpsApi were each created from their own adapter and are not
     * rebuilt.
     */
    private static RestAdapter restAdapter;
    /**
     * Null until the first getAPIService call, then the same proxy is returned for the rest of the
     * process.
     */
    private static YqApi api;
    /**
     * Built from the same YqApi interface as api but bound to the map host, so which of its
     * methods are usable depends on the paths declared in YqApi.
     */
    private static YqApi gpsApi;
    /**
     * Builds the backend proxy only on the first call, when api is null; later calls skip the
     * builder and return the cached proxy, so changes to API_URL after that first build have no
     * effect on it.
     */
    public static YqApi getAPIService() {
        if (api == null) {
            // Configures endpoint, per-request headers, logger, log level and error handler before
            // build; the adapter is stored in the shared restAdapter field and then turned into
            // the proxy.
            restAdapter = new RestAdapter.Builder()
                    .setEndpoint(API_URL)
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public void intercept(RequestFacade requestFacade) {
                            // Runs once per request made through this proxy, so the configured
                            // endpoint shows up in the log for every call.
                            LogUtils.e("当前请求接口", API_URL);
                            // Both headers are added on each request; the version string is
                            // fetched from VersionUtil at request time rather than once at build
                            // time.
                            requestFacade.addHeader("appSource", "android");
                            requestFacade.addHeader("appVersion", VersionUtil.getAppVersion());
                        }
                    })
                    .setLog(new RestAdapter.Log() {
                        @Override
                        public void log(String s) {
                            // Retrofit only hands text to this logger when the log level is above
                            // NONE, so with the level set below it this formatter is not reached.
                            LogUtils.e("当前请求数据", JsonFormat.format(s));
                        }
                    })
                    .setLogLevel(RestAdapter.LogLevel.NONE)
                    .setErrorHandler((error) -> {
                        // Returning the RetrofitError as-is leaves it unchanged, the same outcome
                        // as Retrofit's default handler, so Callback.failure receives the original
                        // error.
                        return error;
                    })
                    .build();
            api = restAdapter.create(YqApi.class);
        }
        return api;
    }

    /**
     * gps请求Api
     * @return
     */
    public static YqApi getGpsApiService(){
        // Same lazy pattern as getAPIService but for the map host; its interceptor adds no
        // headers, unlike getGpsEndpoint, which adds browser-style User-Agent and Referer headers.
        if (gpsApi == null) {
            // Overwrites the shared restAdapter field, replacing whatever getAPIService stored
            // there.
            restAdapter = new RestAdapter.Builder()
                    .setEndpoint("http://api.tianditu.gov.cn")
                    .setRequestInterceptor(new RequestInterceptor() {
                        // Left empty, so requests through gpsApi carry neither the
                        // appSource/appVersion headers nor the headers set in getGpsEndpoint.
                        @Override
                        public void intercept(RequestFacade requestFacade) {
                        }
                    })
                    .setLog(new RestAdapter.Log() {
                        @Override
                        public void log(String s) {
                            LogUtils.e("当前请求数据", JsonFormat.format(s));
                        }
                    })
                    .setLogLevel(RestAdapter.LogLevel.NONE)
                    .setErrorHandler((error) -> {
                        return error;
                    })
                    .build();
            gpsApi = restAdapter.create(YqApi.class);
        }
        return gpsApi;
    }

    /**
     * Builds a new RestAdapter and proxy on each call, so every business request uses a fresh
     * adapter. Its headers match getAPIService, but it logs through android.util.Log instead of
     * LogUtils and sets no error handler, leaving Retrofit's default handling.
     */
    private YqApi getEndpoint() {
        return new RestAdapter.Builder()
                .setEndpoint(API_URL)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade requestFacade) {
                        // Logged at error level for every request, tagged with the label shown.
                        LogUtils.e("当前请求接口", API_URL);
                        requestFacade.addHeader("appSource", "android");
                        // Header values are read per request, so a version change is picked up
                        // without rebuilding anything.
                        requestFacade.addHeader("appVersion", VersionUtil.getAppVersion());
                    }
                })
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String s) {
                        // Uses android.util.Log directly, so LogUtils settings do not apply here;
                        // with the level at NONE Retrofit does not call it.
                        Log.e("当前请求数据", JsonFormat.format(s));
                    }
                })
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build()
                .create(YqApi.class);
    }

    /**
     * 请求gps定位接口对象
     * @return
     */
    private YqApi getGpsEndpoint() {
        // Builds a new map-host proxy per call. It attaches fixed User-Agent and Referer headers
        // and sets FULL logging, but the logger below discards every line.
        return new RestAdapter.Builder()
                .setEndpoint("http://api.tianditu.gov.cn")
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade requestFacade) {
                        // Both values are fixed strings added to every map-host request from this
                        // builder; the Referer matches the endpoint host.
                        requestFacade.addHeader("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36");
                        requestFacade.addHeader("Referer","http://api.tianditu.gov.cn");
                    }
                })
                .setLog(new RestAdapter.Log() {
                    // Empty body: FULL logging makes Retrofit produce request and response text,
                    // and this method drops all of it.
                    @Override
                    public void log(String s) {
                    }
                })
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build()
                .create(YqApi.class);
    }


    /**
     * 判断是否存在，存在直接登进
     *
     * @param userinfo
     * @param cb
     */
    public void toLogin(UserInfo userinfo, Callback<ReturnVo<LogiResultVo>> cb) {
        // Sends only the UserInfo body with no cookie or token, so it works before any session
        // values are stored in YqApplication.
        getEndpoint().toLogin(userinfo, cb);
    }

    /**
     * 判断是否存在，存在直接登进  验证码登录
     */
    public void toLoginCode(UserInfo userinfo, Callback<ReturnVo<LogiResultVo>> cb) {
        // Same shape as toLogin but calls the separate code-based login endpoint; the result type
        // is the same LogiResultVo wrapper.
        getEndpoint().toLoginCode(userinfo, cb);
    }

    public void toWeChatLogin(UserInfo userinfo, Callback<ReturnVo<LogiResultVo>> cb) {
        // Passes the UserInfo unchanged with no session values; any third-party login data must
        // already be inside it.
        getEndpoint().toWeChatLogin(userinfo, cb);
    }

    /**
     * 获取用户信息
     *
     * @param cb
     */
    public void getUserInfor(Callback<ReturnVo<LogiResultVo>> cb) {
        // The last argument is the current time in milliseconds since the epoch converted to a
        // decimal string, so it differs on each call; cookie and token are read from YqApplication
        // at this moment.
        getEndpoint().getUserInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), new Date().getTime() + "", cb);
    }

    /**
     * 启动视屏加载
     *
     * @param cb
     */
    public void lodingvideo(Callback<ReturnVo<String>> cb) {
        // Sends cookie and token only; the response payload is a plain String inside ReturnVo.
        getEndpoint().lodingvideo(YqApplication.userCookie, YqApplication.getToken().getToken(), cb);
    }

    public void saveTime(EnterpriseInfo enterpriseInfo, Callback<ReturnVo<String>> cb) {
        // Sends the caller's EnterpriseInfo without cookie or token.
        getEndpoint().saveTime(enterpriseInfo, cb);
    }

    public void getcomplete(String employeeid, Callback<ReturnVo<JKTarget>> cb) {
        // Only employeeid is set; every other EmployeeInfo field keeps its default, so the server
        // receives just that id as meaningful input.
        EmployeeInfo employeeInfo = new EmployeeInfo();
        employeeInfo.setEmployeeid(employeeid);
        getEndpoint().getcomplete(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, cb);
    }

    public void getSorce(String employeeid, Callback<ReturnVo<JKTarget>> cb) {
        // Same request shape as getcomplete, with the id wrapped in an otherwise empty
        // EmployeeInfo, but sent to a different endpoint.
        EmployeeInfo employeeInfo = new EmployeeInfo();
        employeeInfo.setEmployeeid(employeeid);
        getEndpoint().getSorce(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, cb);
    }

    /**
     * 检测更新
     *
     * @param cb
     */
    public void updatehint(Callback<ReturnVo<UpdateHint>> cb) {
        // A new empty HashMap is passed as the request argument, so nothing beyond the cookie and
        // token describes the request.
        getEndpoint().updatehint(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), cb);
    }

    /**
     * 获取组人员
     *
     * @param
     */

    public void getGroupMemner(String groupid, Callback<ReturnVo<List<Group>>> callback) {
        // Wraps the id in a new Group with only groupid set; a null id is passed through
        // unchanged.
        Group group = new Group();
        group.setGroupid(groupid);
        getEndpoint().getGroupMemner(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
    }

    /**
     * 创建组
     *
     * @param
     */
    public void createGroup(String groupname, Callback<ReturnVo<String>> callback) {
        // Only the group name is set on the new Group; the id is left for the server response to
        // decide.
        Group basegroup = new Group();
        basegroup.setGroupName(groupname);
        getEndpoint().createGroup(YqApplication.userCookie, YqApplication.getToken().getToken(), basegroup, callback);
    }

    /**
     * 人员添加
     */
    public void getAddUsers(String groupid, Callback<ReturnVo<List<EmployeeInfo>>> callback) {
        // Same single-field Group as getGroupMemner; returns the employees offered for adding.
        Group group = new Group();
        group.setGroupid(groupid);
        getEndpoint().getAddUsers(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
    }

    /**
     * 人员删除
     */
    public void getDeleteUsers(String groupid, Callback<ReturnVo<List<EmployeeInfo>>> callback) {
        // Mirrors getAddUsers with the same single-field Group, but calls the deletion candidates
        // endpoint.
        Group group = new Group();
        group.setGroupid(groupid);
        getEndpoint().getDeleteUsers(YqApplication.userCookie, YqApplication.getToken().getToken(), group, callback);
    }


    /**
     * 添加人员
     *
     * @param
     */
    public void addUsers(Group basegroup, Callback<ReturnVo<String>> callback) {
        // Unlike the getters above, the caller's fully built Group is sent as-is, so it must
        // already carry the group id and members to add.
        getEndpoint().addUsers(YqApplication.userCookie, YqApplication.getToken().getToken(), basegroup, callback);
    }

    /**
     * 删除人员
     *
     * @param
     */
    public void delUsers(Group basegroup, Callback<ReturnVo<String>> callback) {
        // Takes a caller-built Group like addUsers; nothing is filled in here.
        getEndpoint().delUsers(YqApplication.userCookie, YqApplication.getToken().getToken(), basegroup, callback);
    }


    public void checkPassword(@Query("account") String account, @Query("password") String password, Callback<ReturnVo<String>> callback) {
        getEndpoint().checkPassword(account, password, callback);
    }

    public void loginOut(Callback<ReturnVo<String>> callback) {
        // Sends the current cookie and token; nothing in this class clears the values stored in
        // YqApplication afterward.
        getEndpoint().loginOut(YqApplication.userCookie, YqApplication.getToken().getToken(), callback);
    }


    public void uploadImage(File path, String folder, Callback<ReturnVo<ImagePath>> callback) {
        // The file is labeled image/jpeg whatever its actual content. The content type string and
        // folder name are passed as separate arguments next to the file and the session values.
        TypedFile file = new TypedFile("image/jpeg", path);
        getEndpoint().uploadImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", file, folder, callback);
    }

    public void uploadImagePath(File path, String folder, Callback<ReturnVo<ImagePath>> callback) {
        // Same packaging as uploadImage (jpeg-labeled TypedFile, multipart string, folder), sent
        // to the path-returning upload endpoint.
        TypedFile file = new TypedFile("image/jpeg", path);
        getEndpoint().uploadImagePath(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", file, folder, callback);
    }

    public void uploadAwardImage(File path, String folder, Callback<ReturnVo<ImagePath>> callback) {
        // Identical packaging to uploadImage, sent to the award-image endpoint.
        TypedFile file = new TypedFile("image/jpeg", path);
        getEndpoint().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", file, folder, callback);
    }

    public void feedBackSave(FeedBack fb, Callback<ReturnVo<String>> callback) {
        // Caller's FeedBack is sent unchanged with the session values.
        getEndpoint().feedBackSave(YqApplication.userCookie, YqApplication.getToken().getToken(), fb, callback);
    }

    public void queryDescription(Callback<ReturnVo<Description>> callback) {
        // A new AppSource with default field values is the whole request body; no caller input is
        // involved.
        AppSource appSource = new AppSource();
        getEndpoint().queryDescription(YqApplication.userCookie, YqApplication.getToken().getToken(), appSource, callback);
    }

    public void toRegister(EnterpriseInfo enterpriseInfo, Callback<ReturnVo<LogiResultVo>> callback) {
        // Registration sends the EnterpriseInfo with no session values, since none may exist yet.
        getEndpoint().toRegister(enterpriseInfo, callback);
    }

    public void getVerificationCode(AccountInfo accountInfo, Callback<ReturnVo<TokenCode>> callback) {
        // Sends only the caller's AccountInfo; the TokenCode returned carries data the later
        // verification step consumes.
        getEndpoint().getVerificationCode(accountInfo, callback);
    }

    public void getVerificationCodeUnSafe(AccountInfo accountInfo, Callback<ReturnVo<TokenCode>> callback) {
        // Same arguments and result type as getVerificationCode, sent to the separate endpoint the
        // interface method names.
        getEndpoint().getVerificationCodeUnSafe(accountInfo, callback);
    }

    public void getLoginCode(AccountInfo accountInfo, Callback<ReturnVo<TokenCode>> callback) {
        // Requests a code for code-based login; pairs with toLoginCode above.
        getEndpoint().getLoginCode(accountInfo, callback);
    }

    public void checkVerificationCode(String accessToken, String code, Callback<ReturnVo<TokenCode>> callback) {
        // Packs the access token and code into a new TokenCode. This call sends the cookie but not
        // the stored session token, so the accessToken argument is what ties the code to its
        // request.
        TokenCode tc = new TokenCode();
        tc.setAccessToken(accessToken);
        tc.setCode(code);
        getEndpoint().checkVerificationCode(YqApplication.userCookie, tc, callback);
    }

    public void updatePassword(String userAccount, String oldPassword, String newPassword, Callback<ReturnVo<String>> callback) {
        // All three fields are set before sending; the request also carries the current cookie and
        // token.
        UpdatePassword updatePassword = new UpdatePassword();
        updatePassword.setUserAccount(userAccount);
        updatePassword.setNewPassword(newPassword);
        updatePassword.setOldPassword(oldPassword);
        getEndpoint().updatePassword(YqApplication.userCookie, YqApplication.getToken().getToken(), updatePassword, callback);
    }

    public void updatePasswordWithoutToken(String userAccount, String oldPassword, String newPassword, Callback<ReturnVo<String>> callback) {
        // Passes the three strings directly with no cookie or token, so it can run without a
        // stored session.
        getEndpoint().updatePasswordWithoutToken(userAccount, oldPassword, newPassword, callback);
    }

    public void findPassword(String userAccount, String newPassword, String accessToken, Callback<ReturnVo<String>> callback) {
        // The accessToken comes from the caller, not from YqApplication, and the request sends no
        // cookie or stored token.
        FindPassword fp = new FindPassword();
        fp.setAccessToken(accessToken);
        fp.setNewPassword(newPassword);
        fp.setUserAccount(userAccount);
        getEndpoint().findPassword(fp, callback);
    }

    public void getScoreDeailList(JfQueryRank jf, Callback<ReturnVo<Page<JfQueryRank>>> callback) {
        // The JfQueryRank doubles as filter and paging input; results come back wrapped in a Page.
        getEndpoint().getScoreDeailList(YqApplication.userCookie, YqApplication.getToken().getToken(), jf, callback);
    }

    public void getRankAllowancePrivate(Callback<ReturnVo<RankAllowancePrivate>> callback) {
        // No request body beyond the session values; the current setting comes back as
        // RankAllowancePrivate.
        getEndpoint().getRankAllowancePrivate(YqApplication.userCookie, YqApplication.getToken().getToken(), callback);
    }

    public void setRankAllowancePrivate(RankAllowancePrivate rankAllowancePrivate, Callback<ReturnVo<RankAllowancePrivate>> callback) {
        // Sends the caller's object and gets the stored object back in the same type.
        getEndpoint().setRankAllowancePrivate(YqApplication.userCookie, YqApplication.getToken().getToken(), rankAllowancePrivate, callback);
    }

    public void getScoreRankList(JfQueryRank jfRank, Callback<ReturnVo<RankResultVo>> callback) {
        // Same JfQueryRank input type as getScoreDeailList, but the result is a RankResultVo
        // rather than a page.
        getEndpoint().getScoreRankList(YqApplication.userCookie, YqApplication.getToken().getToken(), jfRank, callback);
    }

    /**
     * 请假申请,临时申请,调休申请,员工外出登记,考勤更改,考勤申请 审核人员选择
     */
    public void leaveApplyAuditorChoose(Callback<ReturnVo<List<EmployeeInfo>>> callback) {
        // Passes the token and an empty map but no cookie, unlike absenceApplyAuditorChoose just
        // below.
        getEndpoint().leaveApplyAuditorChoose(YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    public void absenceApplyAuditorChoose(Callback<ReturnVo<List<EmployeeInfo>>> callback) {
        // Same empty-map request as leaveApplyAuditorChoose but also sends the cookie.
        getEndpoint().absenceApplyAuditorChoose(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    public void getTaskRemindList(String rows, TargetInfo targetInfo, Callback<ReturnVo<Page<TargetInfo>>> callback) {
        // rows is passed as a separate string argument next to the TargetInfo filter.
        getEndpoint().getTaskRemindList(YqApplication.userCookie, YqApplication.getToken().getToken(), rows, targetInfo, callback);
    }

    public void getTargetList(Callback<ReturnVo<List<Organization>>> callback) {
        // Empty-map request; the result is a list of Organization entries.
        getEndpoint().getTargetList(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    public void getKqChangeTargetList(Callback<ReturnVo<List<Organization>>> callback) {
        // Same shape as getTargetList, sent to a different endpoint.
        getEndpoint().getKqChangeTargetList(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }


    public void updateTemplate(TargetInfoTemplate parm, Callback<ReturnVo<TargetInfoTemplate>> callback) {
        // The response returns the template in the same type that was sent.
        getEndpoint().updateTemplate(YqApplication.userCookie, YqApplication.getToken().getToken(), parm, callback);
    }

    public void queryTemplate(Callback<ReturnVo<TargetInfoTemplate>> callback) {
        // Empty-map request returning one TargetInfoTemplate.
        getEndpoint().queryTemplate(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    /**
     * 获取排名类型列表
     */
    public void getRankTypeList(Callback<ReturnVo<List<RankTypeBean>>> callback) {
        // The interface method is named geRankTypeList, unlike this wrapper; a rename must change
        // both.
        getEndpoint().geRankTypeList(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    /**
     * 激励申请，到达人员
     */
    public void getRewardArrivalArranger(JkEvent myJkevent, Callback<ReturnVo<List<DepartmentEmployee>>> callback) {
        // Sends the caller's JkEvent as the filter; the result is a list of department employees.
        getEndpoint().getRewardArrivalArranger(YqApplication.userCookie, YqApplication.getToken().getToken(), myJkevent, callback);
    }

    /**
     * 通讯录
     */
    public void getDepartmentEmployeesList(Contacts contacts, Callback<ReturnVo<List<DepartmentEmployee>>> callback) {
        // The Contacts object is the query filter for the employee list.
        getEndpoint().getDepartmentEmployeesList(YqApplication.userCookie, YqApplication.getToken().getToken(), contacts, callback);
    }

    public void getDepartment(Callback<ReturnVo<List<Childrendepartments>>> callback) {
        // Empty-map request returning the department list.
        getEndpoint().getDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    /**
     * 获取本地通讯录组织架构
     */
    public void getMinDepartment(Callback<ReturnVo<List<MinDepartment>>> callback) {
        // Same empty-map request shape as getDepartment but returns MinDepartment entries.
        getEndpoint().getMinDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }


    /**
     * 新增，更新部门
     */
    public void addOrUpdataDepartment(Organization organization, Callback<ReturnVo<List<Childrendepartments>>> callback) {
        // One call covers both create and update; what the server does depends on the fields set
        // on the Organization.
        getEndpoint().addOrUpdataDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), organization, callback);
    }

    /**
     * 删除部门
     */
    public void delDepartment(Organization organization, Callback<ReturnVo<List<Childrendepartments>>> callback) {
        // Returns the department list in the same type as addOrUpdataDepartment.
        getEndpoint().delDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), organization, callback);
    }


    /**
     * 员工管理busn
     */

    /**
     * 新增，更新成员
     */
    public void addOrUpdataEmployee(EmployeeInfo employeeInfo, Callback<ReturnVo<EmployeeInfo>> callback) {
        // Create and update go through the same call, decided by the fields the caller set on
        // EmployeeInfo.
        getEndpoint().addOrUpdataEmployee(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, callback);
    }

    /**
     * 删除员工
     */
    public void delEmployee(EmployeeInfo employeeInfo, Callback<ReturnVo<EmployeeInfo>> callback) {
        // Sends the whole EmployeeInfo object, not just an id.
        getEndpoint().delEmployee(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, callback);
    }

    /**
     * 获取职位列表
     */
    public void getDutylist(Callback<ReturnVo<List<Duty>>> callback) {
        // Empty-map request returning the duty list.
        getEndpoint().getDutylist(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    /**
     * 更新调休类型
     */
    public void updateLeaveType(HashMap<String, Object> params, Callback<ReturnVo<Object>> callback) {
        // The caller's map is sent as-is, so its keys and values are fixed by the caller; the
        // result type is a raw Object.
        getEndpoint().updateLeaveType(YqApplication.userCookie, YqApplication.getToken().getToken(), params, callback);
    }

    /**
     * 获取角色列表
     */
    public void getRoleList(Callback<ReturnVo<List<Role>>> callback) {
        // Calls the interface method getRolelist; note the case difference from this wrapper's
        // name.
        getEndpoint().getRolelist(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    /**
     * 新建/编辑职位
     */
    public void addDuty(Duty duty, Callback<ReturnVo<List<Duty>>> callback) {
        // Create and edit share this call; the updated duty list is returned.
        getEndpoint().addDuty(YqApplication.userCookie, YqApplication.getToken().getToken(), duty, callback);
    }

    /**
     * 删除职位
     */
    public void delDuty(Duty duty, Callback<ReturnVo<List<Duty>>> callback) {
        // Returns the duty list in the same shape as addDuty.
        getEndpoint().delDuty(YqApplication.userCookie, YqApplication.getToken().getToken(), duty, callback);
    }

    /**
     * @param employeeInfo
     * @param callback     新接口需要传值
     */
    public void getEmployeeInfo(EmployeeInfo employeeInfo, Callback<ReturnVo<EmployeeInfoData>> callback) {
        // Sends the caller's EmployeeInfo, which must carry the fields the endpoint expects.
        getEndpoint().getEmployeeInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), employeeInfo, callback);
    }


    public void getToRefresh(String phone, Callback<ReturnVo<List<String>>> callback) {
        // Sends the cookie and phone number but not the token.
        getEndpoint().getToRefresh(YqApplication.userCookie, phone, callback);
    }

    public void getQrCode(Callback<ReturnVo<QrCode>> callback) {
        // Sends only the token, with no cookie, as do the other QR code calls below.
        getEndpoint().getQrCode(YqApplication.getToken().getToken(), callback);

    }


    public void getMainQrCode(Callback<ReturnVo<QrCode>> callback) {
        // Same token-only request as getQrCode, sent to a different endpoint.
        getEndpoint().getMainQrCode(YqApplication.getToken().getToken(), callback);
    }


    /**
     * 关闭二维码
     */
    public void getCloseQrCode(Callback<ReturnVo<QrCode>> callback) {
        // Token-only request; the result comes back as a QrCode.
        getEndpoint().getCloseQrCode(YqApplication.getToken().getToken(), callback);
    }

    /**
     * 二维码列表
     *
     * @param callback
     */
    public void getQrCodeList(Callback<ReturnVo<List<QrCode>>> callback) {
        // Token-only request returning a list.
        getEndpoint().getQrCodeList(YqApplication.getToken().getToken(), callback);
    }

    /**
     * 软件更新历史
     *
     * @param callback
     */
    public void getUpDateHistoryList(Callback<ReturnVo<UpDateHistory>> callback) {
        // Token-only request with no body.
        getEndpoint().getUpDateHistoryList(YqApplication.getToken().getToken(), callback);
    }

    public void getAwardAuditPeople(Callback<ReturnVo<List<DepartmentEmployee>>> callback) {
        // A new JkApply with default fields is the whole request body.
        JkApply jkApply = new JkApply();
        getEndpoint().getAwardAuditPeople(YqApplication.userCookie, YqApplication.getToken().getToken(), jkApply, callback);

    }

    public void setAwardAuditPeople(DefaultCheckPeople obj, Callback<ReturnVo<String>> callback) {
        // Sends the caller's DefaultCheckPeople with the session values.
        getEndpoint().setAwardAuditPeople(YqApplication.userCookie, YqApplication.getToken().getToken(), obj, callback);
    }

    public void getCount(RadipCommit radipCommit, Callback<ReturnVo<Integer>> callback) {
        // The result is a single Integer inside ReturnVo.
        getEndpoint().getCount(YqApplication.userCookie, YqApplication.getToken().getToken(), radipCommit, callback);
    }

    public void getApplyCount(RadipCommit radipCommit, Callback<ReturnVo<DayPeople>> callback) {
        // Same RadipCommit input as getCount but returns a DayPeople object.
        getEndpoint().getApplyCount(YqApplication.userCookie, YqApplication.getToken().getToken(), radipCommit, callback);
    }


    /**
     * 问卷调查
     *
     * @param callback
     */
    public void getQuestionnaire(Callback<ReturnVo<List<QuestionRoot>>> callback) {
        // Empty-map request returning the questionnaire list.
        getEndpoint().getQuestionnaire(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    public void getMorePeopleDay(MorePeopleDay morePeopleDay, Callback<ReturnVo<String>> callback) {
        // The MorePeopleDay object carries the submitted data; only a String result comes back.
        getEndpoint().getMorePeopleDay(YqApplication.userCookie, YqApplication.getToken().getToken(), morePeopleDay, callback);
    }

    public void getAnswer(MorePeopleDay morePeopleDay, Callback<ReturnVo<String>> callback) {
        // Same input type and result shape as getMorePeopleDay, sent to the answer endpoint.
        getEndpoint().getAnswer(YqApplication.userCookie, YqApplication.getToken().getToken(), morePeopleDay, callback);
    }

    public void rewardTaskEmp(Callback<ReturnVo<List<Organization>>> callback) {
        // Empty-map request returning Organization entries.
        getEndpoint().rewardTaskEmp(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }


    public void getMessageCount(MessageCount messageCount, Callback<ReturnVo<MessageCount>> callback) {
        // Sends and receives the same MessageCount type.
        getEndpoint().getMessageCount(YqApplication.userCookie, YqApplication.getToken().getToken(), messageCount, callback);
    }

    public void getHelpList(TyHelp tyHelp, Callback<ReturnVo<List<TyHelp>>> callback) {
        // The TyHelp object is the query filter; the result is a list of the same type.
        getEndpoint().getHelpList(YqApplication.userCookie, YqApplication.getToken().getToken(), tyHelp, callback);
    }


//--------------------------------------------------------------------------------------------------------------

    /**
     * 打卡保存
     *
     * @param
     */
    public void dakeSave(DakeClass dakeClass, Callback<ReturnVo<DakeClass>> callback) {
        // Sends the caller's DakeClass and receives the saved record in the same type.
        getEndpoint().dakeSave(YqApplication.userCookie, YqApplication.getToken().getToken(), dakeClass, callback);
    }

    /**
     * 获取打卡组名
     *
     * @param
     */
    public void getClassInfo(DakeClass dakeClass, Callback<ReturnVo<List<DakeClass>>> callback) {
        // The DakeClass argument is the filter; a list of the same type returns.
        getEndpoint().getClassInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), dakeClass, callback);
    }


    /**
     * 获取功能表模块
     *
     * @param
     */
    public void getCompanyInfo(EnterpriseInfo enterpriseInfo, Callback<ReturnVo<List<EnterpriseInfo>>> callback) {
        // The EnterpriseInfo is the filter; the result is a list of the same type.
        getEndpoint().getCompanyInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), enterpriseInfo, callback);
    }


    /**
     * 获取功能表模块
     *
     * @param
     */
    public void getCompanyShare(EnterpriseInfo enterpriseInfo, Callback<ReturnVo<List<EnterpriseInfo>>> callback) {
        // Same input and result types as getCompanyInfo, sent to the share endpoint.
        getEndpoint().getCompanyShare(YqApplication.userCookie, YqApplication.getToken().getToken(), enterpriseInfo, callback);
    }

    /**
     * 删除打卡组名
     *
     * @param
     */
    public void delClassInfo(DakeClass dakeClass, Callback<ReturnVo<String>> callback) {
        // Sends the whole DakeClass; the result is a String.
        getEndpoint().delClassInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), dakeClass, callback);
    }

    /**
     * 支付接口1
     *
     * @param payOrder
     * @param callback
     */
    public void payOrder(PayOrder payOrder, Callback<ReturnVo<PayOrder>> callback) {
        // Sends only the PayOrder with no cookie or token; the order data must be complete in the
        // object.
        getEndpoint().payOrder(payOrder, callback);
    }

    /**
     * 续费接口
     *
     * @param renewVersion
     * @param callback
     */
    public void payRenewOrder(RenewVersion renewVersion, Callback<ReturnVo<PayOrder>> callback) {
        // Unlike payOrder, the renewal call attaches the cookie and token.
        getEndpoint().payRenewOrder(YqApplication.userCookie, YqApplication.getToken().getToken(), renewVersion, callback);
    }


    /**
     * 支付接口2
     *
     * @param
     * @param
     */
    public void zhiPayOrder(PayOrder payOrder, Callback<ReturnVo<String>> callback) {
        // No session values are sent; the result is a String rather than a PayOrder.
        getEndpoint().zhiPayOrder(payOrder, callback);
    }

    /**
     * 续费接口
     *
     * @param
     * @param
     */
    public void zhiRenewOrder(RenewVersion renewVersion, Callback<ReturnVo<String>> callback) {
        // Renewal variant of zhiPayOrder, with cookie and token attached.
        getEndpoint().zhiRenewOrder(YqApplication.userCookie, YqApplication.getToken().getToken(), renewVersion, callback);
    }


    /**
     * 支付接口3
     *
     * @param renewVersion
     * @param callback
     */
    public void payOrderzhi(RenewVersion renewVersion, Callback<ReturnVo> callback) {
        // Uses the raw ReturnVo type, so the callback's payload is not typed, and sends no session
        // values.
        getEndpoint().payOrderzhi(renewVersion, callback);
    }


    /**
     * 支付接口4
     *
     * @param
     * @param
     */
    public void orderList(DakeClass dakeClass, Callback<ReturnVo<List<DakeClass>>> callback) {
        // Sends the DakeClass with no cookie or token and gets a list of the same type.
        getEndpoint().orderList(dakeClass, callback);
    }


    /**
     * 支付接口5
     *
     * @param
     * @param
     */
    public void getOrderStatus(DakeClass day, Callback<ReturnVo<DakeClass>> callback) {
        // No session values; the caller's DakeClass selects which order's status is returned.
        getEndpoint().getOrderStatus(day, callback);
    }


    /**
     * 版本信息获取
     *
     * @param
     * @param
     */
    public void getRenewVersion(Callback<ReturnVo<List<RenewVersion>>> callback) {
        // Empty-map request returning the list of RenewVersion options.
        getEndpoint().getRenewVersion(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    /**
     * 版本时间获取
     *
     * @param
     * @param
     */
    public void getRenewTime(RenewVersion version, Callback<ReturnVo<List<RenewVersion>>> callback) {
        // The passed RenewVersion selects which time options come back.
        getEndpoint().getRenewTime(YqApplication.userCookie, YqApplication.getToken().getToken(), version, callback);
    }


    /**
     * 获取金额
     *
     * @param
     * @param
     */
    public void getMoney(RenewVersion version, Callback<ReturnVo<RenewVersion>> callback) {
        // Sends the chosen RenewVersion and receives the amount in the same type.
        getEndpoint().getMoney(YqApplication.userCookie, YqApplication.getToken().getToken(), version, callback);
    }


    /**
     * //日程安排获取
     *
     * @param
     * @param
     */
    public void getScheduleList(OaMeet oaMeet, Callback<ReturnVo<List<OaMeet>>> callback) {
        // The OaMeet argument acts as the query filter.
        getEndpoint().getScheduleList(YqApplication.userCookie, YqApplication.getToken().getToken(), oaMeet, callback);
    }

    /**
     * //日程安排添加
     *
     * @param
     * @param
     */
    public void addSchedule(OaMeet oaMeet, Callback<ReturnVo<String>> callback) {
        // The caller's OaMeet is the full record to add.
        getEndpoint().addSchedule(YqApplication.userCookie, YqApplication.getToken().getToken(), oaMeet, callback);
    }


    /**
     * //获取日期
     *
     * @param
     * @param
     */
    public void getAllDate(OaMeet oaMeet, Callback<ReturnVo<List<String>>> callback) {
        // Returns date strings for the filter in the OaMeet.
        getEndpoint().getAllDate(YqApplication.userCookie, YqApplication.getToken().getToken(), oaMeet, callback);
    }


    /**
     * //会议签到
     *
     * @param
     * @param
     */
    public void getConferenceSign(OaMeetingPeople oaMeet, Callback<ReturnVo<String>> callback) {
        // Takes an OaMeetingPeople rather than an OaMeet, despite the parameter name.
        getEndpoint().getConferenceSign(YqApplication.userCookie, YqApplication.getToken().getToken(), oaMeet, callback);
    }

    /**
     * //删除日程
     *
     * @param
     * @param
     */
    public void getDelSchedule(OaMeet oaMeet, Callback<ReturnVo<String>> callback) {
        // The OaMeet must identify the schedule to delete.
        getEndpoint().getDelSchedule(YqApplication.userCookie, YqApplication.getToken().getToken(), oaMeet, callback);
    }

    /**
     * //编辑日程查询
     *
     * @param
     * @param
     */
    public void getSingleConference(OaMeet oaMeet, Callback<ReturnVo<OaMeet>> callback) {
        // Returns a single OaMeet for editing.
        getEndpoint().getSingleConference(YqApplication.userCookie, YqApplication.getToken().getToken(), oaMeet, callback);
    }

    /**
     * //查询评论
     *
     * @param
     * @param
     */
    public void getSelectComment(Comment comment, Callback<ReturnVo<List<Comment>>> callback) {
        // The Comment argument filters which comments come back.
        getEndpoint().getSelectComment(YqApplication.userCookie, YqApplication.getToken().getToken(), comment, callback);
    }

    /**
     * //评论
     *
     * @param
     * @param
     */
    public void getAddComment(Comment comment, Callback<ReturnVo<String>> callback) {
        // The Comment argument is the new comment to save.
        getEndpoint().getAddComment(YqApplication.userCookie, YqApplication.getToken().getToken(), comment, callback);
    }

    /**
     * 产值排名明细
     *
     * @param
     * @param
     */
    public void getProductionRankDeail(ProductionRank jfQueryRank, Callback<ReturnVo<Page<ProductionRank>>> callback) {
        // Returns a paged result, with the ProductionRank argument as filter and paging input.
        getEndpoint().getProductionRankDeail(YqApplication.userCookie, YqApplication.getToken().getToken(), jfQueryRank, callback);
    }


    /**
     * 产值排名
     *
     * @param
     * @param
     */
    public void getProductionRankList(ProductionRank jfRank, Callback<ReturnVo<ProductionRankResultVo>> callback) {
        // Same input type as getProductionRankDeail but returns a ProductionRankResultVo instead
        // of a page.
        getEndpoint().getProductionRankList(YqApplication.userCookie, YqApplication.getToken().getToken(), jfRank, callback);
    }

    /**
     * 获取排名开关  1,积分2，产值
     *
     * @param
     * @param
     */
    public void getRanking(Callback<ReturnVo<RankResultVo>> callback) {
        // Empty-map request; the RankResultVo carries the ranking switch value.
        getEndpoint().getRanking(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }


    /**
     * 产值申请获取
     *
     * @param
     * @param
     */
    public void getCzApply(ProductionValue value, Callback<ReturnVo<List<ProductionValue>>> callback) {
        // The ProductionValue is the filter; a list of the same type returns.
        getEndpoint().getCzApply(YqApplication.userCookie, YqApplication.getToken().getToken(), value, callback);
    }

    /**
     * 产值申请添加
     *
     * @param
     * @param
     */
    public void getAddCzApply(ProductionValue value, Callback<ReturnVo<String>> callback) {
        // Same input type as getCzApply, sent to the add endpoint.
        getEndpoint().getAddCzApply(YqApplication.userCookie, YqApplication.getToken().getToken(), value, callback);
    }

    /**
     * 获取产值事件
     *
     * @param
     * @param
     */
    public void getCzEvent(ProductionEvent event, Callback<ReturnVo<List<ProductionType>>> callback) {
        // Sends a ProductionEvent but receives a list of ProductionType.
        getEndpoint().getCzEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }


    /**
     * 获取平台产值事件
     *
     * @param
     * @param
     */
    public void getPlaformCzEvent(ProductionEvent event, Callback<ReturnVo<EmpProductionEvent>> callback) {
        // Same input as getCzEvent, but the result is a single EmpProductionEvent.
        getEndpoint().getPlaformCzEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }

    /**
     * 获取操作人力
     *
     * @param
     * @param
     */
    public void getCzOperate(ProductionEvent event, Callback<ReturnVo<List<EmployeeInfo>>> callback) {
        // Returns employees for the given event.
        getEndpoint().getCzOperate(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }


    /**
     * 获取产值编辑信息
     *
     * @param
     * @param
     */
    public void getEventInfo(ProductionEvent event, Callback<ReturnVo<ProductionEvent>> callback) {
        // Returns the event in the same type for editing.
        getEndpoint().getEventInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }

    /**
     * 删除事件
     *
     * @param
     * @param
     */
    public void deleteEvent(ProductionEvent event, Callback<ReturnVo<String>> callback) {
        // The event object must identify the event to delete.
        getEndpoint().deleteEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }


    /**
     * 添加事件
     *
     * @param
     * @param
     */
    public void addUpdateEvent(ProductionEvent event, Callback<ReturnVo<String>> callback) {
        // Add and update share one call, decided by the event fields the caller set.
        getEndpoint().addUpdateEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }


    /**
     * 删除产值类型
     *
     * @param
     * @param
     */
    public void deleteCztype(ProductionType type, Callback<ReturnVo<String>> callback) {
        // Sends the whole ProductionType to the delete endpoint.
        getEndpoint().deleteCztype(YqApplication.userCookie, YqApplication.getToken().getToken(), type, callback);
    }


    /**
     * 添加产值类型
     *
     * @param
     * @param
     */
    public void addUpdateCztype(ProductionType type, Callback<ReturnVo<String>> callback) {
        // Add and update of a type share one call.
        getEndpoint().addUpdateCztype(YqApplication.userCookie, YqApplication.getToken().getToken(), type, callback);
    }

    /**
     * 获取默认查询人列表
     *
     * @param
     * @param
     */
    public void getDefaultCheckMember(Callback<ReturnVo<DefaultMember>> callback) {
        // Empty-map request returning a DefaultMember.
        getEndpoint().getDefaultCheckMember(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    /**
     * 获取默认操作人列表
     *
     * @param
     * @param
     */
    public void getDefaultOperatMember(Callback<ReturnVo<DefaultMember>> callback) {
        // Same empty-map shape as getDefaultCheckMember, sent to the operator endpoint.
        getEndpoint().getDefaultOperatMember(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }

    /**
     * 获取产值类型
     *
     * @param
     * @param
     */
    public void getCztype(Callback<ReturnVo<List<ProductionType>>> callback) {
        // Empty-map request returning all types.
        getEndpoint().getCztype(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<>(), callback);
    }


    /**
     * 产值申请审核
     *
     * @param
     * @param
     */
    public void auditCzEvent(ProductionEvent event, Callback<ReturnVo<String>> callback) {
        // The event object carries the audit decision fields.
        getEndpoint().auditCzEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }


    /**
     * 获取可查询人员列表
     *
     * @param
     * @param
     */
    public void getCzQuery(ProductionIntent intent, Callback<ReturnVo<List<DepartmentEmployee>>> callback) {
        // The ProductionIntent is the filter for the people list.
        getEndpoint().getCzQuery(YqApplication.userCookie, YqApplication.getToken().getToken(), intent, callback);
    }

    /**
     * 获取员工产值收入月统计
     *
     * @param
     * @param
     */
    public void getEmpCzQuery(ProductionIntent intent, Callback<ReturnVo<EmployeeInfo>> callback) {
        // Same input type as getCzQuery but the result is one EmployeeInfo.
        getEndpoint().getEmpCzQuery(YqApplication.userCookie, YqApplication.getToken().getToken(), intent, callback);
    }

    /**
     * 产值明细
     *
     * @param
     * @param
     */
    public void getYearCzQuery(ProductionIntent intent, Callback<ReturnVo<EmpProductionDeatil>> callback) {
        // Same input type again; the result is an EmpProductionDeatil.
        getEndpoint().getYearCzQuery(YqApplication.userCookie, YqApplication.getToken().getToken(), intent, callback);
    }

    /**
     * 平台产进行计产操作
     *
     * @param
     * @param
     */
    public void setPlatformCzPoint(ProductionEvent event, Callback<ReturnVo<String>> callback) {
        // Sends the event with the session values; a String result returns.
        getEndpoint().setPlatformCzPoint(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }

    /**
     * 平台产轮询重新操作
     *
     * @param
     * @param
     */
    public void setPlatformCzEvent(ProductionEvent event, Callback<ReturnVo<String>> callback) {
        // Same input and result shape as setPlatformCzPoint, sent to a different endpoint.
        getEndpoint().setPlatformCzEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), event, callback);
    }

    /**
     * 获取员工产值明细月统计
     *
     * @param
     * @param
     */
    public void getFinanceQuery(ProductionFinance finance, Callback<ReturnVo<ProductionFinance>> callback) {
        // Sends and receives a ProductionFinance.
        getEndpoint().getFinanceQuery(YqApplication.userCookie, YqApplication.getToken().getToken(), finance, callback);
    }

    /**
     * 机关动态点赞
     *
     * @param
     * @param
     */
    public void updateJkLike(JkLikeBean parm, Callback<ReturnVo<String>> callback) {
        // Token only, no cookie, like the other like and cancel calls below.
        getEndpoint().updateJkLike(YqApplication.getToken().getToken(), parm, callback);
    }

    /**
     * 机关动态取消点赞
     *
     * @param
     * @param
     */
    public void cancelJkLike(JkLikeBean parm, Callback<ReturnVo<String>> callback) {
        // Token-only counterpart of updateJkLike.
        getEndpoint().cancelJkLike(YqApplication.getToken().getToken(), parm, callback);
    }


    /**
     * 产值动态点赞
     *
     * @param
     * @param
     */
    public void updateCZLike(JkLikeBean parm, Callback<ReturnVo<String>> callback) {
        // Token-only, sent to the production like endpoint.
        getEndpoint().updateCZLike(YqApplication.getToken().getToken(), parm, callback);
    }

    /**
     * 产值动态取消点赞
     *
     * @param
     * @param
     */
    public void cancelCZLike(JkLikeBean parm, Callback<ReturnVo<String>> callback) {
        // Token-only counterpart of updateCZLike.
        getEndpoint().cancelCZLike(YqApplication.getToken().getToken(), parm, callback);
    }


    /**
     * 群发提醒
     *
     * @param parm
     * @param callback
     */
    public void addGroupTip(EmpBean parm, Callback<ReturnVo<Object>> callback) {
        // Token-only request; the result is a raw Object.
        getEndpoint().addGroupTip(YqApplication.getToken().getToken(), parm, callback);
    }

    /**
     * 获取点赞人员信息
     *
     * @param parm
     * @param callback
     */
    public void getEmpInfo(EmpBean parm, Callback<ReturnVo<EmpInfoBean>> callback) {
        // Token-only, returns an EmpInfoBean.
        getEndpoint().getEmpInfo(YqApplication.getToken().getToken(), parm, callback);
    }


    /**
     * 获取点赞人员列表
     *
     * @param parm
     * @param callback
     */
    public void getEmpVar(EmpBean parm, Callback<ReturnVo<EmpInfoBean>> callback) {
        // Same input and result types as getEmpInfo, sent to a different endpoint.
        getEndpoint().getEmpVar(YqApplication.getToken().getToken(), parm, callback);
    }

    /**
     * 获取点赞列表数据（全部人员，科室）
     *
     * @param parm
     * @param callback
     */
    public void getEmpData(EmpLoyee parm, Callback<ReturnVo<EmpBeans>> callback) {
        // Calls the interface method getEmpList, not getEmpData, and sends both the cookie and the
        // token.
        getEndpoint().getEmpList(YqApplication.userCookie, YqApplication.getToken().getToken(), parm, callback);
    }


    /**
     * 获取控件数据接口
     *
     * @param callback
     */

    public void getMyOpt(HashMap<String, Object> params, Callback<ReturnVo<List<MyOptBean>>> callback) {
        // The caller's map is sent as-is with the token only; the interface method is named
        // getMyopt.
        getEndpoint().getMyopt(YqApplication.getToken().getToken(), params, callback);
    }


    /**
     * 波粉查询
     *
     * @param callback
     */

    public void queryCzProjectBFB(HashMap<String, Object> params, Callback<ReturnVo<ProductionBFBBean>> callback) {
        // Token-only request whose map contents are chosen by the caller.
        getEndpoint().queryCzProjectBFB(YqApplication.getToken().getToken(), params, callback);
    }


    /**
     * 波粉保存
     *
     * @param params
     * @param callback
     */
    public void saveCzProjectBFB(SaveProductionBFBBean params, Callback<ReturnVo<Object>> callback) {
        // Sends the SaveProductionBFBBean with the token only; the result is a raw Object.
        getEndpoint().saveCzProjectBFB(YqApplication.getToken().getToken(), params, callback);
    }


    /**
     * 地址逆解析
     *
     * @param postStr
     * @param type
     * @param tk
     * @param callback
     */
    public void getGpsGeocode(String postStr, String type, String tk, Callback<GpsReturnVo<GpsAddress>> callback) {
        // Goes through getGpsEndpoint, so no session values are sent; postStr, type and tk come
        // from the caller and are passed unchanged.
        getGpsEndpoint().getGpsGeocode(postStr, type, tk, callback);
    }

    /**
     * gps位置搜索
     * @param postStr
     * @param type
     * @param tk
     * @param callback
     */
    public void getGpsSearch(String postStr,String type,String tk,Callback<GpsPoisBean> callback){
        // Same map-host path as getGpsGeocode, but the callback receives a GpsPoisBean directly
        // instead of a GpsReturnVo wrapper.
        getGpsEndpoint().getGpsSearch(postStr,type,tk,callback);
    }


}
