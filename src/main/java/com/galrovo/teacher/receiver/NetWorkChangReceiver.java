/*
 * Logs two system broadcasts, wifi state changes and connectivity changes, and takes no other
 * action. A connect is logged only for wifi or mobile networks, while a disconnect is logged for
 * any network type, with a label from getConnectionType.
 */
package com.galrovo.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class NetWorkChangReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取到WifiManager的广播

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){

            // Falls back to 0 when the extra is missing; the raw state number is logged as it is.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("NetWorkChangReceiver","wifiState:"+wifiState);

        }


        // 网络连接状态变化的广播
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                // A network counts as connected only when its state is CONNECTED and it also
                // reports itself available.
                boolean isConnected = NetworkInfo.State.CONNECTED == networkInfo
                        .getState() && networkInfo.isAvailable();

                if (isConnected) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                        Log.e("NetWorkChangReceiver",getConnectionType(networkInfo.getType())+"当前网络已连接");

                    }
                } else {
                    // For network types other than wifi and mobile, getConnectionType returns "",
                    // so the message has no prefix.
                    Log.e("NetWorkChangReceiver",getConnectionType(networkInfo.getType())+"当前网络已断开");

                }

            }
        }

    }

    /**
     * Maps TYPE_MOBILE and TYPE_WIFI to display labels; every other type maps to an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type ==ConnectivityManager.TYPE_MOBILE) {
            connType = "网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
