package pisces.findyourfate.com;

public final class R {
  private R() {}

  public static final class anim {
    public static int bottom_in = 2130771980;
    public static int left_in = 2130771998;
    public static int left_out = 2130771999;
    public static int right_in = 2130772015;
    public static int top_out = 2130772016;
    private anim() {}
  }

  public static final class array {
    public static int icons = 2130903040;
    public static int items = 2130903041;
    private array() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131165265;
    public static int activity_vertical_margin = 2131165266;
    private dimen() {}
  }

  public static final class drawable {
    public static int ab_bottom_solid_example = 2131230760;
    public static int ab_solid_example = 2131230761;
    public static int ab_stacked_solid_example = 2131230762;
    public static int alert = 2131230842;
    public static int apology = 2131230843;
    public static int apologybg = 2131230844;
    public static int aquar = 2131230845;
    public static int aquaricon = 2131230846;
    public static int aries = 2131230847;
    public static int ariesicon = 2131230848;
    public static int back = 2131230851;
    public static int bad = 2131230852;
    public static int badbg = 2131230853;
    public static int best = 2131230854;
    public static int bestbg = 2131230855;
    public static int bg = 2131230856;
    public static int bg1 = 2131230857;
    public static int bgcolor = 2131230858;
    public static int border = 2131230859;
    public static int btnborder = 2131230868;
    public static int cancer = 2131230869;
    public static int cancericon = 2131230870;
    public static int capri = 2131230871;
    public static int capricorn = 2131230872;
    public static int car = 2131230873;
    public static int carbg = 2131230874;
    public static int card = 2131230875;
    public static int cardbg = 2131230876;
    public static int career = 2131230877;
    public static int careerbg = 2131230878;
    public static int chara = 2131230879;
    public static int charbg = 2131230880;
    public static int cofee = 2131230881;
    public static int cofeebg = 2131230882;
    public static int colors = 2131230883;
    public static int colorsbg = 2131230884;
    public static int compat = 2131230904;
    public static int ctitle = 2131230905;
    public static int dating = 2131230906;
    public static int datingbg = 2131230907;
    public static int densit = 2131230908;
    public static int densitbg = 2131230909;
    public static int diet = 2131230915;
    public static int dietbg = 2131230916;
    public static int dislike = 2131230917;
    public static int dislikebg = 2131230918;
    public static int divider = 2131230919;
    public static int eat = 2131230920;
    public static int eatbg = 2131230921;
    public static int elementbg = 2131230922;
    public static int empty = 2131230923;
    public static int excer = 2131230924;
    public static int excerbg = 2131230925;
    public static int exit = 2131230926;
    public static int fashion = 2131230927;
    public static int fashionbg = 2131230928;
    public static int finance = 2131230929;
    public static int financebg = 2131230930;
    public static int fire = 2131230931;
    public static int fit = 2131230932;
    public static int fitbg = 2131230933;
    public static int flower = 2131230934;
    public static int flowersbg = 2131230935;
    public static int gemini = 2131230936;
    public static int geminiicon = 2131230937;
    public static int green = 2131230940;
    public static int greenbg = 2131230941;
    public static int health = 2131230942;
    public static int healthbg = 2131230943;
    public static int hobbies = 2131230944;
    public static int hobbiesbg = 2131230945;
    public static int homescreen = 2131230946;
    public static int leisure = 2131230966;
    public static int leisurebg = 2131230967;
    public static int leo = 2131230968;
    public static int leoicon = 2131230969;
    public static int libra = 2131230970;
    public static int libraicon = 2131230971;
    public static int like = 2131230972;
    public static int likesbg = 2131230973;
    public static int list = 2131230974;
    public static int list_focused_example = 2131230975;
    public static int list_pressed_example = 2131230976;
    public static int listicon = 2131230977;
    public static int love = 2131230978;
    public static int lovebg = 2131230979;
    public static int loves = 2131230980;
    public static int lovingbg = 2131230981;
    public static int men = 2131231003;
    public static int menbg = 2131231004;
    public static int menu_dropdown_panel_example = 2131231005;
    public static int mom = 2131231006;
    public static int momsbg = 2131231007;
    public static int myth = 2131231045;
    public static int notify = 2131231059;
    public static int nythbg = 2131231061;
    public static int organic = 2131231062;
    public static int organicbg = 2131231063;
    public static int other = 2131231064;
    public static int pets = 2131231065;
    public static int petsbg = 2131231066;
    public static int physical = 2131231067;
    public static int physicalbg = 2131231068;
    public static int pisces = 2131231069;
    public static int pisces1 = 2131231070;
    public static int progress = 2131231071;
    public static int rotate = 2131231072;
    public static int sagg = 2131231073;
    public static int sagicon = 2131231074;
    public static int scorpio = 2131231075;
    public static int scorpioicon = 2131231076;
    public static int selectable_background_example = 2131231077;
    public static int share = 2131231078;
    public static int smiley = 2131231079;
    public static int spot = 2131231080;
    public static int spotbg = 2131231081;
    public static int strength = 2131231082;
    public static int strengthbg = 2131231083;
    public static int subtitle = 2131231084;
    public static int summary = 2131231085;
    public static int tab_indicator_ab_example = 2131231086;
    public static int tab_selected_example = 2131231087;
    public static int tab_selected_focused_example = 2131231088;
    public static int tab_selected_pressed_example = 2131231089;
    public static int tab_unselected_example = 2131231090;
    public static int tab_unselected_focused_example = 2131231091;
    public static int tab_unselected_pressed_example = 2131231092;
    public static int talent = 2131231093;
    public static int talentbg = 2131231094;
    public static int taurus = 2131231095;
    public static int taurusicon = 2131231096;
    public static int title = 2131231098;
    public static int tt = 2131231101;
    public static int versus = 2131231102;
    public static int virgo = 2131231103;
    public static int virgoicon = 2131231104;
    public static int vol = 2131231105;
    public static int volbg = 2131231106;
    public static int wheel = 2131231107;
    public static int women = 2131231108;
    public static int womenbg = 2131231109;
    private drawable() {}
  }

