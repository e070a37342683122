// Backend stand-in: applications and approvals (/sp/*, /spagent/*): apply, list, detail, approve/reject, types, defaults.
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Handler;
import server.Json;
import server.Reply;
import server.Req;
import server.Router;
import server.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every application is one object of the collection "applies": the posted fields as the app sends them, plus
 * spType ("1" leave, "2" task quota, "3" going out, "4" business trip, "5" goods, "6" overtime, "7" missed
 * punch, "8" time off in lieu, "9" a 考勤修改 of an employee's record by a manager: timeType "XGBC" a punch,
 * "SQTS" the days attended), the applicant (employeeid, name...; of a 考勤修改 the employee corrected, the manager
 * its operatorEmpId), auditStatus ("1" pending, "2" passed, "3" rejected) and auditlist (one step per approver:
 * auditstatu "1" = his turn, "0" = waiting, "2" passed, "3" rejected). The lists of /sp/searchspList.html and the
 * details are computed from there.
 */
public class ApplyHandler extends Handler {

    static final String[] NAMES = {"", "请假申请", "奖扣任务下调", "外出申请", "出差申请", "物品领用", "加班申请", "补卡申请", "调休申请", "考勤修改"};

    @Override
    public void register(Router r) {
        // ---- application types ----
        r.on("/sp/button-to-set.html", req -> types(req.store, false));
        r.on("/sp/functionlist.html", req -> agentTypes(req));
        r.on("/sp/functionlists.html", req -> agentTypes(req));
        r.on("/sp/functionSetlist.html", ApplyHandler::setTypes);

        // ---- who may apply for others (per type: switch, photo rule, condition groups) ----
        r.on("/spagent/switch-tag.html", req -> spAgent(req.store, req.str("spType")));
        r.on("/spagent/update-sp-agent-apply.html", req -> {
            JsonObject a = req.store.get("spAgents", "id", req.str("id"));
            if (a == null) throw Reply.fail("设置不存在");
            a.addProperty("switchTag", req.num("switchTag", 0));
            return spAgent(req.store, Json.str(a, "spType"));
        });
        r.on("/sp/update-sp-extend.html", req -> {
            agent(req.store, req.str("spType")).addProperty("uploadImgRule", req.num("uploadImgRule", 1));
            return spAgent(req.store, req.str("spType"));
        });
        r.on("/spagent/insert-sp-agent-apply-group.html", req -> {
            JsonObject g = Json.copy(req.bodyObject());
            g.remove("id");
            g.addProperty("rawAddTime", Store.now());
            g.addProperty("createEmpName", Json.str(req.user, "employeename"));
            return Json.str(req.store.add("spAgentGroups", g, "id"), "id");
        });
        r.on("/spagent/update-sp-agent-apply-group.html", req -> {
            JsonObject g = req.store.get("spAgentGroups", "id", req.str("id"));
            if (g == null) throw Reply.fail("条件组不存在");
            Json.merge(g, req.bodyObject());
            g.addProperty("rawUpdateTime", Store.now());
            g.addProperty("lastEditEmpName", Json.str(req.user, "employeename"));
            return "修改成功";
        });
        r.on("/spagent/delete-sp-agent-apply-group.html", req -> {
            req.store.remove("spAgentGroups", "id", req.str("id"));
            return "删除成功";
        });
        r.on("/spagent/have-apply-permission.html", req ->
                Json.obj("permission", agentFor(req.store, req.user, req.str("spType")).isEmpty() ? "0" : "1"));
        r.on("/spagent/have-agent-apply-employee.html", req ->
                byDepartment(req.store, req.user, agentFor(req.store, req.user, req.str("spType"))));
        // the condition group's pickers: whom it applies for (代申请对象) and who may apply (代申请权限), among the
        // company's active employees; then the people a saved group holds
        r.on("/spagent/list-apply-employee.html", req -> byDepartment(req.store, req.user, active(req.store, req.user)));
        r.on("/spagent/list-apply-permission.html", req -> byDepartment(req.store, req.user, active(req.store, req.user)));
        r.on("/spagent/list-have-apply-employee.html", req -> byDepartment(req.store, req.user, groupPeople(req, "applyEmployee")));
        r.on("/spagent/list-have-apply-permission.html", req -> byDepartment(req.store, req.user, groupPeople(req, "applyPermission")));

        // ---- defaults of the form ----
        r.on("/sp/myApply.html", ApplyHandler::defaults);
        // the approver and copier pickers: who may be picked, without the ids of "empid" (the applicant, and for
        // copiers the approvers chosen)
        r.on("/sp/defaultAuditlist.html", ApplyHandler::pickable);
        r.on("/sp/defaultSendlist.html", ApplyHandler::pickable);
        r.on("/sp/setdefaultAudit.html", req -> setDefault(req, "audits"));
        r.on("/sp/setdefaultSend.html", req -> setDefault(req, "sends"));
        r.on("/jkVacationApply/toVacationToAdd.html", req -> vacationInfo(req.store));
        r.on("/spagent/save-vacation-apply-type.html", ApplyHandler::saveVacationTypes);
        r.on("/sp/caclTime.html", ApplyHandler::leaveTime);
        r.on("/sp/realtime.html", ApplyHandler::realTimes);

        // ---- apply / change ----
        String[][] adds = {
                {"/sp/appVacationApply.html", "1"}, {"/sp/addDoNotPostApply.html", "2"}, {"/sp/addOutApply.html", "3"},
                {"/sp/addTravelApply.html", "4"}, {"/sp/addSpGoodsApply.html", "5"}, {"/sp/addOverTimeApply.html", "6"},
                {"/sp/addpatchCardApply.html", "7"}, {"/sp/addTransferApply.html", "8"}};
        for (String[] a : adds) {
            final String spType = a[1];
            r.on(a[0], req -> add(req, spType));
        }
        String[] updates = {"/sp/updateVacationApply.html", "/sp/updateDoNotPostApply.html", "/sp/updateOutApply.html",
                "/sp/updateTravelApply.html", "/sp/updateSpGoodsApply.html", "/sp/updateOverTimeApply.html",
                "/sp/updatepatchCardApply.html", "/sp/updateTransferApply.html"};
        for (String u : updates) r.on(u, ApplyHandler::update);
        r.on("/sp/updateAuditSendpeople.html", ApplyHandler::changeMembers);
        r.on("/sp/deleteApply.html", req -> {
            JsonObject a = find(req);
            String me = Json.str(req.user, "employeeid");
            if (!Json.str(a, "employeeid").equals(me) && !me.equals(Json.str(a, "operatorEmpId")))
                throw Reply.fail("只能删除自己的申请");
            req.store.list("applies").remove(a);
            return "删除成功";
        });

        // ---- lists, detail, approval ----
        r.on("/sp/searchspList.html", ApplyHandler::list);
        r.on("/sp/patchCardList.html", req -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject a : patches(req.store, req.str("empid", Json.str(req.user, "employeeid")), req.str("month")))
                out.add(item(req.store, a));
            Collections.reverse(out);
            return req.paged(out);
        });
        r.on("/sp/queryapplyDetail.html", req -> detail(req.store, find(req)));
        r.on("/sp/auditApply.html", ApplyHandler::audit);

        r.count("vacationCount", (store, user) -> {
            int n = 0;
            for (JsonObject a : store.list("applies")) if (user != null && Json.str(user, "employeeid").equals(pendingApprover(a))) n++;
            return n;
        });
    }

    // ---------------------------------------------------------------- types

    static List<JsonObject> types(Store store, boolean onlyOpen) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject t : store.list("applyTypes")) {
            if (!onlyOpen || !"0".equals(Json.str(t, "statu"))) out.add(Json.copy(t));
        }
        return out;
    }

    /** The types of the panel; agentApply "1" (a tap opens the type's settings for applications for others) for a manager. */
    static List<JsonObject> agentTypes(Req req) {
        List<JsonObject> out = types(req.store, false);
        if (manager(req.user)) for (JsonObject t : out) if (!"2".equals(Json.str(t, "type"))) t.addProperty("agentApply", "1");
        return out;
    }

    /** ApplyTypeActivity sends {list: [{id, statu}]}: "1" opens a type, "0" closes it. */
    static Object setTypes(Req req) {
        JsonObject b = req.bodyObject();
        for (java.util.Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject v = x.getAsJsonObject();
                JsonObject t = req.store.get("applyTypes", "id", Json.str(v, "id"));
                if (t != null && !Json.blank(Json.str(v, "statu"))) t.addProperty("statu", Json.str(v, "statu"));
            }
        }
        return "设置成功";
    }

    // ---------------------------------------------------------------- applications for others

    /** The settings of a type (switchTag 1 = others may be applied for; uploadImgRule 1 photos optional, 2 required,
     * 3 watermarked photos required), made on first use. */
    static JsonObject agent(Store store, String spType) {
        JsonObject a = store.get("spAgents", "spType", spType);
        return a != null ? a : store.add("spAgents", Json.obj("spType", spType, "switchTag", 0, "uploadImgRule", 1), "id");
    }

    /** SpAgent: the type's settings with its condition groups (HelperApply: who may apply, for whom). */
    static JsonObject spAgent(Store store, String spType) {
        JsonObject a = agent(store, spType), ap = Json.copy(a);
        ap.add("applyTypeList", "1".equals(spType) ? Store.toArray(store.list("vacationTypes")) : new JsonArray());
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.find("spAgentGroups", Json.obj("spType", spType))) {
            JsonObject h = Json.copy(g);
            for (String k : new String[]{"applyPermission", "applyEmployee"}) {
                JsonArray people = new JsonArray();
                for (String id : ids(g, k)) {
                    JsonObject e = store.employee(id);
                    if (e != null) people.add(person(e));  // EmployeeInfo: employeename, imagepath
                }
                h.add(k, people);
            }
            groups.add(h);
        }
        JsonObject o = Json.obj("uploadImgRule", (int) Json.num(a, "uploadImgRule", 1), "spAgentApply", ap);
        o.add("groupList", groups);
        return o;
    }

    /** A manager (a ranking other than "1", as the app's own type panel counts it) configures applications for others. */
    static boolean manager(JsonObject user) {
        return user != null && !Json.blank(Json.str(user, "ranking")) && !"1".equals(Json.str(user, "ranking"));
    }

    /** The employees the user may apply for with this type: none while it is switched off; a manager for everyone
     * of the enterprise, others for the people of the condition groups that name them. */
    static List<String> agentFor(Store store, JsonObject user, String spType) {
        List<String> out = new ArrayList<String>();
        if (Json.num(agent(store, spType), "switchTag", 0) != 1) return out;
        String me = Json.str(user, "employeeid");
        for (JsonObject e : store.ofCompany("employees", user)) {
            String id = Json.str(e, "employeeid");
            if (id.equals(me) || "0".equals(Json.str(e, "status"))) continue;
            boolean may = manager(user);
            for (JsonObject g : store.find("spAgentGroups", Json.obj("spType", spType)))
                if (g.has("applyPermission") && g.get("applyPermission").toString().contains("\"" + me + "\"")
                        && g.has("applyEmployee") && g.get("applyEmployee").toString().contains("\"" + id + "\"")) may = true;
            if (may) out.add(id);
        }
        return out;
    }

    /** DepartmentEmployee: the employees of the ids by department (id, departmentname, list of EmployeeInfo). */
    static JsonArray byDepartment(Store store, JsonObject user, List<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.ofCompany("departments", user)) {
            JsonArray people = new JsonArray();
            for (String id : ids) {
                JsonObject e = person(store.employee(id));
                if (Json.str(d, "departmentid", "").equals(Json.str(e, "department"))) people.add(e);
            }
            if (people.size() > 0) out.add(Json.obj("id", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname"), "list", people));
        }
        return out;
    }

    /** The employee as EmployeeInfo reads it, without the password. */
    static JsonObject person(JsonObject employee) {
        JsonObject e = Json.copy(employee);
        e.remove("password");
        return e;
    }

    static List<String> active(Store store, JsonObject user) {
        List<String> out = new ArrayList<String>();
        for (JsonObject e : store.ofCompany("employees", user))
            if (!"0".equals(Json.str(e, "status"))) out.add(Json.str(e, "employeeid"));
        return out;
    }

    /** The ids that the condition group (id) keeps under the key. */
    static List<String> groupPeople(Req req, String key) {
        JsonObject g = req.store.get("spAgentGroups", "id", req.str("id"));
        return g == null ? new ArrayList<String>() : ids(g, key);
    }

    static List<String> ids(JsonObject group, String key) {
        List<String> out = new ArrayList<String>();
        if (group.has(key) && group.get(key).isJsonArray()) for (JsonElement id : group.getAsJsonArray(key)) out.add(id.getAsString());
        return out;
    }

    // ---------------------------------------------------------------- defaults

    static JsonObject applicant(Req req) {
        String id = req.str("modifiedEmpId", req.str("empid", Json.str(req.user, "employeeid")));
        JsonObject e = req.store.employee(id);
        if (e == null) throw Reply.fail("员工不存在");
        return e;
    }

    /** Default approvers: the ones set for this type, else the head of the applicant's department (his superior's
     * head when he heads it himself). Default copiers: the ones set, else none. */
    static String defaultsOf(Req req, String which) {
        JsonObject e = applicant(req);
        String empid = Json.str(e, "employeeid");
        JsonObject set = req.store.get("applyDefaults", "key", empid + "/" + req.str("type", req.str("spType", "")));
        if (set != null && Json.str(set, which) != null) return Json.str(set, which);
        if (!"audits".equals(which)) return "";
        JsonObject dept = req.store.get("departments", "departmentid", Json.str(e, "department"));
        String head = dept == null ? null : Json.str(dept, "responsiblepersonid");
        if (head == null || head.equals(empid)) {
            JsonObject parent = dept == null ? null : req.store.get("departments", "departmentid", Json.str(dept, "parentid"));
            head = parent == null ? null : Json.str(parent, "responsiblepersonid");
        }
        return head == null || head.equals(empid) ? "" : head;
    }

    static Object setDefault(Req req, String which) {
        JsonObject e = applicant(req);
        String key = Json.str(e, "employeeid") + "/" + req.str("type", "");
        JsonObject set = req.store.get("applyDefaults", "key", key);
        if (set == null) set = req.store.add("applyDefaults", Json.obj("key", key), "key");
        set.addProperty(which, req.str(which, ""));
        return "设置成功";
    }

    static JsonObject holder(JsonObject e) {
        return Json.obj("employeeid", Json.str(e, "employeeid"), "name", Json.str(e, "employeename"),
                "sex", Json.str(e, "sex"), "url", Json.str(e, "imagepath", ""));
    }

    static JsonArray holders(Store store, String ids) {
        JsonArray a = new JsonArray();
        if (Json.blank(ids) || "clear".equals(ids)) return a;
        for (String id : ids.split(",")) {
            JsonObject e = store.employee(id.trim());
            if (e != null) a.add(holder(e));
        }
        return a;
    }

    static String groupName(Store store, String empid) {
        for (JsonObject g : store.list("kqGroups")) {
            String ids = "," + Json.str(g, "emp_ids", "") + ",";
            if (ids.contains("," + empid + ",")) return Json.str(g, "group_name");
        }
        return "";
    }

    /** The active employees but those of the csv "empid" (EmpInfoHolder rows). */
    static Object pickable(Req req) {
        JsonArray a = new JsonArray();
        for (JsonObject e : req.store.ofCompany("employees", req.user))
            if (!"0".equals(Json.str(e, "status")) && !in(req.str("empid", ""), Json.str(e, "employeeid"))) a.add(holder(e));
        return a;
    }

    /** The leave types (ApplyTypeList: id, title, readOnly 1 for the built-in ones) as the company keeps them. */
    static JsonObject vacationInfo(Store store) {
        JsonArray types = Store.toArray(store.list("vacationTypes"));
        // vactime: hours of leave per deduction unit; koufen: points per unit; quanqingtime: hours that cost the
        // full-attendance award (quanqing points)
        JsonObject v = Json.obj("vactime", 4, "koufen", 1, "quanqing", 10, "quanqingtime", 24);
        v.add("applyTypeList", types);
        return v;
    }

    static Object defaults(Req req) {
        JsonObject e = applicant(req);
        String empid = Json.str(e, "employeeid");
        JsonObject d = Json.obj("url", Json.str(e, "imagepath", ""), "name", Json.str(e, "employeename"), "sex", Json.str(e, "sex"),
                "employeeid", empid, "dutiesName", Json.str(e, "dutiesname"), "departmentName", Json.str(e, "departmentname"),
                "groupName", groupName(req.store, empid), "kqstatu", !Json.blank(groupName(req.store, empid)),
                "count", patches(req.store, empid, req.str("month")).size(), "uploadImgRule", (int) Json.num(agent(req.store, req.str("type", req.str("spType", ""))), "uploadImgRule", 1));
        JsonObject vi = vacationInfo(req.store);
        d.add("vacationInfo", vi);
        d.add("applyTypeList", vi.get("applyTypeList"));
        d.add("listResult", missingPunches(req.store, empid, req.str("month")));
        d.add("listAudit", holders(req.store, defaultsOf(req, "audits")));
        d.add("listSend", holders(req.store, defaultsOf(req, "sends")));
        if ("modify_cardtime".equals(req.str("modifyType"))) {  // a punch correction (KqChange, whose vacationInfo is a string): the day's scheduled times
            d.add("params", AttendanceHandler.shouldTimes(req.store, empid, req.str("cardDate"), req.str("period")));
            d.remove("listResult");
            d.remove("vacationInfo");
        } else if ("modify_workday".equals(req.str("modifyType"))) {  // a change of the days attended: the month's figures
            d.add("params", AttendanceHandler.workdayParams(req.store, empid, monthOrThis(req.str("month"))));
            d.remove("listResult");
            d.remove("vacationInfo");
        }
        return d;
    }

    /** The employee's missed-punch applications for days of the month ("yyyy-MM", this month when none is given). */
    static List<JsonObject> patches(Store store, String empid, String month) {
        String m = monthOrThis(month);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : store.find("applies", Json.obj("spType", "7", "employeeid", empid)))
            if (Json.str(a, "patchcardtime", "").startsWith(m)) out.add(a);
        return out;
    }

    /** The "yyyy-MM" that the form sends, or this month when it sends none. */
    static String monthOrThis(String month) {
        return Json.blank(month) || month.length() < 7 ? Store.today().substring(0, 7) : month.substring(0, 7);
    }

    /** The workdays of the month asked for (this month when none is) up to now with clock-ins missing (ReapplyBranch: checkDate, list of BranchItem: state =
     * the row of the day, time = its shift time), newest first, for the missed-punch application; today counts with
     * the shift times already past. */
    static JsonArray missingPunches(Store store, String empid, String month) {
        JsonArray out = new JsonArray();
        JsonObject g = AttendanceHandler.groupOf(store, empid);
        if (g == null) return out;
        List<String> t = AttendanceHandler.times(g);
        String now = Store.now(), today = now.substring(0, 10);
        List<String> days = AttendanceHandler.days(monthOrThis(month));
        Collections.reverse(days);
        for (String d : days) {
            if (d.compareTo(today) > 0 || !AttendanceHandler.workday(g, d)) continue;
            JsonArray items = new JsonArray();
            for (int i = 0; i < t.size(); i++) {
                if (d.equals(today) && t.get(i).compareTo(now.substring(11, 16)) > 0) continue;
                if (AttendanceHandler.punch(store, empid, d, String.valueOf(i + 1)) == null)
                    items.add(Json.obj("state", String.valueOf(i + 1), "time", d + " " + t.get(i) + ":00"));
            }
            if (items.size() > 0) {
                JsonObject b = Json.obj("checkDate", d);
                b.add("list", items);
                out.add(b);
            }
        }
        return out;
    }

    /** For each clock-in row of the day (KqRealTimeVo): the window an actual time may be chosen in, from the shift
     * before to the shift after. */
    static Object realTimes(Req req) {
        JsonArray out = new JsonArray();
        JsonObject g = AttendanceHandler.groupOf(req.store, applicant(req).get("employeeid").getAsString());
        if (g == null) return out;
        List<String> t = AttendanceHandler.times(g);
        for (int i = 0; i < t.size(); i++) {
            out.add(Json.obj("period", String.valueOf(i + 1), "start_time", i == 0 ? "00:00" : t.get(i - 1),
                    "middle_time", i == t.size() - 1 ? "23:59" : t.get(i + 1), "start_time_status", "0", "middle_time_status", "0",
                    "type", "1"));
        }
        return out;
    }

    /** The company's working day (dayhours): the hours that make a day of leave. */
    static final int DAY_HOURS = 8;

    /** The time between two "yyyy-MM-dd HH:mm" times: whole days of DAY_HOURS working hours plus the rest, in tenths of an hour. */
    static Object leaveTime(Req req) {
        long m = minutesBetween(req.str("begintime"), req.str("endtime"));
        if (m <= 0) throw Reply.fail("结束时间需晚于开始时间");
        float hours = Math.min(DAY_HOURS, Math.round((m % 1440) / 6f) / 10f);
        return Json.obj("day", String.valueOf(m / 1440), "hour", String.valueOf(hours), "dayhours", String.valueOf(DAY_HOURS),
                "str", (m / 1440) + "天" + hours + "小时");
    }

    static long minutesBetween(String a, String b) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            long ms = f.parse(b.substring(0, 16)).getTime() - f.parse(a.substring(0, 16)).getTime();
            return Math.max(0, ms / 60000L);
        } catch (Exception ex) {
            return 0;
        }
    }

    /** ApplyLeaveTypeSettingActivity sends the titles of the company's own types (applyTitleList): they replace the
     * old ones, a title kept keeps its id; the built-in types stay. */
    static Object saveVacationTypes(Req req) {
        List<JsonObject> types = req.store.list("vacationTypes");
        List<JsonObject> old = new ArrayList<JsonObject>();
        for (JsonObject t : types) if (Json.num(t, "readOnly", 0) != 1) old.add(t);
        types.removeAll(old);
        JsonObject b = req.bodyObject();
        if (b.has("applyTitleList") && b.get("applyTitleList").isJsonArray()) for (JsonElement x : b.getAsJsonArray("applyTitleList")) {
            JsonObject kept = null;
            for (JsonObject t : old) if (x.getAsString().equals(Json.str(t, "title"))) kept = t;
            req.store.add("vacationTypes", kept != null ? kept : Json.obj("title", x.getAsString(), "readOnly", 0), "id");
        }
        return "保存成功";
    }

    // ---------------------------------------------------------------- apply

    static Object add(Req req, String spType) {
        JsonObject a = Json.copy(req.bodyObject());
        JsonObject e = applicant(req);
        String check = Json.str(a, "check");
        boolean review = !"1".equals(Json.str(a, "theirAudit"));  // a 考勤修改 without review (theirAudit "1") is passed at once
        if (review && Json.blank(check)) throw Reply.fail("请选择审批人");
        a.remove("id");
        a.addProperty("spType", spType);
        a.addProperty("employeeid", Json.str(e, "employeeid"));
        a.addProperty("empid", Json.str(e, "employeeid"));
        a.addProperty("name", Json.str(e, "employeename"));
        a.addProperty("sex", Json.str(e, "sex"));
        a.addProperty("url", Json.str(e, "imagepath", ""));
        a.addProperty("departmentName", Json.str(e, "departmentname"));
        a.addProperty("dutiesName", Json.str(e, "dutiesname"));
        a.addProperty("groupName", groupName(req.store, Json.str(e, "employeeid")));
        if (!Json.str(e, "employeeid").equals(Json.str(req.user, "employeeid"))) {
            a.addProperty("operatorEmpId", Json.str(req.user, "employeeid"));
            a.addProperty("operatorEmpName", Json.str(req.user, "employeename"));
        }
        a.addProperty("addtime", Store.now());
        a.addProperty("auditStatus", review ? "1" : "2");
        if (review) a.add("auditlist", steps(req.store, check));
        req.store.add("applies", a, "id");
        return Json.str(a, "id");
    }

    static JsonArray steps(Store store, String check) {
        JsonArray steps = new JsonArray();
        boolean first = true;
        for (String id : check.split(",")) {
            JsonObject e = store.employee(id.trim());
            if (e == null) continue;
            JsonObject s = holder(e);
            s.addProperty("empid", Json.str(e, "employeeid"));
            s.addProperty("auditstatu", first ? "1" : "0");
            s.addProperty("adddate", "");
            s.addProperty("remark", "");
            steps.add(s);
            first = false;
        }
        if (steps.size() == 0) throw Reply.fail("请选择审批人");
        return steps;
    }

    static JsonObject find(Req req) {
        String id = req.str("applyid", req.str("id"));
        JsonObject a = req.store.get("applies", "id", id);
        if (a == null) throw Reply.fail("申请不存在或已删除");
        return a;
    }

    static Object update(Req req) {
        JsonObject a = find(req);
        if (!"1".equals(Json.str(a, "auditStatus"))) throw Reply.fail("申请已审批，不能修改");
        JsonObject b = Json.copy(req.bodyObject());
        b.remove("id");
        b.remove("applyid");
        b.remove("check");
        Json.merge(a, b);
        return Json.str(a, "id");
    }

    /** New approvers (check) and/or copiers (copier, "clear" empties them) of a pending application. */
    static Object changeMembers(Req req) {
        JsonObject a = find(req);
        String check = req.str("check");
        if (!Json.blank(check)) {
            JsonArray done = new JsonArray();
            for (JsonElement x : a.getAsJsonArray("auditlist")) {
                String st = Json.str(x.getAsJsonObject(), "auditstatu");
                if ("2".equals(st)) done.add(x);
            }
            for (JsonElement x : steps(req.store, check)) done.add(x);
            a.add("auditlist", done);
            a.addProperty("check", check);
        }
        String copier = req.str("copier");
        if (copier != null) a.addProperty("copier", "clear".equals(copier) ? "" : copier);
        return "修改成功";
    }

    // ---------------------------------------------------------------- approval

    static String pendingApprover(JsonObject a) {
        if (!"1".equals(Json.str(a, "auditStatus")) || !a.has("auditlist")) return null;
        for (JsonElement x : a.getAsJsonArray("auditlist")) {
            JsonObject s = x.getAsJsonObject();
            if ("1".equals(Json.str(s, "auditstatu"))) return Json.str(s, "empid");
        }
        return null;
    }

    static Object audit(Req req) {
        JsonObject a = find(req);
        String me = Json.str(req.user, "employeeid");
        if (!me.equals(pendingApprover(a))) throw Reply.fail("您不是当前审批人");
        String st = req.str("auditstatu");
        if (!"2".equals(st) && !"3".equals(st)) throw Reply.fail("审批状态有误");
        if ("3".equals(st) && Json.blank(req.str("remark"))) throw Reply.fail("请填写驳回原因");
        JsonArray steps = a.getAsJsonArray("auditlist");
        for (int i = 0; i < steps.size(); i++) {
            JsonObject s = steps.get(i).getAsJsonObject();
            if (!"1".equals(Json.str(s, "auditstatu"))) continue;
            s.addProperty("auditstatu", st);
            s.addProperty("adddate", Store.now());
            s.addProperty("remark", req.str("remark", ""));
            s.addProperty("auditStr", "2".equals(st) ? "已同意" : "已驳回");
            if ("3".equals(st)) {
                a.addProperty("auditStatus", "3");
            } else if (i + 1 < steps.size()) {
                steps.get(i + 1).getAsJsonObject().addProperty("auditstatu", "1");
            } else {
                a.addProperty("auditStatus", "2");
                if ("XGBC".equals(Json.str(a, "timeType"))) AttendanceHandler.applyChange(req.store, a);  // the punch takes the new time
            }
            break;
        }
        a.addProperty("useTime", Store.now());
        return "2".equals(st) ? "审批通过" : "已驳回";
    }

    // ---------------------------------------------------------------- lists

    static boolean in(String ids, String id) {
        return ids != null && ("," + ids + ",").contains("," + id + ",");
    }

    static boolean approver(JsonObject a, String me) {
        if (!a.has("auditlist")) return false;
        for (JsonElement x : a.getAsJsonArray("auditlist")) {
            if (me.equals(Json.str(x.getAsJsonObject(), "empid"))) return true;
        }
        return false;
    }

    /** "全部" (mine, mine to approve and copied to me), check=1 "我的审批", copier=1 "抄送我的"; filters type,
     * auditStatus, empids, departId, searchStr, beginTime/endTime (on addtime); sort "1" oldest first. */
    static Object list(Req req) {
        String me = Json.str(req.user, "employeeid");
        boolean check = "1".equals(req.str("check"));
        boolean copier = "1".equals(req.str("copier"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : req.store.list("applies")) {
            boolean mine = me.equals(Json.str(a, "employeeid")) || me.equals(Json.str(a, "operatorEmpId"));
            boolean toMe = approver(a, me);
            boolean cc = in(Json.str(a, "copier"), me);
            if (check ? !toMe : copier ? !cc : !(mine || toMe || cc)) continue;
            String type = req.str("type");
            if (!Json.blank(type) && !in(type, Json.str(a, "spType"))) continue;
            String st = req.str("auditStatus");
            if (!Json.blank(st) && !in(st, Json.str(a, "auditStatus"))) continue;
            String empids = req.str("empids");
            if (!Json.blank(empids) && !in(empids, Json.str(a, "employeeid"))) continue;
            String dept = req.str("departId");
            if (!Json.blank(dept)) {
                JsonObject e = req.store.employee(Json.str(a, "employeeid"));
                if (e == null || !in(dept, Json.str(e, "department"))) continue;
            }
            String s = req.str("searchStr");
            if (!Json.blank(s) && !(Json.str(a, "name", "") + NAMES[Integer.parseInt(Json.str(a, "spType"))] + text(a)).contains(s)) continue;
            String day = Json.str(a, "addtime", "").length() >= 10 ? Json.str(a, "addtime").substring(0, 10) : "";
            if (!Json.blank(req.str("beginTime")) && day.compareTo(req.str("beginTime")) < 0) continue;
            if (!Json.blank(req.str("endTime")) && day.compareTo(req.str("endTime")) > 0) continue;
            out.add(item(req.store, a));
        }
        if (!"1".equals(req.str("sort"))) Collections.reverse(out);
        return req.paged(out);
    }

    static String text(JsonObject a) {
        for (String k : new String[]{"reason", "describe", "applyresc"}) if (!Json.blank(Json.str(a, k))) return Json.str(a, k);
        return "";
    }

    /** One row of the lists (ApplyItemVo). */
    static JsonObject item(Store store, JsonObject a) {
        String sp = Json.str(a, "spType");
        int t = Integer.parseInt(sp);
        String begin = Json.str(a, "beginTime", Json.str(a, "patchcardtime", ""));
        String end = Json.str(a, "endTime", "");
        JsonObject i = Json.obj("id", Json.str(a, "id"), "empid", Json.str(a, "employeeid"), "type", sp,
                "title", Json.str(a, "name") + "的" + NAMES[t], "funTypestr", NAMES[t],
                "timeTypestr", t == 5 ? "领用物品" : t == 7 ? "补卡时间" : "申请时间",
                "timeTypeValue", t == 5 ? goods(a) : (begin + (Json.blank(end) ? "" : " ~ " + end)),
                "reasonTypestr", "申请事由", "reasonTypeValue", text(a),
                "auditStatus", Json.str(a, "auditStatus"), "numb", "", "addtime", Json.str(a, "addtime"),
                "check", pendingApprover(a), "copier", Json.str(a, "copier", ""), "imagePath", Json.str(a, "url", ""),
                "userName", Json.str(a, "name"), "sex", Json.str(a, "sex"), "copierRead", "1");
        if (t == 9) {  // 考勤修改: the lists open its screen by timeType; the row shows what was changed to
            JsonObject q = a.getAsJsonObject("params");
            boolean punch = "XGBC".equals(Json.str(a, "timeType"));
            String st = Json.str(q, "new_status", "");
            i.addProperty("timeType", Json.str(a, "timeType"));
            i.addProperty("timeTypestr", punch ? "打卡时间" : "实勤天数");
            i.addProperty("timeTypeValue", punch ? Json.str(q, "new_card_time", "") + " " + ("late".equals(st) ? "迟到打卡" : "leave_early".equals(st) ? "早退打卡" : "正常打卡")
                    : Json.str(q, "month", "") + " " + ("reduce".equals(Json.str(a, "operate")) ? "-" : "+") + Json.str(q, "modify_day", "0") + "天" + Json.str(q, "modify_hour", "0") + "小时");
            i.addProperty("reasonTypestr", "修改备注");
        }
        return i;
    }

    static String goods(JsonObject a) {
        StringBuilder b = new StringBuilder();
        if (a.has("goodsList") && a.get("goodsList").isJsonArray()) {
            for (JsonElement x : a.getAsJsonArray("goodsList")) {
                JsonObject g = x.getAsJsonObject();
                if (b.length() > 0) b.append("，");
                b.append(Json.str(g, "goodsName", "")).append(" ").append(Json.str(g, "goodsNumb", ""));
            }
        }
        return b.toString();
    }

    /** The application as its form reads it (the Vo of its type): the stored fields plus approvers and copiers. */
    static JsonObject detail(Store store, JsonObject a) {
        JsonObject d = Json.copy(a);
        d.add("listaudit", holders(store, Json.str(a, "check")));
        d.add("listsend", holders(store, Json.str(a, "copier")));
        d.addProperty("time", Json.str(a, "time", Json.str(a, "patchcardtime", "")));
        if ("3".equals(Json.str(a, "spType")) || "6".equals(Json.str(a, "spType")))  // read as "yyyy-MM-dd HH:mm:ss"
            for (String k : new String[]{"beginTime", "endTime"}) if (Json.str(a, k, "").length() == 16) d.addProperty(k, Json.str(a, k) + ":00");
        if ("7".equals(Json.str(a, "spType")))  // 补卡: the applicant's missed clock-ins of the month it corrects
            d.add("listResult", missingPunches(store, Json.str(a, "employeeid"), Json.str(a, "patchcardtime")));
        if ("9".equals(Json.str(a, "spType"))) {  // KqChange: its copiers as listSend, the group of the employee corrected
            d.add("listSend", d.remove("listsend"));
            JsonObject g = AttendanceHandler.groupOf(store, Json.str(a, "employeeid"));
            d.addProperty("groupId", g == null ? "" : Json.str(g, "groupid"));
        }
        if ("1".equals(Json.str(a, "spType"))) {
            JsonObject t = store.get("vacationTypes", "id", Json.str(a, "type"));
            d.addProperty("typeCn", t == null ? "" : Json.str(t, "title"));
            d.add("applyTypeList", Store.toArray(store.list("vacationTypes")));
        }
        return d;
    }
}
