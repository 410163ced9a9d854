// Stand-in for the Umeng Push SDK's ITagManager: only its Result type is used.
package com.umeng.message.common.inter;

public interface ITagManager {

    /**
     * Outcome of a tag call; status is "ok" on success.
     */
    class Result {

        public String status;

        public Result(String status) {
            this.status = status;
        }
    }
}
