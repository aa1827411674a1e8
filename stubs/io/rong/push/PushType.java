// Stand-in for the Rong Cloud IM SDK (not served): the push channel a token or notification came through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, MEIZU
}
