/*
 * An item decoration for RecyclerView that adds no behaviour of its own.
 */
package com.sw.huomadianjing.module.competition.widget

import android.support.v7.widget.RecyclerView

class CompetitionItemDecoration : RecyclerView.ItemDecoration()
