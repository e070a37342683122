// Backend stand-in: login, user info, token, password, version/notice checks, banners, home icons, message counts, uploads.
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.Handler;
import server.Json;
import server.Reply;
import server.Req;
import server.Router;
import server.Store;

public class CoreHandler extends Handler {

    @Override
    public void register(final Router r) {
        // ---- login and account ----
        r.open("/system/appTologinNew.html", req -> login(req, checkPassword(req, req.str("useraccount"), req.str("password"))));
        // verification codes: there is no SMS here; the code is printed in the server log and kept in "smsCodes"
        // registration and a forgotten password: the picture code of the phone comes with the request (AccountInfo.imgCode)
        r.open("/system/sendLoginCode.html", req -> sendCode(checkImageCode(req), "login"));
        r.open("/ImgCodeController/verifycode/img.html", CoreHandler::imageCode);
        r.open("/system/sendForgetPasswordCode.html", req -> sendCode(checkImageCode(req), "forget"));
        r.open("/system/sendUpdatePasswordCode.html", req -> sendCode(checkImageCode(req), "forget"));
        r.open("/system/checkLoginCode.html", req -> {
            String account = req.str("useraccount", req.str("phone"));
            if (Json.blank(account)) throw Reply.fail(-1, "手机号不能为空");
            JsonObject sms = checkCode(req, -1);
            if (!account.equals(Json.str(sms, "phone"))) throw Reply.fail(-1, "验证码错误");
            JsonObject emp = req.store.employeeByAccount(account);
            if (emp == null) emp = register(req, account);
            return login(req, emp);
        });
        r.open("/system/checkForgetPasswordCode.html", req -> {
            JsonObject sms = checkCode(req, Reply.FAIL);
            sms.addProperty("checked", true);
            return Json.obj("accessToken", Json.str(sms, "accessToken"));
        });
        r.open("/system/appUpdateFindPw.html", req -> {
            String account = req.str("userAccount", req.str("useraccount", req.str("phone")));
            JsonObject emp = req.store.employeeByAccount(account);
            if (emp == null) throw Reply.fail("账号不存在");
            JsonObject sms = req.store.get("smsCodes", "accessToken", req.str("accessToken"));
            if (sms == null || !account.equals(Json.str(sms, "phone")) || !sms.has("checked"))
                throw Reply.fail("验证码未校验");
            String pw = req.str("newPassword", req.str("password"));
            if (Json.blank(pw)) throw Reply.fail("新密码不能为空");
            emp.addProperty("password", pw);
            req.store.list("smsCodes").remove(sms);
            return "密码已重置";
        });
        r.open("/system/checkaccountByPassword.html", req -> {
            checkPassword(req, req.form.get("account"), req.form.get("password"));
            return "密码正确";
        });
        r.open("/system/appUpdatePassword.html", req -> {
            // two forms: a body (token) and form fields userAccount/oldPassword/newPassword (no token)
            String account = req.str("userAccount", req.str("useraccount", req.user == null ? null : Json.str(req.user, "account")));
            String old = req.str("oldPassword", req.str("oldpassword", req.str("password")));
            String neu = req.str("newPassword", req.str("newpassword"));
            JsonObject emp = checkPassword(req, account, old);
            if (Json.blank(neu)) throw Reply.fail("新密码不能为空");
            emp.addProperty("password", neu);
            emp.addProperty("updatepwd", "1");
            return "修改成功";
        });
        r.on("/system/getUserInfoNew.html", req -> result(req, req.user, req.token));
        r.on("/system/appLoginOut.html", req -> {
            req.store.dropToken(req.token);
            return "已退出";
        });

        // ---- startup checks of the main screen ----
        r.on("/description/queryDescription.html", req -> req.store.single("appVersion"));
        r.on("/description/serverupdate.html", req -> req.store.single("serverNotice"));
        r.byDefault("/open/common/getVideoQrcodeBy.html", req -> {
            // the promo QR dialog: the store's "qrCode" while it has an address and this employee hasn't closed it
            JsonObject q = req.store.single("qrCode");
            if (Json.blank(Json.str(q, "url")) || setting(req, "qrCode").has("closed")) return null;
            return q;
        });
        r.byDefault("/open/common/closeVideoQrcode.html", req -> {
            setting(req, "qrCode").addProperty("closed", Store.now());
            return req.store.single("qrCode");
        });
        r.byDefault("/ticket/activity-message.html", req -> {
            // prize-ticket notices ("ticketMessages") for this employee not confirmed yet: the oldest one
            for (JsonObject t : req.store.list("ticketMessages")) {
                if (Json.str(req.user, "employeeid").equals(Json.str(t, "employeeid")) && !t.has("confirmed")) return t;
            }
            return null;
        });
        r.byDefault("/ticket/confirm-message.html", req -> {
            JsonObject t = req.store.get("ticketMessages", "recordId", req.str("recordId"));
            if (t == null) throw Reply.fail("记录不存在");
            t.addProperty("confirmed", Store.now());
            return null;
        });
        r.on("/sysbanner/list-banner.html", req -> Json.obj("list", req.store.list("banners")));
        r.on("/employee-settings/shake-help-switch-tag.html", req -> {
            JsonObject s = setting(req, "shakeTag");
            if (req.str("switchTag") != null) s.addProperty("switchTag", req.str("switchTag"));
            if (!s.has("switchTag")) s.addProperty("switchTag", "1");
            return s;
        });
        r.on("/empinfo/updatehomeimg.html", req -> {
            JsonObject emp = req.store.employee(req.str("employeeid", Json.str(req.user, "employeeid")));
            if (emp == null) throw Reply.fail("员工不存在");
            emp.addProperty("homeimg", req.str("homeimg", ""));
            return "保存成功";
        });
        r.on("/jfjkinformation/newsCount.html", req -> counts(r, req));
        r.on("/jkaudit/red-dot-prompt.html", req -> {
            JsonObject c = counts(r, req);
            int n = 0;
            for (Map.Entry<String, JsonElement> e : c.entrySet()) if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) n += e.getValue().getAsInt();
            return Json.obj("redDotSize", String.valueOf(n), "to_check", n > 0);
        });

