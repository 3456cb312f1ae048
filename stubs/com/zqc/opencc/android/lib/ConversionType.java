// Stand-in for android-opencc (com.github.qichuan:android-opencc), which no registry here serves:
// the conversions, handed on to the served opencc4j by ChineseConverter.
package com.zqc.opencc.android.lib;

public enum ConversionType {
    HK2S, S2HK, S2T, S2TW, S2TWP, T2HK, T2S, T2TW, TW2S, TW2SP
}
