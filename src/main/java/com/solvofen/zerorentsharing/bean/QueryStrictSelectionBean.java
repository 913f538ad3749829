/*
 * Mirrors the strict-selection reply as a tree of nested types under data: a header style object,
 * a today block with a product list, a list of slide-show groups, and a list of labelled product
 * groups. Nothing in these classes assigns a field. Each field holds what deserialisation wrote,
 * or its default: null for strings, objects and lists, and 0 for numbers. The labelled groups
 * reuse the today product shape through a subclass, so both product lists expose the same id,
 * name, sale and image getters.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Strict-selection page: header colours and images, today's products, three banner groups and
 * the labelled product lists.
 */
public class QueryStrictSelectionBean {

    /**
     * Null when the reply has no data key. Every getter below it sits behind this null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OpenStringentSelectDtoBean openStringentSelectDto;
        private TodayProductBean todayProduct;
        /**
         * The type does not fix how many groups there are. Code that reads a group at a fixed
         * index must check the list size first.
         */
        private List<SlideShowDtoListBean> slideShowDtoList;
        /**
         * One entry per label, each pairing a label object with its product list.
         */
        private List<LableProductDtoListBean> lableProductDtoList;

        public OpenStringentSelectDtoBean getOpenStringentSelectDto() {
            return openStringentSelectDto;
        }

        public TodayProductBean getTodayProduct() {
            return todayProduct;
        }

        public List<SlideShowDtoListBean> getSlideShowDtoList() {
            return slideShowDtoList;
        }

        public List<LableProductDtoListBean> getLableProductDtoList() {
            return lableProductDtoList;
        }

        public static class OpenStringentSelectDtoBean {

            private String bigIcon;
            /**
             * bagColor and navColor are kept as raw strings. Nothing here parses or checks them as
             * colours.
             */
            private String bagColor;
            private String navColor;
            private String waist;
            private String smallIcon;

            public String getBigIcon() {
                return bigIcon;
            }

            public String getBagColor() {
                return bagColor;
            }

            public String getNavColor() {
                return navColor;
            }

            public String getWaist() {
                return waist;
            }

            public String getSmallIcon() {
                return smallIcon;
            }
        }

        public static class TodayProductBean {

            private List<ProductDtoListBean> productDtoList;

            public List<ProductDtoListBean> getProductDtoList() {
                return productDtoList;
            }

            public static class ProductDtoListBean {

                private String productId;
                private String productName;
                /**
                 * A double, so an absent sale reads as 0.0, the same as a real zero.
                 */
                private double sale;
                private String src;

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public double getSale() {
                    return sale;
                }

                public String getSrc() {
                    return src;
                }
            }
        }

        public static class SlideShowDtoListBean {

            /**
             * The configured entries of one slide-show group, each with an address and an icon
             * string.
             */
            private List<OpenSlideShowConfigurationDtoListBean> openSlideShowConfigurationDtoList;
            /**
             * Holds one object, not a list, despite its name. It supplies only the group's module
             * icon.
             */
            private OpenSlideShowDtoListBean openSlideShowDtoList;

            public List<OpenSlideShowConfigurationDtoListBean> getOpenSlideShowConfigurationDtoList() {
                return openSlideShowConfigurationDtoList;
            }

            public OpenSlideShowDtoListBean getOpenSlideShowDtoList() {
                return openSlideShowDtoList;
            }

            public static class OpenSlideShowConfigurationDtoListBean {

                private String address;
                private String icon;

                public String getAddress() {
                    return address;
                }

                public String getIcon() {
                    return icon;
                }
            }

            public static class OpenSlideShowDtoListBean {

                private String moduleIcon;

                public String getModuleIcon() {
                    return moduleIcon;
                }
            }
        }

        public static class LableProductDtoListBean {

            /**
             * Gives the group's name through getLableName(). The list below holds that group's
             * products.
             */
            private LableDtoBean lableDto;
            private List<ProductDtoListBean> productDtoList;

            public LableDtoBean getLableDto() {
                return lableDto;
            }

            public List<ProductDtoListBean> getProductDtoList() {
                return productDtoList;
            }

            public static class LableDtoBean {

                private String lableName;

                public String getLableName() {
                    return lableName;
                }
            }

            /**
             * Adds no fields, so it reads the same four keys as the today product type. As a
             * subclass, an instance can go wherever TodayProductBean.ProductDtoListBean is
             * expected.
             */
            public static class ProductDtoListBean extends TodayProductBean.ProductDtoListBean {
            }
        }
    }
}