        // ---- company registration (a code-login trial account names its company) ----
        r.on("/system/updateentname.html", req -> {
            JsonObject ent = enterpriseOf(req.store, req.user);
            if (!Json.blank(req.str("enterpriseid")) && !req.str("enterpriseid").equals(Json.str(ent, "enterpriseid")))
                throw Reply.fail("企业不存在");
            if (Json.blank(req.str("enterprisename"))) throw Reply.fail("企业名称不能为空");
            ent.addProperty("enterprisename", req.str("enterprisename"));
            ent.addProperty("enterprisenameshort", req.str("enterprisename"));
            if (!Json.blank(req.str("personcharge"))) {
                ent.addProperty("personcharge", req.str("personcharge"));
                req.user.addProperty("employeename", req.str("personcharge"));
            }
            return "保存成功";
        });
        r.open("/system/appToRegister.html", req -> {
            // EnterpriseInfo {enterprisename, personcharge, phone}: a new company with its first (manager) account
            String phone = req.str("phone", Json.str(req.user, "account"));
            if (Json.blank(req.str("enterprisename"))) throw Reply.fail("企业名称不能为空");
            JsonObject emp = req.store.employeeByAccount(phone);
            if (emp == null) emp = register(req, phone);
            JsonObject ent = enterpriseOf(req.store, emp);
            Json.merge(ent, req.bodyObject());
            ent.addProperty("enterpriseid", Json.str(emp, "enterpriseid"));
            return login(req, emp);
        });
        r.open("/system/initExperience.html", req -> {
            // trial data of the phone's company: the names of its departments and employees
            JsonObject emp = req.user != null ? req.user : req.store.employeeByAccount(req.str("phone"));
            if (emp == null) throw Reply.fail("账号不存在");
            List<String> out = new ArrayList<String>();
            for (JsonObject d : req.store.find("departments", Json.obj("enterpriseid", Json.str(emp, "enterpriseid")))) out.add(Json.str(d, "departmentname"));
            for (JsonObject e : req.store.find("employees", Json.obj("enterpriseid", Json.str(emp, "enterpriseid")))) out.add(Json.str(e, "employeename"));
            return out;
        });

        // ---- QR web login: the scanned uuid is confirmed for this employee ----
        r.on("/QRcodeLogin/appSweepCode.html", req -> {
            String uuid = req.str("uuid");
            if (Json.blank(uuid)) throw Reply.fail("二维码无效");
            req.store.list("qrLogins").add(Json.obj("uuid", uuid, "employeeid", Json.str(req.user, "employeeid"),
                    "token", req.store.newToken(Json.str(req.user, "employeeid")), "createtime", Store.now()));
            return "登录成功";
        });

