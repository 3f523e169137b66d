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

import java.util.ArrayList;
import java.util.List;

/**
 * High scorers (data/highscores.json: per category cid; category "50" holds dormitory groups of
 * scorers; categories in data/highscore_cats.json) and the 100-day sprint teachers (data/sprint.json, by subject).
 */
final class HighScores {
    private HighScores() {}

    static Reply answer(String name, Req r) {
        String cid = r.p("cid", "");
        String id = r.p("id", "");
        switch (name) {
            case "highscore_cat":
                return ok("获取成功", Store.seed("highscore_cats"));
            case "highscore_list": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement e : Store.seed("highscores")) {
                    if (e.getAsJsonObject().get("cid").getAsString().equals(cid)) list.add(e);
                }
                return json(map("status_code", 200, "message", "获取成功", "data", page(list, r.pi("page", 1), Courses.PAGE_SIZE)));
            }
            case "highscore_detail":
                for (JsonElement e : Store.seed("highscores")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!o.get("cid").getAsString().equals(cid)) continue;
                    if (!cid.equals("50")) {
                        if (o.get("id").getAsString().equals(id)) return ok("获取成功", o);
                        continue;
                    }
                    // a dormitory: opened by the group's id or by one of its members' ids
                    boolean member = o.get("id").getAsString().equals(id);
                    for (JsonElement m : o.getAsJsonArray("data")) {
                        member |= m.getAsJsonObject().get("id").getAsString().equals(id);
                    }
                    if (member) return ok("获取成功", map("data", o.getAsJsonArray("data")));
                }
                return fail(404, "内容不存在");
            case "brbs_cat": {
                // the sprint teachers' subjects are its categories
                List<Object> cats = new ArrayList<>();
                for (JsonElement e : Store.seed("sprint")) {
                    Object cat = map("id", e.getAsJsonObject().get("subject").getAsString(), "title", e.getAsJsonObject().get("subject").getAsString());
                    if (!cats.contains(cat)) cats.add(cat);
                }
                return ok("获取成功", cats);
            }
            case "brbs_list": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement e : Store.seed("sprint")) {
                    if (e.getAsJsonObject().get("subject").getAsString().equals(cid)) list.add(e);
                }
                return ok("获取成功", page(list, r.pi("page", 1), Courses.PAGE_SIZE));
            }
            case "brbs_detail":
                for (JsonElement e : Store.seed("sprint")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) return ok("获取成功", e);
                }
                return fail(404, "内容不存在");
            default:
                return null;
        }
    }
}
