/*
 * Describes the teacher app's HTTP API for Retrofit, which generates the implementation. Each
 * method binds one server path, relative to the client's base URL, and turns its arguments into
 * query parameters, a request body serialized by the client's converter, or multipart parts. Every
 * call returns an RxJava 1 Observable, so no request goes out until a caller subscribes. Most
 * replies are parsed into BaseObjectModel for a single value or BaseListModel for a list. The
 * endpoints cover task statistics and history, lesson and exercise lookups, task publishing,
 * correction and comments, accumulation detail lookups under student paths, and login,
 * registration and account settings. They also cover version checks, file download and image and
 * video upload.
 */
package com.galrovo.teacher.net;

import com.galrovo.teacher.bean.AccResultBean;
import com.galrovo.teacher.bean.AccumulationMultiDetailBean;
import com.galrovo.teacher.bean.ActivityListBean;
import com.galrovo.teacher.bean.AdvertisingBean;
import com.galrovo.teacher.bean.AreaVoListBean;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.BindRecordBean;
import com.galrovo.teacher.bean.BookExercisesBean;
import com.galrovo.teacher.bean.BookLessonTaskBean;
import com.galrovo.teacher.bean.CharacterDetailBean;
import com.galrovo.teacher.bean.CheckDetailBean;
import com.galrovo.teacher.bean.ClassBookBean;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.ClassNoticeBean;
import com.galrovo.teacher.bean.ClassStudentBean;
import com.galrovo.teacher.bean.CorrectingTaskBean;
import com.galrovo.teacher.bean.DayAccumulationCompletionBean;
import com.galrovo.teacher.bean.DayTaskDetailBean;
import com.galrovo.teacher.bean.DayTaskListBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.DetectedClassBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.GradeListBean;
import com.galrovo.teacher.bean.InstructionsListBean;
import com.galrovo.teacher.bean.LoginUserData;
import com.galrovo.teacher.bean.MessageListBean;
import com.galrovo.teacher.bean.MoreExerciseBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.OutSideTaskListBean;
import com.galrovo.teacher.bean.OutsideBookListBean;
import com.galrovo.teacher.bean.OverallBookListBean;
import com.galrovo.teacher.bean.PrivacyPolicyBean;
import com.galrovo.teacher.bean.RegisterRequestBean;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.bean.ReplenishBean;
import com.galrovo.teacher.bean.ReportShareBean;
import com.galrovo.teacher.bean.SchoolListBean;
import com.galrovo.teacher.bean.SingleStudentTaskBean;
import com.galrovo.teacher.bean.SubmitDictationBean;
import com.galrovo.teacher.bean.SubmitMemoryBean;
import com.galrovo.teacher.bean.TaskClassListBean;
import com.galrovo.teacher.bean.TaskCommentBean;
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.bean.TaskDateBean;
import com.galrovo.teacher.bean.TaskDetailBean;
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.bean.TaskStatisticalBean;
import com.galrovo.teacher.bean.TeacherTaskDto;
import com.galrovo.teacher.bean.TextChaptersListBean;
import com.galrovo.teacher.bean.UnitBookListBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;
import com.galrovo.teacher.bean.UpdateVersionBean;
import com.galrovo.teacher.bean.UploadImageBean;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;