        // ---- settings, watermark camera, global parameters ----
        r.byDefault("/employee-settings/list-switch-tag.html", req -> switchTags(req));
        r.byDefault("/employee-settings/set-switch-tag.html", req -> {
            JsonObject t = switchTags(req);
            for (Map.Entry<String, JsonElement> e : req.bodyObject().entrySet()) t.add(e.getKey(), e.getValue());
            JsonObject shake = t.getAsJsonObject("shakeHelpSettings");
            if (shake != null) setting(req, "shakeTag").addProperty("switchTag", Json.str(shake, "switchTag", "1"));
            return t;
        });
        r.byDefault("/employee-settings/close-shake-help-switch-tag.html", req -> {
            setting(req, "shakeTag").addProperty("switchTag", "0");
            JsonObject shake = switchTags(req).getAsJsonObject("shakeHelpSettings");
            if (shake != null) shake.addProperty("switchTag", "0");
            return "已关闭";
        });
        r.byDefault("/employee-settings/watermark.html", req -> {
            JsonObject w = req.store.single("watermark").deepCopy();
            JsonObject ent = enterpriseOf(req.store, req.user);
            if (Json.blank(Json.str(w, "orgName"))) w.addProperty("orgName", Json.str(ent, "enterprisenameshort"));
            if (Json.blank(Json.str(w, "location"))) w.addProperty("location", Json.str(ent, "address"));
            return w;
        });
        r.on("/system/global-parameters.html", req -> req.store.single("globalParameters"));
        r.on("/system/getQueryByQxIdIOS.html", req -> {
            JsonObject mk = withOwnFlags(req.store.single("appPermissionMk"), req.user);
            // the customer module's allocators ("customerAllotters", CustomerHandler) may allocate
            mk.addProperty("ty_distribution", req.store.get("customerAllotters", "empId", Json.str(req.user, "employeeid")) != null);
            // those on the salary groups' 新建权限 list ("salarySettings.createpower", SalaryHandler) may create salary groups
            mk.addProperty("salary_add", SalaryHandler.ids(Json.str(req.store.single("salarySettings"), "createpower", "")).contains(Json.str(req.user, "employeeid")));
            return mk;
        });

