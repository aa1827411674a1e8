/*
 * Eviction flag that is set only when eviction is asked for and the network is available, so
 * offline reads keep cached entries.
 */
package app.cache;

import com.melnetro.worldtalk.app.MyApp;

import app.util.ContextUtils;

import io.rx_cache2.EvictDynamicKey;

public class LoggedInEvictKey extends EvictDynamicKey {

    public LoggedInEvictKey() {
        this(true);
    }

    public LoggedInEvictKey(boolean evict) {
        super(evict && ContextUtils.isNetworkAvailable(MyApp.getInstance()));
    }

}
