// Stand-in backend for the teacher app (the real server can't be had): login, registration, account, settings and system endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import static stubserver.Store.b;
import static stubserver.Store.has;
import static stubserver.Store.l;
import static stubserver.Store.list;
import static stubserver.Store.obj;
import static stubserver.Store.s;

final class AccountApi {
    private final Store st;

    private AccountApi(Store st) {
        this.st = st;
    }

    static void register(Map<String, Route> r, Store st) {
        AccountApi a = new AccountApi(st);
        // auth and account (pre-login)
        r.put("auth/oauth/token", a::login);
        r.put("auth/social/token/sms", a::smsLogin);
        r.put("auth/token/logout", a::logout);
        r.put("user/verifycode/sendSmsCode", q -> st.sendSmsCode(q.need("username", "手机号")));
        r.put("user/teacher/verify", a::verify);
        r.put("user/teacher/register", a::registerTeacher);
        r.put("user/teacher/replenish", a::replenish);
        r.put("user/teacher/getReplenish", a::getReplenish);
        r.put("user/teacher/bindRecord", a::bindRecord);
        r.put("user/teacher/bindPhone", a::bindPhone);
        r.put("user/teacher/forgetPassword", a::forgetPassword);
        r.put("user/teacher/getPrivacyPolicy", q -> obj("privacyPolicy", st.config.get("privacyPolicy"),
                "registrationAgreement", st.config.get("registrationAgreement"),
                "privacyPolicyUrl", st.baseUrl + "file/page/privacy.html", "registrationAgreementUrl", st.baseUrl + "file/page/agreement.html"));
        // reference data
        r.put("user/userInfo/getArea", q -> st.areas);
        r.put("user/userInfo/getSchoolList", a::schoolList);
        r.put("teacher/area/getAreaId", a::areaId);
        r.put("teacher/grade/list", q -> st.grades);
        // the logged-in teacher
        r.put("teacher/userInfo/get", q -> a.userInfo(a.me(q)));
        r.put("teacher/userInfo/edit", a::edit);
        r.put("teacher/userInfo/editBindPhone", a::editBindPhone);
        r.put("teacher/userInfo/updatePassword", a::updatePassword);
        r.put("user/userInfo/notification", a::notification);
        r.put("teacher/userInfo/feedback", a::feedback);
        r.put("teacher/userInfo/cancel", a::cancel);
        r.put("teacher/userInfo/getHelpList", q -> st.helps);
        r.put("teacher/userInfo/getNews", a::news);
        // system
        r.put("teacher/system/getCustomerService", q -> s(st.config, "customerService"));
        r.put("teacher/system/getStartUpDiagram", q -> st.startUpDiagram());
        r.put("teacher/version/get", q -> obj("android", st.config.get("version")));
    }

    JsonObject me(Req q) {
        JsonObject t = st.teacher(q.teacher());
        if (t == null) throw new ApiError(401, "401", "token过期，请重新登录");
        return t;
    }

    // ---------------------------------------------------------------- login

    private static ApiError badLogin(String msg) {
        return new ApiError(426, "1", msg);
    }

    private JsonObject session(JsonObject t) {
        String token = st.createSession(l(t, "id"));
        return obj("access_token", token, "token_type", "bearer", "refresh_token", "refresh-" + token, "expires_in", 43199,
                "scope", "server", "user_id", s(t, "id"), "username", s(t, "phone"), "phone", s(t, "phone"), "license", "made by stub server");
    }

    private Object login(Req q) {
        JsonObject t = st.teacherByPhone(q.str("username"));
        if (t == null || !has(t, "password") || !s(t, "password").equals(q.str("password"))) throw badLogin("手机号或密码错误");
        return session(t);
    }

    /** mobile = SMS@phone (with code), WX@openId or QQ@openId. */
    private Object smsLogin(Req q) {
        String mobile = q.need("mobile", "手机号");
        int at = mobile.indexOf('@');
        String kind = at < 0 ? "SMS" : mobile.substring(0, at).toUpperCase();
        String value = at < 0 ? mobile : mobile.substring(at + 1);
        JsonObject t;
        if (kind.equals("SMS")) {
            if (!st.smsCodeMatches(value, q.str("code"))) throw badLogin("验证码错误");
            t = st.teacherByPhone(value);
            if (t == null) throw badLogin("该手机号未注册");
        } else {
            t = st.teacherByOpenId(kind, value);
            if (t == null) throw badLogin("该账号未绑定手机号");
        }
        return session(t);
    }

    private Object logout(Req q) {
        q.teacher();
        st.revokeToken(q.token);
        return null;
    }

