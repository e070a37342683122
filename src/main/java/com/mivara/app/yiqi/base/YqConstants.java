/*
 * Holds the app's shared constants: preference and Intent keys, server status codes, user-facing
 * network error texts, dialog size ratios and the relative paths of the server endpoints. Server
 * base addresses come from the stored network settings through getNetSetting, which falls back to
 * a built-in default when a key is empty. trimSlash then strips trailing slashes so that a path
 * starting with "/" joins with a single separator. The getters re-read the settings on each call,
 * whereas SERVER_URL, IMAGE_URL and the address fields built from getSERVER() are computed once
 * when the class is initialized. Initialization reads the application context and its preference
 * helper, so both must exist before any non-constant member is first used.
 */
package com.mivara.app.yiqi.base;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

public class YqConstants {

    /**
     * Evaluated during class initialization, which the first read of a non-constant field or the
     * first method call triggers. YqApplication.getContext() must already return a context at that
     * point; if it returns null the call on it throws, initialization fails, and later uses of the
     * class throw NoClassDefFoundError.
     */
    public static final String APP_NAME = YqApplication.getContext().getResources().getString(R.string.app_name);
    /**
     * Applies StringUtil.normalizeString and then removeWhiteSpaces to the resource name;
     * APP_VISIBLE_PATH on the next line is the very same string, so a change here changes both.
     */
    public static final String APP_NAME_NORMALIZED = StringUtil.removeWhiteSpaces(StringUtil.normalizeString(APP_NAME));
    public static final String APP_VISIBLE_PATH = APP_NAME_NORMALIZED;

    /**
     * Includes the leading dot, so it is appended directly to a base file name.
     */
    public static final String JPEG_FILE_EXTENSION = ".jpg";

    /**
     * Bare relative names with no slash; they carry no parent directory of their own.
     */
    public static final String OBJECTS_IMAGES_PATH = "images";
    public static final String TMP_FILE_PATH = "tmp_file";

    public static final String I_IAMGE_PATH = "I_IAMGE_PATH";

    public static final String I_TIME_RANGE = "I_TIME_RANGE";
    public static final String I_SCORE_RANGE = "I_SCORE_RANGE";

    /**
     * Three distinct ints counting up from zero; a new kind must take an unused number so existing
     * switch cases stay unambiguous.
     */
    public static final int ITEM_CONTENT = 0;
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_DEFIND = 2;

    public final static String EXCEPTION_BITMAP_DECODEFILE_NULL = "EXCEPTION_BITMAP_DECODEFILE_NULL";
    public final static String EXCEPTION_BITMAP_OUTOF_MEMORY = "EXCEPTION_BITMAP_OUTOF_MEMORY";

    public static final String I_CUR_FRAGMENT_ID = "I_CUR_FRAGMENT_ID";
    /**
     * Doubles as the preference key that getNetSetting reads for the base server address.
     */
    public static final String SERVER = "SERVER";
    /**
     * The stored key is the string "IAMGE", not the constant name, so changing the value would
     * make getImage and getShowImageServer stop finding a previously saved image server and fall
     * back to getSERVER().
     */
    public static final String IMG = "IAMGE";
    public static final String ENTRANCE = "ENTRANCE";
    public static final String PHONE = "PHONE";
    public static final String PERSONCHARGE = "PERSONCHARGE";
    public static final String PERSONSTART = "PERSONSTART";
    public static final String ENTERPRISENAME = "ENTERPRISENAME";
    public static final String ORDER = "ORDER";
    //服务器状态码
    public static final int SERVER_STATUSCODE_SUCCESS = 0;
    //令牌不可用
    public static final int SERVER_TOKEN_NOT_AVAILABLE = 999;
    //未开通积考服务
    public static final int SERVER_NOT_OPEN = 19;
    //不是积考服务器
    public static final int SERVER_NOT_JK=18;
    //消息不存在
    public static final int SERVER_NOT_MESS=1999;

