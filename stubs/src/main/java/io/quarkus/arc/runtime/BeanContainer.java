package io.quarkus.arc.runtime;

/**
 * Stand-in for the framework's bean container; no job uses it.
 */
public interface BeanContainer {
}
