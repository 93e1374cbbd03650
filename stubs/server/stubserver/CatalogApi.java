// Stand-in backend for the teacher app (the real server can't be had): classes, notices, textbooks, exercises, extracurricular books, study plans, accumulation and activities.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import static stubserver.Store.b;
import static stubserver.Store.byId;
import static stubserver.Store.has;
import static stubserver.Store.i;
import static stubserver.Store.idIn;
import static stubserver.Store.l;
import static stubserver.Store.list;
import static stubserver.Store.obj;
import static stubserver.Store.s;
import static stubserver.Store.sameId;

final class CatalogApi {
    /** Question types whose selectable items are the paragraphs (resultList) of an exercise, the words of a dictation, or whole exercises. */
    static final int[] PARAGRAPH_TYPES = {0, 4, 5, 6, 7, 9};

    private final Store st;

    private CatalogApi(Store st) {
        this.st = st;
    }

    static void register(Map<String, Route> r, Store st) {
        CatalogApi c = new CatalogApi(st);
        // classes and notices
        r.put("teacher/class/getList", c::classList);
        r.put("teacher/class/getVirtual", c::virtualClass);
        r.put("teacher/task/getClassList", c::taskClassList);
        r.put("teacher/class/getNotice", c::notices);
        // textbooks and the exercises of their lessons
        r.put("teacher/task/getArrangeInfo", c::arrangeInfo);
        r.put("teacher/task/getClassBook", q -> c.classBooks(q, false));
        r.put("teacher/task/getUnitBook", q -> c.classBooks(q, true));
        r.put("teacher/lesson/listByBook", c::listByBook);
        r.put("teacher/task/getExercise", c::exerciseList);
        r.put("teacher/task/getMoreExercise", c::moreExercise);
        r.put("teacher/task/getMyExercise", q -> !st.exercisesOwnedBy(q.teacher()).isEmpty());
        r.put("teacher/task/getUnitTask", c::unitTasks);
        r.put("teacher/task/getDefaultTask", c::defaultTask);
        r.put("teacher/task/readSubmit", c::readSubmit);
        // extracurricular and whole books
        r.put("teacher/outside/getOutSide", c::outsideTasks);
        r.put("teacher/outside/getOutsideTask", c::outsideTaskLessons);
        r.put("teacher/outside/getOutsideBook", c::outsideBooks);
        r.put("teacher/outside/getOverallBook", c::overallBooks);
        r.put("teacher/outside/getBookLesson", c::bookLesson);
        r.put("teacher/outside/getBookExercises", c::bookExercises);
        // study plans
        r.put("teacher/outside/getDayList", c::dayList);
        r.put("teacher/outside/getWork", c::dayWork);
        // accumulation (shared with the student app)
        r.put("student/accumulation/getWordDetail", q -> c.accumulation(q, "word"));
        r.put("student/accumulation/getPhraseDetail", q -> c.accumulation(q, "phrase"));
        r.put("student/accumulation/getTermsDetail", q -> c.accumulation(q, "term"));
        r.put("student/accumulation/getSentenceDetail", q -> c.accumulation(q, "sentence"));
        r.put("student/accumulation/getSheetDetail", q -> c.accumulation(q, "sheet"));
        r.put("student/accumulation/getParagraphDetail", q -> c.accumulation(q, "paragraph"));
        r.put("student/accumulation/getBookDetail", q -> c.accumulation(q, "book"));
        r.put("student/accumulation/getSearchInfo", c::search);
        // activities
        r.put("teacher/activity/list", q -> c.activities(q, false));
        r.put("teacher/activity/getMyRecommend", q -> c.activities(q, true));
    }

    // ---------------------------------------------------------------- classes

    private JsonObject classJson(JsonObject c) {
        return obj("id", s(c, "id"), "name", s(c, "name"), "code", s(c, "code"), "gradeId", s(c, "gradeId"),
                "gradeName", st.gradeName(s(c, "gradeId")), "studentNum", st.studentsOf(s(c, "id")).size(),
                "teacherNum", c.getAsJsonArray("teacherIds").size(), "realClass", !b(c, "virtual"));
    }

