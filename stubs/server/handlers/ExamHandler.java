// Backend stand-in: exam paths (papers and topics from the seed, an employee's answers stored and scored, the manager's counts).
package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.*;

public class ExamHandler extends Handler {

    @Override
    public void register(Router r) {
        // the employee's exam home: his result on the paper and its topics with his state (ExamReceive); the same
        // for another employee (empId) in the manager's score counts
        r.on("/exam/appExamAnswerQuest.html", req -> answers(req, req.user, false));
        r.on("/exam/appExamAnswerApp.html", req -> {
            JsonObject e = req.store.employee(req.str("empId"));
            if (e == null) throw Reply.fail("员工不存在");
            return answers(req, e, true);
        });
        // one topic with its options, his answer and the neighbours (ExamTopic)
        r.on("/exam/appExamTopic.html", ExamHandler::topicInfo);
        r.on("/exam/appExamTopicApp.html", ExamHandler::topicInfo);
        // the manager's statistics of a topic: who chose each option (ExamCountPercent)
        r.on("/exam/appExamOption.html", ExamHandler::topicInfo);
        // the manager opens ("2") or closes ("3") a topic for answering
        r.on("/exam/ExamTopicApp.html", req -> {
            JsonObject t = req.store.get("examTopics", "examTopicId", req.str("examTopicId"));
            if (t == null) throw Reply.fail("题目不存在");
            t.addProperty("start", req.str("start", "2"));
            return "操作成功";
        });
        // the people who chose an option of a topic (OptionInfo), by name
        r.on("/exam/appExamScore.html", req -> {
            JsonObject t = req.store.get("examTopics", "examTopicId", req.str("examTopicId"));
            if (t == null) throw Reply.fail("题目不存在");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject a : req.store.find("examAnswers", Json.obj("examTopicId", Json.str(t, "examTopicId")))) {
                if (!("," + Json.str(a, "xyAnswer") + ",").contains("," + req.str("xyAnswer", "") + ",")) continue;
                JsonObject e = req.store.employee(Json.str(a, "employeeid"));
                if (e == null || !Json.blank(req.str("searchName")) && !Json.str(e, "employeename").contains(req.str("searchName"))) continue;
                // 本题得分: his score on this topic; 总分: his paper total
                JsonObject paper = req.store.get("examPapers", "examTestPaper", Json.str(t, "examTestPaper"));
                rows.add(Json.obj("empName", Json.str(e, "employeename"), "departmentName", Json.str(e, "departmentname"),
                        "score", Json.str(result(req.store, paper, Json.str(e, "employeeid")), "score"), "topicScore", (int) Json.num(a, "score", 0)));
            }
            return Json.obj("results", req.paged(rows));
        });
        // an answer: stored once and scored from the paper's right answers
        r.on("/exam/appExamAnswer.html", req -> {
            JsonObject t = req.store.get("examTopics", "examTopicId", req.str("examTopicId"));
            if (t == null) throw Reply.fail("题目不存在");
            if (!"2".equals(Json.str(t, "start", "2"))) throw Reply.fail("本题不在答题时间内");
            String me = Json.str(req.user, "employeeid");
            if (!req.store.find("examAnswers", Json.obj("employeeid", me, "examTopicId", Json.str(t, "examTopicId"))).isEmpty())
                throw Reply.fail("本题已作答");
            String answer = req.str("xyAnswer", "");
            if (answer.isEmpty()) throw Reply.fail("请选择您的答案");
            List<String> right = new ArrayList<String>();
            for (JsonElement o : t.getAsJsonArray("examTopicOptions"))
                if ("1".equals(Json.str(o.getAsJsonObject(), "judge"))) right.add(Json.str(o.getAsJsonObject(), "examTopicOption"));
            int hits = 0, wrong = 0;
            for (String a : answer.split(",")) { if (right.contains(a.trim())) hits++; else wrong++; }
            int award = (int) Json.num(t, "examTopicAward", 0), fault = (int) Json.num(t, "examTopicFalse", 0);
            String state;
            int score;
            if (wrong > 0) { state = "2"; score = -fault; }
            else if (hits == right.size()) { state = "1"; score = award; }
            else { state = "3"; score = award * hits / right.size(); }
            req.store.add("examAnswers", Json.obj("employeeid", me, "employeename", Json.str(req.user, "employeename"),
                    "examTopicId", Json.str(t, "examTopicId"), "examTestPaper", Json.str(t, "examTestPaper"),
                    "xyAnswer", answer, "state", state, "score", score, "granted", "0", "createtime", Store.now()), "id");
            return "提交成功";
        });

