/*
 * Presenter that sends one request when it is built, passing the city and last check time to
 * BaseResultApiRequest. It hands each non-null BaseResult to its ResultView.
 */
package com.sw.huomadianjing.module.feed.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.ad.dialog.ResultView;
import com.sw.huomadianjing.module.ad.request.ApiRequest;
import com.sw.huomadianjing.module.ad.request.BaseResultApiRequest;

//主要只是用来处理对各种执行操作的响应
public class ResultPresenter extends BasePresenter<ResultView, BaseResult> {
    ApiRequest source;
    /**
     * A separate reference typed as ResultView, used to call showResult.
     */
    ResultView resultView;
    //已经在构造方法里面实现了自动请求数据。

    public ResultPresenter(ResultView resultView, String city, String lastCheckTime) {
        super(resultView);
        this.resultView = resultView;
        this.source = new BaseResultApiRequest();
        source.request(this, city, lastCheckTime);
    }

    @Override
    public void showData(BaseResult model) {
        super.showData(model);
        // The base class handles the result first, and a null result never reaches the view.
        if (model != null) {
            resultView.showResult(model);
        }
    }
}
