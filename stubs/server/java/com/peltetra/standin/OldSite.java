// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import static com.peltetra.standin.StandInRoutes.json;
import static com.peltetra.standin.StandInRoutes.list;
import static com.peltetra.standin.StandInRoutes.map;
import static com.peltetra.standin.StandInRoutes.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltetra.standin.StandInRoutes.Req;
import com.peltetra.standin.StandInServer.Reply;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The first version's sites (exam-app, portal, school-portal, app-host, quiz-app, school-api):
 * api.php?op=... answering {"code":1,...} as the old screens parse it; news from data/oldnews.json,
 * the daily question from data/oldquestions.json, branch pages from data/oldschools.json, course
 * tables from data/oldcourses.json.
 */
final class OldSite {
    private OldSite() {}

    static final int PAGE_SIZE = 10;
    /** "userid/question id" of the daily answers handed in. */
    static final Set<String> ANSWERS = new HashSet<>();

    static Reply answer(Req r) {
        if (r.path.equals("/index.php")) {
            // www.school-portal.example/index.php?m=dbsource&c=call&a=get&id=: a course table as a bare array
            if (!"dbsource".equals(r.query.get("m"))) return null;
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.seed("oldcourses")) {
                if (e.getAsJsonObject().get("cid").getAsString().equals(r.p("id", ""))) rows.add(e);
            }
            return json(rows);
        }
        if (!r.path.equals("/api.php")) return null;
        switch (r.query.getOrDefault("op", "")) {
            case "position": {
                String posid = r.p("posid", "");
                List<JsonElement> items = new ArrayList<>();
                int lastId = -1;
                for (JsonElement e : Store.seed("oldnews")) {
                    for (JsonElement p : e.getAsJsonObject().getAsJsonArray("posid")) {
                        if (p.getAsString().equals(posid)) {
                            items.add(e);
                            lastId = Math.max(lastId, e.getAsJsonObject().get("id").getAsInt());
                        }
                    }
                }
                return json(map("code", 1, "lastId", lastId,
                        "data", page(items, r.pi("page", 1), r.pi("pagesize", PAGE_SIZE))));
            }
            case "news": {
                String catid = r.p("catid", "");
                List<JsonElement> items = new ArrayList<>();
                for (JsonElement e : Store.seed("oldnews")) {
                    if (e.getAsJsonObject().get("catid").getAsString().equals(catid)) items.add(e);
                }
                return json(map("code", 1, "catname", "专升本资讯", "num", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                        "data", page(items, r.pi("page", 1), PAGE_SIZE)));
            }
            case "school": {
                JsonObject school = Store.find("oldschools", "catid", r.p("catid", ""));
                return school != null ? json(school)
                        : json(map("summary", "", "lianxi", "", "url", new ArrayList<>(), "images", new ArrayList<>()));
            }
            case "dayanswer": {
                List<JsonElement> questions = list(Store.seed("oldquestions"));
                return json(map("code", 1, "data", questions.get(LocalDate.now().getDayOfYear() % questions.size())));
            }
            case "answerInfo": {
                // one hand-in per user and question; a second one answers 0 ("今日已答题")
                boolean first;
                synchronized (ANSWERS) {
                    first = ANSWERS.add(r.p("userid", "") + "/" + r.p("is_answer", ""));
                }
                Store.User u = Store.USERS.get(r.p("userid", ""));
                if (first && u != null) {
                    u.score = r.pi("score", 0);
                    u.answerNum = r.pi("answerNum", 0);
                }
                return json(map("code", first ? 1 : 0));
            }
            case "feedback":
                if (r.p("feedback", "").isEmpty()) return json(map("code", 0));
                synchronized (Store.class) {
                    Store.FEEDBACK.add(map("user_id", "", "content", r.p("feedback"), "contact", r.p("mobile", "")));
                }
                return json(map("code", 1));
            case "form":
                if (!Accounts.isMobile(r.p("mobile", ""))) return json(map("code", 0));
                synchronized (Store.class) {
                    Store.FORMS.add(map("name", r.p("name", ""), "mobile", r.p("mobile"), "school", r.p("school", ""),
                            "profession", r.p("profession", ""), "grade", r.p("grade", "")));
                }
                return json(map("code", 1));
            case "ylsms_mobile":
                if (!Accounts.isMobile(r.p("mobile", ""))) return json(map("code", 3));
                Store.sendCode(r.p("mobile"));
                return json(map("code", 1));
            case "ylsms_midcheck":
                return json(map("code", Store.codeMatches(r.p("mobile", ""), r.p("mobile_verify", "")) ? 8 : 9));
            default:
                return null;
        }
    }
}
