package com.talbeno.litepack.task;

/**
 * 基于{@link java.util.concurrent.ExecutorService},实现任务提交和Main 切换
 */
public interface SkyTask {

    /**
     * Submit tasks to the thread pool
     *
     * @param run 被执行的任务
     */
    void post(Runnable run);

    /**
     * Add tasks to the queue thread pool
     *
     * @param run 被执行的任务
     */
    void postQueue(Runnable run);

    /**
     * Switch to the UI main thread
     *
     * @param run 被执行的任务
     */
    void ui(Runnable run);

    /**
     * Switch to the UI main thread
     *
     * @param run   被执行的任务
     * @param delay 延时
     */
    void uiTime(Runnable run, long delay);

    /**
     * Remove the task from the UI main thread queue
     *
     * @param run 任务
     */
    void uiRemove(Runnable run);

    /**
     * remove all tasks ,and you can no longer submit the task
     */
    void destroy();
}
