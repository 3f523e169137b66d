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

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Content and the user's course things on the main API: regions, filters, course lists and
 * details, catalogues, favourites, reviews, notes, coupons, addresses, orders (never paid),
 * branches, articles, feedback; and the old API's news and positions.
 */
final class Courses {
    private Courses() {}

    static final int PAGE_SIZE = 10;

    static Reply answer(String name, Req r) {
        switch (name) {
            case "provice":
                return ok("获取成功", Store.seed("provinces"));
            case "course_select":
                return ok("获取成功", Store.seed("filters"));
            case "course_list":
                return courseList(r);
            case "user_course":
            case "my_course":
                return myCourses(r);
            case "course_detail":
                return detail(r);
            case "search_tag":
                return searchTags();
            case "course_detail_catalogs":
                return catalogs(r);
            case "collect_add":
            case "collect_del":
            case "collect_lists":
                return favourites(name, r);
            case "comment":
            case "comment_label":
            case "comment_add":
            case "course_like":
                return Reviews.answer(name, r);
            case "course_note":
            case "course_note_add":
            case "course_note_detail":
            case "course_note_delete":
                return Reviews.notes(name, r);
            case "get_coupons":
            case "my_coupons":
            case "course_order_confirm":
            case "order_create":
            case "order_pay":
            case "order_lists":
            case "order_detail":
            case "order_delete":
            case "order_confirm_shipping":
            case "address_list":
            case "address_add":
            case "address_edit":
            case "address_del":
                return Orders.answer(name, r);
            case "highscore_cat":
            case "highscore_list":
            case "highscore_detail":
            case "brbs_cat":
            case "brbs_list":
            case "brbs_detail":
                return HighScores.answer(name, r);
            case "branch":
                return branches(r.p("p", ""));
            case "branch_info":
                return branchInfo(r.p("id", ""));
            case "article_list":
                return articles(r);
            case "schoolYear":
                return json(map("status_code", 200, "data", List.of("2024", "2025", "2026", "2027")));
            case "specialtyname":
                return specialties(r);
            case "specialtylist":
                return Schools.majors(r);
            case "masumotoall":
                return Schools.scores(r);
            case "feedback_add":
                return feedback(r);
            case "sbsd_cat":
                return bookLists(r.p("p", ""), null);
            case "sbsd_list":
                return bookLists(null, r.p("cid", ""));
            case "major_course_list":
                return majorCourses(r);
            case "learn_record/lists":
                return learnRecords(r);
            case "course_application":
                return application(r);
            case "teacher_coin": {
                // coin packages; the price is coins / 10 yuan, as TeacherCoinActivity.showEditCoin prices its own entry
                List<Map<String, Object>> packs = new ArrayList<>();
                for (int coins : new int[] {60, 120, 300, 680}) packs.add(map("teacher_coin", "" + coins, "pay_price", "" + coins / 10));
                return json(map("status_code", "200", "message", "获取成功", "data", packs));
            }
            case "getOnlineSteam":
                return ok("获取成功", map("is_online", liveNow(r.p("app_name", "")) ? "1" : "0"));
            case "advertisement":
                // the ads of 最新活动's banner
                return ok("获取成功", Store.seed("ads"));
            case "Contact":
                return ok("获取成功", map("tel", "400-000-0000", "wechat", "standin-kefu", "QQ", "800000001", "qqqun", "100000001",
                        "qqqunkey", "standin-qqqunkey", "contact", "http://www.app-site.example/contact.html"));
            default:
                return Asks.answer(name, r);
        }
    }

