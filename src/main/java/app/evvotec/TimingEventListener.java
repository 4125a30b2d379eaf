/*
 * Measures the phases of an OkHttp call. For each event it stores a System.nanoTime reading under
 * the event's name in a per-call map and logs the time elapsed since callStart. OkHttp gets one
 * instance per call from Factory, so the map and the id belong to that call alone. When callEnd or
 * callFailed fires, buildResult turns pairs of timestamps into millisecond durations and passes a
 * NetworkTiming to the optional TimingCallback. Without a callback, the listener only logs.
 */
package app.evvotec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meevii.adsdk.common.util.LogUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * Shared by all instances. getAndIncrement gives each listener a distinct id, starting at 1,
     * which tags its log lines.
     */
    private static final AtomicLong callCounter = new AtomicLong(1);
    private final long callId;
    /**
     * Maps event names to nanoTime readings, plus http_status_code, which holds the status as a
     * long. A repeated event, such as a second connectStart after connectFailed, overwrites the
     * earlier reading.
     */
    private final Map<String, Long> timings = new HashMap<>();

    @NonNull
    private final Request request;
    @Nullable
    private final TimingCallback listener;

    /**
     * Private, so instances come only from Factory. The request is captured here to supply the URL
     * and method for the result.
     */
    private TimingEventListener(@Nullable TimingCallback listener, @NonNull Call call) {
        this.listener = listener;
        this.request = call.request();
        this.callId = callCounter.getAndIncrement();
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        recordEvent("secureConnectStart");
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        recordEvent("secureConnectEnd");
    }

    @Override
    public void callStart(@NonNull Call call) {
        recordEvent("callStart");
    }

    @Override
    public void callEnd(@NonNull Call call) {
        recordEvent("callEnd");
        // Reports success with no error text; totalDuration then ends at callEnd.
        if (listener != null) {
            listener.onTimingReady(buildResult(true, null));
        }
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        recordEvent("callFailed");
        if (listener != null) {
            // The exception's toString becomes the error text, and totalDuration ends at
            // callFailed.
            listener.onTimingReady(buildResult(false, ioe.toString()));
        }
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        recordEvent("dnsStart");
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        recordEvent("dnsEnd");
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        recordEvent("connectStart");
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        recordEvent("connectEnd");
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        recordEvent("connectFailed");
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        recordEvent("requestHeadersStart");
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        recordEvent("requestHeadersEnd");
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        recordEvent("requestBodyStart");
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        recordEvent("requestBodyEnd");
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        recordEvent("responseHeadersStart");
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        recordEvent("responseHeadersEnd");
        // Stored in the timing map under a key that no event uses, so buildResult can read it
        // back. If it is absent, buildResult uses -1.
        timings.put("http_status_code", (long) response.code());
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        recordEvent("responseBodyStart");
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        recordEvent("responseBodyEnd");
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        recordEvent("connectionAcquired");
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        recordEvent("connectionReleased");
    }

    /**
     * Logs the elapsed time at microsecond resolution. For example, 2,345,678 ns after callStart
     * truncates to 2,345 microseconds and prints as 2.345 ms; callStart itself logs 0.000 ms.
     */
    private void recordEvent(String eventName) {
        timings.put(eventName, System.nanoTime());
        long callStart = timings.getOrDefault("callStart", 0L);
        long current = timings.get(eventName) - callStart;

        LogUtil.i("HttpTimingLogger", String.format("[%d] %-25s: %.3f ms", callId, eventName, TimeUnit.NANOSECONDS.toMicros(current) / 1000.0));
    }

    // Yields 0 when the end lies before the start.
    private long durationBetween(String startKey, String endKey) {
        // A missing end reads as 0, so it, a missing start or a negative start yields 0. The
        // result truncates to whole ms, e.g. 1,999,999 ns gives 1.
        long end = timings.getOrDefault(endKey, 0L);
        long start = timings.getOrDefault(startKey, 0L);
        // For example, dnsStart at 5,000,000 ns and dnsEnd at 8,700,000 ns give 3,700,000 ns,
        // which is 3 ms.
        return !timings.containsKey(startKey) || end < start || start < 0 ? 0 : nanosToMillis(end - start);
    }

    private long nanosToMillis(long nanos) {
        return TimeUnit.NANOSECONDS.toMillis(nanos);
    }

    private NetworkTiming buildResult(boolean success, @Nullable String error) {
        long responseCode = timings.getOrDefault("http_status_code", -1L);
        // Each phase is the gap between two recorded events, so phases that OkHttp skips, such as
        // DNS and connect on a reused connection, come out as 0. The request phase ends at the
        // request headers for GET, which sends no body, and at the request body otherwise.
        return new NetworkTiming.Builder()
                .setUrl(request.url().toString())
                .setMethod(request.method())
                .setSuccess(success)
                .setStatusCode((int) responseCode)
                .setError(error)
                .setDnsDuration(durationBetween("dnsStart", "dnsEnd"))
                .setCallToConnect(durationBetween("callStart", "connectStart"))
                .setConnectToSecure(durationBetween("connectStart", "secureConnectStart"))
                .setTlsDuration(durationBetween("secureConnectStart", "secureConnectEnd"))
                .setConnectDuration(durationBetween("connectStart", "connectEnd"))
                .setRequestDuration("GET".equalsIgnoreCase(request.method())
                        ? durationBetween("callStart", "requestHeadersEnd")
                        : durationBetween("callStart", "requestBodyEnd"))
                .setServerWait(durationBetween("connectEnd", "responseHeadersStart"))
                .setResponseHeadersDuration(durationBetween("responseHeadersStart", "responseHeadersEnd"))
                .setResponseBodyWait(durationBetween("responseHeadersEnd", "responseBodyStart"))
                .setResponseBodyDuration(durationBetween("responseBodyStart", "responseBodyEnd"))
                .setTotalDuration(durationBetween("callStart", success ? "callEnd" : "callFailed"))
                .build();
    }

    /**
     * Passed to OkHttp as an event listener factory. Every listener it creates shares the same
     * callback, which may be null.
     */
    public static class Factory implements EventListener.Factory {
        private final TimingCallback listener;

        public Factory(@Nullable TimingCallback listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public EventListener create(@NonNull Call call) {
            return new TimingEventListener(listener, call);
        }
    }
}
