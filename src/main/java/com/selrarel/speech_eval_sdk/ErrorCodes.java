/*
 * Holds the SDK's catalogue of errors as shared ErrorCode instances and builds new ones. A new
 * error is either a catalogue entry with a detail appended to its message or a raw code and
 * message. An ErrorCode pairs a code string with a message, and two instances are equal when their
 * codes match, whatever their messages. Several entries reuse one code and so compare equal, while
 * many distinct codes share one generic message, so callers must tell errors apart by code. The
 * fields are public and non-final, so reassigning one changes it for every reader.
 */
package com.selrarel.speech_eval_sdk;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCodes {
    /**
     * "00000" marks success and "11111" a general timeout. Both sit outside the grouped 11xxx,
     * 12xxx, 13xxx and 23xxx ranges below.
     */
    public static ErrorCode success = new ErrorCode("00000", "success");
    public static ErrorCode timeout = new ErrorCode("11111", "timeout");

    // token检测错误码
    public static ErrorCode errTokenTimeout = new ErrorCode("11010", "获取token超时");
    public static ErrorCode errTokenSignature = new ErrorCode("11011", "signature错误");
    public static ErrorCode errTokenAppIdDisabled = new ErrorCode("11012", "appid不可用");
    public static ErrorCode errTokenAppIdError = new ErrorCode("11013", "appid不存在");
    public static ErrorCode errTokenError = new ErrorCode("11014", "生成token错误");
    public static ErrorCode errTokenInvalidTime = new ErrorCode("11015", "非法的当前时间");


    // SDK激活错误码
    public static ErrorCode errInvalidAuth = new ErrorCode("12101", "激活过期或者功能未激活");
    public static ErrorCode errInvalidTime = new ErrorCode("12102", "非法的当前时间");
    public static ErrorCode errInvalidMachine = new ErrorCode("12114", "非法的机器");
    public static ErrorCode errInitModel_ModelOrConfigFileDoseNotExist = new ErrorCode("12150", "模型文件或config文件不存在");
    /**
     * Shares code 12150 with the entry above, so equals treats the two as the same error despite
     * their different messages.
     */
    public static ErrorCode errInitSession_InvalidModel = new ErrorCode("12150", "模型文件不正确");
    public static ErrorCode errNoEnoughSpace = new ErrorCode("12181", "存储空间不足");
    public static ErrorCode errNetwork = new ErrorCode("12190", "联网激活网络错误");
    public static ErrorCode errAppIdUnusable = new ErrorCode("12191", "联网激活appId状态为不可用");
    public static ErrorCode errAppIdNotExist = new ErrorCode("12192", "联网激活appId不存在");
    public static ErrorCode errInvalidAppSecret = new ErrorCode("12193", "联网激活signature错误(appSecret错误)");
    public static ErrorCode errNoRemaining = new ErrorCode("12194", "联网激活余量不足");
    public static ErrorCode errOnlineAuthOthers = new ErrorCode("12198", "联网激活其他错误");
    public static ErrorCode errOnlineAuthParams = new ErrorCode("12199", "联网激活参数错误");


    // SDK通用检测错误码
    public static ErrorCode errLackRecordingPermission = new ErrorCode("13000", "缺少录音权限");
    public static ErrorCode errLackInternetPermission = new ErrorCode("13010", "缺少网络权限");
    public static ErrorCode errNoInternetConnection = new ErrorCode("13011", "无网络连接");


    // 语音评测通用错误码
    public static ErrorCode errWsConnFail = new ErrorCode("23110", "连接超时");
    public static ErrorCode errWsConnLost = new ErrorCode("23111", "连接断开");
    public static ErrorCode errResponseTimeout = new ErrorCode("23112", "返回结果超时");

    public static ErrorCode errOnlineParamAbsent = new ErrorCode("23121", "参数缺失");
    public static ErrorCode errOnlineParam = new ErrorCode("23122", "参数错误");
    public static ErrorCode errOnlineParam1 = new ErrorCode("23123", "评测文本内容错误");
    public static ErrorCode errOnlineRefTextTooLong = new ErrorCode("23124", "评测文本长度超限");
    public static ErrorCode errOnlineWavFile = new ErrorCode("23126", "读音频文件错误");

    public static ErrorCode errAudioEmpty = new ErrorCode("23201", "音频长度为0");
    public static ErrorCode errAudioTooLong = new ErrorCode("23202", "音频长度超限");
    public static ErrorCode errAudioTooShort = new ErrorCode("23203", "音频长度过短");
    public static ErrorCode errAudioVolumeTooLow = new ErrorCode("23204", "音频音量过低");

    /**
     * Has the same message as errResponseTimeout but a distinct code, 23212 against 23112, so the
     * two are not equal.
     */
    public static ErrorCode errTimeout = new ErrorCode("23212", "返回结果超时");
    public static ErrorCode errInvokeOrder = new ErrorCode("23213", "调用顺序错误");

    public static ErrorCode errOfflineParamAbsent = new ErrorCode("23221", "参数缺失");
    public static ErrorCode errOfflineParam = new ErrorCode("23222", "参数错误");
    public static ErrorCode errOfflineRefTextContent = new ErrorCode("23223", "评测文本内容错误");
    public static ErrorCode errOfflineRefTextTooLong = new ErrorCode("23224", "评测文本长度超限");
    public static ErrorCode errInvalidAudioPath= new ErrorCode("23225", "保存音频路径错误");
    public static ErrorCode errOfflineWavFile = new ErrorCode("23226", "读音频文件错误");

    public static ErrorCode errOnlineTimeout = new ErrorCode("23301", "在线服务处理超时");


    // 离线错误码
    public static ErrorCode errInternalCheckParamAbsent = new ErrorCode("23411", "评分失败");
    public static ErrorCode errInternalCheckOutJsonSize = new ErrorCode("23412", "评分失败");

    /**
     * Carries the activation-range code 12141 although it is listed among the offline errors, and
     * so do 12151, 12152 and 12103 below.
     */
    public static ErrorCode errInvalidModel = new ErrorCode("12141", "模型文件不正确");
    public static ErrorCode errInternalInitModelParamAbsent = new ErrorCode("23421", "评分失败");
    public static ErrorCode errInitModelOutJsonSize = new ErrorCode("12151", "初始化失败");

    public static ErrorCode errInternalInitSessionExceedMax = new ErrorCode("23431", "评分失败");
    public static ErrorCode errInternalInitSessionModelNotLoaded = new ErrorCode("23432", "评分失败");
    public static ErrorCode errInternalInitSessionParamAbsent = new ErrorCode("23433", "评分失败");
    public static ErrorCode errInitSessionOutJsonSize = new ErrorCode("12152", "初始化失败");

    /**
     * Reuses 23223, the code of errOfflineRefTextContent, and the entry two lines down reuses
     * 23224 from errOfflineRefTextTooLong, so each pair compares equal.
     */
    public static ErrorCode errInternalTextEmpty = new ErrorCode("23223", "评测文本内容错误");
    public static ErrorCode errInternalResetSessionInvalidParam = new ErrorCode("23441", "评分失败");
    public static ErrorCode errInternalTextTooLong = new ErrorCode("23224", "评测文本长度超限");
    public static ErrorCode errInternalResetSessionOutJsonSize = new ErrorCode("23442", "评分失败");
    public static ErrorCode errInternalResetSessionInvalidMode = new ErrorCode("23443", "评分失败");

    public static ErrorCode errInternalSetDataErr1 = new ErrorCode("23451", "评分失败");
    public static ErrorCode errInternalSetDataErr2 = new ErrorCode("23452", "评分失败");
    public static ErrorCode errInternalSetDataParam = new ErrorCode("23453", "评分失败");
    public static ErrorCode errInternalSetDataOutJsonSize = new ErrorCode("23454", "评分失败");
    /**
     * Codes 23208 and 23209 fall outside the 2345x run around them.
     */
    public static ErrorCode errInternalSetDataMaxS = new ErrorCode("23208", "句尾静音长度超过阈值");
    public static ErrorCode errInternalSetDataMaxP = new ErrorCode("23209", "句首静音长度超过阈值");

    public static ErrorCode errInternalGetResultErr1 = new ErrorCode("23461", "评分失败");
    public static ErrorCode errInternalGetResultErr2 = new ErrorCode("23462", "评分失败");
    public static ErrorCode errInternalGetResultParam = new ErrorCode("23463", "评分失败");
    public static ErrorCode errInternalGetResultOutJsonSize = new ErrorCode("23464", "评分失败");
    public static ErrorCode errInternalGetResultInvalidMode = new ErrorCode("23465", "评分失败");
    public static ErrorCode errInternalGetResultInvalidModeNull = new ErrorCode("12103", "离线模型未初始化");


    /**
     * Keeps the code and appends ":" plus the trimmed detail unless the detail is null or blank.
     * For example, newError(success, " ok ") gives code 00000 with message success:ok, while
     * newError(success, "  ") keeps the message success.
     */
    public static ErrorCode newError(ErrorCode errorCode, String msg) {
        return new ErrorCode(errorCode.getCode(),
                errorCode.getMsg() + (((null == msg) || msg.trim().isEmpty()) ? "" : ":" + msg.trim()));
    }

    /**
     * Produces the same code and message as the method above, returned as a JSON string with the
     * keys code and msg.
     */
    public static String newErrorString(ErrorCode errorCode, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", errorCode.getCode());
            json.put("msg", errorCode.getMsg() + (((null == msg) || msg.trim().isEmpty()) ? "" : ":" + msg.trim()));
        } catch (JSONException e) {
            // If put throws, the trace is printed and the object is still returned with whatever
            // keys were added before the failure.
            e.printStackTrace();
        }
        return json.toString();
    }

    public static ErrorCode newError(String code, String msg) {
        // Takes the code and message verbatim, with no trimming or appending.
        return new ErrorCode(code, msg);
    }

    public static ErrorCode newError(int code, String msg) {
        // Integer.toString drops leading zeros, so 0 becomes "0" rather than "00000" and does not
        // equal success.
        return new ErrorCode(Integer.toString(code), msg);
    }


    /**
     * Both fields are final and are set only by the constructor, which accepts null for either.
     */
    public static class ErrorCode {
        private final String code;
        private final String msg;

        public ErrorCode(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }


        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ErrorCode errorCode = (ErrorCode) o;
            // Compares codes only and ignores messages, so newError(success, "x") equals success.
            return Objects.equals(code, errorCode.code);
        }

        @Override
        public int hashCode() {
            // Hashes the code alone to match equals, so a HashSet or HashMap key treats two
            // entries with the same code as one.
            return Objects.hash(code);
        }

        @Override
        public String toString() {
            // Example output: {code='00000', msg='success'}.
            return "{" +
                    "code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
