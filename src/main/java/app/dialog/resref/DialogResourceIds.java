/*
 * Re-exports resource identifiers from ResourceIds under a second name, grouped into nested holder
 * classes named like the platform's resource kinds: styleable, style, string, layout, id,
 * drawable, dimen, color, attr and anim. Every field is a static final copy of the same-named
 * field in the matching ResourceIds nested class, so DialogResourceIds.x.y always yields whatever
 * ResourceIds.x.y holds. There are no methods and no mutable state of its own. The only coupling
 * is by name: each right-hand side must still exist in ResourceIds, or this file stops compiling.
 */
package app.dialog.resref;

import app.dialog.res.ResourceIds;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would carry nothing, since every member is a static
 * nested class. Each nested holder is its own class and is initialized independently on first use.
 * If a ResourceIds source field is a compile-time constant, the copy here becomes one too and is
 * inlined into callers, so callers must be recompiled when that value changes; otherwise it is
 * read from ResourceIds when the holder initializes.
 */
public final class DialogResourceIds {

    /**
     * Pairs attribute arrays with int fields whose names join the array name, an underscore and an
     * attribute suffix. When read through the platform's obtainStyledAttributes, each suffixed int
     * is used as a position within its array, so an array and its positions must come from the
     * same source. Taking an array from one class and positions from another would read the wrong
     * attribute without any error.
     */
    public static final class styleable {
        /**
         * Copies a reference, not the contents: this field and
         * ResourceIds.styleable.HwCloudAlertDialog point at the same array object. The final
         * modifier fixes only the reference, so writing an element through either name changes
         * what both see. Callers should treat the array as read-only.
         */
        public static final int[] HwCloudAlertDialog = ResourceIds.styleable.HwCloudAlertDialog;
        /**
         * This is a position inside the HwCloudAlertDialog array, not an attribute identifier; the
         * identifier with the same suffix is attr.buttonIconDimen further down. Both are plain
         * ints, so passing one where the other is expected compiles and then silently looks up the
         * wrong thing.
         */
        public static final int HwCloudAlertDialog_buttonIconDimen = ResourceIds.styleable.HwCloudAlertDialog_buttonIconDimen;
        public static final int HwCloudAlertDialog_buttonPanelSideLayout = ResourceIds.styleable.HwCloudAlertDialog_buttonPanelSideLayout;
        /**
         * The suffix is layout, the same word as the layout holder class and as attr.layout. Here
         * it is an array position, in the layout holder it would be a layout resource, and in attr
         * it is an attribute identifier. Callers must qualify it by holder to get the intended
         * meaning.
         */
        public static final int HwCloudAlertDialog_layout = ResourceIds.styleable.HwCloudAlertDialog_layout;
        public static final int HwCloudAlertDialog_listItemLayout = ResourceIds.styleable.HwCloudAlertDialog_listItemLayout;
        public static final int HwCloudAlertDialog_listLayout = ResourceIds.styleable.HwCloudAlertDialog_listLayout;
        public static final int HwCloudAlertDialog_multiChoiceItemLayout = ResourceIds.styleable.HwCloudAlertDialog_multiChoiceItemLayout;
        /**
         * Like the other suffixed fields in this group, it only says where showTitle sits in the
         * HwCloudAlertDialog array. How the stored attribute is interpreted depends on the reading
         * code, not on anything here.
         */
        public static final int HwCloudAlertDialog_showTitle = ResourceIds.styleable.HwCloudAlertDialog_showTitle;
        public static final int HwCloudAlertDialog_singleChoiceItemLayout = ResourceIds.styleable.HwCloudAlertDialog_singleChoiceItemLayout;

        /**
         * This array's group has one suffixed field, allowStacking, so the array and its single
         * position below form a complete pair. Adding an attribute to the group means adding both
         * the ResourceIds source field and a copy here.
         */
        public static final int[] HwCloudButtonBarLayout = ResourceIds.styleable.HwCloudButtonBarLayout;
        public static final int HwCloudButtonBarLayout_allowStacking = ResourceIds.styleable.HwCloudButtonBarLayout_allowStacking;

