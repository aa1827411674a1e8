// Stand-in for Huawei HMS tasks (not served): failure listener of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
