// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import static com.peltetra.standin.StandInRoutes.fail;
import static com.peltetra.standin.StandInRoutes.json;
import static com.peltetra.standin.StandInRoutes.map;
import static com.peltetra.standin.StandInRoutes.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltetra.standin.StandInRoutes.Req;
import com.peltetra.standin.StandInServer.Reply;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * weixin.examprep.example: course attendance (attendance/*, clock/*) and daily supervised study
 * (dstudy/*). Every user attends the seeded class (data/clockin.json); a clock's times are minutes of
 * today. Punches, comments and article check-ins go to {@link Store#CLOCKINS} (field "kind").
 */
final class ClockIn {
    private ClockIn() {}

    static final long DAY = 86400;

    static Reply answer(String name, Req r) {
        switch (name) {
            case "clock/userinfo":
                return ok("获取成功", map("hasclock", records("punch", r.p("user_id", ""), 0).size()));
            case "clock/subjectdetail":
                return subjectDetail(r.p("user_id", ""));
            case "attendance/subjectdetail":
                return punchDetail(r.p("id", ""), r.pi("subjectid", 0));
            case "attendance/addclock":
                return addPunch(r);
            case "attendance/uploadimg":
                return upload(r);
            case "clock/addcomment":
                return addComment(r);
            case "clock/clockcalendar":
            case "attendance/clockcalendar":
                return month(r.p("user_id", r.p("id", "")), Long.parseLong(r.p("month", "" + today())));
            case "clock/calendarlist":
                return dayList(r.p("user_id", ""), Long.parseLong(r.p("time", "" + today())));
            case "attendance/calendarlist":
                return dayClocks(r.p("id", ""), Long.parseLong(r.p("time", "" + today())));
            case "dstudy/userfind":
                return subjects();
            case "dstudy/studyinfo":
                return studies(r.pi("subjectid", 0), r.pi("page", 1));
            case "dstudy/articelinfo":
                return article(r.p("user_id", ""), r.pi("studyid", 0), Long.parseLong(r.p("showtime", "" + today())));
            case "dstudy/addclock":
                return studyClock(r.p("user_id", ""), r.pi("studyid", 0), r.p("articleid", ""));
            case "dstudy/riliinfo":
                return studyMonth(r.p("user_id", ""), r.pi("studyid", 0), Long.parseLong(r.p("showtime", "" + today())));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- attendance

    static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Seconds since midnight of "HH:mm". */
    static long minutes(JsonObject o, String key) {
        String[] hm = o.get(key).getAsString().split(":");
        return Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L;
    }

    static JsonObject seed(String kind, String key, int id) {
        for (JsonElement e : Store.seed("clockin")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("kind").getAsString().equals(kind) && (key == null || o.get(key).getAsInt() == id)) return o;
        }
        return null;
    }

    /** The user's records of a kind, on the day starting at {@code day} (0: any day). */
    static List<Map<String, Object>> records(String kind, String user, long day) {
        List<Map<String, Object>> l = new ArrayList<>();
        synchronized (Store.class) {
            for (Map<String, Object> m : Store.CLOCKINS) {
                long t = (Long) m.get("addtime");
                if (kind.equals(m.get("kind")) && user.equals(m.get("userid")) && (day == 0 || t >= day && t < day + DAY)) l.add(m);
            }
        }
        return l;
    }

    static Map<String, Object> punch(String user, String clockid, long day) {
        for (Map<String, Object> m : records("punch", user, day)) {
            if (clockid.equals(m.get("clockid"))) return m;
        }
        return null;
    }

    /** 0 open or not yet, 1 normal, 2 late, 3 missed (late window over without a punch). */
    static int status(String user, JsonObject clock, long day) {
        Map<String, Object> p = punch(user, clock.get("id").getAsString(), day);
        if (p != null) return (Integer) p.get("clockstatus");
        long lateEnd = day + minutes(clock, "end") + clock.get("lateconf").getAsInt() * 60L;
        return System.currentTimeMillis() / 1000 > lateEnd ? 3 : 0;
    }

    static Reply subjectDetail(String user) {
        JsonObject c = seed("class", null, 0);
        if (Store.USERS.get(user) == null || c == null) return fail(400, "暂未开通班级");
        long day = today();
        List<Object> buttons = new ArrayList<>();
        boolean allOpen = true;
        for (JsonElement e : c.getAsJsonArray("clocks")) {
            JsonObject k = e.getAsJsonObject();
            int s = status(user, k, day);
            Map<String, Object> p = punch(user, k.get("id").getAsString(), day);
            allOpen &= s != 0;
            buttons.add(map("showstatus", s == 2 ? 1 : s, "addtime", p == null ? "" : "" + p.get("addtime"),
                    "begintime", minutes(k, "begin"), "endtime", minutes(k, "end")));
        }
        Object conf = map("name", c.get("name").getAsString(), "clock", buttons.size() == 2 ? 1 : 0,
                "comment", allOpen && c.get("commentstatus").getAsInt() == 1, "sub_button", buttons);
        return ok("获取成功", map("classid", c.get("classid").getAsInt(), "subjectid", c.get("subjectid").getAsInt(),
                "commentstatus", comment(user, c, day) == null ? 0 : 1, "zeropoint", day,
                "clockconfinfo", map("conf", List.of(conf))));
    }

    /** The user's comment on the class, written on the day starting at {@code day}. */
    static Map<String, Object> comment(String user, JsonObject c, long day) {
        for (Map<String, Object> m : records("comment", user, day)) {
            if (c.get("subjectid").getAsString().equals(m.get("subjectid"))) return m;
        }
        return null;
    }

    static Reply punchDetail(String user, int subjectid) {
        JsonObject c = seed("class", "subjectid", subjectid);
        if (Store.USERS.get(user) == null || c == null) return fail(400, "暂无课程");
        long day = today();
        List<Object> clocks = new ArrayList<>();
        boolean missed = false;
        for (JsonElement e : c.getAsJsonArray("clocks")) {
            JsonObject k = e.getAsJsonObject();
            int s = status(user, k, day);
            missed |= s == 3;
            Map<String, Object> p = punch(user, k.get("id").getAsString(), day);
            clocks.add(map("id", k.get("id").getAsString(), "type", k.get("type").getAsInt(),
                    "begintime", "" + (day + minutes(k, "begin")), "endtime", "" + (day + minutes(k, "end")),
                    "lateconf", k.get("lateconf").getAsInt(),
                    "recordinfo", map("clockstatus", s, "clockname", p == null ? "" : p.get("clockname"),
                            "addtime", p == null ? "" + day : "" + p.get("addtime"), "img", p == null ? "" : p.get("img"))));
        }
        Map<String, Object> cm = comment(user, c, day);
        Object commentinfo = cm != null
                ? map("comment", 1, "content", cm.get("content"), "content_rank", cm.get("content_rank"), "service_rank", cm.get("service_rank"))
                : map("comment", missed ? 2 : 0, "content", "", "content_rank", 0, "service_rank", 0);
        return ok("获取成功", map("subjectinfo", map("begintime", "" + (day + minutes(c, "begin")), "endtime", "" + (day + minutes(c, "end")),
                "lat", c.get("lat").getAsString(), "lng", c.get("lng").getAsString(), "length", c.get("length").getAsInt()),
                "commentinfo", commentinfo, "clocklist", clocks));
    }

    /** A punch counts when it is inside the range and the clock's time window; its status comes from the time. */
    static Reply addPunch(Req r) {
        String user = r.p("userid", "");
        JsonObject c = seed("class", "subjectid", r.pi("subjectid", 0));
        if (Store.USERS.get(user) == null || c == null) return fail(400, "暂未开通班级");
        JsonObject clock = null;
        for (JsonElement e : c.getAsJsonArray("clocks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.p("clockid", ""))) clock = e.getAsJsonObject();
        }
        if (clock == null) return fail(400, "打卡不存在");
        long day = today();
        if (punch(user, clock.get("id").getAsString(), day) != null) return fail(400, "已打卡");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.p("lat", ""));
            lng = Double.parseDouble(r.p("lng", ""));
        } catch (NumberFormatException e) {
            return fail(400, "定位失败");
        }
        if (distance(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble()) > c.get("length").getAsInt()) {
            return fail(400, "当前不在考勤范围之内");
        }
        long now = System.currentTimeMillis() / 1000;
        long end = day + minutes(clock, "end");
        if (now < day + minutes(clock, "begin")) return fail(400, "暂未开启打卡");
        if (now > end + clock.get("lateconf").getAsInt() * 60L) return fail(400, "打卡已结束");
        if (clock.get("type").getAsInt() == 2 && r.p("img", "").isEmpty()) return fail(400, "请上传照片");
        synchronized (Store.class) {
            Store.CLOCKINS.add(map("kind", "punch", "userid", user, "clockid", clock.get("id").getAsString(),
                    "subjectid", c.get("subjectid").getAsString(), "clockstatus", now <= end ? 1 : 2,
                    "clockname", r.p("clockname", ""), "img", r.p("img", ""), "addtime", now));
        }
        return fail(200, "打卡成功");
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static Reply upload(Req r) {
        Object[] f = r.files.get("avatar");
        if (f == null) return fail(400, "请选择图片");
        String path = "/uploads/clock/" + Store.nextId() + ".jpg";
        Store.putUpload(r.host + path, (byte[]) f[1]);
        return ok("上传成功", "http://" + r.host + path);
    }

    static Reply addComment(Req r) {
        String user = r.p("user_id", "");
        JsonObject c = seed("class", "subjectid", r.pi("subjectid", 0));
        if (Store.USERS.get(user) == null || c == null) return fail(400, "暂未开通班级");
        if (comment(user, c, today()) != null) return fail(400, "已评论");
        if (r.p("content", "").trim().isEmpty()) return fail(400, "请填写评论内容");
        synchronized (Store.class) {
            Store.CLOCKINS.add(map("kind", "comment", "userid", user, "subjectid", c.get("subjectid").getAsString(),
                    "content", r.p("content", ""), "content_rank", r.pi("content_rank", 0), "service_rank", r.pi("service_rank", 0),
                    "is_anonymous", r.p("is_anonymous", "0"), "addtime", System.currentTimeMillis() / 1000));
        }
        return fail(200, "评论成功");
    }

    /**
     * A month's flags, written so the app's comma split finds them: data holds "count" and then one
     * key per day ("1" normal, "2" late, "0" none), and "message" follows data.
     */
    static Reply month(String user, long anyDay) {
        LocalDate first = java.time.Instant.ofEpochSecond(anyDay).atZone(ZoneId.systemDefault()).toLocalDate().withDayOfMonth(1);
        Map<String, Object> data = map("count", "0");
        int count = 0;
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            long day = first.withDayOfMonth(d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            int flag = 0;
            for (Map<String, Object> p : records("punch", user, day)) {
                flag = Math.max(flag, (Integer) p.get("clockstatus"));
                count++;
            }
            data.put("" + d, flag);
        }
        data.put("count", "" + count);
        return json(map("status_code", 200, "data", data, "message", "获取成功"));
    }

    static List<Object> buttons(String user, JsonObject c, long day) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("clocks")) {
            JsonObject k = e.getAsJsonObject();
            int s = day > today() ? 0 : status(user, k, day);
            Map<String, Object> p = punch(user, k.get("id").getAsString(), day);
            l.add(map("clockname", p == null ? "" : p.get("clockname"), "clocktype", k.get("type").getAsString(), "img", p == null ? "" : p.get("img"),
                    "showstatus", s, "addtime", p == null ? "" : "" + p.get("addtime"), "begintime", minutes(k, "begin"),
                    "endtime", minutes(k, "end"), "userlatetime", "" + k.get("lateconf").getAsInt()));
        }
        return l;
    }

    static Reply dayList(String user, long day) {
        JsonObject c = seed("class", null, 0);
        if (Store.USERS.get(user) == null || c == null) return fail(400, "暂未开通班级");
        Map<String, Object> cm = comment(user, c, day);
        Object commentinfo = map("commentstatus", cm == null ? 0 : 1, "content", cm == null ? "" : cm.get("content"),
                "content_rank", cm == null ? 0 : cm.get("content_rank"), "service_rank", cm == null ? 0 : cm.get("service_rank"));
        return ok("获取成功", map("count", "" + records("punch", user, day).size(), "commentinfo", commentinfo,
                "data", List.of(map("name", c.get("name").getAsString(), "sub_button", buttons(user, c, day)))));
    }

    static Reply dayClocks(String user, long day) {
        JsonObject c = seed("class", null, 0);
        if (Store.USERS.get(user) == null || c == null) return json(map("status_code", 400, "message", "暂未开通班级", "data", map("count", "0")));
        List<Object> clocks = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("clocks")) {
            JsonObject k = e.getAsJsonObject();
            Map<String, Object> p = punch(user, k.get("id").getAsString(), day);
            clocks.add(map("type", k.get("type").getAsInt(), "clockstatus", day > today() ? 0 : status(user, k, day),
                    "clocktime", p == null ? "0" : "" + p.get("addtime"), "clockaddress", p == null ? "" : p.get("clockname"),
                    "img", p == null ? "" : p.get("img"), "latetime", "" + k.get("lateconf").getAsInt()));
        }
        return ok("获取成功", map("count", "" + records("punch", user, day).size(), "data", List.of(map("subjectname", c.get("name").getAsString(),
                "begintime", "" + (day + minutes(c, "begin")), "endtime", "" + (day + minutes(c, "end")), "clock", clocks))));
    }

    // ---------------------------------------------------------------- daily supervised study

    /** The study's first day: {@code days} days up to and including today. */
    static long firstDay(JsonObject s) {
        return today() - (s.get("days").getAsInt() - 1) * DAY;
    }

    /** The subjects of the supervised study (every user attends each seeded one): subjectid and type. */
    static Reply subjects() {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : Store.seed("clockin")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("kind").getAsString().equals("study")) continue;
            Object subject = map("subjectid", s.get("subjectid").getAsInt(), "type", s.get("type").getAsInt());
            if (!l.contains(subject)) l.add(subject);
        }
        return ok("获取成功", l);
    }

    static Reply studies(int subjectid, int page) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : Store.seed("clockin")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("kind").getAsString().equals("study") && s.get("subjectid").getAsInt() == subjectid && page == 1) {
                int checked = 0;
                synchronized (Store.class) {
                    for (Map<String, Object> m : Store.CLOCKINS) {
                        if ("study".equals(m.get("kind")) && s.get("id").getAsString().equals(m.get("studyid"))) checked++;
                    }
                }
                l.add(map("id", s.get("id").getAsInt(), "clockname", s.get("clockname").getAsString(), "clocktime", s.get("days").getAsInt(),
                        "daynumber", (today() - firstDay(s)) / DAY, "begintime", firstDay(s), "clockcount", "" + checked));
            }
        }
        return ok("获取成功", l);
    }

    static Map<String, Object> checkIn(String user, String articleid) {
        synchronized (Store.class) {
            for (Map<String, Object> m : Store.CLOCKINS) {
                if ("study".equals(m.get("kind")) && user.equals(m.get("userid")) && articleid.equals(m.get("articleid"))) return m;
            }
        }
        return null;
    }

    /** The day's status: "3" checked in, "2" today and open, "1" a past day missed, "0" no article. */
    static String dayStatus(String user, JsonObject s, long day) {
        if (day < firstDay(s) || day > today()) return "0";
        if (checkIn(user, articleId(s, day)) != null) return "3";
        return day == today() ? "2" : "1";
    }

    static String articleId(JsonObject s, long day) {
        return s.get("id").getAsString() + "-" + (day - firstDay(s)) / DAY;
    }

    static String info(String user, JsonObject s, long anyDay) {
        LocalDate first = java.time.Instant.ofEpochSecond(anyDay).atZone(ZoneId.systemDefault()).toLocalDate().withDayOfMonth(1);
        StringBuilder sb = new StringBuilder();
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            long day = first.withDayOfMonth(d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            sb.append(sb.length() == 0 ? "" : ",").append(d).append(':').append(dayStatus(user, s, day));
        }
        return sb.toString();
    }

    static long dayOf(long time) {
        return java.time.Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static Reply article(String user, int studyid, long showtime) {
        JsonObject s = seed("study", "id", studyid);
        if (Store.USERS.get(user) == null || s == null) return fail(400, "暂无督学计划");
        long day = dayOf(showtime);
        String status = dayStatus(user, s, day);
        Object article;
        if (status.equals("0")) {
            article = map("id", "", "title", "", "content", "", "clockname", s.get("clockname").getAsString(), "clockstatus", "0", "showtime", "" + day);
        } else {
            com.google.gson.JsonArray all = s.getAsJsonArray("articles");
            JsonObject a = all.get((int) ((day - firstDay(s)) / DAY % all.size())).getAsJsonObject();
            article = map("id", articleId(s, day), "title", a.get("title").getAsString(), "content", a.get("content").getAsString(),
                    "clockname", s.get("clockname").getAsString(), "clockstatus", status, "showtime", "" + day);
        }
        return ok("获取成功", map("article", article, "info", info(user, s, day)));
    }

    /** Only today's article can be checked in, once. */
    static Reply studyClock(String user, int studyid, String articleid) {
        JsonObject s = seed("study", "id", studyid);
        if (Store.USERS.get(user) == null || s == null) return fail(400, "暂无督学计划");
        if (!articleId(s, today()).equals(articleid)) return fail(400, "只能为今天的文章打卡");
        if (checkIn(user, articleid) != null) return fail(400, "已打卡");
        synchronized (Store.class) {
            Store.CLOCKINS.add(map("kind", "study", "userid", user, "studyid", s.get("id").getAsString(), "articleid", articleid,
                    "addtime", System.currentTimeMillis() / 1000));
        }
        return fail(200, "打卡成功");
    }

    static Reply studyMonth(String user, int studyid, long showtime) {
        JsonObject s = seed("study", "id", studyid);
        if (Store.USERS.get(user) == null || s == null) return fail(400, "暂无督学计划");
        int has = 0;
        int lost = 0;
        for (long day = firstDay(s); day <= today(); day += DAY) {
            String st = dayStatus(user, s, day);
            has += st.equals("3") ? 1 : 0;
            lost += st.equals("1") ? 1 : 0;
        }
        return ok("获取成功", map("info", info(user, s, dayOf(showtime)), "clockinfo", map("hasclock", "" + has, "lostclock", "" + lost)));
    }
}
