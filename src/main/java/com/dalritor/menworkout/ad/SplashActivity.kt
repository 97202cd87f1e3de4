/*
 * Launch screen that routes the user to MainActivity, optionally through a splash ad. On a first
 * run it shows a privacy dialog and waits. Agreeing, with the box checked, marks the app as
 * initialised, starts the analytics, crash and ad SDKs, and asks AdUsing for the ad switch; later
 * launches ask for the switch straight away. A flag of 1 or 10 starts a timer that waits for the
 * ad SDK to be ready and then loads and shows the ad in the container. Every failure, timeout or
 * ad close ends in goToMainActivity.
 */
package com.dalritor.menworkout.ad

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.dalritor.menworkout.R
import com.dalritor.menworkout.activities.MainActivity
import com.dalritor.menworkout.utils.SettingsUtils
import com.dalritor.menworkout.view.PrivacyPopupDialog

class SplashActivity : AppCompatActivity() {
    private var mForceGoMain = false

    /**
     * Holds the rendered ad view. It is cleared before an ad is shown and again before leaving for
     * MainActivity.
     */
    private lateinit var container: ViewGroup

    private lateinit var privacyPopupDialog: PrivacyPopupDialog
    /**
     * Assigned in loadCSJSplashAd before the timer starts, and initSplash is only reached through
     * that timer, so it is always set when the ad load uses it.
     */
    private lateinit var mTTAdNative: TTAdNative
    private lateinit var countDownTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        QMUIStatusBarHelper.translucent(this)
        initView()
        // On a first run, SDK setup and the ad request both wait until the user accepts the
        // dialog.
        if (AdUsing.isFirst(this)) {
            privacyPopupDialog = PrivacyPopupDialog(this, onPopUpDialogClickListener, this)
            privacyPopupDialog.show()
            // Sound, TTS and music are switched on by default. This repeats on every launch until
            // the dialog is accepted, because isFirst stays true until then.
            SettingsUtils.saveSoundPreferences(this, true)
            SettingsUtils.saveTTSPreferences(this, true)
            SettingsUtils.saveMusicPreferences(this, true)
        } else {
            getSplashInfo()
        }
    }

    private fun getSplashInfo() {
        // The callback arrives on AdUsing's worker thread, so each branch posts to the UI thread
        // before it touches views or starts an activity.
        AdUsing.getSwitch(this, object : AdUsing.GetSettingsCallBack {
            override fun result(result: Int) {
                // 1 or 10 loads the splash ad; 0 and any other result go straight to the main
                // screen.
                when (result) {
                    0 -> runOnUiThread { goToMainActivity() }
                    1, 10 -> runOnUiThread { loadCSJSplashAd() }
                    else -> runOnUiThread { goToMainActivity() }
                }
            }

            override fun onError(e: Exception?) {
                // A network error or a non-numeric response skips the ad, so the splash never
                // stays stuck on a failed request.
                runOnUiThread { goToMainActivity() }
            }
        })
    }

    private fun initView() {
        container = findViewById(R.id.splash_container)
    }

    /**
     * Dispatches on the clicked view's tag, which must be a String. Tags other than "disagree" and
     * "agree" do nothing.
     */
    private val onPopUpDialogClickListener = View.OnClickListener { v ->
        when (v.tag as String) {
            "disagree" -> {
                privacyPopupDialog.dismiss()
                // Disagreeing stores isAllowed = false and closes the app without calling
                // setFirst, so the next launch shows the dialog again.
                val sharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean("isAllowed", false)
                editor.apply()
                finish()
            }
            "agree" -> {
                // Agreeing has no effect until the checkbox is ticked; until then only a toast
                // appears and the dialog stays open.
                if (privacyPopupDialog.isChecked) {
                    privacyPopupDialog.dismiss()
                    // 设置开屏为非第一次开屏启动
                    AdUsing.setFirst(this@SplashActivity, false)
                    init()
                } else {
                    Toast.makeText(this@SplashActivity, "请阅读并勾选我们的协议", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun loadCSJSplashAd() {
        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)

        //等待广告SDK初始化完成，超时则进入主界面
        countDownTimer = object : CountDownTimer(AD_TIME_OUT.toLong(), 500) {
            override fun onTick(millisUntilFinished: Long) {
                if (TTAdSdk.isInitSuccess()) {
                    // Cancelling first stops later ticks and onFinish from starting a second load.
                    countDownTimer.cancel()
                    initSplash()
                }
            }

            override fun onFinish() {
                // onTick cancels the timer when it calls initSplash, so an init that finished
                // after the last tick still gets its ad here.
                if (!TTAdSdk.isInitSuccess()) {
                    //广告倒计时结束后开发者可能需要做的操作，如跳到主屏或其它动作
                    goToMainActivity()
                } else {
                    initSplash()
                }
            }
        }
        countDownTimer.start()
    }

    fun initSplash() {
        val mDisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(mDisplayMetrics)
        // Width and height are measured in both px and dp because the image size is given in
        // pixels and the express view size in dp. For example, a height of 2340 px at density 3
        // becomes 780.5 dp.
        val screenWidthDp = AdUsing.getScreenWidthDp(this)
        val screenWidthPx = AdUsing.getScreenWidthInPx(this)
        val screenHeightPx = AdUsing.getScreenHeightInPx(this)
        val screenHeightDp = AdUsing.px2dip(this, screenHeightPx.toFloat())
        val codeId: String = resources.getString(R.string.splash_id)
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                .setExpressViewAcceptedSize(screenWidthDp, screenHeightDp)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()

        // AD_TIME_OUT is also passed as the load timeout, so the wait for SDK init and this load
        // timeout can add up to about twice that value.
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // A successful load only logs; the ad is shown once rendering succeeds.
            override fun onSplashLoadSuccess() {
                Log.d("ttadsdk", "onSplashLoadSuccess")
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                Log.d("ttadsdk", "onSplashLoadFail" + csjAdError?.msg)
                goToMainActivity()
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                Log.d("ttadsdk", "CSJSplashAd")
                if (csjSplashAd == null) {
                    goToMainActivity()
                    return
                }
                // If the activity is already finishing, the ad is not attached and the flow goes
                // on to the main screen.
                if (!isFinishing) {
                    container.removeAllViews()
                    csjSplashAd.showSplashView(container)
                    csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(ad: CSJSplashAd?) {
                        }

                        override fun onSplashAdClick(ad: CSJSplashAd?) {
                        }

                        // Any close type, such as a skip or the end of the ad's countdown, leads
                        // to the main screen.
                        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                            goToMainActivity()
                        }
                    })
                } else {
                    goToMainActivity()
                }
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, adError: CSJAdError?) {
                Log.d("ttadsdk", "onSplashRenderFail")
                goToMainActivity()
            }
        }, AD_TIME_OUT)
    }

    /**
     * Reached only from an accepted privacy dialog. It registers the analytics and crash SDKs
     * under a channel name and starts the ad SDK; the ad SDK callbacks only log, because
     * loadCSJSplashAd checks readiness through isInitSuccess.
     */
    private fun init() {
        /* 友盟SDK */
        UMConfigure.setLogEnabled(true)
        UMConfigure.init(this, resources.getString(R.string.umeng_id), "dalritorYingyongbao", UMConfigure.DEVICE_TYPE_PHONE, null)
        /* 腾讯Bugly */
        CrashReport.initCrashReport(applicationContext, resources.getString(R.string.bugly_id), false)
        CrashReport.setAppChannel(this, "dalritorYingyongbao")
        /* 穿山甲广告SDK */
        TTAdSdk.init(this, TTAdConfig.Builder()
                .appId(resources.getString(R.string.ad_id))
                .useTextureView(true)
                .appName(resources.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build(), object : TTAdSdk.InitCallback {
            override fun success() {
                Log.d("ttadsdk", "初始化成功")
            }

            override fun fail(code: Int, message: String) {
                Log.d("ttadsdk", "初始化失败$message")
            }
        })
        // Requests the switch without waiting for the SDK init callback; the timer in
        // loadCSJSplashAd covers that wait.
        getSplashInfo()
    }

    /**
     * finish() removes the splash from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    public fun goToMainActivity() {
        container.removeAllViews()
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }


    companion object {
        /**
         * 开屏广告加载超时时间
         */
        private const val AD_TIME_OUT = 5000
    }

    /**
     * Returning true consumes BACK, so the user cannot leave the splash while the switch request
     * or ad is pending.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }
}
