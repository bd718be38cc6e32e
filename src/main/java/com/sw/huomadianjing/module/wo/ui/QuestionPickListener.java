/*
 * Receives the label picked in FeedBackActivity's question picker and writes the label and its
 * numeric type code back into that activity.
 */
package com.sw.huomadianjing.module.wo.ui;

import com.facebook.stetho.common.LogUtil;

class QuestionPickListener implements cn.qqtheme.framework.picker.m.b {
    final FeedBackActivity feedBackActivity;

    QuestionPickListener(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void a(String questionType) {
        feedBackActivity.questionTypeEdit.setText(questionType);
        // The code is the index plus one, so 兑换领奖 at index 2 gives 3. 其他 would give 6 but is
        // replaced by 99 below.
        for (int i = 0; i< feedBackActivity.questionTypes.length; i++){
            if(questionType.equals(feedBackActivity.questionTypes[i])){
                feedBackActivity.questionType = i+1;
            }
        }
        if ("其他".equals(questionType)) {
            feedBackActivity.questionType = 99;
        }
        LogUtil.e("问题类型:" + feedBackActivity.questionType);
    }
}
