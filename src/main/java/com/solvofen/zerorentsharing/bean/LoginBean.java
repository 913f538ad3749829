/*
 * Holds the signed-in user's profile under data; all six fields are Strings with getters only, so
 * other code can read them but not change them.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * Reply of the code login. data is null when no user came back.
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        /**
         * uid is text, so comparing two ids needs equals rather than ==.
         */
        private String uid;
        private String telephone;
        private String channel;
        private String thirdId;
        private String nickName;

        public String getAvatar() {
            return avatar;
        }

        public String getUid() {
            return uid;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getChannel() {
            return channel;
        }

        public String getThirdId() {
            return thirdId;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
