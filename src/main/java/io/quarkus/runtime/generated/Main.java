package io.quarkus.runtime.generated;

import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter_617594651;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter_2005395277;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.VertxOptions;
import io.vertx.ext.web.RoutingContext;

import java.util.List;
import java.util.function.Supplier;

/**
 * Starts the HTTP server: fills a StartupContext, runs the four startup steps on it, and closes it
 * when the JVM exits.
 */
public class Main {

    public static void main(String[] args) {
        StartupContext context = context();
        try {
            run(context);
        } catch (IllegalStateException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(context::close));
        System.out.println("Listening on " + Config.HttpConfiguration_2.host + ":" + Config.HttpConfiguration_2.port);
    }

    // A context holding what the steps read but no step stores: Vert.x, the IO-thread count and the filters.
    public static StartupContext context() {
        StartupContext context = new StartupContext();
        Vertx vertx = Vertx.vertx();
        ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"))
                .addShutdownTask(() -> vertx.close().toCompletionStage().toCompletableFuture().join());
        context.putValue("proxykey30", (Supplier<Vertx>) () -> vertx);
        context.putValue("proxykey22", (Supplier<Integer>) () -> VertxOptions.DEFAULT_EVENT_LOOP_POOL_SIZE);
        Handler<RoutingContext> next = RoutingContext::next;
        for (String key : List.of("proxykey26", "proxykey46", "proxykey49")) {
            context.putValue(key, next);
        }
        return context;
    }

    // Runs the steps in order; when one fails, closes the context and names the step.
    public static void run(StartupContext context) {
        try {
            for (StartupTask step : List.of(new VertxProcessor$build609260703(),
                    new VertxHttpProcessor$initializeRouter_2005395277(),
                    new VertxHttpProcessor$finalizeRouter_617594651(), new VertxHttpProcessor$openSocket_2064782366())) {
                step.deploy(context);
            }
        } catch (Throwable t) {
            context.close();
            throw new IllegalStateException("Startup step " + context.getCurrentBuildStepName() + " failed: " + t, t);
        }
    }
}
