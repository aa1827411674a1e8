// Stand-in for the Facebook login bundled with Umeng (not served): a failed Facebook call.
package com.umeng.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
