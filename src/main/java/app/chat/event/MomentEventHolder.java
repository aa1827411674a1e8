/*
 * Builds a moment event holding its own copy of a MomentInfo, made through the app-wide Gson
 * instance, plus a flag marking whether the event came from a concern change. postConcernChange
 * fills a bare MomentInfo with only a talk id and concern value and posts it to the default
 * EventBus with that flag set true.
 */
package app.chat.event;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MomentInfo;

import org.greenrobot.eventbus.EventBus;

public class MomentEventHolder {

	public MomentInfo moment;

	public boolean fromConcernEvent;

	public MomentEventHolder(MomentInfo moment) {
		final Gson gson = MyApp.getInstance().getGson();
		// Serializing to JSON and parsing back gives a new object, so later edits to the caller's
		// moment do not appear in this event.
		this.moment = gson.fromJson(gson.toJson(moment), MomentInfo.class);
		this.fromConcernEvent = false;
	}

	public MomentEventHolder(MomentInfo moment, boolean fromConcernEvent) {
		final Gson gson = MyApp.getInstance().getGson();
		this.moment = gson.fromJson(gson.toJson(moment), MomentInfo.class);
		this.fromConcernEvent = fromConcernEvent;
	}

	public static void postConcernChange(String talkId, int concern) {
		final MomentInfo moment = new MomentInfo();
		moment.setTalkId(talkId);
		moment.setIsConcern(concern);
		EventBus.getDefault().post(new MomentEventHolder(moment, true));
	}
}
