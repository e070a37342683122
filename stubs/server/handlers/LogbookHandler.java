// Backend stand-in: work log paths (log groups, templates, writing, reviewing and ranking logs).
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.*;

/**
 * Collections: "logTemplates" (LogModleVo: id, tempName, list [{id, tempStr, status "1" required}], voice, image),
 * "logGroups" (LogGroupVo: groupId, groupName, tempid (csv), beginTime, endTime, endTime_status,
 * logempliststr / managerempliststr / readempliststr (csv of employee ids), rule), "growthLogs" (the posted
 * LogAddVo + employeeid, empname, groupid, createtime, status "1" to review / "2" reviewed / "3" reviewed with an
 * annotation the writer has not read / "4" read, star, scoreB),
 * "logDrafts" (per employee and template); the log group's output value (日志产值) reads CzHandler's "czApplies".
 */
public class LogbookHandler extends Handler {

    @Override
    public void register(Router r) {
        r.on("/growthlog/powerquery.html", req -> {
            boolean admin = admin(req.user);
            JsonObject o = new JsonObject();
            o.addProperty("guanligrowth", admin || !groupsManagedBy(req, me(req)).isEmpty());
            o.addProperty("pingyuegrowth", true);
            o.addProperty("mygrowth", true);
            o.addProperty("loggroup", admin || csv(Json.str(req.store.single("logSettings"), "creators")).contains(me(req)));
            return o;
        });
        r.on("/temp/templistpeo.html", req -> {
            // the templates of the groups the employee writes logs in
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : groupsOf(req, me(req))) {
                for (String id : csv(Json.str(g, "tempid"))) {
                    JsonObject t = req.store.get("logTemplates", "id", id);
                    if (t != null && !out.contains(t)) out.add(t);
                }
            }
            return out;
        });
        r.on("/growthlog/logcheck.html", req -> {
            // today's log state: submitRemind while the employee has not written today's log
            List<JsonObject> groups = groupsOf(req, me(req));
            JsonObject o = new JsonObject();
            o.addProperty("date", Store.today());
            StringBuilder temps = new StringBuilder();
            for (JsonObject g : groups) {
                if (temps.length() > 0) temps.append(",");
                temps.append(Json.str(g, "tempid"));
            }
            o.addProperty("tempId", temps.toString());
            boolean written = false;
            for (JsonObject l : req.store.list("growthLogs")) {
                if (me(req).equals(Json.str(l, "employeeid")) && Store.today().equals(Json.str(l, "checkdate"))) written = true;
            }
            o.addProperty("logstatus", written ? "3" : "1");
            // who needs write no log (无需提交日志人员) is not reminded
            boolean exempt = csv(Json.str(req.store.single("logSettings"), "exempt")).contains(me(req));
            if (!groups.isEmpty() && !written && !exempt) {
                o.addProperty("submitRemind", "1");
                o.addProperty("returnstr", "今日日志尚未提交");
            }
            return o;
        });
        r.on("/growthlog/submit-close-remind.html", req -> null);
        r.on("/growthlog/myLogApply.html", req -> {
            // what a new log of the template needs: its group's deadline, default reviewers (the group's
            // managers) and readers, and the template
            JsonObject t = req.store.get("logTemplates", "id", req.str("id"));
            if (t == null) throw Reply.fail("日志模板不存在");
            JsonObject g = groupOfTemplate(req, me(req), Json.str(t, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("groupid", g == null ? "" : Json.str(g, "groupId"));
            o.addProperty("beginTime", g == null ? "" : Json.str(g, "beginTime"));
            o.addProperty("endTime", g == null ? "" : Json.str(g, "endTime"));
            o.addProperty("endTime_status", g == null ? "" : Json.str(g, "endTime_status"));
            o.add("listaudit", holders(req, g == null ? "" : Json.str(g, "managerempliststr"), me(req)));
            o.add("listsend", holders(req, g == null ? "" : Json.str(g, "readempliststr"), me(req)));
            o.add("temp", t);
            return o;
        });
        r.on("/growthlog/getGrowthLogDraft.html", req -> draft(req, req.str("tempId")));
        r.on("/growthlog/addGrowthLogDraft.html", req -> {
            JsonObject d = req.bodyObject().deepCopy();
            JsonObject old = draft(req, req.str("tempId"));
            if (old != null) req.store.list("logDrafts").remove(old);
            d.addProperty("employeeid", me(req));
            return req.store.add("logDrafts", d, "id");
        });
        r.on("/growthlog/deleteGrowthLogDraft.html", req -> {
            JsonObject old = draft(req, req.str("id", req.str("tempId")));
            if (old != null) req.store.list("logDrafts").remove(old);
            return null;
        });
        r.on("/growthlog/addLog.html", req -> {
            JsonObject o = req.bodyObject().deepCopy();
            if (Json.blank(Json.str(o, "check"))) throw Reply.fail("请选择评阅人");
            JsonObject g = groupOfTemplate(req, me(req), Json.str(o, "tempid"));
            o.addProperty("employeeid", me(req));
            o.addProperty("empid", me(req));
            o.addProperty("empname", Json.str(req.user, "employeename"));
            o.addProperty("groupid", g == null ? "" : Json.str(g, "groupId"));
            o.addProperty("createtime", Store.now());
            o.addProperty("addtime", Store.now());
            if (Json.blank(Json.str(o, "checkdate"))) o.addProperty("checkdate", Store.today());
            o.addProperty("status", "1");
            o.addProperty("star", 0);
            o.addProperty("scoreB", "0");
            JsonObject saved = req.store.add("growthLogs", o, "id");
            for (String c : csv(Json.str(o, "check"))) {
                req.store.notice(c, "2", "31", "日志评阅", Json.str(req.user, "employeename") + "提交了日志，请评阅", Json.obj("logId", Json.str(saved, "id"),
                        "title", "日志评阅", "groupName", Json.str(g, "groupName", ""), "remark_a", Json.str(req.user, "employeename") + "提交了" + Json.str(o, "checkdate") + "的日志", "remark_b", "请评阅"));
            }
            JsonObject old = draft(req, Json.str(o, "tempid"));
            if (old != null) req.store.list("logDrafts").remove(old);
            return null;
        });
        r.on("/growthlog/updateLog.html", req -> {
            JsonObject l = log(req, req.str("id"));
            JsonObject o = req.bodyObject().deepCopy();
            o.remove("id");
            Json.merge(l, o);
            return Json.str(l, "id");
        });
        r.on("/growthlog/deleteGrowthLog.html", req -> {
            log(req, req.str("id"));
            req.store.remove("growthLogs", "id", req.str("id"));
            return req.str("id");
        });
        r.on("/growthlog/logList.html", req -> {
            // "types": 1 mine, 2 those I review, 3 shared to me; none: all three; begintime..endtime (the log's day);
            // by the log's day, newest first (reorder "2" 倒序) or oldest first ("1" 正序)
            String me = me(req);
            String types = req.str("types", "");
            String status = req.str("status", "");
            String search = req.str("searchStr", "");
            String emps = req.str("empids", "");
            String groups = req.str("groupids", "");
            String begin = req.str("begintime", ""), end = req.str("endtime", "");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(req.store.list("growthLogs"));
            all.sort((a, b) -> Json.str(a, "checkdate", "").compareTo(Json.str(b, "checkdate", "")));
            if (!"1".equals(req.str("reorder", ""))) java.util.Collections.reverse(all);
            for (JsonObject l : all) {
                boolean mine = me.equals(Json.str(l, "employeeid"));
                boolean review = csv(Json.str(l, "check")).contains(me);
                boolean shared = csv(Json.str(l, "copier")).contains(me);
                if ("1".equals(types) ? !mine : "2".equals(types) ? !review : "3".equals(types) ? !shared : !(mine || review || shared)) continue;
                // 已评阅 ("2") takes the reviewed logs whose annotation is unread ("3") too
                if (!status.isEmpty() && !status.equals(Json.str(l, "status")) && !("2".equals(status) && "3".equals(Json.str(l, "status")))) continue;
                if (!emps.isEmpty() && !csv(emps).contains(Json.str(l, "employeeid"))) continue;
                if (!groups.isEmpty() && !csv(groups).contains(Json.str(l, "groupid"))) continue;
                String day = Json.str(l, "checkdate", "");
                if (!begin.isEmpty() && day.compareTo(begin) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                if (!search.isEmpty() && !(Json.str(l, "empname", "") + l.get("listresult") + l.get("listplan")).contains(search)) continue;
                out.add(listVo(req, l));
            }
            return req.paged(out);
        });
        r.on("/growthlog/logDetail.html", req -> detail(req, log(req, req.str("id"))));
        r.on("/growthlog/logAudit.html", req -> {
            // the reviewer's stars, remark, annotation and score: the log becomes reviewed and its score is set
            JsonObject l = log(req, req.str("logid"));
            if (!csv(Json.str(l, "check")).contains(me(req))) throw Reply.fail("您不是该日志的评阅人");
            int max = (int) Json.num(groupOf(req, Json.str(l, "groupid")), "maxScoreB", 10);
            int score = req.num("scoreB", 0);
            if (score > max) throw Reply.fail("请填写正确分值");
            l.addProperty("star", req.num("star", 0));
            l.addProperty("scoreB", String.valueOf(score));
            l.addProperty("remark", req.str("remark", ""));
            l.addProperty("textAnnotation", req.str("textAnnotation", ""));
            l.addProperty("status", Json.blank(req.str("textAnnotation", "")) ? "2" : "3");
            l.addProperty("checkname", me(req) + "|" + Json.str(req.user, "employeename"));
            l.addProperty("checktime", Store.now());
            // the review's score is booked to the writer as points of the kind 工作日志 (what LogScoreDetailActivity lists)
            JsonObject writer = req.store.employee(Json.str(l, "employeeid"));
            JsonObject rec = Json.obj("empid", Json.str(l, "employeeid"), "empname", Json.str(l, "empname"),
                    "deptid", Json.str(writer, "department"), "deptname", Json.str(writer, "departmentname"), "sex", Json.str(writer, "sex"),
                    "evename", Json.str(l, "checkdate") + "工作日志", "jktypename", "工作日志", "scotype", "1", "opta", 0, "optb", score,
                    "source", "log", "dateStr", Json.str(l, "checkdate"), "mounth", Json.str(l, "checkdate").substring(0, 7),
                    "creatTime", Store.now(), "operperson", Json.str(req.user, "employeename"), "remark", req.str("remark", ""));
            req.store.add("jfRecords", rec, "id");
            req.store.notice(Json.str(l, "employeeid"), "2", "31", "日志已评阅", Json.str(req.user, "employeename") + "评阅了您的日志，得分" + score,
                    Json.obj("logId", Json.str(l, "id"), "title", "日志已评阅", "groupName", Json.str(req.store.get("logGroups", "groupId", Json.str(l, "groupid")), "groupName", ""),
                            "remark_a", Json.str(req.user, "employeename") + "评阅了您" + Json.str(l, "checkdate") + "的日志，得分" + score, "remark_b", Json.str(l, "remark", "")));
            // the next log waiting for this reviewer (the screen opens it), none: the screen closes
            JsonObject o = new JsonObject();
            for (JsonObject n : req.store.list("growthLogs")) {
                if ("1".equals(Json.str(n, "status")) && csv(Json.str(n, "check")).contains(me(req))) {
                    o.addProperty("notReviewed", Json.str(n, "id"));
                    break;
                }
            }
            return o;
        });
        r.on("/growthlog/updateLogReadStatus.html", req -> {
            // the writer opens his reviewed log: its annotation is read
            JsonObject l = log(req, req.str("logId"));
            if ("3".equals(Json.str(l, "status")) && me(req).equals(Json.str(l, "employeeid"))) l.addProperty("status", "4");
            return null;
        });
        r.on("/growthlog/getWordslist.html", req -> {
            // the reviewer's stock remarks per star count (the first is the default feedback); the common
            // ones until he edits his own
            List<JsonObject> mine = req.store.find("logWords", Json.obj("employeeid", me(req)));
            if (mine.isEmpty()) {
                String[] words = {"很好，继续保持", "不错，再接再厉", "一般，还需努力", "不够认真，需要改进", "太简单，请认真填写"};
                for (int i = 0; i < words.length; i++) {
                    req.store.add("logWords", Json.obj("employeeid", me(req), "empid", me(req), "stars", String.valueOf(5 - i), "words", words[i]), "id");
                }
                mine = req.store.find("logWords", Json.obj("employeeid", me(req)));
            }
            return mine;
        });
        r.on("/growthlog/updateWord.html", req -> {
            JsonObject o = req.bodyObject().deepCopy();
            o.addProperty("employeeid", me(req));
            return req.store.save("logWords", o, "id");
        });
        r.on("/growthlog/setAuditpeople.html", req -> setMembers(req, "check", "managerempliststr"));
        r.on("/growthlog/setSendpeople.html", req -> setMembers(req, "copier", "readempliststr"));
        r.on("/growthlog/growthLogRank.html", req -> {
            // per writer of the month (or "month" yyyy-MM sent; timer "3": the year, "4" 日志总分: every month): the sum of
            // the review scores, the mean of the stars and the number of logs; highest score first
            // filters: the month's ten-day period (xun 1/2/3), or begintime..endtime; departments, groups, writers
            String month = req.str("month", Store.today().substring(0, 7)), timer = req.str("timer", "");
            String period = "4".equals(timer) ? "" : "3".equals(timer) ? req.str("year", Store.today().substring(0, 4))
                    : month.length() >= 7 ? month.substring(0, 7) : month;
            String xun = req.str("xun", "");
            String begin = req.str("begintime", ""), end = req.str("endtime", "");
            List<String> depts = csv(req.str("departmentids", "")), groups = csv(req.str("groupids", "")), emps = csv(req.str("empids", ""));
            Map<String, JsonObject> byEmp = new LinkedHashMap<>();
            for (JsonObject l : req.store.list("growthLogs")) {
                String day = Json.str(l, "checkdate", "");
                if (!begin.isEmpty() || !end.isEmpty()) {
                    if (!begin.isEmpty() && day.compareTo(begin) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                } else if (!day.startsWith(period)) continue;
                if (!xun.isEmpty() && day.length() >= 10) {
                    int d = Integer.parseInt(day.substring(8, 10));
                    if (!xun.equals(d <= 10 ? "1" : d <= 20 ? "2" : "3")) continue;
                }
                JsonObject writer = req.store.employee(Json.str(l, "employeeid"));
                if (!depts.isEmpty() && (writer == null || !depts.contains(Json.str(writer, "department")))) continue;
                if (!groups.isEmpty() && !groups.contains(Json.str(l, "groupid"))) continue;
                if (!emps.isEmpty() && !emps.contains(Json.str(l, "employeeid"))) continue;
                String e = Json.str(l, "employeeid");
                JsonObject row = byEmp.get(e);
                if (row == null) {
                    row = Json.obj("empid", e, "name", Json.str(l, "empname"), "scoreB", "0", "stars", 0, "times", "0", "sumStars", 0);
                    byEmp.put(e, row);
                }
                int times = Integer.parseInt(Json.str(row, "times")) + 1;
                row.addProperty("times", String.valueOf(times));
                row.addProperty("scoreB", String.valueOf((int) (Json.num(row, "scoreB", 0) + Json.num(l, "scoreB", 0))));
                row.addProperty("sumStars", (int) (Json.num(row, "sumStars", 0) + Json.num(l, "star", 0)));
                row.addProperty("stars", (int) Math.round(Json.num(row, "sumStars", 0) / times));
            }
            List<JsonObject> out = new ArrayList<>(byEmp.values());
            out.sort((a, b) -> Double.compare(Json.num(b, "scoreB", 0), Json.num(a, "scoreB", 0)));
            return req.paged(out);
        });

        // the log group's output value (日志产值, LogCzDetailActivity): the approved output value of the group's members
        // dated in the ten-day period of optDate, newest first; opertime is the day (the list's section), shortOpertime
        // the time of day (the row)
        r.on("/czrank/logCzList.html", req -> {
            List<String> members = csv(Json.str(groupOf(req, req.str("groupId")), "logempliststr"));
            String day = req.str("optDate", Store.today());
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : req.store.list("czApplies")) {
                if (!"3".equals(Json.str(c, "status")) || !xun(Json.str(c, "opertime", "")).equals(xun(day))) continue;
                // each member the record names, with his own share
                for (String m : members) {
                    float share = CzHandler.share(c, m);
                    if (share == 0) continue;
                    JsonObject o = c.deepCopy();
                    o.addProperty("userid", m);
                    o.addProperty("score", (int) share);
                    hits.add(o);
                }
            }
            hits.sort((a, b) -> Json.str(b, "opertime").compareTo(Json.str(a, "opertime")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : hits) {
                JsonObject o = c.deepCopy();
                JsonObject e = req.store.employee(Json.str(c, "userid"));
                o.addProperty("employeename", Json.str(e, "employeename"));
                o.addProperty("sex", Json.str(e, "sex"));
                o.addProperty("imagePath", Json.str(e, "imagepath"));
                String t = Json.str(c, "opertime");
                o.addProperty("opertime", t.substring(0, 10));
                o.addProperty("shortOpertime", t.length() > 11 ? t.substring(11) : "");
                out.add(o);
            }
            return req.paged(out);
        });

        // ---- groups ----
        r.on("/group/grouplist.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : req.store.list("logGroups")) out.add(Json.obj("groupId", Json.str(g, "groupId"), "groupName", Json.str(g, "groupName")));
            return out;
        });
        r.on("/group/saveOrupdate.html", req -> {
            JsonObject o = req.bodyObject().deepCopy();
            if (Json.blank(Json.str(o, "groupName"))) throw Reply.fail("请输入日志组名称");
            for (String k : new String[]{"templist", "logemplist", "manageremplist", "reademplist"}) o.remove(k);
            if (Json.blank(Json.str(o, "groupId"))) {
                o.addProperty("addTime", Store.now());
                o.addProperty("addName", Json.str(req.user, "employeename"));
            } else {
                o.addProperty("updateTime", Store.now());
                o.addProperty("updateName", Json.str(req.user, "employeename"));
            }
            leaveGroups(req.store, csv(Json.str(o, "logempliststr")), Json.str(o, "groupId"));
            return Json.str(req.store.save("logGroups", o, "groupId"), "groupId");
        });
        r.on("/group/groupdetail.html", req -> groupVo(req, groupOf(req, req.str("groupId", req.str("id")))));
        r.on("/group/logrule.html", req -> groupVo(req, groupOf(req, req.str("groupId", req.str("id")))));
        r.on("/group/groupdelete.html", req -> {
            String id = req.str("groupId", req.str("id"));
            groupOf(req, id);
            req.store.remove("logGroups", "groupId", id);
            return id;
        });
        r.on("/group/grouploglist.html", req -> {
            JsonObject o = new JsonObject();
            JsonArray groups = new JsonArray();
            List<String> inGroup = new ArrayList<>();
            for (JsonObject g : req.store.list("logGroups")) {
                JsonObject s = groupVo(req, g);
                s.remove("templist");
                groups.add(s);
                inGroup.addAll(csv(Json.str(g, "logempliststr")));
            }
            // nolist: who needs write no log; notlist: who is in no group and not excused; loggrouplist: who may make groups
            List<String> exempt = csv(Json.str(req.store.single("logSettings"), "exempt"));
            JsonArray no = new JsonArray();
            for (JsonObject e : req.store.ofCompany("employees", req.user)) {
                String id = Json.str(e, "employeeid");
                if (!inGroup.contains(id) && !exempt.contains(id)) no.add(emp(e));
            }
            o.add("grouplist", groups);
            o.add("nolist", holders(req, Json.str(req.store.single("logSettings"), "exempt"), null));
            o.add("notlist", no);
            o.add("loggrouplist", holders(req, Json.str(req.store.single("logSettings"), "creators"), null));
            o.addProperty("notlistsize", no.size());
            return o;
        });
        // who may make log groups and who needs write no log: picked by department, kept as csv of ids
        r.on("/peo/getaddPeolist.html", req -> byDepartment(req.store, req.user));
        r.on("/peo/noLogset.html", req -> byDepartment(req.store, req.user));
        r.on("/peo/addloggroup.html", req -> {
            req.store.single("logSettings").addProperty("creators", req.str("empids", ""));
            return "设置成功";
        });
        r.on("/peo/noLogSetOk.html", req -> {
            req.store.single("logSettings").addProperty("exempt", req.str("empids", ""));
            return "设置成功";
        });
        // the pickers of a log group's members, managers and default reviewers: the company's people by department
        for (String path : new String[]{"/peo/getlogpeolist.html", "/peo/getgrouppy.html"}) {
            r.on(path, req -> byDepartment(req.store, req.user));
        }
        // the same; with the group's groupid (its 新增人员, GroupMemberActivity) all but the group's own members
        r.on("/peo/getgroupPeolistFW.html", req -> {
            if (Json.blank(req.str("groupid", ""))) return byDepartment(req.store, req.user);
            return byDepartmentBut(req.store, req.user, csv(Json.str(groupOf(req, req.str("groupid")), "logempliststr")));
        });
        r.on("/peo/notsetlogpeolist.html", req -> {
            // the people in no group and not excused (grouploglist's notlist), by department
            List<String> taken = new ArrayList<>(csv(Json.str(req.store.single("logSettings"), "exempt")));
            for (JsonObject g : req.store.list("logGroups")) taken.addAll(csv(Json.str(g, "logempliststr")));
            return byDepartmentBut(req.store, req.user, taken);
        });
        // a group's members (日志组人员, GroupDetailMemberActivity type "3"): listed by department, added, removed
        r.on("/peo/getgroupPeolist.html", req -> byDepartment(req.store, req.user, csv(Json.str(groupOf(req, req.str("groupId")), "logempliststr"))));
        r.on("/peo/addGppeople.html", req -> {
            JsonObject g = groupOf(req, req.str("groupId"));
            List<String> added = csv(req.str("empids", ""));
            leaveGroups(req.store, added, null);
            List<String> members = csv(Json.str(g, "logempliststr"));
            members.addAll(added);
            g.addProperty("logempliststr", String.join(",", members));
            return "添加成功";
        });
        r.on("/peo/deleteGppeople.html", req -> {
            JsonObject g = groupOf(req, req.str("groupId"));
            List<String> left = csv(Json.str(g, "logempliststr"));
            left.removeAll(csv(req.str("empids", "")));
            g.addProperty("logempliststr", String.join(",", left));
            return "删除成功";
        });
        // the log's 评阅人 and 分享人 pickers: the company's active people but the writer (EmpInfoHolder rows)
        for (String path : new String[]{"/growthlog/defaultAuditlist.html", "/growthlog/defaultSendlist.html"}) r.on(path, req -> {
            JsonArray a = new JsonArray();
            for (JsonObject e : req.store.ofCompany("employees", req.user)) {
                if (!"0".equals(Json.str(e, "status")) && !me(req).equals(Json.str(e, "employeeid"))) a.add(emp(e));
            }
            return a;
        });

        // ---- templates ----
        r.on("/temp/templist.html", req -> req.store.list("logTemplates"));
        r.on("/temp/saveTemp.html", req -> saveTemplate(req));
        r.on("/temp/updateTemp.html", req -> saveTemplate(req));
        r.on("/temp/deleteTemp.html", req -> {
            String id = req.str("id");
            for (JsonObject g : req.store.list("logGroups")) {
                if (csv(Json.str(g, "tempid")).contains(id)) throw Reply.fail("模板正在被日志组使用，不能删除");
            }
            req.store.remove("logTemplates", "id", id);
            return id;
        });
        r.count("notReviewedLogCount", (store, user) -> {
            int n = 0;
            for (JsonObject l : store.list("growthLogs")) {
                if ("1".equals(Json.str(l, "status")) && csv(Json.str(l, "check")).contains(Json.str(user, "employeeid"))) n++;
            }
            return n;
        });
    }

    /**
     * An output value approved (CzHandler's audit) counts in the log output value (日志产值) of its owner's log group in its
     * ten-day period: the group's managers get OA notice 30 with the params MsgKqAdapter and MessageOaActivity read
     * (title, remark_a, remark_b; checkDate, groupId, xuncn), which opens that list. The real server's trigger can't be
     * told from the app; the approval is when the value joins the list.
     */
    public static void czApproved(Store store, JsonObject c) {
        String day = Json.str(c, "opertime", Store.today()).substring(0, 10);
        int d = Integer.parseInt(day.substring(8, 10));
        String xuncn = Integer.parseInt(day.substring(5, 7)) + "月" + (d <= 10 ? "上旬" : d <= 20 ? "中旬" : "下旬");
        // each member the record names, with his own share (as the group's list books them)
        for (JsonObject g : store.list("logGroups")) {
            for (String id : csv(Json.str(g, "logempliststr"))) {
                float share = CzHandler.share(c, id);
                if (share == 0) continue;
                String what = Json.str(store.employee(id), "employeename") + " " + Json.str(c, "eventname", "");
                for (String m : csv(Json.str(g, "managerempliststr"))) {
                    store.notice(m, "2", "30", "日志产值", what, Json.obj("checkDate", day, "groupId", Json.str(g, "groupId"),
                            "groupName", Json.str(g, "groupName"), "xuncn", xuncn, "title", "日志产值（" + Json.str(g, "groupName") + "）",
                            "remark_a", xuncn + "：" + what, "remark_b", (int) share + "元"));
                }
            }
        }
    }

    /** "yyyy-MM-" and the ten-day period (1, 2, 3) of a day "yyyy-MM-dd...". */
    static String xun(String day) {
        if (day.length() < 10) return "";
        int d = Integer.parseInt(day.substring(8, 10));
        return day.substring(0, 8) + (d <= 10 ? 1 : d <= 20 ? 2 : 3);
    }

    private static Object saveTemplate(Req req) {
        JsonObject o = req.bodyObject().deepCopy();
        if (Json.blank(Json.str(o, "tempName"))) throw Reply.fail("请输入模板名称");
        JsonArray items = o.has("list") && o.get("list").isJsonArray() ? o.getAsJsonArray("list") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            if (Json.blank(Json.str(i, "id"))) i.addProperty("id", req.store.newId());
        }
        o.remove("deleteids");
        o.remove("selecte");
        if (Json.blank(Json.str(o, "id"))) {
            o.addProperty("addName", Json.str(req.user, "employeename"));
            o.addProperty("addTime", Store.now());
        } else {
            o.addProperty("updateName", Json.str(req.user, "employeename"));
            o.addProperty("updateTime", Store.now());
        }
        return Json.str(req.store.save("logTemplates", o, "id"), "id");
    }

    private static Object setMembers(Req req, String logField, String groupField) {
        // with a log id: the log's reviewers/readers; else the default ones of the employee's group
        String ids = req.str("empids", req.str("ids", ""));
        String logId = req.str("logId", req.str("id"));
        if (!Json.blank(logId)) {
            log(req, logId).addProperty(logField, ids);
        } else {
            for (JsonObject g : groupsOf(req, me(req))) g.addProperty(groupField, ids);
        }
        return ids;
    }

    /** EmploeeysInfoVo rows: each department with its active people (peoplelist of EmploeeyVo). */
    static JsonArray byDepartment(Store store, JsonObject user) {
        return byDepartment(store, user, null);
    }

    /** The same, of the listed people only (null: all). */
    static JsonArray byDepartment(Store store, JsonObject user, List<String> only) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.ofCompany("departments", user)) {
            JsonArray people = new JsonArray();
            for (JsonObject e : store.find("employees", Json.obj("department", Json.str(d, "departmentid"))))
                if (!"0".equals(Json.str(e, "status")) && (only == null || only.contains(Json.str(e, "employeeid")))) people.add(AttendanceHandler.member(e));
            JsonObject g = Json.obj("id", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname"));
            g.add("list", people);
            g.add("peoplelist", people);
            if (people.size() > 0) out.add(g);
        }
        return out;
    }