        /**
         * Two positions follow for this array. Their order within the array comes from
         * ResourceIds, not from the order the fields are written in here, so rearranging these
         * lines does not change which attribute each one reads.
         */
        public static final int[] HwCloudRecycleListView = ResourceIds.styleable.HwCloudRecycleListView;
        public static final int HwCloudRecycleListView_paddingBottomNoButtons = ResourceIds.styleable.HwCloudRecycleListView_paddingBottomNoButtons;
        public static final int HwCloudRecycleListView_paddingTopNoTitle = ResourceIds.styleable.HwCloudRecycleListView_paddingTopNoTitle;
    }

    /**
     * Holds style resource identifiers. style.HwCloudAlertDialog shares its simple name with
     * styleable.HwCloudAlertDialog, but the two differ in type: int here, int[] there. They are
     * resolved by their holder, so imports or static imports that drop the holder name can pick
     * the wrong one or fail to compile.
     */
    public static final class style {
        public static final int Base_Translucent = ResourceIds.style.Base_Translucent;
        /**
         * A style identifier, not the attribute array of the same name in styleable. Which
         * attributes this style sets is decided by the resource definitions, not by this class.
         */
        public static final int HwCloudAlertDialog = ResourceIds.style.HwCloudAlertDialog;
        public static final int HwCloudAlertDialogButton = ResourceIds.style.HwCloudAlertDialogButton;
        public static final int HwCloudAlertDialogMessage = ResourceIds.style.HwCloudAlertDialogMessage;
        public static final int HwCloudAlertDialogSubTitle = ResourceIds.style.HwCloudAlertDialogSubTitle;
        public static final int HwCloudAlertDialogTitle = ResourceIds.style.HwCloudAlertDialogTitle;
        public static final int HwCloudDialogButtonStyle = ResourceIds.style.HwCloudDialogButtonStyle;
        public static final int HwCloudDialogWindowAnim = ResourceIds.style.HwCloudDialogWindowAnim;
        public static final int HwCloudListView = ResourceIds.style.HwCloudListView;
        public static final int upsdkDlDialog = ResourceIds.style.upsdkDlDialog;
    }

