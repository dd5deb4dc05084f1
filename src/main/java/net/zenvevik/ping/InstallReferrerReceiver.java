/*
 * Fans a received broadcast out to further receivers named in this receiver's manifest meta-data.
 * Each meta-data value is loaded as a class name, instantiated with its no-arg constructor, and
 * given the same context and intent. A failure on one receiver is logged through Ping and the loop
 * moves on to the next.
 */
package net.zenvevik.ping;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Ping.i("Got intent", intent);
        try {
            PackageManager pm = context.getPackageManager();
            ActivityInfo info = pm.getReceiverInfo(new ComponentName(context, getClass().getName()), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                // Only the values are used, not the keys, and the call order follows the Bundle's
                // key set.
                for (String key : info.metaData.keySet()) {
                    String receiverName = info.metaData.getString(key);
                    try {
                        Class<? extends BroadcastReceiver> receiverClass = (Class<? extends BroadcastReceiver>) Class.forName(receiverName);
                        BroadcastReceiver instance = receiverClass.newInstance();
                        instance.onReceive(context, intent);
                    } catch (Exception e) {
                        Ping.e(e);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Ping.e(e);
        }
    }
}
