/*
 * Bundles the dependencies for running tasks into one TaskSettings object: a store, a scheduled
 * executor for delayed or periodic work, a plain executor, an event logger, a cache, a time
 * source, and primary, secondary and fallback channels. Each constructor argument is stored as
 * given, with no null checks.
 */
package app.tasks;

import cache.Cache;
import channel.Channel;
import logging.EventLogger;
import settings.TaskSettings;
import store.Store;
import time.TimeSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorConfig implements TaskSettings {
    private final Store store;
    private final ScheduledExecutorService scheduler;
    private final ExecutorService executor;
    private final EventLogger eventLogger;
    private final Cache cache;
    private final TimeSource timeSource;
    private final Channel primaryChannel;
    private final Channel secondaryChannel;
    private final Channel fallbackChannel;

    public ExecutorConfig(Store store, ScheduledExecutorService scheduler, ExecutorService executor, EventLogger eventLogger, Cache cache, TimeSource timeSource, Channel primaryChannel, Channel secondaryChannel, Channel fallbackChannel) {
        this.store = store;
        this.scheduler = scheduler;
        this.executor = executor;
        this.eventLogger = eventLogger;
        this.cache = cache;
        this.timeSource = timeSource;
        this.primaryChannel = primaryChannel;
        this.secondaryChannel = secondaryChannel;
        this.fallbackChannel = fallbackChannel;
    }
}
