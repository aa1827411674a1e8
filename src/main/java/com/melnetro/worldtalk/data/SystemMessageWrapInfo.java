/*
 * Wraps the list of SystemMessageInfo entries under the field name messages.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class SystemMessageWrapInfo {
    public List<SystemMessageInfo> messages;
}
