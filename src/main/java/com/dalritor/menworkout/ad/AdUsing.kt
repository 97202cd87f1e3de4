/*
 * Helpers for the splash flow. getSwitch asks a remote endpoint on a new thread for a numeric flag
 * and passes the parsed integer, 0, or the exception to a callback on that thread, so callers must
 * switch to the main thread themselves. isFirst and setFirst share the "INIT" preferences file and
 * its "isFirst" key to track whether the privacy dialog has been accepted. The remaining functions
 * read display metrics and convert between pixels and dp, which SplashActivity uses to size its ad
 * request.
 */
package com.dalritor.menworkout.ad

import android.content.Context

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.dalritor.menworkout.R

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object AdUsing {

    /**
     * Each worker thread rebuilds this from a string resource plus a fixed package, channel and
     * version query, just before connecting.
     */
    lateinit var path: String

    /**
     * Both methods are called on the worker thread. result receives the parsed flag, or 0 for any
     * non-200 response; onError also receives a NumberFormatException when the body is not a plain
     * integer.
     */
    interface GetSettingsCallBack {
        fun result(result: Int)
        fun onError(e: Exception?)
    }

    /* 获取广告类型 */
    @Synchronized
    fun getSwitch(mContext: Context, callBack: GetSettingsCallBack) {
        // Each call starts its own thread, so the blocking HTTP request stays off the caller's
        // thread.
        object : Thread() {
            var conn: HttpURLConnection? = null
            override fun run() {
                path = (mContext.resources.getString(R.string.request_link)
                        + "com.dalritor.menworkout&c=yingyongbao&vn=3.2.0&vc=320")
                try {
                    val url = URL(path)
                    conn = (url.openConnection() as HttpURLConnection)
                    // The connect and read timeouts are both 5000 ms, so a stalled server leads to
                    // an exception and onError rather than an endless wait.
                    conn!!.connectTimeout = 5000
                    conn!!.requestMethod = "GET"
                    conn!!.readTimeout = 5000
                    if (conn!!.responseCode == HttpURLConnection.HTTP_OK) {
                        val inputStream = conn!!.inputStream
                        // streamTool joins the body lines without separators before toInt. For
                        // example, the body "1\n" becomes "1" and then 1, while " 1" throws and
                        // ends in onError.
                        val flag = streamTool(inputStream).toInt()
                        callBack.result(flag)
                    } else {
                        callBack.result(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack.onError(e)
                } finally {
                    conn!!.disconnect()
                }
            }
        }.start()
    }

    /**
     * Reads until readLine returns null and drops line breaks, so "a\nb" becomes "ab". On an
     * IOException it returns whatever was read before the failure.
     */
    fun streamTool(inputStream: InputStream?): String {

        val reader = BufferedReader(InputStreamReader(inputStream))
        val sb = StringBuilder()
        try {
            while (true) {
                sb.append(reader.readLine() ?: break)
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return sb.toString()
    }

    /**
     * 判断是否第一次运行
     */
    @JvmStatic
    fun isFirst(context: Context): Boolean {
        // "INIT" and "isFirst" must match setFirst.
        val sharedPreferences = context.getSharedPreferences("INIT", Context.MODE_PRIVATE)
        // The default is true, so a fresh install counts as a first run until setFirst(context,
        // false) stores the key.
        return sharedPreferences.getBoolean("isFirst", true)
    }

    /**
     * 设置已经初始化运行
     */
    @JvmStatic
    fun setFirst(context: Context, value: Boolean) {
        val sharedPreferences = context.getSharedPreferences("INIT", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putBoolean("isFirst", value)
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // following isFirst call already sees it.
        edit.apply()
    }


    /**
     * 获取屏幕的宽度（单位：dp）
     */
    fun getScreenWidthDp(context: Context): Float {
        // Width in dp is pixels divided by density, plus 0.5 that stays as a fraction because the
        // result is a Float. For example, 1080 px at density 3 gives 360.5. A density of 0 or less
        // is treated as 1.
        val scale = context.resources.displayMetrics.density
        val deviceWidth = context.resources.displayMetrics.widthPixels
        // 屏幕宽度(dp)
        return deviceWidth / (if (scale <= 0) 1f else scale) + 0.5f
    }


    /**
     * 获取屏幕的宽度（单位：px）
     */
    fun getScreenWidthInPx(context: Context): Int {
        val mDisplayMetrics = context.applicationContext.resources.displayMetrics
        return mDisplayMetrics.widthPixels
    }

    /**
     * 获取屏幕的高度（单位：px）
     */
    fun getScreenHeightInPx(context: Context): Int {
        val mDisplayMetrics = context.applicationContext.resources.displayMetrics
        return mDisplayMetrics.heightPixels
    }

    /**
     * 获取屏幕的绝对高度（单位：px）
     */
    fun getScreenHeight(context: Context): Int {
        // Adds the status bar height to the reported display height, so the result is larger than
        // getScreenHeightInPx by that amount.
        val mDisplayMetrics = context.applicationContext.resources.displayMetrics
        return mDisplayMetrics.heightPixels + QMUIDisplayHelper.getStatusBarHeight(context)
    }

    /**
     * Uses the same formula as getScreenWidthDp, so 1920 px at density 3 gives 640.5 dp.
     */
    fun px2dip(context: Context, pxValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return pxValue / (if (scale <= 0) 1f else scale) + 0.5f
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }
}
