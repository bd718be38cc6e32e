/*
 * Central table of server addresses and codes. getBaseUrl returns the three hosts for 1, 2 and 3,
 * and several upload and page URLs are built from staticBaseUrl. ResultCode and ApiPaths hold
 * constants in nested interfaces. Most ApiPaths entries are relative with no leading slash,
 * matching the mobile and static hosts that end in "/". clientBaseUrl alone lacks that slash, and
 * accessTokenPath alone starts with one.
 */
package com.sw.huomadianjing.network;

import android.os.Environment;

/**
 * Server Urls.
 *
 */
public final class ServerUrls {

    /**
     * Private so the class serves only as a holder of static members.
     */
    private ServerUrls() {

    }


    public static final String mobileBaseUrl = "https://mobile.app.example/";
    public static final String staticBaseUrl = "https://static.app.example/";
    public static final String clientBaseUrl = "https://client.app.example";
    /**
     * These are compile-time constants, so adsUploadUrl is staticBaseUrl plus "upload/ads/", and
     * other classes that read it get the value inlined when they are compiled.
     */
    public static final String adsUploadUrl = staticBaseUrl + "upload/ads/";
    public static final String noticeUploadUrl = staticBaseUrl + "upload/notice/";
    public static final String identityUploadUrl = staticBaseUrl + "upload/identity/";
    
    /**
     * Static HTML pages, all under "app/html/" on the static host.
     */
    public static final String userAgreementUrl = staticBaseUrl + "app/html/user_agreement.html";
    public static final String faqUrl = staticBaseUrl + "app/html/faq.html";
    public static final String agreementUrl = staticBaseUrl + "app/html/agreement.html";
    public static final String beanIntroUrl = staticBaseUrl + "app/html/swBeanIntroduct.html";
    /**
     * An absolute URL on its own host, not built from any base.
     */
    public static final String apkDownloadUrl = "https://downloads.example/labs/soft/huomadianjing.apk";

    /**
     * Not a constant expression: it is resolved once when ServerUrls is first initialised, not on
     * each read.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Not final, so unlike the other fields it can be reassigned at runtime.
     */
    public static String patchFileName = "huomadianjing_android_patch.zip";

    /**
     * Interface fields are implicitly public static final, so these are plain int constants.
     */
    public interface ResultCode {

        /**
         * Request failure.
         */
        int codeFailure = -1;

        /**
         * OK.
         */
        int codeOk = 0;
        /**
         * Each constant is named after its own numeric value.
         */
        int codeError10001 = 10001;
        int codeError10002 = 10002;
        int codeError10003 = 10003;
        int codeError10005 = 10005;
        int codeError10006 = 10006;
        int codeError10007 = 10007;
        int codeError1047 = 1047;
        int codeError10008 = 10008;
        int codeError20001 = 20001;
        int codeError20002 = 20002;
        int codeError20003 = 20003;
        int codeError30001 = 30001;
        int codeError30002 = 30002;
    }

    /**
     * Example: getBaseUrl(3) returns clientBaseUrl, while any other number, such as 0, matches no
     * case and returns "".
     */
    public static String getBaseUrl(int prefix) {

        String caseUrl = "";
        switch (prefix) {
            case 1:
                caseUrl = mobileBaseUrl;
                break;
            case 2:
                caseUrl = staticBaseUrl;
                break;
            case 3:
                caseUrl = clientBaseUrl;
                break;
        }
        return caseUrl;
    }

    public interface ApiPaths {

        //用户绑定的游戏账号
        String userBindAccount = "app/auth/getUserBindAccount";
        //推送开关
        String noticeSwitch = "app/auth/noticeSwitch";
        //查询详情
        String identityDetail = "identity/auth/detail";
        //新建身份
        String identitySave = "identity/auth/save";
        //上传图片
        String identityUploadImg = "identity/auth/uploadImg";
        //更新身份
        String identityUpdate = "identity/auth/update";

        String sendBindMobileCode = "user/auth/sendBindMobileCode";

        String currentVersion = "sys/version/current";
        //返回广告数据列表
        String adsInfos = "adsInfo/getAdsInfos";
        //单击事件
        String collectAdsHits = "adsInfo/collectHits";
        //意见反馈
        String ideaSave = "idea/save";

