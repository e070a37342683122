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
        // the employee's exam home: his result on the paper and its topics with his state (ExamReceive)
        r.on("/exam/appExamAnswerQuest.html", req -> {
            List<JsonObject> papers = req.store.find("examPapers", Json.obj("enterpriseid", Json.str(req.user, "enterpriseid")));
            if (papers.isEmpty()) throw Reply.fail("暂无试卷");
            JsonObject paper = papers.get(0);
            for (JsonObject p : papers) if (p.get("examTestPaper").getAsString().equals(req.str("examTestPaper"))) paper = p;
            String me = Json.str(req.user, "employeeid");
            JsonObject score = result(req.store, paper, me);
            JsonArray ps = new JsonArray();
            for (JsonObject p : papers) ps.add(Json.obj("examTestPaper", Json.str(p, "examTestPaper"), "paperName", Json.str(p, "paperName")));
            score.add("examTestPapers", ps);
            score.addProperty("empName", Json.str(req.user, "employeename"));
            score.addProperty("departmentName", Json.str(req.user, "departmentname"));
            List<JsonObject> topics = new ArrayList<JsonObject>();
            for (JsonObject t : req.store.find("examTopics", Json.obj("examTestPaper", Json.str(paper, "examTestPaper")))) {
                JsonObject c = topic(req.store, t, me);
                if ("3".equals(Json.str(c, "start"))) {           // answered: the list shows the right answers
                    JsonArray right = new JsonArray();
                    for (JsonElement o : t.getAsJsonArray("examTopicOptions"))
                        if ("1".equals(Json.str(o.getAsJsonObject(), "judge"))) right.add(o);
                    c.add("examTopicOptions", right);
                }
                topics.add(c);
            }
            return Json.obj("examScore", score, "page", Json.tree(Api.page(Store.toArray(topics), (int) req.num("page", 1), 10)));
        });
        // one topic with its options, his answer and the neighbours (ExamTopic)
        r.on("/exam/appExamTopic.html", ExamHandler::topicInfo);
        r.on("/exam/appExamTopicApp.html", ExamHandler::topicInfo);
        // an answer: stored once and scored from the paper's right answers
        r.on("/exam/appExamAnswer.html", req -> {
            JsonObject t = req.store.get("examTopics", "examTopicId", req.str("examTopicId"));
            if (t == null) throw Reply.fail("题目不存在");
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
                    "xyAnswer", answer, "state", state, "score", score, "createtime", Store.now()), "id");
            return "提交成功";
        });
    }

    static Object topicInfo(Req req) {
        JsonObject t = req.store.get("examTopics", "examTopicId", req.str("examTopicId"));
        if (t == null) throw Reply.fail("题目不存在");
        String me = Json.str(req.user, "employeeid");
        JsonObject c = topic(req.store, t, me);
        List<JsonObject> all = req.store.find("examTopics", Json.obj("examTestPaper", Json.str(t, "examTestPaper")));
        int i = all.indexOf(t);
        if (i > 0) {
            c.addProperty("examTopicIdShang", Json.str(all.get(i - 1), "examTopicId"));
            c.addProperty("shangStart", Json.str(topic(req.store, all.get(i - 1), me), "start"));
        }
        if (i < all.size() - 1) {
            c.addProperty("examTopicIdXia", Json.str(all.get(i + 1), "examTopicId"));
            c.addProperty("xiaStart", Json.str(topic(req.store, all.get(i + 1), me), "start"));
        }
        c.addProperty("token", req.store.newId());
        return c;
    }

    /** The topic as the employee sees it: start "2" to answer, "3" answered (with his answer, state and score). */
    static JsonObject topic(Store store, JsonObject t, String me) {
        JsonObject c = t.deepCopy();
        List<JsonObject> a = store.find("examAnswers", Json.obj("employeeid", me, "examTopicId", Json.str(t, "examTopicId")));
        if (a.isEmpty()) {
            c.addProperty("start", "2");
        } else {
            c.addProperty("start", "3");
            c.addProperty("xyAnswer", Json.str(a.get(0), "xyAnswer"));
            c.addProperty("state", Json.str(a.get(0), "state"));
            c.addProperty("score", (int) Json.num(a.get(0), "score", 0));
        }
        return c;
    }

    /** The employee's counts on the paper (ExamScore). */
    static JsonObject result(Store store, JsonObject paper, String me) {
        int right = 0, wrong = 0, omit = 0, score = 0;
        for (JsonObject t : store.find("examTopics", Json.obj("examTestPaper", Json.str(paper, "examTestPaper")))) {
            List<JsonObject> a = store.find("examAnswers", Json.obj("employeeid", me, "examTopicId", Json.str(t, "examTopicId")));
            if (a.isEmpty()) { omit++; continue; }
            if ("1".equals(Json.str(a.get(0), "state"))) right++; else wrong++;
            score += (int) Json.num(a.get(0), "score", 0);
        }
        return Json.obj("barchId", Json.str(paper, "barchId"), "examTestPaper", Json.str(paper, "examTestPaper"),
                "correctQuantity", right, "mistakeSum", wrong, "omitSum", omit, "score", score);
    }
}
