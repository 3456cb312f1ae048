package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.StringDecoder;

/**
 * 主要功能:文件操作相关的类
 */
public class FileUtils {
    /**
     * 功能描述:新建目录
     *
     * @param dirPath 目录的路径地址
     */
    public static String ensureDir(String dirPath) {
        try {
            final File dir = new File(dirPath);
            if (!dir.getParentFile().exists()) {
                ensureDir(dir.getParentFile().getAbsolutePath());
                dir.mkdir();
            } else {
                dir.mkdir();
                dirPath = dir.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirPath;
    }


    /**
     * 功能描述:新建文件
     */
    public static String ensureFile(File file) {
        try {
            if (!file.getParentFile().exists()) {
                ensureDir(file.getParentFile().getAbsolutePath());
                file.createNewFile();
            } else {
                file.createNewFile();
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取应用缓存路径
     */
    public static String getCacheDirPath(Context mContext) {
        String localPath = "";
        try {
            if (checkExternalStorageState()) {
                localPath = mContext.getExternalFilesDir(null).getPath();
            } else {
                localPath = mContext.getFilesDir().getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localPath;

    }

    /*
     * 功能描述:删除单个文件
     *
     * @param filePath 要删除的文件路径
     * @return 删除单个文件成功时返回true,反之返回false
     */
    public static boolean deleteFile(String filePath) {
        File sdFile = new File(filePath);
        //判断目录或文件是否存在
        if (sdFile.exists()) {  //存在时
            if (sdFile.isFile()) {
                //为文件,返回删除结果
                return sdFile.delete();
            }
        }
        return false;  //删除失败,返回false
    }

    /*
     * 功能描述:格式化单位
     *
     * @param size 获取到的   size.length  字节单位长度
     * @return 返回格式化后的字符串
     */

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode("", ""));
        String fileSizeString = "";
        if (size < 1024) {
            fileSizeString = df.format((double) size) + StringDecoder.decode("", "");
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + StringDecoder.decode("", "");
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + StringDecoder.decode("", "");
        } else {
            fileSizeString = df.format((double) size / 1073741824) + StringDecoder.decode("", "");
        }
        return fileSizeString;
    }

    /*
     * 功能描述:获取目录文件大小
     * @param filePath
     */
    public static long getDirSize(String filePath) throws Exception {
        File dir = new File(filePath);
        long dirSize = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    dirSize += getDirSize(files[i].getAbsolutePath());
                } else {
                    dirSize += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }


    /*
     * 功能描述:计算两日期间隔的半天数(以12小时为单位)
     */

    public static int countHalfDaysBetween(Date date1, Date date2) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        // 将小时至所在半天的起点(0或12)
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) / 12 * 12);
        // 将分钟至0
        calendar.set(Calendar.MINUTE, 0);
        // 将秒至0
        calendar.set(Calendar.SECOND, 0);
        // 将毫秒至0
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date2);
        // 将小时至所在半天的起点(0或12)
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) / 12 * 12);
        // 将分钟至0
        cal.set(Calendar.MINUTE, 0);
        // 将秒至0
        cal.set(Calendar.SECOND, 0);
        // 将毫秒至0
        cal.set(Calendar.MILLISECOND, 0);

        long localEnd = cal.getTime().getTime() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        long localStart = calendar.getTime().getTime() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) ((localEnd - localStart) / (12 * 60 * 60 * 1000));
    }

    /*
     * 功能描述:判断文件是否存在
     *
     * @param path
     */

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }


    /**
     * 功能描述:判断外部存储状态
     */
    public static boolean checkExternalStorageState() {
        return (StringDecoder.decode("", "").equals(Environment.getExternalStorageState()));
    }

    /*
       功能描述:获取程序内部存储目录
       @param mContext
    */
    public static String getInternalFilesPath(Context mContext) {
        return mContext.getFilesDir().getPath();
    }

    /*
       功能描述:获取文件,不存在时连同目录一起新建
    */
    public static File getFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            ensureFile(file);
        }
        return file;
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
