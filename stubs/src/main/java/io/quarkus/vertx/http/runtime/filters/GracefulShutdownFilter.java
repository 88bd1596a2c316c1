package io.quarkus.vertx.http.runtime.filters;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.time.Duration;

/**
 * Stand-in for the framework's graceful-shutdown filter: counts the requests in flight and, once
 * shutdown has begun, answers new ones 503.
 */
public class GracefulShutdownFilter implements Handler<RoutingContext> {

    private int inFlight;
    private boolean shuttingDown;

    @Override
    public void handle(RoutingContext context) {
        synchronized (this) {
            if (shuttingDown) {
                context.response().setStatusCode(503).end();
                return;
            }
            inFlight++;
        }
        context.addEndHandler(ended -> finished());
        context.next();
    }

    private synchronized void finished() {
        inFlight--;
        notifyAll();
    }

    // Refuses new requests, then waits until none is in flight or the timeout has passed.
    public synchronized void shutdown(Duration timeout) {
        shuttingDown = true;
        long deadline = System.nanoTime() + timeout.toNanos();
        try {
            for (long left = timeout.toMillis(); inFlight > 0 && left > 0; left = (deadline - System.nanoTime()) / 1_000_000) {
                wait(left);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
