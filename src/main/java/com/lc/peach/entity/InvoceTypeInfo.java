/*
 * Holds whether the added value tax option applies, under result.is_added_value_tax, as an int.
 */
package com.lc.peach.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoceTypeInfo implements Serializable {

    /**
     * code : 1
     * result : {"is_added_value_tax":"eiusmod"}
     * message : xxxx
     */

    public int code;
    @SerializedName("result")
    public ResultBean result;
    public String message;

    /**
     * Also Serializable, because serializing the outer object writes result as well.
     */
    public class ResultBean implements Serializable {
        /**
         * is_added_value_tax : eiusmod
         */

        public int is_added_value_tax;
    }
}
