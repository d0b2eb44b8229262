/*
 * Response whose data wraps one LimitSingleData under the field limit.
 */
package com.lc.peach.httpresult;

import com.lc.peach.entity.LimitSingleData;

public class HomeLimitSingleResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {
        public LimitSingleData limit;
    }
}
