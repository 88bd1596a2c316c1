/*
 * Calls startServer on a new VertxHttpRecorder. The arguments are the supplier under proxykey30,
 * the ShutdownContext, the build-time and runtime HTTP configuration, NORMAL launch mode, the
 * flags false and true, the supplier under proxykey22 and an empty string. Any failure, checked or
 * not, is passed on unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
        return;
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // start recorded step invocations
        try {
            // The configuration is read inside the try, so an error raised while loading it also
            // goes through rethrow.
            slots[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            slots[2] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)slots[0]).startServer((Supplier) context.getValue("proxykey30"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (HttpBuildTimeConfig) slots[1], (HttpConfiguration) slots[2], io.quarkus.runtime.LaunchMode.NORMAL, false, true, (Supplier) context.getValue("proxykey22"), "");
        } catch (Throwable t) {
            // rethrow never returns. The throw before the call tells the compiler that the catch
            // block cannot complete normally; the RuntimeException return type exists only for
            // that.
            throw rethrow(t);
        }
        // end recorded step invocations
        return;
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the original throwable leaves
        // the method with its own type.
        throw (T) thrown;
    }

}
