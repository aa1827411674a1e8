/*
 * Adds nothing to the rx_cache2 BaseResponse it extends; it only gives that type a name in this
 * package.
 */
package com.melnetro.worldtalk.retrofit;

public class BaseResponse<T> extends io.rx_cache2.BaseResponse<T> {

}
