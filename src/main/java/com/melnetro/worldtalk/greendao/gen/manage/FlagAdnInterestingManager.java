/*
 * Caches flag data per language code as a single JSON string: addData serializes the wrapper with
 * the app's Gson and inserts it, getData deserializes the first row for a code, and clearData
 * empties the table. addData does not check for an existing row, so repeat calls for one code
 * leave several rows, and getData reads only the first.
 */
package com.melnetro.worldtalk.greendao.gen.manage;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.worldtalk.greendao.gen.FlagAndInterestingInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.FlagAndInterestingInfo;

import java.util.List;

/**
 * 国旗数据存储
 */
public class FlagAdnInterestingManager {

    /**
     * The DAO is taken from the app's session when the class loads, so MyApp must be set up before
     * first use.
     */
    private static FlagAndInterestingInfoDao mFlagFlagAdnInterestingDao = MyApp.getInstance().getDaoSession().getFlagAndInterestingInfoDao();

    /**
     * 插入数据
     *
     * @param languageCode 语言码
     * @param infos        国旗信息
     */
    public static void addData(String languageCode, PersonalInformationExtraFlagInfoWrapInfo infos) {
        FlagAndInterestingInfo flagAndInterestingInfo = new FlagAndInterestingInfo();
        flagAndInterestingInfo.languageCode = languageCode;
        flagAndInterestingInfo.datas = MyApp.getInstance().getGson().toJson(infos);
        mFlagFlagAdnInterestingDao.insert(flagAndInterestingInfo);
    }

    public static void clearData() {
        mFlagFlagAdnInterestingDao.deleteAll();
    }

    public static PersonalInformationExtraFlagInfoWrapInfo getData(String code) {
        List<FlagAndInterestingInfo> datas = mFlagFlagAdnInterestingDao.queryBuilder()
                .where(FlagAndInterestingInfoDao.Properties.LanguageCode.eq(code))
                .list();
        // An empty result yields null, so callers must handle a missing cache entry.
        if (datas.size() > 0) {
            FlagAndInterestingInfo dataInfo = datas.get(0);
            return MyApp.getInstance().getGson().fromJson(dataInfo.datas, PersonalInformationExtraFlagInfoWrapInfo.class);
        } else {
            return null;
        }
    }

}