    /**
     * The fields hold int identifiers, not text. The text is resolved at run time through whatever
     * resource lookup the caller uses, so an unchanged identifier can still show different text
     * under different configurations. Several names come in plain and _new or _after_ variants
     * side by side, and each is a separate identifier.
     */
    public static final class string {
        public static final int ag_sdk_cbg_root = ResourceIds.string.ag_sdk_cbg_root;
        public static final int app_name = ResourceIds.string.app_name;
        public static final int hms_abort = ResourceIds.string.hms_abort;
        public static final int hms_abort_message = ResourceIds.string.hms_abort_message;
        public static final int hms_apk_not_installed_hints = ResourceIds.string.hms_apk_not_installed_hints;
        public static final int hms_base_google = ResourceIds.string.hms_base_google;
        public static final int hms_base_vmall = ResourceIds.string.hms_base_vmall;
        public static final int hms_bindfaildlg_message = ResourceIds.string.hms_bindfaildlg_message;
        public static final int hms_bindfaildlg_title = ResourceIds.string.hms_bindfaildlg_title;
        public static final int hms_cancel = ResourceIds.string.hms_cancel;
        public static final int hms_cancel_after_cancel = ResourceIds.string.hms_cancel_after_cancel;
        public static final int hms_cancel_install_message = ResourceIds.string.hms_cancel_install_message;
        public static final int hms_check_failure = ResourceIds.string.hms_check_failure;
        public static final int hms_check_no_update = ResourceIds.string.hms_check_no_update;
        public static final int hms_checking = ResourceIds.string.hms_checking;
        public static final int hms_confirm = ResourceIds.string.hms_confirm;
        public static final int hms_download_failure = ResourceIds.string.hms_download_failure;
        public static final int hms_download_no_space = ResourceIds.string.hms_download_no_space;
        public static final int hms_download_retry = ResourceIds.string.hms_download_retry;
        public static final int hms_downloading = ResourceIds.string.hms_downloading;
        public static final int hms_downloading_loading = ResourceIds.string.hms_downloading_loading;
        /**
         * Both hms_downloading_new and hms_downloading exist as separate copies. Removing either
         * from ResourceIds breaks only the line that names it, so each one can be retired on its
         * own.
         */
        public static final int hms_downloading_new = ResourceIds.string.hms_downloading_new;
        public static final int hms_gamebox_name = ResourceIds.string.hms_gamebox_name;
        public static final int hms_install = ResourceIds.string.hms_install;
        public static final int hms_install_after_cancel = ResourceIds.string.hms_install_after_cancel;
        public static final int hms_install_confirm_message = ResourceIds.string.hms_install_confirm_message;
        public static final int hms_install_message = ResourceIds.string.hms_install_message;
        public static final int hms_is_spoof = ResourceIds.string.hms_is_spoof;
        public static final int hms_retry = ResourceIds.string.hms_retry;
        public static final int hms_spoof_hints = ResourceIds.string.hms_spoof_hints;
        public static final int hms_update = ResourceIds.string.hms_update;
        public static final int hms_update_continue = ResourceIds.string.hms_update_continue;
        public static final int hms_update_message = ResourceIds.string.hms_update_message;
        public static final int hms_update_message_new = ResourceIds.string.hms_update_message_new;
        public static final int hms_update_nettype = ResourceIds.string.hms_update_nettype;
        public static final int hms_update_title = ResourceIds.string.hms_update_title;
        public static final int hms_update_title_new = ResourceIds.string.hms_update_title_new;
        /**
         * The identifiers from here to the end of this holder use the upsdk_ prefix rather than
         * hms_. The prefix is part of the name only, and the copy works the same way for both
         * groups.
         */
        public static final int upsdk_app_dl_installing = ResourceIds.string.upsdk_app_dl_installing;
        public static final int upsdk_app_download_info_new = ResourceIds.string.upsdk_app_download_info_new;
        public static final int upsdk_app_download_installing = ResourceIds.string.upsdk_app_download_installing;
        public static final int upsdk_app_size = ResourceIds.string.upsdk_app_size;
        public static final int upsdk_app_version = ResourceIds.string.upsdk_app_version;
        public static final int upsdk_appstore_install = ResourceIds.string.upsdk_appstore_install;
        public static final int upsdk_cancel = ResourceIds.string.upsdk_cancel;
        public static final int upsdk_checking_update_prompt = ResourceIds.string.upsdk_checking_update_prompt;
        public static final int upsdk_choice_update = ResourceIds.string.upsdk_choice_update;
        public static final int upsdk_connect_server_fail_prompt_toast = ResourceIds.string.upsdk_connect_server_fail_prompt_toast;
        public static final int upsdk_detail = ResourceIds.string.upsdk_detail;
        public static final int upsdk_getting_message_fail_prompt_toast = ResourceIds.string.upsdk_getting_message_fail_prompt_toast;
        public static final int upsdk_install = ResourceIds.string.upsdk_install;
        public static final int upsdk_mobile_dld_warn = ResourceIds.string.upsdk_mobile_dld_warn;
        public static final int upsdk_no_available_network_prompt_toast = ResourceIds.string.upsdk_no_available_network_prompt_toast;
        public static final int upsdk_ota_app_name = ResourceIds.string.upsdk_ota_app_name;
        public static final int upsdk_ota_cancel = ResourceIds.string.upsdk_ota_cancel;
        public static final int upsdk_ota_force_cancel_new = ResourceIds.string.upsdk_ota_force_cancel_new;
        public static final int upsdk_ota_notify_updatebtn = ResourceIds.string.upsdk_ota_notify_updatebtn;
        public static final int upsdk_ota_title = ResourceIds.string.upsdk_ota_title;
        public static final int upsdk_storage_utils = ResourceIds.string.upsdk_storage_utils;
        public static final int upsdk_store_url = ResourceIds.string.upsdk_store_url;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = ResourceIds.string.upsdk_third_app_dl_cancel_download_prompt_ex;
        public static final int upsdk_third_app_dl_install_failed = ResourceIds.string.upsdk_third_app_dl_install_failed;
        public static final int upsdk_third_app_dl_sure_cancel_download = ResourceIds.string.upsdk_third_app_dl_sure_cancel_download;
        public static final int upsdk_update_check_no_new_version = ResourceIds.string.upsdk_update_check_no_new_version;
        public static final int upsdk_updating = ResourceIds.string.upsdk_updating;
    }

