package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealthReporter;

/**
 * Stand-in for the framework's readiness handler.
 */
public class SmallRyeReadinessHandler extends SmallRyeHealthHandlerBase {

    public SmallRyeReadinessHandler() {
        super(SmallRyeHealthReporter::getReadiness);
    }
}
