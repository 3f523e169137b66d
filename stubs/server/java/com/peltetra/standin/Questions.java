// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import static com.peltetra.standin.StandInRoutes.GSON;
import static com.peltetra.standin.StandInRoutes.json;
import static com.peltetra.standin.StandInRoutes.map;
import static com.peltetra.standin.StandInRoutes.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.peltetra.standin.StandInRoutes.Req;
import com.peltetra.standin.StandInServer.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The question bank (wxapi.quizcloud.example/api/v1/...): chapters (kaodian), levels (guanqia) and
 * questions from the seed (questions.json), past papers (papers.json); per user (the user_id
 * parameter): answered attempts scored against the right answers, crowns per level, wrong
 * questions and collected questions.
 */
final class Questions {
    private Questions() {}

    /** Attempts: id, user, kind (chuangguan, moni, zhenti), tiku_id, name, created_at, shiti, answers, total_score, pass_score. */
    static final List<Map<String, Object>> RECORDS = new ArrayList<>();
    /** Papers made by moni_rand: id -> {name, shiti}. */
    static final Map<String, Map<String, Object>> MONI = new HashMap<>();
    /** user + ":" + guanqia id -> best crowns (0..3); a level is passed with one crown or more. */
    static final Map<String, Integer> CROWNS = new HashMap<>();
    /** user -> wrong question id -> the wrong answer. */
    static final Map<String, Map<String, String>> ERRORS = new HashMap<>();
    /** user -> collected question ids. */
    static final Map<String, List<String>> COLLECTS = new HashMap<>();

    static void reset() {
        RECORDS.clear();
        MONI.clear();
        CROWNS.clear();
        ERRORS.clear();
        COLLECTS.clear();
    }

