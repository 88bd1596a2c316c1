package io.quarkus.runtime;

/**
 * Stand-in for the framework's startup task: one startup step run on the shared context.
 */
public interface StartupTask {

    void deploy(StartupContext context);
}
