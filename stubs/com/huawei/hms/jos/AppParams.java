// Stand-in for Huawei HMS JOS (not served): parameters for JosAppsClient.init.
package com.huawei.hms.jos;

public class AppParams {
}
