/*
 * A marker Runnable subtype that declares no members of its own.
 */
package com.melnetro.worldtalk.app;

public interface ExecutableTask extends Runnable {

}
