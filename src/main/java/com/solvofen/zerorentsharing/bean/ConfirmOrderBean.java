/*
 * Maps the order/confirm reply field by field: the order id, dates and duration, the product with
 * its specs, images and repair options, the usable coupons, a price breakdown with one entry per
 * instalment, and the chosen sku. Gson writes the private fields directly, so most types have only
 * getters. A coupon's checked flag and the instalment fields also have setters because the app
 * changes them after parsing. A key missing from the reply leaves a number at 0, a boolean false,
 * and an object or list null.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Reply of order/confirm. A null errorCode means success. The whole bean is passed to the confirm
 * screen as JSON (StringUtils.clzToJson) and read back there with Gson, so the field names are the
 * JSON keys both ways.
 */
public class ConfirmOrderBean {

    /**
     * Typed Object so Gson accepts any JSON type here: a number arrives as a Double, a string as a
     * String, and an object as a map.
     */
    private Object errorCode;
    private DataBean data;

    public Object getErrorCode() {
        return errorCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An absent realNameStatus key reads the same as false.
         */
        private boolean realNameStatus;
        private String estimateStart;
        private String estimateEnd;
        /**
         * Kept as the server's text; nothing here parses it into a number.
         */
        private String expireBuyOutPrice;
        private ProductBean product;
        /**
         * A missing key leaves this list, like the other lists, null rather than empty, so readers
         * must check for null before iterating.
         */
        private List<Integer> repairOrderCofigsIds;
        private List<CouponsBean> coupons;
        private OrderPricesDtoBean orderPricesDto;
        private SkuDtoBean skuDto;
        private String orderId;
        /**
         * start and end, like the estimate dates, stay as strings; nothing here parses or compares
         * them.
         */
        private String start;
        private String end;
        /**
         * Read as an int, so Gson rejects a value with a fraction such as 1.5 and the whole reply
         * fails to parse.
         */
        private int duration;
        /**
         * Untyped like errorCode, so callers must check its runtime type before casting it.
         */
        private Object localAddress;

        public boolean isRealNameStatus() {
            return realNameStatus;
        }

        public String getEstimateStart() {
            return estimateStart;
        }

        public String getEstimateEnd() {
            return estimateEnd;
        }

        public String getExpireBuyOutPrice() {
            return expireBuyOutPrice;
        }

        public ProductBean getProduct() {
            return product;
        }

        public List<Integer> getRepairOrderCofigsIds() {
            return repairOrderCofigsIds;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public OrderPricesDtoBean getOrderPricesDto() {
            return orderPricesDto;
        }

        public SkuDtoBean getSkuDto() {
            return skuDto;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public int getDuration() {
            return duration;
        }

        public Object getLocalAddress() {
            return localAddress;
        }

        public static class ProductBean {

            /**
             * 0: the product cannot be bought out.
             */
            private int buyOutSupport;
            private String name;
            private List<SpecsBean> specs;
            private List<ImagesBean> images;
            private List<RepairOrderCofigsBean> repairOrderCofigs;
            private String freightType;
            private String productId;

            /**
             * A reply without buyOutSupport reads 0, which is the same as a product that cannot be
             * bought out.
             */
            public int getBuyOutSupport() {
                return buyOutSupport;
            }

            public String getName() {
                return name;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public List<RepairOrderCofigsBean> getRepairOrderCofigs() {
                return repairOrderCofigs;
            }

            public String getFreightType() {
                return freightType;
            }

            public String getProductId() {
                return productId;
            }

            public static class SpecsBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class ImagesBean {

                private String src;

                public String getSrc() {
                    return src;
                }
            }

            public static class RepairOrderCofigsBean {

                private int id;
                private String name;
                /**
                 * Stored as a double, so adding the prices of several options can carry binary
                 * rounding.
                 */
                private double price;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public double getPrice() {
                    return price;
                }
            }
        }

        /**
         * A coupon usable on this order. checked is the picker's own state.
         */
        public static class CouponsBean {

            /**
             * checked is not transient, so it is written into the JSON and read back with the
             * server's fields when the bean is passed on; it reads false when absent.
             */
            private boolean checked;
            private String code;
            private double discountAmount;
            /**
             * DELAYED: the coupon extends the lease by delayDays instead of taking money off.
             */
            private String scene;
            private int delayDays;
            private double minAmount;
            private Object amountType;
            private Object shopId;
            private String title;
            private int minLease;
            /**
             * Untyped like the other Object fields, so a JSON number here arrives as a Double, not
             * a long.
             */
            private Object startTime;
            private Object endTime;

            /**
             * Declared because the two-argument constructor removes Java's implicit one; Gson
             * calls a no-argument constructor when the class has one.
             */
            public CouponsBean() {
            }

            /**
             * Used for the "不使用优惠卷" entry: minAmount -1 and code "-1".
             */
            public CouponsBean(double minAmount, String code) {
                // Every other field keeps its default, so this entry has discountAmount 0,
                // delayDays 0, a null scene and title, and checked false until it is set.
                this.minAmount = minAmount;
                this.code = code;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getCode() {
                return code;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public String getScene() {
                return scene;
            }

            public int getDelayDays() {
                return delayDays;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public Object getAmountType() {
                return amountType;
            }

            public Object getShopId() {
                return shopId;
            }

            public String getTitle() {
                return title;
            }

            public int getMinLease() {
                return minLease;
            }

            public Object getStartTime() {
                return startTime;
            }

            public Object getEndTime() {
                return endTime;
            }
        }

        public static class OrderPricesDtoBean {

            /**
             * All amounts are doubles read from JSON, so arithmetic on them carries binary
             * rounding, and an absent key reads 0.
             */
            private double totalRent;
            private double platformCouponPrice;
            private double couponPrice;
            private double firstPeriodsPrice;
            private double otherPeriodsPrice;
            private int totalPeriods;
            private double freezePrice;
            private double firstPeriodsRentPrice;
            private double skuPrice;
            private double originalMonthRentPrice;
            private double rentPrice;
            private List<OrderByStagesDtoListBean> orderByStagesDtoList;

            public double getTotalRent() {
                return totalRent;
            }

            public double getPlatformCouponPrice() {
                return platformCouponPrice;
            }

            public double getCouponPrice() {
                return couponPrice;
            }

            public double getFirstPeriodsPrice() {
                return firstPeriodsPrice;
            }

            public double getOtherPeriodsPrice() {
                return otherPeriodsPrice;
            }

            public int getTotalPeriods() {
                return totalPeriods;
            }

            public double getFreezePrice() {
                return freezePrice;
            }

            public double getFirstPeriodsRentPrice() {
                return firstPeriodsRentPrice;
            }

            public double getSkuPrice() {
                return skuPrice;
            }

            public double getOriginalMonthRentPrice() {
                return originalMonthRentPrice;
            }

            public double getRentPrice() {
                return rentPrice;
            }

            public List<OrderByStagesDtoListBean> getOrderByStagesDtoList() {
                return orderByStagesDtoList;
            }

            /**
             * One instalment of the plan. The confirm screen also fills these from a re-priced
             * plan, hence the setters.
             */
            public static class OrderByStagesDtoListBean {

                private int totalPeriods;
                private int currentPeriods;
                private double totalRent;
                private double currentPeriodsRent;
                /**
                 * Stored as sent; no date parsing happens here.
                 */
                private String statementDate;

                /**
                 * No constructor is declared, so Java supplies a no-argument one; an entry can
                 * therefore be built with new and filled through these setters as well as by Gson.
                 */
                public void setTotalPeriods(int totalPeriods) {
                    this.totalPeriods = totalPeriods;
                }

                public int getCurrentPeriods() {
                    return currentPeriods;
                }

                public void setCurrentPeriods(int currentPeriods) {
                    this.currentPeriods = currentPeriods;
                }

                public void setTotalRent(double totalRent) {
                    this.totalRent = totalRent;
                }

                public double getCurrentPeriodsRent() {
                    return currentPeriodsRent;
                }

                public void setCurrentPeriodsRent(double currentPeriodsRent) {
                    this.currentPeriodsRent = currentPeriodsRent;
                }

                public String getStatementDate() {
                    return statementDate;
                }

                public void setStatementDate(String statementDate) {
                    this.statementDate = statementDate;
                }
            }
        }

        public static class SkuDtoBean {

            /**
             * Reads 0 when the key is missing; a reply with no skuDto at all leaves getSkuDto
             * returning null.
             */
            private int skuId;

            public int getSkuId() {
                return skuId;
            }
        }
    }
}
