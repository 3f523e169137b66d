// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import static com.peltetra.standin.StandInRoutes.json;
import static com.peltetra.standin.StandInRoutes.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltetra.standin.StandInRoutes.Req;
import com.peltetra.standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The word clock (Aword?action=...): word books and words from the seed (books.json, words.json),
 * and each learner's book, plan and progress (keyed by the openid handed out for a mobile number).
 */
final class Words {
    private Words() {}

    /** The word ids a quiz asked last (QDGetWordsByIDSEasy); its options request (no parameters) follows. */
    static List<String> asked = new ArrayList<>();

    static Reply answer(String action, Req r) {
        synchronized (Store.class) {
            switch (action) {
                case "QDgetOpenId": {
                    String mobile = r.p("mobile", "");
                    if (mobile.isEmpty()) return json(map("explain", "", "data", List.of()));
                    String openid = "op" + Store.md5(mobile).substring(0, 16);
                    // the bookId sent gives a new learner its first book; a known learner keeps its own (QDChangeBook changes it)
                    boolean known = Store.WORDS.containsKey(openid);
                    Map<String, Object> s = state(openid);
                    if (!known && !Courses.unset(r.p("bookId"))) s.put("bookId", r.p("bookId"));
                    Map<String, Object> b = book(s, r.p("bookId"));
                    // 今日已学: the count sent today; on a new day none is learnt yet
                    String sent = (String) b.get("addtime");
                    int todayNum = !sent.isEmpty() && ClockIn.dayOf(Long.parseLong(sent)) == ClockIn.today() ? Integer.parseInt((String) b.get("todayNum")) : 0;
                    return json(map("explain", openid, "data", List.of(map("user_words", b.get("words"), "user_wordsA", b.get("wordsA"),
                            "user_wordsB", b.get("wordsB"), "user_wordsFav", b.get("wordsFav"), "user_newWords", b.get("newWords"),
                            "user_fulltime", fulltime(s), "user_todayNum", todayNum))));
                }
                case "QDBook": {
                    // the learner's current book first: ReciteWordsFragment.getbookid keeps the first as the current one
                    String current = (String) state(r.p("openId", "")).get("bookId");
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (JsonElement b : Store.seed("books")) {
                        String id = b.getAsJsonObject().get("book_id").getAsString();
                        list.add(id.equals(current) ? 0 : list.size(), map("book_id", Integer.parseInt(id),
                                "book_name", b.getAsJsonObject().get("book_name").getAsString(), "book_num", words(id).size()));
                    }
                    return json(map("code", 0, "data", list));
                }
                case "QDGetUserBookInfo": {
                    Map<String, Object> s = state(r.p("openId", ""));
                    // before the book list has answered, the app sends bookId 0: the user's current book
                    String bookId = Courses.unset(r.p("bookId")) ? (String) s.get("bookId") : r.p("bookId");
                    JsonObject b = Store.find("books", "book_id", bookId);
                    if (b == null) return json(map("code", 1, "data", List.of()));
                    int plan = Integer.parseInt((String) s.get("book_plan"));
                    int total = words(bookId).size();
                    List<String> cnt = new ArrayList<>();
                    for (JsonElement w : words(bookId)) cnt.add(w.getAsJsonObject().get("id").getAsString());
                    // dayNumbe: words a day (the app keeps it as 每日背词), the book spread over the plan's days (book_plan, 总日期)
                    return json(map("code", 0, "data", List.of(map("book_name", b.get("book_name").getAsString(), "book_num", total,
                            "book_cnt", String.join(",", cnt), "book_plan", plan, "dayNumbe", (total + plan - 1) / plan))));
                }
                case "QDChangeBook": {
                    if (Store.find("books", "book_id", r.p("bookId", "")) == null) return json(map("code", 1, "msg", "词库不存在"));
                    state(r.p("openId", "")).put("bookId", r.p("bookId"));
                    return json(map("code", 0, "msg", "更换成功"));
                }
                case "QDGetWordsByIDSEasy":
                case "QDGetWords": {
                    if (action.equals("QDGetWordsByIDSEasy")) asked = ids(r.p("wordIDS", ""));
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (String id : ids(r.p("wordIDS", ""))) {
                        JsonObject w = Store.find("words", "id", id);
                        if (w == null) continue;
                        list.add(action.equals("QDGetWords")
                                ? map("id", w.get("id").getAsInt(), "word", w.get("word").getAsString(), "mean", w.get("mean").getAsString(),
                                        "reading", w.get("reading").getAsString(), "deform", w.get("deform").getAsString(), "sentence", w.get("sentence"))
                                : map("id", w.get("id").getAsInt(), "word", w.get("word").getAsString(), "mean", w.get("mean").getAsString(),
                                        "seid", w.get("book_id").getAsInt(), "sid", w.get("id").getAsInt()));
                    }
                    return json(map("code", 0, "data", list));
                }
                case "QDGetWordsByIDSEasyRand": {
                    // answer options: words of the asked word's book (the request names none; else the learner's, all books when
                    // unknown) in random order, never the asked word
                    JsonObject word = asked.isEmpty() ? null : Store.find("words", "id", asked.get(0));
                    String bookId = r.p("bookId", word != null ? word.get("book_id").getAsString() : (String) state(r.p("openId", "")).get("bookId"));
                    List<JsonElement> all = words(bookId).isEmpty() ? StandInRoutes.list(Store.seed("words")) : words(bookId);
                    all.removeIf(w -> asked.contains(w.getAsJsonObject().get("id").getAsString()));
                    Collections.shuffle(all, Store.RANDOM);
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (JsonElement w : all.subList(0, Math.min(4, all.size()))) {
                        list.add(map("word", w.getAsJsonObject().get("word").getAsString(), "mean", w.getAsJsonObject().get("mean").getAsString()));
                    }
                    return json(map("code", 0, "data", list));
                }
                case "QDUpdateStudyInfo": {
                    Map<String, Object> s = state(r.p("openId", ""));
                    Map<String, Object> b = book(s, r.p("bookId"));
                    // a submission without a count (a quiz, 单词本) keeps today's: none yet when its addtime starts a new day
                    String before = (String) b.get("addtime");
                    if (Courses.unset(r.p("todayNum")) && !Courses.unset(r.p("addtime")) && !before.isEmpty()
                            && ClockIn.dayOf(Long.parseLong(before)) != ClockIn.dayOf(Long.parseLong(r.p("addtime")))) b.put("todayNum", "0");
                    for (String k : new String[] {"words", "wordsA", "wordsB", "wordsFav", "newWords", "todayNum", "addtime", "bookId", "book_plan"}) {
                        // a list holds each word once (a quiz sends a word it marked in two rounds twice), each id
                        // followed by a comma as the app writes them, since the app appends new ids to what it reads;
                        // the favourites sent empty are an empty list (单词本 sends them as they stand)
                        if (!Courses.unset(r.p(k)) || k.equals("wordsFav") && r.p(k) != null) {
                            (k.matches("bookId|book_plan") ? s : b).put(k, k.matches("words.*|newWords") ? new LinkedHashSet<>(ids(r.p(k))).stream().map(id -> id + ",").collect(Collectors.joining()) : r.p(k));
                        }
                    }
                    // 生词本: the words a session marks not mastered (wordsB) join the learner's new words
                    List<String> newWords = ids((String) b.get("newWords"));
                    for (String id : ids(r.p("wordsB", ""))) {
                        if (!newWords.contains(id)) newWords.add(id);
                    }
                    b.put("newWords", String.join(",", newWords));
                    // a study day of the book: the app's addtime is the day's midnight (todayTime is always "0")
                    String day = s.get("bookId") + "@" + ClockIn.dayOf(Long.parseLong(r.p("addtime", "" + ClockIn.today())));
                    List<String> days = ids((String) s.get("days"));
                    if (!days.contains(day)) days.add(day);
                    s.put("days", String.join(",", days));
                    return json(map("code", 0, "msg", "提交成功"));
                }
                case "IsOpen":
                    return json(map("code", 0, "data", 1));
                default:
                    return null;
            }
        }
    }

