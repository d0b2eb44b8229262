/*
 * Holds a paged list of evaluations; each Evaluate groups a time item, a goods item and a comment
 * item.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.GoodDeatilsComentItem;
import com.lc.peach.recycler.item.MyEvalauateTimeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyEvaluateInfo implements Serializable {
    /*
        "message": "产品在线人数",
        "code": 1,
        "current_page": "3",
        "total": "205",
        "per_page": "15",
    */
    public int code;

    public int current_page;
    public int total;
    public int per_page;
    public String message;

    /**
     * Starts empty and gets one Evaluate per evaluation entry.
     */
    public List<Evaluate> list = new ArrayList<>();

    /**
     * Inner class whose three item fields all start null until set.
     */
    public class Evaluate {
        public MyEvalauateTimeItem myEvalauateTimeItem;
        public GoodItem goodItem;
        public GoodDeatilsComentItem goodDeatilsComentItem;
    }
}
