/*
 * Holds one constant key name used for a custom profile tag.
 */
package app.chat;

public class ProfileTags {

    public static final String PROFILE_CUSTOM_TAG = "Tag_Profile_Custom_ext";

}
