package cn.talnolor.imagecat;

public final class R {
  private R() {
  }
  public static final class anim {
    public static final int slide_in_right=0x7f0e0031;

    public static final int slide_out_left=0x7f0e0032;

    private anim() {
    }
  }

  public static final class color {
    public static final int black=0x7f050021;

    public static final int color_bottom_focused=0x7f05003b;

    public static final int color_bottom_un_focused=0x7f05003c;

    public static final int color_btn_logoff=0x7f05003d;

    public static final int grayBackground=0x7f050083;

    public static final int main_black=0x7f050086;

    public static final int main_gray=0x7f050087;

    public static final int main_red=0x7f050088;

    public static final int model1=0x7f0500ab;

    public static final int model10=0x7f0500ac;

    public static final int model11=0x7f0500ad;

    public static final int model12=0x7f0500ae;

    public static final int model13=0x7f0500af;

    public static final int model14=0x7f0500b0;

    public static final int model15=0x7f0500b1;

    public static final int model16=0x7f0500b2;

    public static final int model17=0x7f0500b3;

    public static final int model18=0x7f0500b4;

    public static final int model19=0x7f0500b5;

    public static final int model2=0x7f0500b6;

    public static final int model20=0x7f0500b7;

    public static final int model21=0x7f0500b8;

    public static final int model22=0x7f0500b9;

    public static final int model23=0x7f0500ba;

    public static final int model24=0x7f0500bb;

    public static final int model25=0x7f0500bc;

    public static final int model26=0x7f0500bd;

    public static final int model3=0x7f0500be;

    public static final int model4=0x7f0500bf;

    public static final int model5=0x7f0500c0;

    public static final int model6=0x7f0500c1;

    public static final int model7=0x7f0500c2;

    public static final int model9=0x7f0500c3;

    public static final int pay_black=0x7f0500fa;

    public static final int purple_200=0x7f050106;

    public static final int purple_500=0x7f050107;

    public static final int purple_700=0x7f050108;

    public static final int selector_appupdate_text_color=0x7f05013b;

    public static final int selector_compress_item_color=0x7f05013c;

    public static final int selector_feedback_submit_text_color=0x7f05013d;

    public static final int teal_200=0x7f050144;

    public static final int teal_700=0x7f050145;

    public static final int text_ai_item_bottom=0x7f050148;

    public static final int white=0x7f05014b;

    private color() {
    }
  }

  public static final class dimen {
    public static final int actionBarSize=0x7f060051;

    public static final int activity_horizontal_margin=0x7f060053;

    public static final int activity_vertical_margin=0x7f060054;

    public static final int dimen_1=0x7f060092;

    public static final int dimen_10=0x7f060093;

    public static final int dimen_100=0x7f060094;

    public static final int dimen_12=0x7f060095;

    public static final int dimen_15=0x7f060096;

    public static final int dimen_16=0x7f060097;

    public static final int dimen_2=0x7f060098;

    public static final int dimen_20=0x7f060099;

    public static final int dimen_200=0x7f06009a;

    public static final int dimen_25=0x7f06009b;

    public static final int dimen_3=0x7f06009c;

    public static final int dimen_30=0x7f06009d;

    public static final int dimen_35=0x7f06009e;

    public static final int dimen_40=0x7f06009f;

    public static final int dimen_45=0x7f0600a0;

    public static final int dimen_5=0x7f0600a1;

    public static final int dimen_50=0x7f0600a2;

    public static final int dimen_6=0x7f0600a3;

    public static final int dimen_7=0x7f0600a4;

    public static final int dimen_8=0x7f0600a5;

    public static final int dimen_80=0x7f0600a6;

    public static final int sp_10=0x7f0601c3;

    public static final int sp_100=0x7f0601c4;

    public static final int sp_12=0x7f0601c5;

    public static final int sp_13=0x7f0601c6;

    public static final int sp_14=0x7f0601c7;

    public static final int sp_15=0x7f0601c8;

    public static final int sp_16=0x7f0601c9;

    public static final int sp_17=0x7f0601ca;

    public static final int sp_18=0x7f0601cb;

    public static final int sp_19=0x7f0601cc;

    public static final int sp_20=0x7f0601cd;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int app_icon=0x7f070056;

    public static final int bg_bect_vipgood_bottom_title=0x7f070065;

