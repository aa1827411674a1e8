package melnetro.basecode;

import melnetro.basecode.data.XiaoMiEventData;

/**
 * Receives the account of a completed Xiaomi sign-in.
 */
public interface OnXiaoMiLoginListener {
    void onXiaoMiLogin(XiaoMiEventData data);

    void onXiaoMiCancel();
}
