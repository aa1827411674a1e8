/*
 * Swaps the header between the interaction shortcuts and the search icon when a tab is selected.
 * One outcome fades the interaction layout in, shows it and hides search. The other fades it out,
 * hides it and shows search.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.melnetro.worldtalk.widget.CustomerTabLayout;

class TabItemClickListener implements CustomerTabLayout.OnClickItemLisener {

    final RongIMConversationChatFragment fragment;

    TabItemClickListener(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        // Arabic reverses which tab shows the shortcuts. For example, with language "en", position
        // 1 shows the interaction layout and hides search. With "ar", position 1 hides it and
        // shows search, while position 0 shows it.
        if ("ar".equals(fragment.language)) {
            if (position == 1) {
                // In every branch the layout's visibility is paired with the opposite state for
                // the search icon, so only one of the two stays visible. The alpha animation does
                // not change the lasting state.
                fragment.interactiveLayout.startAnimation(new AlphaAnimation(1, 0));
                fragment.interactiveLayout.setVisibility(View.GONE);
                fragment.chatRongSearch.setVisibility(View.VISIBLE);
            } else {
                fragment.interactiveLayout.startAnimation(new AlphaAnimation(0, 1));
                fragment.interactiveLayout.setVisibility(View.VISIBLE);
                fragment.chatRongSearch.setVisibility(View.GONE);
            }
        } else {
            if (position == 1) {
                fragment.interactiveLayout.startAnimation(new AlphaAnimation(0, 1));
                fragment.interactiveLayout.setVisibility(View.VISIBLE);
                fragment.chatRongSearch.setVisibility(View.GONE);
            } else {
                fragment.interactiveLayout.startAnimation(new AlphaAnimation(1, 0));
                fragment.interactiveLayout.setVisibility(View.GONE);
                fragment.chatRongSearch.setVisibility(View.VISIBLE);
            }
        }
    }

}
