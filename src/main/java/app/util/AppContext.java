package app.util;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.valdalor.elfnovel.BookApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Set;

import app.util.StringDecoder;

public class AppContext {

    private static Context appContext;
    private static Thread mainThread;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context;
        mainThread = Thread.currentThread();
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isNetworkAvailable(Context mContext) {
        if (mContext != null) {
            ConnectivityManager connectivity = mContext.getSystemService(ConnectivityManager.class);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public static long getFirstInstallTime() {
        PackageInfo info2 = getPackageInfo2(BookApplication.getInstance());
        return info2.firstInstallTime;
    }

    public static int getVersionCode() {
        PackageInfo info2 = getPackageInfo2(BookApplication.getInstance());
        return info2.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info2 = getPackageInfo2(BookApplication.getInstance());
        return info2.versionName;
    }

    private static PackageInfo getPackageInfo2(Context context) {
        try {
            String pkName = context.getPackageName();
            return context.getPackageManager().getPackageInfo(pkName, PackageManager.GET_CONFIGURATIONS);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return null;
    }

    public static String readAssetToString(String file_name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(getAssets().open(file_name));
            while ((len = is.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return baos.toString();
    }

    public static AssetManager getAssets() {
        return appContext.getAssets();
    }

    public static void postDelayed(Runnable r, long timeMillis) {
        mainHandler.postDelayed(r, timeMillis);
    }

    public static void initWebViewDataDirAsync() {
        new Thread(() -> setWebViewDataDirectory()).start();
    }

    /**
     * 非主进程时为WebView设置数据目录后缀，
     * 并对第一个已存在的候选路径尝试加锁，加锁失败时删除后重建。
     */
    private static void setWebViewDataDirectory() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        BookApplication app = BookApplication.getInstance();
        try {
            // 用来存储所有可能的路径
            Set<String> pathSet = new HashSet<String>();
            String dataPathPrefix = app.getDataDir().getAbsolutePath();
            final String pathSegment = StringDecoder.decode("", "");
            final String vendorPathSegment = StringDecoder.decode("", "");
            final String pathSuffix = StringDecoder.decode("", "");
            String processName = Application.getProcessName();
            if (!TextUtils.equals(app.getPackageName(), processName)) {
                if (TextUtils.isEmpty(processName))
                    processName = app.getPackageName();
                //非主进程，设置不同的后缀
                WebView.setDataDirectorySuffix(processName);
                String pathPostfix = StringDecoder.decode("", "") + processName;
                pathSet.add(dataPathPrefix + pathSegment + pathPostfix + pathSuffix);
                if (isManufacturerMatch()) {
                    pathSet.add(dataPathPrefix + vendorPathSegment + pathPostfix + pathSuffix);
                }
            } else {
                String pathPostfix = StringDecoder.decode("", "") + processName;
                pathSet.add(dataPathPrefix + pathSegment + pathSuffix);
                pathSet.add(dataPathPrefix + pathSegment + pathPostfix + pathSuffix);
                if (isManufacturerMatch()) {
                    pathSet.add(dataPathPrefix + vendorPathSegment + pathSuffix);
                    pathSet.add(dataPathPrefix + vendorPathSegment + pathPostfix + pathSuffix);
                }
            }
            for (String path : pathSet) {
                File dir = new File(path);
                if (dir.exists()) {
                    lockOrDeleteFile(dir);
                    break;
                }
            }
        } catch (Exception exc) {
            Logger.logNote(exc.toString());
        }
    }

    @TargetApi(value = Build.VERSION_CODES.P)
    private static void lockOrDeleteFile(File file) {
        try {
            RandomAccessFile tmpFileLocker = new RandomAccessFile(file, StringDecoder.decode("", ""));
            FileLock tmpFileLock = tmpFileLocker.getChannel().tryLock();
            if (tmpFileLock != null) {
                //文件锁了，不执行删除操作
                tmpFileLock.close();
            } else {
                createFileIfNeeded(file, file.delete());
            }
        } catch (Exception ex) {
            //发生异常时删除文件，删除成功后重新创建
            createFileIfNeeded(file, file.exists() ? file.delete() : false);
        }
    }

    private static void createFileIfNeeded(File file, boolean deleted) {
        try {
            if (deleted) {
                if (!file.exists())
                    file.createNewFile();
            }
        } catch (Exception exc) {
            Logger.logNote(exc.toString());
        }
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.contains(StringDecoder.decode("", ""));
    }
}
