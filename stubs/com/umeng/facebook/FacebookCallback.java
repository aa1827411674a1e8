// Stand-in for the Facebook login bundled with Umeng (not served): result of a Facebook operation.
package com.umeng.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
