/*
 * Pairs a list position with a say-hi user record; the static counter, starting at 1, and
 * defaultCode, starting at 0, are shared by every instance.
 */
package app.chat.event;

import com.melnetro.worldtalk.greendao.gen.data.SayHiUserInfo;

public class SayHiUserHolder {

	public int position;

	public SayHiUserInfo sayHiUser;

	public SayHiUserHolder(int position, SayHiUserInfo sayHiUser) {
		this.position = position;
		this.sayHiUser = sayHiUser;
	}

	public static int counter = 1;

	public static int defaultCode;

}
