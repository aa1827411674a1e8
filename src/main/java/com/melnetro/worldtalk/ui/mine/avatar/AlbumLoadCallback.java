/*
 * Turns an album query result into the list shown by the avatar view. Photos with audit status 3
 * are dropped unless the requested user id matches the presenter's own userId.
 */
package com.melnetro.worldtalk.ui.mine.avatar;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.AllAvatarInfo;
import com.melnetro.worldtalk.data.AvatarInfo;

import app.net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

class AlbumLoadCallback extends ApiCallback<AllAvatarInfo> {
    final AvatarPresenter presenter;
    final String userId;

    AlbumLoadCallback(AvatarPresenter presenter, String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onSucceed(AllAvatarInfo result) {
        super.onSucceed(result);
        // A null photoAlbums leaves this list empty, and the view still receives it.
        List<AvatarInfo> data = new ArrayList<>();
        if (result.photoAlbums != null) {
            // Example: viewing another user's album with statuses 1, 3 and 0 gives two items,
            // while viewing one's own album keeps all three.
            for (AvatarInfo info : result.photoAlbums) {
                // photos marked as violation (auditStatus 3) are only listed for their owner
                if (info.auditStatus != 3 || TextUtils.equals(presenter.userId, userId)) {
                    data.add(info);
                }
            }
        }
        presenter.ifViewAttached(view -> view.showAvatarList(data));
    }
}
