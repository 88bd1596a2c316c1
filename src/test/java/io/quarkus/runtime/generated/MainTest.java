/*
 * Starts the server once for every test, after swapping the pass-through handlers that
 * Main.context stores under proxykey26, proxykey46 and proxykey49 for recording filters with
 * priorities 300, 200 and 100. The tests then send real HTTP/1.1 requests to the configured host
 * and port, and they share state: the list of recorded filter runs, the latch for /slow and the
 * static health reporter. Only the shutdown test carries @Order, and its Integer.MAX_VALUE sorts
 * it after the others. That matters because it closes the context, and with it the server, that
 * every other test relies on.
 */
package io.quarkus.runtime.generated;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.*;

import io.quarkus.runtime.StartupContext;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandlerBase;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.junit.jupiter.api.*;

import java.net.BindException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.*;

/**
 * Starts the program through Main, with filters that record their run, and checks what a user sees.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainTest {

    static final List<String> PATHS = List.of("/health", "/health/live", "/health/ready", "/health/group", "/health/well");
    /**
     * Filters append to this list from Vert.x threads while the test thread reads it, so it needs
     * a thread-safe list.
     */
    static final List<Integer> FILTERS_RUN = new CopyOnWriteArrayList<>();
    static final CountDownLatch SLOW_IN_FLIGHT = new CountDownLatch(1);
    static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    static StartupContext context;

    @BeforeAll
    static void start() {
        context = Main.context();
        context.putValue("proxykey26", filter(300));
        context.putValue("proxykey46", filter(200));
        context.putValue("proxykey49", filter(100));
        // The putValue calls have to come before run, because the startup steps read the filter
        // handlers from the context when they execute.
        Main.run(context);
    }

    // Records its priority; the last one holds /slow back for two seconds.
    static Handler<RoutingContext> filter(int priority) {
        return routing -> {
            FILTERS_RUN.add(priority);
            // Only the lowest-priority filter delays /slow, so the graceful-shutdown filter counts
            // the request as in flight for the whole two seconds. After that, next() finds no
            // route for /slow and the request ends in a 404.
            if (priority == 100 && routing.request().path().equals("/slow")) {
                SLOW_IN_FLIGHT.countDown();
                routing.vertx().setTimer(2000, id -> routing.next());
            } else {
                routing.next();
            }
        };
    }

    static HttpRequest request(String path) {
        return HttpRequest.newBuilder(URI.create("http://" + Config.HttpConfiguration_2.host + ":"
                + Config.HttpConfiguration_2.port + path)).build();
    }

    static HttpResponse<String> get(String path) throws Exception {
        return CLIENT.send(request(path), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void healthEndpointsAnswerUp() throws Exception {
        for (String path : PATHS) {
            HttpResponse<String> response = get("/q" + path);
            assertEquals(200, response.statusCode(), path);
            assertEquals("application/json", response.headers().firstValue("Content-Type").orElse(""));
            // Stripping all whitespace means the check does not depend on how the reporter formats
            // its JSON.
            assertEquals("{\"status\":\"UP\",\"checks\":[]}", response.body().replaceAll("\\s", ""), path);
        }
    }

    @Test
    void downCheckGives503() throws Exception {
        HealthCheck broken = () -> HealthCheckResponse.down("broken");
        // REPORTER is static and shared by every health handler. The finally block removes the
        // check so that tests running later still see UP.
        SmallRyeHealthHandlerBase.REPORTER.addHealthCheck(broken);
        try {
            HttpResponse<String> response = get("/q/health");
            assertEquals(503, response.statusCode());
            assertTrue(response.body().contains("\"DOWN\""), response.body());
        } finally {
            SmallRyeHealthHandlerBase.REPORTER.removeHealthCheck(broken);
        }
    }

    @Test
    void oldPathsRedirectUnderQ() throws Exception {
        for (String path : PATHS) {
            HttpResponse<String> response = get(path);
            // The redirect handler moves the path under /q, so /health/live becomes
            // /q/health/live.
            assertEquals(301, response.statusCode(), path);
            assertEquals("/q" + path, response.headers().firstValue("Location").orElse(""));
        }
    }

    @Test
    void unknownPathGives404() throws Exception {
        assertEquals(404, get("/nothing").statusCode());
    }

    @Test
    void filtersRunBeforeEveryRouteHighestPriorityFirst() throws Exception {
        // Requests from earlier tests have also recorded runs, so the list starts empty here.
        FILTERS_RUN.clear();
        get("/q/health/live");
        get("/nothing");
        // Each of the two requests runs all three filters, highest priority first, even /nothing,
        // which has no route and ends in a 404.
        assertEquals(List.of(300, 200, 100, 300, 200, 100), FILTERS_RUN);
    }

    @Test
    void secondStartOnSamePortFailsNamingOpenSocket() {
        // The server from start still holds the port, so the new context's openSocket step fails
        // to bind. run then closes that context and wraps the BindException.
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> Main.run(Main.context()));
        assertTrue(failure.getMessage().contains("VertxHttpProcessor.openSocket"), failure.getMessage());
        assertInstanceOf(BindException.class, failure.getCause());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void shutdownFinishesRequestsInFlightAndRefusesNewOnes() throws Exception {
        CompletableFuture<HttpResponse<String>> slow = CLIENT.sendAsync(request("/slow"), HttpResponse.BodyHandlers.ofString());
        assertTrue(SLOW_IN_FLIGHT.await(5, SECONDS));
        // close blocks, so it runs on another thread. Shutdown tasks run last-added first, so the
        // server task begins before Vert.x is closed. That task waits for /slow for up to the
        // shutdown timeout, which is 10 seconds by default.
        CompletableFuture<Void> closing = CompletableFuture.runAsync(context::close);
        // The pause gives close time to set the refusing flag before the next request arrives.
        Thread.sleep(300);
        assertEquals(503, get("/q/health").statusCode());
        // close is still waiting, because /slow is still in flight.
        assertFalse(closing.isDone());
        assertEquals(404, slow.get(5, SECONDS).statusCode());
        // Once /slow has ended, close can go on: it closes the servers and then Vert.x.
        closing.get(10, SECONDS);
    }
}
