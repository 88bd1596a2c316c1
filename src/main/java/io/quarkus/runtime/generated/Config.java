package io.quarkus.runtime.generated;

import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.time.Duration;

/**
 * The settings that the startup steps read, read once from the system properties http.host,
 * http.port and shutdown.timeout (seconds).
 */
public class Config {

    public static final LiveReloadConfig LiveReloadConfig_2 = new LiveReloadConfig();
    public static final HttpConfiguration HttpConfiguration_2 = new HttpConfiguration(
            System.getProperty("http.host", "0.0.0.0"), Integer.getInteger("http.port", 8080));
    public static final ShutdownConfig ShutdownConfig = new ShutdownConfig(
            Duration.ofSeconds(Long.getLong("shutdown.timeout", 10)));
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = new HttpBuildTimeConfig();
}