    private Object verify(Req q) {
        String phone = q.need("phone", "手机号");
        if (!st.smsCodeMatches(phone, q.str("code"))) throw ApiError.fail("验证码错误");
        return "验证成功";
    }

    // ---------------------------------------------------------------- registration

    private Object registerTeacher(Req q) {
        JsonObject body = q.body == null || q.body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(q.body).getAsJsonObject();
        String phone = s(body, "phone"), password = s(body, "password"), code = s(body, "code");
        if (phone == null || phone.isEmpty()) throw ApiError.fail("请输入手机号");
        if (password == null || password.length() < 6) throw ApiError.fail("密码不能少于6位");
        if (code != null && !code.isEmpty() && st.lastSmsCode(phone) != null && !st.smsCodeMatches(phone, code)) throw ApiError.fail("验证码错误");
        if (st.teacherByPhone(phone) != null) throw ApiError.fail("该手机号已注册");
        long id = st.newId();
        st.teachers.add(obj("id", id, "phone", phone, "password", password, "sex", 1, "notification", 1, "replenish", false,
                "openIds", new JsonObject(), "avatar", st.baseUrl + "file/static/teacher-" + id + ".png"));
        return String.valueOf(id);
    }

    private Object replenish(Req q) {
        JsonObject t = st.teacher(Long.parseLong(q.need("userId", "用户")));
        if (t == null || b(t, "cancelled")) throw ApiError.fail("用户不存在");
        String name = q.need("name", "姓名"), schoolId = q.need("schoolId", "学校"), gradeId = q.need("gradeId", "年级");
        if (Store.byId(st.schools, schoolId) == null) throw ApiError.fail("学校不存在");
        if (Store.byId(st.grades, gradeId) == null) throw ApiError.fail("年级不存在");
        t.addProperty("name", name);
        t.addProperty("schoolId", Long.parseLong(schoolId));
        t.addProperty("gradeId", Long.parseLong(gradeId));
        t.addProperty("replenish", true);
        st.ensureVirtualClass(t);
        return null;
    }

    private Object getReplenish(Req q) {
        JsonObject t = st.teacherByPhone(q.need("phone", "手机号"));
        return obj("register", t != null, "replenish", t != null && b(t, "replenish"), "userId", t == null ? null : s(t, "id"));
    }

    private static String openKind(Integer type) {
        return type != null && type == 0 ? "QQ" : "WX";
    }

    private JsonObject bindInfo(JsonObject t) {
        return obj("id", t == null ? null : s(t, "id"), "phone", t == null ? null : s(t, "phone"), "bind", t != null,
                "password", t != null && has(t, "password"), "replenish", t != null && b(t, "replenish"));
    }

    private Object bindRecord(Req q) {
        return bindInfo(st.teacherByOpenId(openKind(q.integer("type")), q.need("openId", "openId")));
    }

    private Object bindPhone(Req q) {
        String phone = q.need("phone", "手机号"), openId = q.need("openId", "openId");
        if (!st.smsCodeMatches(phone, q.str("code"))) throw ApiError.fail("验证码错误");
        String kind = openKind(q.integer("type"));
        JsonObject other = st.teacherByOpenId(kind, openId);
        if (other != null && !phone.equals(s(other, "phone"))) throw ApiError.fail("该账号已绑定其他手机号");
        JsonObject t = st.teacherByPhone(phone);
        if (t == null) {
            long id = st.newId();
            t = obj("id", id, "phone", phone, "sex", 1, "notification", 1, "replenish", false, "openIds", new JsonObject(),
                    "avatar", st.baseUrl + "file/static/teacher-" + id + ".png");
            st.teachers.add(t);
        }
        t.getAsJsonObject("openIds").addProperty(kind, openId);
        return bindInfo(t);
    }

    private Object forgetPassword(Req q) {
        JsonObject t = st.teacherByPhone(q.need("phone", "手机号"));
        if (t == null) throw ApiError.fail("该手机号未注册");
        setPassword(t, q);
        return null;
    }

    private static void setPassword(JsonObject t, Req q) {
        String p = q.need("password", "密码"), again = q.str("again");
        if (again != null && !again.equals(p)) throw ApiError.fail("两次输入的密码不一致");
        if (p.length() < 6) throw ApiError.fail("密码不能少于6位");
        t.addProperty("password", p);
    }

    // ---------------------------------------------------------------- reference data

