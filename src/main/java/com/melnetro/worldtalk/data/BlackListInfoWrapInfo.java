/*
 * Wraps the list of BlackListInfo entries under the field name blackList.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class BlackListInfoWrapInfo {
    public List<BlackListInfo> blackList;
}
