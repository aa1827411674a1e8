/*
 * Holds a list of PersonalInformationExtraFlagInfo items and extracts their names. The instance
 * methods work on this object's interests field, and the static twins do the same for any list
 * passed in.
 */
package com.melnetro.worldtalk.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationExtraFlagInfoWrapInfo {

    /**
     * Starts as an empty list, but the field is public and may be set to null; clear and isNull
     * both allow for that.
     */
    public List<PersonalInformationExtraFlagInfo> interests = new ArrayList<>();


    public void clear(){
        if(interests != null)
            interests.clear();
    }

    public boolean isNull() {
        return interests == null || interests.size() == 0;
    }

    public static boolean isNull(List<PersonalInformationExtraFlagInfo> interests){
        return interests == null || interests.size() == 0;
    }

    /**
     * Returns a new list of names in input order, skipping null or empty names and keeping
     * duplicates. A null or empty input gives an empty list, never null. For names a, "", a the
     * result is a, a.
     */
    public static List<String> getAllInteresting(List<PersonalInformationExtraFlagInfo> interests){

        List<String> list = new ArrayList<>();

        if(!isNull(interests)){
            for (PersonalInformationExtraFlagInfo interest : interests) {
                if(!TextUtils.isEmpty(interest.name))
                    list.add(interest.name);
            }
        }

        return list;
    }

   /**
    * Same filtering as the static version, applied to this object's own interests.
    */
   public List<String> getAllInteresting(){

        List<String> list = new ArrayList<>();

        if(!isNull()){
            for (PersonalInformationExtraFlagInfo interest : interests) {
                if(!TextUtils.isEmpty(interest.name))
                    list.add(interest.name);
            }
        }

        return list;
    }
}
