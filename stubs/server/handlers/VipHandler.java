// Backend stand-in: company subscription (quotes, renewal orders), coaching-class sign-ups, payments (never paid), recommendations, trial requests.
package server.handlers;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.*;

/**
 * Prices: seed "vipPrices" (edition = peoples, average = yuan per person per day). A quote is the yearly price of the
 * edition times the years, plus the difference to the current edition for the days still paid. Orders are stored
 * in "payOrders" with status "0" (unpaid): no route here ever sets them paid (a real payment can't happen here).
 */
public class VipHandler extends Handler {

    @Override
    public void register(Router r) {
        // editions the company may choose (RenewVersionActivity)
        r.on("/feedback/getUpgradeList.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : req.store.list("vipPrices")) out.add(edition(Json.str(p, "peoples"), Json.str(p, "average")));
            return out;
        });
        // years to choose (RenewTimeActivity): the yearly price sent, times the years
        r.on("/feedback/sumMoney.html", req -> {
            double perYear = parse(req.str("money"), 0);
            List<JsonObject> out = new ArrayList<>();
            for (int y = 1; y <= 5; y++) out.add(Json.obj("years", y, "money", money(perYear * y) + "元"));
            return out;
        });
        // quote: RenewVersion {peoples, years, enttime} -> {peoples, years, money (a year), average, yfmoney, enttime, days}
        r.on("/feedback/payMoney.html", req -> quote(req, req.str("peoples"), req.num("years", 1)));
        // renewal orders: WeChat (PayOrder for PayReq), Alipay (order string; message = order id)
        r.on("/payorder/upgradeprepay.html", req -> {
            JsonObject order = renewOrder(req, "weixin");
            return Json.obj("order_id", Json.str(order, "order_id"), "appid", "wx-stand-in", "partnerId", "stand-in",
                    "prepayId", Json.str(order, "order_id"), "packageValue", "Sign=WXPay", "nonce_str", req.store.newId(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "", "phone", Json.str(req.user, "phone"),
                    "createTime", Json.str(order, "createtime"));
        });
        r.on("/payorder/getUpgradeOrderStr.html", req -> {
            JsonObject order = renewOrder(req, "alipay");
            return new Reply(0, Json.str(order, "order_id"), Json.tree("out_trade_no=" + Json.str(order, "order_id") + "&total_amount=" + Json.str(order, "money")));
        });
        // trade query: answers the order's state as it stands (unpaid until a real payment)
        r.open("/payorder/querytrade.html", req -> {
            JsonObject order = req.store.get("payOrders", "order_id", req.str("id"));
            if (order == null) throw Reply.fail("订单不存在");
            return new Reply(0, "1".equals(Json.str(order, "status")) ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY", null);
        });
        r.open("/payorder/doorderquery.html", req -> {
            JsonObject order = req.store.get("payOrders", "order_id", req.str("order_id", req.str("id")));
            if (order == null) throw Reply.fail("订单不存在");
            return new Reply(0, "1".equals(Json.str(order, "status")) ? "支付成功" : "订单未支付", order);
        });
        // coaching class: prepay (WeChat) and order string (Alipay) for a sign-up order
        r.open("/payorder/prepay.html", req -> {
            JsonObject dake = dakeOrder(req);
            return Json.obj("order_id", Json.str(dake, "order_id"), "appid", "wx-stand-in", "partnerId", "stand-in",
                    "prepayId", Json.str(dake, "order_id"), "packageValue", "Sign=WXPay", "nonce_str", req.store.newId(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "", "phone", Json.str(dake, "phone"));
        });
        r.open("/payorder/getOrderStr.html", req -> {
            JsonObject dake = dakeOrder(req);
            return new Reply(0, Json.str(dake, "order_id"), Json.tree("out_trade_no=" + Json.str(dake, "order_id") + "&total_amount=" + Json.str(dake, "order_mon")));
        });

        // sign-up for the coaching class: DakeClass {enterprisename, employeename, phone, count, dakenames, account}
        r.on("/feedback/appDakeSave.html", req -> {
            JsonObject o = req.bodyObject();
            for (String k : new String[]{"enterprisename", "employeename", "phone", "count", "dakenames"})
                if (Json.blank(Json.str(o, k))) throw Reply.fail("信息不能为空，请重新输入");
            int count = (int) parse(Json.str(o, "count"), 0);
            if (count <= 0) throw Reply.fail("参课人数有误");
            JsonObject cls = req.store.single("dakePrice");
            o.addProperty("order_id", "DK" + System.currentTimeMillis() + req.store.newId());
            o.addProperty("order_name", Json.str(cls, "class_names"));
            o.addProperty("class_names", Json.str(cls, "class_names"));
            o.addProperty("class_time", Json.str(cls, "class_time"));
            o.addProperty("address", Json.str(cls, "address"));
            o.addProperty("order_mon", money(parse(Json.str(cls, "price"), 0) * count));
            o.addProperty("orderStatus", "2");          // 2 = awaiting payment
            o.addProperty("createtime", Store.now());
            // not paid yet: the payment time column holds its zero date until a payment sets it (the order screen reads 19 characters)
            o.addProperty("payTime", "0000-00-00 00:00:00");
            o.addProperty("money", "0");                             // paid so far
            o.addProperty("accountname", Json.str(req.user, "employeename"));
            o.addProperty("employeeid", Json.str(req.user, "employeeid"));
            o.addProperty("enterpriseid", Json.str(req.user, "enterpriseid"));
            if (Json.blank(Json.str(o, "account"))) o.addProperty("account", Json.str(req.user, "account"));
            return req.store.add("dakeOrders", o, "dakeid");
        });
        // "1" = no order, "2" = an order awaits payment, "3" = all paid
        r.open("/feedback/getOrderStatus.html", req -> {
            List<JsonObject> mine = dakeOrders(req);
            String s = mine.isEmpty() ? "1" : "3";
            for (JsonObject d : mine) if (!"3".equals(Json.str(d, "orderStatus"))) s = "2";
            return Json.obj("orderStatus", s, "account", req.str("account"));
        });
        r.open("/feedback/dakeOrderList.html", req -> {
            List<JsonObject> mine = dakeOrders(req);
            List<JsonObject> out = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i));
            return req.paged(out);
        });
        // the sign-ups (SignUpClassActivity, under 报名信息 in Messages): the platform's own company (E000102) sees every
        // company's, another company its own; and their removal
        r.on("/feedback/dakelist.html", req -> {
            List<JsonObject> out = new ArrayList<>();
            boolean platform = "E000102".equals(Json.str(req.user, "enterpriseid"));
            for (JsonObject d : platform ? req.store.list("dakeOrders") : req.store.find("dakeOrders", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid"))))
                out.add(0, d);
            return req.paged(out);
        });
        r.on("/feedback/deleteDake.html", req -> {
            JsonObject d = req.store.get("dakeOrders", "dakeid", req.str("dakeid"));
            if (d == null) throw Reply.fail("报名信息不存在");
            if ("3".equals(Json.str(d, "orderStatus"))) throw Reply.fail("已付款的报名不能删除");
            req.store.remove("dakeOrders", "dakeid", req.str("dakeid"));
            return "删除成功";
        });
        r.on("/apply/getChooseCount.html", req -> Json.obj("count", req.store.find("dakeOrders", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid"))).size()));

        // the companies registered on a recommendation: the user's own (shareCount) and his company's (shareCounts)
        r.figure("shareCount", (store, user) -> store.find("vipReferred", Json.obj("sharerEmpId", Json.str(user, "employeeid"))).size());
        r.figure("shareCounts", (store, user) -> store.find("vipReferred", Json.obj("sharerOrgId", Json.str(user, "enterpriseid"))).size());
        // recommended companies (RecommendListActivity)
        r.on("/enterprise/queryshareList.html", VipHandler::shared);

        // trial: more users or days (AddMorePeopleActivity / MoreTimeActivity), questionnaire answers
        r.on("/apply/addMaxPeopleAndDays.html", req -> {
            JsonObject o = req.bodyObject();
            int type = (int) Json.num(o, "applyType", 0), number = (int) Json.num(o, "applyNumber", 0);
            if (number <= 0) throw Reply.fail("请选择申请数量");
            if (!req.store.find("trialRequests", Json.obj("orgId", Json.str(req.user, "enterpriseid"), "applyType", type)).isEmpty())
                throw Reply.fail("该类申请只能提交一次");
            o.addProperty("orgId", Json.str(req.user, "enterpriseid"));
            o.addProperty("employeeid", Json.str(req.user, "employeeid"));
            o.addProperty("applyType", type);
            o.addProperty("state", "0");                // awaiting review
            o.addProperty("createtime", Store.now());
            req.store.add("trialRequests", o, "id");
            return "申请已提交";
        });
        r.on("/apply/getApplyCount.html", req -> {
            int days = 0, people = 0;
            for (JsonObject t : req.store.find("trialRequests", Json.obj("orgId", Json.str(req.user, "enterpriseid")))) {
                if ((int) Json.num(t, "applyType", 0) == 1) people++; else days++;
            }
            return Json.obj("applyDays", days, "applyPeople", people);
        });
        // the questionnaire a company answers before asking for more (seed "trialQuestions": QuestionRoot with its Answers)
        r.on("/apply/queryAllTopics.html", req -> req.store.list("trialQuestions"));
        r.on("/apply/inserBatchByTyAnswerIds.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "tyAnswerIds"))) throw Reply.fail("请完成问卷");
            o.addProperty("orgId", Json.str(req.user, "enterpriseid"));
            o.addProperty("createtime", Store.now());
            req.store.add("questionnaireAnswers", o, "id");
            return "提交成功";
        });
    }

    // ---- subscription ----

    static JsonObject edition(String peoples, String average) {
        double perYear = parse(peoples, 0) * parse(average, 0) * 365;
        return Json.obj("peoples", peoples, "average", average, "money", money(perYear));
    }

    static JsonObject priceOf(Store store, String peoples) {
        for (JsonObject p : store.list("vipPrices")) if (Json.str(p, "peoples").equals(peoples)) return p;
        return null;
    }

    /** Quote for the edition and years from the company's current edition and end date. */
    static JsonObject quote(Req req, String peoples, int years) {
        JsonObject ent = req.store.enterpriseOf(req.user);
        if (Json.blank(peoples)) peoples = Json.str(ent, "limitcount");
        JsonObject p = priceOf(req.store, peoples);
        if (p == null) throw Reply.fail("没有" + peoples + "人版");
        if (years < 1) throw Reply.fail("请选择续费时长");
        JsonObject e = edition(peoples, Json.str(p, "average"));
        double perYear = parse(Json.str(e, "money"), 0);
        String today = Store.today();
        String end = Json.str(ent, "accountenddate", today);
        end = end.length() >= 10 ? end.substring(0, 10) : today;
        String base = end.compareTo(today) > 0 ? end : today;
        long paidDays = days(today, base);
        double total = perYear * years;
        JsonObject cur = priceOf(req.store, Json.str(ent, "limitcount"));
        if (cur != null && parse(peoples, 0) > parse(Json.str(ent, "limitcount"), 0)) {
            // the larger edition also for the days already paid
            double curYear = parse(Json.str(edition(Json.str(ent, "limitcount"), Json.str(cur, "average")), "money"), 0);
            total += (perYear - curYear) * paidDays / 365.0;
        }
        String newEnd = addYears(base, years);
        e.addProperty("years", years);
        e.addProperty("yfmoney", money(total));
        e.addProperty("enttime", newEnd);
        e.addProperty("days", String.valueOf(days(today, newEnd)));
        return e;
    }

    /** A renewal order from RenewVersion {enttime, money, peoples}: priced again here, stored unpaid. */
    static JsonObject renewOrder(Req req, String way) {
        JsonObject ent = req.store.enterpriseOf(req.user);
        String end = Json.str(ent, "accountenddate", Store.today());
        String base = end.substring(0, 10).compareTo(Store.today()) > 0 ? end.substring(0, 10) : Store.today();
        String wanted = req.str("enttime");
        if (Json.blank(wanted) || wanted.length() < 10) throw Reply.fail("请选择续费时长");
        int years = Integer.parseInt(wanted.substring(0, 4)) - Integer.parseInt(base.substring(0, 4));
        JsonObject q = quote(req, req.str("peoples"), years);
        JsonObject order = Json.obj("order_id", "RN" + System.currentTimeMillis() + req.store.newId(), "kind", "renew", "way", way,
                "enterpriseid", Json.str(ent, "enterpriseid"), "employeeid", Json.str(req.user, "employeeid"),
                "peoples", Json.str(q, "peoples"), "years", years, "enttime", Json.str(q, "enttime"),
                "money", Json.str(q, "yfmoney"), "status", "0", "createtime", Store.now());
        return req.store.add("payOrders", order, "id");
    }

    // ---- coaching class ----

    static List<JsonObject> dakeOrders(Req req) {
        String account = req.str("account");
        if (Json.blank(account) && req.user != null) account = Json.str(req.user, "account");
        if (Json.blank(account)) return new ArrayList<>();
        return req.store.find("dakeOrders", Json.obj("account", account));
    }

    /** The sign-up order a payment names (PayOrder.order_id); it stays awaiting payment. */
    static JsonObject dakeOrder(Req req) {
        JsonObject d = req.store.get("dakeOrders", "order_id", req.str("order_id"));
        if (d == null) throw Reply.fail("订单不存在");
        if ("3".equals(Json.str(d, "orderStatus"))) throw Reply.fail("该订单已支付");
        req.store.add("payOrders", Json.obj("order_id", Json.str(d, "order_id"), "kind", "dake", "money", Json.str(d, "order_mon"),
                "status", "0", "createtime", Store.now()), "id");
        return d;
    }

    // ---- recommendation ----

    static List<JsonObject> referred(Req req) {
        return req.store.find("vipReferred", Json.obj("sharerOrgId", Json.str(req.user, "enterpriseid")));
    }

    /** The referred companies by name, 我的推荐 (email: the user's own) or 团队推荐 (zipcode: the others'), as copies. */
    static List<JsonObject> shared(Req req) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject e : referred(req))
            if ((Json.blank(req.str("enterprisename")) || Json.str(e, "enterprisename", "").contains(req.str("enterprisename")))
                    && (Json.blank(req.str("email")) || req.str("email").equals(Json.str(e, "sharerEmpId")))         // 我的推荐
                    && (Json.blank(req.str("zipcode")) || !req.str("zipcode").equals(Json.str(e, "sharerEmpId"))))  // 团队推荐
                hits.add(e.deepCopy());
        return hits;
    }

    // ---- numbers and dates ----

    static double parse(String s, double def) {
        try {
            return Double.parseDouble(s.replace("元", "").trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String money(double v) {
        return String.valueOf(Math.round(v));
    }

    static long days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return Math.max(0, (f.parse(to.substring(0, 10)).getTime() - f.parse(from.substring(0, 10)).getTime()) / 86400000L);
        } catch (Exception e) {
            return 0;
        }
    }

    static String addYears(String date, int years) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date.substring(0, 10)));
            c.add(Calendar.YEAR, years);
            return f.format(c.getTime());
        } catch (Exception e) {
            return date;
        }
    }

}
