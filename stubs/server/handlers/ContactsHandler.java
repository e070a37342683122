// Backend stand-in: contacts and organisation paths (directory, departments, duties, employees, chat-group members).
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

import server.*;

public class ContactsHandler extends Handler {

    /** An answer that also carries the saved department as "departadd" (ReturnVo.departadd). */
    static class DeptReply extends Reply {
        final JsonObject departadd;

        DeptReply(JsonElement data, JsonObject departadd) {
            super(SUCCESS, "操作成功", data);
            this.departadd = departadd;
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = super.toJson();
            o.add("departadd", departadd);
            return o;
        }
    }

    @Override
    public void register(Router r) {
        // the directory: each department with its working employees (List<DepartmentEmployee>), leaving out the
        // comma-joined people a picker is told to leave out (Contacts.employeeid)
        r.on("/jktransmit/list.html", req -> {
            JsonArray a = new JsonArray();
            String ent = Json.str(req.user, "enterpriseid");
            for (JsonObject d : req.store.find("departments", Json.obj("enterpriseid", ent))) {
                JsonArray people = new JsonArray();
                for (JsonObject e : req.store.find("employees", Json.obj("enterpriseid", ent))) {
                    if (Json.str(d, "departmentid", "").equals(Json.str(e, "department")) && !"0".equals(Json.str(e, "status"))
                            && !ApplyHandler.in(req.str("employeeid"), Json.str(e, "employeeid"))) {
                        JsonObject c = e.deepCopy();
                        c.remove("password");
                        people.add(c);
                    }
                }
                a.add(Json.obj("id", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname"), "list", people));
            }
            return a;
        });
        // the company's employees to pick from (抄送人...), the directory's shape (List<DepartmentEmployee>)
        r.on("/empinfo/list-all-employee.html", req -> r.routes().get("/jktransmit/list.html").handle(req));
        // the department tree; a node with children opens closed (the tree view reads "state")
        r.on("/jktransmit/listdepall.html", req -> tree(req.store, Json.str(req.user, "enterpriseid"), "0"));
        r.on("/jktransmit/addAndUpdatesave.html", req -> {
            JsonObject o = req.bodyObject();
            String name = Json.str(o, "departmentname", "").trim();
            if (name.isEmpty()) throw Reply.fail(20, "请输入部门名称");
            String ent = Json.str(req.user, "enterpriseid");
            for (JsonObject d : req.store.find("departments", Json.obj("enterpriseid", ent))) {
                if (name.equals(Json.str(d, "departmentname")) && !Json.str(d, "departmentid").equals(Json.str(o, "id")))
                    throw Reply.fail(20, "部门名称已存在");
            }
            JsonObject d;
            if (!Json.blank(Json.str(o, "id"))) {
                d = req.store.get("departments", "departmentid", Json.str(o, "id"));
                if (d == null) throw Reply.fail(20, "部门不存在");
            } else {
                String parent = Json.str(o, "parentdepartmentid", "1");
                if ("1".equals(parent)) parent = "0";      // level 1: the company's top departments
                d = Json.obj("departmentid", "D" + req.store.newId(), "enterpriseid", ent, "parentdepartmentid", parent, "parentid", parent);
                req.store.list("departments").add(d);
            }
            d.addProperty("departmentname", name);
            d.addProperty("departmentdesc", Json.str(o, "departmentdesc", ""));
            if (!Json.blank(Json.str(o, "ismanager"))) d.addProperty("ismanager", Json.str(o, "ismanager"));
            if (!Json.blank(Json.str(o, "minRing"))) d.addProperty("minRing", Json.str(o, "minRing"));
            JsonObject add = Json.obj("id", Json.str(d, "departmentid"), "departmentid", Json.str(d, "departmentid"),
                    "departmentname", name, "departmentdesc", Json.str(d, "departmentdesc"), "ismanager", Json.str(d, "ismanager"),
                    "minRing", Json.str(d, "minRing"), "parentdepartmentid", Json.str(d, "parentdepartmentid"));
            return new DeptReply(Store.toArray(tree(req.store, ent, "0")), add);
        });
        r.on("/jktransmit/delDepartInfoById.html", req -> {
            String id = req.str("id", req.str("departmentid"));
            for (JsonObject e : req.store.ofCompany("employees", req.user))
                if (id.equals(Json.str(e, "department")) && !"0".equals(Json.str(e, "status"))) throw Reply.fail(20, "该部门下还有员工，不能删除");
            for (JsonObject d : req.store.ofCompany("departments", req.user))
                if (id.equals(Json.str(d, "parentdepartmentid"))) throw Reply.fail(20, "该部门下还有子部门，不能删除");
            req.store.remove("departments", "departmentid", id);
            return Store.toArray(tree(req.store, Json.str(req.user, "enterpriseid"), "0"));
        });
        // duties of a department (List<Duty>)
        r.on("/dutyinfo/addDutyInfo.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "dutiesname"))) throw Reply.fail(20, "请输入职务名称");
            JsonObject u = Json.blank(Json.str(o, "dutiesno")) ? null : req.store.get("duties", "dutiesno", Json.str(o, "dutiesno"));
            if (u == null) {
                u = Json.obj("dutiesno", "U" + req.store.newId(), "departid", Json.str(o, "departid"), "enterpriseid", Json.str(req.user, "enterpriseid"));
                req.store.list("duties").add(u);
            }
            u.addProperty("dutiesname", Json.str(o, "dutiesname"));
            u.addProperty("dutiesdesc", Json.str(o, "dutiesdesc", ""));
            for (JsonObject e : req.store.find("employees", Json.obj("dutiesno", Json.str(u, "dutiesno"))))
                e.addProperty("dutiesname", Json.str(u, "dutiesname"));
            return req.store.find("duties", Json.obj("departid", Json.str(u, "departid")));
        });
        r.on("/dutyinfo/delDutyInfoById.html", req -> {
            JsonObject u = req.store.get("duties", "dutiesno", req.str("dutiesno"));
            if (u == null) throw Reply.fail(20, "职务不存在");
            if (!req.store.find("employees", Json.obj("dutiesno", Json.str(u, "dutiesno"), "status", "1")).isEmpty())
                throw Reply.fail(20, "该职务下还有员工，不能删除");
            req.store.remove("duties", "dutiesno", Json.str(u, "dutiesno"));
            return req.store.find("duties", Json.obj("departid", Json.str(u, "departid")));
        });
        // employees added, edited and removed (EmployeeInfo)
        r.on("/empinfo/addEmployeeInfo.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "employeename"))) throw Reply.fail(20, "请输入姓名");
            String phone = Json.str(o, "account", Json.str(o, "phone", ""));
            JsonObject e = Json.blank(Json.str(o, "employeeid")) ? null : req.store.employee(Json.str(o, "employeeid"));
            JsonObject same = Json.blank(phone) ? null : req.store.employeeByAccount(phone);
            if (same != null && same != e) throw Reply.fail(20, "该手机号已存在");
            if (e == null) {
                e = Json.obj("employeeid", req.store.newId(), "enterpriseid", Json.str(req.user, "enterpriseid"), "status", "1",
                        "password", "abc12345", "ranking", "1", "type", "0", "imagepath", "", "phoneview", "1");
                req.store.list("employees").add(e);
            }
            for (String k : o.keySet()) {
                if (o.get(k).isJsonPrimitive() && !"employeeid".equals(k) && !"password".equals(k)) e.add(k, o.get(k));
            }
            if (!Json.blank(phone)) { e.addProperty("account", phone); e.addProperty("phone", phone); }
            e.addProperty("easemobusername", Json.str(e, "employeeid"));
            name(req.store, e, "departments", "departmentid", "department", "departmentname", "departmentname");
            name(req.store, e, "duties", "dutiesno", "dutiesno", "dutiesname", "dutiesname");
            name(req.store, e, "roles", "roleid", "roleid", "rolename", "rolename");
            JsonObject c = e.deepCopy();
            c.remove("password");
            return c;
        });
        r.on("/empinfo/delEmpyeeInfoById.html", req -> {
            String id = req.str("employeeid");
            if (id.equals(Json.str(req.user, "employeeid"))) throw Reply.fail(20, "不能删除自己");
            JsonObject e = req.store.employee(id);
            if (e == null) throw Reply.fail(20, "员工不存在");
            req.store.list("employees").remove(e);
            return Json.obj("employeeid", id);
        });
        r.on("/dutyinfo/list.html", req -> req.store.list("roles"));
        // OA notices (groupId "2" of the shared "notices", MessageKqVo): what the notice points to (its params:
        // groupid, jfid, noticemonth, noticexun, noticedate...) goes out at the top level too, where the screen reads it
        r.on("/atten/MyNoticeList.html", req -> {
            List<JsonObject> l = req.store.find("notices", Json.obj("employeeid", Json.str(req.user, "employeeid"), "groupId", "2"));
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (int i = l.size() - 1; i >= 0; i--) {
                JsonObject n = l.get(i);
                JsonObject o = Json.obj("id", Json.str(n, "id"), "type", Json.str(n, "typeId"), "noticeType", Json.str(n, "typeId"),
                        "remark", Json.str(n, "remark"), "warn", Json.str(n, "title"), "addtime", Json.str(n, "rawAddTime"),
                        "view_click", Json.str(n, "viewClick"), "empid", Json.str(n, "employeeid"));
                if (n.get("params") != null && n.get("params").isJsonObject()) {
                    JsonObject p = n.getAsJsonObject("params");
                    o.add("params", p);
                    for (String k : p.keySet()) if (!o.has(k) && p.get(k).isJsonPrimitive()) o.add(k, p.get(k));
                }
                out.add(o);
            }
            return req.paged(out);
        });
        // chat-group members (the chat itself runs in the app's chat stand-in)
        // the group's owner and members as the chat service lists them ({"owner": id} / {"member": id}, List<Group>)
        r.on("/easemob/getChatGroupUsers.html", req -> {
            JsonObject g = group(req);
            List<JsonObject> out = new ArrayList<JsonObject>();
            out.add(Json.obj("owner", Json.str(g, "owner"), "groupid", Json.str(g, "groupid")));
            for (String m : Json.str(g, "members", "").split(","))
                if (!m.isEmpty() && !m.equals(Json.str(g, "owner"))) out.add(Json.obj("member", m, "groupid", Json.str(g, "groupid")));
            return out;
        });
        r.on("/easemob/canDeletePeople.html", req -> members(req, true));
        r.on("/easemob/canAddPeople.html", req -> members(req, false));
        r.on("/easemob/addBatchUsersToChatGroup.html", req -> setMembers(req, true));
        r.on("/easemob/removeBatchUsersFromChatGroup.html", req -> setMembers(req, false));
    }

