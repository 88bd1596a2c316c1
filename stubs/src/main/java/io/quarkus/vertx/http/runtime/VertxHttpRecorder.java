package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in for the framework's HTTP recorder over Vert.x Web. Each step makes its own instance, so
 * what finalizeRouter leaves for startServer is kept in static fields.
 */
public class VertxHttpRecorder {

    private static volatile Router finalRouter;
    private static volatile GracefulShutdownFilter gracefulShutdownFilter;
    private static volatile Duration shutdownTimeout;

    private String nonApplicationPath;
    private String rootPath;

    public RuntimeValue<Router> initializeRouter(Supplier<Vertx> vertx) {
        return new RuntimeValue<>(Router.router(vertx.get()));
    }

    // HandlerType has BLOCKING alone, so every handler runs as a blocking one.
    public void addRoute(RuntimeValue<Router> router, Function<Router, Route> route, Handler<RoutingContext> handler,
            HandlerType type) {
        // The type argument is ignored in this stub, whereas the framework picks by type and adds
        // a plain handler for NORMAL and a failure handler for FAILURE.
        route.apply(router.getValue()).blockingHandler(handler);
    }

    public void setNonApplicationRedirectHandler(String nonApplicationPath, String rootPath) {
        this.nonApplicationPath = nonApplicationPath;
        this.rootPath = rootPath;
    }

    // Answers 301 with the request path moved from under the root path to under the non-application path.
    public Handler<RoutingContext> getNonApplicationRedirectHandler() {
        String from = rootPath;
        String to = nonApplicationPath;
        return context -> context.response().setStatusCode(301)
                .putHeader("Location", to + context.request().path().substring(from.length())).end();
    }

    public void mountFrameworkRouter(RuntimeValue<Router> mainRouter, RuntimeValue<Router> frameworkRouter,
            String frameworkPath) {
        mainRouter.getValue().route(frameworkPath + "*").subRouter(frameworkRouter.getValue());
    }

    public GracefulShutdownFilter createGracefulShutdownHandler() {
        return new GracefulShutdownFilter();
    }

    // Puts the graceful-shutdown filter, then the filters by priority, highest first, ahead of every route.
    public void finalizeRouter(BeanContainer beanContainer, Consumer<Route> defaultRoute,
            List<Filters.SimpleFilter> filters, Supplier<Vertx> vertx, LiveReloadConfig liveReloadConfig,
            Optional<RuntimeValue<Router>> mainRouter, RuntimeValue<Router> httpRouter, String rootPath,
            LaunchMode launchMode, boolean requireBodyHandler, Handler<RoutingContext> bodyHandler,
            HttpConfiguration httpConfiguration, GracefulShutdownFilter gracefulFilter, ShutdownConfig shutdownConfig,
            Executor executor) {
        // This stub ignores requireBodyHandler, bodyHandler and defaultRoute, so it adds no body
        // handler or default route. The framework mounts the body handler when requireBodyHandler
        // is true and hands a route to defaultRoute.
        Router router = mainRouter.orElse(httpRouter).getValue();
        int order = Integer.MIN_VALUE;
        router.route().order(order++).handler(gracefulFilter);
        List<Filters.SimpleFilter> sorted = new ArrayList<>(filters);
        sorted.sort(Comparator.comparingInt(Filters.SimpleFilter::getPriority).reversed());
        for (Filters.SimpleFilter filter : sorted) {
            router.route().order(order++).handler(filter.getHandler());
        }
        finalRouter = router;
        gracefulShutdownFilter = gracefulFilter;
        shutdownTimeout = shutdownConfig.timeout;
    }

    // Starts one server per IO thread and waits until all listen; a failure to listen is thrown.
    public void startServer(Supplier<Vertx> vertx, ShutdownContext shutdown, HttpBuildTimeConfig buildTimeConfig,
            HttpConfiguration httpConfiguration, LaunchMode launchMode, boolean startVirtual, boolean startSocket,
            Supplier<Integer> ioThreads, String websocketSubProtocols) throws Throwable {
        List<HttpServer> servers = new ArrayList<>();
        List<Future<HttpServer>> listening = new ArrayList<>();
        for (int i = 0; i < ioThreads.get(); i++) {
            HttpServer server = vertx.get().createHttpServer().requestHandler(finalRouter);
            servers.add(server);
            listening.add(server.listen(httpConfiguration.port, httpConfiguration.host));
        }
        try {
            Future.all(listening).toCompletionStage().toCompletableFuture().get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
        GracefulShutdownFilter filter = gracefulShutdownFilter;
        Duration timeout = shutdownTimeout;
        shutdown.addShutdownTask(() -> {
            filter.shutdown(timeout);
            servers.forEach(HttpServer::close);
        });
    }
}
