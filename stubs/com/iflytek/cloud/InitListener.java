// Stand-in for the iFlytek speech SDK (native, not served): engine init result (0 = ready).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
