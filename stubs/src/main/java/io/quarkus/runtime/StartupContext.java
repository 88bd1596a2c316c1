package io.quarkus.runtime;

import java.io.Closeable;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Stand-in for the framework's startup context: the values that startup steps share, and a
 * ShutdownContext, stored under its class name, whose tasks run last added first on close.
 */
public class StartupContext implements Closeable {

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final Deque<Runnable> shutdownTasks = new ConcurrentLinkedDeque<>();
    private volatile String currentBuildStepName;

    public StartupContext() {
        values.put(ShutdownContext.class.getName(), (ShutdownContext) shutdownTasks::push);
    }

    public void putValue(String name, Object value) {
        values.put(name, value);
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public void setCurrentBuildStepName(String name) {
        currentBuildStepName = name;
    }

    public String getCurrentBuildStepName() {
        return currentBuildStepName;
    }

    @Override
    public void close() {
        Runnable task;
        while ((task = shutdownTasks.poll()) != null) {
            task.run();
        }
    }
}
