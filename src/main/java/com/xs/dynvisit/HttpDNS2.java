/*
 * Finds a working server IP and reports one result per round to HttpDnsListener: success with the
 * IP, or failure. getCurrentUsableIp first health-checks an IP cached in preferences. Otherwise it
 * walks mDomainNameArr, asking each entry domain for a config whose wss list is then tried entry
 * by entry. IP entries are checked directly, and host names are first resolved through the HTTP
 * DNS servers in SERVER_IP. All network calls run on a two-thread pool and report back through
 * ResponseCallback, so the walk moves forward by callbacks rather than loops, with
 * mCurrentDomainNameIndex and mCurrentIpIndex keeping the position between steps.
 */
package com.xs.dynvisit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.core.HttpDnsListener;
import com.core.ResponseCallback;
import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;
import com.core.sp.PreferencesManager;
import com.xs.utils.IpUtils;
import com.xs.utils.JsonUtils;
import com.xs.utils.LocalLog;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Http DNS解析(适用于动态域名，以后台返回真实域名为例，请注意加入client_type=app参数)
 */

public class HttpDNS2 {

    private static final String TAG = "HttpDns2";

    /**
     * Entry domains and two IP literals, asked in order for the config. IS_DEBUG chooses between
     * this list and the debug list, which has one more entry.
     */
    private static final String[] NATIVE_URLS_RELEASE = {
            "entry.service.example",
            "node1.service.example",
            "node2.service.example",
            "node3.service.example",
            "203.0.113.10",
            "203.0.113.20",
    };

    public static final String[] NATIVE_URLS_DEBUG = {
            "entry.service.example",
            "node1.service.example",
            "node2.service.example",
            "node3.service.example",
            "203.0.113.10",
            "203.0.113.20",
            "staging.service.example",
    };

    /**
     * Separator in the cached value, which is stored as domain + SPLIT + ip so that a later health
     * check can send the domain as the Host header.
     */
    private static final String SPLIT = "_SSound_";

    private static final boolean IS_DEBUG = false;

    private String mAccountId;

    /**
     * Index of the next mDomainNameArr entry to query. pollingDomainNameUrl builds the request
     * with the current value, then advances it, and sets it back to 0 once the list is used up.
     */
    private int mCurrentDomainNameIndex;

    /**
     * Index of the next mWssList entry to try. It is reset to 0 when a new wss list arrives and
     * when the list runs out.
     */
    private int mCurrentIpIndex;

    private String mAppKey;

    private String[] mDomainNameArr;

    /**
     * Set once a result has been delivered. The success and failure paths both claim it with
     * compareAndSet(false, true), so the first one wins and later ones are dropped until
     * startTimer clears it.
     */
    private AtomicBoolean isReturnIp = new AtomicBoolean(false);

    /**
     * Round counter. Each startTimer call increments it, so a timer from an earlier round finds a
     * newer value when it wakes and reports nothing.
     */
    private final AtomicInteger mRound = new AtomicInteger(0);

    /**
     * Shared by the timer and all requests. A sleeping timer holds one of the two threads for its
     * full ten seconds.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(2);

    private static final long COUNT_DOWN_TIME = 10000;

    private ArrayList<String> mWssList = new ArrayList<>(); // wss列表可能为空

    private Context mContext;

    private HttpDnsListener mHttpDnsListener;

    public void setHttpDnsListener(HttpDnsListener httpDnsListener) {
        this.mHttpDnsListener = httpDnsListener;
    }

    /**
     * HTTP DNS servers asked in turn to resolve a wss host name. httpDnsReqeust moves to the next
     * one after any non-200 response or exception.
     */
    private static final String[] SERVER_IP = {
            "203.107.1.1",
            "203.107.1.33",
            "203.107.1.34",
            "203.107.1.35",
    };

    /**
     * 构造函数
     * @param accountId account_id
     */
    public HttpDNS2(Context appContext, String key, String accountId) {
        this.mContext = appContext;
        this.mAccountId = accountId;
        this.mAppKey = key;
        // IS_DEBUG is the constant false, so the release list is used.
        mDomainNameArr = IS_DEBUG ? NATIVE_URLS_DEBUG : NATIVE_URLS_RELEASE;
        mCurrentIpIndex = 0;
        mCurrentDomainNameIndex = 0;
    }

