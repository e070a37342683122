// Backend stand-in: attendance paths (/atten/*): day records and clock-ins, home counts, rules, groups, statistics, rankings, missed punches, device binding.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups are the collection "kqGroups" (KqGroupVo fields; emp_ids = members; "worktimes" = the day's shifts as
 * ["09:00","18:00"] pairs, default one 09:00-18:00 shift, "次日01:30" on the next day; "typelist" = its Wi-Fi/location clock-in places).
 * Each clock-in is one object of "kqPunches": employeeid, carddate (yyyy-MM-dd), period (the row of the day,
 * 1-based), check_time (yyyy-MM-dd HH:mm:ss), count_flag (2 Wi-Fi, 3 location, 4 outside), dakaname, imgUrl,
 * remark, patch_status ("1" late, "2" early), s_status ("1" by fast clock-in). Records, counts, statistics and rankings are
 * computed from both. A company's cycle shifts are "kqShifts" (ZhouQiWeekDetailVo: schedulingShiftId, schedulingName,
 * cardTimes "1"/"2"/"3" for 2/4/6 clock-ins, details, timestr, enterpriseid); a group scheduled by cycle keeps its
 * attendanceCycleScheduling, whose Shifts name them by id.
 */
public class AttendanceHandler extends Handler {

    @Override
    public void register(Router r) {
        r.on("/atten/attendanceRecord.html", AttendanceHandler::record);
        r.on("/atten/addRecord.html", AttendanceHandler::clockIn);
        r.on("/atten/sys-remind.html", req -> Json.obj("msg", ""));
        // the person's face photo for the attendance devices (上传人脸照片): the path stored on upload ("" before one), its MD5 answered
        r.on("/atten/getFacepic.html", req -> Json.str(req.user, "facepic", ""));
        r.on("/atten/updateMDimag.html", req -> {
            Req.Part p = req.parts.get("file");
            if (p == null || p.bytes.length == 0) throw Reply.fail("没有上传文件");
            req.user.addProperty("facepic", req.store.putFile("face", p.filename, p.contentType, p.bytes));
            return CoreHandler.md5(Json.str(req.user, "facepic"));
        });
        r.on("/atten/indexCount.html", AttendanceHandler::home);
        r.on("/atten/group-rule.html", AttendanceHandler::rule);
        r.on("/atten/querySpeedCard.html", AttendanceHandler::fastSetting);
        r.on("/atten/saveOrUpdateSpeed.html", req -> {
            JsonObject s = fastSettingOf(req.store, me(req));
            Json.merge(s, Json.copy(req.bodyObject()));
            return "保存成功";
        });
        r.on("/atten/indexpeoplelist.html", AttendanceHandler::membersOfDay);

        // statistics
        r.on("/atten/listAttendanceDetails.html", AttendanceHandler::counts);
        r.on("/atten/AttendanceDetails.html", AttendanceHandler::countDetail);
        r.on("/atten/PeoCardAttendanceView.html", AttendanceHandler::monthDays);
        r.on("/atten/checkSpAttendance.html", req -> Json.obj("manager", manager(req.store, req.user) ? 1 : 0));

        // shift calendar
        r.on("/atten/getGroupPlan.html", AttendanceHandler::plan);
        r.on("/atten/SetGroupPlan.html", AttendanceHandler::setPlan);
        r.on("/atten/groupListPB.html", AttendanceHandler::groupHome);
        r.on("/atten/attendance-scheduling-detail.html", req -> {
            JsonObject g = group(req.store, req.str("groupid"));
            return g.has("attendanceCycleScheduling") ? cycleOf(req.store, g) : Json.obj("weekview", g.get("weekview"));
        });

        // rankings
        r.on("/atten/listResultRankearly.html", req -> rank(req, "early"));
        r.on("/atten/listResultRanklate.html", req -> rank(req, "late"));
        r.on("/atten/listResultWorkhard.html", req -> rank(req, "hard"));
        r.on("/atten/listResultRankearlyRanking.html", req -> personalRank(req, "early"));
        r.on("/atten/listResultRanklateRanking.html", req -> personalRank(req, "late"));
        r.on("/atten/listResultWorkhardRanking.html", req -> personalRank(req, "hard"));
        r.on("/atten/resultDetailearly.html", req -> rankDetail(req, "early"));
        r.on("/atten/resultDetaillate.html", req -> rankDetail(req, "late"));
        r.on("/atten/resultDetailworkhard.html", req -> rankDetail(req, "hard"));

        // missed punches
        r.on("/atten/listPatchcardRank.html", AttendanceHandler::lossCards);
        r.on("/atten/MypatchcardRanking.html", AttendanceHandler::myLossCards);
        // the month's employees with missed punches (CardExceptionVo); the message counts them
        r.on("/atten/listPatchcardRankExp.html", req -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject e : req.store.ofCompany("employees", req.user)) {
                JsonObject g = groupOf(req.store, Json.str(e, "employeeid"));
                JsonObject l = g == null ? null : lossOf(req.store, e, month(req), d -> true);
                if (l == null || Json.num(l, "nocardtime", 0) == 0) continue;
                l.addProperty("groupname", Json.str(g, "group_name"));
                out.add(l);
            }
            return new Reply(Reply.SUCCESS, month(req) + "共" + out.size() + "人缺卡", req.paged(out));
        });
        // 缺卡特别提醒: an OA notice (type 5, 考勤卡) to each chosen employee, leading to his missed punches of the month
        r.on("/atten/Nocardnotice.html", req -> {
            for (String id : req.str("empids", "").split(",")) {
                JsonObject e = req.store.employee(id.trim());
                if (e == null) continue;
                int miss = missing(req.store, id.trim(), month(req));
                req.store.notice(id.trim(), "2", "5", "缺卡提醒", "您" + month(req) + "有" + miss + "次缺卡，请及时补卡", Json.obj("noticemonth", month(req)));
            }
            return "提醒已发送";
        });

        // groups
        r.on("/atten/groupList.html", AttendanceHandler::groupHome);
        r.on("/atten/getGroupList.html", req -> req.store.find("kqGroups", null));
        r.on("/atten/group-detail-v2.html", req -> groupDetail(req.store, group(req.store, req.str("groupid"))));
        r.on("/atten/saveOrUpdate.html", AttendanceHandler::saveGroup);
        // before a group's changed work times are saved: the note that asks when they take effect
        r.on("/atten/group-save-or-update-pre.html", req -> "已修改" + Json.str(group(req.store, req.str("groupId", req.str("groupid"))), "group_name")
                + "的考勤时间，请选择生效时间：次月生效或立即生效");
        r.on("/atten/delgroup.html", req -> {
            if (req.store.remove("kqGroups", "groupid", req.str("groupid")) == null) throw Reply.fail("考勤组不存在");
            return "删除成功";
        });
        // a group scheduled by cycle (周期排班): kept with its attendanceCycleScheduling (cycle, start, chosen shifts)
        r.on("/atten/cycle-save-or-update.html", AttendanceHandler::saveGroup);

        // the company's cycle shifts (排班班次), made and changed in the shift editor
        r.on("/atten/list-cycle-shift.html", req -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject s : req.store.ofCompany("kqShifts", req.user)) out.add(shiftVo(req.store, s));
            return out;
        });
        r.on("/atten/show-cycle-scheduling-shift.html", req -> shiftVo(req.store, shift(req)));
        // before a shift is changed: a note to confirm when a group's cycle uses it, else none
        r.on("/atten/update-cycle-shift-pre.html", req -> new Reply(Reply.SUCCESS,
                used(req.store, Json.str(shift(req), "schedulingShiftId")) ? "该班次已被考勤组使用，修改后按新班次考勤，确定修改吗？" : "", null));
        r.on("/atten/cycle-shift-save-or-update.html", req -> {
            JsonObject s = Json.copy(req.bodyObject());
            if (Json.blank(Json.str(s, "schedulingName"))) throw Reply.fail("请输入班次名称");
            if (!Json.blank(Json.str(s, "schedulingShiftId"))) shift(req);
            s.remove("status");
            s.remove("used");
            s.addProperty("enterpriseid", Json.str(req.user, "enterpriseid"));
            // the clock-in times as the list shows them: the editor's timestr "09:00-18:00;" without its last ";"
            s.addProperty("cardTimeList", Json.str(s, "timestr", "").replaceAll(";$", ""));
            return Json.str(req.store.save("kqShifts", s, "schedulingShiftId"), "schedulingShiftId");
        });
        r.on("/atten/delete-cycle-shift.html", req -> {
            String id = Json.str(shift(req), "schedulingShiftId");
            if (used(req.store, id)) throw Reply.fail("该班次已被考勤组使用，不能删除");
            req.store.remove("kqShifts", "schedulingShiftId", id);
            return "删除成功";
        });
        r.on("/atten/peoplesManager.html", AttendanceHandler::people);
        // 新建考勤组权限: the company's people by department to pick from; the chosen ones kept (they may manage attendance)
        r.on("/atten/getaddpeoplelist.html", req -> byDepartment(company(req)));
        r.on("/atten/updateaddflag.html", req -> {
            req.store.single("kqSettings").addProperty("creators", req.str("empids", ""));
            return "设置成功";
        });
        r.on("/atten/Getholiday.html", req -> req.store.find("holidays", null));

        // devices
        r.on("/atten/saveOrUpdateDevice.html", req -> {
            JsonObject d = Json.copy(req.bodyObject());
            if (Json.blank(Json.str(d, "deviceSeq"))) throw Reply.fail("设备号不能为空");
            JsonObject g = group(req.store, Json.str(d, "groupid"));
            d.addProperty("status", "0");
            d.addProperty("password", String.valueOf(100000 + Math.abs(Json.str(d, "deviceSeq").hashCode()) % 900000));
            req.store.save("kqDevices", d, "deviceSeq");
            // the group's devices (KqGroupVo.deviceList) list it
            JsonArray devices = g.has("deviceList") && g.get("deviceList").isJsonArray() ? g.getAsJsonArray("deviceList") : new JsonArray();
            devices.add(Json.obj("deviceName", Json.str(d, "deviceName"), "deviceSeq", Json.str(d, "deviceSeq"), "status", "0"));
            g.add("deviceList", devices);
            return "绑定成功";
        });
        r.on("/atten/getPassword.html", req -> {
            JsonObject d = req.store.get("kqDevices", "deviceSeq", req.str("deviceSeq"));
            if (d == null) throw Reply.fail("设备未绑定");
            return Json.str(d, "password");
        });

        // correcting a punch (KqClockChangeActivity): an application of type "9" (timeType "XGBC", the 申请审批 lists
        // open it) with its operator and the row's scheduled times; without review (theirAudit "1") the punch of
        // that row takes the new time and state at once, else when the last approver passes it (审核中 till then)
        r.on("/sp/addSpAttendanceCardtime.html", req -> {
            JsonObject c = kqChange(req, "XGBC");
            if ("2".equals(Json.str(c, "auditStatus"))) applyChange(req.store, c);
            return "提交成功";
        });
        r.on("/sp/updateSpAttendanceCardtime.html", req -> updateKqChange(req));

        // the map service's reverse geocoder (DhTools.startGpsLocation asks api.tianditu.gov.cn/geocoder; answered here
        // where the device's network routes that host to this server), in its own shape {status, msg, result}
        r.open("/geocoder", req -> {
            JsonObject result = geocode(req.store, req.str("postStr", "{}"));
            return new Reply(0, "ok", result) {
                @Override
                public JsonObject toJson() {
                    JsonObject o = Json.obj("status", 0, "msg", "ok");
                    o.add("result", result);
                    return o;
                }
            };
        });

        // changing an employee's days attended of a month (KqChangeActivity, AddOrUpdateKqChange: operate add/reduce,
        // params modify_day, modify_hour, month): an application of type "9" (timeType "SQTS"); without review
        // (theirAudit "1") it counts at once, else once its last approver passes it (审核中 till then)
        r.on("/sp/addSpAttendanceWorkday.html", req -> {
            kqChange(req, "SQTS");
            return "提交成功";
        });
        r.on("/sp/updateSpAttendanceWorkday.html", req -> updateKqChange(req));

        r.count("cardCounts", (store, user) -> 0);
    }

    /** The point (postStr {"lon", "lat"}) named after the nearest clock-in place of the company's groups: its name,
     * the direction and the metres from it. */
    static JsonObject geocode(Store store, String postStr) {
        JsonObject at = Json.parse(postStr).getAsJsonObject(), out = new JsonObject();
        double lat = Json.num(at, "lat", 0), lon = Json.num(at, "lon", 0);
        JsonObject near = null;
        double best = Double.MAX_VALUE, nLat = 0, nLon = 0;
        for (JsonObject g : store.list("kqGroups")) {
            for (JsonElement e : typelist(g)) {
                JsonObject m = e.getAsJsonObject();
                String[] ll = Json.str(m, "attendance_ip", "").split("\\|");
                if (!"2".equals(Json.str(m, "attendance_type")) || ll.length < 2) continue;
                double d = metres(lat, lon, Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                if (d < best) {
                    best = d;
                    near = m;
                    nLat = Double.parseDouble(ll[0]);
                    nLon = Double.parseDouble(ll[1]);
                }
            }
        }
        String area = Json.str(store.single("enterprise"), "area", "") + Json.str(store.single("enterprise"), "address", "");
        out.add("location", Json.obj("lat", lat, "lon", lon));
        if (near == null) {
            out.addProperty("formatted_address", area);
            out.add("addressComponent", Json.obj("address", area));
            return out;
        }
        String name = Json.str(near, "place_name", Json.str(near, "attendance_name"));
        String dir = Math.abs(lat - nLat) >= Math.abs(lon - nLon) ? (lat >= nLat ? "北" : "南") : (lon >= nLon ? "东" : "西");
        out.addProperty("formatted_address", area + name);
        out.add("addressComponent", Json.obj("address", name, "poi", name, "poi_position", dir, "poi_distance", (int) Math.round(best)));
        return out;
    }

    /** Metres between two points (haversine). */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject me(Req req) {
        return req.user;
    }

    static String empid(Req req) {
        return req.str("empid", req.str("empids", req.str("employeeid", Json.str(req.user, "employeeid"))));
    }

    static boolean in(String ids, String id) {
        return ids != null && id != null && ("," + ids + ",").contains("," + id + ",");
    }

    static JsonObject groupOf(Store store, String empid) {
        for (JsonObject g : store.list("kqGroups")) if (in(Json.str(g, "emp_ids"), empid)) return g;
        return null;
    }

    static JsonObject group(Store store, String groupid) {
        JsonObject g = store.get("kqGroups", "groupid", groupid);
        if (g == null) throw Reply.fail("考勤组不存在");
        return g;
    }

    /** The scheduled start and end ("yyyy-MM-dd HH:mm") of the employee's shift of the row (period) on the day (Params of KqChange). */
    static JsonObject shouldTimes(Store store, String empid, String day, String period) {
        JsonObject g = groupOf(store, empid);
        int shift = Json.blank(period) ? 0 : (Integer.parseInt(period) - 1) / 2 * 2;  // rows 1/2 the first shift, 3/4 the second...
        return Json.obj("card_date", day, "shouldStartTime", at(g, shift, day), "shouldEndTime", at(g, shift + 1, day));
    }

    /** The shift times of a group as written: ["09:00","18:00", ...] (start, end of each shift); a time written
     * "次日01:30" (the app's notation) lies on the day after the attendance day. */
    static List<String> timesAsWritten(JsonObject g) {
        List<String> t = new ArrayList<String>();
        if (g != null && g.has("worktimes") && g.get("worktimes").isJsonArray()) {
            for (JsonElement e : g.getAsJsonArray("worktimes")) t.add(e.getAsString());
        }
        if (t.isEmpty()) {
            t.add("09:00");
            t.add("18:00");
        }
        return t;
    }

    /** The shift times as HH:mm. */
    static List<String> times(JsonObject g) {
        List<String> t = new ArrayList<String>();
        for (String s : timesAsWritten(g)) t.add(s.replace(NEXT_DAY, ""));
        return t;
    }

    static final String NEXT_DAY = "次日";

    static boolean nextDay(JsonObject g, int i) {
        return timesAsWritten(g).get(i).startsWith(NEXT_DAY);
    }

    /** "yyyy-MM-dd HH:mm" of shift time i of the attendance day. */
    static String at(JsonObject g, int i, String day) {
        String d = day;
        if (nextDay(g, i)) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
                c.add(Calendar.DAY_OF_MONTH, 1);
                d = fmt(c.getTime());
            } catch (Exception e) {
                // an unreadable day stays as it is
            }
        }
        return d + " " + times(g).get(i);
    }

    static boolean workday(JsonObject g, String day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            String[] k = {"sunday_time", "monday_time", "tuesday_time", "wednesday_time", "thursday_time", "friday_time", "saturday_time"};
            return !"0".equals(Json.str(g, k[c.get(Calendar.DAY_OF_WEEK) - 1], "1"));
        } catch (Exception e) {
            return true;
        }
    }

    static List<JsonObject> punches(Store store, String empid, String day) {
        return store.find("kqPunches", Json.obj("employeeid", empid, "carddate", day));
    }

    static JsonObject punch(Store store, String empid, String day, String period) {
        for (JsonObject p : punches(store, empid, day)) if (period.equals(Json.str(p, "period"))) return p;
        return null;
    }

    /** The records of the collection that hold every key of the filter with its value (a plain find also passes a
     * record that lacks a key: another kind of application). */
    static List<JsonObject> having(Store store, String name, JsonObject filter) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : store.find(name, filter)) if (o.keySet().containsAll(filter.keySet())) out.add(o);
        return out;
    }

    static String day(String s) {
        return s == null || s.length() < 10 ? Store.today() : s.substring(0, 10);
    }

    // ---------------------------------------------------------------- the day's record and clock-in

    /** The day's rows of the user, or of "empid" (KqRecordActivity); a manager of the group gets the button to correct
     * a row of a past day or a punched row (cardTimeBtnStr), 审核中 while a correction of it awaits review. */
    static Object record(Req req) {
        String empid = req.str("empid", Json.str(req.user, "employeeid"));
        JsonObject g = groupOf(req.store, empid);
        if (g == null) throw Reply.fail(2, "您还未加入考勤组，请联系管理员");
        String day = day(req.str("create_time"));
        List<String> t = times(g);
        JsonArray cards = new JsonArray();
        boolean work = workday(g, day);
        for (int i = 0; i < t.size(); i++) {
            JsonObject c = Json.obj("period", String.valueOf(i + 1), "should_start_time", t.get(i), "should_start_time_status", nextDay(g, i) ? "1" : "0",
                    "intervalSwitch", "-1", "status", work ? "1" : "2");
            // the row's window (allow_start_time … middle_time): from the time before it (the first from the group's
            // earliest clock-in) to the time after it (the last to the group's latest clock-out)
            c.addProperty("allow_start_time", i == 0 ? Json.str(g, "allow_start_time", "00:00") : t.get(i - 1));
            c.addProperty("allow_start_time_status", i > 0 && nextDay(g, i - 1) ? "1" : "0");
            boolean last = i == t.size() - 1;
            c.addProperty("middle_time", last ? Json.str(g, "allow_end_time", "23:59") : t.get(i + 1));
            c.addProperty("middle_time_status", nextDay(g, last ? i : i + 1) ? "1" : "0");
            JsonObject p = punch(req.store, empid, day, String.valueOf(i + 1));
            if (p != null) {
                c.addProperty("startTime", Json.str(p, "check_time"));
                c.addProperty("dakanameone", Json.str(p, "count_flag", "3") + "|" + Json.str(p, "dakaname", ""));
                c.addProperty("imgUrl", Json.str(p, "imgUrl"));
                c.addProperty("remark", Json.str(p, "remark"));
                c.addProperty("patch_status", Json.str(p, "patch_status", "0"));
            }
            c.addProperty("s_status", p == null ? "0" : Json.str(p, "s_status", "0"));
            // the row's state: "0" not punched (缺卡 once its window is over), "1" punched
            c.addProperty("c_status", p == null ? "0" : "1");
            if (managerOf(g, req.user) && work && (p != null || day.compareTo(Store.today()) < 0)) {
                boolean pending = false;
                for (JsonObject x : req.store.find("applies", Json.obj("modifiedEmpId", empid, "timeType", "XGBC", "auditStatus", "1"))) {
                    JsonObject q = x.getAsJsonObject("params");
                    if (day.equals(Json.str(q, "card_date")) && String.valueOf(i + 1).equals(Json.str(q, "period"))) pending = true;
                }
                c.addProperty("cardTimeBtnStr", pending ? "审核中" : "修改");
                c.addProperty("cardTimeBtn", pending ? "disable" : "enable");
            }
            cards.add(c);
        }
        JsonObject vo = Json.obj("groupid", Json.str(g, "groupid"), "groupname", Json.str(g, "group_name"),
                "systime", Store.now(), "flag", true, "deviceFlag", false,
                "isoutemp", in(Json.str(g, "outAttendanceEmp"), empid) ? "0" : "1", "schedulingMethod", "1");
        vo.add("types", typelist(g));
        vo.add("cardlist", cards);
        // the answer's message is the day's warning (AttendanceVo.dayWarning)
        return new Reply(Reply.SUCCESS, work ? "" : "今天是休息日", vo);
    }

    static JsonArray typelist(JsonObject g) {
        return g.has("typelist") && g.get("typelist").isJsonArray() ? g.getAsJsonArray("typelist") : new JsonArray();
    }

    /** A clock-in: inside a Wi-Fi or place of the group (count_flag 2/3), or outside (4, needs a photo and the
     * group's permission). Late when after the shift start, early when before the shift end. */
    static Object clockIn(Req req) {
        String empid = Json.str(req.user, "employeeid");
        JsonObject g = groupOf(req.store, empid);
        if (g == null) throw Reply.fail(2, "您还未加入考勤组，请联系管理员");
        String period = req.str("type");
        List<String> t = times(g);
        int idx;
        try {
            idx = Integer.parseInt(period) - 1;
        } catch (Exception e) {
            throw Reply.fail("打卡时段有误");
        }
        if (idx < 0 || idx >= t.size()) throw Reply.fail("打卡时段有误");
        String flag = req.str("count_flag", "3");
        if ("4".equals(flag)) {
            if (Json.blank(req.str("imgUrl"))) throw Reply.fail("外勤打卡请上传照片");
            JsonObject refused = outsideRefused(req.store, g, empid);
            if (refused != null) return refused;
        } else if ("2".equals(flag)) {
            boolean ok = false;
            for (JsonElement e : typelist(g)) {
                JsonObject m = e.getAsJsonObject();
                String ip = req.str("ip", "");
                if ("1".equals(Json.str(m, "attendance_type")) && ip.length() > 2
                        && Json.str(m, "attendance_ip", "").contains(ip.substring(0, ip.length() - 2))) ok = true;
            }
            if (!ok) throw Reply.fail("当前Wi-Fi不是考勤Wi-Fi");
        }
        String day = day(req.str("carddate"));
        String time = seconds(req.str("check_time", Store.now()));
        JsonObject p = punch(req.store, empid, day, period);
        if (p == null) p = req.store.add("kqPunches", Json.obj("employeeid", empid, "carddate", day, "period", period), "id");
        p.addProperty("check_time", time);
        p.addProperty("count_flag", flag);
        p.addProperty("dakaname", req.str("dakaname", ""));
        p.addProperty("imgUrl", req.str("imgUrl"));
        p.addProperty("remark", req.str("remark"));
        p.addProperty("s_status", req.str("s_status", "0"));
        p.addProperty("groupid", Json.str(g, "groupid"));
        // late / early against the shift time on its own day (a 次日 time is on the day after)
        String when = time.length() >= 16 ? time.substring(0, 16) : "";
        String shift = at(g, idx, day);
        boolean start = idx % 2 == 0;
        String status = start ? (when.compareTo(shift) > 0 ? "1" : "0") : (when.compareTo(shift) < 0 ? "2" : "0");
        p.addProperty("patch_status", status);
        p.addProperty("minutes", minutes(when, shift));
        String msg = "1".equals(status) ? "打卡成功，您迟到了" : "2".equals(status) ? "打卡成功，您早退了" : "打卡成功";
        return Json.obj("id", Json.str(p, "id"), "msg", msg, "type", status, "outAttendanceStatus", "4".equals(flag) ? "1" : "0");
    }

    /** Outside clock-ins: the group's outside members (outAttendanceEmp) any time, the others only within an approved
     * 外出/出差 application (applies spType "3"/"4" from beginTime to endTime); else KqCheckVo outAttendanceStatus "2"
     * (none filed) or "3" (one not yet approved: its type and id). */
    static JsonObject outsideRefused(Store store, JsonObject g, String empid) {
        if (in(Json.str(g, "outAttendanceEmp"), empid)) return null;
        String now = Store.now();
        JsonObject pending = null;
        for (JsonObject a : store.find("applies", Json.obj("employeeid", empid))) {
            String sp = Json.str(a, "spType");
            if (!"3".equals(sp) && !"4".equals(sp) || now.compareTo(Json.str(a, "beginTime", "")) < 0 || now.compareTo(Json.str(a, "endTime", "")) > 0) continue;
            if ("2".equals(Json.str(a, "auditStatus"))) return null;
            if ("1".equals(Json.str(a, "auditStatus"))) pending = a;
        }
        return pending == null ? Json.obj("outAttendanceStatus", "2")
                : Json.obj("outAttendanceStatus", "3", "type", Json.str(pending, "spType"), "id", Json.str(pending, "id"));
    }

    /** The hours of a working day: the group's shifts from start to end (8 when it has none). */
    static double hoursOfDay(JsonObject g) {
        List<String> t = times(g);
        double h = 0;
        for (int i = 0; i + 1 < t.size(); i += 2) {
            int m = minutes("2000-01-01 " + t.get(i), (nextDay(g, i + 1) ? "2000-01-02 " : "2000-01-01 ") + t.get(i + 1));
            h += m / 60.0;
        }
        return h <= 0 ? 8 : h;
    }

    /** What the form to change an employee's days attended of a month starts from (Params of KqChange): the days due,
     * the days attended (also as the snapshot shown) and the hours of a day. */
    static JsonObject workdayParams(Store store, String empid, String month) {
        JsonObject e = store.employee(empid);
        JsonObject c = countOf(store, e, month);
        return Json.obj("month", month, "yinqingDay", (int) Json.num(c, "shoulddate", 0), "shiqingDay", Json.num(c, "realDays", 0),
                "snapshotShiqingDay", Json.str(c, "realDays"), "avgHour", hoursOfDay(groupOf(store, empid)));
    }

    /** A time as the server keeps it: "yyyy-MM-dd HH:mm:ss" (the app sends it to the minute). */
    static String seconds(String time) {
        return time != null && time.length() == 16 ? time + ":00" : time;
    }

    /** Minutes between two "yyyy-MM-dd HH:mm" times. */
    static int minutes(String a, String b) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return (int) Math.abs((f.parse(a).getTime() - f.parse(b).getTime()) / 60000);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- home, rules, fast clock-in

    static boolean manager(Store store, JsonObject user) {
        if ("1".equals(Json.str(user, "ismanagerPeople")) || in(Json.str(store.single("kqSettings"), "creators"), Json.str(user, "employeeid"))) return true;
        for (JsonObject g : store.list("kqGroups")) {
            if (in(Json.str(g, "rule_manager_ids"), Json.str(user, "employeeid")) || Json.str(user, "employeeid").equals(Json.str(g, "create_emp_id")))
                return true;
        }
        return false;
    }

    /** A manager of this group: its rule managers, its creator, or a company manager. */
    static boolean managerOf(JsonObject g, JsonObject user) {
        String me = Json.str(user, "employeeid");
        return "1".equals(Json.str(user, "ismanagerPeople")) || in(Json.str(g, "rule_manager_ids"), me) || me.equals(Json.str(g, "create_emp_id"));
    }

    /** A 考勤修改 (AddOrUpdateKqChange) kept as an application of type "9" (ApplyHandler.add: the employee corrected,
     * its operator, approvers): its params keep what the form showed when it was sent (the row's scheduled times,
     * the month's days attended, operate) and, of the days attended, the days it adds or takes. */
    static JsonObject kqChange(Req req, String timeType) {
        JsonObject b = req.bodyObject(), q = b.getAsJsonObject("params");
        String empid = Json.str(b, "modifiedEmpId");
        if (Json.blank(empid) || q == null) throw Reply.fail("请选择修改人员");
        JsonObject at = "XGBC".equals(timeType) ? shouldTimes(req.store, empid, Json.str(q, "card_date"), Json.str(q, "period"))
                : workdayParams(req.store, empid, Json.str(q, "month", Store.today().substring(0, 7)));
        for (String k : at.keySet()) if (!q.has(k)) q.add(k, at.get(k));
        if (b.has("operate")) q.add("operate", b.get("operate"));
        b.addProperty("timeType", timeType);
        days(req.store, b);
        return req.store.get("applies", "id", (String) ApplyHandler.add(req, "9"));
    }

    /** The days attended that a change of them adds (negative: takes), in days of the group's working hours. */
    static void days(Store store, JsonObject c) {
        JsonObject q = c.getAsJsonObject("params");
        double days = Json.num(q, "modify_day", 0) + Json.num(q, "modify_hour", 0) / hoursOfDay(groupOf(store, Json.str(c, "modifiedEmpId")));
        c.addProperty("days", "reduce".equals(Json.str(c, "operate")) ? -days : days);
        c.addProperty("month", Json.str(q, "month", ""));
    }

    /** Its operator edits a pending 考勤修改 (spId): remark, photos, the new time or days. */
    static Object updateKqChange(Req req) {
        JsonObject c = req.store.get("applies", "id", req.str("spId"));
        if (c == null) throw Reply.fail("申请不存在或已删除");
        if (!"1".equals(Json.str(c, "auditStatus"))) throw Reply.fail("申请已审批，不能修改");
        JsonObject b = req.bodyObject();
        for (String k : new String[]{"describe", "image", "operate"}) if (b.has(k)) c.add(k, b.get(k));
        if (b.has("params") && b.get("params").isJsonObject()) Json.merge(c.getAsJsonObject("params"), b.getAsJsonObject("params"));
        if (c.has("operate")) c.getAsJsonObject("params").add("operate", c.get("operate"));
        days(req.store, c);
        return "修改成功";
    }

    /** A correction (AddOrUpdateKqChange: params card_date, period, new_card_time, new_status) put into the punches. */
    static void applyChange(Store store, JsonObject c) {
        JsonObject q = c.getAsJsonObject("params");
        String empid = Json.str(c, "modifiedEmpId"), day = Json.str(q, "card_date"), period = Json.str(q, "period");
        JsonObject g = groupOf(store, empid);
        if (g == null || Json.blank(day) || Json.blank(period)) throw Reply.fail("考勤记录不存在");
        JsonObject p = punch(store, empid, day, period);
        if (p == null) p = store.add("kqPunches", Json.obj("employeeid", empid, "carddate", day, "period", period, "count_flag", "3", "dakaname", ""), "id");
        String time = Json.str(q, "new_card_time", "");
        p.addProperty("check_time", seconds(time));
        String st = Json.str(q, "new_status");
        p.addProperty("patch_status", "late".equals(st) ? "1" : "leave_early".equals(st) ? "2" : "0");
        int i = Integer.parseInt(period) - 1;
        p.addProperty("minutes", i < times(g).size() && time.length() >= 16 ? minutes(time.substring(0, 16), at(g, i, day)) : 0);
        p.addProperty("groupid", Json.str(g, "groupid"));
    }

    static Object home(Req req) {
        String day = day(req.str("create_time"));
        int chu = 0, chi = 0, zao = 0;
        for (JsonObject p : req.store.find("kqPunches", Json.obj("carddate", day, "period", "1"))) {
            chu++;
            if ("1".equals(Json.str(p, "patch_status"))) chi++;
            else zao++;
        }
        String me = Json.str(req.user, "employeeid");
        int patched = req.store.find("applies", Json.obj("spType", "7", "employeeid", me)).size();
        boolean m = manager(req.store, req.user);
        JsonObject g = groupOf(req.store, me);
        return Json.obj("chu", String.valueOf(chu), "chi", String.valueOf(chi), "zao", String.valueOf(zao),
                "dakaFlag", g != null, "attendance_punchadd", m, "attendance_punchedit", m,
                "number", String.valueOf(patched), "number2", String.valueOf(missing(req.store, me, day.substring(0, 7))),
                "shortcut_card", g == null ? "0" : Json.str(g, "shortcut_card", "0"));
    }

    /** Clock times of past workdays of the month with neither a punch nor an approved 补卡. */
    static int missing(Store store, String empid, String month) {
        return missing(store, empid, month, d -> true);
    }

    /** The same of the month's days in scope. */
    static int missing(Store store, String empid, String month, java.util.function.Predicate<String> scope) {
        JsonObject g = groupOf(store, empid);
        if (g == null) return 0;
        int n = 0;
        for (String d : days(month)) {
            if (d.compareTo(Store.today()) >= 0) break;
            if (!workday(g, d) || !scope.test(d)) continue;
            for (int i = 1; i <= times(g).size(); i++)
                if (punch(store, empid, d, String.valueOf(i)) == null && !"2".equals(Json.str(patchOf(store, empid, d, i), "auditStatus"))) n++;
        }
        return n;
    }

    static List<String> days(String month) {
        List<String> out = new ArrayList<String>();
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
            int m = c.get(Calendar.MONTH);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            while (c.get(Calendar.MONTH) == m) {
                out.add(f.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (Exception e) {
            // an unreadable month has no days
        }
        return out;
    }

    static Object rule(Req req) {
        String gid = req.str("groupId", req.str("groupid"));
        JsonObject g = Json.blank(gid) ? groupOf(req.store, Json.str(req.user, "employeeid")) : group(req.store, gid);
        if (g == null) throw Reply.fail(2, "您还未加入考勤组，请联系管理员");
        List<String> t = times(g);
        StringBuilder work = new StringBuilder();
        for (int i = 0; i + 1 < t.size(); i += 2) work.append(work.length() > 0 ? "，" : "").append(t.get(i)).append("-").append(t.get(i + 1));
        JsonObject at = new JsonObject();
        at.add("workTime", Json.obj("detail", work.toString()));
        at.add("clockSettings", Json.obj("detail", "迟到" + Json.str(g, "latecontrol", "0") + "分钟内不算迟到，早退" + Json.str(g, "leavecontrol", "0") + "分钟内不算早退"));
        JsonObject vo = Json.obj("group_name", Json.str(g, "group_name"), "out_attendance", Json.str(g, "out_attendance"),
                "allow_start_time", Json.str(g, "allow_start_time", "00:00"), "allow_end_time", Json.str(g, "allow_end_time", "23:59"));
        vo.add("groupRuleTime", Json.obj("attendanceTime", at));
        vo.add("typelist", typelist(g));
        vo.add("rulelist", g.has("rulelist") ? g.get("rulelist") : new JsonArray());
        vo.add("weekview", new JsonArray());
        vo.add("outAttendanceEmpList", members(req.store, Json.str(g, "outAttendanceEmp")));
        return vo;
    }

    static JsonObject fastSettingOf(Store store, JsonObject user) {
        String empid = Json.str(user, "employeeid");
        JsonObject s = store.get("kqFastSettings", "empid", empid);
        if (s == null) {
            s = store.add("kqFastSettings", Json.obj("empid", empid, "empname", Json.str(user, "employeename"),
                    "orgid", Json.str(user, "enterpriseid"), "create_time", Store.now(),
                    "shortcutCardEmpOn", "0", "shortcutCardEmpOff", "0",
                    // minutes before / after the shift's start and end
                    "clockonBegintime", "30", "clockonEndtime", "0", "speedonBegintime", "30", "speedonEndtime", "0", "speedonSwitch", "0",
                    "clockoffBegintime", "0", "clockoffEndtime", "30", "speedoffBegintime", "0", "speedoffEndtime", "30", "speedoffSwitch", "0"), "empid");
        }
        return s;
    }

    static Object fastSetting(Req req) {
        return fastSettingOf(req.store, req.user);
    }

    /** Members of the day (oneday) by kind: type "1" early (on time), "2" present, "3" late (EarlyOrLateVo). */
    static Object membersOfDay(Req req) {
        String day = day(req.str("oneday", req.str("create_time")));
        String kind = req.str("type", "1");
        JsonArray out = new JsonArray();
        for (JsonObject p : req.store.find("kqPunches", Json.obj("carddate", day, "period", "1"))) {
            boolean late = "1".equals(Json.str(p, "patch_status"));
            if ("3".equals(kind) && !late || "1".equals(kind) && late) continue;
            JsonObject e = req.store.employee(Json.str(p, "employeeid"));
            if (e == null) continue;
            int min = (int) Json.num(p, "minutes", 0);
            out.add(Json.obj("employeeid", Json.str(e, "employeeid"), "employeename", Json.str(e, "employeename"),
                    "departmentname", Json.str(e, "departmentname"), "sex", Json.str(e, "sex"), "url", Json.str(e, "imagepath", ""),
                    "start_time", Json.str(p, "check_time"), "arrive_early_time", late ? 0 : min, "arrive_later_time", late ? min : 0,
                    "count", String.valueOf(points(req.store, Json.str(e, "employeeid"), late ? "late" : "early", min))));
        }
        return out;
    }

    // ---------------------------------------------------------------- statistics

    static String month(Req req) {
        String m = req.str("month", req.str("create_time", day(req.str("oneday"))));
        return m.length() >= 7 ? m.substring(0, 7) : Store.today().substring(0, 7);
    }

    static JsonObject countOf(Store store, JsonObject e, String month) {
        String empid = Json.str(e, "employeeid");
        JsonObject g = groupOf(store, empid);
        int should = 0, real = 0, late = 0, lateMin = 0, early = 0, earlyMin = 0, outside = 0;
        for (String d : days(month)) {
            if (g == null || d.compareTo(Store.today()) > 0 || !workday(g, d)) continue;
            should++;
            List<JsonObject> ps = punches(store, empid, d);
            if (!ps.isEmpty()) real++;
            for (JsonObject p : ps) {
                if ("4".equals(Json.str(p, "count_flag"))) outside++;
                if ("1".equals(Json.str(p, "patch_status"))) {
                    late++;
                    lateMin += (int) Json.num(p, "minutes", 0);
                } else if ("2".equals(Json.str(p, "patch_status"))) {
                    early++;
                    earlyMin += (int) Json.num(p, "minutes", 0);
                }
            }
        }
        int patched = patched(store, empid, month, d -> true);
        int[] hard = new int[2];
        for (Map.Entry<String, int[]> h : ranking(store, "hard", p -> Json.str(p, "carddate", "").startsWith(month)))
            if (h.getKey().equals(empid)) hard = h.getValue();
        double realDays = real;
        for (JsonObject c : having(store, "applies", Json.obj("modifiedEmpId", empid, "timeType", "SQTS", "month", month, "auditStatus", "2")))
            realDays += Json.num(c, "days", 0);
        int leaves = 0;  // the approved leave (请假) begun in the month: 请假次数 and its days
        double leaveDays = 0;
        for (JsonObject a : store.find("applies", Json.obj("spType", "1", "employeeid", empid, "auditStatus", "2")))
            if (Json.str(a, "beginTime", "").startsWith(month)) {
                leaves++;
                leaveDays += Json.num(a, "vacDate", 0) + Json.num(a, "vacTime", 0) / ApplyHandler.DAY_HOURS;
            }
        return Json.obj("employeeid", empid, "employeename", Json.str(e, "employeename"), "jobnumber", Json.str(e, "jobnumber"),
                "departmentname", Json.str(e, "departmentname"), "name", Json.str(e, "employeename"), "sex", Json.str(e, "sex"),
                "url", Json.str(e, "imagepath", ""), "shoulddate", String.valueOf(should), "datenumb", String.valueOf(real),
                "realdate", String.valueOf(real), "realDays", String.valueOf(realDays), "latecount", lateMin, "latenumb", late, "latetime", late,
                "leavecount", earlyMin, "leavetime", early, "nocardnumb", missing(store, empid, month) + patched, "patchnumb", String.valueOf(patched), "patchcard", patched,
                "workhardnumb", String.valueOf(hard[1]), "outcardnumb", outside, "vocationnumb", String.valueOf(leaveDays), "vocationtime", leaves, "workhard", String.valueOf(hard[1]),
                "setAttendanceGroup", g == null ? 0 : 1, "attendanceGroupTip", g == null ? "未加入考勤组" : "");
    }

    static Object counts(Req req) {
        String month = month(req);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject e : req.store.ofCompany("employees", req.user)) {
            JsonObject g = groupOf(req.store, Json.str(e, "employeeid"));
            if (g == null) continue;
            String dept = req.str("departmentid", req.str("departId"));
            if (!Json.blank(dept) && !in(dept, Json.str(e, "department"))) continue;
            if (!Json.blank(req.str("groupid")) && !in(req.str("groupid"), Json.str(g, "groupid"))) continue;
            if (!Json.blank(req.str("querystr")) && !Json.str(e, "employeename", "").contains(req.str("querystr").trim())) continue;
            out.add(countOf(req.store, e, month));
        }
        // the one order KqCountFragment sends: "1" most first, "0" fewest first (勤奋指数, 迟到次数, 迟到分钟, 请假次数, 缺卡次数)
        for (String[] s : new String[][]{{"workhardup", "workhardnumb"}, {"latetime", "latetime"}, {"latenumb", "latecount"}, {"vocationtime", "vocationtime"}, {"nocardnumb", "nocardnumb"}}) {
            int dir = "1".equals(req.str(s[0])) ? -1 : "0".equals(req.str(s[0])) ? 1 : 0;
            if (dir != 0) out.sort((a, b) -> dir * Double.compare(Json.num(a, s[1], 0), Json.num(b, s[1], 0)));
        }
        return req.paged(out);
    }

    static Object countDetail(Req req) {
        JsonObject e = req.store.employee(empid(req));
        if (e == null) throw Reply.fail("员工不存在");
        JsonObject c = countOf(req.store, e, month(req));
        // his place in 勤奋榜 (the list's workhardnumb is his 勤奋指数)
        List<Map.Entry<String, int[]>> hard = ranking(req, "hard");
        for (int i = 0; i < hard.size(); i++) if (hard.get(i).getKey().equals(Json.str(e, "employeeid"))) c.addProperty("workhardnumb", i + 1);
        // the days attended and their 修改 button (管理员已修改，审核中 while a change of them awaits review)
        JsonObject pending = null;
        for (JsonObject w : having(req.store, "applies", Json.obj("modifiedEmpId", Json.str(e, "employeeid"), "timeType", "SQTS", "month", month(req), "auditStatus", "1")))
            pending = w;
        String state = pending == null ? "修改" : "管理员已修改，审核中";
        c.add("workday", Json.obj("realDays", Json.str(c, "realDays"), "workday_str", state, "workday_day", pending == null ? "" : state,
                "workday_btn", pending == null ? "enable" : "disable", "workday_day_str", "", "spId", pending == null ? "" : Json.str(pending, "id")));
        return c;
    }

    /** The month's days of one employee (KqRecordDateVo): cardstatus "1" all punched, "2" missing punches. */
    static Object monthDays(Req req) {
        String empid = empid(req);
        JsonObject g = groupOf(req.store, empid);
        JsonArray out = new JsonArray();
        for (String d : days(month(req))) {
            boolean work = g != null && workday(g, d);
            int n = punches(req.store, empid, d).size();
            String status = !work ? "2" : d.compareTo(Store.today()) > 0 ? "0" : (n >= times(g).size() ? "1" : "2");
            out.add(Json.obj("day", d, "statype", d.compareTo(Store.today()) < 0 ? "1" : "2", "cardstatus", status,
                    "status", work ? "1" : "2", "errorCard", work && n < times(g).size() && d.compareTo(Store.today()) < 0 ? "1" : "0",
                    "schedulingShiftId", work ? "1" : "0", "schedulingShiftName", work ? "正常班" : "休息"));
        }
        return out;
    }

    // ---------------------------------------------------------------- shift calendar

    static Object plan(Req req) {
        JsonObject g = group(req.store, req.str("groupid"));
        String month = month(req);
        JsonObject saved = req.store.get("kqPlans", "key", Json.str(g, "groupid") + "/" + month);
        JsonArray list = new JsonArray();
        for (String d : days(month)) {
            JsonObject p = null;
            if (saved != null) {
                for (JsonElement x : saved.getAsJsonArray("listplan")) {
                    if (d.equals(Json.str(x.getAsJsonObject(), "date"))) p = Json.copy(x.getAsJsonObject());
                }
            }
            if (p == null) {
                boolean work = workday(g, d);
                p = Json.obj("date", d, "groupid", Json.str(g, "groupid"), "schedulingShiftId", work ? "1" : "0",
                        "schedulingName", work ? "正常班" : "休息", "status", work ? "1" : "2");
            }
            p.addProperty("statype", d.compareTo(Store.today()) < 0 ? "1" : "2");
            list.add(p);
        }
        JsonObject vo = Json.obj("month", month, "holidaynumb", "0", "holidaydays", "", "tiaostr", "",
                "updatename", saved == null ? "" : Json.str(saved, "updatename"), "updatetime", saved == null ? "" : Json.str(saved, "updatetime"));
        vo.add("listplan", list);
        vo.add("Fholidaylist", new JsonArray());
        return vo;
    }

    static Object setPlan(Req req) {
        JsonObject b = req.bodyObject();
        if (!b.has("listplan") || !b.get("listplan").isJsonArray() || b.getAsJsonArray("listplan").size() == 0)
            throw Reply.fail("排班不能为空");
        JsonArray list = b.getAsJsonArray("listplan");
        String gid = null, month = null;
        for (JsonElement x : list) {
            JsonObject p = x.getAsJsonObject();
            if (gid == null) gid = Json.str(p, "groupid");
            if (month == null && Json.str(p, "date") != null) month = Json.str(p, "date").substring(0, 7);
        }
        JsonObject saved = Json.obj("key", gid + "/" + month, "updatename", Json.str(req.user, "employeename"), "updatetime", Store.now());
        saved.add("listplan", list);
        req.store.save("kqPlans", saved, "key");
        return "修改成功";
    }

    // ---------------------------------------------------------------- rankings

    /** early: most on-time first clock-ins; late: most late clock-ins; hard: latest end clock-ins (minutes after
     * the shift end). KqRankVo rows of ranking() (best first, as 第N名 counts), of the range chosen in 排名范围 (departments, groups). */
    static Object rank(Req req, String kind) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (Map.Entry<String, int[]> en : ranking(req, kind))
            if (inRange(req, en.getKey()) && req.store.employee(en.getKey()) != null) out.add(rankRow(req.store, en.getKey(), en.getValue()));
        return req.paged(out);
    }

    /** The punches a ranking counts: those of the days in scope. */
    static boolean inScope(Req req, JsonObject p) {
        return inScope(req, Json.str(p, "carddate", ""));
    }

    /** The days a ranking or list asks for: one day ("oneday"), a ten-day period of a month ("xun" 1/2/3) or a month. */
    static boolean inScope(Req req, String day) {
        if (!Json.blank(req.str("oneday"))) return day.equals(day(req.str("oneday")));
        if (!day.startsWith(month(req))) return false;
        String xun = req.str("xun");
        if (Json.blank(xun)) return true;
        int d = Integer.parseInt(day.substring(8, 10));
        return "1".equals(xun) ? d <= 10 : "2".equals(xun) ? d > 10 && d <= 20 : d > 20;
    }

    /** In the departments ("depart"), attendance groups ("groupid") and people ("empids", 自定义组合范围) a ranking is limited to, when it is. */
    static boolean inRange(Req req, String empid) {
        JsonObject e = req.store.employee(empid);
        JsonObject g = groupOf(req.store, empid);
        return (Json.blank(req.str("depart")) || e != null && in(req.str("depart"), Json.str(e, "department")))
                && (Json.blank(req.str("groupid")) || g != null && in(req.str("groupid"), Json.str(g, "groupid")))
                && (Json.blank(req.str("empids")) || in(req.str("empids"), empid));
    }

    /** Per employee: [times, minutes, points] of on-time first clock-ins (early), late first clock-ins (late) or end
     * clock-ins (hard), best first. */
    static List<Map.Entry<String, int[]>> ranking(Req req, String kind) {
        return ranking(req.store, kind, p -> inScope(req, p));
    }

    /** The same of the punches in scope; 勤奋榜 also holds, at 0, whoever clocked in or out without hard work and every
     * member of an attendance group (his month's 第N名, KqCountDetailVo's workhardnumb, is a number, never 第-名). */
    static List<Map.Entry<String, int[]>> ranking(Store store, String kind, java.util.function.Predicate<JsonObject> scope) {
        Map<String, int[]> by = new LinkedHashMap<String, int[]>();
        if ("hard".equals(kind)) for (JsonObject g : store.list("kqGroups")) for (String id : LogbookHandler.csv(Json.str(g, "emp_ids", ""))) by.put(id, new int[3]);
        for (JsonObject p : store.list("kqPunches")) {
            boolean counted = counts(p, kind);
            if (!scope.test(p) || !counted && !"hard".equals(kind)) continue;
            int[] v = by.get(Json.str(p, "employeeid"));
            if (v == null) by.put(Json.str(p, "employeeid"), v = new int[3]);
            v[0] += counted ? 1 : 0;
            v[1] += counted ? (int) Json.num(p, "minutes", 0) : 0;
            v[2] += counted && !"hard".equals(kind) ? points(store, Json.str(p, "employeeid"), kind, Json.num(p, "minutes", 0)) : 0;
        }
        // 勤奋榜's points by the whole index
        if ("hard".equals(kind)) for (Map.Entry<String, int[]> h : by.entrySet()) h.getValue()[2] = points(store, h.getKey(), kind, h.getValue()[1]);
        List<Map.Entry<String, int[]>> l = new ArrayList<Map.Entry<String, int[]>>(by.entrySet());
        // 勤奋榜 by its index (the minutes), the others by times; ties by the other
        int k = "hard".equals(kind) ? 1 : 0;
        Collections.sort(l, (a, b) -> b.getValue()[k] != a.getValue()[k] ? b.getValue()[k] - a.getValue()[k] : b.getValue()[1 - k] - a.getValue()[1 - k]);
        return l;
    }

    /** Whether a ranking counts the punch: an on-time first clock-in (early), a late one (late), an end clock-in (hard). */
    static boolean counts(JsonObject p, String kind) {
        boolean start = "1".equals(Json.str(p, "period"));
        boolean late = "1".equals(Json.str(p, "patch_status"));
        return "early".equals(kind) ? start && !late : "late".equals(kind) ? start && late : !start && "0".equals(Json.str(p, "patch_status"));
    }

    /** The points (分, A and B together; the screens' labels say 奖分 or 扣分) that the rule of the person's group gives, as
     * KqRuleHomeAdapter reads the group's rulelist: early (rule type 0 早到) and late (1 迟到) by the tier of the minutes n
     * (oneMin–oneMax, twoMin–twoMax, threeMin and over), patch (3 补卡) by the tier of n, the 补卡's place in the month,
     * hard (4 勤奋指数) threeScore for each workhardIndex points of the index n; a rule off (ruleStatus 0) gives none. */
    static int points(Store store, String empid, String kind, double n) {
        JsonObject g = groupOf(store, empid);
        String type = String.valueOf(java.util.Arrays.asList("early", "late", "", "patch", "hard").indexOf(kind));
        if (g == null || !g.has("rulelist") || !g.get("rulelist").isJsonArray()) return 0;
        for (JsonElement x : g.getAsJsonArray("rulelist")) {
            JsonObject r = x.getAsJsonObject();
            if (!type.equals(Json.str(r, "attendanceRuleType")) || Json.num(r, "ruleStatus", 0) != 1) continue;
            double per = Json.num(r, "workhardIndex", 0);
            int times = !"4".equals(type) ? 1 : per > 0 ? (int) (n / per) : 0;
            String tier = "4".equals(type) ? "three" : null;
            for (String t : new String[]{"one", "two", "three"}) {
                double min = Json.num(r, t + "Min", 0), max = "three".equals(t) ? Double.MAX_VALUE : "3".equals(type) ? min + 1 : Json.num(r, t + "Max", 0);
                if (tier == null && n >= min && n < max) tier = t;
            }
            return tier == null ? 0 : times * (int) (Json.num(r, tier + "ScoreA", 0) + Json.num(r, tier + "ScoreB", 0));
        }
        return 0;
    }

    static JsonObject rankRow(Store store, String empid, int[] v) {
        JsonObject e = store.employee(empid);
        return Json.obj("employeeid", empid, "employeename", Json.str(e, "employeename"), "departmentname", Json.str(e, "departmentname"),
                "earlycount", String.valueOf(v[0]), "latecount", String.valueOf(v[0]), "numb", String.valueOf(v[1]),
                "workhard_index", String.valueOf(v[1]), "count", String.valueOf(v[2]));
    }

    /** One employee's place in a ranking (RankPersonalVo) with the ranking's rows as pageList. */
    static Object personalRank(Req req, String kind) {
        String empid = req.str("empids", Json.str(req.user, "employeeid"));
        JsonObject e = req.store.employee(empid);
        if (e == null) throw Reply.fail("员工不存在");
        List<Map.Entry<String, int[]>> l = ranking(req, kind);
        int place = 0;
        int[] mine = new int[3];
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).getKey().equals(empid)) {
                place = i + 1;
                mine = l.get(i).getValue();
            }
            rows.add(rankRow(req.store, l.get(i).getKey(), l.get(i).getValue()));
        }
        JsonObject vo = Json.obj("name", Json.str(e, "employeename"), "departmentname", Json.str(e, "departmentname"),
                "sex", Json.str(e, "sex"), "url", Json.str(e, "imagepath", ""), "count", String.valueOf(mine[2]),
                "ranking", place == 0 ? "-" : String.valueOf(place), "times", String.valueOf(mine[0]),
                "lateorearly", String.valueOf(mine[1]), "workhard_index", String.valueOf(mine[1]));
        vo.add("pageList", req.paged(rows));
        return vo;
    }

    /** One employee's ranking with his clock-ins of the scope (RankDetailVo, list of RankItemVo). */
    static Object rankDetail(Req req, String kind) {
        String empid = req.str("empid", req.str("empids", Json.str(req.user, "employeeid")));
        JsonObject vo = (JsonObject) personalRank(req, kind);
        vo.remove("pageList");
        JsonArray list = new JsonArray();
        for (JsonObject p : req.store.find("kqPunches", Json.obj("employeeid", empid))) {
            if (!inScope(req, p) || !counts(p, kind)) continue;
            boolean late = "1".equals(Json.str(p, "patch_status"));
            int min = (int) Json.num(p, "minutes", 0);
            list.add(Json.obj("empid", empid, "checkDate", Json.str(p, "carddate"), "startTime", Json.str(p, "check_time"),
                    "endTime", Json.str(p, "check_time"), "period", Json.str(p, "period"), "arrive_early_time", late ? 0 : min, "arrive_later_time", late ? min : 0,
                    "workhard_index", String.valueOf(min), "count", points(req.store, empid, kind, min)));
        }
        vo.add("list", list);
        return vo;
    }

    // ---------------------------------------------------------------- missed punches

    /** The approved 补卡 of the employee for the month's days in scope. */
    static int patched(Store store, String empid, String month, java.util.function.Predicate<String> scope) {
        int n = 0;
        for (JsonObject a : ApplyHandler.patches(store, empid, month))
            if ("2".equals(Json.str(a, "auditStatus")) && scope.test(day(Json.str(a, "patchcardtime")))) n++;
        return n;
    }

    /** The 补卡 of the employee for the day's clock time (period 1…n): an approved one, else the latest; null if none. */
    static JsonObject patchOf(Store store, String empid, String day, int period) {
        JsonObject out = null;
        for (JsonObject a : ApplyHandler.patches(store, empid, day))
            if (day.equals(day(Json.str(a, "patchcardtime"))) && String.valueOf(period).equals(Json.str(a, "patchperiod"))
                    && (out == null || !"2".equals(Json.str(out, "auditStatus")))) out = a;
        return out;
    }

    static JsonObject lossOf(Store store, JsonObject e, String month, java.util.function.Predicate<String> scope) {
        String empid = Json.str(e, "employeeid");
        int miss = missing(store, empid, month, scope);
        int patched = 0, lost = 0, nth = 0;  // the approved 补卡 in scope, each by its place in the month (本月第N次补卡)
        for (JsonObject a : ApplyHandler.patches(store, empid, month)) {
            if (!"2".equals(Json.str(a, "auditStatus"))) continue;
            nth++;
            if (scope.test(day(Json.str(a, "patchcardtime")))) {
                patched++;
                lost += points(store, empid, "patch", nth);
            }
        }
        return Json.obj("employeeid", empid, "employeename", Json.str(e, "employeename"), "departmentname", Json.str(e, "departmentname"),
                "sex", Json.str(e, "sex"), "url", Json.str(e, "imagepath", ""), "count", String.valueOf(lost),
                "cardtimenumb", String.valueOf(miss + patched), "cardtime", String.valueOf(patched), "nocardtime", miss);
    }

    static Object lossCards(Req req) {
        String month = month(req);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject e : req.store.ofCompany("employees", req.user)) {
            if (groupOf(req.store, Json.str(e, "employeeid")) == null) continue;
            JsonObject l = lossOf(req.store, e, month, d -> inScope(req, d));
            l.addProperty("nocardtime", String.valueOf(Json.num(l, "nocardtime", 0)).replace(".0", ""));
            out.add(l);
        }
        return req.paged(out);
    }

    static Object myLossCards(Req req) {
        JsonObject e = req.store.employee(empid(req));
        if (e == null) throw Reply.fail("员工不存在");
        JsonObject l = lossOf(req.store, e, month(req), d -> true);
        // one row per missing clock-in of a past workday (LossCardEmpItem): 缺卡, its shift time, pending state
        JsonArray list = new JsonArray();
        String empid = Json.str(e, "employeeid");
        JsonObject g = groupOf(req.store, empid);
        if (g != null) {
            List<String> t = times(g);
            for (String d : days(month(req))) {
                if (d.compareTo(Store.today()) >= 0 || !workday(g, d)) continue;
                for (int i = 0; i < t.size(); i++) {
                    if (punch(req.store, empid, d, String.valueOf(i + 1)) != null) continue;
                    JsonObject patch = patchOf(req.store, empid, d, i + 1);  // its 补卡's state: 0 未补卡, 1 待审核, 2 已通过, 3 已驳回
                    list.add(Json.obj("date", d, "weekstr", "", "dakaStr", "缺卡",
                            "poidStr", (i % 2 == 0 ? "上班" : "下班") + t.get(i), "auditstatu", patch == null ? "0" : Json.str(patch, "auditStatus")));
                }
            }
        }
        l.add("list", list);
        return l;
    }

    // ---------------------------------------------------------------- groups

    static JsonObject member(JsonObject e) {
        return Json.obj("empid", Json.str(e, "employeeid"), "empname", Json.str(e, "employeename"), "sex", Json.str(e, "sex"),
                "imagePath", Json.str(e, "imagepath", ""), "department", Json.str(e, "departmentname"));
    }

    static JsonArray members(Store store, String ids) {
        JsonArray a = new JsonArray();
        if (Json.blank(ids)) return a;
        for (String id : ids.split(",")) {
            JsonObject e = store.employee(id.trim());
            if (e != null) a.add(member(e));
        }
        return a;
    }

    static JsonObject groupDetail(Store store, JsonObject g) {
        JsonObject d = Json.copy(g);
        d.add("peoplelist", members(store, Json.str(g, "emp_ids")));
        d.add("managerlist", members(store, Json.str(g, "rule_manager_ids")));
        d.add("checklist", members(store, Json.str(g, "patch_checked_id")));
        d.add("outAttendanceEmpList", members(store, Json.str(g, "outAttendanceEmp")));
        d.addProperty("count", String.valueOf(d.getAsJsonArray("peoplelist").size()));
        if (!d.has("typelist")) d.add("typelist", new JsonArray());
        // a group without a cycle keeps a fixed week (weekview), which the editor loads as 固定排班
        if (!d.has("attendanceCycleScheduling")) d.addProperty("schedulingStr", "固定排班");
        return d;
    }

    static Object groupHome(Req req) {
        JsonArray groups = new JsonArray();
        StringBuilder all = new StringBuilder();
        for (JsonObject g : req.store.list("kqGroups")) {
            groups.add(groupDetail(req.store, g));
            all.append(",").append(Json.str(g, "emp_ids", ""));
        }
        // weilist (未设置考勤组人员): in no group and not exempted; nolist (无需考勤打卡人员) and addlist (新建考勤组权限): as set
        JsonObject set = req.store.single("kqSettings");
        JsonArray unset = new JsonArray();
        for (JsonObject e : req.store.ofCompany("employees", req.user)) {
            String id = Json.str(e, "employeeid");
            if (!in(all.toString(), id) && !in(Json.str(set, "exempt"), id)) unset.add(member(e));
        }
        JsonObject vo = new JsonObject();
        vo.add("grouplist", groups);
        vo.add("addlist", members(req.store, Json.str(set, "creators")));
        vo.add("nolist", members(req.store, Json.str(set, "exempt")));
        vo.add("weilist", unset);
        return vo;
    }

    /** Create (no groupid) or change a group: name and members required; a member leaves any other group. */
    static Object saveGroup(Req req) {
        JsonObject b = Json.copy(req.bodyObject());
        if (Json.blank(Json.str(b, "group_name"))) throw Reply.fail("请输入考勤组名称");
        String ids = Json.str(b, "emp_ids");
        if (Json.blank(ids) && b.has("peoplelist") && b.get("peoplelist").isJsonArray()) {
            StringBuilder s = new StringBuilder();
            for (JsonElement x : b.getAsJsonArray("peoplelist")) s.append(s.length() > 0 ? "," : "").append(Json.str(x.getAsJsonObject(), "empid"));
            ids = s.toString();
            b.addProperty("emp_ids", ids);
        }
        if (Json.blank(ids)) throw Reply.fail("请选择考勤人员");
        for (String id : ids.split(",")) leave(req.store, id, Json.str(b, "groupid"));
        b.remove("peoplelist");
        b.remove("managerlist");
        b.remove("checklist");
        b.remove("outAttendanceEmpList");
        // the app sends the managers and checkers as "names|ids"
        for (String k : new String[]{"rule_manager_ids", "patch_checked_id"}) {
            String v = Json.str(b, k);
            if (v != null && v.contains("|")) b.addProperty(k, v.substring(v.indexOf('|') + 1).replaceAll("^,+", ""));
        }
        schedule(b);
        b.addProperty("orgid", Json.str(req.user, "enterpriseid"));
        b.addProperty("last_modify_emp_id", Json.str(req.user, "employeeid"));
        b.addProperty("last_modify_time", Store.now());
        if (Json.blank(Json.str(b, "groupid"))) b.addProperty("create_emp_id", Json.str(req.user, "employeeid"));
        // a fixed or elastic schedule (saved without a cycle) replaces the group's cycle
        JsonObject old = req.store.get("kqGroups", "groupid", Json.str(b, "groupid"));
        if (old != null && !b.has("attendanceCycleScheduling")) {
            old.remove("attendanceCycleScheduling");
            old.remove("schedulingStr");
        }
        JsonObject g = req.store.save("kqGroups", b, "groupid");
        return Json.str(g, "groupid");
    }

    /** The person leaves every group but the one named (a person is in one group). */
    static void leave(Store store, String id, String groupid) {
        for (JsonObject g : store.list("kqGroups")) {
            if (g.get("groupid") != null && !Json.str(g, "groupid").equals(groupid) && in(Json.str(g, "emp_ids"), id)) {
                List<String> keep = new ArrayList<String>();
                for (String x : Json.str(g, "emp_ids").split(",")) if (!x.equals(id)) keep.add(x);
                g.addProperty("emp_ids", String.join(",", keep));
            }
        }
    }

    /** A fixed schedule (weekview: week "1" Monday … "7" Sunday, status "1" work, detaillist of start_time /
     * start_time_status "1" next day) becomes the workdays and the shift times the records use. */
    static void schedule(JsonObject b) {
        if (!b.has("weekview") || !b.get("weekview").isJsonArray() || b.getAsJsonArray("weekview").size() == 0) return;
        String[] k = {"monday_time", "tuesday_time", "wednesday_time", "thursday_time", "friday_time", "saturday_time", "sunday_time"};
        JsonArray times = null;
        for (JsonElement e : b.getAsJsonArray("weekview")) {
            JsonObject w = e.getAsJsonObject();
            int day;
            try {
                day = Integer.parseInt(Json.str(w, "week", "0"));
            } catch (NumberFormatException x) {
                continue;
            }
            boolean work = "1".equals(Json.str(w, "status"));
            if (day >= 1 && day <= 7) b.addProperty(k[day - 1], work ? "1" : "0");
            if (work && times == null && w.has("detaillist") && w.get("detaillist").isJsonArray()) {
                times = new JsonArray();
                for (JsonElement d : w.getAsJsonArray("detaillist")) {
                    JsonObject p = d.getAsJsonObject();
                    times.add(("1".equals(Json.str(p, "start_time_status")) ? NEXT_DAY : "") + Json.str(p, "start_time"));
                }
            }
        }
        if (times != null && times.size() > 0) b.add("worktimes", times);
    }

    /** The shift the request names (schedulingShiftId). */
    static JsonObject shift(Req req) {
        JsonObject s = req.store.get("kqShifts", "schedulingShiftId", req.str("schedulingShiftId"));
        if (s == null) throw Reply.fail("班次不存在");
        return s;
    }

    /** A shift as the list and the editor read it (ZhouQiWeekDetailVo): unticked ("0"), used when a group's cycle has it. */
    static JsonObject shiftVo(Store store, JsonObject s) {
        JsonObject vo = Json.copy(s);
        vo.addProperty("status", "0");
        vo.addProperty("used", used(store, Json.str(s, "schedulingShiftId")));
        return vo;
    }

    static boolean used(Store store, String shiftId) {
        for (JsonObject g : store.list("kqGroups")) {
            for (JsonElement e : cycleShifts(g, "selectedShiftIds")) if (shiftId.equals(Json.str(e.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    static JsonArray cycleShifts(JsonObject g, String list) {
        JsonElement c = g.get("attendanceCycleScheduling");
        JsonElement l = c != null && c.isJsonObject() ? c.getAsJsonObject().get(list) : null;
        return l != null && l.isJsonArray() ? l.getAsJsonArray() : new JsonArray();
    }

    /** The group's cycle (KaoQinTime), its shifts (Shift: id, name, times, cardTimes) named and timed as the shifts now are. */
    static JsonObject cycleOf(Store store, JsonObject g) {
        JsonObject c = Json.obj("attendanceCycleScheduling", Json.copy(g.getAsJsonObject("attendanceCycleScheduling")));
        for (String list : new String[]{"selectedShiftIds", "haveSetShifts"}) {
            for (JsonElement e : cycleShifts(c, list)) {
                JsonObject shift = e.getAsJsonObject(), s = store.get("kqShifts", "schedulingShiftId", Json.str(shift, "id"));
                if (s == null) continue;
                shift.addProperty("name", Json.str(s, "schedulingName"));
                shift.addProperty("times", Json.str(s, "cardTimeList"));
                shift.addProperty("cardTimes", Json.str(s, "cardTimes"));
            }
        }
        return c;
    }

    /** /atten/peoplesManager.html by what its callers post: type "4" sets who need not clock in (emp_ids); type "2"/"3"
     * with groupid add emp_ids to the group (each leaves any other) or remove them. Else people as EmploeeyVo rows: with
     * groupid and type "1" the group's members, with groupid alone the people not in it (to add); without groupid the
     * company's people. By department (EmploeeysInfoVo with peoplelist) for type "6"/"7" (the pickers of a new group's
     * members and of 无需考勤打卡人员), group_type "3" and groupid alone; flat otherwise (查看人员, the managers and
     * checkers to choose from). */
    static Object people(Req req) {
        String type = req.str("type", ""), gid = req.str("groupid");
        if ("4".equals(type)) {
            req.store.single("kqSettings").addProperty("exempt", req.str("emp_ids", ""));
            return "设置成功";
        }
        JsonObject g = Json.blank(gid) ? null : group(req.store, gid);
        List<String> ids = g == null ? null : LogbookHandler.csv(Json.str(g, "emp_ids", ""));
        if (g != null && ("2".equals(type) || "3".equals(type))) {
            for (String id : LogbookHandler.csv(req.str("emp_ids", ""))) {
                ids.remove(id);
                if ("3".equals(type)) continue;
                leave(req.store, id, gid);
                ids.add(id);
            }
            g.addProperty("emp_ids", String.join(",", ids));
            return "2".equals(type) ? "添加成功" : "删除成功";
        }
        JsonArray rows = new JsonArray();
        for (JsonElement m : company(req)) if (g == null || ids.contains(Json.str(m.getAsJsonObject(), "empid")) == "1".equals(type)) rows.add(m);
        boolean byDept = g == null ? "6".equals(type) || "7".equals(type) : !"1".equals(type) || "3".equals(req.str("group_type"));
        return byDept ? byDepartment(rows) : rows;
    }

    /** The company's people as EmploeeyVo rows. */
    static JsonArray company(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject e : req.store.ofCompany("employees", req.user)) out.add(member(e));
        return out;
    }

    /** EmploeeyVo rows by department (EmploeeysInfoVo: departmentname, its people as list and peoplelist). */
    static JsonArray byDepartment(JsonArray rows) {
        Map<String, JsonArray> byDept = new LinkedHashMap<String, JsonArray>();
        for (JsonElement m : rows) {
            String d = Json.str(m.getAsJsonObject(), "department", "");
            if (!byDept.containsKey(d)) byDept.put(d, new JsonArray());
            byDept.get(d).add(m);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> en : byDept.entrySet()) {
            JsonObject d = Json.obj("departmentname", en.getKey());
            d.add("list", en.getValue());
            d.add("peoplelist", en.getValue());
            out.add(d);
        }
        return out;
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }
}
