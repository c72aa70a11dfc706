/*
 * Keeps a started service that does no work. onStartCommand asks the system to recreate it after
 * its process is killed, and onBind returns null, so the service refuses binding.
 */
package com.sybelix.customer.system.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background service, started once by OuerDispatcher.startOuerService. It keeps the
 * process alive between pages and binds to nothing.
 */
public class OuerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
