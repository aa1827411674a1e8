/*
 * Item with id, name, code, status and create_time, plus a showDelete flag. Equality depends only
 * on name, and the copy constructor duplicates an item while choosing a new showDelete value.
 */
package com.melnetro.worldtalk.data;

public class PersonalInformationExtraFlagInfo {

    public long id;

    public String    name;           // 名称

    public String    code;           // 标识

    public String   status;

    public long create_time;

    public boolean showDelete;    // 用于控制删除按钮的状态

    public PersonalInformationExtraFlagInfo(){

    }

    /**
     * Two items are equal when their names match, whatever their id, code or showDelete. The other
     * item's name must be non-null, since equals is called on it.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj instanceof PersonalInformationExtraFlagInfo) {
            PersonalInformationExtraFlagInfo item = (PersonalInformationExtraFlagInfo) obj;
            return item.name.equals(this.name);
        }

        // Reached only when obj is not this type; identity was already checked above, so
        // Object.equals returns false here.
        return super.equals(obj);
    }

    public PersonalInformationExtraFlagInfo(String name){
        this(name, false);
    }

    public PersonalInformationExtraFlagInfo(String name, boolean showDelete){
        this.name = name;
        this.showDelete = showDelete;
    }

    /**
     * Copies every field of info except showDelete, which takes the given value; info must be
     * non-null.
     */
    public PersonalInformationExtraFlagInfo(PersonalInformationExtraFlagInfo info, boolean showDelete){
        this.name = info.name;
        this.code = info.code;
        this.status = info.status;
        this.id = info.id;
        this.create_time = info.create_time;
        this.showDelete = showDelete;

    }
}
