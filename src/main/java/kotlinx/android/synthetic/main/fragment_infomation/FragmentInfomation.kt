package kotlinx.android.synthetic.main.fragment_infomation

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.sw.huomadianjing.R

// The views of layout fragment_infomation that NewsTabFragment uses, looked up in its view.

val Fragment.info_inner_viewpager: ViewPager get() = view!!.findViewById(R.id.info_inner_viewpager)

val Fragment.tabs: TabLayout get() = view!!.findViewById(R.id.tabs)
