/*
 * Unlike most replies here, these lists sit at the top level rather than under data. The three
 * column groups share shapes through inheritance: group three is group two's type unchanged, and
 * group two's products reuse group one's product fields, so code written against group one's
 * product type accepts a product from any group. Every top-level list or group is null when
 * absent.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Home activity list (banners, login banners, water banners, product tabs and the three column groups).
 * lowestSalePrice is kept as text and shown as it comes.
 */
public class QueryIndexActionListBean {

    private List<BannerListBean> bannerList;
    /**
     * LoinBannerBean adds nothing to BannerListBean, so code that binds a BannerListBean binds
     * these entries as well.
     */
    private List<LoinBannerBean> loinBanner;
    /**
     * Water banners use name and imgUrl where BannerListBean uses bannerName and imgSrc, and share
     * no supertype with it, so they need their own binding.
     */
    private List<WaterbannerBean> waterbanner;
    private List<TabListBean> tabList;
    private OpeFirstColumnArrayListBean opeFirstColumnArrayList;
    private OpeFirstColumnArrayListTpTwoBean opeFirstColumnArrayListTpTwo;
    private OpeFirstColumnArrayListTpThreeBean opeFirstColumnArrayListTpThree;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<LoinBannerBean> getLoinBanner() {
        return loinBanner;
    }

    public List<WaterbannerBean> getWaterbanner() {
        return waterbanner;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public OpeFirstColumnArrayListBean getOpeFirstColumnArrayList() {
        return opeFirstColumnArrayList;
    }

    public OpeFirstColumnArrayListTpTwoBean getOpeFirstColumnArrayListTpTwo() {
        return opeFirstColumnArrayListTpTwo;
    }

    public OpeFirstColumnArrayListTpThreeBean getOpeFirstColumnArrayListTpThree() {
        return opeFirstColumnArrayListTpThree;
    }

    public static class BannerListBean {

        private String jumpUrl;
        private String bannerName;
        private String imgSrc;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getBannerName() {
            return bannerName;
        }

        public String getImgSrc() {
            return imgSrc;
        }
    }

    public static class LoinBannerBean extends BannerListBean {
    }

    public static class WaterbannerBean {

        private String jumpUrl;
        private String name;
        private String imgUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class TabListBean {

        /**
         * Both ints read 0 when the reply omits them; this class gives no meaning to the values of
         * type.
         */
        private int id;
        private int type;
        private String name;
        /**
         * name and title are separate strings, and either may be null.
         */
        private String title;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class OpeFirstColumnArrayListBean {

        /**
         * Each group wraps its list once more, so reaching a product goes group,
         * opeFirstColumnLists, entry, then shopProductAddReqDtos.
         */
        private List<OpeFirstColumnListsBean> opeFirstColumnLists;

        public List<OpeFirstColumnListsBean> getOpeFirstColumnLists() {
            return opeFirstColumnLists;
        }

        /**
         * Group one entries carry a url and background icon beside their products; group two
         * entries carry a keyWord instead.
         */
        public static class OpeFirstColumnListsBean {

            private String url;
            private String backgIocn;
            private List<ShopProductAddReqDtosBean> shopProductAddReqDtos;

            public String getUrl() {
                return url;
            }

            public String getBackgIocn() {
                return backgIocn;
            }

            public List<ShopProductAddReqDtosBean> getShopProductAddReqDtos() {
                return shopProductAddReqDtos;
            }

            public static class ShopProductAddReqDtosBean {

                /**
                 * productId is a String here, while the tab ids in this class are ints.
                 */
                private String productId;
                private String src;
                private String title;
                private String lowestSalePrice;

                public String getProductId() {
                    return productId;
                }

                public String getSrc() {
                    return src;
                }

                public String getTitle() {
                    return title;
                }

                public String getLowestSalePrice() {
                    return lowestSalePrice;
                }
            }
        }
    }

    public static class OpeFirstColumnArrayListTpTwoBean {

        private List<OpeFirstColumnListsBean> opeFirstColumnLists;

        public List<OpeFirstColumnListsBean> getOpeFirstColumnLists() {
            return opeFirstColumnLists;
        }

        public static class OpeFirstColumnListsBean {

            private String keyWord;
            private List<ShopProductAddReqDtosBean> shopProductAddReqDtos;

            public String getKeyWord() {
                return keyWord;
            }

            public List<ShopProductAddReqDtosBean> getShopProductAddReqDtos() {
                return shopProductAddReqDtos;
            }

            /**
             * Adds no fields; because it extends group one's product type, it has the same four
             * getters and fits wherever that type is expected.
             */
            public static class ShopProductAddReqDtosBean extends OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean {
            }
        }
    }

    /**
     * Adds nothing, so a group three object has keyWord entries like group two and fits wherever
     * group two's type is expected.
     */
    public static class OpeFirstColumnArrayListTpThreeBean extends OpeFirstColumnArrayListTpTwoBean {
    }
}