    /**
     * 获取当前可用的ip，优先检测本地缓存的ip（格式：域名 + SPLIT + ip）
     */
    public void getCurrentUsableIp() {
        // 计时开始返回
        startTimer();
        // The timer has already started a new round, so its timeout also covers the check of the
        // cached IP.
        if (isHaveUsableIp()){
            // 测试之前存入的IP是否是可用的
            String ip = PreferencesManager.getInstance(mContext).readUsableIpJson();
            String[] ips = ip.split(SPLIT);
            if (ips.length >=2){
                JSONArray jsonArray = new JSONArray();
                String domainName = ips[0];
                String ipStr = ips[1];
                jsonArray.put(ipStr);
                LocalLog.w( TAG, "domainName: " + domainName +  "   ip: " + ipStr);
                ipHealthyCheck(0, jsonArray, domainName);
            } else {
                // A cached value without the separator cannot be used, so the domain walk starts
                // and the value is deleted.
                pollingDomainNameUrl();
                PreferencesManager.getInstance(mContext).clearUsableIpJson();
            }
        } else {
            pollingDomainNameUrl();
        }
    }

    // 本地缓存是否存在可用的IP
    private boolean isHaveUsableIp(){
        // TextUtils.isEmpty treats null and "" the same, so either one means no cache.
        boolean isHaveUsefulIp = !TextUtils.isEmpty(PreferencesManager.getInstance(mContext).readUsableIpJson());
        LocalLog.w(TAG, "isHaveUsefulIp: " + isHaveUsefulIp);
        return isHaveUsefulIp;
    }

    // 1、获取最新评估链路
    private void getNewEvaluatingUrls() {
        // On success the config body goes to getNewUrls, which either starts the wss walk or moves
        // on to the next domain.
        recursionGetEvaluatingUrls(new ResponseCallback() {
            @Override
            public void responseSuccess(String response) {
                getNewUrls(response);
            }

            @Override
            public void responseFail() {
                getNewUrls("");
            }
        });
    }

