// Backend stand-in: points (reward/deduction scores): my points and tables, ranking, grants and their audit, rules and limits, standards and categories, duty cards, fixed point items.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed: the object "score" of seed.json holds arrays that are copied into the collections of the same name
 * the first time a points path is called after a (re)start: "jfClasses" (categories, JkLargeClass one/two/four =
 * jktypeid/jkname/typeremark), "jfEvents" (standards, JkEvent), "jfDuty" (duty cards, ResponInfo), "jfGdTypes" and
 * "jfGdItems" (fixed point kinds and items, GdScoreType), "jfRecords" (booked points).
 * Every booked point is one "jfRecords" object {id, empid, empname, deptid, deptname, sex, evename (the standard), jktypeid,
 * jktypename, scotype "1" reward / "2" deduction, opta, optb (signed: deductions negative), source "jkapply" /
 * "jktransmit" / "zr" / "gd", dateStr yyyy-MM-dd, mounth yyyy-MM, creatTime, operperson, checkperson, remark (the event),
 * description, grantid}.
 * Grants are "jfGrants" (JkGrantNew, status "1" to handle / "2" to audit / "3" passed / "4" rejected); a
 * grant that passes books one record per person of its grantList, so it shows in the totals and the ranking.
 */
public class ScoreHandler extends Handler {

    private static final String[] SEEDED = {"jfClasses", "jfEvents", "jfDuty", "jfGdTypes", "jfGdItems", "jfRecords"};

