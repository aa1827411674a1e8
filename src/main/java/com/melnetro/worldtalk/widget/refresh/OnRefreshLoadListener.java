/*
 * The callback pair through which a pull-to-refresh or load-more gesture reaches client code,
 * together with the controller used to report the result.
 */
package com.melnetro.worldtalk.widget.refresh;

import androidx.annotation.NonNull;

public interface OnRefreshLoadListener {
    void onRefresh(@NonNull RefreshLoadController controller);

    void onLoadMore(@NonNull RefreshLoadController controller);
}