    /** The old API: api.php?op=position|positionnew|news. */
    static Reply old(String op, Req r) {
        switch (op) {
            case "ylsms_checkcode": {
                // the picture code ForgetPwdActivity shows (the app only asks that one is typed)
                BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, 120, 48);
                g.setColor(Color.DARK_GRAY);
                g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 32));
                g.drawString(String.format("%04d", Store.RANDOM.nextInt(10000)), 14, 36);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", png);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return Reply.bytes("image/png", png.toByteArray());
            }
            case "position":
            case "positionnew": {
                String posid = r.p("posid", "");
                if (!r.p("cid", "").isEmpty()) {
                    // a video category's position list (OnLineVideoFragment): the courses as videos
                    List<Object> videos = new ArrayList<>();
                    for (JsonElement e : Store.seed("courses")) {
                        JsonObject c = e.getAsJsonObject();
                        videos.add(map("id", c.get("goods_id"), "catid", r.p("cid", ""), "title", c.get("name"), "description", c.get("description"),
                                "thumb", c.get("cover_image"), "keshi", c.get("keshi"), "nowcount", c.get("sale_num").getAsInt(), "collection", 0));
                    }
                    return json(map("message", "数据查询成功", "result", map("list", page(videos, r.pi("page", 1), PAGE_SIZE))));
                }
                List<JsonElement> items = new ArrayList<>();
                for (JsonElement e : Store.seed("news")) {
                    for (JsonElement p : e.getAsJsonObject().getAsJsonArray("posid")) {
                        if (p.getAsString().equals(posid)) {
                            // the position lists give full image URLs (HomePageFragment shows the thumb as it comes)
                            JsonObject o = e.deepCopy().getAsJsonObject();
                            o.addProperty("thumb", "https:" + o.get("thumb").getAsString());
                            items.add(o);
                        }
                    }
                }
                return json(map("code", 200, "data", page(items, r.pi("page", 1), r.pi("pagesize", PAGE_SIZE))));
            }
            case "news": {
                String catid = r.p("catid", "");
                List<JsonElement> items = new ArrayList<>();
                for (JsonElement e : Store.seed("news")) {
                    if (catid.isEmpty() || e.getAsJsonObject().get("catid").getAsString().equals(catid)) items.add(e);
                }
                return json(map("code", 1, "data", page(items, r.pi("page", 1), r.pi("pagesize", PAGE_SIZE))));
            }
            default:
                return null;
        }
    }

    /**
     * The old index.php?m=... video API: a course's lessons (its sections with a video) and
     * MinusTimes, which lets a signed-in user play (code 140000).
     */
    static Reply index(Req r) {
        switch (r.query.getOrDefault("a", "")) {
            case "GetVideosList_blws": {
                JsonObject c = course(r.p("id", ""));
                List<Map<String, Object>> lessons = new ArrayList<>();
                for (JsonElement ch : c == null ? new com.google.gson.JsonArray() : c.getAsJsonArray("catalog")) {
                    for (JsonElement s : ch.getAsJsonObject().getAsJsonArray("son")) {
                        JsonObject o = s.getAsJsonObject();
                        if (o.get("video").getAsString().isEmpty()) continue;
                        lessons.add(map("title", o.get("title").getAsString(), "vid", o.get("id").getAsInt(), "vu", o.get("video").getAsString()));
                    }
                }
                return json(map("code", "200", "message", "数据查询成功", "result", lessons));
            }
            case "GetVideosCate": {
                // the video categories: free courses (213), then one per series
                List<Map<String, Object>> cats = new ArrayList<>(List.of(map("catid", "213", "catname", "免费试听")));
                for (JsonElement s : Store.seed("filters").get(0).getAsJsonObject().getAsJsonArray("data")) {
                    cats.add(map("catid", s.getAsJsonObject().get("id").getAsString(), "catname", s.getAsJsonObject().get("title").getAsString()));
                }
                return json(map("code", "200", "message", "数据查询成功", "result", cats));
            }
            case "GetVideos_blws": {
                if (r.p("cid") == null) {
                    // a course's introduction (CourseDescriptionFragment): its picture, without scheme; an unknown course is a 404
                    JsonObject c = course(r.p("id", ""));
                    return c == null ? null : json(map("code", "200", "message", "数据查询成功", "result",
                            List.of(map("introduce", "<p><img src=\"" + c.get("despic").getAsString().replaceFirst("^https?:", "") + "\"/></p>"))));
                }
                return json(map("message", "数据查询成功", "result", map("list", page(videos(r.p("cid", ""), "", r.p("uid", "")), r.pi("page", 1), PAGE_SIZE))));
            }
            case "GetVideosRL_blws":
                return json(map("code", "200", "message", "数据查询成功", "result", videos(r.p("cid", ""), r.p("id", ""), r.p("userid", ""))));
            case "lists":
                return webPage("catid=" + r.p("catid", ""));
            case "MinusTimes":
                return Store.USERS.containsKey(r.p("userid", "")) && course(r.p("id", "")) != null
                        ? json(map("code", "140000", "message", "可以观看")) : json(map("code", "140001", "message", "请先登录"));
            default:
                return null;
        }
    }

    static JsonObject course(String goodsId) {
        return Store.find("courses", "goods_id", goodsId);
    }

    /** A filter value the app sends when nothing is chosen: empty, "null", "0" or "-1". */
    static boolean unset(String v) {
        return v == null || v.isEmpty() || v.equals("null") || v.equals("0") || v.equals("-1");
    }

    /** {@code typeField}: the course field the request's "type" filters. */
    static boolean matches(JsonObject c, Req r, String typeField) {
        String[][] filters = {{"series", "series"}, {"type", typeField}, {"subject", "subject"}, {"p", "region"}};
        for (String[] f : filters) {
            String v = r.p(f[0]);
            if (!unset(v) && !c.get(f[1]).getAsString().equals(v)) return false;
        }
        String keywords = r.p("keywords", r.p("name", ""));
        return keywords.isEmpty() || c.get("name").getAsString().contains(keywords);
    }

    static Reply courseList(Req r) {
        User u = Accounts.user(r);
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement e : Store.seed("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (matches(c, r, "type") && (unset(r.p("is_free")) || c.get("price").getAsInt() == 0)
                    && (unset(r.p("recommend")) || c.get("recommend").getAsInt() == 1)) {
                all.add(map("goods_id", c.get("goods_id").getAsString(), "type", c.get("type").getAsInt(),
                        "name", c.get("name").getAsString(), "bq", c.get("bq").getAsString(),
                        "cover_image", c.get("cover_image").getAsString(), "classhour", c.get("classhour").getAsString(),
                        "sale_num", c.get("sale_num").getAsString(), "price", c.get("price").getAsInt()));
            }
        }
        String mine = "" + (u == null ? 0 : bought(u.id).size());
        return ok("获取成功", map("my_course_num", mine, "allcourse", page(all, r.pi("page", 1), PAGE_SIZE)));
    }

    /** Goods ids the user owns: free courses claimed and paid orders (payment never completes here, so only free ones). */
    static List<String> bought(String userId) {
        List<String> ids = new ArrayList<>();
        synchronized (Store.class) {
            for (Map<String, Object> o : Store.ORDERS) {
                if (o.get("user_id").equals(userId) && (int) o.get("status") == Orders.PAID && !ids.contains(o.get("goods_id"))) {
                    ids.add((String) o.get("goods_id"));
                }
            }
        }
        return ids;
    }

    static Reply myCourses(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return fail(401, "请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : bought(u.id)) {
            JsonObject c = course(id);
            // user_course: BranchSchoolFragment sends the chosen 系列 in type (series empty); my_course sends no type
            if (c == null || !matches(c, r, "series")) continue;
            // days left of the course's days, counted from its first claim (the oldest paid order)
            String claimed = "";
            synchronized (Store.class) {
                for (Map<String, Object> o : Store.ORDERS) {
                    if (o.get("user_id").equals(u.id) && o.get("goods_id").equals(id) && (int) o.get("status") == Orders.PAID) claimed = (String) o.get("created_at");
                }
            }
            long left = c.get("days").getAsLong() - ChronoUnit.DAYS.between(LocalDate.parse(claimed.substring(0, 10)), LocalDate.now());
            list.add(map("goods_id", id, "name", c.get("name").getAsString(), "images", c.get("cover_image").getAsString(),
                    "type", c.get("type").getAsString(), "keshi", c.get("keshi").getAsString(), "learn_percent", 0,
                    "is_buy", 1, "is_live", c.get("is_live").getAsInt(), "end_time", "" + left,
                    "section_name", c.getAsJsonArray("catalog").get(0).getAsJsonObject().get("title").getAsString()));
        }
        List<Map<String, Object>> p = page(list, r.pi("page", 1), PAGE_SIZE);
        return p.isEmpty() ? fail(203, "暂无课程") : json(map("status_code", 200, "message", "获取成功", "data", p));
    }

    /** Hot search words: the names of the three best-selling courses. */
    static Reply searchTags() {
        List<JsonObject> courses = new ArrayList<>();
        Store.seed("courses").forEach(e -> courses.add(e.getAsJsonObject()));
        courses.sort((a, b) -> b.get("sale_num").getAsInt() - a.get("sale_num").getAsInt());
        List<Map<String, Object>> hot = new ArrayList<>();
        for (JsonObject c : courses.subList(0, Math.min(3, courses.size()))) {
            hot.add(map("keyword", c.get("name").getAsString()));
        }
        return json(map("status_code", "200", "message", "获取成功", "data", map("hot_tag", hot)));
    }

    static Reply detail(Req r) {
        JsonObject c = course(r.p("goods_id", r.p("id", "")));
        if (c == null) {
            return fail(404, "课程不存在");
        }
        User u = Accounts.user(r);
        String id = c.get("goods_id").getAsString();
        boolean isBuy = u != null && bought(u.id).contains(id);
        boolean collected = u != null && Store.FAVOURITES.getOrDefault(u.id, List.of()).contains(id);
        List<JsonElement> activity = new ArrayList<>();
        for (JsonElement a : c.getAsJsonArray("activity")) {
            JsonObject copy = a.deepCopy().getAsJsonObject();
            for (JsonElement coupon : copy.getAsJsonArray("coupons_info")) {
                String cid = coupon.getAsJsonObject().get("id").getAsString();
                coupon.getAsJsonObject().addProperty("is_receive", u != null && Orders.hasCoupon(u.id, cid) ? 1 : 0);
            }
            activity.add(copy);
        }
        return ok("获取成功", map("id", id, "name", c.get("name").getAsString(), "image", c.get("cover_image").getAsString(),
                "despic", c.get("despic").getAsString(), "description", c.get("description").getAsString(),
                "days", c.get("days").getAsString(), "price", c.get("price").getAsInt(),
                "market_price", c.get("market_price").getAsString(), "sale_num", c.get("sale_num").getAsString(),
                "learn_percent", 0, "is_buy", isBuy ? 1 : 0, "buy_type", c.get("buy_type").getAsInt(),
                "course_type", c.get("type").getAsString(), "collect_status", collected ? 1 : 0,
                "share_url", "http://www.app-site.example/course/" + id + ".html", "kf_url", "http://www.app-site.example/contact.html",
                "tel", "400-000-0000", "tag_list", c.get("tag_list"),
                "last_learn", map("section_name", c.getAsJsonArray("catalog").get(0).getAsJsonObject().get("title").getAsString()),
                "activity", activity, "course_list", List.of(map("catalog", catalog(c)))));
    }

    static Reply catalogs(Req r) {
        JsonObject c = course(r.p("goods_id", r.p("course_id", r.p("id", ""))));
        if (c == null) {
            return fail(404, "课程不存在");
        }
        return ok("获取成功", map("course_list", List.of(map("catalog", catalog(c)))));
    }

    static Reply favourites(String name, Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return fail(401, "请先登录");
        }
        synchronized (Store.class) {
            List<String> favs = Store.FAVOURITES.computeIfAbsent(u.id, k -> new ArrayList<>());
            String id = r.p("goods_id", "");
            if (name.equals("collect_add")) {
                if (course(id) == null) return fail(404, "课程不存在");
                if (!favs.contains(id)) favs.add(0, id);
                return fail(200, "收藏成功");
            }
            if (name.equals("collect_del")) {
                return favs.remove(id) ? fail(200, "已取消收藏") : fail(400, "未收藏该课程");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String g : favs) {
                JsonObject c = course(g);
                list.add(map("course_id", Integer.parseInt(g), "type", c.get("type").getAsString(), "name", c.get("name").getAsString(),
                        "cover_image", c.get("cover_image").getAsString(), "price", c.get("price").getAsString(),
                        "market_price", c.get("market_price").getAsString(), "sale_num", c.get("sale_num").getAsString()));
            }
            return json(map("status_code", 200, "message", "获取成功", "data", list));
        }
    }

    static Reply branches(String region) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : Store.seed("branches")) {
            if (unset(region) || e.getAsJsonObject().get("region").getAsString().equals(region)) list.add(e);
        }
        return ok("获取成功", list);
    }

    static Reply branchInfo(String id) {
        JsonObject b = Store.find("branches", "id", id);
        if (b == null) {
            return fail(404, "分校不存在");
        }
        return ok("获取成功", map("title", b.get("title"), "summary", b.get("summary"), "video", "", "qqqunkey", b.get("qqqunkey"),
                "url", "http://www.app-site.example/branch/" + id + ".html",
                "images", b.has("images") ? b.get("images") : List.of(map("url", "http://images.example/branch/" + id + ".png", "alt", b.get("title"))),
                "context", map("title", List.of(b.get("title")), "name", List.of(b.get("contact")), "mobile", List.of(b.get("mobile")),
                        "address", List.of(b.get("address")), "loglnt", List.of(b.get("loglnt")))));
    }

    static Reply articles(Req r) {
        String cid = r.p("cid", "");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : Store.seed("articles")) {
            if (Courses.unset(cid) || e.getAsJsonObject().get("cid").getAsString().equals(cid)) list.add(e);
        }
        return json(map("status_code", 200, "message", "获取成功", "data", page(list, r.pi("page", 1), PAGE_SIZE)));
    }

    /** Specialty names: all, or those containing the keywords. */
    static Reply specialties(Req r) {
        String keywords = r.p("keywords", "");
        List<String> names = new ArrayList<>();
        for (JsonElement e : Store.seed("specialties")) {
            if (e.getAsString().contains(keywords)) names.add(e.getAsString());
        }
        return json(map("status_code", 200, "message", "获取成功", "data", names));
    }

    static Reply feedback(Req r) {
        String content = r.p("content", "");
        if (content.isEmpty()) {
            return fail(400, "请输入反馈内容");
        }
        User u = Accounts.user(r);
        synchronized (Store.class) {
            Store.FEEDBACK.add(map("user_id", u == null ? "" : u.id, "content", content, "contact", r.p("mobile", r.p("contact", "")),
                    "created_at", now()));
        }
        return fail(200, "感谢您的反馈");
    }

    /** 升本书单: the categories of a region (sbsd_cat), or the books of a category (sbsd_list). */
    static Reply bookLists(String region, String cid) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Store.seed("booklists")) {
            JsonObject o = e.getAsJsonObject();
            if (cid != null && o.get("id").getAsString().equals(cid)) return json(map("status_code", 200, "message", "获取成功", "data", o.get("books")));
            if (cid == null && (unset(region) || o.get("region").getAsString().equals(region))) list.add(map("id", o.get("id"), "title", o.get("title")));
        }
        return list.isEmpty() ? fail(203, "暂无书单") : json(map("status_code", 200, "message", "获取成功", "data", list));
    }

    /** The courses a package opens (ChoseCourseTwoActivity), a page at a time; 203 past the end. */
    static Reply majorCourses(Req r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement e : Store.seed("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("type").getAsInt() == 1024) continue; // a package lists the courses, not packages
            all.add(map("goods_id", c.get("goods_id").getAsString(), "name", c.get("name").getAsString(), "type", c.get("type").getAsInt(),
                    "keshi", c.get("keshi").getAsString(), "bq", c.get("bq").getAsString(), "cover_image", c.get("cover_image").getAsString()));
        }
        List<Map<String, Object>> p = page(all, r.pi("page", 1), PAGE_SIZE);
        return p.isEmpty() ? fail(203, "暂无课程") : json(map("status_code", 200, "message", "获取成功", "data", p));
    }

    /** The learner's study calendar of a course: the homework answered and the notes written in it, newest first. */
    static Reply learnRecords(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return fail(401, "请先登录");
        }
        String course = r.p("course_id", "");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (Store.class) {
            for (Map<String, Object> a : Asks.ANSWERS) {
                JsonObject[] w = Asks.work((String) a.get("work_id"));
                if (a.get("user_id").equals(u.id) && w[0].get("goods_id").getAsString().equals(course)) {
                    list.add(map("created_at", a.get("created_at"), "section_name", "完成" + Asks.title(w), "chapter_name", w[1].get("title").getAsString()));
                }
            }
        }
        synchronized (Reviews.class) {
            for (Map<String, Object> n : Store.NOTES) {
                if (n.get("user_id").equals(u.id) && n.get("course_id").equals(course)) {
                    list.add(map("created_at", n.get("created_at"), "section_name", "记笔记", "chapter_name", n.get("title")));
                }
            }
        }
        list.sort((a, b) -> ((String) b.get("created_at")).compareTo((String) a.get("created_at")));
        return json(map("status_code", 200, "message", "获取成功", "data", list));
    }

    /** Course applications (ApplyActivity, courses of buy_type 2): user_id, course_id, name, mobile, qq, school, jiebie, major. */
    static final List<Map<String, Object>> APPLICATIONS = new ArrayList<>();

    static Reply application(Req r) {
        User u = Accounts.user(r);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JsonObject c = course(r.p("course_id", ""));
        if (c == null || c.get("buy_type").getAsInt() != 2) {
            return fail(400, "该课程无需报名");
        }
        if (!Accounts.isMobile(r.p("mobile", ""))) {
            return fail(400, "请输入正确的手机号");
        }
        synchronized (Store.class) {
            for (Map<String, Object> a : APPLICATIONS) {
                if (a.get("user_id").equals(u.id) && a.get("course_id").equals(r.p("course_id"))) return fail(400, "您已报名该课程");
            }
            APPLICATIONS.add(map("user_id", u.id, "course_id", r.p("course_id"), "name", r.p("name", ""), "mobile", r.p("mobile"),
                    "qq", r.p("qq", ""), "school", r.p("school", ""), "jiebie", r.p("jiebie", ""), "major", r.p("major", "")));
        }
        return fail(200, "报名成功");
    }

    /**
     * A course's catalogue as the app reads it: a live section's start_time in epoch seconds, its end_time as
     * "yyyy-MM-dd HH:mm:ss" (SignalCourseCatalogFragmnet parses it so); a window seeded as start_in/end_in
     * (seconds from now) is open now.
     */
    static com.google.gson.JsonArray catalog(JsonObject c) {
        com.google.gson.JsonArray catalog = c.getAsJsonArray("catalog").deepCopy();
        for (JsonElement ch : catalog) {
            for (JsonElement s : ch.getAsJsonObject().getAsJsonArray("son")) {
                JsonObject live = s.getAsJsonObject().getAsJsonObject("live_info");
                if (!live.has("name")) continue;
                long[] w = window(live);
                live.remove("start_in");
                live.remove("end_in");
                live.addProperty("start_time", "" + w[0]);
                live.addProperty("end_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(w[1] * 1000)));
            }
        }
        return catalog;
    }

    /** {start, end} of a live section in epoch seconds. */
    static long[] window(JsonObject live) {
        long now = System.currentTimeMillis() / 1000;
        return live.has("start_in") ? new long[] {now + live.get("start_in").getAsLong(), now + live.get("end_in").getAsLong()}
                : new long[] {live.get("start_time").getAsLong(), live.get("end_time").getAsLong()};
    }

    /** True when a live section of that app name is inside its window now. */
    static boolean liveNow(String appName) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement c : Store.seed("courses")) {
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("catalog")) {
                for (JsonElement s : ch.getAsJsonObject().getAsJsonArray("son")) {
                    JsonObject live = s.getAsJsonObject().getAsJsonObject("live_info");
                    if (live.has("app_name") && live.get("app_name").getAsString().equals(appName) && window(live)[0] <= now && now < window(live)[1]) return true;
                }
            }
        }
        return false;
    }

    /** The courses of a video category as videos (213: the free ones, else a series), but {@code except}; collection = the user's favourite. */
    static List<Object> videos(String cid, String except, String userId) {
        List<String> favs = Store.FAVOURITES.getOrDefault(userId, List.of());
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Store.seed("courses")) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("goods_id").getAsString();
            if (id.equals(except) || !(cid.equals("213") ? c.get("price").getAsInt() == 0 : c.get("series").getAsString().equals(cid))) continue;
            list.add(map("id", id, "catid", cid, "title", c.get("name").getAsString(), "description", c.get("description").getAsString(),
                    "thumb", c.get("cover_image").getAsString(), "keshi", c.get("keshi").getAsString(),
                    "nowcount", c.get("sale_num").getAsInt(), "collection", favs.contains(id) ? 1 : 0));
        }
        return list;
    }

    /** A plain HTML page of the app's web host: an article, news item, course or branch from the seed, else data/pages.json. */
    static Reply webPage(String path) {
        String[] kind = path.replaceFirst("^/(article|news|course|branch)/(\\w+)\\.html$", "$1 $2").split(" ");
        JsonObject o = kind.length < 2 ? Store.find("pages", "path", path)
                : Store.find(Map.of("article", "articles", "news", "news", "course", "courses", "branch", "branches").get(kind[0]),
                        kind[0].equals("course") ? "goods_id" : "id", kind[1]);
        if (o == null) {
            return null;
        }
        String title = (o.has("title") ? o.get("title") : o.get("name")).getAsString();
        String body = (o.has("body") ? o.get("body") : o.has("description") ? o.get("description") : o.get("summary")).getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
