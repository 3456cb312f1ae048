package app.network;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.DPBookBean;
import com.valdalor.elfnovel.bean.TAppUpdateInfoBean;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.bean.TGiftsItemBean;
import com.valdalor.elfnovel.bean.TItemFansRankBean;
import com.valdalor.elfnovel.bean.TLoginLineBean;
import com.valdalor.elfnovel.bean.TProductsBean;
import com.valdalor.elfnovel.bean.TRechargeListBean;
import com.valdalor.elfnovel.bean.TReportViewBean;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.balance.TBalanceBean;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorListBean;
import com.valdalor.elfnovel.bean.bookDetail.TBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TCommentListBean;
import com.valdalor.elfnovel.bean.bookDetail.TRebookList;
import com.valdalor.elfnovel.bean.bookDetail.TTagListBean;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigText;
import com.valdalor.elfnovel.bean.bookOrder.TBatchItemConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.bookOrder.TChapterOrder;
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
import com.valdalor.elfnovel.bean.messageCenter.TMessageListBean;
import com.valdalor.elfnovel.bean.newUser.TNewUserGiftBean;
import com.valdalor.elfnovel.bean.search.TSearchBean;
import com.valdalor.elfnovel.bean.wealCenter.TDailyCheckBean;
import com.valdalor.elfnovel.bean.wealCenter.TGiftCenterBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    @GET
    Observable<TResponse<TTagListBean>> getHomeTags(@Url String url, @Query("tagId") String tagId, @Query("page") int page);

    @POST
    Observable<TResponse<TAuthorBean>> postAuthorDetail(@Url String url, @Query("writerUid") String writerUid);

    @GET
    Observable<TResponse<List<TSubCategoryBean>>> fetchSubCategories(@Url String url, @Query("page") int page);

    @POST
    Observable<TResponse> postComment(@Url String url, @Query("bookId") String bookId, @Query("score") int score, @Query("content") String content);

    @GET
    Observable<TResponse<List<TReadHistory>>> fetchReadHistory(@Url String url, @Query("page") int page);

    @GET
    Observable<TResponse<TBookSeries>> fetchBookSeries(@Url String url, @Query("sid") String sid);

    @POST
    Observable<TResponse> likeComment(@Url String url, @Query("commentId") long commentId);

    @GET
    Observable<TResponse<List<THomeBook>>> getHomeBooks(@Url String url);

    @GET
    Observable<TResponse<TFeaturedBaseBean>> getFeatured(@Url String url, @Query("gender") int gender, @Query("page") int page);

    @GET
    Observable<TResponse<TCatalogBean>> getCatalog(@Url String url, @Query("id") String id);

    @GET
    Observable<TResponse<TGiftCenterBean>> giftCenter(@Url String url);

    @GET
    Observable<TResponse<List<String>>> attachCacheKey(@Url String url, @Query("gender") int gender);

    @GET
    Observable<TResponse<Object>> deleteMessage(@Url String url, @Query("id") long id);

    @POST
    Observable<TResponse<TChapterOrder>> orderChapter(@Url String url, @Query("id") String id);

    @GET
    Observable<TResponse<TFeaturedBaseBean>> getJingXuan(@Url String url, @Query("gender") int gender, @Query("page") int page);

    @POST
    Observable<TResponse> signOut(@Url String url);

    @GET
    Observable<TResponse<List<TRechargeListBean>>> getBuyOrders(@Url String url, @Query("page") int page);

    @GET
    Observable<TResponse> postRemoveBooks(@Url String url, @Query("bookIds") String bookIds);

    @GET
    Observable<TResponse<TRebookList>> getRebookList(@Url String url, @Query("id") String id);

    @POST
    Observable<TResponse> postFeedback(@Url String url, @Query("content") String content);

    @POST
    Observable<TResponse> postStatistic(@Url String url, @Query("content") String content);

    @POST
    Observable<TResponse> addBookShelf(@Url String url, @Query("bookIds") String bookIds);

    @GET
    Observable<TResponse<TChapterConfig>> getChapterConfig(@Url String url, @Query("id") String id);

    @POST
    Observable<TResponse<Object>> updateAvatar(@Url String url, @Query("photoUrl") String photoUrl, @Query("displayName") String displayName);

    @GET
    Observable<TResponse<TProductsBean>> getProducts(@Url String url, @Query("f") Integer f);

    @GET
    Observable<TResponse<TShelfEndBean>> getShelfEnd(@Url String url, @Query("page") int page);

    @GET
    Observable<TResponse<List<TChartBean>>> getRank(@Url String url);

    @GET
    Observable<TResponse<List<TGiftsItemBean>>> getGifts(@Url String url);

    @POST
    Observable<TResponse<TAuthorBean>> requestAuthorDetail(@Url String url, @Query("writerUid") String writerUid);

    @GET
    Observable<TResponse<TBookBean>> getBookDetail(@Url String url, @Query("id") String id);

    @POST
    Observable<TResponse<TBatchOrderBean>> postBatchOrder(@Url String url, @Query("chapterId") String chapterId, @Query("code") String code);

    @POST
    Observable<TResponse<TAuthorListBean>> postAuthorList(@Url String url, @Query("page") int page);

    @POST
    Observable<TResponse> postDeviceInfo(@Url String url, @Query("deviceToken") String deviceToken, @Query("dp") String dp,
            @Query("installTs") long installTs, @Query("searchNums") String searchNums, @Query("traceId") String traceId);

    @POST
    Observable<TResponse> dislikeComment(@Url String url, @Query("commentId") long commentId);

    @GET
    Observable<TResponse<TShelfLayoutBean>> getShelfLayout(@Url String url);

    @GET
    Observable<TResponse<TMessageListBean>> getMessageList(@Url String url, @Query("page") int page);

    @GET
    Observable<TResponse<List<TSubCategoryBean>>> getWanBen(@Url String url, @Query("gender") int gender, @Query("page") int page);

    @POST
    Observable<TResponse<Map<String, Object>>> postParams(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<TResponse<List<TRechargeListBean>>> getConsumeList(@Url String url, @Query("page") int page);

    @POST
    Observable<TResponse<TReportViewBean>> fetchReportStatus(@Url String url, @Query("actionType") int actionType, @Query("commentId") long commentId,
            @Query("reasonCode") int reasonCode);

    @GET
    Observable<TResponse<THomeTabData>> getHomeTab(@Url String url, @Query("page") int page);

    @GET
    Observable<TResponse<TNewUserGiftBean>> newUserGift(@Url String url);

    @GET
    Observable<TResponse<List<TItemFansRankBean>>> getFansRank(@Url String url, @Query("bookId") String bookId, @Query("page") int page);

    @POST
    Observable<TResponse<TBalanceBean>> getIapBalance(@Url String url, @Query("dataSignature") String dataSignature,
            @Query("purchaseData") String purchaseData);

    @GET
    Observable<TResponse<TAppUpdateInfoBean>> getAppUpdateInfo(@Url String url);

    @GET
    Observable<TResponse<List<TRechargeListBean>>> getExpireList(@Url String url, @Query("page") int page);

    @GET
    Observable<TResponse> getBookState(@Url String url, @Query("bookId") String bookId);

    @GET
    Observable<TResponse<List<TSubCategoryBean>>> fetchSubRank(@Url String url, @Query("gender") String gender, @Query("page") int page);

    @GET
    Observable<TResponse<THomeHeaderData>> getHomeHeader(@Url String url, @Query("gender") int gender);

    @GET
    Observable<TResponse<List<TCategoryBean>>> fetchCategories(@Url String url, @Query("gender") int gender);

    @POST
    Observable<TResponse<TDailyCheckBean>> taskReward(@Url String url, @Query("giftCode") int giftCode);

    @GET
    Observable<TResponse<TBatchItemConfigBean>> getBatchItemConfig(@Url String url, @Query("chapterId") String chapterId, @Query("code") String code);

    @GET
    Observable<TResponse<List<TSearchBean>>> searchBooks(@Url String url, @Query("q") String query, @Query("page") int page);

    @GET
    Observable<TResponse<TBatchConfigText>> getBatchConfig(@Url String url, @Query("chapterId") long chapterId);

    @POST
    Observable<TResponse> checkToken(@Url String url, @Query("deviceToken") String deviceToken);

    @POST
    Observable<TResponse<Object>> sendGift(@Url String url, @Query("bookId") String bookId, @Query("presentId") String presentId,
            @Query("amount") int amount);

    @GET
    Observable<TResponse<TBalanceBean>> getBalance(@Url String url);

    @GET
    Observable<TResponse<TRankItemBean>> fetchRankItems(@Url String url, @Query("page") int page, @Query("completeState") Integer completeState);

    @POST
    Observable<TResponse<TDailyCheckBean>> dailyCheck(@Url String url);

    @GET
    Observable<TResponse<THomeMoreBean>> getHomeMore(@Url String url, @Query("page") int page);

    @GET
    Observable<TResponse<DPBookBean>> getAppLinkBook(@Url String url, @Query("bookId") String bookId, @Query("traceId") String traceId);

    @GET
    Observable<TResponse<TTopicList>> getTopic(@Url String url);

    @GET
    Observable<TResponse<TCommentListBean>> getCommentList(@Url String url, @Query("bookId") String bookId, @Query("page") int page,
            @Query("sort") int sort, @Query("from") int from);

    @GET
    Observable<TResponse<List<TCategoryBean>>> fetchAllCategories(@Url String url);

    @POST
    Observable<TResponse<TLoginLineBean>> getLoginLine(@Url String url, @Query("token") String token);

    @GET
    Observable<TResponse<TAuthorBean>> getAuthorDetail(@Url String url, @Query("writerUid") String writerUid);

    @POST
    Observable<TResponse> submitFeedback(@Url String url, @Query("chapterId") String chapterId, @Query("index") int index,
            @Query("content") String content);

    @GET
    Observable<TResponse<TChapterDetail>> getChapterDetail(@Url String url, @Query("id") String id);
}
