// Stand-in backend for the teacher app (the real server can't be had): publishing tasks, task lists and statistics, checking, correcting, comments and reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import static stubserver.Store.a;
import static stubserver.Store.b;
import static stubserver.Store.has;
import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.list;
import static stubserver.Store.obj;
import static stubserver.Store.s;
import static stubserver.Store.sameId;

/**
 * Model: a task (one per class and publish; id, sn shared by one publish call) holds teacher tasks (one per lesson,
 * unit test, custom task, book or study plan), each with items (one per question type, with the chosen exercise ids)
 * and the students' submissions. Task status: 2 not released (before publishDate), 3 checked, 0 to check (deadline
 * passed or everyone submitted), 1 unfinished. Ids of tasks and teacher tasks never collide, so calls that take
 * "taskId" or "teacherTaskId" accept either.
 */
final class TaskApi {
    /** questionType (0-9, SingleTextActivity) -> StudentTaskDetailEnum value (utils/StudentTaskDetailEnum). */
    static final int[] DETAIL_TYPE = {0, 2, 2, 3, 6, 5, 7, 0, 8, 9};
    static final String[] DETAIL_NAMES = {"朗读", "识字", "听写", "默写", "背诵", "跟读", "范听", "释读", "课后练习", "内容盘点"};
    static final int DICTATION = 2, MEMORY = 3;

    private final Store st;

    private TaskApi(Store st) {
        this.st = st;
    }

    static void register(Map<String, Route> r, Store st) {
        TaskApi t = new TaskApi(st);
        // publishing
        r.put("teacher/teacherTask/publish", t::publish);
        r.put("teacher/taskList/publish", t::assignedPublish);
        r.put("teacher/teacherTask/bookPublish", t::bookPublish);
        r.put("teacher/outside/publish", t::dayTaskPublish);
        r.put("teacher/taskList/getTaskDetail", t::releasedDetail);
        // lists and counts
        r.put("teacher/teacherTask/getTaskStatistical", t::statistical);
        r.put("teacher/teacherTask/getDetectedClassList", t::detectedClasses);
        r.put("teacher/teacherTask/getTaskTimeList", t::timeList);
        r.put("teacher/teacherTask/getTaskList", t::taskList);
        r.put("teacher/teacherTask/getTaskSituationList", t::situationList);
        r.put("teacher/teacherTask/getHistoryTask", t::history);
        // one task
        r.put("teacher/teacherTask/getTaskStudentCompletion", t::studentCompletion);
        r.put("teacher/teacherTask/getTeacherTaskDetil", t::teacherTaskDetail);
        r.put("teacher/teacherTask/getClassStudentList", t::classStudents);
        r.put("teacher/teacherTask/getStudentTaskDetail", t::studentTaskDetail);
        r.put("teacher/teacherTask/getTaskCorrect", t::taskCorrect);
        r.put("teacher/teacherTask/getPracticeDetail", q -> t.practiceDetail(q.teacher(), q.str("teacherTaskId"), q.integer("taskType"), null));
        r.put("teacher/teacherTask/getBookDetail", q -> t.practiceDetail(q.teacher(), q.str("teacherTaskId"), q.integer("taskType"), q.str("studentId")));
        r.put("teacher/teacherTask/dayAccumulationCompletion", t::dayCompletion);
        r.put("teacher/report/share", t::reportShare);
        // changes
        r.put("teacher/teacherTask/updateStartTime", q -> t.updateTime(q, true));
        r.put("teacher/teacherTask/updateAsOfTime", q -> t.updateTime(q, false));
        r.put("teacher/teacherTask/checkTask", t::checkTask);
        r.put("teacher/teacherTask/oneKeyCheckTask", t::oneKeyCheck);
        r.put("teacher/teacherTask/deleteTask", t::deleteTask);
        r.put("teacher/teacherTask/teacherTaskRemind", t::remind);
        // correcting and comments
        r.put("teacher/teacherTask/checkDictation", t::checkDictation);
        r.put("teacher/teacherTask/checkDetail", t::checkDetail);
        r.put("teacher/teacherTask/dictationCheck", q -> t.correct(q, DICTATION));
        r.put("teacher/teacherTask/memoryCheck", q -> t.correct(q, MEMORY));
        r.put("teacher/teacherTask/selectComments", t::selectComments);
        r.put("teacher/teacherTask/updateComments", t::updateComments);
    }

    // ---------------------------------------------------------------- small helpers

