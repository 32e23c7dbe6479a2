/*
 * Gson model of a cloud about response: result, status code and message key, with branch, build
 * number, plan key and revision held as strings in resultObject.
 */
package com.pelrafen.an3.model.cloud;

import com.google.gson.annotations.Expose;

public class AboutResponse {
    @Expose()
    public String result;

    @Expose()
    public Integer statusCode;

    @Expose()
    public String messageKey;

    @Expose()
    public ResultObject resultObject;

    public static class ResultObject {
        @Expose()
        public String branchName;

        @Expose()
        public String buildNumber;

        @Expose()
        public String planKey;

        @Expose()
        public String revisionNumber;
    }
}
