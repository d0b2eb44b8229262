/*
 * Holds a response code, message and data carrying cut_activity_id and group_activity_attach_id,
 * both kept as strings though the sample shows numbers.
 */
package com.lc.peach.entity;

public class GroupAttachId {

    /**
     * code : 1
     * data : {"xxxx":"","cut_activity_id":6,"group_activity_attach_id":7}
     * message : xxxx
     */

    public int code;
    public DataBean data;
    public String message;

    public class DataBean {
        /**
         * xxxx :
         * cut_activity_id : 6
         * group_activity_attach_id : 7
         */
        public String cut_activity_id;
        public String group_activity_attach_id;
    }
}
