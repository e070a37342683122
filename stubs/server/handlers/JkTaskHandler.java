// Backend stand-in: reward/deduction task quota paths (per ten-day cycle: quota, points given, ranking, cycles, member detail).
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.*;

/**
 * Collection "jkTargets" (JkTargetTongJi: jktargetid, employeeid, per ten-day cycle the quota of reward points
 * cyclejfb, deduction points cyclekfb, reward person-times cyclejfrci, deduction person-times cyclekfrci; weijf /
 * weik the points lost per point missing). What a manager achieved is computed from the reward/deduction grants
 * he gave that passed the audit ("jfGrants" of the score paths: userid the giver, opertime, scoretype "1"
 * reward / else deduction, grantList [{empid, scoreb}], status "3" passed). creatxun "1" / "2" / "3" = days 1-10 /
 * 11-20 / 21-end of the month (opertime yyyy-MM), "0" the whole month.
 */
public class JkTaskHandler extends Handler {

    @Override
    public void register(Router r) {
        r.on("/grant/queryTargetInfoApp.html", req -> {
            String emp = req.str("operatorid", LogbookHandler.me(req));
            if (Json.blank(emp)) emp = LogbookHandler.me(req);
            JsonObject e = req.store.employee(emp);
            if (e == null) throw Reply.fail("员工不存在");
            JsonObject t = target(req, emp);
            if (t == null) throw Reply.fail("暂未设置奖扣任务");
            int[] got = achieved(req, emp, month(req), req.str("creatxun", "1"));
            JsonObject o = Json.obj("employeename", Json.str(e, "employeename"), "departmentname", Json.str(e, "departmentname"),
                    "jobnumber", Json.str(e, "jobnumber"), "sex", Json.str(e, "sex"), "imgurl", Json.str(e, "imagepath"),
                    "dutiesName", Json.str(e, "dutiesname"), "creatxun", month(req));
            o.addProperty("status", progress(o, t, got) == 4 ? 1 : 0);
            return o;
        });
        // the main screen's reminder (NewMainActivity, JKTarget): the current ten days, and (…up) the ten days just ended;
        // status 1 every item met, 2 some, 0 none; nothing for one without a quota
        r.on("/target/queryJKTarget.html", req -> reminder(req, LocalDate.now()));
        r.on("/target/queryJKTargetup.html", req -> {
            LocalDate today = LocalDate.now();
            return reminder(req, today.withDayOfMonth(today.getDayOfMonth() <= 10 ? 1 : today.getDayOfMonth() <= 20 ? 11 : 21).minusDays(1));
        });
        r.on("/grant/queryGrantRankingAppV2.html", req -> {
            // the managers with a quota, by points given in the cycle; the asker's own row and rank on top
            String me = req.str("employeeid", LogbookHandler.me(req));
            if (Json.blank(me)) me = LogbookHandler.me(req);
            String xun = req.str("creatxun", "0");
            List<JsonObject> rows = new ArrayList<>();
            java.util.Map<JsonObject, Integer> points = new java.util.IdentityHashMap<>();
            for (JsonObject t : req.store.list("jkTargets")) {
                String emp = Json.str(t, "employeeid");
                JsonObject e = req.store.employee(emp);
                if (e == null) continue;
                int[] got = achieved(req, emp, month(req), xun);
                // jbcount: the number of grants (shown as 条), jbrc the person-times, totalScore the points
                rows.add(Json.obj("employeeid", emp, "employeename", Json.str(e, "employeename"), "jbcount", String.valueOf(got[4]),
                        "jbrc", String.valueOf(got[2] + got[3]), "totalScore", String.valueOf(got[0] - got[1])));
                points.put(rows.get(rows.size() - 1), got[0] + got[1]);
            }
            rows.sort((a, b) -> points.get(b) - points.get(a));
            String rank = "";
            JsonArray list = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("rownum", String.valueOf(i + 1));
                if (me.equals(Json.str(rows.get(i), "employeeid"))) rank = String.valueOf(i + 1);
            }
            for (JsonElement row : req.paged(rows)) list.add(row);
            JsonObject e = req.store.employee(me);
            int[] mine = achieved(req, me, month(req), xun);
            return Json.obj("empname", e == null ? "" : Json.str(e, "employeename"), "sex", e == null ? "" : Json.str(e, "sex"),
                    "imgurl", e == null ? "" : Json.str(e, "imagepath"), "departmentname", e == null ? "" : Json.str(e, "departmentname"),
                    "jbcountjf", mine[0] + mine[1], "jbTotal", mine[4], "userRank", rank, "jkgrants", list);
        });
        r.on("/grant/queryByEnterpriseId.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : req.store.ofCompany("departments", req.user)) {
                out.add(Json.obj("id", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname")));
            }
            return out;
        });
        r.on("/grant/queryByEnterpriseIdAndDepartIdList.html", req -> {
            // the quotas per employee (department / name filters), by name or by quota (sort)
            String dept = req.str("department", "");
            String name = req.str("searchName", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : req.store.list("jkTargets")) {
                JsonObject e = req.store.employee(Json.str(t, "employeeid"));
                if (e == null) continue;
                if (!dept.isEmpty() && !dept.equals(Json.str(e, "department"))) continue;
                if (!name.isEmpty() && !Json.str(e, "employeename").contains(name)) continue;
                JsonObject o = t.deepCopy();
                o.addProperty("employeename", Json.str(e, "employeename"));
                o.addProperty("departmentName", Json.str(e, "departmentname"));
                o.addProperty("sex", Json.str(e, "sex"));
                o.addProperty("imagePath", Json.str(e, "imagepath"));
                out.add(o);
            }
            // sort 1-8: the reward / deduction points, then reward / deduction person-times, each highest then lowest first
            ScoreHandler.sortBy(out, req.str("sort", ""), "cyclejfb", "cyclekfb", "cyclejfrci", "cyclekfrci");
            JsonArray page = req.paged(out);
            return Json.obj("count", String.valueOf(out.size()), "list", page);
        });
        // the members whose progress may be looked at (RewardTaskInfoActivity): those with a quota, by department
        r.on("/grant/targetInfolist.html", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : req.store.find("departments", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
                JsonArray people = new JsonArray();
                for (JsonObject t : req.store.list("jkTargets")) {
                    JsonObject e = req.store.employee(Json.str(t, "employeeid"));
                    if (e == null || !Json.str(d, "departmentid").equals(Json.str(e, "department"))) continue;
                    JsonObject c = e.deepCopy();
                    c.remove("password");
                    people.add(c);
                }
                out.add(Json.obj("id", Json.str(d, "departmentid"), "departmentid", Json.str(d, "departmentid"),
                        "departmentname", Json.str(d, "departmentname"), "list", people));
            }
            return out;
        });
        r.on("/grant/selectJkTarget.html", req -> {
            JsonObject t = req.store.get("jkTargets", "jktargetid", req.str("jktargetid"));
            if (t == null) throw Reply.fail("奖扣任务不存在");
            JsonObject o = t.deepCopy();
            JsonObject e = req.store.employee(Json.str(t, "employeeid"));
            if (e != null) {
                o.addProperty("employeename", Json.str(e, "employeename"));
                o.addProperty("jobnumber", Json.str(e, "jobnumber"));
                o.addProperty("dutiesname", Json.str(e, "dutiesname"));
                o.addProperty("dutiesno", Json.str(e, "dutiesno"));
            }
            return o;
        });
        r.on("/grant/jkTaskAddorUpdate.html", req -> {
            JsonObject o = req.bodyObject().deepCopy();
            if (Json.blank(Json.str(o, "jktargetid")) && Json.blank(Json.str(o, "employeeid"))) throw Reply.fail("请选择人员");
            for (String k : new String[]{"cyclejfb", "cyclekfb", "cyclejfrci", "cyclekfrci"}) {
                if (Json.num(o, k, 0) < 0) throw Reply.fail("任务分值不能小于0");
            }
            o.addProperty("lastUpdatePeople", Json.str(req.user, "employeename"));
            o.addProperty("creatdate", Store.now());
            JsonObject saved = req.store.save("jkTargets", o, "jktargetid");
            return saved;
        });
        r.on("/grant/getjkEventListApps.html", req -> {
            // the grants a member gave in the cycle, newest first
            String emp = req.str("employeeid", LogbookHandler.me(req));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : given(req, emp, month(req), req.str("creatxun", "0"))) {
                int b = 0;
                for (JsonElement s : sons(g)) b += (int) Json.num(s.getAsJsonObject(), "scoreb", 0);
                out.add(Json.obj("id", Json.str(g, "grantid"), "creatTime", Json.str(g, "creatTime"), "dateStr", Json.str(g, "opertime"),
                        "empname", Json.str(g, "username"), "evename", Json.str(g, "eventname"),
                        "optb", ("1".equals(Json.str(g, "scoretype")) ? "+" : "-") + b, "remark", Json.str(g, "remark", ""),
                        "scotype", Json.str(g, "scoretype")));
            }
            java.util.Collections.reverse(out);
            return req.paged(out);
        });
    }

    /** The employee's figures of the ten days the day falls in (creatxun 上旬 / 中旬 / 下旬). */
    private static JsonObject reminder(Req req, LocalDate day) {
        String emp = req.str("employeeid", LogbookHandler.me(req));
        JsonObject e = req.store.employee(emp), t = target(req, emp);
        if (e == null || t == null) throw Reply.fail("暂未设置奖扣任务");
        int xun = day.getDayOfMonth() <= 10 ? 1 : day.getDayOfMonth() <= 20 ? 2 : 3;
        int[] got = achieved(req, emp, day.toString().substring(0, 7), String.valueOf(xun));
        JsonObject o = Json.obj("employeename", Json.str(e, "employeename"), "jobnumber", Json.str(e, "jobnumber"),
                "creatxun", new String[]{"上旬", "中旬", "下旬"}[xun - 1]);
        int met = progress(o, t, got);
        o.addProperty("status", met == 4 ? 1 : met == 0 ? 0 : 2);
        return o;
    }

    /**
     * Puts the quota (xy*Cont), what was done (cycle*Cont) and what is missing (nocycle*Cont) of reward points, deduction
     * points, reward and deduction person-times on o, with the score the missing points cost; answers how many of the
     * four are met.
     */
    private static int progress(JsonObject o, JsonObject t, int[] got) {
        int[] quota = {num(t, "cyclejfb"), num(t, "cyclekfb"), num(t, "cyclejfrci"), num(t, "cyclekfrci")};
        String[] keys = {"jfb", "kfb", "jfrci", "kfrci"};
        int met = 0;
        for (int i = 0; i < 4; i++) {
            int rest = Math.max(0, quota[i] - got[i]);
            if (rest == 0) met++;
            o.addProperty("xy" + keys[i] + "Cont", quota[i]);
            o.addProperty("cycle" + keys[i] + "Cont", got[i]);
            o.addProperty("nocycle" + keys[i] + "Cont", rest);
        }
        o.addProperty("score", -(Math.max(0, quota[0] - got[0]) * num(t, "weijf") + Math.max(0, quota[1] - got[1]) * num(t, "weik")));
        return met;
    }

    private static String month(Req req) {
        String m = req.str("opertime", Store.today());
        return m.length() >= 7 ? m.substring(0, 7) : m;
    }

    private static int num(JsonObject o, String k) {
        return (int) Json.num(o, k, 0);
    }

    private static JsonObject target(Req req, String emp) {
        for (JsonObject t : req.store.list("jkTargets")) if (emp.equals(Json.str(t, "employeeid"))) return t;
        return null;
    }

    private static JsonArray sons(JsonObject g) {
        return g.has("grantList") && g.get("grantList").isJsonArray() ? g.getAsJsonArray("grantList") : new JsonArray();
    }

    /** The passed grants the employee gave in the month's cycle. */
    private static List<JsonObject> given(Req req, String emp, String month, String xun) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.store.list("jfGrants")) {
            if (!emp.equals(Json.str(g, "userid")) || !"3".equals(Json.str(g, "status"))) continue;
            String day = Json.str(g, "opertime", Json.str(g, "creatTime", ""));
            if (!day.startsWith(month) || day.length() < 10) continue;
            int d = Integer.parseInt(day.substring(8, 10));
            String x = d <= 10 ? "1" : d <= 20 ? "2" : "3";
            if (!"0".equals(xun) && !xun.isEmpty() && !xun.equals(x)) continue;
            out.add(g);
        }
        return out;
    }

    /** {reward points, deduction points, reward person-times, deduction person-times, grants} given in the cycle. */
    private static int[] achieved(Req req, String emp, String month, String xun) {
        List<JsonObject> grants = given(req, emp, month, xun);
        int[] got = new int[5];
        got[4] = grants.size();
        for (JsonObject g : grants) {
            boolean reward = "1".equals(Json.str(g, "scoretype"));
            for (JsonElement s : sons(g)) {
                got[reward ? 0 : 1] += (int) Math.abs(Json.num(s.getAsJsonObject(), "scoreb", 0));
                got[reward ? 2 : 3]++;
            }
        }
        return got;
    }
}