    static Map<String, Object> state(String openid) {
        return Store.WORDS.computeIfAbsent(openid, k -> map("bookId", "1", "book_plan", "10", "days", ""));
    }

    /** The learner's lists and day's count in a book: the one sent, else the current book. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> book(Map<String, Object> s, String bookId) {
        return (Map<String, Object>) s.computeIfAbsent("book" + (Courses.unset(bookId) ? s.get("bookId") : bookId), k -> map("words", "",
                "wordsA", "", "wordsB", "", "wordsFav", "", "newWords", "", "todayNum", "0", "addtime", ""));
    }

    /** 天数 (user_fulltime): the days before today on which the learner studied the current book. */
    static int fulltime(Map<String, Object> s) {
        int n = 0;
        for (String d : ids((String) s.get("days"))) {
            if (d.startsWith(s.get("bookId") + "@") && Long.parseLong(d.substring(d.indexOf('@') + 1)) < ClockIn.today()) n++;
        }
        return n;
    }

    static List<JsonElement> words(String bookId) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement w : Store.seed("words")) {
            if (w.getAsJsonObject().get("book_id").getAsString().equals(bookId)) list.add(w);
        }
        return list;
    }

    static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        for (String s : Arrays.asList(csv.split("[,，\\s]+"))) {
            if (!s.isEmpty()) ids.add(s);
        }
        return ids;
    }
}
