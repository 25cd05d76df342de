/*
 * Checks DefaultScheduler with recording proxies for the work scheduler and the event store. When
 * the backend is found, the scheduler decorates the event, persists it, schedules attempt 1 and
 * reports null. When it is not found, the scheduler reports IllegalArgumentException and makes no
 * further call. The inline executor and a guard that runs its section directly make every effect
 * visible once schedule returns.
 */
package transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DefaultSchedulerTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Exception> results = new ArrayList<>();

    /**
     * Each call on the proxy records the method name and its second argument and returns null. For
     * persist that argument is the event, hence the decorated=yes check; for schedule it is the
     * attempt number 1.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[1]);
                    return null;
                }));
    }

    @Test
    public void persistsAndSchedulesAnEventAndReportsAnUnknownBackend() {
        TransportBackend backend = new TransportBackend() {
            @Override
            public EventInternal decorate(EventInternal event) {
                // The added metadata shows that the event was decorated before it was persisted.
                return event.toBuilder().addMetadata("decorated", "yes").build();
            }

            @Override
            public BackendResponse send(BackendRequest request) {
                return BackendResponse.ok(0);
            }
        };
        // The lookup knows only cct; any other name yields null.
        DefaultScheduler scheduler = new DefaultScheduler(Runnable::run,
                name -> name.equals("cct") ? backend : null, recorder(WorkScheduler.class),
                recorder(EventStore.class), new SynchronizationGuard() {
                    @Override
                    public <T> T runCriticalSection(CriticalSection<T> section) {
                        return section.execute();
                    }
                });
        EventInternal event = EventInternal.builder().setTransportName("t").setEventMillis(1)
                .setUptimeMillis(2).setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[] {1}))
                .build();

        // results::add receives the error the callback passes, null on success.
        scheduler.schedule(TransportContext.builder().setBackendName("cct").build(), event, results::add);
        assertEquals(2, calls.size());
        assertTrue(calls.get(0).startsWith("persist ") && calls.get(0).contains("decorated=yes"));
        assertEquals("schedule 1", calls.get(1));
        assertNull(results.get(0));

        // An unknown backend is reported through the callback instead of being thrown, and calls
        // stays at 2.
        scheduler.schedule(TransportContext.builder().setBackendName("none").build(), event, results::add);
        assertTrue(results.get(1) instanceof IllegalArgumentException);
        assertEquals(2, calls.size());
    }
}
