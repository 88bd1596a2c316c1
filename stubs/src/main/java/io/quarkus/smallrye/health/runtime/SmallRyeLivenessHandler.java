package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealthReporter;

/**
 * Stand-in for the framework's liveness handler.
 */
public class SmallRyeLivenessHandler extends SmallRyeHealthHandlerBase {

    public SmallRyeLivenessHandler() {
        super(SmallRyeHealthReporter::getLiveness);
    }
}
