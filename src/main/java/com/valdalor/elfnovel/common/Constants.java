/*
 * Builds cache directory paths once, during class initialisation, from FileUtils.getCacheDirPath
 * and the app context, and defines integer status codes. Because the paths are computed in the
 * static initialiser, AppContext.getContext() must already return a usable context the first time
 * any Constants field is touched.
 */
package com.valdalor.elfnovel.common;

import app.util.FileUtils;
import app.util.AppContext;

import java.io.File;

/**
 * 名  称 Constants
 * 功能描述：存放缓存数据的路径和状态码等常量
 */
public class Constants {
    public static String PATH_DATA2 = FileUtils.getCacheDirPath(AppContext.getContext()) + "/ecache";
    public static String PATH_COLLECT2 = FileUtils.getCacheDirPath(AppContext.getContext()) + "/ecollect";
    public static String PATH_HISTORY2 = FileUtils.getCacheDirPath(AppContext.getContext()) + "/ehistory";
    public static String PATH_PAYSIGN = FileUtils.getCacheDirPath(AppContext.getContext()) + "/paysign";
    public static String PATH_SEARCH = FileUtils.getCacheDirPath(AppContext.getContext()) + "/search";
    /**
     * Static fields initialise in textual order, so PATH_DATA2 must stay declared above this line
     * or this path would begin with "null".
     */
    public static String PATH_TXT = Constants.PATH_DATA2 + "/ebook/";
    /**
     * Uses Context.getCacheDir() directly instead of FileUtils, so it can differ from the other
     * roots.
     */
    public static String BASE_PATH = AppContext.getContext().getCacheDir().getPath();
    /**
     * Ends with a separator so callers can append a file name directly.
     */
    public static String BOOK_CACHE_PATH2 = FileUtils.getCacheDirPath(AppContext.getContext()) + File.separator + "book_cache" + File.separator;
    public static int PageLoaderPaddingTop = 20;
    public static int CODE_SUCC = 0;  // 请求成功
    public static int CODE_LOGIN = 100;  // 需要登录
    public static int CODE_BUY_SUCC = 203;  // 购买成功
    /**
     * Shares the value 201 with CODE_UNPAY, so checking either constant matches the same
     * responses.
     */
    public static int CODE_UNCOME = 201;  // 此为VIP章节，没有购买
    public static int CODE_UNPAY = 201;  // 此为VIP章节，没有购买
    /**
     * CODE_LOGIN (100) and this code (101) both mean login is needed, so both must be handled.
     */
    public static int CODE_TOKEN = 101;  // 需要登录
    public static int CODE_Checked = 500;  // 用户未读取隐私协议

    /**
     * 网络请求回调状态
     */
    public static int CODE_Network = 1001;  // 网络请求回调状态
    public static int CODE_Network_ORDER = 1002;  // 订单请求回调状态
    /**
     * Unlike the 1001/1002 callback states, this value sits in the same low range as the server
     * codes above.
     */
    public static int CODE_Network_BALANCE = 102;  // 余额请求回调状态
}