    static List<JsonObject> tree(Store store, String ent, String parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject d : store.find("departments", Json.obj("enterpriseid", ent))) {
            if (!parent.equals(Json.str(d, "parentdepartmentid", "0"))) continue;
            JsonObject o = d.deepCopy();
            List<JsonObject> kids = tree(store, ent, Json.str(d, "departmentid"));
            o.add("childrendepartments", Store.toArray(kids));
            if (!kids.isEmpty()) o.add("state", Json.obj("opened", false));
            out.add(o);
        }
        return out;
    }

    /** Copies the display name of the picked department/duty/role onto the employee. */
    private static void name(Store store, JsonObject e, String coll, String idField, String empId, String nameField, String empName) {
        JsonObject x = Json.blank(Json.str(e, empId)) ? null : store.get(coll, idField, Json.str(e, empId));
        if (x != null) e.addProperty(empName, Json.str(x, nameField));
    }

    /** The group's members (in == true) or the company's employees outside it, as EmployeeInfo. */
    private static List<JsonObject> members(Req req, boolean in) {
        JsonObject g = group(req);
        String ids = "," + Json.str(g, "members", "") + ",";
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject e : req.store.find("employees", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
            if (ids.contains("," + Json.str(e, "employeeid") + ",") == in) {
                JsonObject c = e.deepCopy();
                c.remove("password");
                out.add(c);
            }
        }
        return out;
    }

    /** Sets the members here and, as the app's server does with the chat service, in the chat stand-in's group. */
    private static Object setMembers(Req req, boolean add) throws Exception {
        JsonObject g = group(req);
        EMGroupManager chat = chat();
        String gid = Json.str(g, "groupid");
        List<String> ids = new ArrayList<String>();
        for (String s : Json.str(g, "members", "").split(",")) if (!s.isEmpty()) ids.add(s);
        for (String s : req.str("members", req.str("usernames", req.str("userNames", ""))).replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            if (add && !ids.contains(s)) ids.add(s);
            if (!add) ids.remove(s);
            if (chat == null || chat.getGroup(gid) == null) continue;
            if (add) chat.addUsersToGroup(gid, new String[]{s});
            else chat.removeUserFromGroup(gid, s);
        }
        g.addProperty("members", String.join(",", ids));
        return "操作成功";
    }

    /** The chat stand-in's groups when the app runs in this process; null for the server on its own (no main looper). */
    private static EMGroupManager chat() {
        try {
            return EMClient.getInstance().groupManager();
        } catch (LinkageError | RuntimeException e) {
            return null;
        }
    }

    private static JsonObject group(Req req) {
        String id = req.str("groupid", req.str("groupId", req.str("id", "")));
        JsonObject g = req.store.get("chatGroups", "groupid", id);
        if (g == null) {
            // a group the app's chat made: the first member to ask about it is the one who created it
            g = Json.obj("groupid", id, "owner", Json.str(req.user, "employeeid"), "members", Json.str(req.user, "employeeid"));
            req.store.list("chatGroups").add(g);
        }
        return g;
    }
}
