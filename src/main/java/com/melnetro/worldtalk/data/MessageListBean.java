/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.melnetro.worldtalk.data;

public class MessageListBean {
}
