// Stand-in for the Umeng push SDK's tag result type (com.umeng.message.common.inter), which no Maven registry serves.
package com.umeng.message.common.inter;

public interface ITagManager {
    /** The outcome of one tag operation: its status and the tags now held. */
    class Result {
        public String status;
        public int remain;
        public String msg;

        public Result(String status, int remain, String msg) {
            this.status = status;
            this.remain = remain;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "Result{status=" + status + ", remain=" + remain + ", msg=" + msg + "}";
        }
    }
}
