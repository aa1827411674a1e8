/*
 * Supplies ViewPager2 with one avatar page per AvatarInfo. It keeps its own list, which setAvatars
 * replaces before telling the pager to rebuild.
 */
package com.melnetro.worldtalk.ui.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.ui.mine.avatar.AvatarItemFragment;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;

public class AvatarPagerAdapter extends FragmentStateAdapter {
    /**
     * A copy of the caller's list. The AvatarInfo objects themselves are shared, so the position
     * written in createFragment is visible to the caller.
     */
    private List<AvatarInfo> avatars;
    /**
     * Passed to every page created after setAvatars sets it.
     */
    private boolean isEditable = false;

    public AvatarPagerAdapter(FragmentActivity fragmentActivity, List<AvatarInfo> avatars) {
        super(fragmentActivity);
        this.avatars = new ArrayList<>();
        this.avatars.addAll(avatars);
    }

    public void setAvatars(List<AvatarInfo> avatars, boolean isEditable) {
        this.isEditable = isEditable;
        if (avatars != null && avatars.size() > 0) {
            Logger.d("个人信息：" + avatars.get(0).photoUrl);
        }
        this.avatars.clear();
        this.avatars.addAll(avatars);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Writes the page index onto the item before the fragment gets it, so each item records
        // which page shows it.
        AvatarInfo avatarInfo = avatars.get(position);
        avatarInfo.position = position;
        return AvatarItemFragment.newInstance(avatarInfo, isEditable);
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }


}
