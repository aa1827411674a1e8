/*
 * Pairs a presenter call that loads one page of photos with a view callback that receives the
 * page, the next page number and the total.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.data.MediaInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface MyPhotoContract {
    interface IMyPhoto {

        void loadPhotos(int currentPage, String maxPhotoId);
    }

    interface MyPhotoView extends LoadableView {

        void showPhotos(List<MediaInfo> photos, int nextPage, int total);
    }

}
