/*
 * Declares the Retrofit contract for the reading service, where each method maps one HTTP GET or
 * POST to a path and sends its arguments as query parameters, path segments or, in one method, a
 * query map. MainApiService turns this interface into a working client with a Gson converter and
 * an RxJava call adapter. Each call therefore returns an Observable that runs the request when
 * subscribed and emits the parsed TResponse envelope. Every path begins with a slash, so Retrofit
 * resolves it against the host root of the base URL and drops any path the base URL carries.
 */
package com.valdalor.elfnovel.network;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.DPBookBean;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.bean.TConsumeListBean;
import com.valdalor.elfnovel.bean.TLoginLineBean;
import com.valdalor.elfnovel.bean.TProductsBean;
import com.valdalor.elfnovel.bean.TRechargeListBean;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorListBean;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;
import com.valdalor.elfnovel.bean.bookDetail.TRebookList;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigText;
import com.valdalor.elfnovel.bean.bookOrder.TBatchItemConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.bookOrder.TChapterOrder;
import com.valdalor.elfnovel.bean.bookOrder.TOrderBean;
import com.valdalor.elfnovel.bean.bookTopic.TTopicList;
import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterConfig;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.bean.chartRank.TChartBean;
import com.valdalor.elfnovel.bean.chartRank.TRankItemBean;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.bean.homeData.THomeHeaderData;
import com.valdalor.elfnovel.bean.homeData.THomeMoreBean;
import com.valdalor.elfnovel.bean.homeData.THomeTabData;
import com.valdalor.elfnovel.bean.newUser.TNewUserGiftBean;
import com.valdalor.elfnovel.bean.search.TSearchBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Methods whose return type is a raw TResponse declare no payload type, so their result is read
 * without a specific bean.
 */
public interface BookRequestAPI {

    /**
     * Hits the same path as getCategoryListNew2; because gender is a primitive int it is always
     * sent, so the two calls differ only in whether the server receives a gender at all.
     */
    @GET("/category")
    Observable<TResponse<List<TCategoryBean>>> getCategoryListNew(@Query("gender") int gender);

    @GET("/category")
    Observable<TResponse<List<TCategoryBean>>> getCategoryListNew2();

    @GET("/xianmian")
    Observable<TResponse<TFeaturedBaseBean>> getTopFeaturedListXianMian(@Query("gender") int gender, @Query("page") int page);

    @GET("/jingxuan")
    Observable<TResponse<TFeaturedBaseBean>> getTopFeaturedList(@Query("gender") int gender, @Query("page") int page);

    /**
     * The long id is substituted into the path, so id 12 and page 2 request /category/12?page=2.
     */
    @GET("/category/{id}")
    Observable<TResponse<List<TSubCategoryBean>>> getSubCategoryListNew(@Path("id") long id, @Query("page") int page);

    /**
     * completeState is a boxed Integer, and Retrofit leaves out a query parameter whose value is
     * null, so passing null requests /category2/5?page=1 with no completeState filter.
     */
    @GET("/category2/{id}")
    Observable<TResponse<TRankItemBean>> getSubCategoryList2(@Path("id") long id, @Query("page") int page, @Query("completeState") Integer completeState);

    @GET("/book_table")
    Observable<TResponse<TCatalogBean>> getBookTable(@Query("id") String id);

    @GET("/book")
    Observable<TResponse<TBookBean>> getBookDetailNew(@Query("id") String id);

    @GET("/book_series")
    Observable<TResponse<TBookSeries>> getBookSeries(@Query("sid") String sid);

    @GET("/tag/list")
    Observable<TResponse<Object>> getBookTagsList(@Query("tagId") String tagId, @Query("page") int page);

    @GET("/chapter_detail")
    Observable<TResponse<TChapterDetail>> getChapterDetail(@Query("id") String id);

    @GET("/chapter_config")
    Observable<TResponse<TChapterConfig>> getChapterConfig(@Query("id") String id);

    /**
     * Sends the chapter id as a query parameter on a POST with no request body.
     */
    @POST("/chapter_order")
    Observable<TResponse<TChapterOrder>> postChapterOrder(@Query("id") String id);

    @GET("/chart")
    Observable<TResponse<List<TChartBean>>> getChart();

    @GET("/chart/{rankingId}")
    Observable<TResponse<List<TSubCategoryBean>>> getSubChart(@Path("rankingId") String rankingId, @Query("gender") int gender);

