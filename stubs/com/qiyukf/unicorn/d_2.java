// Stand-in of the customer-service SDK: per-session state of the robot chat.
package com.qiyukf.unicorn;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    /** The robot answer ids that may still be evaluated; entryMode 1: quick entries go as custom messages. */
    public static final class Session {
        public long latest;
        public long previous;
        public int entryMode;
    }

    private static final d_2 INSTANCE = new d_2();
    private final Map<String, Session> sessions = new HashMap<>();

    public static d_2 g() {
        return INSTANCE;
    }

    public Session session(String sessionId) {
        return sessions.computeIfAbsent(sessionId, id -> new Session());
    }

    public long c(String sessionId) {
        return session(sessionId).latest;
    }

    public long e(String sessionId) {
        return session(sessionId).previous;
    }

    public int d(String sessionId) {
        return session(sessionId).entryMode;
    }
}