    public static final int bg_compress_select=0x7f070066;

    public static final int bg_dialog_common=0x7f070067;

    public static final int bg_feedback_et=0x7f070068;

    public static final int bg_ll_fun=0x7f070069;

    public static final int bg_logout_btn=0x7f07006a;

    public static final int bg_main_top_btn=0x7f07006b;

    public static final int bg_oval_main=0x7f07006c;

    public static final int bg_oval_model24=0x7f07006d;

    public static final int bg_pay_btn=0x7f07006e;

    public static final int bg_pay_item=0x7f07006f;

    public static final int bg_pay_select=0x7f070070;

    public static final int bg_pay_unselect=0x7f070071;

    public static final int bg_rect_gray=0x7f070072;

    public static final int bg_rect_hair=0x7f070073;

    public static final int bg_rect_main=0x7f070074;

    public static final int bg_rect_model21=0x7f070075;

    public static final int bg_rect_model22=0x7f070076;

    public static final int bg_rect_old_young=0x7f070077;

    public static final int bg_rect_white=0x7f070078;

    public static final int bg_round_rect_primary=0x7f070079;

    public static final int bg_splash_window=0x7f07007a;

    public static final int bg_tip_nagative_btn=0x7f07007b;

    public static final int bg_tip_positive_btn=0x7f07007c;

    public static final int bg_tools=0x7f07007d;

    public static final int bg_vip_buy_btn=0x7f07007e;

    public static final int bg_vip_good=0x7f07007f;

    public static final int bg_vip_good_selected=0x7f070080;

    public static final int ic_launcher_background=0x7f070098;

    public static final int ic_launcher_foreground=0x7f070099;

    public static final int ll_draw_divider=0x7f0700a2;

    public static final int progress_update=0x7f0700c4;

    public static final int selector_app_update_btn=0x7f0700e6;

    public static final int selector_bottom_icon_tint=0x7f0700e7;

    public static final int selector_feedback_submit_btn=0x7f0700e8;

    public static final int shape_red_dot=0x7f0700e9;

    private drawable() {
    }
  }

  public static final class id {
    public static final int RView=0x7f08000a;

    public static final int appbar=0x7f080053;

    public static final int appbarLayout=0x7f080054;

    public static final int appbar_icon_back=0x7f080055;

    public static final int appbar_layout=0x7f080056;

    public static final int appbar_title=0x7f080057;

    public static final int bottom_ai=0x7f080077;

    public static final int bottom_main=0x7f080078;

    public static final int bottom_my=0x7f080079;

    public static final int bottom_seekbar=0x7f08007a;

    public static final int bottom_sheet=0x7f08007b;

    public static final int bottom_title=0x7f08007c;

    public static final int bottom_tool=0x7f08007d;

    public static final int bottom_viewpage=0x7f08007f;

    public static final int btn_agree=0x7f080081;

    public static final int btn_back=0x7f080082;

    public static final int btn_buy_vip=0x7f080083;

    public static final int btn_check_code=0x7f080084;

    public static final int btn_close=0x7f080085;

    public static final int btn_compare=0x7f080086;

    public static final int btn_copy_code=0x7f080087;

    public static final int btn_female=0x7f080088;

    public static final int btn_human_seg=0x7f080089;

    public static final int btn_ignore=0x7f08008a;

    public static final int btn_logoff=0x7f08008b;

    public static final int btn_logout=0x7f08008c;

    public static final int btn_male=0x7f08008d;

    public static final int btn_nagative=0x7f08008e;

    public static final int btn_not_agree=0x7f08008f;

    public static final int btn_object_seg=0x7f080090;

    public static final int btn_ok=0x7f080091;

    public static final int btn_old=0x7f080092;

    public static final int btn_pay=0x7f080093;

    public static final int btn_pay_ok=0x7f080094;

    public static final int btn_pick_bg_local=0x7f080095;

    public static final int btn_positive=0x7f080096;

    public static final int btn_reload=0x7f080097;

    public static final int btn_save=0x7f080098;

    public static final int btn_select_image=0x7f080099;

    public static final int btn_sms_login=0x7f08009a;

    public static final int btn_submit=0x7f08009b;

    public static final int btn_young=0x7f08009c;

    public static final int cb_agree_logoff_info=0x7f0800a4;

    public static final int cb_pay_type_zfb=0x7f0800a5;

