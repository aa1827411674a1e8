// Stand-in for the R class of the Huawei update-dialog UI library ("HwCloud" dialogs, HMS/upsdk update screens; not served):
// each field points at the app's own resource of the same name (stubs/res/values/hwcloud_dialog.xml, stubs/res/layout, stubs/res/anim).
package app.dialog.res;

import com.melnetro.worldtalk.huawei.R;

/**
 * Groups resource identifiers by kind in nested classes (styleable, style, string, layout, id,
 * drawable, dimen, color, attr, anim), and every field takes its value from the field of the same
 * name in the app's R class, so any code that reads these constants gets the app's own resources
 * rather than identifiers of its own.
 */
public final class ResourceIds {
    public static final class styleable {
        /**
         * This field refers to the same array object as R.styleable.HwCloudAlertDialog, not a
         * copy. The index constants below are positions within that array, so they only match a
         * TypedArray obtained with this exact array.
         */
        public static final int[] HwCloudAlertDialog = R.styleable.HwCloudAlertDialog;
        public static final int HwCloudAlertDialog_buttonIconDimen = R.styleable.HwCloudAlertDialog_buttonIconDimen;
        public static final int HwCloudAlertDialog_buttonPanelSideLayout = R.styleable.HwCloudAlertDialog_buttonPanelSideLayout;
        public static final int HwCloudAlertDialog_layout = R.styleable.HwCloudAlertDialog_layout;
        public static final int HwCloudAlertDialog_listItemLayout = R.styleable.HwCloudAlertDialog_listItemLayout;
        public static final int HwCloudAlertDialog_listLayout = R.styleable.HwCloudAlertDialog_listLayout;
        public static final int HwCloudAlertDialog_multiChoiceItemLayout = R.styleable.HwCloudAlertDialog_multiChoiceItemLayout;
        public static final int HwCloudAlertDialog_showTitle = R.styleable.HwCloudAlertDialog_showTitle;
        public static final int HwCloudAlertDialog_singleChoiceItemLayout = R.styleable.HwCloudAlertDialog_singleChoiceItemLayout;
        public static final int[] HwCloudButtonBarLayout = R.styleable.HwCloudButtonBarLayout;
        public static final int HwCloudButtonBarLayout_allowStacking = R.styleable.HwCloudButtonBarLayout_allowStacking;
        public static final int[] HwCloudRecycleListView = R.styleable.HwCloudRecycleListView;
        public static final int HwCloudRecycleListView_paddingBottomNoButtons = R.styleable.HwCloudRecycleListView_paddingBottomNoButtons;
        public static final int HwCloudRecycleListView_paddingTopNoTitle = R.styleable.HwCloudRecycleListView_paddingTopNoTitle;
    }
    public static final class style {
        public static final int Base_Translucent = R.style.Base_Translucent;
        public static final int HwCloudAlertDialog = R.style.HwCloudAlertDialog;
        public static final int HwCloudAlertDialogButton = R.style.HwCloudAlertDialogButton;
        public static final int HwCloudAlertDialogMessage = R.style.HwCloudAlertDialogMessage;
        public static final int HwCloudAlertDialogSubTitle = R.style.HwCloudAlertDialogSubTitle;
        public static final int HwCloudAlertDialogTitle = R.style.HwCloudAlertDialogTitle;
        public static final int HwCloudDialogButtonStyle = R.style.HwCloudDialogButtonStyle;
        public static final int HwCloudDialogWindowAnim = R.style.HwCloudDialogWindowAnim;
        public static final int HwCloudListView = R.style.HwCloudListView;
        public static final int upsdkDlDialog = R.style.upsdkDlDialog;
    }
    public static final class string {
        public static final int ag_sdk_cbg_root = R.string.ag_sdk_cbg_root;
        public static final int app_name = R.string.app_name;
        public static final int hms_abort = R.string.hms_abort;
        public static final int hms_abort_message = R.string.hms_abort_message;
        public static final int hms_apk_not_installed_hints = R.string.hms_apk_not_installed_hints;
        public static final int hms_base_google = R.string.hms_base_google;
        public static final int hms_base_vmall = R.string.hms_base_vmall;
        public static final int hms_bindfaildlg_message = R.string.hms_bindfaildlg_message;
        public static final int hms_bindfaildlg_title = R.string.hms_bindfaildlg_title;
        public static final int hms_cancel = R.string.hms_cancel;
        public static final int hms_cancel_after_cancel = R.string.hms_cancel_after_cancel;
        public static final int hms_cancel_install_message = R.string.hms_cancel_install_message;
        public static final int hms_check_failure = R.string.hms_check_failure;
        public static final int hms_check_no_update = R.string.hms_check_no_update;
        public static final int hms_checking = R.string.hms_checking;
        public static final int hms_confirm = R.string.hms_confirm;
        public static final int hms_download_failure = R.string.hms_download_failure;
        public static final int hms_download_no_space = R.string.hms_download_no_space;
        public static final int hms_download_retry = R.string.hms_download_retry;
        public static final int hms_downloading = R.string.hms_downloading;
        public static final int hms_downloading_loading = R.string.hms_downloading_loading;
        public static final int hms_downloading_new = R.string.hms_downloading_new;
        public static final int hms_gamebox_name = R.string.hms_gamebox_name;
        public static final int hms_install = R.string.hms_install;
        public static final int hms_install_after_cancel = R.string.hms_install_after_cancel;
        public static final int hms_install_confirm_message = R.string.hms_install_confirm_message;
        public static final int hms_install_message = R.string.hms_install_message;
        public static final int hms_is_spoof = R.string.hms_is_spoof;
        public static final int hms_retry = R.string.hms_retry;
        public static final int hms_spoof_hints = R.string.hms_spoof_hints;
        public static final int hms_update = R.string.hms_update;
        public static final int hms_update_continue = R.string.hms_update_continue;
        public static final int hms_update_message = R.string.hms_update_message;
        public static final int hms_update_message_new = R.string.hms_update_message_new;
        public static final int hms_update_nettype = R.string.hms_update_nettype;
        public static final int hms_update_title = R.string.hms_update_title;
        public static final int hms_update_title_new = R.string.hms_update_title_new;
        public static final int upsdk_app_dl_installing = R.string.upsdk_app_dl_installing;
        public static final int upsdk_app_download_info_new = R.string.upsdk_app_download_info_new;
        public static final int upsdk_app_download_installing = R.string.upsdk_app_download_installing;
        public static final int upsdk_app_size = R.string.upsdk_app_size;
        public static final int upsdk_app_version = R.string.upsdk_app_version;
        public static final int upsdk_appstore_install = R.string.upsdk_appstore_install;
        public static final int upsdk_cancel = R.string.upsdk_cancel;
        public static final int upsdk_checking_update_prompt = R.string.upsdk_checking_update_prompt;
        public static final int upsdk_choice_update = R.string.upsdk_choice_update;
        public static final int upsdk_connect_server_fail_prompt_toast = R.string.upsdk_connect_server_fail_prompt_toast;
        public static final int upsdk_detail = R.string.upsdk_detail;
        public static final int upsdk_getting_message_fail_prompt_toast = R.string.upsdk_getting_message_fail_prompt_toast;
        public static final int upsdk_install = R.string.upsdk_install;
        public static final int upsdk_mobile_dld_warn = R.string.upsdk_mobile_dld_warn;
        public static final int upsdk_no_available_network_prompt_toast = R.string.upsdk_no_available_network_prompt_toast;
        public static final int upsdk_ota_app_name = R.string.upsdk_ota_app_name;
        public static final int upsdk_ota_cancel = R.string.upsdk_ota_cancel;
        public static final int upsdk_ota_force_cancel_new = R.string.upsdk_ota_force_cancel_new;
        public static final int upsdk_ota_notify_updatebtn = R.string.upsdk_ota_notify_updatebtn;
        public static final int upsdk_ota_title = R.string.upsdk_ota_title;
        public static final int upsdk_storage_utils = R.string.upsdk_storage_utils;
        public static final int upsdk_store_url = R.string.upsdk_store_url;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = R.string.upsdk_third_app_dl_cancel_download_prompt_ex;
        public static final int upsdk_third_app_dl_install_failed = R.string.upsdk_third_app_dl_install_failed;
        public static final int upsdk_third_app_dl_sure_cancel_download = R.string.upsdk_third_app_dl_sure_cancel_download;
        public static final int upsdk_update_check_no_new_version = R.string.upsdk_update_check_no_new_version;
        public static final int upsdk_updating = R.string.upsdk_updating;
    }
    public static final class layout {
        public static final int activity_endisable_service = R.layout.activity_endisable_service;
        public static final int hms_download_progress = R.layout.hms_download_progress;
        public static final int hw_cloud_alert_dialog_button_bar_material = R.layout.hw_cloud_alert_dialog_button_bar_material;
        public static final int hw_cloud_alert_dialog_material = R.layout.hw_cloud_alert_dialog_material;
        public static final int hw_cloud_alert_dialog_title_material = R.layout.hw_cloud_alert_dialog_title_material;
        public static final int hw_cloud_select_dialog_item_material = R.layout.hw_cloud_select_dialog_item_material;
        public static final int hw_cloud_select_dialog_material = R.layout.hw_cloud_select_dialog_material;
        public static final int hw_cloud_select_dialog_multichoice_material = R.layout.hw_cloud_select_dialog_multichoice_material;
        public static final int hw_cloud_select_dialog_singlechoice_material = R.layout.hw_cloud_select_dialog_singlechoice_material;
        public static final int upsdk_app_dl_progress_dialog = R.layout.upsdk_app_dl_progress_dialog;
        public static final int upsdk_ota_update_view = R.layout.upsdk_ota_update_view;
    }
    public static final class id {
        public static final int action = R.id.action;
        public static final int alertTitle = R.id.alertTitle;
        public static final int allsize_textview = R.id.allsize_textview;
        public static final int appsize_textview = R.id.appsize_textview;
        public static final int buttonPanel = R.id.buttonPanel;
        public static final int button_container = R.id.button_container;
        public static final int cancel_bg = R.id.cancel_bg;
        public static final int cancel_imageview = R.id.cancel_imageview;
        public static final int contentPanel = R.id.contentPanel;
        public static final int content_layout = R.id.content_layout;
        public static final int content_textview = R.id.content_textview;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int divider = R.id.divider;
        public static final int download_info_progress = R.id.download_info_progress;
        public static final int enable_service_text = R.id.enable_service_text;
        public static final int hms_message_text = R.id.hms_message_text;
        public static final int hms_progress_bar = R.id.hms_progress_bar;
        public static final int hms_progress_text = R.id.hms_progress_text;
        public static final int name_layout = R.id.name_layout;
        public static final int name_textview = R.id.name_textview;
        public static final int parentPanel = R.id.parentPanel;
        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
        public static final int scrollView = R.id.scrollView;
        public static final int scroll_layout = R.id.scroll_layout;
        public static final int select_dialog_listview = R.id.select_dialog_listview;
        public static final int size_layout = R.id.size_layout;
        public static final int spacer = R.id.spacer;
        public static final int subTitle = R.id.subTitle;
        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
        public static final int third_app_dl_progress_text = R.id.third_app_dl_progress_text;
        public static final int third_app_dl_progressbar = R.id.third_app_dl_progressbar;
        public static final int third_app_warn_text = R.id.third_app_warn_text;
        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
        public static final int title_template = R.id.title_template;
        public static final int topPanel = R.id.topPanel;
        public static final int version_layout = R.id.version_layout;
        public static final int version_textview = R.id.version_textview;
    }
    public static final class drawable {
        public static final int dialog_insert_bg = R.drawable.dialog_insert_bg;
        public static final int dialog_origin_shape = R.drawable.dialog_origin_shape;
        public static final int hms_core_icon = R.drawable.hms_core_icon;
        public static final int hw_cloud_dialog_bg = R.drawable.hw_cloud_dialog_bg;
        public static final int hw_cloud_dialog_button_bg = R.drawable.hw_cloud_dialog_button_bg;
        public static final int hw_cloud_dialog_button_bg_blue = R.drawable.hw_cloud_dialog_button_bg_blue;
        public static final int hw_cloud_dialog_button_bg_without_insert = R.drawable.hw_cloud_dialog_button_bg_without_insert;
        public static final int hw_cloud_dialog_button_bg_without_insert_blue = R.drawable.hw_cloud_dialog_button_bg_without_insert_blue;
        public static final int hw_cloud_dialog_button_normal = R.drawable.hw_cloud_dialog_button_normal;
        public static final int hw_cloud_dialog_button_normal_blue = R.drawable.hw_cloud_dialog_button_normal_blue;
        public static final int hw_cloud_dialog_button_pressed = R.drawable.hw_cloud_dialog_button_pressed;
        public static final int hw_cloud_dialog_button_pressed_blue = R.drawable.hw_cloud_dialog_button_pressed_blue;
        public static final int hw_cloud_dialog_divider = R.drawable.hw_cloud_dialog_divider;
        public static final int hw_cloud_dialog_insert = R.drawable.hw_cloud_dialog_insert;
        public static final int upsdk_btn_emphasis_normal_layer = R.drawable.upsdk_btn_emphasis_normal_layer;
        public static final int upsdk_cancel_bg = R.drawable.upsdk_cancel_bg;
        public static final int upsdk_cancel_normal = R.drawable.upsdk_cancel_normal;
        public static final int upsdk_cancel_pressed_bg = R.drawable.upsdk_cancel_pressed_bg;
        public static final int upsdk_third_download_bg = R.drawable.upsdk_third_download_bg;
        public static final int upsdk_update_all_button = R.drawable.upsdk_update_all_button;
    }
    public static final class dimen {
        public static final int hw_cloud_alert_dialog_button_dimen = R.dimen.hw_cloud_alert_dialog_button_dimen;
        public static final int hw_cloud_dialog_button_corner_radius = R.dimen.hw_cloud_dialog_button_corner_radius;
        public static final int hw_cloud_dialog_button_divider_height = R.dimen.hw_cloud_dialog_button_divider_height;
        public static final int hw_cloud_dialog_button_divider_width = R.dimen.hw_cloud_dialog_button_divider_width;
        public static final int hw_cloud_dialog_button_horizontal_divider_strong_width = R.dimen.hw_cloud_dialog_button_horizontal_divider_strong_width;
        public static final int hw_cloud_dialog_button_insert_dimen = R.dimen.hw_cloud_dialog_button_insert_dimen;
        public static final int hw_cloud_dialog_button_margin = R.dimen.hw_cloud_dialog_button_margin;
        public static final int hw_cloud_dialog_button_padding_dimen = R.dimen.hw_cloud_dialog_button_padding_dimen;
        public static final int hw_cloud_dialog_button_space_min = R.dimen.hw_cloud_dialog_button_space_min;
        public static final int hw_cloud_dialog_button_text_size = R.dimen.hw_cloud_dialog_button_text_size;
        public static final int hw_cloud_dialog_button_vertical_divider_bottom_height = R.dimen.hw_cloud_dialog_button_vertical_divider_bottom_height;
        public static final int hw_cloud_dialog_button_vertical_divider_height = R.dimen.hw_cloud_dialog_button_vertical_divider_height;
        public static final int hw_cloud_dialog_corner_radius = R.dimen.hw_cloud_dialog_corner_radius;
        public static final int hw_cloud_dialog_item_text_size = R.dimen.hw_cloud_dialog_item_text_size;
        public static final int hw_cloud_dialog_margin_bottom = R.dimen.hw_cloud_dialog_margin_bottom;
        public static final int hw_cloud_dialog_margin_end = R.dimen.hw_cloud_dialog_margin_end;
        public static final int hw_cloud_dialog_margin_start = R.dimen.hw_cloud_dialog_margin_start;
        public static final int hw_cloud_dialog_min_button_text_size = R.dimen.hw_cloud_dialog_min_button_text_size;
        public static final int hw_cloud_dialog_msg_text_size = R.dimen.hw_cloud_dialog_msg_text_size;
        public static final int hw_cloud_dialog_preferred_padding = R.dimen.hw_cloud_dialog_preferred_padding;
        public static final int hw_cloud_dialog_space_dimen = R.dimen.hw_cloud_dialog_space_dimen;
        public static final int hw_cloud_dialog_subtitle_text_size = R.dimen.hw_cloud_dialog_subtitle_text_size;
        public static final int hw_cloud_dialog_title_bottom_padding = R.dimen.hw_cloud_dialog_title_bottom_padding;
        public static final int hw_cloud_dialog_title_layout_max_height = R.dimen.hw_cloud_dialog_title_layout_max_height;
        public static final int hw_cloud_dialog_title_layout_min_height = R.dimen.hw_cloud_dialog_title_layout_min_height;
        public static final int hw_cloud_dialog_title_left_padding = R.dimen.hw_cloud_dialog_title_left_padding;
        public static final int hw_cloud_dialog_title_right_padding = R.dimen.hw_cloud_dialog_title_right_padding;
        public static final int hw_cloud_dialog_title_text_size = R.dimen.hw_cloud_dialog_title_text_size;
        public static final int hw_cloud_dialog_title_top_padding = R.dimen.hw_cloud_dialog_title_top_padding;
        public static final int hw_cloud_list_padding_bottom_no_buttons = R.dimen.hw_cloud_list_padding_bottom_no_buttons;
        public static final int hw_cloud_list_padding_top_no_title = R.dimen.hw_cloud_list_padding_top_no_title;
        public static final int hw_cloud_list_preferred_item_padding_left = R.dimen.hw_cloud_list_preferred_item_padding_left;
        public static final int hw_cloud_list_preferred_item_padding_right = R.dimen.hw_cloud_list_preferred_item_padding_right;
        public static final int hw_cloud_listpreferred_item_height_small = R.dimen.hw_cloud_listpreferred_item_height_small;
        public static final int hw_cloud_select_dialog_padding_start_material = R.dimen.hw_cloud_select_dialog_padding_start_material;
        public static final int upsdk_margin_l = R.dimen.upsdk_margin_l;
        public static final int upsdk_margin_m = R.dimen.upsdk_margin_m;
        public static final int upsdk_margin_xs = R.dimen.upsdk_margin_xs;
        public static final int upsdk_master_body_2 = R.dimen.upsdk_master_body_2;
        public static final int upsdk_master_subtitle = R.dimen.upsdk_master_subtitle;
    }
    public static final class color {
        public static final int emui_color_gray_1 = R.color.emui_color_gray_1;
        public static final int emui_color_gray_10 = R.color.emui_color_gray_10;
        public static final int emui_color_gray_7 = R.color.emui_color_gray_7;
        public static final int hw_cloud_dialog_bg = R.color.hw_cloud_dialog_bg;
        public static final int hw_cloud_dialog_button_error = R.color.hw_cloud_dialog_button_error;
        public static final int hw_cloud_dialog_button_normal = R.color.hw_cloud_dialog_button_normal;
        public static final int hw_cloud_dialog_button_pressed = R.color.hw_cloud_dialog_button_pressed;
        public static final int hw_cloud_dialog_button_strong = R.color.hw_cloud_dialog_button_strong;
        public static final int hw_cloud_dialog_button_strong_text_color = R.color.hw_cloud_dialog_button_strong_text_color;
        public static final int hw_cloud_dialog_button_text_color = R.color.hw_cloud_dialog_button_text_color;
        public static final int hw_cloud_dialog_list_divider = R.color.hw_cloud_dialog_list_divider;
        public static final int hw_cloud_dialog_msg = R.color.hw_cloud_dialog_msg;
        public static final int hw_cloud_dialog_subtitle_text_color = R.color.hw_cloud_dialog_subtitle_text_color;
        public static final int hw_cloud_dialog_title_text_color = R.color.hw_cloud_dialog_title_text_color;
        public static final int upsdk_blue_text_007dff = R.color.upsdk_blue_text_007dff;
        public static final int upsdk_category_button_select_pressed = R.color.upsdk_category_button_select_pressed;
        public static final int upsdk_color_gray_1 = R.color.upsdk_color_gray_1;
        public static final int upsdk_color_gray_10 = R.color.upsdk_color_gray_10;
        public static final int upsdk_color_gray_7 = R.color.upsdk_color_gray_7;
        public static final int upsdk_white = R.color.upsdk_white;
    }
    public static final class attr {
        public static final int HwCloudAlertDialogStyle = R.attr.HwCloudAlertDialogStyle;
        public static final int allowStacking = R.attr.allowStacking;
        public static final int buttonIconDimen = R.attr.buttonIconDimen;
        public static final int buttonPanelSideLayout = R.attr.buttonPanelSideLayout;
        public static final int layout = R.attr.layout;
        public static final int listItemLayout = R.attr.listItemLayout;
        public static final int listLayout = R.attr.listLayout;
        public static final int multiChoiceItemLayout = R.attr.multiChoiceItemLayout;
        public static final int paddingBottomNoButtons = R.attr.paddingBottomNoButtons;
        public static final int paddingTopNoTitle = R.attr.paddingTopNoTitle;
        public static final int showTitle = R.attr.showTitle;
        public static final int singleChoiceItemLayout = R.attr.singleChoiceItemLayout;
    }
    public static final class anim {
        public static final int hw_cloud_dialog_in = R.anim.hw_cloud_dialog_in;
        public static final int hw_cloud_dialog_out = R.anim.hw_cloud_dialog_out;
    }
}
