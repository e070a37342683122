// Backend stand-in: output value (/czapply/*, /czevent/*, /czrank/*, /comonwords/*, rankings): declare, approve, my value, team value and ranking.
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Api;
import server.Handler;
import server.Json;
import server.Reply;
import server.Req;
import server.Router;
import server.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every output-value record is one object of "czApplies" (ProductionValue as the app posts it) with grantid,
 * userid (whose value it is; of a record naming several people the first, each booked his grantList row: share;
 * of an issued one, czTransmitApply "1", who entered it, its people in jkpersonid: owner),
 * username (its 录入人, who entered it), operatorid and checkedid (who processes and who approves), score,
 * opertime ("yyyy-MM-dd HH:mm", the value's date) and status: "1" waiting for the operator, "2" waiting for
 * the approver, "3" approved, "4" returned, "5" saved. Only approved records count in my value, in the
 * team query and the ranking and in the payslip (SalaryHandler).
 */
public class CzHandler extends Handler {

    @Override
    public void register(Router r) {
        // ---- standards and categories ----
        r.on("/czevent/list.html", CzHandler::events);
        // the categories with their standards (UpdateBigClassActivity counts them: 标准数)
        r.on("/czevent/typelist.html", req -> typesWith(req, req.store.list("czEvents")));
        r.on("/czevent/addCZEvent.html", CzHandler::saveEvent);
        r.on("/czevent/czEventAudit.html", req -> {
            JsonObject o = req.bodyObject();
            JsonObject e = req.store.get("czEvents", "czid", Json.str(o, "czid"));
            if (e == null) throw Reply.fail("产值标准不存在");
            if ("4".equals(Json.str(o, "addstatus")) && Json.blank(Json.str(o, "bohuireason"))) throw Reply.fail("请填写驳回原因");
            e.addProperty("addstatus", Json.str(o, "addstatus"));
            if (!Json.blank(Json.str(o, "bohuireason"))) e.addProperty("bohuireason", Json.str(o, "bohuireason"));
            return "操作成功";
        });
        // deleting a category (with its standard: one with two or more can't be deleted) or a standard
        r.on("/czevent/deleteCZType.html", req -> {
            if (req.store.remove("czTypes", "cztypeid", req.str("cztypeid")) == null) throw Reply.fail("产值大类不存在");
            req.store.list("czEvents").removeAll(req.store.find("czEvents", Json.obj("typeid", req.str("cztypeid"))));
            return "删除成功";
        });
        r.on("/czevent/deleteEvent.html", req -> {
            if (req.store.remove("czEvents", "czid", req.str("czid")) == null) throw Reply.fail("产值标准不存在");
            return "删除成功";
        });
        // 产值平台 of a person (outrange): type "1" adds back, "2" removes one of the standards in force; setpoint: his key ones (czid, comma-joined)
        r.on("/czevent/addPlatform.html", req -> {
            platformRow(req, req.str("czid")).addProperty("removed", "2".equals(req.str("type")) ? "1" : "0");
            return "2".equals(req.str("type")) ? "移除成功" : "添加成功";
        });
        r.on("/czevent/setpoint.html", req -> {
            String key = "," + req.str("czid", "") + ",";
            for (JsonObject e : req.store.list("czEvents"))
                platformRow(req, Json.str(e, "czid")).addProperty("point", key.contains("," + Json.str(e, "czid") + ",") ? "1" : "0");
            return "保存成功";
        });
        r.on("/czevent/addCZType.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "czname"))) throw Reply.fail("请填写大类名称");
            o.remove("list");
            o.addProperty("orgid", Json.str(req.user, "enterpriseid"));
            if (Json.blank(Json.str(o, "czparentid"))) o.addProperty("czparentid", "0");
            JsonObject t = Json.blank(Json.str(o, "cztypeid")) ? null : req.store.get("czTypes", "cztypeid", Json.str(o, "cztypeid"));
            if (t == null) req.store.add("czTypes", o, "cztypeid");
            else Json.merge(t, o);
            return "保存成功";
        });
        // default operator (the company's manager) and approver of new categories and standards
        r.on("/empinfo/getJkTargetPowerEmployeeNameAndId.html", req -> Json.obj("jkTargetPower", manager(req.store, req.user)));
        r.on("/empinfo/getZxbAndFzrEmployeeNameAndId.html", req -> Json.obj("zxbAndFzr", manager(req.store, req.user)));
        // operators and approvers of a declaration or template (pickers): the company's employees
        r.on("/czevent/listOperator.html", ScoreHandler::directory);
        r.on("/czevent/listChecked.html", ScoreHandler::directory);
        r.on("/czevent/show-standard-proposed-output.html", req -> ScoreHandler.proposalReward(req.store, "czProposalReward"));
        r.on("/czevent/save-standard-proposed-output.html", req -> Json.merge(ScoreHandler.proposalReward(req.store, "czProposalReward"), req.bodyObject()));
        r.on("/czevent/selectByczId.html", req -> {
            // "66666": the built-in standard of invalid contracted value (CzInvalidActivity), checked by 企业负责人 and 执行部
            if ("66666".equals(req.str("czid", ""))) {
                List<String> names = new ArrayList<String>(), ids = new ArrayList<String>();
                for (JsonObject e : req.store.ofCompany("employees", req.user))
                    if ("企业负责人".equals(Json.str(e, "departmentname")) || "执行部".equals(Json.str(e, "departmentname"))) {
                        names.add(Json.str(e, "employeename"));
                        ids.add(Json.str(e, "employeeid"));
                    }
                // handled by whoever issues it (as CzInvalidActivity posts it), published by the manager, for every position
                return Json.obj("czid", "66666", "eventname", "无效产值", "czTypename", "包干产值", "cztypeid", "1", "typeid", "",
                        "remark", "包干产值中未完成的部分", "czmin", "1", "czmax", "100000", "uploadImgRule", 0,
                        "checkedid", String.join(",", names) + "|" + String.join(",", ids),
                        "operatid", Json.str(req.user, "employeename") + "|" + Json.str(req.user, "employeeid"),
                        "username", manager(req.store, req.user).split("\\|")[0], "peoplerange", "适用所有职务（岗位）", "allcheck", 1);
            }
            JsonObject e = req.store.get("czEvents", "czid", req.str("czid", req.str("id")));
            if (e == null) throw Reply.fail("产值标准不存在");
            return e;
        });

        // ---- declare / issue ----
        r.on("/czapply/czApplySave.html", CzHandler::save);
        // the record, with its standard's rule and its 赞/踩 (likeCount, JSON: this user's like and step, 0 if not given, and the counts)
        r.on("/czapply/queryGrantInfo.html", req -> {
            JsonObject c = withStandard(req.store, record(req));
            c.addProperty("likeCount", ScoreHandler.likeCount(req.store.find("czLikes", Json.obj("businessId", Json.str(c, "grantid"))), Json.str(req.user, "employeeid")));
            return c;
        });
        // one row per user and action (JkLikeBean: businessId, action "like" or "step")
        r.on("/czapply/save-like-detail.html", req -> {
            JsonObject l = Json.obj("businessId", req.str("businessId"), "employeeid", Json.str(req.user, "employeeid"), "action", req.str("action"));
            if (req.store.find("czLikes", l).isEmpty()) req.store.add("czLikes", l, "id");
            return "点赞成功";
        });
        r.on("/czapply/cancel-like-detail.html", req -> {
            req.store.list("czLikes").removeAll(req.store.find("czLikes",
                    Json.obj("businessId", req.str("businessId"), "employeeid", Json.str(req.user, "employeeid"), "action", req.str("action"))));
            return "取消成功";
        });
        r.on("/czapply/delGrant.html", req -> {
            JsonObject c = record(req);
            req.store.list("czApplies").remove(c);
            return "删除成功";
        });

        // ---- approve ----
        r.on("/czapply/list.html", CzHandler::list);
        r.on("/czapply/red-dot-prompt.html", req -> Json.obj("redDotSize", "0", "to_check", true, "employee", new JsonArray(), "businessIdList", new JsonArray()));
        r.on("/czrank/red-dot-prompt.html", req -> Json.obj("redDotSize", "0", "to_check", true, "employee", new JsonArray(), "businessIdList", new JsonArray()));
        r.on("/czapply/czGrantAudit.html", CzHandler::audit);
        r.on("/comonwords/list.html", req -> req.store.find("remarkWords", Json.obj("employeeid", Json.str(req.user, "employeeid"))));
        r.on("/comonwords/saveComonWords.html", CzHandler::saveWords);

        // ---- contracted (包干) and invalid output value ----
        r.on("/czrank/selectorupdate.html", CzHandler::duty);
        r.on("/czrank/czResponsibilityList.html", CzHandler::duties);
        // invalid value may be issued once someone has contracted value (CzInvalidCheckData)
        r.on("/czrank/countCzResponsibility.html", req -> Json.obj("total", req.store.list("czDuties").size()));
        r.on("/czrank/czResponsibilityDel.html", req -> {
            if (req.store.remove("czDuties", "responsibleId", req.str("responsibleId", req.str("id"))) == null)
                throw Reply.fail("包干产值不存在");
            return "撤销成功";
        });
        r.on("/czrank/czResponsibilityReddotDel.html", req -> "");

        // ---- output-value projects ----
        r.on("/cztarget/appNewOutputs.html", CzHandler::createProject);
        r.on("/cztarget/appCzlistnew.html", CzHandler::projects);
        r.on("/cztarget/appCzOutputs.html", req -> project(req, project(req)));
        r.on("/cztarget/appUpdateOutputs.html", req -> {
            JsonObject o = req.bodyObject();
            JsonObject p = project(req);
            o.remove("id");
            o.remove("pvid");
            for (String k : new String[]{"startTime", "stopTime"}) if (o.has(k)) o.addProperty(k, fullTime(Json.str(o, k)));
            Json.merge(p, o);
            return "修改成功";
        });
        // the creator confirms the project (newThread "1"): it starts; a state change finishes, ends or voids it
        r.on("/cztarget/appUpdatenewThread.html", req -> {
            JsonObject p = project(req);
            if (!Json.str(req.user, "employeeid").equals(Json.str(p, "userid"))) throw Reply.fail("您不是该项目的创建人");
            p.addProperty("newThread", req.str("newThread", "1"));
            p.addProperty("state", "2");
            return "确认成功";
        });
        r.on("/cztarget/appUpdatestate.html", req -> {
            JsonObject p = project(req);
            p.addProperty("state", req.str("state"));
            if ("3".equals(req.str("state"))) p.addProperty("finishTime", Store.now());
            if ("4".equals(req.str("state"))) p.addProperty("endTime", Store.now());
            return "操作成功";
        });
        r.on("/cztarget/appDeleteCzOutputs.html", req -> {
            req.store.list("czProjects").remove(project(req));
            return "删除成功";
        });
        // the project's chat: text, photos, videos and voice (ChatModle), fifteen a page; the message is the unread count
        r.on("/cztarget/queryCzTargetComment.html", req -> {
            List<JsonObject> l = req.store.find("czComments", Json.obj("targetid", req.str("targetid")));
            return new Reply(Reply.SUCCESS, "0", Api.page(Store.toArray(l), req.num("page", 1), 15).get("results"));
        });
        r.on("/cztarget/updateCzOrDelComment.html", req -> {
            JsonObject o = req.bodyObject();
            JsonObject p = project(req, Json.str(o, "targetid"));
            if (Json.blank(Json.str(o, "comments")) && Json.blank(Json.str(o, "path"))) throw Reply.fail("请输入内容");
            JsonObject e = req.user;
            o.addProperty("type", Json.str(o, "type", "0"));                    // "0" words, "1" voice, "2" photo, "3" video
            o.addProperty("empname", Json.str(e, "employeename"));
            o.addProperty("imgurl", Json.str(e, "imagepath", ""));
            o.addProperty("sex", Json.str(e, "sex"));
            req.store.add("czComments", o, "id");
            p.addProperty("commentNums", req.store.find("czComments", Json.obj("targetid", Json.str(p, "pvid"))).size());
            return "发送成功";
        });
        r.on("/cztarget/DelComment.html", req -> {
            JsonObject c = req.store.get("czComments", "id", req.str("id"));
            if (c == null) throw Reply.fail("该消息已删除");
            if (!Json.str(req.user, "employeeid").equals(Json.str(c, "empid"))) throw Reply.fail("只能删除自己的消息");
            req.store.list("czComments").remove(c);
            return "删除成功";
        });
        // issuing (下达) the project's value to its people: the standard, what is left, the record, the history
        r.on("/czapply/czxmEvent.html", req -> projectStandard(req.store, req.user));
        r.on("/cztarget/appQuestMoney.html", req -> (int) Json.num(project(req), "surplusMoney", 0));
        r.on("/czapply/czxmGrantSave.html", req -> {
            JsonObject o = req.bodyObject();
            JsonObject p = project(req, Json.str(o, "pvid"));
            int left = (int) Json.num(p, "surplusMoney", 0), score = (int) Json.num(o, "score", 0);
            if (score > left) throw Reply.fail("超出项目剩余产值");
            if (Json.blank(Json.str(o, "eventid"))) o.addProperty("eventid", Json.str(projectStandard(req.store, req.user), "czid"));
            o.addProperty("eventname", Json.str(o, "eventname", Json.str(p, "projectName")));
            o.addProperty("projectName", Json.str(p, "projectName"));
            if ("1".equals(Json.str(o, "czTransmitApply"))) o.addProperty("status", "3");   // issued by the creator: in force
            String id = (String) save(req);
            p.addProperty("surplusMoney", left - score);
            return id;
        });
        r.on("/czapply/czxmlist.html", req -> {
            List<JsonObject> l = req.store.find("czApplies", Json.obj("pvid", req.str("pvid")));
            Collections.reverse(l);
            return l;
        });
        // who may create projects (the setting's createCzids, else everyone), and the people to choose them from
        r.on("/cztarget/appQuestCreate.html", req -> permitted(req, "createCzids"));
        // who may check them (the setting's auditCzids, else everyone)
        r.on("/cztarget/appQuestAudit.html", req -> permitted(req, "auditCzids"));
        r.on("/cztarget/getAppJkQxEmpList.html", ScoreHandler::directory);

        // ---- memos and templates ----
        r.on("/czapply/lists.html", req -> {
            // ProductionRemark: my saved memos (status "5") and invalid-value records
            String me = Json.str(req.user, "employeeid");
            JsonArray memos = new JsonArray(), invalid = new JsonArray();
            for (JsonObject c : req.store.list("czApplies")) {
                if (!me.equals(Json.str(c, "applicant", Json.str(c, "userid")))) continue;
                if ("5".equals(Json.str(c, "status"))) memos.add(c);
                else if ("无效产值".equals(Json.str(c, "eventname"))) invalid.add(c);
            }
            return Json.obj("bwlist", memos, "wxlist", invalid);
        });
        // a template row opens by its grantid (CzMouldFragment): the template's mbGrantId
        // the tab (czTransmitApply "2" 申报模板, "1" 下达模板; none: all) and the search (remarkdesc)
        r.on("/czapply/czmblist.html", req -> {
            String kind = req.str("czTransmitApply", ""), search = req.str("remarkdesc", "");
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (JsonObject m : req.store.list("czMoulds"))
                if ((Json.blank(kind) || kind.equals(Json.str(m, "czTransmitApply")))
                        && (Json.str(m, "employeename", "") + Json.str(m, "eventname", "") + Json.str(m, "remark", "")).contains(search)) all.add(m);
            JsonArray rows = new JsonArray();
            for (JsonElement m : req.paged(all)) {
                JsonObject o = Json.copy(m.getAsJsonObject());
                o.addProperty("grantid", Json.str(o, "mbGrantId"));
                rows.add(o);
            }
            return Json.obj("results", rows, "totalRecord", String.valueOf(all.size()));
        });
        // 另存为模板 (its 录入人's record): a copy of the record, without its own id and state, among the templates
        r.on("/czapply/saveAsCzGrantToMb.html", req -> {
            JsonObject m = Json.copy(record(req));
            for (String k : new String[]{"grantid", "status", "auditid", "audittime", "bohuireason", "comment"}) m.remove(k);
            m.addProperty("createtime", Store.now());
            m.addProperty("applicant", Json.str(req.user, "employeeid"));
            req.store.add("czMoulds", m, "mbGrantId");
            return "模板另存为成功";
        });
        r.on("/czapply/czmbApplySave.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "eventid"))) throw Reply.fail("请选择产值标准");
            o.addProperty("createtime", Store.now());
            o.addProperty("applicant", Json.str(req.user, "employeeid"));
            // the template's person (产值对象, "name|id") as the list row shows him: name, sex, avatar
            String[] person = Json.str(o, "jkpersonid", "").split("\\|");
            ownedBy(o, req.store.employee(person.length > 1 ? person[1] : Json.str(req.user, "employeeid")));
            JsonObject m = Json.blank(Json.str(o, "mbGrantId")) ? null : req.store.get("czMoulds", "mbGrantId", Json.str(o, "mbGrantId"));
            if (m == null) req.store.add("czMoulds", o, "mbGrantId");
            else Json.merge(m, o);
            return "保存成功";
        });
        r.on("/czapply/queryMbGrantInfo.html", req -> {
            JsonObject m = req.store.get("czMoulds", "mbGrantId", req.str("mbGrantId", req.str("grantid")));
            if (m == null) throw Reply.fail("产值模板不存在");
            return withStandard(req.store, m);
        });
        r.on("/czapply/delGrantMb.html", req -> {
            req.store.remove("czMoulds", "mbGrantId", req.str("mbGrantId", req.str("grantid")));
            return "删除成功";
        });
        r.on("/cztarget/appQuestList.html", req -> {
            JsonObject s = req.store.single("czProjectSetting");
            if (s.size() == 0) Json.merge(s, Json.obj("id", 1, "orgid", Json.str(req.user, "enterpriseid"), "degree", "1",
                    "one_cztime", "08:00", "two_cztime", "14:00", "three_cztime", "20:00", "remind", "1", "czJurisdiction", new JsonArray()));
            return s;
        });
        r.on("/cztarget/appListSet.html", req -> {
            Json.merge(req.store.single("czProjectSetting"), req.bodyObject());
            return "保存成功";
        });

        // ---- my value and team value / ranking ----
        r.on("/czrank/querymycz.html", CzHandler::myValue);
        r.on("/czrank/list.html", CzHandler::teamValue);
        // my value's percentage setting (MyProductionPopup): what the guarantee counts as, from when, for whom
        r.on("/czrank/query-percentage-setting.html", req -> {
            JsonObject e = req.store.employee(req.str("empId", Json.str(req.user, "employeeid")));
            if (e == null) throw Reply.fail("员工不存在");
            return percentageSetting(req.store, e, null);
        });
        r.on("/czrank/save-percentage-setting.html", req -> {
            JsonObject o = req.bodyObject();
            JsonObject e = req.store.employee(Json.str(o, "empId"));
            if (e == null) throw Reply.fail("员工不存在");
            o.addProperty("enterpriseid", Json.str(e, "enterpriseid"));
            o.addProperty("rawUpdateTime", Store.now());
            req.store.add("czPercentageSettings", o, "id");
            return "保存成功";
        });
        r.on("/description/questCzOutputsAll.html", CzHandler::rank);
        r.on("/description/questByidList.html", CzHandler::rankDetail);
    }

    /**
     * The standards. ProductionEventChooseActivity posts a ProductionEvent with searchtype and reads the categories
     * with their standards (List<ProductionType>); the standards list posts page/type fields and reads
     * List<ProductionEvent>.
     */
    static Object events(Req req) {
        String name = req.str("eventname", ""), search = req.str("remark", "");
        String searchtype = req.str("searchtype", "");
        List<JsonObject> evs = new ArrayList<JsonObject>();
        for (JsonObject e : req.store.list("czEvents")) {
            if (!Json.blank(name) && !Json.str(e, "eventname", "").contains(name)) continue;
            if (!(Json.str(e, "eventname", "") + Json.str(e, "remark", "")).contains(search)) continue;
            if (!Json.blank(req.str("typeid")) && !req.str("typeid").equals(Json.str(e, "typeid"))) continue;
            if (!Json.blank(req.str("cztypeid")) && !req.str("cztypeid").equals(Json.str(e, "cztypeid"))) continue;
            // "3": the proposals (addrun "1") in any state; otherwise the standards in force
            boolean proposal = "1".equals(Json.str(e, "addrun"));
            if ("3".equals(searchtype) ? proposal : proposal && !"3".equals(Json.str(e, "addstatus")) && !Json.blank(searchtype)) continue;
            evs.add(e);
        }
        if (Json.blank(searchtype) || "2".equals(searchtype) || "3".equals(searchtype)) {
            Collections.reverse(evs);
            return req.paged(evs);
        }
        if ("4".equals(searchtype)) return platform(req, evs);
        return typesWith(req, evs);
    }

    /**
     * "4": the person's platform (EmpProductionEvent): his days attended this month (chuqin), his salary group's guarantee
     * of the month and of a day of the month's working days (monthbaodi, daybaodi), the standards in force that he has not
     * removed (list) and of those the key ones (lists).
     */
    static JsonObject platform(Req req, List<JsonObject> evs) {
        JsonObject e = req.store.employee(req.str("userid", Json.str(req.user, "employeeid")));
        if (e == null) throw Reply.fail("员工不存在");
        String id = Json.str(e, "employeeid");
        String days = Json.str(AttendanceHandler.countOf(req.store, e, Store.today().substring(0, 7)), "realDays");
        JsonObject g = SalaryHandler.groupOf(req.store, id);
        int baodi = baodi(req.store, id);
        JsonArray list = new JsonArray(), lists = new JsonArray();
        for (JsonObject ev : evs) {
            JsonObject p = req.store.get("czPlatforms", "key", id + "/" + Json.str(ev, "czid"));
            if (p == null || !"1".equals(Json.str(p, "removed"))) (p != null && "1".equals(Json.str(p, "point")) ? lists : list).add(ev);
        }
        return Json.obj("employeename", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "imgurl", Json.str(e, "imagepath", ""),
                "department", Json.str(e, "departmentname"), "chuqin", new java.math.BigDecimal(days).stripTrailingZeros().toPlainString(),
                "monthbaodi", String.valueOf(baodi), "daybaodi", g == null ? "0" : SalaryHandler.fmt(baodi / Float.parseFloat(SalaryHandler.monthDays(req.store, g, Store.today().substring(0, 7)))),
                "list", list, "lists", lists);
    }

    /** The platform's setting of one standard for the request's person (outrange, else the user): removed, point. */
    static JsonObject platformRow(Req req, String czid) {
        String key = req.str("outrange", Json.str(req.user, "employeeid")) + "/" + czid;
        JsonObject p = req.store.get("czPlatforms", "key", key);
        return p != null ? p : req.store.add("czPlatforms", Json.obj("key", key), "key");
    }

    /** The categories (ProductionType), each with its list of the given standards. */
    static JsonArray typesWith(Req req, List<JsonObject> evs) {
        JsonArray types = new JsonArray();
        for (JsonObject t : req.store.list("czTypes")) {
            JsonArray l = new JsonArray();
            for (JsonObject e : evs) if (Json.str(t, "cztypeid").equals(Json.str(e, "typeid"))) l.add(e);
            JsonObject c = t.deepCopy();
            c.add("list", l);
            types.add(c);
        }
        return types;
    }

    /** A new or edited standard (ProductionEvent): addrun "2" in force at once, "1" a proposal waiting for its first review. */
    static Object saveEvent(Req req) {
        JsonObject o = req.bodyObject();
        if (Json.blank(Json.str(o, "eventname"))) throw Reply.fail("请填写产值事件");
        JsonObject type = req.store.get("czTypes", "cztypeid", Json.str(o, "typeid"));
        if (type == null) throw Reply.fail("请选择产值大类");
        o.addProperty("czTypename", Json.str(type, "czname"));
        o.addProperty("Orgid", Json.str(req.user, "enterpriseid"));
        JsonObject old = Json.blank(Json.str(o, "czid")) ? null : req.store.get("czEvents", "czid", Json.str(o, "czid"));
        if (old != null) {
            Json.merge(old, o);
            return "保存成功";
        }
        o.addProperty("userid", Json.str(req.user, "employeeid"));
        o.addProperty("username", Json.str(req.user, "employeename"));
        o.addProperty("depname", Json.str(req.user, "departmentname"));
        o.addProperty("createtime", Store.now());
        o.addProperty("status", "1");
        o.addProperty("addstatus", "1".equals(Json.str(o, "addrun")) ? "1" : "3");
        req.store.add("czEvents", o, "czid");
        return "保存成功";
    }

    /** The contracted-value standard every duty is measured by. */
    static JsonObject dutyStandard() {
        return Json.obj("czname", "个人包干产值", "czmin", "1", "czmax", "100000", "cztype", "实产值", "typedl", "包干产值");
    }

    /** type "1": the person's duty else the standard (ProductionFinance); "2": a new duty {empid, czscore, dutyrange}, answered; with responsibleId: an edit. */
    static Object duty(Req req) {
        String type = req.str("type", "1");
        String empid = req.str("empid", "");
        if ("1".equals(type)) {
            // the person's own duty (报告产值), else the standard for a new one that the user enters
            JsonObject mine = empid.isEmpty() ? null : req.store.get("czDuties", "empid", empid);
            if (mine != null) return mine;
            JsonObject s = dutyStandard();
            s.addProperty("username", Json.str(req.user, "employeename"));
            return s;
        }
        JsonObject emp = req.store.employee(empid);
        if (emp == null) throw Reply.fail("请选择包干产值对象");
        int score = req.num("czscore", 0);
        if (score < 1 || score > 100000) throw Reply.fail("超出产值范围");
        if (Json.blank(req.str("dutyrange", ""))) throw Reply.fail("请输入包干产值责任范围");
        JsonObject d = Json.blank(req.str("responsibleId", "")) ? null : req.store.get("czDuties", "responsibleId", req.str("responsibleId"));
        if (d == null) {
            if (req.store.get("czDuties", "empid", empid) != null) throw Reply.fail("该员工已设置包干产值");
            d = dutyStandard();
            d.addProperty("creattime", Store.now());
            d.addProperty("username", Json.str(req.user, "employeename"));
            req.store.add("czDuties", d, "responsibleId");
        } else {
            d.addProperty("modifyTime", Store.now());
            d.addProperty("modifyUserName", Json.str(req.user, "employeename"));
        }
        d.addProperty("empid", empid);
        d.addProperty("empobj", Json.str(emp, "employeename"));
        d.addProperty("sex", Json.str(emp, "sex"));
        d.addProperty("imagepath", Json.str(emp, "imagepath"));
        d.addProperty("czscore", String.valueOf(score));
        d.addProperty("dutyrange", req.str("dutyrange"));
        d.addProperty("id", Json.str(d, "responsibleId"));
        return d;
    }

    /** type "1": the duties (List<InvalidCzModle>); "2": the invalid-value records (List<ProductionValue>). */
    static Object duties(Req req) {
        String search = req.str("searchText", "");
        if ("2".equals(req.str("type", "1"))) {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : req.store.list("czApplies"))
                if ("无效产值".equals(Json.str(c, "eventname")) && (Json.blank(search) || Json.str(c, "username", "").contains(search)))
                    out.add(c);
            return req.paged(out);
        }
        String dept = req.str("departid", ""), emp = req.str("empId", "");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject d : req.store.list("czDuties")) {
            JsonObject e = req.store.employee(Json.str(d, "empid"));
            if (!Json.blank(emp) && !emp.equals(Json.str(d, "empid"))) continue; // one person's duties (产值平台)
            if (!Json.blank(dept) && (e == null || !dept.equals(Json.str(e, "department")))) continue;
            if (!Json.blank(search) && !(Json.str(d, "empobj", "") + Json.str(d, "dutyrange", "")).contains(search)) continue;
            out.add(d);
        }
        // sort "1" 包干产值最高, "2" 最低; none: as set
        ScoreHandler.sortBy(out, req.str("sort", ""), "czscore");
        return req.paged(out);
    }

    /** A new project (CzProject): name, requirement, amount, dates, creator and person in charge. */
    static Object createProject(Req req) {
        JsonObject o = req.bodyObject();
        if (Json.blank(Json.str(o, "projectName"))) throw Reply.fail("请填写产值项目名称");
        if (Json.blank(Json.str(o, "principal"))) throw Reply.fail("请选择项目负责人");
        if (Json.num(o, "outputM", 0) <= 0) throw Reply.fail("请输入产值项目金额");
        JsonObject creator = req.store.employee(Json.str(o, "userid", Json.str(req.user, "employeeid")));
        JsonObject master = req.store.employee(Json.str(o, "principal"));
        if (master == null) throw Reply.fail("请选择项目负责人");
        o.addProperty("userid", Json.str(creator, "employeeid"));
        o.addProperty("userName", Json.str(creator, "employeename"));
        o.addProperty("principalName", Json.str(master, "employeename"));
        o.addProperty("principalSex", Json.str(master, "sex"));
        o.addProperty("keyboarderid", Json.str(req.user, "employeeid"));
        o.addProperty("establishTime", Store.now());
        o.addProperty("state", "1");                                   // waiting for the creator's confirmation
        o.addProperty("surplusMoney", (int) Json.num(o, "outputM", 0));
        for (String k : new String[]{"startTime", "stopTime"}) o.addProperty(k, fullTime(Json.str(o, k, Store.now())));
        JsonObject p = req.store.add("czProjects", o, "id");
        p.addProperty("pvid", Json.str(p, "id"));
        return Json.str(p, "id");
    }

    /** The project of the request's pvid (or id), else of the given id. */
    static JsonObject project(Req req, String... id) {
        JsonObject p = req.store.get("czProjects", "id", id.length > 0 ? id[0] : req.str("pvid", req.str("id")));
        if (p == null) throw Reply.fail("产值项目不存在");
        return p;
    }

    /** The project as the list and detail read it: its people (person in charge first, then the members) and its copied people. */
    static JsonObject project(Req req, JsonObject p) {
        JsonObject o = Json.copy(p);
        JsonArray people = new JsonArray(), cc = new JsonArray();
        for (String id : (Json.str(p, "principal", "") + "," + Json.str(p, "participant", "")).split(",")) {
            JsonObject e = req.store.employee(id);
            if (e != null) people.add(Json.obj("employeeid", id, "employeename", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "imagepath", Json.str(e, "imagepath", "")));
        }
        JsonElement ids = p.get("ccEmpIds");
        if (ids != null && ids.isJsonArray())
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject e = req.store.employee(id.getAsString());
                if (e != null) cc.add(Json.obj("empid", id.getAsString(), "empname", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "imgurl", Json.str(e, "imagepath", "")));
            }
        o.add("employeeInfos", people);
        o.add("ccEmpInfos", cc);
        // the person in charge's share in percent (the form sends it as money)
        o.addProperty("manage", Json.num(p, "outputM", 0) > 0 ? (int) Math.round(Json.num(p, "manageM", 0) * 100 / Json.num(p, "outputM", 0)) : 0);
        int issued = 0;
        for (JsonObject c : req.store.find("czApplies", Json.obj("pvid", Json.str(p, "pvid")))) issued += (int) num(c, "score");
        if (issued > 0) o.addProperty("historyMoney", String.valueOf(issued));  // the value issued so far
        return o;
    }

    /** My projects (youMe "1": I made, lead, work on or am copied on them) or the public ones, by state and name. */
    static Object projects(Req req) {
        String me = Json.str(req.user, "employeeid"), state = req.str("state", ""), name = req.str("searchName", "");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : req.store.list("czProjects")) {
            JsonObject o = project(req, p);
            boolean mine = (Json.str(p, "userid") + "," + Json.str(p, "principal") + "," + Json.str(p, "participant", "") + "," + Json.str(p, "keyboarderid")
                    + "," + o.get("ccEmpInfos")).contains(me);
            if ("1".equals(req.str("youMe", "1")) ? !mine : !"0".equals(Json.str(p, "openstatus", "0"))) continue;
            if (!Json.blank(state) && !"0".equals(state) && !state.equals(Json.str(p, "state"))) continue;          // "0": every state
            if (!Json.str(p, "projectName", "").contains(name)) continue;
            // 种类 (projectType): "1" 我下达的 (I created it), "2" 我负责的, "3" 我参与的, "4" 我录入的; "0" all
            String[] mineAs = {"", Json.str(p, "userid"), Json.str(p, "principal"), Json.str(p, "participant", ""), Json.str(p, "keyboarderid")};
            int kind = req.num("projectType", 0);
            if (kind > 0 && kind < 5 && !ApplyHandler.in(mineAs[kind], me)) continue;
            // 筛选: the days it was set up (scope "1"), a person among its people (负责人, 参与人)
            String day = AttendanceHandler.day(Json.str(p, "establishTime"));
            if ("1".equals(req.str("scope", "0")) && (day.compareTo(req.str("startT", day)) < 0 || day.compareTo(req.str("stopT", day)) > 0)) continue;
            if (!Json.blank(req.str("employeeId")) && Collections.disjoint(LogbookHandler.csv(Json.str(p, "principal") + "," + Json.str(p, "participant", "")), LogbookHandler.csv(req.str("employeeId")))) continue;
            out.add(o);
        }
        if (!"1".equals(req.str("sort", "0"))) Collections.reverse(out);   // "0" 倒序, "1" 正序
        return req.paged(out);
    }

    /** The company's working people named in the projects' setting under that key (EmpInfo rows), else all of them. */
    static JsonArray permitted(Req req, String key) {
        String ids = Json.str(req.store.single("czProjectSetting"), key, "");
        JsonArray a = new JsonArray();
        for (JsonObject e : req.store.ofCompany("employees", req.user))
            if (!"0".equals(Json.str(e, "status")) && (ids.isEmpty() || ("," + ids + ",").contains("," + Json.str(e, "employeeid") + ",")))
                a.add(Json.obj("employeeid", Json.str(e, "employeeid"), "employeename", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "imagepath", Json.str(e, "imagepath", "")));
        return a;
    }

    /** The standard every project value is issued by; its approver is the projects' first auditor (setting), else the manager. */
    static JsonObject projectStandard(Store store, JsonObject user) {
        JsonObject auditor = store.employee(Json.str(store.single("czProjectSetting"), "auditCzids", "").split(",")[0]);
        return Json.obj("czid", "CZXM", "eventname", "产值项目", "remark", "按项目成员完成的产值下达", "czmin", "1", "czmax", "100000000",
                "cztypeid", "1", "czTypename", "产值项目", "checkedid", auditor != null ? Json.str(auditor, "employeename") + "|" + Json.str(auditor, "employeeid") : manager(store, user));
    }

    /** A date and time as the project rows parse it ("yyyy-MM-dd HH:mm:ss"); the app sends it without seconds. */
    static String fullTime(String t) {
        return t != null && t.length() == 16 ? t + ":00" : t;
    }

    /** "name|id" of the head of the top department. */
    static String manager(Store store, JsonObject user) {
        for (JsonObject d : store.ofCompany("departments", user))
            if ("0".equals(Json.str(d, "parentid"))) {
                JsonObject e = store.employee(Json.str(d, "responsiblepersonid"));
                if (e != null) return Json.str(e, "employeename") + "|" + Json.str(e, "employeeid");
            }
        return "";
    }

    static float num(JsonObject o, String k) {
        return (float) Json.num(o, k, 0);
    }

    static JsonObject record(Req req) {
        String id = req.str("grantid", req.str("id"));
        JsonObject c = req.store.get("czApplies", "grantid", id);
        if (c == null) throw Reply.fail("产值记录不存在");
        return c;
    }

    /** A copy of the record or template with its standard's 审核人 and rule (标准说明), as the form and the detail read them. */
    static JsonObject withStandard(Store store, JsonObject m) {
        JsonObject o = Json.copy(m), e = store.get("czEvents", "czid", Json.str(m, "eventid"));
        o.addProperty("eventCheckedid", Json.str(e, "checkedid", "|"));
        o.addProperty("eventRemark", Json.str(e, "remark", ""));
        return o;
    }

    static String month(String s) {
        return s == null ? "" : s.length() >= 7 ? s.substring(0, 7) : s;
    }

    /** The record's person, as its rows show him: name, sex, avatar. */
    static void ownedBy(JsonObject o, JsonObject owner) {
        if (owner == null) return;
        o.addProperty("username", Json.str(owner, "employeename"));
        o.addProperty("employeename", Json.str(owner, "employeename"));
        o.addProperty("sex", Json.str(owner, "sex"));
        o.addProperty("imagePath", Json.str(owner, "imagepath"));
        o.addProperty("jkpersonid", Json.str(o, "jkpersonid", Json.str(owner, "employeename")));
    }

    static Object save(Req req) {
        JsonObject o = req.bodyObject();
        if (Json.blank(Json.str(o, "eventid"))) throw Reply.fail("请选择产值标准");
        if (Json.num(o, "score", 0) <= 0) throw Reply.fail("请输入产值金额");
        String me = Json.str(req.user, "employeeid");
        // The value belongs to the declarer unless the app names the person (grantList / jkpersonid).
        if (Json.blank(Json.str(o, "userid"))) {
            String[] named = Json.str(o, "jkpersonid", "").split("\\|");
            String owner = named.length > 1 && !Json.blank(named[1]) ? named[1].split(",")[0] : me;
            if (o.has("grantList") && o.get("grantList").isJsonArray() && o.getAsJsonArray("grantList").size() > 0) {
                JsonObject g = o.getAsJsonArray("grantList").get(0).getAsJsonObject();
                owner = Json.str(g, "empid", Json.str(g, "employeeid", owner));
            }
            o.addProperty("userid", "1".equals(Json.str(o, "czTransmitApply")) ? me : owner);   // an issued record's: who entered it
        }
        String enteredBy = Json.str(o, "username", Json.str(req.user, "employeename"));   // 录入人 (an edit posts it back)
        ownedBy(o, req.store.employee(owner(o)));
        o.addProperty("username", enteredBy);
        if (o.has("grantList") && o.get("grantList").isJsonArray() && o.getAsJsonArray("grantList").size() > 1)
            o.addProperty("employeename", Json.str(o, "jkpersonid", "").split("\\|")[0]);   // 产值对象: the people it names
        JsonObject event = req.store.get("czEvents", "czid", Json.str(o, "eventid"));
        if (event != null) {
            if (Json.blank(Json.str(o, "czmin"))) o.addProperty("czmin", Json.str(event, "czmin"));
            if (Json.blank(Json.str(o, "czmax"))) o.addProperty("czmax", Json.str(event, "czmax"));
            if (Json.blank(Json.str(o, "eventname"))) o.addProperty("eventname", Json.str(event, "eventname"));
            if (Json.blank(Json.str(o, "czfenlei"))) o.addProperty("czfenlei", Json.str(event, "cztypeid"));
            if (Json.blank(Json.str(o, "cztypeid"))) o.addProperty("cztypeid", Json.str(event, "typeid"));
            if (Json.blank(Json.str(o, "typename"))) o.addProperty("typename", Json.str(event, "czTypename"));
        }
        if (Json.blank(Json.str(o, "opertime"))) o.addProperty("opertime", Store.now().substring(0, 16));
        if (Json.blank(Json.str(o, "status"))) o.addProperty("status", "1");
        // issued by its 经办人 (ProductionInfoActivity's isoper): past his step, with the 审核人, or in force when it has none
        boolean inForce = false;
        if ("1".equals(Json.str(o, "czTransmitApply")) && "1".equals(Json.str(o, "status")) && Json.str(o, "operatorid", "").endsWith("|" + Json.str(o, "userid")))
            o.addProperty("status", (inForce = Json.str(o, "checkedid", "").replace("|", "").trim().isEmpty()) ? "3" : "2");
        if (Json.blank(Json.str(o, "czTransmitApply"))) o.addProperty("czTransmitApply", "2");
        o.addProperty("createtime", Store.now());
        o.addProperty("applicant", me);
        o.addProperty("grantType", "czGrant");
        o.addProperty("ischeck", "1");
        if (Json.blank(Json.str(o, "grantid")) || req.store.get("czApplies", "grantid", Json.str(o, "grantid")) == null) {
            o.addProperty("grantid", "");
            req.store.add("czApplies", o, "grantid");
        } else {
            Json.merge(req.store.get("czApplies", "grantid", Json.str(o, "grantid")), o);
        }
        // the record's photos (imgurl, comma-joined) as the list the app reads back: empty when it has none
        JsonObject stored = req.store.get("czApplies", "grantid", Json.str(o, "grantid"));
        stored.add("imgList", Json.GSON.toJsonTree(LogbookHandler.csv(Json.str(stored, "imgurl", ""))));
        if (inForce) LogbookHandler.czApproved(req.store, stored);
        return Json.str(o, "grantid");
    }

    static Object list(Req req) {
        String status = req.str("status", "");
        String search = req.str("searchText", req.str("remarkdesc", ""));
        // the scope tab (otherorme "1" 我的: my own value, "2" 他的: the others'), the 筛选's days of the value, person and order ("1" 正序)
        String scope = req.str("otherorme", "0"), from = req.str("starttime", ""), to = req.str("endtime", ""), people = req.str("employeeId", "");
        List<JsonObject> out = new ArrayList<JsonObject>();
        String me = Json.str(req.user, "employeeid");
        for (JsonObject c : req.store.list("czApplies")) {
            if (!Json.blank(status) && !status.equals(Json.str(c, "status"))) continue;
            if ("1".equals(scope) && !of(c, me) || "2".equals(scope) && of(c, me)) continue;
            String day = AttendanceHandler.day(Json.str(c, "opertime"));
            if (!Json.blank(from) && day.compareTo(from) < 0 || !Json.blank(to) && day.compareTo(to) > 0) continue;
            if (!Json.blank(people) && LogbookHandler.csv(people).stream().noneMatch(p -> of(c, p))) continue;   // the 筛选's people (any of them)
            // a saved memo ("5", 未申报) stays its writer's: only in his own memo list, never in the approvers' lists
            if ("5".equals(Json.str(c, "status")) && (!"5".equals(status) || !me.equals(Json.str(c, "applicant", Json.str(c, "userid"))))) continue;
            if (!Json.blank(search) && !(Json.str(c, "employeename", "") + Json.str(c, "username", "") + Json.str(c, "eventname", "") + Json.str(c, "remark", "")).contains(search))
                continue;
            out.add(c);
        }
        if (!"1".equals(req.str("desc", ""))) Collections.reverse(out);
        return req.paged(out);
    }

    /** Whether the record is the person's value: his alone, or his row among the people it names. */
    static boolean of(JsonObject c, String empid) {
        return empid.equals(owner(c)) || share(c, empid) != 0;
    }

    /** Whose value a record of one person is: an issued one's (下达) target, named in jkpersonid ("name|id"; its userid is who entered it), else its userid. */
    static String owner(JsonObject c) {
        String[] named = Json.str(c, "jkpersonid", "").split("\\|");
        return "1".equals(Json.str(c, "czTransmitApply")) && named.length > 1 ? named[1].split(",")[0] : Json.str(c, "userid");
    }

    /** status "2" passes to the approver, "3" approves, "4" returns (with bohuireason). Answers the next record to handle. */
    static Object audit(Req req) {
        JsonObject o = req.bodyObject();
        JsonObject c = req.store.get("czApplies", "grantid", Json.str(o, "grantid"));
        if (c == null) throw Reply.fail("产值记录不存在");
        String status = Json.str(o, "status", "");
        if (!"2".equals(status) && !"3".equals(status) && !"4".equals(status)) throw Reply.fail("审核状态不正确");
        if ("4".equals(status) && Json.blank(Json.str(o, "bohuireason"))) throw Reply.fail("请填写驳回原因");
        // no 审核人 (the form drops the issuer from the standard's, leaving "|"): the 经办人's pass approves it
        if ("2".equals(status) && Json.str(c, "checkedid", "").replace("|", "").trim().isEmpty()) status = "3";
        c.addProperty("status", status);
        if (o.has("score") && Json.num(o, "score", 0) > 0) c.add("score", o.get("score"));
        for (String k : new String[]{"bohuireason", "comment", "remark"})
            if (!Json.blank(Json.str(o, k))) c.addProperty(k, Json.str(o, k));
        c.addProperty("auditid", Json.str(req.user, "employeeid"));
        c.addProperty("audittime", Store.now());
        if ("3".equals(status)) LogbookHandler.czApproved(req.store, c);
        String next = "";
        for (JsonObject x : req.store.list("czApplies"))
            if (x != c && ("1".equals(Json.str(x, "status")) || "2".equals(Json.str(x, "status")))) next = Json.str(x, "grantid");
        return Json.obj("nextGrantId", next);
    }

    static Object saveWords(Req req) {
        String me = Json.str(req.user, "employeeid");
        JsonElement b = req.body;
        // Either a list of {id, words} (the whole list, edited) or one "words" field.
        JsonArray words = new JsonArray();
        if (b != null && b.isJsonObject() && b.getAsJsonObject().has("list")) {
            JsonElement l = b.getAsJsonObject().get("list");
            words = l.isJsonArray() ? l.getAsJsonArray() : Json.parse(l.getAsString()).getAsJsonArray();
        } else if (!Json.blank(req.str("words", ""))) {
            words.add(Json.obj("words", req.str("words")));
        } else {
            throw Reply.fail("请输入常用语");
        }
        if (b != null && b.isJsonObject() && b.getAsJsonObject().has("list"))
            req.store.list("remarkWords").removeAll(req.store.find("remarkWords", Json.obj("employeeid", me)));
        for (JsonElement e : words) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            if (Json.blank(Json.str(w, "words"))) continue;
            w.addProperty("employeeid", me);
            req.store.add("remarkWords", w, "id");
        }
        return "保存成功";
    }

    // ------------------------------------------------------------------ values

    /** Approved value of one employee in a month ("yyyy-MM") or a year ("yyyy"): his shares of the approved records. */
    static float approved(Store store, String empid, String period) {
        return approved(store, empid, Json.obj("month", period), ",null,");
    }

    /** The same, of the records of the categories (",name,...," of 大类 names, ",null," for all) in a ranking filter's period (ScoreHandler.inPeriod). */
    static float approved(Store store, String empid, JsonObject period, String types) {
        float s = 0;
        for (JsonObject c : approvedRecords(store, empid, period, types)) s += share(c, empid);
        return s;
    }

    /** The approved records of the period and categories (as approved) that give the employee a share. */
    static List<JsonObject> approvedRecords(Store store, String empid, JsonObject period, String types) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : store.list("czApplies"))
            if ("3".equals(Json.str(c, "status")) && share(c, empid) != 0 && ScoreHandler.inPeriod(period, "month", Json.str(c, "opertime", ""))
                    && (types.equals(",null,") || types.contains("," + Json.str(c, "typename") + ",")))
                out.add(c);
        return out;
    }

    /** A person's share of a record: his row of its grantList (a record naming several people), else all of it if it is his alone. */
    static float share(JsonObject c, String empid) {
        JsonElement l = c.get("grantList");
        if (l == null || !l.isJsonArray() || l.getAsJsonArray().size() < 2) return empid.equals(owner(c)) ? num(c, "score") : 0;
        float s = 0;
        for (JsonElement g : l.getAsJsonArray())
            if (g.isJsonObject() && empid.equals(Json.str(g.getAsJsonObject(), "empid"))) s += num(g.getAsJsonObject(), "score");
        return s;
    }

    static int baodi(Store store, String empid) {
        JsonObject g = SalaryHandler.groupOf(store, empid);
        return g == null ? 0 : (int) num(g, "czbaodi");
    }

    /**
     * The percentage setting (ProductionBFBBean) of an employee: the latest saved for him or, with effectiveScope 2
     * (全公司), for his whole company; by default baseNumber 2 (保底产值), effectiveTime 1 (立即生效), scope 1 (仅本人).
     * For a period ("yyyy-MM..."), a setting with effectiveTime 2 (次月生效) counts only after the month it was saved in.
     */
    static JsonObject percentageSetting(Store store, JsonObject e, String period) {
        String id = Json.str(e, "employeeid");
        JsonObject in = Json.obj("baseNumber", 2, "effectiveTime", 1, "effectiveScope", 1);
        for (JsonObject s : store.ofCompany("czPercentageSettings", e))
            if ((id.equals(Json.str(s, "empId")) || "2".equals(Json.str(s, "effectiveScope")))
                    && (period == null || !"2".equals(Json.str(s, "effectiveTime")) || month(Json.str(s, "rawUpdateTime")).compareTo(month(period)) < 0))
                in = s.deepCopy();
        in.addProperty("empId", id);
        in.add("settingEmployee", Json.obj("employeeid", id, "employeename", Json.str(e, "employeename"),
                "imagepath", Json.str(e, "imagepath", ""), "sex", Json.str(e, "sex")));
        return in;
    }

    static JsonObject empValue(Store store, JsonObject e, String period) {
        JsonObject o = e.deepCopy();
        o.remove("password");
        String id = Json.str(e, "employeeid");
        int score = Math.round(approved(store, id, period));
        int baodi = baodi(store, id);
        o.addProperty("czscore", score);
        o.addProperty("czbaodi", baodi);
        o.addProperty("czbaifenbi", baodi > 0 ? score * 100 / baodi : 0);
        o.add("baseNumber", percentageSetting(store, e, period).get("baseNumber"));
        return o;
    }

    static Object myValue(Req req) {
        JsonObject o = req.bodyObject();
        String empid = Json.str(o, "employeeid", Json.str(req.user, "employeeid"));
        JsonObject e = req.store.employee(empid);
        if (e == null) throw Reply.fail("员工不存在");
        String year = Json.str(o, "year", "");
        if (Json.blank(year)) {
            String month = month(Json.str(o, "month", Store.today()));
            // 产值人员明细 lists the records that make up czscore (czgrant, ProductionValue), each with his share as its score
            JsonObject v = empValue(req.store, e, month);
            JsonArray grant = new JsonArray();
            for (JsonObject c : approvedRecords(req.store, empid, Json.obj("month", month), ",null,")) {
                JsonObject g = withStandard(req.store, c);
                g.addProperty("score", Math.round(share(c, empid)));
                grant.add(g);
            }
            v.add("czgrant", grant);
            return v;
        }
        // EmpProductionDeatil: the employee of the year and one row per month.
        JsonArray months = new JsonArray();
        int baodi = baodi(req.store, empid);
        for (int m = 1; m <= 12; m++) {
            String p = year + "-" + (m < 10 ? "0" + m : "" + m);
            int score = Math.round(approved(req.store, empid, p));
            months.add(Json.obj("month", p, "czSocrezf", score, "baifenbi", baodi > 0 ? score * 100 / baodi : 0));
        }
        return Json.obj("emp", empValue(req.store, e, year), "czranklist", months);
    }

    /** Departments with their employees' approved value of the month (List<DepartmentEmployee>). */
    static Object teamValue(Req req) {
        JsonObject o = req.bodyObject();
        String month = month(Json.str(o, "month", Store.today()));
        String dept = Json.str(o, "department", "");
        JsonArray out = new JsonArray();
        for (JsonObject d : req.store.ofCompany("departments", req.user)) {
            if (!Json.blank(dept) && !dept.equals(Json.str(d, "departmentid"))) continue;
            JsonArray emps = new JsonArray();
            for (JsonObject e : req.store.find("employees", Json.obj("department", Json.str(d, "departmentid"))))
                emps.add(empValue(req.store, e, month));
            out.add(Json.obj("id", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname"), "list", emps));
        }
        return out;
    }

    /** ProductionRankResultVo: my rank and the page of employees ordered by approved value. */
    static Object rank(Req req) {
        JsonObject o = req.bodyObject();
        // counted in the filter's period (ScoreHandler.inPeriod): month (the first load: today), year, quarter, starttime–endtime, none for 总产值
        String period = month(Json.str(o, "month", ""));
        // the filter's departments (ids), categories (大类 names) and 自定义 people (empid), comma-joined; "null" or none for all
        String dept = "," + Json.str(o, "department", "null") + ",", types = "," + Json.str(o, "jktypename", "null") + ",";
        String people = Json.str(o, "empid", "");
        final Map<String, Float> values = new LinkedHashMap<String, Float>();
        List<JsonObject> emps = new ArrayList<JsonObject>();
        for (JsonObject e : req.store.ofCompany("employees", req.user)) {
            // only those the app ranks (ranking "1", as ProductionRankActivity decides)
            if (!"1".equals(Json.str(e, "ranking")) || !dept.equals(",null,") && !dept.contains("," + Json.str(e, "department") + ",")
                    || !Json.blank(people) && !ApplyHandler.in(people, Json.str(e, "employeeid"))) continue;
            emps.add(e);
            values.put(Json.str(e, "employeeid"), approved(req.store, Json.str(e, "employeeid"), o, types));
        }
        Collections.sort(emps, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Float.compare(values.get(Json.str(b, "employeeid")), values.get(Json.str(a, "employeeid")));
            }
        });
        JsonArray rows = new JsonArray();
        String me = Json.str(req.user, "employeeid");
        JsonObject my = Json.obj("ranks", "0", "coutFen", "0");
        for (int i = 0; i < emps.size(); i++) {
            JsonObject e = emps.get(i);
            String id = Json.str(e, "employeeid");
            String v = String.valueOf(Math.round(values.get(id)));
            rows.add(Json.obj("empid", id, "employeename", Json.str(e, "employeename"), "rownum", String.valueOf(i + 1),
                    "czSocrezf", v, "month", period, "department", Json.str(e, "department")));
            if (id.equals(me)) my = Json.obj("ranks", String.valueOf(i + 1), "coutFen", v);
        }
        int page = Math.max(1, (int) Json.num(o, "page", 1));
        return Json.obj("myrank", my, "page", Api.page(rows, page, 20));
    }

    /** One employee's approved records of the period (Page<ProductionRank>). */
    static Object rankDetail(Req req) {
        JsonObject o = req.bodyObject();
        String empid = Json.str(o, "empid", Json.str(req.user, "employeeid"));
        JsonArray rows = new JsonArray();
        JsonObject e = req.store.employee(empid);
        for (JsonObject c : approvedRecords(req.store, empid, o, ",null,"))
            rows.add(Json.obj("empid", empid, "employeename", Json.str(e, "employeename"), "evename", Json.str(c, "eventname"),
                    "remark", Json.str(c, "remark"), "czSocre", String.valueOf((int) share(c, empid)),
                    "operperson", Json.str(c, "operatorid", "").split("\\|")[0], "opertime", Json.str(c, "opertime"), "creattime", Json.str(c, "createtime")));
        int page = Math.max(1, (int) Json.num(o, "page", 1));
        return Api.page(rows, page, 20);
    }
}
