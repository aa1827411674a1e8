package melnetro.basecode;

import melnetro.basecode.data.XiaoMiEventData;

/**
 * Outcome of a Xiaomi account sign-in.
 */
public interface XiaoMiEventListener {
    void onSuccess(XiaoMiEventData event);

    void onFailure();
}