    private Object schoolList(Req q) {
        List<String> areaIds = new ArrayList<>();
        String areaId = q.str("areaId");
        if (areaId != null) {
            JsonObject area = st.findArea(st.areas, areaId, null);
            if (area == null) return new JsonArray();
            st.areaIdsUnder(area, areaIds);
        }
        String query = q.str("query");
        JsonArray out = new JsonArray();
        for (JsonObject sc : list(st.schools)) {
            if (areaId != null && !areaIds.contains(s(sc, "areaId"))) continue;
            if (query != null && !s(sc, "schoolName").contains(query)) continue;
            out.add(obj("id", s(sc, "id"), "schoolName", s(sc, "schoolName"), "areaId", s(sc, "areaId")));
        }
        return out;
    }

    /** areaName: one name, or comma-joined "province,city,district" ("city,district" where the province is the city). */
    private Object areaId(Req q) {
        String name = q.need("areaName", "地区名称");
        String[] names = name.split(",");
        JsonObject area = areaByPath(st.areas, names, 0);
        String last = names[names.length - 1].trim();
        if (area == null && last.length() > 1) {
            names[names.length - 1] = last.substring(0, last.length() - 1) + "区";
            area = areaByPath(st.areas, names, 0);
        }
        if (area == null) throw ApiError.fail("未找到该地区：" + name);
        return l(area, "id");
    }

    /** The area bearing the last name, below areas bearing the names before it in order (levels named once may be skipped). */
    private static JsonObject areaByPath(JsonArray level, String[] names, int matched) {
        for (JsonObject a : list(level)) {
            boolean same = names[matched].trim().equals(s(a, "name"));
            if (same && matched == names.length - 1) return a;
            JsonObject inner = areaByPath(a.getAsJsonArray("areaVoList"), names, same ? matched + 1 : matched);
            if (inner != null) return inner;
        }
        return null;
    }

    // ---------------------------------------------------------------- the teacher's own data

    JsonObject userInfo(JsonObject t) {
        JsonObject school = Store.byId(st.schools, s(t, "schoolId"));
        return obj("id", s(t, "id"), "name", s(t, "name"), "avatar", s(t, "avatar"), "sex", Store.i(t, "sex"), "phone", s(t, "phone"),
                "schoolId", s(t, "schoolId"), "schoolName", s(school, "schoolName"), "gradeId", s(t, "gradeId"),
                "gradeName", st.gradeName(s(t, "gradeId")), "notification", Store.i(t, "notification"));
    }

    private Object edit(Req q) {
        JsonObject t = me(q);
        String avatar = q.str("avatar"), name = q.str("name"), schoolId = q.str("schoolId");
        Integer sex = q.integer("sex");
        if (schoolId != null && Store.byId(st.schools, schoolId) == null) throw ApiError.fail("学校不存在");
        if (name != null && name.length() > 20) throw ApiError.fail("姓名不能超过20个字");
        if (avatar != null) t.addProperty("avatar", avatar);
        if (name != null) t.addProperty("name", name);
        if (sex != null) t.addProperty("sex", sex);
        if (schoolId != null) t.addProperty("schoolId", Long.parseLong(schoolId));
        return null;
    }

    private Object editBindPhone(Req q) {
        JsonObject t = me(q);
        String phone = q.need("phone", "手机号");
        JsonObject other = st.teacherByPhone(phone);
        if (other != null && other != t) throw ApiError.fail("该手机号已被其他账号绑定");
        t.addProperty("phone", phone);
        return null;
    }

    private Object updatePassword(Req q) {
        setPassword(me(q), q);
        return null;
    }

    private Object notification(Req q) {
        Integer n = q.integer("notification");
        if (n == null || (n != 0 && n != 1)) throw ApiError.fail("参数错误：notification");
        me(q).addProperty("notification", n);
        return null;
    }

    private Object feedback(Req q) {
        JsonObject t = me(q);
        st.feedback.add(obj("teacherId", s(t, "id"), "versionCode", q.str("versionCode"), "content", q.need("content", "反馈内容"),
                "deviceType", q.integer("deviceType"), "createDate", st.nowText()));
        return null;
    }

    private Object cancel(Req q) {
        me(q).addProperty("cancelled", true);
        return null;
    }

    /** type is the list (0 class, 1 system) the seed keeps as category; an item's own type is 3 系统消息, 4 消息提醒 or 5 班级报告. */
    private Object news(Req q) {
        long me = q.teacher();
        Integer category = q.integer("type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : list(st.messages)) {
            if (l(m, "teacherId") == me && (category == null || Store.i(m, "category") == category)) mine.add(m);
        }
        mine.sort((x, y) -> s(y, "createDate").compareTo(s(x, "createDate")));
        return Store.arr(Store.page(mine, q.integer("current"), q.integer("size")));
    }
}
