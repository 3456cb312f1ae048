/*
 * Static helpers for display text. They build dash-joined cache keys, turn a parsed date into a
 * relative "time ago" label or a yyyy-MM-dd date, convert ASCII to full-width characters, shorten
 * counts with K/M or a Chinese ten-thousand unit, and switch between Simplified and Traditional
 * Chinese through OpenCC's ChineseConverter. The count and conversion methods first ask
 * UsersDataModel whether the user is on Chinese: when not, counts use K/M and the conversions hand
 * back their input untouched. The three conversion methods are static synchronized, so only one of
 * them runs at a time.
 */
package com.valdalor.elfnovel.utils;

import android.content.Context;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import app.util.LocaleUtils;
import app.util.PrefStore;

public class StringUtils
{
	/**
	 * Puts "-" before each param by string concatenation, so null becomes "null", then removes
	 * only the first dash: ("a", 1) builds "-a-1" and returns "a-1", and no params returns "".
	 */
	public static String creatAcacheKey(Object... params) {
		String key = "";
		for (Object param : params) {
			key += "-" + param;
		}
		return key.replaceFirst("-", "");
	}

	/**
	 * 日期转换
	 * @param dateStr
	 * @param patter
	 * @param context
	 * @return
	 */
	public static String dateConvert(String dateStr, String patter, Context context)
	{
		// Parses with the default locale and time zone. A string that does not match the pattern
		// lands in the catch and yields "".
		DateFormat df = new SimpleDateFormat(patter);
		Calendar cal = Calendar.getInstance();
		try {
			Date date= df.parse(dateStr);
			long now = cal.getTimeInMillis();
			cal.setTime(date);

			// The difference is absolute, so a date in the future is labelled like one equally far
			// in the past.
			long past = Math.abs((now - date.getTime())/1000);  //秒
			long pastMinute = past/60;  //分
			long pastHour = pastMinute/60;  //小时
			long pastDay = pastHour/24;  //天

			// HOUR is the 12-hour field, so any time in the 00:xx or 12:xx hour skips the seconds,
			// minutes and hours labels. Example: a 12:30 date seen 10 minutes later gives pastDay
			// 0 and returns the today text, not "10 minutes ago".
			if (cal.get(Calendar.HOUR) == 0) { //12小时制的小时为0时按天显示
				if (pastDay == 0) {
					return context.getResources().getString(R.string.uptoday);
				}
				if (pastDay < 2) {
					return context.getResources().getString(R.string.upyesterday);
				}
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				return formatter.format(date);
			}

			// Example: 90 seconds ago gives past 90 and pastMinute 1, so the next branch returns
			// "1 " plus the minutes-ago text.
			if (past < 60) {  //1分钟内
				return past + " " + context.getResources().getString(R.string.getMT_Seconds_Before);

			} else if (pastMinute < 60) {  //1小时内
				return pastMinute + " " + context.getResources().getString(R.string.getMT_Minutes_Before);
			} else if (pastHour < 24) {  //24小时内
				return pastHour + " " + context.getResources().getString(R.string.getMT_Hours_Before);
			} else if (pastDay < 2) {  //昨天
				return context.getResources().getString(R.string.upyesterday);
			} else {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				return formatter.format(date);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}


		// Reached only when parsing fails.
		return "";
	}

	/**
	 * @param dateStr 待转时间（毫秒）
	 * @param patter   格式
	 * @return
	 */
	public static String dateConvert(long dateStr, String patter){
		// The argument is milliseconds since the epoch, formatted in the default time zone.
		Date date = new Date(dateStr);
		SimpleDateFormat sdf = new SimpleDateFormat(patter);
		return sdf.format(date);
	}

	/**
	 * 半角转全角【任意字符】
	 *
	 * @param input 需要转换的字符串
	 * @return 转换后的字符串
	 */
	public static String halfToFull(String input) {
		// Space becomes U+3000. Printable ASCII symbols from 33 to 126 that are not letters or
		// digits shift by 65248 into the full-width block, so '!' (33) becomes U+FF01. Letters,
		// digits and non-ASCII characters pass through unchanged.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 32) { //半角空格
				c[i] = (char) 12288;
			} else {
				if (c[i] == 12288 || Character.isLetterOrDigit(c[i])) {
					// 全角空格以及字母和数字跳过
					continue;
				}
				// 根据实际情况，过滤不需要转换的符号
				if (c[i] < '\177' && c[i] > 32) {//其他符号都转换为全角
					c[i] = (char) (c[i] + 65248); //转换为全角
				}
			}
		}
		return new String(c);
	}

	/**
	 * 转换成K M单位
	 * @param number  最多一位小数
	 * @return
	 */
	public static String formatKMNumber(long number, Context context) {
		//中文
		if(UsersDataModel.getInstance().isZH()){
			// Chinese users get the ten-thousand unit instead of K/M.
			return formatZHNumber(number, context);
		}
		if (number <= 0) {
			return "0";
		} else if (number < 1000.0f) {
			return number + "";
		} else {
			// Example: 1,250 gives mValue 0.00125, which is below 1, so 1.25 rounds half-up to 1.3
			// and returns "1.3K". 2,000 rounds to a whole 2.0 and returns "2K". 2,500,000 returns
			// "2.5M". String.format uses the default locale, so the decimal separator follows the
			// device.
			double mValue = number / 1000000.0f;
			if (mValue < 1) {
				mValue = number / 1000.0f;
				float value1 = new BigDecimal(mValue).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
				// Prints with no decimal only when the rounded value is whole; otherwise prints
				// with ".1f".
				if (value1 == (int) value1) {
					return String.format("%dK", (int) value1);
				} else {
					return String.format("%.1fK", value1);
				}
			} else {
				float value = new BigDecimal(mValue).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
				if (value == (int) value) {
					return String.format("%dM", (int) value);
				} else {
					return String.format("%.1fM", value);
				}
			}
		}
	}

	/**
	 * 中文按万为单位转换
	 * @param number
	 * @param context
	 * @return
	 */
	public static String formatZHNumber(long number, Context context) {
		if (number <= 0) {
			return "0";
		} else if (number < 10000.0f) {
			return number + "";
		} else {
			double mValue = number / 10000.0f;
			// Rounding mode 4 is ROUND_HALF_UP. Example: 12,345 becomes 1.2345, then 1.2, and
			// returns "1.2" plus the unit string; 20,000 returns "2" plus the unit.
			float value1 = BigDecimal.valueOf(mValue).setScale(1, 4).floatValue();
			if (value1 == (int) value1) {
				return String.format("%d", (int) value1) + context.getResources().getString(R.string.bookProduct);
			} else {
				return String.format("%.1f", value1)+ context.getResources().getString(R.string.bookProduct);
			}
		}
	}

	/**
	 * 前面加个空格
	 * @param str
	 * @return
	 */
	public static String formatLNumber(String str) {
		return " " + str;
	}

	/**
	 * 进行繁简转换 ,对View设置的地方使用
	 * @param str 传进去的字符串
	 * @param context context
	 * @return
	 */
	public static synchronized String convertCC(String str,Context context) {
		//繁简转换
		if(!UsersDataModel.getInstance().isZH()){ //非中文
			return str;
		}
		ConversionType type = ConversionType.S2T;
		// The fallback style is 7 (T2S) when the saved language is 3, otherwise 3. Style 3 has no
		// case below, so it keeps the S2T default. A stored "shared_read_convert_type" overrides
		// both.
		int languageType = 0;
		if(LocaleUtils.getSavedLanguage(context) == 3){
			languageType = 7;
		}else{
			languageType = 3;
		}
		int styleT = PrefStore.getInstance().getIntOr("shared_read_convert_type",languageType);
		// Empty or null input gives "" only for Chinese users; the non-Chinese branch above
		// returns null unchanged.
		if(str == null || str.length() == 0){
			return "";
		}

		switch(styleT){
			case 1:
				type = ConversionType.TW2SP;
				break;
			case 2:
				type = ConversionType.S2HK;
				break;
			case 4:
				type = ConversionType.S2TW;
				break;
			case 5:
				type = ConversionType.S2TWP;
				break;
			case 6:
				type = ConversionType.T2HK;
				break;
			case 7:
				type = ConversionType.T2S;
				break;
			case 8:
				type = ConversionType.T2TW;
				break;
			case 9:
				type = ConversionType.TW2S;
				break;
			case 10:
				type = ConversionType.HK2S;
				break;
		}
		//0的话啥都不改变
		if(styleT != 0){
			// Style 0 leaves the text as is. Any value not listed in the switch converts with S2T.
			str = ChineseConverter.convert(str, type, context);
		}
		return str;
	}

	/**
	 * 简体转繁体
	 * @param str
	 * @return
	 */
	public static synchronized String S2T(String str) {
		//繁简转换
		if(!UsersDataModel.getInstance().isZH()){ //非中文
			return str;
		}

		BookApplication app = BookApplication.getInstance();
		// With saved language 3, the text is returned unconverted.
		if(LocaleUtils.getSavedLanguage(app) == 3){
			return str;
		}
		ConversionType type = ConversionType.S2T;
		if(str == null || str.length() == 0){
			return "";
		}
		str = ChineseConverter.convert(str, type, app);
		return str;
	}

	/**
	 * 不管是繁体还是简体，一律全部转为简体
	 * @param str
	 * @return
	 */
	public static synchronized String T2S(String str) {
		//繁简转换
		if(!UsersDataModel.getInstance().isZH()){ //非中文
			return str;
		}

		// Always converts toward Simplified, whatever language is saved.
		ConversionType type = ConversionType.T2S;
		if(str == null || str.length() == 0){
			return "";
		}
		str = ChineseConverter.convert(str, type, BookApplication.getInstance());
		return str;
	}
}
