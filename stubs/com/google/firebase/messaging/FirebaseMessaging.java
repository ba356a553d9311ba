// Stand-in for the push messaging service (needs a project's keys and remote servers, not rebuilt):
// records the topics subscribed to.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Records the topic (once). */
    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    /** The topics subscribed to so far, in order. */
    public synchronized List<String> getSubscribedTopics() {
        return Collections.unmodifiableList(new ArrayList<>(topics));
    }

    /** Forgets every topic (for tests). */
    public synchronized void clear() {
        topics.clear();
    }
}
