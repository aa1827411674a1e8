/*
 * Unchecked wrapper that carries another throwable as its cause; its message comes from the
 * cause's toString.
 */
package com.melnetro.worldtalk.retrofit;

public class WrappedException extends RuntimeException{


    public WrappedException(Throwable cause) {
        super(cause);
    }
}
