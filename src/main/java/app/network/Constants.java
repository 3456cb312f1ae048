/*
 * Holds the endpoint paths as string constants, plus a second group that reuses those paths under
 * other names as request tags. Several names share one path string, so any of them matches the
 * same request when tags are compared with equals.
 */
package app.network;

/**
 * Endpoint paths that the presenters hand to ApiService as @Url, and that they report back as
 * the tag of a failed request. Each path is the one BookRequestAPI's annotation gives for the
 * same call; the paths of the calls that BookRequestAPI lacks follow the same style.
 */
public class Constants {
    /**
     * CATEGORY, CATEGORY_PATH and SUB_CATEGORY all hold "/category", so a tag test cannot tell
     * which of them issued a request.
     */
    public static final String CATEGORY = "/category";
    public static final String CATEGORY_PATH = "/category";
    public static final String SUB_CATEGORY = "/category";
    /**
     * RANK is "/category2", while the chart lists use RANK_PATH and SUB_RANK, which share
     * "/chart".
     */
    public static final String RANK = "/category2";
    public static final String FEATURED_PATH = "/xianmian";
    public static final String JINGXUAN_PATH = "/jingxuan";
    public static final String WANBEN_PATH = "/wanben";
    public static final String TOPIC_PATH = "/zhuanti";
    public static final String RANK_PATH = "/chart";
    public static final String SUB_RANK = "/chart";
    /**
     * HOME_HEADER_PATH and HOME_TAB_PATH are the same "/home2" path.
     */
    public static final String HOME_HEADER_PATH = "/home2";
    public static final String HOME_TAB_PATH = "/home2";
    public static final String HOME_MORE = "/module2";
    public static final String HOME_TAGS = "/tag/list";
    public static final String SEARCH = "/search";
    public static final String HOME_BOOKS_PATH = "/search_recommend_books";
    public static final String BOOK_DETAIL = "/book";
    public static final String BOOK_SERIES = "/book_series";
    public static final String CATALOG = "/book_table";
    public static final String CHAPTER_DETAIL = "/chapter_detail";
    public static final String CHAPTER_CONFIG = "/chapter_config";
    public static final String CHAPTER_ORDER = "/chapter_order";
    public static final String BATCH_CONFIG = "/chapter_batch_order_config_2";
    public static final String BATCH_ITEM_CONFIG = "/chapter_batch_order_config/single2";
    public static final String BATCH_ORDER = "/chapter_batch_order2";
    /**
     * REBOOK_LIST is also exposed below as LOAD_FAILED, so a failure of this request matches that
     * tag.
     */
    public static final String REBOOK_LIST = "/book_end_recommend_books";
    public static final String REBOOK_CANCEL = "/ask_update";
    public static final String SHELF_LAYOUT = "/shelf/books2";
    /**
     * SHELF_END ends in a slash, unlike the other paths, and ERROR_SHELF_END below carries the
     * same slash, so the two stay equal.
     */
    public static final String SHELF_END = "/shelf_end_recommend_books/";
    public static final String ADD_BOOK_SHELF = "/shelf/add_book";
    /**
     * BATCH_ACTION holds the same path as ADD_BOOK_SHELF, "/shelf/add_book".
     */
    public static final String BATCH_ACTION = "/shelf/add_book";
    public static final String REMOVE_BOOKS = "/shelf/remove_book";
    public static final String READ_HISTORY = "/statistic/read_history ";
    public static final String POST_STATISTIC = "/statistic/read";
    public static final String POST_COMMENT = "/comment/book_post";
    public static final String COMMENT_LIST = "/comment/book_comment_list";
    public static final String LIKE_COMMENT = "/comment/comment_like";
    public static final String DISLIKE_COMMENT = "/comment/comment_unlike";
    public static final String FEEDBACK = "/feedback";
    public static final String FEEDBACK_CHAPTER = "/feedback_chapter";
    /**
     * AUTHOR_DETAIL is reused below as LOAD_ERROR.
     */
    public static final String AUTHOR_DETAIL = "/writer";
    public static final String AUTHOR_FOLLOW = "/follow";
    public static final String AUTHOR_UNFOLLOW = "/unfollow";
    public static final String AUTHOR_LIST = "/followed_writers";
    public static final String UPDATE_AVATAR = "/user/profile";
    public static final String DEVICE_INFO_PATH = "/user/register_device_token";
    public static final String CHECK_TOKEN = "/user/unregister_device_token";
    public static final String LOGIN_LINE_PATH = "/login/line";
    public static final String APP_LINK_BOOK = "/dp/book";
    public static final String BALANCE = "/balance";
    public static final String IAP_BALANCE = "/android_after_buy_2";
    public static final String BUY_ORDERS = "/recharge_list";
    public static final String CONSUME_LIST = "/consume_list";
    public static final String EXPIRE_LIST = "/expire_list";
    /**
     * GIFT_CENTER is reused below as PAGE_REQUEST_TAG, and GIFTS as ERROR_NO_DATA.
     */
    public static final String GIFT_CENTER = "/gift/center";
    public static final String NEW_USER_GIFT = "/gift/new_user";
    public static final String DAILY_CHECK = "/gift/daily_check";
    public static final String TASK_REWARD = "/gift/add";
    public static final String APP_UPDATE_INFO = "/app_update";
    public static final String GIFTS = "/gift/list";
    public static final String SEND_GIFT = "/gift/send";
    public static final String FANS_RANK = "/gift/fans_rank";
    public static final String REPORT_STATUS = "/comment/report";
    public static final String MESSAGE_LIST = "/message/list";
    public static final String DELETE_MESSAGE = "/message/delete";
    public static final String SIGN_OUT = "/user/delete";

    // The screens test a failed request's tag against these: each is the path of the request
    // whose failure the screen handles.
    public static final String ERROR_NO_CHAPTER = CHAPTER_CONFIG;
    /**
     * Each tag here is assigned from a path constant, so, for example, PAGE_REQUEST_TAG equals
     * "/gift/center" and a failed GIFT_CENTER request carries it.
     */
    public static final String PAGE_REQUEST_TAG = GIFT_CENTER;
    public static final String LOAD_FAILED = REBOOK_LIST;
    public static final String LOAD_ERROR = AUTHOR_DETAIL;
    /**
     * BILLING_ERROR_TAG equals IAP_BALANCE, "/android_after_buy_2", so it matches failures of that
     * call.
     */
    public static final String BILLING_ERROR_TAG = IAP_BALANCE;
    /**
     * BATCH_CONFIG_METHOD is the batch-order config path "/chapter_batch_order_config_2", not the
     * single-item one.
     */
    public static final String BATCH_CONFIG_METHOD = BATCH_CONFIG;
    /**
     * NO_NETWORK and REQUEST_COMMENT_LIST both resolve to "/comment/book_comment_list", so a
     * failed comment-list request matches either check.
     */
    public static final String NO_NETWORK = COMMENT_LIST;
    /**
     * ERROR_NO_DATA is the gift-list path "/gift/list".
     */
    public static final String ERROR_NO_DATA = GIFTS;
    public static final String REQUEST_COMMENT_LIST = COMMENT_LIST;
    /**
     * ERROR_SHELF_LAYOUT and ERROR_SHELF_END mirror SHELF_LAYOUT and SHELF_END exactly.
     */
    public static final String ERROR_SHELF_LAYOUT = SHELF_LAYOUT;
    public static final String ERROR_SHELF_END = SHELF_END;
}