    public static final int cdl_middle=0x7f0800a6;

    public static final int collapsingToolbarLayout=0x7f0800be;

    public static final int common_toolbar=0x7f0800c1;

    public static final int cropActionGroup=0x7f0800cb;

    public static final int cropImageView=0x7f0800cc;

    public static final int desc=0x7f0800dd;

    public static final int empty_view=0x7f0800f7;

    public static final int et_contact=0x7f080102;

    public static final int et_ques=0x7f080103;

    public static final int fl_set_bg=0x7f080114;

    public static final int fl_top=0x7f080115;

    public static final int fragment_container=0x7f08011b;

    public static final int gl_texture_view=0x7f080120;

    public static final int guideline1=0x7f080132;

    public static final int head_title=0x7f080133;

    public static final int id_tools_ai_anime=0x7f08013d;

    public static final int id_tools_compress=0x7f08013e;

    public static final int id_tools_contrast=0x7f08013f;

    public static final int id_tools_creation_video=0x7f080140;

    public static final int id_tools_crop_image=0x7f080141;

    public static final int id_tools_gender_trans=0x7f080142;

    public static final int id_tools_human_seg=0x7f080143;

    public static final int id_tools_image_enhance=0x7f080144;

    public static final int id_tools_object_seg=0x7f080145;

    public static final int id_tools_saturation=0x7f080146;

    public static final int id_tools_test=0x7f080147;

    public static final int id_tools_transform_hair=0x7f080148;

    public static final int id_tools_transform_old_young=0x7f080149;

    public static final int imageView=0x7f08014e;

    public static final int image_top=0x7f08014f;

    public static final int input_check_code=0x7f080153;

    public static final int input_login_phone=0x7f080154;

    public static final int iv_image=0x7f080159;

    public static final int iv_setting=0x7f08015a;

    public static final int iv_top=0x7f08015b;

    public static final int iv_top_image=0x7f08015c;

    public static final int iv_user_icon=0x7f08015d;

    public static final int layer1=0x7f080161;

    public static final int layer_vip=0x7f080162;

    public static final int layout_toolbar=0x7f080164;

    public static final int ll_bottom=0x7f08016d;

    public static final int login_fragment_container=0x7f08016e;

    public static final int main_rview=0x7f08016f;

    public static final int main_tool_view=0x7f080170;

    public static final int menu_database=0x7f080187;

    public static final int menu_my=0x7f080188;

    public static final int menu_shouye=0x7f080189;

    public static final int middle_title=0x7f08018c;

    public static final int nestedScrollView=0x7f0801b3;

    public static final int option_view=0x7f0801bf;

    public static final int progressBar=0x7f0801da;

    public static final int rView=0x7f0801f3;

    public static final int recyclerview=0x7f0801f8;

    public static final int rg_quality_option=0x7f0801fa;

    public static final int rg_resolution_option=0x7f0801fb;

    public static final int stickerLayout=0x7f08023f;

    public static final int sv_top=0x7f080245;

    public static final int tab_layout=0x7f080248;

    public static final int texture_view=0x7f08026a;

    public static final int title=0x7f08026c;

    public static final int title_compress_quality=0x7f08026e;

    public static final int title_compress_resolution=0x7f08026f;

    public static final int title_contact=0x7f080270;

    public static final int tool_grid_view=0x7f080273;

    public static final int toolbar=0x7f080274;

    public static final int top_toolbar=0x7f080277;

    public static final int tvRegisterPolicy=0x7f080281;

    public static final int tvUserPrivacyAgreement=0x7f080282;

    public static final int tv_add_cut_image=0x7f080283;

    public static final int tv_bottom=0x7f080284;

    public static final int tv_center=0x7f080285;

    public static final int tv_change_bg=0x7f080286;

    public static final int tv_compress_info=0x7f080287;

    public static final int tv_content=0x7f080288;

    public static final int tv_contrast=0x7f080289;

    public static final int tv_count=0x7f08028a;

    public static final int tv_crop_image=0x7f08028b;

    public static final int tv_error_tip=0x7f08028c;

    public static final int tv_fun_checkVersion=0x7f08028d;

    public static final int tv_fun_contact=0x7f08028e;

    public static final int tv_fun_privancy=0x7f08028f;

    public static final int tv_fun_suggestion=0x7f080290;

