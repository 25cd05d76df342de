package app.teamwork;

import results.OperationResult;

/**
 * Single-method listener that is handed one OperationResult per call.
 */
public interface ResultCallback {
    void onResult(OperationResult result);
}