    // 递归获取评估url，失败时轮询下一个域名
    private void recursionGetEvaluatingUrls(ResponseCallback responseCallback) {
        Log.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + " urls: " + Arrays.toString(mDomainNameArr));
        try {
            // The URL uses the current index. pollingDomainNameUrl increments the index only after
            // this call returns, because the request itself runs later on the pool.
            String url = "https://" + mDomainNameArr[mCurrentDomainNameIndex]
                    + "/entry_param_config?application_id=" + mAppKey + "&client_type=app";
            basicReqeust(null, url, new ResponseCallback() {
                @Override
                public void responseSuccess(String response) {
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(response);
                    }
                }

                @Override
                public void responseFail() {
                    // A failed config request skips to the next entry domain.
                    pollingDomainNameUrl();
                }
            });
        } catch (Exception e) {
            // An exception while building or submitting the request also moves on to the next
            // domain.
            pollingDomainNameUrl();
        }

    }

    // 2、获取wss链接
    private void getNewUrls(String response) {
        LocalLog.w(TAG, "getNewUrls: " + response);
        // An empty body, unparsable JSON, missing endpoints or an empty wss list each lead to the
        // next domain.
        if (!TextUtils.isEmpty(response)) {
            BasicUrlsEntity urlsEntity = JsonUtils.parseBasicJson(response);
            if (urlsEntity == null) {
                // 如果数据解析异常，继续请求下一个评估链路
                pollingDomainNameUrl();
            } else {
                GingerEndpointsEntity gingerEndpoints = urlsEntity.getGingerEndpoints();
                if (gingerEndpoints == null) {
                    pollingDomainNameUrl();
                } else {
                    ArrayList<String> wssList = gingerEndpoints.getWss();
                    if (wssList != null && !wssList.isEmpty()) {
                        // 获取到WSS后，从第一个开始轮询
                        mCurrentIpIndex = 0;
                        mWssList = wssList;
                        updateWssUrl();
                    } else {
                        pollingDomainNameUrl();
                    }
                }
            }
        } else {
            pollingDomainNameUrl();
        }
    }

    // 轮训评估域名
    private void pollingDomainNameUrl() {
        LocalLog.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + "  mDomainNameArr size: " + mDomainNameArr.length);
        // All domains have been tried. The index is set back to 0 so a later round starts again at
        // the first domain, and failure is reported. That report is dropped if a result was
        // already delivered.
        if (mCurrentDomainNameIndex >= mDomainNameArr.length) {
            mCurrentDomainNameIndex = 0;
            httpDNSDataFail();
        } else {
            // Example: with the index at 0, entry.service.example is queried and the index becomes
            // 1.
            getNewEvaluatingUrls();
            mCurrentDomainNameIndex++;
        }
    }

    // 轮训Wss
    private void updateWssUrl() {
        LocalLog.w(TAG, "mCurrentIpIndex: " + mCurrentIpIndex + "  mWssList size: " + mWssList.size());
        if (mWssList == null || mWssList.isEmpty()) {
            // 不存在wss链接
            // 清除本地可用的ip
            PreferencesManager.getInstance(mContext).clearUsableIpJson();
            pollingDomainNameUrl();
        } else {
            // The end of the list means the walk goes back to the domains to fetch a new config.
            if (mCurrentIpIndex >= mWssList.size()) {
                mCurrentIpIndex = 0;
                pollingDomainNameUrl();
            } else {
                // 是IP则直接评估，否则向阿里云HttpDNS请求解析
                String url = mWssList.get(mCurrentIpIndex);
                // An IP literal skips DNS and is health-checked with the fixed Host
                // "entry.service.example".
                if (IpUtils.isIp(url)){
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(url);
                    ipHealthyCheck(0, jsonArray, "entry.service.example");
                } else {
                    httpDnsReqeust(0, url);
                }
                // The increment happens after the request is submitted, so the next updateWssUrl
                // call tries the following entry.
                mCurrentIpIndex++;
            }
        }
    }

    // httpDNS
    private void httpDnsReqeust(int index, String originalUrl) {
        LocalLog.d(TAG, "httpDnsReqeust originalUrl: " + originalUrl);
        // A one-element array lets the anonymous Runnable advance an index that it can only
        // capture as final.
        final int[] i = {index};
        // Once every DNS server has failed for this host, the whole round is reported as failed;
        // the walk does not go on to the next wss entry.
        if (i[0] >= SERVER_IP.length) {
            httpDNSDataFail();
        } else {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String serverIp = SERVER_IP[i[0]];
                        LocalLog.w(TAG, "ali server ip: " + serverIp);
                        String url = "http://" + serverIp + "/" + mAccountId + "/d?host=" + originalUrl;
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setConnectTimeout(1000);
                        connection.setReadTimeout(1000);

                        int responseCode = connection.getResponseCode();

                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            //成功。解析ip
                            InputStream is = connection.getInputStream();
                            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                            StringBuilder response = new StringBuilder();
                            String line;
                            while ((line = br.readLine()) != null) {
                                response.append(line);
                            }

                            JSONObject json = new JSONObject(response.toString());
                            // getJSONArray throws if "ips" is missing. The catch below then tries
                            // the next DNS server.
                            JSONArray jsonArray = json.getJSONArray("ips");

                            if (jsonArray == null || jsonArray.length() == 0) {
                                Log.d(TAG, "ips.length() is 0...");
                                // A resolved name with no addresses moves on to the next wss
                                // entry.
                                updateWssUrl();
                            } else {
                                Log.d(TAG, "httpDns ip: " + jsonArray.toString());
                                // 进行ip评估
                                ipHealthyCheck(0, jsonArray, originalUrl);
                            }
                        } else {
                            //失败请求下一个IP
                            i[0]++;
                            // The retry submits a new pool task from inside this one, using the
                            // next server.
                            httpDnsReqeust(i[0], originalUrl);
                            LocalLog.w(TAG, "parse ip failed");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        //失败，请求下一个ip
                        i[0]++;
                        httpDnsReqeust(i[0], originalUrl);
                        LocalLog.e(TAG, "parse ip failed");
                    }
                }
            });
        }
    }

    private void ipHealthyCheck(int index, final JSONArray ips, final String domainName) {
        final int[] i = {index};
        if (i[0] >= ips.length()) {
            updateWssUrl();
        } else {
            final String ip = ips.optString(i[0]);
            //无问题则请求wss健康检查
            final String url = "https://" + ip + "/healthy_check";
            // ip评估
            basicReqeust(domainName, url, new ResponseCallback() {
                @Override
                public void responseSuccess(String response) {
                    LocalLog.w(TAG, "OkReqeust responseSuccess");
                    if ("OK".equals(response) && !TextUtils.isEmpty(ip)) {
                        // 返回可用的ip
                        if (!isHaveUsableIp()){
                            // 存入缓存中，以供下次访问使用
                            String ipJson = domainName + SPLIT + ip;
                            // The pair is written only when no cache exists, so an existing cached
                            // entry, such as the IP that was just re-checked, is left unchanged.
                            PreferencesManager.getInstance(mContext).writeUsableIpJson(ipJson);
                        }
                        LocalLog.w(TAG, "ipHealthyCheck  isReturnIp: " + isReturnIp.get());
                        // Only the first result of the round reaches the listener. Once an IP is
                        // reported, nothing further is requested in this chain.
                        if (isReturnIp.compareAndSet(false, true)) {
                            if (mHttpDnsListener != null){
                                mHttpDnsListener.httpDNSDataSuccess(ip);
                            }
                        }
                    } else {
                        responseFail();
                    }
                }

                @Override
                public void responseFail() {
                    LocalLog.w(TAG, "OkReqeust responseFail");
                    i[0]++;
                    ipHealthyCheck(i[0], ips, domainName);
                }
            });
        }
    }

    // 请求倒计时
    private void startTimer(){
        // The new round number is captured before the flag is cleared, and the sleeping task
        // compares against this captured value.
        final int round = mRound.incrementAndGet();
        isReturnIp.set(false);
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // After 10000 ms, failure is reported only if no newer round has started.
                    // httpDNSDataFail also drops the report if an IP was already delivered.
                    Thread.sleep(COUNT_DOWN_TIME);
                    // 请求超时
                    if (round == mRound.get()) {
                        httpDNSDataFail();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 请求失败的回调

    private void httpDNSDataFail() {
        LocalLog.w(TAG, "httpDNSDataFail,  isReturnIp: " + isReturnIp.get());
        // This shares the flag with the success path, so a timeout after a success, or a second
        // failure, stays silent.
        if (isReturnIp.compareAndSet(false, true)) {
            if (mHttpDnsListener != null){
                mHttpDnsListener.httpDNSDataFail();
            }
        }
    }

    // 基础请求
    private void basicReqeust(String host, String url, ResponseCallback responseCallback) {
        if (TextUtils.isEmpty(url)){
            httpDNSDataFail();
        }

        // "https" is tested first because every https URL also contains "http". Only the https
        // path uses the host.
        if (url.contains("https")){
            httpsReqeust(host, url, responseCallback);
        } else if (url.contains("http")){
            httpReqeust(url, responseCallback);
        } else {
            httpDNSDataFail();
        }
    }

    // https请求
    private void httpsReqeust(String host, String originalUrl, ResponseCallback responseCallback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(originalUrl)
                            .openConnection();
                    urlConnection.setConnectTimeout(1000);
                    urlConnection.setReadTimeout(1000);
                    // When host is given, the URL points at a bare IP. The Host header is set to
                    // the domain, and the certificate is checked against that domain instead of
                    // the IP.
                    if (!TextUtils.isEmpty(host)) {
                        urlConnection.setRequestProperty("Host", host);
                        // 按IP请求时，证书按原域名校验
                        urlConnection.setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                            }
                        });
                    }
                    urlConnection.disconnect();
                    LocalLog.w(TAG, "originalUrl: " + originalUrl);
                    DataInputStream dataInputStream = new DataInputStream(urlConnection
                            .getInputStream());

                    int len;
                    byte[] buffer = new byte[4096];
                    StringBuilder sb = new StringBuilder();
                    // The body is read in 4096-byte chunks, each decoded with the platform default
                    // charset.
                    while ((len = dataInputStream.read(buffer)) != -1) {
                        sb.append(new String(buffer, 0, len));
                    }
                    LocalLog.w(TAG, "Response: " + sb.toString());
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(sb.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }
                }
            }
        });
    }

    // http请求
    private void httpReqeust(String originalUrl, ResponseCallback responseCallback){
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(originalUrl)
                            .openConnection();
                    // These are the same one-second timeouts. This path serves URLs without https
                    // and never overrides Host.
                    urlConnection.setConnectTimeout(1000);
                    urlConnection.setReadTimeout(1000);
                    DataInputStream dataInputStream = new DataInputStream(urlConnection
                            .getInputStream());

                    int len;
                    byte[] buffer = new byte[4096];
                    StringBuilder sb = new StringBuilder();
                    while ((len = dataInputStream.read(buffer)) != -1){
                        sb.append(new String(buffer, 0, len));
                    }
                    LocalLog.w(TAG, "Response: " + sb.toString());
                    if (responseCallback != null){
                        responseCallback.responseSuccess(sb.toString());
                    }
                } catch (Throwable throwable){
                    Log.w(TAG, "normal request failed.", throwable);
                    if (responseCallback != null){
                        responseCallback.responseFail();
                    }
                }
            }
        });
    }

    // ip轮训
    public void updateWssUrlWithTimer(){
        LocalLog.w(TAG, "updateWssUrlWithTimer");
        // Starts a fresh round with a new timeout, then goes on through the wss list from
        // mCurrentIpIndex, which is the entry after the last one tried.
        startTimer();
        updateWssUrl();
    }
}
