/*
 * Declares the media delete operations a presenter offers and the callbacks the view receives
 * after ordinary or one-key deletes.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.data.DeleteMediaInfo;

import app.mvp.LoadableView;

import java.util.List;

/**
 * 描述：所有媒体照片(图片/视频)的编辑管理删除
 */

public interface MyMediaContract {


    /**
     * Each operation takes DeleteMediaInfo items, whose type and id the presenter uses to separate
     * photos from videos.
     */
    interface IEditMyMedia {
        /**
         * 删除个人自己发的媒体（一键）
         */
        void deleteSelfMediaAll(List<DeleteMediaInfo> mediaList);

        /**
         * 删除别人发的媒体（一键）
         */
        void deleteMediaOfUserAll(String userId, List<DeleteMediaInfo> mediaList);

        /**
         * 普通删除，删除个人自己发的媒体
         */
        void deleteSelfMedia(List<DeleteMediaInfo> mediaList);

        /**
         * Ordinary delete of media that belongs to the user with the given id.
         */
        void deleteMediaOfUser(String userId, List<DeleteMediaInfo> mediaList);
    }

    interface EditMyMediaView extends LoadableView {
        /**
         * 普通删除媒体之后，通知视图刷新
         */
        void onMediaDeleted(List<DeleteMediaInfo> mediaList);

        /**
         * 一键删除媒体之后，通知视图刷新
         */
        void onPrivateMediaDeleted(List<DeleteMediaInfo> mediaList);
    }

}
