package io.quarkus.vertx.http.runtime;

/**
 * Stand-in for the framework's handler type: how a route's handler is run.
 */
public enum HandlerType {
    BLOCKING
}
