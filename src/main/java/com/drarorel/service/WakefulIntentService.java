package com.drarorel.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * IntentService whose work runs under a static partial wake lock, taken by the receivers before
 * they start the service and released once the intent has been handled.
 */
public abstract class WakefulIntentService extends IntentService {

    private static final String LOCK_NAME_STATIC = "com.drarorel:WakefulIntentService";
    private static PowerManager.WakeLock lockStatic = null;

    public WakefulIntentService(String name) {
        super(name);
    }

    public static void acquireStaticLock(Context context) {
        getLock(context).acquire();
    }

    /**
     * Synchronized so that concurrent callers share one lock instead of creating two.
     */
    private static synchronized PowerManager.WakeLock getLock(Context context) {
        if (lockStatic == null) {
            PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            lockStatic = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOCK_NAME_STATIC);
            // Reference counted: each acquireStaticLock needs its own release, and the lock is
            // freed only when the counts match.
            lockStatic.setReferenceCounted(true);
        }
        return lockStatic;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Subclasses must call this after their work, since each handled intent releases one
        // acquire. The isHeld check avoids a release with nothing held, which would throw.
        PowerManager.WakeLock lock = getLock(this);
        if (lock.isHeld()) {
            lock.release();
        }
    }
}
