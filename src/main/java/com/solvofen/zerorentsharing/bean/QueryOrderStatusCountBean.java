/*
 * Holds one response as plain data: an envelope with an HTTP status, a response type, error fields
 * and an rpcResult string. Its data part carries a uid string and a nested object of integer
 * counts keyed by two-digit status codes. Gson's @SerializedName ties each JSON key such as "05"
 * to a named field, and the get_$ accessors read those fields back.
 */
package com.solvofen.zerorentsharing.bean;

import com.google.gson.annotations.SerializedName;

public class QueryOrderStatusCountBean {

    private String rpcResult;

    public String getRpcResult() {
        return rpcResult;
    }

    public void setRpcResult(String rpcResult) {
        this.rpcResult = rpcResult;
    }

    /**
     * Defaults to 0 when never set.
     */
    private int httpStatus;
    private String responseType;
    private Object errorCode;
    private Object errorMessage;
    /**
     * Null until set, as is statusCount inside it, so reading a count needs a null check at each
     * of the two steps.
     */
    private DataBean data;
    private Object parentIdemSerialId;

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getParentIdemSerialId() {
        return parentIdemSerialId;
    }

    public void setParentIdemSerialId(Object parentIdemSerialId) {
        this.parentIdemSerialId = parentIdemSerialId;
    }

    public static class DataBean {

        private String uid;
        private StatusCountBean statusCount;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public StatusCountBean getStatusCount() {
            return statusCount;
        }

        public void setStatusCount(StatusCountBean statusCount) {
            this.statusCount = statusCount;
        }

        /**
         * Order counts keyed by status code.
         */
        public static class StatusCountBean {

            /**
             * The annotation is needed because a Java field name cannot start with a digit. Gson
             * fills fields directly, ignores JSON keys with no matching field, and leaves a count
             * at 0 when its key is missing. For example, {"05":3,"07":1} gives status05 3,
             * status07 1 and 0 for the other six.
             */
            @SerializedName("05")
            private int status05;
            @SerializedName("06")
            private int status06;
            @SerializedName("08")
            private int status08;
            @SerializedName("11")
            private int status11;
            @SerializedName("01")
            private int status01;
            @SerializedName("04")
            private int status04;
            @SerializedName("10")
            private int status10;
            @SerializedName("07")
            private int status07;

            /**
             * The accessor names do not follow the field names, so JavaBeans introspection sees
             * properties such as _$05 rather than status05. Gson ignores these methods and works
             * on the fields directly.
             */
            public int get_$05() {
                return status05;
            }

            public void set_$05(int status05) {
                this.status05 = status05;
            }

            public int get_$06() {
                return status06;
            }

            public void set_$06(int status06) {
                this.status06 = status06;
            }

            public int get_$08() {
                return status08;
            }

            public void set_$08(int status08) {
                this.status08 = status08;
            }

            public int get_$11() {
                return status11;
            }

            public void set_$11(int status11) {
                this.status11 = status11;
            }

            public int get_$01() {
                return status01;
            }

            public void set_$01(int status01) {
                this.status01 = status01;
            }

            public int get_$04() {
                return status04;
            }

            public void set_$04(int status04) {
                this.status04 = status04;
            }

            public int get_$10() {
                return status10;
            }

            public void set_$10(int status10) {
                this.status10 = status10;
            }

            public int get_$07() {
                return status07;
            }

            /**
             * Stores the count as given, and negative values are not rejected.
             */
            public void set_$07(int status07) {
                this.status07 = status07;
            }
        }
    }
}