        //比赛分享
        String shareMatch = "share/match";

        //公告分享
        String shareNotice = "share/notice";
        //SDK充值
        String sdkPayCreate = "sdkpay/create";
        //会员卡充值
        String buyVipCard = "vip/auth/buyVipCard";
        //代言人充值
        String buyVipSpokesman = "vip/auth/buyVipSpokesman";

        String buyGuessApp = "encourage/buyGuessApp";

        String sdkPayCheck = "sdkpay/check";

        String encourageCheck = "encourage/check";
        //  检测用户是否已经报过名
        String checkApplyMatch = "apply/auth/checkApplyMatch";

        String noticeList = "notice/notices";

        String noticeDetail = "notice/detail";

        String afficheList = "affiche/afficheList";

        String afficheDetail = "affiche/detail";

        String newNotices = "notice/newNotices";

        String noticeHitCount = "notice/hitCnt";

        String userOauth = "app/userOauth";

        String afficheHitCount = "affiche/hitCnt";

        String signInfoList = "getSignInfoList";

        String signIn = "auth/signIn";

        String sendVipPage = "vip/sendVipPage";

        String vipExpireTime = "vip/auth/getVipExpTime";

        // 更新apk文件名
        String apkFileName = "huomadianjing.apk";

        String patchVersion = "getPatchVersion";

        String appTaskList = "appTask/list";

        //任务完成
        String appTaskComplete = "appTask/auth/complete";
        String appTaskThirdComplete = "appTask/auth/third/complete";

        /**
         * The only path with a leading slash, which fits clientBaseUrl, the one base without a
         * trailing slash.
         */
        String accessTokenPath = "/interface/app/accessToken";

        String indexData = "getIndexData";
        String adsList = "adsInfo/getAdsList";
        String matchInfo = "match/getMatchInfo";

        String menus = "menus";
        String applyMatch = "match/auth/applyMatch";
        String queryBusiness = "sso/auth/queryBusiness";


        String authorizedCode = "sso/auth/authorizedCode";
        String roleByArea = "pvp/getRoleByArea";
        String bindGameAccount ="app/auth/toBindGameAccount";
        String wzryMatchGame = "pvp/getUserWzryMatchGame";
        String refreshRole = "pvp/refreshRole";
        String refreshRecord = "pvp/refreshRecord";
        String jumpWzryMatchRanking = "app/jumpWzryMatchRanking";
        String oauthAndroid="app/oauthAndroid";
        String confirmMobile="app/confirmMobile";
        String refreshSsoToken="app/auth/refreshAccessTokenSSO";
        String refreshDeviceToken ="app/auth/refreshDeviceToken";
        String matchIndex ="app/match_index";
        String loadCity ="app/loadCity";
        String matchDetail ="app/match_detail";
        /**
         * These three end in "?matchId=", so the match id must be appended straight after.
         */
        String matchRule ="app/getMatchRule?matchId=";
        String matchAwards ="app/getMatchAwards?matchId=";
        String matchRanking ="app/getMatchRanking?matchId=";
        String applyRole = "apply/auth/getRole";
        String checkUserApply = "apply/auth/checkUserApply";
        String applyMatchNew = "apply/auth/applyMatchNew";
        String serverByGameId = "app/getServerByGameId";
        String wzryGameServer = "app/getWzryGameServer";
        String winPrizes ="app/auth/winPrizes";
        String acceptPrize ="app/auth/acceptPrize";
        String gameServerList ="app/gameServerLists";
        String newExchanges ="app/getNewExchanges";
        String exchangePrize = "app/auth/exchangePrize";
        String userBindGames = "app/auth/getUserBindGames";
        /**
         * Upload directory prefixes rather than endpoints; they end in "/" so a file name can
         * follow.
         */
        String middleHeadPath = "upload/userhead/middle/";
        String smallHeadPath = "upload/userhead/small/";
        String userMsg = "app/auth/getUserMsg";
        String userBeanLog = "app/auth/getUserBeanLog";
    }
}
