package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealthReporter;

/**
 * Stand-in for the framework's wellness handler.
 */
public class SmallRyeWellnessHandler extends SmallRyeHealthHandlerBase {

    public SmallRyeWellnessHandler() {
        super(SmallRyeHealthReporter::getWellness);
    }
}
