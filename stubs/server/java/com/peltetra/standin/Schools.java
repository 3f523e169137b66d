// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import static com.peltetra.standin.StandInRoutes.json;
import static com.peltetra.standin.StandInRoutes.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltetra.standin.StandInRoutes.Req;
import com.peltetra.standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Score lookup (data/majors.json): the majors open to a specialty, and their schools' score lines. */
final class Schools {
    private Schools() {}

    /** specialtylist: the majors of a specialty, each with its exam subjects and schools. */
    static Reply majors(Req r) {
        String specialty = r.p("specialtyname", "");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Store.seed("majors")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("specialty").getAsString().equals(specialty)) continue;
            List<Object> schools = new ArrayList<>();
            for (JsonElement s : m.getAsJsonArray("schools")) {
                schools.add(map("schoolname", s.getAsJsonObject().get("schoolname"), "plannum", s.getAsJsonObject().get("plannum")));
            }
            list.add(map("majorname", m.get("majorname"), "subjectname", m.get("subjectname"), "schools", schools));
        }
        return json(map("status_code", 200, "message", "获取成功", "data", list));
    }

    /**
     * masumotoall: the schools of a specialty's major with their score lines; schoolname filters by
     * name or by kind (公办/民办), sort orders by the latest year's plannum or extscore.
     */
    static Reply scores(Req r) {
        String specialty = r.p("specialtyname", "");
        String major = r.p("majorname", "");
        String school = r.p("schoolname", "");
        String sort = r.p("sort", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.seed("majors")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("specialty").getAsString().equals(specialty) || !m.get("majorname").getAsString().equals(major)) continue;
            for (JsonElement s : m.getAsJsonArray("schools")) {
                JsonObject o = s.getAsJsonObject();
                if (school.isEmpty() || o.get("schoolname").getAsString().equals(school) || o.get("kind").getAsString().equals(school)) list.add(o);
            }
        }
        if (sort.equals("plannum") || sort.equals("extscore")) {
            Comparator<JsonObject> c = Comparator.comparingInt(o -> o.getAsJsonArray("scoreline").get(0).getAsJsonObject().get(sort).getAsInt());
            list.sort("desc".equals(r.p("order", "")) ? c.reversed() : c);
        }
        List<Object> data = new ArrayList<>();
        for (JsonObject o : list) {
            data.add(map("schoolname", o.get("schoolname"), "schoollevel", o.get("schoollevel"), "scoreline", o.get("scoreline")));
        }
        return json(map("status_code", 200, "message", "获取成功", "data", data));
    }
}