    /**
     * Holds layout resource identifiers, whole layouts to inflate. The id holder below names
     * individual views, and both are ints, so the compiler will not catch a layout identifier
     * passed where a view identifier is expected, or the reverse.
     */
    public static final class layout {
        public static final int activity_endisable_service = ResourceIds.layout.activity_endisable_service;
        public static final int hms_download_progress = ResourceIds.layout.hms_download_progress;
        public static final int hw_cloud_alert_dialog_button_bar_material = ResourceIds.layout.hw_cloud_alert_dialog_button_bar_material;
        public static final int hw_cloud_alert_dialog_material = ResourceIds.layout.hw_cloud_alert_dialog_material;
        public static final int hw_cloud_alert_dialog_title_material = ResourceIds.layout.hw_cloud_alert_dialog_title_material;
        public static final int hw_cloud_select_dialog_item_material = ResourceIds.layout.hw_cloud_select_dialog_item_material;
        public static final int hw_cloud_select_dialog_material = ResourceIds.layout.hw_cloud_select_dialog_material;
        public static final int hw_cloud_select_dialog_multichoice_material = ResourceIds.layout.hw_cloud_select_dialog_multichoice_material;
        public static final int hw_cloud_select_dialog_singlechoice_material = ResourceIds.layout.hw_cloud_select_dialog_singlechoice_material;
        public static final int upsdk_app_dl_progress_dialog = ResourceIds.layout.upsdk_app_dl_progress_dialog;
        public static final int upsdk_ota_update_view = ResourceIds.layout.upsdk_ota_update_view;
    }

