/*
 * Log levels whose getValue gives a numeric priority that rises with severity, ready to pass to a
 * logger.
 */
package app.common;

/**
 * Log priorities, valued as android.util.Log's (and Timber's) priority constants.
 */
public enum LogPriority {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7);

    private final int value;

    LogPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
