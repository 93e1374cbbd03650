/*
 * Builds and caches one Retrofit service for the app's HTTP API. getInstance lazily creates an
 * OkHttpClient whose interceptors run in the order they are added: the status-code interceptor,
 * the cookie reader, the header-stamping interceptor, then body logging with Authorization
 * redacted. Retrofit then binds NetServvice to getBaseUrl(). The service stays in a static field
 * until release() clears it, so a new IP set by reset() only applies on the next getInstance call,
 * which rebuilds the client and Retrofit from scratch.
 */
package com.galrovo.teacher.net;

import android.Manifest;
import android.text.TextUtils;

import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.PhoneInfoUtils;
import com.galrovo.teacher.utils.UserManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class NetWorkClient {

    /**
     * Replaced on every rebuild in getInstance, together with mRetrofit.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Reassigned on each rebuild, so a reference kept from before a reset still points at the old
     * base URL.
     */
    public static Retrofit mRetrofit;

    private static NetServvice netServvice;

    public static String IP = "api.example/app";

    /**
     * Applied in minutes to the write, read and connect timeouts, so 3 gives three minutes each;
     * it is read only while the client is built, so a change needs release() first.
     */
    public static int TIME_OUT = 3;


    public static NetServvice getInstance() {
        if (netServvice == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
            // keep the access token out of the logs
            loggingInterceptor.redactHeader("Authorization");
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new mAuthenticatorInterceptor(MyApplication.getInstance().getBaseContext()))
                    .addInterceptor(new GetCookiesInterceptor())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {

                            // header() replaces any earlier value of the same name. Authorization
                            // carries the stored access token once login data exists, and a fixed
                            // Basic credential before that. Device and DeviceModel are filled only
                            // when isFirst() is true and READ_PHONE_STATE is granted, and are
                            // empty strings otherwise; VersionCode depends on the permission
                            // alone.
                            Request request = chain.request().newBuilder()
                                    .header("Authorization", UserManager.getIns().getLoginData() == null ? "Basic <CLIENT_CREDENTIALS>"
                                            : UserManager.getIns().getLoginData().getAccess_token())
                                    .header("JPushDevice", MyApplication.getInstance().getRegistrationId())
                                    .header("Device",UserManager.getIns().isFirst()&& CommonUtils.permissionCheck(MyApplication.getInstance().getBaseContext(),Manifest.permission.READ_PHONE_STATE) ? PhoneInfoUtils.getDeviceId(MyApplication.getInstance().getBaseContext()):"")
                                    .header("DeviceModel",UserManager.getIns().isFirst()&& CommonUtils.permissionCheck(MyApplication.getInstance().getBaseContext(),Manifest.permission.READ_PHONE_STATE) ? PhoneInfoUtils.getPhoneName():"")
                                    .header("VersionCode", CommonUtils.permissionCheck(MyApplication.getInstance().getBaseContext(),Manifest.permission.READ_PHONE_STATE) ? PhoneInfoUtils.getVersionName(MyApplication.getInstance().getBaseContext()):"")
                                    .header("AppType", "TEACHER")
                                    .build();
                            if (UserManager.getIns().isFirst()) {


                            }
                            // The logging interceptor is added after this one, so the logged
                            // request already carries the stamped headers.
                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(loggingInterceptor)
                    .writeTimeout(TIME_OUT,TimeUnit.MINUTES)
                    .readTimeout(TIME_OUT, TimeUnit.MINUTES)
                    .connectTimeout(TIME_OUT, TimeUnit.MINUTES)
                    .build();

            // Retrofit asks converter factories in the order they are added, so the custom Gson
            // factory gets first pick of every type and the scalars factory only sees types it
            // declines.
            mRetrofit = new Retrofit
                    .Builder()
                    .baseUrl(getBaseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();

            netServvice = mRetrofit.create(NetServvice.class);

        }

        return netServvice;

    }


    /**
     * A null or empty ip is ignored and the current service stays in use; otherwise the new host
     * is stored and the cache is dropped so the next getInstance uses it.
     */
    public static void reset(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        IP = ip;
        release();
    }

    /**
     * Clears only the cached service; okHttpClient and mRetrofit remain until the next getInstance
     * overwrites them.
     */
    public static void release() {
        netServvice = null;
    }

    public static String getBaseUrl() {
        return "https://" + IP + "/";
    }

    /**
     * Reads the Set-Cookie headers and keeps each one's text before its first ';', joined with ';'
     * in a local buffer, so "a=1; Path=/" and "b=2" give "a=1;b=2;". The response is returned
     * unchanged.
     */
    static class GetCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                final StringBuffer cookieBuffer = new StringBuffer();
                Observable.from(originalResponse.headers("Set-Cookie"))
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String s) {
                                String[] cookieArray = s.split(";");
                                return cookieArray[0];
                            }
                        })
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String cookie) {
                                cookieBuffer.append(cookie).append(";");
                            }
                        });
            }
            return originalResponse;
        }
    }

}
