/*
 * Declares the app's Retrofit HTTP interface, where each method describes one server endpoint and
 * Retrofit builds the request from the annotations. @Field values go out as a form-encoded body,
 * @Query values are appended to the URL, and @Path values are substituted into the path template.
 * Every method returns an RxJava Observable, so a request is only sent once something subscribes
 * to it. Paths are relative to the client's base URL, except in the two @Url download methods,
 * which take a full address per call. Several payment-related calls (applyMatchNew,
 * createPayOrder, checkPayOrder, buyVipCard, buyVipSpokesman, exchangePrize) carry the same
 * orderRechargeId and sign pair, which ties a later check or sign-up to an order created earlier.
 */
package com.sw.huomadianjing.network.service;

import com.sw.huomadianjing.bean.AdResult;
import com.sw.huomadianjing.bean.AuthorizedCodeBean;
import com.sw.huomadianjing.bean.BannerAdResult;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.BusinessBean;
import com.sw.huomadianjing.bean.CityPick;
import com.sw.huomadianjing.bean.CompetitionDetail;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.bean.ExchangeList;
import com.sw.huomadianjing.bean.GameAccount;
import com.sw.huomadianjing.bean.GameServer;
import com.sw.huomadianjing.bean.GameServerById;
import com.sw.huomadianjing.bean.JtvMenus;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.bean.MainPageBean;
import com.sw.huomadianjing.bean.MatchInfoResult;
import com.sw.huomadianjing.bean.MenuConfig;
import com.sw.huomadianjing.bean.NewsBean;
import com.sw.huomadianjing.bean.NoticeBean;
import com.sw.huomadianjing.bean.OauthTokenBean;
import com.sw.huomadianjing.bean.OrderInfo;
import com.sw.huomadianjing.bean.PatchDownloadInfo;
import com.sw.huomadianjing.bean.PrizeList;
import com.sw.huomadianjing.bean.RefreshTokenResult;
import com.sw.huomadianjing.bean.ShunBeanList;
import com.sw.huomadianjing.bean.SignBean;
import com.sw.huomadianjing.bean.SignSuccessBean;
import com.sw.huomadianjing.bean.SpecialTaskResult;
import com.sw.huomadianjing.bean.UploadImageResult;
import com.sw.huomadianjing.bean.UserBindedAccount;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.bean.UserTasks;
import com.sw.huomadianjing.bean.VersionInfo;
import com.sw.huomadianjing.bean.WZRYMatchHistory;
import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.bean.WZRYServer;
import com.sw.huomadianjing.bean.jtv.FocusBean;
import com.sw.huomadianjing.bean.jtv.HotSearchBean;
import com.sw.huomadianjing.bean.jtv.SearchResult;
import com.sw.huomadianjing.bean.jtv.VideoDetailBean;
import com.sw.huomadianjing.bean.jtv.VideoList;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit reads each method's annotations on its own, so the order of methods has no effect.
 * Return types other than ResponseBody need a converter on the Retrofit instance that creates this
 * interface. Many calls only parse a BaseResult, and some return a type unrelated to their path,
 * such as getMatchIndex returning LoginResult. Within one method, the parameter order must match
 * what callers pass, because form field names come from the annotations and not from the Java
 * parameter names.
 */
public interface ApiService {
    /**
     * 登录接口
     *
     * @param deviceToken
     */
    @FormUrlEncoded
    @POST("app/confirmMobile")
    Observable<LoginResult> confirmMobile(@Field("mobile") String mobile,
                                         @Field("activeNo") String activeNo,
                                         @Field("deviceToken") String deviceToken);

    /**
     * 获取ACTIVE_NO
     *
     * @return
     */
    @GET("app/sendActiveNo")
    Observable<BaseResult> sendActiveNo(@Query("mobile") String mobile);

