/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose methods have no
 * bodies: Retrofit builds a proxy for it, and each call turns the method's annotations and
 * arguments into one request. Nearly every method returns an RxJava Observable, so nothing is sent
 * until something subscribes, and each subscription sends its own request. queryLabelList instead
 * returns a Call, which the caller must enqueue or execute. Replies are decoded by the converters
 * registered on the Retrofit instance, into the generic BaseResponse wrapper, a fastjson
 * JSONObject, or a plain String. The interface holds no state and requires no call order between
 * its methods.
 */
package com.melnetro.worldtalk.retrofit;

import com.melnetro.worldtalk.data.AllAvatarInfo;
import com.melnetro.worldtalk.data.AllMessageInfoWrapInfo;
import com.melnetro.worldtalk.data.AttentionInfoWrapInfo;
import com.melnetro.worldtalk.data.BlackListInfoWrapInfo;
import com.melnetro.worldtalk.data.ChatExposureEndInfo;
import com.melnetro.worldtalk.data.CodeLoginInfo;
import com.melnetro.worldtalk.data.ConsumeTotalsWrapInfo;
import com.melnetro.worldtalk.data.EndVideoOrderInfo;
import com.melnetro.worldtalk.data.ExposureEndInfo;
import com.melnetro.worldtalk.data.FansInfoWrapInfo;
import com.melnetro.worldtalk.data.FriendSearchResultInfo;
import com.melnetro.worldtalk.data.GiftTradeAllInfoWrapInfo;
import com.melnetro.worldtalk.data.GiftTradeInfoWrapInfo;
import com.melnetro.worldtalk.data.HistoryIncomeInfoWrapInfo;
import com.melnetro.worldtalk.data.HomeBannerWrapInfo;
import com.melnetro.worldtalk.data.HomeUserinfoWrapInfo;
import com.melnetro.worldtalk.data.IMUserInfoWrapResultInfo;
import com.melnetro.worldtalk.data.IncomeTotalsWrapInfo;
import com.melnetro.worldtalk.data.InviteUserWrapInfo;
import com.melnetro.worldtalk.data.LightCountInfo;
import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.data.LoginUser;
import com.melnetro.worldtalk.data.MediaInfoWrapInfo;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.data.PayOrderInfo;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.worldtalk.data.RechargeRecordGroupInfo;
import com.melnetro.worldtalk.data.RechargeSortWrapInfo;
import com.melnetro.worldtalk.data.ReviewResultInfo;
import com.melnetro.worldtalk.data.RewardGiftInfoWrapInfo;
import com.melnetro.worldtalk.data.SplashBannerWrapInfo;
import com.melnetro.worldtalk.data.SystemMessageWrapInfo;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.data.UnreadCountResultInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;
import com.melnetro.worldtalk.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.worldtalk.data.UserinfoWrapInfo;
import com.melnetro.worldtalk.data.VideoOrderResultInfo;
import com.melnetro.worldtalk.data.VisitorUserInfoWrapInfo;
import com.melnetro.worldtalk.data.WordChatOrderInfo;
import com.melnetro.worldtalk.data.params.MatchUserListRequestParams;
import com.melnetro.worldtalk.data.params.WitdraParams;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each path is resolved against the Retrofit base URL in one of two ways. A path with a leading
 * slash replaces the base URL's own path, and a path without one is appended to it. With a base
 * URL ending in /api/, "pay/v2/get_wallet" goes to /api/pay/v2/get_wallet, but
 * "/pay/v1/query_income" goes to /pay/v1/query_income, so keep each path's slash as it is when
 * editing. Boxed Integer or Long arguments that are null are left out of the form or query string.
 * Primitive int and long arguments are always sent, 0 included. By default Retrofit checks a
 * method's annotations on its first use, so a malformed declaration fails at call time.
 */
public interface WorldTalkApi {

    // ### 项目配置variable ###

    /**
     * 项目配置variable控制接口
     */
    @GET("/services/v1/query_project_config")
    Observable<BaseResponse<JSONObject>> queryProjectConfig(@Query("versionCode") String versionCode, @Query("serialNum") String serialNum);

    /**
     * 删除表情
     */
    @GET("/services/v1/delete_emojis")
    Observable<BaseResponse<Void>> deleteEmojis(@Query("talkId") String talkId, @Query("ids") String ids);

    /**
     * 查询用户审核状态
     */
    @POST("/services/v1/query_user_status")
    @FormUrlEncoded
    Observable<BaseResponse<ReviewResultInfo>> queryUserStatus(@Field("talkId") String talkId, @Field("country") String country);

    /**
     * 创建上传签名
     */
    @POST("/services/v1/create_upload_sign")
    @FormUrlEncoded
    Observable<JSONObject> createUploadSign(@Field("bucket") String bucket, @Field("cosPath") String cosPath);

    /**
     * 更新用户状态
     */
    @GET("/services/v1/update_user_status")
    Observable<BaseResponse<Void>> updateUserStatus(@Query("talkId") String talkId, @Query("country") String
            country);

    /**
     * 查询游戏任务链接
     */
    @GET("/services/v1/query_game_task_link")
    Observable<BaseResponse<JSONObject>> queryGameTaskLink();

    /**
     * 查询收入明细
     * @param beginTime  开始时间
     * @param endTime    结束时间
     */
    @FormUrlEncoded
    @POST("pay/v3/query_income_details")
    Observable<BaseResponse<IncomeTotalsWrapInfo>> queryIncomeDetails(@Field("chatType") int chatType, @Field
            ("diaType") int diaType, @Field("incomeType") int incomeType, @Field("pageSize") int pageSize,
                                                                      @Field("pageNum") int pageNum, @Field
                                                                              ("beginTime") long beginTime, @Field
                                                                              ("endTime") long endTime, @Field
                                                                              ("talkId") String talkId);

    /**
     * 查询消费明细
     * @param beginTime 开始时间
     * @param endTime   结束时间
     */
    @FormUrlEncoded
    @POST("pay/v1/query_consume_details")
    Observable<BaseResponse<ConsumeTotalsWrapInfo>> queryConsumeDetails(@Field("diaType") int diaType, @Field
            ("chatType") int chatType, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field
                                                                                ("beginTime") long beginTime, @Field
                                                                                ("endTime") long endTime, @Field
                                                                                ("talkId") String talkId);

    /**
     * 查询关注列表
     */
    @FormUrlEncoded
    @POST("/services/v10/query_attention_list")
    Observable<BaseResponse<AttentionInfoWrapInfo>> queryAttentionList(@Field("pageNum") int pageNum, @Field
            ("pageSize") int pageSize, @Query("createTime") long createTime, @Field("talkId") String talkId);

    /**
     * Posts to the same endpoint with the same three form fields as queryFriendList. Instead of
     * decoding the body into BaseResponse<UserinfoWrapInfo>, it hands the body back as a String,
     * and the caller does the parsing. A change to that endpoint's fields therefore touches both
     * declarations. pageSize and pageNum are primitive ints, so both are always sent, even as 0,
     * while a null talkId is dropped from the form. Like every other String-typed method here, it
     * needs a converter on the Retrofit instance that can produce a String.
     */
    @FormUrlEncoded
    @POST("/services/v1/query_friend_list")
    Observable<String> queryFriendListRaw(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field
            ("talkId") String talkId);

    /**
     * 按类型查询动态信息
     */
    @FormUrlEncoded
    @POST("/services/v1/query_dynamic_infos_by_type")
    Observable<BaseResponse<JSONObject>> queryDynamicInfosByType(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId, @Field("type") int type);

    /**
     * 查询 邂逅备胎
     */
    @FormUrlEncoded
    @POST("/services/v1/quer_search_edge_by_loves")
    Observable<BaseResponse<JSONObject>> queryEdgeByLoves(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId, @Field("seeStatus") int seeStatus, @Field("createTime") long
                                                                createTime);

    /**
     * Sends six form fields to query_home_page and returns the raw body as a String.
     * queryHomePages is a separate endpoint, query_home_pages. It has no pageSize and pages by
     * statisticalWeight and anchorStatisticalWeight alongside pageNum, with birthday-range,
     * userType and payType fields added. Here paging rests on pageSize and pageNum alone. sex is
     * an int, so it is always sent, while a null country or alliance is left out of the form.
     */
    @FormUrlEncoded
    @POST("/services/v1/query_home_page")
    Observable<String> queryHomePage(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("talkId") String talkId, @Field("sex") int sex, @Field("country") String country, @Field("alliance") String alliance);

    /**
     * 查询二级评论列表
     */
    @FormUrlEncoded
    @POST("/services/v1/query_comment_second_list")
    Observable<BaseResponse<JSONObject>> queryCommentSecondList(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId, @Field("dynamicCommentId") long dynamicCommentId);


    /**
     * 查询 邂逅备胎
     */
    @FormUrlEncoded
    @POST("/services/v1/query_search_edges")
    Observable<BaseResponse<JSONObject>> querySearchEdges(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId, @Field("statisticalWeight") long statisticalWeight, @Field("sex")
                                                                int sex, @Field("country") String country);

