package com.talbeno.litepack.task;

import android.os.Handler;
import android.os.Looper;

import com.talbeno.logger.L;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 基于{@link ExecutorService},实现任务提交和Main 切换
 */
public class TaskImpl implements SkyTask {
    /**
     * Thread pool, used to perform tasks in parallel
     */
    ExecutorService fixedThreadPool = null;

    /**
     * Execute the task in queue, only two threads
     */
    ExecutorService queueThreadPool = null;

    final String TAG = "SkyTask";

    /**
     * Switch to the main thread
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());

    public TaskImpl() {
        buildThreads();
    }

    private synchronized void buildThreads() {
        // The queue is unbounded, so the pool never grows past its core size: up to five tasks
        // run at once, and a thread idle for 90 seconds ends.
        fixedThreadPool = new ThreadPoolExecutor(
                MAX_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new TaskFactoryImpl()
        );
        ((ThreadPoolExecutor) fixedThreadPool).allowCoreThreadTimeOut(true);

        // Two threads, so up to two queued tasks run at once and may finish out of submission
        // order.
        queueThreadPool = Executors.newFixedThreadPool(2, new TaskFactoryImpl());
    }

    @Override
    public void post(Runnable run) {
        // A null run throws NullPointerException here, before it reaches the pool.
        L.i(TAG, "post->", run.getClass().getSimpleName());
        fixedThreadPool.execute(run);
    }

    @Override
    public void postQueue(Runnable run) {
        L.i(TAG, "postQueue->", run.getClass().getSimpleName());
        queueThreadPool.execute(run);
    }

    @Override
    public void ui(Runnable run) {
        L.i(TAG, "ui->", run.getClass().getSimpleName());
        uiHandler.post(run);
    }

    @Override
    public void uiTime(Runnable run, long time) {
        L.i(TAG, "uiTime->", run.getClass().getSimpleName(), ",time=", time);
        // The delay is in milliseconds.
        uiHandler.postDelayed(run, time);
    }

    @Override
    public void uiRemove(Runnable run) {
        L.i(TAG, "uiRemove->", run.getClass().getSimpleName());
        // Removes only pending posts of this same instance; a task already running continues.
        uiHandler.removeCallbacks(run);
    }

    /**
     * Number of core threads
     */
    private static final int CORE_POOL_SIZE = 3;

    /**
     * Maximum number of threads
     */
    private static final int MAX_POOL_SIZE = 5;

    /**
     * Keep-alive time of idle threads, in seconds
     */
    private static final int KEEP_ALIVE_TIME = 90;

    @Override
    public void destroy() {
        if (queueThreadPool != null && !queueThreadPool.isShutdown()) {
            // Shutdown still lets queued tasks finish; nulling the field makes any later post
            // throw NullPointerException.
            queueThreadPool.shutdown();
            queueThreadPool = null;
        }
        if (fixedThreadPool != null && !fixedThreadPool.isShutdown()) {
            fixedThreadPool.shutdown();
            fixedThreadPool = null;
        }
        if (uiHandler != null) {
            // Drops every pending ui and uiTime post on this handler.
            uiHandler.removeCallbacksAndMessages(null);
        }

    }
}
