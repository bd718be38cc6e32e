/*
 * Acts as both presenter and list owner. The constructor wires a two-column grid layout, an
 * adapter and a tap handler that starts VideoPlayerActivity with the room's roomId onto the
 * fragment's recycler_view. load subscribes to the given room stream through deliverTo, and
 * onSuccess passes each delivered list to the adapter's setData.
 */
package com.sw.huomadianjing.module.live.ui

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BasePresenterImpl
import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.jtv.VideoList.DataEntity
import com.sw.huomadianjing.callback.SimpleOnItemClickListener
import com.sw.huomadianjing.module.live.model.deliverTo
import rx.Observable

/** The rooms of a list page in its recycler_view, two a row; a tap opens the room. */
class RoomGrid(fragment: BaseFragment<*>, rootView: View) : BasePresenterImpl<ViewCallback, List<DataEntity>>(fragment) {

    val adapter: VideoResultAdapter

    init {
        val context = rootView.context
        val layoutManager = GridLayoutManager(context, 2)
        // Starts with null data and load-more off, so the grid stays empty until data is set.
        adapter = VideoResultAdapter(context, null, false, layoutManager)
        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra("roomId", adapter.data[position].roomId))
            }
        })
        val list = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = layoutManager
        list.adapter = adapter
    }

    fun load(rooms: Observable<List<DataEntity>>) {
        // The result is kept in the inherited subscription field, and a second load overwrites
        // that reference.
        subscription = rooms.deliverTo(this)
    }

    override fun onSuccess(data: List<DataEntity>) {
        adapter.setData(data)
    }
}
