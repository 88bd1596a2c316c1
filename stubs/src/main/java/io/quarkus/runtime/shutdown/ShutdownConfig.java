package io.quarkus.runtime.shutdown;

import java.time.Duration;

/**
 * Stand-in for the framework's shutdown settings: how long a graceful shutdown waits.
 */
public class ShutdownConfig {

    public final Duration timeout;

    public ShutdownConfig(Duration timeout) {
        this.timeout = timeout;
    }
}
