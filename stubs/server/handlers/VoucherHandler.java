// Backend stand-in: vouchers (list, pass on, redeem, deduction permission) and the company videos with comments.
package server.handlers;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.*;

/**
 * Vouchers ("vouchers"): status "1" unused, "2" used, "3" expired (an unused one past its endDate turns "3");
 * applyStatus "0" use applied for, "1" deducted by the platform's staff;
 * statuszz "1" = passed on to a referred company (by1/by4 = that company), applicationNature "ZY" = own use only.
 * Redeeming (scanning the holder's code) needs the scanner in "voucherPowers" and the voucher's exchange code.
 */
public class VoucherHandler extends Handler {

    @Override
    public void register(Router r) {
        // VoucherHomeVo {list, money, num}: the company's vouchers by status ("1" unused, "2" used, "3" expired)
        // or passed on (statuszz=1)
        r.on("/voucher/list.html", req -> {
            List<JsonObject> all = mine(req);
            List<JsonObject> hits = new ArrayList<>();
            double sum = 0;
            int num = 0;
            for (JsonObject v : all) {
                boolean passed = "1".equals(Json.str(v, "statuszz"));
                if ("1".equals(Json.str(v, "status")) && !passed) {
                    sum += VipHandler.parse(Json.str(v, "monery"), 0);
                    num++;
                }
                if ("1".equals(req.str("statuszz")) ? passed : !passed && Json.str(v, "status", "").equals(req.str("status", "1")))
                    hits.add(shown(req, v));
            }
            JsonObject o = new JsonObject();
            o.add("list", req.paged(hits));
            o.addProperty("money", VipHandler.money(sum));
            o.addProperty("num", String.valueOf(num));
            return o;
        });
        // one voucher of the company (detail screens); the platform's staff who redeem vouchers scan any company's
        r.on("/voucher/toclickmakeuse.html", req -> shown(req, hasPower(req) ? voucher(req, req.str("id")) : own(req, req.str("id"))));
        r.on("/voucher/voucherDetail.html", req -> shown(req, voucher(req, req.str("id"))));
        // pass on to a company the user's company referred: the voucher moves there
        r.on("/voucher/setVouTOOrgId.html", req -> {
            JsonObject v = own(req, req.str("id"));
            if ("1".equals(Json.str(req.user, "ranking"))) throw Reply.fail("仅不参与排名账号有权转赠代金券");
            if ("ZY".equals(Json.str(v, "applicationNature"))) throw Reply.fail("该代金券限自用，不能转赠");
            if (!"1".equals(Json.str(v, "status")) || "1".equals(Json.str(v, "statuszz"))) throw Reply.fail("该代金券不能转赠");
            JsonObject to = null;
            for (JsonObject e : VipHandler.referred(req)) if (Json.str(e, "enterpriseid").equals(req.str("orgId"))) to = e;
            if (to == null) throw Reply.fail("只能转赠给您推荐注册的企业");
            String from = Json.str(req.store.enterpriseOf(req.user), "enterprisename");
            v.addProperty("statuszz", "1");
            v.addProperty("by1", Json.str(to, "enterprisename"));
            v.addProperty("by4", Json.str(to, "enterprisename"));
            v.addProperty("toOrgId", Json.str(to, "enterpriseid"));
            v.addProperty("whoEmpId", Json.str(req.user, "employeeid"));
            v.addProperty("updateDate", Store.now());
            JsonObject moved = v.deepCopy();
            moved.remove("id");
            moved.addProperty("orgId", Json.str(to, "enterpriseid"));
            moved.addProperty("statuszz", "0");
            moved.addProperty("applicationNature", "ZY");
            moved.addProperty("by1", from);
            moved.addProperty("by3", from);
            moved.addProperty("fromVoucherId", Json.str(v, "id"));
            req.store.add("vouchers", moved, "id");
            // a system notice of the voucher (type "1": the screen opens the voucher's detail)
            req.store.notice(Json.str(req.user, "employeeid"), "1", "1", "代金券已转赠", "您已将" + Json.str(v, "voucherName") + "转赠给" + Json.str(to, "enterprisename"), Json.obj("voucherId", Json.str(v, "id")));
            return "转赠成功";
        });
        r.on("/voucher/weixinShare.html", req -> {
            own(req, req.str("id"));
            return req.store.add("voucherShares", Json.obj("voucherId", req.str("id"), "employeeid", Json.str(req.user, "employeeid"), "createtime", Store.now()), "sid");
        });
        // may the user redeem scanned vouchers?
        r.on("/voucher/isvoucherpow.html", req -> hasPower(req) ? Json.obj("power", true) : new JsonObject());
        // redeem a scanned voucher: {id, userEmpId, exchangeCode}
        r.on("/voucher/usrvoucher.html", req -> {
            if (!hasPower(req)) throw Reply.fail("您没有核销代金券的权限");
            JsonObject v = voucher(req, req.str("id"));
            if (!Json.str(v, "exchangeCode", "").equals(req.str("exchangeCode"))) throw Reply.fail("兑换码有误");
            expire(v);
            if ("3".equals(Json.str(v, "status"))) throw Reply.fail("代金券已过期");
            if (!"1".equals(Json.str(v, "status"))) throw Reply.fail("代金券已使用");
            if ("1".equals(Json.str(v, "statuszz"))) throw Reply.fail("代金券已转赠");
            v.addProperty("status", "2");
            v.addProperty("usetime", Store.now());
            v.addProperty("userEmpId", req.str("userEmpId"));
            // 核验人: the staff member who redeemed it ("name|id", as the holder's code names its user)
            v.addProperty("whoEmpId", Json.str(req.user, "employeename") + "|" + Json.str(req.user, "employeeid"));
            v.addProperty("updateDate", Store.now());
            return "核销成功";
        });
        // ask to use an own-use voucher (VoucherCodeDetailActivity) -> a deduction application (applyStatus "0" awaiting
        // the platform's deduction, "1" deducted)
        r.on("/voucherapply/voucherApply.html", req -> {
            JsonObject v = own(req, req.str("voucherId", req.str("id")));
            expire(v);
            if (!"1".equals(Json.str(v, "status"))) throw Reply.fail("该代金券不能使用");
            if (!Json.blank(Json.str(v, "applyStatus"))) throw Reply.fail("已提交使用申请，请等待审核");
            v.addProperty("applyStatus", "0");
            v.addProperty("applyTime", Store.now());
            v.addProperty("receiveEmpId", Json.str(req.user, "employeeid"));
            return "申请成功";
        });
        // deduction applications (platform staff with the permission)
        r.on("/voucherapply/list.html", req -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject v : applied(req)) hits.add(shown(req, v));
            JsonObject o = new JsonObject();
            o.add("list", req.paged(hits));
            o.addProperty("num", String.valueOf(hits.size()));
            return o;
        });
        // the deduction tab's header: how many applications of the list's kind (none sent: all of them) and their sum
        r.on("/voucherapply/totalRowMoney.html", req -> {
            double sum = 0;
            List<JsonObject> hits = applied(req);
            for (JsonObject v : hits) sum += VipHandler.parse(Json.str(v, "monery"), 0);
            return Json.obj("totalRecord", String.valueOf(hits.size()), "totalMoney", VipHandler.money(sum));
        });
        r.on("/voucher/powVoucherDetail.html", req -> {
            JsonObject v = voucher(req, req.str("id"));
            JsonObject emp = req.store.employee(Json.str(v, "receiveEmpId", req.str("receiveEmpId")));
            JsonObject o = new JsonObject();
            o.add("voucher", shown(req, v));
            o.add("applyInfo", Json.obj("account", Json.str(emp, "account"), "empName", Json.str(emp, "employeename"),
                    "orgName", Json.str(req.store.enterpriseOf(emp), "enterprisename")));
            return o;
        });
        r.on("/voucher/confirmVoucher.html", req -> {
            if (!hasPower(req)) throw Reply.fail("您没有代金券抵扣权限");
            JsonObject v = voucher(req, req.str("id"));
            if (!Json.str(v, "exchangeCode", "").equals(req.str("exchangeCode"))) throw Reply.fail("兑换码有误");
            if (!"0".equals(Json.str(v, "applyStatus"))) throw Reply.fail("该申请已处理");
            v.addProperty("applyStatus", "1");
            v.addProperty("status", "2");
            v.addProperty("usetime", Store.now());
            // the applicant's system notice (type "4": the screen opens the voucher home)
            req.store.notice(Json.str(v, "receiveEmpId"), "1", "4", "代金券已抵扣", "您申请使用的" + Json.str(v, "voucherName") + "已抵扣", null);
            return "抵扣成功";
        });
        // deduction permission: who of the user's company holds it (EmploeeyVo), grant, withdraw
        r.on("/voucherpow/list.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : req.store.list("voucherPowers")) {
                JsonObject e = req.store.employee(Json.str(p, "empid"));
                if (e != null && Json.str(req.user, "enterpriseid").equals(Json.str(e, "enterpriseid"))) out.add(Json.obj("empid", Json.str(e, "employeeid"), "empname", Json.str(e, "employeename"),
                        "department", Json.str(e, "departmentname"), "sex", Json.str(e, "sex"), "imagePath", Json.str(e, "imagepath")));
            }
            return out;
        });
        // the company's people without it, by department, to grant it to
        r.on("/voucherpow/treePowerAll.html", req -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject e : req.store.ofCompany("employees", req.user))
                if (req.store.get("voucherPowers", "empid", Json.str(e, "employeeid")) == null) ids.add(Json.str(e, "employeeid"));
            return CompositeHandler.byDepartment(req.store, req.user, ids);
        });
        r.on("/voucherpow/saveOrupdate.html", req -> {
            String ids = req.str("empids", req.str("empid"));
            if (Json.blank(ids)) throw Reply.fail("请选择人员");
            for (String id : ids.split(",")) {
                if (req.store.employee(id.trim()) == null) throw Reply.fail("人员不存在");
                req.store.save("voucherPowers", Json.obj("empid", id.trim()), "empid");
            }
            return "设置成功";
        });
        r.on("/voucherpow/delete.html", req -> {
            String ids = req.str("empids");
            if (Json.blank(ids)) throw Reply.fail("请选择人员");
            for (String id : ids.split(",")) req.store.remove("voucherPowers", "empid", id.trim());
            return "删除成功";
        });
        // a voucher handed to a company when it signs in to the experience home (none here: nothing to push)
        r.on("/voucher/ownVoucher.html", req -> "");

        // referred companies {results, totalRecord}, searchable by name
        r.on("/enterprise/queryshareListv2.html", req -> {
            List<JsonObject> hits = VipHandler.shared(req);
            JsonObject o = new JsonObject();
            o.add("results", req.paged(hits));
            o.addProperty("totalRecord", hits.size());
            return o;
        });

        // ---- company videos ----
        r.on("/tyaccount/videoTypeList.html", req -> req.store.list("videoTypes"));
        r.on("/tyaccount/list.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : req.store.list("videos")) out.add(video(req, v));
            return out;
        });
        r.on("/tyaccount/getallvideobytype.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : req.store.find("videos", Json.obj("parentId", req.str("type", req.str("parentId"))))) out.add(video(req, v));
            return out;
        });
        r.on("/tyaccount/queryVideoById.html", req -> video(req, videoOf(req, req.str("id", req.str("videoId")))));
        r.on("/tyaccount/getNextVideoDetil.html", req -> {
            List<JsonObject> all = req.store.list("videos");
            for (int i = 0; i < all.size() - 1; i++)
                if (Json.str(all.get(i), "id").equals(req.str("id", req.str("videoId")))) return video(req, all.get(i + 1));
            return null;
        });
        r.on("/tyaccount/upPlayVideo.html", req -> {
            JsonObject v = videoOf(req, req.str("id", req.str("videoId")));
            v.addProperty("playNum", Json.num(v, "playNum", 0) + 1);
            return "";
        });
        r.on("/tyaccount/upFabulous.html", req -> {
            JsonObject v = videoOf(req, req.str("id", req.str("videoId")));
            JsonObject key = Json.obj("key", Json.str(v, "id") + ":" + Json.str(req.user, "employeeid"));
            if (req.store.get("videoLikes", "key", Json.str(key, "key")) != null) throw Reply.fail("您已点过赞");
            req.store.add("videoLikes", key, "key");
            v.addProperty("upNum", Json.num(v, "upNum", 0) + 1);
            return "点赞成功";
        });
        r.on("/tyaccount/saveVideoTime.html", req -> saveWatch(req));
        r.on("/tyaccount/addLongTime.html", req -> saveWatch(req));
        r.open("/madia/recordingTimes.html", req -> saveWatch(req));
        // the company's comments on its videos (orgIdc), newest first; the message carries the unread count
        r.on("/tyaccount/leavemessagelist.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            int unread = 0;
            for (JsonObject c : comments(req)) {
                out.add(0, c);
                if ("0".equals(Json.str(c, "readStatu")) && !Json.str(req.user, "employeeid").equals(Json.str(c, "empId"))) unread++;
            }
            return new Reply(0, String.valueOf(unread), req.paged(out));
        });
        r.on("/tyaccount/leavemessagedoadd.html", req -> {
            String content = req.str("content");
            if (Json.blank(content)) throw Reply.fail("请输入留言内容");
            JsonObject c = Json.obj("orgId", Json.str(req.user, "enterpriseid"), "videoId", req.str("videoId"), "content", content.trim(),
                    "creageDate", Store.now(), "empName", Json.str(req.user, "employeename"), "empId", Json.str(req.user, "employeeid"),
                    "imagePath", Json.str(req.user, "imagepath"), "sex", Json.str(req.user, "sex"),
                    "orgName", Json.str(req.store.enterpriseOf(req.user), "enterprisename"), "readStatu", "0");
            c.add("tyLeaveMessageList", new com.google.gson.JsonArray());
            return Json.str(req.store.add("videoComments", c, "id"), "id");
        });
        r.on("/tyaccount/delCommentReadStatu.html", req -> {
            for (JsonObject c : comments(req))
                if (!Json.str(req.user, "employeeid").equals(Json.str(c, "empId"))) c.addProperty("readStatu", "1");
            return "";
        });
        // buying a paid video: an order awaiting payment
        r.on("/feedback/appShopVideoSave.html", req -> {
            JsonObject v = videoOf(req, req.str("videoId", req.str("id")));
            JsonObject order = req.store.add("payOrders", Json.obj("order_id", "VD" + System.currentTimeMillis() + req.store.newId(), "kind", "video",
                    "videoId", Json.str(v, "id"), "money", Json.str(v, "price"), "enterpriseid", Json.str(req.user, "enterpriseid"),
                    "status", "0", "createtime", Store.now()), "id");
            return Json.obj("order_id", Json.str(order, "order_id"), "appid", "wx-stand-in", "partnerId", "stand-in",
                    "prepayId", Json.str(order, "order_id"), "packageValue", "Sign=WXPay", "nonce_str", req.store.newId(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "", "createTime", Json.str(order, "createtime"));
        });
    }

    // ---- vouchers ----

    static List<JsonObject> mine(Req req) {
        List<JsonObject> out = req.store.find("vouchers", Json.obj("orgId", Json.str(req.user, "enterpriseid")));
        for (JsonObject v : out) expire(v);
        return out;
    }

    static JsonObject voucher(Req req, String id) {
        JsonObject v = Json.blank(id) ? null : req.store.get("vouchers", "id", id);
        if (v == null) throw Reply.fail("代金券不存在");
        expire(v);
        return v;
    }

    static JsonObject own(Req req, String id) {
        JsonObject v = voucher(req, id);
        if (!Json.str(v, "orgId", "").equals(Json.str(req.user, "enterpriseid"))) throw Reply.fail("代金券不存在");
        return v;
    }

    /** An unused voucher past its end date is expired. */
    static void expire(JsonObject v) {
        String end = Json.str(v, "endDate");
        if ("1".equals(Json.str(v, "status")) && !Json.blank(end) && end.substring(0, 10).compareTo(Store.today()) < 0)
            v.addProperty("status", "3");
    }

    /** The vouchers applied for use, of the status asked (apply_status; none sent: all of them). */
    static List<JsonObject> applied(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : req.store.list("vouchers"))
            if (!Json.blank(Json.str(v, "applyStatus")) && Json.str(v, "applyStatus").equals(req.str("apply_status", Json.str(v, "applyStatus")))) out.add(v);
        return out;
    }

    /**
     * A copy with the days left, its company's name where the stored voucher leaves by1 (所属企业) or by3 (赠券-) blank, and the code the
     * holder (the user looking at it) shows for scanning: empid = "name|id" of the one who will use it.
     */
    static JsonObject shown(Req req, JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("residualDay", String.valueOf(VipHandler.days(Store.today(), Json.str(v, "endDate", Store.today()))));
        JsonObject org = req.store.enterpriseOf(Json.obj("enterpriseid", Json.str(v, "orgId")));
        for (String k : new String[]{"by1", "by3"})
            if (Json.blank(Json.str(v, k)) && Json.str(org, "enterpriseid", "").equals(Json.str(v, "orgId")))
                o.addProperty(k, Json.str(org, "enterprisename"));
        o.addProperty("qrcode", "empid=" + Json.str(req.user, "employeename") + "|" + Json.str(req.user, "employeeid") + "&id=" + Json.str(v, "id")
                + "&exchangeCode=" + Json.str(v, "exchangeCode"));
        return o;
    }

    static boolean hasPower(Req req) {
        return req.store.get("voucherPowers", "empid", Json.str(req.user, "employeeid")) != null;
    }

    // ---- videos ----

    static JsonObject videoOf(Req req, String id) {
        JsonObject v = Json.blank(id) ? null : req.store.get("videos", "id", id);
        if (v == null) throw Reply.fail("视频不存在");
        return v;
    }

    /** A video with the user's watched time (tyVideoPathTimesList). */
    static JsonObject video(Req req, JsonObject v) {
        JsonObject o = v.deepCopy();
        String key = Json.str(v, "id") + ":" + Json.str(req.user, "employeeid");
        JsonObject w = req.store.get("videoWatch", "key", key);
        if (w != null) o.add("tyVideoPathTimesList", Json.obj("id", key, "lookTime", Json.str(w, "lookTime"), "stayTimes", Json.str(w, "stayTimes")));
        return o;
    }

    static Object saveWatch(Req req) {
        String videoId = req.str("videoId", req.str("id"));
        if (Json.blank(videoId)) return "";
        if (videoId.contains(":")) videoId = videoId.substring(0, videoId.indexOf(':'));
        JsonObject w = Json.obj("key", videoId + ":" + (req.user == null ? "" : Json.str(req.user, "employeeid")), "videoId", videoId,
                "lookTime", req.str("lookTime", req.str("lookTimes", "0")), "stayTimes", req.str("stayTimes", "0"), "updatetime", Store.now());
        req.store.save("videoWatch", w, "key");
        return "";
    }

    // the same paths list a customer's messages (the customer detail sends the customer's orgId) or the company's video comments
    static List<JsonObject> comments(Req req) {
        String customer = req.str("orgId");
        if (Json.blank(req.str("orgIdc")) && !Json.blank(customer) && req.store.get("customers", "orgId", customer) != null) {
            // the customer's messages and the follow-up notes (the replies sit in the message they answer)
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : req.store.find("customerMessages", Json.obj("orgId", customer)))
                if (Json.blank(Json.str(m, "parentId"))) out.add(m);
            return out;
        }
        return req.store.find("videoComments", Json.obj("orgId", req.str("orgIdc", Json.str(req.user, "enterpriseid"))));
    }
}