    /**
     * 查询评论回复list
     */
    @FormUrlEncoded
    @POST("/services/v1/query_comment_detail_list")
    Observable<BaseResponse<JSONObject>> queryCommentDetailList(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId, @Field("dynamicId") long dynamicId, @Field("commentId") Long
                                                                      commentId);

    /**
     * 查询动态列表
     */
    @FormUrlEncoded
    @POST("/services/v1/query_dynamic_state_list")
    Observable<BaseResponse<JSONObject>> queryDynamicStateList(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId, @Field("statisticalWeight") Long statisticalWeight);

    /**
     * 查询精选动态
     */
    @FormUrlEncoded
    @POST("/services/v1/query_choiceness_dynamic_states")
    Observable<BaseResponse<JSONObject>> queryChoicenessDynamicStates(@Field("pageSize") int pageSize, @Field("pageNum")
            int pageNum, @Field("talkId") String talkId, @Field("dynamicId") Long dynamicId,
                                                                    @Field("statisticalWeight") Long statisticalWeight);

    /**
     * 查询关注动态
     */
    @FormUrlEncoded
    @POST("/services/v10/query_friend_dynamic_state_list")
    Observable<BaseResponse<JSONObject>> queryFriendDynamicStateList(@Field("pageSize") int pageSize, @Field("pageNum")
            int pageNum, @Field("talkId") String talkId, @Field("dynamicId") Long dynamicId, @Field("country") String
                                                                           country);

    /**
     * 查询用户礼物任务奖励列表
     */
    @GET("/pay/v1/query_user_gift_task_reward_list")
    Observable<BaseResponse<JSONObject>> queryUserGiftTaskRewardList(@Query("pageSize") int pageSize, @Query
            ("pageNum") int pageNum, @Query("date") String date, @Query("talkId") String talkId);

    /**
     * 查询用户相册
     */
    @FormUrlEncoded
    @POST("/services/v1/query_user_images")
    Observable<BaseResponse<MediaInfoWrapInfo>> queryUserImages(@Field("pageSize") int pageSize, @Field("pageNum")
            int pageNum, @Field("talkId") String talkId, @Field("othersTalkId") String othersTalkId, @Field("country")
                                                                        String country);

    /**
     * 清空通知的未读数量
     */
    @FormUrlEncoded
    @POST("/services/v1/empty_user_message_num")
    Observable<BaseResponse<Void>> emptyUserMessageNum(@Field("type") int type, @Field("talkId") String talkId);

    /**
     * 查询充值价格
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_pay_price")
    Observable<BaseResponse<RechargeSortWrapInfo>> queryPayPrice(@Field("type") int type, @Field("channel") String
            channel, @Field("payType") int payType);


    /**
     * 是否接受好友请求
     */
    @FormUrlEncoded
    @POST("/services/v1/dispose_friend_request")
    Observable<BaseResponse<Void>> disposeFriendRequest(@Field("status") int status,
                                                        @Field("talkId") String talkId, @Field("friendTalkId")
                                                                String friendTalkId);

    /**
     * 送出礼物
     * giftNumber 赠送数量
     * sendTalkId 赠送人Id
     * receiveTalkId 接收人Id
     * giftCode 礼物代码
     * name 赠送人名称
     * headPortrait 赠送人头像
     * receiveName 接收人名称
     * receiveHeadPortrait 接收人头像
     */
    @FormUrlEncoded
    @POST("pay/v1/send_gift_blue")
    Observable<BaseResponse<JSONObject>> sendGiftBlue(@Field("giftNumber") int giftNumber, @Field
            ("sendTalkId") String sendTalkId, @Field("receiveTalkId") String receiveTalkId, @Field
                                                            ("orderNo") String orderNo, @Field("giftCode") String
                                                            giftCode, @Field("name") String name, @Field
                                                            ("headPortrait") String headPortrait, @Field
                                                            ("receiveName") String receiveName, @Field
                                                            ("receiveHeadPortrait") String receiveHeadPortrait,
                                                    @Field
                                                            ("channel") int channel);

    /**
     * 查询主播列表
     */
    @FormUrlEncoded
    @POST("/services/v1/query_anchors")
    Observable<BaseResponse<HomeUserinfoWrapInfo>> queryAnchors(@Field("statisticalWeight") long statisticalWeight,
                                                                 @Field("pageSize") int pageSize,
                                                                 @Field("pageNum") int pageNum,
                                                                 @Field("talkId") String talkId,
                                                                 @Field("sex") int sex,
                                                                 @Field("beginBirthday") long beginBirthday,
                                                                 @Field("endBirthday") long endBirthday,
                                                                 @Field("country") String country,
                                                                 @Field("alliance") String alliance);

    /**
     * 查询首页用户分页
     */
    @FormUrlEncoded
    @POST("/services/v1/query_home_pages")
    Observable<String> queryHomePages(@Field("statisticalWeight") long statisticalWeight,
                                                                 @Field("pageNum") int pageNum,
                                                                 @Field("talkId") String talkId,
                                                                 @Field("sex") int sex,
                                                                 @Field("beginBirthday") long beginBirthday,
                                                                 @Field("endBirthday") long endBirthday,
                                                                 @Field("country") String country,
                                                                 @Field("alliance") String alliance,
                                                                 @Field("userType") int userType,
                                                                 @Field("payType") int payType,
                                                                 @Field("anchorStatisticalWeight") long anchorStatisticalWeight);

    /**
     * 更新动态评论
     *
     * @param dynamicId 动态id
     * @param id        评论ID
     */
    @FormUrlEncoded
    @POST("/services/v1/update_dynamic_comment")
    Observable<BaseResponse<Void>> updateDynamicComment(@Field("dynamicId") long dynamicId, @Field("id") long
            id, @Field("talkId") String talkId, @Field("status") int status);

    /**
     * 动态转发数加1
     */
    @FormUrlEncoded
    @POST("/services/v1/update_dynamic_forwar_num")
    Observable<BaseResponse<String>> updateDynamicForwardNum(@Field("dynamicId") long dynamicId, @Field("talkId")
            String talkId);

    /**
     * 评论点赞
     *
     * @param receiveTalkId  接收方talkId
     * @param headPortrait   点赞人头像
     * @param name           点赞人名称
     * @param dynamicId      动态id
     * @param commentId      评论id
     */
    @FormUrlEncoded
    @POST("/services/v1/save_dynamic_comment_laud")
    Observable<BaseResponse<String>> saveDynamicCommentLaud(@Field("commentId") long commentId, @Field("talkId")
            String talkId, @Field("type") String type, @Field("dynamicId") long dynamicId, @Field("name") String name,
                                                            @Field("headPortrait") String headPortrait,
                                                            @Field("receiveTalkId") String receiveTalkId, @Field
                                                                    ("url") String url);

    /**
     * 动态点赞
     * @param dynamicId    动态id
     * @param receiveTalkId  接收方talkId
     * @param headPortrait   点赞人头像
     * @param name         点赞人名称
     * @param country      国家
     */


    @FormUrlEncoded
    @POST("/services/v1/update_dynamic_laud_num")
    Observable<BaseResponse<String>> updateDynamicLaudNum(@Field("dynamicId") long dynamicId, @Field
            ("talkId") String talkId, @Field("name") String name, @Field("headPortrait") String headPortrait,
                                                          @Field("receiveTalkId") String receiveTalkId, @Field
                                                                  ("url") String url, @Field("country") String
                                                                  country);

    /**
     * 二级评论
     *
     * @param dynamicCommentId 一级回复id
     * @param talkId           发送人Id
     * @param name             发送人名称
     * @param headPortrait     发送人头像
     * @param content          回复内容
     * @param receiveTalkId    接收人Id
     * @param receiveName      接收人名称
     * @param replyLevel       回复层级
     */
    @FormUrlEncoded
    @POST("/services/v1/save_dynamic_comment_second")
    Observable<BaseResponse<String>> saveDynamicCommentSecond(@Field("dynamicCommentId") long dynamicCommentId, @Field
            ("talkId") String talkId, @Field("name") String name, @Field("headPortrait") String headPortrait,
                                                              @Field("content") String content, @Field
                                                                      ("receiveTalkId") String receiveTalkId,
                                                              @Field("receiveName") String receiveName, @Field
                                                                      ("replyLevel") int replyLevel, @Field
                                                                      ("url") String url,
                                                              @Field("dynamicId") long dynamicId, @Field
                                                                      ("receiveCommentId") Long
                                                                      receiveCommentId);

    /**
     * 验证码登录
     */
    @POST("/services/v6/auth_code_login")
    Observable<BaseResponse<JSONObject>> authCodeLogin(@Body CodeLoginInfo codeLoginInfo);

    /**
     * Sends a LoginInfo object as the request body, so the body converter writes its fields and
     * none are listed here. registerUser and resetPassword take the same LoginInfo type, so a
     * field added to that class changes all three requests. Because of the leading slash, the path
     * always resolves to /services/v6/user_login at the host root. The reply's data stays a
     * fastjson JSONObject, so callers read keys by name, and a missing key reads as null rather
     * than causing a decoding error.
     */
    @POST("/services/v6/user_login")
    Observable<BaseResponse<JSONObject>> userLogin(@Body LoginInfo loginInfo);

