package io.quarkus.smallrye.health.runtime;

import io.smallrye.health.SmallRyeHealth;
import io.smallrye.health.SmallRyeHealthReporter;
import io.vertx.core.Handler;
import io.vertx.core.buffer.Buffer;
import io.vertx.ext.web.RoutingContext;

import java.io.ByteArrayOutputStream;
import java.util.function.Function;

/**
 * Stand-in for the framework's health handlers: answers with the shared SmallRye Health reporter's
 * JSON for one kind of check, 200 when UP and 503 when DOWN.
 */
public abstract class SmallRyeHealthHandlerBase implements Handler<RoutingContext> {

    public static final SmallRyeHealthReporter REPORTER = new SmallRyeHealthReporter();

    private final Function<SmallRyeHealthReporter, SmallRyeHealth> kind;

    protected SmallRyeHealthHandlerBase(Function<SmallRyeHealthReporter, SmallRyeHealth> kind) {
        this.kind = kind;
    }

    @Override
    public void handle(RoutingContext context) {
        SmallRyeHealth health = kind.apply(REPORTER);
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        REPORTER.reportHealth(json, health);
        context.response().setStatusCode(health.isDown() ? 503 : 200)
                .putHeader("Content-Type", "application/json").end(Buffer.buffer(json.toByteArray()));
    }
}
