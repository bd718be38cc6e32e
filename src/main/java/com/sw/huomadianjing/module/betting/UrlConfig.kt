/*
 * Builds WebPayFragment instances for fixed page URLs.
 */
package com.sw.huomadianjing.module.betting

class UrlConfig {
    companion object {
        /**
         * envIndex and envType are passed as the second newInstance argument. The two guess
         * getters use the same URL and differ only in this value, 1 versus 2 by default.
         */
        var envIndex = 1
        var envType = 2

        fun getMainUrl(): WebPayFragment {
            return WebPayFragment.newInstance("http://www.portal.example/mobile/")
        }

        fun getGuessWinsUrl(): WebPayFragment {
            return WebPayFragment.newInstance("https://mobile.app.example/encourage/sendGuessHeWinsPage", envIndex)
        }

        fun getGuessLosesUrl(): WebPayFragment {
            return WebPayFragment.newInstance("https://mobile.app.example/encourage/sendGuessHeWinsPage", envType)
        }

        fun buildUrl(url: String): WebPayFragment {
            return WebPayFragment.newInstance(url)
        }
    }

}
