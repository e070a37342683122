// Stand-in for Umeng social (not served; a vendor service): hands out the social service.
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
    private static final Map<String, UMSocialService> services = new HashMap<>();

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService s = services.get(descriptor);
        if (s == null) {
            s = new UMSocialService(descriptor);
            services.put(descriptor, s);
        }
        return s;
    }
}
