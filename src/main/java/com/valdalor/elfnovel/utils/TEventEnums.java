/*
 * Named analytics events. Each constant carries a tag string that TEventUtils sends as the event
 * name to Facebook App Events and Firebase Analytics. The constants are grouped by feature, many
 * as success and error pairs. Each tag spells its constant's name, except for the two
 * recommendation-install constants.
 */
package com.valdalor.elfnovel.utils;

/**
 * 事件的枚举
 */
public enum TEventEnums {

    /**
     * mainActivity 两初始化方式  用来区分是从闪屏 还是从插屏进入的
     */
    ToMainActivity("ToMainActivity"),

    /**
     * 购买商品成功
     */
    PurchaseSuccessful("PurchaseSuccessful"),

    /**
     * 购买商品失败
     */
    PurchaseFail("PurchaseFail"),

    /**
     *取消订阅
     */
    PurchaseAndCancel("PurchaseAndCancel"),


    /**
     * 开始 订阅
     */
    SubscriptionSuccessful("SubscriptionSuccessful"),

    /**
     * 开始订阅失败
     */
    SubscriptionFail("SubscriptionFail"),

    /**
     * 订阅 通知后台成功
     */
    SubFinishSuccessful("SubFinishSuccessful"),



    /**
     * 通知后台次数成功
     */
    BalanceSuccessful("BalanceSuccessful"),

    /**
     * 计费平台问题，  坏了的服务
     */
    BillingFail("BillingFail"),

    /**
     * 计费界面挂了
     */
    BillingViewFail("BillingViewFail"),

    /**
     * 初始化 服务挂了
     */
    BillingInit("BillingInit"),

    /**
     * 创建订单失败
     */
    CreateOrderFail("CreateOrderFail"),

    /**
     * 创建订单成功
     */
    CreateOrderSucc("CreateOrderSucc"),
    /**
     * 创建订单成功
     */
    SubCreateOrderSucc("SubCreateOrderSucc"),

    /**
     * 消耗失败
     */
    ConsumeFail("ConsumeFail"),


    /**
     * bookShelfFragment2中的列表出错
     */
    BookShelf2Error("BookShelf2Error"),

    /**
     * author列表出错
     */
    authorError("authorError"),

    /**
     * 批量章节购买活动配置出错
     */
    getBatchConfigError("getBatchConfigError"),

    /**
     * 批量章节购买 单个章节配置出错
     */
    getBatchItemConfigError("getBatchItemConfigError"),

    /**
     * 批量章节购买 下单出现
     */
    postBatchOrderError("postBatchOrderError"),

    /**
     * 批量章节购买 下单成功
     */
    BatchOrderSucc("BatchOrderSucc"),

    /**
     * 章节购买下单成功
     */
    ChapterOrderSucc("ChapterOrderSucc"),

    /**
     * 章节购买没有配置 此时是正常用户
     */
    ChapterOrderUser("ChapterOrderUser"),

    /**
     * 章节购买下单出错
     */
    ChapterOrderFail("ChapterOrderFail"),


    /**
     * 章节购买配置出错
     */
    ChapterConfigFail("ChapterConfigFail"),
    /**
     * 打开批量购买弹窗从按钮
     */
    OpenBatchFromButton("OpenBatchFromButton"),
    /**
     * 打开批量购买弹窗从支付
     */
    OpenBatchFromPay("OpenBatchFromPay"),

    /**
     * 自动购买到了中间
     */
    OpenAutoPay("OpenAutoPay"),

    /**
     *  取消PopWindow 直接点解BuyBut
     */
    OpenAutoPaySet("OpenAutoPaySet"),
    /**
     * 自动购买的popWindow弹出
     */
    OpenAutoPayPop("OpenAutoPayPop"),
    /**
     * 点击反馈按钮
     */
    OpenFeedbackContent("OpenFeedbackContent"),
    /**
     * 提交按钮
     */
    SendChapterContent("SendChapterContent"),

