/*
 * Creates two routers at startup, registers health routes on them, and shares them with later
 * tasks through the StartupContext. deploy_0 calls initializeRouter twice with the same supplier
 * read from proxykey30 and keeps the results under proxykey77 and proxykey78. Five BasicRoute
 * objects for the /health paths are each paired with their own handler and added to the proxykey78
 * router as blocking routes. Once the recorder has been given the /q/ and / paths, the same five
 * route objects are added to the proxykey77 router. Each one gets a handler from
 * getNonApplicationRedirectHandler, stored under proxykey80 to proxykey84. Any task that reads
 * proxykey77 or proxykey78, such as the finalizeRouter task, needs this one to have run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // The 21 slots cover indexes 0 to 20: one for the recorder plus four for each health route
        // (the route, its alias, the handler, its alias), so 1 + 5 × 4 = 21.
        Object[] slots = new Object[21];
        deploy_0(context, slots);
        return;
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // start recorded step invocations
        
        slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        context.putValue("proxykey77", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).initializeRouter((Supplier) context.getValue("proxykey30")));
        // A second call with the same supplier gives the value kept under proxykey78. That router
        // receives the health routes below, while the one under proxykey77 receives the redirect
        // routes.
        context.putValue("proxykey78", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).initializeRouter((Supplier) context.getValue("proxykey30")));
        slots[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute)slots[1]).setPath("/health");
        // Slot 2 refers to the same route object as slot 1. That object is used again when the
        // /health redirect route is added to the other router; slots 6, 10, 14 and 18 work the
        // same way.
        slots[2] = slots[1];
        slots[3] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        slots[4] = slots[3];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey78"), (Function) slots[2], (Handler) slots[4], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        slots[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute)slots[5]).setPath("/health/live");
        slots[6] = slots[5];
        slots[7] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        slots[8] = slots[7];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey78"), (Function) slots[6], (Handler) slots[8], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        slots[9] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute)slots[9]).setPath("/health/ready");
        slots[10] = slots[9];
        slots[11] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        slots[12] = slots[11];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey78"), (Function) slots[10], (Handler) slots[12], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        slots[13] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute)slots[13]).setPath("/health/group");
        slots[14] = slots[13];
        slots[15] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        slots[16] = slots[15];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey78"), (Function) slots[14], (Handler) slots[16], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        slots[17] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute)slots[17]).setPath("/health/well");
        slots[18] = slots[17];
        slots[19] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        slots[20] = slots[19];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey78"), (Function) slots[18], (Handler) slots[20], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).setNonApplicationRedirectHandler("/q/", "/");
        // The redirect handler is read only after setNonApplicationRedirectHandler has received
        // /q/ and /. It is fetched again for each of the five routes, and each result is kept
        // under its own key from proxykey80 to proxykey84.
        context.putValue("proxykey80", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).getNonApplicationRedirectHandler());
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey77"), (Function) slots[2], (Handler) context.getValue("proxykey80"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        context.putValue("proxykey81", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).getNonApplicationRedirectHandler());
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey77"), (Function) slots[6], (Handler) context.getValue("proxykey81"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        context.putValue("proxykey82", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).getNonApplicationRedirectHandler());
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey77"), (Function) slots[10], (Handler) context.getValue("proxykey82"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        context.putValue("proxykey83", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).getNonApplicationRedirectHandler());
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey77"), (Function) slots[14], (Handler) context.getValue("proxykey83"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        // The last pair uses slots[18], the /health/well route, so each of the five health paths
        // on the proxykey78 router also has a matching route on the proxykey77 router.
        context.putValue("proxykey84", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).getNonApplicationRedirectHandler());
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).addRoute((RuntimeValue) context.getValue("proxykey77"), (Function) slots[18], (Handler) context.getValue("proxykey84"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        // end recorded step invocations
        return;
    }

}
