/*
 * Owns one process-wide instance with a single-thread executor and offers static entry points for
 * startup and background work. init opens the DbFlow databases and then fills AppPrefs from stored
 * preferences, both using the application context.
 */
package app.core;

import app.prefs.AppPrefs;
import app.util.DbFlowModelFilter;
import com.galnenia.libcommon.app.Application;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 统一的工具类
 */
public class AppCore {

    public static final AppCore instance;
    public final ExecutorService executor;

    static {
        // Created when the class loads, so the executor already exists before the first call to
        // post.
        instance = new AppCore();
    }

    public AppCore() {
        // A pool of one thread runs the tasks given to post one at a time, in the order they were
        // queued.
        executor = Executors.newFixedThreadPool(1);
        new Thread();
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        // 排除数据库框架的字段
        builder.setExclusionStrategies(new DbFlowModelFilter());
        builder.create();
    }

    public static Application getApplication() {
        return Application.getContext();
    }

    // 进行一些初始化操作
    public static void init() {
        // 初始化数据库
        FlowConfig.Builder builder = new FlowConfig.Builder(getApplication());
        builder.openDatabasesOnInit(true);
        FlowManager.init(builder.build());
        AppPrefs.load(getApplication());
    }

    public static void post(Runnable runnable) {
        instance.executor.execute(runnable);
    }
}
