/*
 * Callback interface with a start notice and a handler taking XiaoMiEventData events.
 */
package melnetro.basecode;

import melnetro.basecode.data.XiaoMiEventData;

public interface EventCallback {

    void onStart();

    void onEvent(XiaoMiEventData eventData);
}
