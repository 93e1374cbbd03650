package com.galrovo.teacher.bean;

/**
 * 默写/背诵批改提交参数（POST teacher/teacherTask/memoryCheck 的 JSON 请求体），字段与听写批改相同
 */
public class SubmitMemoryBean extends SubmitDictationBean {
}
