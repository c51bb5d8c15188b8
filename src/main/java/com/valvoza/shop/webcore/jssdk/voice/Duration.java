/*
 * Splits a count of seconds into days, hours, minutes and seconds, with a Chinese unit label for
 * each non-zero day, hour and minute part. It also formats and parses timestamps in the pattern
 * yyyy-MM-dd HH:mm:ss. fromSeconds splits a given count, and fromDateString splits the seconds
 * between a parsed timestamp and now, also recording both ends in milliseconds. Instances come
 * only from these two factories, which return a zeroed object when input is empty or parsing
 * throws.
 */
package com.valvoza.shop.webcore.jssdk.voice;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Duration
 * 时长封装类
 */
public class Duration {
    /**
     * Start and end instants in epoch milliseconds; only fromDateString sets them, so fromSeconds
     * leaves both at 0.
     */
    public long startMillis = 0;
    public long endMillis = 0;
    public long totalSeconds = 0;
    public long days = 0;
    public long hours = 0;
    public long minutes = 0;
    public long seconds = 0;
    /**
     * Each label stays the empty string when its part is zero, so callers can concatenate them
     * without skipping parts.
     */
    public String dayLabel = "";
    public String hourLabel = "";
    public String minuteLabel = "";

    private Duration() {

    }

    /**
     * 静态方法, 时长封装
     *
     * @param totalSeconds 秒数
     * @return 时长封装对象
     */
    public static Duration fromSeconds(long totalSeconds) {
        Duration d = new Duration();
        try {
            d.totalSeconds = totalSeconds;
            long remain = totalSeconds;
            // Worked example: 3725 seconds gives days 0 and remain 3725, then hours 1 and remain
            // 125, then minutes 2 and seconds 5, so the labels become "1小时" and "2分钟".
            d.days = remain / 86400;
            remain = remain % 86400;
            if (remain > 0) {
                d.hours = remain / 3600;
                remain %= 3600;
            }
            if (remain > 0) {
                d.minutes = remain / 60;
            }
            d.seconds = remain % 60;
            if (d.days > 0) {
                d.dayLabel = d.days + "天";
            }
            if (d.hours > 0) {
                d.hourLabel = d.hours + "小时";
            }
            if (d.minutes > 0) {
                d.minuteLabel = d.minutes + "分钟";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 安照时间毫秒数格式化日期
     *
     * @param millis 毫秒数
     * @return 格式化后的日期
     */
    public static String formatDate(long millis) {
        // The same pattern fromDateString parses, so a value formatted here can be fed back to it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date(millis));
    }

    /**
     * 从字符串类型的日期去构造时长封装类的对象
     *
     * @param dateStr 日期
     */
    public static Duration fromDateString(String dateStr) {
        Duration d = new Duration();
        if (TextUtils.isEmpty(dateStr)) {
            return d;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = dateFormat.parse(dateStr);
            d.startMillis = date.getTime();
            d.endMillis = System.currentTimeMillis();
            // Integer division truncates to whole seconds before abs, and abs makes a timestamp in
            // the future give a positive count too.
            long totalSeconds = Math.abs((d.endMillis - d.startMillis) / 1000);
            d.totalSeconds = totalSeconds;
            long remain = totalSeconds;
            d.days = remain / 86400;
            remain = remain % 86400;
            if (remain > 0) {
                d.hours = remain / 3600;
                remain %= 3600;
            }
            if (remain > 0) {
                d.minutes = remain / 60;
            }
            d.seconds = remain % 60;
            if (d.days > 0) {
                d.dayLabel = d.days + "天";
            }
            if (d.hours > 0) {
                d.hourLabel = d.hours + "小时";
            }
            if (d.minutes > 0) {
                d.minuteLabel = d.minutes + "分钟";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 文件名格式化
     */
    @SuppressLint({"SimpleDateFormat"})
    public static String timestampForFile() {
        // The pattern uses dashes and an underscore instead of colons so it works in file names;
        // its resolution is one second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }
}