    public static final int tv_fun_user_agreement=0x7f080291;

    public static final int tv_fun_user_msg=0x7f080292;

    public static final int tv_fun_version=0x7f080293;

    public static final int tv_head=0x7f080294;

    public static final int tv_info=0x7f080295;

    public static final int tv_login_status=0x7f080296;

    public static final int tv_mid_tip=0x7f080297;

    public static final int tv_money=0x7f080298;

    public static final int tv_ques_title=0x7f080299;

    public static final int tv_saturation=0x7f08029a;

    public static final int tv_time=0x7f08029b;

    public static final int tv_tip=0x7f08029c;

    public static final int tv_top=0x7f08029d;

    public static final int tv_top_main_title=0x7f08029e;

    public static final int tv_top_second_title=0x7f08029f;

    public static final int tv_top_third_title=0x7f0802a0;

    public static final int tv_top_tip=0x7f0802a1;

    public static final int tv_user_action=0x7f0802a2;

    public static final int tv_user_name=0x7f0802a3;

    public static final int tv_vip_main_title=0x7f0802a4;

    public static final int tv_vip_second_title=0x7f0802a5;

    public static final int tv_vip_select_desc=0x7f0802a6;

    public static final int value_check_code=0x7f0802af;

    public static final int value_login_phone=0x7f0802b0;

    public static final int viewPayList=0x7f0802b4;

    public static final int view_pick_hair=0x7f0802b6;

    public static final int vipGoodHsv=0x7f0802ba;

    public static final int vipGoodListView=0x7f0802bb;

    public static final int webView=0x7f0802be;

    public static final int webview=0x7f0802bf;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_custom_web=0x7f0b001c;

    public static final int activity_login=0x7f0b001d;

    public static final int activity_main=0x7f0b001e;

    public static final int activity_start=0x7f0b0021;

    public static final int fragment_ai=0x7f0b0038;

    public static final int fragment_contact=0x7f0b0039;

    public static final int fragment_dialog_camera=0x7f0b003a;

    public static final int fragment_dialog_compress_image=0x7f0b003b;

    public static final int fragment_dialog_crop_image=0x7f0b003c;

    public static final int fragment_dialog_cut_image_for_human=0x7f0b003d;

    public static final int fragment_dialog_feedback=0x7f0b003e;

    public static final int fragment_dialog_filter_contrast=0x7f0b003f;

    public static final int fragment_dialog_filter_image=0x7f0b0040;

    public static final int fragment_dialog_filter_saturation=0x7f0b0041;

    public static final int fragment_dialog_gender_select=0x7f0b0042;

    public static final int fragment_dialog_hair_cut=0x7f0b0043;

    public static final int fragment_dialog_old_young=0x7f0b0044;

    public static final int fragment_dialog_pay_select=0x7f0b0045;

    public static final int fragment_dialog_payment=0x7f0b0046;

    public static final int fragment_dialog_start_member=0x7f0b0047;

    public static final int fragment_dialog_start_member_v1=0x7f0b0048;

    public static final int fragment_dialog_tip=0x7f0b0049;

    public static final int fragment_dialog_transform=0x7f0b004a;

    public static final int fragment_dialog_user_msg_list=0x7f0b004b;

    public static final int fragment_dialog_web=0x7f0b004c;

    public static final int fragment_main=0x7f0b004d;

    public static final int fragment_my=0x7f0b004f;

    public static final int fragment_sms_login=0x7f0b0051;

    public static final int fragment_toolbox=0x7f0b0052;

    public static final int fragment_upgrade_dialog=0x7f0b0053;

    public static final int fragment_user_detail=0x7f0b0054;

    public static final int fragment_user_logoff=0x7f0b0055;

    public static final int fragment_user_private=0x7f0b0056;

    public static final int layout_common_toolbar=0x7f0b0057;

    public static final int layout_toolbar=0x7f0b0058;

    public static final int view_compress_option=0x7f0b00ad;

    public static final int view_cut_image_fun=0x7f0b00ae;

    public static final int view_error_reload=0x7f0b00af;

    public static final int view_item_ai_main=0x7f0b00b0;

    public static final int view_item_tools=0x7f0b00b1;

    public static final int view_pick_bg=0x7f0b00b2;

    public static final int view_pick_hair=0x7f0b00b3;

