// Stand-in for Huawei HMS tasks (not served): success listener of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
