// Stand-in for Firebase Cloud Messaging's RemoteMessage, with only the members that the app calls.
// Extra "from" is the sender, extras "notification.*" the notification block, every other extra data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "notification.";

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Map<String, String> notificationFields = new HashMap<>();

    RemoteMessage(Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            String text = value == null ? null : value.toString();
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                notificationFields.put(key.substring(NOTIFICATION_PREFIX.length()), text);
            } else if (!key.equals("from")) {
                data.put(key, text);
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notificationFields.isEmpty() ? null : new Notification(notificationFields);
    }

    public static class Notification {
        private final Map<String, String> fields;

        Notification(Map<String, String> fields) {
            this.fields = fields;
        }

        public String getTitle() {
            return fields.get("title");
        }

        public String getBody() {
            return fields.get("body");
        }

        public String getClickAction() {
            return fields.get("click_action");
        }
    }
}
