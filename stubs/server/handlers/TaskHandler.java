// Backend stand-in: task paths (assigning from the task template, carrying out, reporting, discussing, scoring).
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.*;

/**
 * Collections: "tasks" (TargetInfo: targetid, targetname, targetdesc, taskType "1" assigned / "2" bounty / "3"
 * entered, status "1" not accepted (to confirm) / "2" in progress / "3" done / "4" rework / "5" scored /
 * "7" expired / "8" stopped, userid the issuer, emploreeid the responsible person, partakeids the helpers,
 * xspeoples the bounty range, ccEmpIds, targetdegree + exponent → sucscoreb / failscoreb, sumJf / sumKf the
 * scores given), "taskComments" (ChatModle + targetid), "taskGrants" (JkGrantNew of a task), single
 * "taskTemplate" (TargetInfoTemplate: per degree the reward and deduction base).
 */
public class TaskHandler extends Handler {

    private static final String[][] DEGREES = {
            // targetdegree: template reward field, template deduction field
            {"1", "importanturgent", "importanturgentoc"}, {"2", "importantno", "importantnooc"},
            {"3", "nourgent", "nourgentoc"}, {"4", "nono", "nonooc"}};

    @Override
    public void register(Router r) {
        r.on("/target/queryTargetTemplate.html", req -> template(req));
        r.on("/target/updateTargetTemplate.html", req -> {
            JsonObject t = template(req);
            JsonObject o = req.bodyObject().deepCopy();
            o.remove("id");
            Json.merge(t, o);
            t.addProperty("updateDate", Store.now());
            t.addProperty("updateName", Json.str(req.user, "employeename"));
            return t;
        });
        r.on("/system/changeType.html", req -> {
            // the reward / deduction of a task of the degree: the template's base times the level (exponent)
            JsonObject t = template(req);
            String degree = req.str("targetdegree", "1");
            int level = Math.max(1, req.num("exponent", 1));
            for (String[] d : DEGREES) {
                if (d[0].equals(degree)) {
                    return Json.obj("targetdegree", degree, "exponent", level,
                            "sucscoreb", String.valueOf((int) Json.num(t, d[1], 0) * level),
                            "failscoreb", String.valueOf((int) Json.num(t, d[2], 0) * level));
                }
            }
            throw Reply.fail("请选择挑战指数");
        });
        r.on("/target/goTargetInfoJKApply.html", req -> {
            // the task's reward standard then its deduction standard (the first seeded one of each type), each
            // carrying the task's ranges: success "0-sucscoreb", failure "0-failscoreb"
            JsonObject t = task(req);
            List<JsonObject> out = new ArrayList<>();
            for (String type : new String[]{"1", "2"}) {
                for (JsonObject s : req.store.list("standards")) {
                    if (!type.equals(Json.str(s, "type"))) continue;
                    out.add(Json.obj("jktypeid", Json.str(s, "classid"), "jktypename", Json.str(s, "classname"),
                            "eventid", Json.str(s, "eventid"), "eventname", Json.str(s, "eventname"), "scoretype", type,
                            "mina", "0", "maxa", "0", "minb", "0", "maxb", Json.str(t, "1".equals(type) ? "sucscoreb" : "failscoreb", "0"),
                            "sucScoreB", "0-" + Json.str(t, "sucscoreb", "0"), "failScoreB", "0-" + Json.str(t, "failscoreb", "0"),
                            "remark", Json.str(t, "targetdesc", ""), "operatorid", Json.str(t, "userid")));
                    break;
                }
            }
            if (out.size() < 2) throw Reply.fail("未设置任务奖扣标准");
            return out;
        });
        r.on("/target/appAddJobGoes.html", req -> {
            JsonObject o = req.bodyObject().deepCopy();
            if (Json.blank(Json.str(o, "targetname"))) throw Reply.fail("请输入任务名称");
            String type = Json.str(o, "taskType", "1");
            if ("1".equals(type) && Json.blank(Json.str(o, "emploreeid"))) throw Reply.fail("请选择任务责任人");
            o.remove("targetid");
            o.remove("peoples");
            seconds(o);
            o.addProperty("status", "1");
            o.addProperty("newStatus", "1");
            o.addProperty("mounth", Store.today().substring(0, 7));
            o.addProperty("createtime", Store.now());
            o.addProperty("commentNums", 0);
            o.addProperty("sumJf", 0);
            o.addProperty("sumKf", 0);
            JsonObject saved = req.store.add("tasks", o, "targetid");
            for (String to : receivers(saved)) {
                req.store.notice(to, "1", "0", "新任务", Json.str(req.user, "employeename") + "：" + Json.str(o, "targetname"),
                        Json.obj("task", Json.str(saved, "targetid")));
            }
            return Json.str(saved, "targetid");
        });
        r.on("/target/applistNewTwo.html", req -> {
            // otherorme "1": the tasks I carry out (responsible, helper, bounty range); "2": those I issued or am
            // copied on; then my part in it (taskType 1 责任人, 2 参与人, 3 下达人, 4 录入: a 录入指令 of which
            // the form makes me 责任人), the status / name / person filters and the days the task starts in;
            // order "1" oldest first, else newest first
            String me = LogbookHandler.me(req);
            boolean mine = !"2".equals(req.str("otherorme", "1"));
            String status = req.str("status", "0");
            String type = req.str("taskType", "");
            String name = req.str("targetname", "");
            String emp = req.str("employeeId", "");
            String start = req.str("starttime", ""), end = req.str("endtime", "");
            List<JsonObject> all = new ArrayList<>(req.store.list("tasks"));
            if (!"1".equals(req.str("order", "2"))) java.util.Collections.reverse(all);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : all) {
                boolean doer = receivers(t).contains(me);
                boolean issuer = me.equals(Json.str(t, "userid")) || ids(t, "ccEmpIds").contains(me);
                if (mine ? !doer : !issuer) continue;
                if (status.length() == 2) {
                    if (!"1".equals(Json.str(t, "status")) || !status.substring(0, 1).equals(Json.str(t, "taskType"))) continue;
                } else if (!"0".equals(status) && !status.isEmpty() && !status.equals(Json.str(t, "status"))) continue;
                if ("1".equals(type) && !ids(t, "emploreeid").contains(me) || "2".equals(type) && !ids(t, "partakeids").contains(me)
                        || "3".equals(type) && !me.equals(Json.str(t, "userid"))
                        || "4".equals(type) && !("3".equals(Json.str(t, "taskType")) && ids(t, "emploreeid").contains(me))) continue;
                String day = Json.str(t, "starttime", "");
                if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.substring(0, Math.min(10, day.length())).compareTo(end) > 0) continue;
                if (!name.isEmpty() && !Json.str(t, "targetname", "").contains(name)) continue;
                if (!emp.isEmpty() && !emp.equals(Json.str(t, "emploreeid"))) continue;
                out.add(vo(req, t));
            }
            JsonArray a = new JsonArray();
            for (JsonObject o : out) a.add(o);
            return Api.page(a, req.num("page", 1), req.num("rows", 10));
        });
        r.on("/target/appTargetlist.html", req -> {
            // 任务提醒: the open tasks (not done, scored, expired or stopped) that I issued or carry out, newest first
            String me = LogbookHandler.me(req);
            List<JsonObject> all = new ArrayList<>(req.store.list("tasks"));
            java.util.Collections.reverse(all);
            JsonArray a = new JsonArray();
            for (JsonObject t : all) {
                if (!receivers(t).contains(me) && !me.equals(Json.str(t, "userid"))) continue;
                if (java.util.Arrays.asList("3", "5", "7", "8").contains(Json.str(t, "status"))) continue;
                a.add(vo(req, t));
            }
            return Api.page(a, req.num("page", 1), req.num("rows", 10));
        });
        r.on("/target/queryTargetInfo.html", req -> vo(req, task(req)));
        r.on("/target/appAddSuccess.html", req -> {
            // the responsible person accepts (status 2), or takes the bounty task
            JsonObject t = task(req);
            String me = LogbookHandler.me(req);
            if (!receivers(t).contains(me)) throw Reply.fail("您不是该任务的执行人");
            if (!"1".equals(Json.str(t, "status"))) throw Reply.fail("该任务已被接受");
            if ("2".equals(Json.str(t, "taskType"))) {
                t.addProperty("emploreeid", me);
                t.addProperty("employeename", Json.str(req.user, "employeename"));
            }
            t.addProperty("status", req.str("status", "2"));
            t.addProperty("newStatus", Json.str(t, "status"));
            req.store.notice(Json.str(t, "userid"), "1", "0", "任务已接受", Json.str(req.user, "employeename") + "接受了任务：" + Json.str(t, "targetname"),
                    Json.obj("task", Json.str(t, "targetid")));
            return Json.str(t, "targetid");
        });
        r.on("/target/updateJobGoes.html", req -> {
            // the issuer adjusts the task; its responsible person adds members to it (添加成员)
            JsonObject t = task(req);
            String me = LogbookHandler.me(req);
            if (!me.equals(Json.str(t, "userid")) && !me.equals(Json.str(t, "emploreeid"))) throw Reply.fail("只有下达人可以调整任务");
            JsonObject o = req.bodyObject().deepCopy();
            o.remove("peoples");
            o.remove("grantList");
            seconds(o);
            Json.merge(t, o);
            return Json.str(t, "targetid");
        });
        r.on("/target/deltargetInfo.html", req -> {
            JsonObject t = task(req);
            if (!LogbookHandler.me(req).equals(Json.str(t, "userid"))) throw Reply.fail("只有下达人可以删除任务");
            req.store.remove("tasks", "targetid", Json.str(t, "targetid"));
            return Json.str(t, "targetid");
        });
        r.on("/target/updateTargetInfoStatu.html", req -> {
            // a report of the state: "3" done, "4" rework, "8" stopped (the issuer), or the issuer's check of a
            // reported completion (isCheckSuccess)
            JsonObject t = task(req);
            String me = LogbookHandler.me(req);
            if (!me.equals(Json.str(t, "userid")) && !me.equals(Json.str(t, "emploreeid"))) throw Reply.fail("您无权修改该任务的状态");
            String status = req.str("status", "");
            if (!status.isEmpty()) {
                t.addProperty("status", status);
                t.addProperty("newStatus", status);
                if ("3".equals(status)) t.addProperty("finallytime", Store.now());
                // the issuer's completion of a task he has already scored makes it scored (either may come first)
                if ("3".equals(status) && me.equals(Json.str(t, "userid"))
                        && !req.store.find("taskGrants", Json.obj("projectId", Json.str(t, "targetid"), "userid", me)).isEmpty()) {
                    t.addProperty("status", "5");
                    t.addProperty("newStatus", "5");
                }
            }
            if (!Json.blank(req.str("isCheckSuccess"))) t.addProperty("isCheckSuccess", req.str("isCheckSuccess"));
            String other = me.equals(Json.str(t, "userid")) ? Json.str(t, "emploreeid") : Json.str(t, "userid");
            req.store.notice(other, "1", "0", "任务状态", Json.str(t, "targetname"), Json.obj("task", Json.str(t, "targetid")));
            return Json.str(t, "status");
        });
        r.on("/target/queryTargetComment.html", req -> {
            // newest first; the message carries how many entries of the others are new to the reader
            String me = LogbookHandler.me(req);
            List<JsonObject> all = new ArrayList<>(req.store.find("taskComments", Json.obj("targetid", req.str("targetid"))));
            java.util.Collections.reverse(all);
            JsonObject read = null;
            for (JsonObject x : req.store.find("taskCommentReads", Json.obj("targetid", req.str("targetid"), "empid", me))) read = x;
            String since = read == null ? "" : Json.str(read, "readtime", "");
            int unread = 0;
            for (JsonObject c : all) if (!me.equals(Json.str(c, "empid")) && Json.str(c, "createtime", "").compareTo(since) > 0) unread++;
            if (read == null) read = req.store.add("taskCommentReads", Json.obj("targetid", req.str("targetid"), "empid", me), "id");
            read.addProperty("readtime", Store.now());
            return new Reply(0, String.valueOf(unread), req.paged(all));
        });
        r.on("/target/updateOrDelComment.html", req -> {
            // a report / discussion entry of the task: text (comments), voice, photo or video (path)
            JsonObject t = task(req);
            JsonObject c = req.fields();
            if (Json.blank(Json.str(c, "comments")) && Json.blank(Json.str(c, "path"))) throw Reply.fail("请输入内容");
            c.addProperty("empid", LogbookHandler.me(req));
            c.addProperty("empname", Json.str(req.user, "employeename"));
            c.addProperty("sex", Json.str(req.user, "sex"));
            c.addProperty("imgurl", Json.str(req.user, "imagepath"));
            c.addProperty("createtime", Store.now());
            if (Json.blank(Json.str(c, "type"))) c.addProperty("type", "0");
            JsonObject saved = req.store.add("taskComments", c, "id");
            t.addProperty("commentNums", req.store.find("taskComments", Json.obj("targetid", Json.str(t, "targetid"))).size());
            return Json.str(saved, "id");
        });
        r.on("/target/DelComment.html", req -> {
            JsonObject c = req.store.get("taskComments", "id", req.str("id"));
            if (c == null) throw Reply.fail("该评论已删除");
            if (!LogbookHandler.me(req).equals(Json.str(c, "empid"))) throw Reply.fail("只能删除自己的评论");
            req.store.remove("taskComments", "id", req.str("id"));
            JsonObject t = req.store.get("tasks", "targetid", Json.str(c, "targetid"));
            if (t != null) t.addProperty("commentNums", req.store.find("taskComments", Json.obj("targetid", Json.str(t, "targetid"))).size());
            return req.str("id");
        });
        r.on("/jktransmit/appjkTransmitSavesNew.html", req -> {
            // the score of a task (projectType "1", projectId the task): each person's reward (scoretype 1) or
            // deduction adds to the task's sums; a task scored by its issuer is "scored" (5)
            JsonObject o = req.bodyObject().deepCopy();
            if (Json.blank(Json.str(o, "eventid"))) throw Reply.fail("请填写奖扣事件");
            JsonObject t = req.store.get("tasks", "targetid", Json.str(o, "projectId"));
            if (t == null) throw Reply.fail("任务不存在");
            JsonArray sons = o.has("grantList") && o.get("grantList").isJsonArray() ? o.getAsJsonArray("grantList") : new JsonArray();
            if (sons.size() == 0) throw Reply.fail("请填写奖扣分值");
            int sum = 0;
            JsonArray given = t.has("grantList") && t.get("grantList").isJsonArray() ? t.getAsJsonArray("grantList") : new JsonArray();
            for (JsonElement e : sons) {
                JsonObject s = e.getAsJsonObject();
                int b = (int) Json.num(s, "numb", Json.num(s, "scoreb", 0));
                sum += b;
                JsonObject emp = req.store.employee(Json.str(s, "empid", Json.str(s, "userid")));
                given.add(Json.obj("empid", emp == null ? Json.str(s, "empid") : Json.str(emp, "employeeid"),
                        "empname", emp == null ? Json.str(s, "empname") : Json.str(emp, "employeename"),
                        "sex", emp == null ? "" : Json.str(emp, "sex"), "imgurl", "", "score", ("1".equals(Json.str(o, "scoretype")) ? "+" : "-") + b, "state", "1"));
            }
            t.add("grantList", given);
            String key = "1".equals(Json.str(o, "scoretype")) ? "sumJf" : "sumKf";
            t.addProperty(key, (int) Json.num(t, key, 0) + sum);
            if (LogbookHandler.me(req).equals(Json.str(t, "userid")) && "3".equals(Json.str(t, "status"))) {
                t.addProperty("status", "5");
                t.addProperty("newStatus", "5");
            }
            o.addProperty("userid", LogbookHandler.me(req));
            o.addProperty("username", Json.str(req.user, "employeename"));
            o.addProperty("creatTime", Store.now());
            o.addProperty("status", "1");
            return Json.str(req.store.add("taskGrants", o, "grantid"), "grantid");
        });
        // the scores given on a task (TaskScoreHistoryActivity), newest day first: who was scored, for which event
        r.on("/jkaudit/targetInfoHidtoryList.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : req.store.find("taskGrants", Json.obj("projectId", req.str("targetid")))) {
                JsonObject o = g.deepCopy();
                String people = Json.str(g, "jkpersonid", "");
                o.addProperty("employeename", people.contains("|") ? people.substring(0, people.indexOf('|')) : people);
                for (JsonObject st : req.store.list("standards"))
                    if (Json.str(st, "eventid").equals(Json.str(g, "eventid"))) o.addProperty("eventname", Json.str(st, "eventname"));
                out.add(0, o);
            }
            out.sort((a, b) -> Json.str(b, "opertime", "").compareTo(Json.str(a, "opertime", "")));
            return out;
        });
    }

    /** Times as the server keeps them: "yyyy-MM-dd HH:mm" posted, "yyyy-MM-dd HH:mm:ss" answered. */
    private static void seconds(JsonObject o) {
        for (String k : new String[]{"starttime", "endtime", "finallytime"}) {
            String v = Json.str(o, k, "");
            if (v.length() == 16) o.addProperty(k, v + ":00");
        }
    }

    private static JsonObject template(Req req) {
        JsonObject t = req.store.single("taskTemplate");
        if (t == null) throw Reply.fail("任务模板未设置");
        return t;
    }

    private static JsonObject task(Req req) {
        JsonObject t = req.store.get("tasks", "targetid", req.str("targetid"));
        if (t == null) throw Reply.fail("该任务已被删除");
        return t;
    }

    private static List<String> ids(JsonObject t, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = t.get(k);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) out.add(i.getAsString());
            return out;
        }
        // the people pickers answer "names|ids" ("王强,刘洋|1003,1005"): the ids after the bar
        return LogbookHandler.csv(e.getAsString().substring(e.getAsString().indexOf('|') + 1));
    }

    /** Who carries the task out: the responsible person and helpers, or the bounty range while it is open. */
    private static List<String> receivers(JsonObject t) {
        List<String> out = new ArrayList<>(ids(t, "emploreeid"));
        out.addAll(ids(t, "partakeids"));
        if ("2".equals(Json.str(t, "taskType")) && Json.blank(Json.str(t, "emploreeid"))) out.addAll(ids(t, "xspeoples"));
        return out;
    }

    private static JsonObject vo(Req req, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject issuer = req.store.employee(Json.str(t, "userid"));
        JsonObject doer = req.store.employee(Json.str(t, "emploreeid"));
        if (issuer != null) {
            o.addProperty("username", Json.str(issuer, "employeename"));
            o.addProperty("usersex", Json.str(issuer, "sex"));
            o.addProperty("userImage", Json.str(issuer, "imagepath"));
            o.addProperty("userphone", Json.str(issuer, "phone"));
        }
        if (doer != null) {
            o.addProperty("employeename", Json.str(doer, "employeename"));
            o.addProperty("emploreesex", Json.str(doer, "sex"));
            o.addProperty("emploreeImage", Json.str(doer, "imagepath"));
            o.addProperty("emploreephone", Json.str(doer, "phone"));
            o.addProperty("departid", Json.str(doer, "department"));
        }
        JsonArray peoples = new JsonArray();
        // a bounty task's peoples are its range (悬赏范围, who may take it)
        for (String id : ids(t, "2".equals(Json.str(t, "taskType")) ? "xspeoples" : "partakeids")) {
            JsonObject e = req.store.employee(id);
            if (e != null) peoples.add(Json.obj("empid", id, "empname", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "imgurl", Json.str(e, "imagepath")));
        }
        o.add("peoples", peoples);
        o.addProperty("peoplenum", String.valueOf(peoples.size()));
        JsonArray cc = new JsonArray();
        for (String id : ids(t, "ccEmpIds")) {
            JsonObject e = req.store.employee(id);
            if (e != null) cc.add(Json.obj("empid", id, "empname", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "imgurl", Json.str(e, "imagepath")));
        }
        o.add("ccEmpInfos", cc);
        if (!o.has("grantList")) o.add("grantList", new JsonArray());
        o.addProperty("otherorme", LogbookHandler.me(req).equals(Json.str(t, "userid")) ? "1" : "0");
        return o;
    }
}