        // ---- help, feedback, versions, about ----
        r.on("/system/listContent.html", req -> {
            String parent = req.str("parentId", "all");
            String title = req.str("title", "");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject h : req.store.list("helps")) {
                if (!"all".equals(parent) && !parent.equals(Json.str(h, "parentId"))) continue;
                if (!Json.blank(req.str("helptype")) && !req.str("helptype").equals(Json.str(h, "helptype"))) continue;
                if (!title.isEmpty() && !(Json.str(h, "title", "") + Json.str(h, "description", "")).contains(title)) continue;
                out.add(article(req, h));
            }
            return req.paged(out);
        });
        r.byDefault("/feedback/appFeedBackSave.html", req -> {
            if (Json.blank(req.str("feeresc"))) throw Reply.fail("反馈内容不能为空");
            JsonObject f = req.bodyObject().deepCopy();
            f.addProperty("employeeid", Json.str(req.user, "employeeid"));
            f.addProperty("employeename", Json.str(req.user, "employeename"));
            f.addProperty("createtime", Store.now());
            // the photo the app attaches (FeedBack.imgurl, uploaded first into the folder "feedback")
            JsonArray photos = new JsonArray();
            if (!Json.blank(req.str("imgurl"))) photos.add(req.str("imgurl"));
            f.add("photos", photos);
            return req.store.add("feedbacks", f, "id");
        });
        r.openByDefault("/open/common/appReleaseList.html", req -> {
            List<JsonObject> l = new ArrayList<JsonObject>(req.store.list("releases"));
            java.util.Collections.reverse(l);
            JsonObject o = l.isEmpty() ? new JsonObject() : l.get(0).deepCopy();
            o.add("releaseList", Store.toArray(l));
            return o;
        });
        r.openByDefault("/open/common/aboutQrcode.html", req -> {
            // QrCodeAdapter loads the code as it is: the stand-in's own full address of its picture
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject q : req.store.list("aboutQrcodes")) {
                JsonObject c = q.deepCopy();
                c.addProperty("qrcode", address(req, Json.str(q, "qrcode")));
                l.add(c);
            }
            return l;
        });
        r.byDefault("/open/common/get-video-course.html", req -> req.store.single("course"));
        r.byDefault("/madia/queryTyMediaListLatest.html", req -> {
            // the newest help video's address (help items of type "2")
            String url = null;
            for (JsonObject h : req.store.list("helps")) if ("2".equals(Json.str(h, "type")) && !Json.blank(Json.str(h, "content"))) url = address(req, Json.str(h, "content"));
            return url;
        });

        // ---- defaults for module paths that the main screen calls at start (module handlers replace them) ----
        r.byDefault("/atten/indexCount.html", req -> {
            // KqHomeVo: is the employee in an attendance group, may he manage it, its quick clock-in switch
            JsonObject g = groupOf(req.store, Json.str(req.user, "employeeid"));
            String me = Json.str(req.user, "employeeid");
            boolean manager = g != null && ("," + Json.str(g, "rule_manager_ids", "") + ",").contains("," + me + ",");
            return Json.obj("dakaFlag", g != null, "attendance_punchadd", manager, "attendance_punchedit", manager,
                    "number", "0", "number2", "0", "shortcut_card", g == null ? "2" : Json.str(g, "shortcut_card", "2"));
        });
        r.byDefault("/atten/querySpeedCard.html", req -> {
            JsonObject s = setting(req, "speedCard");
            if (!s.has("shortcutCardEmpOn")) {
                s.addProperty("empid", Json.str(req.user, "employeeid"));
                s.addProperty("empname", Json.str(req.user, "employeename"));
                s.addProperty("orgid", Json.str(req.user, "enterpriseid"));
                s.addProperty("shortcutCardEmpOn", "2");
                s.addProperty("shortcutCardEmpOff", "2");
            }
            return s;
        });

        r.byDefault("/growthlog/logcheck.html", req -> {
            // the Work tab's log reminder: "submitRemind" while the employee has no log of today
            // (looked up in "growthLogs"/"logs" by employeeid and createtime)
            String me = Json.str(req.user, "employeeid");
            for (String c : new String[]{"growthLogs", "logs"}) {
                for (JsonObject l : req.store.list(c)) {
                    if (me.equals(Json.str(l, "employeeid")) && Json.str(l, "createtime", "").startsWith(Store.today())) return new JsonObject();
                }
            }
            return Json.obj("submitRemind", "1");
        });

        r.byDefault("/empinfo/queryemployee.html", req -> {
            // EmployeeInfoData: the employee (default: oneself); isedit "1" for an administrator or oneself,
            // feasible "1" when the employee lets his phone be seen (phoneview)
            JsonObject e = req.store.employee(req.str("employeeid", Json.str(req.user, "employeeid")));
            if (e == null) throw Reply.fail("员工不存在");
            JsonObject c = e.deepCopy();
            c.remove("password");
            boolean self = Json.str(e, "employeeid").equals(Json.str(req.user, "employeeid"));
            boolean admin = "1".equals(Json.str(req.user, "ismanagerPeople"));
            return Json.obj("employeeInfo", c, "isedit", self || admin ? "1" : "0", "feasible", "1".equals(Json.str(e, "phoneview")) ? "1" : "0");
        });

        // ---- the Messages tab over the shared "notices" (Store.notice); the messages handler may replace these ----
        r.byDefault("/voucher/sysNoticePoint.html", req -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (String g : new String[]{"1", "2"}) {
                List<JsonObject> l = req.store.find("notices", Json.obj("employeeid", Json.str(req.user, "employeeid"), "groupId", g));
                int unread = 0;
                for (JsonObject n : l) if ("0".equals(Json.str(n, "viewClick"))) unread++;
                JsonObject last = l.isEmpty() ? null : l.get(l.size() - 1);
                out.add(Json.obj("groupId", g, "groupName", "1".equals(g) ? "系统通知" : "考勤通知", "numb", unread,
                        "recordTitle", last == null ? "" : Json.str(last, "title"), "rawAddTime", last == null ? "" : Json.str(last, "rawAddTime"),
                        "remark", last == null ? "" : Json.str(last, "remark"), "typeId", last == null ? "" : Json.str(last, "typeId")));
            }
            return out;
        });
        r.byDefault("/voucher/sysNoticeList.html", req -> {
            List<JsonObject> l = req.store.find("notices", Json.obj("employeeid", Json.str(req.user, "employeeid"), "groupId", req.str("groupId", "1")));
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (int i = l.size() - 1; i >= 0; i--) {
                JsonObject n = l.get(i).deepCopy();
                n.addProperty("params", n.get("params") == null ? "" : n.get("params").toString()); // MessageSysVo.params is a String
                out.add(n);
            }
            return req.paged(out);
        });
        r.byDefault("/voucher/readSysNotice.html", CoreHandler::readNotice);
        r.byDefault("/atten/Readnotice.html", CoreHandler::readNotice);

        // ---- organisation lookups that many modules' pickers read (the contacts handler may replace them) ----
        r.byDefault("/jktransmit/listdepall.html", req -> deptTree(req.store, Json.str(req.user, "enterpriseid"), "0"));
        r.byDefault("/jktransmit/listdepRank.html", req -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject d : req.store.find("departments", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
                out.add(Json.obj("id", Json.str(d, "departmentid"), "text", Json.str(d, "departmentname")));
            }
            return out;
        });
        r.byDefault("/jktransmit/listemployee.html", req -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject e : req.store.find("employees", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
                JsonObject o = Json.obj("employeeid", Json.str(e, "employeeid"), "employeename", Json.str(e, "employeename"),
                        "imagepath", Json.str(e, "imagepath"), "sex", Json.str(e, "sex"), "phone", Json.str(e, "account"),
                        "departmentname", Json.str(e, "departmentname"), "dutiesname", Json.str(e, "dutiesname"));
                out.add(o);
            }
            return out;
        });
        r.byDefault("/dutyinfo/view.html", req -> {
            JsonObject f = Json.obj("enterpriseid", Json.str(req.user, "enterpriseid"));
            if (!Json.blank(req.str("departid"))) f.addProperty("departid", req.str("departid"));
            return req.store.find("duties", f);
        });
        r.byDefault("/dutyinfo/list.html", req -> req.store.list("roles"));

        // ---- uploads: the file is stored and served back at the answered path ----
        r.on("/fileupoad/uploadEmplImage.html", CoreHandler::upload);
        r.on("/fileupoad/uploadGrantImage.html", CoreHandler::upload);
        r.on("/fileupoad/uploadfeedback.html", CoreHandler::upload);
        r.on("/NewSysUpload/upload.html", CoreHandler::upload);
        // YqApiFileClient (base SERVER, no "/app"): List<String> of the stored paths
        r.on("/NewSysUpload/uploadImages.html", CoreHandler::upload);
        r.on("/NewSysUpload/uploadImgFiles.html", CoreHandler::upload);
        r.on("/NewSysUpload/uploadAudio.html", CoreHandler::upload);
        r.on("/NewSysUpload/uploadVideo.html", CoreHandler::upload);
        r.on("/NewSysUpload/uploadImgName.html", req -> {
            // UploadImgBean {fileName: [...], imgRule}: the names of photos taken with the watermark camera are recorded
            JsonElement names = req.bodyObject().get("fileName");
            if (names == null || !names.isJsonArray() || names.getAsJsonArray().size() == 0) throw Reply.fail("没有文件名");
            List<String> out = new ArrayList<String>();
            for (JsonElement n : names.getAsJsonArray()) {
                req.store.list("photoNames").add(Json.obj("fileName", n.getAsString(), "imgRule", req.str("imgRule"),
                        "employeeid", Json.str(req.user, "employeeid"), "createtime", Store.now()));
                out.add(n.getAsString());
            }
            return out;
        });
        // the seeded videos (help items of type "2", company videos) are one short plain clip kept beside the seed,
        // served like an uploaded file (no token)
        for (JsonObject h : r.store.list("helps")) if ("2".equals(Json.str(h, "type"))) r.open(Json.str(h, "content"), CoreHandler::clip);
        for (JsonObject v : r.store.list("videos")) r.open(Json.str(v, "path"), CoreHandler::clip);
        // the seeded banners and the 关于我们 code: plain pictures kept beside the seed, named as their path ends
        for (JsonObject b : r.store.list("banners")) r.open(Json.str(b, "image"), CoreHandler::picture);
        for (JsonObject q : r.store.list("aboutQrcodes")) r.open(Json.str(q, "qrcode"), CoreHandler::picture);
        // the web app's pages (BannerDetailActivity opens <server>/uniapp/#/?token=…&page=…): one plain page that names
        // the page asked for; what follows "#" never reaches the server, so the page reads it from its own address
        r.open("/uniapp/", req -> {
            req.file = new Store.StoredFile("text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>网页</title></head>"
                    + "<body><h3 id=\"p\"></h3><script>var h=location.hash,i=h.indexOf(\"?\");"
                    + "var q=new URLSearchParams(i<0?\"\":h.substring(i+1));"
                    + "document.getElementById(\"p\").textContent=\"页面 \"+(q.get(\"page\")||\"首页\");</script></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            return null;
        });

        // ---- the map vendor's place search (SelMapActivity, AddLocationActivity ask api.tianditu.gov.cn/v2/search; answered
        // here where the device's network routes that host to this server), in the vendor's shape {count, pois, status} ----
        r.open("/v2/search", req -> {
            JsonObject found = searchPlaces(req.store, Json.parse(req.str("postStr", "{}")).getAsJsonObject());
            return new Reply(0, "ok", found) {
                @Override
                public JsonObject toJson() {
                    return found;
                }
            };
        });
    }

    /**
     * The places the stand-in knows (the clock-in places of the attendance groups, at the company's address) within
     * queryRadius metres of pointLonlat ("lon,lat") whose name or address holds keyWord, nearest first, from start.
     */
    static JsonObject searchPlaces(Store store, JsonObject q) {
        String[] at = Json.str(q, "pointLonlat", "0,0").split(",");
        double lon = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]), radius = Json.num(q, "queryRadius", 2000);
        String key = Json.str(q, "keyWord", "");
        String address = Json.str(store.single("enterprise"), "area", "") + Json.str(store.single("enterprise"), "address", "");
        List<JsonObject> near = new ArrayList<JsonObject>();
        for (JsonObject g : store.list("kqGroups")) {
            for (JsonElement e : AttendanceHandler.typelist(g)) {
                JsonObject m = e.getAsJsonObject();
                String[] ll = Json.str(m, "attendance_ip", "").split("\\|");
                if (!"2".equals(Json.str(m, "attendance_type")) || ll.length < 2) continue;
                double d = AttendanceHandler.metres(lat, lon, Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                JsonObject poi = Json.obj("name", Json.str(m, "place_name", Json.str(m, "attendance_name")), "address", Json.str(m, "address", address),
                        "lonlat", ll[1] + "," + ll[0], "distance", (int) Math.round(d));
                if (d <= radius && (Json.str(poi, "name") + Json.str(poi, "address")).contains(key)) near.add(poi);
            }
        }
        near.sort((a, b) -> Integer.compare(a.get("distance").getAsInt(), b.get("distance").getAsInt()));
        int start = (int) Json.num(q, "start", 0), count = (int) Json.num(q, "count", 100);
        JsonArray pois = new JsonArray();
        for (int i = start; i < near.size() && i < start + count; i++) pois.add(near.get(i));
        JsonObject out = Json.obj("resultType", 1, "count", near.size(), "status", Json.obj("infocode", 1000, "cndesc", "服务正常"));
        out.add("pois", pois);
        return out;
    }

    /** The employee of the account if the password (plain or its MD5) matches; else refused with the message. */
    static JsonObject checkPassword(Req req, String account, String password) {
        if (Json.blank(account) || Json.blank(password)) throw Reply.fail("用户名或密码不能为空");
        JsonObject emp = req.store.employeeByAccount(account);
        if (emp == null) throw Reply.fail("账号不存在");
        String pw = Json.str(emp, "password", "");
        if (!(password.equals(pw) || password.equalsIgnoreCase(md5(pw)))) throw Reply.fail("密码错误");
        if ("0".equals(Json.str(emp, "status"))) throw Reply.fail("账号已停用");
        return emp;
    }

    static Object login(Req req, JsonObject emp) {
        if (req.store.expired(emp)) {
            return new Reply(Reply.AUTH_EXPIRED, "企业账号已于" + Json.str(req.store.enterpriseOf(emp), "accountenddate") + "到期，请续费后使用", null);
        }
        String token = req.store.newToken(Json.str(emp, "employeeid"));
        emp.addProperty("logincount", (int) Json.num(emp, "logincount", 0) + 1);
        return result(req, emp, token);
    }

    /** The company's permissions, with what this employee's role turns off or on (seed: "apppermission"). */
    static JsonObject withOwnFlags(JsonObject company, JsonObject emp) {
        JsonObject per = company.deepCopy();
        JsonElement own = emp.get("apppermission");
        if (own != null) for (Map.Entry<String, JsonElement> p : own.getAsJsonObject().entrySet()) per.add(p.getKey(), p.getValue());
        return per;
    }

    /** LogiResultVo: employee (without password), enterprise, permissions, user, token. */
    static JsonObject result(Req req, JsonObject emp, String token) {
        JsonObject e = emp.deepCopy();
        e.remove("password");
        JsonObject o = new JsonObject();
        o.addProperty("authId", Json.str(emp, "employeeid"));
        o.add("employeeInfo", e);
        JsonObject ent = enterpriseOf(req.store, emp);
        // users used: the company's employee count (VipinfoActivity, UpgradeActivity)
        ent.addProperty("usercount", String.valueOf(req.store.find("employees", Json.obj("enterpriseid", Json.str(ent, "enterpriseid"))).size()));
        o.add("enterpriseInfo", ent);
        e.remove("apppermission");
        o.add("apppermission", withOwnFlags(req.store.single("appPermission"), emp));
        o.add("userInfo", Json.obj("useraccount", Json.str(emp, "account"), "authId", Json.str(emp, "employeeid")));
        o.add("token", Json.obj("id", 1, "token", token));
        return o;
    }

    /** Makes a code for the phone (AccountInfo.mobile); answers TokenCode {accessToken} (the code goes by "SMS": the log). */
    static Object sendCode(Req req, String kind) {
        String phone = req.str("mobile", req.str("phone", req.str("useraccount", req.str("account"))));
        if (Json.blank(phone)) throw Reply.fail("手机号不能为空");
        if ("forget".equals(kind) && req.store.employeeByAccount(phone) == null) throw Reply.fail("账号不存在");
        String code = String.format("%06d", new Random().nextInt(1000000));
        String access = req.store.newId() + "-" + Integer.toHexString(new Random().nextInt());
        req.store.list("smsCodes").add(Json.obj("phone", phone, "kind", kind, "code", code, "accessToken", access, "createtime", Store.now()));
        System.err.println("[stub-server] SMS to " + phone + ": " + code);
        return Json.obj("accessToken", access);
    }

    /** The request, once the picture code it carries is the one last shown for its phone (used up then). */
    static Req checkImageCode(Req req) {
        JsonObject img = req.store.get("imgCodes", "phone", req.str("mobile", ""));
        if (img == null || !Json.str(img, "code").equalsIgnoreCase(req.str("imgCode", ""))) throw Reply.fail("图片验证码错误");
        req.store.list("imgCodes").remove(img);
        return req;
    }

    /** A new picture code for the phone, kept in "imgCodes" and answered as a PNG: its digits in a 3×5 dot font. */
    static Object imageCode(Req req) throws Exception {
        String phone = req.str("phone", "");
        String code = String.format("%04d", new Random().nextInt(10000));
        JsonObject old = req.store.get("imgCodes", "phone", phone);
        if (old != null) req.store.list("imgCodes").remove(old);
        req.store.list("imgCodes").add(Json.obj("phone", phone, "code", code, "createtime", Store.now()));
        int[] font = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
        int dot = 6;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(17 * dot, 7 * dot, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xEEF3FA));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new java.awt.Color(0x1F3A93));
        for (int i = 0; i < code.length(); i++) {
            for (int b = 0; b < 15; b++) {
                if ((font[code.charAt(i) - '0'] >> (14 - b) & 1) != 0) g.fillRect((1 + 4 * i + b % 3) * dot, (1 + b / 3) * dot, dot, dot);
            }
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        req.file = new Store.StoredFile("image/png", png.toByteArray());
        return null;
    }

    /** The stored code record named by the request's accessToken + code; refused with errCode otherwise. */
    static JsonObject checkCode(Req req, int errCode) {
        String code = req.str("code");
        JsonObject sms = req.store.get("smsCodes", "accessToken", req.str("accessToken"));
        if (sms == null) {
            // a client that sends no accessToken: the newest code of the phone
            List<JsonObject> l = req.store.find("smsCodes", Json.obj("phone", req.str("useraccount", req.str("phone", ""))));
            if (!l.isEmpty()) sms = l.get(l.size() - 1);
        }
        if (Json.blank(code) || sms == null || !code.equals(Json.str(sms, "code"))) throw Reply.fail(errCode, "验证码错误");
        return sms;
    }

    /** A phone unknown to the store that logs in by code gets a trial account (type "1") in the company. */
    static JsonObject register(Req req, String phone) {
        JsonObject e = new JsonObject();
        e.addProperty("account", phone);
        e.addProperty("phone", phone);
        e.addProperty("employeename", phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : phone);
        // its own company (in "enterprises"), a trial of 15 days
        JsonObject ent = new JsonObject();
        req.store.add("enterprises", ent, "enterpriseid");
        ent.addProperty("enterprisename", "");
        ent.addProperty("enterpriseaccount", phone); // the account is the phone (CompanyRegisterActivity)
        ent.addProperty("personcharge", "");
        ent.addProperty("phone", phone);
        ent.addProperty("type", "1");
        ent.addProperty("limitcount", "10");
        ent.addProperty("usercount", "1");
        ent.addProperty("createtime", Store.now());
        ent.addProperty("accountenddate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 15L * 24 * 3600 * 1000)));
        e.addProperty("enterpriseid", Json.str(ent, "enterpriseid"));
        e.addProperty("department", "");
        e.addProperty("departmentname", "");
        e.addProperty("dutiesname", "");
        e.addProperty("sex", "1");
        e.addProperty("status", "1");
        e.addProperty("type", "1");
        List<JsonObject> all = req.store.list("employees");
        e.addProperty("homeimg", all.isEmpty() ? "" : Json.str(all.get(0), "homeimg", ""));
        e.addProperty("privatechat", "0");
        e.addProperty("ischeck", "2");
        e.addProperty("jobtime", Store.today());
        req.store.add("employees", e, "employeeid");
        e.addProperty("easemobusername", Json.str(e, "employeeid"));
        return e;
    }

    public static JsonObject enterpriseOf(Store store, JsonObject emp) {
        return store.enterpriseOf(emp);
    }

    /** Departments of the company under parent ("0" = top) as Childrendepartments, each with its children. */
    public static List<JsonObject> deptTree(Store store, String enterpriseid, String parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject d : store.find("departments", Json.obj("enterpriseid", enterpriseid))) {
            if (!parent.equals(Json.str(d, "parentdepartmentid", "0"))) continue;
            JsonObject o = d.deepCopy();
            o.add("childrendepartments", Store.toArray(deptTree(store, enterpriseid, Json.str(d, "departmentid"))));
            out.add(o);
        }
        return out;
    }

    /** Marks the notice "id" read (viewClick "1"). */
    static Object readNotice(Req req) {
        JsonObject n = req.store.get("notices", "id", req.str("id"));
        if (n == null) throw Reply.fail("消息不存在");
        n.addProperty("viewClick", "1");
        return "已读";
    }

    /** The attendance group ("kqGroups") whose emp_ids hold the employee, or null. */
    public static JsonObject groupOf(Store store, String employeeid) {
        for (JsonObject g : store.list("kqGroups")) {
            if (("," + Json.str(g, "emp_ids", "") + ",").contains("," + employeeid + ",")) return g;
        }
        return null;
    }

    /** This employee's message switches (a copy of the store's "switchTags" made on first use). */
    static JsonObject switchTags(Req req) {
        JsonObject s = setting(req, "switchTags");
        if (!s.has("tags")) s.add("tags", req.store.single("switchTags").deepCopy());
        return s.getAsJsonObject("tags");
    }

    /** A per-employee settings object in the "settings" collection. */
    static JsonObject setting(Req req, String kind) {
        String id = Json.str(req.user, "employeeid") + ":" + kind;
        JsonObject s = req.store.get("settings", "key", id);
        if (s == null) s = req.store.add("settings", Json.obj("key", id), "key");
        return s;
    }

    /** MessageCount: every counter the handlers registered, for the logged-in employee, and their sum. */
    static JsonObject counts(Router r, Req req) {
        JsonObject c = new JsonObject();
        int sum = 0;
        for (Map.Entry<String, Router.Counter> e : r.counters.entrySet()) {
            int n = e.getValue().count(req.store, req.user);
            c.addProperty(e.getKey(), n);
            sum += n;
        }
        c.addProperty("sumCount", sum);
        for (Map.Entry<String, Router.Counter> e : r.figures.entrySet()) c.addProperty(e.getKey(), e.getValue().count(req.store, req.user));
        c.addProperty("type", req.str("type", ""));
        return c;
    }

    /**
     * A help item as the help pages read it: an article (any type but the video "2") is shown as the web page at
     * its "shareUrl" (HelpImageTextActivity), so one without a page of its own gets its title and content served.
     */
    private static JsonObject article(Req req, JsonObject h) {
        if ("2".equals(Json.str(h, "type"))) {
            // a video: the player opens its content as it is, so the stand-in's own full address
            JsonObject v = h.deepCopy();
            v.addProperty("content", address(req, Json.str(h, "content")));
            return v;
        }
        if (!Json.blank(Json.str(h, "shareUrl"))) return h;
        String page = "/help/" + Json.str(h, "id") + ".html";
        req.store.single("pages").addProperty(page, "<html><head><meta charset=\"utf-8\"><title>" + html(Json.str(h, "title", ""))
                + "</title></head><body><h3>" + html(Json.str(h, "title", "")) + "</h3><p>" + html(Json.str(h, "content", "")) + "</p></body></html>");
        JsonObject a = h.deepCopy();
        a.addProperty("shareUrl", "http://" + req.header("host") + "/app" + page);
        return a;
    }

    /** The stand-in's own full address of a path, from the request's host. */
    private static String address(Req req, String path) {
        return "http://" + req.header("host") + path;
    }

    /** The clip stubs/server/clip.mp4 (one second of one colour), answered as the file. */
    private static Object clip(Req req) throws Exception {
        req.file = new Store.StoredFile("video/mp4", java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/clip.mp4")));
        return null;
    }

    /** A picture kept beside the seed (stubs/server/<the path's last part>), answered as the file. */
    private static Object picture(Req req) throws Exception {
        req.file = new Store.StoredFile("image/png", java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server", req.path.substring(req.path.lastIndexOf('/') + 1))));
        return null;
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Stores every uploaded file; answers {path, url} (a String/List of paths where the app reads those). */
    public static Object upload(Req req) {
        List<String> paths = new ArrayList<String>();
        for (Req.Part p : req.parts.values()) {
            if (p.filename == null) continue;
            paths.add(req.store.putFile(req.str("folder", req.str("path", "files")), p.filename, p.contentType, p.bytes));
        }
        if (paths.isEmpty()) throw Reply.fail("没有上传文件");
        if (req.path.startsWith("/NewSysUpload/upload") && !req.path.equals("/NewSysUpload/upload.html")) {
            JsonArray l = new JsonArray();
            for (String s : paths) l.add(s);
            return l; // YqApiFileClient reads List<String>
        }
        if ("employeeInfo".equalsIgnoreCase(req.str("folder")) && req.user != null) {
            req.user.addProperty("imagepath", paths.get(0)); // the avatar of "mine"
        }
        JsonObject o = Json.obj("path", paths.get(0), "url", paths.get(0), "id", paths.get(0));
        JsonArray all = new JsonArray();
        for (String s : paths) all.add(s);
        o.add("paths", all);
        return o;
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
