/*
 * Sets up the final HTTP router at startup from values that earlier tasks left in the
 * StartupContext. deploy names the step and hands a fresh 13-slot array to deploy_0. deploy_0
 * makes one VertxHttpRecorder and stores its graceful shutdown handler under proxykey93. It then
 * passes the values under proxykey77 and proxykey78, with the prefix /q/, to mountFrameworkRouter.
 * Last, it builds a list of three prioritized filters and passes it to finalizeRouter with
 * configuration objects and more context values. The values under proxykey77 and proxykey78 must
 * already be in the context, so this task has to run after the task that stores them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The length 13 covers indexes 0 to 12, the highest index deploy_0 writes; using a larger
        // index there would throw ArrayIndexOutOfBoundsException.
        Object[] slots = new Object[13];
        deploy_0(context, slots);
        return;
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // start recorded step invocations
        
        slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        // The handler is stored before finalizeRouter runs, so it can be read back under the same
        // key and passed as the GracefulShutdownFilter argument.
        context.putValue("proxykey93", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).createGracefulShutdownHandler());
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).mountFrameworkRouter((RuntimeValue) context.getValue("proxykey77"), (RuntimeValue) context.getValue("proxykey78"), "/q/");
        // The list is filled only after all three filters are configured, and they are added in
        // the order of priorities 300, 200, then 100.
        slots[7] = new java.util.ArrayList();
        slots[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)slots[1]).setHandler((Handler) context.getValue("proxykey26"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)slots[1]).setPriority(300);
        // Slots 2, 4 and 6 refer to the same filter objects as slots 1, 3 and 5; nothing is
        // copied.
        slots[2] = slots[1];
        slots[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)slots[3]).setHandler((Handler) context.getValue("proxykey46"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)slots[3]).setPriority(200);
        slots[4] = slots[3];
        slots[5] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)slots[5]).setHandler((Handler) context.getValue("proxykey49"));
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)slots[5]).setPriority(100);
        slots[6] = slots[5];
        ((java.util.Collection)slots[7]).add(slots[2]);
        ((java.util.Collection)slots[7]).add(slots[4]);
        ((java.util.Collection)slots[7]).add(slots[6]);
        slots[8] = slots[7];
        slots[9] = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        // The Optional argument is always empty, and the call also fixes the root path "/", NORMAL
        // launch mode, false and null for the parameters that follow it.
        slots[10] = java.util.Optional.empty();
        slots[11] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        slots[12] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).finalizeRouter((BeanContainer) context.getValue("proxykey88"), (Consumer) context.getValue("proxykey91"), (List) slots[8], (Supplier) context.getValue("proxykey30"), (LiveReloadConfig) slots[9], (Optional) slots[10], (RuntimeValue) context.getValue("proxykey77"), "/", io.quarkus.runtime.LaunchMode.NORMAL, false, null, (HttpConfiguration) slots[11], (GracefulShutdownFilter) context.getValue("proxykey93"), (ShutdownConfig) slots[12], (Executor) context.getValue("proxykey28"));
        // end recorded step invocations
        return;
    }

}
