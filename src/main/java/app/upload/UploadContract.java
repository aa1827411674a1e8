package app.upload;

import app.mvp.LoadableView;

import java.util.List;

/**
 * Uploading photos for authentication: the view gets the uploaded URLs in the order the files
 * were given, or showEmptyResult when nothing came back.
 */
public interface UploadContract {

    interface IUpload {
        /**
         * Uploads the face photo and, when headPortrait is not empty, the new avatar too; the
         * result then holds the face URL followed by the avatar URL twice (path and full URL).
         */
        void uploadAvatar(String facePath, String headPortrait);

        void uploadImage(String path);

        /**
         * Uploads one photo under the remote folder target ("image/" when empty).
         */
        void uploadAuthPhoto(String localPath, String target);
    }

    interface UploadView extends LoadableView {
        void showEmptyResult();

        void showUploadResult(List<String> paths);
    }
}
