// Stand-in for android-opencc (com.github.qichuan:android-opencc), which no registry here serves:
// hands each conversion on to the served opencc4j (com.github.houbb:opencc4j). opencc4j has the
// generic and the Taiwan tables only, so the Hong Kong conversions use the generic ones.
package com.zqc.opencc.android.lib;

import android.content.Context;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.github.houbb.opencc4j.util.ZhTwConverterUtil;

public class ChineseConverter {
    private ChineseConverter() {
    }

    public static String convert(String text, ConversionType conversionType, Context context) {
        if (text == null || text.isEmpty()) return text;
        switch (conversionType) {
            case S2TW:
            case S2TWP:
            case T2TW:
                return ZhTwConverterUtil.toTraditional(text);
            case TW2S:
            case TW2SP:
                return ZhTwConverterUtil.toSimple(text);
            case T2S:
            case HK2S:
                return ZhConverterUtil.toSimple(text);
            default:
                return ZhConverterUtil.toTraditional(text);
        }
    }
}
