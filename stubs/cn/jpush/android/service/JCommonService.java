// Stand-in for JPush's JCommonService (cn.jpush.android.service, not served on Maven Central): the
// service the app declares for JPush to run in. The push service is not rebuilt, so it does no
// work and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
