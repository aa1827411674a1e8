/*
 * Gson TypeToken subclass capturing List<CommentInfo>, which CommentPageCallback uses to parse
 * reply JSON with its generic element type preserved.
 */
package com.melnetro.worldtalk.ui.circle;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.CommentInfo;

import java.util.List;

class ReplyListTypeToken extends TypeToken<List<CommentInfo>> {

    final CommentPageCallback outer;

    ReplyListTypeToken(CommentPageCallback commentPageCallback) {
        super();
        this.outer = commentPageCallback;
    }
}
