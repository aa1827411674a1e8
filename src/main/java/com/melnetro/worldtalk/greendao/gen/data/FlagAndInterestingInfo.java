/*
 * Stores one cached row per language: a key, the language code and a JSON text. The fields are
 * public and also reachable through getters and setters, and nothing here parses or checks datas.
 */
package com.melnetro.worldtalk.greendao.gen.data;

/**
 * Cached flag and interest list for one language: datas is the Gson JSON of a
 * PersonalInformationExtraFlagInfoWrapInfo.
 */
public class FlagAndInterestingInfo {

    private Long id;
    public String languageCode;
    /**
     * Raw JSON text; a reader must parse it back into the wrapper type named in the class comment.
     */
    public String datas;

    public FlagAndInterestingInfo(Long id, String languageCode, String datas) {
        this.id = id;
        this.languageCode = languageCode;
        this.datas = datas;
    }

    public FlagAndInterestingInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getDatas() {
        return this.datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }
}
