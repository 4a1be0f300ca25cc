/*
 * Response model that splits a merchant's activities into published and unpublished lists, both of
 * the same PublishedActivities type.
 */
package com.dravoro.partner.bean;

import java.io.Serializable;
import java.util.List;

public class ActMerchantBean extends DravoroBaseBean {
    /**
     * Non-static inner classes, so each instance holds a reference to an enclosing
     * ActMerchantBean. reviewCount is a String, while reviewScore is a float.
     */
    public class Result {
        public List<PublishedActivities> publishedActivities;
        public List<PublishedActivities> unPublishedActivities;
    }

    public class PublishedActivities implements Serializable {
        public List<Packages> packages;
        public String reviewCount;
        public String activityName;
        public String activityId;
        public float reviewScore;
    }

    public class Packages implements Serializable {
        public String subClassId;
        public String subClassName;
    }
    public Result result;
}
