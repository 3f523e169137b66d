// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import static com.peltetra.standin.StandInRoutes.fail;
import static com.peltetra.standin.StandInRoutes.json;
import static com.peltetra.standin.StandInRoutes.map;
import static com.peltetra.standin.StandInRoutes.ok;
import static com.peltetra.standin.StandInRoutes.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltetra.standin.StandInRoutes.Req;
import com.peltetra.standin.StandInServer.Reply;
import com.peltetra.standin.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Course homework and Q&A. Each chapter of a course's catalogue has one homework set by the
 * course's teacher (id = chapter id); users' answers, questions and replies are kept in state.
 */
final class Asks {
    private Asks() {}

    /** Homework answers: id, work_id, user_id, content, created_at. */
    static final List<Map<String, Object>> ANSWERS = new ArrayList<>();

    static Reply answer(String name, Req r) {
        if (!name.startsWith("course_ask") && !name.startsWith("course_work") && !name.equals("course_my_work")) {
            return null;
        }
        User u = Accounts.user(r);
        if (u == null) {
            return fail(401, "请先登录");
        }
        synchronized (Store.class) {
            switch (name) {
                case "course_work_list":
                    return works(u, r);
                case "course_work_detail":
                    return workDetail(u, r.p("work_id", ""));
                case "course_work_answer": {
                    if (work(r.p("work_id", "")) == null) return fail(404, "作业不存在");
                    if (r.p("content", "").isEmpty()) return fail(400, "请输入作业内容");
                    Map<String, Object> a = myAnswer(u, r.p("work_id", ""));
                    if (a == null) {
                        ANSWERS.add(0, map("id", "" + Store.nextId(), "work_id", r.p("work_id"), "user_id", u.id,
                                "content", r.p("content"), "created_at", Courses.now(), "reply", new ArrayList<Map<String, Object>>()));
                    } else {
                        a.put("content", r.p("content"));
                    }
                    return fail(200, "提交成功");
                }
                case "course_work_delete": {
                    boolean removed = ANSWERS.removeIf(a -> a.get("id").equals(r.p("answer_id", "")) && a.get("user_id").equals(u.id));
                    return removed ? fail(200, "删除成功") : fail(404, "作业不存在");
                }
                case "course_work_reply": {
                    // a reply to an answer (the learner's own or a classmate's)
                    Map<String, Object> a = answerById(r.p("answer_id", ""));
                    if (a == null) return fail(404, "作业不存在");
                    if (r.p("content", "").isEmpty()) return fail(400, "请输入回复内容");
                    replies(a).add(map("id", "" + Store.nextId(), "nick_name", u.nick, "avatar", u.avatar,
                            "content", r.p("content"), "created_at", Courses.now()));
                    return fail(200, "回复成功");
                }
                case "course_work_reply_detail": {
                    Map<String, Object> a = answerById(r.p("answer_id", ""));
                    if (a == null) return fail(404, "作业不存在");
                    User by = Store.USERS.get(a.get("user_id"));
                    return ok("获取成功", map("id", a.get("id"), "nick_name", by.nick, "avatar", by.avatar, "content", a.get("content"),
                            "created_at", a.get("created_at"), "teacher_reply", null, "reply", replies(a)));
                }
                case "course_my_work": {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Map<String, Object> a : ANSWERS) {
                        JsonObject[] w = work((String) a.get("work_id"));
                        if (a.get("user_id").equals(u.id) && w != null && w[0].get("goods_id").getAsString().equals(r.p("course_id", ""))) {
                            list.add(map("id", a.get("work_id"), "title", title(w), "created_at", a.get("created_at")));
                        }
                    }
                    return json(map("status_code", 200, "message", "获取成功", "data", page(list, r.pi("page", 1), 10)));
                }
                case "course_ask_add": {
                    if (r.p("content", "").isEmpty()) return fail(400, "请输入问题内容");
                    if (Courses.course(r.p("course_id", "")) == null) return fail(404, "课程不存在");
                    Store.ASKS.add(0, map("id", "" + Store.nextId(), "course_id", r.p("course_id"), "user_id", u.id,
                            "nick_name", u.nick, "avatar", u.avatar, "content", r.p("content"), "created_at", Courses.now(),
                            "reply", new ArrayList<Map<String, Object>>()));
                    return fail(200, "提问成功");
                }
                case "course_ask_list": {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Map<String, Object> a : Store.ASKS) {
                        if (!a.get("course_id").equals(r.p("course_id", ""))) continue;
                        list.add(map("id", a.get("id"), "content", a.get("content"), "nick_name", a.get("nick_name"),
                                "avatar", a.get("avatar"), "created_at", a.get("created_at"), "count", replies(a).size()));
                    }
                    return json(map("status_code", 200, "message", "获取成功", "data", page(list, r.pi("page", 1), r.pi("page_size", 10))));
                }
                case "course_ask_detail": {
                    Map<String, Object> a = ask(r.p("ask_id", ""));
                    if (a == null) return fail(404, "问题不存在");
                    List<Map<String, Object>> reply = new ArrayList<>(replies(a));
                    if (!"2".equals(r.p("sort"))) java.util.Collections.reverse(reply);
                    return ok("获取成功", map("id", a.get("id"), "content", a.get("content"), "nick_name", a.get("nick_name"),
                            "avatar", a.get("avatar"), "image", "", "created_at", a.get("created_at"), "reply", reply));
                }
                case "course_ask_reply_add": {
                    Map<String, Object> a = ask(r.p("ask_id", ""));
                    if (a == null) return fail(404, "问题不存在");
                    if (r.p("content", "").isEmpty()) return fail(400, "请输入回答内容");
                    replies(a).add(map("id", "" + Store.nextId(), "nick_name", u.nick, "avatar", u.avatar,
                            "content", r.p("content"), "created_at", Courses.now()));
                    return fail(200, "回答成功");
                }
                default:
                    return null;
            }
        }
    }

    /** {course, chapter} of a homework id (a chapter id), or null. */
    static JsonObject[] work(String workId) {
        for (JsonElement c : Store.seed("courses")) {
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("catalog")) {
                if (ch.getAsJsonObject().get("id").getAsString().equals(workId)) {
                    return new JsonObject[] {c.getAsJsonObject(), ch.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    static String title(JsonObject[] w) {
        return w[1].get("title").getAsString() + " 课后作业";
    }

    static Map<String, Object> myAnswer(User u, String workId) {
        for (Map<String, Object> a : ANSWERS) {
            if (a.get("work_id").equals(workId) && a.get("user_id").equals(u.id)) return a;
        }
        return null;
    }

    static Reply works(User u, Req r) {
        JsonObject c = Courses.course(r.p("course_id", ""));
        if (c == null) return fail(404, "课程不存在");
        String chapter = r.p("chapter_id", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("catalog")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (!Courses.unset(chapter) && !chapter.equals(id)) continue;
            JsonObject[] w = {c, e.getAsJsonObject()};
            long count = ANSWERS.stream().filter(a -> a.get("work_id").equals(id)).count();
            list.add(map("id", id, "title", title(w), "name", c.get("teacher").getAsString(),
                    "remark", "完成" + e.getAsJsonObject().get("title").getAsString() + "的练习", "images", c.get("cover_image").getAsString(),
                    "count", "" + count, "is_done", myAnswer(u, id) == null ? "0" : "1", "created_at", "2024-03-01 09:00:00"));
        }
        List<Map<String, Object>> p = page(list, r.pi("page", 1), r.pi("page_size", 10));
        return p.isEmpty() ? fail(203, "暂无作业") : json(map("status_code", "200", "message", "获取成功", "data", p));
    }

    static Reply workDetail(User u, String workId) {
        JsonObject[] w = work(workId);
        if (w == null) return fail(404, "作业不存在");
        Map<String, Object> mine = myAnswer(u, workId);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> a : ANSWERS) {
            User by = Store.USERS.get(a.get("user_id"));
            if (a.get("work_id").equals(workId) && a != mine) {
                others.add(map("id", a.get("id"), "nick_name", by.nick, "content", a.get("content"), "created_at", a.get("created_at")));
            }
        }
        return ok("获取成功", map("id", workId, "title", title(w), "teacher_name", w[0].get("teacher").getAsString(),
                "teacher_type", "主讲老师", "teacher_avatar", "http://images.example/avatar/teacher.png", "created_at", "2024-03-01 09:00:00",
                "content", "<p>完成" + w[1].get("title").getAsString() + "的练习，写出本章的学习要点。</p>",
                "my_answer", mine == null ? null : map("id", mine.get("id"), "nick_name", u.nick, "avatar", u.avatar,
                        "content", mine.get("content"), "created_at", mine.get("created_at")),
                "teacher_reply", null, "reply", others));
    }

    static Map<String, Object> answerById(String id) {
        for (Map<String, Object> a : ANSWERS) {
            if (a.get("id").equals(id)) return a;
        }
        return null;
    }

    static Map<String, Object> ask(String id) {
        for (Map<String, Object> a : Store.ASKS) {
            if (a.get("id").equals(id)) return a;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> replies(Map<String, Object> ask) {
        return (List<Map<String, Object>>) ask.get("reply");
    }
}
