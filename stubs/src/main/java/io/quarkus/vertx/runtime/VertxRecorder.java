/*
 * Registers each codec and consumer on the supplied Vert.x event bus and unregisters the consumers
 * at shutdown; forceStart only wraps the supplied instance.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;
import io.vertx.core.eventbus.Message;
import io.vertx.core.eventbus.MessageCodec;
import io.vertx.core.eventbus.MessageConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the framework's Vert.x recorder: event-bus set-up and start of Vert.x.
 */
public class VertxRecorder {

    // consumers: address to message handler; codecs: message class to its default codec
    public void configureVertx(Supplier<Vertx> vertx, Map<String, Handler<Message<Object>>> consumers,
            LaunchMode launchMode, ShutdownContext shutdown, Map<Class, MessageCodec> codecs) {
        EventBus eventBus = vertx.get().eventBus();
        codecs.forEach(eventBus::registerDefaultCodec);
        List<MessageConsumer<Object>> registered = new ArrayList<>();
        consumers.forEach((address, handler) -> registered.add(eventBus.consumer(address, handler)));
        shutdown.addShutdownTask(() -> registered.forEach(MessageConsumer::unregister));
    }

    public RuntimeValue<Vertx> forceStart(Supplier<Vertx> vertx) {
        return new RuntimeValue<>(vertx.get());
    }
}
