package kr.co.renberel;

public class Props {
    /**기본셋팅[S]**/
    //링크 셋팅
    public static final String base_url = "http://gw.company.example";
    public static final String USER_AGENT = "GaramsystemAppAOS";
    public static final String app_name = "Sampleworks";
    public static final String app_proj_name = "SampleworksApp";
    public static final String bridge_name = "garamsystem";
    public static final int SplashTimeMillis = 1500; // 스플래시 화면 유지 시간(밀리초)
    public static final boolean MainBackDoublePressOut = true; //더블터치로 back 이벤트 컨트롤(종료 시키기) false: 단순 loadViewUrl, true:더블터치로 종료
    public static final String MainBackDoublePressOut_GuideString = "뒤로 버튼을 한번 더 누르시면 종료됩니다."; //더블터치로 back 이벤트 컨트롤(종료 시키기) 기능 사용시 가이드 메세지
    public static final boolean AlertCustom = true; //alert 창 custom 사용하려면 true

    //공통
    public static final String fcm_data_click_action = "action_url"; //fcm 수신시 data로 받을 이름설정
    public static final String fcm_permission_success = "onFcmInfoSuccess";
    /**
     * Built from app_name, so renaming the app also renames this channel title.
     */
    public static final String Fcm_NotiChannel_Name = app_name+" 알림"; //fcm 노티 채널 title

    /**기본셋팅[E]**/

}