import java.util.List;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface NetServvice {
    /**
     * 获取任务统计
     */
    @GET("teacher/teacherTask/getTaskStatistical")
    Observable<BaseObjectModel<TaskStatisticalBean>> getTaskStatistical();

    /**
     * 检测班级列表
     */
    @GET("teacher/teacherTask/getDetectedClassList")
    Observable<BaseListModel<DetectedClassBean>> getDetectedClassList();

    /**
     * 历史任务查询
     */
    @GET("teacher/teacherTask/getTaskTimeList")
    Observable<BaseListModel<String>> getTaskTimeList();

    /**
     * 单个班级任务学生完成情况
     */
    @GET("teacher/teacherTask/getTaskStudentCompletion")
    Observable<BaseObjectModel<TaskDetailBean>> getTaskStudentCompletion(@Query("taskId") String taskId);

    /**
     * 教师任务详情
     */
    @GET("teacher/teacherTask/getTeacherTaskDetil")
    Observable<BaseObjectModel<TaskDetailBean.TeacherTaskVoListDTO>> getTeacherTaskDetil(@Query("taskId") String taskId);

    /**
     * 任务列表日期
     */
    @GET("teacher/teacherTask/getTaskList")
    Observable<BaseListModel<TaskDateBean>> getTaskList(@Query("expire") String expire);

    /**
     * 任务情况检测
     */
    @GET("teacher/teacherTask/getTaskSituationList")
    Observable<BaseObjectModel<TaskSituationCheckBean>> getTaskSituationList(@Query("current") Integer current,
                                                                             @Query("type") Integer type);

    /**
     * 获取任务分组列表
     */
    @GET("teacher/task/getArrangeInfo")
    Observable<BaseObjectModel<ArrangeInfoBean>> getArrangeInfo(@Query("type") Integer type,
                                                                @Query("classIds") String classIds);

    /**
     * 班级习题查询
     *
     * @param type     类型
     * @param lessonId 课文id
     * @param taskType 任务类型
     */
    @GET("teacher/task/getExercise")
    Observable<BaseListModel<ExerciseBean>> getExercise(@Query("type") Integer type,
                                                        @Query("lessonId") String lessonId,
                                                        @Query("taskType") Integer taskType);

    /**
     * 更多习题查询
     */
    @GET("teacher/task/getMoreExercise")
    Observable<BaseListModel<MoreExerciseBean>> getMoreExercise(@Query("selectType") Integer selectType,
                                                                @Query("type") Integer type,
                                                                @Query("lessonId") String lessonId,
                                                                @Query("unit") Integer unit);

    /**
     * 获取本班教材知识点
     */
    @GET("teacher/task/getClassBook")
    Observable<BaseListModel<ClassBookBean>> getClassBook();

    /**
     * 获取单元检测教材接口
     */
    @GET("teacher/task/getUnitBook")
    Observable<BaseListModel<UnitBookListBean>> getUnitBook();

    /**
     * 获取单元测试卷
     */
    @GET("teacher/task/getUnitTask")
    Observable<BaseListModel<UnitTestingTaskListBean>> getUnitTask(@Query("bookId") String bookId,
                                                                   @Query("unit") String unit);

    /**
     * 查询我的习题文章
     */
    @GET("teacher/task/getMyExercise")
    Observable<BaseObjectModel<Boolean>> getMyExercise();

    /**
     * 获取单元预习接口
     */
    @GET("teacher/task/getDefaultTask")
    Observable<BaseListModel<DefaultTaskBean>> getDefaultTask(@Query("bookId") String bookId,
                                                              @Query("lessonId") String lessonId,
                                                              @Query("type") Integer type);

    /**
     * 获取默认单元预习接口
     */
    @GET("teacher/task/getDefaultTask")
    Observable<BaseListModel<MultipleDefaultTaskBean>> getMultipleDefaultTask(@Query("bookId") String bookId,
                                                                              @Query("lessonId") String lessonId,
                                                                              @Query("type") int type);


    /**
     * 提交朗读得分
     */
    @GET("teacher/task/readSubmit")
    Observable<BaseObjectModel> readSubmit(@Query("bookId") String bookId,
                                           @Query("lessonId") String lessonId,
                                           @Query("score") Double score);

    /**
     * 按教材获取课文列表
     */
    @GET("teacher/lesson/listByBook")
    Observable<BaseListModel<TextChaptersListBean>> listByBook(@Query("bookId") String bookId);

    /**
     * 获取课外任务列表
     */
    @GET("teacher/outside/getOutSide")
    Observable<BaseListModel<OutSideTaskListBean>> getOutSideTaskList(@Query("gradeId") String gradeId);

    /**
     * 获取自定义列表
     */
    @GET("teacher/outside/getOutsideTask")
    Observable<BaseListModel<MultipleDefaultTaskBean>> getOutsideTask(@Query("taskId") String taskId);

    /**
     * 活动列表
     */
    @GET("teacher/activity/list")
    Observable<BaseListModel<ActivityListBean>> activityList(@Query("size") Integer size, @Query("current") Integer current);

    /**
     * 我的推荐活动
     */
    @GET("teacher/activity/getMyRecommend")
    Observable<BaseListModel<ActivityListBean>> myRecommendActivityList(@Query("size") Integer size, @Query("current") Integer current);

    /**
     * 班级列表
     */
    @GET("teacher/class/getList")
    Observable<BaseListModel<ClassListBean>> getClassList();


    /**
     * 班级公告
     */
    @GET("teacher/class/getNotice")
    Observable<BaseListModel<ClassNoticeBean>> getClassNotice(@Query("size") Integer size, @Query("current") Integer current);

    /**
     * 年级
     */
    @GET("teacher/grade/list")
    Observable<BaseListModel<GradeListBean>> gradeList();


    /**
     * 获取课外教材
     */
    @GET("teacher/outside/getOverallBook")
    Observable<BaseListModel<OverallBookListBean>> getOverallBookList(@Query("grade") String gradeId, @Query("type") Integer type, @Query("current") Integer current, @Query("size") Integer size);


    /**
     * 获取单词详情
     */
    @GET("student/accumulation/getWordDetail")
    Observable<BaseObjectModel<CharacterDetailBean>> getWordDetail(@Query("id") String id);

    /**
     * 获取积累比对
     */
    @GET("student/accumulation/getSearchInfo")
    Observable<BaseListModel<AccResultBean>> getSearchInfo(@Query("source") Integer source, @Query("keyWord") String keyWord);

    /**
     * 课外任务预习试卷
     */
    @GET("teacher/outside/getOutsideBook")
    Observable<BaseListModel<OutsideBookListBean>> getOutsideBook(@Query("taskId") String taskId);

    /**
     * 获取词语详情
     */
    @GET("student/accumulation/getPhraseDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>> getPhraseDetail(@Query("id") String id);

    /**
     * 获取词条详情
     */
    @GET("student/accumulation/getTermsDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>> getTermsDetail(@Query("id") String id);

    /**
     * 获取句子详情
     */
    @GET("student/accumulation/getSentenceDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>> getSentenceDetail(@Query("id") String id);

    /**
     * 课外习题列表（根据年级）
     */
    @GET("teacher/outside/getDayList")
    Observable<BaseListModel<DayTaskListBean>> getDayList(@Query("size") Integer size,
                                                          @Query("current") Integer current,
                                                          @Query("type") Integer type,
                                                          @Query("gradeId") String gradeId);

    /**
     * 课外习题详情
     */
    @GET("teacher/outside/getWork")
    Observable<BaseObjectModel<DayTaskDetailBean>> getDayTaskDetail(@Query("id") String id);

    /**
     * 布置任务
     */
    @GET("teacher/outside/publish")
    Observable<BaseObjectModel> dayTaskPublish(@Query("classIds") String classIds,
                                               @Query("name") String name,
                                               @Query("taskType") Integer taskType,
                                               @Query("publishDate") String publishDate,
                                               @Query("endDate") String endDate,
                                               @Query("accumulationId") String accumulationId
    );

    /**
     * APP版本
     */
    @GET("teacher/version/get")
    Observable<BaseObjectModel<UpdateVersionBean>> getVersion();


    /**
     * app广告位
     */
    @GET("teacher/system/getStartUpDiagram")
    Observable<BaseObjectModel<AdvertisingBean>> getStartUpDiagram(@Query("deviceType") Integer deviceType);

    /**
     * 验证码接口
     */
    @GET("user/verifycode/sendSmsCode")
    Observable<BaseObjectModel<String>> sendSmsCode(@Query("username") String sendSmsCode);

    /**
     * 验证短信验证码是否正确
     */
    @GET("user/teacher/verify")
    Observable<BaseObjectModel<String>> judgmentVerificationCode(@Query("phone") String judgmentVerificationCodePhone,
                                                                 @Query("code") String code);

    /**
     * 登录
     */
    @POST("auth/oauth/token")
    Observable<BaseObjectModel<LoginUserData>> login(@Query("username") String phone,
                                                     @Query("password") String password,
                                                     @Query("code") String code,
                                                     @Query("appVersion") String appVersion,
                                                     @Query("deviceType") Integer deviceType,
                                                     @Query("device") String device,
                                                     @Query("grant_type") String grant_type,
                                                     @Query("scope") String scope);


    /**
     * 验证码登录
     */
    @POST("auth/social/token/sms")
    Observable<BaseObjectModel<LoginUserData>> smsLogin(@Query("mobile") String phone,
                                                        @Query("code") String code,
                                                        @Query("grant_type") String grant_type,
                                                        @Query("scope") String scope);

    /**
     * 注册
     */
    @POST("user/teacher/register")
    Observable<BaseObjectModel<String>> register(@Body RegisterRequestBean registerRequestBean);


    /**
     * 补全信息
     */
    @GET("user/teacher/replenish")
    Observable<BaseObjectModel> replenish(@Query("name") String name,
                                          @Query("schoolId") String schoolId,
                                          @Query("gradeId") String gradeId,
                                          @Query("userId") String userId);


    /**
     * 判断三方openid是否存
     */
    @GET("user/teacher/bindRecord")
    Observable<BaseObjectModel<BindRecordBean>> isThirdExistence(@Query("openId") String openId,
                                                                 @Query("type") Integer type);


    /**
     * 三方账号绑定手机号
     */
    @GET("user/teacher/bindPhone")
    Observable<BaseObjectModel<BindRecordBean>> bindPhone(@Query("phone") String phone,
                                                          @Query("openId") String openId,
                                                          @Query("code") String code,
                                                          @Query("type") Integer type);


    /**
     * app下载
     */
    @Streaming()
    @GET
    Observable<ResponseBody> downloadLatestFeature(@Url String fileUrl);


    /**
     * 布置任务--发布任务
     */
    @GET("teacher/taskList/publish")
    Observable<BaseObjectModel> assignedPublish(@Query("classIds") String classIds,
                                                @Query("sn") String sn,
                                                @Query("date") String date,
                                                @Query("endDate") String endDate,
                                                @Query("taskName") String taskName,
                                                @Query("submitType") Integer submitType);

    /**
     * 课堂任务--查询课本内容
     */
    @GET("teacher/outside/getBookLesson")
    Observable<BaseObjectModel<BookLessonTaskBean>> getBookLessonTask(@Query("bookId") String bookId);

    /**
     * 课堂任务--查询课本练习册
     */
    @GET("teacher/outside/getBookExercises")
    Observable<BaseListModel<BookExercisesBean>> getBookExercises(@Query("bookId") String bookId);

    /**
     * 课堂任务--发布任务
     */
    @POST("teacher/teacherTask/bookPublish")
    Observable<BaseObjectModel> bookPublish(@Query("classIds") String classIds,
                                            @Query("bookId") String bookId,
                                            @Query("name") String name,
                                            @Query("taskType") Integer taskType,
                                            @Query("publishDate") String publishDate,
                                            @Query("endDate") String endDate);

    /**
     * 学生任务--查询详情
     */
    @GET("teacher/teacherTask/getStudentTaskDetail")
    Observable<BaseObjectModel<SingleStudentTaskBean>> getStudentTaskDetail(@Query("teacherTaskId") String teacherTaskId,
                                                                            @Query("studentId") String studentId);

    /**
     * 提醒订正
     */
    @GET("teacher/teacherTask/teacherTaskRemind")
    Observable<BaseObjectModel> teacherTaskRemind(@Query("teacherTaskId") String teacherTaskId,
                                                  @Query("type") Integer type);

    /**
     * 修改开始时间
     */
    @POST("teacher/teacherTask/updateStartTime")
    Observable<BaseObjectModel> updateStartTime(@Query("taskId") String taskId,
                                                @Query("expire") String expire);

    //修改截止日期
    @POST("teacher/teacherTask/updateAsOfTime")
    Observable<BaseObjectModel> updateAsOfTime(@Query("taskId") String taskId,
                                               @Query("expire") String expire);

    /**
     * 声音&词条--查询详情
     */
    @GET("student/accumulation/getSheetDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>> getSheetDetail(@Query("id") String id);

    /**
     * 作文--查询详情
     */
    @GET("student/accumulation/getParagraphDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>> getParagraphDetail(@Query("id") String id);

    /**
     * 发布的任务--任务详情
     */
    @GET("teacher/taskList/getTaskDetail")
    Observable<BaseObjectModel<ReleasedTaskDetailBean>> getTaskDetail(@Query("sn") String sn,
                                                                      @Query("taskType") Integer taskType);

    /**
     * 老任务发布
     */
    @POST("teacher/teacherTask/publish")
    Observable<BaseObjectModel> publishTask(@Body List<TeacherTaskDto> publishTaskDto);

    /**
     * 获取班级列表
     */
    @GET("teacher/task/getClassList")
    Observable<BaseListModel<TaskClassListBean>> getTaskClassList();

    /**
     * 获取班级学生列表
     */
    @GET("teacher/teacherTask/getClassStudentList")
    Observable<BaseListModel<ClassStudentBean>> getClassStudentList(@Query("taskId") String taskId,
                                                                    @Query("type") Integer type);

    /**
     * 单任务--查询详情
     */
    @GET("teacher/teacherTask/checkDetail")
    Observable<BaseObjectModel<CheckDetailBean>> checkDetail(@Query("studentId") String studentId,
                                                             @Query("teacherTaskId") String teacherTaskId,
                                                             @Query("type") Integer type);

    /**
     * 批量--听写查询
     */
    @GET("teacher/teacherTask/checkDictation")
    Observable<BaseListModel<CorrectingTaskBean>> checkDictation(@Query("teacherTaskId") String teacherTaskId,
                                                                 @Nullable @Query("type") Integer type);

    /**
     * 听写批量提交
     */
    @POST("teacher/teacherTask/dictationCheck")
    Observable<BaseObjectModel> dictationCheck(@Body SubmitDictationBean submitDictationBean);

    /**
     * 背诵批量提交
     */
    @POST("teacher/teacherTask/memoryCheck")
    Observable<BaseObjectModel> memoryCheck(@Body SubmitMemoryBean submitMemoryBean);

    /**
     * 查询评语
     */
    @GET("teacher/teacherTask/selectComments")
    Observable<BaseListModel<TaskCommentBean>> selectComments(@Query("teacherTaskId") String teacherTaskId);

    /**
     * 修改评语
     */
    @POST("teacher/teacherTask/updateComments")
    Observable<BaseObjectModel> updateComments(@Body List<TaskCommentBean> updateCommentsDto);


    /**
     * 单个任务情况检测
     */
    @GET("teacher/teacherTask/getHistoryTask")
    Observable<BaseObjectModel<TaskSituationCheckBean>> getHistoryTask(@Query("size") Integer size,
                                                                       @Query("current") Integer current,
                                                                       @Nullable @Query("taskType") Integer taskType,
                                                                       @Nullable @Query("status") Integer status,
                                                                       @Nullable @Query("classId") String classId,
                                                                       @Nullable @Query("gradeId") String gradeId,
                                                                       @Nullable @Query("volume") String volume
    );

    /**
     * 获取课本明细
     */
    @GET("teacher/teacherTask/getBookDetail")
    Observable<BaseObjectModel<TaskCorrectDetailInfoBean>> getBookDetail(@Query("teacherTaskId") String teacherTaskId,
                                                                         @Query("taskType") Integer taskType,
                                                                         @Query("studentId") String studentId);


    /**
     * 获取课内考试任务列表
     */
    @GET("teacher/teacherTask/getTaskCorrect")
    Observable<BaseListModel<TaskCorrectDetailBean>> getTaskCorrect(@Query("taskId") String taskId,
                                                                    @Query("taskType") Integer taskType);


    /**
     * 获取练习明细
     */
    @GET("teacher/teacherTask/getPracticeDetail")
    Observable<BaseObjectModel<TaskCorrectDetailInfoBean>> getPracticeDetail(@Query("teacherTaskId") String teacherTaskId,
                                                                             @Query("taskType") Integer taskType);


    /**
     * 老任务确认批量
     */
    @POST("teacher/teacherTask/oneKeyCheckTask")
    Observable<BaseObjectModel> oneKeyCheckTask(@Query("classIds") String classIds);

    /**
     * 老任务查看完成情况
     */
    @GET("teacher/teacherTask/dayAccumulationCompletion")
    Observable<BaseListModel<DayAccumulationCompletionBean>> dayAccumulationCompletion(@Query("teacherTaskId") String teacherTaskId);


    /**
     * 老任务确认
     */
    @POST("teacher/teacherTask/checkTask")
    Observable<BaseObjectModel> checkTask(@Query("taskId") String taskId);

    /**
     * 老任务删除
     */
    @POST("teacher/teacherTask/deleteTask")
    Observable<BaseObjectModel> deleteTask(@Query("taskId") String taskId);

    /**
     * 获取个人信息
     */
    @GET("teacher/userInfo/get")
    Observable<BaseObjectModel<UserInfoBean>> getUserInfo();

    /**
     * 修改个人信息
     */
    @POST("teacher/userInfo/edit")
    Observable<BaseObjectModel> userInfoEdit(@Query("avatar") String avatar,
                                             @Query("name") String name,
                                             @Query("sex") Integer sex,
                                             @Query("schoolId") String schoolId);

    /**
     * 修改绑定手机号
     */
    @GET("teacher/userInfo/editBindPhone")
    Observable<BaseObjectModel> editBindPhone(@Query("phone") String phone);

    /**
     * 获取常见帮助
     */
    @GET("teacher/userInfo/getHelpList")
    Observable<BaseListModel<InstructionsListBean>> getHelpList();

    /**
     * 获取消息
     */
    @GET("teacher/userInfo/getNews")
    Observable<BaseListModel<MessageListBean>> getNews(@Query("type") Integer type,
                                                       @Query("current") Integer current,
                                                       @Query("size") Integer size);

    /**
     * 退出登录
     */
    @POST("auth/token/logout")
    Observable<BaseObjectModel> logout();

    /**
     * 查询省市区
     */
    @GET("user/userInfo/getArea")
    Observable<BaseListModel<AreaVoListBean>> getArea();

    /**
     * 设置推送开关状态
     */
    @GET("user/userInfo/notification")
    Observable<BaseObjectModel> setNotification(
            @Query("notification") Integer notification
    );

    /**
     * 忘记密码
     */
    @GET("user/teacher/forgetPassword")
    Observable<BaseObjectModel> setPassword(
            @Query("phone") String phone,
            @Query("password") String password,
            @Query("again") String again
    );

    /**
     * 修改密码
     */
    @GET("teacher/userInfo/updatePassword")
    Observable<BaseObjectModel> updatePassword(
            @Query("password") String password,
            @Query("again") String again
    );

    /**
     * 反馈建议
     */
    @GET("teacher/userInfo/feedback")
    Observable<BaseObjectModel> userInfoFeedback(
            @Query("versionCode") String versionCode,
            @Query("content") String content,
            @Query("deviceType") Integer deviceType
    );

    /**
     * 查询多个班级虚拟班级
     */
    @GET("teacher/class/getVirtual")
    Observable<BaseObjectModel<VirtualClassBean>> getVirtualClass();

    /**
     * 获取单元详情
     */
    @GET("student/accumulation/getBookDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>> getBookDetail(@Query("id") String id);

    /**
     * 获取报告分享参数
     */
    @GET("teacher/report/share")
    Observable<BaseObjectModel<ReportShareBean>> reportShare(@Query("teacherTaskId") String teacherTaskId);


    /**
     * 获取客服联系方式
     */
    @GET("teacher/system/getCustomerService")
    Observable<BaseObjectModel<String>> getCustomerService();

    /**
     * 确定注销
     */
    @GET("teacher/userInfo/cancel")
    Observable<BaseObjectModel> userInfoCancel();

    /**
     * 获取协议
     */
    @GET("user/teacher/getPrivacyPolicy")
    Observable<BaseObjectModel<PrivacyPolicyBean>> getPrivacyPolicy();

    /**
     * 获取补全内容接口
     */
    @GET("user/teacher/getReplenish")
    Observable<BaseObjectModel<ReplenishBean>> getReplenish(@Query("phone") String phone,
                                                            @Query("password") String password);

    /**
     * 搜索學校
     */
    @GET("user/userInfo/getSchoolList")
    Observable<BaseListModel<SchoolListBean>> getSchoolList(@Query("areaId") String areaId,
                                                            @Query("query") String query);

    /**
     * 通过名称获取地区的ID
     */
    @GET("teacher/area/getAreaId")
    Observable<BaseObjectModel<Long>> getAreaId(@Query("areaName") String areaName);

    /**
     * 上传图片接口
     */
    @POST
    @Multipart
    Observable<BaseListModel<UploadImageBean>> submitImage(@Url String url,
                                                           @Part(value = "file\"; filename=\"file.jpg") List<RequestBody> description,
                                                           @Part("path") List<RequestBody> path);

    /**
     * 视频上传
     */
    @POST
    @Multipart
    Observable<BaseListModel<UploadImageBean>> submitVideo(@Url String url,
                                                           @Part(value = "file\"; filename=\"file.mp4") List<RequestBody> description,
                                                           @Part("path") List<RequestBody> path);


}
