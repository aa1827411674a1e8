/*
 * Gson TypeToken subclass capturing List<CommentInfo>, which CommentListCallback uses to parse
 * reply JSON with its generic element type preserved.
 */
package com.melnetro.worldtalk.ui.circle;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.CommentInfo;

import java.util.List;

class CommentListTypeToken extends TypeToken<List<CommentInfo>> {

    final CommentListCallback outer;

    CommentListTypeToken(CommentListCallback commentListCallback) {
        super();
        this.outer = commentListCallback;
    }
}