    /**
     * Holds view identifiers. The same identifier can appear in more than one layout, so a lookup
     * by one of these values finds whichever matching view exists in the hierarchy being searched.
     * Names such as custom, action and spacer are generic, so qualify them as id.custom and
     * similar to keep them apart from other holders.
     */
    public static final class id {
        public static final int action = ResourceIds.id.action;
        public static final int alertTitle = ResourceIds.id.alertTitle;
        public static final int allsize_textview = ResourceIds.id.allsize_textview;
        public static final int appsize_textview = ResourceIds.id.appsize_textview;
        public static final int buttonPanel = ResourceIds.id.buttonPanel;
        public static final int button_container = ResourceIds.id.button_container;
        public static final int cancel_bg = ResourceIds.id.cancel_bg;
        public static final int cancel_imageview = ResourceIds.id.cancel_imageview;
        public static final int contentPanel = ResourceIds.id.contentPanel;
        public static final int content_layout = ResourceIds.id.content_layout;
        public static final int content_textview = ResourceIds.id.content_textview;
        public static final int custom = ResourceIds.id.custom;
        public static final int customPanel = ResourceIds.id.customPanel;
        public static final int divider = ResourceIds.id.divider;
        /**
         * Each progress-related identifier in this holder is copied independently. Nothing here
         * ties a progress bar identifier to its text identifier, so renaming one does not rename
         * the other.
         */
        public static final int download_info_progress = ResourceIds.id.download_info_progress;
        public static final int enable_service_text = ResourceIds.id.enable_service_text;
        public static final int hms_message_text = ResourceIds.id.hms_message_text;
        public static final int hms_progress_bar = ResourceIds.id.hms_progress_bar;
        public static final int hms_progress_text = ResourceIds.id.hms_progress_text;
        public static final int name_layout = ResourceIds.id.name_layout;
        public static final int name_textview = ResourceIds.id.name_textview;
        public static final int parentPanel = ResourceIds.id.parentPanel;
        public static final int scrollIndicatorDown = ResourceIds.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp = ResourceIds.id.scrollIndicatorUp;
        public static final int scrollView = ResourceIds.id.scrollView;
        public static final int scroll_layout = ResourceIds.id.scroll_layout;
        public static final int select_dialog_listview = ResourceIds.id.select_dialog_listview;
        public static final int size_layout = ResourceIds.id.size_layout;
        public static final int spacer = ResourceIds.id.spacer;
        public static final int subTitle = ResourceIds.id.subTitle;
        public static final int textSpacerNoButtons = ResourceIds.id.textSpacerNoButtons;
        public static final int textSpacerNoTitle = ResourceIds.id.textSpacerNoTitle;
        public static final int third_app_dl_progress_text = ResourceIds.id.third_app_dl_progress_text;
        public static final int third_app_dl_progressbar = ResourceIds.id.third_app_dl_progressbar;
        public static final int third_app_warn_text = ResourceIds.id.third_app_warn_text;
        public static final int titleDividerNoCustom = ResourceIds.id.titleDividerNoCustom;
        public static final int title_template = ResourceIds.id.title_template;
        public static final int topPanel = ResourceIds.id.topPanel;
        public static final int version_layout = ResourceIds.id.version_layout;
        public static final int version_textview = ResourceIds.id.version_textview;
    }

    /**
     * Holds drawable identifiers. hw_cloud_dialog_bg and the unsuffixed button normal and pressed
     * names also appear in the color holder. Those are distinct fields with independently copied
     * values, so the holder name decides which kind of resource is returned.
     */
    public static final class drawable {
        public static final int dialog_insert_bg = ResourceIds.drawable.dialog_insert_bg;
        public static final int dialog_origin_shape = ResourceIds.drawable.dialog_origin_shape;
        public static final int hms_core_icon = ResourceIds.drawable.hms_core_icon;
        /**
         * Not the same field as color.hw_cloud_dialog_bg, even though the simple names match. Each
         * is copied from its own ResourceIds holder.
         */
        public static final int hw_cloud_dialog_bg = ResourceIds.drawable.hw_cloud_dialog_bg;
        public static final int hw_cloud_dialog_button_bg = ResourceIds.drawable.hw_cloud_dialog_button_bg;
        public static final int hw_cloud_dialog_button_bg_blue = ResourceIds.drawable.hw_cloud_dialog_button_bg_blue;
        public static final int hw_cloud_dialog_button_bg_without_insert = ResourceIds.drawable.hw_cloud_dialog_button_bg_without_insert;
        public static final int hw_cloud_dialog_button_bg_without_insert_blue = ResourceIds.drawable.hw_cloud_dialog_button_bg_without_insert_blue;
        /**
         * The normal and pressed entries, here and in their _blue forms, are separate drawable
         * identifiers. Pairing them into pressed-state behavior happens outside this class, if it
         * happens at all.
         */
        public static final int hw_cloud_dialog_button_normal = ResourceIds.drawable.hw_cloud_dialog_button_normal;
        public static final int hw_cloud_dialog_button_normal_blue = ResourceIds.drawable.hw_cloud_dialog_button_normal_blue;
        public static final int hw_cloud_dialog_button_pressed = ResourceIds.drawable.hw_cloud_dialog_button_pressed;
        public static final int hw_cloud_dialog_button_pressed_blue = ResourceIds.drawable.hw_cloud_dialog_button_pressed_blue;
        public static final int hw_cloud_dialog_divider = ResourceIds.drawable.hw_cloud_dialog_divider;
        public static final int hw_cloud_dialog_insert = ResourceIds.drawable.hw_cloud_dialog_insert;
        public static final int upsdk_btn_emphasis_normal_layer = ResourceIds.drawable.upsdk_btn_emphasis_normal_layer;
        public static final int upsdk_cancel_bg = ResourceIds.drawable.upsdk_cancel_bg;
        public static final int upsdk_cancel_normal = ResourceIds.drawable.upsdk_cancel_normal;
        public static final int upsdk_cancel_pressed_bg = ResourceIds.drawable.upsdk_cancel_pressed_bg;
        public static final int upsdk_third_download_bg = ResourceIds.drawable.upsdk_third_download_bg;
        public static final int upsdk_update_all_button = ResourceIds.drawable.upsdk_update_all_button;
    }