    /**
     * 首页接口
     *
     * @param cityId
     * @param cityName
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("getIndexData")
    Observable<MainPageBean> getIndexData(@Field("cityId") int cityId,
                                         @Field("cityName") String cityName,
                                         @Field("userId") int userId);

    /**
     * 积分兑换接口
     *
     * @param type 大类型
     * @return
     */
    @FormUrlEncoded
    @POST("app/getNewExchanges")
    Observable<ExchangeList> getNewExchanges(
            @Header("Cache-Control") String cacheControl,
            @Field("userId") int userId,
            @Field("parentCatalog") String type,
            @Field("page") int page,
            @Field("rows") int rows);

    /**
     * 比赛详情接口
     *
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/match_detail")
    Observable<CompetitionDetail> getMatchDetail(
            @Field("matchId") int matchId,
            @Field("userId") int userId);

    /**
     * 兑奖补全信息接口
     *
     * @param userId
     * @param winPrizeId
     * @param account
     * @param linkName
     * @param alipayAccount
     * @param alipayName
     * @param bankNo
     * @param mobile
     * @param address
     * @param rechargeServer
     * @param bankRealName
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/acceptPrize")
    Observable<UserPersonalInfo> acceptPrize(
            @Header("Cache-Control") String cacheControl,
            @Field("userId") int userId,
            @Field("winPrizeId") int winPrizeId,
            @Field("gameAccount") String account,
            @Field("linkName") String linkName,
            @Field("alipayName") String alipayName,
            @Field("alipayAccount") String alipayAccount,
            @Field("bankNo") String bankNo,
            @Field("bankRealName") String bankRealName,
            @Field("mobile") String mobile,
            @Field("address") String address,
            @Field("rechargeServer") String rechargeServer,
            @Field("type") String type);


    /**
     * 最新消息接口
     *
     * @param cityName
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("notice/notices")
    Observable<NewsBean> getNotices(@Field("cityName") String cityName,
                                   @Field("page") int page,
                                   @Field("rows") int rows);


    /**
     * 新闻详情
     *
     * @param cacheControl
     * @param postId
     * @return
     */
    @GET("nc/article/{postId}/full.html")
    Observable<Map<String, CompetitionDetail>> getArticleDetails(
            @Header("Cache-Control") String cacheControl,
            @Path("postId") String postId);

    /**
     * 比赛列表接口
     *
     * @param cacheControl
     * @param cityId
     * @param cityName
     * @param page
     * @param rows
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app/match_index")
    Observable<CompetitionList> getCompetitionList(
            @Header("Cache-Control") String cacheControl,
            @Field("cityId") int cityId,
            @Field("cityName") String cityName,
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("userId") int userId);

    /**
     * 比赛列表接口
     *
     * @param cacheControl
     * @param cityId
     * @param cityName
     * @param gameId
     * @param page
     * @param rows
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app/match_index")
    Observable<CompetitionList> getCompetitionListByGame(
            @Header("Cache-Control") String cacheControl,
            @Field("cityId") int cityId,
            @Field("cityName") String cityName,
            @Field("gameId") int gameId,
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("userId") int userId);

    /**
     * Posts to the same app/match_index path as getCompetitionList and getCompetitionListByGame,
     * but sends only matchId. It sends matchId as a String rather than the int used by
     * getMatchDetail, and it parses the reply as LoginResult rather than CompetitionList. No
     * cityId, page, rows or userId fields are sent.
     */
    @FormUrlEncoded
    @POST("app/match_index")
    Observable<LoginResult> getMatchIndex(@Field("matchId") String matchId);

    /**
     * 签到接口获取签到信息
     *
     * @return
     */
    @GET("getSignInfoList")
    Observable<SignBean> getSignInfoList();

    /**
     * Uses the same getSignInfoList path as the method above, but as a form POST that carries
     * userId. The GET variant sends no parameters at all, so only this variant tells the server
     * which user is asking.
     */
    @FormUrlEncoded
    @POST("getSignInfoList")
    Observable<SignBean> getUserSignInfo(@Field("userId") int userId);

    //更新Device Token接口
    @FormUrlEncoded
    @POST("app/auth/refreshDeviceToken")
    Observable<BaseResult> refreshDeviceToken(@Field("userId") int userId, @Field("deviceToken") String deviceToken);