    /** The same, of the company's people but the listed ones. */
    static JsonArray byDepartmentBut(Store store, JsonObject user, List<String> but) {
        List<String> only = new ArrayList<>();
        for (JsonObject e : store.ofCompany("employees", user)) {
            if (!but.contains(Json.str(e, "employeeid"))) only.add(Json.str(e, "employeeid"));
        }
        return byDepartment(store, user, only);
    }

    /** An employee writes in one group: the people leave every log group but the one named (null: every one). */
    static void leaveGroups(Store store, List<String> people, String keep) {
        for (JsonObject g : store.list("logGroups")) {
            if (Json.str(g, "groupId").equals(keep)) continue;
            List<String> left = csv(Json.str(g, "logempliststr"));
            left.removeAll(people);
            g.addProperty("logempliststr", String.join(",", left));
        }
    }

    static String me(Req req) {
        return Json.str(req.user, "employeeid");
    }

    static boolean admin(JsonObject user) {
        return "1".equals(Json.str(user, "ismanagerPeople")) || "R1".equals(Json.str(user, "roleid"));
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private static List<JsonObject> groupsOf(Req req, String emp) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.store.list("logGroups")) if (csv(Json.str(g, "logempliststr")).contains(emp)) out.add(g);
        return out;
    }

    private static List<JsonObject> groupsManagedBy(Req req, String emp) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.store.list("logGroups")) if (csv(Json.str(g, "managerempliststr")).contains(emp)) out.add(g);
        return out;
    }

    private static JsonObject groupOfTemplate(Req req, String emp, String tempId) {
        for (JsonObject g : groupsOf(req, emp)) if (csv(Json.str(g, "tempid")).contains(tempId)) return g;
        List<JsonObject> mine = groupsOf(req, emp);
        return mine.isEmpty() ? null : mine.get(0);
    }

    private static JsonObject groupOf(Req req, String id) {
        JsonObject g = req.store.get("logGroups", "groupId", id);
        if (g == null) throw Reply.fail("日志组不存在");
        return g;
    }

    private static JsonObject log(Req req, String id) {
        JsonObject l = req.store.get("growthLogs", "id", id);
        if (l == null) throw Reply.fail("日志不存在");
        return l;
    }

    private static JsonObject draft(Req req, String tempId) {
        for (JsonObject d : req.store.list("logDrafts")) {
            if (me(req).equals(Json.str(d, "employeeid")) && String.valueOf(tempId).equals(Json.str(d, "tempId"))) return d;
        }
        return null;
    }

    private static JsonObject emp(JsonObject e) {
        return Json.obj("employeeid", Json.str(e, "employeeid"), "employeename", Json.str(e, "employeename"),
                "empid", Json.str(e, "employeeid"), "empname", Json.str(e, "employeename"),
                "name", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "imagepath", Json.str(e, "imagepath"),
                "url", Json.str(e, "imagepath"), "departmentname", Json.str(e, "departmentname"));
    }

    /** EmpInfoHolder / EmploeeyVo rows of the ids (without {@code except}). */
    private static JsonArray holders(Req req, String ids, String except) {
        JsonArray a = new JsonArray();
        for (String id : csv(ids)) {
            JsonObject e = req.store.employee(id);
            if (e != null && !id.equals(except)) a.add(emp(e));
        }
        return a;
    }

    private static JsonObject groupVo(Req req, JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonArray temps = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String id : csv(Json.str(g, "tempid"))) {
            JsonObject t = req.store.get("logTemplates", "id", id);
            if (t != null) {
                temps.add(t);
                names.add(Json.str(t, "tempName"));
            }
        }
        o.add("templist", temps);
        o.addProperty("tempstr", String.join(",", names));
        o.addProperty("tempcount", String.valueOf(temps.size()));
        o.add("logemplist", holders(req, Json.str(g, "logempliststr"), null));
        o.add("manageremplist", holders(req, Json.str(g, "managerempliststr"), null));
        o.add("reademplist", holders(req, Json.str(g, "readempliststr"), null));
        return o;
    }

    private static JsonObject listVo(Req req, JsonObject l) {
        JsonObject o = l.deepCopy();
        JsonObject e = req.store.employee(Json.str(l, "employeeid"));
        o.addProperty("imagePath", e == null ? "" : Json.str(e, "imagepath"));
        o.addProperty("sex", e == null ? "" : Json.str(e, "sex"));
        List<String> names = new ArrayList<>();
        for (String id : csv(Json.str(l, "check"))) {
            JsonObject c = req.store.employee(id);
            if (c != null) names.add(Json.str(c, "employeename"));
        }
        // "ids|names", as LogDetailAdapter reads it
        if ("1".equals(Json.str(l, "status"))) o.addProperty("checkname", Json.str(l, "check") + "|" + String.join(",", names));
        o.addProperty("shareYou", csv(Json.str(l, "copier")).contains(me(req)) ? "1" : "0");
        StringBuilder text = new StringBuilder();
        for (String k : new String[]{"listplan", "listresult"}) {
            if (l.has(k) && l.get(k).isJsonArray()) {
                for (JsonElement i : l.getAsJsonArray(k)) {
                    String rem = Json.str(i.getAsJsonObject(), "remark");
                    if (!Json.blank(rem)) text.append(Json.str(i.getAsJsonObject(), "name", "")).append(":").append(rem).append("\n");
                }
            }
        }
        o.addProperty("resultstr", text.toString().trim());
        // "monthtime/minTime次": the writer's logs of the log's month, and his group's monthly minimum
        String month = Json.str(l, "checkdate", "").length() >= 7 ? Json.str(l, "checkdate").substring(0, 7) : "-";
        int times = 0;
        for (JsonObject n : req.store.list("growthLogs"))
            if (Json.str(l, "employeeid").equals(Json.str(n, "employeeid")) && Json.str(n, "checkdate", "").startsWith(month)) times++;
        o.addProperty("monthtime", String.valueOf(times));
        JsonObject g = req.store.get("logGroups", "groupId", Json.str(l, "groupid"));
        o.addProperty("minTime", g == null ? "0" : String.valueOf((int) Json.num(g, "mintime", 0)));
        return o;
    }

    private static JsonObject detail(Req req, JsonObject l) {
        JsonObject o = listVo(req, l);
        JsonObject g = req.store.get("logGroups", "groupId", Json.str(l, "groupid"));
        o.addProperty("groupname", g == null ? "" : Json.str(g, "groupName"));
        o.addProperty("groupManage", g == null ? "" : Json.str(g, "managerempliststr"));
        o.addProperty("groupReview", g == null ? "" : Json.str(g, "readempliststr"));
        o.addProperty("resultFW", String.valueOf((int) (g == null ? 10 : Json.num(g, "maxScoreB", 10))));
        o.addProperty("resultB", Json.str(l, "scoreB", "0"));
        o.addProperty("pfscoreb", (int) Json.num(l, "scoreB", 0));
        o.add("growthtemp", req.store.get("logTemplates", "id", Json.str(l, "tempid")));
        o.add("listaudit", holders(req, Json.str(l, "check"), null));
        if (!"1".equals(Json.str(l, "status"))) o.addProperty("checker", Json.str(l, "checkname", ""));  // "id|name" of who reviewed it
        o.add("listsend", holders(req, Json.str(l, "copier"), null));
        o.addProperty("imagePath", Json.str(o, "imagePath"));
        // the neighbours in the writer's list, for paging through the logs
        List<JsonObject> all = req.store.list("growthLogs");
        int i = all.indexOf(l);
        o.addProperty("beforelogid", i > 0 ? Json.str(all.get(i - 1), "id") : "");
        o.addProperty("afterlogid", i >= 0 && i < all.size() - 1 ? Json.str(all.get(i + 1), "id") : "");
        return o;
    }

}
