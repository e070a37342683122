// Backend stand-in: wages and performance (/salary/*): salary groups, payslips computed from the group settings, payroll sending, working hours, performance checks.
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
import java.util.Arrays;
import java.util.List;

/**
 * Salary groups are the collection "salaryGroups" (OaSalaryGroup as the app posts it: salaryname, czbaodi,
 * empids, jizhun/tongyi/geren/yingkou/qita/gongshi lists of {sonname, values}). A payslip (EmployeWageModle) is
 * computed on each request from the group that holds the employee: base items (jizhun), allowances (tongyi +
 * geren = fuli), deductions (yingkou), the output value approved for that month (CzHandler's "czApplies",
 * status "3") and the sending state kept in "payslips" ({empid, checkdate, isfa}: "1" not sent, "2" sent,
 * "3" confirmed, "4" objected with errorremark).
 */
public class SalaryHandler extends Handler {

    @Override
    public void register(Router r) {
        // ---- salary groups ----
        r.on("/salary/grouplist.html", SalaryHandler::groupList);
        r.on("/salary/addupdategroup.html", SalaryHandler::saveGroup);
        r.on("/salary/groupdetails.html", req -> groupView(req.store, group(req.store, req.str("id", req.str("groupid")))));
        r.on("/salary/deletegroup.html", req -> {
            JsonObject g = group(req.store, req.str("id"));
            // the group's members screen (GroupDetailMemberActivity): type "3" adds the empids, "2" takes them out
            String type = req.str("type", "1");
            if ("3".equals(type) || "2".equals(type)) {
                List<String> members = new ArrayList<String>(ids(Json.str(g, "empids"))), picked = ids(req.str("empids", ""));
                if (picked.isEmpty()) throw Reply.fail("请选择人员");
                members.removeAll(picked);
                if ("3".equals(type)) {
                    leaveGroups(req.store, picked, null);
                    members.addAll(picked);
                }
                g.addProperty("empids", String.join(",", members));
                return "3".equals(type) ? "添加成功" : "删除成功";
            }
            // type "1": ChangeWagesGroupActivity's own 删除, which closes on this message
            req.store.list("salaryGroups").remove(g);
            return new Reply(Reply.SUCCESS, "删除成功", null);
        });
        // 新建薪资组 saved with 应扣款项 not set: the hint, as JSON text in data (CreateWagesGroupActivity reads its "yingkou")
        r.on("/salary/add-group-tip.html", req -> Json.obj("yingkou",
                "请设置应扣款项，可按实际分解成多项，无需填写金额（设定人员薪资时填入个人每月的金额）").toString());
        r.on("/salary/selectGroups.html", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : req.store.list("salaryGroups")) {
                JsonObject m = monthOf(req.store, Json.str(g, "id"), month(req));
                out.add(Json.obj("id", Json.str(g, "id"), "salaryname", Json.str(g, "salaryname"), "username", Json.str(g, "username"),
                        "yingdaysj", Json.str(m, "yingdaysj"), "yuehours", Json.str(m, "yuehours")));
            }
            return out;
        });
        r.on("/salary/selectGroupsDep.html", req -> {
            // QueryConditionModle: the departments and the salary groups to filter lists by, each after 全部 (no id: the screens send no key)
            JsonArray deps = new JsonArray(), groups = new JsonArray();
            deps.add(Json.obj("salaryname", "全部"));
            groups.add(Json.obj("salaryname", "全部"));
            for (JsonObject d : req.store.ofCompany("departments", req.user))
                deps.add(Json.obj("id", Json.str(d, "departmentid"), "salaryname", Json.str(d, "departmentname")));
            for (JsonObject g : req.store.list("salaryGroups"))
                groups.add(Json.obj("id", Json.str(g, "id"), "salaryname", Json.str(g, "salaryname"), "username", Json.str(g, "username")));
            return Json.obj("deplist", deps, "grouplist", groups);
        });
        // 新建权限 (WagesSettingFragment): picked from the company's people; groupList answers them as addList
        r.on("/salary/list-create-salary.html", req -> ApplyHandler.byDepartment(req.store, req.user, ApplyHandler.active(req.store, req.user)));
        r.on("/salary/addGroup.html", req -> {
            req.store.single("salarySettings").addProperty("createpower", req.str("empids", ""));
            return "保存成功";
        });
        r.on("/salary/orderSalaryLists.html", SalaryHandler::personalList);
        r.on("/salary/selectSalaryCount.html", req -> {
            int n = 0;
            for (JsonObject e : req.store.ofCompany("employees", req.user)) if (groupOf(req.store, Json.str(e, "employeeid")) == null) n++;
            return String.valueOf(n);
        });
        // the people a new group's managers and checkers are picked from: the company's employees
        r.on("/salary/selectAddGroup.html", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : req.store.find("employees", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid"))))
                if (!"0".equals(Json.str(e, "status"))) out.add(one(req.store, e, groupOf(req.store, Json.str(e, "employeeid"))));
            return out;
        });
        r.on("/salary/selectSalaryList.html", SalaryHandler::membersByDepartment);
        r.on("/salary/selectSalaryLists.html", SalaryHandler::membersByDepartment);
        r.on("/salary/updateSalaryOne.html", SalaryHandler::updateSalaryOne);
        // one person's wages (WagesPersonActivity): his group's items with his own settings, and saving them
        r.on("/salary/salaryManager.html", req -> person(req.store, empOf(req), month(req)));
        r.on("/salary/updateManagerPre.html", req -> {
            JsonObject own = own(req.store, empOf(req));
            return own != null && month(req).equals(Json.str(own, "checkdate"))
                    ? Json.obj("history", "1", "prompt", "该人员本月薪资已设置过，保存后将覆盖本月的设置")
                    : Json.obj("history", "0", "prompt", "薪资设置可从次月起生效，也可立即生效（本月工资按新设置计算）");
        });
        r.on("/salary/updateManager.html", req -> {
            JsonObject o = req.bodyObject();
            if (req.store.employee(Json.str(o, "salaryempid")) == null) throw Reply.fail("员工不存在");
            o.addProperty("updatetime", Store.now());
            req.store.save("salaryOnes", o, "salaryempid");
            return "保存成功";
        });

        // ---- payslip and payroll ----
        r.on("/salary/salaryDetail.html", req -> payslip(req.store, empOf(req), month(req)));
        r.on("/salary/anxinSalaryList.html", SalaryHandler::payroll);
        r.on("/salary/salaryOneList.html", SalaryHandler::monthTotal);
        r.on("/salary/upSalaryCheck.html", SalaryHandler::setPayslipState);
        // 调整工资表人员 (SalaryList): the people of the salary groups by department, and those left out of the month's table
        r.on("/salary/list-adjust-payroll-personnel.html", req -> {
            String month = req.str("checkMonth", month(req));
            List<String> ids = new ArrayList<String>();
            for (JsonObject e : req.store.ofCompany("employees", req.user))
                if (groupOf(req.store, Json.str(e, "employeeid")) != null) ids.add(Json.str(e, "employeeid"));
            JsonArray black = new JsonArray();
            for (String id : left(req.store, month)) black.add(id);
            return Json.obj("salaryList", ApplyHandler.byDepartment(req.store, req.user, ids), "blackList", black);
        });
        // the people not kept (salaryList: the ids kept) are left out of the table from that month on
        r.on("/salary/set-oa-salary-black.html", req -> {
            JsonObject o = req.bodyObject();
            String month = Json.str(o, "checkMonth", month(req));
            List<String> kept = new ArrayList<String>();
            if (o.has("salaryList")) for (JsonElement e : o.getAsJsonArray("salaryList")) kept.add(e.getAsString());
            JsonArray black = new JsonArray();
            for (JsonObject e : req.store.ofCompany("employees", req.user)) {
                String id = Json.str(e, "employeeid");
                if (groupOf(req.store, id) != null && !kept.contains(id)) black.add(id);
            }
            req.store.save("salaryBlack", Json.obj("checkMonth", month, "blackList", black), "checkMonth");
            return "保存成功";
        });

        // ---- working hours ----
        r.on("/salary/setGroupDays.html", SalaryHandler::workDays);

        // ---- performance check ----
        r.on("/salary/selectCheckSet.html", req -> {
            JsonObject s = req.store.single("checkSetting");
            if (s.size() == 0) Json.merge(s, Json.obj("orgid", Json.str(req.user, "enterpriseid"), "isbaodi", "0", "baodi", "0",
                    "ishour", "0", "hours", "0", "endshenday", "5", "endshenhour", "18", "endhechaday", "10", "endhechahour", "18",
                    "username", Json.str(req.user, "employeename")));
            return s;
        });
        r.on("/salary/addCheckSet.html", req -> {
            Json.merge(req.store.single("checkSetting"), req.bodyObject());
            return "保存成功";
        });
        r.on("/salary/czCheckList.html", SalaryHandler::checkList);
        r.on("/salary/czCheckAudit.html", SalaryHandler::checkAudit);
        // 免核查: the employee's approved output value of the month not yet checked needs no check (ischeck "3")
        r.on("/salary/czMianCheck.html", req -> {
            String empid = req.str("empid", ""), month = month(req);
            for (JsonObject c : req.store.list("czApplies"))
                if ("3".equals(Json.str(c, "status")) && CzHandler.share(c, empid) != 0 && Json.str(c, "opertime").startsWith(month)
                        && !"2".equals(Json.str(c, "ischeck", "1")))
                    c.addProperty("ischeck", "3");
            return "设置成功";
        });

        // ---- performance rewards and penalties ----
        // the people the rewards and penalties may apply to: the company's directory (List<DepartmentEmployee>)
        r.on("/salary/list-prize-buckle-employee.html", req -> r.routes().get("/jktransmit/list.html").handle(req));
        r.on("/salary/show-prize-buckle.html", req -> prizeBuckle(req.store, req.user));
        r.on("/salary/save-prize-buckle.html", req -> {
            JsonObject o = req.bodyObject();
            JsonObject cur = prizeBuckle(req.store, req.user);
            for (String k : new String[]{"prize", "buckle", "deductAttendance", "excludeEmployeeList"})
                if (o.has(k)) cur.add(k, o.get(k).deepCopy());
            cur.addProperty("editEmpName", Json.str(req.user, "employeename"));
            cur.addProperty("rawUpdateTime", Store.now());
            req.store.single("prizeBuckle").entrySet().clear();
            Json.merge(req.store.single("prizeBuckle"), cur);
            return prizeBuckle(req.store, req.user);
        });
    }

    /** CzJxJfSettingDetail: the saved settings (or the defaults) and the employees they apply to. */
    static JsonObject prizeBuckle(Store store, JsonObject user) {
        JsonObject saved = store.single("prizeBuckle");
        JsonObject o = saved.size() > 0 ? saved.deepCopy() : Json.obj(
                "prize", Json.obj("switchTag", 1, "scaleRewardB", 10, "maxRewardB", 100),
                "buckle", Json.obj("switchTag", 1, "maxDeductA", 0, "scaleDeductA", 0, "maxDeductB", 1000, "scaleDeductB", 10),
                "deductAttendance", Json.obj("absencesDays", 1f), "excludeEmployeeList", new JsonArray(),
                "createEmpName", "张伟", "rawAddTime", "2026-01-01 09:00:00");
        List<String> excluded = new ArrayList<String>();
        if (o.has("excludeEmployeeList") && o.get("excludeEmployeeList").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("excludeEmployeeList")) excluded.add(e.getAsString());
        JsonArray emps = new JsonArray();
        for (JsonObject e : store.ofCompany("employees", user)) {
            if (excluded.contains(Json.str(e, "employeeid"))) continue;
            JsonObject c = e.deepCopy();
            c.remove("password");
            emps.add(c);
        }
        o.add("employeeList", emps);
        return o;
    }

    // ------------------------------------------------------------------ groups

    static JsonObject group(Store store, String id) {
        JsonObject g = store.get("salaryGroups", "id", id);
        if (g == null) throw Reply.fail("薪资组不存在");
        return g;
    }

    /** The ids of a comma list; the app saves a group's managers and checkers as "names|ids" (张伟,李娜|1001,1002). */
    static List<String> ids(String csv) {
        List<String> out = new ArrayList<String>();
        if (csv == null) return out;
        csv = csv.substring(csv.indexOf('|') + 1);
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** The group that holds the employee, or null. */
    static JsonObject groupOf(Store store, String empid) {
        for (JsonObject g : store.list("salaryGroups"))
            if (ids(Json.str(g, "empids")).contains(empid)) return g;
        return null;
    }

    /** OaSalaryOne of an employee. */
    static JsonObject one(Store store, JsonObject emp, JsonObject g) {
        JsonObject o = Json.obj("salaryempid", Json.str(emp, "employeeid"), "empid", Json.str(emp, "employeeid"),
                "empname", Json.str(emp, "employeename"), "imgpath", Json.str(emp, "imagepath"), "sex", Json.str(emp, "sex"),
                "department", Json.str(emp, "departmentname"), "departid", Json.str(emp, "department"),
                "dutiesname", Json.str(emp, "dutiesname"), "orgid", Json.str(emp, "enterpriseid"));
        if (g != null) {
            o.addProperty("salaryid", Json.str(g, "id"));
            o.addProperty("salaryname", Json.str(g, "salaryname"));
            o.addProperty("czbaodi", Json.str(baodiOf(own(store, Json.str(emp, "employeeid")), g), "czbaodi"));
        }
        return o;
    }

    /** Where his 保底产值 (czbaodi) stands: his own settings where his wage sheet set it, else his group. */
    static JsonObject baodiOf(JsonObject own, JsonObject g) {
        return Json.blank(Json.str(own, "czbaodi")) ? g : own;
    }

    static JsonArray people(Store store, String csv, JsonObject g) {
        JsonArray out = new JsonArray();
        for (String id : ids(csv)) {
            JsonObject e = store.employee(id);
            if (e != null) out.add(one(store, e, g));
        }
        return out;
    }

    static JsonObject groupView(Store store, JsonObject g) {
        JsonObject v = g.deepCopy();
        v.add("peopleList", people(store, Json.str(g, "empids"), g));
        v.add("managerList", people(store, Json.str(g, "salarymaneger"), g));
        v.add("checkList", people(store, Json.str(g, "salarycheck"), g));
        return v;
    }

    static Object groupList(Req req) {
        Store store = req.store;
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.list("salaryGroups")) {
            // the card shows its people by name (empids) and counts them
            JsonObject v = groupView(store, g);
            List<String> names = new ArrayList<String>();
            for (JsonElement p : v.getAsJsonArray("peopleList")) names.add(Json.str(p.getAsJsonObject(), "empname"));
            v.addProperty("empids", String.join(",", names));
            groups.add(v);
        }
        JsonArray unset = new JsonArray();
        for (JsonObject e : store.ofCompany("employees", req.user))
            if (groupOf(store, Json.str(e, "employeeid")) == null) unset.add(one(store, e, null));
        JsonObject settings = store.single("salarySettings");
        return Json.obj("czbaodi", Json.str(settings, "czbaodi", ""), "groupList", groups, "woneList", unset,
                "noList", people(store, Json.str(settings, "nocheck", ""), null),
                "addList", people(store, Json.str(settings, "createpower", ""), null));
    }

    static Object saveGroup(Req req) {
        JsonObject o = req.bodyObject();
        if (Json.blank(Json.str(o, "salaryname"))) throw Reply.fail("请填写薪资组名称");
        // Members leave any other group they were in.
        leaveGroups(req.store, ids(Json.str(o, "empids")), Json.str(o, "id"));
        for (String k : new String[]{"peopleList", "managerList", "checkList"}) o.remove(k);
        if (Json.blank(Json.str(o, "id"))) {
            o.addProperty("createtime", Store.now());
            req.store.add("salaryGroups", o, "id");
            return new Reply(Reply.SUCCESS, "新建成功", null);
        }
        Json.merge(group(req.store, Json.str(o, "id")), o);
        // ChangeWagesGroupActivity closes on this message
        return new Reply(Reply.SUCCESS, "修改成功", null);
    }

    /**
     * Employees grouped by department (GroupMemberBean: departmentname, onelist). onetype "0": not yet in a group (a new
     * group's people, or those 新增人员 may add to one); "4": the members of the group (salaryid).
     */
    static Object membersByDepartment(Req req) {
        Store store = req.store;
        String onetype = req.str("onetype", "");
        String groupid = req.str("salaryid", "");
        JsonArray out = new JsonArray();
        for (JsonObject d : store.ofCompany("departments", req.user)) {
            JsonArray ones = new JsonArray();
            for (JsonObject e : store.find("employees", Json.obj("department", Json.str(d, "departmentid")))) {
                JsonObject g = groupOf(store, Json.str(e, "employeeid"));
                if ("0".equals(onetype) && g != null) continue;
                if ("4".equals(onetype) && (g == null || !Json.str(g, "id").equals(groupid))) continue;
                ones.add(one(store, e, g));
            }
            if (ones.size() > 0) out.add(Json.obj("departmentname", Json.str(d, "departmentname"), "onelist", ones));
        }
        return out;
    }

    /** No-check members (onetype "5") or a person joining a salary group (onetype "1"). */
    static Object updateSalaryOne(Req req) {
        JsonObject settings = req.store.single("salarySettings");
        if (req.body != null && req.bodyObject().has("empids")) {
            settings.addProperty("nocheck", req.str("empids"));
            return "保存成功";
        }
        // onetype "1": the person joins the picked group (and leaves his former one); answered as his wages there
        String empid = req.str("salaryempid");
        JsonObject to = group(req.store, req.str("salaryid"));
        leaveGroups(req.store, java.util.Collections.singletonList(empid), null);
        List<String> members = new ArrayList<String>(ids(Json.str(to, "empids")));
        members.add(empid);
        to.addProperty("empids", String.join(",", members));
        return person(req.store, empid, month(req));
    }

    /** The members leave every salary group but the one of that id (null: every group). */
    static void leaveGroups(Store store, List<String> members, String exceptId) {
        for (JsonObject g : store.list("salaryGroups")) {
            if (Json.str(g, "id").equals(exceptId)) continue;
            List<String> keep = new ArrayList<String>(ids(Json.str(g, "empids")));
            keep.removeAll(members);
            g.addProperty("empids", String.join(",", keep));
        }
    }

    /** The person's own settings (WageDetail as saved by updateManager), or null. */
    static JsonObject own(Store store, String empid) {
        return store.get("salaryOnes", "salaryempid", empid);
    }

    /** OaSalaryOne with the month's figures of a person in a group: base pay, allowances, his settings, days and hours. */
    static JsonObject row(Store store, JsonObject e, JsonObject g, String month) {
        String id = Json.str(e, "employeeid");
        JsonObject own = own(store, id), o = one(store, e, g);
        o.addProperty("checkdate", month);
        o.addProperty("salarysum", sum(items(g, "jizhun")));
        o.addProperty("allowance", sum(items(g, "tongyi")) + sum(mineOr(own, g, "geren")));
        JsonObject m = monthOf(store, Json.str(g, "id"), month);
        o.addProperty("monthday", Json.str(m, "yingdaysj"));
        o.addProperty("yuehours", Json.str(m, "yuehours"));
        for (String k : new String[]{"salarybaodi", "salaryguding", "salaryjixiao"}) o.addProperty(k, own == null ? 0f : num(own, k));
        o.addProperty("zhanbi", own == null ? "0" : Json.str(own, "zhanbi", "0"));
        if (own != null) o.addProperty("username", Json.str(own, "username"));
        return o;
    }

    /**
     * WagesSetModle: the person's row (salaryone), the group's items and his own allowances and deductions, and his
     * guaranteed pay (baodi: 保底工资 then its parts in the order the screen reads them); null when he is in no group.
     */
    static JsonObject person(Store store, String empid, String month) {
        JsonObject e = store.employee(empid);
        if (e == null) throw Reply.fail("员工不存在");
        JsonObject g = groupOf(store, empid);
        if (g == null) return null;
        JsonObject own = own(store, empid), mine = own != null ? own : new JsonObject();
        JsonArray baodi = new JsonArray();
        String[][] parts = {{"保底工资", "salarybaodi"}, {"固定部分", "salaryguding"}, {"绩效部分", "salaryjixiao"}, {"固定占比", "zhanbi"},
                {"对比差额", "duibi"}, {"产值任务", "cztarget"}, {"保底产值", "czbaodi"}};
        for (String[] p : parts) baodi.add(Json.obj("sonname", p[0], "values", num(mine, p[1]), "sontype", "1"));
        // personal allowances always hold 其它津贴 (as the app makes every group), which the screen keeps first
        JsonArray geren = mineOr(own, g, "geren");
        if (!geren.toString().contains("\"其它津贴\"")) geren.add(Json.obj("sonname", "其它津贴", "values", 0f, "sontype", "4"));
        return Json.obj("checkDate", month, "salaryone", row(store, e, g, month), "jizhun", items(g, "jizhun"), "tongyi", items(g, "tongyi"),
                "geren", geren, "yingkou", mineOr(own, g, "yingkou"), "baodi", baodi);
    }

    // ------------------------------------------------------------------ payslip

    static String month(Req req) {
        String m = req.str("checkdate", "");
        return Json.blank(m) ? Store.today().substring(0, 7) : m;
    }

    static String empOf(Req req) {
        String e = req.str("empid", req.str("salaryempid", ""));
        return Json.blank(e) ? Json.str(req.user, "employeeid") : e;
    }

    static float num(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? Float.parseFloat(o.get(k).getAsString()) : 0f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    static float sum(JsonArray items) {
        float s = 0;
        for (JsonElement e : items) s += num(e.getAsJsonObject(), "values");
        return s;
    }

    /** The person's own items of that kind where his settings (own) hold them, else the group's. */
    static JsonArray mineOr(JsonObject own, JsonObject g, String k) {
        return items(own != null && own.has(k) ? own : g, k);
    }

    static JsonArray items(JsonObject g, String k) {
        JsonArray out = new JsonArray();
        if (g != null && g.has(k) && g.get(k).isJsonArray())
            for (JsonElement e : g.getAsJsonArray(k)) out.add(e.deepCopy());
        return out;
    }

    /** The people left out of the month's table (set-oa-salary-black): as set for that month, else for the latest month before it. */
    static List<String> left(Store store, String month) {
        JsonObject last = null;
        for (JsonObject b : store.list("salaryBlack")) {
            String m = Json.str(b, "checkMonth");
            if (m.compareTo(month) <= 0 && (last == null || m.compareTo(Json.str(last, "checkMonth")) > 0)) last = b;
        }
        List<String> out = new ArrayList<String>();
        if (last != null) for (JsonElement e : last.getAsJsonArray("blackList")) out.add(e.getAsString());
        return out;
    }

    static JsonObject payState(Store store, String empid, String month) {
        for (JsonObject p : store.list("payslips"))
            if (empid.equals(Json.str(p, "empid")) && month.equals(Json.str(p, "checkdate"))) return p;
        return null;
    }

    /** The salary group's working days of a month (应出勤天数), as its month counts them (workDays). */
    static String monthDays(Store store, JsonObject g, String month) {
        return Json.str(monthOf(store, Json.str(g, "id"), month), "yingdaysj");
    }

    static String fmt(float f) {
        return String.valueOf(Math.round(f * 100) / 100f);
    }

    static JsonObject payslip(Store store, String empid, String month) {
        JsonObject emp = store.employee(empid);
        if (emp == null) throw Reply.fail("员工不存在");
        JsonObject g = groupOf(store, empid);
        JsonObject m = Json.obj("employeename", Json.str(emp, "employeename"), "departname", Json.str(emp, "departmentname"),
                "imagepath", Json.str(emp, "imagepath"), "sex", Json.str(emp, "sex"), "checkdate", month);
        if (g == null) return m;   // not in a salary group: no payslip (isfa stays null)
        JsonArray jizhun = items(g, "jizhun");
        JsonArray fuli = items(g, "tongyi");
        // his own allowances and deductions where the manager set them (WagesPersonActivity), else the group's
        JsonObject own = own(store, empid);
        for (JsonElement e : mineOr(own, g, "geren")) fuli.add(e);
        JsonArray yingkou = mineOr(own, g, "yingkou");
        float base = sum(jizhun), well = sum(fuli), off = sum(yingkou);
        float cz = CzHandler.approved(store, empid, month);
        float baodi = num(baodiOf(own, g), "czbaodi");
        float over = cz > baodi && baodi > 0 ? cz - baodi : 0;
        float due = base + well + over;
        JsonObject state = payState(store, empid, month);
        m.add("jizhun", jizhun);
        m.add("fuli", fuli);
        m.add("yingkou", yingkou);
        m.add("baodiarr", new JsonArray());
        m.addProperty("totalBaseSalary", base);
        m.addProperty("baodi", baodi);
        m.addProperty("czmonth", fmt(cz));
        m.addProperty("outbaodi", fmt(over));
        m.addProperty("jixiao", 0f);
        m.addProperty("salaryfa", fmt(due));
        m.addProperty("salary", fmt(due - off));
        m.addProperty("yingkoukq", 0f);
        // a full month's attendance earns the group's 全勤奖金
        float bonus = 0;
        for (JsonElement e : fuli) if ("全勤奖金".equals(Json.str(e.getAsJsonObject(), "sonname"))) bonus += num(e.getAsJsonObject(), "values");
        m.addProperty("attendanceBonus", bonus);
        String days = monthDays(store, g, month);
        m.addProperty("yingday", days);
        m.addProperty("chuday", Float.parseFloat(days));
        m.addProperty("isfa", state == null ? "1" : Json.str(state, "isfa"));
        if (state != null) m.addProperty("errorremark", Json.str(state, "errorremark"));
        return m;
    }

    /** Departments with their unsent (wlist) and sent (ylist) payslips of the month. */
    static Object payroll(Req req) {
        Store store = req.store;
        String month = month(req);
        List<String> left = left(store, month);
        JsonArray out = new JsonArray();
        for (JsonObject d : store.ofCompany("departments", req.user)) {
            JsonArray w = new JsonArray(), y = new JsonArray();
            for (JsonObject e : store.find("employees", Json.obj("department", Json.str(d, "departmentid")))) {
                String id = Json.str(e, "employeeid");
                if (groupOf(store, id) == null || left.contains(id)) continue;
                JsonObject p = payslip(store, id, month);
                JsonObject son = Json.obj("empid", id, "empname", Json.str(e, "employeename"), "department", Json.str(e, "departmentname"),
                        "imgpath", Json.str(e, "imagepath"), "sex", Json.str(e, "sex"), "checkdate", month,
                        "salary", Json.str(p, "salary"), "isfa", Json.str(p, "isfa"), "chuday", Json.str(p, "yingday"),
                        "qingday", 0f, "outbaodi", num(p, "outbaodi"), "subsidy", 0f);
                ("1".equals(Json.str(p, "isfa")) ? w : y).add(son);
            }
            if (w.size() + y.size() > 0)
                out.add(Json.obj("id", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname"), "wlist", w, "ylist", y));
        }
        return out;
    }

    /**
     * MonthTotalModle (the wage overview, isfa "1") or, with a page, MonthPayListModle (the month's payslips). Both
     * answer the employees the screen filters on: salary group (salaryid), department (departid), name (errorremark:
     * the search box), kind (ischeck: 1 guaranteed-pay subsidy, 2 over the guarantee, 3 checked output value) and
     * order (sort: 1/2 pay high/low, 3/4 output value high/low, 5/6 excess over the guarantee most/least).
     */
    static Object monthTotal(Req req) {
        Store store = req.store;
        String month = month(req);
        String group = req.str("salaryid", ""), dept = req.str("departid", ""), name = req.str("errorremark", ""),
                kind = req.str("ischeck", "0"), sort = req.str("sort", "");
        float total = 0, cz = 0, days = 0, well = 0, over = 0, off = 0;
        JsonArray overs = new JsonArray(), check = new JsonArray(), help = new JsonArray();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        List<String> left = left(store, month);
        for (JsonObject e : store.ofCompany("employees", req.user)) {
            String id = Json.str(e, "employeeid");
            JsonObject g = groupOf(store, id);
            if (g == null || left.contains(id) || (!Json.blank(group) && !group.equals(Json.str(g, "id")))
                    || (!Json.blank(dept) && !dept.equals(Json.str(e, "department")))
                    || (!Json.blank(name) && !Json.str(e, "employeename").contains(name))) continue;
            JsonObject p = payslip(store, id, month);
            boolean exceeds = num(p, "outbaodi") > 0, checked = CzHandler.approved(store, id, month) > 0;
            if (("1".equals(kind) && exceeds) || ("2".equals(kind) && !exceeds) || ("3".equals(kind) && !checked)) continue;
            total += num(p, "salary");
            cz += num(p, "czmonth");
            well += sum(p.getAsJsonArray("fuli"));
            off += sum(p.getAsJsonArray("yingkou"));
            over += num(p, "outbaodi");
            days = Math.max(days, num(p, "chuday"));
            JsonObject one = one(store, e, g);
            one.addProperty("salary", Json.str(p, "salary"));
            one.addProperty("czsum", Json.str(p, "czmonth"));
            if (exceeds) overs.add(one);
            else help.add(one);
            if (checked) check.add(one);
            rows.add(Json.obj("empid", id, "empname", Json.str(e, "employeename"), "imgpath", Json.str(e, "imagepath"), "sex", Json.str(e, "sex"),
                    "department", Json.str(e, "departmentname"), "salaryname", Json.str(g, "salaryname"), "checkdate", month,
                    "salary", Json.str(p, "salary"), "salarysum", Json.str(p, "salaryfa"), "czsum", Json.str(p, "czmonth"),
                    "outbaodi", Json.str(p, "outbaodi"), "isfa", Json.str(p, "isfa"), "errorremark", Json.str(p, "errorremark", ""),
                    "chuday", num(p, "chuday")));
        }
        if (!Json.blank(sort)) {
            final String k = sort.compareTo("3") < 0 ? "salary" : sort.compareTo("5") < 0 ? "czsum" : "outbaodi";
            final int dir = Integer.parseInt(sort) % 2 == 1 ? -1 : 1;
            rows.sort((a, b) -> dir * Float.compare(num(a, k), num(b, k)));
        }
        if (!Json.blank(req.str("page", ""))) {
            return Json.obj("count", String.valueOf(rows.size()), "resetSalary", "0", "resetSalaryFlag", "0", "list", req.paged(rows));
        }
        return Json.obj("checkdate", month, "hechaend", (int) Json.num(store.single("salarySettings"), "hechaend", 31), "istan", "0", "salary", total, "czsum", cz, "chuday", days,
                "allowance", well, "yingkoukx", off, "chaoe", over, "salarysum", over, "chaolist", overs, "helist", check, "bulist", help);
    }

    /**
     * PersonalListModle: the employees with their salary group and this month's pay, filtered by the screen's choices:
     * state (onetype: "1" 已设定, in a group; "0" 待设定) and order (sort: 1/2 保底薪资, 3/4 固定薪资, 5/6 固定占比, 7/8 保底产值, highest/lowest).
     */
    static Object personalList(Req req) {
        Store store = req.store;
        String month = month(req);
        String name = req.str("empname", ""), dept = req.str("departid", ""), group = req.str("salaryid", ""),
                state = req.str("onetype", ""), sort = req.str("sort", "");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject e : store.ofCompany("employees", req.user)) {
            String id = Json.str(e, "employeeid");
            JsonObject g = groupOf(store, id);
            if (!Json.blank(name) && !Json.str(e, "employeename").contains(name)) continue;
            if (!Json.blank(dept) && !"null".equals(dept) && !dept.equals(Json.str(e, "department"))) continue;
            if (!Json.blank(group) && !"null".equals(group) && (g == null || !group.equals(Json.str(g, "id")))) continue;
            if (("1".equals(state) && g == null) || ("0".equals(state) && g != null)) continue;
            JsonObject one = g != null ? row(store, e, g, month) : one(store, e, null);
            one.addProperty("checkdate", month);
            // no group yet: nothing guaranteed (the list opens the wage screen for setting him)
            if (g == null) one.addProperty("salarybaodi", 0f);
            rows.add(one);
        }
        ScoreHandler.sortBy(rows, sort, "salarybaodi", "salaryguding", "zhanbi", "czbaodi");
        return Json.obj("count", String.valueOf(rows.size()), "list", req.paged(rows));
    }

    /** isfa "2" sends the payslips of the listed employees; "3" confirms, "4" objects (own payslip). */
    static Object setPayslipState(Req req) {
        String isfa = req.str("isfa", "");
        String month = month(req);
        List<String> emps = ids(req.str("empid", ""));
        if (emps.isEmpty()) throw Reply.fail("请选择人员");
        if ("4".equals(isfa) && Json.blank(req.str("errorremark", ""))) throw Reply.fail("请填写报错原因");
        for (String id : emps) {
            JsonObject p = payState(req.store, id, month);
            if (p == null) {
                p = Json.obj("empid", id, "checkdate", month);
                req.store.list("payslips").add(p);
            }
            p.addProperty("isfa", isfa);
            p.addProperty("errorremark", req.str("errorremark", ""));
            p.addProperty("updatetime", Store.now());
        }
        return "2".equals(isfa) ? "发放成功" : "提交成功";
    }

    // ------------------------------------------------------------------ working hours

    /** With daylist: saves the month's working days of the group; else answers them (WorkMonthModle). */
    static Object workDays(Req req) {
        JsonObject o = req.bodyObject();
        String gid = Json.str(o, "id", req.str("groupid", ""));
        String month = Json.str(o, "checkdate", month(req));
        if (o.has("daylist")) {
            JsonObject saved = o.deepCopy();
            saved.addProperty("key", gid + "/" + month);
            req.store.save("workMonths", saved, "key");
            return "保存成功";
        }
        return monthOf(req.store, gid, month);
    }

    /** The group's month as saved (WorkMonthModle), else the default: Monday to Friday, 8 hours. */
    static JsonObject monthOf(Store store, String gid, String month) {
        JsonObject saved = store.get("workMonths", "key", gid + "/" + month);
        if (saved != null) return saved;
        JsonArray days = new JsonArray();
        java.util.Calendar c = java.util.Calendar.getInstance();
        try {
            c.setTime(new java.text.SimpleDateFormat("yyyy-MM").parse(month.substring(0, 7)));
        } catch (Exception e) {
            throw Reply.fail("月份不正确");
        }
        int n = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), work = 0;
        for (int i = 1; i <= n; i++) {
            c.set(java.util.Calendar.DAY_OF_MONTH, i);
            int dow = c.get(java.util.Calendar.DAY_OF_WEEK);
            boolean w = dow != java.util.Calendar.SATURDAY && dow != java.util.Calendar.SUNDAY;
            if (w) work++;
            String[] week = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            days.add(Json.obj("checkdate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), "dayofweek", week[dow],
                    "hours", w ? 8f : 0f, "setid", gid));
        }
        return Json.obj("id", gid, "checkdate", month, "daylist", days, "yingdaysj", String.valueOf(work),
                "yuehours", work * 8f, "oktime", 8f);
    }

    // ------------------------------------------------------------------ performance check

    /** ischeck: "1" to check, "2" checked, "3" free of check; type 1/2/4 filter the list, 3 = all. */
    static Object checkList(Req req) {
        Store store = req.store;
        String month = month(req);
        if (!Json.blank(req.str("empid", ""))) {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : store.list("czApplies"))
                if ("3".equals(Json.str(c, "status")) && CzHandler.share(c, req.str("empid")) != 0
                        && Json.str(c, "opertime").startsWith(month)) {
                    JsonObject d = c.deepCopy();
                    JsonObject e = store.employee(req.str("empid"));
                    d.addProperty("id", Json.str(c, "grantid"));
                    d.addProperty("empid", req.str("empid"));
                    d.addProperty("employeename", Json.str(e, "employeename"));
                    d.addProperty("evename", Json.str(c, "eventname"));
                    d.addProperty("operperson", Json.str(c, "operatorid").split("\\|")[0]);
                    // 审核人: who approved the record (CzHandler.audit's auditid)
                    d.addProperty("checkperson", Json.str(store.employee(Json.str(c, "auditid", "")), "employeename"));
                    d.addProperty("czSocre", (int) CzHandler.share(c, req.str("empid")));
                    d.addProperty("creattime", Json.str(c, "createtime"));
                    d.addProperty("ischeck", Json.str(c, "ischeck", "1"));
                    // the checker (czCheckAudit), which PerformanceDetailActivity shows with the check's result
                    d.addProperty("wxpeople", Json.str(c, "wxpeople"));
                    d.addProperty("sex", Json.str(e, "sex", "1"));
                    d.addProperty("imagepath", Json.str(e, "imagepath", ""));
                    out.add(d);
                }
            return out;
        }
        String type = req.str("type", "3");
        JsonArray list = new JsonArray();
        for (JsonObject e : store.ofCompany("employees", req.user)) {
            String id = Json.str(e, "employeeid");
            float cz = 0;
            String state = null;
            for (JsonObject c : store.list("czApplies"))
                if ("3".equals(Json.str(c, "status")) && CzHandler.share(c, id) != 0 && Json.str(c, "opertime").startsWith(month)) {
                    cz += CzHandler.share(c, id);
                    String s = Json.str(c, "ischeck", "1");
                    if (state == null || "1".equals(s)) state = s;
                }
            if (state == null) continue;
            if (("1".equals(type) && !"1".equals(state)) || ("2".equals(type) && !"2".equals(state)) || ("4".equals(type) && !"3".equals(state)))
                continue;
            JsonObject g = groupOf(store, id);
            float baodi = g == null ? 0 : num(baodiOf(own(store, id), g), "czbaodi");
            list.add(Json.obj("empid", id, "empname", Json.str(e, "employeename"), "imgpath", Json.str(e, "imagepath"),
                    "sex", Json.str(e, "sex"), "ischeck", state, "czsum", fmt(cz), "checkdate", month,
                    "bzbai", fmt(baodi > 0 ? cz * 100 / baodi : 100), "hdbai", fmt(baodi > 0 ? cz * 100 / baodi : 100),
                    "czbaodi", fmt(baodi), "salaryname", g == null ? "" : Json.str(g, "salaryname"),
                    "chuday", g == null ? 0f : Float.parseFloat(monthDays(store, g, month))));
        }
        return Json.obj("list", list, "month", month, "isbaodi", "0", "ishour", "0", "baodi", "0", "hours", "0");
    }

    static Object checkAudit(Req req) {
        List<String> ids = ids(req.str("id", ""));
        if (ids.isEmpty()) throw Reply.fail("请选择要核查的产值");
        String hcend = req.str("hcend", "0");
        for (String id : ids) {
            JsonObject c = req.store.get("czApplies", "grantid", id);
            if (c == null) throw Reply.fail("产值不存在");
            c.addProperty("ischeck", "2");
            c.addProperty("hcend", hcend);
            c.addProperty("wxscore", req.str("wxscore", "0"));
            c.addProperty("wxreason", req.str("wxreason", ""));
            c.addProperty("wxpeople", Json.str(req.user, "employeename"));
        }
        return "核查通过";
    }
}