    /**
     * 闪豆
     *
     * @param userId
     * @param type
     * @param beginTime
     * @param endTime
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/getUserBeanLog")
    Observable<ShunBeanList> getUserBeanLog(
            @Field("userId") int userId,
            @Field("beginTime") String beginTime,
            @Field("endTime") String endTime,
            @Field("type") String type,
            @Field("page") int page,
            @Field("rows") int rows);

    /**
     * 报名接口
     *
     * @param userId
     * @param combatMatchId
     * @param gameAccount
     * @param loginServerId
     * @return
     */
    @FormUrlEncoded
    @POST("match/auth/applyMatch")
    Observable<BaseResult> applyMatch(@Field("userId") int userId,
                                     @Field("combatMatchId") String combatMatchId,
                                     @Field("gameAccount") String gameAccount,
                                     @Field("loginServerId") String loginServerId, @Field("gameId") int gameId);

    /**
     * Form POST under apply/auth with the user, game, match and city. The reply is parsed only as
     * BaseResult; there is no bean specific to this call.
     */
    @FormUrlEncoded
    @POST("apply/auth/checkUserApply")
    Observable<BaseResult> checkUserApply(@Field("userId") int userId,
                                         @Field("gameId") int gameId,
                                         @Field("matchId") int matchId,
                                         @Field("cityName") String cityName);

    /**
     * Takes the same seven fields, in the same order, as applyMatchNew below, minus
     * orderRechargeId and sign. Both send serverId as a String, while getRole sends it as an int.
     */
    @FormUrlEncoded
    @POST("apply/auth/checkApplyMatch")
    Observable<BaseResult> checkApplyMatch(@Field("userId") int userId,
                                          @Field("account") String account,
                                          @Field("serverId") String serverId,
                                          @Field("roleName") String roleName,
                                          @Field("gameId") int gameId,
                                          @Field("matchId") int matchId,
                                          @Field("cityName") String cityName);

    /**
     * Adds orderRechargeId and sign to the checkApplyMatch fields; createPayOrder and
     * checkPayOrder use the same pair, so a sign-up can name a payment order. Unlike applyMatch,
     * it identifies the player by account, serverId and roleName instead of gameAccount and
     * loginServerId.
     */
    @FormUrlEncoded
    @POST("apply/auth/applyMatchNew")
    Observable<BaseResult> applyMatchNew(@Field("userId") int userId,
                                        @Field("account") String account,
                                        @Field("serverId") String serverId,
                                        @Field("roleName") String roleName,
                                        @Field("gameId") int gameId,
                                        @Field("matchId") int matchId,
                                        @Field("cityName") String cityName,
                                        @Field("orderRechargeId") String orderRechargeId,
                                        @Field("sign") String sign);

    /**
     * Sends serverId as an int, whereas the apply calls send a String. Both produce the same
     * decimal text in the form body: an int 12 and the String "12" both encode as serverId=12.
     */
    @FormUrlEncoded
    @POST("apply/auth/getRole")
    Observable<BaseResult> getRole(@Field("userId") int userId,
                                  @Field("gameAccount") String gameAccount,
                                  @Field("serverId") int serverId,
                                  @Field("gameId") int gameId);

    /**
     * Returns the server list for one game as GameServerById. Compare loadGameServers, which
     * filters by catalog and returns GameServer.
     */
    @FormUrlEncoded
    @POST("app/getServerByGameId")
    Observable<GameServerById> getServerByGameId(@Field("gameId") int gameId);

    /**
     * 同步接口
     *
     * @param appid
     * @param loginToken
     * @return
     */
    @FormUrlEncoded
    @POST("/interface/app/accessToken")
    Observable<OauthTokenBean> getAccessToken(@Field("gameId") String appid,
                                             @Field("appToken") String loginToken);

    /**
     * 获取app当前版本
     *
     * @return
     */
    @GET("sys/version/current")
    Observable<VersionInfo> getCurrentVersion(@Query("appVersion") String appVersion,
                                              @Query("platform") String platform);

    @GET
    public Observable<ResponseBody> downloadAsset(@Url String imageUrl);


