/*
 * Contract every bottom-bar strategy fills in: titles, a five-slot position map where -1 marks an
 * unused slot, button ids, and fragments, plus factories for items and fragments. The shown
 * implementations fill fragments from fragments().
 */
package com.sw.huomadianjing.module.MainPageStrategy

import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle

interface PageStrategy {

    // 底部按钮名称
    var title: List<String>

    // 按钮位置；-1为 PLACEHOLDER 占位符
    var position: List<Int>

    // 按钮的UI
    var itemUI: List<Int>

    // Fragment
    var fragments: ArrayList<BaseFragment<PresenterLifecycle>>


    /**
     * 上面的功能需要子类来实现
     */
    // 已经确定的按钮
    fun items(): List<Int>?


    object DefaultItemsHelper {
        // Ignores the strategy passed in and returns a new empty list, never null.
        fun defaultItems(strategy: PageStrategy): List<Int>? {
            return arrayListOf()
        }
    }

    /**
     * 默认Fragment
     * 每个子类自己实现
     */
    fun fragments(): ArrayList<BaseFragment<PresenterLifecycle>>

    /**
     * Every shown implementation returns itself.
     */
    fun getWantedStrategy(): PageStrategy
}
