/*
 * Bundles the buried point requests of one upload with the five lists of database rows they were
 * built from. The constructor stores each list reference as passed, without copying or checking
 * it. Later changes to a caller's list therefore show here too.
 */
package com.melnetro.worldtalk.data;

import com.melnetro.worldtalk.greendao.gen.data.AppCountInfo;
import com.melnetro.worldtalk.greendao.gen.data.AppLiveInfo;
import com.melnetro.worldtalk.greendao.gen.data.NewAppCountInfo;
import java.util.List;

/**
 * The requests of one upload together with the rows they were built from, so the rows can be
 * deleted or reset after a successful upload.
 */
public class BuriedPointRequestWrapData {
    public List<AppCountInfo> appCountInfos24H;
    public List<AppCountInfo> appCountInfos1H;
    public List<AppLiveInfo> appLiveInfos;
    /**
     * Holds AppCountInfo rows, unlike appLiveInfos, which holds AppLiveInfo rows.
     */
    public List<AppCountInfo> appLiveData;
    public List<NewAppCountInfo> newAppCountInfos;
    public List<BuriedPointRequestInfo> buriedPointRequestInfos;

    /**
     * Any argument may be null, since no check is made, so readers of each list must handle null.
     */
    public BuriedPointRequestWrapData(List<AppCountInfo> appCountInfos24H,
                                      List<AppCountInfo> appCountInfos1H,
                                      List<AppLiveInfo> appLiveInfos,
                                      List<AppCountInfo> appLiveData,
                                      List<NewAppCountInfo> newAppCountInfos,
                                      List<BuriedPointRequestInfo> buriedPointRequestInfos) {
        this.appCountInfos24H = appCountInfos24H;
        this.appCountInfos1H = appCountInfos1H;
        this.appLiveInfos = appLiveInfos;
        this.appLiveData = appLiveData;
        this.newAppCountInfos = newAppCountInfos;
        this.buriedPointRequestInfos = buriedPointRequestInfos;
    }
}