    /**
     * 意见反馈
     *
     * @param ideaType
     * @param ideaContent
     * @param ideaContactWay
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("idea/save")
    Observable<BaseResult> saveIdea(@Field("ideaType") int ideaType,
                                   @Field("ideaContent") String ideaContent,
                                   @Field("ideaContactWay") String ideaContactWay,
                                   @Field("userId") int userId);


    //获取广告
    @FormUrlEncoded
    @POST("adsInfo/getAdsInfos")
    Observable<BannerAdResult> getAdsInfos(@Field("location") int location);


    /**
     * 上传图片
     *
     * @param photoImg
     * @return
     */
    @Multipart
    @POST("identity/auth/uploadImg")
    Observable<UploadImageResult> uploadImage(@Part MultipartBody.Part photoImg);

    /**
     * C 签到 --> S
     *
     * @param userId
     * @param swBean
     * @return
     */
    @FormUrlEncoded
    @POST("auth/signIn")
    Observable<SignSuccessBean> signIn(@Field("userId") int userId, @Field("swBean") long swBean);

    /**
     * 公告列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("affiche/afficheList")
    Observable<NoticeBean> getAfficheList(@Field("page") int pageNo,
                                         @Field("rows") int pageSize);

    /**
     * 公告点击统计
     *
     * @param afficheId
     * @return
     */
    @FormUrlEncoded
    @POST("affiche/hitCnt")
    Observable<BaseResult> hitAffiche(@Field("afficheId") int afficheId);


    /**
     * 广告列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("adsInfo/getAdsList")
    Observable<AdResult> getAdsList(@Field("page") int pageNo,
                                   @Field("rows") int pageSize);

    /**
     * 广告点击统计
     *
     * @param adsId
     * @return
     */
    @FormUrlEncoded
    @POST("adsInfo/collectHits")
    Observable<BaseResult> collectAdHits(@Field("adsId") int adsId);

    /**
     * 检测app支付成功后订单是否创建完成
     *
     * @param orderRechargeId
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("sdkpay/check")
    Observable<BaseResult> checkPayOrder(@Field("orderRechargeId") String orderRechargeId,
                                        @Field("sign") String sign);


    /**
     * 充值接口获取order 信息 ，用于验证支付金额与兑换信息
     *
     * @param userId
     * @param matchId
     * @param payMode
     * @param serverId
     * @return
     */
    @FormUrlEncoded
    @POST("sdkpay/create")
    Observable<OrderInfo> createPayOrder(
            @Field("userId") int userId,
            @Field("matchId") int matchId,
            @Field("payMode") String payMode,
            @Field("serverId") int serverId,
            @Field("account") String account,
            @Field("userAgent") String userAgent,
            @Field("orderRechargeId") String orderRechargeId,
            @Field("sign") String sign);

    /**
     * Records a click on one notice. It follows the same pattern as hitAffiche for getAfficheList
     * and collectAdHits for getAdsList: one int id sent as a form field, with a BaseResult reply.
     */
    @FormUrlEncoded
    @POST("notice/hitCnt")
    Observable<BaseResult> hitNotice(@Field("noticeId") int noticeId);


    /**
     * 个人中心接口
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/getUserMsg")
    Observable<LoginResult> getUserMsg(@Field("userId") int userId);

    /**
     * @param userId
     * @param gameId
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/getUserBindAccount")
    Observable<GameAccount> getUserBindAccount(@Field("userId") int userId, @Field("gameId") int gameId);

    /**
     * 第一次兑奖接口
     *
     * @param userId
     * @param realName
     * @param idCard
     * @param accountType
     * @param account
     * @param mobile
     * @param mobileActiveNo
     * @param idCardPic
     * @return
     */
    @FormUrlEncoded
    @POST("identity/auth/save")
    Observable<UserPersonalInfo> saveIdentity(@Field("userId") int userId,
                                             @Field("realName") String realName,
                                             @Field("idCard") String idCard,
                                             @Field("accountType") int accountType,
                                             @Field("account") String account,
                                             @Field("mobile") String mobile,
                                             @Field("mobileActiveNo") String mobileActiveNo,
                                             @Field("idCardPic") String idCardPic,
                                             @Field("sign") String sign);

