package com.dravoro.partner.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravoro.partner.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class TimeUtils {

	/**
	 * Shared by every default-format method below, so parsing and formatting elsewhere in this
	 * class produce and expect this exact day-only form.
	 */
	public static final String PATTERN_MONTH_DAY = "yyyy-MM-dd";

	private static SimpleDateFormat mSimpleDateFormat;
	static {
		mSimpleDateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY);
	}

	public static String getMonthFirstDay() {
		return getMonthFirstDay(new Date());
	}

	/**
	 * 获取上月第一天
	 * 
	 * @return
	 */
	public static String getLastMonthFirstDay() {
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date());
		ca.add(Calendar.MONTH, -1);
		return getMonthFirstDay(ca.getTime());
	}

	public static String getMonthFirstDay(String time) {
		Date date = stringToDate(time);
		return getMonthFirstDay(date);
	}

	/**
	 * 根据日期得到该月的第一天日期
	 * 
	 * @param date
	 *            Date
	 * @return String
	 */
	public static String getMonthFirstDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		// setTime replaces all fields anyway, so the day set next applies to the given date's own
		// month and year.
		calendar.clear();
		calendar.setTime(date);
		// The actual minimum day of month is 1, so only the day changes and the time of day stays
		// as given.
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

		return mSimpleDateFormat.format(calendar.getTime());
	}

	public static String getMonthLastDay() {
		return getMonthLastDay(new Date());
	}

	/**
	 * 获取上月最后一天
	 * 
	 * @return
	 */
	public static String getLastMonthLastDay() {
		// Moving back one month clamps the day (a 31st becomes the 30th in a 30-day month) but
		// never leaves that month, so the last day found is correct.
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date());
		ca.add(Calendar.MONTH, -1);
		return getMonthLastDay(ca.getTime());
	}

	public static String getMonthLastDay(String time) {
		Date date = stringToDate(time);
		return getMonthLastDay(date);
	}

	/**
	 * 根据日期得到该月的最后一天日期
	 * 
	 * @param date
	 *            Date
	 * @return String
	 */
	public static String getMonthLastDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.setTime(date);
		// getActualMaximum follows month length and leap years: 28 to 31, and 29 for February in a
		// leap year.
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

		return mSimpleDateFormat.format(calendar.getTime());
	}

	/**
	 * 字符串转为Date类型,格式为yyyy-MM-dd
	 * 
	 * @param strDate
	 *            日期的字符串形式
	 * @return date 日期
	 */
	public static Date stringToDate(String strDate) {
		// Any unparsable or null input gives the current date, so callers can't tell bad input
		// from today.
		try {
			return mSimpleDateFormat.parse(strDate);
		} catch (Exception ex) {
			return new Date();
		}
	}

	/**
	 * 字符串按指定格式转为Date类型
	 * 
	 * @param strDate
	 *            日期的字符串形式
	 * @param pattern
	 *            日期格式
	 * @return date 日期
	 */
	public static Date stringToDate(String strDate, String pattern) {
		try {
			SimpleDateFormat sf = new SimpleDateFormat(pattern);
			return sf.parse(strDate);
		} catch (Exception ex) {
			return new Date();
		}
	}

	public static Calendar getStartDate() {
		Calendar c2 = Calendar.getInstance();
		// Only year, month and day are set; the time of day stays at the moment of the call.
		c2.set(2014, 0, 1); // 这里月份是从0计算
		return c2;
	}

	public static Calendar getEndDate() {
		Calendar c2 = Calendar.getInstance();
		c2.set(2100, 11, 31);
		return c2;
	}

	public static String getDateTimeFromMillis(long millis) {
		return getDateTimeFormat(new Date(millis));
	}

	/**
	 * 日期时间-按照默认格式格式化为字符串
	 * 
	 * @param date
	 * @return
	 */
	public static String getDateTimeFormat(Date date) {
		return dateSimpleFormat(date, mSimpleDateFormat);
	}

	/**
	 * 日期字符串-按照默认格式格式化为字符串
	 * 
	 * @param year
	 *            年
	 * @param month
	 *            月
	 * @param date
	 *            日
	 * @return
	 */
	public static String getDateFormat(int year, int month, int date) {
		return getDateTimeFormat(getDate(year, month, date));
	}

	public static String getTimeFormat(Date date) {
		return dateSimpleFormat(date, mSimpleDateFormat);
	}

	/**
	 * 日期格式化为字符串
	 * 
	 * @param sdate
	 * @return
	 */
	public static String dateFormat(String sdate, String formatStr) {
		SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
		// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws IllegalArgumentException
		// for anything else, including null.
		return dateSimpleFormat(java.sql.Date.valueOf(sdate), formatter);
	}

	/**
	 * 日期格式化为字符串
	 * 
	 * @param date
	 * @return
	 */
	public static String dateFormat(Date date, String formatStr) {
		return dateSimpleFormat(date, new SimpleDateFormat(formatStr));
	}

	public static String dateSimpleFormat(Date date, SimpleDateFormat formatter) {
		SimpleDateFormat simpleFormatter = formatter == null ? mSimpleDateFormat
				: formatter;
		// A null formatter falls back to the shared day format; a null date gives an empty string
		// rather than an exception.
		if (date == null) {
			return "";
		}
		return simpleFormatter.format(date);
	}

	public static Date getDateByDateTimeFormat(String strDate) {
		return getDateByFormat(strDate, mSimpleDateFormat);
	}

	public static Date getDateByDateFormat(String strDate) {
		return getDateByFormat(strDate, mSimpleDateFormat);
	}

	public static Date getDateByFormat(String strDate, String formatStr) {
		return getDateByFormat(strDate, new SimpleDateFormat(formatStr));
	}

	private static Date getDateByFormat(String date, SimpleDateFormat formatter) {
		SimpleDateFormat simpleFormatter = formatter == null ? mSimpleDateFormat
				: formatter;
		// Unlike stringToDate, a parse failure returns null here, and only ParseException is
		// caught.
		try {
			return simpleFormatter.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Date getDate(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		// 此处month - 1,若为month,则与现实中数值差1
		cal.set(year, month - 1, day);
		return cal.getTime();
	}

	/**
	 * 返回相差天数
	 * 
	 * @param strat
	 * @param end
	 * @return
	 */
	public static long getIntervalDays(String strat, String end) {
		// Whole-day count rounded to the nearest day: the 1st to the 31st of a month gives 30, and a
		// start after the end gives a negative count.
		return Math.round(((java.sql.Date.valueOf(end)).getTime() - (java.sql.Date
				.valueOf(strat))
				.getTime()) / (1000.0 * 60 * 60 * 24));
	}

	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getCurrentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static String getToday() {
		return new DateTime().toString(PATTERN_MONTH_DAY);
	}

	public static String getOtherMonth(int offset) {
		return new DateTime().plusMonths(offset).toString(PATTERN_MONTH_DAY);
	}

	public static String getYesterday() {
		return getOtherDay(-1);
	}

	public static String getBeforeYesterday() {
		return getOtherDay(-2);
	}

	public static String getOtherDay(int offset) {
		return new DateTime().plusDays(offset).toString(
				PATTERN_MONTH_DAY);
	}

	public static String getCalcDateFormat(String sDate, int calcDay) {
		return getDateTimeFormat(getCalcDate(getDateByDateFormat(sDate),
				calcDay));
	}

	public static Date getCalcDate(Date date, int amount) {
		// A date that did not parse stays null, which getDateTimeFormat turns into "".
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Adding days rolls across month and year ends, for example the last day of a month plus 1
		// becomes the 1st of the next.
		calendar.add(Calendar.DATE, amount);
		return calendar.getTime();
	}

	/**
	 * 2017-07-26T01:00:00+00:00
	 * ->2017-07-26 localTime
	 * @param context
	 * @param dateTimeAndTimeZone
     * @return
     */
	public static String getDateTimeYMdHmFormat(Context context, String dateTimeAndTimeZone) {
		// new DateTime(String) converts the parsed instant to the device's default zone. In the
		// fallback branch a null string means the current time.
		if (context != null && !TextUtils.isEmpty(dateTimeAndTimeZone)) {
			return new DateTime(dateTimeAndTimeZone)
					.toString(context.getString(R.string.global_year_month_day_hour_min_24_format));
		} else {
			return new DateTime(TextUtils.isEmpty(dateTimeAndTimeZone) ? null : dateTimeAndTimeZone).toString("d MMM yyyy h:mma");
		}
	}

	/**
	 * Formats the date only when the time of day is midnight,
	 * otherwise the date with a 24-hour time.
	 * @param context
	 * @param dateTimeAndTimeZone
     * @return
     */
	public static String getDateTimeYMDHmAmPmTimeZoneFormat(Context context, String dateTimeAndTimeZone) {
		try {
			// DateTime.parse keeps the offset written in the string, so both the midnight test and
			// the output use that offset, not the device zone.
			DateTime dateTime = DateTime.parse(dateTimeAndTimeZone);
			// Zero only at exactly 00:00:00; milliseconds are not checked.
			if(dateTime.secondOfDay().get() == 0){
				return dateTime.toString(context.getString(R.string.global_year_month_day_format));
			}
			return dateTime.toString(context.getString(R.string.global_year_month_day_hour_min_24_format));
		}
		catch (Exception e) {
			e.printStackTrace();
			return dateTimeAndTimeZone;
		}
	}

	/**
	 * Formats the date with a 24-hour time.
	 */
	public static String getDateTimeYMDHmAmPmTimeZoneFormatLocalTime(Context context, String dateTimeAndTimeZone) {
		try {
			DateTime dateTime = DateTime.parse(dateTimeAndTimeZone);
			return dateTime.toString(context.getString(R.string.global_year_month_day_hour_min_24_format));
		}
		catch (Exception e) {
			e.printStackTrace();
			return dateTimeAndTimeZone;
		}
	}

	public static String getDateTimeYMdFormat(Context context, String dateTimeAndTimeZone) {
		if (context != null && !TextUtils.isEmpty(dateTimeAndTimeZone)) {
			// A date alone, e.g. "2024-03-05", is formatted as a calendar day: its midnight may not
			// exist in the device zone on a daylight-saving day.
			if (dateTimeAndTimeZone.length() == 10) {
				return new LocalDate(dateTimeAndTimeZone)
						.toString(context.getString(R.string.global_year_month_day_format));
			}
			return new DateTime(dateTimeAndTimeZone)
					.toString(context.getString(R.string.global_year_month_day_format));
		} else {
			return new DateTime(TextUtils.isEmpty(dateTimeAndTimeZone) ? null : dateTimeAndTimeZone).toString("d MMM yyyy");
		}
	}

	public static String formatYearMonthDate(Context context, String dateTime) {
		if (context != null && !TextUtils.isEmpty(dateTime)) {
			return new DateTime(dateTime)
					.toString(context.getString(R.string.global_year_month_format));
		} else {
			return new DateTime(TextUtils.isEmpty(dateTime) ? null : dateTime).toString("MMM yyyy");
		}
	}

	public static String getTimeFormat24Hour(String dateTimeAndTimeZone, Context context) {
		return getTimeFormat24Hour(new DateTime(dateTimeAndTimeZone), context);
	}

	public static String getTimeFormat24Hour(DateTime dateTime, Context context) {
		try {
			return dateTime.toString(context.getString(R.string.time_format_24_hour_title));
		}
		catch (Exception e) {
			e.printStackTrace();
			return dateTime.toString();
		}
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" -> "HH:mm:ss"
	 */
	public static String formatHourMinTime(String dateTimeStr){
		if(TextUtils.isEmpty(dateTimeStr)){
			return "";
		}
		try {
			DateTime dateTime = DateTime.parse(dateTimeStr, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
			return dateTime.toString("HH:mm:ss");
		}
		catch (Exception e) {
			e.printStackTrace();
			return dateTimeStr;
		}
	}

	/**
	 * Parses the date time (a space is replaced by "T") in the given time zone
	 * and returns it as an ISO string. Falls back to the current time when parsing fails.
	 *
	 * @param dateTimeStr
	 * @param timeZone time zone ID
	 * @return
	 */
	public static String replaceDateTimeWithZone(String dateTimeStr, String timeZone){
		if(!TextUtils.isEmpty(dateTimeStr) && !TextUtils.isEmpty(timeZone)){
			DateTime dateTime = null;
			// A space-separated date time is turned into ISO form so Joda can parse it. Without an
			// offset it is read as wall time in the given zone.
			dateTimeStr = dateTimeStr.replace(" ", "T");
			try{
				// An unknown zone ID or bad string is caught here and leads to the current-time
				// fallback below.
				dateTime = new DateTime(dateTimeStr, DateTimeZone.forID(timeZone));
			}catch (Exception e){
				e.printStackTrace();
			}

			if(dateTime == null){
				dateTime = new DateTime();
			}

			return dateTime.toString();
		}

		return dateTimeStr;
	}

	/**
	 * format to 24 hour
	 *
	 * @param context
	 * @param dateTimeAndTimeZone
	 * @param zoneId time zone ID
	 * @return
	 */

	public static String getDateTimeWithZone(Context context, String dateTimeAndTimeZone, String zoneId) {
		if(!TextUtils.isEmpty(dateTimeAndTimeZone) && !TextUtils.isEmpty(zoneId)){
			DateTime dateTime = null;
			try{
				// withZone keeps the instant and changes only the zone used to show it. Failures
				// return the input unchanged.
				dateTime = new DateTime(dateTimeAndTimeZone).withZone(DateTimeZone.forID(zoneId));
			}catch (Exception e){
				e.printStackTrace();
			}

			if(dateTime == null){
				return dateTimeAndTimeZone;
			}

			return dateTime.toString(context.getString(R.string.time_format_24_hour_title));
		}

		return dateTimeAndTimeZone;
	}

	/**
	 * Returns the DateTime moved into the given time zone, if one is given.
	 *
	 * @param dateTimeAndTimeZone
	 * @param zoneId
	 * @return
	 */
	public static DateTime getDateTimeWithZone(String dateTimeAndTimeZone, String zoneId) {
		if(!TextUtils.isEmpty(zoneId) && dateTimeAndTimeZone != null){
			// An unknown zone ID throws here. A null string with no zone gives the current time.
			return new DateTime(dateTimeAndTimeZone).withZone(DateTimeZone.forID(zoneId));
		}
		return new DateTime(dateTimeAndTimeZone);
	}

	public static String formatGMT(Context context, String gmt, boolean isBracket) {
		if (context != null && !TextUtils.isEmpty(gmt)) {
			// Keeps the part before the first colon, e.g. "+08:00" becomes "+08" and, without
			// brackets, " GMT+08" with a leading space.
			String s = gmt.split(":")[0];
			if (TextUtils.isEmpty(s)) {
				return "";
			}
			if (isBracket) {
				return context.getString(R.string.global_time_zone_gmt, s);
			} else {
				return " GMT" + s;
			}
		} else {
			return "";
		}
	}
}