    /**
     * 更换手机号
     */
    @POST("/services/v6/replace_phone")
    Observable<BaseResponse<JSONObject>> replacePhone(@Body LoginUser loginUser);

    @POST("/services/v1/save_dynamic_state")
    Observable<BaseResponse<String>> saveDynamicState(@Body MomentInfo momentInfo);

    /**
     * 第三方登录
     */
    @POST("/services/v6/third_login")
    Observable<BaseResponse<JSONObject>> thirdLogin(@Body ThirdLoginInfo thirdLoginInfo);

    /**
     * Posts a WordChatOrderInfo body to renew_chat_order under /pay/v2. createOneChatOrder sends
     * the same body type to create_one_chat_order, and the two differ in reply type: data is a
     * String here and a JSONObject there. queryChatOrder asks about an order with talkId and
     * anchorTalkId in the query string instead. The leading slash keeps this path at the host
     * root, unlike the pay/v2 video and voice endpoints, which are written without one and so
     * resolve beneath the base URL's path.
     */
    @POST("/pay/v2/renew_chat_order")
    Observable<BaseResponse<String>> renewChatOrder(@Body WordChatOrderInfo orderInfo);

    /**
     * Posts a MatchUserListRequestParams object as the body of query_search_edges2.
     * querySearchEdges reaches query_search_edges with six separate form fields: pageSize,
     * pageNum, talkId, statisticalWeight, sex and country. Here the request's values travel inside
     * one object, so the field names the server sees come from that class and the body converter,
     * not from annotations. Both methods return their data as a JSONObject that callers read key
     * by key.
     */
    @POST("/services/v1/query_search_edges2")
    Observable<BaseResponse<JSONObject>> querySearchEdges2(@Body MatchUserListRequestParams params);

    @POST("/pay/v1/insert_video_withdrawal")
    Observable<BaseResponse<JSONObject>> insertVideoWithdrawal(@Body WitdraParams witdraParams);

    /**
     * 查询推荐主播
     */
    @FormUrlEncoded
    @POST("/services/v1/query_anchors_recommend")
    Observable<BaseResponse<JSONObject>> queryAnchorsRecommend(@Field("type") Integer type, @Field("statisticalWeight") Long statisticalWeight);

    /**
     * 更新推送次数
     */
    @GET("/services/v1/update_push_num")
    Observable<BaseResponse<JSONObject>> updatePushNum(@Query("id") Long id);

    /**
     * 删除通知
     */
    @FormUrlEncoded
    @POST("/services/v1/delete_message")
    Observable<BaseResponse<Void>> deleteMessage(@Field("id") Long id, @Field("talkId") String talkId);

    /**
     * 根据 talk_id 获取我的足迹
     */
    @GET("/services/v6/query_user_footprint_list")
    Observable<BaseResponse<JSONObject>> queryUserFootprintList(@Query("talkId") String talkId);

    /**
     * 发送邮件
     */
    @FormUrlEncoded
    @POST("/services/v1/send_email")
    Observable<BaseResponse<Void>> sendEmail(@Field("email") String email, @Field("status") int status);

