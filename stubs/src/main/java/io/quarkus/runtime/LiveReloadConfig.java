package io.quarkus.runtime;

/**
 * Stand-in for the framework's live-reload settings; no job reads them.
 */
public class LiveReloadConfig {
}