    /**
     * Like completeState above, a null f leaves the parameter out of the URL, while any int value
     * is sent.
     */
    @GET("/product_list")
    Observable<TResponse<TProductsBean>> getProductList(@Query("f") Integer f);

    @POST("/product_create_order")
    Observable<TResponse<TOrderBean>> getCreate_order(@Query("productId") String productId);

    /**
     * Sends the order id together with the signature and purchase data; getBuy2 below sends only
     * the two strings. Retrofit URL-encodes both strings into the query rather than a body.
     */
    @POST("/android_after_buy")
    Observable<TResponse<TBalanceBean>> getBuy(@Query("dataSignature") String dataSignature,@Query("purchaseData") String purchaseData,@Query("orderId") long orderId);

    @POST("/android_after_buy_2")
    Observable<TResponse<TBalanceBean>> getBuy2(@Query("dataSignature") String dataSignature, @Query("purchaseData") String purchaseData);

    @GET("/balance")
    Observable<TResponse<TBalanceBean>> getBalance();

    @POST("/feedback")
    Observable<TResponse> getFeedBack(@Query("content") String content);

    /**
     * index is a primitive int, so it is always sent, with 0 as the lowest value a caller can pass
     * without a sign.
     */
    @POST("/feedback_chapter")
    Observable<TResponse> postFeedbackChapter(@Query("chapterId") String chapterId, @Query("index") int index, @Query("content") String content);

    @GET("/ask_update")
    Observable<TResponse> postAskUpdate(@Query("bookId") String bookId);

    @GET("/shelf/books2")
    Observable<TResponse<TShelfLayoutBean>> getShelfBooks2();

    @GET("/shelf_end_recommend_books/")
    Observable<TResponse<TShelfEndBean>> getShelfEndBoos(@Query("page") int page);

    @GET("/statistic/read_history ")
    Observable<TResponse<List<TReadHistory>>> getHistoryList(@Query("page") int page);

    @POST("/user/profile")
    Observable<TResponse<Object>> updateProfile(@Query("photoUrl") String photoUrl, @Query("displayName") String displayName);

    @GET("/home2")
    Observable<TResponse<THomeHeaderData>> getHome2(@Query("gender") int gender);

    @GET("/module")
    Observable<TResponse<THomeMoreBean>> getHomeMore(@Query("moduleType") String moduleType, @Query("gender") int gender, @Query("page") int page);

    /**
     * The module code becomes a path segment, so code abc with page 1 requests
     * /module2/abc?page=1.
     */
    @GET("/module2/{moduleCode}")
    Observable<TResponse<THomeMoreBean>> getModule(@Path("moduleCode") String moduleCode, @Query("page") int page);

    @GET("/wanben")
    Observable<TResponse<List<TSubCategoryBean>>> getWanBen(@Query("gender") int gender, @Query("page") int page);

    @GET("/zhuanti/{id}")
    Observable<TResponse<TTopicList>> getZhuanTi(@Path("id") String id);

    @GET("/search")
    Observable<TResponse<List<TSearchBean>>> searchBooksNew(@Query("q") String q, @Query("page") int page);

    @GET("/search_recommend_books")
    Observable<TResponse<List<THomeBook>>> getSearchRecomd();

    @GET("/hot_search_words")
    Observable<TResponse<List<String>>> getHotWord(@Query("gender") int gender);

    /**
     * Shares the /home2 prefix with getHome2; the tab code adds one more path segment, and no
     * gender parameter is sent.
     */
    @GET("/home2/{tabCode}")
    Observable<TResponse<THomeTabData>> getHomeTab(@Path("tabCode") String tabCode);

    /**
     * Takes the chapter id as a long, while getBatchItemConfig and postBatchOrder take it as a
     * String together with a code, so a caller holding a numeric id must convert it for those two.
     */
    @GET("/chapter_batch_order_config_2")
    Observable<TResponse<TBatchConfigText>> getBatchConfig(@Query("chapterId") long chapterId);

    @GET("/chapter_batch_order_config/single2")
    Observable<TResponse<TBatchItemConfigBean>> getBatchItemConfig(@Query("chapterId") String chapterId, @Query("code") String code);

    @GET("/book_end_recommend_books")
    Observable<TResponse<TRebookList>> getRebookList(@Query("id") String id);