    static String fmt(double v) {
        double r = Math.round(v * 10) / 10.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    static String minutes(long seconds) {
        return seconds >= 60 ? (seconds / 60) + "分" + (seconds % 60) + "秒" : seconds + "秒";
    }

    static String shortTime(LocalDateTime t) {
        return t == null ? "" : t.format(Store.TIME).substring(0, 16);
    }

    static int detailType(int questionType) {
        return questionType >= 0 && questionType < DETAIL_TYPE.length ? DETAIL_TYPE[questionType] : questionType;
    }

    private static JsonArray body(Req q) {
        try {
            JsonElement e = JsonParser.parseString(q.body == null || q.body.trim().isEmpty() ? "null" : q.body);
            if (e.isJsonArray()) return e.getAsJsonArray();
            if (e.isJsonObject()) {
                JsonArray one = new JsonArray();
                one.add(e);
                return one;
            }
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw ApiError.fail("请求内容格式错误");
    }

    private List<JsonObject> myTasks(long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(st.tasks)) if (l(t, "teacherId") == me) out.add(t);
        return out;
    }

    /** [task, teacherTask or null] for a task id or a teacher-task id of this teacher. */
    private JsonObject[] resolve(long me, String id) {
        if (id == null) throw ApiError.fail("请选择任务");
        for (JsonObject t : myTasks(me)) {
            if (sameId(t.get("id"), id)) return new JsonObject[]{t, null};
            for (JsonObject tt : list(t.getAsJsonArray("teacherTasks"))) if (sameId(tt.get("id"), id)) return new JsonObject[]{t, tt};
        }
        throw ApiError.fail("任务不存在");
    }

    private List<JsonObject> teacherTasksOf(JsonObject[] r) {
        if (r[1] != null) {
            List<JsonObject> one = new ArrayList<>();
            one.add(r[1]);
            return one;
        }
        return list(r[0].getAsJsonArray("teacherTasks"));
    }

    private JsonObject submission(JsonObject tt, Object studentId) {
        for (JsonObject sub : list(tt.getAsJsonArray("submissions"))) if (sameId(sub.get("studentId"), studentId)) return sub;
        return null;
    }

    private List<JsonObject> submittedStudents(JsonObject task) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.studentsOf(s(task, "classId"))) {
            boolean all = true;
            for (JsonObject tt : list(task.getAsJsonArray("teacherTasks"))) if (submission(tt, s(s, "id")) == null) all = false;
            if (all) out.add(s);
        }
        return out;
    }

    int status(JsonObject task) {
        LocalDateTime now = st.now();
        if (now.isBefore(Store.time(task, "publishDate"))) return 2;
        if (b(task, "checked")) return 3;
        if (now.isAfter(Store.time(task, "endDate"))) return 0;
        return submittedStudents(task).size() >= st.studentsOf(s(task, "classId")).size() ? 0 : 1;
    }

    private boolean hasKind(JsonObject tt, int detail) {
        for (JsonObject it : list(tt.getAsJsonArray("items"))) if (detailType(i(it, "questionType")) == detail) return true;
        return false;
    }

    private boolean hasDictationOrMemory(JsonObject task) {
        for (JsonObject tt : list(task.getAsJsonArray("teacherTasks"))) if (hasKind(tt, DICTATION) || hasKind(tt, MEMORY)) return true;
        return false;
    }

    private String className(JsonObject task) {
        return s(st.classById(s(task, "classId")), "name");
    }

    // ---------------------------------------------------------------- results of one student on one item

    /** What a submission says about one item: taskNum, score (reading), right/total (objective items), per-answer marks. */
    static final class Result {
        int taskNum, right, total;
        Double score;
        boolean answered, corrected;
        final List<Integer> marks = new ArrayList<>();

        Double rate() {
            return total == 0 ? null : right * 100.0 / total;
        }

        /** Reading score, else correct rate. */
        Double value() {
            return score != null ? score : rate();
        }
    }

    private JsonObject resultEntry(JsonObject sub, int questionType) {
        if (sub == null) return null;
        for (JsonObject r : list(sub.getAsJsonArray("results"))) if (i(r, "questionType") == questionType) return r;
        return null;
    }

    /** The words (dictation) or lines (memory) an item asks for, in order: [id, expected text]. */
    private List<String[]> expected(JsonObject item) {
        List<String[]> out = new ArrayList<>();
        int qt = i(item, "questionType");
        for (JsonObject ex : list(item.getAsJsonArray("exercises"))) {
            JsonObject part = st.exerciseParts.get(l(ex, "id"));
            if (part == null) continue;
            if (qt == 3) {
                List<String> lines = Store.strings(part.getAsJsonArray("lines"));
                for (int k = 0; k < lines.size(); k++) out.add(new String[]{s(part, "id") + "-" + k, lines.get(k), s(part, "id")});
            } else {
                out.add(new String[]{s(part, "id"), s(part, "content"), s(part, "id")});
            }
        }
        return out;
    }

    /** The student's answers for an item, flattened in the order of expected(item). */
    private List<String> answers(JsonObject entry) {
        List<String> out = new ArrayList<>();
        if (entry == null || !entry.has("answers")) return out;
        for (JsonElement e : entry.getAsJsonArray("answers")) {
            if (e.isJsonArray()) out.addAll(Store.strings(e.getAsJsonArray()));
            else out.add(e.isJsonNull() ? "" : e.getAsString());
        }
        return out;
    }

    Result result(JsonObject item, JsonObject sub) {
        Result r = new Result();
        int qt = i(item, "questionType");
        r.taskNum = item.getAsJsonArray("exercises") == null ? 0 : item.getAsJsonArray("exercises").size();
        JsonObject entry = resultEntry(sub, qt);
        if (entry == null) return r;
        r.answered = true;
        r.corrected = b(entry, "corrected");
        if (has(entry, "score")) r.score = entry.get("score").getAsDouble();
        List<String> given = answers(entry);
        List<Integer> teacherMarks = new ArrayList<>();
        if (entry.has("marks")) for (JsonElement m : entry.getAsJsonArray("marks")) teacherMarks.add(m.getAsInt());
        if (qt == 1 || qt == 2 || qt == 3) {
            List<String[]> want = expected(item);
            if (qt == 3) r.taskNum = want.size();
            for (int k = 0; k < want.size(); k++) {
                String answer = k < given.size() ? given.get(k) : "";
                int mark = k < teacherMarks.size() ? teacherMarks.get(k) : (want.get(k)[1].equals(answer) ? 1 : 0);
                r.marks.add(mark);
                r.right += mark;
                r.total++;
            }
        } else if (qt == 8) {
            for (String g : given) {
                int mark = "1".equals(g) || "true".equals(g) ? 1 : 0;
                r.marks.add(mark);
                r.right += mark;
                r.total++;
            }
        }
        return r;
    }

    /** Overall score, correct rate and suggested level of one student on a teacher task. */
    private String[] overall(JsonObject tt, JsonObject sub) {
        double scoreSum = 0, right = 0, total = 0;
        int scored = 0;
        for (JsonObject item : list(tt.getAsJsonArray("items"))) {
            Result r = result(item, sub);
            if (r.value() != null) {
                scoreSum += r.value();
                scored++;
            }
            right += r.right;
            total += r.total;
        }
        Double score = scored == 0 ? null : scoreSum / scored;
        String level = has(sub, "level") ? s(sub, "level") : score == null ? "A" : score >= 85 ? "A" : score >= 60 ? "B" : "C";
        return new String[]{score == null ? "--" : fmt(score), total == 0 ? "--" : fmt(right * 100 / total), level};
    }

    private static int mark(Result r, int k) {
        return k < r.marks.size() ? r.marks.get(k) : 0;
    }

    private int timeout(JsonObject task, JsonObject sub) {
        LocalDateTime at = Store.time(sub, "submitTime");
        return at != null && at.isAfter(Store.time(task, "endDate")) ? 1 : 0;
    }

    // ---------------------------------------------------------------- publishing

    private List<JsonObject> myClasses(long me, List<String> ids) {
        if (ids.isEmpty()) throw ApiError.fail("请选择班级");
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject c = st.classById(id);
            if (c == null || !Store.idIn(c.getAsJsonArray("teacherIds"), me)) throw ApiError.fail("班级不存在：" + id);
            out.add(c);
        }
        return out;
    }

    private String[] dates(String publish, String end) {
        LocalDateTime p = Store.parseTime(publish, false), e = Store.parseTime(end, true);
        if (p == null) throw ApiError.fail("请选择开始时间");
        if (e == null) throw ApiError.fail("请选择截止时间");
        if (!e.isAfter(p)) throw ApiError.fail("截止时间必须晚于开始时间");
        return new String[]{p.format(Store.TIME), e.format(Store.TIME)};
    }

    /** One task per class, all with the same new sn; teacher tasks get fresh ids and no submissions. */
    private void createTasks(long me, List<JsonObject> classes, JsonObject template, List<JsonObject> teacherTasks) {
        String sn = "SN" + st.newId();
        for (JsonObject c : classes) {
            JsonObject t = template.deepCopy();
            t.addProperty("id", st.newId());
            t.addProperty("sn", sn);
            t.addProperty("teacherId", me);
            t.addProperty("classId", l(c, "id"));
            t.addProperty("checked", false);
            t.addProperty("createDate", st.nowText());
            JsonArray tts = new JsonArray();
            for (JsonObject tt : teacherTasks) {
                JsonObject copy = tt.deepCopy();
                copy.addProperty("id", st.newId());
                copy.add("submissions", new JsonArray());
                tts.add(copy);
            }
            t.add("teacherTasks", tts);
            st.tasks.add(t);
        }
    }

    private JsonObject item(JsonObject dto) {
        JsonArray ex = new JsonArray();
        for (JsonObject e : list(dto.getAsJsonArray("exerciseList"))) ex.add(obj("id", l(e, "id"), "type", s(e, "type")));
        return obj("taskId", has(dto, "taskId") ? l(dto, "taskId") : null, "questionType", i(dto, "questionType"),
                "taskNum", has(dto, "taskNum") ? i(dto, "taskNum") : null, "publishDate", s(dto, "publishDate"),
                "checkDate", s(dto, "checkDate"), "exercises", ex);
    }

    /** Body: JSON array of TeacherTaskDto (one per lesson; one with unit tests in taskList; one custom task without taskList). */
    private Object publish(Req q) {
        long me = q.teacher();
        List<JsonObject> dtos = list(body(q));
        if (dtos.isEmpty()) throw ApiError.fail("请选择要布置的任务");
        JsonObject first = dtos.get(0);
        List<JsonObject> classes = myClasses(me, Req.split(s(first, "classIds")));
        String name = s(first, "name");
        if (name == null || name.trim().isEmpty()) throw ApiError.fail("请输入任务名称");
        Integer taskType = has(first, "taskType") ? i(first, "taskType") : null;
        if (taskType == null) throw ApiError.fail("请选择任务类型");
        // stored as sent: the assign screens send TaskStatus.TASK_EXTRACURRICULAR (4), which history's 课外任务 tab lists
        String publish = s(first, "publishDate"), end = s(first, "endDate");
        int expect = 0;
        for (JsonObject d : dtos) {
            expect += i(d, "expectTime");
            for (JsonObject td : list(d.getAsJsonArray("taskList"))) {
                if (publish == null || (has(td, "publishDate") && s(td, "publishDate").compareTo(publish) < 0)) publish = s(td, "publishDate");
                if (end == null || (has(td, "checkDate") && s(td, "checkDate").compareTo(end) > 0)) end = s(td, "checkDate");
            }
        }
        String[] when = dates(publish, end);
        List<JsonObject> tts = new ArrayList<>();
        if (taskType == 3) {
            tts.add(obj("name", name, "items", new JsonArray()));
        } else if (taskType == 2) {
            for (JsonObject d : dtos) {
                for (JsonObject td : list(d.getAsJsonArray("taskList"))) {
                    JsonObject ut = Store.byId(st.unitTests, s(td, "taskId"));
                    JsonObject it = item(td);
                    it.addProperty("questionType", 8);
                    tts.add(obj("name", ut == null ? name : s(ut, "name"), "unit", ut == null ? null : i(ut, "unit"),
                            "unitTestId", ut == null ? null : l(ut, "id"), "items", Store.arr(List.of(it))));
                }
            }
        } else {
            for (JsonObject d : dtos) {
                JsonObject[] le = st.lesson(s(d, "lessonId"));
                if (has(d, "lessonId") && le == null) throw ApiError.fail("课文不存在：" + s(d, "lessonId"));
                JsonArray items = new JsonArray();
                for (JsonObject td : list(d.getAsJsonArray("taskList"))) items.add(item(td));
                if (items.size() == 0) throw ApiError.fail("请至少选择一项任务");
                tts.add(obj("name", le == null ? name : s(le[2], "name"), "lessonId", le == null ? null : l(le[2], "id"),
                        "unit", le == null ? null : i(le[1], "unit"), "items", items));
            }
        }
        JsonObject template = obj("name", name, "taskType", taskType, "submitType", has(first, "submitType") ? i(first, "submitType") : null,
                "introduce", s(first, "introduce"), "images", s(first, "images"), "video", s(first, "video"), "expectTime", expect,
                "lessonId", has(first, "lessonId") ? l(first, "lessonId") : null, "publishDate", when[0], "endDate", when[1]);
        createTasks(me, classes, template, tts);
        return null;
    }

    /** Publishes again a package already published (sn) to the given classes. */
    private Object assignedPublish(Req q) {
        long me = q.teacher();
        String sn = q.need("sn", "任务");
        JsonObject source = null;
        for (JsonObject t : myTasks(me)) if (sn.equals(s(t, "sn"))) source = t;
        if (source == null) throw ApiError.fail("任务不存在");
        List<JsonObject> classes = myClasses(me, q.ids("classIds"));
        String[] when = dates(q.str("date"), q.str("endDate"));
        JsonObject template = source.deepCopy();
        template.remove("teacherTasks");
        if (q.str("taskName") != null) template.addProperty("name", q.str("taskName"));
        if (q.integer("submitType") != null) template.addProperty("submitType", q.integer("submitType"));
        template.addProperty("publishDate", when[0]);
        template.addProperty("endDate", when[1]);
        createTasks(me, classes, template, list(source.getAsJsonArray("teacherTasks")));
        return null;
    }

    /** Whole-book reading (or an extracurricular book): one teacher task with the book's chapters and exercises. */
    private Object bookPublish(Req q) {
        long me = q.teacher();
        List<JsonObject> classes = myClasses(me, q.ids("classIds"));
        String bookId = q.need("bookId", "书籍");
        JsonObject book = Store.byId(st.overallBooks, bookId);
        if (book == null) book = st.book(bookId);
        if (book == null) throw ApiError.fail("书籍不存在");
        String[] when = dates(q.str("publishDate"), q.str("endDate"));
        JsonArray ex = new JsonArray();
        for (JsonObject group : list(book.getAsJsonArray("exercises"))) {
            for (JsonElement id : group.getAsJsonArray("exerciseIds")) {
                JsonObject e = st.exercise(id.getAsString());
                if (e != null) ex.add(obj("id", l(e, "id"), "type", s(e, "type")));
            }
        }
        JsonArray items = new JsonArray();
        if (ex.size() > 0) items.add(obj("questionType", 8, "exercises", ex));
        Integer type = q.integer("taskType");
        String name = q.str("name") == null ? s(book, "name") : q.str("name");
        // readExpectTime is in hours (the app shows it as hours); a task's expectTime is in seconds
        JsonObject template = obj("name", name, "taskType", type == null ? 4 : type, "bookId", l(book, "id"),
                "expectTime", i(book, "readExpectTime") * 3600, "publishDate", when[0], "endDate", when[1]);
        createTasks(me, classes, template, List.of(obj("name", s(book, "name"), "bookId", l(book, "id"), "chapters", book.get("chapters"),
                "items", items)));
        return null;
    }

    /** Study plan (每日积累) task built from plan accumulationId. */
    private Object dayTaskPublish(Req q) {
        long me = q.teacher();
        List<JsonObject> classes = myClasses(me, q.ids("classIds"));
        JsonObject plan = Store.byId(st.studyPlans, q.need("accumulationId", "学习计划"));
        if (plan == null) throw ApiError.fail("学习计划不存在");
        String[] when = dates(q.str("publishDate"), q.str("endDate"));
        Integer type = q.integer("taskType");
        String name = q.str("name") == null ? s(plan, "name") : q.str("name");
        // a plan's expectTime is minutes a day (the app shows it as minutes); a task's expectTime is in seconds
        JsonObject template = obj("name", name, "taskType", type == null ? i(plan, "type") : type, "studyPlanId", l(plan, "id"),
                "expectTime", i(plan, "expectTime") * 60, "publishDate", when[0], "endDate", when[1]);
        createTasks(me, classes, template, List.of(obj("name", s(plan, "name"), "items", new JsonArray())));
        return null;
    }

    /** ReleasedTaskDetailBean of a published package (sn), used to publish it again. */
    private Object releasedDetail(Req q) {
        long me = q.teacher();
        String sn = q.need("sn", "任务");
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject t : myTasks(me)) if (sn.equals(s(t, "sn"))) same.add(t);
        if (same.isEmpty()) throw ApiError.fail("任务不存在");
        JsonObject t = same.get(0);
        List<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (JsonObject x : same) {
            ids.add(s(x, "classId"));
            names.add(className(x));
        }
        long days = Math.max(1, (long) Math.ceil(Duration.between(Store.time(t, "publishDate"), Store.time(t, "endDate")).toHours() / 24.0));
        int taskNum = 0;
        Map<Integer, JsonObject> units = new LinkedHashMap<>();
        JsonArray content = new JsonArray();
        for (JsonObject tt : list(t.getAsJsonArray("teacherTasks"))) {
            JsonArray items = tt.getAsJsonArray("items");
            taskNum += items.size();
            int type = i(t, "taskType");
            if (type == 0 || type == 1 || type == 5) {
                JsonObject lesson = lessonPackage(tt);
                if (type == 5) {
                    content.add(lesson);
                } else {
                    units.computeIfAbsent(i(tt, "unit"), u -> {
                        JsonObject g = obj("unit", u, "unitList", new JsonArray());
                        content.add(g);
                        return g;
                    }).getAsJsonArray("unitList").add(lesson);
                }
            } else if (type == 2) {
                int n = 0;
                for (JsonObject it : list(items)) n += it.getAsJsonArray("exercises").size();
                content.add(obj("taskName", s(tt, "name"), "recommendNum", n, "unit", i(tt, "unit"), "taskId", s(tt, "unitTestId")));
            } else if (type == 3) {
                content.add(obj("taskName", s(t, "name"), "introduce", s(t, "introduce"), "images", s(t, "images"), "video", s(t, "video"),
                        "submitType", has(t, "submitType") ? i(t, "submitType") : null));
            } else if (type == 4) {
                content.add(obj("taskName", s(tt, "name"), "taskId", s(t, "bookId")));
            } else {
                content.add(obj("taskName", s(tt, "name"), "taskId", s(t, "studyPlanId")));
            }
        }
        return obj("sn", sn, "taskName", s(t, "name"), "taskType", i(t, "taskType"), "classId", String.join(",", ids),
                "className", String.join(",", names), "day", days, "expectTime", i(t, "expectTime"), "taskNum", taskNum, "content", content);
    }

    /** A published lesson as TaskUnitListBean: its default tasks limited to the published question types and exercises. */
    private JsonObject lessonPackage(JsonObject tt) {
        JsonArray single = new JsonArray();
        long finish = 0;
        for (JsonObject it : list(tt.getAsJsonArray("items"))) {
            List<String> chosen = new ArrayList<>();
            for (JsonObject e : list(it.getAsJsonArray("exercises"))) chosen.add(s(e, "id"));
            int qt = i(it, "questionType");
            List<JsonObject> ex = st.exercisesOf(s(tt, "lessonId"), qt, null);
            JsonArray exJson = new JsonArray();
            int time = 0;
            for (JsonObject e : ex) {
                JsonObject copy = CatalogApi.exerciseJson(e);
                for (JsonObject part : CatalogApi.items(List.of(copy), qt)) {
                    boolean on = chosen.contains(s(part, "id"));
                    part.addProperty("choose", on ? 1 : 0);
                    if (on) time += i(part, "expectTime");
                }
                exJson.add(copy);
            }
            finish += time;
            single.add(obj("id", has(it, "taskId") ? s(it, "taskId") : null, "typeName", Store.QUESTION_TYPE_NAMES[qt], "questionType", qt,
                    "allNum", CatalogApi.items(ex, qt).size(), "chooseNum", chosen.size(), "expectTime", time, "expectDays", 1,
                    "select", true, "exerciseList", exJson));
        }
        return obj("lessonId", l(tt, "lessonId"), "lessonName", s(tt, "name"), "unit", i(tt, "unit"), "recommend", single.size(),
                "finishTime", finish, "days", 1, "singleList", single);
    }

    // ---------------------------------------------------------------- lists and counts

    private JsonObject record(JsonObject t) {
        return obj("id", s(t, "id"), "sn", s(t, "sn"), "classId", s(t, "classId"), "className", className(t), "taskName", s(t, "name"),
                "taskType", i(t, "taskType"), "type", status(t), "submittedCount", submittedStudents(t).size(),
                "commitCount", st.studentsOf(s(t, "classId")).size(), "workTime", shortTime(Store.time(t, "endDate")),
                "publishDate", s(t, "publishDate"), "endDate", s(t, "endDate"), "isDictationOrMemoryWrite", hasDictationOrMemory(t) ? 1 : 0);
    }

    private static JsonObject pageOf(List<JsonObject> all, Integer current, Integer size) {
        int n = size == null || size < 1 ? 10 : size, c = current == null || current < 1 ? 1 : current;
        return obj("records", Store.arr(Store.page(all, c, n)), "total", (long) all.size(), "size", n, "current", c,
                "pages", (all.size() + n - 1) / n);
    }

    private List<JsonObject> newestFirst(List<JsonObject> tasks) {
        tasks.sort(Comparator.comparing((JsonObject t) -> s(t, "publishDate")).reversed().thenComparing(t -> -l(t, "id")));
        return tasks;
    }

    private Object statistical(Req q) {
        int[] n = new int[4];
        for (JsonObject t : myTasks(q.teacher())) n[status(t)]++;
        return obj("stayDetectCount", n[0], "notCompleteCount", n[1], "notReleaseCount", n[2], "checkedCount", n[3]);
    }

    private Object detectedClasses(Req q) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject t : myTasks(q.teacher())) {
            if (status(t) != 0) continue;
            JsonObject c = st.classById(s(t, "classId"));
            out.putIfAbsent(s(c, "id"), obj("classId", s(c, "id"), "gradeClassName", s(c, "name")));
        }
        return Store.arr(new ArrayList<>(out.values()));
    }

    private Object timeList(Req q) {
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject t : myTasks(q.teacher())) days.add(s(t, "publishDate").substring(0, 10));
        JsonArray out = new JsonArray();
        for (String d : days) out.add(d);
        return out;
    }

    private Object taskList(Req q) {
        String day = q.str("expire");
        LocalDateTime parsed = Store.parseTime(day == null ? st.now().format(Store.DAY) : day, false);
        if (parsed == null) throw ApiError.fail("日期格式错误");
        String want = parsed.format(Store.DAY);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : myTasks(q.teacher())) if (s(t, "publishDate").startsWith(want)) found.add(t);
        found.sort(Comparator.comparing(t -> s(t, "publishDate")));
        JsonArray out = new JsonArray();
        for (JsonObject t : found) {
            out.add(obj("id", s(t, "id"), "sn", s(t, "sn"), "classId", s(t, "classId"), "className", className(t), "taskName", s(t, "name"),
                    "taskType", s(t, "taskType"), "status", status(t), "publishDate", s(t, "publishDate"), "endDate", s(t, "endDate")));
        }
        return out;
    }

    private Object situationList(Req q) {
        Integer type = q.integer("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : myTasks(q.teacher())) {
            int s = status(t);
            if (type == null ? s != 3 : s == type) found.add(t);
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject t : newestFirst(found)) records.add(record(t));
        return pageOf(records, q.integer("current"), 10);
    }

    private Object history(Req q) {
        Integer taskType = q.integer("taskType"), status = q.integer("status");
        String classId = q.str("classId"), gradeId = q.str("gradeId"), volume = q.str("volume");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : myTasks(q.teacher())) {
            // the extracurricular kinds (4 whole book, 5 reading, 6 and 7 study plans) are one tab, asked for as 4
            int type = i(t, "taskType") >= 4 && i(t, "taskType") <= 7 ? 4 : i(t, "taskType");
            if (taskType != null && type != taskType) continue;
            if (status != null && status(t) != status) continue;
            if (classId != null && !sameId(t.get("classId"), classId)) continue;
            if (gradeId != null && !sameId(st.classById(s(t, "classId")).get("gradeId"), gradeId)) continue;
            if (volume != null) {
                JsonObject[] le = st.lesson(s(t.getAsJsonArray("teacherTasks").get(0).getAsJsonObject(), "lessonId"));
                if (le == null || !volume.equals(s(le[0], "volume"))) continue;
            }
            found.add(t);
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject t : newestFirst(found)) records.add(record(t));
        return pageOf(records, q.integer("current"), q.integer("size"));
    }

    // ---------------------------------------------------------------- one task

    /** Whether the submission has dictation or memory writing that the teacher has not corrected yet. */
    private boolean leftToCorrect(JsonObject tt, JsonObject sub) {
        for (JsonObject it : list(tt.getAsJsonArray("items"))) {
            int d = detailType(i(it, "questionType"));
            if ((d == DICTATION || d == MEMORY) && !result(it, sub).corrected) return true;
        }
        return false;
    }

    private JsonObject teacherTaskJson(JsonObject task, JsonObject tt) {
        int submitted = 0, uncorrected = 0;
        boolean dictation = hasKind(tt, DICTATION), memory = hasKind(tt, MEMORY);
        JsonArray conditions = new JsonArray();
        for (JsonObject s : st.studentsOf(s(task, "classId"))) {
            JsonObject sub = submission(tt, s(s, "id"));
            if (sub == null) continue;
            submitted++;
            if (leftToCorrect(tt, sub)) uncorrected++;
            String[] o = overall(tt, sub);
            conditions.add(obj("studentId", s(s, "id"), "studentName", s(s, "name"), "avatar", s(s, "avatar"), "score", o[0],
                    "correct", o[1], "level", o[2], "isTimeout", timeout(task, sub), "submitTime", s(sub, "submitTime")));
        }
        return obj("teacherTaskId", s(tt, "id"), "teacherTaskName", s(tt, "name"), "taskId", s(task, "id"),
                "startTime", s(task, "publishDate"), "endTime", s(task, "endDate"), "className", className(task),
                "submitTaskCount", submitted, "unfinishedCount", st.studentsOf(s(task, "classId")).size() - submitted,
                "noCorrectionCount", uncorrected, "isDictationOrMemoryWrite", dictation || memory ? 1 : 0, "isDictation", dictation ? 1 : 0,
                "isWrite", memory ? 1 : 0, "status", status(task), "submitConditionVoList", conditions);
    }

    private Object studentCompletion(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("taskId"));
        JsonArray list = new JsonArray();
        for (JsonObject tt : teacherTasksOf(r)) list.add(teacherTaskJson(r[0], tt));
        // the app reads type as the task's status (CheckTaskDetailInfoFragment: 0 to check, 1 unfinished, 2 not released, 3 checked)
        return obj("taskName", s(r[0], "name"), "type", status(r[0]), "teacherTaskVoList", list);
    }

    private Object teacherTaskDetail(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("taskId"));
        return teacherTaskJson(r[0], teacherTasksOf(r).get(0));
    }

    /** type as TaskDetailStudentsDialog lists them: 0 = 已完成 (handed in), 1 = 未完成, 2 = 未批改 (dictation or memory writing left to correct); none = everyone. */
    private Object classStudents(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("taskId"));
        Integer type = q.integer("type");
        JsonArray out = new JsonArray();
        for (JsonObject s : st.studentsOf(s(r[0], "classId"))) {
            boolean did = true, pending = false;
            for (JsonObject tt : teacherTasksOf(r)) {
                JsonObject sub = submission(tt, s(s, "id"));
                if (sub == null) did = false;
                else if (leftToCorrect(tt, sub)) pending = true;
            }
            if (type != null && (type == 0 ? !did : type == 1 ? did : !did || !pending)) continue;
            out.add(obj("id", s(s, "id"), "userId", s(s, "id"), "name", s(s, "name"), "avatar", s(s, "avatar"), "submitted", did));
        }
        return out;
    }

    private JsonObject itemSummary(JsonObject tt, JsonObject item, List<JsonObject> subs) {
        int qt = i(item, "questionType"), detail = detailType(qt);
        double scores = 0, right = 0, total = 0;
        int scored = 0, taskNum = 0;
        for (JsonObject sub : subs) {
            Result r = result(item, sub);
            taskNum = r.taskNum;
            if (r.score != null) {
                scores += r.score;
                scored++;
            }
            right += r.right;
            total += r.total;
        }
        if (subs.isEmpty()) taskNum = result(item, null).taskNum;
        if (qt == 3) taskNum = expected(item).size();
        return obj("taskType", detail, "taskName", DETAIL_NAMES[detail], "typeName", Store.QUESTION_TYPE_NAMES[qt], "questionType", qt,
                "taskNum", taskNum, "describe", s(tt, "name") + "·" + Store.QUESTION_TYPE_NAMES[qt],
                "taskScore", scored == 0 ? "0" : fmt(scores / scored), "taskCorrect", total == 0 ? "0" : fmt(right * 100 / total), "isReferTo", 0);
    }

    private Object studentTaskDetail(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("teacherTaskId"));
        JsonObject student = st.student(q.need("studentId", "学生"));
        if (student == null || !sameId(student.get("classId"), s(r[0], "classId"))) throw ApiError.fail("学生不存在");
        JsonArray items = new JsonArray();
        String level = null, comment = null;
        for (JsonObject tt : teacherTasksOf(r)) {
            JsonObject sub = submission(tt, s(student, "id"));
            List<JsonObject> subs = sub == null ? List.of() : List.of(sub);
            for (JsonObject it : list(tt.getAsJsonArray("items"))) {
                JsonObject one = itemSummary(tt, it, subs);
                one.addProperty("taskNum", s(one, "taskNum"));
                items.add(one);
            }
            if (sub != null && has(sub, "comment")) {
                level = s(sub, "level");
                comment = s(sub, "comment");
            }
        }
        return obj("studentId", s(student, "id"), "studentName", s(student, "name"), "avatar", s(student, "avatar"), "level", level,
                "comment", comment, "taskDetailVoList", items);
    }

    private Object taskCorrect(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("taskId"));
        JsonObject task = r[0];
        int type = i(task, "taskType");
        JsonArray out = new JsonArray();
        for (JsonObject tt : teacherTasksOf(r)) {
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject s : st.studentsOf(s(task, "classId"))) if (submission(tt, s(s, "id")) != null) subs.add(submission(tt, s(s, "id")));
            if (type == 3 || type == 4) {
                // one row per student who handed in: custom tasks (text + pictures) and whole-book reading (correct rate)
                for (JsonObject sub : subs) {
                    JsonObject s = st.student(s(sub, "studentId"));
                    String[] o = overall(tt, sub);
                    out.add(obj("taskId", s(tt, "id"), "lessonName", s(tt, "name"), "userId", s(s, "id"), "userName", s(s, "name"),
                            "userAvatar", s(s, "avatar"), "avatar", s(s, "avatar"), "correct", o[1].equals("--") ? "0" : o[1],
                            "submitContent", s(sub, "submitContent"), "workPictures", sub.has("workPictures") ? sub.get("workPictures") : new JsonArray()));
                }
                continue;
            }
            JsonArray detail = new JsonArray();
            List<String> correctList = new ArrayList<>();
            for (JsonObject it : list(tt.getAsJsonArray("items"))) {
                detail.add(itemSummary(tt, it, subs));
                if (i(it, "questionType") == 8) {
                    for (int k = 0; k < it.getAsJsonArray("exercises").size(); k++) {
                        int right = 0;
                        for (JsonObject sub : subs) {
                            Result res = result(it, sub);
                            if (k < res.marks.size()) right += res.marks.get(k);
                        }
                        correctList.add(subs.isEmpty() ? "0" : fmt(right * 100.0 / subs.size()));
                    }
                }
            }
            out.add(obj("taskId", s(tt, "id"), "lessonName", s(tt, "name"), "unitName", has(tt, "unit") ? "第" + i(tt, "unit") + "单元" : s(tt, "name"),
                    "correctList", Store.json(correctList), "taskDetailVoList", detail));
        }
        return out;
    }

    /** TaskCorrectDetailInfoBean for the items of one kind (StudentTaskDetailEnum value; none = all) of a teacher task. */
    private Object practiceDetail(long me, String id, Integer detail, String onlyStudent) {
        JsonObject[] r = resolve(me, id);
        JsonObject task = r[0], tt = null;
        for (JsonObject x : teacherTasksOf(r)) if (tt == null && (detail == null || hasKind(x, detail))) tt = x;
        if (tt == null) tt = teacherTasksOf(r).get(0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject it : list(tt.getAsJsonArray("items"))) if (detail == null || detailType(i(it, "questionType")) == detail) items.add(it);
        List<JsonObject> classStudents = st.studentsOf(s(task, "classId"));
        JsonArray users = new JsonArray();
        double scoreSum = 0, rateSum = 0;
        long timeSum = 0;
        int done = 0, rated = 0, completeCount = 0, taskNum = 0;
        for (JsonObject it : items) taskNum += i(itemSummary(tt, it, List.of()), "taskNum");
        for (JsonObject s : classStudents) {
            if (onlyStudent != null && !sameId(s.get("id"), onlyStudent)) continue;
            JsonObject sub = submission(tt, s(s, "id"));
            if (sub == null) continue;
            double score = 0, right = 0, total = 0;
            int scored = 0;
            boolean answered = false;
            for (JsonObject it : items) {
                Result res = result(it, sub);
                if (!res.answered) continue;
                answered = true;
                completeCount += res.taskNum;
                if (res.score != null) {
                    score += res.score;
                    scored++;
                }
                right += res.right;
                total += res.total;
            }
            if (!answered && !items.isEmpty()) continue;
            done++;
            timeSum += l(sub, "time");
            Double sc = scored == 0 ? null : score / scored;
            Double rate = total == 0 ? null : right * 100 / total;
            if (sc != null) scoreSum += sc;
            if (rate != null) {
                rateSum += rate;
                rated++;
            }
            users.add(obj("userId", s(s, "id"), "userName", s(s, "name"), "name", s(s, "name"), "avatar", s(s, "avatar"),
                    "score", sc == null ? "0" : fmt(sc), "rate", rate == null ? "0" : fmt(rate)));
        }
        JsonArray questions = new JsonArray();
        for (JsonObject it : items) {
            if (i(it, "questionType") != 8) continue;
            List<JsonObject> exList = list(it.getAsJsonArray("exercises"));
            for (int k = 0; k < exList.size(); k++) {
                JsonObject e = st.exercise(s(exList.get(k), "id"));
                JsonArray good = new JsonArray(), bad = new JsonArray();
                for (JsonObject s : classStudents) {
                    if (onlyStudent != null && !sameId(s.get("id"), onlyStudent)) continue;
                    Result res = result(it, submission(tt, s(s, "id")));
                    if (k >= res.marks.size()) continue;
                    (res.marks.get(k) == 1 ? good : bad).add(obj("userId", s(s, "id"), "name", s(s, "name"), "avatar", s(s, "avatar")));
                }
                int n = good.size() + bad.size();
                questions.add(obj("rate", n == 0 ? "0" : fmt(good.size() * 100.0 / n), "correctCount", good.size(), "errorCount", bad.size(),
                        "exercises", e == null ? null : CatalogApi.exerciseJson(e), "correctUser", good, "errorUser", bad));
            }
        }
        int scoredStudents = 0;
        for (JsonElement u : users) if (!"0".equals(s(u.getAsJsonObject(), "score"))) scoredStudents++;
        return obj("teacherTaskId", s(tt, "id"), "taskName", s(tt, "name") + (detail == null ? "" : "·" + DETAIL_NAMES[Math.min(detail, 9)]),
                "avgScore", scoredStudents == 0 ? "0" : fmt(scoreSum / scoredStudents), "avgTime", done == 0 ? "0秒" : minutes(timeSum / done),
                "rate", rated == 0 ? "0" : fmt(rateSum / rated), "num", taskNum, "total", questions.size(),
                "totalCount", classStudents.size() * taskNum, "totalStudent", classStudents.size(), "completeCount", completeCount,
                "completeStudent", done, "userList", users, "studentList", users, "userTaskScoreDetailVoList", users, "checkQuestions", questions);
    }

    private Object dayCompletion(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("teacherTaskId"));
        JsonObject task = r[0];
        JsonObject plan = Store.byId(st.studyPlans, s(task, "studyPlanId"));
        if (plan == null) throw ApiError.fail("该任务不是每日积累任务");
        JsonObject tt = teacherTasksOf(r).get(0);
        JsonArray out = new JsonArray();
        int start = 0;
        for (JsonObject week : list(plan.getAsJsonArray("weeks"))) {
            int len = week.getAsJsonArray("dayList").size();
            JsonArray users = new JsonArray();
            for (JsonObject s : st.studentsOf(s(task, "classId"))) {
                int did = i(submission(tt, s(s, "id")), "studyDays");
                int inWeek = Math.max(0, Math.min(len, did - start));
                users.add(obj("userId", s(s, "id"), "name", s(s, "name"), "avatar", s(s, "avatar"), "studyNum", inWeek, "finish", inWeek == len ? 1 : 0));
            }
            out.add(obj("weekName", s(week, "name"), "userList", users));
            start += len;
        }
        return out;
    }

    private Object reportShare(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("teacherTaskId"));
        List<String> a = new ArrayList<>(), bList = new ArrayList<>(), c = new ArrayList<>(), fix = new ArrayList<>();
        int finished = 0;
        for (JsonObject s : st.studentsOf(s(r[0], "classId"))) {
            boolean handedIn = false, wrong = false;
            String level = null;
            for (JsonObject tt : teacherTasksOf(r)) {
                JsonObject sub = submission(tt, s(s, "id"));
                if (sub == null) continue;
                handedIn = true;
                level = overall(tt, sub)[2];
                for (JsonObject it : list(tt.getAsJsonArray("items"))) {
                    Result res = result(it, sub);
                    if (res.total > res.right) wrong = true;
                }
            }
            if (!handedIn) continue;
            finished++;
            ("A".equals(level) ? a : "B".equals(level) ? bList : c).add(s(s, "name"));
            if (wrong) fix.add(s(s, "name"));
        }
        return obj("taskName", s(r[0], "name"), "className", className(r[0]), "finishNum", finished, "correctNum", fix.size(),
                "ratingA", Store.json(a), "ratingB", Store.json(bList), "ratingC", Store.json(c), "correctList", Store.json(fix));
    }

    // ---------------------------------------------------------------- changes

    private Object updateTime(Req q, boolean start) {
        JsonObject task = resolve(q.teacher(), q.str("taskId"))[0];
        LocalDateTime t = Store.parseTime(q.need("expire", "时间"), !start);
        if (t == null) throw ApiError.fail("时间格式错误");
        if (start && !t.isBefore(Store.time(task, "endDate"))) throw ApiError.fail("开始时间必须早于截止时间");
        if (!start && !t.isAfter(Store.time(task, "publishDate"))) throw ApiError.fail("截止时间必须晚于开始时间");
        task.addProperty(start ? "publishDate" : "endDate", t.format(Store.TIME));
        return null;
    }

    private Object checkTask(Req q) {
        JsonObject task = resolve(q.teacher(), q.str("taskId"))[0];
        if (status(task) == 2) throw ApiError.fail("任务尚未发布，不能检测");
        task.addProperty("checked", true);
        return null;
    }

    private Object oneKeyCheck(Req q) {
        List<String> classIds = q.ids("classIds");
        if (classIds.isEmpty()) throw ApiError.fail("请选择班级");
        for (JsonObject t : myTasks(q.teacher())) {
            if (classIds.contains(s(t, "classId")) && status(t) == 0) t.addProperty("checked", true);
        }
        return null;
    }

    private Object deleteTask(Req q) {
        JsonObject task = resolve(q.teacher(), q.str("taskId"))[0];
        if (status(task) != 2) throw ApiError.fail("只能删除未发布的任务");
        st.tasks.remove(task);
        return null;
    }

    private Object remind(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("teacherTaskId"));
        st.reminds.add(obj("taskId", s(r[0], "id"), "teacherTaskId", r[1] == null ? null : s(r[1], "id"), "type", q.integer("type"),
                "createDate", st.nowText()));
        return null;
    }

    // ---------------------------------------------------------------- correcting dictation / memory writing

    private JsonObject teacherTaskWith(JsonObject[] r, int detail) {
        for (JsonObject tt : teacherTasksOf(r)) if (hasKind(tt, detail)) return tt;
        return null;
    }

    /** CorrectingTaskBean per kind (type 2 dictation, 3 memory writing) of the teacher task. */
    private Object checkDictation(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("teacherTaskId"));
        Integer only = q.integer("type");
        JsonArray out = new JsonArray();
        for (int kind : new int[]{DICTATION, MEMORY}) {
            if (only != null && only != kind) continue;
            JsonObject tt = teacherTaskWith(r, kind);
            if (tt == null) continue;
            JsonArray studentsOut = new JsonArray();
            double rateSum = 0;
            int rated = 0, num = 0;
            for (JsonObject it : list(tt.getAsJsonArray("items"))) if (detailType(i(it, "questionType")) == kind) num += expected(it).size();
            for (JsonObject s : st.studentsOf(s(r[0], "classId"))) {
                JsonObject sub = submission(tt, s(s, "id"));
                if (sub == null) continue;
                int right = 0, total = 0;
                boolean corrected = true;
                for (JsonObject it : list(tt.getAsJsonArray("items"))) {
                    if (detailType(i(it, "questionType")) != kind) continue;
                    Result res = result(it, sub);
                    right += res.right;
                    total += res.total;
                    corrected &= res.corrected;
                }
                double rate = total == 0 ? 0 : right * 100.0 / total;
                rateSum += rate;
                rated++;
                studentsOut.add(obj("userId", s(s, "id"), "userName", s(s, "name"), "avatar", s(s, "avatar"), "rate", fmt(rate),
                        "status", corrected ? 1 : 0));
            }
            out.add(obj("type", kind, "teacherTaskId", s(tt, "id"), "num", num, "rate", rated == 0 ? "0" : fmt(rateSum / rated),
                    "studentList", studentsOut));
        }
        return out;
    }

    /** CheckDetailBean: type 2 = dictation words, 3 = memory writing (one entry per poem/passage with its lines). */
    private Object checkDetail(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("teacherTaskId"));
        Integer type = q.integer("type");
        int kind = type != null && type == MEMORY ? MEMORY : DICTATION;
        JsonObject tt = teacherTaskWith(r, kind);
        if (tt == null) throw ApiError.fail(kind == DICTATION ? "该任务没有听写内容" : "该任务没有默写内容");
        JsonObject sub = submission(tt, q.need("studentId", "学生"));
        if (sub == null) throw ApiError.fail("该学生还没有提交");
        JsonArray answerList = new JsonArray();
        for (JsonObject it : list(tt.getAsJsonArray("items"))) {
            if (detailType(i(it, "questionType")) != kind) continue;
            List<String[]> want = expected(it);
            List<String> given = answers(resultEntry(sub, i(it, "questionType")));
            Result res = result(it, sub);
            if (kind == DICTATION) {
                for (int k = 0; k < want.size(); k++) {
                    JsonObject word = st.exerciseParts.get(Long.parseLong(want.get(k)[0]));
                    answerList.add(obj("dictationId", want.get(k)[0], "title", s(word, "pinyin"), "content", want.get(k)[1],
                            "answerContent", k < given.size() ? given.get(k) : "", "answerResult", mark(res, k)));
                }
            } else {
                int k = 0;
                for (JsonObject ex : list(it.getAsJsonArray("exercises"))) {
                    JsonObject poem = st.exercise(s(ex, "id"));
                    if (poem == null) continue;
                    JsonArray lines = new JsonArray();
                    StringBuilder written = new StringBuilder();
                    int all = 1;
                    for (String line : Store.strings(poem.getAsJsonArray("lines"))) {
                        String answer = k < given.size() ? given.get(k) : "";
                        lines.add(obj("dictationId", want.get(k)[0], "content", line, "answerContent", answer, "answerResult", mark(res, k)));
                        written.append(answer);
                        all &= mark(res, k);
                        k++;
                    }
                    answerList.add(obj("memoryId", s(poem, "id"), "title", s(poem, "title"), "content", String.join("", Store.strings(poem.getAsJsonArray("lines"))),
                            "answerContent", written.toString(), "answerResult", all, "contentList", lines));
                }
            }
        }
        return obj("images", String.join(",", Store.strings(sub.getAsJsonArray("images"))), "answerList", answerList);
    }

    /** dictationCheck / memoryCheck: {studentId, teacherTaskId, checkList: the CheckDetailBean answers with the teacher's answerResult}. */
    private Object correct(Req q, int kind) {
        JsonArray arr = body(q);
        JsonObject in = arr.get(0).getAsJsonObject();
        JsonObject[] r = resolve(q.teacher(), s(in, "teacherTaskId"));
        JsonObject tt = teacherTaskWith(r, kind);
        if (tt == null) throw ApiError.fail(kind == DICTATION ? "该任务没有听写内容" : "该任务没有默写内容");
        JsonObject sub = submission(tt, s(in, "studentId"));
        if (sub == null) throw ApiError.fail("该学生还没有提交");
        Map<String, Integer> marks = new LinkedHashMap<>();
        for (JsonObject answer : list(in.getAsJsonArray("checkList"))) {
            if (kind == DICTATION && has(answer, "dictationId") && has(answer, "answerResult")) marks.put(s(answer, "dictationId"), i(answer, "answerResult"));
            for (JsonObject line : list(answer.getAsJsonArray("contentList"))) {
                if (has(line, "dictationId") && has(line, "answerResult")) marks.put(s(line, "dictationId"), i(line, "answerResult"));
            }
        }
        for (JsonObject it : list(tt.getAsJsonArray("items"))) {
            if (detailType(i(it, "questionType")) != kind) continue;
            JsonObject entry = resultEntry(sub, i(it, "questionType"));
            if (entry == null) {
                entry = obj("questionType", i(it, "questionType"), "answers", new JsonArray());
                a(sub, "results").add(entry);
            }
            Result before = result(it, sub);
            JsonArray stored = new JsonArray();
            List<String[]> want = expected(it);
            for (int k = 0; k < want.size(); k++) {
                Integer m = marks.get(want.get(k)[0]);
                stored.add(m != null ? (m == 1 ? 1 : 0) : mark(before, k));
            }
            entry.add("marks", stored);
            entry.addProperty("corrected", true);
        }
        return null;
    }

    // ---------------------------------------------------------------- comments

    /** TaskCommentBean per level A/B/C: the students whose level it is, the comment in use and the preset comments. */
    private Object selectComments(Req q) {
        JsonObject[] r = resolve(q.teacher(), q.str("teacherTaskId"));
        JsonObject tt = teacherTasksOf(r).get(0);
        JsonObject presets = st.config.getAsJsonObject("commentPresets");
        JsonArray out = new JsonArray();
        for (String level : new String[]{"A", "B", "C"}) {
            JsonArray users = new JsonArray();
            String comment = null;
            for (JsonObject s : st.studentsOf(s(r[0], "classId"))) {
                JsonObject sub = submission(tt, s(s, "id"));
                if (sub == null || !level.equals(overall(tt, sub)[2])) continue;
                if (comment == null && has(sub, "comment")) comment = s(sub, "comment");
                users.add(obj("id", s(s, "id"), "userId", s(s, "id"), "name", s(s, "name"), "avatar", s(s, "avatar"),
                        "isTimeout", timeout(r[0], sub), "comment", s(sub, "comment")));
            }
            // the comment in use comes first: the app shows the first of commentContent as the level's comment
            JsonArray texts = new JsonArray();
            if (comment != null) texts.add(comment);
            for (JsonElement e : presets.getAsJsonArray(level)) if (!e.getAsString().equals(comment)) texts.add(e);
            out.add(obj("teacherTaskId", s(tt, "id"), "level", level, "comment", comment != null ? comment : texts.get(0).getAsString(),
                    "commentContent", texts, "userVoList", users));
        }
        return out;
    }

    private Object updateComments(Req q) {
        long me = q.teacher();
        int changed = 0;
        for (JsonObject c : list(body(q))) {
            JsonObject[] r = resolve(me, s(c, "teacherTaskId"));
            String level = s(c, "level"), comment = s(c, "comment");
            if (level == null || level.isEmpty()) throw ApiError.fail("请选择评价等级");
            for (JsonObject u : list(c.getAsJsonArray("userVoList"))) {
                String studentId = has(u, "userId") ? s(u, "userId") : s(u, "id");
                for (JsonObject tt : teacherTasksOf(r)) {
                    JsonObject sub = submission(tt, studentId);
                    if (sub == null) continue;
                    sub.addProperty("level", level);
                    if (comment != null) sub.addProperty("comment", comment);
                    changed++;
                }
            }
        }
        if (changed == 0) throw ApiError.fail("请选择学生");
        return null;
    }
}
