/*
 * Unchecked exception carrying a numeric status code with its message; ApiErrorHelper reads the
 * code to detect 401.
 */
package com.galrovo.teacher.net;

/**
 * @Description 接口异常：HTTP状态码和提示
 **/
public class ApiException extends RuntimeException {

    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
