package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealthReporter;

/**
 * Stand-in for the framework's handler for all health groups.
 */
public class SmallRyeHealthGroupHandler extends SmallRyeHealthHandlerBase {

    public SmallRyeHealthGroupHandler() {
        super(SmallRyeHealthReporter::getHealthGroups);
    }
}
