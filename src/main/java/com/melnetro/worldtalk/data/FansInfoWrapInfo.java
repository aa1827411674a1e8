/*
 * Wraps the list of FansInfo entries under the field name fans.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class FansInfoWrapInfo {
    public List<FansInfo> fans;
}
