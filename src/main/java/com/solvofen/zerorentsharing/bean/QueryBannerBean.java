/*
 * QueryBannerBean has no fields of its own; it only groups TopicBean, which in turn groups two row
 * types: TopListBean rows with an image and target link, and BottomBean rows with a picture and
 * link. Both row types have setters, so rows can be built in code as well as read.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * 专题页
 */
public class QueryBannerBean {

    public static class TopicBean {

        public static class TopListBean {

            private String imgUrl;
            private String targetUrl;
            private int order;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            public void setOrder(int order) {
                this.order = order;
            }
        }

        public static class BottomBean {

            private String pic;
            private String url;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