    static Reply answer(String name, Req r) {
        synchronized (Store.class) {
            String user = r.p("user_id", "");
            String tiku = r.p("tiku_id", "");
            switch (name) {
                case "kaodian_list":
                    return kaodian(user, tiku);
                case "paper": {
                    // a course section's practice (PracticeActivity): a past paper's questions as SubjectFragment reads them
                    JsonObject paper = Store.find("papers", "id", r.p("paper_id", ""));
                    if (paper == null) return StandInRoutes.fail(404, "试卷不存在");
                    List<Map<String, Object>> data = new ArrayList<>();
                    for (String id : ids(paper)) {
                        JsonObject q = Store.find("questions", "id", id);
                        List<Map<String, Object>> option = new ArrayList<>();
                        q.get("options").getAsJsonArray().forEach(o -> option.add(map("key", o.getAsString().substring(0, 1), "content", o.getAsString().substring(2).trim())));
                        data.add(map("id", id, "type", "1", "title", q.get("title").getAsString(), "option", option,
                                "answer", q.get("answer").getAsString(), "analysis", q.get("jiexi").getAsString()));
                    }
                    return ok("获取成功", data);
                }
                case "guanqia_list": {
                    List<Map<String, Object>> list = new ArrayList<>();
                    boolean open = true;
                    for (String g : levels(r.p("kaodian_id", ""))) {
                        int crowns = CROWNS.getOrDefault(user + ":" + g, 0);
                        list.add(map("id", g, "name", level(g).get("guanqia").getAsString(), "is_open", open ? "1" : "0", "have_huangguan", "" + crowns));
                        open = crowns > 0;
                    }
                    return ok("获取成功", list);
                }
                case "chuangguan":
                    return questions(user, shiti("guanqia_id", r.p("guanqia_id", "")), null, null);
                case "chuangguan_post": {
                    String g = r.p("guanqia_id", "");
                    JsonObject first = level(g);
                    if (first == null) return StandInRoutes.fail(400, "关卡不存在");
                    Map<String, Object> rec = record(user, "chuangguan", first.get("tiku_id").getAsString(), first.get("guanqia").getAsString(),
                            shiti("guanqia_id", g), answers(r.p("answer", "{}")));
                    int total = ((List<?>) rec.get("shiti")).size();
                    int right = (Integer) rec.get("right");
                    boolean pass = total > 0 && right * 100 / total >= 60;
                    int crowns = !pass ? 0 : right == total ? 3 : right * 100 / total >= 80 ? 2 : 1;
                    CROWNS.merge(user + ":" + g, crowns, Math::max);
                    List<String> same = levels(first.get("kaodian_id").getAsString());
                    int at = same.indexOf(g);
                    return ok("提交成功", map("id", rec.get("id"), "name", rec.get("name"), "is_pass", pass ? "1" : "0",
                            "total_score", "" + total, "pass_score", "" + right, "error_score", "" + (total - right),
                            "have_huangguan", "" + crowns, "guanqia_next_id", at + 1 < same.size() ? same.get(at + 1) : "0"));
                }
                case "my_record":
                    return records(user, tiku, true, r);
                case "moni_record":
                    return records(user, tiku, false, r);
                case "my_record_view":
                case "moni_view": {
                    for (Map<String, Object> rec : RECORDS) {
                        if (rec.get("id").equals(r.p("id", "")) && rec.get("user").equals(user)) {
                            @SuppressWarnings("unchecked")
                            Map<String, String> answers = (Map<String, String>) rec.get("answers");
                            @SuppressWarnings("unchecked")
                            List<String> ids = (List<String>) rec.get("shiti");
                            return questions(user, ids, answers, null);
                        }
                    }
                    return StandInRoutes.fail(400, "记录不存在");
                }
                case "error_record": {
                    Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
                    for (String id : ERRORS.getOrDefault(user, Map.of()).keySet()) {
                        JsonObject q = Store.find("questions", "id", id);
                        if (q == null || !q.get("tiku_id").getAsString().equals(tiku)) continue;
                        Map<String, Object> k = groups.computeIfAbsent(q.get("kaodian_id").getAsString(), key -> map("id", key,
                                "name", q.get("kaodian").getAsString(), "error_num", "0", "child", new ArrayList<Map<String, Object>>()));
                        k.put("error_num", "" + (Integer.parseInt((String) k.get("error_num")) + 1));
                        @SuppressWarnings("unchecked")
                        List<Map<String, Object>> child = (List<Map<String, Object>>) k.get("child");
                        Map<String, Object> c = null;
                        for (Map<String, Object> each : child) {
                            if (each.get("id").equals(q.get("guanqia_id").getAsString())) c = each;
                        }
                        if (c == null) {
                            c = map("id", q.get("guanqia_id").getAsString(), "name", q.get("guanqia").getAsString(), "error_num", "0");
                            child.add(c);
                        }
                        c.put("error_num", "" + (Integer.parseInt((String) c.get("error_num")) + 1));
                    }
                    return ok("获取成功", new ArrayList<>(groups.values()));
                }
                case "my_error": {
                    Map<String, String> errors = ERRORS.getOrDefault(user, Map.of());
                    List<String> ids = new ArrayList<>();
                    for (String id : shiti("guanqia_id", r.p("guanqia_id", ""))) {
                        if (errors.containsKey(id)) ids.add(id);
                    }
                    return questions(user, ids, errors, null);
                }
                case "error_del":
                    return ERRORS.getOrDefault(user, new HashMap<>()).remove(r.p("shiti_id", "")) != null
                            ? ok("已移出错题本", null) : StandInRoutes.fail(400, "该题不在错题本中");
                case "my_collect": {
                    List<String> ids = new ArrayList<>();
                    for (String id : COLLECTS.getOrDefault(user, List.of())) {
                        JsonObject q = Store.find("questions", "id", id);
                        if (q != null && q.get("tiku_id").getAsString().equals(tiku)) ids.add(id);
                    }
                    return questions(user, ids, null, null);
                }
                case "shiti_collect": {
                    List<String> mine = COLLECTS.computeIfAbsent(user, k -> new ArrayList<>());
                    if (!mine.contains(r.p("shiti_id", ""))) mine.add(0, r.p("shiti_id", ""));
                    return ok("收藏成功", null);
                }
                case "shiti_collect_del":
                    COLLECTS.getOrDefault(user, new ArrayList<>()).remove(r.p("shiti_id", ""));
                    return ok("已取消收藏", null);
                case "zhenti_list": {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (JsonElement e : Store.seed("papers")) {
                        JsonObject p = e.getAsJsonObject();
                        if (!p.get("tiku_id").getAsString().equals(tiku)) continue;
                        int total = totalScore(ids(p));
                        list.add(map("id", p.get("id").getAsString(), "name", p.get("name").getAsString(), "created_at", p.get("created_at").getAsString(),
                                "total_score", "" + total, "pass_score", "" + total * 6 / 10));
                    }
                    return ok("获取成功", list);
                }
                case "zhenti_any_post": {
                    JsonObject p = Store.find("papers", "id", r.p("zhenti_id", ""));
                    return p == null ? StandInRoutes.fail(400, "试卷不存在") : questions(user, ids(p), null, p.get("id").getAsString());
                }
                case "moni_rand": {
                    List<String> all = shiti("tiku_id", tiku);
                    Collections.shuffle(all, Store.RANDOM);
                    List<String> picked = new ArrayList<>(all.subList(0, Math.min(5, all.size())));
                    String id = "" + Store.nextId();
                    MONI.put(id, map("name", "模拟组卷", "shiti", picked));
                    return questions(user, picked, null, id);
                }
                case "zhenti_post":
                    return paperResult(user, tiku, r);
                default:
                    return null;
            }
        }
    }

