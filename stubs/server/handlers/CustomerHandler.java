// Backend stand-in: customer paths (registered companies docked to an employee, their messages and replies, change history, allocation).
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.*;

public class CustomerHandler extends Handler {

    @Override
    public void register(Router r) {
        // customers by state (statu "0": all, "2": docked to me; type "1": mine, "2": docked to another) and search text (List<CustomerRegistVo>)
        r.on("/AppTyCustomerController/customerList.html", req -> {
            String me = Json.str(req.user, "employeeid");
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject c : req.store.list("customers")) {
                if (!Json.blank(req.str("statu")) && !"0".equals(req.str("statu")) && !req.str("statu").equals(Json.str(c, "statu"))) continue;
                if ("1".equals(req.str("type")) && !me.equals(Json.str(c, "empId"))) continue;
                if ("2".equals(req.str("type")) && (Json.blank(Json.str(c, "empId")) || me.equals(Json.str(c, "empId")))) continue;
                hits.add(c);
            }
            return rows(req, hits);
        });
        // 转交客户: the customers that left the user (moved to 公海 or allocated on), from the history written under him
        r.on("/AppTyCustomerController/fromMeLeaveList.html", req -> {
            String me = Json.str(req.user, "employeeid");
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject c : req.store.list("customers"))
                if (!me.equals(Json.str(c, "empId")) && !req.store.find("customerHistory", Json.obj("orgId", Json.str(c, "orgId"), "dockId", me)).isEmpty()) hits.add(c);
            return rows(req, hits);
        });
        // one customer with its allocation history (CtmRegistDetailVo)
        r.on("/AppTyNewRegisterContorller/goUpdate.html", req -> {
            JsonObject c = customer(req);
            JsonObject o = c.deepCopy();
            o.add("tyCustomerHistoryList", Store.toArray(req.store.find("customerHistory", Json.obj("orgId", Json.str(c, "orgId")))));
            return o;
        });
        r.on("/AppTyCustomerController/tyCustomerHistoryList.html", req ->
                req.store.find("customerHistory", Json.obj("orgId", req.str("customerId", req.str("orgId")))));
        // the employee's reply to a message (parentId), or his own follow-up note on the customer (orgId)
        r.on("/tyaccount/manualmessagedoadd.html", req -> {
            String content = req.str("content", "").trim();
            if (content.isEmpty()) throw Reply.fail("请输入回复内容");
            JsonObject parent = Json.blank(req.str("parentId")) ? null : req.store.get("customerMessages", "id", req.str("parentId"));
            if (parent == null && !Json.blank(req.str("parentId"))) throw Reply.fail("留言不存在");
            JsonObject c = parent == null ? customer(req) : null;
            JsonObject m = req.store.add("customerMessages", Json.obj("orgId", parent == null ? Json.str(c, "orgId") : Json.str(parent, "orgId"),
                    "parentId", parent == null ? "" : Json.str(parent, "id"), "content", content, "empName", Json.str(req.user, "employeename"),
                    "empId", Json.str(req.user, "employeeid"), "sex", Json.str(req.user, "sex"), "imagePath", Json.str(req.user, "imagepath"),
                    "orgName", Json.str(req.store.enterpriseOf(req.user), "enterprisename"), "readStatu", "1", "creageDate", Store.now()), "id");
            if (parent != null) {
                parent.addProperty("readStatu", "1");
                if (!parent.has("tyLeaveMessageList")) parent.add("tyLeaveMessageList", new JsonArray());
                parent.getAsJsonArray("tyLeaveMessageList").add(m.deepCopy());
            }
            return m;
        });
        // back to the public pool, with the reason in the history
        r.on("/AppTyNewRegisterContorller/doupdateRegisterStatu.html", req -> {
            JsonObject c = customer(req);
            if (Json.blank(req.str("remark"))) throw Reply.fail("请输入原因");
            history(req, c, "转入公海：" + req.str("remark"));
            c.addProperty("statu", 1);
            c.addProperty("empId", "");
            c.addProperty("empName", "");
            return "操作成功";
        });
        // the employee's own phrases (List<CustomerConstantsVo>)
        r.on("/TyCommonPhrasesController/list.html", req ->
                req.store.find("customerPhrases", Json.obj("empId", Json.str(req.user, "employeeid"))));
        r.on("/TyCommonPhrasesController/doUpdate.html", req -> {
            JsonObject p = Json.obj("id", req.str("id"), "content", req.str("content", req.str("commonPhrases")),
                    "empId", Json.str(req.user, "employeeid"));
            return req.store.save("customerPhrases", p, "id");
        });
        r.on("/TyCommonPhrasesController/doDel.html", req -> req.store.remove("customerPhrases", "id", req.str("id")));

        // ---- the manager: customers not yet allocated, receivers, allocation ----
        r.on("/AppTyNewRegisterContorller/noDistribution.html", req -> Json.obj(
                "noDistribution", req.store.find("customers", Json.obj("statu", 1)).size(),
                "againDistribution", req.store.find("customers", Json.obj("statu", 3)).size()));
        r.on("/AppTyNewRegisterContorller/newRegisterListNoSelect.html", req -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            String taken = "," + req.str("orgId", "") + ",";     // chosen for other receivers already
            for (JsonObject c : req.store.list("customers"))
                if (String.valueOf((int) Json.num(c, "statu", 0)).equals(req.str("statu", "1")) && !taken.contains("," + Json.str(c, "orgId") + ",")) out.add(c);
            return out;
        });
        // who may allocate customers ("customerAllotters": empId) and who receives them (CtmPowerVo)
        r.on("/AppTyYxAccessContorller/AllTypeList.html", req -> {
            JsonArray allot = new JsonArray();
            for (JsonObject a : req.store.list("customerAllotters")) {
                JsonObject e = req.store.employee(Json.str(a, "empId"));
                if (e != null) allot.add(Json.obj("id", Json.str(e, "employeeid"), "empId", Json.str(e, "employeeid"),
                        "employeeName", Json.str(e, "employeename"), "imagePath", Json.str(e, "imagepath"), "sex", Json.str(e, "sex")));
            }
            JsonObject o = Json.obj("fenpei", allot);
            o.add("duijie", Store.toArray(receivers(req, false)));
            return o;
        });
        // the company's people to choose the allocators from, by department, and the choice
        r.on("/AppTyYxAccessContorller/distributionList.html", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : req.store.find("departments", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
                JsonArray people = new JsonArray();
                for (JsonObject e : req.store.find("employees", Json.obj("department", Json.str(d, "departmentid"))))
                    people.add(AttendanceHandler.member(e));
                JsonObject g = Json.obj("id", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname"), "list", people);
                g.add("peoplelist", people.deepCopy());
                out.add(g);
            }
            return out;
        });
        r.on("/AppTyYxAccessContorller/doUpdateDistribution.html", req -> {
            req.store.list("customerAllotters").clear();
            for (String id : req.str("empId", "").split(","))
                if (req.store.employee(id.trim()) != null) req.store.list("customerAllotters").add(Json.obj("empId", id.trim()));
            return "设置成功";
        });
        r.on("/AppTyYxAccessContorller/DockingNormalList.html", req -> receivers(req, true));
        r.on("/AppTyYxAccessContorller/dockingList.html", req -> receivers(req, false));
        // 暂停/启用: the people checked are paused, the others take customers again
        r.on("/AppTyYxAccessContorller/stopUpdateDockingList.html", req -> {
            for (JsonObject x : req.store.list("customerReceivers")) x.addProperty("statu", 0);
            return receiverState(req, 1);
        });
        r.on("/AppTyYxAccessContorller/delUpdateDockingList.html", req -> receiverState(req, -1));
        r.on("/AppTyYxAccessContorller/doUpdateDockingList.html", req -> receiverState(req, 0));
        // 添加客户对接人员: the company's people not yet receiving customers, by department
        r.on("/AppTyYxAccessContorller/goUpdateDockingList.html", req -> {
            List<String> ids = new ArrayList<String>();
            for (JsonObject e : req.store.ofCompany("employees", req.user))
                if (req.store.get("customerReceivers", "empId", Json.str(e, "employeeid")) == null) ids.add(Json.str(e, "employeeid"));
            return CompositeHandler.byDepartment(req.store, req.user, ids);
        });
        // {tyGroupList: [{id: receiver's employee id, orgId: "C2,C3"}]}: the customers docked to each receiver
        r.on("/AppTyCustomerController/saveCustomerToGroup.html", req -> {
            int n = 0;
            JsonElement list = req.bodyObject().get("tyGroupList");
            if (list == null || !list.isJsonArray()) throw Reply.fail("请选择对接人员");
            for (JsonElement g : list.getAsJsonArray()) {
                JsonObject e = req.store.employee(Json.str(g.getAsJsonObject(), "id"));
                if (e == null) continue;
                for (String id : Json.str(g.getAsJsonObject(), "orgId", "").split(",")) {
                    JsonObject c = req.store.get("customers", "orgId", id.trim());
                    if (c == null) continue;
                    c.addProperty("statu", 2);
                    c.addProperty("empId", Json.str(e, "employeeid"));
                    c.addProperty("empName", Json.str(e, "employeename"));
                    history(req, c, "分配给" + Json.str(e, "employeename"));
                    req.store.notice(Json.str(e, "employeeid"), "1", "0", "新客户分配", "您有新的对接客户：" + Json.str(c, "orgName"), null);
                    n++;
                }
            }
            if (n == 0) throw Reply.fail("分配客户不能为0家");
            return "分配成功";
        });
    }

    /** The customer receivers ("customerReceivers": empId, statu 0 active / 1 paused, as the screens read) with their customer counts. */
    static List<JsonObject> receivers(Req req, boolean activeOnly) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : req.store.list("customerReceivers")) {
            if (activeOnly && (int) Json.num(r, "statu", 0) != 0) continue;
            JsonObject e = req.store.employee(Json.str(r, "empId"));
            if (e == null) continue;
            int n = req.store.find("customers", Json.obj("empId", Json.str(e, "employeeid"), "statu", 2)).size();
            // 累计 (nowDay): the customers allocated to him today; 公海 (nowMonthGH): those he moved into 公海 this month
            java.util.Set<String> day = new java.util.HashSet<String>(), gh = new java.util.HashSet<String>();
            for (JsonObject h : req.store.find("customerHistory", Json.obj("dockId", Json.str(e, "employeeid")))) {
                String at = Json.str(h, "createDate", ""), what = Json.str(h, "remark", "");
                if (what.startsWith("分配给") && at.startsWith(Store.today())) day.add(Json.str(h, "orgId"));
                if (what.startsWith("转入公海") && at.startsWith(Store.today().substring(0, 7))) gh.add(Json.str(h, "orgId"));
            }
            out.add(Json.obj("id", Json.str(r, "empId"), "empId", Json.str(r, "empId"), "employeeName", Json.str(e, "employeename"),
                    "imagePath", Json.str(e, "imagepath"), "sex", Json.str(e, "sex"), "statu", (int) Json.num(r, "statu", 0),
                    "customerNum", String.valueOf(n), "nowDay", String.valueOf(day.size()), "nowMonth", String.valueOf(n), "nowMonthGH", String.valueOf(gh.size())));
        }
        return out;
    }

    /** Sets the state of the receivers in empIds (-1 removes them, 0 adds them when new). */
    static Object receiverState(Req req, int statu) {
        for (String id : req.str("empIds", req.str("empId", "")).split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            JsonObject r = req.store.get("customerReceivers", "empId", id);
            if (statu < 0) { req.store.remove("customerReceivers", "empId", id); continue; }
            if (r == null) { r = Json.obj("empId", id); req.store.list("customerReceivers").add(r); }
            r.addProperty("statu", statu);
        }
        return "操作成功";
    }

    /** CustomerRegistVo rows of the customers matching the search text (name, contact, phone), with their unread messages. */
    static Object rows(Req req, List<JsonObject> customers) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        String text = req.str("text", "");
        for (JsonObject c : customers) {
            if (!text.isEmpty() && !(Json.str(c, "orgName", "") + Json.str(c, "customerName", "") + Json.str(c, "tel", "")).contains(text)) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("noRead", String.valueOf(unread(req.store, Json.str(c, "orgId"))));
            out.add(o);
        }
        // the list's day headers read count: how many of these customers registered that day
        for (JsonObject o : out) {
            int n = 0;
            for (JsonObject x : out) if (Json.str(x, "createDate", "").equals(Json.str(o, "createDate", ""))) n++;
            o.addProperty("count", String.valueOf(n));
        }
        return req.paged(out);
    }

    static JsonObject customer(Req req) {
        JsonObject c = req.store.get("customers", "orgId", req.str("orgId"));
        if (c == null) throw Reply.fail("客户不存在");
        return c;
    }

    /** A line of the customer's history, under the receiver it was docked to (dockId) when written. */
    static void history(Req req, JsonObject c, String remark) {
        req.store.add("customerHistory", Json.obj("orgId", Json.str(c, "orgId"), "dockId", Json.str(c, "empId", ""), "empName", Json.str(req.user, "employeename"),
                "empGrow", Json.str(req.user, "employeename"), "empUrl", Json.str(req.user, "imagepath"), "remark", remark, "createDate", Store.now()), "id");
    }

    static int unread(Store store, String orgId) {
        int n = 0;
        for (JsonObject m : store.find("customerMessages", Json.obj("orgId", orgId)))
            if (Json.blank(Json.str(m, "parentId")) && !"1".equals(Json.str(m, "readStatu"))) n++;
        return n;
    }
}
