/*
 * Wraps one system message record in a public field, storing the reference passed in.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.SystemMessageInfo;

public class SystemMessageHolder {

	public SystemMessageInfo systemMessage;

	public SystemMessageHolder(SystemMessageInfo systemMessage) {
		this.systemMessage = systemMessage;
	}

}
