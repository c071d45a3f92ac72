/*
 * Names each thread it makes SkyTask-1, SkyTask-2 and so on; the atomic counter keeps numbers
 * distinct when several threads ask at once.
 */
package com.talbeno.litepack.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务线程工厂, 线程名为 SkyTask-序号
 */
public class TaskFactoryImpl implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable run) {
        return new Thread(run, "SkyTask-" + count.incrementAndGet());
    }
}