    /**
     * Holds dimension identifiers, not sizes. The actual measurement comes from the resource
     * lookup at run time, so the value stored here says nothing about pixel counts. Arithmetic on
     * these ints, such as adding two of them together, gives a meaningless identifier rather than
     * a combined size.
     */
    public static final class dimen {
        public static final int hw_cloud_alert_dialog_button_dimen = ResourceIds.dimen.hw_cloud_alert_dialog_button_dimen;
        public static final int hw_cloud_dialog_button_corner_radius = ResourceIds.dimen.hw_cloud_dialog_button_corner_radius;
        public static final int hw_cloud_dialog_button_divider_height = ResourceIds.dimen.hw_cloud_dialog_button_divider_height;
        public static final int hw_cloud_dialog_button_divider_width = ResourceIds.dimen.hw_cloud_dialog_button_divider_width;
        public static final int hw_cloud_dialog_button_horizontal_divider_strong_width = ResourceIds.dimen.hw_cloud_dialog_button_horizontal_divider_strong_width;
        public static final int hw_cloud_dialog_button_insert_dimen = ResourceIds.dimen.hw_cloud_dialog_button_insert_dimen;
        public static final int hw_cloud_dialog_button_margin = ResourceIds.dimen.hw_cloud_dialog_button_margin;
        public static final int hw_cloud_dialog_button_padding_dimen = ResourceIds.dimen.hw_cloud_dialog_button_padding_dimen;
        public static final int hw_cloud_dialog_button_space_min = ResourceIds.dimen.hw_cloud_dialog_button_space_min;
        public static final int hw_cloud_dialog_button_text_size = ResourceIds.dimen.hw_cloud_dialog_button_text_size;
        public static final int hw_cloud_dialog_button_vertical_divider_bottom_height = ResourceIds.dimen.hw_cloud_dialog_button_vertical_divider_bottom_height;
        public static final int hw_cloud_dialog_button_vertical_divider_height = ResourceIds.dimen.hw_cloud_dialog_button_vertical_divider_height;
        public static final int hw_cloud_dialog_corner_radius = ResourceIds.dimen.hw_cloud_dialog_corner_radius;
        public static final int hw_cloud_dialog_item_text_size = ResourceIds.dimen.hw_cloud_dialog_item_text_size;
        public static final int hw_cloud_dialog_margin_bottom = ResourceIds.dimen.hw_cloud_dialog_margin_bottom;
        public static final int hw_cloud_dialog_margin_end = ResourceIds.dimen.hw_cloud_dialog_margin_end;
        public static final int hw_cloud_dialog_margin_start = ResourceIds.dimen.hw_cloud_dialog_margin_start;
        public static final int hw_cloud_dialog_min_button_text_size = ResourceIds.dimen.hw_cloud_dialog_min_button_text_size;
        public static final int hw_cloud_dialog_msg_text_size = ResourceIds.dimen.hw_cloud_dialog_msg_text_size;
        public static final int hw_cloud_dialog_preferred_padding = ResourceIds.dimen.hw_cloud_dialog_preferred_padding;
        public static final int hw_cloud_dialog_space_dimen = ResourceIds.dimen.hw_cloud_dialog_space_dimen;
        public static final int hw_cloud_dialog_subtitle_text_size = ResourceIds.dimen.hw_cloud_dialog_subtitle_text_size;
        public static final int hw_cloud_dialog_title_bottom_padding = ResourceIds.dimen.hw_cloud_dialog_title_bottom_padding;
        public static final int hw_cloud_dialog_title_layout_max_height = ResourceIds.dimen.hw_cloud_dialog_title_layout_max_height;
        public static final int hw_cloud_dialog_title_layout_min_height = ResourceIds.dimen.hw_cloud_dialog_title_layout_min_height;
        public static final int hw_cloud_dialog_title_left_padding = ResourceIds.dimen.hw_cloud_dialog_title_left_padding;
        public static final int hw_cloud_dialog_title_right_padding = ResourceIds.dimen.hw_cloud_dialog_title_right_padding;
        public static final int hw_cloud_dialog_title_text_size = ResourceIds.dimen.hw_cloud_dialog_title_text_size;
        public static final int hw_cloud_dialog_title_top_padding = ResourceIds.dimen.hw_cloud_dialog_title_top_padding;
        /**
         * These two dimension identifiers share their suffix wording with the styleable
         * HwCloudRecycleListView positions. They are different kinds of value: a dimension
         * resource here and an array position there.
         */
        public static final int hw_cloud_list_padding_bottom_no_buttons = ResourceIds.dimen.hw_cloud_list_padding_bottom_no_buttons;
        public static final int hw_cloud_list_padding_top_no_title = ResourceIds.dimen.hw_cloud_list_padding_top_no_title;
        public static final int hw_cloud_list_preferred_item_padding_left = ResourceIds.dimen.hw_cloud_list_preferred_item_padding_left;
        public static final int hw_cloud_list_preferred_item_padding_right = ResourceIds.dimen.hw_cloud_list_preferred_item_padding_right;
        public static final int hw_cloud_listpreferred_item_height_small = ResourceIds.dimen.hw_cloud_listpreferred_item_height_small;
        public static final int hw_cloud_select_dialog_padding_start_material = ResourceIds.dimen.hw_cloud_select_dialog_padding_start_material;
        public static final int upsdk_margin_l = ResourceIds.dimen.upsdk_margin_l;
        public static final int upsdk_margin_m = ResourceIds.dimen.upsdk_margin_m;
        public static final int upsdk_margin_xs = ResourceIds.dimen.upsdk_margin_xs;
        public static final int upsdk_master_body_2 = ResourceIds.dimen.upsdk_master_body_2;
        public static final int upsdk_master_subtitle = ResourceIds.dimen.upsdk_master_subtitle;
    }

