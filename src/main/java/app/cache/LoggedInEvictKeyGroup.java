/*
 * Group-wide eviction flag that is true only when eviction is requested and the network is
 * available, so offline calls keep the cached group.
 */
package app.cache;

import com.melnetro.worldtalk.app.MyApp;

import app.util.ContextUtils;

import io.rx_cache2.EvictDynamicKeyGroup;

public class LoggedInEvictKeyGroup extends EvictDynamicKeyGroup {

    public LoggedInEvictKeyGroup() {
        this(true);
    }

    public LoggedInEvictKeyGroup(boolean evict) {
        super(evict && ContextUtils.isNetworkAvailable(MyApp.getInstance()));
    }

}