    @Override
    public void register(Router r) {
        // ---- my points, tables, event details ----
        r.on("/myscorequerry/listAll.html", ScoreHandler::myScore);
        r.on("/myscorequerry/getjkEventListsOrderOptDate.html", ScoreHandler::events);
        r.on("/myscorequerry/getjkEventLists.html", ScoreHandler::events);
        r.on("/myscorequerry/getjkEventDetails.html", req -> {
            JsonObject rec = seeded(req.store).get("jfRecords", "id", req.str("id"));
            if (rec == null) return null;
            JsonObject o = Json.copy(rec);
            // the standard it was booked by: its id, description and score ranges
            JsonObject ev = seeded(req.store).get("jfEvents", "eventid", Json.str(rec, "eventid"));
            for (JsonObject e : req.store.find("jfEvents", Json.obj("eventname", Json.str(rec, "evename")))) if (ev == null) ev = e;
            o.addProperty("eventId", Json.str(ev, "eventid", ""));
            o.addProperty("evremark", Json.str(ev, "remark", ""));
            o.addProperty("description", Json.str(rec, "description", ""));
            for (String k : new String[]{"A", "B"}) {
                o.addProperty("min" + k, Json.str(ev, "min" + k.toLowerCase(), "0"));
                o.addProperty("max" + k, Json.str(ev, "max" + k.toLowerCase(), "0"));
            }
            o.addProperty("enterName", Json.str(rec, "deptname"));
            return o;
        });
        r.on("/appranking/jfBingListApp.html", ScoreHandler::table);
        // ---- ranking ----
        r.on("/appranking/rankingAll.html", ScoreHandler::ranking);
        r.on("/myscorequerry/getjkEventListApp.html", req -> {
            List<JsonObject> l = records(req, req.str("empid"), null, req.str("scotype"));
            String kind = req.str("jktypename");  // LogScoreDetailActivity asks for the kind 工作日志 only, the ranking for its filter's kinds
            JsonObject period = req.bodyObject();
            l.removeIf(rec -> !chosen(kind, Json.str(rec, "jktypename")) || !inPeriod(period, "mounth", Json.str(rec, "dateStr", "")));
            return Json.obj("results", req.paged(l), "totalRecord", l.size(), "pageNo", req.num("page", 1));
        });
        r.on("/appranking/rankingUp.html", ScoreHandler::overtaken);
        r.on("/appranking/jkTypelist.html", req -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : seeded(req.store).list("jfClasses"))
                a.add(Json.obj("jktypeid", Json.str(c, "one"), "jkname", Json.str(c, "two"), "isrank", "1"));
            return a;
        });
        // ---- grants and their audit ----
        // who may apply for several people (申请设置: the rule's empIdList), and who may issue (奖扣下达: its targetPowerIds)
        r.on("/prizebuckle/have-many-permission.html", req -> inRule(req, "empIdList"));
        r.on("/prizebuckle/query-target-power-detail.html", req -> inRule(req, "targetPowerIds"));
        r.on("/jkaudit/applists.html", ScoreHandler::grants);
        r.on("/jktransmit/appjkTransmitSaves.html", ScoreHandler::saveGrant);
        r.on("/jkaudit/auditSendPass.html", ScoreHandler::pass);
        r.on("/jkaudit/auditNoPassV2.html", req -> {
            for (String id : req.str("grantids", "").split(",")) {
                JsonObject g = req.store.get("jfGrants", "grantid", id);
                if (g == null) continue;
                g.addProperty("status", "4");
                g.addProperty("bohuireason", req.str("bohuireason", ""));
                req.store.notice(Json.str(g, "userid"), "1", "0", "奖扣被驳回", Json.str(g, "eventname"), null);
            }
            return Json.obj("nextGrantId", "");
        });
        r.on("/jkapply/delTransmit.html", req -> req.store.remove("jfGrants", "grantid", req.str("grantid")));
        r.on("/jkaudit/appAuditInfoDetilV2.html", req -> {
            JsonObject g = req.store.get("jfGrants", "grantid", req.str("grantid"));
            if (g == null) throw Reply.fail("该奖扣已删除");
            return Json.obj("grant", g);
        });
        r.on("/jkaudit/appAuditInfoDetil.html", req -> eventOf(req, req.str("eventid")));
        r.on("/jkEvent/getEvent.html", req -> eventOf(req, req.str("eventid")));
        r.on("/jkEvent/listoperatCheck.html", req -> {
            JsonObject u = req.user, d = req.store.single("jfDefaultCheck");   // the default auditors once set (updatDefaultCheck)
            return Json.obj("operatIds", Json.str(u, "employeeid"), "operats", Json.str(u, "employeename"),
                    "checkIds", Json.str(d, "checkedid", Json.str(u, "employeeid")), "checkNames", Json.str(d, "checkedname", Json.str(u, "employeename")));
        });
        // a 赞 (action "like") or 踩 ("step") of a passed grant, one row per user and action
        r.on("/jkaudit/save-like-detail.html", req -> {
            req.store.add("jfLikes", Json.obj("businessId", req.str("businessId"), "employeeid", Json.str(req.user, "employeeid"), "action", req.str("action")), "id");
            return "点赞成功";
        });
        r.on("/jkaudit/cancel-like-detail.html", req -> {
            for (JsonObject l : new ArrayList<JsonObject>(req.store.find("jfLikes", Json.obj("businessId", req.str("businessId"), "employeeid", Json.str(req.user, "employeeid"), "action", req.str("action")))))
                req.store.list("jfLikes").remove(l);
            return "取消成功";
        });
        r.count("grantCount", (store, user) -> {
            int n = 0;
            for (JsonObject g : store.list("jfGrants"))
                if (("1".equals(Json.str(g, "status")) && Json.str(g, "operatorid", "").contains(Json.str(user, "employeeid")))
                        || ("2".equals(Json.str(g, "status")) && Json.str(g, "auditid", "").contains(Json.str(user, "employeeid")))) n++;
            return n;
        });
        // ---- rules and personal limits ----
        r.on("/prizebuckle/switch-tag.html", req -> prizeBuckle(req, null));
        r.on("/prizebuckle/query-target-power.html", req -> prizeBuckle(req, Json.str(req.user, "employeeid")));
        r.on("/prizebuckle/prize-buckle-set.html", req -> {
            JsonObject o = req.bodyObject();
            for (String k : new String[]{"maxRewardA", "maxDeductA", "maxRewardB", "maxDeductB", "maxRewardTotal", "maxDeductTotal"})
                if (Json.num(o, k, 0) < 0) throw Reply.fail("分值不能为负数");
            JsonElement ids = o.get("empIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw Reply.fail("请选择代申请权限");
            JsonObject rule = seeded(req.store).single("jfRule");
            o.addProperty("orgId", Json.str(req.user, "enterpriseid"));
            o.addProperty("editEmpName", Json.str(req.user, "employeename"));
            o.addProperty("rawUpdateTime", Store.now());
            Json.merge(rule, o);
            return prizeBuckle(req, null);
        });
        // ---- standards and categories ----
        r.on("/jkEvent/manageJkType.html", ScoreHandler::manageType);
        r.on("/jkEvent/queryEventList.html", req -> {
            String name = req.str("eventname", "");
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject e : seeded(req.store).find("jfEvents", Json.obj("addrun", req.str("addrun"), "jktypeid", req.str("jktypeid"), "scoretype", req.str("scoretype"))))
                if (Json.str(e, "eventname", "").contains(name)) l.add(e);
            for (JsonObject e : l) e.addProperty("pageCount", String.valueOf(l.size()));   // the count the list header shows
            return req.paged(l);
        });
        r.on("/jkEvent/addJkEventnew.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "eventname"))) throw Reply.fail("请输入奖扣标准");
            JsonObject old = Json.blank(Json.str(o, "eventid")) ? null : seeded(req.store).get("jfEvents", "eventid", Json.str(o, "eventid"));
            if (old != null) {
                Json.merge(old, o);
                return Json.str(old, "eventid");
            }
            o.addProperty("createtime", Store.now());
            o.addProperty("operatname", Json.str(req.user, "employeename"));
            o.addProperty("entername", Json.str(req.user, "employeename"));   // 录入人/提议人 (JkStandardActivity, JkSuggestAdapter)
            o.addProperty("proposerid", Json.str(req.user, "employeeid"));
            if ("2".equals(Json.str(o, "addrun"))) o.addProperty("addStatus", "1");      // a proposal waits for approval
            return Json.str(seeded(req.store).add("jfEvents", o, "eventid"), "eventid");
        });
        r.on("/jkEvent/jkEventAudit.html", req -> {
            JsonObject e = seeded(req.store).get("jfEvents", "eventid", req.str("eventid"));
            if (e == null) throw Reply.fail("该标准已删除");
            e.addProperty("addStatus", req.str("addStatus"));
            if ("2".equals(req.str("addStatus"))) e.addProperty("addrun", "1");          // approved: now an executed standard
            JsonObject reward = proposalReward(req.store, "jfProposalReward").getAsJsonObject("integral");
            JsonObject proposer = req.store.employee(Json.str(e, "proposerid"));
            if ("2".equals(req.str("addStatus")) && proposer != null && Json.num(reward, "switch_tag", 0) == 1)
                bookReward(req, proposer, "tiyi", "提议标准被采纳：" + Json.str(e, "eventname"), e, (int) Json.num(reward, "reward_b", 0));
            else e.addProperty("bohuireason", req.str("bohuireason", ""));
            return "操作成功";
        });
        // the reward for a proposed standard that is adopted (B points / output value per proposal)
        r.on("/jkEvent/show-standard-proposed-integral.html", req -> proposalReward(req.store, "jfProposalReward"));
        r.on("/jkEvent/save-standard-proposed-integral.html", req -> Json.merge(proposalReward(req.store, "jfProposalReward"), req.bodyObject()));
        r.on("/jkEvent/deleteEvent.html", req -> {
            seeded(req.store).remove("jfEvents", "eventid", req.str("eventid"));
            return "删除成功";
        });
        // departments with their people: the employee pickers (reward operator, default auditor, who may apply for several)
        for (String path : new String[]{"/jktransmit/listopen.html", "/jkapply/listOperator.html", "/jkapply/listChecked.html",
                "/prizebuckle/list-many-permission.html"})
            r.on(path, ScoreHandler::directory);
        // the default auditors of the standards (DefaultCheckPeople: checkedid / checkedname, comma-joined); chosen ones ischeck "0"
        r.on("/jkEvent/updatDefaultCheck.html", req -> {
            Json.merge(req.store.single("jfDefaultCheck"), req.bodyObject());
            return "提交成功";
        });
        r.on("/jkEvent/listDefaultCheck.html", req -> {
            JsonArray a = directory(req, null);
            String ids = Json.str(req.store.single("jfDefaultCheck"), "checkedid");
            // the 企业负责人 department's people are default auditors that can't be removed: always chosen
            for (JsonElement d : a)
                for (JsonElement e : d.getAsJsonObject().getAsJsonArray("list"))
                    e.getAsJsonObject().addProperty("ischeck", "企业负责人".equals(Json.str(d.getAsJsonObject(), "departmentname"))
                            || ApplyHandler.in(ids, Json.str(e.getAsJsonObject(), "employeeid")) ? "0" : "1");
            return a;
        });
        // the people who may apply for several people at once (the rule's empIdList), and who may issue (targetPowerIds)
        r.on("/prizebuckle/list-have-many-permission.html", req -> directory(req, String.valueOf(seeded(req.store).single("jfRule").get("empIdList"))));
        r.on("/prizebuckle/list-target-power.html", req -> directory(req, String.valueOf(seeded(req.store).single("jfRule").get("targetPowerIds"))));
        r.on("/jktransmit/departmentlist.html", req -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : req.store.ofCompany("departments", req.user))
                a.add(Json.obj("departmentid", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname")));
            return a;
        });
        // ---- duty cards ----
        r.on("/responsibility/dutyApp.html", req -> {
            List<JsonObject> l = dutyCards(req);
            sortBy(l, req.str("sort"), "respscore", "respvalue");   // DutyCardFragment: 积分, 产值
            return Json.obj("count", String.valueOf(l.size()), "list", req.paged(l));
        });
        r.on("/responsibility/ListApp.html", req -> {
            Map<String, JsonObject> per = new LinkedHashMap<String, JsonObject>();
            for (JsonObject c : dutyCards(req)) {
                String id = Json.str(c, "emploreeid");
                JsonObject p = per.get(id);
                if (p == null) {
                    p = Json.obj("emploreeid", id, "emploreename", Json.str(c, "emploreename"), "sex", Json.str(c, "sex"),
                            "imgurl", Json.str(c, "imgurl"), "department", Json.str(c, "department"), "respscore", 0, "respvalue", 0, "counts", "0");
                    per.put(id, p);
                }
                p.addProperty("respscore", (int) Json.num(p, "respscore", 0) + (int) Json.num(c, "respscore", 0));
                p.addProperty("respvalue", (int) Json.num(p, "respvalue", 0) + (int) Json.num(c, "respvalue", 0));
                p.addProperty("counts", String.valueOf(Integer.parseInt(Json.str(p, "counts")) + 1));
            }
            List<JsonObject> l = new ArrayList<JsonObject>(per.values());
            sortBy(l, req.str("sort"), "respscore", "counts", "respvalue");   // DutyListFragment: 积分, 积分项, 产值
            return Json.obj("count", String.valueOf(l.size()), "list", req.paged(l));
        });
        r.on("/responsibility/listByAppempid.html", req -> {
            String id = req.str("emploreeid", Json.str(req.user, "employeeid"));
            JsonObject emp = req.store.employee(id);
            List<JsonObject> l = seeded(req.store).find("jfDuty", Json.obj("emploreeid", id));
            int s = 0, v = 0;
            for (JsonObject c : l) {
                s += (int) Json.num(c, "respscore", 0);
                v += (int) Json.num(c, "respvalue", 0);
            }
            return Json.obj("emploreeid", id, "emploreename", Json.str(emp, "employeename"), "dutiesName", Json.str(emp, "dutiesname"),
                    "department", Json.str(emp, "departmentname"), "sex", Json.str(emp, "sex"), "imgurl", Json.str(emp, "imagepath"),
                    "respscore", s, "respvalue", v, "counts", String.valueOf(l.size()), "list", Store.toArray(l));
        });
        r.on("/responsibility/queryZrjfList.html", req -> seeded(req.store).get("jfDuty", "respid", req.str("respid")));
        r.on("/responsibility/addZrjfUpdatesave.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "respname"))) throw Reply.fail("请输入责任名称");
            // the card names its person (the app sends the name only)
            JsonObject emp = Json.blank(Json.str(o, "emploreeid")) ? null : req.store.employee(Json.str(o, "emploreeid"));
            for (JsonObject e : req.store.ofCompany("employees", req.user))
                if (emp == null && Json.str(e, "employeename", "").equals(Json.str(o, "emploreename"))) emp = e;
            if (emp == null) throw Reply.fail("请选择责任人");
            o.addProperty("emploreeid", Json.str(emp, "employeeid"));
            o.addProperty("department", Json.str(emp, "departmentname"));
            o.addProperty("sex", Json.str(emp, "sex"));
            o.addProperty("modifier", Json.str(req.user, "employeename"));
            o.addProperty("enterpriseid", Json.str(req.user, "enterpriseid"));
            JsonObject old = Json.blank(Json.str(o, "respid")) ? null : seeded(req.store).get("jfDuty", "respid", Json.str(o, "respid"));
            if (old != null) return Json.merge(old, o);
            o.addProperty("createdate", Store.now());
            return seeded(req.store).add("jfDuty", o, "respid");
        });
        r.on("/responsibility/delZrjfAssageid.html", req -> {
            if (seeded(req.store).remove("jfDuty", "respid", req.str("respid")) == null) throw Reply.fail("该责任已删除");
            return "删除成功";
        });
        // ---- fixed point items ----
        r.on("/gdjfAssage/regularScoreType.html", req -> Store.toArray(seeded(req.store).list("jfGdTypes")));
        r.on("/gdjfAssage/gdjflist.html", req -> {
            List<JsonObject> l = gdItems(req);
            return Json.obj("count", l.size(), "scoreList", req.paged(l));
        });
        r.on("/gdjfAssage/addOrupdateScore.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "regscorename"))) throw Reply.fail("请输入积分项名称");
            if (Json.blank(Json.str(o, "score"))) throw Reply.fail("请输入分值");
            JsonObject t = seeded(req.store).get("jfGdTypes", "regtypeid", Json.str(o, "regtypeid"));
            if (t != null) o.addProperty("regtypename", Json.str(t, "regtypename"));
            o.addProperty("jineStr", Json.str(o, "jine", "0"));
            o.addProperty("updateName", Json.str(req.user, "employeename"));
            o.addProperty("updateDate", Store.now());
            JsonObject old = Json.blank(Json.str(o, "regscoreid")) ? null : req.store.get("jfGdItems", "regscoreid", Json.str(o, "regscoreid"));
            if (old != null) {
                Json.merge(old, o);
                return "修改成功";
            }
            o.addProperty("createName", Json.str(req.user, "employeename"));
            o.addProperty("createdate", Store.today());
            seeded(req.store).add("jfGdItems", o, "regscoreid");
            return "添加成功";
        });
        r.on("/gdjfAssage/delRegScore.html", req -> {
            seeded(req.store).remove("jfGdItems", "regscoreid", req.str("regscoreid"));
            for (JsonObject x : new ArrayList<JsonObject>(req.store.find("jfGdEmp", Json.obj("regscoreid", req.str("regscoreid")))))
                req.store.list("jfGdEmp").remove(x);
            return "删除成功";
        });
        r.on("/gdjfEmplist/gdjfEmplist.html", ScoreHandler::gdEmployees);
        r.on("/gdjfEmplist/gdjflist.html", req -> {
            List<JsonObject> l = gdOf(req.store, req.str("scoreempid"));
            int s = 0;
            double j = 0;
            for (JsonObject x : l) {
                s += (int) Json.num(x, "score", 0);
                j += Json.num(x, "jine", 0);
            }
            return Json.obj("count", l.size(), "zscore", s, "zjineStr", money(j), "list", Store.toArray(l));
        });
        r.on("/gdjfAssage/gdjflistAdd.html", req -> {
            List<JsonObject> mine = gdOf(req.store, req.str("scoreempid"));
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject i : gdItems(req)) {
                boolean has = false;
                for (JsonObject m : mine) has |= Json.str(i, "regscoreid", "").equals(Json.str(m, "regscoreid"));
                if (!has) l.add(i);
            }
            return Json.obj("count", l.size(), "scoreList", Store.toArray(l));
        });
        r.on("/gdjfEmplist/addScoreEmpLibBatch.html", req -> {
            String emp = req.str("scoreempid");
            if (Json.blank(req.str("scoreid"))) throw Reply.fail("请选择积分项");
            for (String id : req.str("scoreid").split(",")) {
                if (Json.blank(id) || !req.store.find("jfGdEmp", Json.obj("scoreempid", emp, "regscoreid", id)).isEmpty()) continue;
                req.store.add("jfGdEmp", Json.obj("scoreempid", emp, "regscoreid", id, "createdate", Store.now()), "regscorelibid");
                // the item's points count for the employee (能力量化) from the month it is given
                JsonObject item = req.store.get("jfGdItems", "regscoreid", id), who = req.store.employee(emp);
                if (item != null && who != null)
                    bookReward(req, who, "gd", Json.str(item, "regscorename"), Json.obj("jktypename", Json.str(item, "regtypename")), (int) Json.num(item, "score", 0));
            }
            return "添加成功";
        });
        r.on("/gdjfEmplist/delScoreEmpLib.html", req -> {
            req.store.remove("jfGdEmp", "regscorelibid", req.str("scoreemplibid"));
            return "删除成功";
        });
        r.on("/gdjfAssage/getRankAllowancePrivate.html", req ->
                Json.obj("rankAllowancePrivate", Json.str(req.store.single("jfRule"), "rankAllowancePrivate", "0")));
        r.on("/gdjfAssage/setRankAllowancePrivate.html", req -> {
            req.store.single("jfRule").addProperty("rankAllowancePrivate", req.str("rankAllowancePrivate", "0"));
            return Json.obj("rankAllowancePrivate", req.str("rankAllowancePrivate", "0"));
        });
    }

    // ---- seed ----

    /** Copies the "score" seed arrays into their collections once after each (re)start of the store. */
    static Store seeded(Store store) {
        synchronized (store) {
            if (store.hasCollection("jfSeeded")) return store;
            store.list("jfSeeded").add(Json.obj("at", Store.now()));
            JsonObject seed = store.single("score");
            for (String name : SEEDED) {
                JsonElement a = seed.get(name);
                if (a == null || !a.isJsonArray()) continue;
                for (JsonElement x : a.getAsJsonArray()) store.list(name).add(Json.copy(x.getAsJsonObject()));
            }
            JsonElement rule = seed.get("jfRule");
            if (rule != null && rule.isJsonObject()) Json.merge(store.single("jfRule"), Json.copy(rule.getAsJsonObject()));
            // seeded records are dated in the current month, so that the month's figures have something to show
            String month = Store.today().substring(0, 7);
            for (JsonObject rec : store.list("jfRecords")) {
                String day = Json.str(rec, "day", "01");
                rec.addProperty("dateStr", month + "-" + day);
                rec.addProperty("mounth", month);
                rec.addProperty("creatTime", month + "-" + day + " 09:00:00");
                JsonObject emp = store.employee(Json.str(rec, "empid"));
                if (emp != null) fillEmployee(rec, emp);
            }
            return store;
        }
    }

    private static void fillEmployee(JsonObject rec, JsonObject emp) {
        rec.addProperty("empname", Json.str(emp, "employeename"));
        rec.addProperty("deptid", Json.str(emp, "department"));
        rec.addProperty("deptname", Json.str(emp, "departmentname"));
        rec.addProperty("sex", Json.str(emp, "sex"));
        rec.addProperty("imgurl", Json.str(emp, "imagepath"));
    }

    // ---- points ----

    private static String month(String s) {
        return Json.blank(s) ? Store.today().substring(0, 7) : s.length() >= 7 ? s.substring(0, 7) : s;
    }

    /** Whether a filter's comma-joined choices ("null" or empty for all) hold the value. */
    private static boolean chosen(String choices, String v) {
        return Json.blank(choices) || "null".equals(choices) || ApplyHandler.in(choices, v);
    }

    private static String day(String s) {
        return s.substring(0, Math.min(10, s.length()));
    }

    /**
     * Whether a date ("yyyy-MM-dd…") lies in the period a filter sends: its stage (starttime–endtime), month (under monthKey),
     * year ("yyyy"), quarter ("yyyy-n") or 旬 (yearMonthXun "yyyy-MM-n": days 1–10, 11–20, 21–); none of them: every date (总分).
     */
    static boolean inPeriod(JsonObject o, String monthKey, String d) {
        String start = Json.str(o, "starttime", ""), end = Json.str(o, "endtime", ""), m = Json.str(o, monthKey, "");
        String y = Json.str(o, "year", ""), q = Json.str(o, "quarter", ""), x = Json.str(o, "yearMonthXun", "");
        if (!start.isEmpty() || !end.isEmpty()) return (start.isEmpty() || day(d).compareTo(day(start)) >= 0) && (end.isEmpty() || day(d).compareTo(day(end)) <= 0);
        if (!m.isEmpty()) return d.startsWith(month(m));
        if (!y.isEmpty()) return d.startsWith(y);
        if (!q.isEmpty()) return d.startsWith(q.substring(0, 4)) && (Integer.parseInt(d.substring(5, 7)) + 2) / 3 == Integer.parseInt(q.substring(5));
        if (!x.isEmpty()) return d.startsWith(x.substring(0, 7)) && Math.min(3, (Integer.parseInt(d.substring(8, 10)) + 9) / 10) == Integer.parseInt(x.substring(8));
        return true;
    }

    private static List<JsonObject> records(Req req, String empid, String month, String scotype) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject rec : seeded(req.store).list("jfRecords")) {
            if (!Json.blank(empid) && !empid.equals(Json.str(rec, "empid"))) continue;
            if (!Json.blank(month) && !Json.str(rec, "dateStr", "").startsWith(month)) continue;
            if (!Json.blank(scotype) && !scotype.equals(Json.str(rec, "scotype"))) continue;
            l.add(rec);
        }
        Collections.sort(l, (a, b) -> Json.str(b, "creatTime", "").compareTo(Json.str(a, "creatTime", "")));
        return l;
    }

    private static int sum(List<JsonObject> l, String source, String scotype) {
        int s = 0;
        for (JsonObject rec : l)
            if ((source == null || source.equals(Json.str(rec, "source"))) && (scotype == null || scotype.equals(Json.str(rec, "scotype"))))
                s += (int) Json.num(rec, "optb", 0);
        return s;
    }

    private static Object myScore(Req req) {
        String empid = req.str("empid", Json.str(req.user, "employeeid"));
        JsonObject emp = req.store.employee(empid);
        if (emp == null) throw Reply.fail("员工不存在");
        List<JsonObject> month = records(req, empid, month(req.str("dateStr")), null);
        JsonObject o = new JsonObject();
        o.add("employeeinfo", Json.copy(emp));
        o.addProperty("zongfen", sum(records(req, empid, null, null), null, null));
        o.addProperty("benyuefen", sum(month, null, null));
        o.addProperty("benyuejfen", sum(month, null, "1"));
        o.addProperty("benyuekfen", -sum(month, null, "2"));
        o.addProperty("jkapplyscore", sum(month, "jkapply", null));
        o.addProperty("jktransmit", sum(month, "jktransmit", null));
        o.addProperty("quanjinfen", sum(month, "qj", null));
        o.addProperty("zrjfassage", sum(month, "zr", null));
        o.addProperty("gudingfen", sum(month, "gd", null));
        o.addProperty("chanzhiassage", sum(month, "cz", null));
        o.addProperty("jfjktask", 0);
        o.addProperty("targetinfo", 0);
        o.addProperty("vacationapply", 0);
        boolean ranked = "1".equals(Json.str(emp, "ranking"));
        o.addProperty("ishaverank", ranked);
        o.addProperty("rowno", ranked ? rankOf(req, empid, month(req.str("dateStr")), null) : 0);
        return o;
    }

    private static Object events(Req req) {
        // a category of the table (ScoreTableKindActivity): its records of the table's period
        List<JsonObject> l = inPeriod(req, req.str("empid", Json.str(req.user, "employeeid")));
        String kind = req.str("jktypeid");
        l.removeIf(rec -> !chosen(kind, Json.str(rec, "jktypeid", Json.str(rec, "jktypename", ""))));
        JsonArray a = new JsonArray();
        for (JsonElement e : req.paged(l)) {
            JsonObject rec = e.getAsJsonObject();
            a.add(Json.obj("id", Json.str(rec, "id"), "creatTime", Json.str(rec, "creatTime"), "dateStr", Json.str(rec, "dateStr"),
                    "empname", Json.str(rec, "empname"), "evename", Json.str(rec, "evename"), "optb", Json.str(rec, "optb"),
                    "remark", Json.str(rec, "remark", ""), "scotype", Json.str(rec, "scotype")));
        }
        return a;
    }

    /** The employee's records of the table's period: the range starttime–endtime when given, else the month, else all (总计). */
    private static List<JsonObject> inPeriod(Req req, String empid) {
        List<JsonObject> l = records(req, empid, null, req.str("scotype"));
        JsonObject period = req.bodyObject();
        l.removeIf(rec -> !inPeriod(period, "mounth", Json.str(rec, "dateStr", "")));
        return l;
    }

    private static Object table(Req req) {
        String start = req.str("starttime"), end = req.str("endtime");
        List<JsonObject> l = inPeriod(req, req.str("empid", Json.str(req.user, "employeeid")));
        Map<String, JsonObject> kinds = new LinkedHashMap<String, JsonObject>();
        int total = 0;
        String first = Store.today();   // 总计: from the first record's day
        for (JsonObject rec : l) {
            if (Json.str(rec, "dateStr", "").compareTo(first) < 0) first = Json.str(rec, "dateStr");
            int v = Math.abs((int) Json.num(rec, "optb", 0));
            total += v;
            String k = Json.str(rec, "jktypeid", Json.str(rec, "jktypename", ""));   // a kind without id (工作日志, a fixed item's) by its name
            JsonObject kind = kinds.get(k);
            if (kind == null) kinds.put(k, kind = Json.obj("jktypeid", k, "name", Json.str(rec, "jktypename", "其他"), "value", 0));
            kind.addProperty("value", (int) Json.num(kind, "value", 0) + v);
        }
        JsonArray a = new JsonArray();
        for (JsonObject kind : kinds.values()) {
            kind.addProperty("baifenbi", total == 0 ? 0f : Math.round(Json.num(kind, "value", 0) * 10000f / total) / 100f);
            a.add(kind);
        }
        String m = req.str("mounth");
        return Json.obj("starttime", !Json.blank(start) ? start : Json.blank(m) ? first : month(m) + "-01", "endtime", Json.blank(end) ? Store.today() : end,
                "optb", String.valueOf(total), "lastList", a);
    }

    /** Employees ranked by their points in the period (as inPeriod reads it), best first; departments (ids), categories (names) and people (ids) comma-joined, "null" or empty for all. */
    private static List<JsonObject> rankingList(Req req, JsonObject period, String dept, String kinds, String people) {
        Map<String, JsonObject> per = new LinkedHashMap<String, JsonObject>();
        for (JsonObject emp : req.store.ofCompany("employees", req.user)) {
            if (!chosen(dept, Json.str(emp, "department")) || !chosen(people, Json.str(emp, "employeeid"))) continue;
            if (!"1".equals(Json.str(emp, "ranking")) || "0".equals(Json.str(emp, "status"))) continue;
            JsonObject row = Json.obj("empid", Json.str(emp, "employeeid"), "mounth", Json.str(period, "mounth", ""));
            fillEmployee(row, emp);
            row.addProperty("department", Json.str(emp, "department"));
            row.addProperty("jfb", 0);
            row.addProperty("kfb", 0);
            per.put(Json.str(emp, "employeeid"), row);
        }
        for (JsonObject rec : records(req, null, null, null)) {
            JsonObject row = per.get(Json.str(rec, "empid"));
            if (row == null || !chosen(kinds, Json.str(rec, "jktypename")) || !inPeriod(period, "mounth", Json.str(rec, "dateStr", ""))) continue;
            String k = "1".equals(Json.str(rec, "scotype")) ? "jfb" : "kfb";
            row.addProperty(k, (int) Json.num(row, k, 0) + (int) Json.num(rec, "optb", 0));
        }
        List<JsonObject> l = new ArrayList<JsonObject>(per.values());
        for (JsonObject row : l) {
            int t = (int) Json.num(row, "jfb", 0) + (int) Json.num(row, "kfb", 0);
            row.addProperty("optb", t);
            row.addProperty("tatalb", String.valueOf(t));
            row.addProperty("jfb", Json.str(row, "jfb"));
            row.addProperty("kfb", Json.str(row, "kfb"));
        }
        Collections.sort(l, (a, b) -> Integer.compare((int) Json.num(b, "optb", 0), (int) Json.num(a, "optb", 0)));
        for (int i = 0; i < l.size(); i++) l.get(i).addProperty("rownum", String.valueOf(i + 1));
        return l;
    }

    private static int rankOf(Req req, String empid, String month, String dept) {
        for (JsonObject row : rankingList(req, Json.obj("mounth", month), dept, null, null))
            if (empid.equals(Json.str(row, "empid"))) return Integer.parseInt(Json.str(row, "rownum"));
        return 0;
    }

    private static Object ranking(Req req) {
        // the filter's period: mounth (the first load: today), year, quarter, starttime–endtime, or none for 总分
        List<JsonObject> l = rankingList(req, req.bodyObject(), req.str("department"), req.str("jktypename"), req.str("empid"));
        JsonObject my = new JsonObject();
        for (JsonObject row : l)
            if (Json.str(req.user, "employeeid").equals(Json.str(row, "empid")))
                my = Json.obj("ranks", Json.str(row, "rownum"), "coutFen", Json.str(row, "tatalb"));
        return Json.obj("myrank", my, "page", Json.obj("results", req.paged(l), "totalRecord", l.size(), "pageNo", req.num("page", 1)));
    }

    /**
     * The colleagues (same department, this month) I overtook since I last looked: ahead of me at the last call,
     * behind me now. The first call only notes who is ahead.
     */
    private static Object overtaken(Req req) {
        String me = Json.str(req.user, "employeeid");
        List<JsonObject> l = rankingList(req, Json.obj("mounth", month(null)), Json.str(req.user, "department"), null, null);
        JsonObject seen = req.store.single("jfSeenRank");
        JsonElement before = seen.get(me);
        JsonArray ahead = new JsonArray(), passed = new JsonArray();
        JsonObject my = new JsonObject();
        boolean behindMe = false;
        for (JsonObject row : l) {
            String id = Json.str(row, "empid");
            if (me.equals(id)) {
                behindMe = true;
                my = Json.obj("ranks", Json.str(row, "rownum"), "coutFen", Json.str(row, "tatalb"));
            } else if (!behindMe) {
                ahead.add(id);
            } else if (before != null && before.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(id))) {
                passed.add(row);
            }
        }
        seen.add(me, ahead);
        return Json.obj("myrank", my, "page", Json.obj("results", passed, "totalRecord", passed.size()));
    }

    // ---- grants ----

    private static Object grants(Req req) {
        String me = Json.str(req.user, "employeeid");
        String status = req.str("status"), search = req.str("searchStr", ""), type = req.str("type"), people = req.str("jkpersonid");
        String from = req.str("starttime"), to = req.str("endtime");
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject g : req.store.list("jfGrants")) {
            boolean mine = me.equals(Json.str(g, "userid")) || Json.str(g, "operatorid", "").contains(me)
                    || Json.str(g, "auditid", "").contains(me) || Json.str(g, "jkpersonid", "").contains(me);
            if (!mine) continue;
            // the user tabs: 我的 ("2") the grants I sent, 他的 ("3") the others' that reach me
            if ("2".equals(type) && !me.equals(Json.str(g, "userid")) || "3".equals(type) && me.equals(Json.str(g, "userid"))) continue;
            // 筛选: the 奖扣 date within the stage, and one of the chosen people among the grant's
            String d = day(Json.str(g, "opertime", Json.str(g, "creatTime", "")));
            if (!Json.blank(from) && d.compareTo(day(from)) < 0 || !Json.blank(to) && d.compareTo(day(to)) > 0) continue;
            boolean among = Json.blank(people);
            for (JsonElement s : g.getAsJsonArray("grantList")) among |= ApplyHandler.in(people, Json.str(s.getAsJsonObject(), "empid"));
            if (!among) continue;
            if ("2".equals(status) && !("2".equals(Json.str(g, "status")) && Json.str(g, "auditid", "").contains(me))) continue;
            if ("1".equals(status) && !("1".equals(Json.str(g, "status")) && Json.str(g, "operatorid", "").contains(me))) continue;
            if (!Json.blank(status) && !"1".equals(status) && !"2".equals(status) && !status.equals(Json.str(g, "status"))) continue;
            if (!Json.str(g, "eventname", "").contains(search) && !Json.str(g, "remark", "").contains(search) && !Json.str(g, "jkpersonid", "").contains(search)) continue;
            l.add(g);
        }
        l.sort((a, b) -> Json.str(a, "opertime", "").compareTo(Json.str(b, "opertime", "")));   // by 奖扣日期, then in the order made
        if (!"1".equals(req.str("order"))) Collections.reverse(l);   // "1" 正序 (oldest first), else 倒序
        String start = req.str("starttime", Store.today().substring(0, 7) + "-01"), end = req.str("endtime", Store.today());
        return Json.obj("results", req.paged(l), "starttime", start, "endtime", end, "params", Json.obj("starttime", start, "endtime", end));
    }

    private static Object saveGrant(Req req) {
        JsonObject o = req.bodyObject();
        JsonObject ev = seeded(req.store).get("jfEvents", "eventid", Json.str(o, "eventid"));
        if (ev == null) throw Reply.fail("请选择奖扣标准");
        if (Json.blank(Json.str(o, "operatorid"))) throw Reply.fail("请选择经办人");
        JsonElement list = o.get("grantList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw Reply.fail("请选择奖扣对象");
        o.addProperty("eventname", Json.str(ev, "eventname"));
        o.addProperty("scoretype", Json.str(ev, "scoretype"));
        for (JsonElement s : list.getAsJsonArray()) {
            JsonObject son = s.getAsJsonObject();
            JsonObject emp = req.store.employee(Json.str(son, "empid"));
            if (emp == null) throw Reply.fail("奖扣对象不存在");
            son.addProperty("empname", Json.str(emp, "employeename"));
            son.addProperty("employeename", Json.str(emp, "employeename"));
            son.addProperty("sex", Json.str(emp, "sex"));
        }
        JsonObject old = Json.blank(Json.str(o, "grantid")) ? null : req.store.get("jfGrants", "grantid", Json.str(o, "grantid"));
        if (old != null) {
            if ("3".equals(Json.str(old, "status"))) throw Reply.fail("已通过的奖扣不能修改");
            Json.merge(old, o);
            return Json.str(old, "grantid");
        }
        String me = Json.str(req.user, "employeeid");
        o.addProperty("userid", me);
        o.addProperty("username", Json.str(req.user, "employeename"));
        o.addProperty("employeename", Json.str(req.user, "employeename"));
        o.addProperty("sex", Json.str(req.user, "sex"));
        o.addProperty("creatTime", Store.now());
        o.addProperty("redDot", 0);
        o.addProperty("grantType", "1".equals(Json.str(o, "jkxjiantype")) ? "1" : "2");
        o.addProperty("checkstatus", "0");                       // an over-limit proposal not yet decided
        // the operator handles it first unless that is the sender; then the auditor; with neither left, it passes
        String status = !me.equals(Json.str(o, "operatorid")) ? "1" : !Json.blank(auditIds(o)) ? "2" : "3";
        o.addProperty("status", status);
        JsonObject g = req.store.add("jfGrants", o, "grantid");
        if ("3".equals(status)) book(req, g);
        else req.store.notice("1".equals(status) ? Json.str(o, "operatorid") : auditIds(o).split(",")[0], "1", "0",
                "1".equals(status) ? "奖扣待经办" : "奖扣待审核", Json.str(o, "eventname"), null);
        return Json.str(g, "grantid");
    }

    /** The auditor ids of a grant ("names|ids"). */
    private static String auditIds(JsonObject g) {
        String a = Json.str(g, "auditid", "");
        return a.contains("|") ? a.substring(a.indexOf('|') + 1) : a;
    }

    private static Object pass(Req req) {
        JsonObject g = req.store.get("jfGrants", "grantid", req.str("grantid"));
        if (g == null) throw Reply.fail("该奖扣已删除");
        String me = Json.str(req.user, "employeeid");
        String status = Json.str(g, "status");
        if ("2".equals(req.str("checkstatus"))) {                 // an over-limit proposal turned down
            g.addProperty("status", "4");
            g.addProperty("checkstatus", "2");
            req.store.notice(Json.str(g, "userid"), "1", "0", "奖扣被驳回", Json.str(g, "eventname"), null);
            return Json.obj("nextGrantId", "");
        }
        if ("1".equals(status)) {
            if (!Json.str(g, "operatorid", "").contains(me)) throw Reply.fail("您不是该奖扣的经办人");
            g.addProperty("status", Json.blank(auditIds(g)) ? "3" : "2");
        } else if ("2".equals(status)) {
            if (!auditIds(g).contains(me)) throw Reply.fail("您不是该奖扣的审核人");
            g.addProperty("status", "3");
        } else {
            throw Reply.fail("该奖扣已处理");
        }
        if (!Json.blank(req.str("isprint"))) g.addProperty("isprint", req.str("isprint"));
        g.addProperty("checkstatus", req.str("checkstatus", "1"));
        if ("3".equals(Json.str(g, "status"))) book(req, g);
        req.store.notice(Json.str(g, "userid"), "1", "0", "3".equals(Json.str(g, "status")) ? "奖扣已通过" : "奖扣已经办",
                Json.str(g, "eventname"), null);
        return Json.obj("nextGrantId", "");
    }

    /** A passed grant books one record per person. */
    private static void book(Req req, JsonObject g) {
        JsonObject ev = seeded(req.store).get("jfEvents", "eventid", Json.str(g, "eventid"));
        boolean deduct = "2".equals(Json.str(g, "scoretype"));
        for (JsonElement s : g.getAsJsonArray("grantList")) {
            JsonObject son = s.getAsJsonObject();
            JsonObject emp = req.store.employee(Json.str(son, "empid"));
            int a = (int) Json.num(son, "scorea", 0), b = (int) Json.num(son, "scoreb", 0);
            JsonObject rec = Json.obj("empid", Json.str(son, "empid"), "grantid", Json.str(g, "grantid"), "eventid", Json.str(g, "eventid"),
                    "evename", Json.str(ev, "eventname"), "jktypeid", Json.str(ev, "jktypeid"), "jktypename", Json.str(ev, "jktypename"),
                    "scotype", deduct ? "2" : "1", "opta", deduct ? -a : a, "optb", deduct ? -b : b,
                    "source", "1".equals(Json.str(g, "jkxjiantype")) ? "jktransmit" : "jkapply",
                    "dateStr", Json.str(g, "opertime", Store.today()).substring(0, 10), "creatTime", Store.now(),
                    "operperson", Json.str(g, "operatorname"), "checkperson", Json.str(g, "auditid", "").split("\\|")[0],
                    "remark", Json.str(g, "remark"), "description", Json.str(g, "remarks", ""), "imgurl", Json.str(g, "imgurl", ""));
            rec.addProperty("mounth", Json.str(rec, "dateStr").substring(0, 7));
            if (emp != null) {
                String img = Json.str(rec, "imgurl");
                fillEmployee(rec, emp);
                rec.addProperty("imgurl", img);
            }
            req.store.add("jfRecords", rec, "id");
            // OA notice 被加分 (7) / 被扣分 (3): the Messages tab opens the record (jfid)
            req.store.notice(Json.str(son, "empid"), "2", deduct ? "3" : "7", deduct ? "被扣分" : "被加分",
                    Json.str(g, "eventname"), Json.obj("jfid", Json.str(rec, "id")));
        }
    }

    /** Books B points of the source for the employee today, by the user (a standard or kind names its category). */
    private static void bookReward(Req req, JsonObject emp, String source, String evename, JsonObject ev, int b) {
        JsonObject rec = Json.obj("empid", Json.str(emp, "employeeid"), "eventid", Json.str(ev, "eventid", ""), "evename", evename,
                "jktypeid", Json.str(ev, "jktypeid", ""), "jktypename", Json.str(ev, "jktypename", ""), "scotype", "1", "opta", 0, "optb", b,
                "source", source, "dateStr", Store.today(), "mounth", Store.today().substring(0, 7), "creatTime", Store.now(),
                "operperson", Json.str(req.user, "employeename"), "checkperson", Json.str(req.user, "employeename"), "remark", "");
        fillEmployee(rec, emp);
        req.store.add("jfRecords", rec, "id");
    }

    private static JsonObject eventOf(Req req, String eventid) {
        JsonObject ev = seeded(req.store).get("jfEvents", "eventid", eventid);
        if (ev == null) return null;
        JsonObject o = Json.copy(ev);
        o.addProperty("likeCount", likeCount(req.store.find("jfLikes", Json.obj("businessId", req.str("grantid"))), Json.str(req.user, "employeeid")));
        JsonObject g = req.store.get("jfGrants", "grantid", req.str("grantid"));
        if (g != null) o.add("grantList", g.get("grantList"));   // the grant's people with their own scores
        return o;
    }

    /** The company's departments, each with its working employees (List<DepartmentEmployee>). */
    static Object directory(Req req) {
        return directory(req, null);
    }

    /** The same, limited to the employees whose ids the text holds (quoted) when it is given; empty departments left out then. */
    private static JsonArray directory(Req req, String only) {
        JsonArray a = new JsonArray();
        for (JsonObject d : req.store.find("departments", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
            JsonArray people = new JsonArray();
            for (JsonObject e : req.store.ofCompany("employees", req.user))
                if (Json.str(d, "departmentid", "").equals(Json.str(e, "department")) && !"0".equals(Json.str(e, "status"))
                        && (only == null || only.contains("\"" + Json.str(e, "employeeid") + "\""))) {
                    JsonObject c = Json.copy(e);
                    c.remove("password");
                    people.add(c);
                }
            if (only != null && people.size() == 0) continue;
            JsonObject o = Json.copy(d);
            o.addProperty("id", Json.str(d, "departmentid"));
            o.add("list", people);
            a.add(o);
        }
        return a;
    }

    /** The company's reward for adopted proposals (JkTyJlSettingDetail), kept under the name; off until set. */
    static JsonObject proposalReward(Store store, String name) {
        JsonObject o = store.single(name);
        if (o.size() == 0) Json.merge(o, Json.obj("integral", Json.obj("reward_b", 20, "switch_tag", 0),
                "output", Json.obj("reward", 10, "disable", "2", "switch_tag", 0)));
        return o;
    }

    // ---- rules and limits ----

    /** {permission: "1"} when the user is on the points rule's list of that name, else "0". */
    private static JsonObject inRule(Req req, String list) {
        return Json.obj("permission", String.valueOf(seeded(req.store).single("jfRule").get(list)).contains("\"" + Json.str(req.user, "employeeid") + "\"") ? "1" : "0");
    }

    /** The company's apply rule (limits, switch, who may apply for several people) and the user's issue limits. */
    private static Object prizeBuckle(Req req, String self) {
        JsonObject rule = seeded(req.store).single("jfRule");
        JsonArray people = new JsonArray();
        JsonElement ids = rule.get("empIdList");
        if (ids != null && ids.isJsonArray())
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject e = req.store.employee(id.getAsString());
                if (e != null) people.add(Json.copy(e));
            }
        JsonObject power = Json.obj("jfmaxa", Json.str(rule, "maxRewardA", "0"), "kfmaxa", Json.str(rule, "maxDeductA", "0"),
                "jfmaxb", Json.str(rule, "maxRewardB", "0"), "kfmaxb", Json.str(rule, "maxDeductB", "0"), "powerpercent", "100",
                "createEmpName", Json.str(rule, "createEmpName"), "editEmpName", Json.str(rule, "editEmpName"),
                "rawAddTime", Json.str(rule, "rawAddTime"), "rawUpdateTime", Json.str(rule, "rawUpdateTime"));
        return Json.obj("prizeBuckleSettings", rule, "employeeList", people, "powerDetail", power);
    }

    // ---- standards and categories ----

    private static Object manageType(Req req) {
        Store store = seeded(req.store);
        String type = req.str("type", "1");
        switch (type) {
            case "2": {
                if (Json.blank(req.str("jkname"))) throw Reply.fail("请输入大类名称");
                if (!store.find("jfClasses", Json.obj("two", req.str("jkname"))).isEmpty()) throw Reply.fail("该大类已存在");
                store.add("jfClasses", Json.obj("two", req.str("jkname"), "four", req.str("typeremark", ""), "three", "0"), "one");
                return "添加成功";
            }
            case "3": {
                if (!store.find("jfEvents", Json.obj("jktypeid", req.str("jktypeid"))).isEmpty()) throw Reply.fail("该大类下还有奖扣标准，不能删除");
                store.remove("jfClasses", "one", req.str("jktypeid"));
                return "删除成功";
            }
            case "4": {
                JsonObject c = store.get("jfClasses", "one", req.str("jktypeid"));
                if (c == null) throw Reply.fail("该大类已删除");
                if (Json.blank(req.str("jkname"))) throw Reply.fail("请输入大类名称");
                c.addProperty("two", req.str("jkname"));
                c.addProperty("four", req.str("typeremark", ""));
                for (JsonObject e : store.find("jfEvents", Json.obj("jktypeid", req.str("jktypeid")))) e.addProperty("jktypename", req.str("jkname"));
                return "修改成功";
            }
            case "5": {
                // the standards in use (executed), by score type, grouped by category
                JsonArray j = new JsonArray(), k = new JsonArray();
                for (JsonObject c : store.list("jfClasses")) {
                    for (String st : new String[]{"1", "2"}) {
                        List<JsonObject> evs = store.find("jfEvents", Json.obj("jktypeid", Json.str(c, "one"), "scoretype", st, "addrun", "1"));
                        if (evs.isEmpty()) continue;
                        JsonObject t = Json.obj("jktypeid", Json.str(c, "one"), "jkname", Json.str(c, "two"), "list", Store.toArray(evs));
                        ("1".equals(st) ? j : k).add(t);
                    }
                }
                return Json.obj("scoretypej", j, "scoretypek", k);
            }
            default: {
                JsonArray a = new JsonArray();
                for (JsonObject c : store.list("jfClasses")) {
                    JsonObject o = Json.copy(c);
                    o.addProperty("three", String.valueOf(store.find("jfEvents", Json.obj("jktypeid", Json.str(c, "one"))).size()));
                    a.add(o);
                }
                return a;
            }
        }
    }

    /** Orders the rows by a screen's sort code: "1"/"2" the first key highest/lowest first, "3"/"4" the second, and so on; none keeps them. */
    static void sortBy(List<JsonObject> l, String sort, String... keys) {
        int c = Json.blank(sort) ? 0 : Integer.parseInt(sort.trim());
        if (c < 1 || c > 2 * keys.length) return;
        String k = keys[(c - 1) / 2];
        Collections.sort(l, (a, b) -> (c % 2 == 1 ? -1 : 1) * Double.compare(Json.num(a, k, 0), Json.num(b, k, 0)));
    }

    // ---- duty cards ----

    private static List<JsonObject> dutyCards(Req req) {
        String q = req.str("queryResp", ""), dept = req.str("department");
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject c : seeded(req.store).list("jfDuty")) {
            JsonObject emp = req.store.employee(Json.str(c, "emploreeid"));
            if (emp != null) {
                c.addProperty("emploreename", Json.str(emp, "employeename"));
                c.addProperty("department", Json.str(emp, "departmentname"));
                c.addProperty("sex", Json.str(emp, "sex"));
            }
            if (!Json.blank(dept) && (emp == null || !dept.contains(Json.str(emp, "department")))) continue;
            if (!Json.str(c, "respname", "").contains(q) && !Json.str(c, "emploreename", "").contains(q)) continue;
            l.add(c);
        }
        return l;
    }

    // ---- fixed points ----

    private static List<JsonObject> gdItems(Req req) {
        String name = req.str("regscorename", ""), type = req.str("regtypeid");
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject i : seeded(req.store).list("jfGdItems"))
            if ((Json.blank(type) || type.equals(Json.str(i, "regtypeid"))) && Json.str(i, "regscorename", "").contains(name)) l.add(i);
        sortBy(l, req.str("sort"), "score");
        return l;
    }

    /** The items given to an employee, each with its link id (regscorelibid). */
    private static List<JsonObject> gdOf(Store store, String empid) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject link : seeded(store).find("jfGdEmp", Json.obj("scoreempid", empid))) {
            JsonObject i = store.get("jfGdItems", "regscoreid", Json.str(link, "regscoreid"));
            if (i == null) continue;
            JsonObject o = Json.copy(i);
            o.addProperty("regscorelibid", Json.str(link, "regscorelibid"));
            l.add(o);
        }
        return l;
    }

    private static String money(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.format("%.2f", d);
    }

    private static Object gdEmployees(Req req) {
        String q = req.str("account", ""), dept = req.str("department"), deploy = req.str("deploy");
        List<JsonObject> l = new ArrayList<JsonObject>();
        int none = 0;
        for (JsonObject emp : req.store.ofCompany("employees", req.user)) {
            List<JsonObject> items = gdOf(req.store, Json.str(emp, "employeeid"));
            if (items.isEmpty()) none++;
            if (!Json.blank(dept) && !dept.contains(Json.str(emp, "department"))) continue;
            if (!Json.str(emp, "employeename", "").contains(q)) continue;
            if ("1".equals(deploy) && items.isEmpty() || "0".equals(deploy) && !items.isEmpty()) continue;   // 已配置 / 未配置
            int s = 0;
            double j = 0;
            StringBuilder names = new StringBuilder();
            for (JsonObject i : items) {
                s += (int) Json.num(i, "score", 0);
                j += Json.num(i, "jine", 0);
                names.append(names.length() == 0 ? "" : ",").append(Json.str(i, "regscorename"));
            }
            l.add(Json.obj("id", Json.str(emp, "employeeid"), "empname", Json.str(emp, "employeename"), "deptname", Json.str(emp, "departmentname"),
                    "sex", Json.str(emp, "sex"), "imgurl", Json.str(emp, "imagepath"), "counts", items.size(), "totalscore", String.valueOf(s),
                    "jineStr", money(j), "regTypeName", names.toString()));
        }
        sortBy(l, req.str("sort"), "totalscore", "counts");   // 积分, 积分项
        return Json.obj("count", l.size(), "weipeizhi", none, "scoreList", req.paged(l));
    }

    /** The 赞/踩 bar of a record (JSON text): like / step 1 when this user gave one (0 not yet), likeTotal / stepTotal the counts. */
    static String likeCount(List<JsonObject> likes, String me) {
        JsonObject o = Json.obj("like", 0, "step", 0, "likeTotal", 0, "stepTotal", 0);
        for (JsonObject l : likes) {
            String action = "step".equals(Json.str(l, "action")) ? "step" : "like";
            o.addProperty(action + "Total", (int) Json.num(o, action + "Total", 0) + 1);
            if (me.equals(Json.str(l, "employeeid"))) o.addProperty(action, 1);
        }
        return o.toString();
    }
}
