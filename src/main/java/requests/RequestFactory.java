/*
 * Returns a plan builder whose callback, given a plan, builds the descriptor around that plan and
 * submits the result to the processor; nothing is submitted before the builder invokes that
 * callback.
 */
package requests;

import com.zalvalin.data.repository.request.DataRequestProcessor;
import com.zalvalin.data.repository.request.RequestDescriptor;
import com.zalvalin.data.repository.request.RequestPlan;

/**
 * Joins a request's parts to the processor that runs them.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static RequestPlan.RequestBuilder create(DataRequestProcessor processor, RequestDescriptor.RequestDescriptorBuilder builder) {
        return new RequestPlan.RequestBuilder(plan -> processor.submit(builder.build(plan)));
    }
}
