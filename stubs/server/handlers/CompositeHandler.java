// Backend stand-in: composite monthly score (/score/*, /scoresearch/*): scoring groups and items, rating employees, my score and averages.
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
import java.util.List;

/**
 * Scoring groups are "msGroups" (MsGroupDetailVo: groupname, type "1" direct / "2" fine rating, userids = the
 * rated employees, zhAuthority = the raters, mgAuthority = who manages the group, pfscorelist = the rating items). Rating items (templates) are
 * "msModles" (ModleItemVo). Each rating is one "msScores" object {id, groupid, userid (rated), scorer, month,
 * score, type, list [{key: item id, value: chosen grade 5..1}]}. My score, the averages and the manager's figures
 * are computed from these.
 */
public class CompositeHandler extends Handler {

    @Override
    public void register(Router r) {
        // ---- groups and items ----
        r.on("/score/getIndexlist.html", CompositeHandler::groupIndex);
        r.on("/scoresearch/searchgroup.html", req -> shortGroups(req.store));
        r.on("/score/addScoreGroup.html", CompositeHandler::saveGroup);
        r.on("/score/updateScoreGroup.html", CompositeHandler::saveGroup);
        r.on("/score/searchScoreGroupdetail.html", CompositeHandler::groupDetail);
        r.on("/score/searchScoreGroupdetail2.html", CompositeHandler::groupDetail);
        // 查看人员 of a group (KqMemberActivity 综合评分人员, flat EmploeeyVo rows): the people it rates
        r.on("/score/getBPfScorePeolist.html", req -> people(req.store, ids(ratedGroup(req), "userids")));
        r.on("/score/deleteScoreGroup.html", req -> {
            req.store.remove("msGroups", "id", req.str("id"));
            return "删除成功";
        });
        // the people pickers of a group's form and of the company's scoring rights (List<EmploeeysInfoVo>)
        r.on("/score/getScorePeolist.html", req -> byDepartment(req.store, req.user, unset(req.store, req.user)));
        r.on("/score/getZHPFPeolist.html", req -> byDepartment(req.store, req.user, null));
        r.on("/score/getZHMGPeolist.html", req -> byDepartment(req.store, req.user, null));
        for (String[] right : new String[][]{{"getaddnewPeolist", "updateaddPFflag", "create"}, {"getXQCKPeolist", "setXQPfUser", "detail"},
                {"getWXPeolist", "setWXPfUser", "noneed"}}) {
            r.on("/score/" + right[0] + ".html", req -> byDepartment(req.store, req.user, null));
            r.on("/score/" + right[1] + ".html", req -> {
                req.store.single("msRights").addProperty(right[2], req.str("empids", req.str("empIdList", "")));
                return "保存成功";
            });
        }
        r.on("/score/ScoreMBList.html", req -> {
            List<JsonObject> items = new ArrayList<JsonObject>();
            String type = req.str("type", "");
            JsonObject g = req.store.get("msGroups", "id", req.str("groupid", req.str("id", "")));
            List<String> chosen = new ArrayList<String>();
            if (g != null && g.has("pfscorelist") && g.get("pfscorelist").isJsonArray())
                for (JsonElement e : g.getAsJsonArray("pfscorelist")) chosen.add(Json.str(e.getAsJsonObject(), "mbid"));
            java.util.Map<String, Integer> rows = new java.util.HashMap<String, Integer>();
            for (JsonObject m : req.store.list("msModles"))
                if (Json.blank(type) || type.equals(Json.str(m, "type"))) {
                    JsonObject c = m.deepCopy();
                    // the template's number within its kind (态度类1, 能力类1 ...)
                    rows.merge(Json.str(m, "type"), 1, Integer::sum);
                    c.addProperty("rowid", String.valueOf(rows.get(Json.str(m, "type"))));
                    if (Json.blank(Json.str(c, "selectState"))) c.addProperty("selectState", chosen.contains(Json.str(c, "mbid")) ? "1" : "0");
                    items.add(c);
                }
            return Json.obj("results", Store.toArray(items), "totalRecord", String.valueOf(items.size()));
        });
        r.on("/score/addPfScoreMB.html", req -> {
            JsonObject o = req.bodyObject();
            if (Json.blank(Json.str(o, "name"))) throw Reply.fail("请输入评分项名称");
            o.addProperty("enerpriseid", Json.str(req.user, "enterpriseid"));
            JsonObject m = req.store.add("msModles", o, "mbid");
            m.addProperty("id", Json.str(m, "mbid"));
            return m;
        });
        r.on("/score/updatePfScoreMB.html", req -> {
            JsonObject o = req.bodyObject();
            JsonObject m = req.store.get("msModles", "mbid", Json.str(o, "mbid", Json.str(o, "id")));
            if (m == null) throw Reply.fail("评分项不存在");
            Json.merge(m, o);
            return "保存成功";
        });
        // 修改权重 of a group's item (MsModleItemActivity ignoreSystem): kept on the group's copy of the item
        r.on("/score/updatePfScore.html", req -> {
            JsonObject o = req.bodyObject();
            JsonObject g = req.store.get("msGroups", "id", Json.str(o, "groupid"));
            if (g == null) throw Reply.fail("评分组不存在");
            o.remove("groupid");
            if (g.has("pfscorelist") && g.get("pfscorelist").isJsonArray())
                for (JsonElement it : g.getAsJsonArray("pfscorelist"))
                    if (Json.str(o, "id", Json.str(o, "mbid")).equals(Json.str(it.getAsJsonObject(), "id", Json.str(it.getAsJsonObject(), "mbid"))))
                        Json.merge(it.getAsJsonObject(), o);
            return "保存成功";
        });
        r.on("/score/deletePfScoreMB.html", req -> {
            req.store.remove("msModles", "mbid", req.str("mbid", req.str("id")));
            return "删除成功";
        });

        // ---- rating ----
        r.on("/scoresearch/searchleaderscordedlist.html", CompositeHandler::toRate);
        r.on("/score/addscorerecode.html", CompositeHandler::rateDirect);
        r.on("/score/addscorerecodedetail.html", CompositeHandler::rateFine);
        r.on("/scoresearch/searchIndexFz.html", CompositeHandler::mngHome);
        r.on("/scoresearch/searchtransmitlist.html", CompositeHandler::averages);
        r.on("/scoresearch/searchaveragerlist.html", CompositeHandler::ratersOf);
        r.on("/scoresearch/searchaveragerdetaillist.html", CompositeHandler::oneRating);

        // ---- my score ----
        r.on("/scoresearch/searchMyindex.html", CompositeHandler::myHome);
        r.on("/scoresearch/searchaveragedetail.html", CompositeHandler::itemAverages);
        r.on("/scoresearch/searchmyaveragelist.html", CompositeHandler::myMonths);

        // ---- a group's rated people (被综合评分人员, GroupDetailMemberActivity type "4") ----
        r.on("/score/getPfScorePeolist.html", req -> byDepartment(req.store, req.user, ids(ratedGroup(req), "userids")));
        r.on("/score/addScoreUser.html", CompositeHandler::addRated);
        r.on("/score/deleteScoreUser.html", CompositeHandler::deleteRated);
    }

