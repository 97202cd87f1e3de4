/*
 * Shows a web page full screen: after the layout is inflated, the status bar is made translucent
 * and the WebView loads one fixed address, with no WebView settings or navigation handling
 * changed.
 */
package com.dalritor.menworkout.activities

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalritor.menworkout.R

class OfficialActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_official)
        QMUIStatusBarHelper.translucent(this)
        webView = findViewById(R.id.webView)
        webView.loadUrl("http://web.sample-studio.example/")
    }
}