    /**
     * Holds color identifiers, not color values. The actual color comes from the resource lookup,
     * so comparing or blending these ints directly does not compare or blend colors. Names that
     * match entries in drawable are separate fields.
     */
    public static final class color {
        public static final int emui_color_gray_1 = ResourceIds.color.emui_color_gray_1;
        public static final int emui_color_gray_10 = ResourceIds.color.emui_color_gray_10;
        public static final int emui_color_gray_7 = ResourceIds.color.emui_color_gray_7;
        public static final int hw_cloud_dialog_bg = ResourceIds.color.hw_cloud_dialog_bg;
        public static final int hw_cloud_dialog_button_error = ResourceIds.color.hw_cloud_dialog_button_error;
        /**
         * Same simple name as drawable.hw_cloud_dialog_button_normal, but a different resource
         * kind. Swapping the holder changes which resource is returned even though the code still
         * compiles.
         */
        public static final int hw_cloud_dialog_button_normal = ResourceIds.color.hw_cloud_dialog_button_normal;
        public static final int hw_cloud_dialog_button_pressed = ResourceIds.color.hw_cloud_dialog_button_pressed;
        public static final int hw_cloud_dialog_button_strong = ResourceIds.color.hw_cloud_dialog_button_strong;
        public static final int hw_cloud_dialog_button_strong_text_color = ResourceIds.color.hw_cloud_dialog_button_strong_text_color;
        public static final int hw_cloud_dialog_button_text_color = ResourceIds.color.hw_cloud_dialog_button_text_color;
        public static final int hw_cloud_dialog_list_divider = ResourceIds.color.hw_cloud_dialog_list_divider;
        public static final int hw_cloud_dialog_msg = ResourceIds.color.hw_cloud_dialog_msg;
        public static final int hw_cloud_dialog_subtitle_text_color = ResourceIds.color.hw_cloud_dialog_subtitle_text_color;
        public static final int hw_cloud_dialog_title_text_color = ResourceIds.color.hw_cloud_dialog_title_text_color;
        public static final int upsdk_blue_text_007dff = ResourceIds.color.upsdk_blue_text_007dff;
        public static final int upsdk_category_button_select_pressed = ResourceIds.color.upsdk_category_button_select_pressed;
        public static final int upsdk_color_gray_1 = ResourceIds.color.upsdk_color_gray_1;
        public static final int upsdk_color_gray_10 = ResourceIds.color.upsdk_color_gray_10;
        public static final int upsdk_color_gray_7 = ResourceIds.color.upsdk_color_gray_7;
        public static final int upsdk_white = ResourceIds.color.upsdk_white;
    }

