// Stand-in for the app's servers (they cannot be had here): see README, "Server stand-in".
package com.peltetra.standin;

import static com.peltetra.standin.StandInRoutes.fail;
import static com.peltetra.standin.StandInRoutes.json;
import static com.peltetra.standin.StandInRoutes.map;
import static com.peltetra.standin.StandInRoutes.ok;

import com.peltetra.standin.StandInRoutes.Req;
import com.peltetra.standin.StandInServer.Reply;
import com.peltetra.standin.Store.User;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Accounts: SMS codes, code and password login, registration, password, profile and avatar, class sign-in by face. */
final class Accounts {
    private Accounts() {}

    /** user id + ":" + sign id of every class sign-in. */
    static final Set<String> SIGNS = new HashSet<>();

    /** The main API (api/v1/<name>); null when the name is not an account endpoint. */
    static Reply answer(String name, Req r) {
        switch (name) {
            case "sms_send":
                return smsSend(r.p("mobile", ""), r.p("type", "1"));
            case "code_login":
                return codeLogin(r.p("mobile", ""), r.p("code", ""));
            case "login":
                return login(r.p("mobile", ""), r.p("password", ""));
            case "MobileLogin":
                // the carrier's one-click token would be checked with the carrier; none is known here
                return fail(400, "一键登录失败，请使用其他方式登录");
            case "user_update":
                return userUpdate(r);
            case "ClassSign":
                return classSign(r);
            case "ucenter":
                return ucenter(r);
            case "Push":
                // the app registers a signed-in user's push alias; nothing is pushed from here
                return Store.USERS.containsKey(r.p("user_id", "")) ? fail(200, "绑定成功") : fail(400, "该用户不存在");
            default:
                return null;
        }
    }

    /** The old API (api.php?op=...). */
    static Reply old(String op, Req r) {
        switch (op) {
            case "register":
                return register(r.p("username", ""), r.p("password", ""));
            case "login":
                return oldLogin(r.p("username", r.p("mobile", "")), r.p("password", ""));
            default:
                return null;
        }
    }

    static boolean isMobile(String m) {
        return m.matches("1\\d{10}");
    }

    static Reply smsSend(String mobile, String type) {
        if (!isMobile(mobile)) {
            return fail(400, "请输入正确的手机号");
        }
        // type 4: a code to reset the password of an existing account
        if ("4".equals(type) && Store.byPhone(mobile) == null) {
            return fail(400, "该手机号未注册");
        }
        Store.sendCode(mobile);
        return fail(200, "验证码已发送");
    }

    /** A known code logs in; an unknown number becomes a new account without password (is_reg 0). */
    static Reply codeLogin(String mobile, String code) {
        if (!isMobile(mobile)) {
            return fail(400, "请输入正确的手机号");
        }
        if (!Store.codeMatches(mobile, code)) {
            return fail(400, "验证码错误或已过期");
        }
        User u = Store.byPhone(mobile);
        if (u == null) {
            u = Store.newUser(mobile);
        }
        return ok("登录成功", session(u, u.passwordMd5 != null ? 1 : 0));
    }

    static Reply login(String mobile, String password) {
        if (mobile.isEmpty() || password.isEmpty()) {
            return fail(400, "请输入手机号和密码");
        }
        User u = Store.byPhone(mobile);
        if (u == null) {
            return fail(400, "该手机号未注册");
        }
        if (u.passwordMd5 == null || !u.passwordMd5.equals(Store.md5(password))) {
            return fail(400, "密码错误");
        }
        return ok("登录成功", session(u, 1));
    }

    private static Map<String, Object> session(User u, int isReg) {
        return map("user_id", u.id, "token", Store.newToken(u), "nick_name", u.nick, "avatar", u.avatar, "is_reg", isReg);
    }

    /** The signed-in user: the token must be a session, and a user_id sent with it must be its user. */
    static User user(Req r) {
        User u = Store.byToken(r.token());
        String id = r.p("user_id", "");
        return u == null || !id.isEmpty() && !id.equals(u.id) ? null : u;
    }