    public static final int view_user_msg=0x7f0b00b4;

    public static final int view_vip_goods=0x7f0b00b5;

    private layout() {
    }
  }

  public static final class menu {
    public static final int menu_bottom=0x7f0c0001;

    private menu() {
    }
  }

  public static final class mipmap {
    public static final int add=0x7f0d0000;

    public static final int add_kt=0x7f0d0001;

    public static final int ai_1=0x7f0d0002;

    public static final int ai_2=0x7f0d0003;

    public static final int ai_3=0x7f0d0004;

    public static final int ai_4=0x7f0d0005;

    public static final int ai_5=0x7f0d0006;

    public static final int ai_6=0x7f0d0007;

    public static final int ai_cartoon=0x7f0d0008;

    public static final int ai_koutu=0x7f0d0009;

    public static final int back=0x7f0d000a;

    public static final int back_white=0x7f0d000b;

    public static final int bg_vip=0x7f0d000c;

    public static final int change_bg=0x7f0d000d;

    public static final int close=0x7f0d000e;

    public static final int close_white=0x7f0d000f;

    public static final int compare=0x7f0d0010;

    public static final int crop_16_9=0x7f0d0011;

    public static final int crop_1_1=0x7f0d0012;

    public static final int crop_3_4=0x7f0d0013;

    public static final int crop_4_3=0x7f0d0014;

    public static final int crop_9_16=0x7f0d0015;

    public static final int crop_free=0x7f0d0016;

    public static final int crop_full=0x7f0d0017;

    public static final int crop_image=0x7f0d0018;

    public static final int female=0x7f0d0019;

    public static final int forward=0x7f0d001a;

    public static final int fun_check_version=0x7f0d001b;

    public static final int fun_customer_service=0x7f0d001c;

    public static final int fun_message=0x7f0d001d;

    public static final int fun_privancy=0x7f0d001e;

    public static final int fun_suggestions=0x7f0d001f;

    public static final int fun_user_agreement=0x7f0d0020;

    public static final int fun_version=0x7f0d0021;

    public static final int human_seg=0x7f0d0022;

    public static final int ic_launcher=0x7f0d0023;

    public static final int ic_launcher_round=0x7f0d0024;

    public static final int ic_refresh=0x7f0d0025;

    public static final int ignore=0x7f0d0028;

    public static final int image_login=0x7f0d0029;

    public static final int image_no_login=0x7f0d002a;

    public static final int main_error=0x7f0d002b;

    public static final int main_image=0x7f0d002c;

    public static final int main_tools_cartoon=0x7f0d002d;

    public static final int main_tools_hair=0x7f0d002e;

    public static final int main_tools_hair1=0x7f0d002f;

    public static final int main_tools_image_enhance=0x7f0d0030;

    public static final int main_tools_image_enhance1=0x7f0d0031;

    public static final int main_tools_old_young=0x7f0d0032;

    public static final int male=0x7f0d0033;

    public static final int msg_empty=0x7f0d0034;

    public static final int object_seg=0x7f0d0035;

    public static final int ok=0x7f0d0036;

    public static final int pay_image=0x7f0d0037;

    public static final int pay_wx=0x7f0d0038;

    public static final int pay_zfb=0x7f0d0039;

    public static final int placeholder=0x7f0d003a;

    public static final int qwkt=0x7f0d003b;

    public static final int setting=0x7f0d003d;

    public static final int start_member=0x7f0d003e;

    public static final int tool=0x7f0d003f;

    public static final int tools_ai_anime=0x7f0d0040;

    public static final int tools_compress=0x7f0d0041;

    public static final int tools_constast=0x7f0d0042;

    public static final int tools_creation_video=0x7f0d0043;

    public static final int tools_crop_image=0x7f0d0044;

    public static final int tools_gender_transform=0x7f0d0045;

    public static final int tools_human_seg=0x7f0d0046;

    public static final int tools_image_enhance=0x7f0d0047;

    public static final int tools_object_seg=0x7f0d0048;

    public static final int tools_old_young=0x7f0d0049;

    public static final int tools_saturation=0x7f0d004a;

    public static final int tools_transform_hair=0x7f0d004b;

    public static final int warning=0x7f0d004d;

    private mipmap() {
    }
  }

  public static final class raw {
    public static final int aimei=0x7f0f0000;