    /**
     * Each map entry becomes a query parameter built from its value's string form, in the map's
     * iteration order; {a=1, b=x} yields /statistic/g-event?a=1&b=x. Retrofit throws when the
     * request is built if a key or value is null.
     */
    @POST("/statistic/g-event")
    Observable<TResponse<Map<String, Object>>> sendGEvent(@QueryMap Map<String, Object> qs);

    @GET("/gift/center")
    Observable<TResponse<TGiftCenterBean>> getGiftCenterList();

    @GET("/gift/new_user")
    Observable<TResponse<TNewUserGiftBean>> getNewUserGiftList();

    @POST("/gift/daily_check")
    Observable<TResponse<TDailyCheckBean>> getDailyCheck();

    @POST("/gift/add")
    Observable<TResponse<TDailyCheckBean>> getGiftAdd(@Query("giftCode") int giftCode);

    @POST("/comment/book_post")
    Observable<TResponse> post_comment(@Query("bookId") String bookId, @Query("score") int score, @Query("content") String content);

    /**
     * The Java parameter names differ from the query names: postPage is sent as page and
     * commentFrom as from.
     */
    @GET("/comment/book_comment_list")
    Observable<TResponse<TCommentListBean>> getCommentList(@Query("bookId") String bookId, @Query("page") int postPage, @Query("sort") int sort, @Query("from") int commentFrom);

    @POST("/comment/comment_like")
    Observable<TResponse> postCommentLike(@Query("commentId") long commentId);

    @POST("/comment/comment_unlike")
    Observable<TResponse> postCommentUnLike(@Query("commentId") long commentId);

    /**
     * installTs is a primitive long, so it is always sent, while a null string argument leaves its
     * parameter out.
     */
    @POST("/user/register_device_token")
    Observable<TResponse> register_device_token(@Query("deviceToken") String deviceToken, @Query("dp") String dp, @Query("installTs") long installTs, @Query("searchNums") String searchNums);

    /**
     * The argument named authorization is sent under the query name deviceToken.
     */
    @POST("/user/unregister_device_token")
    Observable<TResponse> unregister_device_token(@Query("deviceToken") String authorization);

    /**
     * bookIds is a single string, so the caller must combine several ids into one value before the
     * call; addShelfBook takes the same form.
     */
    @GET("/shelf/remove_book")
    Observable<TResponse> removeShelfBook(@Query("bookIds") String bookIds);

    @POST("/shelf/add_book")
    Observable<TResponse> addShelfBook(@Query("bookIds") String bookIds);

    @GET("/writer")
    Observable<TResponse<TAuthorBean>> getWriterUid(@Query("writerUid") String writerUid);

    /**
     * A POST that carries only the page number as a query parameter.
     */
    @POST("/followed_writers")
    Observable<TResponse<TAuthorListBean>> getWritersList(@Query("page") int page);

    @POST("/follow")
    Observable<TResponse<TAuthorBean>> postFollow(@Query("writerUid") String writerUid);

    @POST("/unfollow")
    Observable<TResponse<TAuthorBean>> postUnfollow(@Query("writerUid") String writerUid);

    /**
     * The recharge list and getExpire_list both decode their elements as TRechargeListBean and
     * page with the same page parameter.
     */
    @GET("/recharge_list")
    Observable<TResponse<List<TRechargeListBean>>> getRecharge_list(@Query("page")int page);

    @GET("/consume_list")
    Observable<TResponse<List<TConsumeListBean>>> getConsume_list(@Query("page")int page);

    @POST("/statistic/read")
    Observable<TResponse> postStatisticRead(@Query("content") String content);

    @POST("/chapter_batch_order2")
    Observable<TResponse<TBatchOrderBean>> postBatchOrder(@Query("chapterId") String chapterId, @Query("code") String code);

    @POST("/gift/daily_check_list")
    Observable<TResponse<TGiftCenterBean>> getDaily_check_list();

    @GET("/expire_list")
    Observable<TResponse<List<TRechargeListBean>>> getExpire_list(@Query("page")int page);

    /**
     * Passes the login token as a query parameter and returns the login result bean.
     */
    @POST("/login/line")
    Observable<TResponse<TLoginLineBean>> loginLine(@Query("token") String token);

    /**
     * Takes the book id as bookId, unlike getBookDetailNew, which sends it as id.
     */
    @GET("/dp/book")
    Observable<TResponse<DPBookBean>> getBookDetailApplink(@Query("bookId") String bookId);

}