  public static final class id {
    public static int aquaar = 2131296338;
    public static int aquar = 2131296339;
    public static int aries = 2131296341;
    public static int ariess = 2131296342;
    public static int ariesview = 2131296343;
    public static int back = 2131296350;
    public static int backbutton = 2131296351;
    public static int btn_close_popup = 2131296363;
    public static int btn_ok_popup = 2131296364;
    public static int caapri = 2131296366;
    public static int can = 2131296369;
    public static int cancer = 2131296371;
    public static int capri = 2131296372;
    public static int card = 2131296373;
    public static int cardlink = 2131296374;
    public static int cardlink1 = 2131296375;
    public static int cards = 2131296376;
    public static int character = 2131296386;
    public static int characterlink = 2131296387;
    public static int characterlink1 = 2131296388;
    public static int checkBox = 2131296389;
    public static int content = 2131296405;
    public static int contents = 2131296407;
    public static int drawer_layout = 2131296449;
    public static int exit = 2131296466;
    public static int first = 2131296475;
    public static int frame = 2131296486;
    public static int frame_container = 2131296487;
    public static int gemin = 2131296490;
    public static int gemini = 2131296491;
    public static int icon = 2131296508;
    public static int iconimage = 2131296512;
    public static int iconimage1 = 2131296513;
    public static int imageView1 = 2131296518;
    public static int img = 2131296519;
    public static int layout = 2131296539;
    public static int leeo = 2131296540;
    public static int leo = 2131296544;
    public static int lib = 2131296545;
    public static int libra = 2131296546;
    public static int newevents1 = 2131296624;
    public static int nextyear = 2131296625;
    public static int noteview = 2131296631;
    public static int notifi = 2131296632;
    public static int other = 2131296655;
    public static int pager = 2131296660;
    public static int pisces = 2131296672;
    public static int popupwindow = 2131296674;
    public static int prevyear = 2131296678;
    public static int relativeLayout1 = 2131296684;
    public static int rotate = 2131296692;
    public static int sagg = 2131296695;
    public static int sagitt = 2131296696;
    public static int scor = 2131296701;
    public static int scorp = 2131296702;
    public static int scrollView1 = 2131296708;
    public static int share = 2131296723;
    public static int signview = 2131296730;
    public static int slider_list = 2131296735;
    public static int tabLayout = 2131296764;
    public static int tableRow1 = 2131296766;
    public static int tableRow2 = 2131296767;
    public static int taur = 2131296781;
    public static int taurus = 2131296782;
    public static int taurview = 2131296783;
    public static int text = 2131296784;
    public static int textView1 = 2131296792;
    public static int textView2 = 2131296793;
    public static int textView3 = 2131296794;
    public static int title = 2131296806;
    public static int title1 = 2131296807;
    public static int virgo = 2131296838;
    public static int virr = 2131296839;
    public static int web = 2131296842;
    public static int webView1 = 2131296843;
    public static int webevent = 2131296844;
    public static int weblayout = 2131296845;
    public static int wheelMenu = 2131296847;
    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131492892;
    public static int card = 2131492893;
    public static int character = 2131492894;
    public static int compat = 2131492895;
    public static int compattab = 2131492896;
    public static int custombar = 2131492898;
    public static int custombar1 = 2131492899;
    public static int drawer_list_item = 2131492915;
    public static int firsthome = 2131492916;
    public static int fragment_main = 2131492917;
    public static int home = 2131492918;
    public static int horoscope = 2131492919;
    public static int horoscopetab = 2131492920;
    public static int newevent = 2131492974;
    public static int screen_popup = 2131492981;
    public static int shownote = 2131492985;
    public static int sign = 2131492986;
    public static int signtablet = 2131492987;
    public static int signtraits = 2131492988;
    public static int traits = 2131492990;
    private layout() {}
  }

  public static final class menu {
    public static int main = 2131623936;
    public static int mainone = 2131623937;
    private menu() {}
  }

  public static final class string {
    public static int action_settings = 2131820571;
    public static int app_name = 2131820573;
    public static int hello_world = 2131820615;
    private string() {}
  }

  public static final class style {
    public static int ActionBarTabStyle_Example = 2131886081;
    public static int ActionBarTabTextStyle_Example = 2131886082;
    public static int ActionBar_Solid_Example = 2131886080;
    public static int AppBaseTheme = 2131886094;
    public static int AppTheme = 2131886095;
    public static int PopupMenu_Example = 2131886409;
    public static int Theme_Example_Widget = 2131886637;
    public static int customTabBar = 2131887213;
    private style() {}
  }
}
