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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Course reviews (seeded plus those users add), their labels, likes, and course notes. */
final class Reviews {
    private Reviews() {}

    /** "type:id" -> user ids who like it. */
    static final Map<String, Set<String>> LIKES = new java.util.HashMap<>();

    static synchronized void seedComments() {
        if (!Store.COMMENTS.isEmpty()) return;
        for (JsonElement e : Store.seed("comments")) {
            JsonObject c = e.getAsJsonObject();
            Store.COMMENTS.add(map("id", c.get("id").getAsString(), "goods_id", c.get("goods_id").getAsString(), "user_id", "",
                    "nick_name", c.get("nick_name").getAsString(), "avatar", c.get("avatar").getAsString(),
                    "content", c.get("content").getAsString(), "rank", c.get("rank").getAsString(),
                    "label", c.get("label").getAsString(), "created_at", c.get("created_at").getAsString()));
        }
        LIKES.clear();
    }

    static Reply answer(String name, Req r) {
        seedComments();
        User u = Accounts.user(r);
        switch (name) {
            case "comment_label":
                return json(map("status_code", 200, "message", "获取成功", "data", Store.seed("labels")));
            case "comment": {
                String goods = r.p("goods_id", "");
                String tag = r.p("tag_id", "");
                List<Map<String, Object>> list = new ArrayList<>();
                synchronized (Reviews.class) {
                    for (Map<String, Object> c : Store.COMMENTS) {
                        if (!c.get("goods_id").equals(goods)) continue;
                        if (!tab(tag, c)) continue;
                        Set<String> likes = LIKES.getOrDefault("1:" + c.get("id"), Set.of());
                        list.add(map("id", c.get("id"), "nick_name", c.get("nick_name"), "avatar", c.get("avatar"),
                                "content", c.get("content"), "image", List.of(), "rank", c.get("rank"),
                                "count_zan", "" + likes.size(), "is_like", u != null && likes.contains(u.id) ? 1 : 0,
                                "created_at", c.get("created_at")));
                    }
                }
                // EvaluateFragment starts on tag 1, 全部, whose count the course page shows; then the labels
                List<Map<String, Object>> labels = new ArrayList<>();
                labels.add(map("id", "1", "name", "全部", "count", "" + Store.COMMENTS.stream().filter(c -> c.get("goods_id").equals(goods)).count()));
                for (JsonElement l : Store.seed("labels")) {
                    String id = l.getAsJsonObject().get("id").getAsString();
                    long n = Store.COMMENTS.stream().filter(c -> c.get("goods_id").equals(goods) && tab(id, c)).count();
                    labels.add(map("id", id, "name", l.getAsJsonObject().get("name").getAsString(), "count", "" + n));
                }
                List<Map<String, Object>> shown = page(list, r.pi("page", 1), r.pi("page_size", 10));
                // EvaluateFragment reads 204 as no reviews (page 1) or no more (later pages)
                if (shown.isEmpty()) return fail(204, "暂无评价");
                return ok("获取成功", map("comment", shown, "label", labels));
            }
            case "comment_add": {
                if (u == null) return fail(401, "请先登录");
                Map<String, Object> order = Orders.order(u, r.p("order_id", ""));
                if (order == null) return fail(404, "订单不存在");
                if (r.p("content", "").isEmpty()) return fail(400, "请输入评价内容");
                synchronized (Reviews.class) {
                    Store.COMMENTS.add(0, map("id", "" + Store.nextId(), "goods_id", order.get("goods_id"), "user_id", u.id,
                            "nick_name", u.nick, "avatar", u.avatar, "content", r.p("content"), "rank", r.p("rank", "5"),
                            "label", r.p("label", ""), "created_at", Courses.now()));
                }
                return fail(200, "评价成功");
            }
            case "course_like": {
                if (u == null) return fail(401, "请先登录");
                String key = r.p("type", "1") + ":" + r.p("be_like_id", r.p("id", ""));
                synchronized (Reviews.class) {
                    Set<String> likes = LIKES.computeIfAbsent(key, k -> new HashSet<>());
                    if (!likes.remove(u.id)) likes.add(u.id);
                    // count is the caller's own like now, "1" or "0", as EvaluateFragment reads it
                    return ok(likes.contains(u.id) ? "点赞成功" : "已取消点赞", map("count", likes.contains(u.id) ? "1" : "0", "is_like", likes.contains(u.id) ? 1 : 0));
                }
            }
            default:
                return null;
        }
    }

    /** Whether a comment is under a tab of EvaluateFragment: 1 (or none) is 全部, any other a label id. */
    static boolean tab(String tag, Map<String, Object> c) {
        return Courses.unset(tag) || tag.equals("1") || Arrays.asList(((String) c.get("label")).split(",")).contains(tag);
    }

    static Reply notes(String name, Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return fail(401, "请先登录");
        }
        synchronized (Reviews.class) {
            switch (name) {
                case "course_note_add": {
                    String content = r.p("content", "");
                    if (content.isEmpty()) return fail(400, "请输入笔记内容");
                    Store.NOTES.add(0, map("id", "" + Store.nextId(), "user_id", u.id, "course_id", r.p("course_id", ""),
                            "chapter_id", r.p("chapter_id", ""), "title", chapterTitle(r.p("course_id", ""), r.p("chapter_id", "")),
                            "content", content, "created_at", Courses.now()));
                    return fail(200, "添加成功");
                }
                case "course_note": {
                    String course = r.p("course_id", "");
                    String chapter = r.p("chapter_id", "");
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Map<String, Object> n : Store.NOTES) {
                        if (!n.get("user_id").equals(u.id) || !Courses.unset(course) && !n.get("course_id").equals(course)
                                || !Courses.unset(chapter) && !n.get("chapter_id").equals(chapter)) continue;
                        list.add(noteJson(n, u));
                    }
                    return json(map("status_code", 200, "message", "获取成功", "data", page(list, r.pi("page", 1), 10)));
                }
                case "course_note_detail":
                case "course_note_delete": {
                    String id = r.p("note_id", r.p("id", ""));
                    Map<String, Object> note = null;
                    for (Map<String, Object> n : Store.NOTES) {
                        if (n.get("id").equals(id) && n.get("user_id").equals(u.id)) note = n;
                    }
                    if (note == null) return fail(404, "笔记不存在");
                    if (name.equals("course_note_delete")) {
                        Store.NOTES.remove(note);
                        return fail(200, "删除成功");
                    }
                    return ok("获取成功", noteJson(note, u));
                }
                default:
                    return null;
            }
        }
    }

    private static Map<String, Object> noteJson(Map<String, Object> n, User u) {
        Set<String> likes = LIKES.getOrDefault("note:" + n.get("id"), Set.of());
        return map("id", n.get("id"), "title", n.get("title"), "name", u.nick, "avatar", u.avatar, "content", n.get("content"),
                "count_zan", "" + likes.size(), "is_like", likes.contains(u.id) ? 1 : 0, "created_at", n.get("created_at"));
    }

    /** The catalogue title of a chapter (section) id of a course, else the course name. */
    static String chapterTitle(String courseId, String chapterId) {
        JsonObject c = Courses.course(courseId);
        if (c == null) return "";
        for (JsonElement ch : c.getAsJsonArray("catalog")) {
            for (JsonElement s : ch.getAsJsonObject().getAsJsonArray("son")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(chapterId)) return s.getAsJsonObject().get("title").getAsString();
            }
        }
        return c.get("name").getAsString();
    }
}