    /**
     * 提交请求错误
     */
    SendChapterError("SendChapterError"),

    /**
     * 看会员的入口
     */
    OpenVIP("OpenVIP"),

    /**
     * 从google切换到facebook
     */
    OpenFacebook("OpenFacebook"),
    /**
     * 余额报错
     */
    IAPBalanceError("IAPBalanceError"),
    /**
     * 请求余额
     */
    RequestIAPBalance("RequestIAPBalance"),
    /**
     * 请求创建订单
     */
    RequestCreateOrder("RequestCreateOrder"),
    /**
     *Fb商品列表出错
     */
    ProductListError("ProductListError"),

    /**
     * 书桌列表错误
     */
    getBookTableError("getBookTableError"),

    /**
     * 章节列表错误
     */
    getChapterDetailError("getChapterDetailError"),

    /**
     * 添加书到书架
     */
    addShelfBookError("addShelfBookError"),

    /**
     * 阅读进度上传
     */
    postStatisticReadError("postStatisticReadError"),

    /**
     * 批量章节
     */
    batchChapterDetailError("batchChapterDetailError"),

    /**
     * 批量book
     */
    batchDownload("batchDownload"),

    /**
     * 登陆成功 分开次数统计
     */
    LoginSucc("LoginSucc"),

    /**
     * 兼容老用户登陆异常
     */
    LoginError("LoginError"),
    /**
     * 订单记录
     */
    OrderRecod("OrderRecod"),
    /**
     * fb订单记录
     */
    BuyOrderRecod("BuyOrderRecod"),

    /**
     * 购买记录
     */
    HistoryRecod("HistoryRecod"),

    /**
     * 从书桌到详情
     */
    OpenBookDetail("OpenBookDetail"),

    /**
     * 获取bookdetail出错
     */
    BookDetailError("BookDetailError"),

    /**
     *  书详情从阅读过程回来
     */
    BookDetailFinish("BookDetailFinish"),

    /**
     * appLink
     */
    AppLinkDialogShow("AppLinkDialogShow"),
    /**
     * The app-link dialog group continues here. Because the tag repeats the name, dashboards show
     * exactly this text.
     */
    AppLinkDialogOpenBook("AppLinkDialogOpenBook"),
    /**
     * Sits in the same dialog group as the open-book event above.
     */
    AppLinkDialogClose("AppLinkDialogClose"),
    /**
     * Error and success outcomes of the app-link book fetch are separate constants, so callers
     * choose one per outcome rather than passing a status.
     */
    AppLinkGetBookError("AppLinkGetBookError"),
    AppLinkGetBookSucc("AppLinkGetBookSucc"),


    /**
     * 阅读相关
     */
    OpenRead("OpenRead"),

    /**
     * 添加书到书架
     */
    AddBookShelfError("AddBookShelfError"),


    /**
     * 搜索
     */
    OpenSearch("OpenSearch"),
    /**
     * Success and error outcomes for the search opened by the event above.
     */
    OpenSearchSucc("OpenSearchSucc"),
    OpenSearchError("OpenSearchError"),
    /**
     * Stands alone, with no matching success constant.
     */
    HotError("HotError"),


    /**
     * 目录页
     */
    OpenChapterList("OpenChapterList"),
    /*
        从书架进入阅读
     */
    OpenReadFromShelf("OpenReadFromShelf"),

    /*
       从历史进入阅读
         */
    OpenReadFromHis("OpenReadFromHis"),
    /*
       从推荐进入阅读
         */
    OpenReadFromRec("OpenReadFromRec"),

    /**
     * 安装推荐书架
     */
    Install_recommend_book_success("recommendSuccess"),
    /**
     * The only pair whose tags differ from their names: they are reported as "recommendSuccess"
     * and "recommendError", so analytics queries must use those strings.
     */
    Install_recommend_book_Error("recommendError"),



