/*
 * Looks up a transStatus code by a linear scan of values(), and the two predicates compare by
 * identity.
 */
package com.zaltedex.smc.sdk.common.enums;

/**
 * 交易状态，code 为返回结果中 transStatus 的值
 */
public enum TransStatus {
    SUCCESS("01"), FAIL("02");

    private final String code;

    TransStatus(String code) {
        this.code = code;
    }

    /**
     * @return 与 code 对应的交易状态，没有对应时返回 null
     */
    public static TransStatus getByCode(String code) {
        for (TransStatus status : values()) {
            // A null or unknown code, such as "00", matches nothing and gives null, because equals
            // runs on the constant's code.
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }

    public boolean isSuccess() {
        return this == SUCCESS;
    }

    public boolean isFailed() {
        return this == FAIL;
    }
}