    /**
     * 非第一次兑奖接口
     *
     * @param userId
     * @param realName
     * @param idCard
     * @param accountType
     * @param account
     * @param mobile
     * @param mobileActiveNo
     * @param idCardPic
     * @return
     */
    @FormUrlEncoded
    @POST("identity/auth/update")
    Observable<UserPersonalInfo> updateIdentity(@Field("userId") int userId,
                                               @Field("realName") String realName,
                                               @Field("idCard") String idCard,
                                               @Field("accountType") int accountType,
                                               @Field("account") String account,
                                               @Field("mobile") String mobile,
                                               @Field("mobileActiveNo") String mobileActiveNo,
                                               @Field("idCardPic") String idCardPic,
                                               @Field("sign") String sign);

    /**
     * Shares the identity/auth prefix with saveIdentity and updateIdentity and returns the same
     * UserPersonalInfo type. Unlike those two, it sends only userId and no sign field.
     */
    @FormUrlEncoded
    @POST("identity/auth/detail")
    Observable<UserPersonalInfo> getIdentityDetail(@Field("userId") int userId);


    /**
     * 购买竞猜应用
     *
     * @param userId
     * @param guessUserId 竞猜付费 Id
     * @param payMode
     * @return
     */
    @FormUrlEncoded
    @POST("encourage/buyGuessApp")
    Observable<OrderInfo> buyGuessApp(@Field("userId") int userId,
                                     @Field("guessUserId") int guessUserId,
                                     @Field("payMode") String payMode,
                                     @Field("userAgent") String userAgent,
                                     @Field("orderGuessAppId") String orderGuessAppId,
                                     @Field("orderGuessId") String orderGuessId,
                                     @Field("headImgUrl") String headImgUrl,
                                     @Field("copies") String copies,
                                     @Field("sign") String sign,
                                     @Field("userStar") int userStar
    );

    /**
     * 检测bGuess Order Id is finish ?
     * 购买竞猜应用成功?
     *
     * @param orderGuessAppId
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("encourage/check")
    Observable<BaseResult> checkGuessOrder(@Field("orderGuessAppId") String orderGuessAppId,
                                          @Field("sign") String sign);

    /**
     * 刷新 Access Token
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/refreshAccessTokenSSO")
    Observable<RefreshTokenResult> refreshAccessToken(@Field("userId") int userId);


    //按区获取角色
    @FormUrlEncoded
    @POST("pvp/getRoleByArea")
    Observable<WZRYRole> getRoleByArea(@Field("cookies") String cookies,
                                      @Field("area") int area,
                                      @Field("partition") int partition);

    //刷新对局记录
    @FormUrlEncoded
    @POST("pvp/refreshRecord")
    Observable<BaseResult> refreshRecord(@Field("cookies") String cookies,
                                        @Field("matchId") int matchId,
                                        @Field("userId") int userId);

    //刷新角色
    @FormUrlEncoded
    @POST("pvp/refreshRole")
    Observable<WZRYRole> refreshRole(@Field("cookies") String cookies,
                                    @Field("matchId") int matchId,
                                    @Field("userId") int userId);

    //获取排名
    @FormUrlEncoded
    @POST("app/jumpWzryMatchRanking")
    Observable<BaseResult> jumpWzryMatchRanking(@Field("cookies") String cookies,
                                               @Field("matchId") int matchId,
                                               @Field("userId") int userId);


    //获取对战查询记录
    @FormUrlEncoded
    @POST("pvp/getUserWzryMatchGame")
    Observable<WZRYMatchHistory> getUserWzryMatchGame(@Field("matchId") int matchId,
                                                     @Field("userId") int userId);

    //获取游戏区
    @FormUrlEncoded
    @POST("app/getWzryGameServer")
    Observable<WZRYServer> getWzryGameServers(@Field("iosOrAndroid") int iosOrAndroid);

    //授权链接
    @FormUrlEncoded
    @POST("sso/auth/authorizedCode")
    Observable<AuthorizedCodeBean> getAuthorizedCode(@Field("thirdSiteId") String thirdSiteId,
                                                    @Field("userId") int userId);

    // 游戏授权
    @FormUrlEncoded
    @POST("sso/auth/queryBusiness")
    Observable<BusinessBean> queryBusiness(@Field("thirdSiteId") String thirdSiteId,
                                          @Field("userId") int userId);

    //菜单配置
    @GET("menus")
    Observable<MenuConfig> getMenus();

    //推送开关
    @FormUrlEncoded
    @POST("app/auth/noticeSwitch")
    Observable<BaseResult> setNoticeSwitch(@Field("userId") int userId,
                                          @Field("noticeSwitch") int noticeSwitch);


    /**
     * lastCheckTime goes out as plain text, exactly as the caller formats it; Retrofit applies
     * only form URL encoding. The reply is only a BaseResult.
     */
    @FormUrlEncoded
    @POST("notice/newNotices")
    Observable<BaseResult> getNewNotices(@Field("lastCheckTime") String lastCheckTime);