    /**
     * IAB 购买记录
     */
    BuyOrderSucc("BuyOrderSucc"),
    /**
     * Error counterpart of the purchase-record success event just above.
     */
    BuyOrderError("BuyOrderError"),

    /**
     * 即将过期
     */
    ExpireListError("ExpireListError"),
    /**
     * Success counterpart of the expiry list error.
     */
    ExpireListSucc("ExpireListSucc"),

    /**
     * 阅读币消费记录
     */

    ConsumelistError("ConsumelistError"),
    /**
     * Success counterpart of the consumption list error.
     */
    ConsumelistSucc("ConsumelistSucc"),

    /**
     * 余额请求错误
     */
    MineBalanceError("MineBalanceError"),

    /**
     * Stands alone, with no success counterpart.
     */
    CategoryListNewError("CategoryListNewError"),
    /**
     * 修改性别
     */
    OpenMale("OpenMale"),
    /**
     * The second of the two gender-choice events, logged as separate names rather than one event
     * with a parameter.
     */
    OpenFemale("OpenFemale"),

    /**
     * 反馈
     */
    Feedback("Feedback"),
    /**
     * Grouped with the feedback event above.
     */
    fbContentError("fbContentError"),

    /**
     * 提交反馈成功
     */
    SendFeedbackSuc("SendFeedbackSuc"),

    /**
     * 提交反馈出错
     */
    SendFeedbackError("SendFeedbackError"),


    /**
     * 获取appLinkHint
     */
    UserSearchAppLinkHint("UserSearchAppLinkHint"),

    /**
     * 确认 applink
     */
    UserFromAppLink("UserFromAppLink"),

    /**
     * 用户不会applink
     */
    UserNoneAppLink("UserNoneAppLink"),

    /*
        applink获取书籍详情  成功或者失败
    */
    AppLinkSucc("AppLinkSucc"),
    /**
     * Failure counterpart of the app-link detail success event.
     */
    AppLinkFail("AppLinkFail"),

    /**
     * 使用搜索功能
     */
    UserSearchBook("UserSearchBook"),

    /**
     * 搜索失败
     */
    SearchError("SearchError"),


    /**
     * 搜索排名
     */
    RankListError("RankListError"),

    /**
     * 过滤
     */
    SearchChangeWords("SearchChangeWords"),

    /**
     * 首页
     */
    HomeSubPageSucc("HomeSubPageSucc"),
    /**
     * Home-screen events below come in Succ/Error pairs, one pair per section, named as they
     * stand.
     */
    HomeSubPageError("HomeSubPageError"),


    /**
     * HomeJingXuan pair.
     */
    HomeJingXuanSucc("HomeJingXuanSucc"),
    HomeJingXuanError("HomeJingXuanError"),


    /**
     * HomeClass pair.
     */
    HomeClassSucc("HomeClassSucc"),
    HomeClassError("HomeClassError"),


    /**
     * HomeRank pair.
     */
    HomeRankSucc("HomeRankSucc"),
    HomeRankError("HomeRankError"),

    /**
     * HomeSubRank pair, separate from the HomeRank pair above.
     */
    HomeSubRankSucc("HomeSubRankSucc"),
    HomeSubRankError("HomeSubRankError"),


    /**
     * HomeWanBen pair.
     */
    HomeWanBenSucc("HomeWanBenSucc"),
    HomeWanBenError("HomeWanBenError"),

    /**
     * HomeXianMian pair.
     */
    HomeXianMianSucc("HomeXianMianSucc"),
    HomeXianMianError("HomeXianMianError"),

    /**
     * zhuanTi pair; its names start lowercase, and the tags keep that case.
     */
    zhuanTiSucc("zhuanTiSucc"),
    zhuanTiError("zhuanTiError"),


    /**
     * HomeTags pair.
     */
    HomeTagsSucc("HomeTagsSucc"),
    HomeTagsError("HomeTagsError"),


    /**
     * HomeMore pair.
     */
    HomeMoreSucc("HomeMoreSucc"),
    HomeMoreError("HomeMoreError"),

