package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealthReporter;

/**
 * Stand-in for the framework's overall health handler.
 */
public class SmallRyeHealthHandler extends SmallRyeHealthHandlerBase {

    public SmallRyeHealthHandler() {
        super(SmallRyeHealthReporter::getHealth);
    }
}