    private static Reply kaodian(String user, String tiku) {
        List<Map<String, Object>> list = new ArrayList<>();
        int levels = 0;
        int passed = 0;
        int crowns = 0;
        int full = 0;
        List<String> chapters = new ArrayList<>();
        for (JsonElement e : Store.seed("questions")) {
            JsonObject q = e.getAsJsonObject();
            String k = q.get("kaodian_id").getAsString();
            if (q.get("tiku_id").getAsString().equals(tiku) && !chapters.contains(k)) chapters.add(k);
        }
        for (String k : chapters) {
            List<String> ls = levels(k);
            int p = 0;
            int c = 0;
            for (String g : ls) {
                int n = CROWNS.getOrDefault(user + ":" + g, 0);
                p += n > 0 ? 1 : 0;
                c += n;
                full += n == 3 ? 1 : 0;
            }
            list.add(map("id", k, "name", level(ls.get(0)).get("kaodian").getAsString(), "is_pass", p == ls.size() ? "1" : "0",
                    "guanqia_totle_num", "" + ls.size(), "guanqia_totle_pass_num", "" + p,
                    "huangguan_have_totle_num", "" + c, "huangguan_totle_num", "" + ls.size() * 3));
            levels += ls.size();
            passed += p;
            crowns += c;
        }
        int answered = 0;
        int right = 0;
        int attempts = 0;
        for (Map<String, Object> rec : RECORDS) {
            if (!rec.get("user").equals(user) || !rec.get("tiku_id").equals(tiku)) continue;
            answered += ((List<?>) rec.get("shiti")).size();
            right += (Integer) rec.get("right");
            attempts += rec.get("kind").equals("chuangguan") ? 1 : 0;
        }
        Map<String, Object> totle = map("percent", (levels == 0 ? 0 : passed * 100 / levels) + "%", "guanqia_totle_num", "" + levels,
                "guanqia_totle_pass_num", "" + passed, "huangguan_have_totle_num", "" + crowns, "huangguan_totle_num", "" + levels * 3,
                "more_than", "0%", "schedule_ranking", "1", "full_crown", "" + full, "recruit_num", "" + attempts,
                "quantity", "" + answered, "correct", (answered == 0 ? 0 : right * 100 / answered) + "%");
        return ok("获取成功", map("kaodian_list", list, "totle", List.of(totle)));
    }

    /** zhenti_post: scores a past or made-up paper, keeps the attempt, answers the result page. */
    private static Reply paperResult(String user, String tiku, Req r) {
        String paper = r.p("zhenti_id", "");
        JsonObject seeded = Store.find("papers", "id", paper);
        Map<String, Object> moni = MONI.get(paper);
        if (seeded == null && moni == null) return StandInRoutes.fail(400, "试卷不存在");
        @SuppressWarnings("unchecked")
        List<String> ids = seeded != null ? ids(seeded) : (List<String>) moni.get("shiti");
        String name = seeded != null ? seeded.get("name").getAsString() : (String) moni.get("name");
        Map<String, String> answers = answers(r.p("shiti_id", "{}"));
        Map<String, Object> rec = record(user, seeded != null ? "zhenti" : "moni", tiku, name, ids, answers);
        int keguan = 0;
        int zhuguan = 0;
        Map<String, int[]> byType = new LinkedHashMap<>();
        for (String id : ids) {
            JsonObject q = Store.find("questions", "id", id);
            int[] t = byType.computeIfAbsent(q.get("tixing").getAsString(), k -> new int[2]);
            int score = q.get("score").getAsInt();
            t[1] += score;
            if (right(q, answers.get(id))) {
                t[0] += score;
                // a choice is objective (客观), a typed answer subjective (主观)
                if (q.get("options").getAsJsonArray().size() > 0) keguan += score;
                else zhuguan += score;
            }
        }
        List<Map<String, Object>> fenshu = new ArrayList<>();
        for (Map.Entry<String, int[]> t : byType.entrySet()) {
            fenshu.add(map("tixing", t.getKey(), "defen", "" + t.getValue()[0], "defenlv", t.getValue()[0] * 100 / t.getValue()[1] + "%"));
        }
        int seconds = r.pi("time", 0);
        return ok("交卷成功", map("id", rec.get("id"), "name", name, "paper_totle", "" + totalScore(ids), "moni_totle", "" + (keguan + zhuguan),
                "time", seconds / 60 + "分" + seconds % 60 + "秒", "keguan", "" + keguan, "zhuguan", "" + zhuguan, "fenshu", fenshu));
    }