    public static final int danhuang=0x7f0f0001;

    public static final int danlan=0x7f0f0002;

    public static final int fugu=0x7f0f0003;

    public static final int gaoleng=0x7f0f0004;

    public static final int huaijiu=0x7f0f0005;

    public static final int jiaopian=0x7f0f0006;

    public static final int keai=0x7f0f0007;

    public static final int lomo=0x7f0f0008;

    public static final int morenjiaqiang=0x7f0f0009;

    public static final int nuanxin=0x7f0f000a;

    public static final int qingxin=0x7f0f000b;

    public static final int rixi=0x7f0f000c;

    public static final int tone_cuver_sample=0x7f0f000d;

    public static final int wennuan=0x7f0f000e;

    private raw() {
    }
  }

  public static final class string {
    public static final int app_name=0x7f10001d;

    public static final int confirm_logoff=0x7f10002f;

    public static final int text_acquire_check_code=0x7f10008b;

    public static final int text_add_cut_image=0x7f10008c;

    public static final int text_adjust_contrast=0x7f10008d;

    public static final int text_adjust_saturation=0x7f10008e;

    public static final int text_agree_logoff_info=0x7f10008f;

    public static final int text_ai_dongman=0x7f100090;

    public static final int text_bottom_ai=0x7f100091;

    public static final int text_bottom_main=0x7f100092;

    public static final int text_bottom_my=0x7f100093;

    public static final int text_bottom_toolbox=0x7f100094;

    public static final int text_change_bg=0x7f100095;

    public static final int text_choose_bg=0x7f100096;

    public static final int text_choose_pay_tip=0x7f100097;

    public static final int text_choose_pay_type=0x7f100098;

    public static final int text_comfirm_pay=0x7f100099;

    public static final int text_contact=0x7f10009a;

    public static final int text_contact_hint=0x7f10009b;

    public static final int text_contrast=0x7f10009c;

    public static final int text_copy_qq=0x7f10009d;

    public static final int text_copy_succ=0x7f10009e;

    public static final int text_crop_image=0x7f10009f;

    public static final int text_et_feedback_hint=0x7f1000a0;

    public static final int text_feedback=0x7f1000a1;

    public static final int text_feedback_succ=0x7f1000a2;

    public static final int text_feedback_title=0x7f1000a3;

    public static final int text_fun_check_version=0x7f1000a4;

    public static final int text_fun_contact=0x7f1000a5;

    public static final int text_fun_privancy=0x7f1000a6;

    public static final int text_fun_suggestion=0x7f1000a7;

    public static final int text_fun_user_agreement=0x7f1000a8;

    public static final int text_fun_user_msg=0x7f1000a9;

    public static final int text_fun_version=0x7f1000aa;

    public static final int text_gender_female_male=0x7f1000ab;

    public static final int text_gender_male_female=0x7f1000ac;

    public static final int text_ignore_edit=0x7f1000ad;

    public static final int text_image_compress=0x7f1000ae;

    public static final int text_image_enhance=0x7f1000af;

    public static final int text_image_style=0x7f1000b0;

    public static final int text_login=0x7f1000b1;

    public static final int text_login_fail=0x7f1000b2;

    public static final int text_login_failed=0x7f1000b3;

    public static final int text_login_succ=0x7f1000b4;

    public static final int text_logoff=0x7f1000b5;

    public static final int text_logoff_failed=0x7f1000b6;

    public static final int text_logoff_info1=0x7f1000b7;

    public static final int text_logoff_info2=0x7f1000b8;

    public static final int text_logoff_info3=0x7f1000b9;

    public static final int text_logoff_info4=0x7f1000ba;

    public static final int text_logoff_info_title=0x7f1000bb;

    public static final int text_logoff_succ=0x7f1000bc;

    public static final int text_logoff_warning=0x7f1000bd;

    public static final int text_logout=0x7f1000be;

    public static final int text_logout_failed=0x7f1000bf;

    public static final int text_logout_succ=0x7f1000c0;

    public static final int text_member_tip=0x7f1000c1;

    public static final int text_money_template=0x7f1000c2;

    public static final int text_myinfo=0x7f1000c3;

    public static final int text_no_login=0x7f1000c4;

    public static final int text_no_member_tip=0x7f1000c5;

    public static final int text_no_resource_save=0x7f1000c6;

