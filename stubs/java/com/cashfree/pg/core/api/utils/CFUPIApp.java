/* Stand-in for the payment SDK's installed UPI app. */
package com.cashfree.pg.core.api.utils;

import java.util.HashMap;

public class CFUPIApp {
    private final String appId;
    private final String displayName;
    private final String base64Icon;

    public CFUPIApp(String appId, String displayName, String base64Icon) {
        this.appId = appId;
        this.displayName = displayName;
        this.base64Icon = base64Icon;
    }

    public String getAppId() {
        return appId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBase64Icon() {
        return base64Icon;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", appId);
        map.put("displayName", displayName);
        map.put("icon", base64Icon);
        return map;
    }
}
