/*
 * Merges media editing and paged photo loading into one presenter contract and one view contract.
 * The presenter side adds video and image additions, and the view side adds media display and a
 * save-finished callback.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.data.VideoInfo;

import java.util.List;

public interface ShowAndEditMediaContract {

    interface IShowAndEditMedia extends MyMediaContract.IEditMyMedia, MyPhotoContract.IMyPhoto {
        void addVideo(VideoInfo video);

        void addImages(List<ImageInfo> local);
    }

    interface ShowAndEditMediaView extends MyMediaContract.EditMyMediaView, MyPhotoContract.MyPhotoView {

        void showMedia(List<MediaInfo> mediaList);

        void onSaveFinished();
    }
}