    /**
     * Game servers filtered by an int catalog, the same kind of catalog value that
     * getUserBindGames takes as its second argument.
     */
    @FormUrlEncoded
    @POST("app/gameServerLists")
    Observable<GameServer> loadGameServers(@Field("catalog") int catalog);

    /**
     * Returns the accounts a user has bound, narrowed by catalog. Compare getUserBindAccount,
     * which narrows by gameId and returns GameAccount.
     */
    @FormUrlEncoded
    @POST("app/auth/getUserBindGames")
    Observable<UserBindedAccount> getUserBindGames(@Field("userId") int userId, @Field("catalog") int catalog);

    /**
     * Plain GET with no parameters, so nothing in the request varies by user or city.
     */
    @GET("app/loadCity")
    Observable<CityPick> loadCity();

    /**
     * Paged like the other list calls: page and rows are sent as form fields, and their meaning is
     * decided by the server.
     */
    @FormUrlEncoded
    @POST("app/auth/winPrizes")
    Observable<PrizeList> getWinPrizes(@Field("userId") int userId, @Field("page") int page, @Field("rows") int rows);

    /**
     * Second login path next to confirmMobile. It sends access_token, openid and unionid
     * (snake_case field names here) plus the device token, and returns the same LoginResult type,
     * so both logins produce the same result shape.
     */
    @FormUrlEncoded
    @POST("app/oauthAndroid")
    Observable<LoginResult> oauthLogin(@Field("access_token") String accessToken, @Field("openid")
            String openid, @Field("unionid") String unionid, @Field("deviceToken") String deviceToken);

    /**
     * Eight form fields in a mixed order. serverId and grading are Strings, gameId, level, userId
     * and iosOrAndroid are ints, and iosOrAndroid is the same kind of flag that getWzryGameServers
     * sends.
     */
    @FormUrlEncoded
    @POST("app/auth/toBindGameAccount")
    Observable<BaseResult> bindGameAccount(@Field("serverId") String serverId, @Field("account")
            String account, @Field("roleName") String roleName, @Field("grading") String grading,
                                          @Field("gameId") int gameId, @Field("level") int level,
                                          @Field("userId") int userId, @Field("iosOrAndroid") int iosOrAndroid);

    /**
     * GET with query parameters, like sendActiveNo, but it also carries userId and sits under
     * user/auth. With a GET, the values appear in the URL rather than in a body.
     */
    @GET("user/auth/sendBindMobileCode")
    Observable<BaseResult> sendBindMobileCode(@Query("mobile") String mobile, @Query("userId")
            int userId);

    /**
     * Returns only a BaseResult, with no bean specific to this call.
     */
    @FormUrlEncoded
    @POST("vip/auth/getVipExpTime")
    Observable<BaseResult> getVipExpTime(@Field("userId") int userId);


    /**
     * Uses the same payMode, userAgent, orderRechargeId and sign fields as createPayOrder, but
     * names a vipCardType String instead of a match and server. It returns OrderInfo, like the
     * other purchase calls.
     */
    @FormUrlEncoded
    @POST("vip/auth/buyVipCard")
    public Observable<OrderInfo> buyVipCard(@Field("userId") int userId,
                                           @Field("vipCardType") String vipCardType,
                                           @Field("payMode") String payMode, @Field("userAgent") String userAgent,
                                           @Field("orderRechargeId") String orderRechargeId, @Field("sign") String sign);

