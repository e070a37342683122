// Backend stand-in: schedule, to-do and meeting paths (calendar per day, meeting replies, QR sign-in, comments).
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import server.*;

/**
 * Collection "oaMeets": OaMeet as posted (meetID, meetType "1" to-do / "2" schedule / "3" meeting, empid the
 * creator, empids the shared people / attendees (csv), meetstarttime / meetendtime "yyyy-MM-dd[ HH:mm]",
 * meetStatus "0" open / "1" done / "3" cancelled) plus "people": per attendee {empid, isconfirm "0" not
 * answered / "1" joins / "2" declines, remark, signed "1" + signtime}. "meetComments": Comment.
 */
public class ScheduleHandler extends Handler {

    @Override
    public void register(Router r) {
        r.on("/oameet/addOaMeet.html", req -> {
            JsonObject o = req.bodyObject().deepCopy();
            if (Json.blank(Json.str(o, "content"))) throw Reply.fail("内容不能为空");
            String start = Json.str(o, "meetstarttime", "");
            if (start.isEmpty()) throw Reply.fail("请选择开始时间");
            for (String k : new String[]{"peopleList", "okConfirmList", "noConfirmList", "okSignList", "noSignList", "imgurllist", "page", "oneday"}) o.remove(k);
            JsonObject old = Json.blank(Json.str(o, "meetID")) ? null : req.store.get("oaMeets", "meetID", Json.str(o, "meetID"));
            if (old == null) {
                // a meeting's sponsor is the one picked (the creator by default); other entries are the creator's
                String sponsor = Json.str(o, "empid", "");
                o.addProperty("empid", "3".equals(Json.str(o, "meetType")) && req.store.employee(sponsor) != null ? sponsor : LogbookHandler.me(req));
                o.addProperty("employeeName", Json.str(req.user, "employeename"));
                o.addProperty("createtime", Store.now());
            }
            // the attendees / shared people, keeping the replies of those who stay
            JsonArray people = new JsonArray();
            for (String id : LogbookHandler.csv(Json.str(o, "empids"))) {
                JsonObject was = old == null ? null : person(old, id);
                if (was != null) {
                    people.add(was);
                } else if (req.store.employee(id) != null) {
                    people.add(Json.obj("empid", id, "isconfirm", "0", "signed", "0"));
                    String what = "3".equals(Json.str(o, "meetType")) ? "会议邀请" : "1".equals(Json.str(o, "meetType")) ? "待办共享" : "日程共享";
                    if (Json.blank(Json.str(o, "meetID"))) o.addProperty("meetID", req.store.newId());   // the notice's entry, saved under this id below
                    req.store.notice(id, "1", "0", what, Json.str(req.user, "employeename") + "：" + Json.str(o, "content"), Json.obj("oameet", Json.str(o, "meetID")));
                }
            }
            o.add("people", people);
            JsonObject saved = req.store.save("oaMeets", o, "meetID");
            return Json.str(saved, "meetID");
        });
        r.on("/oameet/listOaMeet.html", req -> {
            // the day's entries of the employee (oneday): his own (type "1") or the schedules / to-dos others shared
            // with him ("2"), both without a type, by start time; without a day (the whole schedule) those starting
            // from meetstarttime's day to meetendtime's, with the content searched
            String me = LogbookHandler.me(req);
            String whose = req.str("type", "");
            String day = req.str("oneday", "");
            String from = req.str("meetstarttime", ""), to = req.str("meetendtime", ""), text = req.str("content", "");
            String type = req.str("meetType", "0");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : req.store.list("oaMeets")) {
                if (!mineOrShared(m, me) || !whose.isEmpty() && "2".equals(whose) != sharedWithMe(m, me)) continue;
                if (!"0".equals(type) && !type.equals(Json.str(m, "meetType"))) continue;
                String start = Json.str(m, "meetstarttime", "");
                if (!day.isEmpty() ? !covers(m, day.substring(0, Math.min(10, day.length())))
                        : from.length() >= 10 && start.compareTo(from.substring(0, 10)) < 0
                        || to.length() >= 10 && start.substring(0, Math.min(10, start.length())).compareTo(to.substring(0, 10)) > 0
                        || !Json.str(m, "content", "").contains(text)) continue;
                out.add(vo(req, m));
            }
            out.sort((a, b) -> Json.str(a, "meetstarttime", "").compareTo(Json.str(b, "meetstarttime", "")));
            return req.paged(out);
        });
        r.on("/oameet/listOaMeetList.html", req -> {
            // the days of the month (of meetstarttime) that hold an entry: the calendar's dots
            String me = LogbookHandler.me(req);
            String month = req.str("meetstarttime", Store.today());
            month = month.length() >= 7 ? month.substring(0, 7) : month;
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject m : req.store.list("oaMeets")) {
                if (!mineOrShared(m, me)) continue;
                for (int d = 1; d <= 31; d++) {
                    String day = month + "-" + (d < 10 ? "0" + d : "" + d);
                    if (covers(m, day)) days.add(day);
                }
            }
            JsonArray a = new JsonArray();
            for (String d : days) a.add(d);
            return a;
        });
        r.on("/oameet/queryOaMeetDetails.html", req -> {
            JsonObject m = meet(req, req.str("meetID"));
            return vo(req, m);
        });
        r.on("/oameet/updateOaStatus.html", req -> {
            // an attendee's reply (isconfirm "1" joins, "2" declines with a reason) or, without isconfirm, the
            // sign-in of the QR code shown at the meeting
            JsonObject m = meet(req, req.str("meetID"));
            String me = LogbookHandler.me(req);
            JsonObject p = person(m, me);
            if (p == null) throw Reply.fail("您不在本次会议的参会人员中");
            if ("3".equals(Json.str(m, "meetStatus"))) throw Reply.fail("会议已取消");
            String confirm = req.str("isconfirm", "");
            if (confirm.isEmpty()) {
                if ("1".equals(Json.str(p, "signed"))) throw Reply.fail("您已签到");
                p.addProperty("signed", "1");
                p.addProperty("signtime", Store.now());
                if ("0".equals(Json.str(p, "isconfirm", "0"))) p.addProperty("isconfirm", "1");
                return "签到成功";
            }
            p.addProperty("isconfirm", confirm);
            p.addProperty("remark", req.str("remark", ""));
            p.addProperty("createtime", Store.now());
            return confirm;
        });
        r.on("/oameet/delOaMeet.html", req -> {
            // the creator deletes a schedule / to-do; a meeting with a reason is cancelled and stays listed
            JsonObject m = meet(req, req.str("meetID"));
            if (!LogbookHandler.me(req).equals(Json.str(m, "empid"))) throw Reply.fail("只有创建人可以删除");
            String reason = req.str("cancleReason", "");
            if ("3".equals(Json.str(m, "meetType")) && !reason.isEmpty()) {
                m.addProperty("meetStatus", "3");
                m.addProperty("cancleReason", reason);
                for (String id : LogbookHandler.csv(Json.str(m, "empids"))) {
                    req.store.notice(id, "1", "0", "会议取消", Json.str(m, "content") + "：" + reason, Json.obj("oameet", Json.str(m, "meetID")));
                }
            } else {
                req.store.remove("oaMeets", "meetID", Json.str(m, "meetID"));
            }
            return Json.str(m, "meetID");
        });
        r.on("/oameet/insertMeetComment.html", req -> {
            JsonObject m = meet(req, req.str("meetid"));
            if (Json.blank(req.str("content"))) throw Reply.fail("请输入评论内容");
            JsonObject c = Json.obj("meetid", Json.str(m, "meetID"), "empid", LogbookHandler.me(req),
                    "empname", Json.str(req.user, "employeename"), "sex", Json.str(req.user, "sex"),
                    "imgurl", Json.str(req.user, "imagepath"), "content", req.str("content"), "createtime", Store.now());
            return Json.str(req.store.add("meetComments", c, "id"), "id");
        });
        r.on("/oameet/selectOaMeetComment.html", req -> req.store.find("meetComments", Json.obj("meetid", req.str("meetid"))));
        // the people a meeting's sponsor or a task's checker is picked from: the company's employees at work
        r.on("/jkapply/listopenEmp.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : req.store.find("employees", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
                if ("0".equals(Json.str(e, "status"))) continue;
                JsonObject c = e.deepCopy();
                c.remove("password");
                out.add(c);
            }
            return out;
        });
    }

    private static JsonObject meet(Req req, String id) {
        JsonObject m = Json.blank(id) ? null : req.store.get("oaMeets", "meetID", id);
        if (m == null) throw Reply.fail("该日程已被删除");
        return m;
    }

    private static JsonObject person(JsonObject m, String emp) {
        if (!m.has("people") || !m.get("people").isJsonArray()) return null;
        for (com.google.gson.JsonElement e : m.getAsJsonArray("people")) {
            if (emp.equals(Json.str(e.getAsJsonObject(), "empid"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean mineOrShared(JsonObject m, String me) {
        return me.equals(Json.str(m, "empid")) || LogbookHandler.csv(Json.str(m, "empids")).contains(me);
    }

    /** A schedule or to-do that another employee shared with him (a meeting he is invited to is his own). */
    private static boolean sharedWithMe(JsonObject m, String me) {
        return !me.equals(Json.str(m, "empid")) && !"3".equals(Json.str(m, "meetType")) && mineOrShared(m, me);
    }

    /** Whether the entry falls on the day (yyyy-MM-dd): between its start and end day, or on a repeat of it. */
    static boolean covers(JsonObject m, String day) {
        String start = Json.str(m, "meetstarttime", "");
        String end = Json.str(m, "meetendtime", start);
        if (start.length() < 10) return false;
        String s = start.substring(0, 10);
        String e = end.length() >= 10 ? end.substring(0, 10) : s;
        if (day.compareTo(s) >= 0 && day.compareTo(e) <= 0) return true;
        if (day.compareTo(s) < 0) return false;
        // repeat rules (RepetitionActivity): "1" every day, "2" every week, "3" every two weeks, "4" every month,
        // "5" every year
        String rule = Json.str(m, "repeatrules", "0");
        try {
            java.time.LocalDate d0 = java.time.LocalDate.parse(s);
            java.time.LocalDate d = java.time.LocalDate.parse(day);
            switch (rule) {
                case "1": return true;
                case "2": return d.getDayOfWeek() == d0.getDayOfWeek();
                case "3": return java.time.temporal.ChronoUnit.DAYS.between(d0, d) % 14 == 0;
                case "4": return d.getDayOfMonth() == d0.getDayOfMonth();
                case "5": return d.getMonthValue() == d0.getMonthValue() && d.getDayOfMonth() == d0.getDayOfMonth();
                default: return false;
            }
        } catch (RuntimeException ex) {
            return false;
        }
    }

    private static JsonObject vo(Req req, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("people");
        JsonObject creator = req.store.employee(Json.str(m, "empid"));
        o.addProperty("userId", Json.str(m, "empid"));
        if (creator != null) {
            o.addProperty("employeeName", Json.str(creator, "employeename"));
            o.addProperty("sexfa", Json.str(creator, "sex"));
            o.addProperty("imgpath", Json.str(creator, "imagepath"));
        }
        JsonArray all = new JsonArray(), ok = new JsonArray(), no = new JsonArray(), signed = new JsonArray(), unsigned = new JsonArray();
        if (m.has("people") && m.get("people").isJsonArray()) {
            for (com.google.gson.JsonElement e : m.getAsJsonArray("people")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject emp = req.store.employee(Json.str(p, "empid"));
                JsonObject row = Json.obj("empid", Json.str(p, "empid"), "isconfirm", Json.str(p, "isconfirm", "0"),
                        "remark", Json.str(p, "remark", ""), "meetID", Json.str(m, "meetID"),
                        "createtime", Json.str(p, "signtime", Json.str(p, "createtime", "")),
                        "empname", emp == null ? "" : Json.str(emp, "employeename"), "sex", emp == null ? "" : Json.str(emp, "sex"),
                        "imgurl", emp == null ? "" : Json.str(emp, "imagepath"), "departmentName", emp == null ? "" : Json.str(emp, "departmentname"));
                all.add(row);
                if ("1".equals(Json.str(p, "isconfirm"))) ok.add(row);
                else no.add(row);
                if ("1".equals(Json.str(p, "signed"))) signed.add(row);
                else unsigned.add(row);
            }
        }
        o.add("peopleList", all);
        o.add("okConfirmList", ok);
        o.add("noConfirmList", no);
        o.add("okSignList", signed);
        o.add("noSignList", unsigned);
        String img = Json.str(m, "imgurl", "");
        JsonArray imgs = new JsonArray();
        for (String s : LogbookHandler.csv(img)) imgs.add(s);
        o.add("imgurllist", imgs);
        // a meeting whose end has passed is over
        if ("3".equals(Json.str(m, "meetType")) && "0".equals(Json.str(m, "meetStatus"))
                && Json.str(m, "meetendtime", "9").compareTo(Store.now().substring(0, 16)) < 0) {
            o.addProperty("meetStatus", "1");
        }
        return o;
    }
}