    /**
     * 查询热门动态
     */
    @FormUrlEncoded
    @POST("/services/v1/query_hot_dynamic_states")
    Observable<BaseResponse<JSONObject>> queryHotDynamicStates(@Field("talkId") String talkId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 查询礼物交易记录
     */
    @FormUrlEncoded
    @POST("pay/v1/query_gift_trade_blue")
    Observable<BaseResponse<GiftTradeInfoWrapInfo>> queryGiftTradeBlue(@Field("talkId") String talkId, @Field("type") int type, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 查询曝光数据列表
     */
    @FormUrlEncoded
    @POST("services/v1/query_exposure_data_list")
    Observable<String> queryExposureDataList(@Field("talkId") String talkId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("statisticalWeight") long statisticalWeight);

    /**
     * 插入表情
     * @param emojiUrl 表情URL
     * @param type     表情类型
     * @param sort     表情排序
     * @param talkId   用户talkId
     * @param width    图片宽度
     * @param height   图片高度
     *
     */
    @FormUrlEncoded
    @POST("/services/v1/insert_emoji")
    Observable<BaseResponse<JSONObject>> insertEmoji(@Field("emojiUrl") String emojiUrl, @Field("type") int type,
                                                   @Field("sort") int sort, @Field("talkId") String talkId, @Field("width") int width, @Field("height") int height);

    /**
     *
     * @param phone                  手机号
     * @param sex                    性别
     * @param name                   名称
     * @param country                国家地址
     * @param headPortrait           头像
     * @param talkId                 用户ID
     * @param version                版本号
     * @param channel                渠道号
     * @param systemType             系统类型
     * @param registerTime           注册时间
     * @param logoutReason           退出原因
     */
    @FormUrlEncoded
    @POST("/services/v1/user_logout")
    Observable<BaseResponse<Void>> userLogout(@Field("phone") String phone,
                                              @Field("sex") int sex,
                                              @Field("name") String name,
                                              @Field("country") String country,
                                              @Field("headPortrait") String headPortrait,
                                              @Field("talkId") String talkId,
                                              @Field("version") String version,
                                              @Field("channel") String channel,
                                              @Field("systemType") String systemType,
                                              @Field("registerTime") long registerTime,
                                              @Field("logoutReason") int logoutReason);

    /**
     * @param suffix 文件后缀
     */
    @POST("/services/v1/upload")
    @Headers({"CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
    Observable<BaseResponse<JSONObject>> uploadFile(@Header("suffix") String suffix, @Header("index") int index, @Body MultipartBody file);

    /**
     * 更新邂逅用户状态
     */
    @FormUrlEncoded
    @POST("/services/v1/update_search_edge_user_status")
    Observable<BaseResponse<Void>> updateSearchEdgeUserStatus(@Field("talkId") String talkId, @Field("id") long id);

    /*
     * 查询累计收入
     */
    @FormUrlEncoded
    @POST("pay/v1/query_accumulate_income_blue")
    Observable<BaseResponse<JSONObject>> queryAccumulateIncomeBlue(@Field("talkId") String talkId, @Field("id") long id, @Field("pageSize") int pageSize, @Field("type") int type);

    /**
     * 查询文本翻译开关
     */
    @FormUrlEncoded
    @POST("/action/v1/query_translate_switch")
    Observable<BaseResponse<JSONObject>> queryTranslateSwitch(@Field("country") String country,@Field("sex") Integer sex,@Field("translationSystem") Integer translationSystem, @Field("translationId") Integer translationId, @Field("nationCode") String nationCode);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/services/v1/send_verify_code")
    Observable<BaseResponse<JSONObject>> sendVerifyCode(@Field("nationCode") String nationCode, @Field("phone") String phone, @Field("status") int status);

    /**
     *  查询累计收入明细
     * @param date     日期
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_accumulate_income")
    Observable<BaseResponse<HistoryIncomeInfoWrapInfo>> queryAccumulateIncome(@Field("talkId") String talkId, @Field("date") String date, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * 查询用户基本信息
     */
    @FormUrlEncoded
    @POST("/services/v1/query_user_info")
    Observable<BaseResponse<UserinfoThreeToOneWrapInfo>> queryUserInfo(@Field("talkId")            String talkId,
                                                                       @Field("othersTalkId")       String othersTalkId   ,
                                                                       @Field("pageNum")            int pageNum,
                                                                       @Field("pageSize")           int pageSize,
                                                                       @Field("country")            String country,
                                                                       @Field("isDynamicStateShow") int isDynamicStateShow);

    /**
     * 礼物交易记录
     * @param date 日期
     * @param type 类型
     *
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_gift_trade")
    Observable<BaseResponse<GiftTradeInfoWrapInfo>> queryGiftTrade(@Field("talkId") String talkId, @Field("date") String date, @Field("type") int type, @Field("channels") String channels,
                                                                   @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /*
     * 查询用户登陆状态
     */
    @GET("/services/v1/query_login_status")
    Observable<BaseResponse<JSONObject>> queryLoginStatus(@Query("country") String country, @Query("ip") String ip, @Query("type") int type, @Query("talkId") String talkId,
                                                        @Query("headPortrait") String headPortrait, @Query("name") String name, @Query("sex") int sex, @Query("birthday") String birthday);

    /**
     * 插入举报记录
     */
    @GET("/services/v1/insert_impeachrecord")
    Observable<BaseResponse<String>> insertImpeachRecord(@Query("talkId") String talkId,@Query("impeachTalkId") String impeachTalkId,@Query("bannedType") int bannedType,@Query("name") String name,@Query("country") String country,@Query("language") String language,@Query("sex") int sex,@Query("headPortrait") String headPortrait,@Query("birthday") Long birthday,@Query("vip") int vip,@Query("reason") String reason);

    /**
     * 保存用户反馈
     */
    @FormUrlEncoded
    @POST("services/v1/save_couple_back")
    Observable<BaseResponse<Void>> saveCoupleBack(
            @Field("name")      String name,
            @Field("talkId")    String talkId,
            @Field("sex")       int sex,
            @Field("content")   String content,
            @Field("version")   String version,
            @Field("channel")   String channel,
            @Field("systemType") String systemType,
            @Field("phoneModel") String phoneModel,
            @Field("phoneVersion") String phoneVersion,
            @Field("phoneSystem") String phoneSystem,
            @Field("country") String country,
            @Field("type") int type,
            @Field("contactWay") String contactWay);


    /**
     * 视频聊天异常终止的通知接口
     */
    @FormUrlEncoded
    @POST("pay/v2/end_error_video_order")
    Observable<BaseResponse<EndVideoOrderInfo>> endErrorVideoOrder(@Field("talkId") String talkId,@Field("orderNo") String orderNo,@Field("talkTime") Long talkTime);

    /*
     手机验证码校验
     @param nationCode      国家码
     @param phone           手机号
     @param verifyCode      验证码
     @param status          状态信息
     */
    @FormUrlEncoded
    @POST("/services/v1/verify_phone_check")
    Observable<BaseResponse<Void>> verifyPhoneCheck(@Field("nationCode") String nationCode, @Field("phone") String phone, @Field("verifyCode") String verifyCode, @Field("status") int status);

    /*
     * 查询抽奖活动
     */
    @GET("/pay/v1/query_lottery_activity")
    Observable<BaseResponse<JSONObject>> queryLotteryActivity(@Query("talkId") String talkId, @Query("country") String country, @Query("systemType") String systemType,
                                                            @Query("sex") int sex, @Query("userType") int userType, @Query("channel") String channel);

    /*
     * 查询付费活动
     */
    @GET("/pay/v1/query_pay_activity")
    Observable<BaseResponse<JSONObject>> queryPayActivity(@Query("talkId") String talkId, @Query("country") String country, @Query("systemType") String systemType,
                                                        @Query("sex") int sex, @Query("userType") int userType, @Query("channel") String channel, @Query("nationCode") String nationCode, @Query("activityType") int activityType);

    /*
     * 保存自动举报
     */
    @GET("/services/v1/save_automatic_report")
    Observable<BaseResponse<JSONObject>> saveAutomaticReport(@Query("sendTalkId") String sendTalkId, @Query("receiveTalkId") String receiveTalkId,
                                                           @Query("content") String content, @Query("sendNum") int sendNum,
                                                           @Query("type") int type, @Query("name") String name,
                                                           @Query("correlationId") String correlationId, @Query("topContent") String topContent,
                                                           @Query("lastContent") String lastContent, @Query("intervalTime") long intervalTime);
    /**
     *申请认证
     *@param talkId          用户ID
     *@param name            名称
     *@param headPortrait    用户头像
     *@param sex             用户性别
     *@param papersPicture   证件照
     *@param identPicture    认证照
     *@param country         国家
     */
    @FormUrlEncoded
    @POST("/services/v1/insert_anchor_apply_ident")
    Observable<BaseResponse<JSONObject>> insertAnchorApplyIdent(@Field("talkId")         String talkId,
                                                              @Field("name")           String name,
                                                              @Field("headPortrait")   String headPortrait,
                                                              @Field("sex")            int sex,
                                                              @Field("papersPicture")  String papersPicture,
                                                              @Field("identPicture")   String identPicture,
                                                              @Field("country")        String country);

    /*
     更新好友备注
     @param talkId         用户ID
     @param friendTalkId   好友ID
     @param remark         备注
     @param country        国家值
     */
    @FormUrlEncoded
    @POST("/services/v1/update_user_remark")
    Observable<BaseResponse<Void>> updateUserRemark(@Field("talkId") String talkId, @Field("friendTalkId") String friendTalkId, @Field("remark") String remark, @Field("country") String country);

    /**
     * 抽奖
     */
    @GET("/pay/v1/get_lottery")
    Observable<BaseResponse<JSONObject>> getLottery(@Query("talkId") String talkId, @Query("name") String name, @Query("phone") String phone,
                                                  @Query("country") String country, @Query("sex") int sex);

    /**
     * 发送超级喜欢消息
     *
     * @param talkId       用户talkId
     */
    @FormUrlEncoded
    @POST("/services/v1/super_love_message")
    Observable<BaseResponse<JSONObject>> sendSuperLoveMessage(@Field("talkId") String talkId,
                                                            @Field("matchingTalkId") String matchingTalkId,
                                                            @Field("country") String country,
                                                            @Field("name") String name,
                                                            @Field("headPortrait") String headPortrait);

    /*
     * 坐标点验证
     * @param nationCode 国家代码
     * @param phone  电话号码
     * @param x      横坐标值
     * @param y      纵坐标值
     * @param id     imageId
     * @param status 状态信息
     */
    @FormUrlEncoded
    @POST("/services/v12/verify_image_check")
    Observable<BaseResponse<JSONObject>> verifyImageCheck(
            @Field("nationCode") String nationCode,
            @Field("phone") String phone,
            @Field("x") String x,
            @Field("y") String y,
            @Field("id") String id,
            @Field("status") int status
    );
    /**
     * 更换手机号、邮箱
     * @param nationCode               国家代码
     * @param phone                    电话号码
     * @param email                    邮箱
     * @param verifyCode               验证码
     * @param talkId                   更换人的talkId

     */
    @FormUrlEncoded
    @POST("/services/v1/phone_email_binding")
    Observable<BaseResponse<String>> bindPhoneEmail(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                    @Field("email") String email, @Field("verifyCode") String verifyCode,
                                                    @Field("talkId") String talkId, @Field("type") int type, @Field("imei") String imei);

    /**
     * 提交身份审核
     * @param identPhoto     认证照片
     * @param systemPhoto    系统截屏
     * @param talkId         审核人的talkId
     * @param country        国家
     * @param headPortrait   头像
     * @param headPortraitThumb   头像缩略图
     */
    @FormUrlEncoded
    @POST("/services/v1/user_ident")
    Observable<BaseResponse<Void>> submitUserIdent(@Field("identPhoto") String identPhoto, @Field("systemPhoto") String systemPhoto, @Field("talkId") String talkId,
                                                   @Field("country") String country, @Field("headPortrait") String headPortrait, @Field("headPortraitThumb") String headPortraitThumb, @Field("type") int type);


    /**
     * 用户提交举报
     * @param  talkId             举报人Id
     * @param  impeachTalkId      被举报人Id
     * @param  impeachImage       证据图片
     * @param  remark             举报备注
     * @param  type               举报类型
     * @param  dynamicId          动态id
     * @param  country            国家
     */
    @FormUrlEncoded
    @POST("/services/v1/save_impeach")
    Observable<BaseResponse<String>> saveImpeach(@Field("reason") String reason,
                                                 @Field("talkId") String talkId,
                                                 @Field("impeachTalkId") String impeachTalkId,
                                                 @Field("impeachImage") String impeachImage,
                                                 @Field("remark") String remark,
                                                 @Field("type") String type,
                                                 @Field("dynamicId") Long dynamicId,
                                                 @Field("name") String name,
                                                 @Field("country") String country);

    /**
     * 保存用户系统信息
     * @param  channel               渠道
     * @param  talkId                用户ID
     * @param  systemType            系统类型
     * @param  version               版本号
     * @param  ip                    手机ip
     * @param  timeZone              时区
     * @param  country               国家
     * @param  systemNum             系统识别码
     * @param  phoneModel            手机机型
     * @param  phoneSystemVersion         手机系统版本
     */
    @FormUrlEncoded
    @POST("/services/v6/set_user_system")
    Observable<BaseResponse<JSONObject>> setUserSystem(@Field("channel") String  channel,
                                                     @Field("talkId") String  talkId,
                                                     @Field("systemType") String  systemType,
                                                     @Field("version") String  version,
                                                     @Field("ip") String  ip ,
                                                     @Field("timeZone") String  timeZone ,
                                                     @Field("country") String  country ,
                                                     @Field("systemNum") String  systemNum ,
                                                     @Field("phoneModel") String  phoneModel ,
                                                     @Field("phoneSystemVersion") String  phoneSystemVersion,
                                                     @Field("imei") String imei);

    /**
     *百度语音识别
     */
    @POST("/server_api")
    Observable<JSONObject> uploadVoiceRecognition(@Body Map<String,Object> map);

    /*
      保存用户相册
     */
    @POST("/services/v1/save_user_photo_album")
    Observable<BaseResponse<Void>> saveUserPhotoAlbum(@Body RequestBody requestBody);

    /*
      查询闪屏图片
     */
    @POST("/services/v1/query_splash_screes")
    Observable<BaseResponse<SplashBannerWrapInfo>> querySplashScreens();

    /*
      查询关注自己的用户
     */
    @FormUrlEncoded
    @POST("/services/v10/query_fans_list")
    Observable<BaseResponse<FansInfoWrapInfo>> queryFansList(@Field("pageNum") int pageNum, @Field
            ("pageSize") int pageSize, @Query("createTime") long createTime, @Field("talkId") String
                                                                     talkId);


    /**
     * 查询好友列表
     */
    @FormUrlEncoded
    @POST("/services/v1/query_friend_list")
    Observable<BaseResponse<UserinfoWrapInfo>> queryFriendList(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId);

    /**
     * 查询动态列表
     */
    @FormUrlEncoded
    @POST("/services/v10/query_dynamic_list")
    Observable<BaseResponse<JSONObject>> queryDynamicList(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId, @Field("dynamicId") Long dynamicId, @Field("statisticalWeight") Long
                                                                statisticalWeight);

    /**
     * 查询充值订单
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_pay_order")
    Observable<BaseResponse<RechargeRecordGroupInfo>> queryPayOrder(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("date") String date, @Field("talkId") String talkId);

    /**
     * 查询用户照片
     */
    @FormUrlEncoded
    @POST("/services/v1/query_user_photos")
    Observable<BaseResponse<MediaInfoWrapInfo>> queryUserPhotos(@Field("pageSize") int pageSize, @Field("pageNum")
            int pageNum, @Field("talkId") String talkId, @Field("othersTalkId") String othersTalkId, @Field("country")
                                                                        String country);

    /**
     * 更新未读数量
     */
    @FormUrlEncoded
    @POST("/services/v1/update_dynamic_info_empty")
    Observable<BaseResponse<Void>> updateDynamicInfoEmpty(@Field("type") int type, @Field("talkId") String talkId);

    /**
     * 语音通话请求
     */
    @FormUrlEncoded
    @POST("pay/v2/call_voice_order")
    Observable<BaseResponse<Void>> callVoiceOrder(@Field("type") int type, @Field("talkId") String talkId, @Field
            ("orderNo") String orderNo);

    /**
     * 修改未读状态
     *
     * @param id：消息表ID
     */
    @FormUrlEncoded
    @POST("/services/v1/update_message_read")
    Observable<BaseResponse<Void>> updateMessageRead(@Field("id") long id, @Field("talkId") String talkId);

    /**
     * 保存动态评论
     */
    @FormUrlEncoded
    @POST("/services/v1/save_dynamic_comment")
    @Deprecated
    Observable<BaseResponse<String>> saveDynamicComment(@Field("dynamicId") long dynamicId,
                                                        @Field("talkId") String talkId,
                                                        @Field("name") String name,
                                                        @Field("content") String content,
                                                        @Field("headPortrait") String headPortrait,
                                                        @Field("receiveTalkId") String receiveTalkId,
                                                        @Field("url") String url);


    /*注册*/
    @POST("/services/v6/register")
    Observable<BaseResponse<JSONObject>> registerUser(@Body LoginInfo loginUser);

    /**
     * 更新用户信息
     */
    @POST("/services/v6/update_user")
    Observable<BaseResponse<Void>> updateUser(@Body UserInfo userInfo);


    /**
     * Sends the same WordChatOrderInfo body type as renewChatOrder, but to create_one_chat_order,
     * and returns its data as a JSONObject rather than a String. If one object feeds both calls, a
     * field set for one request is also sent with the other. Each subscription to the returned
     * Observable runs its own HTTP call, so subscribing twice sends two create requests. Keep a
     * single subscription wherever a single order is meant.
     */
    @POST("/pay/v2/create_one_chat_order")
    Observable<BaseResponse<JSONObject>> createOneChatOrder(@Body WordChatOrderInfo orderInfo);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("/services/v1/delete_dynamic_state")
    Observable<BaseResponse<Void>> deleteDynamicState(@Field("dynamicId") Long dynamicId);

    /**
     * 删除动态评论
     */
    @GET("/services/v1/delete_dynamic_comment")
    Observable<BaseResponse<String>> deleteDynamicComment(@Query("dynamicId") Long dynamicId, @Query("talkId") String
            talkId);


    @GET
    Observable<BaseResponse<JSONObject>> fetchUrl(@Url String url);


    /**
     * 获取任务列表
     */
    @GET("/pay/v1/query_gift_task_list")
    Observable<BaseResponse<JSONObject>> queryGiftTaskList(@Query("talkId") String talkId, @Query("sex") int sex);

    /**
     * 查询表情图片
     */
    @GET("/services/v1/query_emojis")
    Observable<BaseResponse<JSONObject>> queryEmojis(@Query("talkId") String talkId, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 查询谁看过我
     */
    @FormUrlEncoded
    @POST("/services/v10/query_visitant_list")
    Observable<BaseResponse<VisitorUserInfoWrapInfo>> queryVisitantList(@Field("talkId") String talkId, @Field("pageNum") int pageNum, @Field
            ("pageSize") int pageSize, @Field("createTime") long createTime);

    /**
     * 根据 dynamicId 获取动态详情
     */
    @FormUrlEncoded
    @POST("/services/v1/get_dynamic_state")
    Observable<BaseResponse<JSONObject>> getDynamicState(@Field("talkId") String talkId, @Field("dynamicId") long dynamicId);

    /**
     * 移除拉黑
     */
    @FormUrlEncoded
    @POST("/services/v1/delete_black_list")
    Observable<BaseResponse<Void>> deleteBlackList(@Field("talkId") String talkId, @Field("blackTalkId") String
            blackTalkId, @Field("type") int type);

    /**
     * 用ID/Name查询好友的用户 通过好友搜索
     */
    @FormUrlEncoded
    @POST("/services/v1/search_friend_user")
    Observable<BaseResponse<FriendSearchResultInfo>> searchFriendUser(@Field("searchKey") String searchKey,
                                                                      @Field("talkId") String talkId,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("pageNum") int pageNum);

    /**
     *	视频聊天结束的通知接口
     *  */
    @FormUrlEncoded
    @POST("pay/v2/end_video_order")
    Observable<BaseResponse<EndVideoOrderInfo>> endVideoOrder(@Field("talkId") String talkId, @Field("orderNo") String
            orderNo, @Field("talkTime") Long talkTime);

    /**
     * 查询用户IM信息
     */
    @FormUrlEncoded
    @POST("/services/v1/query_user_im")
    Observable<BaseResponse<IMUserInfoWrapResultInfo>> queryUserIm(@Field("talkId") String talkId,
                                                                   @Field("othersTalkId") String othersTalkId,
                                                                   @Field("country") String country,
                                                                   @Field("language") String language);
    /**
     * 提交身份审核
     * @param identPhoto     认证照片
     * @param systemPhoto    系统截屏
     * @param talkId         审核人的talkId
     * @param country        国家
     */
    @FormUrlEncoded
    @POST("/services/v1/user_ident")
    Observable<BaseResponse<Void>> submitUserIdentBrief(@Field("identPhoto") String identPhoto,@Field("systemPhoto")
            String systemPhoto, @Field("talkId") String talkId,
                                                        @Field("country") String country,
                                                        @Field("type") int type);

    /*
     * 一键登录
     */
    @POST("/services/v6/onekey_login")
    Observable<BaseResponse<JSONObject>> onekeyLogin(@Body Map<String, String> map);

    /*
     * 批量埋点
     */
    @POST("/services/v1.1.0/batch_burying_point")
    Observable<BaseResponse<Void>> batchBuryingPoint(@Body RequestBody map);


    /**
     * 查询产品价格配置信息
     */
    @POST("/pay/v1/query_product_price")
    Observable<BaseResponse<PayDrillProductInfoWrapInfo>> queryProductPrice();

    /**
     * 查询 邂逅备胎
     */
    @FormUrlEncoded
    @POST("/services/v1/quer_search_edge_love")
    Observable<BaseResponse<JSONObject>> queryEdgeLove(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId);

    /**
     * 查询单个用户的动态
     */
    @FormUrlEncoded
    @POST("/services/v1/query_dynamic_states_by_user")
    Observable<BaseResponse<JSONObject>> queryDynamicStatesByUser(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId, @Field("othersTalkId") String othersTalkId, @Field("country") String
                                                                        country);

    /**
     * 是否接受所有的好友申请
     */
    @FormUrlEncoded
    @POST("/services/v1/dispose_batch_friend_request")
    Observable<BaseResponse<Void>> disposeBatchFriendRequest(@Field("status") int status,@Field("talkId") String talkId);

    /**
     * 更新主播状态
     */
    @GET("/services/v1/update_anchor_status")
    Observable<BaseResponse<JSONObject>> updateAnchorStatus(@Query("userType") int userType, @Query("talkId") String talkId, @Query("country") String country);

    /**
     * 重置密码
     */
    @POST("/services/v6/reset_password")
    Observable<BaseResponse<JSONObject>> resetPassword(@Body LoginInfo loginUser);

    /**
     * 更换头像
     */
    @POST("/services/v6/update_user_head")
    Observable<BaseResponse<Void>> updateUserHead(@Body UserInfo user);

    /**
     * Has the same annotation, parameter and return type as fetchUrl, so the two behave alike. The
     * url argument sets the whole target, and the body is decoded into BaseResponse<JSONObject>. A
     * reply that is not in that wrapper's shape fails decoding here as well. get is the method in
     * this interface that returns a response body without decoding it, as a String.
     */
    @GET
    Observable<BaseResponse<JSONObject>> fetchRawUrl(@Url String url);

    /**
     * 设置订单状态
     */
    @FormUrlEncoded
    @POST("services/v1/set_order_status")
    Observable<BaseResponse<Void>> setOrderStatus(@Field("talkId") String talkId, @Field("status") int status);

    /*
     * 查询 用户中奖纪录
     */
    @GET("/pay/v1/get_lottery_record")
    Observable<BaseResponse<JSONObject>> getLotteryRecord(@Query("talkId") String talkId, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 单边拒绝
     */
    @FormUrlEncoded
    @POST("pay/v2/refuse_video_order")
    Observable<BaseResponse<JSONObject>> refuseVideoOrder(@Field("talkId") String talkId, @Field("orderNo") String orderNo, @Field
            ("type") int type);

    /*
     * 检查礼物
     */
    @GET("/pay/v1/check_gift")
    Observable<BaseResponse<JSONObject>> checkGift(@Query("sendTalkId") String sendTalkId, @Query("receiveTalkId") String receiveTalkId, @Query("id") int id, @Query("type") int type);


    /*
     * 坐标点验证
     * @param nationCode 国家代码
     * @param phone  电话号码
     * @param x      横坐标值
     * @param y      纵坐标值
     */
    @FormUrlEncoded
    @POST("/services/v12/verify_image_check")
    Observable<BaseResponse<JSONObject>> verifyImageCoordinates(
            @Field("nationCode") String nationCode,
            @Field("phone") String phone,
            @Field("x") String x,
            @Field("y") String y
    );

    /**
     * 完成任务
     */
    @POST("/pay/v1/finish_user_gift_task")
    Observable<BaseResponse<JSONObject>> finishUserGiftTask(@Body Map map);

    /**
     * 语音创建订单
     */
    @POST("pay/v2/create_voice_order")
    Observable<BaseResponse<VideoOrderResultInfo>> createVoiceOrder(@Body RequestBody map);

    /**
     * 查询IP信息
     */
    @GET("/service/getIpInfo.php?ip=myip")
    @Headers({"CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
    Observable<String> queryIpInfo();

    /**
     * 查询 邂逅备胎
     */
    @FormUrlEncoded
    @POST("/services/v1/quer_search_edge_by_love")
    Observable<BaseResponse<JSONObject>> queryEdgeByLove(@Field("pageSize") int pageSize, @Field("pageNum") int
            pageNum, @Field("talkId") String talkId);

    /**
     * 查询充值价格
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_pay_price")
    Observable<BaseResponse<RechargeSortWrapInfo>> queryPayPriceByChannel(@Field("type") int type,  @Field
            ("channel") String channel);

    /**
     * 视频通话请求
     */
    @FormUrlEncoded
    @POST("pay/v2/call_video_order")
    Observable<BaseResponse<Void>> callVideoOrder(@Field("type") int type, @Field("talkId") String talkId, @Field
            ("orderNo") String orderNo);

    /**
     * 添加用户信息
     */
    @POST("/services/v6/perfection_user_data")
    Observable<BaseResponse<Void>> perfectUserData(@Body UserInfo userInfo);

    /**
     * 查询翻译
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_translation")
    Observable<BaseResponse<String>> queryTranslation(@Field("talkId") String talkId);

    /**
     * 获取钱包
     */
    @FormUrlEncoded
    @POST("pay/v2/get_wallet")
    Observable<BaseResponse<MineWalletWrapInfo>> getWallet(@Field("talkId") String talkId, @Field("userType") int userType);

    /*
     * 查询 视频提现明细
     */
    @GET("/pay/v1/query_video_withdrawal")
    Observable<BaseResponse<JSONObject>> queryVideoWithdrawal(@Query("talkId") String talkId, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 保存关注状态
     */
    @FormUrlEncoded
    @POST("/services/v2/save_concern")
    Observable<BaseResponse<Void>> saveConcern(@Field("talkId") String talkId,
                                               @Field("concernTalkId") String concernTalkId,
                                               @Field("status") int status);

    /**
     * 更新用户语言
     */
    @GET("services/v6/update_user_language")
    Observable<BaseResponse<Void>> updateUserLanguage(@Query("talkId") String talkId, @Query("country") String
            country, @Query("language") String language);

    /**
     * 华为支付回调
     */
    @FormUrlEncoded
    @POST("pay/v1/hua_wei_pay_call")
    Observable<BaseResponse<Object>> huaweiPayCall(@Field("orderNo") String orderId, @Field("purchaseToken") String
            purchaseToken, @Field("productId") String productId, @Field("subscriptionId") String subscriptionId);

    /**
     * 保存动态评论
     */
    @GET("/services/v1/save_dynamic_state_comment")
    Observable<BaseResponse<JSONObject>> saveDynamicStateComment(
            @QueryMap Map<String, Object> options);

/*
     * 批量埋点测试环境
     */
    @POST("/action/v1/batch_burying_point")
    Observable<BaseResponse<Void>> batchBuryingPointTest(@Body RequestBody requestBody);

    /**
     * 查询礼物列表
     */
    @POST("/pay/v12/query_gift_price")
    Observable<BaseResponse<RewardGiftInfoWrapInfo>> queryGiftPriceV12();

    /**
     * 查询我的邀请列表
     */
    @FormUrlEncoded
    @POST("services/v1/query_inviter_friend_list")
    Observable<BaseResponse<InviteUserWrapInfo>> queryInviterFriendList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("talkId") String talkId);

    /**
     * 查询通知数量
     */
    @FormUrlEncoded
    @POST("/services/v1/query_user_message_num")
    Observable<BaseResponse<UnreadCountResultInfo>> queryUserMessageNum(@Field("type") int type, @Field("talkId") String talkId);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/services/v1/send_code")
    Observable<BaseResponse<JSONObject>> sendCode(@Field("phoneOrEmail") String phoneOrEmail);

    /*
     * 更新发送状态
     */
    @GET("/pay/v1/update_send_status")
    Observable<BaseResponse<JSONObject>> updateSendStatus(@Query("talkId") String talkId, @Query("id") int id);

    /**
     * 记录抽奖行为
     */
    @GET("/pay/v1/insert_lotteru_action")
    Observable<BaseResponse<JSONObject>> insertLotteryAction(@Query("talkId") String talkId, @Query("actionType")
            int actionType, @Query("status") int status);

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("/services/v1/delete_friend")
    Observable<BaseResponse<Void>> deleteFriend(@Field("talkId") String talkId, @Field("friendTalkId") String
            friendTalkId);

    /***
     * 获取验证图片
     *
     * @param nationCode 国家码
     * @param phone      手机号
     * @param state      状态
     */

    @FormUrlEncoded
    @POST("/services/v12/get_verify_image")
    Observable<BaseResponse<JSONObject>> getVerifyImage(@Field("nationCode") String nationCode,
                                                      @Field("phone") String phone,
                                                      @Field("status") int state);

    /**
     * 批量删除


     */
    @FormUrlEncoded
    @POST("/services/v1/delete_user_images")
    Observable<BaseResponse<Void>> deleteUserImages(@Field("talkId") String talkId, @Field("ids") String ids,
                                                    @Field("country") String country);

    /**
     * 手机绑定 密码
     */
    @FormUrlEncoded
    @POST("/services/v6/phone_binding_password")
    Observable<BaseResponse<JSONObject>> phoneBindingPassword(@Field("nationCode") String nationCode,
                                                            @Field("phone") String phone,
                                                            @Field("talkId") String talkId,
                                                            @Field("password") String password);

    /**
     * 新增用户任务
     */
    @POST("/pay/v1/add_user_gift_task")
    Observable<BaseResponse<JSONObject>> addUserGiftTask(@Body Map map);

    /**
     * 支付网关
     */
    @POST("/pay/v1/pay_gateway")
    Observable<BaseResponse<PayOrderInfo>> payGateway(@Body RequestBody body);

    /**
     * 查询城市信息
     */
    @GET("/cityjson?ie=utf-8")
    @Headers({"CONNECT_TIMEOUT:30000",
            "READ_TIMEOUT:30000",
            "WRITE_TIMEOUT:30000"})
    Observable<String> queryCityInfo();

    @FormUrlEncoded
    @POST("/services/v1/query_message_list")
    Observable<BaseResponse<SystemMessageWrapInfo>> queryMessageList(@Field("pageSize") int pageSize, @Field
            ("pageNum") int pageNum, @Field("talkId") String talkId);


    /**
     * 请求声网token
     */
    @FormUrlEncoded
    @POST("services/v1/query_agora_token")
    Observable<BaseResponse<JSONObject>> queryAgoraToken(@Field("channelName") String channelName);

    /**
     * 查询点亮灯数
     */
    @FormUrlEncoded
    @POST("/services/v1/get_super_love_num")
    Observable<BaseResponse<LightCountInfo>> getSuperLoveNum(@Field("talkId") String talkId, @Field("country") String country);

    /**
     * 保存曝光用户
     */
    @FormUrlEncoded
    @POST("/services/v1/save_exposure_user")
    Observable<BaseResponse<ExposureEndInfo>> saveExposureUser(@Field("talkId") String talkId, @Field("country")
            String country, @Field("type") int type);

    /**
     * 删除认证
     */
    @GET("/services/v1/delete_anchor_ident")
    Observable<BaseResponse<JSONObject>> deleteAnchorIdent(@Query("talkId") String talkId, @Query("country") String
            country, @Query("language") String language);

    /**
     * 保存动态二级评论
     */
    @GET("/services/v1/save_dynamic_state_comment_second")
    Observable<BaseResponse<JSONObject>> saveDynamicStateCommentSecond(
            @QueryMap Map<String, Object> options);

    /**
     * 发起视频创建订单
     */
    @POST("pay/v2/create_video_order")
    Observable<BaseResponse<VideoOrderResultInfo>> createVideoOrder(@Body RequestBody params);

    /**
     * 查询广告Banner
     */
    @POST("/services/v1/query_banners")
    Observable<BaseResponse<HomeBannerWrapInfo>> queryBanners();

    /*
     查询好友请求列表
     */
    @FormUrlEncoded
    @POST("/services/v1/query_friend_request_list")
    Observable<BaseResponse<UserinfoWrapInfo>> queryFriendRequestList(@Field("pageSize") int pageSize, @Field
            ("pageNum") int pageNum, @Field("talkId") String talkId);

    /**
     * 查询用户相册
     */
    @GET("/services/v1/query_user_photo_album_by_talk_id")
    Observable<BaseResponse<AllAvatarInfo>> queryUserPhotoAlbum(@Query("talkId") String talkId);


    /**
     * 查询用户信息
     */
    @FormUrlEncoded
    @POST("/services/v1/query_user_detail")
    Observable<BaseResponse<UserInfoWrapResultInfo>> queryUserDetail(@Field("talkId") String talkId, @Field("othersTalkId") String othersTalkId);

    /*
     * 保存邂逅状态
     */
    @FormUrlEncoded
    @POST("/services/v1/save_search_edge")
    Observable<BaseResponse<JSONObject>> saveSearchEdge(@Field("talkId") String talkId, @Field("matchingTalkId") String matchingTalkId, @Field("status") int status);

    /**
     * 批量删除
     */
    @FormUrlEncoded
    @POST("/services/v1/delete_user_images_all")
    Observable<BaseResponse<Void>> deleteUserImagesAll(@Field("talkId") String talkId, @Field("ids") String ids,
                                                       @Field("country") String country);

    /**
     * 插入相册
     */
    @POST("/services/v1/insert_user_photos")
    Observable<BaseResponse<String>> insertUserPhotos(@Body Map<String, Object> map);

    /*
     * 上传图片
     */
    @POST("/services/v1/upload_image_bytes")
    Observable<JSONObject> uploadImageBytes(@Body RequestBody requestBody);

    /**
     * 执行请求
     */
    @GET
    Observable<String> get(@Url String url);

    /**
     * 查询屏蔽词
     */
    @GET("services/v1/get_sensitive_words")
    Observable<BaseResponse<JSONObject>> querySensitiveWords();


    /**
     * 删除我看过的人
     *
     */
    @FormUrlEncoded
    @POST("/services/v1/delete_visitant")
    Observable<BaseResponse<VisitorUserInfoWrapInfo>> deleteVisitant(@Field("id") String id);
    /**
     * 查询拉黑
     */
    @FormUrlEncoded
    @POST("/services/v1/query_black_list")
    Observable<BaseResponse<JSONObject>> queryBlackList(@Field("talkId") String talkId, @Field("blackTalkId") String
            blackTalkId, @Field("type") int type);


    /**
     * 发文本信息  测试
     */
    @FormUrlEncoded
    @POST("444")
    Observable<BaseResponse<JSONObject>> sendTextMessage(@Field("talkId") String talkId, @Field
            ("name") String name, @Field("text") String text);

    /**
     * 一键授权注册
     */
    @POST("/services/v6/onekey_register")
    Observable<BaseResponse<JSONObject>> onekeyRegister(@Body Map<String, String> map);

    /**
     * 支付交易
     */
    @POST("/pay/v1/trade_gateway")
    Observable<BaseResponse<String>> tradeGateway(@Body RequestBody body);

    /*
     * 查询个人信息扩展类型
     */
    @FormUrlEncoded
    @POST("/services/v1/query_label_list")
    Call<BaseResponse<PersonalInformationExtraFlagInfoWrapInfo>> queryLabelList(@Field("language") String language, @Field("country") String country);


    /**
     * 查询礼物列表
     */
    @POST("/pay/v1/query_gift_price")
    Observable<BaseResponse<RewardGiftInfoWrapInfo>> queryGiftPrice();

    /**
     * 查询主播认证信息
     */
    @GET("/services/v2/query_anchor_ident")
    Observable<BaseResponse<JSONObject>> queryAnchorIdent(@Query("talkId") String talkId);

    @FormUrlEncoded
    @POST("/services/v1/query_system_version")
    Observable<BaseResponse<String>> querySystemVersion(@Field("channelPackCode") String channelPackCode, @Field("version") String version);

    /**
     * 快速聊天
     *
     * @param talkId    用户talkId
     * @param sex       用户性别
     * @param country   国家
     */
    @GET("/services/v1/query_fast_chat")
    Observable<BaseResponse<JSONObject>> queryFastChat(@Query("talkId") String talkId,
                                                     @Query("country") String country,
                                                     @Query("sex") int sex);

    /**
     * 批量删除


     */
    @FormUrlEncoded
    @POST("/services/v1/delete_user_video_all")
    Observable<BaseResponse<Void>> deleteUserVideoAll(@Field("talkId") String talkId, @Field("ids") String ids,
                                                      @Field("country") String country);

    /**
     * 查询关注id列表
     */
    @GET("services/v1/query_concern_ids")
    Observable<BaseResponse<JSONObject>> queryConcernIds(@Query("talkId") String talkId);

    /**
     * 添加足迹
     */
    @GET("services/v6/add_user_footprint")
    Observable<BaseResponse<Void>> addUserFootprint(@Query("talkId") String talkId, @Query("country") String country);

    /**
     * 查询礼物收入
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_gift_income")
    Observable<BaseResponse<GiftTradeAllInfoWrapInfo>> queryGiftIncome(@Field("talkId") String talkId, @Field("date") String date, @Field("type") int type);


    /**
     * 批量删除
     */
    @FormUrlEncoded
    @POST("/services/v1/delete_user_video")
    Observable<BaseResponse<Void>> deleteUserVideo(@Field("talkId") String talkId, @Field("ids") String ids,
                                                   @Field("country") String country);
    /*
     * 订单检测
     *@param  orderNo   订单编号
     */
    @FormUrlEncoded
    @POST("/pay/v1/order_detection")
    Observable<BaseResponse<String>> queryOrderDetection(@Field("orderNo") String orderNo);

    /**
     * 小米支付结果查询
     */
    @FormUrlEncoded
    @POST("pay/v1/xiao_mi_pay_check")
    Observable<BaseResponse<Object>> xiaoMiPayCheck(@Field("cpOrderId") String cpOrderId, @Field("userId") String userId);
    /**
     * 查询拉黑
     */
    @FormUrlEncoded
    @POST("/services/v1/get_black")
    Observable<BaseResponse<BlackListInfoWrapInfo>> getBlackList(@Field("talkId") String talkId, @Field("blackTalkId")
            String blackTalkId, @Field("type") int type);
    /*
     *根据talkId修改密码
     *@param  password       旧密码
     *@param  newPassword    新密码
     *@param  talkId         用户ID
     */
    @FormUrlEncoded
    @POST("services/v1/update_user_password")
    Observable<BaseResponse<Void>> updateUserPassword(@Field("talkId") String talkId, @Field("password") String
            password, @Field("newPassword") String newPassword);
    /**
     * 查询曝光信息
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_chat_exposure")
    Observable<BaseResponse<ChatExposureEndInfo>> queryChatExposure(@Field("talkId") String talkId);


    /**
     * 获取随机图片验证码
     */
    @FormUrlEncoded
    @POST("/services/v1/get_graphic_verify_code")
    Observable<BaseResponse<JSONObject>> getGraphicVerifyCode(@Field("nationCode") String nationCode, @Field("phone") String phone);

    /**
     * 保存拉黑
     *
     * @param talkId      我的ID
     * @param blackTalkId 被拉黑人的ID
     */
    @FormUrlEncoded
    @POST("/services/v1/save_black_list")
    Observable<BaseResponse<Void>> saveBlackList(@Field("talkId") String talkId, @Field("blackTalkId")
            String blackTalkId, @Field("type") int type);

    /**
     * 日志上传
     */
    @FormUrlEncoded
    @POST("/action/v1/insert_video_log")
    Observable<BaseResponse<Void>> insertVideoLog(@Field("orderNo") String orderNo, @Field("data") String data, @Field("talkId")
            String talkId);

    /**
     * 查询活动
     */
    @FormUrlEncoded
    @POST("services/v1/query_activity")
    Observable<BaseResponse<String>> queryActivity(@Field("language") String language);

    /**
     * 语音接口异常通知
     */
    @FormUrlEncoded
    @POST("pay/v2/end_error_voice_order")
    Observable<BaseResponse<EndVideoOrderInfo>> endErrorVoiceOrder(@Field("talkId") String talkId, @Field("orderNo")
            String orderNo);

    /**
     * 单边拒绝
     */
    @FormUrlEncoded
    @POST("pay/v2/refuse_voice_order")
    Observable<BaseResponse<JSONObject>> refuseVoiceOrder(@Field("talkId") String talkId, @Field("orderNo") String orderNo, @Field
            ("type") int type);

    /**
     * 支付通知后台，记录支付信息
     * @param orderNo   订单号
     * @param data      获取到的orderInfo数据
     * @param talkId    talkId
     */
    @GET("/action/v1/insert_pay_log")
    Observable<BaseResponse<Void>> insertPayLog(@Query("orderNo") String orderNo, @Query("data") String data, @Query
            ("talkId") String talkId);

    /**
     * 更新邂逅用户
     */
    @FormUrlEncoded
    @POST("/services/v1/update_search_edge_user")
    Observable<BaseResponse<Void>> updateSearchEdgeUser(@Field("talkId") String talkId);
    /*
     * 支付通知后台，记录支付信息
     */
    @FormUrlEncoded
    @POST("/pay/v1/pay_pal_result_call")
    Observable<BaseResponse<Object>> payPalResultCall(@Field("orderNo") String orderNo, @Field("paymentId") String
            paymentId);
    /**
     * 邮箱验证码校验
     * @param email 邮箱
     * @param verifyCode 验证码
     * @param status 状态信息
     */
    @FormUrlEncoded
    @POST("/services/v1/verify_email_check")
    Observable<BaseResponse<Void>> verifyEmailCheck(@Field("email") String email, @Field("verifyCode") String
            verifyCode, @Field("status") int status);

    /**
     * 一键授权绑定
     */
    @FormUrlEncoded
    @POST("/services/v6/onekey_phone_binding")
    Observable<BaseResponse<JSONObject>> onekeyPhoneBinding(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("talkId") String talkId);

    /**
     * 用户支付状态查询
     */
    @GET("services/v1/query_user_pay_status")
    Observable<BaseResponse<JSONObject>> queryUserPayStatus(@Query("talkId") String talkId);


    /**
     * 保存好友
     */
    @FormUrlEncoded
    @POST("/services/v1/save_friend")
    Observable<BaseResponse<String>> saveFriend(@Field("talkId") String talkId, @Field("friendTalkId") String
            friendTalkId);

    /**
     * 查询主播规则
     */
    @GET("/services/v1/query_anchor_rule")
    Observable<BaseResponse<JSONObject>> queryAnchorRule(@Query("language") String
                                                               language, @Query("channelPackCode") String channelPackCode, @Query("versionCode") String versionCode);

    /**
     * 根据talkId查询会员信息
     */
    @FormUrlEncoded
    @POST("/pay/v1/query_vip_by_talk_id")
    Observable<BaseResponse<String>> queryVipByTalkId(@Field("talkId") String talkId);

    /**
     * 移除粉丝
     */
    @FormUrlEncoded
    @POST("/services/v10/delete_fans")
    Observable<BaseResponse<Void>> deleteFans(@Field("talkId") String talkId, @Field("concernTalkId") String
            concernTalkId);

    /*
     * 图片验证码验证
     * @param nationCode 国家代码
     * @param phone  电话号码
     * @param graphicCode 验证码
     */
    @FormUrlEncoded
    @POST("/services/v1/verify_graphic_check")
    Observable<BaseResponse<JSONObject>> verifyGraphicCheck(
            @Field("nationCode") String nationCode,
            @Field("phone") String phone,
            @Field("graphicCode") String graphicCode
    );

    /*
     查询 消息中心——新互动
    */
    @FormUrlEncoded
    @POST("services/v1/query_interaction_message")
    Observable<BaseResponse<AllMessageInfoWrapInfo>> queryInteractionMessage(@Field("talkId") String talkId);

    /**
     * 创建AWS上传签名
     */
    @GET("/services/v1/create_aws_upload_sign")
    Observable<BaseResponse<JSONObject>> createAwsUploadSign(@Query("bucket") String bucket, @Query("cosPath") String cosPath);

    /**
     * 支付通知后台，记录支付信息
     */
    @FormUrlEncoded
    @POST("/pay/v1/google_pay_result_call")
    @Headers({"CONNECT_TIMEOUT:30000",
            "READ_TIMEOUT:30000",
            "WRITE_TIMEOUT:30000"})
    Observable<BaseResponse<Object>> googlePayResultCall(@Field("packgName")  String packgName,@Field("orderNo")  String orderNo, @Field("mToken") String mToken);

    /**
     * Posts only talkId to query_informs and decodes the reply into
     * BaseResponse<AllMessageInfoWrapInfo>. queryInteractionMessage returns that same wrapper type
     * from query_interaction_message, so one handler type fits both replies. queryInformNum sends
     * the same single field to query_inform_num but returns a plain JSONObject. A null talkId
     * leaves the form with no fields at all, and the POST is still made.
     */
    @FormUrlEncoded
    @POST("/services/v1/query_informs")
    Observable<BaseResponse<AllMessageInfoWrapInfo>> queryInforms(@Field("talkId") String talkId);

    /**
     * 语音聊天结束的通知接口
     */
    @FormUrlEncoded
    @POST("pay/v2/end_voice_order")
    Observable<BaseResponse<EndVideoOrderInfo>> endVoiceOrder(@Field("talkId") String talkId,@Field("orderNo") String orderNo);


    /**
     *  查询用户所有通知
     */
    @FormUrlEncoded
    @POST("services/v1/query_inform_num")
    Observable<BaseResponse<JSONObject>> queryInformNum(@Field("talkId") String talkId);

    /**
     * 查询功能开关
     */
    @FormUrlEncoded
    @POST("services/v1/get_function_switch")
    Observable<BaseResponse<JSONObject>> getFunctionSwitch(@Field("channelPackCode") String channelPackCode, @Field("versionCode") String versionCode);
    /**
     * 支付通知后台，关闭订单
     * @param orderNo   订单号
     */
    @FormUrlEncoded
    @POST("/pay/v1/end_gateway")
    Observable<BaseResponse<String>> endGateway(@Field("orderNo") String orderNo);

    /**
     * 保存访客
     */
    @FormUrlEncoded
    @POST("/services/v1/save_visitant")
    Observable<BaseResponse<Void>> saveVisitant(@Field("talkId") String talkId, @Field("visitantTalkId") String
            visitantTalkId);

    /*
       查询 用户礼物任务
      */
    @GET("/pay/v1/query_user_gift_task")
    Observable<BaseResponse<JSONObject>> queryUserGiftTask(@Query("talkId") String talkId);
    /**
     *  一键授权获取手机号码
     * @param token      授权token
     * @param imei       imei
     */
    @FormUrlEncoded
    @POST("/services/v6/get_login_phone")
    Observable<BaseResponse<JSONObject>> getLoginPhone(@Field("token") String
                                                             token, @Field("imei") String imei);
    /**
     * 查询总收入和余额
     */

    @FormUrlEncoded
    @POST("/pay/v1/query_income")
    Observable<BaseResponse<HistoryIncomeInfoWrapInfo>> queryIncome(@Field("talkId") String talkId);

    /*
     * 更新支付状态
     */
    @GET("pay/v1/update_pay_status")
    Observable<BaseResponse<Void>> updatePayStatus(@Query("talkId") String talkId, @Query("id") String id);

    /**
     * 查询订单状态
     */
    @FormUrlEncoded
    @POST("services/v1/get_order_status")
    Observable<BaseResponse<JSONObject>> getOrderStatus(@Field("talkId") String talkId);

    /**
     * 删除用户介绍
     */
    @POST("/services/v1/delete_user_introduce")
    Observable<BaseResponse<Void>> deleteUserIntroduce(@Query("talkId") String talkId, @Query("country") String
            country);

    /**
     * 查询该聊天是否收费
     */
    @GET("/pay/v2/query_chat_order")
    Observable<BaseResponse<JSONObject>> queryChatOrder(@Query("talkId") String talkId, @Query("anchorTalkId") String anchorTalkId);

    /**
     * 表情图排序
     */
    @GET("/services/v1/sort_emojis")
    Observable<BaseResponse<Void>> sortEmojis(@Query("talkId") String talkId, @Query("ids") String ids);

    /*
     * 用户状态信息
     */
    @FormUrlEncoded
    @POST("services/v1/user_state")
    Observable<BaseResponse<Void>> userState(@Field("talkId") String talkId, @Field("reason") String reason);

    /**
     * 查询翻译 token；返回原始 JSON（data.token）
     */
    @GET
    Observable<JSONObject> queryTranslateToken(@Url String url);

}
