/*
 * Same rule as LoggedInEvictKey: evict only when requested and the network is reachable; otherwise
 * the cached entry for the key is kept.
 */
package app.cache;

import com.melnetro.worldtalk.app.MyApp;

import app.util.ContextUtils;

import io.rx_cache2.EvictDynamicKey;

public class LoggedInEvictKeyAlt extends EvictDynamicKey {

    public LoggedInEvictKeyAlt() {
        this(true);
    }

    public LoggedInEvictKeyAlt(boolean evict) {
        super(evict && ContextUtils.isNetworkAvailable(MyApp.getInstance()));
    }

}