    //震动
    public static boolean MOVE_ON = true;
    //声音
    public static boolean VOICE_ON = true;

    //排名大项标识
    public final static String RANKING_YES = "1";
    /**
     * Ranking flags are the strings "1" and "2", not ints, so they must be compared with equals.
     */
    public final static String RANKING_NO = "2";

    private SPUtil spUtil;
    /**
     * 默认服务器（未设置 SERVER 时使用）
     */
    private static final String DEFAULT_SERVER_URL = "https://www.appserver.example";
    /**
     * Preference key for the upload server read by getUploadServer; its value differs from the
     * constant name.
     */
    public static final String UPLOAD_IMG = "UPLOADIAMGE";
    /**
     * Preference key for the H5 page address read by getDK_Server_URL.
     */
    public static final String DK_SERVER = "DK_SERVER";

    /**
     * 读取网络设置（ChangeNetActivity 写入的 "net" 文件），空则返回默认值
     */
    private static String getNetSetting(String key, String defValue) {
        // A missing key yields the "" default passed here and a stored empty string looks the
        // same, so both count as unset and fall back to defValue;
        // YqApplication.getInstance().spUtil must already be set.
        String value = YqApplication.getInstance().spUtil.getString(key, "");
        // defValue is evaluated by the caller before this runs, so callers passing getSERVER()
        // read the SERVER setting even when their own key is set.
        return value.isEmpty() ? defValue : value;
    }

    /**
     * 服务器地址，去掉末尾的 "/"（各处都按 getSERVER() + "/..." 拼接）
     */
    public static String getSERVER() {
        return trimSlash(getNetSetting(SERVER, DEFAULT_SERVER_URL));
    }