        // ---- the manager: papers, score counts per employee, awarding the answers' scores ----
        r.on("/exam/appExamPaper.html", req -> req.store.find("examPapers", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid"))));
        // 答题管理: the paper's batch, its topics with their state and the company's people who answer (ExamStateVo)
        r.on("/exam/appExamPoticlist.html", req -> {
            JsonObject paper = paper(req);
            JsonArray people = new JsonArray();
            for (JsonObject e : req.store.find("employees", Json.obj("status", "1", "enterpriseid", Json.str(paper, "enterpriseid"))))
                people.add(ApplyHandler.person(e));
            List<JsonObject> topics = new ArrayList<JsonObject>();
            for (JsonObject t : req.store.find("examTopics", Json.obj("examTestPaper", Json.str(paper, "examTestPaper")))) {
                JsonObject c = t.deepCopy();
                c.addProperty("start", Json.str(t, "start", "2"));
                topics.add(c);
            }
            return Json.obj("examBatch", Json.obj("barchId", Json.str(paper, "barchId"), "examTestBatch", Json.str(paper, "paperName"),
                    "examTestPaper", Json.str(paper, "examTestPaper"), "endTime", Json.str(paper, "endTime")),
                    "examTopics", Store.toArray(topics), "employeeInfos", people);
        });
        // the chosen topics of the batch: those not started ("1") open for answering, open ones ("2") close
        r.on("/exam/updateExamPoticIdlist.html", req -> {
            for (String id : LogbookHandler.csv(req.str("examTopicId"))) {
                JsonObject t = req.store.get("examTopics", "examTopicId", id);
                if (t != null) t.addProperty("start", "1".equals(Json.str(t, "start", "2")) ? "2" : "3");
            }
            return "操作成功";
        });
        r.on("/exam/appExamScoreList.html", req -> {
            JsonObject paper = paper(req);
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject e : req.store.find("employees", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
                if (req.store.find("examAnswers", Json.obj("employeeid", Json.str(e, "employeeid"), "examTestPaper", Json.str(paper, "examTestPaper"))).isEmpty()) continue;
                if (!Json.blank(req.str("searchName")) && !Json.str(e, "employeename").contains(req.str("searchName"))) continue;
                JsonObject row = result(req.store, paper, Json.str(e, "employeeid"));
                row.addProperty("empid", Json.str(e, "employeeid"));
                row.addProperty("empName", Json.str(e, "employeename"));
                row.addProperty("departmentName", Json.str(e, "departmentname"));
                rows.add(row);
            }
            int open = req.store.find("examAnswers", Json.obj("examTestPaper", Json.str(paper, "examTestPaper"), "granted", "0")).size();
            return Json.obj("respscorecount", open, "results", req.paged(rows));
        });
        r.on("/exam/queryPaperBatchByOrgId.html", req -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : req.store.find("examPapers", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
                JsonArray b = new JsonArray();
                b.add(Json.obj("barchId", Json.str(p, "barchId"), "examTestBatch", Json.str(p, "paperName")));
                out.add(Json.obj("examTestPaper", Json.str(p, "examTestPaper"), "paperName", Json.str(p, "paperName"), "examBatchList", b));
            }
            return out;
        });
        // the batch's answers not yet awarded, one row per employee with his total (ExamEventVo)
        r.on("/exam/queryWxdByBatchId.html", req -> {
            JsonObject paper = paper(req);
            JsonArray rows = new JsonArray();
            for (JsonObject e : req.store.find("employees", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")))) {
                List<JsonObject> open = req.store.find("examAnswers", Json.obj("employeeid", Json.str(e, "employeeid"),
                        "examTestPaper", Json.str(paper, "examTestPaper"), "granted", "0"));
                if (open.isEmpty()) continue;
                int score = 0;
                for (JsonObject a : open) score += (int) Json.num(a, "score", 0);
                rows.add(Json.obj("empid", Json.str(e, "employeeid"), "employeeName", Json.str(e, "employeename"),
                        "departmentName", Json.str(e, "departmentname"), "score", score, "sumScore", open.size(),
                        "barchId", Json.str(paper, "barchId"), "examTestPaper", Json.str(paper, "examTestPaper")));
            }
            return Json.obj("eventName", Json.str(paper, "paperName") + "答题得分", "paperName", Json.str(paper, "paperName"),
                    "batchName", Json.str(paper, "barchId"), "batchId", Json.str(paper, "barchId"), "examTestPaper", Json.str(paper, "examTestPaper"),
                    "jkEventName", "实操考试答题", "jktypeName", "试操", "peopleNumber", String.valueOf(rows.size()), "examAnswer", rows);
        });
        r.on("/exam/appExamIntegralNew.html", ExamHandler::award);
        r.on("/exam/appExamIntegral.html", ExamHandler::award);
    }

    /**
     * The employee's result on the request's paper (the first one by default) and its topics with his state (ExamReceive).
     * His own home lists an answered topic's right answers; the manager's view of him (person) lists the options he
     * chose, each judged by the paper's key ("1" right, else wrong), and none where he chose none (漏答 or not yet).
     */
    static Object answers(Req req, JsonObject emp, boolean person) {
        List<JsonObject> papers = req.store.find("examPapers", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")));
        if (papers.isEmpty()) throw Reply.fail("暂无试卷");
        JsonObject paper = papers.get(0);
        for (JsonObject p : papers) if (p.get("examTestPaper").getAsString().equals(req.str("examTestPaper"))) paper = p;
        String me = Json.str(emp, "employeeid");
        JsonObject score = result(req.store, paper, me);
        JsonArray ps = new JsonArray();
        for (JsonObject p : papers) ps.add(Json.obj("examTestPaper", Json.str(p, "examTestPaper"), "paperName", Json.str(p, "paperName")));
        score.add("examTestPapers", ps);
        score.addProperty("empName", Json.str(emp, "employeename"));
        score.addProperty("departmentName", Json.str(emp, "departmentname"));
        List<JsonObject> topics = new ArrayList<JsonObject>();
        for (JsonObject t : req.store.find("examTopics", Json.obj("examTestPaper", Json.str(paper, "examTestPaper")))) {
            // 试题统计's search: the topics whose text holds the keyword
            if (!Json.blank(req.str("searchName")) && !Json.str(t, "examTopicTest", "").contains(req.str("searchName"))) continue;
            JsonObject c = topic(req.store, t, me);
            if (person || "3".equals(Json.str(c, "start"))) {   // his home: an answered topic's right answers; a person: his options
                JsonArray right = new JsonArray();
                String chose = "," + Json.str(c, "xyAnswer", "") + ",";
                for (JsonElement o : c.getAsJsonArray("examTopicOptions"))
                    if (person ? chose.contains("," + Json.str(o.getAsJsonObject(), "examTopicOption") + ",")
                            : "1".equals(Json.str(o.getAsJsonObject(), "judge"))) right.add(o);
                c.add("examTopicOptions", right);
            }
            topics.add(c);
        }
        return Json.obj("examScore", score, "page", Json.tree(Api.page(Store.toArray(topics), req.num("page", 1), 10)));
    }

    /** The paper of the request's barchId / examTestPaper (the first one when neither is sent). */
    static JsonObject paper(Req req) {
        List<JsonObject> papers = req.store.find("examPapers", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")));
        if (papers.isEmpty()) throw Reply.fail("暂无试卷");
        for (JsonObject p : papers)
            if (Json.str(p, "barchId").equals(req.str("barchId", "")) || Json.str(p, "examTestPaper").equals(req.str("examTestPaper", ""))) return p;
        return papers.get(0);
    }

    /** Awards the batch's open answers of the chosen employees (all when empIds is empty): a grant each, and a notice. */
    static Object award(Req req) {
        JsonObject paper = paper(req);
        String ids = "," + req.str("empIds", "") + ",";
        int n = 0;
        for (JsonObject a : req.store.find("examAnswers", Json.obj("examTestPaper", Json.str(paper, "examTestPaper"), "granted", "0"))) {
            if (ids.length() > 2 && !ids.contains("," + Json.str(a, "employeeid") + ",")) continue;
            a.addProperty("granted", "1");
            n++;
            int score = (int) Json.num(a, "score", 0);
            req.store.add("examGrants", Json.obj("employeeid", Json.str(a, "employeeid"), "employeename", Json.str(a, "employeename"),
                    "examTopicId", Json.str(a, "examTopicId"), "score", score, "eventname", req.str("eventname", ""),
                    "isprint", req.str("isprint", "0"), "operator", Json.str(req.user, "employeeid"), "createtime", Store.now()), "id");
            req.store.notice(Json.str(a, "employeeid"), "1", "0", "答题得分", req.str("eventname", "答题得分") + " " + score + "分", null);
        }
        if (n == 0) throw Reply.fail("请选择试题下达人员");
        return "下达成功";
    }

    static Object topicInfo(Req req) {
        JsonObject t = req.store.get("examTopics", "examTopicId", req.str("examTopicId"));
        if (t == null) throw Reply.fail("题目不存在");
        String me = req.str("empid", Json.str(req.user, "employeeid"));   // the manager's look at a person's topic names him
        JsonObject c = topic(req.store, t, me);
        List<JsonObject> all = req.store.find("examTopics", Json.obj("examTestPaper", Json.str(t, "examTestPaper")));
        int i = all.indexOf(t);
        if (i > 0) {
            c.addProperty("examTopicIdShang", Json.str(all.get(i - 1), "examTopicId"));
            c.addProperty("shangStart", Json.str(topic(req.store, all.get(i - 1), me), "start"));
            c.addProperty("examTopicShangState", Json.str(c, "shangStart"));   // the person's topic detail reads these names
        }
        if (i < all.size() - 1) {
            c.addProperty("examTopicIdXia", Json.str(all.get(i + 1), "examTopicId"));
            c.addProperty("xiaStart", Json.str(topic(req.store, all.get(i + 1), me), "start"));
            c.addProperty("examTopicXiaState", Json.str(c, "xiaStart"));
        }
        c.addProperty("most", c.getAsJsonArray("examTopicOptions").size());   // 最多选择N项: the topic's options
        c.addProperty("token", req.store.newId());
        return c;
    }

    /**
     * The topic as the employee sees it: start "3" when he has answered it (with his answer, state and score) or the
     * manager has closed it, else the topic's own state ("2" open for answering, "1" not opened yet).
     */
    static JsonObject topic(Store store, JsonObject t, String me) {
        JsonObject c = t.deepCopy();
        // the counts a manager reads: people of the paper's company, who answered, who answered right, who chose each option
        List<JsonObject> all = store.find("examAnswers", Json.obj("examTopicId", Json.str(t, "examTopicId")));
        int right = 0;
        for (JsonObject x : all) if ("1".equals(Json.str(x, "state"))) right++;
        JsonObject paper = store.get("examPapers", "examTestPaper", Json.str(t, "examTestPaper"));
        c.addProperty("headcount", store.find("employees", Json.obj("status", "1", "enterpriseid", Json.str(paper, "enterpriseid"))).size());
        c.addProperty("number", all.size());
        c.addProperty("examTopicTrue", right);
        for (JsonElement o : c.getAsJsonArray("examTopicOptions")) {
            o.getAsJsonObject().addProperty("examTopicId", Json.str(t, "examTopicId"));
            int n = 0;
            for (JsonObject x : all)
                if (("," + Json.str(x, "xyAnswer") + ",").contains("," + Json.str(o.getAsJsonObject(), "examTopicOption") + ",")) n++;
            o.getAsJsonObject().addProperty("counts", n);
        }
        List<JsonObject> a = store.find("examAnswers", Json.obj("employeeid", me, "examTopicId", Json.str(t, "examTopicId")));
        if (a.isEmpty()) {
            c.addProperty("start", Json.str(t, "start", "2"));
            // a closed topic left unanswered is 漏答 (state 4) and costs its deduction
            boolean missed = "3".equals(Json.str(t, "start"));
            if (missed) c.addProperty("state", "4");
            c.addProperty("score", missed ? -(int) Json.num(t, "examTopicDeduct", 0) : 0);
        } else {
            c.addProperty("start", "3");
            c.addProperty("xyAnswer", Json.str(a.get(0), "xyAnswer"));
            c.addProperty("state", Json.str(a.get(0), "state"));
            c.addProperty("score", (int) Json.num(a.get(0), "score", 0));
        }
        return c;
    }

    /**
     * The employee's counts on the paper (ExamScore): the paper's topics and full score, his right / wrong / left out
     * answers, his score, and of it what was awarded (yx) and what not yet (wx).
     */
    static JsonObject result(Store store, JsonObject paper, String me) {
        int right = 0, wrong = 0, omit = 0, score = 0, topics = 0, total = 0, awarded = 0;
        for (JsonObject t : store.find("examTopics", Json.obj("examTestPaper", Json.str(paper, "examTestPaper")))) {
            topics++;
            total += (int) Json.num(t, "examTopicAward", 0);
            List<JsonObject> a = store.find("examAnswers", Json.obj("employeeid", me, "examTopicId", Json.str(t, "examTopicId")));
            if (a.isEmpty()) {
                omit++;
                if ("3".equals(Json.str(t, "start"))) score -= (int) Json.num(t, "examTopicDeduct", 0);
                continue;
            }
            if ("1".equals(Json.str(a.get(0), "state"))) right++; else wrong++;
            score += (int) Json.num(a.get(0), "score", 0);
            if ("1".equals(Json.str(a.get(0), "granted"))) awarded += (int) Json.num(a.get(0), "score", 0);
        }
        return Json.obj("barchId", Json.str(paper, "barchId"), "examTestPaper", Json.str(paper, "examTestPaper"),
                "sumQuantity", topics, "topicScore", total, "correctQuantity", right, "mistakeSum", wrong, "omitSum", omit,
                "score", score, "yx", String.valueOf(awarded), "wx", String.valueOf(score - awarded));
    }
}
