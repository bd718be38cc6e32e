/*
 * Runs a video keyword search screen: before a search it shows stored search history and hot
 * keywords, and once a search is made it shows results in a two-column grid or an empty view. A
 * search starts from typing, the keyboard search action, or tapping a hot tag or history row,
 * because each of these sets searchTxt's text. Every search builds a new SearchPresenter, and
 * results come back through onSearchResult. updateState picks which sections are visible and
 * clears the searching flag. History lives in recordList, newest first and at most 4 entries, and
 * is stored under "searchRecord" as the list's toString() form.
 */
package com.sw.huomadianjing.module.live.ui

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.base.SpacingItemDecoration
import com.sw.huomadianjing.bean.jtv.HotSearchBean
import com.sw.huomadianjing.bean.jtv.SearchResult
import com.sw.huomadianjing.bean.jtv.VideoList.DataEntity
import com.sw.huomadianjing.module.live.contract.HotSearchView
import com.sw.huomadianjing.module.live.contract.SearchResultView
import com.sw.huomadianjing.module.live.presenter.HotSearchPresenter
import com.sw.huomadianjing.module.live.presenter.SearchPresenter
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.UiUtils
import com.sw.huomadianjing.callback.SimpleOnItemClickListener
import com.sw.huomadianjing.utils.LogUtils
import kotlinx.android.synthetic.main.activity_video_search.*

@ActivityFragmentInject(
        contentViewId = R.layout.activity_video_search,
        enableSlidr = true)
class VideoSearchActivity : BaseActivity<BasePresenter<*, *>>(), HotSearchView, SearchResultView {

    // Starts in the BEFORE state. The HotSearchPresenter gets this activity as its view, and hot
    // keywords arrive through showHotSearch.
    override fun initViews() {
        updateState(SearchState.BEFORE)
        HotSearchPresenter(this)
        loadSearchRecords()
        bindSearchListeners()
        clearKeyWords.setOnClickListener {
            searchTxt.setText("")
            clearKeyWords.visibility = View.GONE
        }
        cancel.setOnClickListener {
            finish()
        }
        clearRecord.setOnClickListener {
            // Writing "[]" makes the following loadSearchRecords take its empty branch and hide
            // the history section.
            PrefsUtils.putString("searchRecord", "[]")
            recordList = ArrayList()
            loadSearchRecords()
        }
    }

    // Uses the server's hot keywords when the bean has any; a null bean or an empty list falls
    // back to the fixed hotKeywords.
    override fun showHotSearch(bean: HotSearchBean?) {
        if (bean != null && bean.data.hotSearch.isNotEmpty()) {
            showHotSearchTags(bean.data.hotSearch)
        } else {
            showHotSearchTags(arrayListOf(*hotKeywords))
        }
    }

