package channel.reader;

import java.util.Collections;
import java.util.Map;

/**
 * The channel this build was packed for, with its extra values (BURIED_POINT_CHANNEL, MARKET).
 */
public class ChannelConfig {
    private final String channel;
    private final Map<String, String> extras;

    public ChannelConfig(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras == null ? Collections.<String, String>emptyMap() : extras;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