    /** One endpoint for four jobs: new password (with SMS code), avatar file, account removal, profile. */
    static Reply userUpdate(Req r) {
        if (r.p("new_password") != null) {
            String mobile = r.p("mobile", "");
            User u = Store.byPhone(mobile);
            if (u == null) {
                return fail(400, "该手机号未注册");
            }
            if (!Store.codeMatches(mobile, r.p("code", ""))) {
                return fail(400, "验证码错误或已过期");
            }
            u.passwordMd5 = Store.md5(r.p("new_password", ""));
            return fail(200, "密码设置成功");
        }
        User u = user(r);
        if (u == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        // "avatar": the profile picture (UserInfoActivity); "trueavatar": the face photo recorded for class sign-in (FaceCaptureActivity, classsign 1)
        String field = r.files.containsKey("trueavatar") ? "trueavatar" : "avatar";
        Object[] file = r.files.get(field);
        if (file != null) {
            String fileName = (String) file[0];
            String ext = fileName.matches(".*\\.(png|jpg|jpeg|gif|webp)") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
            String path = "/uploads/" + field + "/" + u.id + "-" + Store.nextId() + ext;
            Store.putUpload("images.example" + path, (byte[]) file[1]);
            if (field.equals("avatar")) u.avatar = "http://images.example" + path;
            else u.trueavatar = "http://images.example" + path;
            return ok(field.equals("avatar") ? "头像上传成功" : "人脸信息录入成功", map("head_img", "http://images.example" + path));
        }
        if ("9".equals(r.p("status"))) {
            synchronized (Store.class) {
                Store.USERS.remove(u.id);
                Store.TOKENS.values().removeIf(u.id::equals);
            }
            return fail(200, "账号已注销");
        }
        String before = String.join("|", u.nick, u.qq, u.school, u.major, u.graduationtime, u.examArea);
        if (r.p("nick_name") != null) u.nick = r.p("nick_name");
        if (r.p("qq") != null) u.qq = r.p("qq");
        if (r.p("school") != null) u.school = r.p("school");
        if (r.p("major") != null) u.major = r.p("major");
        if (r.p("graduationtime") != null) u.graduationtime = r.p("graduationtime");
        if (r.p("exam_area") != null) u.examArea = r.p("exam_area");
        return fail(200, before.equals(String.join("|", u.nick, u.qq, u.school, u.major, u.graduationtime, u.examArea)) ? "资料未改动" : "修改成功");
    }

    /** Class sign-in by face: the photo comes as the "avatar" file; a user signs each sign id once. */
    static Reply classSign(Req r) {
        User u = user(r);
        if (u == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        if (r.files.get("avatar") == null) {
            return fail(400, "请上传人脸照片");
        }
        synchronized (Store.class) {
            if (!SIGNS.add(u.id + ":" + r.p("sign_id", ""))) {
                return fail(400, "您已签到，请勿重复签到");
            }
        }
        return fail(200, "签到成功");
    }

    static Reply ucenter(Req r) {
        User u = user(r);
        if (u == null) {
            return fail(401, "登录已过期，请重新登录");
        }
        long classes = Courses.bought(u.id).size();
        return ok("获取成功", map("mobile", u.phone, "nick_name", u.nick, "avatar", u.avatar, "qq", u.qq,
                "school", u.school, "major", u.major, "graduationtime", u.graduationtime,
                "classnum", classes, "classid", ClockIn.seed("class", null, 0).get("classid").getAsInt(), "classtype", ""));
    }

    /** Old API registration: the password arrives as MD5. Registering again with the same password gives the account. */
    static Reply register(String username, String passwordMd5) {
        if (!isMobile(username) || passwordMd5.isEmpty()) {
            return json(map("code", 0, "message", "请输入正确的手机号和密码"));
        }
        User u = Store.byPhone(username);
        if (u == null) {
            u = Store.newUser(username);
        } else if (u.passwordMd5 != null && !u.passwordMd5.equalsIgnoreCase(passwordMd5)) {
            return json(map("code", 0, "message", "该手机号已注册"));
        }
        u.passwordMd5 = passwordMd5.toLowerCase();
        return json(map("code", 1, "message", "注册成功", "userid", u.id, "username", u.phone, "score", 0, "answerNum", 0));
    }

    /** Old API login (the first version's LoginActivity): code 1 with the user, -2 unknown user, -1 wrong password. */
    static Reply oldLogin(String username, String password) {
        User u = Store.byPhone(username);
        if (u == null) {
            return json(map("code", -2, "message", "账号不存在"));
        }
        if (u.passwordMd5 == null || !(u.passwordMd5.equals(Store.md5(password)) || u.passwordMd5.equalsIgnoreCase(password))) {
            return json(map("code", -1, "message", "密码错误"));
        }
        return json(map("code", 1, "userid", Integer.parseInt(u.id), "username", u.phone, "score", u.score, "answerNum", u.answerNum));
    }
}
