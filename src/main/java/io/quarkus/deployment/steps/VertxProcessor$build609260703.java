/*
 * Calls configureVertx on a new VertxRecorder with the supplier under proxykey30, two new empty
 * maps, NORMAL launch mode and the ShutdownContext. It then calls forceStart with the same
 * supplier and stores the result under proxykey71 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] slots = new Object[5];
        deploy_0(context, slots);
        return;
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // start recorded step invocations
        
        slots[1] = new java.util.HashMap();
        // Slots 2 and 4 refer to the maps in slots 1 and 3, so the two map arguments are distinct,
        // empty, mutable HashMaps.
        slots[2] = slots[1];
        slots[3] = new java.util.HashMap();
        slots[4] = slots[3];
        slots[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        ((io.quarkus.vertx.runtime.VertxRecorder)slots[0]).configureVertx((Supplier) context.getValue("proxykey30"), (Map) slots[2], io.quarkus.runtime.LaunchMode.NORMAL, (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (Map) slots[4]);
        // forceStart is called only after configureVertx has returned, and its result is the only
        // value this task adds to the context.
        context.putValue("proxykey71", ((io.quarkus.vertx.runtime.VertxRecorder)slots[0]).forceStart((Supplier) context.getValue("proxykey30")));
        // end recorded step invocations
        return;
    }

}