    static String me(Req req) {
        return Json.str(req.user, "employeeid");
    }

    static String month(Req req) {
        String m = req.str("month", "");
        return Json.blank(m) ? Store.today().substring(0, 7) : m;
    }

    static List<String> ids(JsonObject g, String k) {
        return SalaryHandler.ids(Json.str(g, k));
    }

    static JsonObject emp(Store store, String id) {
        JsonObject e = store.employee(id);
        if (e == null) throw Reply.fail("员工不存在");
        return e;
    }

    static JsonObject groupOfRated(Store store, String empid) {
        for (JsonObject g : store.list("msGroups")) if (ids(g, "userids").contains(empid)) return g;
        return null;
    }

    static List<JsonObject> scores(Store store, String groupid, String userid, String month) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject s : store.list("msScores"))
            if ((groupid == null || groupid.equals(Json.str(s, "groupid"))) && (userid == null || userid.equals(Json.str(s, "userid")))
                    && month.equals(Json.str(s, "month")))
                out.add(s);
        return out;
    }

    static float avg(List<JsonObject> l) {
        if (l.isEmpty()) return 0;
        float s = 0;
        for (JsonObject o : l) s += (float) Json.num(o, "score", 0);
        return Math.round(s * 10 / l.size()) / 10f;
    }

    static JsonArray people(Store store, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject e = store.employee(id);
            if (e != null) a.add(Json.obj("empid", id, "empname", Json.str(e, "employeename"), "sex", Json.str(e, "sex"),
                    "imagePath", Json.str(e, "imagepath"), "employeeid", id, "name", Json.str(e, "employeename")));
        }
        return a;
    }

    // ------------------------------------------------------------------ groups

    static JsonObject shortOf(Store store, JsonObject g) {
        StringBuilder names = new StringBuilder();
        for (String id : ids(g, "userids")) {
            JsonObject e = store.employee(id);
            if (e != null) names.append(names.length() > 0 ? "," : "").append(Json.str(e, "employeename"));
        }
        // the card's 评分人员: the group's raters
        StringBuilder mg = new StringBuilder();
        for (String id : ids(g, "zhAuthority")) {
            JsonObject e = store.employee(id);
            if (e != null) mg.append(mg.length() > 0 ? "," : "").append(Json.str(e, "employeename"));
        }
        return Json.obj("id", Json.str(g, "id"), "groupname", Json.str(g, "groupname"), "type", Json.str(g, "type"),
                "state", Json.str(g, "state"), "bpeoplename", names.toString(), "zhAuthority", mg.toString(),
                "updateName", Json.str(g, "updateName", ""));
    }

    static List<JsonObject> shortGroups(Store store) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : store.list("msGroups")) out.add(shortOf(store, g));
        return out;
    }

    /** The employees in no scoring group and not freed from scoring. */
    static List<String> unset(Store store, JsonObject user) {
        List<String> taken = new ArrayList<String>(SalaryHandler.ids(Json.str(store.single("msRights"), "noneed")));
        for (JsonObject g : store.list("msGroups")) taken.addAll(ids(g, "userids"));
        List<String> out = new ArrayList<String>();
        for (JsonObject e : store.ofCompany("employees", user))
            if (!taken.contains(Json.str(e, "employeeid"))) out.add(Json.str(e, "employeeid"));
        return out;
    }

    /** The company's employees (or only the listed ones) by department (EmploeeysInfoVo: departmentname, peoplelist). */
    static JsonArray byDepartment(Store store, JsonObject user, List<String> only) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.ofCompany("departments", user)) {
            List<String> ids = new ArrayList<String>();
            for (JsonObject e : store.find("employees", Json.obj("department", Json.str(d, "departmentid"))))
                if (only == null || only.contains(Json.str(e, "employeeid"))) ids.add(Json.str(e, "employeeid"));
            if (ids.isEmpty()) continue;
            JsonArray people = people(store, ids);
            for (JsonElement p : people) p.getAsJsonObject().addProperty("department", Json.str(d, "departmentname"));
            out.add(Json.obj("id", Json.str(d, "departmentid"), "departmentname", Json.str(d, "departmentname"), "peoplelist", people, "list", people));
        }
        return out;
    }

    /** The heads of the company (企业负责人, 执行部) and whom they gave the right may make scoring groups ("2" shows 新建). */
    static boolean mayCreate(Store store, JsonObject user) {
        String dept = Json.str(user, "departmentname");
        return "企业负责人".equals(dept) || "执行部".equals(dept)
                || SalaryHandler.ids(Json.str(store.single("msRights"), "create")).contains(Json.str(user, "employeeid"));
    }

    static Object groupIndex(Req req) {
        Store store = req.store;
        JsonObject rights = store.single("msRights");
        return Json.obj("isaddpfgroup", mayCreate(store, req.user) ? "2" : "1", "list", Store.toArray(shortGroups(store)),
                "wszpeoplelist", people(store, unset(store, req.user)), "flagpeoplelist", people(store, SalaryHandler.ids(Json.str(rights, "create"))),
                "wxpeoplelist", people(store, SalaryHandler.ids(Json.str(rights, "noneed"))),
                "xqpeoplelist", people(store, SalaryHandler.ids(Json.str(rights, "detail"))));
    }

    static Object saveGroup(Req req) {
        JsonObject o = req.bodyObject();
        if (Json.blank(Json.str(o, "groupname"))) throw Reply.fail("请输入评分组名称");
        if (Json.blank(Json.str(o, "zhAuthority"))) throw Reply.fail("请选择评分人");
        for (String k : new String[]{"listmg", "listzh", "listxq", "listemp"}) o.remove(k);
        o.addProperty("updateName", Json.str(req.user, "employeename"));
        o.addProperty("enterpriseid", Json.str(req.user, "enterpriseid"));
        JsonObject g = Json.blank(Json.str(o, "id")) ? null : req.store.get("msGroups", "id", Json.str(o, "id"));
        if (g == null) {
            o.addProperty("adddate", Store.today());
            if (Json.blank(Json.str(o, "type"))) o.addProperty("type", "1");
            if (Json.blank(Json.str(o, "state"))) o.addProperty("state", "1");
            req.store.add("msGroups", o, "id");
        } else {
            Json.merge(g, o);
        }
        return "保存成功";
    }

    static Object groupDetail(Req req) {
        JsonObject g = req.store.get("msGroups", "id", req.str("id", req.str("groupid")));
        if (g == null) throw Reply.fail("评分组不存在");
        JsonObject v = g.deepCopy();
        v.add("listmg", people(req.store, ids(g, "mgAuthority")));
        v.add("listzh", people(req.store, ids(g, "zhAuthority")));
        v.add("listxq", people(req.store, ids(g, "xqAuthority")));
        v.add("listemp", people(req.store, ids(g, "userids")));
        v.addProperty("monthflag", !scores(req.store, Json.str(g, "id"), null, Store.today().substring(0, 7)).isEmpty());
        v.addProperty("deleteflag", true);
        v.addProperty("delpf", true);
        return v;
    }

    // ------------------------------------------------------------------ rating

    static JsonObject rated(Store store, JsonObject g, String empid, String scorer, String month) {
        JsonObject e = emp(store, empid);
        JsonObject mine = null;
        for (JsonObject s : scores(store, Json.str(g, "id"), empid, month)) if (scorer.equals(Json.str(s, "scorer"))) mine = s;
        return Json.obj("employeeid", empid, "name", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "url", Json.str(e, "imagepath"),
                "dutiesName", Json.str(e, "dutiesname"), "groupId", Json.str(g, "id"), "scoredid", mine == null ? "" : Json.str(mine, "id"),
                "score", mine == null ? 0f : (float) Json.num(mine, "score", 0));
    }

    /** The groups I rate, with their employees; type "2" only the rated ones (已评), "3" only the unrated ones (待评). */
    static Object toRate(Req req) {
        String me = me(req), month = month(req), type = req.str("type", "1");
        String search = req.str("name", req.str("searchText", ""));
        JsonArray out = new JsonArray();
        for (JsonObject g : req.store.list("msGroups")) {
            if (!ids(g, "zhAuthority").contains(me)) continue;
            JsonArray list = new JsonArray();
            for (String id : ids(g, "userids")) {
                JsonObject son = rated(req.store, g, id, me, month);
                boolean done = !Json.blank(Json.str(son, "scoredid"));
                if (("2".equals(type) && !done) || ("3".equals(type) && done)) continue;
                if (!Json.blank(search) && !Json.str(son, "name").contains(search)) continue;
                list.add(son);
            }
            out.add(Json.obj("groupid", Json.str(g, "id"), "groupname", Json.str(g, "groupname"), "type", Json.str(g, "type"),
                    "flag", true, "list", list));
        }
        return out;
    }

    static JsonObject rateOf(Req req, String groupid, String userid, String month) {
        JsonObject g = req.store.get("msGroups", "id", groupid);
        if (g == null) throw Reply.fail("评分组不存在");
        if (!ids(g, "zhAuthority").contains(me(req))) throw Reply.fail("您不是该组的评分人");
        if (!ids(g, "userids").contains(userid)) throw Reply.fail("该员工不在评分组中");
        for (JsonObject s : scores(req.store, groupid, userid, month)) if (me(req).equals(Json.str(s, "scorer"))) return s;
        JsonObject s = Json.obj("groupid", groupid, "userid", userid, "scorer", me(req), "month", month);
        return req.store.add("msScores", s, "id");
    }

    static Object rateDirect(Req req) {
        float score;
        try {
            score = Float.parseFloat(req.str("score", ""));
        } catch (NumberFormatException e) {
            throw Reply.fail("请输入分数");
        }
        if (score < 60 || score > 95) throw Reply.fail("评分范围为60-95分");
        JsonObject s = rateOf(req, req.str("groupid"), req.str("userid"), month(req));
        s.addProperty("score", score);
        s.addProperty("type", "1");
        s.addProperty("time", Store.now());
        return "评分成功";
    }

    /**
     * Fine rating: each item's grade (5 best .. 1) gives 60 + 35 * (grade - 1) / 4, averaged with the weights the
     * group gives its items ("按设定权重自动统计综合评分").
     */
    static Object rateFine(Req req) {
        JsonObject o = req.bodyObject();
        JsonArray list = o.has("list") && o.get("list").isJsonArray() ? o.getAsJsonArray("list") : new JsonArray();
        if (list.size() == 0) throw Reply.fail("请完成评分");
        JsonObject g = req.store.get("msGroups", "id", Json.str(o, "groupid"));
        float sum = 0, weights = 0;
        for (JsonElement e : list) {
            float grade = (float) Json.num(e.getAsJsonObject(), "value", 0);
            if (grade < 1 || grade > 5) throw Reply.fail("评分等级不正确");
            float w = 1;
            if (g != null && g.has("pfscorelist") && g.get("pfscorelist").isJsonArray())
                for (JsonElement it : g.getAsJsonArray("pfscorelist"))
                    if (Json.str(e.getAsJsonObject(), "key").equals(Json.str(it.getAsJsonObject(), "id", Json.str(it.getAsJsonObject(), "mbid"))))
                        w = (float) Json.num(it.getAsJsonObject(), "weight", 1);
            sum += w * (60 + 35 * (grade - 1) / 4);
            weights += w;
        }
        JsonObject s = rateOf(req, Json.str(o, "groupid"), Json.str(o, "userid"), Json.str(o, "month", month(req)));
        s.addProperty("score", Math.round(sum * 10 / weights) / 10f);
        s.addProperty("type", "2");
        s.add("list", list.deepCopy());
        s.addProperty("time", Store.now());
        return Json.str(s, "score");
    }

    static JsonObject son(Store store, JsonObject g, String empid, String month) {
        JsonObject e = emp(store, empid);
        List<JsonObject> l = scores(store, Json.str(g, "id"), empid, month);
        return Json.obj("employeeid", empid, "groupid", Json.str(g, "id"), "month", month, "name", Json.str(e, "employeename"),
                "sex", Json.str(e, "sex"), "url", Json.str(e, "imagepath"), "dutiesName", Json.str(e, "dutiesname"),
                "type", Json.str(g, "type"), "score", avg(l));
    }

    /** The band of a rated average score: "75" below 75, "75-85", "85" above 85 (MsMngHomeActivity's three counts). */
    static String band(float score) {
        return score < 75 ? "75" : score <= 85 ? "75-85" : "85";
    }

    static Object mngHome(Req req) {
        String month = month(req);
        int all = 0, done = 0;
        JsonObject max = null, min = null;
        java.util.Map<String, List<JsonObject>> bands = new java.util.HashMap<String, List<JsonObject>>();
        for (String b : new String[]{"75", "75-85", "85"}) bands.put(b, new ArrayList<JsonObject>());
        for (JsonObject g : req.store.list("msGroups")) {
            for (String id : ids(g, "userids")) {
                // 人次: every rater of the group rates every member
                all += ids(g, "zhAuthority").size();
                List<JsonObject> l = scores(req.store, Json.str(g, "id"), id, month);
                done += l.size();
                if (l.isEmpty()) continue;
                JsonObject s = son(req.store, g, id, month);
                float sc = (float) Json.num(s, "score", 0);
                bands.get(band(sc)).add(s);
                if (max == null || sc > Json.num(max, "score", 0)) max = s;
                if (min == null || sc < Json.num(min, "score", 0)) min = s;
            }
        }
        JsonObject o = Json.obj("allnumb", all, "pfnumb", done, "wpfnumb", all - done, "numb75", bands.get("75").size(),
                "numb7585", bands.get("75-85").size(), "numb85", bands.get("85").size(),
                "highestscore", max == null ? "0" : Json.str(max, "score"), "lowestscore", min == null ? "0" : Json.str(min, "score"),
                "xqflag", true, "zhauthotity", "1");
        if (max != null) o.add("maxemp", max);
        if (min != null) o.add("minemp", min);
        // the one employee of a band, opened straight from its count
        if (bands.get("75").size() == 1) o.add("numb75emp", bands.get("75").get(0));
        if (bands.get("75-85").size() == 1) o.add("numb7585emp", bands.get("75-85").get(0));
        if (bands.get("85").size() == 1) o.add("numb85emp", bands.get("85").get(0));
        return o;
    }

    /**
     * Average score of every rated employee (AverageScoreVo), filtered as MngAverageHomeActivity asks: type "2" rated,
     * "3" not yet rated; groupid, departid, searchstr (name), countstr (a band of MsMngHomeActivity); sort 1/2 score,
     * 3/4 performance coefficient, 5/6 output value (high/low); a page of ten.
     */
    static Object averages(Req req) {
        String month = month(req);
        String groupid = req.str("groupid", ""), dept = req.str("departid", ""), name = req.str("searchstr", ""),
                type = req.str("type", ""), band = req.str("countstr", ""), sort = req.str("sort", "");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : req.store.list("msGroups")) {
            if (!Json.blank(groupid) && !groupid.equals(Json.str(g, "id"))) continue;
            for (String id : ids(g, "userids")) {
                JsonObject e = emp(req.store, id);
                List<JsonObject> l = scores(req.store, Json.str(g, "id"), id, month);
                if ((!Json.blank(dept) && !dept.equals(Json.str(e, "department"))) || (!Json.blank(name) && !Json.str(e, "employeename").contains(name))
                        || ("2".equals(type) && l.isEmpty()) || ("3".equals(type) && !l.isEmpty())
                        || (!Json.blank(band) && (l.isEmpty() || !band.equals(band(avg(l)))))) continue;
                int raters = ids(g, "zhAuthority").size();
                out.add(Json.obj("employeeid", id, "name", Json.str(e, "employeename"), "sex", Json.str(e, "sex"), "url", Json.str(e, "imagepath"),
                        "dutiesName", Json.str(e, "dutiesname"), "month", month, "groupid", Json.str(g, "id"), "groupname", Json.str(g, "groupname"),
                        "type", Json.str(g, "type"), "score", avg(l), "countednumb", l.size(), "countnumb", raters,
                        "percent", l.isEmpty() ? 0 : Math.round(avg(l) * 100 / 85),
                        "czFace", String.valueOf(Math.round(CzHandler.approved(req.store, id, month))), "statu", l.isEmpty() ? 0 : 1));
            }
        }
        if (!Json.blank(sort)) {
            final String k = sort.compareTo("3") < 0 ? "score" : sort.compareTo("5") < 0 ? "percent" : "czFace";
            final int dir = Integer.parseInt(sort) % 2 == 1 ? -1 : 1;
            out.sort((a, b) -> dir * Double.compare(Json.num(a, k, 0), Json.num(b, k, 0)));
        }
        return req.paged(out);
    }

    static JsonObject summary(Store store, JsonObject g, String empid, String month) {
        JsonObject e = emp(store, empid);
        List<JsonObject> l = g == null ? new ArrayList<JsonObject>() : scores(store, Json.str(g, "id"), empid, month);
        float a = avg(l);
        int cz = Math.round(CzHandler.approved(store, empid, month));
        JsonObject empvo = Json.obj("employeename", Json.str(e, "employeename"), "imagepath", Json.str(e, "imagepath"), "sex", Json.str(e, "sex"),
                "countnumb", g == null ? 0 : ids(g, "zhAuthority").size(), "countednumb", l.size(), "averagescore", String.valueOf(a));
        // Performance coefficient: the average score in percent of 85 (the standard), e.g. 85 -> 100.
        String xs = String.valueOf(Math.round(a * 100 / 85));
        return Json.obj("empvo", empvo, "month", month, "groupname", g == null ? "" : Json.str(g, "groupname"),
                "groupid", g == null ? "" : Json.str(g, "id"), "monthxs", l.isEmpty() ? "0" : xs, "monthxs_sta", a >= 77.5 ? "1" : "2",
                "cznumb", String.valueOf(cz), "cznumb_sta", "1", "hournumb", String.valueOf(cz / 176f), "hournumb_sta", "1");
    }

    static Object myHome(Req req) {
        String me = me(req), month = month(req);
        JsonObject g = groupOfRated(req.store, me);
        JsonObject o = summary(req.store, g, me, month);
        JsonObject max = null, min = null;
        if (g != null) {
            for (String id : ids(g, "userids")) {
                JsonObject s = son(req.store, g, id, month);
                if (scores(req.store, Json.str(g, "id"), id, month).isEmpty()) continue;
                if (max == null || Json.num(s, "score", 0) > Json.num(max, "score", 0)) max = s;
                if (min == null || Json.num(s, "score", 0) < Json.num(min, "score", 0)) min = s;
            }
            if (max != null) o.add("maxemp", max);
            if (min != null) o.add("minemp", min);
        }
        o.addProperty("highestscore", max == null ? "0" : Json.str(max, "score"));
        o.addProperty("lowestscore", min == null ? "0" : Json.str(min, "score"));
        o.addProperty("zhauthotity", "0");
        return o;
    }

    /** MsPersonalScoreVo: the summary plus each rating item with how many raters chose each grade. */
    static Object itemAverages(Req req) {
        String empid = req.str("empid", me(req)), month = month(req);
        JsonObject g = req.store.get("msGroups", "id", req.str("groupid", ""));
        if (g == null) g = groupOfRated(req.store, empid);
        JsonObject o = summary(req.store, g, empid, month);
        JsonArray items = new JsonArray();
        if (g != null && g.has("pfscorelist")) {
            List<JsonObject> l = scores(req.store, Json.str(g, "id"), empid, month);
            for (JsonElement it : g.getAsJsonArray("pfscorelist")) {
                JsonObject item = it.getAsJsonObject().deepCopy();
                String key = Json.str(item, "id", Json.str(item, "mbid"));
                int[] n = new int[6];
                for (JsonObject s : l)
                    if (s.has("list"))
                        for (JsonElement kv : s.getAsJsonArray("list"))
                            if (key.equals(Json.str(kv.getAsJsonObject(), "key"))) n[(int) Json.num(kv.getAsJsonObject(), "value", 0)]++;
                item.addProperty("grade11", String.valueOf(n[5]));
                item.addProperty("grade22", String.valueOf(n[4]));
                item.addProperty("grade33", String.valueOf(n[3]));
                item.addProperty("grade44", String.valueOf(n[2]));
                item.addProperty("grade55", String.valueOf(n[1]));
                items.add(item);
            }
        }
        o.add("list", items);
        return o;
    }

    /** MsPersonalDetailVo: one row per rater of the employee. */
    static Object ratersOf(Req req) {
        String empid = req.str("empid", me(req)), month = month(req);
        JsonObject g = req.store.get("msGroups", "id", req.str("groupid", ""));
        if (g == null) g = groupOfRated(req.store, empid);
        JsonObject o = summary(req.store, g, empid, month);
        JsonArray list = new JsonArray();
        if (g != null)
            for (JsonObject s : scores(req.store, Json.str(g, "id"), empid, month)) {
                JsonObject rater = emp(req.store, Json.str(s, "scorer"));
                list.add(Json.obj("employeeid", empid, "groupid", Json.str(g, "id"), "month", month, "name", Json.str(rater, "employeename"),
                        "sex", Json.str(rater, "sex"), "url", Json.str(rater, "imagepath"), "dutiesName", Json.str(rater, "dutiesname"),
                        "scoredid", Json.str(s, "id"), "type", Json.str(s, "type"), "score", (float) Json.num(s, "score", 0)));
            }
        o.add("averagelist", list);
        return o;
    }

    /** One fine rating: the group's items, each with the grade chosen (scorednumb). */
    static Object oneRating(Req req) {
        JsonObject s = req.store.get("msScores", "id", req.str("scoreid", ""));
        if (s == null) throw Reply.fail("评分记录不存在");
        JsonObject g = req.store.get("msGroups", "id", Json.str(s, "groupid"));
        JsonArray out = new JsonArray();
        if (g != null && g.has("pfscorelist"))
            for (JsonElement it : g.getAsJsonArray("pfscorelist")) {
                JsonObject item = it.getAsJsonObject().deepCopy();
                String key = Json.str(item, "id", Json.str(item, "mbid"));
                int grade = 0;
                if (s.has("list"))
                    for (JsonElement kv : s.getAsJsonArray("list"))
                        if (key.equals(Json.str(kv.getAsJsonObject(), "key"))) grade = (int) Json.num(kv.getAsJsonObject(), "value", 0);
                item.addProperty("scorednumb", grade);
                out.add(item);
            }
        return out;
    }

    /** EmpPersonalScoreVo: my summary and my average score of each month of the year. */
    static Object myMonths(Req req) {
        String me = me(req), month = month(req), latest = month;
        JsonObject g = groupOfRated(req.store, me);
        JsonArray list = new JsonArray();
        if (g != null) {
            // the year the screen asks for (EmpPersonalScoreActivity sends only "year")
            String year = req.str("year", month.substring(0, 4));
            for (int m = 1; m <= 12; m++) {
                String p = year + "-" + (m < 10 ? "0" + m : "" + m);
                List<JsonObject> l = scores(req.store, Json.str(g, "id"), me, p);
                if (l.isEmpty()) continue;
                latest = p;
                list.add(Json.obj("employeeid", me, "groupid", Json.str(g, "id"), "month", p, "name", Json.str(req.user, "employeename"),
                        "score", String.valueOf(avg(l)), "type", Json.str(g, "type")));
            }
        }
        // the header: the asked month, else the year's latest rated month
        JsonObject o = summary(req.store, g, me, Json.blank(req.str("month", "")) ? latest : month);
        o.add("averagelist", list);
        return o;
    }

    // ------------------------------------------------------------------ a group's rated people

    static JsonObject ratedGroup(Req req) {
        JsonObject g = req.store.get("msGroups", "id", req.str("groupid"));
        if (g == null) throw Reply.fail("评分组不存在");
        return g;
    }

    /** The people picked (from those in no group) join the group's rated people. */
    static Object addRated(Req req) {
        JsonObject g = ratedGroup(req);
        List<String> rated = ids(g, "userids");
        for (String id : SalaryHandler.ids(req.str("empids", ""))) if (!rated.contains(id)) rated.add(id);
        g.addProperty("userids", String.join(",", rated));
        return "添加成功";
    }

    /** The people leave the group, and their ratings in it from last month on are cleared (as the screen's warning says). */
    static Object deleteRated(Req req) {
        JsonObject g = ratedGroup(req);
        List<String> gone = SalaryHandler.ids(req.str("empids", "")), rated = ids(g, "userids");
        rated.removeAll(gone);
        g.addProperty("userids", String.join(",", rated));
        String from = java.time.YearMonth.parse(Store.today().substring(0, 7)).minusMonths(1).toString();
        req.store.list("msScores").removeIf(s -> Json.str(g, "id").equals(Json.str(s, "groupid")) && gone.contains(Json.str(s, "userid"))
                && Json.str(s, "month", "").compareTo(from) >= 0);
        return "删除成功";
    }
}
