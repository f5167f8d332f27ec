package com.weltalor.la;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int background = 0x7f05001d;

    public static int background_dark = 0x7f05001e;

    public static int black = 0x7f050023;

    public static int error = 0x7f05005c;

    public static int error_container = 0x7f05005f;

    public static int gradient_end = 0x7f050062;

    public static int gradient_start = 0x7f050063;

    public static int info = 0x7f050066;

    public static int my_theme_violet = 0x7f0502f5;

    public static int on_background = 0x7f0502f8;

    public static int on_background_dark = 0x7f0502f9;

    public static int on_error = 0x7f0502fa;

    public static int on_error_container = 0x7f0502fb;

    public static int on_primary = 0x7f0502fc;

    public static int on_primary_container = 0x7f0502fd;

    public static int on_primary_container_dark = 0x7f0502fe;

    public static int on_primary_dark = 0x7f0502ff;

    public static int on_secondary = 0x7f050300;

    public static int on_secondary_container = 0x7f050301;

    public static int on_secondary_container_dark = 0x7f050302;

    public static int on_secondary_dark = 0x7f050303;

    public static int on_surface = 0x7f050304;

    public static int on_surface_dark = 0x7f050305;

    public static int on_surface_variant = 0x7f050306;

    public static int on_surface_variant_dark = 0x7f050307;

    public static int on_tertiary = 0x7f050308;

    public static int on_tertiary_container = 0x7f050309;

    public static int on_tertiary_container_dark = 0x7f05030a;

    public static int on_tertiary_dark = 0x7f05030b;

    public static int outline = 0x7f05030c;

    public static int outline_dark = 0x7f05030d;

    public static int outline_variant = 0x7f05030e;

    public static int outline_variant_dark = 0x7f05030f;

    public static int primary = 0x7f050310;

    public static int primary_container = 0x7f050311;

    public static int primary_container_dark = 0x7f050312;

    public static int primary_dark = 0x7f050313;

    public static int secondary = 0x7f05031e;

    public static int secondary_container = 0x7f05031f;

    public static int secondary_container_dark = 0x7f050320;

    public static int secondary_dark = 0x7f050321;

    public static int success = 0x7f050326;

    public static int surface = 0x7f050327;

    public static int surface_dark = 0x7f050328;

    public static int surface_variant = 0x7f050329;

    public static int surface_variant_dark = 0x7f05032a;

    public static int tertiary = 0x7f050331;

    public static int tertiary_container = 0x7f050332;

    public static int tertiary_container_dark = 0x7f050333;

    public static int tertiary_dark = 0x7f050334;

    public static int transparent = 0x7f050337;

    public static int warning = 0x7f050338;

    public static int white = 0x7f050339;

    public static int white_50_opacity = 0x7f05033a;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_corner_radius = 0x7f060052;

    public static int card_corner_radius = 0x7f060053;

    public static int card_elevation = 0x7f060054;

    public static int card_elevation_raised = 0x7f060055;

    public static int content_padding = 0x7f060061;

    public static int icon_size_large = 0x7f06009f;

    public static int icon_size_medium = 0x7f0600a0;

    public static int icon_size_small = 0x7f0600a1;

    public static int item_margin = 0x7f0600a2;

    public static int screen_margin = 0x7f060324;

    public static int spacing_lg = 0x7f060326;

    public static int spacing_md = 0x7f060327;

    public static int spacing_sm = 0x7f060328;

    public static int spacing_xl = 0x7f060329;

    public static int spacing_xs = 0x7f06032a;

    public static int tab_height = 0x7f06032b;

    public static int tab_width = 0x7f06032c;

    public static int text_size_body = 0x7f06032d;

    public static int text_size_caption = 0x7f06032e;

    public static int text_size_large_title = 0x7f06032f;

    public static int text_size_subtitle = 0x7f060330;

    public static int text_size_title = 0x7f060331;

    public static int toolbar_height = 0x7f060332;
  }

  public static final class drawable {
    private drawable() {}

    public static int aa51 = 0x7f070029;

    public static int aa52 = 0x7f07002a;

    public static int aa53 = 0x7f07002b;

    public static int aa61 = 0x7f07002c;

    public static int aa62 = 0x7f07002d;

    public static int aa63 = 0x7f07002e;

    public static int aa71 = 0x7f07002f;

    public static int aa72 = 0x7f070030;

    public static int aa73 = 0x7f070031;

    public static int aa74 = 0x7f070032;

    public static int android_auto_icon = 0x7f070082;

    public static int card_shadow = 0x7f07008d;

    public static int elegant_nav_button = 0x7f070093;

    public static int gradient_background = 0x7f070094;

    public static int ic_arrow_left_elegant = 0x7f070096;

    public static int ic_arrow_right_elegant = 0x7f070097;

    public static int ic_launcher_background = 0x7f0700a1;

    public static int ic_launcher_foreground = 0x7f0700a2;

    public static int modern_button_background = 0x7f0700c1;

    public static int modern_card_background = 0x7f0700c2;

    public static int outlined_button_background = 0x7f0700f6;

    public static int tab_indicator = 0x7f0700f7;

    public static int tab_indicator_default = 0x7f0700f8;

    public static int tab_indicator_selected = 0x7f0700f9;
  }

  public static final class id {
    private id() {}

    public static int action_global_appsDownloadManagerFragment = 0x7f08003e;

    public static int action_global_appsPermissionManagerFragment = 0x7f08003f;

    public static int action_global_homeFragment = 0x7f080040;

    public static int action_global_instructionFragment = 0x7f080041;

    public static int action_global_settingsFragment = 0x7f080042;

    public static int action_global_videoFragment = 0x7f080043;

    public static int app_name = 0x7f080058;

    public static int app_status = 0x7f080059;

    public static int appsDownloadManagerFragment = 0x7f08005a;

    public static int appsPermissionsManagerFragment = 0x7f08005b;

    public static int apps_recycler_view = 0x7f08005c;

    public static int buttonContainer = 0x7f080071;

    public static int drawer_layout = 0x7f0800b5;

    public static int fullscreen_video_container = 0x7f0800d9;

    public static int get_app_button = 0x7f0800da;

    public static int homeFragment = 0x7f0800e8;

    public static int imageDescription = 0x7f0800f2;

    public static int instructionFragment = 0x7f0800f7;

    public static int instructionImage = 0x7f0800f8;

    public static int instructionText = 0x7f0800f9;

    public static int instruction_text = 0x7f0800fa;

    public static int languageChinese = 0x7f080102;

    public static int languageEnglish = 0x7f080103;

    public static int languagePortuguese = 0x7f080104;

    public static int languageRussian = 0x7f080105;

    public static int languageSelector = 0x7f080106;

    public static int languageSpanish = 0x7f080107;

    public static int languageSystem = 0x7f080108;

    public static int leftArrow = 0x7f08010b;

    public static int linear_video = 0x7f080111;

    public static int menu_item_android_auto_developer_mode = 0x7f080130;

    public static int menu_item_android_auto_enable_manual_battery = 0x7f080131;

    public static int menu_item_android_auto_independent_sources = 0x7f080132;

    public static int menu_item_apps_manager_gbox = 0x7f080133;

    public static int menu_item_apps_manager_google_apps = 0x7f080134;

    public static int menu_item_apps_manager_microg = 0x7f080135;

    public static int menu_item_check_google_apps_rights = 0x7f080136;

    public static int menu_item_special_home = 0x7f080137;

    public static int nav_graph = 0x7f08015b;

    public static int nav_host_fragment = 0x7f08015c;

    public static int nav_view = 0x7f08015e;

    public static int nestedScrollView = 0x7f080166;

    public static int nextButton = 0x7f08016a;

    public static int pageIndicator = 0x7f080188;

    public static int pageNumber = 0x7f080189;

    public static int prevButton = 0x7f080198;

    public static int results_fragment = 0x7f08019f;

    public static int rightArrow = 0x7f0801a2;

    public static int settingsFragment = 0x7f0801c0;

    public static int settings_button = 0x7f0801c1;

    public static int settings_fragment = 0x7f0801c2;

    public static int status_button = 0x7f0801e6;

    public static int stepCounter = 0x7f0801e7;

    public static int stepTitle = 0x7f0801e8;

    public static int themeDark = 0x7f08020c;

    public static int themeLight = 0x7f08020d;

    public static int themeSelector = 0x7f08020e;

    public static int themeSystem = 0x7f08020f;

    public static int toolbar = 0x7f080215;

    public static int videoFragment = 0x7f08022b;

    public static int videoView = 0x7f08022c;

    public static int video_fragment = 0x7f08022d;

    public static int viewPager = 0x7f08022e;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0b001c;

    public static int fragment_apps_manager = 0x7f0b002d;

    public static int fragment_instruction = 0x7f0b002e;

    public static int fragment_settings = 0x7f0b002f;

    public static int home_fragment = 0x7f0b0030;

    public static int item_app_permissions_status = 0x7f0b0033;

    public static int item_app_status = 0x7f0b0034;

    public static int item_instruction_image = 0x7f0b0035;

    public static int video_fragment = 0x7f0b0073;
  }

  public static final class menu {
    private menu() {}

    public static int drawer_menu = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static int all_permissions_granted = 0x7f11001b;

    public static int all_permissions_granted_dialog = 0x7f11001c;

    public static int android_auto_helper = 0x7f11001d;

    public static int app_installed = 0x7f11001f;

    public static int app_name = 0x7f110020;

    public static int app_not_found = 0x7f110021;

    public static int app_not_installed = 0x7f110022;

    public static int button_back = 0x7f11002a;

    public static int button_cancel = 0x7f11002b;

    public static int button_download = 0x7f11002c;

    public static int button_hooray = 0x7f11002d;

    public static int button_next = 0x7f11002e;

    public static int button_no = 0x7f11002f;

    public static int button_ok = 0x7f110030;

    public static int button_open = 0x7f110031;

    public static int button_settings = 0x7f110032;

    public static int button_to_permissions = 0x7f110033;

    public static int connection_check = 0x7f11003f;

    public static int connection_check_description = 0x7f110040;

    public static int connection_check_title = 0x7f110041;

    public static int download_apps_label = 0x7f110042;

    public static int home_description = 0x7f110049;

    public static int home_title = 0x7f11004a;

    public static int installation_error = 0x7f11004c;

    public static int instruction_label = 0x7f11004d;

    public static int items_per_page_title = 0x7f11004f;

    public static int language_chinese = 0x7f110050;

    public static int language_english = 0x7f110051;

    public static int language_portuguese = 0x7f110052;

    public static int language_russian = 0x7f110053;

    public static int language_spanish = 0x7f110054;

    public static int language_system = 0x7f110055;

    public static int language_title = 0x7f110056;

    public static int main_label = 0x7f110067;

    public static int need_prev_app = 0x7f1100be;

    public static int non_huawei_warning = 0x7f1100bf;

    public static int notifications_title = 0x7f1100c0;

    public static int page_number_text = 0x7f1100c1;

    public static int permission_group_activity = 0x7f1100c7;

    public static int permission_group_calendar = 0x7f1100c8;

    public static int permission_group_call_log = 0x7f1100c9;

    public static int permission_group_camera = 0x7f1100ca;

    public static int permission_group_contacts = 0x7f1100cb;

    public static int permission_group_location = 0x7f1100cc;

    public static int permission_group_location_background = 0x7f1100cd;

    public static int permission_group_microphone = 0x7f1100ce;

    public static int permission_group_nearby = 0x7f1100cf;

    public static int permission_group_phone = 0x7f1100d0;

    public static int permission_group_sms = 0x7f1100d1;

    public static int permission_group_storage = 0x7f1100d2;

    public static int permissions_label = 0x7f1100d3;

    public static int permissions_required = 0x7f1100d4;

    public static int permissions_required_dialog = 0x7f1100d5;

    public static int results = 0x7f1100d6;

    public static int results_description = 0x7f1100d7;

    public static int results_title = 0x7f1100d8;

    public static int settings_label = 0x7f1100dd;

    public static int settings_menu_title = 0x7f1100de;

    public static int settings_open_error = 0x7f1100df;

    public static int settings_title = 0x7f1100e0;

    public static int step1_instruction = 0x7f1100e4;

    public static int step1_microg_title = 0x7f1100e5;

    public static int step2_gbox_title = 0x7f1100e6;

    public static int step2_instruction = 0x7f1100e7;

    public static int step3_google_apps_title = 0x7f1100e8;

    public static int step3_instruction = 0x7f1100e9;

    public static int step4_instruction = 0x7f1100ea;

    public static int step4_permissions_title = 0x7f1100eb;

    public static int step5_battery_title = 0x7f1100ec;

    public static int step5_instruction = 0x7f1100ed;

    public static int step5_item1 = 0x7f1100ee;

    public static int step5_item2 = 0x7f1100ef;

    public static int step5_item3 = 0x7f1100f0;

    public static int step5_item4 = 0x7f1100f1;

    public static int step6_developer_mode_title = 0x7f1100f2;

    public static int step6_instruction = 0x7f1100f3;

    public static int step6_item1 = 0x7f1100f4;

    public static int step6_item2 = 0x7f1100f5;

    public static int step6_item3 = 0x7f1100f6;

    public static int step7_instruction = 0x7f1100f7;

    public static int step7_item1 = 0x7f1100f8;

    public static int step7_item2 = 0x7f1100f9;

    public static int step7_item3 = 0x7f1100fa;

    public static int step7_unknown_sources_title = 0x7f1100fb;

    public static int theme_dark = 0x7f1100fc;

    public static int theme_light = 0x7f1100fd;

    public static int theme_system = 0x7f1100fe;

    public static int theme_title = 0x7f1100ff;

    public static int video_id = 0x7f110100;

    public static int video_menu_title = 0x7f110101;

    public static int video_title = 0x7f110102;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_AAHelper = 0x7f12004b;

    public static int CustomTabLayout = 0x7f120123;

    public static int ElegantNavButton = 0x7f120124;

    public static int ModernBody = 0x7f120139;

    public static int ModernButton = 0x7f12013a;

    public static int ModernCard = 0x7f12013b;

    public static int ModernOutlinedButton = 0x7f12013c;

    public static int ModernSubtitle = 0x7f12013d;

    public static int ModernTitle = 0x7f12013e;

    public static int ModernToolbar = 0x7f12013f;

    public static int ModernToolbarTitle = 0x7f120140;

    public static int Theme_AAHelper = 0x7f120216;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;
  }
}
