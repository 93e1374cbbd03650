/*
 * Stand-in for libspeech-eval-sdk, the speech SDK maker's native library (it can't be had), loaded by SpeechEval.
 * - com.selrarel.libopus.Opus: real Opus encoding (16 kHz mono, 960-sample frames) with Debian's libopus.
 * - SpeechEvalAuth.doCheck (the offline licence check): always refuses. getAndroidId: Settings.Secure.ANDROID_ID.
 * - JNIImpl (the offline engine): there is no model here, so it answers the engine's "model missing" error (-90)
 *   and never produces a score.
 */
#include <jni.h>
#include <opus/opus.h>

#define MODEL_MISSING "{\"code\":-90,\"error_code\":-90,\"type\":\"model\",\"msg\":\"model or config file does not exist\",\"message\":\"model or config file does not exist\"}"

static OpusEncoder *encoder;

JNIEXPORT void JNICALL Java_com_selrarel_libopus_Opus_init(JNIEnv *env, jclass cls) {
    int err;
    if (encoder) opus_encoder_destroy(encoder);
    encoder = opus_encoder_create(16000, 1, OPUS_APPLICATION_VOIP, &err);
    if (err != OPUS_OK) encoder = NULL;
}

JNIEXPORT void JNICALL Java_com_selrarel_libopus_Opus_release(JNIEnv *env, jclass cls) {
    if (encoder) opus_encoder_destroy(encoder);
    encoder = NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_selrarel_libopus_Opus_nativeEncode(JNIEnv *env, jclass cls, jshortArray data) {
    unsigned char packet[4000];
    jsize n = (*env)->GetArrayLength(env, data);
    jshort *pcm = (*env)->GetShortArrayElements(env, data, NULL);
    int len = encoder ? opus_encode(encoder, pcm, n, packet, sizeof packet) : OPUS_INVALID_STATE;
    (*env)->ReleaseShortArrayElements(env, data, pcm, JNI_ABORT);
    if (len < 0) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), opus_strerror(len));
        return NULL;
    }
    jbyteArray out = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) packet);
    return out;
}

JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_SpeechEvalAuth_doCheck(JNIEnv *env, jclass cls, jobject ctx, jstring authCode) {
    return (*env)->NewStringUTF(env, "{\"error_code\":-40002,\"message\":\"no licence: the offline check refuses\"}");
}

JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_SpeechEvalAuth_getAndroidId(JNIEnv *env, jclass cls, jobject ctx) {
    jobject resolver = (*env)->CallObjectMethod(env, ctx, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, ctx),
            "getContentResolver", "()Landroid/content/ContentResolver;"));
    jclass secure = (*env)->FindClass(env, "android/provider/Settings$Secure");
    return (jstring) (*env)->CallStaticObjectMethod(env, secure, (*env)->GetStaticMethodID(env, secure, "getString",
            "(Landroid/content/ContentResolver;Ljava/lang/String;)Ljava/lang/String;"), resolver, (*env)->NewStringUTF(env, "android_id"));
}

JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_JNIImpl_getVersionJson(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "{\"core\":\"stand-in\",\"model\":\"none\"}");
}

JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_JNIImpl_getVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in");
}

JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_JNIImpl_initModelSession(JNIEnv *env, jobject self, jobject ctx,
        jobject eval, jstring dir, jstring lang, jint sampleRate, jstring authCode) {
    return (*env)->NewStringUTF(env, MODEL_MISSING);
}

JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_JNIImpl_start(JNIEnv *env, jobject self, jobject eval, jobject ctx,
        jstring authCode, jstring lang, jobject mode, jint looseness, jint scale, jint sampleRate, jstring refText, jstring ratio,
        jboolean saveAudio, jobject listener, jboolean realtime, jint maxPrefixSilence, jint maxSuffixSilence, jint connti) {
    return (*env)->NewStringUTF(env, MODEL_MISSING);
}

JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_JNIImpl_doSetData(JNIEnv *env, jobject self, jobject eval,
        jbyteArray data, jstring lang, jint sampleRate, jobject mode, jboolean saveAudio, jobject listener) {
    return (*env)->NewStringUTF(env, MODEL_MISSING);
}

JNIEXPORT void JNICALL Java_com_selrarel_speech_1eval_1sdk_JNIImpl_stop(JNIEnv *env, jobject self, jobject eval,
        jboolean saveAudio, jstring lang, jint sampleRate, jobject listener) {
    jmethodID onResult = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, listener), "onResult", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, listener, onResult, (*env)->NewStringUTF(env, MODEL_MISSING));
}

JNIEXPORT void JNICALL Java_com_selrarel_speech_1eval_1sdk_JNIImpl_doFinish(JNIEnv *env, jobject self, jobject eval, jstring lang, jint connti) {
}

JNIEXPORT void JNICALL Java_com_selrarel_speech_1eval_1sdk_JNIImpl_doFinishAll(JNIEnv *env, jobject self) {
}
