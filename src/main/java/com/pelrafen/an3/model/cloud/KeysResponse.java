/*
 * Gson model of one page of cloud license keys, with licenses read from the resultObject array
 * alongside countInPage and totalCount. Each License keeps its dates as raw strings and parses
 * them on demand, through IntellectDateTime, into AxxonNextDateTime. EntityId and Permissions wrap
 * nested JSON objects and render them as text.
 */
package com.pelrafen.an3.model.cloud;

import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime;
import com.pelrafen.an3.model.intellect.IntellectDateTime;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class KeysResponse extends BaseResponse {
    /**
     * Stays an immutable empty list when resultObject is absent, so iterating the licenses needs
     * no null check.
     */
    @Expose()
    @SerializedName("resultObject")
    public List<License> licenses = Collections.emptyList();

    @Expose()
    @SerializedName("countInPage")
    public Integer countInPage;

    @Expose()
    @SerializedName("totalCount")
    public Integer totalCount;

    public class License {
        @Expose()
        @SerializedName("productName")
        public String productName;

        @Expose()
        @SerializedName("downloadLink")
        public String downloadLink;

        @Expose()
        @SerializedName("previewLink")
        public String previewLink;

        @Expose()
        @SerializedName("createTime")
        public String createTime;

        @Expose()
        @SerializedName("validFrom")
        public String validFrom;

        @Expose()
        @SerializedName("validateDate")
        public String validateDate;

        @Expose()
        @SerializedName("validPeriod")
        public Integer validPeriod;

        @Expose()
        @SerializedName("size")
        public Integer size;

        @Expose()
        @SerializedName("permissions")
        public Permissions permissions;

        @Expose()
        @SerializedName("syncStatus")
        public String syncStatus;

        /**
         * domainId, createUserId and organizationId are each a nested object holding an integer
         * and a validity flag, modelled by EntityId.
         */
        @Expose()
        @SerializedName("domainId")
        public EntityId domainId;

        @Expose()
        @SerializedName("createUserId")
        public EntityId createUserId;

        @Expose()
        @SerializedName("organizationId")
        public EntityId organizationId;

        @Expose()
        @SerializedName("domainLicenseStatus")
        public String domainLicenseStatus;

        @Expose()
        @SerializedName("id")
        public Integer id;

        @Expose()
        @SerializedName("name")
        public String name;

        @Expose()
        @SerializedName("mimeType")
        public String mimeType;

        /**
         * Any exception during parsing or conversion becomes null, so the three date getters never
         * throw but can return null; each call parses the string again.
         */
        private AxxonNextDateTime safeParseDate(String iso8601string) {
            try {
                return new AxxonNextDateTime(new IntellectDateTime(iso8601string).getDateUtc());
            } catch (Exception e) {
                return null;
            }
        }

        public AxxonNextDateTime getCreateTime() {
            return safeParseDate(createTime);
        }

        public AxxonNextDateTime getValidFrom() {
            return safeParseDate(validFrom);
        }

        public AxxonNextDateTime getValidateDate() {
            return safeParseDate(validateDate);
        }
    }

    public class EntityId {
        @Expose()
        @SerializedName("Int64")
        public Integer int64;

        @Expose()
        @SerializedName("Valid")
        public Boolean valid;

        /**
         * Unboxes valid, so that field must be non-null; e.g. int64 7 with valid true prints "7,
         * valid".
         */
        @Override
        public String toString() {
            return int64 + ", " + (valid ? "valid" : "not valid");
        }
    }

    public class Permissions {
        @Expose()
        @SerializedName("canDeleteKey")
        public Boolean canDeleteKey;

        @Expose()
        @SerializedName("canDistributeKey")
        public Boolean canDistributeKey;

        /**
         * Both flags are unboxed and must be non-null; true and false print "canDeleteKey, can not
         * DistributeKey".
         */
        @Override
        public String toString() {
            return (canDeleteKey ? "canDeleteKey" : "can not DeleteKey") + ", " + (canDistributeKey ? "canDistributeKey" : "can not DistributeKey");
        }
    }
}
