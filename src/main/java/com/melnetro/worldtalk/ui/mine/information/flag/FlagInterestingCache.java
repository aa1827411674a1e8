/*
 * Per-language store of the flag and interest catalogue, keyed by the saved language tag.
 * fetchInfo checks memory first, then the local database through FlagAdnInterestingManager, then a
 * blocking network call. It writes network results back to the database and every result to
 * memory. All methods synchronize on the class.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.worldtalk.greendao.gen.manage.FlagAdnInterestingManager;
import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.util.LanguageUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;

public class FlagInterestingCache {

    public static HashMap<String, PersonalInformationExtraFlagInfoWrapInfo> cache = new HashMap<>();

    public static synchronized void clearCache() {
        if (cache != null)
            cache.clear();
    }

    public static synchronized PersonalInformationExtraFlagInfoWrapInfo getCachedInfo() {
        String language = LanguageUtils.getSavedLanguageTag();
        if (cache == null)
            fetchInfo();
        // Reads only the memory entry for the current language, so it returns null until fetchInfo
        // has stored something for that tag.
        return cache.get(language);
    }

    public static synchronized PersonalInformationExtraFlagInfoWrapInfo fetchInfo() {
        String language = LanguageUtils.getSavedLanguageTag();
        // An entry counts as a hit only when it is present, non-null and does not report isNull().
        if (cache.containsKey(language) && cache.get(language) != null && !cache.get(language).isNull()) {
            return cache.get(language);
        }
        PersonalInformationExtraFlagInfoWrapInfo dataInfo = FlagAdnInterestingManager.getData(language);
        if (dataInfo == null || dataInfo.isNull()) {
            // execute() is synchronous, so fetchInfo must run off Android's main thread. The
            // country comes from the current user.
            Call<BaseResponse<PersonalInformationExtraFlagInfoWrapInfo>> call = ApiClient.getService().queryLabelList(language, MyApp.getInstance().getUserInfo().getCountry());
            try {
                BaseResponse body = call.execute().body();
                if (body != null) {
                    dataInfo = (PersonalInformationExtraFlagInfoWrapInfo) body.getData();
                    FlagAdnInterestingManager.addData(language, dataInfo);
                }
            } catch (IOException e) {
                // On IOException the failure is only logged, and dataInfo keeps the database
                // value, which may be null.
                e.printStackTrace();
            }
        }
        // Even a null or empty result is stored. The next fetchInfo still reloads, because the hit
        // check rejects such entries.
        cache.put(language, dataInfo);
        return dataInfo;
    }
}
