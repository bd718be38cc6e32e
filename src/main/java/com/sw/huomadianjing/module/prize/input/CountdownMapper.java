/*
 * Maps each tick index of the countdown interval to the seconds left. With countdownSeconds at 60,
 * tick 0 gives 60 and tick 60 gives 0.
 */
package com.sw.huomadianjing.module.prize.input;

/**
 * 已过秒数转换为剩余秒数
 */
class CountdownMapper implements rx.functions.Func1 {
    final MobileBindView owner;

    CountdownMapper(MobileBindView owner){
        this.owner = owner;
    }

    @Override
    public Object call(Object aLong) {
        return remainingSeconds((Long) aLong);
    }

    public Integer remainingSeconds(Long elapsedSeconds) {
        return owner.countdownSeconds - elapsedSeconds.intValue();
    }

}