    private static String trimSlash(String url) {
        // Loops rather than cutting once so that every trailing slash goes; a string made only of
        // slashes ends up empty, an empty input returns at once, and a null url throws
        // NullPointerException.
        while (url.endsWith("/")) {
            // Removes exactly one character per pass, so n trailing slashes take n passes.
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * 分享链接用的服务器地址
     */
    public static String getSERVERREAL() {
        // Reads the same SERVER key with the same default and trimming as getSERVER, so the two
        // return identical strings.
        return trimSlash(getNetSetting(SERVER, DEFAULT_SERVER_URL));
    }

    public static String getImage() {
        // Falls back to the trimmed server base when no image server is stored; trimming again
        // here also cleans a stored IMG value.
        return trimSlash(getNetSetting(IMG, getSERVER()));
    }

    /**
     * 图片显示服务器
     */
    public static String getShowImageServer() {
        // Same key, default and trimming as getImage, giving the same result.
        return trimSlash(getNetSetting(IMG, getSERVER()));
    }

    /**
     * 文件上传服务器
     */
    public static String getUploadServer() {
        return trimSlash(getNetSetting(UPLOAD_IMG, getSERVER()));
    }

    /**
     * H5 页面地址
     */
    public static String getDK_Server_URL() {
        return getNetSetting(DK_SERVER, getSERVER() + "/uniapp/#/");
    }

    /**
     * Snapshot taken once at class initialization and not refreshed in this class, so it can
     * differ from getSERVER() after the network setting changes; being non-final, it can also be
     * reassigned from outside.
     */
    public static String SERVER_URL = getSERVER();
    /**
     * One-time snapshot like SERVER_URL, taken from getShowImageServer().
     */
    public static String IMAGE_URL = getShowImageServer();

    //接口地址
    public static final String API_URL = getSERVER() + "/app";

    //隐私政策
    public static final String API_HIDE_POLICY = getSERVER() + "/app/policy/privacy.html";
    //服务协议
    public static final String API_SERVICE_POLICY = getSERVER() + "/app/policy/service.html";
    //视频分享页
    public static final String API_SHARED_VIDEO_URL = "/app/share/video.html";
    //法定节假日
    public static final String HOLIDAY_URL = getSERVER() + "/app/holiday/holidayInLaw.html";
    //地图页面
    public static final String TDT_URL = getSERVER() + "/app/map/map.html?";
    /**
     * Ends with "?" like TDT_URL, so query parameters are appended with no separator of their own;
     * both are fixed at class initialization.
     */
    public static final String TDT_POI_URL = getSERVER() + "/app/map/poi.html?";
    //地图服务 key
    public static final String TDT_KEY = "YOUR_TDT_KEY";

    //网络错误提示
    public static final String NET_ERROR_UN_NET = "网络未连接，请检查网络设置";
    public static final String NET_ERROR_UN_KNOW = "网络异常，请稍后重试";
    /**
     * The status-specific texts put the HTTP code in parentheses so the user sees which failure
     * occurred.
     */
    public static final String NET_ERROR_UN_NET_404 = "请求的地址不存在(404)";
    public static final String NET_ERROR_UN_NET_500 = "服务器异常(500)";
    public static final String NET_ERROR_UN_NET_TIME_OUT = "网络连接超时，请稍后重试";
    public static final String NET_ERROR_REFUSED_NET = "服务器拒绝连接，请稍后重试";

    //页面结果码：关闭上一级页面
    public static final int RESULT_FINISH_ACTIVITY = 1001;
    //Intent 参数：是否新建
    public static final String CREATE_GROUP = "CREATE_GROUP";
    //薪资组设置项 Intent 参数
    public static final String BASE_WAGES = "BASE_WAGES";
    /**
     * Intent keys whose values equal their names; sender and receiver must use the same constant
     * for the extra to be found.
     */
    public static final String PERSONAL_WAGES = "PERSONAL_WAGES";
    public static final String WELL_WAGES = "WELL_WAGES";
    public static final String WEEK_WORK = "WEEK_WORK";
    public static final String TAKE_OFF = "TAKE_OFF";
    public static final String ASSESS_REWARD = "ASSESS_REWARD";

    //1. 用户
    public static final String API_GET_USER_INFO_URL = "/system/getUserInfo.html";// 用户登录注册服务
    /**
     * Each endpoint path starts with "/" and holds no host, so a base without a trailing slash, as
     * getSERVER returns, joins it with a single separator.
     */
    public static final String API_CHECK_VERIFICATION_CODE_URL = "/system/checkVerificationCode.html";// 验证验证码
    public static final String API_GET_VERIFICATION_CODE_URL = "/system/getVerificationCode.html";// 获取验证码
    public static final String API_LOGIN_OUT_URL = "/system/appLoginOut.html";// 退出登录
    public static final String API_TO_LOGIN_URL = "/system/appTologin.html";// 登录
    public static final String API_TO_REFRESH_URL = "/system/initExperience.html";// 初始化体验数据
    public static final String API_CHECK_PASSWORD_URL = "/system/checkaccountByPassword.html";// 核对原始密码
    public static final String API_UPDATE_PASSWORD_URL = "/system/appUpdatePassword.html";// 更新新密码
    public static final String API_TO_REGISTER_URL = "/system/appToRegister.html";// 注册
    public static final String API_FIND_PASSWORD_URL = "/system/appUpdateFindPw.html";// 找回密码
    /**
     * Though it switches the assessment period, this path sits under /system/ with the account
     * endpoints above.
     */
    public static final String API_TASK_SCORE_RANGE_URL = "/system/changeType.html";   //考核周期切换

    //图片上传
    public static final String API_UPLOAD_IMAGE_URL = "/fileupoad/uploadEmplImage.html";// 上传员工图片
    /**
     * The three upload paths share one segment; only the final file name selects employee, task or
     * award images.
     */
    public static final String API_UPLOAD_IMAGE_TASK_URL = "/fileupoad/uploadImageTarget.html";// 上传任务图片
    public static final String API_UPLOAD_IMAGE_AWARD_URL = "/fileupoad/uploadGrantImage.html";// 上传奖励图片

    //职务信息
    public static final String API_GET_DUTYINFO = "/dutyinfo/view.html";// 查询顶级职务信息
    /**
     * The duty endpoints share /dutyinfo/; listing child roles uses list.html, while view.html
     * returns the top-level duty.
     */
    public static final String API_ADD_DUTY = "/dutyinfo/addDutyInfo.html";// 添加职务信息
    public static final String API_GET_ROLES = "/dutyinfo/list.html";// 查询子角色信息
    public static final String API_DEL_DUTY = "/dutyinfo/delDutyInfoById.html";// 删除职务信息

    //帮助和反馈
    public static final String API_PLAY_VIDEO = "/madia/queryTyMediaListLatest.html";// 获取视频地址
    public static final String API_PLAY_VIDEO_TIME = "/madia/recordingTimes.html";// 点击播放（添加点击次数）
    public static final String API_FEED_BACK_URL = "/feedback/appFeedBackSave.html";// 反馈意见
    /**
     * The help list is served from /system/ rather than alongside the feedback endpoint above.
     */
    public static final String API_HELP_LISTCONTENT = "/system/listContent.html";// 查询帮助列表

    //任务管理
    public static final String API_TASK_LIST_URL = "/target/applist.html";// 任务管理——首页列表
    /**
     * The task endpoints all sit under /target/, and query, delete, add and adjust differ only in
     * the file name.
     */
    public static final String API_TASK_QUERY_URL = "/target/queryTargetInfo.html";// 任务管理——查询任务详情
    public static final String API_TASK_DELETE_URL = "/target/deltargetInfo.html";// 任务管理——删除任务
    public static final String API_TASK_ADD_URL = "/target/appAddJobGoes.html";// 任务管理——新增任务
    public static final String API_TASK_ADJUST_URL = "/target/updateJobGoes.html";// 任务管理——调整任务

    //考核周期选项
    public static final String API_RANK_TYPE_URL = "/appranking/jkTypelist.html";// 积分排行榜——考核周期选项

    //绩考考核对象选择
    public static final String API_JK_TARGET_CHOOSE_URL = "/jktransmit/listopen.html";// 绩考考核对象选择

    //部门与员工
    public static final String API_DEPARTMENT_URL = "/jktransmit/listdep.html";// 部门信息
    /**
     * Shares /jktransmit/ with the department list above; only the file name tells ranks,
     * employees and departments apart.
     */
    public static final String API_DEPARTMENT_MIN_URL = "/jktransmit/listdepRank.html";// 部门等级列表
    public static final String API_GET_EMPLOYEE = "/jktransmit/listemployee.html";// 员工信息

    //审核人选择 ——不申请积考
    public final static String API_LEAVE_APPLY_AUDITOR_CHOOSE_URL = "/jkapply/listopenEmp.html";
    //审核人选择——申请积考
    public final static String API_DEFIND_AUDITOR_CHOOSE_URL = "/jkapply/listopenEmpApp.html";
    //未申请考核审核人选择-不在岗申请
    public final static String API_ABSENCE_APPLY_AUDITOR_CHOOSE_URL = "/jkapply/listDonot.html";

    //任务管理——接收任务提醒
    public static final String API_TASK_REMIND_LIST_URL = "/target/appTargetlist.html";// 任务管理——接收任务提醒

    //任务管理——确认分配
    public static final String API_TASK_ISSUE_URL = "/target/appAddSuccess.html";// 任务管理——确认分配

    //任务管理——设置自评分
    public static final String API_GET_MORE_PEOPLE_DAY = "/apply/addMaxPeopleAndDays.html";// 任务管理——设置自评分

    //调查问卷
    public static final String API_GET_QUESTIONNAIRE = "/apply/queryAllTopics.html";// 调查问卷

    //手机端——考核对象选择接口
    public static final String API_GET_COUNT = "/apply/getChooseCount.html";// 手机端——考核对象选择接口

    //手机端——答案
    public static final String API_GET_ANSWER = "/apply/inserBatchByTyAnswerIds.html";// 手机端——问卷答案


    //手机端——获取当前申请人积考项
    public static final String API_GET_APPLYCOUNT = "/apply/getApplyCount.html";// 手机端——获取当前申请人积考项

    //手机端——积考申请
    public static final String API_JK_APPLY_SAVE_URL = "/jkapply/appjkTransmitSave.html";// 手机端——保存积考申请
    /**
     * Deleting uses /jkapply/ like saving, while editing on the next line goes to
     * /jfjkinformation/ instead.
     */
    public static final String API_DEL_APPLY = "/jkapply/delTransmit.html";   //手机端——删除积考申请
    public static final String API_EDIT_APPLY = "/jfjkinformation/updateGrant.html";   //手机端——编辑积考申请

    //手机端——积考转给谁
    public static final String API_JK_TRANSMIT_TO_ADD_URL = "/jkapply/appJkTransmitToAdd.html";// 手机端——追加积考项

    //手机端——绩考审核
    public static final String API_JK_AUDIT_LIST_URL = "/jkaudit/applist.html";// 手机端——绩考待审核分页
    /**
     * The audit endpoints share /jkaudit/; pass and no-pass are separate paths rather than one
     * endpoint with a flag.
     */
    public static final String API_JK_AUDIT_INFO_DETAIL_URL = "/jkaudit/appAuditInfoDetil.html";// 审核详情接口
    public static final String API_JK_AUDIT_PASS_URL = "/jkaudit/appauditPass.html";// 确认分数通过
    public static final String API_JK_AUDIT_N0_PASS_URL = "/jkaudit/auditNoPass.html";// 确认分数不通过
    public static final String API_JK_AUDIT_SEND_URL = "/jkaudit/appAuditSend.html";// 积分对象


    //手机端——绩考接收
    public static final String API_JK_ARRIVAL_SAVE_URL = "/jktransmit/appjkTransmitSave.html";// 手机端——绩考接收
    /**
     * Listed with the receive endpoints but served from /jkapply/.
     */
    public static final String API_JK_ARRANGER_CHOOSE_URL = "/jkapply/appChangeJkEvent.html";// 手机端——绩考查询
    public static final String API_JK_DEFIND_EVENT_BSCORE_URL = "/jktransmit/getZScore.html";// 手机端——b分选择
    public static final String API_GET_DEPARTMENT_EMPLOYEE = "/jktransmit/list.html";// 手机端——该部门下员工
    public static final String API_DEL_DEPARTMENTS = "/jktransmit/delDepartInfoById.html"; //删除部门
    public static final String API_GET_DEPARTMENTS = "/jktransmit/listdepall.html"; //获取部门信息列表
    public static final String API_JK_SCORE_POWER_URL = "/jktransmit/getZScorePower.html";// 手机端——积分权限查询
    /**
     * The A-to-B score parameter lives under /SystemParam/, a different segment from the
     * /jktransmit/ endpoints around it.
     */
    public static final String API_ASCORE_TO_BSCORE_URL = "/SystemParam/getAScoreTOBScoreParam.html";// A分转B分参数

    //手机端——积考取消
    public static final String API_ABSENCE_APPLY_URL = "/donotpostapply/appDoNotPostApplySave.html";// 手机端——不在岗申请
    /**
     * Absence apply, audit and list share /donotpostapply/ and differ only in the suffix Save,
     * Update or List.
     */
    public static final String API_ABSENCE_AUDIT_URL = "/donotpostapply/appDoNotPostApplyUpdate.html";// 手机端——不在岗审核
    public static final String API_ABSENCE_LIST_URL = "/donotpostapply/appDoNotPostApplyList.html";// 手机端——不在岗申请列表

    //请假申请
    public static final String API_LEAVE_APPLY_SCORE_URL = "/jkVacationApply/toVacationToAdd.html";// 请假获取绩考申请积考项
    /**
     * The leave endpoints share /jkVacationApply/, including the department head lookup below.
     */
    public static final String API_LEAVE_APPLY_ADD_URL = "/jkVacationApply/appVacationSaveAt.html";// 请假申请
    public static final String API_LEAVE_APPLY_LIST_URL = "/jkVacationApply/applist.html";// 请假申请列表
    public static final String API_LEAVE_APPLY_AUDIT_URL = "/jkVacationApply/appVacationChecked.html";// 请假审核
    public static final String API_LEAVE_APPLY_DELETE_URL = "/jkVacationApply/vacationdel.html";// 请假删除
    public static final String API_LEAVE_APPLY_DEPARTMENT_BOSS = "/jkVacationApply/queryBydepartId.html";   //当前部门部门老总

    //岗位责任
    public static final String API_RESPONSIBILITY_LIST_URL = "/responsibility/list.html";// 岗位责任列表
    /**
     * The responsibility endpoints share /responsibility/; add, detail and delete work on single
     * entries, the rest on lists.
     */
    public static final String API_RESPONSIBILITY_ADD_URL = "/responsibility/addZrjfUpdatesave.html";// 添加岗位责任
    public static final String API_RESPONSIBILITY_DEAIL_URL = "/responsibility/queryZrjfList.html";//岗位责任详情
    public static final String API_RESPONSIBILITY_DELETE_URL = "/responsibility/delZrjfAssageid.html";// 删除岗位责任
    public static final String API_RESPONSIBILITY_STAFF_URL = "/responsibility/listbyemp.html";// 岗位责任设置人员
    public static final String API_RESPONSIBILITY_OTHER_LIST_URL = "/responsibility/listother.html";// 岗位责任消息列表
    public static final String API_RESPONSIBILITY_REWARD_TASK_URL = "/responsibility/appTaskcontvo.html";// 岗位责任考核列表

    //奖励首页
    public static final String API_REWARD_TASK_UPDATE_URL = "/grant/jkTaskAddorUpdate.html";// 奖励任务更新|添加
    public static final String API_REWARD_TASK_RANK_URL = "/grant/queryGrantRanking.html";// 奖励任务分页列表
    public static final String API_REWARD_TASK_PROSS_URL = "/grant/queryTargetInfo.html";// 奖励任务进度查询接口 点击 当前项目总进度柱状状态
    public static final String API_REWARD_TASK_SCORE_URL = "/grant/queryGrantDetailInfo.html";// 奖励积分明细 点击 积分条目
    public static final String API_REWARD_TASK_EMP_URL = "/grant/targetInfolist.html";// 奖励任务人员列表
    /**
     * These two chart paths differ only by the trailing "s": jfBingList for one's own chart and
     * jfBingLists for another person's.
     */
    public static final String API_REWART_CHART_URL = "/appranking/jfBingList.html";// 我的考核积分通图标
    public static final String API_OTHER_REWARD_CHART_URL = "/appranking/jfBingLists.html";// 他人我的奖励积分图表

    //积分详情
    public static final String API_MY_SCORE_URL = "/myscorequerry/lists.html";// 积分查询——积分详情
    /**
     * Ranking endpoints sit under /appranking/, while the score detail above uses /myscorequerry/.
     */
    public static final String API_SCORE_RANK_LIST_URL = "/appranking/rankingList.html";// 积分排行榜——分页列表
    public static final String API_SCORE_CHART_URL = "/appranking/integratTubiaoList.html";// 积分排行榜——综合图表

    //积分查询
    public static final String API_MY_SCORE_EVENT_LIST_URL = "/myscorequerry/getjkEventList.html";// 我的积分查询——事件数据展示
    public static final String API_MY_JK_AUDIT_LIST_URL = "/jfjkinformation/appxdlist.html";// 我的积分查询——申请积考
    /**
     * Same path as API_MESSAGE_SCORE_REWARD_URL below; both constants reach one endpoint, so
     * changing one without the other splits them.
     */
    public static final String API_MY_REWARD_JK_AUDIT_LIST_URL = "/jfjkinformation/appjklist.html";// 我的积分查询——待接收任务
    public static final String API_OTHER_JK_AUDIT_LIST_URL = "/jfjkinformation/apptdxdlist.html";// 他人任务待执行
    public static final String API_MESSAGE_SCORE_REWARD_URL = "/jfjkinformation/appjklist.html";// 消息——任务待接收
    public static final String API_MESSAGE_SCORE_AUDIT_URL = "/jfjkinformation/appshlist.html";// 消息——待审核任务
    public static final String API_OTHER_SCORE_URL = "/myscorequerry/listAll.html";// 他人积分事件明细
    public static final String API_SCORE_DETAILS = "/myscorequerry/getjkEventDetails.html";// 积分等奖励详情
    public static final String API_QUERY_COUNT = "/jfjkinformation/newsCount.html";// 查询各个消息角标数目

    //创建群组
    public static final String API_CREATE_GROUP = "/easemob/createGroup.html";

    //查询聊天群组成员
    public static final String API_GET_GROUPMEM = "/easemob/getChatGroupUsers.html";

    //给群组批量添加
    public static final String API_ADDUSERS_GROUP = "/easemob/addBatchUsersToChatGroup.html";

    //从指定群组批量删除
    public static final String API_REMOVEUSERS_GROUP = "/easemob/removeBatchUsersFromChatGroup.html";

    //查询群是否可以添加成员
    public static final String API_CANADD_GROUP = "/easemob/canAddPeople.html";

    //查询群是否可以减少成员
    public static final String API_CANDELETE_GROUP = "/easemob/canDeletePeople.html";

    //红点提示
    public static final String API_SCHEDULEREMIND = "/jfjkinformation/OaMeetLists.html";

    //分类查询日程
    public static final String API_GETSCHEDULE = "/oameet/listOaMeet.html";

    //查询成员的日程
    public static final String API_GETDATE = "/oameet/listOaMeetList.html";

    //添加、修改会议
    public static final String API_ADDSCHEDULE = "/oameet/addOaMeet.html";

    //删除、关闭会议
    public static final String API_DELSCHEDULE = "/oameet/delOaMeet.html";

    //查询会议详情
    public static final String API_GETSINGLECONFERENCE = "/oameet/queryOaMeetDetails.html ";

    //会议签到
    public static final String API_CONFERENCESIGN = "/oameet/updateOaStatus.html";

    //删除评论
    public static final String API_DELCOMMENT = "/oameet/delOaMeetComment.html ";

    //查询评论(根据会议ID)
    public static final String API_SELECTCOMMENT = "/oameet/selectOaMeetComment.html ";

    //添加评论
    public static final String API_ADDCOMMENT = "/oameet/insertMeetComment.html ";

    //拉取部门下的成员
    public static final String API_COMPANYSHARE = "/enterprise/queryshareList.html";

    //拉取公司信息
    public static final String API_COMPANYINFO = "/enterprise/queryEnterprise.html";

    //拉取部门下的员工
    public static final String API_EMPLOYEINFO = "/empinfo/queryemployee.html";

    //拉取当前供应分值
    public static final String API_GETTIME = "/feedback/sumMoney.html";

    //查询老总微信红包历史订单
    public static final String API_ORDER_LIST = "/feedback/dakeOrderList.html";

    //调用老总微信红包接口
    public static final String API_GETMONEY = "/feedback/payMoney.html";

    //拉取会议出席人员
    public static final String API_CLASSINFO = "/feedback/dakelist.html";
    //保存会议出席人员
    public static final String API_DAKESAVE = "/feedback/appDakeSave.html";
    //订单成功查询接口
    public static final String API_GETORDERSTATUS = "/feedback/getOrderStatus.html";
    //调用续费微信红包接口
    public static final String API_RENEWWHCAT = "/payorder/upgradeprepay.html";
    //调用生成支付宝续费支付信借口
    public static final String API_RENEWZHI = "/payorder/getUpgradeOrderStr.html ";
    //拉取升级的版本
    public static final String API_RENEWVERSION = "/feedback/getUpgradeList.html";
    //删除会议出席人员
    public static final String API_DEL_CLASSINFO = "/feedback/deleteDake.html";

    //调用微信红包考价
    public static final String API_PAYORDER = "/payorder/prepay.html";
    /**
     * The payment endpoints share /payorder/; prepay and getOrderStr are followed by the two query
     * paths querytrade and doorderquery.
     */
    public static final String API_ZHIPAYORDER = "/payorder/getOrderStr.html";
    public static final String API_PAYORDER_TRADE = "/payorder/querytrade.html";
    public static final String API_PAYORDER_DOORDERQUERY = "/payorder/doorderquery.html";

    //查询修改员工信息
    public static final String API_ADD_OR_UPDATA_EMPLOYEE = "/empinfo/addEmployeeInfo.html";
    //删除人员信息
    public static final String API_DEL_EMPLOYEE = "/empinfo/delEmpyeeInfoById.html ";

    //大类增加或者修改信息
    public static final String API_ADD_OR_UPDATA_BIGCLASS = "/jkEvent/addJkType.html";
    //大类删除
    public static final String API_DEL_BIG_CLASS = "/jkEvent/deleteJkType.html";

    //部门信息增加或者修改
    public static final String API_ADD_OR_UPDATA_DEPARTMENTS = "/jktransmit/addAndUpdatesave.html";

    //大类列表
    public static final String API_REWARD_BIG_CLASS = "/jkapply/jktypeTree.html";

    //轻量化赋分项增加和修改
    public static final String API_ADD_AWARD_EVENT = "/jkEvent/addJkEvent.html";

    //轻量化删除赋分项
    public static final String API_DEL_AWARD_EVENT = "/jkEvent/deleteEvent.html";

    //查询默认奖励赋分人员列表
    public static final String API_QUERY_JKTARGET = "/target/queryJKTarget.html";

    //添加d默认奖励赋分人员
    public static final String API_COMMIT_DEFAULT_CHECK = "/jkEvent/updatDefaultCheck.html";

    //查询已经默认的人
    public static final String API_DEFAULT_REVIEWER = "/jkEvent/listDefaultCheck.html";

    //查询赋分人员
    public static final String API_QUERY_JKTARGETUP = "/target/queryJKTargetup.html";

    //指定赋分提交赋分确定人
    public static final String API_COMMIT_DEFAULT_CHECK_OPERAT = "/jkEvent/listoperatCheck.html";

    //查询当前积考事件
    public static final String API_JK_EVENT_DETIAL = "/jkEvent/getEvent.html";

    //奖励积分通知接收人查询
    public final static String API_GET_REWARDARRANGER = "/jkapply/selectByorgIdeventId.html";

    //奖励积分赋分接收人查询(根据分值)
    public final static String API_GET_REWARDARRIVALARRANGER = "/jkapply/selectByScore.html";

    //查询描述信息
    public final static String API_DESCRIPTION_QUERY_URL = "/description/queryDescription.html";

    //软件升级版本提示操作
    public final static String API_UPDATE_HINT = "/description/serverupdate.html";

    /**
     * Ratios below 1; multiplied by a 1080-pixel width, 0.85 gives 918 and 0.6514 gives 703.5,
     * which an int cast truncates to 703.
     */
    public static final double ALERT_DIALOG_WIDTH_RATE = 0.6514;
    public static final double ALERT_DIALOG_NORMAL_WIDTH_RATE = 0.85;
    public static final double ALERT_DIALOG_MEDIUM_WIDTH_RATE = 0.75;
    /**
     * The only height ratio here: half of a dimension, for example 960 of 1920.
     */
    public static final double ALERT_DIALOG_HEIGHT_RATE = 0.5;
}
