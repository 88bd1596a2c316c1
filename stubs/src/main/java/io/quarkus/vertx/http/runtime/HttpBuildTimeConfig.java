package io.quarkus.vertx.http.runtime;

/**
 * Stand-in for the framework's HTTP build-time settings; no job reads them.
 */
public class HttpBuildTimeConfig {
}
