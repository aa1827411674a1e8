/*
 * Posts a new instance of itself to the default EventBus, carrying no data.
 */
package app.chat.event;

import org.greenrobot.eventbus.EventBus;

public class EmptyEventNotifier {

    public static void post() {
        EventBus.getDefault().post(new EmptyEventNotifier());
    }
}
