/*
 * Chooses the bottom-bar strategy from a stored preference string. resolveStrategy reads key
 * "bottomtn" and maps a strategy tag to one of four int codes. It stores that code in currentType
 * and then builds a fresh strategy object for it. One shared instance is created lazily through a
 * holder object, and the private constructor keeps other code from making more.
 */
package com.sw.huomadianjing.module.MainPageStrategy

import android.text.TextUtils

import com.sw.huomadianjing.utils.PrefsUtils

class MainPageStrategyContext private constructor() {

    /**
     * Shared mutable state on the singleton. It is overwritten by each resolveStrategy call before
     * being read there.
     */
    var currentType = getThreeBtnType()

    // 创建策略工厂，方便需要时创建相应策略
    fun resolveStrategy(): PageStrategy {
        val bottomTnType: String = PrefsUtils.getString("bottomtn")
        if (TextUtils.isEmpty(bottomTnType)) {
            currentType = getThreeBtnType()
        } else {
            // A non-empty tag that matches no check falls back to three buttons.
            currentType = getThreeBtnType()
            // The three checks are separate ifs. The tags differ, so at most one matches. For
            // example "FiveBtnStrategy" gives 0x01, and the when below then builds
            // FiveBtnStrategy.
            if (bottomTnType == FourWithLiveStrategy.getTag()) {
                currentType = getFourWithLiveType()
            }
            if (bottomTnType == FourWithBettingStrategy.getTag()) {
                currentType = getFourWithBettingType()
            }
            if (bottomTnType == FiveBtnStrategy.getTag()) {
                currentType = getFiveBtnType()
            }
        }

        // Each call returns a new strategy object, and with it new fragment instances.
        return when {
            //5个按钮的策略
            currentType == FIVE_BTN_STRATEGY -> { //5个按钮的策略
                FiveBtnStrategy()
            }
            //带投注的4个按钮策略
            currentType == FOUR_WITH_BETTING -> { //带投注的4个按钮策略
                FourWithBettingStrategy()
            }
            //带直播的4个按钮策略
            currentType == FOUR_WITH_LIVE -> { //带直播的4个按钮策略
                FourWithLiveStrategy()
            }
            //3个按钮的策略
            currentType == THREE_BTN -> { //3个按钮的策略
                ThreeBtnStrategy()
            }
            else -> {
                ThreeBtnStrategy()
            }
        }
    }

    // 策略静态常量
    companion object {
        /**
         * The codes are distinct bit values but are only compared for equality here.
         */
        private var FIVE_BTN_STRATEGY = 0x01
        private var FOUR_WITH_LIVE = 0x02
        private var FOUR_WITH_BETTING = 0x04
        private var THREE_BTN = 0x08

        fun getFiveBtnType(): Int {
            return FIVE_BTN_STRATEGY
        }

        fun getFourWithLiveType(): Int {
            return FOUR_WITH_LIVE
        }

        fun getFourWithBettingType(): Int {
            return FOUR_WITH_BETTING
        }

        fun getThreeBtnType(): Int {
            return THREE_BTN
        }

        /**
         * 单例
         */
        val instance: MainPageStrategyContext by lazy {
            // The lazy block is synchronized by default. It reads ContextHolder, whose object is
            // initialized on first access, so only one context exists.
            ContextHolder.context
        }
    }

    private object ContextHolder {
        val context: MainPageStrategyContext = MainPageStrategyContext()
    }


}
