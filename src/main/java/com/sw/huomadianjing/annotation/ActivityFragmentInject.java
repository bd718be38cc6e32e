/*
 * A class annotation kept at runtime. BaseActivity and BaseFragment read it in their create step
 * to pick the layout and title view, and throw if it is absent. -1 marks an id that is not set.
 */
package com.sw.huomadianjing.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityFragmentInject {

    /** Activity或者Fragment的布局文件 */
    int contentViewId() default -1;

    /** Toolbar上 title文本控件id */
    int toolbarTitle() default -1;

    /** Toolbar上 navigationIcon */
    int toolbarIndicator() default -1;

    /** 是否需要导航NavigationView */
    boolean hasNavigationView() default false;

    /** 导航NavigationView 菜单选项 */
    int menuId() default -1;

    /** 导航NavigationView 默认选择项 */
    int menuDefaultCheckedItem() default -1;

    /**
     * Only BaseActivity reads this. When it is true, BaseActivity calls SlidrUtils.attachDefault
     * after initViews and keeps the result in slidrConfig.
     */
    boolean enableSlidr() default false;
}