    private fun bindSearchListeners() {
        searchTxt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each text change with non-blank text starts a search unless one is already pending,
            // so search runs as the user types. Blank text returns the screen to BEFORE.
            // Programmatic setText from tags and history rows goes through here too.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (searchTxt.text.isBlank()) {
                    clearKeyWords.visibility = View.GONE
                    if (!searching){
                        updateState(SearchState.BEFORE)
                    }
                } else {
                    clearKeyWords.visibility = View.VISIBLE
                    if (!searching){
                        searchKeyword()
                    }
                }
            }

        })
        // Only IME_ACTION_SEARCH starts a search, but returning true consumes every editor action.
        searchTxt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword()
            }
            return@setOnEditorActionListener true
        }
    }

    // Dropping resultAdapter makes the next onSearchResult go through showResults and build a
    // fresh grid instead of appending to the old results. A blank keyword only shows a toast.
    // Either way the keyboard is hidden. searching stays true until updateState runs.
    private fun searchKeyword() {
        if (resultAdapter != null) {
            resultAdapter = null
        }
        keyword = searchTxt.text.toString()
        if (keyword.isBlank()) {
            showToast("关键词不可为空")
        } else {
            // Every search starts at startPage (1) with pageSize (10) items per page.
            presenter = SearchPresenter(this, keyword, startPage, pageSize)
            searching = true
            saveKeyword()
        }
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchTxt.windowToken, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the history in the same "[a, b]" form that loadSearchRecords parses.
        PrefsUtils.putString("searchRecord", recordList.toString())
    }

    private fun loadSearchRecords() {
        val recordStr = PrefsUtils.getString("searchRecord")
        if (recordStr != "[]" && !recordStr.isBlank()) {
            searchRecordLayout.visibility = View.VISIBLE
            recordList.clear()
            // records are stored as the list's toString(), e.g. "[a, b]"
            recordStr.substring(1, recordStr.length - 1).split(",").forEach {
                if (!it.isBlank()) {
                    recordList.add(it.trim())
                }
            }
            LogUtils.e("searchRecord:${recordList.toString()}")
            refreshRecordList()
        } else {
            searchRecordLayout.visibility = View.GONE
        }
    }

    // Builds a new adapter on every call, so the list always reflects recordList's current
    // contents and order.
    private fun refreshRecordList() {
        recordAdapter = SearchRecordAdapter(this, recordList)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isAutoMeasureEnabled = true
        // Nested scrolling is turned off so the history list scrolls with its parent rather than
        // by itself.
        recordsView.isNestedScrollingEnabled = false
        recordsView.setHasFixedSize(true)
        recordsView.layoutManager = layoutManager
        recordsView.adapter = recordAdapter
    }

    private fun showHotSearchTags(keywords: ArrayList<String>) {
        hotSearch.setTagBg(R.drawable.tab_unslect)
        hotSearch.setPADDING_HOR(10f)
        hotSearch.setPADDING_VERTICAL(5f)
        hotSearch.setTEXT_MARGIN(10f)
        // The click index selects from the same keywords list that the tags were built from.
        // Setting the text fires the text watcher, which runs the search.
        hotSearch.setOnItemClickListener {
            searchTxt.setText(keywords[it])
            hotSearch.postInvalidate()
        }
        keywords.forEach { kw ->
            val txtTag: TextView = TextView(this)
            txtTag.text = kw
            txtTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            txtTag.setTextColor(ContextCompat.getColor(this, R.color.text_black))
            hotSearch.addView(txtTag)
        }
    }

    private val hotKeywords = arrayOf("英雄联盟", "绝地求生", "王者荣耀", "大司马", "Dea阿风", "斤斤计较丶十九", "亚索")

    private var recordList = ArrayList<String>()

    private var recordAdapter: SearchRecordAdapter? = null

    // Binds the history strings to rows. Tapping a row puts that string in searchTxt, and the text
    // watcher then searches for it.
    inner class SearchRecordAdapter(context: Context, records: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var context: Context? = null
        /**
         * Holds the list passed in. refreshRecordList passes recordList itself, so saveKeyword's
         * changes are seen on the next rebind.
         */
        private var records: ArrayList<String>? = records

        init {
            this.context = context
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            bindRecord(holder as BaseViewHolder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            return createRecordHolder(parent, viewType)
        }

        fun createRecordHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            return BaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.search_record_item, parent, false))
        }

        fun bindRecord(holder: BaseViewHolder, position: Int) {
            holder.getTextView(R.id.recordTxt).text = records!![position]
            holder.getTextView(R.id.recordTxt).setOnClickListener {
                searchTxt.setText(records!![position])
            }
        }

        override fun getItemCount(): Int {
            return records!!.size
        }
    }

    // pageSize and startPage are passed to SearchPresenter on every search.
    val pageSize = 10
    val startPage = 1
    // Stays null until showResults builds an empty view. Each result callback hides it first.
    var emptyView: View? = null

    private var keyword = ""

    // result must be non-null because it is read with !!. Modes 3 and 4 also need resultAdapter to
    // already exist.
    override fun onSearchResult(result: SearchResult?, loadMode: Int, refreshEnable: Boolean) {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        val items: ArrayList<DataEntity>? = result!!.data.items
        // loadMode decides how the new items are merged into the result list
        when (loadMode) {
            // In mode 1, the first page builds the grid, and later pages are appended to the
            // existing adapter. If a later page is empty, showResults(null) switches the screen to
            // the empty view. Any pending load-more is then finished.
            1 -> {
                if (resultAdapter == null) {
                    showResults(items, refreshEnable)
                } else {
                    if (items == null || items!!.isEmpty()) {
                        resultAdapter!!.addData(items)
                        showResults(null, refreshEnable)
                    } else {
                        resultAdapter!!.addData(items)
                    }
                }
                if (searchResult.isLoadingMore()) {
                    searchResult.finishLoadMore()
                }
            }
            // In mode 2, items are shown only when no adapter exists yet; otherwise the current
            // results are left as they are.
            2 -> {
                if (resultAdapter == null) {
                    showResults(items, refreshEnable)
                }
            }
            3 -> {
                // An empty page with more than 2 adapter items only hides the load-more footer.
                // With 2 or fewer items, the data is cleared. Both cases mark the list as having
                // no more data.
                if (items == null || items!!.size == 0) {
                    if (resultAdapter!!.itemCount > 2) {
                        resultAdapter!!.hideLoadMoreFooter()
                    } else {
                        resultAdapter!!.setData(null)
                    }
                    searchResult.setNoMoreData()
                    if (emptyView != null) {
                        emptyView!!.visibility = View.GONE
                    }
                } else {
                    // Clearing first makes the new items replace the old ones rather than add to
                    // them.
                    resultAdapter!!.setData(null)
                    resultAdapter!!.setData(items)
                    searchResult.finishLoadMore()
                }
            }
            4 -> {
                resultAdapter!!.setData(null)
                if (emptyView != null) {
                    emptyView!!.visibility = View.GONE
                }
                searchResult.finishLoadMore()
            }
            else -> {
                // For any other mode, the empty view is built only when no results are on screen
                // yet.
                if (resultAdapter == null) {
                    showResults(null, refreshEnable)
                } else {
                    if (emptyView != null) {
                        emptyView!!.visibility = View.GONE
                    }
                }
            }
        }
    }

    private var resultAdapter: BaseRecyclerAdapter<DataEntity>? = null

    // Empty or null items switch to FAILED and put an empty view that fills rl_load_container.
    // With refreshEnabled, that view has no image or text. Otherwise it gets the no-result
    // drawable and message. Non-empty items switch to SUCCESS and attach a new VideoResultAdapter.
    private fun showResults(items: ArrayList<DataEntity>?, refreshEnabled: Boolean) {
        if (items == null || items.size == 0) {
            updateState(SearchState.FAILED)
            if (refreshEnabled) {
                emptyView = UiUtils.createEmptyView(this, 0, "")
                emptyView!!.setOnClickListener(this)
            } else {
                emptyView = UiUtils.createEmptyView(this, R.drawable.no_search_result, "啥都没搜索到")
                emptyView!!.visibility = View.VISIBLE
                rl_load_container.visibility = View.VISIBLE
            }
            // Removes any earlier empty view so only one is in the container.
            rl_load_container.removeAllViews()
            rl_load_container.addView(emptyView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            emptyView!!.setOnClickListener(this)
        } else {
            updateState(SearchState.SUCCESS)
            if (items.isNotEmpty()) {
                // Two columns; GridSpanSizeLookup decides which items span both.
                val layoutManager = GridLayoutManager(this, 2)
                layoutManager.spanSizeLookup = GridSpanSizeLookup(this)
                resultAdapter = VideoResultAdapter(this, items, true, layoutManager)
                searchResult.layoutManager = layoutManager
                searchResult.adapter = resultAdapter
                searchResult.withLayoutManager(layoutManager)
                        .withItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(this, 0f)))
                        .withItemAnimator(DefaultItemAnimator())
                        .setAnimDuration(250)
                        .withAdapter(resultAdapter)
                resultAdapter!!.setOnItemClickListener(object : SimpleOnItemClickListener() {
                        })
                searchResult.setOnLoadMoreListener({
                })
            }
        }
    }

    // Every call clears searching, which is what lets the text watcher start a new search. BEFORE
    // shows history and hot tags. SUCCESS shows only results. FAILED hides all three sections so
    // only the empty view is left.
    private fun updateState(state: SearchState) {
        searching = false
        when (state) {
            SearchState.BEFORE -> {
                searchRecordLayout.visibility = View.VISIBLE
                hotSearch.visibility = View.VISIBLE
                searchResult.visibility = View.GONE
                mainTxt.text = "热门搜索"
            }
            SearchState.SUCCESS -> {
                searchRecordLayout.visibility = View.GONE
                hotSearch.visibility = View.GONE
                searchResult.visibility = View.VISIBLE
                // Both SUCCESS and FAILED use the last searched keyword in the title.
                mainTxt.text = String.format("搜索“%s”的结果", keyword)
            }

            SearchState.FAILED -> {
                searchResult.visibility = View.GONE
                searchRecordLayout.visibility = View.GONE
                hotSearch.visibility = View.GONE
                mainTxt.text = String.format("搜索“%s”的结果", keyword)
            }

        }
    }

    // True from the moment a search is requested until updateState runs. While it is true, text
    // changes do not start more searches.
    private var searching = false

    enum class SearchState {
        BEFORE,
        SUCCESS,
        FAILED
    }

    // A repeated keyword moves to the front. A new keyword at 4 entries pushes out the oldest one.
    // For example, [a, b, c, d] plus e gives [e, a, b, c], and [a, b, c] plus b gives [b, a, c].
    private fun saveKeyword() {
        if (recordList.contains(keyword)) {
            recordList.remove(keyword)
            recordList.add(0, keyword)
        } else {
            if (recordList.size >= 4) {
                recordList.removeAt(recordList.size - 1)
                recordList.add(0, keyword)
            } else {
                recordList.add(0, keyword)
            }
        }
        refreshRecordList()
    }
}
