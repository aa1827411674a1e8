/*
 * Runnable run on the UI thread that hands the path from AvatarFileLoader, which may be null, to
 * CompleteActivity.onAvatarPathReady.
 */
package com.melnetro.worldtalk.ui.user;

class AvatarPathSetter implements Runnable {
    final AvatarFileLoader outer;
    final String path;

    AvatarPathSetter(AvatarFileLoader imageFileLoader, String str) {
        outer = imageFileLoader;
        path = str;
    }

    @Override
    public void run() {
        outer.activity.onAvatarPathReady(path);
    }
}