    public static final int text_pay_center=0x7f1000c7;

    public static final int text_pay_fail=0x7f1000c8;

    public static final int text_pay_rightnow=0x7f1000c9;

    public static final int text_pay_succ=0x7f1000ca;

    public static final int text_pay_zfb=0x7f1000cb;

    public static final int text_reload=0x7f1000cc;

    public static final int text_saturation=0x7f1000cd;

    public static final int text_save=0x7f1000ce;

    public static final int text_save_succ=0x7f1000cf;

    public static final int text_select_vip_tip=0x7f1000d0;

    public static final int text_sms_login=0x7f1000d1;

    public static final int text_sms_login_error_tip=0x7f1000d2;

    public static final int text_sms_send_fail=0x7f1000d3;

    public static final int text_submit=0x7f1000d4;

    public static final int text_tip_cancel=0x7f1000d5;

    public static final int text_tip_quirm=0x7f1000d6;

    public static final int text_title_account_logoff=0x7f1000d7;

    public static final int text_tool_box=0x7f1000d8;

    public static final int text_trans_expired=0x7f1000d9;

    public static final int text_trans_failed_tip=0x7f1000da;

    public static final int text_transform_old=0x7f1000db;

    public static final int text_transform_young=0x7f1000dc;

    public static final int text_user_logoff_del_tip=0x7f1000dd;

    public static final int text_vip0_main_title=0x7f1000de;

    public static final int text_vip0_second_title=0x7f1000df;

    public static final int text_vip1_main_title=0x7f1000e0;

    public static final int text_vip1_second_title=0x7f1000e1;

    public static final int text_vip_buy=0x7f1000e2;

    public static final int text_vip_resume_buy=0x7f1000e3;

    public static final int txt_agree=0x7f1000e4;

    public static final int txt_image_human_seg=0x7f1000e5;

    public static final int txt_image_object_seg=0x7f1000e6;

    public static final int txt_kindly_tip=0x7f1000e7;

    public static final int txt_look_up_agreement=0x7f1000e8;

    public static final int txt_not_agree=0x7f1000e9;

    public static final int txt_quit_app_again=0x7f1000ea;

    public static final int txt_shouye=0x7f1000eb;

    public static final int txt_still_not_agree=0x7f1000ec;

    public static final int txt_user_private_info=0x7f1000ed;

    public static final int txt_user_private_quit_app=0x7f1000ee;

    public static final int upgrate=0x7f1000ef;

    private string() {
    }
  }

  public static final class style {
    public static final int AppTheme=0x7f11000c;

    public static final int SplashTheme=0x7f110178;

    public static final int Theme_ImageCat=0x7f1101fb;

    public static final int btn_check_code=0x7f110333;

    public static final int btn_compress_select=0x7f110334;

    public static final int btn_feedback_submit=0x7f110335;

    public static final int btn_login=0x7f110336;

    public static final int btn_logout=0x7f110337;

    public static final int btn_main_sub_button=0x7f110338;

    public static final int btn_main_top_button=0x7f110339;

    public static final int btn_old_young=0x7f11033a;

    public static final int btn_pay=0x7f11033b;

    public static final int btn_pay_select=0x7f11033c;

    public static final int btn_pick_bg_local=0x7f11033d;

    public static final int btn_reload=0x7f11033e;

    public static final int btn_save=0x7f11033f;

    public static final int btn_submit_small=0x7f110340;

    public static final int btn_tip_nagative=0x7f110341;

    public static final int btn_tip_positive=0x7f110342;

    public static final int btn_upgrade=0x7f110343;

    public static final int btn_user_agree=0x7f110344;

    public static final int btn_user_not_agree=0x7f110345;

    public static final int btn_vip_buy=0x7f110346;

    public static final int dialogAnim=0x7f110347;

    public static final int fullScreenDialog=0x7f110348;

    public static final int noFrameDialog=0x7f110349;

    public static final int pay_fullScreenDialog=0x7f11034a;

    public static final int start_member_fullScreenDialog=0x7f11034b;

    public static final int tabLayout_text_middle=0x7f11034c;

    public static final int tabLayout_text_small=0x7f11034d;

    public static final int textview_top_title=0x7f11034e;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules=0x7f130000;

    public static final int file_path=0x7f130001;

    private xml() {
    }
  }

}