    /**
     * Holds attribute identifiers. Most share a suffix with a styleable position above, such as
     * allowStacking and styleable.HwCloudButtonBarLayout_allowStacking. The value here identifies
     * the attribute itself, while the styleable value is where it sits in an array, so the two are
     * generally not interchangeable.
     */
    public static final class attr {
        /**
         * Has no suffixed counterpart among the styleable fields in this class, so no array
         * position for it is exported here.
         */
        public static final int HwCloudAlertDialogStyle = ResourceIds.attr.HwCloudAlertDialogStyle;
        public static final int allowStacking = ResourceIds.attr.allowStacking;
        public static final int buttonIconDimen = ResourceIds.attr.buttonIconDimen;
        public static final int buttonPanelSideLayout = ResourceIds.attr.buttonPanelSideLayout;
        /**
         * A field named layout inside attr, alongside a sibling holder class also named layout.
         * DialogResourceIds.attr.layout is this int, while DialogResourceIds.layout is the holder
         * class of layout identifiers.
         */
        public static final int layout = ResourceIds.attr.layout;
        public static final int listItemLayout = ResourceIds.attr.listItemLayout;
        public static final int listLayout = ResourceIds.attr.listLayout;
        public static final int multiChoiceItemLayout = ResourceIds.attr.multiChoiceItemLayout;
        public static final int paddingBottomNoButtons = ResourceIds.attr.paddingBottomNoButtons;
        public static final int paddingTopNoTitle = ResourceIds.attr.paddingTopNoTitle;
        public static final int showTitle = ResourceIds.attr.showTitle;
        public static final int singleChoiceItemLayout = ResourceIds.attr.singleChoiceItemLayout;
    }

    /**
     * Holds the two animation resource identifiers. Like every other holder, it copies values from
     * the matching ResourceIds holder and defines no behavior of its own.
     */
    public static final class anim {
        public static final int hw_cloud_dialog_in = ResourceIds.anim.hw_cloud_dialog_in;
        public static final int hw_cloud_dialog_out = ResourceIds.anim.hw_cloud_dialog_out;
    }
}
