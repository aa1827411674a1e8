/*
 * Each run happens on a Timer thread and posts a FragmentRefreshRunnable to the UI thread.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.app.Activity;

import java.util.TimerTask;

class FragmentRefreshTask extends TimerTask {

    final RongIMConversationChatFragment fragment;

    FragmentRefreshTask(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity context = fragment.getActivity();
        // Both a detached fragment (no activity) and a destroyed activity cause this run to be
        // skipped.
        if (null != context && !context.isDestroyed()) {
            context.runOnUiThread(new FragmentRefreshRunnable(this));
        }

    }


}
