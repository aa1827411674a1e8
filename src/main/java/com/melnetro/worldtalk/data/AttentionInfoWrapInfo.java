/*
 * Wraps a list of FansInfo entries under the field name attention.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class AttentionInfoWrapInfo {
    public List<FansInfo> attention;
}
