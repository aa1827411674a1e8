/*
 * An empty class: only its type carries meaning to a receiver.
 */
package com.melnetro.worldtalk.data;

public class ReadLikeMeEvent {
}
