/*
 * Two static entry points ask the IM client about a blacklist relation with a target user. One
 * sends a command message into the private conversation and the other queries the client's
 * blacklist status; each wraps the caller's listener in its own callback class.
 */
package app.util;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

public class BlacklistUtils {

  /**
   * The command carries an empty data string, and both push-related arguments are passed as null.
   */
  public static void sendBlacklistCheck(String targetId, JustBlackListLisener lisener) {
    CommandMessage message = CommandMessage.obtain("CHECK_BLACKLIST", "");
    RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, message, null, null, new BlacklistSendCallback(lisener));
  }

  public static void queryBlacklistStatus(String targetId, JustBlackListLisener lisener) {
    RongIMClient.getInstance().getBlacklistStatus(targetId, new BlacklistQueryCallback(lisener));
  }

  /**
   * Single boolean result callback shared by both entry points.
   */
  public interface JustBlackListLisener {
    void onResult(boolean isBlackList);
  }
}
