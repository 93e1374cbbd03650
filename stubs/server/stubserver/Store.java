// Stand-in backend for the teacher app (the real server can't be had): the in-memory store, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** All data lives here as Gson trees; every public operation is synchronized (the server also serialises calls on this object). */
final class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] QUESTION_TYPE_NAMES = {"朗读", "基础默写(无提示)", "基础默写(含提示)", "拓展默写", "听读", "跟读模仿", "情景体会", "看图说话", "课后练习", "内容盘点"};

    final String baseUrl;
    final JsonObject config;
    final JsonArray areas, schools, grades, teachers, classes, students, books, exercises, unitTests, outsideTasks,
            overallBooks, studyPlans, accumulation, notices, messages, activities, helps, tasks;
    final JsonArray feedback = new JsonArray(), reminds = new JsonArray(), readScores = new JsonArray();
    /** Every object with an id inside the exercises (exercise, its resultList entries, their exerciseList words). */
    final Map<Long, JsonObject> exerciseParts = new HashMap<>();

    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private boolean startUpImage = true;
    private long nextId = 100000;

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        JsonObject seed = JsonParser.parseString(expand(readSeed(), baseUrl, LocalDate.now())).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        areas = seed.getAsJsonArray("areas");
        schools = seed.getAsJsonArray("schools");
        grades = seed.getAsJsonArray("grades");
        teachers = seed.getAsJsonArray("teachers");
        classes = seed.getAsJsonArray("classes");
        students = seed.getAsJsonArray("students");
        books = seed.getAsJsonArray("books");
        exercises = seed.getAsJsonArray("exercises");
        unitTests = seed.getAsJsonArray("unitTests");
        outsideTasks = seed.getAsJsonArray("outsideTasks");
        overallBooks = seed.getAsJsonArray("overallBooks");
        studyPlans = seed.getAsJsonArray("studyPlans");
        accumulation = seed.getAsJsonArray("accumulation");
        notices = seed.getAsJsonArray("notices");
        messages = seed.getAsJsonArray("messages");
        activities = seed.getAsJsonArray("activities");
        helps = seed.getAsJsonArray("helps");
        tasks = seed.getAsJsonArray("tasks");
        for (JsonObject e : list(exercises)) indexParts(e);
        for (JsonObject t : list(tasks)) {
            for (JsonObject tt : list(a(t, "teacherTasks"))) {
                a(tt, "items");
                a(tt, "submissions");
                JsonObject[] le = lesson(s(tt, "lessonId"));
                if (le != null && !has(tt, "unit")) tt.addProperty("unit", l(le[1], "unit"));
            }
        }
        for (JsonObject s : list(students)) {
            if (!s.has("avatar")) s.addProperty("avatar", baseUrl + "file/static/avatar-" + s.get("id").getAsString() + ".png");
        }
    }

    // ---------------------------------------------------------------- seed file

    private static String readSeed() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8);
        for (String res : new String[]{"/seed.json", "/stubserver/seed.json"}) {
            try (InputStream in = Store.class.getResourceAsStream(res)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source: the working directory is enough
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/server/seed.json");
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("stubs/server/seed.json not found (set -Dstubserver.seed=<path>)");
    }

    /** Replaces {base} and {today}, {today+N}, {today-N} in the seed text. */
    static String expand(String text, String baseUrl, LocalDate today) {
        text = text.replace("{base}", baseUrl);
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            m.appendReplacement(sb, today.plusDays(days).format(DAY));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private void indexParts(JsonObject o) {
        if (o.has("id") && !o.get("id").isJsonNull()) exerciseParts.put(o.get("id").getAsLong(), o);
        for (String key : new String[]{"resultList", "exerciseList"}) {
            if (o.has(key)) for (JsonObject c : list(o.getAsJsonArray(key))) indexParts(c);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : 0;
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static JsonArray a(JsonObject o, String k) {
        if (!has(o, k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject byId(JsonArray items, Object id) {
        if (id == null) return null;
        String want = id.toString().trim();
        for (JsonObject o : list(items)) if (want.equals(s(o, "id"))) return o;
        return null;
    }

    /** Seed ids are numbers; the app sends them back as strings. */
    static boolean sameId(JsonElement a, Object b) {
        return a != null && !a.isJsonNull() && b != null && a.getAsString().equals(b.toString().trim());
    }

    static boolean idIn(JsonArray ids, Object id) {
        if (ids != null) for (JsonElement e : ids) if (sameId(e, id)) return true;
        return false;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.isJsonNull() ? "" : e.getAsString());
        return out;
    }

    static <T> List<T> page(List<T> all, Integer current, Integer size) {
        int c = current == null || current < 1 ? 1 : current;
        int n = size == null || size < 1 ? 10 : size;
        int from = Math.min(all.size(), (c - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    // ---------------------------------------------------------------- time

    LocalDateTime now() {
        return LocalDateTime.now();
    }

    private static final Pattern TIME_TEXT = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?: (\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.\\d*)?)?)?");

    /** Accepts yyyy-M-d, yyyy-M-d H:m and yyyy-M-d H:m:s (also with '/', fields with or without leading zeros); a bare day means its start, or its end when endOfDay. */
    static LocalDateTime parseTime(String text, boolean endOfDay) {
        if (text == null) return null;
        Matcher m = TIME_TEXT.matcher(text.trim().replace('/', '-').replace('T', ' '));
        if (!m.matches()) return null;
        int[] f = new int[6];
        for (int k = 0; k < 6; k++) f[k] = m.group(k + 1) == null ? -1 : Integer.parseInt(m.group(k + 1));
        try {
            LocalDate day = LocalDate.of(f[0], f[1], f[2]);
            if (f[3] < 0) return day.atTime(endOfDay ? 23 : 0, endOfDay ? 59 : 0, endOfDay ? 59 : 0);
            return day.atTime(f[3], f[4], Math.max(0, f[5]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDateTime time(JsonObject o, String k) {
        return parseTime(s(o, k), false);
    }

    String nowText() {
        return now().format(TIME);
    }

    synchronized long newId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- people and places

    JsonObject teacher(long id) {
        return byId(teachers, id);
    }

    JsonObject teacherByPhone(String phone) {
        for (JsonObject t : list(teachers)) if (phone != null && phone.equals(s(t, "phone")) && !b(t, "cancelled")) return t;
        return null;
    }

    JsonObject teacherByOpenId(String kind, String openId) {
        for (JsonObject t : list(teachers)) {
            JsonObject ids = t.getAsJsonObject("openIds");
            if (openId != null && ids != null && openId.equals(s(ids, kind)) && !b(t, "cancelled")) return t;
        }
        return null;
    }

    JsonObject classById(Object id) {
        return byId(classes, id);
    }

    /** The teacher's classes; virtual = null for both kinds. */
    List<JsonObject> classesOf(long teacherId, Boolean virtual) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(classes)) {
            if (idIn(c.getAsJsonArray("teacherIds"), teacherId) && (virtual == null || virtual == b(c, "virtual"))) out.add(c);
        }
        return out;
    }

    List<JsonObject> studentsOf(Object classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(students)) if (sameId(s.get("classId"), classId)) out.add(s);
        return out;
    }

    JsonObject student(Object id) {
        return byId(students, id);
    }

    String gradeName(Object gradeId) {
        return s(byId(grades, gradeId), "gradeName");
    }

    JsonObject findArea(JsonArray level, Object id, String name) {
        for (JsonObject a : list(level)) {
            if ((id != null && sameId(a.get("id"), id)) || (name != null && name.equals(s(a, "name")))) return a;
            JsonObject inner = findArea(a.getAsJsonArray("areaVoList"), id, name);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Area ids of the area and everything below it. */
    void areaIdsUnder(JsonObject area, List<String> out) {
        out.add(s(area, "id"));
        for (JsonObject c : list(area.getAsJsonArray("areaVoList"))) areaIdsUnder(c, out);
    }

    /** Every teacher who completed their info gets a virtual class to try things with. */
    JsonObject ensureVirtualClass(JsonObject t) {
        List<JsonObject> have = classesOf(l(t, "id"), true);
        if (!have.isEmpty()) return have.get(0);
        long classId = newId(), studentId = newId();
        JsonArray ids = new JsonArray();
        ids.add(l(t, "id"));
        JsonObject book = null;
        for (JsonObject bk : list(books)) {
            if ("textbook".equals(s(bk, "kind")) && (book == null || sameId(bk.get("gradeId"), s(t, "gradeId")))) book = bk;
        }
        JsonObject firstLesson = book == null ? null : book.getAsJsonArray("units").get(0).getAsJsonObject().getAsJsonArray("lessons").get(0).getAsJsonObject();
        classes.add(obj("id", classId, "name", "虚拟体验班级", "code", "V" + classId, "gradeId", l(t, "gradeId"), "teacherIds", ids,
                "virtual", true, "bookId", book == null ? null : l(book, "id"), "currentLessonId", firstLesson == null ? null : l(firstLesson, "id"),
                "studentId", String.valueOf(studentId), "studentPassword", "666666"));
        students.add(obj("id", studentId, "name", "体验学生", "classId", classId, "avatar", baseUrl + "file/static/avatar-demo.png"));
        return classById(classId);
    }

    // ---------------------------------------------------------------- books, lessons, exercises

    JsonObject book(Object id) {
        return byId(books, id);
    }

    /** [book, unit, lesson] for a lesson id, or null. */
    JsonObject[] lesson(Object lessonId) {
        for (JsonObject bk : list(books)) {
            for (JsonObject u : list(bk.getAsJsonArray("units"))) {
                for (JsonObject le : list(u.getAsJsonArray("lessons"))) {
                    if (sameId(le.get("id"), lessonId)) return new JsonObject[]{bk, u, le};
                }
            }
        }
        return null;
    }

    List<JsonObject> exercisesOf(Object lessonId, Integer questionType, Long teacherId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : list(exercises)) {
            if (lessonId != null && !sameId(e.get("lessonId"), lessonId)) continue;
            if (questionType != null && i(e, "questionType") != questionType) continue;
            if (has(e, "ownerTeacherId") && (teacherId == null || l(e, "ownerTeacherId") != teacherId)) continue;
            out.add(e);
        }
        return out;
    }

    List<JsonObject> exercisesOwnedBy(long teacherId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : list(exercises)) if (has(e, "ownerTeacherId") && l(e, "ownerTeacherId") == teacherId) out.add(e);
        return out;
    }

    JsonObject exercise(Object id) {
        return byId(exercises, id);
    }

    // ---------------------------------------------------------------- sessions and SMS

    synchronized String createSession(long teacherId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String token = sb.toString();
        sessions.put(token, teacherId);
        return token;
    }

    synchronized Long teacherForToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized boolean revokeToken(String token) {
        return sessions.remove(token) != null;
    }

    synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub-sms] 手机号 " + phone + " 的验证码: " + code);
        System.out.flush();
        return code;
    }

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized boolean smsCodeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.get(phone));
    }

    // ---------------------------------------------------------------- start-up image

    synchronized void setStartUpImage(boolean present) {
        startUpImage = present;
    }

    synchronized JsonElement startUpDiagram() {
        return startUpImage && has(config, "startUpDiagram") ? config.get("startUpDiagram") : null;
    }

    // ---------------------------------------------------------------- uploaded files and pages

    /** HTML of privacy.html / agreement.html (the texts getPrivacyPolicy returns), ad.html (the start-up image's link) and activity-<id>.html. */
    synchronized String page(String name) {
        if (name.equals("privacy.html")) return s(config, "privacyPolicy");
        if (name.equals("agreement.html")) return s(config, "registrationAgreement");
        if (name.equals("ad.html")) return s(config, "adPage");
        for (JsonObject a : list(activities)) {
            if (name.equals("activity-" + s(a, "id") + ".html")) return "<h3>" + s(a, "title") + "</h3><p>" + s(a, "time") + "</p>";
        }
        return null;
    }

    synchronized String putFile(String name, byte[] bytes, String contentType) {
        files.put(name, bytes);
        fileTypes.put(name, contentType);
        return baseUrl + "file/" + name;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized String fileType(String name) {
        return fileTypes.get(name);
    }
}
