/* Stand-in for the payment SDK's analytics: keeps each event with its attributes in memory. */
package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AnalyticsUtil {
    public static final List<Map.Entry<UserEvents, Map<String, String>>> events = new ArrayList<>();

    public static void addEvent(UserEvents event, Map<String, String> attributes) {
        events.add(new AbstractMap.SimpleEntry<>(event, attributes));
    }
}