    /**
     * Same parameter list and OrderInfo return as buyVipCard above; only the path differs.
     */
    @FormUrlEncoded
    @POST("vip/auth/buyVipSpokesman")
    public Observable<OrderInfo> buyVipSpokesman(@Field("userId") int userId,
                                                @Field("vipCardType") String vipCardType,
                                                @Field("payMode") String payMode, @Field("userAgent") String userAgent,
                                                @Field("orderRechargeId") String orderRechargeId, @Field("sign") String sign);

    /**
     * The task list path has no auth segment, unlike the two completion calls below.
     */
    @FormUrlEncoded
    @POST("appTask/list")
    Observable<UserTasks> getUserTasks(@Field("userId") int userId);

    /**
     * taskValue goes out as an int next to userId. The reply is a SpecialTaskResult, the same type
     * completeThirdTask returns.
     */
    @FormUrlEncoded
    @POST("appTask/auth/complete")
    Observable<SpecialTaskResult> completeTask(@Field("userId") int userId, @Field("taskValue") int
            taskValue);

    /**
     * Sends only userId; there is no task value, unlike completeTask.
     */
    @FormUrlEncoded
    @POST("appTask/auth/third/complete")
    Observable<SpecialTaskResult> completeThirdTask(@Field("userId") int userId);

    @FormUrlEncoded
    @POST("app/auth/exchangePrize")
    Observable<UserPersonalInfo> exchangePrize(@Field("userId") int userId, @Field("productId") int productId,
                                              @Field("gameAccount") String account, @Field("linkName") String linkName, @Field("alipayName") String alipayName,
                                              @Field("alipayAccount") String alipayAccount, @Field("bankNo") String bankNo, @Field("bankRealName") String bankRealName,
                                              @Field("mobile") String mobile, @Field("mobileActiveNo") String mobileActiveNo, @Field("address") String address,
                                              @Field("rechargeServer") String rechargeServer, @Field("orderRechargeId") String orderRechargeId, @Field("payMode") String payMode,
                                              @Field("sign") String sign, @Field("userAgent") String userAgent);

    /**
     * The matchType int is the only input, and the reply is parsed as MatchInfoResult.
     */
    @FormUrlEncoded
    @POST("match/getMatchInfo")
    Observable<MatchInfoResult> getMatchInfo(@Field("matchType") int matchType);



    //=======================================   直播 ================================================

    // 直播分类
    @GET("jtv/menus")
    Observable<JtvMenus> getJtvMenus();

    // 分类下的直播间: menuIds is one id or several, comma-separated
    @FormUrlEncoded
    @POST("jtv/videoList")
    Observable<VideoList> getVideoList(@Field("menuIds") String menuIds);

    // 直播间详情
    @FormUrlEncoded
    @POST("jtv/roomDetail")
    Observable<VideoDetailBean> getVideoDetail(@Field("roomId") int roomId);

    // 热门搜索
    @GET("jtv/hotSearch")
    Observable<HotSearchBean> getHotSearch();

    // 搜索直播间
    @FormUrlEncoded
    @POST("jtv/search")
    Observable<SearchResult> searchVideo(@Field("keyword") String keyword, @Field("page") int page, @Field("rows") int rows);

    // 关注列表
    @FormUrlEncoded
    @POST("jtv/auth/focusList")
    Observable<FocusBean> getFocusList(@Field("userId") int userId);

    // 是否关注 / 关注 / 取消关注 / 举报: action is isFocus, addFocus, removeFocus or report
    @FormUrlEncoded
    @POST("jtv/auth/{action}")
    Observable<BaseResult> handleFocus(@Path("action") String action, @Field("roomId") int roomId, @Field("userId") int userId);

    //=======================================   热更新 ================================================

    // 下载patch文件
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    //get 版本号
    @FormUrlEncoded
    @POST("getPatchVersion")
    Observable<PatchDownloadInfo> getPatchVersion(@Field("appVersion") String appVersion);


}
