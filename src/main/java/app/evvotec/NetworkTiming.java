/*
 * Holds an immutable timing summary for one HTTP call: its URL and method, its outcome, and a set
 * of durations for each phase. Instances come only from Builder. Its setters can be chained in any
 * order, and build then copies every value into the final fields. TimingEventListener fills it
 * with millisecond durations taken from OkHttp event timestamps and hands it to a TimingCallback.
 */
package app.evvotec;

public class NetworkTiming {
    public final String url;
    public final String method;
    public final boolean success;
    /**
     * Holds -1 when no response headers arrived. That is the Builder default, and also the value
     * TimingEventListener uses when it saw no status.
     */
    public final int statusCode;
    /**
     * Null for a successful call. On failure, TimingEventListener stores the exception's toString
     * text here.
     */
    public final String error;

    /**
     * Every duration is in whole milliseconds as filled by TimingEventListener. It is 0 when
     * either end of the phase was never observed or when the end came before the start.
     */
    public final long dnsDuration;
    public final long callToConnect;
    public final long connectToSecure;
    public final long tlsDuration;
    /**
     * Measured from connectStart to connectEnd, so it also includes the TLS phase that tlsDuration
     * measures on its own.
     */
    public final long connectDuration;
    /**
     * Starts at callStart, so it includes DNS and connection time. It ends when the request
     * headers finish for GET, and when the request body finishes for other methods.
     */
    public final long requestDuration;
    /**
     * Measured from connectEnd to responseHeadersStart. On a reused connection no connect events
     * fire, so this is 0.
     */
    public final long serverWait;
    public final long responseHeadersDuration;
    public final long responseBodyWait;
    public final long responseBodyDuration;
    /**
     * Measured from callStart to callEnd on success, or to callFailed on failure.
     */
    public final long totalDuration;

    private NetworkTiming(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.success = builder.success;
        this.statusCode = builder.statusCode;
        this.callToConnect = builder.callToConnect;
        this.dnsDuration = builder.dnsDuration;
        this.connectToSecure = builder.connectToSecure;
        this.tlsDuration = builder.tlsDuration;
        this.requestDuration = builder.requestDuration;
        this.connectDuration = builder.connectDuration;
        this.serverWait = builder.serverWait;
        this.responseHeadersDuration = builder.responseHeadersDuration;
        this.responseBodyWait = builder.responseBodyWait;
        this.responseBodyDuration = builder.responseBodyDuration;
        this.totalDuration = builder.totalDuration;
        this.error = builder.error;
    }


    /**
     * Fields left unset keep Java defaults (0, false and null), except statusCode, which starts at
     * -1. build does no validation.
     */
    public static class Builder {
        private long connectToSecure, tlsDuration, totalDuration, serverWait, callToConnect;
        private long responseBodyWait, connectDuration, requestDuration, responseBodyDuration;
        private boolean success;
        private int statusCode = -1;
        private long responseHeadersDuration;
        private long dnsDuration;
        private String error, url, method;

        public Builder setConnectToSecure(long connectToSecure) {
            this.connectToSecure = connectToSecure;
            return this;
        }

        public Builder setTlsDuration(long tlsDuration) {
            this.tlsDuration = tlsDuration;
            return this;
        }

        public Builder setTotalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
            return this;
        }

        public Builder setServerWait(long serverWait) {
            this.serverWait = serverWait;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCallToConnect(long callToConnect) {
            this.callToConnect = callToConnect;
            return this;
        }

        public Builder setResponseBodyWait(long responseBodyWait) {
            this.responseBodyWait = responseBodyWait;
            return this;
        }

        public NetworkTiming build() {
            return new NetworkTiming(this);
        }

        public Builder setConnectDuration(long connectDuration) {
            this.connectDuration = connectDuration;
            return this;
        }

        public Builder setDnsDuration(long dnsDuration) {
            this.dnsDuration = dnsDuration;
            return this;
        }

        public Builder setError(String error) {
            this.error = error;
            return this;
        }

        public Builder setResponseHeadersDuration(long responseHeadersDuration) {
            this.responseHeadersDuration = responseHeadersDuration;
            return this;
        }

        public Builder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setRequestDuration(long requestDuration) {
            this.requestDuration = requestDuration;
            return this;
        }

        public Builder setResponseBodyDuration(long responseBodyDuration) {
            this.responseBodyDuration = responseBodyDuration;
            return this;
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }
    }
}