    /**
     * HomeInterface pair.
     */
    HomeInterfaceSucc("HomeInterfaceSucc"),
    HomeInterfaceError("HomeInterfaceError"),

    /**
     * Bookshelf counterpart to the home-interface pair.
     */
    BookShelfInterfaceSucc("BookShelfInterfaceSucc"),
    BookShelfInterfaceError("BookShelfInterfaceError"),

    /**
     * 福利中心
     */
    WealCenterSucc("WealCenterSucc"),
    /**
     * Error half of the weal-center pair.
     */
    WealCenterError("WealCenterError"),

    /**
     * 签到
     */
    CheckInDaySucc("CheckInDaySucc"),
    /**
     * Error half of the check-in pair.
     */
    CheckInDayError("CheckInDayError"),

    /**
     * 新手任务
     */
    NewUserTask("NewUserTask"),
    /**
     * Error half of the new-user task pair.
     */
    NewUserTaskError("NewUserTaskError"),

    /**
     * 每日任务
     */
    EeveryDayTask("EeveryDayTask"),
    /**
     * Error half of the daily task pair.
     */
    EeveryDayTaskError("EeveryDayTaskError"),

    /**
     * 福币获取记录
     */
    CheckListError("CheckListError"),
    /**
     * Success half; here the error constant is declared first.
     */
    CheckListSucc("CheckListSucc"),

    /**
     * 新手礼包
     */
    NewUserGiftSucc("NewUserGiftSucc"),
    /**
     * Error half of the new-user gift pair.
     */
    NewUserGiftError("NewUserGiftError"),

    /**
     * 导流 中文
     */
    NewUserCN("NewUserCN"),
    /**
     * Paired with the Chinese variant above.
     */
    NewUserEN("NewUserEN"),


    /**
     * 消息 通知
     */
    MsgNotif("MsgNotif"),

    /**
     * 发评论成功 和 失败
     */
    PostCommentSucc("PostCommentSucc"),
    /**
     * Error half of the comment posting pair.
     */
    PostCommentError("PostCommentError"),

    /**
     * 拉取评论失败的
     */
    CommentListError("CommentListError"),

    /**
     * Banner 列表点击
     */
    BannerClick("BannerClick"),

    /**
     * 推荐性的接口
     */
    normalListSucc("normalListSucc"),
    /**
     * Error half of the normal list pair.
     */
    normalListError("normalListError"),

    /**
     * The rebook list success and error pair.
     */
    rebookListSucc("rebookListSucc"),
    rebookListError("rebookListError"),


    /**
     * Profile update events; only the avatar update has both a success and an error event.
     */
    updateAvatarError("updateAvatarError"),
    updateAvatarSucc("updateAvatarSucc"),
    preUpdatePhotoSucc("preUpdatePhotoSucc"),
    updateNicknameError("updateNicknameError"),


    /**
     * token 错误
     */
    TokenError("TokenError"),


    /**
     * 获取FirebaseToken错误
     */
    FetchFirebaseToken("FetchFirebaseToken"),
    /**
     * Several constants share a line; each still carries its own tag.
     */
    AppUpdateInfoError("AppUpdateInfoError"), GiftsFansListError("GiftsFansListError"), MessageCenterError("MessageCenterError"),
    SendGiftsError("SendGiftsError"), Web2NativeShowSuccess("Web2NativeShowSuccess"), historyListError("historyListError");
    /**
     * The event name handed to both analytics loggers, set only by the constructor. Firebase
     * limits event names to letters, digits and underscores, starting with a letter and at most 40
     * characters.
     */
    private String tag;

    /**
     * Enum constructors are implicitly private, so tags exist only as declared above.
     */
    TEventEnums(String tag) {
        this.tag = tag;
    }

    /**
     * Read by TEventUtils.logAll to turn a constant into its event name.
     */
    public String getTag() {
        return tag;
    }

}