    private static Reply records(String user, String tiku, boolean levels, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = RECORDS.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = RECORDS.get(i);
            if (rec.get("user").equals(user) && rec.get("tiku_id").equals(tiku) && rec.get("kind").equals("chuangguan") == levels) {
                list.add(map("id", rec.get("id"), "name", rec.get("name"), "created_at", rec.get("created_at"),
                        "total_score", rec.get("total_score"), "pass_score", rec.get("pass_score")));
            }
        }
        return ok("获取成功", StandInRoutes.page(list, r.pi("page", 1), r.pi("page_size", 10)));
    }

    /** Keeps an attempt, counting right answers; wrong answers go to the user's error list. */
    private static Map<String, Object> record(String user, String kind, String tiku, String name, List<String> ids, Map<String, String> answers) {
        int right = 0;
        int score = 0;
        for (String id : ids) {
            JsonObject q = Store.find("questions", "id", id);
            String given = answers.get(id);
            if (right(q, given)) {
                right++;
                score += q.get("score").getAsInt();
            } else if (q.get("options").getAsJsonArray().size() > 0) {
                ERRORS.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(id, given == null ? "" : given);
            }
        }
        Map<String, Object> rec = map("id", "" + Store.nextId(), "user", user, "kind", kind, "tiku_id", tiku, "name", name,
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "shiti", ids, "answers", answers,
                "right", right, "total_score", "" + (kind.equals("chuangguan") ? ids.size() : totalScore(ids)),
                "pass_score", "" + (kind.equals("chuangguan") ? right : score));
        RECORDS.add(rec);
        return rec;
    }

    /** A QuestionResponse; with answers, each question carries the user's answer and whether it was right. */
    private static Reply questions(String user, List<String> ids, Map<String, String> answers, String paperId) {
        List<Map<String, Object>> data = new ArrayList<>();
        List<String> collected = COLLECTS.getOrDefault(user, List.of());
        for (String id : ids) {
            JsonObject q = Store.find("questions", "id", id);
            String given = answers == null ? "" : answers.getOrDefault(id, "");
            boolean right = right(q, given);
            List<String> options = new ArrayList<>();
            q.get("options").getAsJsonArray().forEach(o -> options.add(o.getAsString()));
            data.add(map("id", id, "tixing_id", q.get("tixing_id").getAsString(), "tixing", q.get("tixing").getAsString(),
                    "title", q.get("title").getAsString(), "options", options, "answer", q.get("answer").getAsString(),
                    "user_answer", given, "is_right", answers == null ? "" : right ? "1" : "0", "answer_num", "" + answered(id),
                    "easy_wrong", "", "jiexi", q.get("jiexi").getAsString(), "kaodian", q.get("kaodian").getAsString(),
                    "answer_refer", options.isEmpty() ? q.get("answer").getAsString() : "", "pfbz", "",
                    "score", q.get("score").getAsString(), "user_score", right ? q.get("score").getAsString() : "0",
                    "is_collect", collected.contains(id) ? "1" : "0", "video_id", "", "video_title", "", "video_image", ""));
        }
        return json(map("status_code", 200, "message", "获取成功", "paper_id", paperId == null ? "" : paperId, "data", data));
    }

    private static boolean right(JsonObject q, String given) {
        // a choice is its letters; a typed answer is right when it is the reference answer, blanks around it aside
        return given != null && q.get("answer").getAsString().equals(q.get("options").getAsJsonArray().size() > 0 ? given : given.trim());
    }

    private static int answered(String id) {
        int n = 0;
        for (Map<String, Object> rec : RECORDS) {
            n += ((Map<?, ?>) rec.get("answers")).containsKey(id) ? 1 : 0;
        }
        return n;
    }

    private static Map<String, String> answers(String jsonMap) {
        Map<String, String> m = GSON.fromJson(jsonMap, new TypeToken<LinkedHashMap<String, String>>() {}.getType());
        return m == null ? new LinkedHashMap<>() : m;
    }

    /** Ids of the seed questions whose field equals value, in seed order. */
    private static List<String> shiti(String field, String value) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : Store.seed("questions")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** The level ids of a chapter, in seed order. */
    private static List<String> levels(String kaodianId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : Store.seed("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("kaodian_id").getAsString().equals(kaodianId) && !ids.contains(q.get("guanqia_id").getAsString())) {
                ids.add(q.get("guanqia_id").getAsString());
            }
        }
        return ids;
    }

    /** The first question of a level (it carries the level's names and ids), or null. */
    private static JsonObject level(String guanqiaId) {
        return Store.find("questions", "guanqia_id", guanqiaId);
    }

    private static List<String> ids(JsonObject paper) {
        List<String> ids = new ArrayList<>();
        paper.get("shiti").getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    private static int totalScore(List<String> ids) {
        int total = 0;
        for (String id : ids) {
            total += Store.find("questions", "id", id).get("score").getAsInt();
        }
        return total;
    }
}
