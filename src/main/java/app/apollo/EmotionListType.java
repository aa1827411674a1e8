package app.apollo;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.greendao.gen.data.SysEmotionInfo;

import java.util.List;

/**
 * Gson type of an emotion group: a JSON array of SysEmotionInfo.
 */
class EmotionListType extends TypeToken<List<SysEmotionInfo>> {
    final ApolloModel owner;

    EmotionListType(ApolloModel owner) {
        this.owner = owner;
    }
}
