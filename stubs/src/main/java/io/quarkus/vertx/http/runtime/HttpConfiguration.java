package io.quarkus.vertx.http.runtime;

/**
 * Stand-in for the framework's HTTP settings: where the server listens.
 */
public class HttpConfiguration {

    public final String host;
    public final int port;

    public HttpConfiguration(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
