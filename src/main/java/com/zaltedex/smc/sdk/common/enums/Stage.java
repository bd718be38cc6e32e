/*
 * Three stages, declared in the order DEV, TEST, PROD, which sets their ordinals.
 */
package com.zaltedex.smc.sdk.common.enums;

/**
 * 开发阶段：开发、测试、生产
 */
public enum Stage {
    DEV, TEST, PROD
}