    private Object classList(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.classesOf(q.teacher(), false)) out.add(classJson(c));
        return out;
    }

    private Object virtualClass(Req q) {
        JsonObject c = st.ensureVirtualClass(st.teacher(q.teacher()));
        JsonObject o = classJson(c);
        o.addProperty("studentId", s(c, "studentId"));
        o.addProperty("studentPassword", s(c, "studentPassword"));
        return o;
    }

    /** Real classes grouped by grade (the app adds the virtual class itself as type 1). */
    private Object taskClassList(Req q) {
        Map<String, JsonObject> byGrade = new LinkedHashMap<>();
        for (JsonObject c : st.classesOf(q.teacher(), false)) {
            JsonObject g = byGrade.computeIfAbsent(s(c, "gradeId"), k -> obj("gradeId", l(c, "gradeId"), "gradeName", st.gradeName(k),
                    "type", 0, "classList", new JsonArray()));
            g.getAsJsonArray("classList").add(obj("id", s(c, "id"), "name", s(c, "name"), "realClass", true));
        }
        return Store.arr(new ArrayList<>(byGrade.values()));
    }

    private Object notices(Req q) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : st.classesOf(q.teacher(), null)) {
            for (JsonObject n : list(st.notices)) {
                if (sameId(n.get("classId"), s(c, "id"))) {
                    mine.add(obj("id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"), "images", s(n, "images"),
                            "classId", s(c, "id"), "className", s(c, "name"), "createDate", s(n, "createDate"), "publish", b(n, "publish")));
                }
            }
        }
        mine.sort((x, y) -> s(y, "createDate").compareTo(s(x, "createDate")));
        return Store.arr(Store.page(mine, q.integer("current"), q.integer("size")));
    }

    // ---------------------------------------------------------------- textbooks

    /** The class the teacher picked (first of classIds that is theirs), else their first class. */
    private JsonObject pickClass(Req q) {
        List<JsonObject> mine = st.classesOf(q.teacher(), null);
        for (String id : q.ids("classIds")) for (JsonObject c : mine) if (sameId(c.get("id"), id)) return c;
        if (mine.isEmpty()) throw ApiError.fail("请先创建班级");
        return mine.get(0);
    }

    private Object arrangeInfo(Req q) {
        JsonObject c = pickClass(q);
        JsonObject bk = st.book(s(c, "bookId"));
        JsonObject[] le = st.lesson(s(c, "currentLessonId"));
        if (bk == null || le == null) throw ApiError.fail("该班级还没有设置教材");
        return obj("image", s(bk, "image"), "bookName", s(bk, "name"), "volume", s(bk, "volume"), "unit", s(le[1], "unit"),
                "lessonName", s(le[2], "name"), "bookId", l(bk, "id"), "lessonId", l(le[2], "id"),
                "gradeName", st.gradeName(s(bk, "gradeId")), "gradeId", l(bk, "gradeId"));
    }

    private Object classBooks(Req q, boolean unitBooks) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject c : st.classesOf(q.teacher(), null)) {
            JsonObject bk = st.book(s(c, "bookId"));
            if (bk == null || seen.contains(s(bk, "id"))) continue;
            seen.add(s(bk, "id"));
            // the app reads level as the book's volume (上册/下册)
            out.add(obj("bookId", l(bk, "id"), "name", s(bk, "name"), "gradeId", l(bk, "gradeId"), "gradeName", st.gradeName(s(bk, "gradeId")),
                    "image", s(bk, "image"), "level", s(bk, "volume")));
        }
        return out;
    }

    private Object listByBook(Req q) {
        JsonObject bk = st.book(q.need("bookId", "教材"));
        if (bk == null) throw ApiError.fail("教材不存在");
        JsonArray out = new JsonArray();
        for (JsonObject u : list(bk.getAsJsonArray("units"))) {
            JsonArray lessons = new JsonArray();
            for (JsonObject le : list(u.getAsJsonArray("lessons"))) {
                // the app reads bookCatalogue as the book's name and level as its volume
                lessons.add(obj("id", s(le, "id"), "name", s(le, "name"), "bookId", l(bk, "id"), "bookCatalogue", s(bk, "name"),
                        "grade", i(bk, "gradeId"), "gradeName", st.gradeName(s(bk, "gradeId")), "image", s(bk, "image"),
                        "level", s(bk, "volume"), "unit", i(u, "unit"), "unitName", s(u, "name")));
            }
            out.add(obj("unit", i(u, "unit"), "unitName", s(u, "name"), "lessonList", lessons));
        }
        return out;
    }

    /** An exercise as the app reads it (ExerciseBean). */
    static JsonObject exerciseJson(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.remove("ownerTeacherId");
        o.remove("lines");
        if (e.has("lines")) o.addProperty("content", String.join("", Store.strings(e.getAsJsonArray("lines"))));
        return o;
    }

    private Object exerciseList(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject e : st.exercisesOf(q.need("lessonId", "课文"), q.integer("type"), q.teacher())) out.add(exerciseJson(e));
        return out;
    }

    /**
     * Exercises of the lesson's book, grouped by unit (type = unit name) and lesson; selectType 0 = system, 1 = the teacher's own.
     * The request's type is the assign kind (0 预习, 1 课后, 2 单元检测): every kind takes exercises with questions (question type 8).
     */
    private Object moreExercise(Req q) {
        long me = q.teacher();
        boolean mine = Integer.valueOf(1).equals(q.integer("selectType"));
        JsonObject[] le = st.lesson(q.need("lessonId", "课文"));
        if (le == null) throw ApiError.fail("课文不存在");
        Integer unit = q.integer("unit");
        JsonArray out = new JsonArray();
        for (JsonObject u : list(le[0].getAsJsonArray("units"))) {
            if (unit != null && i(u, "unit") != unit) continue;
            JsonArray objList = new JsonArray();
            for (JsonObject lesson : list(u.getAsJsonArray("lessons"))) {
                JsonArray ex = new JsonArray();
                for (JsonObject e : st.exercisesOf(s(lesson, "id"), 8, me)) {
                    if (has(e, "ownerTeacherId") == mine) ex.add(exerciseJson(e));
                }
                if (ex.size() > 0) objList.add(obj("objName", s(lesson, "name"), "lessonId", s(lesson, "id"), "num", ex.size(), "exercisesList", ex));
            }
            if (objList.size() > 0) out.add(obj("type", s(u, "name"), "unit", i(u, "unit"), "objList", objList));
        }
        return out;
    }

    private Object unitTasks(Req q) {
        String bookId = q.need("bookId", "教材");
        Integer unit = q.integer("unit");
        Map<Integer, JsonObject> byUnit = new LinkedHashMap<>();
        for (JsonObject t : list(st.unitTests)) {
            if (!sameId(t.get("bookId"), bookId) || (unit != null && i(t, "unit") != unit)) continue;
            JsonObject group = byUnit.computeIfAbsent(i(t, "unit"), k -> obj("unit", k, "unitTaskList", new JsonArray()));
            group.getAsJsonArray("unitTaskList").add(unitTestJson(t));
        }
        return Store.arr(new ArrayList<>(byUnit.values()));
    }

    JsonObject unitTestJson(JsonObject t) {
        JsonArray ex = new JsonArray();
        int time = 0;
        for (JsonElement id : t.getAsJsonArray("exerciseIds")) {
            JsonObject e = st.exercise(id.getAsString());
            if (e == null) continue;
            ex.add(exerciseJson(e));
            time += i(e, "expectTime");
        }
        return obj("id", s(t, "id"), "name", s(t, "name"), "num", ex.size(), "unit", i(t, "unit"), "expectTime", time,
                "expectDays", i(t, "expectDays"), "exerciseList", ex);
    }

    // ---------------------------------------------------------------- recommended (default) tasks of lessons

    static boolean isParagraphType(int qt) {
        for (int t : PARAGRAPH_TYPES) if (t == qt) return true;
        return false;
    }

    /** The selectable items of one question type: paragraphs, dictation words or whole exercises. */
    static List<JsonObject> items(List<JsonObject> exercises, int qt) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : exercises) {
            if (isParagraphType(qt)) out.addAll(list(e.getAsJsonArray("resultList")));
            else if (qt == 1 || qt == 2) for (JsonObject r : list(e.getAsJsonArray("resultList"))) out.addAll(list(r.getAsJsonArray("exerciseList")));
            else out.add(e);
        }
        return out;
    }

    /** DefaultTaskBean for every question type the lesson has (system exercises only); id = lessonId * 10 + questionType. */
    List<JsonObject> defaultTasks(Object lessonId) {
        List<JsonObject> out = new ArrayList<>();
        for (int qt = 0; qt < Store.QUESTION_TYPE_NAMES.length; qt++) {
            List<JsonObject> ex = st.exercisesOf(lessonId, qt, null);
            if (ex.isEmpty()) continue;
            List<JsonObject> items = items(ex, qt);
            int chosen = 0, time = 0;
            for (JsonObject it : items) {
                if (i(it, "choose") == 1) {
                    chosen++;
                    time += i(it, "expectTime");
                }
            }
            JsonArray exJson = new JsonArray();
            for (JsonObject e : ex) exJson.add(exerciseJson(e));
            out.add(obj("id", String.valueOf(Long.parseLong(lessonId.toString()) * 10 + qt), "typeName", Store.QUESTION_TYPE_NAMES[qt],
                    "questionType", qt, "allNum", items.size(), "chooseNum", chosen, "expectTime", time, "expectDays", 1,
                    "exerciseList", exJson));
        }
        return out;
    }

    /** MultipleDefaultTaskBean list: units of the books, each with its lessons (TaskUnitListBean) and their default tasks. */
    JsonArray bookDefaultTasks(List<JsonObject> bookList, long teacherId) {
        JsonArray out = new JsonArray();
        for (JsonObject bk : bookList) {
            for (JsonObject u : list(bk.getAsJsonArray("units"))) {
                JsonArray unitList = new JsonArray();
                for (JsonObject le : list(u.getAsJsonArray("lessons"))) {
                    List<JsonObject> tasks = defaultTasks(s(le, "id"));
                    int recommend = 0;
                    long finish = 0;
                    for (JsonObject t : tasks) {
                        if (i(t, "chooseNum") > 0) recommend++;
                        finish += i(t, "expectTime");
                    }
                    unitList.add(obj("lessonId", l(le, "id"), "lessonName", s(le, "name"), "unit", i(u, "unit"), "recommend", recommend,
                            "finishTime", finish, "days", 1, "score", readScore(teacherId, s(bk, "id"), s(le, "id")),
                            "singleList", Store.arr(tasks)));
                }
                out.add(obj("unit", i(u, "unit"), "unitName", s(u, "name"), "bookId", l(bk, "id"), "unitList", unitList));
            }
        }
        return out;
    }

    /** lessonId given: the lesson's DefaultTaskBean list; else bookId: MultipleDefaultTaskBean list of the whole book. */
    private Object defaultTask(Req q) {
        String lessonId = q.str("lessonId"), bookId = q.str("bookId");
        if (lessonId != null) {
            if (st.lesson(lessonId) == null) throw ApiError.fail("课文不存在");
            return Store.arr(defaultTasks(lessonId));
        }
        JsonObject bk = st.book(bookId);
        if (bk == null) throw ApiError.fail("请选择课文或教材");
        List<JsonObject> one = new ArrayList<>();
        one.add(bk);
        return bookDefaultTasks(one, q.teacher());
    }

    /** The newest read-aloud score the teacher submitted for this lesson (the app sends the ids in either parameter). */
    private Double readScore(long teacherId, String bookId, String lessonId) {
        Double score = null;
        for (JsonObject r : list(st.readScores)) {
            if (l(r, "teacherId") != teacherId) continue;
            if (lessonId.equals(s(r, "lessonId")) || lessonId.equals(s(r, "bookId"))) score = r.get("score").getAsDouble();
        }
        return score;
    }

    private Object readSubmit(Req q) {
        Double score = q.dbl("score");
        if (score == null || score < 0 || score > 100) throw ApiError.fail("分数应在0到100之间");
        st.readScores.add(obj("teacherId", q.teacher(), "bookId", q.str("bookId"), "lessonId", q.str("lessonId"), "score", score,
                "createDate", st.nowText()));
        return null;
    }

    // ---------------------------------------------------------------- extracurricular

    private JsonObject outsideTask(Req q) {
        JsonObject t = byId(st.outsideTasks, q.need("taskId", "课外任务"));
        if (t == null) throw ApiError.fail("课外任务不存在");
        return t;
    }

    private Object outsideTasks(Req q) {
        String gradeId = q.str("gradeId");
        JsonArray out = new JsonArray();
        for (JsonObject t : list(st.outsideTasks)) {
            if (gradeId != null && !sameId(t.get("gradeId"), gradeId)) continue;
            out.add(obj("id", s(t, "id"), "name", s(t, "name"), "describes", s(t, "describes"), "image", s(t, "image"), "type", i(t, "type"),
                    "gradeId", l(t, "gradeId"), "gradeName", st.gradeName(s(t, "gradeId")), "volume", s(t, "volume"),
                    "bookId", t.getAsJsonArray("bookIds").get(0).getAsString()));
        }
        return out;
    }

    private Object outsideTaskLessons(Req q) {
        List<JsonObject> bookList = new ArrayList<>();
        for (JsonElement id : outsideTask(q).getAsJsonArray("bookIds")) bookList.add(st.book(id.getAsString()));
        return bookDefaultTasks(bookList, q.teacher());
    }

    private Object outsideBooks(Req q) {
        JsonObject t = outsideTask(q);
        JsonArray out = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("bookIds")) {
            JsonObject bk = st.book(id.getAsString());
            out.add(obj("id", s(bk, "id"), "bookId", s(bk, "id"), "name", s(bk, "name"), "describes", s(t, "describes"), "image", s(bk, "image"),
                    "type", i(t, "type"), "gradeId", l(bk, "gradeId"), "gradeName", st.gradeName(s(bk, "gradeId")), "volume", s(bk, "volume")));
        }
        return out;
    }

    private Object overallBooks(Req q) {
        String grade = q.str("grade");
        Integer type = q.integer("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bk : list(st.overallBooks)) {
            if (grade != null && !sameId(bk.get("gradeId"), grade)) continue;
            if (type != null && i(bk, "type") != type) continue;
            int readers = i(bk, "readNum");
            for (JsonObject t : list(st.tasks)) if (sameId(t.get("bookId"), s(bk, "id"))) readers += st.studentsOf(s(t, "classId")).size();
            found.add(obj("id", s(bk, "id"), "name", s(bk, "name"), "image", s(bk, "image"), "author", s(bk, "author"),
                    "description", s(bk, "description"), "wordCount", i(bk, "wordCount"), "readNum", readers,
                    "readExpectTime", i(bk, "readExpectTime"), "cycle", s(bk, "cycle"), "must", i(bk, "must"),
                    "expectDays", i(bk, "expectDays"), "gradeId", l(bk, "gradeId"), "type", i(bk, "type")));
        }
        return Store.arr(Store.page(found, q.integer("current"), q.integer("size")));
    }

    private JsonObject overallBook(Req q) {
        JsonObject bk = byId(st.overallBooks, q.need("bookId", "书籍"));
        if (bk == null) throw ApiError.fail("书籍不存在");
        return bk;
    }

    private Object bookLesson(Req q) {
        JsonObject bk = overallBook(q);
        return obj("cycle", s(bk, "cycle"), "expectDays", i(bk, "expectDays"), "readExpectTime", i(bk, "readExpectTime"), "list", bk.get("chapters"));
    }

    private Object bookExercises(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject group : list(overallBook(q).getAsJsonArray("exercises"))) {
            JsonArray ex = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("exerciseIds")) {
                JsonObject e = st.exercise(id.getAsString());
                if (e != null) ex.add(exerciseJson(e));
            }
            out.add(obj("typeName", s(group, "typeName"), "textInventoryType", i(group, "textInventoryType"), "resultList", ex));
        }
        return out;
    }

    // ---------------------------------------------------------------- study plans

    private Object dayList(Req q) {
        long me = q.teacher();
        Integer type = q.integer("type");
        String gradeId = q.str("gradeId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list(st.studyPlans)) {
            if (type != null && i(p, "type") != type) continue;
            if (gradeId != null && !sameId(p.get("gradeId"), gradeId)) continue;
            int studying = 0, finished = 0;
            for (JsonObject t : list(st.tasks)) {
                if (l(t, "teacherId") != me || !sameId(t.get("studyPlanId"), s(p, "id"))) continue;
                studying += st.studentsOf(s(t, "classId")).size();
                for (JsonObject tt : list(t.getAsJsonArray("teacherTasks"))) {
                    for (JsonObject sub : list(tt.getAsJsonArray("submissions"))) if (i(sub, "studyDays") >= i(p, "dayNum")) finished++;
                }
            }
            found.add(obj("id", l(p, "id"), "name", s(p, "name"), "imag", s(p, "imag"), "description", s(p, "description"),
                    "examples", s(p, "examples"), "dayNum", i(p, "dayNum"), "expectTime", i(p, "expectTime"), "type", i(p, "type"),
                    "finishNum", finished, "studyNum", studying));
        }
        return Store.arr(Store.page(found, q.integer("current"), q.integer("size")));
    }

    private Object dayWork(Req q) {
        JsonObject p = byId(st.studyPlans, q.need("id", "学习计划"));
        if (p == null) throw ApiError.fail("学习计划不存在");
        return obj("expectDay", i(p, "dayNum"), "weekList", p.get("weeks"));
    }

    // ---------------------------------------------------------------- accumulation

    private Object accumulation(Req q, String kind) {
        JsonObject item = byId(st.accumulation, q.need("id", "id"));
        if (item == null || !kind.equals(s(item, "kind"))) throw ApiError.fail("内容不存在");
        JsonObject o = item.deepCopy();
        o.remove("kind");
        o.remove("searchType");
        o.addProperty("id", s(item, "id"));
        if (!o.has("accumulation")) o.addProperty("accumulation", false);
        return o;
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) if (has(o, k)) return s(o, k);
        return null;
    }

    private Object search(Req q) {
        Integer source = q.integer("source");
        String key = q.str("keyWord");
        JsonArray out = new JsonArray();
        for (JsonObject a : list(st.accumulation)) {
            if (source != null && source != 0 && i(a, "searchType") != source) continue; // 0: all types
            String text = firstOf(a, "word", "title", "name", "sentence");
            String all = text + "|" + firstOf(a, "paragraph", "sheetTxt") + "|" + s(a, "pinyin");
            if (key != null && !all.contains(key)) continue;
            out.add(obj("id", s(a, "id"), "content", text, "describe", firstOf(a, "explains", "interpret", "summarize", "description"),
                    "pinyin", s(a, "pinyin"), "difficultLevel", firstOf(a, "difficultLevel", "difficultyLevel"), "source", i(a, "searchType"),
                    "introduce", firstOf(a, "type", "nature", "source"), "author", s(a, "author"), "image", s(a, "image"),
                    "kind", s(a, "kind")));
        }
        return out;
    }

    // ---------------------------------------------------------------- activities

    private Object activities(Req q, boolean onlyMine) {
        long me = q.teacher();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : list(st.activities)) {
            boolean recommended = idIn(a.getAsJsonArray("recommendedBy"), me);
            if (onlyMine && !recommended) continue;
            found.add(obj("id", s(a, "id"), "title", s(a, "title"), "image", s(a, "image"), "type", i(a, "type"), "time", s(a, "time"),
                    "studentNum", i(a, "studentNum"), "recommend", recommended ? 1 : 0,
                    "url", st.baseUrl + "file/page/activity-" + s(a, "id") + ".html"));
        }
        return Store.arr(Store.page(found, q.integer("current"), q.integer("size")));
    }
}
