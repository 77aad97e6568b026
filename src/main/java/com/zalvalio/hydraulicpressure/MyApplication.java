package com.zalvalio.hydraulicpressure;

import android.app.Application;

import com.pk.im.socket.WebSocketManager;
import com.zalvalio.hydraulicpressure.http.Constant;
import com.zalvalio.hydraulicpressure.repositories.DataRepository;

/**
 * The process-wide application: holds the executors and the local data repository that the
 * screens and ViewModels reach through {@link #instance}.
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    public AppExecutors mAppExecutors;

    private DataRepository dataRepository;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppExecutors = new AppExecutors();
        dataRepository = new DataRepository(this);
        WebSocketManager.NET_HOST = Constant.IM_HOST;
    }

    public DataRepository getDataRepository() {
        return dataRepository;
    }
}
