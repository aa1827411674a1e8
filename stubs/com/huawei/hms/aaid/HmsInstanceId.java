// Stand-in for Huawei HMS push (not served): token requests are recorded; no token is issued here.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HmsInstanceId {

    private static final List<String> TOKEN_REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Records the request and returns an empty token (no push service here). */
    public String getToken(String appId, String scope) throws ApiException {
        TOKEN_REQUESTS.add(appId + "/" + scope);
        return "";
    }

    /** The recorded token requests, as "appId/scope" (for tests). */
    public static List<String> getTokenRequests() {
        return new ArrayList<>(TOKEN_REQUESTS);
    }
}
