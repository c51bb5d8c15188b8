/*
 * Resolves the distribution channel name and caches it in a static field for the rest of the
 * process. It prefers channel info read through Walle when that library's classes are present.
 * Otherwise it uses the "um_channel" manifest meta-data, and it falls back to a fixed literal name
 * when neither gives a value.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

/**
 * desc   :获取渠道号
 */
public class ChannelUtils{

    public static String tag = "ChannelUtils";

    /**
     * This is the cache. A null or empty value makes getChannel look the channel up again on the
     * next call.
     */
    public static  String channel;

    public static String defaultChannel = "huawei";

    /**
     * Class.forName also initialises the class. Only ClassNotFoundException yields false.
     */
    public static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static String getChannel(@NonNull Context context) {

        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        // When Walle is present the manifest is never read. Null channel info falls through to the
        // fixed default, while non-null info is returned as is, even when its channel is empty.
        if (isClassPresent("com.meituan.android.walle.WalleChannelReader")) {
            Log.d(tag, "has walle");
            ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(context.getApplicationContext());
            if (channelInfo != null) {
                channel = channelInfo.getChannel();
                return channel;
            }
        } else {
            Log.d(tag, "no walle ===>");
            ApplicationInfo appInfo = null;
            try {
                appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A missing meta-data key leaves channel null, so the default below applies.
            channel = appInfo.metaData.getString("um_channel");
        }

        if (TextUtils.isEmpty(channel)) {
            channel = "Umeng";
        }


        return channel;
    }

}
