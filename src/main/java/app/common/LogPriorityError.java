package app.common;

/**
 * ErrorLogger.log consults this only for errors that are neither network errors nor cancellations.
 */
public interface LogPriorityError {
    /**
     * Lets an exception tell at which priority it should be logged.
     */
    LogPriority expectedLogPriority();
}
