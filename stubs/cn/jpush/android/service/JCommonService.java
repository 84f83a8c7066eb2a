// Stand-in for JPush Android's JCommonService (not served by any registry): only the members the app calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push SDK's long-lived service. With no push service behind it, it accepts no binding. */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
