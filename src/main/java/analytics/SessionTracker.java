/*
 * Gives the process one random UUID session id, made when the class loads and shared through the
 * single instance.
 */
package analytics;

import java.util.UUID;

/**
 * One session id per process.
 */
public class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();
    private final String sessionId = UUID.randomUUID().toString();

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }
}
